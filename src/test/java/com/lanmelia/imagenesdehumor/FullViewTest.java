/*
 * Exercises the full-screen image screen under Robolectric. Ui.fullView opens it for an Image, and
 * loaded also waits until the picture is shown. It covers the info panel, the back arrow, likes
 * mirrored in the favourites, the wallpaper through a shadow, saving into MediaStore through
 * Dexter's permission screen, and sharing through the FileProvider. A PNG needs a drawn picture
 * and a GIF needs its stored bytes, so several tests check that nothing is written when either is
 * missing.
 */
package com.lanmelia.imagenesdehumor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;


import com.karumi.dexter.DexterActivity;
import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.data.DataRepository;
import app.models.Category;
import app.models.Image;
import app.prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class FullViewTest {
    /**
     * Both storage permissions, in the same order as the two results handed back on a denial.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static ImageFullViewActivity loaded(String name) throws Exception {
        ImageFullViewActivity activity = Ui.fullView(Ui.image(name));
        // Waits for the asynchronous load, so later clicks act on a picture that is already shown.
        Ui.waitUntil(() -> activity.backgroundImage.getDrawable() != null);
        return activity;
    }

    @Test
    public void showsTheImageFromStorageTogglesThePanelAndGoesBack() throws Exception {
        ImageFullViewActivity activity = loaded("perro.png");
        assertEquals("Animales", activity.categoryName.getText().toString());
        assertEquals(View.VISIBLE, activity.upArrow.getVisibility());
        // A second of idle time lets the panel hide on its own, as the next assertion expects. The
        // same wait after each arrow click lets the posted change finish before visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.relativeLayout.getVisibility());
        activity.upArrow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.relativeLayout.getVisibility());
        activity.upArrow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.relativeLayout.getVisibility());
        activity.backArrow.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingObjectLeavesTheViewBlank() throws Exception {
        ImageFullViewActivity activity = Ui.fullView(new Image("missing.png", new Category("Animales")));
        // Sleeps before idling so the failed load has time to report back; the view must still
        // have no drawable.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.backgroundImage.getDrawable());
    }

    @Test
    public void likeAndUnlikeFollowToTheFavourites() throws Exception {
        Image image = Ui.image("lunes.png");
        ImageFullViewActivity activity = Ui.fullView(image);
        assertFalse(activity.likeButton.isLiked());
        activity.likeButton.performClick();
        assertTrue(PrefsHelper.getBooleanPref("lunes.png_boolean", false));
        assertEquals("lunes.png", DataRepository.instance.favorites.get(0).getName());
        // A second screen for the same image opens already liked, so the state comes from storage
        // and not from the first activity.
        assertTrue(Ui.fullView(image).likeButton.isLiked());
        activity.likeButton.performClick();
        // Clicking the first screen's button again unlikes, and clears both the flag and the
        // favourites.
        assertFalse(PrefsHelper.getBooleanPref("lunes.png_boolean", true));
        assertTrue(DataRepository.instance.favorites.isEmpty());
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setsTheWallpaper() throws Exception {
        ImageFullViewActivity activity = loaded("perro.png");
        activity.setWallpaper.performClick();
        assertEquals(activity.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        // Both fields of the shadow must be filled after the click, one for the home screen and
        // one for the lock screen.
        assertNotNull(WallpaperShadow.home);
        assertNotNull(WallpaperShadow.lock);
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void withoutABitmapTheWallpaperCannotBeSet() {
        // Only create() runs, and the test expects no bitmap to be there yet, so setting the
        // wallpaper fails with its own toast.
        ImageFullViewActivity activity = Ui.opening(Ui.image("perro.png")).create().get();
        activity.setWallpaper.performClick();
        assertEquals(activity.getString(R.string.cannot_set_wallpaper), ShadowToast.getTextOfLatestToast());
    }

    /** Clicks save and answers Dexter's permission screen; returns what the gallery holds. */
    private static byte[] save(ImageFullViewActivity activity, int result) throws Exception {
        activity.save.performClick();
        // The click is expected to start Dexter's permission activity, which is then driven by
        // hand.
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        DexterActivity permissions = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        // For a grant nothing is answered here, because the tests grant both permissions before
        // calling. A denial first checks that a request was made, then answers with the denied
        // result for both permissions.
        if (result == PackageManager.PERMISSION_DENIED) {
            assertNotNull(shadowOf(permissions).getLastRequestedPermission());
            permissions.onRequestPermissionsResult(42, STORAGE, new int[] {result, result});
        }
        // Idling runs the save that the permission answer triggers.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the MediaStore image row with id 1. If nothing was inserted, opening it throws
        // FileNotFoundException, and an empty array is returned instead.
        try (InputStream in = activity.getContentResolver().openInputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"))) {
            return in.readAllBytes();
        } catch (FileNotFoundException none) {
            return new byte[0];
        }
    }

    @Test
    public void savesThePictureOnceAllowed() throws Exception {
        // Permissions are granted up front, so Dexter finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ImageFullViewActivity activity = loaded("perro.png");
        byte[] saved = save(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(activity.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length > 0);
        // The first insert into MediaStore must carry the PNG MIME type.
        assertEquals("image/png", shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void savesAGifAsItsOwnBytes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ImageFullViewActivity activity = loaded("gato.gif");
        // A GIF is saved as the exact bytes of the stored object, not re-encoded from the screen.
        assertArrayEquals(Files.readAllBytes(Ui.stored("gato.gif").toPath()), save(activity, PackageManager.PERMISSION_GRANTED));
    }

    @Test
    public void aPermanentDenialSavesNothing() throws Exception {
        assertADeniedSaveStoresNothing();
    }

    @Test
    public void aDenialThatMayBeAskedAgainSavesNothing() throws Exception {
        // With the rationale flag set, the denial is one that may be asked again. Without it, the
        // same answer counts as permanent. Both cases must save nothing.
        for (String permission : STORAGE) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        assertADeniedSaveStoresNothing();
    }

    /** Saves the shown PNG with the storage permissions denied: the app says so and stores nothing. */
    private static void assertADeniedSaveStoresNothing() throws Exception {
        ImageFullViewActivity activity = loaded("perro.png");
        byte[] saved = save(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(activity.getString(R.string.no_permissions_to_save), ShadowToast.getTextOfLatestToast());
        // Zero bytes here means no MediaStore row was found.
        assertEquals(0, saved.length);
    }

    @Test
    public void aGifNotShownYetIsNeitherSharedNorSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ImageFullViewActivity activity = Ui.fullView(new Image("missing.gif", new Category("Animales")));
        // A bitmap is put on the view by hand, so only the missing GIF bytes can stop sharing and
        // saving.
        activity.backgroundImage.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        activity.share.performClick();
        // No chooser is started for a GIF that was never loaded.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, save(activity, PackageManager.PERMISSION_GRANTED).length);
        assertEquals(activity.getString(R.string.error_store_image_title), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutADrawingCacheNothingIsSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Only create() runs, so the picture is never drawn, and saving is expected to end with
        // the error toast.
        ImageFullViewActivity activity = Ui.opening(Ui.image("perro.png")).create().get();
        assertEquals(0, save(activity, PackageManager.PERMISSION_GRANTED).length);
        assertEquals(activity.getString(R.string.error_store_image_title), ShadowToast.getTextOfLatestToast());
    }

    private static Intent shared(Activity activity) {
        // Sharing is expected to wrap the send intent in a chooser, which is unwrapped here.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** One test: FileProvider keeps the first test's cache folder for the whole run. */
    @Test
    public void sharesAPngOrAGifThroughTheFileProvider() throws Exception {
        // The PNG share writes share.png into the external cache directory, and the test checks
        // that file is not empty.
        ImageFullViewActivity activity = loaded("perro.png");
        activity.share.performClick();
        Intent send = shared(activity);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content Uri from the app's provider authority, not a file path.
        assertEquals("com.lanmelia.imagenesdehumor.provider", uri.getAuthority());
        assertTrue(new File(activity.getExternalCacheDir(), "share.png").length() > 0);

        activity = loaded("gato.gif");
        activity.share.performClick();
        send = shared(activity);
        assertEquals("image/gif", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The shared GIF file must equal the stored object byte for byte.
        assertArrayEquals(Files.readAllBytes(Ui.stored("gato.gif").toPath()), Files.readAllBytes(new File(activity.getExternalCacheDir(), "share.gif").toPath()));
    }
}
