/*
 * Drives AdManager through its static fields and the main screen under Robolectric. It covers
 * banner sizes for three screen configurations, the npa extra in and out of test mode, and the
 * interstitial counter kept in the default shared preferences. It also covers disabling ads
 * through bad unit ids, and the one-time first-load flag.
 */
package com.lanmelia.imagenesdehumor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanmelia.imagenesdehumor.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads.AdManager;
import app.models.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static AdSize bannerSize() {
        // Builds a full MainActivity and reads the size of the AdView that is the first child of
        // its ad container.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((AdView) main.adView.getChildAt(0)).getAdSize();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theBannerIsSizedFromTheScreenWidth() {
        AdSize size = bannerSize();
        assertEquals(360, size.getWidth());
        assertEquals(56, size.getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h300dp-land")
    public void onAShortScreenTheBannerKeepsItsLeastHeight() {
        // A landscape screen only 300dp tall still expects a 50dp banner.
        assertEquals(50, bannerSize().getHeight());
    }

    @Test
    @Config(qualifiers = "w700dp-h1000dp")
    public void aWideScreenGetsALeaderboardShapedBanner() {
        // A 700dp-wide screen expects a taller banner than the 360dp phone: 87dp instead of 56dp.
        assertEquals(87, bannerSize().getHeight());
    }

    @Test
    public void requestsAreNonPersonalizedOutsideTestMode() {
        AdManager.testMode = false;
        AdManager.buildAdRequest();
        assertEquals("1", AdManager.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        AdManager.testMode = true;
        AdManager.buildAdRequest();
        // In test mode no AdMob extras bundle is attached at all, so the lookup returns null
        // rather than a bundle without npa.
        assertNull(AdManager.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }

    private static int count() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("count", 0);
    }

    @Test
    public void theInterstitialLoadsOnTheFirstCallAndIsDueOnTheFourth() {
        // Relies on the application's own startup having enabled interstitials with the resource
        // unit ids.
        assertTrue(AdManager.interstitialAdsEnabled);
        AdManager.countAndShowInterstitial();
        assertTrue(AdManager.interstitialAd.isLoading());
        assertEquals(1, count());
        AdManager.countAndShowInterstitial();
        AdManager.countAndShowInterstitial();
        assertEquals(3, count());
        AdManager.countAndShowInterstitial();
        // After the fourth call the stored count is back to 0, the point at which the interstitial
        // is due.
        assertEquals(0, count());
    }

    @Test
    public void errorOrMissingIdsDisableTheAds() {
        // The unit id "error" disables banners and null disables interstitials.
        AdManager.init(new AdConfig("error", null), RuntimeEnvironment.getApplication());
        assertFalse(AdManager.bannerAdsEnabled);
        assertFalse(AdManager.interstitialAdsEnabled);
        AdManager.countAndShowInterstitial();
        // With interstitials disabled, the counter is never touched.
        assertEquals(0, count());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, main.adView.getChildCount());
    }

    @Test
    public void theFirstLoadIsConsumedOnce() {
        AdManager.firstLoad = true;
        // Passing false only reads the flag: it returns true and leaves it set. Passing true
        // returns true once and clears it, after which both forms return false.
        assertTrue(AdManager.consumeFirstLoad(false));
        assertTrue(AdManager.consumeFirstLoad(true));
        assertFalse(AdManager.consumeFirstLoad(true));
        assertFalse(AdManager.consumeFirstLoad(false));
    }
}
