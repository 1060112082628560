package app.ui.listeners;

import com.like.LikeButton;
import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import app.actions.AppActions;
import app.prefs.PrefsHelper;
import d.i.d_2;

/**
 * Stores the like state per image under its URL plus "_boolean", for both like and unlike.
 */
public class LikeButtonListener implements d_2 {

    public final ImageFullViewActivity activity;

    @Override
    public void a(LikeButton likeButton) {
        // Both callbacks store the button's current flag instead of a fixed true or false.
        PrefsHelper.putBooleanPref(this.activity.image.getUrl() + "_boolean", likeButton.o);
        AppActions.onLikeChanged();
    }

    @Override
    public void b(LikeButton likeButton) {
        PrefsHelper.putBooleanPref(this.activity.image.getUrl() + "_boolean", likeButton.o);
        AppActions.onLikeChanged();
    }

    public LikeButtonListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }
}
