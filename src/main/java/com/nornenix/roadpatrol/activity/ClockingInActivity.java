/*
 * Shows a live clock and the user's clock-in state, and posts clock-in or clock-out records with
 * the location last stored by HomeFragment. getClockInInfo is the single refresh: it runs at start
 * and after each successful clock action, sets isSuccess, workId, hasUpWork and the track list,
 * and dismisses the loading view shown by the tap or by initView. The clock button picks its
 * action from that state, so it only posts once a refresh has succeeded. The track button hands
 * the loaded punch items to MapMoveTrackActivity.
 */
package com.nornenix.roadpatrol.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.databinding.ActivityClockingBinding;
import com.nornenix.roadpatrol.entity.AddClockingInInfo;
import com.nornenix.roadpatrol.entity.mine.ClockInInfo;
import com.nornenix.roadpatrol.fragment.HomeFragment;
import com.nornenix.roadpatrol.utils.FastJsonUtils;
import com.nornenix.roadpatrol.utils.StringUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rxhttp.RxHttpFormParam;

public class ClockingInActivity extends BaseActivity<ActivityClockingBinding> {

    /**
     * Created on the main thread in initView, so runnable runs there; it must exist before the
     * first updateTime call, which schedules through it.
     */
    private Handler handler;
    /**
     * Kept as one field so onDestroy can remove exactly the callback that updateTime keeps
     * reposting.
     */
    private Runnable runnable = this::updateTime;
    /**
     * True only after the last refresh succeeded; a failed refresh sets it false and blocks the
     * clock button until a later refresh works.
     */
    private boolean isSuccess;
    //上班打卡是否已有记录
    private boolean hasUpWork;
    /**
     * Id of the first record returned by the refresh; clock-out and the track button both require
     * it.
     */
    private String workId;

    /**
     * Punch items of that record, copied into a new ArrayList when passed to the track screen.
     */
    private List<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean> clockInInfoList;

    @Override
    protected void initView() {
        super.initView();
        viewBinding.layoutTitle.titleContentTv.setText("考勤打卡");
        viewBinding.layoutTitle.titleBackIv.setVisibility(View.VISIBLE);
        handler = new Handler();
        updateTime();
        showLoadingView(R.string.loading, 1);
        getClockInInfo();
        viewBinding.clClockIn.setOnClickListener(view -> {
            // No clock-in item yet means a clock-in; otherwise a clock-out, which also needs
            // workId, so with workId empty the tap does nothing.
            if (!isSuccess) {
                ToastUtils.showToast(MyApplication.getContext(), "获取打开信息失败，请刷新状态后打卡");
                return;
            }
            if (!hasUpWork) {
                showLoadingView(R.string.loading, 1);
                clockIn();
            } else {
                if (!TextUtils.isEmpty(workId)) {
                    showLoadingView(R.string.loading, 1);
                    outClockInfo();
                }
            }
        });
        viewBinding.tvUsername.setText(MyApplication.UserPF.readUserName());
        viewBinding.tvDepartment.setText(MyApplication.UserPF.readDepartmentName());
        viewBinding.tvShowTrack.setOnClickListener(view -> {
            if (TextUtils.isEmpty(workId)) {
                ToastUtils.showToast(MyApplication.getContext(), "您还没有打卡记录");
                return;
            }
            Intent intent = new Intent(this, MapMoveTrackActivity.class);
            intent.putExtra("data", new ArrayList<>(clockInInfoList));
            startActivity(intent);
        });
    }

    private void clockIn() {
        // Each value is read at tap time, so the location sent is whatever HomeFragment last
        // stored.
        RxHttpFormParam param = MyRxHttp.postForm("addClockIn");
        //部门ID
        param.add("csZiDingYiBuMenCcpa42e0cnj01", MyApplication.UserPF.readDepartmentId());
        //人员ID
        param.add("csZiDingYiRenYuanCcpa4290cnj02", MyApplication.UserPF.readUserId());
        //定位经度
        param.add("csZiBiaoJingDuCcq17ul0cxq01", HomeFragment.HOME_LONGITUDE);
        //定位纬度
        param.add("csZiBiaoWeiDuCcq17ur0cxq01", HomeFragment.HOME_LATITUDE);
        //上报定位点位置
        param.add("csShangBaoDingWeiDianLiShiCcpbxkr0cnj01", HomeFragment.HOME_ADDRESS);
        MyRxHttp.sendForAsResponse(this, param, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void success(String result) {
                AddClockingInInfo clockingInInfo = FastJsonUtils.parseObject(result, AddClockingInInfo.class);
                // A reply with a non-empty id counts as success and triggers a refresh, which then
                // dismisses the loading view; any other reply ends here with a toast.
                if (clockingInInfo != null) {
                    String id = clockingInInfo.getId();
                    if (!TextUtils.isEmpty(id)) {
                        getClockInInfo();
                    } else {
                        dismissLoadingView();
                        ToastUtils.showToast(MyApplication.getContext(), "上班打卡失败");
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), "上班打卡失败");
                    dismissLoadingView();
                }
            }

            @Override
            public void error(Throwable throwable) {
                // Failures only dismiss the loading view, with no message.
                dismissLoadingView();
            }
        });
    }

    private void outClockInfo() {
        RxHttpFormParam param = MyRxHttp.postForm("addContinueClockIn");
        //部门ID
        param.add("csZiDingYiBuMenCcpa42e0cnj01", MyApplication.UserPF.readDepartmentId());
        //人员ID
        param.add("peopleid", MyApplication.UserPF.readUserId());
        //定位经度
        param.add("csZiBiaoJingDuCcq17ul0cxq01", HomeFragment.HOME_LONGITUDE);
        //定位纬度
        param.add("csZiBiaoWeiDuCcq17ur0cxq01", HomeFragment.HOME_LATITUDE);
        //上报定位点位置
        param.add("csShangBaoDingWeiDianLiShiCcpbxkr0cnj01", HomeFragment.HOME_ADDRESS);
        // Ties this clock-out to the record found by the last refresh.
        param.add("id", workId);
        MyRxHttp.sendForAsResponse(this, param, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void success(String clockingInInfo) {
                // The reply is not inspected; the refresh decides what the screen shows.
                getClockInInfo();

            }

            @Override
            public void error(Throwable throwable) {
                dismissLoadingView();
            }
        });
    }

    private void getClockInInfo() {
        RxHttpFormParam param = MyRxHttp.postForm("getCheckInInformation");
        param.add("peopleid", MyApplication.UserPF.readUserId());
        MyRxHttp.sendForAsResponse(this, param, ClockInInfo.class, new MyRxHttp.NetResultCallbackForResponse<ClockInInfo>() {
            @Override
            public void success(ClockInInfo result) {
                // Network success sets isSuccess even when the body is null, which leaves the rest
                // of the screen unchanged.
                dismissLoadingView();
                isSuccess = true;
                if (result != null) {
                    List<ClockInInfo.ListBean> list = result.getList();
                    if (list != null && list.size() > 0) {
                        // Any record for the user means a clock-in already exists, so the button
                        // offers clock-out.
                        viewBinding.tvClockIn.setText("下班打卡");
                        ClockInInfo.ListBean listBean = list.get(0);
                        workId = listBean.getId();
                        clockInInfoList = listBean.getCsDkjlcpv7690cxq01Items();
                        List<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean> downClock = new ArrayList<>();
                        for (int i = 0; i < clockInInfoList.size(); i++) {
                            ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean workInformation = clockInInfoList.get(i);
                            //上班
                            if (TextUtils.equals(workInformation.getCsDaKaJieDianCcq16j70cxq01(), "J9SJ7760CXQ002N")) {
                                // hasUpWork is never cleared during the activity, so only the
                                // first clock-in item seen is drawn and later refreshes skip this
                                // block.
                                if (!hasUpWork) {
                                    long clockingTime = workInformation.getCsDaKaShiJianCcq16l60cxq01();
                                    String time = StringUtils.dateToStringStartHour(new Date(clockingTime));
                                    viewBinding.tvUpTime.setText("上班" + time);
                                    String workStatus = workInformation.getCsDaKaZhuangTaiCcq16je0cxq01();
                                    String status = "已打卡";
                                    // Status codes not listed keep the default "已打卡".
                                    switch (workStatus) {
                                        case "A1SJ7760CXQ0030":
                                            status = "打卡异常";
                                            break;
                                        case "A1SJ7760CXQ000U":
                                            status = "已打卡";
                                            break;
                                        case "3A8H8760CXQ001F":
                                            status = "无法定位";
                                            break;
                                    }
                                    viewBinding.tvWorkStatus.setText(status);
                                    hasUpWork = true;
                                }
                            }
                            //下班
                            else if (TextUtils.equals(workInformation.getCsDaKaJieDianCcq16j70cxq01(), "NBSJ7760CXQ001D")) {
                                // Clock-out items are collected so the latest can be picked after
                                // the loop.
                                downClock.add(workInformation);
                            }
                        }
                        if (downClock.size() > 0) {
                            if (downClock.size() > 1) {
                                // The comparator passes its arguments to Long.compare swapped,
                                // giving descending time order: items at 1000 and 2000 ms sort as
                                // 2000, 1000, so get(0) below is the most recent clock-out.
                                Collections.sort(downClock, new Comparator<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean>() {
                                    @Override
                                    public int compare(ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean two, ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean one) {
                                        return Long.compare(one.getCsDaKaShiJianCcq16l60cxq01(), two.getCsDaKaShiJianCcq16l60cxq01());
                                    }
                                });
                            }
                            ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean clockOutWork = downClock.get(0);
                            long clockingTime = clockOutWork.getCsDaKaShiJianCcq16l60cxq01();
                            String time = StringUtils.dateToStringStartHour(new Date(clockingTime));
                            viewBinding.tvDownTime.setText("下班" + time);
                            String workStatus = clockOutWork.getCsDaKaZhuangTaiCcq16je0cxq01();
                            String status = "已打卡";
                            switch (workStatus) {
                                case "A1SJ7760CXQ0030":
                                    status = "打卡异常";
                                    break;
                                case "A1SJ7760CXQ000U":
                                    status = "已打卡";
                                    break;
                                case "3A8H8760CXQ001F":
                                    status = "无法定位";
                                    break;
                            }
                            viewBinding.tvDownStatus.setText(status);
                        }

                    } else {
                        // An empty list leaves workId and hasUpWork as they were, and the button
                        // offers clock-in.
                        viewBinding.tvClockIn.setText("上班打卡");
                    }
                }
            }

            @Override
            public void error(Throwable throwable) {
                isSuccess = false;
                dismissLoadingView();
            }
        });
    }


    /**
     * 更新时间
     */
    private void updateTime() {
        // Formatted fresh each tick as 24-hour time in the device locale.
        String current = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        viewBinding.chClockInTimer.setText(current);
        // Reposts itself every second, so the clock keeps running until onDestroy removes the
        // callback.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the once-per-second tick started in initView so the handler no longer runs it
        // after the activity is gone.
        handler.removeCallbacks(runnable);
    }
}
