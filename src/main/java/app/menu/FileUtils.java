/*
 * File helpers: a constant status, the app's internal files path, and a drawable read from a file
 * path (null when the file is not a decodable image).
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class FileUtils {
    public static int status() {
        return 0;
    }

    public static String getDataDir(Context context) {
        return context.getFilesDir().getPath();
    }

    public static Drawable loadDrawable(String path) {
        return Drawable.createFromPath(path);
    }
}
