/*
 * Drives the form on the patrol report detail screen. Each PatrolReportInfo row's report type
 * picks both its item layout and its holder class, while header and footer positions fall back to
 * the base adapter. Holders read and write the bound row directly, so typed text, picker choices
 * and deleted images change the adapter's data in place. The two picture holders share the
 * adapter's itemRecyclerWidth: the first bind that finds it unset measures its grid after layout
 * and stores it, and later grids are sized from that value. positionType must be set before
 * picture holders are created, because they read it then to go read-only for a completed report.
 */
package com.nornenix.roadpatrol.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.activity.PatrolReportDetailActivity;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseAdapter;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseHolder;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.constant.Constants;
import com.nornenix.roadpatrol.entity.home.ClassGroupInfo;
import com.nornenix.roadpatrol.entity.home.PatrolReportInfo;
import com.nornenix.roadpatrol.entity.home.PatrolReportSelectData;
import com.nornenix.roadpatrol.entity.home.UpLoadFileData;
import com.nornenix.roadpatrol.help.RecyclerVIewItemTouchHelp;
import com.nornenix.roadpatrol.utils.FastJsonUtils;
import com.nornenix.roadpatrol.utils.MatisseChooseUtils;
import com.nornenix.roadpatrol.utils.PickerUtils;
import com.nornenix.roadpatrol.utils.StringUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttpFormParam;

public class ReportDetailAdapter extends RecyclerBaseAdapter<PatrolReportInfo, RecyclerBaseHolder> {
    /**
     * Compared with PatrolReportDetailActivity.COMPLETE when a PicHolder is made and when its
     * image grid is first built, so a change afterwards does not reach holders that already exist.
     */
    private int positionType;
    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    /**
     * Grid width in pixels shared by every picture holder; it stays 0 until one of them measures
     * its grid after layout.
     */
    private int itemRecyclerWidth;

    public int getItemRecyclerWidth() {
        return itemRecyclerWidth;
    }

    public void setItemRecyclerWidth(int itemRecyclerWidth) {
        this.itemRecyclerWidth = itemRecyclerWidth;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer positions keep the base type. Other positions are shifted past a
        // header, so with a header adapter position 3 reads data index 2, and that row's report
        // type becomes the view type.
        if (isHeaderView(position) || isFooterView(position)) {
            return super.getItemViewType(position);
        } else {
            return getDatas().get(haveHeaderView() ? position - 1 : position).getReportType();
        }
    }

    @Override
    public RecyclerBaseHolder createViewHolder(View view, Context context, int type) {
        switch (type) {
            case PatrolReportInfo.TYPE_REPORT_SELECT:
                return new SelectedHolder(view, context, this);
            case PatrolReportInfo.TYPE_REPORT_INPUT:
                return new InputHolder(view, context, this);
            case PatrolReportInfo.TYPE_REPORT_LOCATION:
                return new LocationHolder(view, context, this);
            case PatrolReportInfo.TYPE_REPORT_PIC:
                return new PicHolder(view, context, this);
            case PatrolReportInfo.TYPE_REPORT_TITLE:
                return new TitleHolder(view, context, this);
            case PatrolReportInfo.TYPE_REPORT_DETAIL_SHOW_PIC:
                return new ShowPicHolder(view, context, this);
        }
        // Any type not listed above, such as the base adapter's header and footer types, gets a
        // HeadOrFootHolder.
        return new HeadOrFootHolder(view, context, this);
    }

    /**
     * Unit label shown beside numeric input rows; InputHolder reads it on bind.
     */
    private String unitName;

    public void setUnit(String unit) {
        this.unitName = unit;
    }

    @Override
    public int getLayoutId(int itemType) {
        // Maps each report type to its row layout, matching createViewHolder case by case; any
        // other type returns -100.
        switch (itemType) {
            case PatrolReportInfo.TYPE_REPORT_SELECT:
                return R.layout.item_report_selected;
            case PatrolReportInfo.TYPE_REPORT_INPUT:
                return R.layout.item_report_input;
            case PatrolReportInfo.TYPE_REPORT_LOCATION:
                return R.layout.item_report_location;
            case PatrolReportInfo.TYPE_REPORT_PIC:
                return R.layout.item_report_detail_info_pic;
            case PatrolReportInfo.TYPE_REPORT_TITLE:
                return R.layout.item_report_detail_info_title;
            case PatrolReportInfo.TYPE_REPORT_DETAIL_SHOW_PIC:
                return R.layout.item_report_show_pic;
        }
        return -100;
    }

    /**
     * Text entry row. Its watcher is registered once per holder and writes into whichever row is
     * bound when the text changes.
     */
    private static class InputHolder extends ReportBaseHolder {
        private final EditText tv_content;
        private final TextView tv_unit;

        public InputHolder(View v, Context mContext, RecyclerView.Adapter mAdapter) {
            super(v, mContext, mAdapter);
            tv_unit = v.findViewById(R.id.tv_unit);
            tv_content = v.findViewById(R.id.tv_content);
            tv_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Read-only rows keep their stored content, because text changes are only
                    // written back when editing is enabled.
                    if (mData.isEditEnable()) {
                        mData.setContent(s.toString());
                    }
                }
            });
        }

        @Override
        public void bindHolder(int position) {
            super.bindHolder(position);
            // Rows titled "上报数量" or "维修量" take decimal number input and show the unit label; every
            // other title takes plain text and hides the label.
            if (TextUtils.equals(mData.getTitleName(), "上报数量") ||
                    TextUtils.equals(mData.getTitleName(), "维修量")) {
                tv_content.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                // The unit text is set only when the label switches from hidden to visible, so a
                // holder that stays visible keeps the unit it got then.
                if (tv_unit.getVisibility() != View.VISIBLE) {
                    tv_unit.setText(reportAdapter.unitName);
                    tv_unit.setVisibility(View.VISIBLE);
                }
            } else {
                tv_content.setInputType(InputType.TYPE_CLASS_TEXT);
                if (tv_unit.getVisibility() != View.GONE) {
                    tv_unit.setVisibility(View.GONE);
                }
            }
            // Focus follows the row's edit flag, so a read-only row cannot raise the keyboard.
            tv_content.setFocusableInTouchMode(mData.isEditEnable());
            tv_content.setFocusable(mData.isEditEnable());
            // Set after input type and focus. In an editable row this also fires the watcher,
            // which writes the same value back to the row.
            tv_content.setText(mData.getContent());
        }
    }

    /**
     * Shows the row's content as plain text under the shared title.
     */
    private static class LocationHolder extends ReportBaseHolder {
        private final TextView tv_content;

        public LocationHolder(View v, Context mContext, RecyclerView.Adapter mAdapter) {
            super(v, mContext, mAdapter);
            tv_content = v.findViewById(R.id.tv_content);
        }

        @Override
        public void bindHolder(int position) {
            super.bindHolder(position);
            tv_content.setText(mData.getContent());
        }
    }

    /**
     * Editable image row with a title carrying a required star, a three-column grid of the row's
     * images and an upload button.
     */
    private static class PicHolder extends RecyclerBaseHolder<PatrolReportInfo> {
        protected final TextView tv_option_title;
        private final RecyclerView rv_images;
        private final TextView tv_upload_pic;
        private UploadNinePicAdapter uploadNinePicAdapter;
        private ReportDetailAdapter parentAdapter;

        public PicHolder(View v, Context mContext, RecyclerView.Adapter mAdapter) {
            super(v, mContext, mAdapter);
            // The cast reaches positionType, the shared grid width and the data list, so this
            // holder only works inside a ReportDetailAdapter.
            parentAdapter = (ReportDetailAdapter) mAdapter;
            tv_option_title = v.findViewById(R.id.tv_title);
            rv_images = v.findViewById(R.id.rv_images);
            tv_upload_pic = v.findViewById(R.id.tv_upload_pic);
            rv_images.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv_images.addOnItemTouchListener(new RecyclerVIewItemTouchHelp());
            tv_upload_pic.setOnClickListener(v1 -> {
                ((PatrolReportDetailActivity) mContext).setClickPosition(parentAdapter.getDatas().indexOf(mData));
                startPhoto();
            });
            // Completed reports hide the upload button, decided once when the holder is made.
            if (parentAdapter.positionType == PatrolReportDetailActivity.COMPLETE) {
                tv_upload_pic.setVisibility(View.GONE);
            }
        }

        private void startPhoto() {
            // Room left is ReportAdapter.ITEM_MAX_PIC_COUNT minus the images already on the row.
            // At zero or less only a toast appears; otherwise the chooser opens with that room as
            // its limit.
            int maxNum = ReportAdapter.ITEM_MAX_PIC_COUNT - getCurrentPicCount();
            if (maxNum > 0) {
                MatisseChooseUtils.startPic((FragmentActivity) mContext, 2, maxNum);
            } else {
                ToastUtils.showToast(MyApplication.getContext(), "最多只能选择5张图片");
            }
        }

        private int getCurrentPicCount() {
            return mData.getImageList().size();
        }

        @Override
        public void bindHolder(int position) {
            String titleName = mData.getTitleName();
            // Same title rule as ReportBaseHolder: a required row gets a trailing star coloured
            // through StringUtils.addForeColorSpan, so "Photos" becomes "Photos*".
            if (mData.isMust()) {
                titleName += "*";
                StringUtils.addForeColorSpan(tv_option_title, titleName, "*",
                        mContext.getResources().getColor(R.color.color_FF4800));
            } else {
                tv_option_title.setText(titleName);
            }
            // Without a known width, building waits for a post so rv_images has been laid out. Its
            // getWidth() then becomes the stored width for all picture grids.
            if (parentAdapter.getItemRecyclerWidth() <= 0) {
                rv_images.post(new Runnable() {
                    @Override
                    public void run() {
                        parentAdapter.setItemRecyclerWidth(rv_images.getWidth());
                        buildAdapterForData();
                    }
                });
            } else {
                buildAdapterForData();
            }
        }

        private void buildAdapterForData() {
            // The grid adapter is made once per holder with the width known at that moment, so its
            // cell size stays fixed for the holder's life.
            if (uploadNinePicAdapter == null) {
                uploadNinePicAdapter = new UploadNinePicAdapter(parentAdapter.getItemRecyclerWidth(), mContext);
                if (parentAdapter.positionType == PatrolReportDetailActivity.COMPLETE) {
                    uploadNinePicAdapter.setEditEnable(false);
                }
                // A delete in the grid also removes the image at that index from the bound row's
                // image list.
                uploadNinePicAdapter.setOnDeletedListener((oldPosition, index, data) -> mData.getImageList().remove(index));
                uploadNinePicAdapter.setOnItemClickListener(this::onItemClick);
                rv_images.setAdapter(uploadNinePicAdapter);
            }
            // Every bind pushes the row's images into the grid, since a holder is reused for other
            // rows and a row may come back in another holder.
            uploadNinePicAdapter.refreshData(mData.getImageList());
        }

        private List<UpLoadFileData> getCurrentPicPaths() {
            return mData.getImageList();
        }

        /**
         * Previews the row's images by URL, starting at the tapped item's index in the row's list;
         * tapping the second of three images opens the preview at index 1.
         */
        private void onItemClick(RecyclerBaseAdapter mAdapter, View view, UpLoadFileData item) {
            List<UpLoadFileData> currentPicPaths = getCurrentPicPaths();
            List<String> currentImageStr = new ArrayList<>();
            for (int i = 0; i < currentPicPaths.size(); i++) {
                currentImageStr.add(currentPicPaths.get(i).getPictureUrl());
            }
            ImagePreview.getInstance()
                    .setContext(mContext)
                    .setIndex(currentPicPaths.indexOf(item))
                    .setImageList(currentImageStr)
                    .setZoomTransitionDuration(300)
                    .setEnableClickClose(true)
                    .setEnableDragClose(false)
                    .setShowDownButton(true)
                    .start();
        }
    }

    /**
     * Read-only image row that shows the row's picture URLs in a three-column grid and opens a
     * preview on tap.
     */
    private static class ShowPicHolder extends RecyclerBaseHolder<PatrolReportInfo> {
        private final RecyclerView rv_report_show_pics;
        private NinePicAdapter ninePicAdapter;
        private ReportDetailAdapter parentAdapter;
        private List<String> imageStr;

        public ShowPicHolder(View v, Context mContext, RecyclerView.Adapter mAdapter) {
            super(v, mContext, mAdapter);
            parentAdapter = (ReportDetailAdapter) mAdapter;
            rv_report_show_pics = v.findViewById(R.id.rv_report_show_pics);
            rv_report_show_pics.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv_report_show_pics.addOnItemTouchListener(new RecyclerVIewItemTouchHelp());
        }

        @Override
        public void bindHolder(int position) {
            // Uses the same deferred width measurement as PicHolder and shares the parent's stored
            // width.
            if (parentAdapter.getItemRecyclerWidth() <= 0) {
                rv_report_show_pics.post(() -> {
                    parentAdapter.setItemRecyclerWidth(rv_report_show_pics.getWidth());
                    buildAdapterForData();
                });
            } else {
                buildAdapterForData();
            }
        }

        private void buildAdapterForData() {
            if (ninePicAdapter == null) {
                // Made once per holder and sized from the shared width at that moment.
                ninePicAdapter = new NinePicAdapter(parentAdapter.getItemRecyclerWidth(), mContext);
                ninePicAdapter.setOnItemClickListener(this::onItemClick);
                rv_report_show_pics.setAdapter(ninePicAdapter);
            }
            // The URL list is built from the bound row on every bind, since the holder may have
            // shown another row. Until the first build imageStr is null and taps are ignored.
            imageStr = new ArrayList<>();
            for (int i = 0; i < mData.getImageList().size(); i++) {
                imageStr.add(mData.getImageList().get(i).getPictureUrl());
            }
            ninePicAdapter.refreshData(imageStr);
        }

        private void onItemClick(RecyclerBaseAdapter mAdapter, View view, String item) {
            if (imageStr == null) {
                return;
            }
            // The preview starts at the tapped URL's position; for a repeated URL, indexOf gives
            // its first occurrence.
            ImagePreview.getInstance()
                    .setContext(mContext)
                    .setIndex(imageStr.indexOf(item))
                    .setImageList(imageStr)
                    .setZoomTransitionDuration(300)
                    .setEnableClickClose(true)
                    .setEnableDragClose(false)
                    .setShowDownButton(true)
                    .start();
        }
    }

    /**
     * Common base for title-bearing rows. It keeps the parent adapter and renders the title,
     * appending a coloured star when the row is required.
     */
    private static class ReportBaseHolder extends RecyclerBaseHolder<PatrolReportInfo> {
        protected final ReportDetailAdapter reportAdapter;
        protected final TextView tv_option_title;

        public ReportBaseHolder(View v, Context mContext, RecyclerView.Adapter mAdapter) {
            super(v, mContext, mAdapter);
            tv_option_title = v.findViewById(R.id.tv_title);
            reportAdapter = (ReportDetailAdapter) mAdapter;
        }

        @Override
        public void bindHolder(int position) {
            String titleName = mData.getTitleName();
            // A required row titled "Road" shows "Road*" with only the star coloured; otherwise
            // the title is set plainly.
            if (mData.isMust()) {
                titleName += "*";
                StringUtils.addForeColorSpan(tv_option_title, titleName, "*",
                        mContext.getResources().getColor(R.color.color_FF4800));
            } else {
                tv_option_title.setText(titleName);
            }
        }
    }

    /**
     * Choice row: a tap opens a single-column picker, and the chosen option is copied into the
     * row.
     */
    private static class SelectedHolder extends ReportBaseHolder {
        private final TextView tv_content;
        private OptionsPickerView pickerView;

        public SelectedHolder(View v, Context mContext, RecyclerView.Adapter mAdapter) {
            super(v, mContext, mAdapter);
            tv_content = v.findViewById(R.id.tv_content);
            tv_content.setOnClickListener(v1 -> {
                // Taps on read-only rows do nothing.
                if (!mData.isEditEnable()) {
                    return;
                }
                // The picker is built once per holder. Its callback reads mData when a choice is
                // made, so it updates the row bound at that time.
                if (pickerView == null) {
                    pickerView = PickerUtils.getSingleOptions((Activity) mContext, (options1, option2, options3, v2) -> {
                        // With no options loaded there is nothing to apply. Otherwise options1
                        // indexes the row's option list, and that option's name, code, id and
                        // extra id become the row's content.
                        if (mData.getSelectData() == null) {
                            return;
                        }
                        PatrolReportSelectData selectData = mData.getSelectData().get(options1);
                        mData.setContent(selectData.getName());
                        mData.setContentCode(selectData.getCode());
                        mData.setContentId(selectData.getId());
                        mData.setContentExtraId(selectData.getExtraId());
                        tv_content.setText(mData.getContent());
                    });
                }
                // Only a row titled "分派班组" loads options here. It shows a loading view, posts the
                // activity's record id to Road/getBanZuZhangList, and opens the picker once the
                // reply arrives.
                if (TextUtils.equals("分派班组", mData.getTitleName())) {
                    PatrolReportInfo reportInfo = reportAdapter.getDatas().get(3);
                    ((BaseActivity) mContext).showLoadingView(R.string.loading, 1);
                    RxHttpFormParam param = MyRxHttp.postForm(Constants.PHP_HOST, "Road/getBanZuZhangList");
                    PatrolReportDetailActivity activity = (PatrolReportDetailActivity) mContext;
                    param.add("id", activity.dataInfo.getId());
                    MyRxHttp.sendForAsResponse((PatrolReportDetailActivity) mContext, param,
                            String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
                                @Override
                                public void success(String data) {
                                    ((BaseActivity) mContext).dismissLoadingView();
                                    // The reply is parsed as a ClassGroupInfo. Only code 200 fills
                                    // the options; any other code just closes the loading view.
                                    ClassGroupInfo resInfo = FastJsonUtils.parseObject(data, ClassGroupInfo.class);
                                    if (resInfo.getCode() == 200) {
                                        List<ClassGroupInfo.ObjBean.ListBean> list = resInfo.getObj().getList();
                                        List<PatrolReportSelectData> selectData = new ArrayList<>();
                                        // Each list entry becomes an option holding only a name
                                        // and id; code and extra id are not set here, so choosing
                                        // one copies unset values into the row.
                                        for (int i = 0; i < list.size(); i++) {
                                            ClassGroupInfo.ObjBean.ListBean bean = list.get(i);
                                            PatrolReportSelectData option = new PatrolReportSelectData();
                                            option.setName(bean.getName());
                                            option.setId(bean.getId());
                                            selectData.add(option);
                                        }
                                        // Options are stored on the row before the picker gets
                                        // them, so the choice callback indexes this same list.
                                        mData.setSelectData(selectData);
                                        pickerView.setPicker(mData.getSelectData());
                                        pickerView.show();
                                    }
                                }

                                // A failed request only closes the loading view, and no picker is
                                // shown.
                                @Override
                                public void error(Throwable throwable) {
                                    ((BaseActivity) mContext).dismissLoadingView();
                                }
                            });
                }
            });
        }

        @Override
        public void bindHolder(int position) {
            super.bindHolder(position);
            // Shows the row's current content, which the picker callback also writes.
            tv_content.setText(mData.getContent());
        }
    }

    /**
     * 标题
     */
    private static class TitleHolder extends RecyclerBaseHolder<PatrolReportInfo> {
        private final TextView tv_code_title;

        public TitleHolder(View v, Context mContext, RecyclerView.Adapter mAdapter) {
            super(v, mContext, mAdapter);
            //任务编码
            tv_code_title = v.findViewById(R.id.tv_code_title);
        }

        @Override
        public void bindHolder(int position) {
            // Shows only the row's title name, without the required star used by other rows.
            tv_code_title.setText(mData.getTitleName());
        }
    }
}
