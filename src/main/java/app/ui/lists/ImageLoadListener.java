/*
 * Loads an image's download URL with Glide into the row's image view, without the center crop that
 * the category rows use. A null activity on the adapter makes Objects.requireNonNull throw a
 * NullPointerException with the given message instead of starting the load.
 */
package app.ui.lists;

import android.app.Activity;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public final class ImageLoadListener implements OnSuccessListener<Uri> {
  public final ImageAdapter adapter;
  public final ImageAdapter.ImageViewHolder holder;

  public ImageLoadListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public final void onSuccess(Uri uri) {
    Activity activity = adapter.activity;
    Objects.requireNonNull(activity,
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    Glide.with(activity).load(uri.toString()).into(holder.imageView);
  }
}
