/*
 * Makes a view click behave like the back button by calling the full-view activity's
 * onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final ImageFullViewActivity activity;

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

    public BackPressClickListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }
}
