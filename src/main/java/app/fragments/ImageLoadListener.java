/*
 * Loads an image into the given ImageView with Glide once a storage download URL arrives, using
 * the owning fragment's context for the Glide request.
 */
package app.fragments;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ImageLoadListener implements OnSuccessListener<Uri> {
    public final ImageSliderFragment fragment;
    public final ImageView imageView;

    public ImageLoadListener(ImageSliderFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public final void onSuccess(Uri result) {
        // The Uri is passed to Glide as its string form.
        Glide.with(fragment.getContext()).load(result.toString()).into(imageView);
    }

}
