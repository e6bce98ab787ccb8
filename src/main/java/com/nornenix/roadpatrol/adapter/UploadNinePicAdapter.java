/*
 * Grid adapter for a report's pictures, loading each image from a URL or a local file path with an
 * optional delete button. Cell size is fixed at construction from the grid width, and each holder
 * records the size it was made with so it can restore a cell it collapsed. Binding hides cells at
 * or past MAX_PHOTO_NUM, and in read-only mode also the cell at position getSize(). A delete
 * removes the item from the adapter's data, reports it to mOnDeletedListener and rebinds the whole
 * grid.
 */
package com.nornenix.roadpatrol.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseAdapter;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseHolder;
import com.nornenix.roadpatrol.entity.home.UpLoadFileData;
import com.nornenix.roadpatrol.utils.DisplayUtil;
import com.nornenix.roadpatrol.utils.GlideUtils;
import com.nornenix.roadpatrol.utils.StringUtils;

import java.io.File;
import java.util.List;

public class UploadNinePicAdapter extends RecyclerBaseAdapter<UpLoadFileData, RecyclerBaseHolder> {
    /**
     * Positions at or above this count are hidden in bindHolder.
     */
    public static int MAX_PHOTO_NUM = 5;
    /**
     * Square cell side in pixels: a third of the grid width less 5 dp. A 900 px grid where 5 dp is
     * 15 px gives 285. A zero or too small width gives a value that is not positive, and cells
     * then keep their layout size.
     */
    private int calculateItemWidth;

    /**
     * Read when each holder is made and again on every bind, so delete buttons follow it.
     */
    private boolean isEditEnable = true;

    public void setEditEnable(boolean isEditEnable) {
        this.isEditEnable = isEditEnable;
    }

    public UploadNinePicAdapter(int width, Context mContext) {
        calculateItemWidth = (width / 3) - DisplayUtil.dip2px(5);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public RecyclerBaseHolder createViewHolder(View v, Context mContext, int viewType) {
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
        // Cells are resized only for a positive width that differs from the inflated width, and
        // only then get a 10 dp top margin.
        if (calculateItemWidth > 0 && calculateItemWidth != layoutParams.width) {
            layoutParams.height = calculateItemWidth;
            layoutParams.width = calculateItemWidth;
            layoutParams.topMargin = DisplayUtil.dip2px(10);
            v.requestLayout();
        }
        return new UploadNinePicHolder(v, mContext, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_upload_nine_pic;
    }

    public static class UploadNinePicHolder extends RecyclerBaseHolder<UpLoadFileData> implements View.OnClickListener {
        private final ImageView iv_picture;
        private final ImageView iv_del;
        private final UploadNinePicAdapter recyclerBaseAdapter;
        // The cell's size as made: the computed square, or the layout's own size when the grid
        // width was not known.
        private final int cellWidth;
        private final int cellHeight;

        public UploadNinePicHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);
            recyclerBaseAdapter = (UploadNinePicAdapter) mAdapter;
            cellWidth = itemView.getLayoutParams().width;
            cellHeight = itemView.getLayoutParams().height;
            iv_picture = itemView.findViewById(R.id.iv_picture);
            iv_del = itemView.findViewById(R.id.iv_del);
            iv_del.setVisibility(recyclerBaseAdapter.isEditEnable ? View.VISIBLE : View.GONE);
            iv_del.setOnClickListener(this);
        }

        @Override
        public void bindHolder(int position) {
            final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            //超出上限的项，以及只读时位于末尾的项，都隐藏
            if (position < UploadNinePicAdapter.MAX_PHOTO_NUM
                    && ! (recyclerBaseAdapter.isEditEnable == false && position == recyclerBaseAdapter.getSize())) {
                if (itemView.getVisibility() != View.VISIBLE) {
                    itemView.setVisibility(View.VISIBLE);
                    // A cell collapsed to 0 earlier gets its size as made back here.
                    layoutParams.height = cellHeight;
                    layoutParams.width = cellWidth;
                    itemView.requestLayout();
                }
                if (iv_picture.getVisibility() != View.VISIBLE) {
                    iv_picture.setVisibility(View.VISIBLE);
                }
                // The delete button follows isEditEnable on every bind, not only when the holder
                // is made.
                if (recyclerBaseAdapter.isEditEnable == false) {
                    if (iv_del.getVisibility() != View.GONE) {
                        iv_del.setVisibility(View.GONE);
                    }
                } else {
                    if (iv_del.getVisibility() != View.VISIBLE) {
                        iv_del.setVisibility(View.VISIBLE);
                    }
                }
                // Values that StringUtils.isUrlPic accepts load as remote URLs; anything else is
                // treated as a local file path.
                if (StringUtils.isUrlPic(mData.getPictureUrl())) {
                    GlideUtils.load(mData.getPictureUrl(), iv_picture);
                } else {
                    GlideUtils.load(new File(mData.getPictureUrl()), iv_picture);
                }
            } else {
                // Hidden cells also shrink to 0 by 0, so the grid leaves no gap for them.
                if (itemView.getVisibility() != View.GONE) {
                    itemView.setVisibility(View.GONE);
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                    itemView.requestLayout();
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Finds the bound item by equality in the adapter's own list, and does nothing if it
            // is missing. The listener gets 0, the removed index and the item.
            // notifyDataSetChanged then rebinds every cell, so visibility follows the new count.
            List<UpLoadFileData> datas = recyclerBaseAdapter.getDatas();
            int index = datas.indexOf(mData);
            if (index >= 0) {
                final UpLoadFileData data = datas.remove(index);
                if (recyclerBaseAdapter.mOnDeletedListener != null) {
                    recyclerBaseAdapter.mOnDeletedListener.onDeleted(0, index, data);
                }
                recyclerBaseAdapter.notifyDataSetChanged();
            }
        }
    }
}
