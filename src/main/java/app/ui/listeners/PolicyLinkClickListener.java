/*
 * Opens the privacy-policy page in any app that handles a VIEW intent for the URL. When no such
 * app exists, the ActivityNotFoundException is printed and the click does nothing else.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanmelia.imagenesdehumor.activities.AboutUsActivity;

public final class PolicyLinkClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    @Override
    public final void onClick(View view) {
        String url = "https://apps.example/aplicaciones-desarrolladas/politicas";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public PolicyLinkClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }
}
