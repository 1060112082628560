/*
 * On click, builds a consent form that offers both personalized and non-personalized ads with the
 * privacy-policy URL, then stores it on the activity and starts loading it.
 * AboutUsConsentFormListener shows the form once it has loaded and applies the choice when it
 * closes.
 */
package app.ui.listeners;

import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.lanmelia.imagenesdehumor.activities.AboutUsActivity;

import java.net.MalformedURLException;
import java.net.URL;

public final class AboutUsPolicyClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    @Override
    public final void onClick(View view) {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://apps.example/aplicaciones-desarrolladas/politicas");
        } catch (MalformedURLException ignored) {
        }
        ConsentForm.Builder consentFormBuilder = new ConsentForm.Builder(activity, privacyUrl);
        consentFormBuilder.withListener(new AboutUsConsentFormListener(activity));
        consentFormBuilder.withNonPersonalizedAdsOption();
        consentFormBuilder.withPersonalizedAdsOption();
        // The form is stored before load() because the listener's onConsentFormLoaded reads
        // activity.consentForm to show it.
        activity.consentForm = consentFormBuilder.build();
        activity.consentForm.load();
    }

    public AboutUsPolicyClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }
}
