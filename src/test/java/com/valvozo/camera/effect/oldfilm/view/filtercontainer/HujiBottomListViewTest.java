/*
 * Drives a HujiBottomListView inside a Robolectric activity and checks how taps and the purchase
 * flag change each row. Three LookupFilterItem entries go in through EditListConfig, and the third
 * is the only one built with true. The callback writes each report into one shared list, so the
 * test can check both the order and the content of the reports. After each step, assertRows reads
 * back the slider and lock visibility of all three rows.
 */
package com.valvozo.camera.effect.oldfilm.view.filtercontainer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.edithandle.EditItem;
import util.edithandle.EditItemAdapter;
import util.edithandle.EditListConfig;
import util.edithandle.filters.LookupFilterItem;

@RunWith(RobolectricTestRunner.class)
public class HujiBottomListViewTest {
    private HujiBottomListView list;

    /**
     * Idling the main looper first lets pending adapter and layout work finish; a row that is not
     * laid out has no view holder, and the dereference would throw.
     */
    private HujiBottomlistItemView row(int i) {
        shadowOf(Looper.getMainLooper()).idle();
        return (HujiBottomlistItemView) list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Pass selected as -1 when no row should be selected. The slider is VISIBLE only on the
     * selected row. The lock is always GONE on rows 0 and 1, and on row 2 it must equal lock.
     */
    private void assertRows(int selected, int lock) {
        for (int i = 0; i < 3; i++) {
            assertEquals(i == selected ? View.VISIBLE : View.INVISIBLE, row(i).getSliderchangeview().getVisibility());
            assertEquals(i == 2 ? lock : View.GONE, row(i).getLockContainer().getVisibility());
        }
    }

    @Test // job: tapping rows of the filter list selects and reports them; the pro lock follows purchase
    public void tapSelectsAndReportsAndLockFollowsPurchase() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        list = new HujiBottomListView(a);
        a.setContentView(list);
        List<Object> got = new ArrayList<>();
        ArrayList<EditItem> items = new ArrayList<>(Arrays.asList(new LookupFilterItem("A", "", false),
                new LookupFilterItem("B", "b.png", false), new LookupFilterItem("C", "c.png", true)));
        list.setConfig(EditListConfig.with(a).setItems(items).setCallback(new EditItemAdapter.ItemClickCallback() {
            public void onItemClicked(EditItem item) { got.add(item); }
            public void onSelectedItemClicked() { got.add("again"); }
        }));
        // Before any tap nothing is selected, and without a purchase row 2 shows its lock.
        list.setHasPurchase(false);
        assertRows(-1, View.VISIBLE);
        row(1).performClick();
        assertRows(1, View.VISIBLE);
        // A second tap on the selected row goes to onSelectedItemClicked ("again") instead of
        // onItemClicked, and the selection stays put.
        row(1).performClick();
        row(2).performClick();
        assertRows(2, View.VISIBLE);
        // Row 0 is never tapped, so the reports are exactly B, "again", C.
        assertEquals(Arrays.asList(items.get(1), "again", items.get(2)), got);
        // The purchase hides row 2's lock but leaves the selection on row 2.
        list.setHasPurchase(true);
        assertRows(2, View.GONE);
    }
}
