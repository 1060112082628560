/*
 * Toggles the activity's info panel. A visible relativeLayout is collapsed and any other
 * visibility expands it, using the activity's static collapse and expand helpers. The arrow is
 * then rotated to match the new state, passing true when the panel is expanding.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

public final class ToggleInfoClickListener implements View.OnClickListener {
    public final ImageFullViewActivity activity;

    @Override
    public final void onClick(View view) {
        // A visible panel is expanded, so a click collapses it.
        boolean isExpanded = activity.relativeLayout.getVisibility() == View.VISIBLE;
        if (isExpanded) {
            ImageFullViewActivity.collapse(activity.relativeLayout);
        } else {
            ImageFullViewActivity.expand(activity.relativeLayout);
        }
        activity.rotateArrow(activity.upArrow, !isExpanded);
    }

    public ToggleInfoClickListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }
}
