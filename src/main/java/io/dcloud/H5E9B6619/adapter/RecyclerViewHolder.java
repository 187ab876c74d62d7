/*
 * Holds one RecyclerView row and caches its child views by id, so repeated lookups during binding
 * skip findViewById.
 */
package io.dcloud.H5E9B6619.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = new SparseArray<>();

    RecyclerViewHolder(View itemView) {
        super(itemView);

    }

    View getView(int viewId) {
        View view;
        view = mViews.get(viewId);
        // A null result is stored too, but because get returns null for it, the lookup runs again
        // next time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
