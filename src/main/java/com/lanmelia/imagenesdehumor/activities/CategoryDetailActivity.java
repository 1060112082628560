/*
 * Lists the images of one category in a three-column grid. An int "category_id" extra selects a
 * category by position in the repository's category collection. That category's images are copied
 * into the images list, which ImageAdapter displays and which also supplies the toolbar title.
 * Without the extra the list stays empty, the grid shows nothing and the toolbar keeps its layout
 * title. The drawer works as on the other screens, plus an about_us entry that opens
 * AboutUsActivity.
 */
package com.lanmelia.imagenesdehumor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.lanmelia.imagenesdehumor.R;

import app.models.Image;
import app.ads.AdManager;
import app.ui.lists.ImageAdapter;
import app.actions.AppActions;
import app.data.DataRepository;

import java.util.ArrayList;
import java.util.Objects;

public class CategoryDetailActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.adView)
    public RelativeLayout adView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;

    @BindView(R.id.nav_view)
    public NavigationView navigationView;

    /**
     * Created once in onCreate over the images list; onResume redraws it.
     */
    public ImageAdapter adapter;
    public ArrayList<Image> images;

    @Override
    public void onBackPressed() {
        // The press goes through the dispatcher first, so any registered callbacks run, and
        // finish() then closes this screen in every case.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        // Must run before adView, drawer or navigationView is touched, since they are null until
        // bound.
        ButterKnife.bind(this);

        AdManager.countAndShowInterstitial();

        // Setting up list of images
        images = new ArrayList<>();
        if (getIntent().hasExtra("category_id")) {
            // The default of 0 never applies here because hasExtra was checked first. The value is
            // used as a position, not as a key.
            int cat_id = getIntent().getIntExtra("category_id", 0);
            // addAll copies the element references into this activity's own list, and the adapter
            // is given that list.
            images.addAll(DataRepository.instance.categoryStore.getCategories().get(cat_id).getImages());
        }
        // Setting up Adapter and RecyclerView
        adapter = new ImageAdapter(this, images);
        // Three columns per row.
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        RecyclerView mRecyclerView = findViewById(R.id.rv_category);
        mRecyclerView.setLayoutManager(mgr);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Throws NullPointerException if no animator is set; one was set just above. With change
        // animations off, a cell refreshed by a change notification is redrawn in place instead of
        // cross-fading.
        Objects.requireNonNull(animator);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(adapter);

        AdManager.loadBannerAd(this, adView);

        // Navigation Drawer stuff
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Uses the category name of the first image. The size check skips an empty list, where
        // get(0) would throw.
        if (images.size() > 0)
            toolbar.setTitle(images.get(0).getCategory().getName());
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every cell each time the screen returns to the foreground. The adapter is always
        // set in onCreate, which runs before the first onResume.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes this screen. About and favorites open over it and keep it on the back
        // stack.
        if (id == R.id.nav_home) {
            Intent main_intent = new Intent(this, MainActivity.class);
            startActivity(main_intent);
            finish();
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
            Intent favIntent = new Intent(this, MainActivity.class);
            favIntent.putExtra("fragment_id", 4);
            startActivity(favIntent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
