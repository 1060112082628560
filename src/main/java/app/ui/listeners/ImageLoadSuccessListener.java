package app.ui.listeners;

import android.net.Uri;

import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import d.d.a.b_2;
import d.f.b.b.n.g_2;

/**
 * When the image URI has been fetched, loads it into the full-view background image.
 */
public final class ImageLoadSuccessListener implements g_2 {

    public final ImageFullViewActivity activity;

    @Override
    public final void a(Object uri) {
        Uri link = (Uri) uri;
        // The application context ties the load to the app lifetime rather than the activity.
        b_2.d(activity.getApplicationContext()).j(link.toString()).v(activity.backgroundImage);
    }

    public ImageLoadSuccessListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }
}
