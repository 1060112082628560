/*
 * When a task yields an image Uri, Glide loads its string form into the activity's
 * backgroundImage, using the application context rather than the activity itself.
 */
package app.ui.listeners;

import android.net.Uri;

import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ImageLoadSuccessListener implements OnSuccessListener<Uri> {

    public final ImageFullViewActivity activity;

    @Override
    public final void onSuccess(Uri link) {
        Glide.with(activity.getApplicationContext()).load(link.toString()).into(activity.backgroundImage);
    }

    public ImageLoadSuccessListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }
}
