/*
 * Merges header views, an inner adapter's items and footer views into one list for a RecyclerView.
 * Positions and view types are mapped both ways: getItemViewType gives headers and footers types
 * counted up from Integer.MIN_VALUE, and onCreateViewHolder turns those types back into list
 * indexes, handing every other type to the inner adapter. The observer registered in the
 * constructor forwards the inner adapter's change notices. Adding a header or footer refreshes the
 * whole list.
 */
package com.sylavio.rvplugins;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/**
 * Wraps an inner adapter and shows header views before its items and footer views after them.
 * Item positions of the inner adapter are shifted by the header count.
 */
@BA.Hide
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View types of the headers and footers; the inner adapter's types must stay above them.
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;
    /**
     * Footer types start 1000 above the header types, so header types and footer types are told
     * apart by range in onCreateViewHolder.
     */
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 1000;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    /**
     * List order is display order: the header at index i sits at adapter position i.
     */
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final ArrayList<View> mFooterViews = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> innerAdapter) {
        // The unchecked cast lets this adapter pass its own ViewHolders to the inner adapter,
        // which only ever gets holders that it created itself.
        mInnerAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) innerAdapter;
        // The inner adapter's change notices reach the list, positions shifted by the headers.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full change, so the list rebinds every row instead of
                // animating the move.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        // Every header after it moves down a position and the inner items shift, so all positions
        // are refreshed.
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public boolean isHeader(int position) {
        return position < mHeaderViews.size();
    }

    public boolean isFooter(int position) {
        // With 2 headers and 3 inner items, positions 5 and above are footers.
        return position >= mHeaderViews.size() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 3 inner items and 1 footer give 6 rows.
        return mHeaderViews.size() + mInnerAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // Position 0 gets type MIN_VALUE, which onCreateViewHolder maps back to
            // mHeaderViews.get(0).
            return TYPE_HEADER_VIEW + position;
        }
        if (isFooter(position)) {
            // With 2 headers and 3 items, position 5 gives TYPE_FOOTER_VIEW + 0, the first footer.
            return TYPE_FOOTER_VIEW + position - mHeaderViews.size() - mInnerAdapter.getItemCount();
        }
        // Position 3 with 2 headers asks the inner adapter about its item 1.
        return mInnerAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type below the header count's upper bound is a header, and its offset from MIN_VALUE
        // is the header index.
        if (viewType < TYPE_HEADER_VIEW + mHeaderViews.size()) {
            return new RecyclerView.ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_VIEW)) {
            };
        }
        // Both bounds are needed here, because inner types above the footer range must fall
        // through to the inner adapter.
        if (viewType < TYPE_FOOTER_VIEW + mFooterViews.size() && viewType >= TYPE_FOOTER_VIEW) {
            return new RecyclerView.ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_VIEW)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position) && !isFooter(position)) {
            // Header and footer holders wrap a fixed view with nothing to bind; inner rows are
            // bound at their shifted position.
            mInnerAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
        }
    }
}
