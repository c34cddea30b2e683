/*
 * Turns a picked image into a Bitmap and hands it to the one callback set on the shared instance.
 * It also encodes a bitmap as Base64 JPEG text and wraps that as a data URL. The hosting activity
 * must forward its results to onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Hands the image that the user picked in the system's picker (request 131) to the waiting page.
 */
public final class PhotoPicker {

    public static final PhotoPicker instance = new PhotoPicker();

    public static final int REQUEST_CODE = 131;

    public interface Callback {
        void onBitmapSelected(@NonNull Bitmap bitmap);
    }

    /**
     * A single slot: a new callback replaces the earlier one, and it stays set after use.
     */
    private Callback callback;

    private PhotoPicker() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results of other requests, cancels, empty data, and results arriving with no callback
        // set are ignored.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || callback == null) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream gives null for content it cannot decode as an image, and then no
            // callback runs.
            if (bitmap != null) {
                callback.onBitmapSelected(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The image as Base64 JPEG, or null when it can't be compressed. */
    public String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
            return null;
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public String toJsonValue(String encodedImage) {
        return "data:image/jpeg;base64," + encodedImage;
    }
}
