/*
 * Converts a view holder's positions into positions among the data items. When the attached
 * adapter is a HeaderAndFooterRecyclerViewAdapter, it subtracts that adapter's header count. For
 * any other adapter, or none, it returns the holder's positions unchanged.
 */
package com.sylavio.rvplugins;

import android.support.v7.widget.RecyclerView;

import anywheresoftware.b4a.BA;

@BA.Hide
public class RecyclerViewUtils {

    /**
     * Example: with two headers, a holder at layout position 5 maps to item 3, and a header at
     * layout position 0 maps to -2.
     */
    public static int getLayoutPosition(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position;

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A null adapter already fails instanceof, and with zero headers the subtraction would
        // change nothing, so both branches give the same value.
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            int headerCount = ((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderViewsCount();
            if (headerCount > 0) {
                position = viewHolder.getLayoutPosition() - headerCount;
            } else {
                position = viewHolder.getLayoutPosition();
            }
        } else {
            position = viewHolder.getLayoutPosition();
        }

        return position;
    }

    /**
     * Applies the same mapping to the adapter position. A holder with no adapter position reports
     * RecyclerView.NO_POSITION (-1), and subtracting headers makes it more negative.
     */
    public static int getAdapterPosition(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int adapterPosition;

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            int headerCount = ((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderViewsCount();
            if (headerCount > 0) {
                adapterPosition = viewHolder.getAdapterPosition() - headerCount;
            } else {
                adapterPosition = viewHolder.getAdapterPosition();
            }
        } else {
            adapterPosition = viewHolder.getAdapterPosition();
        }

        return adapterPosition;
    }

}
