// Stand-in for the ad consent SDK (not served by any registry): no consent server.
package com.google.ads.consent;

/**
 * Stand-in for the ad consent SDK's update listener, under the SDK's own names.
 */
public interface ConsentInfoUpdateListener {
    /** The update failed. */
    void onFailedToUpdateConsentInfo(String errorDescription);

    /** The update answered with the current status. */
    void onConsentInfoUpdated(ConsentStatus consentStatus);
}
