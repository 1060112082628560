/*
 * Handles the consent form opened from the About-us screen. Once loaded, the form in the
 * activity's consentForm field is shown. When the form closes, AdManager.testMode becomes true
 * only for a PERSONALIZED choice, and then AdManager.buildAdRequest is called. Errors and opening
 * are ignored.
 */
package app.ui.listeners;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.lanmelia.imagenesdehumor.activities.AboutUsActivity;

import app.ads.AdManager;

public class AboutUsConsentFormListener extends ConsentFormListener {

    public final AboutUsActivity activity;

    public AboutUsConsentFormListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormClosed(final ConsentStatus consentStatus, final Boolean userPrefersAdFree) {
        AdManager.testMode = consentStatus == ConsentStatus.PERSONALIZED;
        AdManager.buildAdRequest();
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // do nothing
    }

    @Override
    public void onConsentFormLoaded() {
        activity.consentForm.show();
    }

    @Override
    public void onConsentFormOpened() {
        // do nothing
    }
}
