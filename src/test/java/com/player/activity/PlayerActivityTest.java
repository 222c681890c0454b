/*
 * Starts PlayerActivity under Robolectric and waits for its first toast. It prints the view tree
 * under the content root and the toast text to standard output, then checks that the application
 * context was set and that the main player is shown.
 */
package com.player.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    // Also the README's start command: opens the player screen and prints what it shows
    @Test
    public void startsAndShowsThePlayerScreen() throws Exception {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        PlayerFeaturesTest.waitForToasts(1);
        print((View) activity.findViewById(android.R.id.content), "");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        assertNotNull(MyApplication.appContext);
        assertTrue(activity.mainPlayer.isShown());
    }

    /**
     * Walks the tree depth-first, adding two spaces of indent per level, and prints each view's
     * class and whether isShown reports it visible, which for a child also needs every ancestor to
     * be visible.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName() + (view.isShown() ? " shown" : " hidden"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
