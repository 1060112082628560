package app.ui.lists;

import com.like.LikeButton;
import com.like.OnLikeListener;

import app.actions.AppActions;
import app.models.Image;
import app.prefs.PrefsHelper;

/**
 * Stores the like state per image under "<name>_boolean" and notifies the app on both like and
 * unlike.
 */
public class LikeStateListener implements OnLikeListener {
    public final Image image;

    @Override
    public void liked(LikeButton likeButton) {
        // Saves the button's current state instead of a fixed true, so both callbacks can
        // share the same code.
        PrefsHelper.putBooleanPref(image.getName() + "_boolean", likeButton.isLiked());
        AppActions.syncFavorites();
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        PrefsHelper.putBooleanPref(image.getName() + "_boolean", likeButton.isLiked());
        AppActions.syncFavorites();
    }

    public LikeStateListener(ImageAdapter adapter, Image image) {
        this.image = image;
    }
}
