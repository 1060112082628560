/*
 * Opens ImageFullViewActivity for the clicked image. The Image is stored as a Serializable under
 * "image" inside a Bundle, and that Bundle becomes the "model_image" extra, so the receiver must
 * read the bundle first and then the key.
 */
package app.ui.lists;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import app.models.Image;

public final class ImageClickListener implements View.OnClickListener {
  public final ImageAdapter adapter;
  public final Image image;

  public ImageClickListener(ImageAdapter adapter, Image image) {
    this.adapter = adapter;
    this.image = image;
  }

  @Override public final void onClick(View v) {
    Intent intent = new Intent(adapter.activity, ImageFullViewActivity.class);
    Bundle extras = new Bundle();
    extras.putSerializable("image", image);
    intent.putExtra("model_image", extras);
    adapter.activity.startActivity(intent);
  }
}
