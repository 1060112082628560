/*
 * Saves the image shown in the full-view activity to the shared MediaStore images collection once
 * Dexter reports the storage permissions. The file name is the last '/' segment of the image name.
 * GIFs are written byte for byte from the data behind Glide's GifDrawable. Any other image is
 * captured from the view's drawing cache and always written as PNG, whatever its extension. Each
 * path first inserts a MediaStore row, then writes through the resolver's output stream, and shows
 * a toast for success or failure.
 */
package app.ui.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lanmelia.imagenesdehumor.R;
import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public class SaveImagePermissionListener implements MultiplePermissionsListener {

    public final ImageFullViewActivity activity;

    @Override
    public void onPermissionsChecked(final MultiplePermissionsReport report) {
        // Any denial stops the save, permanent or not.
        if (!report.areAllPermissionsGranted()) {
            Toast.makeText(activity, activity.getString(R.string.no_permissions_to_save), Toast.LENGTH_LONG).show();
        } else {
            // Example: memes/2/cat.gif splits into three parts and gives cat.gif, while a name
            // without '/' is used whole.
            String[] fileNameArray = activity.image.getName().split("/");
            String fileName = fileNameArray[fileNameArray.length - 1];
            if (fileName.endsWith(".gif")) {
                OutputStream out = null;
                // Example: cat.gif gives the extension gif and the MIME type image/gif. Since only
                // names ending in ".gif" reach this point, the type is always image/gif.
                String[] fileExtensionArray = fileName.split("\\.");
                String fileExtensionType = fileExtensionArray[fileExtensionArray.length - 1];
                String mimeType = "image/" + fileExtensionType;
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                Uri uri = null;
                ContentResolver resolver = activity.getContentResolver();
                try {
                    // insert creates the entry that the stream below fills. A null Uri returns
                    // early with an error toast, before anything is written.
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
                        return;
                    }
                    out = resolver.openOutputStream(uri);
                    // A null stream shows the error but carries on, so the write below throws a
                    // NullPointerException that the catch below handles.
                    if (out == null) {
                        Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
                    }
                    // The cast throws ClassCastException if the view holds a non-GIF drawable, and
                    // that RuntimeException lands in the catch below.
                    GifDrawable drawable = (GifDrawable) activity.backgroundImage.getDrawable();
                    Objects.requireNonNull(drawable, "Argument must not be null");
                    // Read the raw GIF data behind the drawable
                    Drawable.ConstantState constantState = drawable.getConstantState();
                    // A new drawable built from the constant state supplies the GIF data buffer.
                    // asReadOnlyBuffer gives a view of that data with its own position and limit.
                    ByteBuffer buffer = ((GifDrawable) (constantState != null ? constantState.newDrawable() : drawable))
                            .getBuffer().asReadOnlyBuffer();
                    ByteBuffer arrayBuffer;
                    if (!buffer.isReadOnly() && buffer.hasArray()) {
                        arrayBuffer = buffer;
                    } else {
                        arrayBuffer = null;
                    }
                    byte[] bytes;
                    // The backing array is used directly only when it covers the data exactly,
                    // with offset 0 and limit equal to the array length. Otherwise limit() bytes
                    // are copied from index 0; for example, a 5,000-byte buffer gives a 5,000-byte
                    // array.
                    if (arrayBuffer != null && arrayBuffer.arrayOffset() == 0 && arrayBuffer.limit() == arrayBuffer.array().length) {
                        bytes = buffer.array();
                    } else {
                        ByteBuffer readOnlyBuffer = buffer.asReadOnlyBuffer();
                        bytes = new byte[readOnlyBuffer.limit()];
                        ((Buffer) readOnlyBuffer).position(0);
                        readOnlyBuffer.get(bytes);
                    }
                    Objects.requireNonNull(bytes, "Argument must not be null");
                    out.write(bytes);
                    // The stream is closed here and again in finally. Closing an already closed
                    // stream has no effect, and finally covers the paths that throw before this
                    // line.
                    out.close();
                    Toast.makeText(activity, activity.getString(R.string.image_saved), Toast.LENGTH_LONG).show();
                } catch (IOException | RuntimeException ignored) {
                    // The inserted MediaStore row is deleted on a failure so no empty entry is
                    // left.
                    resolver.delete(uri, null, null);
                    Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            } else {
                // The bitmap is the view as drawn, at the view's size and scaling, not the
                // downloaded file.
                activity.backgroundImage.setDrawingCacheEnabled(true);
                Bitmap bitmap = activity.backgroundImage.getDrawingCache();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                // PNG is used for every non-GIF name, so a .jpg name is saved with PNG data and
                // the type image/png.
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                OutputStream out = null;
                Uri uri = null;
                ContentResolver resolver = activity.getContentResolver();
                try {
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
                        return;
                    }
                    out = resolver.openOutputStream(uri);
                    if (out == null) {
                        Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
                    }
                    // A failed compress leaves the inserted row in place; only an exception, such as
                    // a null bitmap, deletes it.
                    boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    if (!success) {
                        Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.image_saved), Toast.LENGTH_LONG).show();
                    }
                } catch (IOException | RuntimeException ignored) {
                    resolver.delete(uri, null, null);
                    Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * No rationale is shown; the token is continued, so the system asks for the permissions again.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(final List<PermissionRequest> permissions, final PermissionToken token) {
        token.continuePermissionRequest();
    }

    public SaveImagePermissionListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }
}
