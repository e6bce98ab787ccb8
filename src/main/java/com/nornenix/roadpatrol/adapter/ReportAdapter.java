/*
 * Renders a patrol report form as a list of PatrolReportInfo rows, choosing a holder and layout
 * for each row from the row's report type. Holders write what the user picks, types or uploads
 * back into the row objects, so the data list itself is the form's state. Select rows load their
 * options over the network, often keyed by the value of another row found by title or by fixed
 * index, so rows depend on each other and on the list order. The road name row runs a delayed
 * search as the user types, and a pick fills the classification rows around it. Picture rows hand
 * image choosing to the host activity and show images in a grid whose width is measured once and
 * cached on the adapter.
 */
package com.nornenix.roadpatrol.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.activity.AddPatrolReportActivity;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseAdapter;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseHolder;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.entity.home.GetTopData;
import com.nornenix.roadpatrol.entity.home.PatrolReportInfo;
import com.nornenix.roadpatrol.entity.home.PatrolReportSelectData;
import com.nornenix.roadpatrol.entity.home.RoadNameSearch;
import com.nornenix.roadpatrol.entity.home.UpLoadFileData;
import com.nornenix.roadpatrol.help.NetHelp;
import com.nornenix.roadpatrol.help.RecyclerVIewItemTouchHelp;
import com.nornenix.roadpatrol.utils.FastJsonUtils;
import com.nornenix.roadpatrol.utils.MatisseChooseUtils;
import com.nornenix.roadpatrol.utils.PickerUtils;
import com.nornenix.roadpatrol.utils.StringUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttpFormParam;

public class ReportAdapter extends RecyclerBaseAdapter<PatrolReportInfo, RecyclerBaseHolder> {
    //单个报告项 最大支持5张图片展示
    public static final int ITEM_MAX_PIC_COUNT = 5;

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    //点击的index
    private int clickPosition;

    public int getItemRecyclerWidth() {
        return itemRecyclerWidth;
    }

    public void setItemRecyclerWidth(int itemRecyclerWidth) {
        this.itemRecyclerWidth = itemRecyclerWidth;
    }

    //item宽度
    private int itemRecyclerWidth;

    /**
     * Linear scan that returns the first row whose title equals titleName, or null when none
     * matches. The select callers use the result without a null check, so the form's rows must
     * include the titles they ask for.
     */
    public PatrolReportInfo getDataByTitleName(String titleName) {
        List<PatrolReportInfo> datas = getDatas();
        for (int i = 0; i < datas.size(); i++) {
            PatrolReportInfo patrolReportInfo = datas.get(i);
            if (TextUtils.equals(titleName, patrolReportInfo.getTitleName())) {
                return patrolReportInfo;
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer positions keep the base type; every other position is a data row whose
        // report type picks the holder.
        if (isHeaderView(position) || isFooterView(position)) {
            return super.getItemViewType(position);
        }
        // Shifts the adapter position into the data list, e.g. with a header, adapter position 3
        // reads data index 2; only one header is allowed for.
        if (haveHeaderView()) {
            position -= 1;
        }
        PatrolReportInfo reportInfo = getDatas().get(position);
        return reportInfo.getReportType();
    }

    //viewType: 1 选择, 2 输入, 3 位置, 4 图片, 7 路桥名称搜索
    @Override
    public RecyclerBaseHolder createViewHolder(View itemView, Context mContext, int viewType) {
        // Any type not matched here, such as a header or footer, gets a HeadOrFootHolder.
        switch (viewType) {
            case PatrolReportInfo.TYPE_REPORT_INPUT:
                return new InputHolder(itemView, mContext, this);
            case PatrolReportInfo.TYPE_REPORT_LOCATION:
                return new LocationHolder(itemView, mContext, this);
            case PatrolReportInfo.TYPE_REPORT_SELECT:
                return new SelectedHolder(itemView, mContext, this);
            case PatrolReportInfo.TYPE_REPORT_PIC:
                return new PicHolder(itemView, mContext, this);
            case PatrolReportInfo.TYPE_REPORT_SEARCH:
                return new SearchRoadNameHolder(itemView, mContext, this);
        }
        return new HeadOrFootHolder(itemView, mContext, this);
    }

    @Override
    public int getLayoutId(int mViewType) {
        // Must cover the same types as createViewHolder, since each holder looks up view ids that
        // only its own layout has; other types get -100 instead of a layout resource.
        switch (mViewType) {
            case PatrolReportInfo.TYPE_REPORT_INPUT:
                return R.layout.item_report_input;
            case PatrolReportInfo.TYPE_REPORT_LOCATION:
                return R.layout.item_report_location;
            case PatrolReportInfo.TYPE_REPORT_SELECT:
                return R.layout.item_report_selected;
            case PatrolReportInfo.TYPE_REPORT_PIC:
                return R.layout.item_report_pic;
            case PatrolReportInfo.TYPE_REPORT_SEARCH:
                return R.layout.item_road_bridge_name;
        }
        return -100;
    }

    /**
     * Shared base for the titled rows: it binds the title and keeps the adapter cast to
     * ReportAdapter so subclasses can read and refresh sibling rows, which means this holder only
     * works inside a ReportAdapter.
     */
    private static class ReportBaseHolder extends RecyclerBaseHolder<PatrolReportInfo> {

        protected final ReportAdapter reportAdapter;
        protected final TextView tv_option_title;

        public ReportBaseHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);
            tv_option_title = itemView.findViewById(R.id.tv_title);
            reportAdapter = (ReportAdapter) mAdapter;
        }

        @Override
        public void bindHolder(int position) {
            String titleName = mData.getTitleName();
            // Mandatory rows get an asterisk in the accent color, e.g. title "来源" is shown as
            // "来源*" with only the "*" colored.
            if (mData.isMust()) {
                String realTxt = titleName + "*";
                StringUtils.addForeColorSpan(tv_option_title, realTxt, "*", mContext.getResources().getColor(R.color.color_FF4800));
            } else {
                tv_option_title.setText(titleName);
            }
        }
    }

    /**
     * Select row: a click loads the options for this row over the network and then shows a single
     * column picker over them. The picker is built on the first click and reused, and the options
     * are fetched again on every click, so they follow the current value of the row they depend
     * on.
     */
    private static class SelectedHolder extends ReportBaseHolder {

        private final TextView tv_content;
        private OptionsPickerView pickerView;

        public SelectedHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_content.setOnClickListener(view -> {
                // Read-only rows ignore clicks, so no request is made and no picker is shown.
                if (!mData.isEditEnable()) {
                    return;
                }
                if (pickerView == null) {
                    // The callback reads mData when the user confirms, so the choice goes into
                    // whichever row this holder is bound to at that moment; options1 indexes that
                    // row's latest option list.
                    pickerView = PickerUtils.getSingleOptions((Activity) mContext, (options1, option2, options3, v) -> {
                        if (mData.getSelectData() == null) {
                            return;
                        }
                        PatrolReportSelectData selectData = mData.getSelectData().get(options1);
                        mData.setContent(selectData.getName());
                        mData.setContentCode(selectData.getCode());
                        mData.setContentId(selectData.getId());
                        mData.setContentExtraId(selectData.getExtraId());

                        tv_content.setText(mData.getContent());

                        // Choosing a disease name copies its unit and extra id into the quantity
                        // row, then refreshes that row so InputHolder shows the unit; the +1 turns
                        // the data index into an adapter position when there is a header.
                        if (TextUtils.equals(mData.getTitleName(), "病害名称")) {
                            PatrolReportInfo data = reportAdapter.getDataByTitleName("上报数量");
                            data.setUnit(selectData.getUnit());
                            data.setContentExtraId(selectData.getExtraId());

                            int indexOf = reportAdapter.getDatas().indexOf(data);
                            reportAdapter.notifyItemChanged(indexOf + (reportAdapter.haveHeaderView() ? 1 : 0));
                        }
                    });
                }
                // The road and bridge type options depend on the content id of the row at fixed
                // data index 3, so that row must stay in that place in the list.
                if (TextUtils.equals("路桥类型", mData.getTitleName())) {
                    PatrolReportInfo name = reportAdapter.getDatas().get(3);
                    ((BaseActivity) mContext).showLoadingView(R.string.loading, 1);
                    NetHelp.getInstance().getSelectedDataByStr(mData.getTitleName(), name.getContentId(), list -> {
                        ((BaseActivity) mContext).dismissLoadingView();
                        if (list == null) {
                            return;
                        }
                        // The fetched list replaces the row's options before the picker is filled,
                        // so the index given to the confirm callback matches what was shown.
                        mData.setSelectData(list);
                        pickerView.setPicker(mData.getSelectData());
                        pickerView.show();
                    });
                    return;
                }
                // Disease names are looked up by the disease type's display text, not its id; with
                // no disease type chosen yet, a toast asks for it and nothing is requested.
                if (TextUtils.equals("病害名称", mData.getTitleName())) {
                    PatrolReportInfo data = reportAdapter.getDataByTitleName("病害类型");
                    if (TextUtils.isEmpty(data.getContent())) {
                        ToastUtils.showToast(MyApplication.getContext(), "请选择病害类型");
                        return;
                    }
                    ((BaseActivity) mContext).showLoadingView(R.string.loading, 1);
                    NetHelp.getInstance().getSelectedDataByStr(mData.getTitleName(), data.getContent(), list -> {
                        ((BaseActivity) mContext).dismissLoadingView();
                        if (list == null) {
                            return;
                        }
                        mData.setSelectData(list);
                        pickerView.setPicker(mData.getSelectData());
                        pickerView.show();
                    });

                    return;
                }
                // Disease types depend on the road and bridge type chosen earlier, passed by its
                // display text, with the same toast when it is empty.
                if (TextUtils.equals("病害类型", mData.getTitleName())) {
                    PatrolReportInfo data = reportAdapter.getDataByTitleName("路桥类型");
                    if (TextUtils.isEmpty(data.getContent())) {
                        ToastUtils.showToast(MyApplication.getContext(), "请选择路桥类型");
                        return;
                    }
                    ((BaseActivity) mContext).showLoadingView(R.string.loading, 1);
                    NetHelp.getInstance().getSelectedDataByStr(mData.getTitleName(), data.getContent(), list -> {
                        ((BaseActivity) mContext).dismissLoadingView();
                        if (list == null) {
                            return;
                        }
                        mData.setSelectData(list);
                        pickerView.setPicker(mData.getSelectData());
                        pickerView.show();
                    });
                    return;
                }
                // Urgency and source have no parent row, so null is sent as the key.
                if (TextUtils.equals("紧急程度", mData.getTitleName())) {
                    ((BaseActivity) mContext).showLoadingView(R.string.loading, 1);
                    NetHelp.getInstance().getSelectedDataByStr(mData.getTitleName(), null, list -> {
                        ((BaseActivity) mContext).dismissLoadingView();
                        if (list == null) {
                            return;
                        }
                        mData.setSelectData(list);
                        pickerView.setPicker(mData.getSelectData());
                        pickerView.show();
                    });
                    return;
                }
                if (TextUtils.equals("来源", mData.getTitleName())) {
                    ((BaseActivity) mContext).showLoadingView(R.string.loading, 1);
                    NetHelp.getInstance().getSelectedDataByStr(mData.getTitleName(), null, list -> {
                        ((BaseActivity) mContext).dismissLoadingView();
                        if (list == null) {
                            return;
                        }
                        mData.setSelectData(list);
                        pickerView.setPicker(mData.getSelectData());
                        pickerView.show();
                    });
                    return;
                }
                // Road and bridge classification options are keyed by the content of the row at
                // fixed data index 1.
                if (TextUtils.equals("路桥分类", mData.getTitleName())) {
                    PatrolReportInfo data = reportAdapter.getDatas().get(1);
                    ((BaseActivity) mContext).showLoadingView(R.string.loading, 1);
                    NetHelp.getInstance().getSelectedDataByStr(mData.getTitleName(), data.getContent(), list -> {
                        ((BaseActivity) mContext).dismissLoadingView();
                        if (list == null) {
                            return;
                        }
                        mData.setSelectData(list);
                        pickerView.setPicker(mData.getSelectData());
                        pickerView.show();
                    });
                    return;
                }
                // Any other select title depends on the row from getLastData: its content id keys
                // the request, and when it has no content a toast names that row's title and asks
                // for it first.
                PatrolReportInfo lastData = getLastData();
                if (!TextUtils.isEmpty(lastData.getContent())) {
                    ((BaseActivity) mContext).showLoadingView(R.string.loading, 1);
                    NetHelp.getInstance().getSelectedDataByStr(mData.getTitleName(), lastData.getContentId(), list -> {
                        ((BaseActivity) mContext).dismissLoadingView();
                        if (list == null) {
                            return;
                        }
                        mData.setSelectData(list);
                        pickerView.setPicker(mData.getSelectData());
                        pickerView.show();
                    });
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), "请先选择" + lastData.getTitleName());
                }
            });
        }

        @Override
        public void bindHolder(int position) {
            super.bindHolder(position);
            // Shows the stored choice; the picker is not rebuilt on bind, only the text is.
            tv_content.setText(mData.getContent());
        }
    }

    /**
     * Road or bridge name row: typing runs a debounced search whose results appear in a nested
     * list under the field. Picking a result fills this row and the row from getLastData, then
     * asks the server for the top category and writes it into the row before that.
     */
    private static class SearchRoadNameHolder extends ReportBaseHolder {

        private final RecyclerView rv_road_name_list;

        private final View cl_bridge_extension;
        private final EditText et_bridge_name;
        private final SearchRoadNameAdapter roadNameAdapter;
        private final SearchHandler searchHandler;

        public SearchRoadNameHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);
            rv_road_name_list = itemView.findViewById(R.id.rv_road_name_list);
            rv_road_name_list.addOnItemTouchListener(new RecyclerVIewItemTouchHelp());
            cl_bridge_extension = itemView.findViewById(R.id.cl_bridge_extension);
            et_bridge_name = itemView.findViewById(R.id.et_bridge_name);
            roadNameAdapter = new SearchRoadNameAdapter();
            // A pick stores the road's name and id plus the id of its nested object as this row's
            // extra id, then writes the road's classification into the row from getLastData and
            // refreshes it at its adapter position.
            roadNameAdapter.setOnItemClickListener((adapter, view, road) -> {
                mData.setContent(road.getName());
                mData.setContentId(road.getId());
                mData.setContentExtraId(road.getCsDaoQiaoSuoCcpejsn0ce701().getId());

                PatrolReportInfo lastData = getLastData();
                lastData.setContent(road.getCsDaoQiaoFenLeiCcpek000ctk01().getName());
                lastData.setContentId(road.getCsDaoQiaoFenLeiCcpek000ctk01().getId());

                reportAdapter.notifyItemChanged(getLastPosition() + (reportAdapter.haveHeaderView() ? 1 : 0));

                // Setting the text fires the watcher below, so with editing enabled a new search
                // for the picked name is scheduled 300 ms later.
                et_bridge_name.setText(road.getName());
                getTopData(road.getCsDaoQiaoFenLeiCcpek000ctk01().getId());
            });
            rv_road_name_list.setLayoutManager(new LinearLayoutManager(mContext));
            rv_road_name_list.setAdapter(roadNameAdapter);
            // Built with the no-argument constructor, so messages run on the looper of the thread
            // that creates the holder.
            searchHandler = new SearchHandler(this);
            et_bridge_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Read-only rows neither search nor change the results panel.
                    if (!mData.isEditEnable()) {
                        return;
                    }
                    // Drops any search still waiting, so only text that stays unchanged for 300 ms
                    // is searched; typing "a" then "ab" 100 ms apart sends just "ab".
                    if (searchHandler.hasMessages(RC_SEARCH)) {
                        searchHandler.removeMessages(RC_SEARCH);
                    }
                    // Empty text hides the results panel and clears old results, so a stale list
                    // never shows under an empty field.
                    if (TextUtils.isEmpty(s.toString())) {
                        if (cl_bridge_extension.getVisibility() != View.GONE) {
                            cl_bridge_extension.setVisibility(View.GONE);
                        }
                        //清空下
                        roadNameAdapter.removeAll();
                    } else {
                        if (cl_bridge_extension.getVisibility() != View.VISIBLE) {
                            cl_bridge_extension.setVisibility(View.VISIBLE);
                        }
                        // The message carries a copy of the text as it was now, so the search uses
                        // that value even if the Editable changes before it runs.
                        Message message = new Message();
                        message.what = RC_SEARCH;
                        message.obj = s.toString();
                        searchHandler.sendMessageDelayed(message, 300);
                    }
                }
            });

        }

        /**
         * Posts the picked road's classification id to "getTopType"; on success the first entry's
         * top category id and name go into the row at getLastPosition() - 1, e.g. if
         * getLastPosition() is 2, data row 1 is updated and adapter position 2 is refreshed when
         * there is a header. Errors are ignored and leave the row as it was.
         */
        private void getTopData(String id) {
            RxHttpFormParam param = MyRxHttp.postForm("getTopType");
            param.add("id", id);

            MyRxHttp.sendForAsResponse((BaseActivity) mContext, param, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
                @Override
                public void success(String resultData) {
                    GetTopData data = FastJsonUtils.parseObject(resultData, GetTopData.class);
                    // Only the first entry is read, so an empty list throws here instead of
                    // leaving the row empty.
                    GetTopData.ListBean listBean = data.getList().get(0);

                    int positionEdit = getLastPosition() - 1;
                    PatrolReportInfo patrolReportInfo = reportAdapter.getDatas().get(positionEdit);
                    patrolReportInfo.setContentId(listBean.getCsDaoQiaoDaLeiCcpejut0ce701Object().getId());
                    patrolReportInfo.setContent(listBean.getCsDaoQiaoDaLeiCcpejut0ce701Object().getName());

                    reportAdapter.notifyItemChanged(positionEdit + (reportAdapter.haveHeaderView() ? 1 : 0));
                }

                @Override
                public void error(Throwable error) {

                }
            });
        }

        @Override
        public void bindHolder(int position) {
            super.bindHolder(position);
            // Setting the stored name also fires the text watcher, so binding an editable row that
            // has content schedules a search for it.
            et_bridge_name.setText(mData.getContent());

            // Focus is set both ways on every bind because holders are reused; a read-only row
            // cannot take focus, so the keyboard cannot open on it.
            if (!mData.isEditEnable()) {
                et_bridge_name.setFocusable(false);
                et_bridge_name.setFocusableInTouchMode(false);
            } else {
                et_bridge_name.setFocusable(true);
                et_bridge_name.setFocusableInTouchMode(true);
            }
        }

        /**
         * Message code shared by the text watcher, which queues and cancels searches, and
         * SearchHandler, which runs them.
         */
        private static final int RC_SEARCH = 1;


        /**
         * Posts the typed text to "roadtypesdown", adding the content id of the row from
         * getLastData as "type" only when it is set, so with no classification the search covers
         * every type. Results replace the list, and errors leave the old results in place.
         */
        private void handlerSearch(String content) {
            RxHttpFormParam param = MyRxHttp.postForm("roadtypesdown");

            PatrolReportInfo data = getLastData();
            if (!TextUtils.isEmpty(data.getContentId())) {
                param.add("type", data.getContentId());
            }
            param.add("name", content);

            MyRxHttp.sendForAsResponse((BaseActivity) mContext, param, RoadNameSearch.class, new MyRxHttp.NetResultCallbackForResponse<RoadNameSearch>() {
                @Override
                public void success(RoadNameSearch resultData) {
                    List<RoadNameSearch.ListBean> list = resultData.getList();
                    roadNameAdapter.setCurrentSearchTxt(content);
                    //展示数据
                    roadNameAdapter.refreshData(list);
                }

                @Override
                public void error(Throwable error) {

                }
            });
        }

        /**
         * Holds its holder through a weak reference, so a delayed search does not keep a recycled
         * holder alive; if the holder is gone the message is dropped.
         */
        private static class SearchHandler extends Handler {

            private final Reference<SearchRoadNameHolder> reference;

            public SearchHandler(SearchRoadNameHolder holder) {
                reference = new WeakReference<>(holder);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
                SearchRoadNameHolder searchRoadNameHolder = reference.get();
                if (what == RC_SEARCH && searchRoadNameHolder != null) {
                    String obj = (String) msg.obj;
                    searchRoadNameHolder.handlerSearch(obj);
                }
            }
        }
    }

    /**
     * Location row: only shows the stored text and has no click or edit handling here.
     */
    private static class LocationHolder extends ReportBaseHolder {

        private final TextView tv_content;

        public LocationHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);
            tv_content = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void bindHolder(int position) {
            super.bindHolder(position);
            tv_content.setText(mData.getContent());
        }
    }

    /**
     * Free text or number row whose watcher copies every edit into the bound row, so the row
     * object always holds the latest text without a separate save step.
     */
    private static class InputHolder extends ReportBaseHolder {

        private final EditText tv_content;
        private final TextView tv_unit;

        public InputHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mData.setContent(s.toString());
                }
            });
        }

        @Override
        public void bindHolder(int position) {
            super.bindHolder(position);
            // The quantity row takes decimal numbers and shows the unit set when a disease name
            // was chosen, with an empty unit shown as blank. Every other input row uses plain text
            // and hides the unit, and both branches reset the state because a holder can move
            // between these rows.
            if (TextUtils.equals(mData.getTitleName(), "上报数量")) {
                tv_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                if (tv_unit.getVisibility() != View.VISIBLE) {
                    tv_unit.setVisibility(View.VISIBLE);
                }
                tv_unit.setText(TextUtils.isEmpty(mData.getUnit()) ? "" : mData.getUnit());
            } else {
                tv_content.setInputType(InputType.TYPE_CLASS_TEXT);
                if (tv_unit.getVisibility() != View.GONE) {
                    tv_unit.setVisibility(View.GONE);
                }
            }
            // The text is set after the input type, and the watcher writes the same value back
            // into the row.
            tv_content.setText(mData.getContent());
        }
    }


    /**
     * Picture row with no title binding, so it extends the generic holder directly; an upload
     * button opens the image chooser, and chosen images appear in a nested grid.
     */
    private static class PicHolder extends RecyclerBaseHolder<PatrolReportInfo> {

        private final RecyclerView rv_images;
        private UploadNinePicAdapter uploadNinePicAdapter;
        private final ReportAdapter parentAdapter;
        private final View tv_upload_pic;

        public PicHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);
            parentAdapter = (ReportAdapter) mAdapter;
            tv_upload_pic = itemView.findViewById(R.id.tv_upload_pic);
            rv_images = itemView.findViewById(R.id.rv_images);
            // Three images per grid row.
            rv_images.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv_images.addOnItemTouchListener(new RecyclerVIewItemTouchHelp());
            tv_upload_pic.setOnClickListener(view -> {
                ((AddPatrolReportActivity) mContext).setClickPosition(parentAdapter.getDatas().indexOf(mData));
                startPhoto();
            });
        }

        private void startPhoto() {
            // Remaining room is the cap minus the images already on the row; at 0 or less the
            // chooser is not opened.
            int picRemainCount = ITEM_MAX_PIC_COUNT - getCurrentPicCount();
            if (picRemainCount > 0) {
                //跳转去选择图片
                MatisseChooseUtils.startPic((FragmentActivity) mContext, 2, picRemainCount);
            } else {
                ToastUtils.showToast(MyApplication.getContext(), "最多只能选择" + ITEM_MAX_PIC_COUNT + "张图片");
            }
        }

        private int getCurrentPicCount() {
            return mData.getImageList().size();
        }


        @Override
        public void bindHolder(int position) {
            //展示图片
            if (parentAdapter.getItemRecyclerWidth() <= 0) {
                // On the first bind the grid has not been measured yet, so the width is read in a
                // posted runnable that runs after layout. It is then cached on the adapter, so
                // later binds build the grid at once.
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
            if (uploadNinePicAdapter == null) {
                uploadNinePicAdapter = new UploadNinePicAdapter(parentAdapter.getItemRecyclerWidth(), mContext);
                // Deletions remove by index from the bound row's image list, so the grid's index
                // must match the order of that list.
                uploadNinePicAdapter.setOnDeletedListener((position, index, item) -> {
                    //从数据集删除
                    mData.getImageList().remove(index);
                });
                uploadNinePicAdapter.setOnItemClickListener(this::onItemClick);
                rv_images.setAdapter(uploadNinePicAdapter);
            }
            // Every bind pushes the item's images into the grid, since a holder is reused for other
            // items and an item may come back in another holder.
            uploadNinePicAdapter.refreshData(mData.getImageList());
        }

        private List<UpLoadFileData> getCurrentPicPaths() {
            return mData.getImageList();
        }


        /**
         * Builds the URLs in list order and opens the preview at the clicked image's index, e.g.
         * clicking the second of three images starts at index 1.
         */
        private void onItemClick(RecyclerBaseAdapter mAdapter, View view, UpLoadFileData object) {
            //跳转去预览
            List<UpLoadFileData> currentPicPaths = getCurrentPicPaths();
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < currentPicPaths.size(); i++) {
                paths.add(currentPicPaths.get(i).getPictureUrl());
            }
            int indexOf = currentPicPaths.indexOf(object);

            ImagePreview
                    .getInstance()
                    // 上下文
                    .setContext(mContext)

                    // 设置从第几张开始看（索引从 0 开始）
                    .setIndex(indexOf)

                    // 图片集合
                    .setImageList(paths)

                    // 设置动画时间
                    .setZoomTransitionDuration(300)

                    // 点击关闭大图
                    .setEnableClickClose(true)

                    // 拖动关闭大图
                    .setEnableDragClose(false)

                    // 是否显示下载按钮
                    .setShowDownButton(true)

                    // 打开预览
                    .start();
        }
    }

}
