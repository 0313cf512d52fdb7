/*
 * Makes header and footer rows of a grid use the configured span size and every other row one
 * span, by asking the wrapped header/footer adapter whether each position is a header or footer.
 */
package com.sylavio.rvplugins;

import android.support.v7.widget.GridLayoutManager;

import anywheresoftware.b4a.BA;

@BA.Hide
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private HeaderAndFooterRecyclerViewAdapter mAdapter;
    /**
     * With a span size equal to the grid's span count, for example 3 of 3, each header and footer
     * fills a whole row.
     */
    private int mSpanSize = 1;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.mAdapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        if (mAdapter != null) {
            boolean isHeaderOrFooter = mAdapter.isHeader(position) || mAdapter.isFooter(position);

            return isHeaderOrFooter ? mSpanSize : 1;
        } else {
            // Thrown on every lookup when the lookup was built with a null adapter.
            throw new RuntimeException("you must setAdapter for RecyclerView first.");
        }


    }
}
