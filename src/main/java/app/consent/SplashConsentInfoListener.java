/*
 * Decides the ad consent state after the consent library reports a status at splash time, writing
 * the result into AdManager's static flags before handing back to the activity. Outside the EEA,
 * or when the status lookup fails, testMode is set true and the splash continues at once. Inside
 * the EEA or at an unknown location, consentRequired is set. A stored NON_PERSONALIZED choice maps
 * to false and PERSONALIZED maps to true, while UNKNOWN builds and loads a consent form whose
 * listener calls onConsentResolved later.
 */
package app.consent;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lanmelia.imagenesdehumor.SplashActivity;

import app.ads.AdManager;

import java.net.MalformedURLException;
import java.net.URL;

public final class SplashConsentInfoListener implements ConsentInfoUpdateListener {
    public final SplashActivity activity;

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // A failed lookup is treated like the non-EEA branch: testMode is set true and the splash
        // continues.
        AdManager.testMode = true;
        activity.onConsentResolved();
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity.getBaseContext());
        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
            AdManager.consentRequired = true;
            // Any status other than the three cases returns before onConsentResolved is reached.
            switch (consentStatus) {
                case UNKNOWN:
                    // Ask the user; the form listener continues the flow once it closes
                    URL privacyUrl = null;
                    try {
                        privacyUrl = new URL("https://apps.example/aplicaciones-desarrolladas/politicas");
                    } catch (MalformedURLException ignored) {
                    }
                    ConsentForm.Builder consentFormBuilder = new ConsentForm.Builder(activity, privacyUrl);
                    consentFormBuilder.withListener(new SplashConsentFormListener(activity));
                    consentFormBuilder.withNonPersonalizedAdsOption();
                    consentFormBuilder.withPersonalizedAdsOption();
                    // The form is stored on the activity because
                    // SplashConsentFormListener.onConsentFormLoaded reads it from there to call
                    // show().
                    activity.consentForm = consentFormBuilder.build();
                    activity.consentForm.load();
                    // Returning here skips the shared onConsentResolved call at the end, so it
                    // runs once, from the form listener.
                    return;
                case NON_PERSONALIZED:
                    AdManager.testMode = false;
                    break;
                case PERSONALIZED:
                    AdManager.testMode = true;
                    break;
                default:
                    return;
            }
        } else {
            AdManager.testMode = true;
        }

        activity.onConsentResolved();
    }

    public SplashConsentInfoListener(SplashActivity activity) {
        this.activity = activity;
    }
}
