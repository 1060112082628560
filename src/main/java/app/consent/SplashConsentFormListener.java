/*
 * Receives the outcome of the consent form shown at splash time and hands control back to the
 * activity. When the form finishes loading, it is shown from the activity's consentForm field.
 * Closing the form or a form error each call onConsentResolved once, so the splash continues
 * either way.
 */
package app.consent;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.lanmelia.imagenesdehumor.SplashActivity;

import app.ads.AdManager;

public final class SplashConsentFormListener extends ConsentFormListener {
    public final SplashActivity activity;

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Example: a PERSONALIZED choice gives true, while NON_PERSONALIZED or UNKNOWN both give
        // false.
        AdManager.testMode = consentStatus == ConsentStatus.PERSONALIZED;
        activity.onConsentResolved();
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // A form error still lets the splash continue, with testMode cleared (no consent given).
        AdManager.testMode = false;
        activity.onConsentResolved();
    }

    @Override
    public void onConsentFormLoaded() {
        ConsentForm consentForm = activity.consentForm;
        // show() is skipped when the activity's field holds no form.
        if (consentForm != null) {
            consentForm.show();
        }
    }

    @Override
    public void onConsentFormOpened() {
        // do nothing
    }

    public SplashConsentFormListener(SplashActivity activity) {
        this.activity = activity;
    }
}
