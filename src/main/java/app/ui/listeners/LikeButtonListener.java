package app.ui.listeners;

import com.like.LikeButton;
import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import app.actions.AppActions;
import app.prefs.PrefsHelper;
import d.i.d_2;

/**
 * Stores the like state per image under its name plus "_boolean", for both like and unlike.
 */
public class LikeButtonListener implements d_2 {

    public final ImageFullViewActivity activity;

    @Override
    public void a(LikeButton likeButton) {
        // Both callbacks store the button's current flag instead of a fixed true or false.
        PrefsHelper.putBooleanPref(this.activity.image.getName() + "_boolean", likeButton.o);
        AppActions.syncFavorites();
    }

    @Override
    public void b(LikeButton likeButton) {
        PrefsHelper.putBooleanPref(this.activity.image.getName() + "_boolean", likeButton.o);
        AppActions.syncFavorites();
    }

    public LikeButtonListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }
}
