/*
 * Opens the full-view activity for the slider fragment's current image, passed as a Serializable
 * inside a nested Bundle.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import java.util.Objects;

public final class OpenImageClickListener implements View.OnClickListener {
    public final ImageSliderFragment fragment;

    public OpenImageClickListener(ImageSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
         Intent intent = new Intent(fragment.getActivity(), ImageFullViewActivity.class);
         Bundle bundle = new Bundle();
         // The image goes under the key "image" inside a Bundle that is itself stored as the extra
         // "model_image", so the receiver must unwrap both levels.
         bundle.putSerializable("image", fragment.image);
         intent.putExtra("model_image", bundle);
         // Throws if the fragment is no longer attached to an activity.
         Objects.requireNonNull(fragment.getActivity()).startActivity(intent);
    }
}
