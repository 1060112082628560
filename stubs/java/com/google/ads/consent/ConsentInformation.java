// Stand-in for the ad consent SDK (not served by any registry): no consent server.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad consent SDK's consent information, under the SDK's own names. There
 * is no consent server: the status is kept in the app's preferences, UNKNOWN until a choice is
 * made, and the update answers with it.
 */
public class ConsentInformation {
    private static final String KEY = "consent_status";
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** The instance for this app. */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(ConsentInfoUpdateListener listener) {
        // Takes no publisher ids, unlike the SDK's requestConsentInfoUpdate.
        listener.onConsentInfoUpdated(getConsentStatus());
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString(KEY, ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString(KEY, status.name()).apply();
    }

    /**
     * Whether consent must be asked: the request comes from where consent applies or from an
     * unknown place. No server tells the place here, so it is unknown.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
