/*
 * Holds app-wide ad state in static fields and drives AdMob banners and interstitials. init must
 * run first: it stores the config and context, turns on each ad kind only when its unit id is
 * non-null and not "error", and creates the interstitial. getAdRequest builds one request lazily
 * and caches it for both ad kinds. consumeFirstLoad gives callers a one-shot first-load flag.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanmelia.imagenesdehumor.application.ApplicationManager;

import app.models.AdConfig;
import app.prefs.PrefsHelper;

public class AdManager {

    public static Context appContext;
    public static Boolean bannerAdsEnabled = false;
    public static Boolean interstitialAdsEnabled = false;

    public static boolean firstLoad = true;
    public static boolean consentRequired = false;

    public static AdRequest adRequest;
    public static InterstitialAd interstitialAd;

    public static AdConfig config;

    /**
     * Read only when the request is built, so it must be set before the first getAdRequest; later
     * changes take effect only after buildAdRequest runs again.
     */
    public static boolean testMode;

    public static void init(AdConfig config, Context context) {
        appContext = context;
        AdManager.config = config;
        bannerAdsEnabled = config.getBannerAdUnitId() != null && !config.getBannerAdUnitId().equals("error");
        interstitialAdsEnabled = config.getInterstitialAdUnitId() != null && !config.getInterstitialAdUnitId().equals("error");
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(config.getInterstitialAdUnitId());
    }

    public static void buildAdRequest() {
        AdRequest adRequest = null;

        // Outside test mode, the "npa" extra set to "1" goes to the AdMob adapter, which AdMob
        // reads as a request for non-personalized ads.
        if(testMode) {
            adRequest = new AdRequest.Builder().build();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        }

        AdManager.adRequest = adRequest;
    }

    public static AdRequest getAdRequest() {
        if(adRequest == null) AdManager.buildAdRequest();
        return adRequest;
    }

    /**
     * The "count" preference cycles from 0 to 3. The call at 0 starts loading the interstitial,
     * the calls at 0, 1 and 2 increment it, and the call that finds 3 shows the ad if it has
     * loaded and resets the count to 0. Starting from 0, the fourth call is the one that may show
     * an ad.
     */
    public static void countAndShowInterstitial() {
        if(interstitialAdsEnabled) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.appContext);
            int count = prefs.getInt("count", 0);

            if(count == 3) {
                // Show the interstitial only once it has finished loading
                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // Resets even when the ad had not loaded, so showing is skipped for a whole cycle.
                PrefsHelper.putIntPref("count", 0);
            } else {
                if(count == 0) {
                    interstitialAd.loadAd(AdManager.getAdRequest());
                }
                count++;
                PrefsHelper.putIntPref("count", count);
            }

        }
    }

    /**
     * The context must be an Activity, since it is cast to reach the display, and init must have
     * run because config is read below.
     */
    public static void loadBannerAd(Context context, RelativeLayout layout) {
        if(bannerAdsEnabled) {
            AdView adView = new AdView(context);
            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            float adWidthPixels = metrics.widthPixels;
            float density = metrics.density;
            // Width in dp; for example, 1080 px at density 2.625 gives 411.
            int adWidth = (int) (adWidthPixels / density);

            // Adaptive banner size derived from the ad width and the screen height
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                    .getResources();
            DisplayMetrics displayMetrics;
            int screenHeight;
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                screenHeight = -1;
            }
            AdSize adSize;
            if (screenHeight == -1) {
                adSize = AdSize.BANNER;
            } else {
                // Caps the height at 15% of the screen height and at 90. For a screen 411 dp wide
                // and 869 dp tall, maxHeight is min(90, 130) = 90, the last branch gives round(411
                // / 320 * 50) = 64, and the size becomes 411 x max(min(64, 90), 50) = 411 x 64.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int height;
                if (adWidth > 655) {
                    height = Math.round(adWidth / 728.0F * 90.0F);
                } else if (adWidth > 632) {
                    height = 81;
                } else if (adWidth > 526) {
                    height = Math.round(adWidth / 468.0F * 60.0F);
                } else if (adWidth > 432) {
                    height = 68;
                } else {
                    height = Math.round(adWidth / 320.0F * 50.0F);
                }
                adSize = new AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50));
            }

            adView.setAdSize(adSize);
            adView.setAdUnitId(AdManager.config.getBannerAdUnitId());
            adView.loadAd(AdManager.getAdRequest());
            layout.addView(adView);
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }
            });
        }
    }

    /**
     * With consume false this only peeks at the flag. With consume true it returns true once, on
     * the first such call, and false after that, since nothing here sets firstLoad back to true.
     */
    public static boolean consumeFirstLoad(boolean consume) {
        if(!consume) return firstLoad;
        else {
            if (firstLoad) {
                firstLoad = false;
                return true;
            } else {
                return false;
            }
        }
    }
}
