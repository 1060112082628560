/*
 * Opens the About screen under Robolectric with AdManager's static consent flag preset, then
 * checks its links and the consent card. The tests expect the card to be hidden when the flag is
 * false and shown when it is true. The second test taps the card, answers the dialog and checks
 * the rebuilt ad request.
 */
package com.lanmelia.imagenesdehumor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.lanmelia.imagenesdehumor.activities.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private static AboutUsActivity about(boolean consentAsked) {
        // The flag is a static field, so it must be set before the activity is built for setup to
        // see it.
        AdManager.consentRequired = consentAsked;
        return Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    @Test
    public void opensTheWebsiteAndThePrivacyPolicy() {
        AboutUsActivity activity = about(false);
        assertEquals(View.GONE, activity.cvConsent.getVisibility());
        activity.tvWebsite.performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://apps.example", site.getDataString());
        activity.tvTos.performClick();
        assertEquals("https://apps.example/aplicaciones-desarrolladas/politicas",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theConsentCardReopensTheFormAndRebuildsTheAdRequest() {
        AboutUsActivity activity = about(true);
        assertEquals(View.VISIBLE, activity.cvConsent.getVisibility());
        // testMode is forced on first, so the later assertion shows that the negative answer
        // cleared it.
        AdManager.testMode = true;
        // The request is captured now so it can be compared by identity after the answer.
        AdRequest before = AdManager.getAdRequest();
        activity.tvConsent.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted by the dialog click before the static
        // request is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.testMode);
        assertNotSame(before, AdManager.adRequest);
        // An npa extra of 1 in the AdMob network extras marks the rebuilt request as
        // non-personalized.
        assertEquals("1", AdManager.adRequest.getNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class).getString("npa"));
        // Answering the form must leave the About screen open.
        assertFalse(activity.isFinishing());
    }
}
