// Stand-in for the like button library (not served by any registry).
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import d.i.d_2;

/**
 * Stand-in for the like button library, which no registry serves: a click toggles the liked flag
 * and tells the listener; liked and unliked show as two plain colours.
 */
public class LikeButton extends View implements View.OnClickListener {
    /** Liked. */
    public boolean o;
    private d_2 listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setLiked(false);
    }

    public void setLiked(Boolean liked) {
        o = liked;
        setBackgroundColor(liked ? Color.rgb(229, 57, 53) : Color.rgb(158, 158, 158));
    }

    public void setOnLikeListener(d_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        setLiked(!o);
        if (listener != null) {
            if (o) listener.a(this);
            else listener.b(this);
        }
    }
}
