/*
 * Opens the category grid under Robolectric, with the category given as an index in an intent
 * extra, and checks its title, item count and clicks. A like made in the grid is checked against
 * its preference flag and the repository's favourites. The like is then followed into the home
 * tab's carousel, where unliking from a slider page clears both.
 */
package com.lanmelia.imagenesdehumor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.imagenesdehumor.activities.CategoryDetailActivity;
import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;
import com.lanmelia.imagenesdehumor.activities.MainActivity;
import com.like.LikeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.DataRepository;
import app.fragments.HomeFragment;
import app.fragments.ImageSliderFragment;
import app.models.Image;
import app.prefs.PrefsHelper;
import app.ui.lists.TabPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class CategoryDetailTest {
    private static CategoryDetailActivity detail(int categoryId) {
        // The tests expect index 1 to be Trabajo with two images, and index 0 to hold gato.gif
        // second, so they depend on the bundled catalogue.
        Intent intent = new Intent().putExtra("category_id", categoryId);
        CategoryDetailActivity activity = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        // Idling lets the grid lay out, so that view holders exist for the positions read below.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View cell(CategoryDetailActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rv_category);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // asking for an off-screen cell fails here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheCategoryImagesAndOpensOne() throws Exception {
        CategoryDetailActivity activity = detail(1);
        assertEquals("Trabajo", activity.getSupportActionBar().getTitle().toString());
        assertEquals(2, activity.adapter.getItemCount());
        ImageView picture = cell(activity, 1).findViewById(R.id.image_slider);
        // The picture loads asynchronously, so the click waits until the cell has a drawable.
        Ui.waitUntil(() -> picture.getDrawable() != null);
        picture.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageFullViewActivity.class.getName(), open.getComponent().getClassName());
        // The Image arrives as a Serializable under the key image, inside the bundle extra
        // model_image.
        assertEquals("lunes.png", ((Image) open.getBundleExtra("model_image").getSerializable("image")).getName());
    }

    @Test
    public void likesInTheGridAndTheCarouselFollowToTheFavourites() {
        LikeButton like = cell(detail(0), 1).findViewById(R.id.like_button);
        like.performClick();
        assertTrue(PrefsHelper.getBooleanPref("gato.gif_boolean", false));
        assertEquals("gato.gif", DataRepository.instance.favorites.get(0).getName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is reached as the first page of the main pager's adapter.
        HomeFragment home = (HomeFragment) ((TabPagerAdapter) main.viewPager.getAdapter()).fragments.get(0);
        main.viewPager.setCurrentItem(0);
        home.carouselViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The slider pages are child fragments of the home fragment, and the one for gato.gif is
        // found by name rather than by position.
        for (androidx.fragment.app.Fragment page : home.getChildFragmentManager().getFragments()) {
            if (((ImageSliderFragment) page).image.getName().equals("gato.gif")) {
                like = page.getView().findViewById(R.id.like_button);
            }
        }
        // A page built after the grid like must already show it as liked.
        assertTrue(like.isLiked());
        like.performClick();
        assertFalse(PrefsHelper.getBooleanPref("gato.gif_boolean", true));
        assertTrue(DataRepository.instance.favorites.isEmpty());
    }

    @Test
    public void withoutACategoryTheGridIsEmpty() {
        // Without the category_id extra, the grid still builds, with no items.
        CategoryDetailActivity activity = Robolectric.buildActivity(CategoryDetailActivity.class).setup().get();
        assertEquals(0, activity.adapter.getItemCount());
    }
}
