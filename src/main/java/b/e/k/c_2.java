/*
 * Sets a TextView's text; its other method returns zero.
 */
package b.e.k;

import android.widget.TextView;

public class c_2 {
    public static int o() {
        return 0;
    }

    public static void p(TextView textView, CharSequence text) {
        textView.setText(text);
    }
}
