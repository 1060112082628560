package app.ui.lists;

import com.like.LikeButton;

import app.actions.AppActions;
import app.models.Image;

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
        d.i.e.a_2.e(image.getName() + "_boolean", likeButton.o);
        AppActions.onLikeChanged();
    }

    @Override
    public void b(LikeButton likeButton) {
        d.i.e.a_2.e(image.getName() + "_boolean", likeButton.o);
        AppActions.onLikeChanged();
    }

    public LikeStateListener(ImageAdapter adapter, Image image) {
        this.image = image;
    }
}
