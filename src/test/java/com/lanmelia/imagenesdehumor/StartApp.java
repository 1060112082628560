/*
 * Starts the app from the launcher intent the package manager reports, accepts the dialog the
 * splash screen shows, and builds the main activity from the intent the splash started, so each
 * step follows the app's own navigation. Once every visible picture that has a stored file is
 * drawn, it prints the toolbar, tabs, carousel and category strip, then draws the whole window
 * into a bitmap. Native graphics mode is needed so that drawing produces real pixels.
 */
package com.lanmelia.imagenesdehumor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanmelia.imagenesdehumor.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import app.fragments.HomeFragment;
import app.fragments.ImageSliderFragment;
import app.models.Category;
import app.models.Image;
import app.ui.lists.CategoryAdapter;
import app.ui.lists.TabPagerAdapter;

/**
 * The README's start: the app under Robolectric from its launcher through the consent form into
 * the main screen, which it prints and draws to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Builds whichever activity class the intent's component names; the caller's declared type
     * decides the cast, and a mismatch fails with a ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Whether every carousel page and category tile in view shows its image, where it is stored. */
    private static boolean drawn(HomeFragment home, RecyclerView strip) {
        // Skips pages with no image or no stored file, since nothing will load for them; any other
        // page without a drawable is still loading.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            Image image = ((ImageSliderFragment) page).image;
            ImageView view = page.getView().findViewById(R.id.image);
            if (image != null && Ui.stored(image.getName()).isFile() && view.getDrawable() == null) return false;
        }
        List<Category> categories = ((CategoryAdapter) strip.getAdapter()).categories;
        // Only the tiles currently laid out are checked, each mapped back to its category through
        // its adapter position.
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tile = strip.getChildAt(i);
            Category category = categories.get(strip.getChildAdapterPosition(tile));
            ImageView view = tile.findViewById(R.id.background_image);
            if (Ui.stored(category.getImages().get(0).getName()).isFile() && view.getDrawable() == null) return false;
        }
        return true;
    }

    @Test
    public void start() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        SplashActivity splash = start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = start(shadowOf(splash).getNextStartedActivity());

        HomeFragment home = (HomeFragment) ((TabPagerAdapter) main.viewPager.getAdapter()).fragments.get(0);
        RecyclerView strip = home.getView().findViewById(R.id.rv_category);
        // Ui.waitUntil tries up to 500 rounds of idle and a 10 ms sleep, about five seconds, then
        // fails the test.
        Ui.waitUntil(() -> drawn(home, strip));

        System.out.println("Toolbar: " + main.getSupportActionBar().getTitle());
        StringBuilder tabs = new StringBuilder("Tabs:");
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = main.tabLayout.getTabAt(i);
            // The selected tab prints its title in brackets; the others print their tag, since
            // their text is empty.
            tabs.append(tab.isSelected() ? " [" + tab.getText() + "]" : " " + tab.getTag());
        }
        System.out.println(tabs);
        StringBuilder carousel = new StringBuilder("Carousel (" + home.carouselAdapter.getCount() + " images):");
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            carousel.append(" ").append(Ui.text(page.getView(), R.id.image_name));
        }
        System.out.println(carousel);
        StringBuilder categories = new StringBuilder("Categories:");
        // Lists only the tiles laid out on screen, each as name and count, for example "Familia
        // (1)".
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tile = strip.getChildAt(i);
            categories.append(" ").append(Ui.text(tile, R.id.tv_category_name)).append(" (").append(Ui.text(tile, R.id.tv_item_count)).append(")");
        }
        System.out.println(categories);

        View screen = main.getWindow().getDecorView();
        // Sized to the decor view's laid-out size; ARGB_8888 keeps full colour and alpha.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream throws; PNG is lossless, so
        // the quality argument of 100 has no effect.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/main-screen.png");
    }
}
