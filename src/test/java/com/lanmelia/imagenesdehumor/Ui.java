package com.lanmelia.imagenesdehumor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.data.DataRepository;
import app.models.Image;

/**
 * Test helpers: waiting for work that Glide does on its own threads, opening an image, reading a
 * view's text and finding an object in the stand-in storage.
 */
final class Ui {
    /**
     * Tries up to 500 times, 10 ms apart, so about 5 seconds. Each try drains the main looper so
     * callbacks from background loads can run. Fails if the condition is still false.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The first image with the name wins. Fails with the name as the message when no repository
     * image has it.
     */
    static Image image(String name) {
        for (Image image : DataRepository.instance.images) {
            if (image.getName().equals(name)) return image;
        }
        throw new AssertionError(name);
    }

    /** Opens the full view as the grids and the carousel do. */
    static ImageFullViewActivity fullView(Image image) {
        return opening(image).setup().get();
    }

    /** The full view with the grids' and the carousel's intent, before its lifecycle starts. */
    static ActivityController<ImageFullViewActivity> opening(Image image) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("image", image);
        Intent intent = new Intent().putExtra("model_image", bundle);
        return Robolectric.buildActivity(ImageFullViewActivity.class, intent);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The object's file in the stand-in storage, where the app looks for it. */
    static File stored(String name) {
        return new File(System.getProperty("storage.root"), "imagenes-de-humor.appspot.com/com.lanmelia.imagenesdehumor/" + name);
    }
}
