/*
 * Callback for a long click on an item; it receives the view and that item's data.
 */
package com.nornenix.roadpatrol.base.adapter;

import android.view.View;

public interface OnRecyclerItemLongListener<T> {

    void onItemLongClick(View v, T t);
}
