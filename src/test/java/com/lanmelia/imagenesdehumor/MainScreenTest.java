/*
 * Drives MainActivity under Robolectric and checks its tabbed screen: the toolbar title that
 * follows the selected tab, the home carousel and category strip, the category grid, the
 * favourites page, the drawer actions and the start tab chosen by an intent extra. Each test
 * builds a fresh activity with setup(), which takes it through create, start and resume. Pages are
 * taken straight from the pager adapter's fragment list. Posted work is flushed with idle() before
 * views are read, and image loads are awaited with Ui.waitUntil. Started activities are read back
 * from the activity's shadow rather than launched.
 */
package com.lanmelia.imagenesdehumor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.imagenesdehumor.activities.AboutUsActivity;
import com.lanmelia.imagenesdehumor.activities.CategoryDetailActivity;
import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;
import com.lanmelia.imagenesdehumor.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.data.DataRepository;
import app.fragments.CategoryFragment;
import app.fragments.FavoriteFragment;
import app.fragments.HomeFragment;
import app.fragments.ImageSliderFragment;
import app.models.Image;
import app.ui.lists.TabPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Returns the page fragment the pager adapter holds at the position, as the tests use them: 0
     * home, 1 categories, 2 favourites.
     */
    private static Fragment page(MainActivity main, int position) {
        return ((TabPagerAdapter) main.viewPager.getAdapter()).fragments.get(position);
    }

    /**
     * Idles the main looper first so the list has laid out and bound its rows; for a row that is
     * not yet bound, findViewHolderForAdapterPosition returns null and reading itemView throws.
     */
    private static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsThreeTabsWithTheSelectedOneTitledAndTheDrawerItems() {
        // The selected tab shows its title, and the others keep an icon with empty text; selecting
        // tab 2 moves both the label and the toolbar title.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Inicio", main.getSupportActionBar().getTitle().toString());
        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals("Inicio", main.tabLayout.getTabAt(0).getText().toString());
        assertEquals("", main.tabLayout.getTabAt(2).getText().toString());
        assertNotNull(main.tabLayout.getTabAt(2).getIcon());
        main.tabLayout.getTabAt(2).select();
        // Flushes posted work so the selection has reached the pager and the title before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals("Favoritos", main.tabLayout.getTabAt(2).getText().toString());
        assertEquals("", main.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Favoritos", main.getSupportActionBar().getTitle().toString());
        // Only checks that each drawer entry exists;
        // drawerItemsShareRateShowMoreAppsAndMoveBetweenScreens checks their actions.
        for (int id : new int[] {R.id.nav_home, R.id.nav_favorite, R.id.about_us, R.id.nav_share, R.id.rate_app, R.id.more_apps}) {
            assertNotNull(main.navigationView.getMenu().findItem(id));
        }
    }

    @Test
    public void homeShowsTheCarouselAndTheCategoryStrip() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) page(main, 0);
        assertEquals(5, home.carouselAdapter.getCount());
        // The first child fragment is the first carousel page, showing "perro.png" with its
        // category as the caption.
        ImageSliderFragment first = (ImageSliderFragment) home.getChildFragmentManager().getFragments().get(0);
        assertEquals("perro.png", first.image.getName());
        assertEquals("Animales", Ui.text(first.getView(), R.id.image_name));
        ImageView picture = first.getView().findViewById(R.id.image);
        // The picture is set off the main thread, so this polls until a drawable appears.
        Ui.waitUntil(() -> picture.getDrawable() != null);
        View side = home.getChildFragmentManager().getFragments().get(1).getView();
        // The second page, beside the current one, is drawn below full opacity.
        assertTrue(side.getAlpha() < 1f);

        // Strip position 2 is "Familia", which holds one image.
        View tile = item(home.getView().findViewById(R.id.rv_category), 2);
        assertEquals("Familia", Ui.text(tile, R.id.tv_category_name));
        assertEquals("1", Ui.text(tile, R.id.tv_item_count));

        // A click on a carousel page starts the full view with the Image serialized under "image"
        // inside the "model_image" bundle, the shape Ui.opening also builds.
        first.getView().performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageFullViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("perro.png", ((Image) open.getBundleExtra("model_image").getSerializable("image")).getName());

        // The link switches the pager to tab 1 in place rather than starting an activity.
        home.getView().findViewById(R.id.view_categories).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void categoriesShowNameCountAndFirstImageAndOpenTheirDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves to tab 1 and idles so the toolbar title has followed.
        main.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Categorías", main.getSupportActionBar().getTitle().toString());
        CategoryFragment categories = (CategoryFragment) page(main, 1);
        // The tile at position 1 is "Trabajo" with two images; its background must load before the
        // click.
        View tile = item(categories.recyclerView, 1);
        assertEquals("Trabajo", Ui.text(tile, R.id.tv_category_name));
        assertEquals("2", Ui.text(tile, R.id.tv_item_count));
        ImageView background = tile.findViewById(R.id.background_image);
        Ui.waitUntil(() -> background.getDrawable() != null);
        background.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries "category_id" 1 for the tile at position 1.
        assertEquals(1, detail.getIntExtra("category_id", -1));
    }

    @Test
    public void aRecreatedCategoryPageShowsTheCurrentCategories() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        CategoryFragment categories = (CategoryFragment) page(main, 1);
        // Removes the third category from the repository's list; detaching and attaching the
        // fragment destroys and rebuilds its view, and the new list counts two instead of three.
        DataRepository.instance.categoryStore.getCategories().remove(2);
        main.getSupportFragmentManager().beginTransaction().detach(categories).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(categories).commitNow();
        assertEquals(2, categories.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void favouritesFollowTheLikesOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        FavoriteFragment favourites = (FavoriteFragment) page(main, 2);
        // No image is liked at the start.
        assertEquals(0, favourites.adapter.getItemCount());

        // The like is made in a separately built full view while the main activity is paused; the
        // favourites page reads the likes again on resume, so the count goes from 0 to 1 and the
        // row shows the image's category.
        controller.pause();
        Ui.fullView(Ui.image("abuela.png")).likeButton.performClick();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, favourites.adapter.getItemCount());
        assertEquals("Familia", Ui.text(item(favourites.getView().findViewById(R.id.rv_category), 0), R.id.image_name));
    }

    @Test
    public void drawerItemsShareRateShowMoreAppsAndMoveBetweenScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Share goes through a chooser, so the send intent is read from the started intent's
        // EXTRA_INTENT; its text ends with a link carrying the app's package.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_share));
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.lanmelia.imagenesdehumor"));
        // Rate opens the market details URI for the app's package; more apps opens a publisher
        // search.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.rate_app));
        assertEquals("market://details?id=com.lanmelia.imagenesdehumor", shadowOf(main).getNextStartedActivity().getDataString());
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.more_apps));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.about_us));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // These two drawer items switch the pager to tabs 2 and 0 rather than starting activities.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_favorite));
        assertEquals(2, main.viewPager.getCurrentItem());
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_home));
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void otherScreensOpenTheFavouritesTabWithTheirPageExtra() {
        // The extra value 4 opens on tab 2, so the extra is not itself a pager index.
        Intent intent = new Intent().putExtra("fragment_id", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(2, main.viewPager.getCurrentItem());
    }
}
