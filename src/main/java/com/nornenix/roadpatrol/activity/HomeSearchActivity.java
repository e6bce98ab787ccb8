/*
 * Lets the user build a filter for the home list and hands it back to the calling screen. Typing a
 * name triggers a debounced request for matching names, shown in a suggestion list. The time radio
 * buttons and date pickers fill the start and end fields, and the urgency, source and department
 * pickers each fetch their options from the network on every tap. Which checkboxes show and which
 * status number is sent depend on the stored role in jurisdiction. Tapping search gathers every
 * non-empty criterion into a map, returns it as the result and finishes.
 */
package com.nornenix.roadpatrol.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.adapter.SearchRoadNameAdapter;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.databinding.ActivityHomeSearchBinding;
import com.nornenix.roadpatrol.entity.home.PatrolReportSelectData;
import com.nornenix.roadpatrol.entity.home.RoadNameSearch;
import com.nornenix.roadpatrol.help.NetHelp;
import com.nornenix.roadpatrol.utils.DateUtils;
import com.nornenix.roadpatrol.utils.PickerUtils;
import com.nornenix.roadpatrol.utils.StringUtils;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：首页筛选
 */
public class HomeSearchActivity extends BaseActivity<ActivityHomeSearchBinding> {

    /**
     * 搜索消息类型
     */
    public final int RC_SEARCH = 1;
    /**
     * 延迟提交
     */
    public final int INTERVAL = 300;
    /**
     * 紧急程度弹框
     */
    private OptionsPickerView urgencyStatusPicker;
    /**
     * 紧急程度数据源
     */
    private List<PatrolReportSelectData> urgencyStatusData;
    /**
     * 来源弹框
     */
    private OptionsPickerView sourcePicker;
    /**
     * 来源数据源
     */
    private List<PatrolReportSelectData> sourceData;
    /**
     * 上报部门数据源
     */
    private List<PatrolReportSelectData> departmentData;
    /**
     * 上报部门弹框
     */
    private OptionsPickerView departmentPicker;

    /**
     * 时间弹框
     */
    private TimePickerView dateStartPicker;
    /**
     * Picker for the end date; like the start picker it only writes its formatted date into its
     * text field and is read again when search is tapped.
     */
    private TimePickerView dateEndPicker;

    /**
     * Role text read once in initView. It decides whether the three status checkboxes are shown,
     * whether the department is prefilled, and which "number" value the search sends.
     */
    private String jurisdiction;

    /**
     * Queues the delayed RC_SEARCH messages that debounce the name search; created in initView, so
     * it works on the thread that ran initView.
     */
    private SearchHandler searchHandler;
    private SearchRoadNameAdapter searchRoadNameAdapter;

    /**
     * Department sent as the department key. For "巡查人员" it starts as the stored department id, and
     * it is overwritten whenever a department is picked.
     */
    private String departmentId;

    @Override
    protected void initView() {
        super.initView();
        // Read before any listener is set, because the visibility checks here and the search
        // handler below both depend on it.
        jurisdiction = MyApplication.UserPF.readJurisdiction();
        if (TextUtils.equals(jurisdiction, "领导权限")) {
            viewBinding.cbAlreadyReport.setVisibility(View.VISIBLE);
            viewBinding.cbSendWork.setVisibility(View.VISIBLE);
            viewBinding.cbMaintain.setVisibility(View.VISIBLE);
        }

        searchHandler = new SearchHandler(this);
        viewBinding.rvRoadNameList.setLayoutManager(new LinearLayoutManager(this));
        searchRoadNameAdapter = new SearchRoadNameAdapter();
        // Picking a suggestion writes its name into the input, which fires afterTextChanged again
        // and schedules a fresh search for that exact name.
        searchRoadNameAdapter.setOnItemClickListener((view, v, bean) -> viewBinding.etBridgeName.setText(bean.getName()));
        if (TextUtils.equals(jurisdiction, "巡查人员")) {
            viewBinding.tvDepartment.setText(MyApplication.UserPF.readDepartmentName());
            departmentId = MyApplication.UserPF.readDepartmentId();
        }
        viewBinding.rvRoadNameList.setAdapter(searchRoadNameAdapter);
        viewBinding.etBridgeName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dropping the pending message makes only the last edit count: typing three
                // characters within 300 ms sends one request, for the full text, 300 ms after the
                // last key.
                if (searchHandler.hasMessages(RC_SEARCH)) {
                    searchHandler.removeMessages(RC_SEARCH);
                }
                // Empty text hides the suggestion panel and clears old results, and since the
                // pending message was already removed, no request goes out.
                if (TextUtils.isEmpty(s.toString())) {
                    if (viewBinding.clBridgeExtension.getVisibility() != View.GONE) {
                        viewBinding.clBridgeExtension.setVisibility(View.GONE);
                    }
                    searchRoadNameAdapter.removeAll();
                } else {
                    if (viewBinding.clBridgeExtension.getVisibility() != View.VISIBLE) {
                        viewBinding.clBridgeExtension.setVisibility(View.VISIBLE);
                    }
                    Message message = new Message();
                    message.what = RC_SEARCH;
                    message.obj = s.toString();
                    searchHandler.sendMessageDelayed(message, INTERVAL);
                }
            }
        });

        // Each time option writes a start and an end into the date fields; every option ends at
        // getDayEnd() and only the start differs.
        viewBinding.rgTime.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rbTime = group.findViewById(checkedId);
            // findViewById returns null when the group is cleared (checkedId -1), so this line
            // assumes a real button id.
            if (rbTime.isChecked()) {
                String txt = rbTime.getText().toString();
                switch (txt) {
                    case "今日":
                        viewBinding.tvStartTime.setText(StringUtils.dateToStringEndDay(DateUtils.getDayBegin(0)));
                        viewBinding.tvEndTime.setText(StringUtils.dateToStringEndDay(DateUtils.getDayEnd()));
                        break;
                    case "近三天":
                        viewBinding.tvStartTime.setText(StringUtils.dateToStringEndDay(DateUtils.getDayBegin(3)));
                        viewBinding.tvEndTime.setText(StringUtils.dateToStringEndDay(DateUtils.getDayEnd()));
                        break;
                    case "本月":
                        viewBinding.tvStartTime.setText(StringUtils.dateToStringEndDay(DateUtils.getMonthBegin()));
                        viewBinding.tvEndTime.setText(StringUtils.dateToStringEndDay(DateUtils.getDayEnd()));
                        break;
                    case "本季度":
                        viewBinding.tvStartTime.setText(StringUtils.dateToStringEndDay(DateUtils.getQuarterStart()));
                        viewBinding.tvEndTime.setText(StringUtils.dateToStringEndDay(DateUtils.getDayEnd()));
                        break;
                }
            }
        });
        RadioButton rbTime0 = (RadioButton) viewBinding.rgTime.getChildAt(0);
        // Checking the first child after the listener is set fires it, so the date fields are
        // filled from the first option when the screen opens.
        rbTime0.setChecked(true);

        //紧急程度
        urgencyStatusPicker = PickerUtils.getSingleOptions(this, (options1, option2, options3, v) -> {
            // options1 indexes the same list that was passed to setPicker, so the field has to be
            // set before the picker is shown.
            PatrolReportSelectData patrolReportSelectData = urgencyStatusData.get(options1);
            viewBinding.etUrgencyStatus.setText(patrolReportSelectData.getName());
        });
        //来源
        sourcePicker = PickerUtils.getSingleOptions(this, (options1, option2, options3, v) -> {
            PatrolReportSelectData patrolReportSelectData = sourceData.get(options1);
            viewBinding.etSource.setText(patrolReportSelectData.getName());
        });
        //上报部门
        departmentPicker = PickerUtils.getSingleOptions(this, (options1, option2, options3, v) -> {
            PatrolReportSelectData patrolReportSelectData = departmentData.get(options1);
            // Besides showing the name, the picker stores its id, because the search sends the id
            // and not the displayed text.
            departmentId = patrolReportSelectData.getId();
            viewBinding.tvDepartment.setText(patrolReportSelectData.getName());
        });
        //首先通过伪按钮的点击事件调用打开弹框的方法
        viewBinding.etUrgencyStatus.setOnClickListener(v -> {
            // Options are fetched again on every tap; on a null result the loading view is closed
            // and no picker opens.
            showLoadingView(R.string.loading, 1);
            NetHelp.getInstance().getSelectedDataByStr("紧急程度", null, urgencyStatusData -> {
                dismissLoadingView();
                if (null == urgencyStatusData) {
                    return;
                }
                this.urgencyStatusData = urgencyStatusData;
                urgencyStatusPicker.setPicker(urgencyStatusData);
                urgencyStatusPicker.show();
            });
        });
        viewBinding.etSource.setOnClickListener(v -> {
            showLoadingView(R.string.loading, 1);
            NetHelp.getInstance().getSelectedDataByStr("来源", null, sourceData -> {
                dismissLoadingView();
                if (null == sourceData) {
                    return;
                }
                this.sourceData = sourceData;
                sourcePicker.setPicker(sourceData);
                sourcePicker.show();
            });
        });
        viewBinding.tvDepartment.setOnClickListener(v -> {
            showLoadingView(R.string.loading, 1);
            NetHelp.getInstance().getSelectedDataByStr("上报部门", null, departmentData -> {
                dismissLoadingView();
                if (null == departmentData) {
                    return;
                }
                this.departmentData = departmentData;
                departmentPicker.setPicker(departmentData);
                departmentPicker.show();
            });
        });
        // These three listeners keep at most one status box checked. Checking one clears the other
        // two, and unchecking clears nothing, so all three can be left empty.
        viewBinding.cbAlreadyReport.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (viewBinding.cbSendWork.isChecked()) {
                    viewBinding.cbSendWork.setChecked(false);
                }
                if (viewBinding.cbMaintain.isChecked()) {
                    viewBinding.cbMaintain.setChecked(false);
                }
            }
        });
        viewBinding.cbSendWork.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (viewBinding.cbAlreadyReport.isChecked()) {
                    viewBinding.cbAlreadyReport.setChecked(false);
                }
                if (viewBinding.cbMaintain.isChecked()) {
                    viewBinding.cbMaintain.setChecked(false);
                }
            }
        });
        viewBinding.cbMaintain.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (viewBinding.cbSendWork.isChecked()) {
                    viewBinding.cbSendWork.setChecked(false);
                }
                if (viewBinding.cbAlreadyReport.isChecked()) {
                    viewBinding.cbAlreadyReport.setChecked(false);
                }
            }
        });

        //创建时间弹框
        dateStartPicker = PickerUtils.getDatePicker(this, (date, v) -> {
            viewBinding.tvStartTime.setText(StringUtils.dateToStringEndDay(date));
        });
        dateEndPicker = PickerUtils.getDatePicker(this, (date, v) -> {
            viewBinding.tvEndTime.setText(StringUtils.dateToStringEndDay(date));
        });
        viewBinding.tvStartTime.setOnClickListener(v -> {
            dateStartPicker.show();
        });
        viewBinding.tvEndTime.setOnClickListener(v -> {
            dateEndPicker.show();
        });

        viewBinding.tvSearch.setOnClickListener(v -> {
            // The urgency and source are sent as their displayed names; only the department is
            // sent as an id.
            String etBridgeName = viewBinding.etBridgeName.getText().toString();
            String sevLevel = viewBinding.etUrgencyStatus.getText().toString();
            String escalation = viewBinding.etSource.getText().toString();

            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(etBridgeName)) {
                map.put("name", etBridgeName);
            }
            if (!TextUtils.isEmpty(sevLevel)) {
                map.put("degree", sevLevel);
            }
            if (!TextUtils.isEmpty(escalation)) {
                map.put("escalation", escalation);
            }
            if (!TextUtils.isEmpty(departmentId)) {
                map.put("csZiDingYiBuMenCcpe2450ce701", departmentId);
            }
            // Roles not matched below, such as "巡查人员", keep state 1. The leader role sends 4,
            // repair sends 3 and dispatch sends 2, and repair and dispatch also send the current
            // user name.
            int state = 1;
            switch (jurisdiction) {
                case "领导权限":
                    state = 4;
                    int lederNum = 0;
                    // Only one box can be checked, so at most one of 5, 6 or 7 is chosen; with
                    // none checked "lederNum1" is left out.
                    if (viewBinding.cbAlreadyReport.isChecked()) {
                        lederNum = 5;
                    } else if (viewBinding.cbSendWork.isChecked()) {
                        lederNum = 6;
                    } else if (viewBinding.cbMaintain.isChecked()) {
                        lederNum = 7;
                    }
                    if (lederNum > 0) {
                        map.put("lederNum1", lederNum + "");
                    }
                    break;
                case "维修人员":
                    state = 3;
                    map.put("approvingName", MyApplication.UserPF.readUserName());
                    break;
                case "派工人员":
                    state = 2;
                    map.put("approvingName", MyApplication.UserPF.readUserName());
                    break;
            }
            String startTime = viewBinding.tvStartTime.getText().toString();
            String endTime = viewBinding.tvEndTime.getText().toString();
            // With the first time button checked, neither time is sent. Otherwise the start gets "
            // 00:00:00" and the end " 23:59:59", so both whole days fall inside the range.
            if (!viewBinding.btToday.isChecked()) {
                //只要不是今日都需要起始时间吧
                if (!TextUtils.isEmpty(startTime)) {
                    map.put("startTime", startTime + " 00:00:00");
                }
                if (!TextUtils.isEmpty(endTime)) {
                    map.put("endTime", endTime + " 23:59:59");
                }
            }

            // The state is added for every role, so the map is never empty even when every field
            // is blank.
            map.put("number", state + "");
            Intent intent = new Intent();
            // The HashMap is Serializable, so the map can go into the intent. RC_SEARCH (1) is the
            // result code the caller receives.
            intent.putExtra("data", (Serializable) map);
            setResult(RC_SEARCH, intent);
            finish();
        });
    }

    /**
     * Posts the typed text as "name" to "getReporLike". On success the adapter first gets the
     * search text and then the new list, so it can match the new rows against that text.
     */
    private void handlerSearch(String name) {
        MyRxHttp.sendForAsResponse(this, MyRxHttp
                        .postForm("getReporLike")
                        .add("name", name)
                , RoadNameSearch.class, new MyRxHttp.NetResultCallbackForResponse<RoadNameSearch>() {
            @Override
            public void success(RoadNameSearch data) {
                List<RoadNameSearch.ListBean> list = data.getList();
                searchRoadNameAdapter.setCurrentSearchTxt(name);
                searchRoadNameAdapter.refreshData(list);
            }

            @Override
            public void error(Throwable throwable) {

            }
        });
    }

    /**
     * Static so it holds no implicit reference to the activity. A message still pending when the
     * screen closes does not keep it alive; the weak reference lets it be collected.
     */
    private static class SearchHandler extends Handler {

        private final Reference<HomeSearchActivity> reference;

        public SearchHandler(HomeSearchActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 搜索消息（RC_SEARCH）
                case 1:
                    String name = (String) msg.obj;
                    HomeSearchActivity activity = reference.get();
                    // If the activity has already been collected, the queued search is dropped.
                    if (activity != null) {
                        activity.handlerSearch(name);
                    }
                    break;
            }
        }
    }
}
