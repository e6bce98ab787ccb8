/*
 * Lays out image URLs as square grid tiles and can stamp the last tile with the stored user name.
 * The constructor or setCalculateItemWidth sets the tile side, and createViewHolder applies it to
 * each newly made item view. NinePicHolder reads isShowStamp from its adapter at bind time.
 * showStamp therefore rebinds only the last item, because that is the one tile the stamp can
 * appear on.
 */
package com.nornenix.roadpatrol.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseAdapter;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseHolder;
import com.nornenix.roadpatrol.utils.GlideUtils;

public class NinePicAdapter extends RecyclerBaseAdapter<String, RecyclerBaseHolder> {

    /**
     * This is the pixel side of each square tile; a value of zero or less makes createViewHolder
     * keep the layout's own size.
     */
    private int calculateItemWidth; //item的宽度

    private boolean isShowStamp;

    public boolean isShowStamp() {
        return isShowStamp;
    }

    public void showStamp(boolean show) {
        isShowStamp = show;
        // Only the last tile shows the stamp, so rebinding it is enough to show or hide the stamp.
        notifyItemChanged(getSize() - 1);
    }

    public NinePicAdapter(int itemWidth, Context c) {
        // Splits the full width into three columns and takes off a 5dp gap: 1080 px at density 3
        // gives 1080 / 3 - 15 = 345.
        calculateItemWidth = itemWidth / 3 - dip2px(c, 5);
    }

    public void setCalculateItemWidth(int itemWidth, Context c) {
        // Unlike the constructor this does not divide by three, so the caller passes one column's
        // width. Only holders created after the call pick up the new size.
        calculateItemWidth = itemWidth - dip2px(c, 5);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_upload_nine_pic;
    }


    @Override
    public RecyclerBaseHolder createViewHolder(View view, Context c, int viewType) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Skips the resize when the width already matches, so a view already at that size is not
        // laid out again.
        if (calculateItemWidth > 0 && calculateItemWidth != params.width) {
            params.height = calculateItemWidth;
            params.width = calculateItemWidth;
            // The top margin is set only together with a resize, so it keeps its layout value when
            // the size is left alone.
            params.topMargin = dip2px(c, 5);
            view.requestLayout();
        }

        return new NinePicHolder(view, c, this);
    }

    public static class NinePicHolder extends RecyclerBaseHolder<String> {

        private final TextView tv_stamp;
        private final ImageView iv_picture;
        private final NinePicAdapter ninePicAdapter;

        public NinePicHolder(View itemView, Context c, RecyclerView.Adapter adapter) {
            super(itemView, c, adapter);
            ninePicAdapter = (NinePicAdapter) adapter;
            iv_picture = itemView.findViewById(R.id.iv_picture);
            tv_stamp = itemView.findViewById(R.id.tv_stamp);
        }

        @Override
        public void bindHolder(int position) {

            // The stamp needs both the adapter flag and the last position; every other tile hides
            // it, so a reused view never keeps a stale stamp.
            if (ninePicAdapter.isShowStamp && position == mAdapter.getSize() - 1) {
                tv_stamp.setText(MyApplication.UserPF.readUserName());
                tv_stamp.setVisibility(View.VISIBLE);
            } else {
                tv_stamp.setVisibility(View.GONE);

            }

            GlideUtils.load(mData, iv_picture);
        }


    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before the cast truncates: 5 dp at density 2.75 is
     * 13.75 + 0.5 = 14.25, giving 14.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
