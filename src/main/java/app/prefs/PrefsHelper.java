/*
 * Wraps the app-wide default SharedPreferences, reached through ApplicationManager.appContext, and
 * adds two small helpers for OkHttp requests. Writes use apply(), so the in-memory value changes
 * at once and the disk write happens in the background.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanmelia.imagenesdehumor.application.ApplicationManager;

import okhttp3.HttpUrl;

public final class PrefsHelper {
    public static boolean getBooleanPref(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationManager.appContext)
                .getBoolean(key, defaultValue);
    }

    public static void putIntPref(String key, int value) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.appContext).edit();
        sp.putInt(key, value);
        sp.apply();
    }

    public static void putBooleanPref(String key, boolean value) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.appContext).edit();
        sp.putBoolean(key, value);
        sp.apply();
    }

    public static boolean isWriteMethod(String method) {
        // The comparison is case-sensitive, so "get" or any method other than exactly GET or HEAD
        // counts as a write.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static String buildUrlWithQuery(HttpUrl url) {
        String requestUrlString = url.encodedPath();
        String query = url.encodedQuery();
        // Example: path /a/b with query x=1 gives /a/b?x=1, and with no query it gives /a/b with
        // no trailing '?'.
        if (query != null) {
            requestUrlString = requestUrlString + "?" + query;
        }
        return requestUrlString;
    }
}
