/*
 * Receives a category image's download URL and loads it with Glide, center-cropped, into the row's
 * circular background view. The adapter's activity must be non-null: otherwise
 * Objects.requireNonNull throws a NullPointerException with the given message before Glide is
 * reached.
 */
package app.ui.lists;

import android.app.Activity;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public final class CategoryImageLoadListener implements OnSuccessListener<Uri> {
  public final CategoryAdapter adapter;
  public final CategoryAdapter.CategoryViewHolder holder;

  public CategoryImageLoadListener(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public final void onSuccess(Uri uri) {
    Activity activity = adapter.activity;
    Objects.requireNonNull(activity,
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    Glide.with(activity).load(uri.toString()).centerCrop().into(holder.backgroundView);
  }
}
