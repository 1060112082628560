package com.lanmelia.imagenesdehumor.application;

import android.app.Application;
import android.content.Context;

import com.lanmelia.imagenesdehumor.R;

import app.ads.AdManager;
import app.data.DataRepository;
import app.models.AdConfig;

/**
 * The Application: holds the application context, sets up the ads and loads the catalogue.
 */
public class ApplicationManager extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Ads are set up before the catalogue loads; an unreadable catalogue throws from load and
        // stops the app at start.
        AdManager.init(new AdConfig(getString(R.string.banner_ad_unit_id), getString(R.string.interstitial_ad_unit_id)), appContext);
        DataRepository.load(appContext);
    }
}
