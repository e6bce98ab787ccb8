package com.nornenix.roadpatrol.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: holds the data list and at most one header view (adapter
 * position 0, so data index = position - 1 when present), inflates getLayoutId(viewType) into the
 * RecyclerView and hands each row its item through RecyclerBaseHolder.setData/bindHolder.
 */
public abstract class RecyclerBaseAdapter<T, H extends RecyclerBaseHolder> extends RecyclerView.Adapter<H> implements IAdapter<H> {

    /**
     * View type of the header row; differs from 0 (plain rows) and the subclasses' types 1-7.
     */
    private static final int TYPE_HEADER = -1;

    private final List<T> mDatas = new ArrayList<>();

    private View mHeaderView;

    private OnRecyclerItemListener<T> mOnItemClickListener;

    protected OnDeletedListener<T> mOnDeletedListener;

    @NonNull
    @Override
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header is the stored view; rows are inflated into the RecyclerView, whose context
        // is the hosting Activity.
        View view = viewType == TYPE_HEADER ? mHeaderView
                : LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        H holder = createViewHolder(view, parent.getContext(), viewType);
        if (viewType != TYPE_HEADER) {
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(this, v, (T) holder.getData());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        holder.setData(mDatas.get(haveHeaderView() ? position - 1 : position));
        holder.bindHolder(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + (haveHeaderView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderView(position) ? TYPE_HEADER : super.getItemViewType(position);
    }

    public boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * No footer can be added, so this is always false.
     */
    public boolean isFooterView(int position) {
        return false;
    }

    public boolean haveHeaderView() {
        return mHeaderView != null;
    }

    /**
     * Sets the single header; a second call replaces it.
     */
    public void addHeaderView(View header) {
        // A header inflated without a parent has no layout params: it spans the list's width.
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeaderView = header;
        notifyDataSetChanged();
    }

    /**
     * The adapter's own live list.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Data items only, without the header.
     */
    public int getSize() {
        return mDatas.size();
    }

    /**
     * Copies the items into the adapter's own list (null clears it), so later removals here do
     * not touch the caller's list.
     */
    public void refreshData(List<T> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemListener<T> l) {
        mOnItemClickListener = l;
    }

    public void setOnDeletedListener(OnDeletedListener<T> l) {
        mOnDeletedListener = l;
    }

    /**
     * Called after an item was removed; index is its data index before removal.
     */
    public interface OnDeletedListener<T> {
        void onDeleted(int position, int index, T item);
    }

    /**
     * Holder of the header row; binds nothing.
     */
    public static class HeadOrFootHolder extends RecyclerBaseHolder {

        public HeadOrFootHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindHolder(int position) {
        }
    }
}
