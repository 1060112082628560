/*
 * Shows the about screen: a banner ad, a navigation drawer, and tappable website, terms and
 * consent entries, each wired to its own click listener that receives this activity. onCreate has
 * to run ButterKnife.bind before any bound field is used, because those fields stay null until the
 * binding fills them. Drawer items either launch MainActivity, optionally with a fragment_id extra
 * that picks its page, or hand off to AppActions. Every item that is handled also closes the
 * drawer.
 */
package com.lanmelia.imagenesdehumor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.consent.ConsentForm;
import com.google.android.material.navigation.NavigationView;
import com.lanmelia.imagenesdehumor.R;

import app.ads.AdManager;
import app.ui.listeners.AboutUsActionClickListener;
import app.ui.listeners.AboutUsPolicyClickListener;
import app.ui.listeners.PolicyLinkClickListener;
import app.actions.AppActions;

public class AboutUsActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public ConsentForm consentForm = null;
    @BindView(R.id.adView)
    public RelativeLayout adView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.nav_view)
    public NavigationView navigationView;
    @BindView(R.id.website)
    public TextView tvWebsite;
    @BindView(R.id.tos_title)
    public TextView tvTos;
    @BindView(R.id.cv_consent)
    public CardView cvConsent;
    @BindView(R.id.consent_title)
    public TextView tvConsent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        AdManager.countAndShowInterstitial();

        ButterKnife.bind(this);

        // Must come after ButterKnife.bind, because adView is only filled in by the binding.
        AdManager.loadBannerAd(this, adView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.about_title));
        setSupportActionBar(toolbar);

        // The toggle links the toolbar's menu button to the drawer, and syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Assigns the same nav_view that the binding already set.
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        tvWebsite.setOnClickListener(new AboutUsActionClickListener(this));

        tvTos.setOnClickListener(new PolicyLinkClickListener(this));

        // The consent entry is offered only where the splash found that consent must be asked;
        // otherwise its card is removed from layout with GONE.
        if (AdManager.consentRequired) {
            tvConsent.setOnClickListener(new AboutUsPolicyClickListener(this));
        } else {
            cvConsent.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home starts MainActivity and finishes this screen, so back does not return here.
        // Favorites starts MainActivity at page index 4 and leaves this screen on the back stack.
        // There is no about_us branch here, so that item only closes the drawer.
        if (id == R.id.nav_home) {
            Intent main_intent = new Intent(AboutUsActivity.this, MainActivity.class);
            startActivity(main_intent);
            finish();
        } else if (id == R.id.nav_share) {
            AppActions.shareApp(this);
        } else if (id == R.id.rate_app) {
            AppActions.rateApp(this);
        } else if (id == R.id.more_apps) {
            AppActions.showMoreApps(this);
        } else if (id == R.id.nav_favorite) {
            Intent favIntent = new Intent(AboutUsActivity.this, MainActivity.class);
            favIntent.putExtra("fragment_id", 4);
            startActivity(favIntent);
        }
        // This local lookup finds the same view as the bound drawer field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
