/*
 * d_2 holds static helpers: a storage path that prefers the app's external files directory and
 * falls back to internal storage, and a Base64-to-drawable decoder, plus a flag and a constant
 * check.
 */
package app.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;

// Holds the helpers LoginActivity reaches as StaggeredGridLayoutManager.d_2.
public class StaggeredGridLayoutManager {
    public static class d_2 {
        public static boolean e;

        public static boolean p() {
            return false;
        }

        public static String n(Context context) {
            File dir = context.getExternalFilesDir(null);
            // getExternalFilesDir returns null when shared storage is not available, so the
            // internal files directory is used in that case.
            return (dir != null ? dir : context.getFilesDir()).getPath();
        }

        // Decodes a Base64 image to a drawable, null when empty.
        public static Drawable l(String data) {
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            // Base64.decode throws IllegalArgumentException on bad characters or padding, so the
            // caller gets that exception rather than null.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // decodeByteArray gives null for bytes that are not a supported image, and that
            // becomes a null drawable; Resources.getSystem takes its density from the system
            // rather than the app.
            return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
        }
    }
}
