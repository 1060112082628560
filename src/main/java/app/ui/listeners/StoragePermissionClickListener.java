/*
 * On click, asks Dexter for the read and write external-storage permissions and passes the result
 * to SaveImagePermissionListener, which saves the image only when both are granted. Exceptions
 * from starting the request are printed and otherwise ignored.
 */
package app.ui.listeners;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final ImageFullViewActivity activity;

    @Override
    public final void onClick(View v) {
        try {
            Dexter.withActivity(activity).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new SaveImagePermissionListener(activity))
                    .check();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StoragePermissionClickListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }
}
