/*
 * Forwards a click on an About-us view to AppActions.onAboutActionClicked, passing the activity
 * given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.lanmelia.imagenesdehumor.activities.AboutUsActivity;

import app.actions.AppActions;

public final class AboutUsActionClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    @Override
    public final void onClick(View view) {
        AppActions.onAboutActionClicked(activity);
    }

    public AboutUsActionClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }
}
