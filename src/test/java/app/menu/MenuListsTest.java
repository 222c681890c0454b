/*
 * Builds a real Activity under Robolectric and fills two RVListViews: a SelectableListAdapter over
 * an ItemList of groups and a StyledListAdapter over one item's entries. The static PlayerMenu
 * fields focusArea, selectedGroup and selectedItem are set before each adapter binds its rows. The
 * test then checks each row's text, which rows carry a ColorDrawable background, and that a click
 * on a row passes its position to the adapter's listener.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.player.diyp2020.R;
import com.player.views.RVListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class MenuListsTest {
    private static PlaylistItem item(String name, String... entries) {
        PlaylistItem item = new PlaylistItem();
        item.name = name;
        item.entries.addAll(Arrays.asList(entries));
        return item;
    }

    @Test
    public void bothListsShowNamesMarkTheSelectedRowAndHandOnClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new Dimens(activity);
        // Constructing MySettings sets the instance that MySettings.get() returns.
        new MySettings(activity);
        RVListView groups = new RVListView(activity);
        RVListView details = new RVListView(activity);
        activity.setContentView(groups);

        // These fields are static, so their values carry over to later tests in the same JVM
        // unless reset.
        PlayerMenu.focusArea = 1;
        PlayerMenu.selectedGroup = 1;
        SelectableListAdapter groupAdapter = new SelectableListAdapter(activity,
                ItemList.load(Arrays.asList(item("news", "a"), item("film", "b", "c"))));
        List<Integer> clicked = new ArrayList<>();
        groupAdapter.listener = clicked::add;
        groups.setAdapter(groupAdapter);
        // Measuring with zero (unspecified) specs and then laying out explicitly makes the
        // RecyclerView create and bind its rows, so getChildAt works without drawing.
        groups.measure(0, 0);
        groups.layout(0, 0, 500, 1000);
        assertEquals("news", ((TextView) groups.getChildAt(0).findViewById(R.id.id014e)).getText().toString());
        assertEquals("film", ((TextView) groups.getChildAt(1).findViewById(R.id.id014e)).getText().toString());
        // With focusArea 1 and selectedGroup 1, row 0 carries a ColorDrawable background and row 1
        // does not.
        assertTrue(groups.getChildAt(0).getBackground() instanceof ColorDrawable);
        assertTrue(!(groups.getChildAt(1).getBackground() instanceof ColorDrawable));
        groups.getChildAt(1).performClick();
        // The listener receives the clicked row's position, 1 for the second row.
        assertEquals(Arrays.asList(1), clicked);

        PlayerMenu.focusArea = 0;
        PlayerMenu.selectedItem = 0;
        StyledListAdapter detailAdapter = new StyledListAdapter(activity, item("film", "b", "c"));
        details.setAdapter(detailAdapter);
        // Making the detail list the content view attaches it to the window before it is measured
        // and laid out.
        activity.setContentView(details);
        details.measure(0, 0);
        details.layout(0, 0, 500, 1000);
        assertEquals("c", ((TextView) details.getChildAt(1).findViewById(R.id.id014f)).getText().toString());
        assertTrue(!(details.getChildAt(0).getBackground() instanceof ColorDrawable));
        // With focusArea 0 and selectedItem 0, the ColorDrawable background is on row 1.
        assertTrue(details.getChildAt(1).getBackground() instanceof ColorDrawable);
        // A new StyledListAdapter has no listener until one is assigned.
        assertNull(detailAdapter.listener);
        detailAdapter.listener = clicked::add;
        details.getChildAt(1).performClick();
        // Positions collect in the same list, so the second click appends another 1.
        assertEquals(Arrays.asList(1, 1), clicked);
    }
}
