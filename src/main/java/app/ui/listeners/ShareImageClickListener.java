/*
 * Shares the image shown in the full-view activity through the system chooser. The image is first
 * written to a fixed file in the app's external cache, share.gif or share.png, which replaces the
 * previous share. That file is then exposed through a FileProvider content Uri under the app's
 * provider authority. GIFs are copied byte for byte from the data behind Glide's GifDrawable, and
 * anything else is rendered from the view's drawing cache and sent as PNG. Any exception in either
 * path is only printed, so the user sees neither a chooser nor a message.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanmelia.imagenesdehumor.R;
import com.lanmelia.imagenesdehumor.activities.ImageFullViewActivity;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ShareImageClickListener implements View.OnClickListener {
    public final ImageFullViewActivity activity;

    @Override
    public final void onClick(View v) {
        // The file name only chooses the branch; the shared file is always named share.gif or
        // share.png.
        String[] fileNameArray = activity.image.getName().split("/");
        String fileName = fileNameArray[fileNameArray.length - 1];
        if (fileName.endsWith(".gif")) {
            try {
                // The cast fails when the drawable is not a GifDrawable; the catch below only logs
                // it.
                GifDrawable drawable = (GifDrawable) activity.backgroundImage.getDrawable();
                File file = new File(activity.getExternalCacheDir(), "share" + ".gif");
                FileOutputStream out = new FileOutputStream(file);
                Objects.requireNonNull(drawable, "Argument must not be null");
                // Read the raw GIF data behind the drawable
                Drawable.ConstantState constantState = drawable.getConstantState();
                // A new drawable built from the constant state supplies the GIF buffer, which is
                // read through a read-only view with its own position.
                ByteBuffer buffer = ((GifDrawable) (constantState != null ? constantState.newDrawable() : drawable))
                        .getBuffer().asReadOnlyBuffer();
                ByteBuffer arrayBuffer;
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    arrayBuffer = buffer;
                } else {
                    arrayBuffer = null;
                }
                byte[] bytes;
                // The backing array is used as-is only when it spans the data exactly. Otherwise
                // limit() bytes are copied from index 0; for example, a 12,000-byte buffer gives a
                // 12,000-byte array.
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
                out.flush();
                out.close();
                // setReadable(true, false) makes the file readable by every user, not only its
                // owner.
                file.setReadable(true, false);

                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent
                        .putExtra(Intent.EXTRA_STREAM, FileProvider
                                .getUriForFile(activity,
                                        "com.lanmelia.imagenesdehumor.provider",
                                        file));
                // The MIME type follows the branch: image/gif here and image/png below.
                intent.setType("image/gif");
                activity.startActivity(Intent.createChooser(intent,
                        activity.getString(R.string.share_via_text)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.backgroundImage.setDrawingCacheEnabled(true);
            // The bitmap is the view as drawn at the view's size. A null bitmap makes compress
            // throw a NullPointerException, which the catch prints.
            Bitmap bitmap = activity.backgroundImage.getDrawingCache();
            try {
                File file = new File(activity.getExternalCacheDir(), "share" + ".png");
                FileOutputStream out = new FileOutputStream(file);
                // The quality value 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                file.setReadable(true, false);
                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent
                        .putExtra(Intent.EXTRA_STREAM, FileProvider
                                .getUriForFile(activity,
                                        "com.lanmelia.imagenesdehumor.provider",
                                        file));
                intent.setType("image/png");
                activity.startActivity(Intent.createChooser(intent,
                        activity.getString(R.string.share_via_text)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ShareImageClickListener(ImageFullViewActivity activity) {
        this.activity = activity;
    }
}
