/*
 * Runs SplashActivity under Robolectric and checks how each consent outcome sets
 * AdManager.testMode, and that the tested outcomes open MainActivity and finish the splash. A
 * positive answer or a failed status update leaves test mode on. A negative answer or a form that
 * fails to load leaves it off. A second launch applies the kept choice again without showing a new
 * form.
 */
package com.lanmelia.imagenesdehumor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.lanmelia.imagenesdehumor.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.AdManager;
import app.consent.SplashConsentFormListener;
import app.consent.SplashConsentInfoListener;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static void assertOpensMain(SplashActivity splash) {
        // The next started intent must target MainActivity, and the splash must already be
        // finishing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unknownConsentAsksWithTheFormAndTheChoiceIsKeptForTheNextLaunch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first launch, the form is expected to be showing as the latest AlertDialog after
        // setup.
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // testMode is cleared first, so the assertion shows that the positive click set it.
        AdManager.testMode = false;
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.testMode);
        assertOpensMain(splash);

        AdManager.testMode = false;
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The latest dialog is still the first form, so the second launch showed none and applied
        // the stored choice.
        assertSame(form, ShadowAlertDialog.getLatestDialog());
        assertTrue(AdManager.testMode);
        assertOpensMain(again);
    }

    @Test
    public void nonPersonalizedClearsTestMode() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AdManager.testMode = true;
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.testMode);
        Dialog form = ShadowAlertDialog.getLatestDialog();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A later launch again shows no form, and test mode stays off.
        assertSame(form, ShadowAlertDialog.getLatestDialog());
        assertFalse(AdManager.testMode);
    }

    @Test
    public void anUpdateErrorStillOpensMainInTestMode() {
        // Only create() runs, so the status request is made, but the test calls the failure
        // callback itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        AdManager.testMode = false;
        new SplashConsentInfoListener(splash).onFailedToUpdateConsentInfo("offline");
        assertTrue(AdManager.testMode);
        assertOpensMain(splash);
    }

    @Test
    public void aFormThatFailsToLoadStillOpensMainWithoutPersonalizedAds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        AdManager.testMode = true;
        // The form listener is given a load error directly, with no form ever shown.
        new SplashConsentFormListener(splash).onConsentFormError("offline");
        assertFalse(AdManager.testMode);
        assertOpensMain(splash);
    }
}
