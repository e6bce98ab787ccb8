/*
 * Base row holder that keeps one item's data, caches child views by id, and finds neighbouring
 * items by looking its own data up in the adapter's list. setData must run before the position
 * helpers, and subclasses draw the row in bindHolder.
 */
package com.nornenix.roadpatrol.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseHolder<D> extends RecyclerView.ViewHolder {

    protected Context mContext; // 上下文

    protected D mData; // 数据

    protected RecyclerBaseAdapter mAdapter;

    protected SparseArray<View> views = new SparseArray<>();

    public RecyclerBaseHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
        super(itemView);
        // This cast throws ClassCastException for any adapter that is not a RecyclerBaseAdapter.
        mAdapter = (RecyclerBaseAdapter) adapter;
        mContext = context;
        // This runs inside the constructor, before a subclass's own field initializers, so an
        // override must not rely on them.
        initPresenter();
    }

    protected void initPresenter() {
    }

    protected <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    protected int getDataPosition() {
        // indexOf matches by equals and takes the first match, giving -1 when the data is not in
        // the list.
        return mAdapter.getDatas().indexOf(getData());
    }

    protected int getNextPosition() {
        int position = getDataPosition() + 1;
        // This clamps to the last index: with 5 items, position 4 gives 5, then 4. On an empty
        // list it gives -1, so getNextData throws.
        if (position >= mAdapter.getSize()) {
            position = mAdapter.getSize() - 1;
        }
        return position;
    }

    protected int getLastPosition() {
        return Math.max(getDataPosition() - 1, 0);
    }

    protected D getNextData() {
        return (D) mAdapter.getDatas().get(
                getNextPosition()
        );
    }

    protected D getLastData() {
        return (D) mAdapter.getDatas().get(getLastPosition());
    }

    public void setData(D data) {
        this.mData = data;
        this.itemView.setTag(data);
    }

    public D getData() {
        return mData;
    }

    public abstract void bindHolder(int position);
}
