/*
 * Shows one patrol report record, passed in the Intent, as a form in a RecyclerView. Depending on
 * the "type" extra, it also lets the user dispatch the report to a team or submit a repair report.
 * initView builds up to three groups of rows from the record: report details, dispatch and repair.
 * It picks row titles from string-array resources and fills each row from a map keyed by that
 * title. sendWork and maintainReport later read the rows back from the adapter by title to build
 * form posts. Picked photos return through onActivityResult, are compressed and uploaded by
 * uploadPics, and are appended to the row chosen through setClickPosition.
 */
package com.nornenix.roadpatrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.adapter.ReportDetailAdapter;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.constant.Constants;
import com.nornenix.roadpatrol.constant.RequestResultCode;
import com.nornenix.roadpatrol.databinding.ActivityPatrolReportDetailsBinding;
import com.nornenix.roadpatrol.entity.UploadBean;
import com.nornenix.roadpatrol.entity.home.HomeReportInfo;
import com.nornenix.roadpatrol.entity.home.PatrolReportInfo;
import com.nornenix.roadpatrol.entity.home.UpLoadFileData;
import com.nornenix.roadpatrol.utils.FastJsonUtils;
import com.nornenix.roadpatrol.utils.FileUtils;
import com.nornenix.roadpatrol.utils.StringUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;
import com.zhihu.matisse.Matisse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttpFormParam;

import top.zibin.luban.Luban;

public class PatrolReportDetailActivity extends BaseActivity<ActivityPatrolReportDetailsBinding> {
    /**
     * These three values also serve as values of currentStatus, and their numeric order matters:
     * initView compares currentStatus with > SUBMIT and > SEND_WORKED to decide which row groups
     * appear.
     */
    public static final int SUBMIT = 1;//提交
    public static final int SEND_WORKED = 2;//派工
    public static final int COMPLETE = 3;//完成
    /**
     * Record read from the "data" extra in initView. sendWork posts its id, and maintainReport
     * posts its id and code.
     */
    public HomeReportInfo.ListBean dataInfo;
    private ReportDetailAdapter detailAdapter;
    /**
     * Header holding the code and report time. Because it is added to the adapter, adapter
     * positions run one ahead of indexes in the data list, which uploadPics corrects for.
     */
    private View layoutHead;
    /**
     * Read from the "type" extra with a default of 0. Zero matches no switch case, so only the
     * report details group is built and the action button is never wired.
     */
    private int type;//取值见 SUBMIT、SEND_WORKED、COMPLETE
    /**
     * Index into the adapter's data list, not counting the header. getClickData and uploadPics use
     * it to find the photo row that receives uploaded images.
     */
    private int clickPosition;
    /**
     * Derived from the bill status in the SEND_WORKED and COMPLETE cases. It stays 0 when no
     * branch matches, which hides the later groups that depend on it.
     */
    private int currentStatus;
    /**
     * The three lists split the first repair item's attachments into before, during and after
     * photos. They are filled only when maintainMap was built and are handed to the matching photo
     * rows.
     */
    List<UpLoadFileData> beforeImages = null;
    List<UpLoadFileData> ingImages = null;
    List<UpLoadFileData> afterImages = null;
    private List<String> imageKeys;
    private List<HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean> csXcsblcpa49f0cnj01Items;
    /**
     * Wires the action button for the given type, derives currentStatus, fills three title-keyed
     * maps from dataInfo, then turns resource title arrays into rows. The order matters: the maps
     * must exist before the rows are built, since each row takes its content from the map entry
     * with its exact title.
     */
    @Override
    protected void initView() {
        super.initView();
        // The caller chooses the screen title through the "title" extra.
        String title = getIntent().getStringExtra("title");
        viewBinding.layoutTitle.titleContentTv.setText(title);
        viewBinding.rvReportInfo.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new ReportDetailAdapter();
        viewBinding.rvReportInfo.setAdapter(detailAdapter);
        // Inflated without a parent and registered as the adapter header; the code and time views
        // are looked up once here and filled further down.
        layoutHead = LayoutInflater.from(this).inflate(R.layout.layout_report_details_head, null);
        detailAdapter.addHeaderView(layoutHead);
        TextView tvCode = layoutHead.findViewById(R.id.tv_code);
        TextView tvTime = layoutHead.findViewById(R.id.tv_report_time);

        dataInfo = getIntent().getParcelableExtra("data");
        type = getIntent().getIntExtra("type", 0);
        // SUBMIT makes the button dispatch the report. SEND_WORKED makes it submit a repair
        // report. COMPLETE is view-only, so both the button and the location view are hidden.
        switch (type) {
            case SUBMIT://提交
                viewBinding.tvUploadInfo.setText("派工");
                viewBinding.tvUploadInfo.setOnClickListener((v) -> sendWork());
                break;
            case SEND_WORKED://派工
                viewBinding.tvUploadInfo.setText("维修上报");
                viewBinding.tvUploadInfo.setOnClickListener(((v) -> maintainReport()));
                // Because && binds tighter than ||, this reads as "approving with a first repair
                // item whose reported length is non-zero" or "effective". For example, an
                // effective record with no repair items still becomes COMPLETE.
                if(TextUtils.equals(dataInfo.getBillFullStatus(),"BillStatus.approving")&&dataInfo.getCsPgjwxcpfc2u0ce701Items()!=null&&dataInfo.getCsPgjwxcpfc2u0ce701Items().size()>0 && dataInfo.getCsPgjwxcpfc2u0ce701Items().get(0).getCsShangBaoChangDuCcpbxjw0ctk01()!=0
                ||TextUtils.equals(dataInfo.getBillFullStatus(),"BillStatus.effective")){
                    // Setting COMPLETE here makes initView build maintainMap, so a repair already
                    // reported is shown in the editable repair form.
                    currentStatus = COMPLETE;
                }
                break;
            case COMPLETE://完成
                HomeReportInfo.ListBean.CsZiDingYiRenYuanCcpa4290cnj02Bean csZiDingYiRenYuanCcpa4290cnj02 = dataInfo.getCsZiDingYiRenYuanCcpa4290cnj02();
                // A submitted bill with no team assigned has only been reported, so the view stops
                // at the details group.
                if (TextUtils.equals(dataInfo.getBillFullStatus(), "BillStatus.submitted") && csZiDingYiRenYuanCcpa4290cnj02 == null) {
                    currentStatus = SUBMIT;
                } else if (TextUtils.equals(dataInfo.getBillFullStatus(), "BillStatus.approving") && dataInfo.getCsPgjwxcpfc2u0ce701Items()!=null&&dataInfo.getCsPgjwxcpfc2u0ce701Items().size()>0 && dataInfo.getCsPgjwxcpfc2u0ce701Items().get(0).getCsShangBaoChangDuCcpbxjw0ctk01()!=0
                        ||TextUtils.equals(dataInfo.getBillFullStatus(),"BillStatus.effective")) {
                    currentStatus = COMPLETE;
                }else if(TextUtils.equals(dataInfo.getBillFullStatus(),"BillStatus.approving")&&csZiDingYiRenYuanCcpa4290cnj02!=null){
                    currentStatus = SEND_WORKED;
                }
                viewBinding.tvLocation.setVisibility(View.GONE);
                viewBinding.tvUploadInfo.setVisibility(View.GONE);
                break;
        }

        // Keys are row titles from the string-array resources. A row whose title has no non-empty
        // entry is left without content.
        Map<String, String> detailMap = null;//第一组数据
        Map<String, String> sendMap = null;//第二组数据
        Map<String, String> maintainMap = null;//第三组数据
        // When the "data" extra is absent, all three maps stay null and rows are built empty.
        if (dataInfo != null) {
            tvCode.setText(dataInfo.getCode());
            detailMap = new HashMap<>();
            detailMap.put("定位点",dataInfo.getCsDingWeiDianDeZhiCcpa45u0cnj01());
            detailMap.put("路桥类型",dataInfo.getCsLuQiaoLeiXingCcpf8420ce701().getName());
            detailMap.put("路桥名称", dataInfo.getCsLuQiaoMingChengCcpf83k0ce701().getName());
            detailMap.put("路桥分类", dataInfo.getCsLuQiaoFenLeiCcpf84g0ce701().getName());
            detailMap.put("病害名称", dataInfo.getCsBingHaiMingChengCcpc2n80ctk01().getName());
            detailMap.put("病害类型", dataInfo.getCsBingHaiFenLeiCcqf3810cw901());
            // Only the first line item whose flag equals the fixed value contributes details, time
            // and unit; the break stops the search there.
            List<HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean> csXcsblcpa49f0cnj01Items = dataInfo.getCsXcsblcpa49f0cnj01Items();
            for (int i = 0; i < csXcsblcpa49f0cnj01Items.size(); i++) {
                HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean itemsBean = csXcsblcpa49f0cnj01Items.get(i);
                if (TextUtils.equals(itemsBean.getCsShiFouShengXiaoCcpfc6g0ce701(), "TEAUW660CE70078")) {
                    try {
                        DecimalFormat df = new DecimalFormat("#.00");
                        // "#.00" always prints two decimals but drops a zero integer part. For
                        // example, 3.5 gives "3.50" and 0.5 gives ".50", and the unit name is
                        // appended directly. If parsing or the unit lookup throws, this row stays
                        // empty and the adapter unit is not set, but the fields after the try are
                        // still filled.
                        detailMap.put("上报数量", df.format(Double.parseDouble (itemsBean.getCsShangBaoChangDuCcpbxjw0ctk01()))+itemsBean.getCsDanWeiCcpe47n0ce701().getName());
                        HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean.CsDanWeiCcpe47n0ce701Bean csDanWeiCcpe47n0ceBean = itemsBean.getCsDanWeiCcpe47n0ce701();
                        detailAdapter.setUnit(csDanWeiCcpe47n0ceBean.getName());
                    }catch (Exception e){
                        //数量或单位无效时跳过
                    }
                    // The value is taken as milliseconds since the epoch, which is what Date(long)
                    // expects, and is shown to the second in the header.
                    long time = itemsBean.getCsShangBaoShiJianCcpa4h80cnj01();
                    tvTime.setText(StringUtils.dateToStringEndSecond(new Date(time)));
                    detailMap.put("描述", itemsBean.getCsZiBiaoBeiZhuCcpbxk70ctk01());
                    detailMap.put("紧急程度", itemsBean.getCsJinJiChengDuCcpbxmt0cnj01().getName());
                    detailMap.put("来源", itemsBean.getCsShangBaoLaiYuanCcpbxn30cnj01().getName());
                    detailMap.put("上报人",itemsBean.getCsZiDingYiRenYuanCcpe24a0ce701().getName());
                    detailMap.put("部门",itemsBean.getCsZiDingYiBuMenCcpe2450ce701().getName());
                    break;
                }
            }
            // Dispatch details are collected when dispatch has happened or is being viewed: type
            // SEND_WORKED, a SEND_WORKED status, or view mode with a team present. For type
            // SUBMIT, sendMap stays null, so the editable dispatch rows start empty.
            if (type == SEND_WORKED||currentStatus==SEND_WORKED||(type==COMPLETE && dataInfo.getCsZiDingYiRenYuanCcpa4290cnj02()!=null)) {//派工
                sendMap = new HashMap<>();
                HomeReportInfo.ListBean.PaiGongBean csPaiGongRenCcpkeec0cgh01Bean = dataInfo.getCsPaiGongRenCcpkeec0cgh01();
                if (csPaiGongRenCcpkeec0cgh01Bean != null) {
                    sendMap.put("派工人", csPaiGongRenCcpkeec0cgh01Bean.getName());
                }
                HomeReportInfo.ListBean.CsZiDingYiRenYuanCcpa4290cnj02Bean csZiDingYiRenYuanCcpa4290cnj02 = dataInfo.getCsZiDingYiRenYuanCcpa4290cnj02();
                if (csZiDingYiRenYuanCcpa4290cnj02 != null) {
                    sendMap.put("分派班组", csZiDingYiRenYuanCcpa4290cnj02.getName());
                }
                sendMap.put("派工备注", dataInfo.getCsBiaoTouBeiZhuCcpfcf60ce701());
                // The dispatch time comes from the first task whose name contains "内业派工", and from
                // its first user with a positive action date. Later tasks are never checked, even
                // when that task has no dated user.
                List<HomeReportInfo.ListBean.UserTaskInfo> userTaskInfoList = dataInfo.getUserTasks();
                if (userTaskInfoList != null) {
                    int size = userTaskInfoList.size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            HomeReportInfo.ListBean.UserTaskInfo userTaskInfo = userTaskInfoList.get(i);
                            if (userTaskInfo.getTaskName().contains("内业派工")) {
                                List<HomeReportInfo.ListBean.TaskUsersInfo> taskUsersInfos = userTaskInfo.getTaskUsers();
                                for (int j = 0; j < taskUsersInfos.size(); j++) {
                                    HomeReportInfo.ListBean.TaskUsersInfo taskUsersInfo = taskUsersInfos.get(j);
                                    if (taskUsersInfo.getActionDate() > 0) {
                                        sendMap.put("派工时间", StringUtils.dateToStringEndMinute(new Date(taskUsersInfo.getActionDate())));
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Repair details exist only for COMPLETE status, and all values come from the first
            // repair item.
            if (currentStatus == COMPLETE) {//维修上报
                maintainMap = new HashMap<>();
                List<HomeReportInfo.ListBean.CsPgjwxcpfc2u0ce701ItemsBean> items = dataInfo.getCsPgjwxcpfc2u0ce701Items();
                if (items != null && items.size() > 0) {
                    maintainMap.put("描述", items.get(0).getCsZiBiaoBeiZhuCcpbxk70ctk01());
                    // String concatenation turns the number into text, so even a zero produces a
                    // non-empty value and fills the row.
                    maintainMap.put("维修量", items.get(0).getCsShangBaoChangDuCcpbxjw0ctk01()+"");
                    List<HomeReportInfo.ListBean.UserTaskInfo> userTaskInfoList = dataInfo.getUserTasks();
                    if (userTaskInfoList != null) {
                        int size = userTaskInfoList.size();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                HomeReportInfo.ListBean.UserTaskInfo userTaskInfo = userTaskInfoList.get(i);
                                // Same lookup as the dispatch time, but for the task containing
                                // "维修上报"; the time is formatted to the minute.
                                if (userTaskInfo.getTaskName().contains("维修上报")) {
                                    List<HomeReportInfo.ListBean.TaskUsersInfo> taskUsersInfos = userTaskInfo.getTaskUsers();
                                    for (int j = 0; j < taskUsersInfos.size(); j++) {
                                        HomeReportInfo.ListBean.TaskUsersInfo taskUsersInfo = taskUsersInfos.get(j);
                                        if (taskUsersInfo.getActionDate() > 0) {
                                            maintainMap.put("维修时间", StringUtils.dateToStringEndMinute(new Date(taskUsersInfo.getActionDate())));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Rows are appended in display order: a title row, then that group's fields, for each
        // group that applies.
        List<PatrolReportInfo> infos = new ArrayList<>();
        PatrolReportInfo title1 = new PatrolReportInfo();
        title1.setReportType(PatrolReportInfo.TYPE_REPORT_TITLE);
        title1.setTitleName("巡查上报信息");
        infos.add(title1);
        String[] detailForm = getResources().getStringArray(R.array.patrol_report_detail_form);
        for (int i = 0; i < detailForm.length; i++) {
            PatrolReportInfo data = new PatrolReportInfo();
            data.setEditEnable(false);
            String name = detailForm[i];
            data.setTitleName(name);
            // The picture row shows the attachments of the same flagged line item used for the
            // details. Its image list is set only when such an item is found.
            if (TextUtils.equals(name, "查看图片")) {
                List<UpLoadFileData> imageList = new ArrayList<>();
                data.setReportType(PatrolReportInfo.TYPE_REPORT_DETAIL_SHOW_PIC);
                if (dataInfo != null) {
                    List<HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean> items = dataInfo.getCsXcsblcpa49f0cnj01Items();
                    for (int j = 0; j < items.size(); j++) {
                        HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean lineItem = items.get(j);
                        if (TextUtils.equals(lineItem.getCsShiFouShengXiaoCcpfc6g0ce701(), "TEAUW660CE70078")) {
                            List<HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean.AttachmentsBean> attachmentsBeans = lineItem.getAttachments();
                            if (attachmentsBeans != null && attachmentsBeans.size() > 0) {
                                for (int k = 0; k < attachmentsBeans.size(); k++) {
                                    UpLoadFileData fileData = new UpLoadFileData();
                                    fileData.setPictureUrl(attachmentsBeans.get(k).getUrl());
                                    imageList.add(fileData);
                                }
                            }
                            data.setImageList(imageList);
                            break;
                        }
                    }
                }
            } else {
                if (detailMap != null && !TextUtils.isEmpty(detailMap.get(name))) {
                    data.setContent(detailMap.get(name));
                }
                // Every non-picture detail row uses the select layout with editing disabled, so
                // the details group is always read-only.
                data.setReportType(PatrolReportInfo.TYPE_REPORT_SELECT);
            }
            infos.add(data);
        }

        // The dispatch group is always shown for SUBMIT and SEND_WORKED. In COMPLETE view mode it
        // appears only when status is SEND_WORKED or COMPLETE. For example, a submitted record
        // without a team has status SUBMIT (1) and shows no dispatch group.
        if ((type == COMPLETE && currentStatus > SUBMIT)||type==SUBMIT||type==SEND_WORKED) {
            PatrolReportInfo title2 = new PatrolReportInfo();
            title2.setReportType(PatrolReportInfo.TYPE_REPORT_TITLE);
            title2.setTitleName("派工人");
            infos.add(title2);
            String[] sendMust = getResources().getStringArray(R.array.send_work_must);
            String[] showFormName;
            // Only SUBMIT uses the editable title set; the other types show the read-only set.
            if (type == SUBMIT) {
                showFormName = getResources().getStringArray(R.array.send_work_edit_form);
            } else {
                showFormName = getResources().getStringArray(R.array.send_work_show_form);
            }
            String[] pickerData = getResources().getStringArray(R.array.send_work_selected);
            for (int i = 0; i < showFormName.length; i++) {
                PatrolReportInfo data = new PatrolReportInfo();
                String name = showFormName[i];
                // For SUBMIT, editing keeps whatever default PatrolReportInfo has, so its rows can
                // be filled in before sendWork reads them.
                if (type == SEND_WORKED||type==COMPLETE) {
                    data.setEditEnable(false);
                }
                data.setTitleName(name);
                if (sendMust != null) {
                    if (StringUtils.isContains(name, sendMust)) {
                        data.setMust(true);
                    }
                }
                // Titles listed in send_work_selected become picker rows, and all other titles
                // become text input rows.
                if (StringUtils.isContains(name, pickerData)) {
                    data.setReportType(PatrolReportInfo.TYPE_REPORT_SELECT);
                } else {
                    data.setReportType(PatrolReportInfo.TYPE_REPORT_INPUT);
                }
                if (sendMap != null && !TextUtils.isEmpty(sendMap.get(name))) {
                    data.setContent(sendMap.get(name));
                }
                infos.add(data);
            }
        }

        // The repair group is always shown while reporting (SEND_WORKED). In view mode it appears
        // only when status reached COMPLETE.
        if ((type == COMPLETE && currentStatus > SEND_WORKED)||type==SEND_WORKED) {
            // maintainMap is null unless status is COMPLETE, so a first-time repair report starts
            // with null photo lists and empty rows.
            if (maintainMap != null) {
                beforeImages = new ArrayList<>();
                ingImages = new ArrayList<>();
                afterImages = new ArrayList<>();
                List<HomeReportInfo.ListBean.CsPgjwxcpfc2u0ce701ItemsBean> csPgjwxcpfc2u0ce701Items = dataInfo.getCsPgjwxcpfc2u0ce701Items();
                if(csPgjwxcpfc2u0ce701Items!=null && csPgjwxcpfc2u0ce701Items.size()>0) {
                    imageKeys = new ArrayList<>();
                    HomeReportInfo.ListBean.CsPgjwxcpfc2u0ce701ItemsBean repairItem = csPgjwxcpfc2u0ce701Items.get(0);
                    for (int j = 0; j < repairItem.getAttachments().size(); j++) {
                        HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean.AttachmentsBean attachmentsBean = repairItem.getAttachments().get(j);
                        String fileName = attachmentsBean.getName();
                        UpLoadFileData fileData = new UpLoadFileData();
                        fileData.setPictureUrl(attachmentsBean.getUrl());
                        fileData.setImageKey(attachmentsBean.getKey());
                        // Attachments are sorted by file name: a name containing "维修前" goes to
                        // before, one containing "维修中" goes to during, and everything else goes to
                        // after.
                        if (fileName.contains("维修前")) {
                            beforeImages.add(fileData);
                        } else if (fileName.contains("维修中")) {
                            ingImages.add(fileData);
                        } else {
                            afterImages.add(fileData);
                        }
                    }
                }
            }

            PatrolReportInfo title3 = new PatrolReportInfo();
            title3.setReportType(PatrolReportInfo.TYPE_REPORT_TITLE);
            title3.setTitleName("维修上报");
            infos.add(title3);
            String[] maintain;
            // SEND_WORKED gets the editable repair titles, while COMPLETE shows the display set.
            if (type == SEND_WORKED) {
                maintain = getResources().getStringArray(R.array.maintain_form);
            } else {
                maintain = getResources().getStringArray(R.array.maintain_show_form);
            }
            String[] maintainMust = getResources().getStringArray(R.array.maintain_must);
            String[] maintainInput = getResources().getStringArray(R.array.maintain_input);
            for (int i = 0; i < maintain.length; i++) {
                PatrolReportInfo data = new PatrolReportInfo();
                String name = maintain[i];
                data.setTitleName(name);
                // Editing is disabled only in view mode; in SEND_WORKED the repair rows keep the
                // PatrolReportInfo default.
                if(type==COMPLETE){
                    data.setEditEnable(false);
                }
                if (StringUtils.isContains(name, maintainMust)) {
                    data.setMust(true);
                }

                if (maintainMap != null) {
                    if (!TextUtils.isEmpty(maintainMap.get(name))) {
                        data.setContent(maintainMap.get(name));
                    }
                    // Photo rows are matched by exact title, and these must equal the titles that
                    // maintainReport looks for.
                    if (TextUtils.equals(name, "维修前")) {
                        data.setImageList(beforeImages);

                    } else if (TextUtils.equals(name, "维修中")) {
                        data.setImageList(ingImages);
                    } else if (TextUtils.equals(name, "维修后")) {
                        data.setImageList(afterImages);
                    }
                }
                // Any repair title not listed in maintain_input is treated as a photo row.
                if (!StringUtils.isContains(name, maintainInput)) {
                    data.setReportType(PatrolReportInfo.TYPE_REPORT_PIC);
                } else {
                    data.setReportType(PatrolReportInfo.TYPE_REPORT_INPUT);
                }
                infos.add(data);
            }

        }
        // The type is passed before the rows so the adapter knows the mode when it binds them.
        detailAdapter.setPositionType(type);
        detailAdapter.refreshData(infos);
    }

    /**
     * Sends the given keys as one JSON array string in the form field "urlList". On failure it
     * only dismisses the loading view.
     */
    private void getImageUrlsByKeys(List<String> keys){
        RxHttpFormParam formParam = MyRxHttp.postForm(Constants.appUrl(), "urlList");
        Log.e("LOGCAT",FastJsonUtils.toJSONString(keys));
        formParam.add("urlList", FastJsonUtils.toJSONString(keys));
        MyRxHttp.sendForAsResponse(this, formParam, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void success(String data) {

            }

            @Override
            public void error(Throwable throwable) {
                dismissLoadingView();
            }
        });
    }



    /**
     * Handles only a successful return from the Matisse picker. The picked paths are compressed
     * with Luban into the "luban_compress" directory on an IO thread, with the loading view shown
     * on subscription, and the results are handled on the main thread.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RequestResultCode.REQUEST_MATISSE_PIC) {
            List<String> uris = Matisse.obtainPathResult(data);
            Observable.just(uris).map(uri -> Luban.with(this)
                            .load(uris)
                            .setTargetDir(FileUtils.getDiskFileDir(MyApplication.getContext(), "luban_compress"))
                            .get())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe((consumer) -> {
                        showLoadingView(R.string.upload, 1);
                    }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(files -> {
                        // uploadPics pairs the i-th returned URL with the i-th file for its size,
                        // so a count mismatch after compression is reported as a failure instead
                        // of being uploaded.
                        if (files.size() != uris.size()) {
                            ToastUtils.showToast(MyApplication.getContext(), "文件上传失败");
                            dismissLoadingView();
                        } else {
                            uploadPics(files);
                        }
                    }, throwable -> {
                        ToastUtils.showToast(MyApplication.getContext(), "文件上传失败");
                        dismissLoadingView();
                    });

        }
    }

    /**
     * 派工
     */
    private void sendWork() {
        // Builds the dispatch form from the adapter rows. "分派班组" is required: its visible text is
        // checked, but its content id is what gets sent as zuZhangId. A remark is added only when
        // one was entered.
        RxHttpFormParam formParam = MyRxHttp.postForm(Constants.PHP_HOST, "Road/dispatch");
        formParam.add("id", dataInfo.getId());
        List<PatrolReportInfo> infos = detailAdapter.getDatas();
        for (int i = 0; i < infos.size(); i++) {
            PatrolReportInfo info = infos.get(i);
            String value = info.getContent();
            if(TextUtils.equals(info.getTitleName(), "分派班组")){
                String id = info.getContentId();
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showToast(MyApplication.getContext(), "请选择分派班组");
                    return;
                }
                formParam.add("zuZhangId",id);
            }else if (TextUtils.equals("派工备注", info.getTitleName())) {
                if (!TextUtils.isEmpty(value)) {
                    formParam.add("remark", value);
                }
            }
        }
        // The loading view is shown only after validation, so the early return above never leaves
        // a spinner running.
        showLoadingView(R.string.loading,1);
        // The dispatcher id is the stored current user id, not a value taken from the form.
        formParam.add("paiGongRenId", MyApplication.UserPF.readUserId());

        MyRxHttp.sendForAsResponse(this, formParam, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void success(String data) {
                dismissLoadingView();
                // On success, the caller receives REQUEST_FLOW_REPORT as the result code and the
                // screen closes. On error, the loading view is dismissed and the user stays on the
                // form.
                setResult(RequestResultCode.REQUEST_FLOW_REPORT);
                finish();
            }

            @Override
            public void error(Throwable throwable) {
                dismissLoadingView();
            }
        });
    }

    /**
     * 维修上报
     */
    private void maintainReport() {
        // Builds the repair form from the adapter rows in display order. "维修量" and "描述" are
        // required, and the first one found empty stops the submit with a toast.
        RxHttpFormParam formParam = MyRxHttp.postForm(Constants.PHP_HOST, "Road/maintenance");
        formParam.add("id", dataInfo.getId());
        formParam.add("code", dataInfo.getCode());
        List<PatrolReportInfo> datas = detailAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            PatrolReportInfo data = datas.get(i);
            String value = data.getContent();
            if (TextUtils.equals(data.getTitleName(), "维修量")) {
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showToast(MyApplication.getContext(), "请输入维修量");
                    return;
                }
                formParam.add("length", value);
            } else if (TextUtils.equals("描述", data.getTitleName())) {
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showToast(MyApplication.getContext(), "请输入描述");
                    return;
                } else {
                    formParam.add("remark", value);
                }
            } else if (TextUtils.equals("维修前", data.getTitleName())) {
                // Each photo row is sent as a JSON array of its picture URLs. For example, two
                // photos become a two-element string array under workBeforeImgList.
                List<UpLoadFileData> list = data.getImageList();
                List<String> items = new ArrayList<>();
                for (int z = 0; z < list.size(); z++) {
                    items.add(list.get(z).getPictureUrl());
                }
                formParam.add("workBeforeImgList", FastJsonUtils.toJSONString(items));
            } else if (TextUtils.equals("维修中", data.getTitleName())) {
                List<UpLoadFileData> list = data.getImageList();
                List<String> items = new ArrayList<>();
                for (int z = 0; z < list.size(); z++) {
                    items.add(list.get(z).getPictureUrl());
                }
                formParam.add("workIngImgList", FastJsonUtils.toJSONString(items));
            } else if (TextUtils.equals("维修后", data.getTitleName())) {
                List<UpLoadFileData> list = data.getImageList();
                List<String> items = new ArrayList<>();
                for (int z = 0; z < list.size(); z++) {
                    items.add(list.get(z).getPictureUrl());
                }
                formParam.add("workAfterImgList", FastJsonUtils.toJSONString(items));
            }
        }
        showLoadingView(R.string.loading,1);
        MyRxHttp.sendForAsResponse(this, formParam, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void success(String data) {
                dismissLoadingView();
                // On success, the caller receives REQUEST_MAINTAIN_FLOW_REPORT, which is distinct
                // from the dispatch result code.
                setResult(RequestResultCode.REQUEST_MAINTAIN_FLOW_REPORT);
                finish();
            }

            @Override
            public void error(Throwable throwable) {
                dismissLoadingView();
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadPics(List<File> pics) {
        // Uploads the compressed files together. A response with code 200 carries a list of URLs
        // that are appended to the clicked row, and any other code shows a failure toast.
        MyRxHttp.sendForAsResponse(this, MyRxHttp.postFiles(pics, Constants.PHP_HOST + Constants.uploadPic), String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void success(String data) {
                UploadBean bean = FastJsonUtils.parseObject(data, UploadBean.class);
                // Dismissing here, before the code check, clears the loading view on both success
                // and failure responses.
                dismissLoadingView();
                if (bean.getCode() == 200) {
                    List<String> list = bean.getObj();
                    if (list != null) {
                        PatrolReportInfo patrolReportInfo = getClickData();
                        List<UpLoadFileData> upLoadFileDataList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            String url = list.get(i);
                            UpLoadFileData upLoadFileData = new UpLoadFileData();
                            // Name and extension are cut after the last "/" and the last "."
                            // respectively. For example, "dir/photo.jpg" gives "photo.jpg" and
                            // "jpg", so the type becomes "image/jpg". A name without a dot yields
                            // the whole name as its extension.
                            String pictureName = url.substring(url.lastIndexOf("/") + 1);
                            String pictureExt = pictureName.substring(pictureName.lastIndexOf(".") + 1);
                            upLoadFileData.setPictureName(pictureName);
                            upLoadFileData.setPictureExt(pictureExt);
                            upLoadFileData.setPictureType("image/" + pictureExt);
                            upLoadFileData.setPictureSzie(pics.get(i).length());
                            upLoadFileData.setPictureUrl(url);
                            upLoadFileDataList.add(upLoadFileData);
                        }
                        patrolReportInfo.addAllImages(upLoadFileDataList);
                        // One is added to clickPosition when a header exists, because adapter
                        // positions include the header row.
                        detailAdapter.notifyItemChanged(detailAdapter.haveHeaderView() ? clickPosition + 1 : clickPosition);
                    }

                } else {
                    ToastUtils.showToast(MyApplication.getContext(), "文件上传失败");
                }
            }

            @Override
            public void error(Throwable throwable) {
                dismissLoadingView();
            }
        });
    }

    /**
     * Returns the row at clickPosition in the adapter's data list. That index excludes the header,
     * so it must not be an adapter position.
     */
    private PatrolReportInfo getClickData() {
        return detailAdapter.getDatas().get(clickPosition);
    }

    /**
     * Must be set before the picker result arrives, since uploadPics uses it to choose which row
     * receives the uploaded images.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }
}
