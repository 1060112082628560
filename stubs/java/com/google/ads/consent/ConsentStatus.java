// Stand-in for the ad consent SDK (not served by any registry): no consent server.
package com.google.ads.consent;

/**
 * Stand-in for the ad consent SDK, which no registry serves: the user's consent choice.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
