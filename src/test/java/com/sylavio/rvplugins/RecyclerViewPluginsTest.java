/*
 * Robolectric tests for HeaderAndFooterRecyclerViewAdapter, HeaderSpanSizeLookup and
 * RecyclerViewUtils. A five-row inner adapter is wrapped with two headers and one footer and laid
 * out in a three-column grid. The first test then checks the wrapped count, the header and footer
 * tests, the span sizes, and the mapping of wrapped positions back to inner ones. It also checks
 * that an insert on the inner adapter shows up in the list. The second test checks the lookup's
 * error when it has no adapter.
 */
package com.sylavio.rvplugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewPluginsTest {
    /** Text rows, five at first. */
    static class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Mutable so the test can grow the list; it is raised before notifyItemInserted so the
         * count matches the notification.
         */
        int count = 5;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("item " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void headersShiftPositionsAndSpanTheRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Items items = new Items();
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(items);
        adapter.addHeaderView(new View(activity));
        adapter.addHeaderView(new View(activity));
        adapter.addFooterView(new View(activity));
        RecyclerView list = new RecyclerView(activity);
        GridLayoutManager grid = new GridLayoutManager(activity, 3);
        grid.setSpanSizeLookup(new HeaderSpanSizeLookup(adapter, 3));
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(600, 2000));
        // Measuring and laying out by hand at a fixed 600x2000 creates the children at once;
        // findViewHolderForAdapterPosition only finds holders of laid-out children.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);

        // Two headers, five items and one footer make 8: positions 0-1 are headers, 2-6 are items,
        // 7 is the footer.
        assertEquals(8, adapter.getItemCount());
        assertTrue(adapter.isHeader(1));
        assertFalse(adapter.isHeader(2));
        assertTrue(adapter.isFooter(7));
        assertFalse(adapter.isFooter(6));
        // Headers and the footer span all 3 columns, while an item such as wrapped position 4
        // takes 1.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(4));
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(7));

        // Wrapped position 4 minus the 2 headers is inner row 2, hence "item 2".
        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(4);
        assertEquals("item 2", ((TextView) third.itemView).getText().toString());
        // Both helpers take away the header count: 4 - 2 = 2.
        assertEquals(2, RecyclerViewUtils.getAdapterPosition(list, third));
        assertEquals(2, RecyclerViewUtils.getLayoutPosition(list, third));

        // A row added to the inner adapter shows, after the headers.
        items.count = 6;
        // Inner position 5 should appear at wrapped position 5 + 2 = 7, pushing the footer to 8.
        items.notifyItemInserted(5);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        // 2 headers, 6 items and 1 footer make 9, so every row is laid out as a child.
        assertEquals(9, list.getChildCount());
        assertEquals("item 5", ((TextView) list.findViewHolderForAdapterPosition(7).itemView).getText().toString());
    }

    @Test
    public void spanSizeNeedsAnAdapter() {
        try {
            // With a null adapter, getSpanSize throws a RuntimeException that carries this
            // message.
            new HeaderSpanSizeLookup(null, 3).getSpanSize(0);
            fail();
        } catch (RuntimeException e) {
            assertEquals("you must setAdapter for RecyclerView first.", e.getMessage());
        }
    }
}
