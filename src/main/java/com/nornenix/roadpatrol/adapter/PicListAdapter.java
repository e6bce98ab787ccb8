/*
 * Lists reported picture records with a thumbnail, place text, coordinates, report time and a
 * selection checkbox, and caps selection at five records. Each PicListHolder keeps its adapter so
 * the checkbox listener can call getSelectedCount over all of getDatas. Tapping the thumbnail
 * opens a full-screen preview of all attachments of that record. bindHolder fills the row from
 * mData and shows only the first attachment.
 */
package com.nornenix.roadpatrol.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseAdapter;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseHolder;
import com.nornenix.roadpatrol.entity.home.PicListInfo;
import com.nornenix.roadpatrol.utils.GlideUtils;
import com.nornenix.roadpatrol.utils.StringUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PicListAdapter extends RecyclerBaseAdapter<PicListInfo.ListDTO, RecyclerBaseHolder> {
    /**
     * Counts over the whole data list, not just visible rows, so records scrolled out of view
     * still count toward the limit; an empty list gives 0.
     */
    public int getSelectedCount() {
        int selectCount = 0;
        for (int i = 0; i < getDatas().size(); i++) {
            if (getDatas().get(i).isSelected()) {
                selectCount++;
            }
        }
        return selectCount;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pic_list;
    }

    @Override
    public RecyclerBaseHolder<PicListInfo.ListDTO> createViewHolder(View view, Context c, int viewType) {
        return new PicListHolder(view, c, this);
    }

    private static class PicListHolder extends RecyclerBaseHolder<PicListInfo.ListDTO> {

        private final PicListAdapter picListAdapter;
        private final ImageView iv_pic;
        private final TextView tv_location_name;
        private final TextView tv_lat_long;
        private final TextView tv_time;
        private final CheckBox cb_selected;

        public PicListHolder(View itemView, Context c, RecyclerView.Adapter adapter) {
            super(itemView, c, adapter);
            picListAdapter = (PicListAdapter) adapter;
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_location_name = itemView.findViewById(R.id.tv_location_name);
            tv_lat_long = itemView.findViewById(R.id.tv_lat_long);
            tv_time = itemView.findViewById(R.id.tv_time);
            cb_selected = itemView.findViewById(R.id.cb_selected);

            // Listeners are set once in the constructor and read mData when they fire, so they act
            // on whatever record the holder shows at that moment.
            iv_pic.setOnClickListener(v -> {
                List<PicListInfo.ListDTO.AttachmentsDTO> attachments = mData.getAttachments();
                // Without attachments no preview opens, which matches bindHolder leaving the image
                // cleared.
                if (attachments != null && !attachments.isEmpty()) {
                    List<String> pathList = new ArrayList<>();
                    for (int i = 0; i < attachments.size(); i++) {
                        pathList.add(attachments.get(i).getUrl());
                    }
                    // The preview always starts on the first URL, the same one bindHolder uses as
                    // the thumbnail; a tap closes it, dragging does not.
                    ImagePreview.getInstance()
                            .setContext(mContext)
                            .setIndex(0)
                            .setImageList(pathList)
                            .setZoomTransitionDuration(300)
                            .setEnableClickClose(true)
                            .setEnableDragClose(false)
                            .setShowDownButton(true)
                            .start();
                }
            });

            cb_selected.setOnCheckedChangeListener((item, isChecked) -> {
                // The flag is set before counting so the check includes this record: with five
                // already selected, a sixth check makes the count 6, which is over 5, so it is
                // reverted.
                mData.setSelected(isChecked);
                if (isChecked) {
                    if (picListAdapter.getSelectedCount() > 5) {
                        ToastUtils.showToast(MyApplication.getContext(), "每次最多选择5条");
                        // Unchecking here fires this listener again with false, which clears the
                        // flag as well; the next line does the same.
                        item.setChecked(false);
                        mData.setSelected(false);
                    }
                }

            });

        }


        @Override
        public void bindHolder(int position) {
            List<PicListInfo.ListDTO.AttachmentsDTO> attachments = mData.getAttachments();
            if (attachments != null && !attachments.isEmpty()) {
                GlideUtils.load(attachments.get(0).getUrl(), iv_pic);
            } else {
                // A reused row drops the picture of the item it showed before.
                Glide.with(iv_pic).clear(iv_pic);
            }
            tv_location_name.setText(mData.getCsDingWeiDianDeZhiCcpa45u0cnj01());
            // The two coordinate values are joined by a full-width comma.
            tv_lat_long.setText(mData.getCsDingWeiDianWeiDuCcpql9j0cv101() + "，" + mData.getCsDingWeiDianJingDuCcpql9a0cv101());
            // The stored value is given to Date as milliseconds since the epoch.
            tv_time.setText(StringUtils.dateToStringEndSecond(new Date(mData.getCsShangBaoShiJianCcr7ftw0ce101())));
            // This runs last so the box matches this record. CompoundButton calls the listener
            // only when the state changes, and then it writes back the value just read.
            cb_selected.setChecked(mData.isSelected());
        }
    }
}
