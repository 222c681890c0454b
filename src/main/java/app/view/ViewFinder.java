/*
 * Looks up a view by id in the activity's current content view.
 */
package app.view;

import android.app.Activity;
import android.view.View;

public class ViewFinder {
    public static View find(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
