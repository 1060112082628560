// Stand-in for the ad consent SDK (not served by any registry): no consent server.
package com.google.ads.consent;

/**
 * Stand-in for the ad consent SDK's form listener, under the names its callers write.
 */
public abstract class ConsentFormListener {
    /** The form closed with the user's choice. */
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    /** The form failed. */
    public void b(String errorDescription) {
    }

    /** The form has loaded. */
    public void c() {
    }

    /** The form is shown. */
    public void d() {
    }
}
