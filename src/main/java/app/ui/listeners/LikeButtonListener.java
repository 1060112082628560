/*
 * Persists the like state of the image shown in the full-view activity, then calls
 * AppActions.syncFavorites. Both callbacks store likeButton.isLiked() rather than a fixed value.
 */
package app.ui.listeners;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import app.actions.AppActions;
import app.prefs.PrefsHelper;

/**
 * Stores the like state per image under its name plus "_boolean", for both like and unlike.
 */
public class LikeButtonListener implements OnLikeListener {

    public final ImageFullViewActivity activity;

    @Override
    public void liked(LikeButton likeButton) {
        // Example: an image named cats/a.jpg is stored under the key cats/a.jpg_boolean.
        PrefsHelper.putBooleanPref(this.activity.image.getName() + "_boolean", likeButton.isLiked());
        AppActions.syncFavorites();
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        PrefsHelper.putBooleanPref(this.activity.image.getName() + "_boolean", likeButton.isLiked());
        AppActions.syncFavorites();
    }

    public LikeButtonListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }
}
