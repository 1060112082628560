package com.lanmelia.imagenesdehumor;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.lanmelia.imagenesdehumor.activities.MainActivity;

import app.consent.SplashConsentInfoListener;

/**
 * Launcher: asks for the ad consent status (the listeners show the form when needed), then opens
 * the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    public ConsentForm consentForm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set; the splash shows nothing of its own while consent is resolved.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new SplashConsentInfoListener(this));
    }

    /**
     * LaunchTest expects every consent outcome, failures included, to open the main screen;
     * finishing keeps the splash out of the back stack.
     */
    public void onConsentResolved() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
