/*
 * Lets an adapter map each view type to a layout id and to a holder built over an inflated view.
 */
package com.nornenix.roadpatrol.base.adapter;

import android.content.Context;
import android.view.View;

public interface IAdapter<H> {
    /**
     * 创建ViewHolder
     */
    H createViewHolder(View view, Context context, int viewType);

    /**
     * 布局ID
     */
    int getLayoutId(int viewType);
}
