package app.fragments;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Receives the download URI of the slider image and loads it into the given view.
 */
public final class ImageLoadListener implements d.f.b.b.n.g_2 {
    public final ImageSliderFragment fragment;
    public final ImageView imageView;

    public ImageLoadListener(ImageSliderFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public final void a(Object result) {
        // The result is cast to Uri, so this listener only suits tasks that yield a Uri.
        d.d.a.b_2.d(fragment.j()).j(((Uri) result).toString()).v(imageView);
    }

}
