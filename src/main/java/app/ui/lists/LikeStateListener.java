package app.ui.lists;

import com.like.LikeButton;

import app.actions.AppActions;
import app.models.Image;
import app.prefs.PrefsHelper;

/**
 * Stores the like state per image under "<name>_boolean" and notifies the app on both like and
 * unlike.
 */
public class LikeStateListener implements d.i.d_2 {
    public final Image image;

    @Override
    public void a(LikeButton likeButton) {
        // Saves the button's current state field instead of a fixed true, so both callbacks can
        // share the same code.
        PrefsHelper.putBooleanPref(image.getName() + "_boolean", likeButton.o);
        AppActions.syncFavorites();
    }

    @Override
    public void b(LikeButton likeButton) {
        PrefsHelper.putBooleanPref(image.getName() + "_boolean", likeButton.o);
        AppActions.syncFavorites();
    }

    public LikeStateListener(ImageAdapter adapter, Image image) {
        this.image = image;
    }
}
