/*
 * Shows a list of HistoryPhoneUtil.AccountInfo entries in a RecyclerView, one row per account,
 * holding only its phone number. The base adapter asks getLayoutId for the row layout and
 * createViewHolder for a HistoryPhoneHolder. That holder looks up its TextView once when built and
 * fills it on each bindHolder call.
 */
package com.nornenix.roadpatrol.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseAdapter;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseHolder;
import com.nornenix.roadpatrol.utils.HistoryPhoneUtil;

public class HistoryPhoneAdapter extends RecyclerBaseAdapter<HistoryPhoneUtil.AccountInfo, RecyclerBaseHolder> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_history_phone;
    }

    @Override
    public RecyclerBaseHolder createViewHolder(View view, Context c, int viewType) {
        return new HistoryPhoneHolder(view, c, this);
    }

    /**
     * Finding the TextView in the constructor means each rebind only sets text and does not search
     * the view tree again.
     */
    private static class HistoryPhoneHolder extends RecyclerBaseHolder<HistoryPhoneUtil.AccountInfo> {

        private final TextView tv_phone;

        public HistoryPhoneHolder(View itemView, Context c, RecyclerView.Adapter adapter) {
            super(itemView, c, adapter);
            tv_phone = itemView.findViewById(R.id.tv_phone);
        }

        @Override
        public void bindHolder(int position) {

            // The position argument is not used; the text comes from the holder's mData.
            tv_phone.setText(mData.getPhone());
        }
    }
}
