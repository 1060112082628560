// Stand-in for the ad consent SDK (not served by any registry): no consent server.
package com.google.ads.consent;

/**
 * Stand-in for the ad consent SDK's form listener, under the SDK's own names.
 */
public abstract class ConsentFormListener {
    /** The form closed with the user's choice. */
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    /** The form failed. */
    public void onConsentFormError(String errorDescription) {
    }

    /** The form has loaded. */
    public void onConsentFormLoaded() {
    }

    /** The form is shown. */
    public void onConsentFormOpened() {
    }
}
