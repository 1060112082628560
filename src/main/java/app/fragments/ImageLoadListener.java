package app.fragments;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives the download URI of the slider image and loads it into the given view.
 */
public final class ImageLoadListener implements OnSuccessListener {
    public final ImageSliderFragment fragment;
    public final ImageView imageView;

    public ImageLoadListener(ImageSliderFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is cast to Uri, so this listener only suits tasks that yield a Uri.
        Glide.with(fragment.getContext()).load(((Uri) result).toString()).into(imageView);
    }

}
