/*
 * Callback for an item click; it receives the adapter, the clicked view and that item's data.
 */
package com.nornenix.roadpatrol.base.adapter;

import android.view.View;

public interface OnRecyclerItemListener<T> {

    void onItemClick(
            RecyclerBaseAdapter adapter, View view, T t
    );
}
