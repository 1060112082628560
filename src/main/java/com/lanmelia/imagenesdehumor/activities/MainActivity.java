/*
 * Hosts the three-tab main screen (home, categories, favorites) in a ViewPager driven by a
 * TabLayout, together with a banner ad and a navigation drawer. onCreate fills the pager adapter's
 * fragment and title lists, links the tabs to the pager, then gives each tab an icon and keeps its
 * title in the tab tag. The tab listener follows one style rule: the selected tab has a
 * tabIconColor icon and its title text taken from the tag, while unselected tabs have a white icon
 * and no text. Each selection also calls AdManager.countAndShowInterstitial. Other screens reopen
 * this one with a "fragment_id" extra to choose the starting page.
 */
package com.lanmelia.imagenesdehumor.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanmelia.imagenesdehumor.R;

import app.ads.AdManager;
import app.fragments.CategoryFragment;
import app.fragments.FavoriteFragment;
import app.fragments.HomeFragment;
import app.ui.lists.TabPagerAdapter;
import app.actions.AppActions;

import java.util.Objects;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.adView)
    public RelativeLayout adView;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;

    @BindView(R.id.nav_view)
    public NavigationView navigationView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Comes after ButterKnife.bind, since adView is null until it is bound.
        AdManager.loadBannerAd(this, adView);

        // Navigation Drawer stuff
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.tabbar_home));
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // In this activity navigationView comes only from the binding.
        navigationView.setNavigationItemSelectedListener(this);

        // fragments and titles are kept in step, so the nth title belongs to the nth fragment. The
        // order of the adds fixes the tab positions: 0 is home, 1 is categories, 2 is favorites.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
        final Fragment homeFragment = new HomeFragment();
        final String homeTitle = getString(R.string.tabbar_home);
        pagerAdapter.fragments.add(homeFragment);
        pagerAdapter.titles.add(homeTitle);
        final Fragment categoryFragment = new CategoryFragment();
        final String categoryTitle = getString(R.string.tabbar_category);
        pagerAdapter.fragments.add(categoryFragment);
        pagerAdapter.titles.add(categoryTitle);
        final Fragment favoriteFragment = new FavoriteFragment();
        final String favoriteTitle = getString(R.string.tabbar_fav);
        pagerAdapter.fragments.add(favoriteFragment);
        pagerAdapter.titles.add(favoriteTitle);

        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per page, so tabs 0 to 2 exist. requireNonNull below would throw if a
        // position had no tab.
        tabLayout.setupWithViewPager(viewPager);

        Objects.requireNonNull(tabLayout.getTabAt(0)).setIcon(R.drawable.ic_action_home);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setIcon(R.drawable.ic_action_category);
        Objects.requireNonNull(tabLayout.getTabAt(2)).setIcon(R.drawable.ic_action_favorite);

        // The tags keep the titles so that onTabSelected can restore the text after
        // onTabUnselected has cleared it.
        Objects.requireNonNull(tabLayout.getTabAt(0)).setTag(getString(R.string.tabbar_home));
        Objects.requireNonNull(tabLayout.getTabAt(1)).setTag(getString(R.string.tabbar_category));
        Objects.requireNonNull(tabLayout.getTabAt(2)).setTag(getString(R.string.tabbar_fav));

        /* Change tab color and text */
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int colorWhite = ContextCompat.getColor(MainActivity.this, R.color.white);
                Objects.requireNonNull(tab.getIcon()).setColorFilter(colorWhite, PorterDuff.Mode.SRC_IN);
                // An unselected tab shows only its icon.
                tab.setText("");
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                AdManager.countAndShowInterstitial();
                int colorTabIcon = ContextCompat.getColor(MainActivity.this, R.color.tabIconColor);
                Objects.requireNonNull(tab.getIcon()).setColorFilter(colorTabIcon, PorterDuff.Mode.SRC_IN);
                // Throws if a tab has no tag; all three tags are set above.
                Object title = tab.getTag();
                Objects.requireNonNull(title);
                tab.setText(title.toString());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Change color of tab
        int tabIconColor = ContextCompat.getColor(this, R.color.tabIconColor);
        int white = ContextCompat.getColor(this, R.color.white);
        // The initial style is applied by hand, because the listener only reacts to later
        // selection changes. Tab 0 keeps the title text that setupWithViewPager gave it. Every
        // later tab gets a white icon and empty text.
        Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(0)).getIcon()).setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);

        for (int i = 1; i < tabLayout.getTabCount(); i++) {
            Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(i)).getIcon()).setColorFilter(white, PorterDuff.Mode.SRC_IN);
            Objects.requireNonNull(tabLayout.getTabAt(i)).setText("");
        }

        // Setting up fragment in ViewPager from Intent
        if (getIntent().hasExtra("fragment_id")) {
            // setCurrentItem decides the final page. Other screens send 4; with three pages,
            // ViewPager clamps that to the last index, 2, which is the favorites tab.
            viewPager.arrowScroll(View.FOCUS_RIGHT);
            int frag_id = getIntent().getIntExtra("fragment_id", 0);
            viewPager.setCurrentItem(frag_id);
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Moves to page 0, the home tab, and stays on this screen.
            viewPager.arrowScroll(View.FOCUS_LEFT);
            viewPager.setCurrentItem(0);
        } else if (id == R.id.nav_share) {
            AppActions.shareApp(this);
        } else if (id == R.id.rate_app) {
            AppActions.rateApp(this);
        } else if (id == R.id.more_apps) {
            AppActions.showMoreApps(this);
        } else if (id == R.id.about_us) {
            Intent aboutIntent = new Intent(this, AboutUsActivity.class);
            startActivity(aboutIntent);
        } else if (id == R.id.nav_favorite) {
            // As with the fragment_id extra, 4 is clamped to the last page, the favorites tab.
            viewPager.arrowScroll(View.FOCUS_RIGHT);
            viewPager.setCurrentItem(4);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
