/*
 * Checks that a ScrollTextView still reports itself focused after it is told it lost both view
 * focus and window focus.
 */
package com.player.views;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollTextViewTest {
    @Test
    public void keepsFocusSoItsTextScrollsWhileAnotherViewHasIt() {
        ScrollTextView text = new ScrollTextView(RuntimeEnvironment.getApplication());
        text.onFocusChanged(false, View.FOCUS_DOWN, null);
        text.onWindowFocusChanged(false);
        assertTrue(text.isFocused());
    }
}
