// Stand-in for the like button library (not served by any registry).
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the like button library, which no registry serves: a click toggles the liked flag
 * and tells the listener; liked and unliked show as two plain colours.
 */
public class LikeButton extends View implements View.OnClickListener {
    private boolean liked;
    private OnLikeListener listener;

    /**
     * Extends View, not FrameLayout as the library does.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setLiked(false);
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        setBackgroundColor(liked ? Color.rgb(229, 57, 53) : Color.rgb(158, 158, 158));
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        setLiked(!liked);
        if (listener != null) {
            if (liked) listener.liked(this);
            else listener.unLiked(this);
        }
    }
}
