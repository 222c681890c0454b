package app.menu;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

// Sizes of the menus and overlays, taken from the display
public class Dimens {
    public static Point screenSize = new Point();
    public static int textSize;
    public static int itemHeight;

    public Dimens(Context context) {
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(screenSize);
        textSize = screenSize.y / 30;
        itemHeight = screenSize.y / 15;
    }
}
