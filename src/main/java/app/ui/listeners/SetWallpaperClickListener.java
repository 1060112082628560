/*
 * Sets the image drawn in the full-view activity as the device wallpaper, and on Android N and
 * later also makes a second call for the lock screen. The bitmap comes from the view's drawing
 * cache, so it has the view's size. Each click shows exactly one toast: success; a cannot-set
 * message for a null bitmap or an IOException; or the exception's own message for any other
 * exception.
 */
package app.ui.listeners;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.lanmelia.imagenesdehumor.R;
import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import java.io.IOException;

public final class SetWallpaperClickListener implements View.OnClickListener {
    public final ImageFullViewActivity activity;

    @Override
    public final void onClick(View v) {
        WallpaperManager myWallpaperManager = WallpaperManager
                .getInstance(activity.getApplicationContext());
        Toast toast = null;
        activity.backgroundImage.setDrawingCacheEnabled(true);
        Bitmap bitmap = activity.backgroundImage.getDrawingCache();
        try {
            try {
                if (bitmap != null) {
                    myWallpaperManager.setBitmap(bitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // A null crop hint uses the whole bitmap, true allows backup, and
                        // FLAG_LOCK targets the lock-screen wallpaper.
                        myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    }
                    toast = Toast.makeText(activity,
                            activity.getString(R.string.wallpaper_set), Toast.LENGTH_SHORT);
                } else
                    toast = Toast.makeText(activity,
                            activity.getString(R.string.cannot_set_wallpaper),
                            Toast.LENGTH_LONG);
            } catch (IOException e) {
                // An IOException is logged and shows that the wallpaper cannot be set.
                e.printStackTrace();
                toast = Toast.makeText(activity,
                        activity.getString(R.string.cannot_set_wallpaper),
                        Toast.LENGTH_LONG);
            }
        } catch (Exception exception) {
            toast = Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT);
        } finally {
            if (toast != null) toast.show();
        }
    }

    public SetWallpaperClickListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }
}
