/*
 * Fetches lists of choices from the server and hands them back as PatrolReportSelectData lists
 * through SingleResultBack. getSelectedDataByStr maps a label to an endpoint and posts a form
 * holding openId and an optional type with a fresh OkHttp client. On reply it moves to the current
 * activity's UI thread, reads the JSON into one of five reply classes chosen by the same label,
 * and copies each element's fields into a PatrolReportSelectData. The class is reached through
 * getInstance and keeps no state between calls. The label strings in both switch statements must
 * stay identical, since a reply is parsed by the label that picked its endpoint.
 */
package com.nornenix.roadpatrol.help;

import android.text.TextUtils;
import android.util.Log;

import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.constant.Constants;
import com.nornenix.roadpatrol.entity.home.DepartmentInfo;
import com.nornenix.roadpatrol.entity.home.DiseaseClassify;
import com.nornenix.roadpatrol.entity.home.DiseaseName;
import com.nornenix.roadpatrol.entity.home.PatrolReportSelectData;
import com.nornenix.roadpatrol.entity.home.RoadBridgeCategory;
import com.nornenix.roadpatrol.entity.home.RoadBridgeType;
import com.nornenix.roadpatrol.utils.ActivitysManager;
import com.nornenix.roadpatrol.utils.FastJsonUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.RxHttpFormParam;

public class NetHelp {

    private static NetHelp netHelp;
    /**
     * Shared client built with 120-second connect, read and write timeouts.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();

    /**
     * Lazily builds the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static NetHelp getInstance() {
        if (netHelp == null) {
            synchronized (NetHelp.class) {
                if (netHelp == null) {
                    netHelp = new NetHelp();
                }
            }
        }
        return netHelp;
    }

    public void getDepartmentInfo() {
        RxHttpFormParam rxHttpFormParam = MyRxHttp.postForm("getUnitCode");
        MyRxHttp.sendForAsResponse(ActivitysManager.getInstance().currentActivity(), rxHttpFormParam, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void error(Throwable t) {

            }

            @Override
            public void success(String rawStr) {


            }
        });
    }

    /**
     * type must be one of the labels below. It picks both the endpoint and the parser for the
     * reply. Any other label leaves uri empty, so the request goes to appUrl() alone and the
     * parser switch matches nothing, so callNext is called only for a failed request or a reply
     * without data.
     */
    public void getSelectedDataByStr(String type, String patrolReportType, SingleResultBack<PatrolReportSelectData> callNext) {
        // Each call builds its own client with OkHttp's default settings.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        String uri = "";
        // For example, 病害名称 selects getDiseases, so the request goes to appUrl() followed by
        // getDiseases.
        switch (type) {
            case "上报部门":
                uri = "getUnitCode";
                break;
            case "路桥名称":
                uri = "roadtypesdown";
                break;
            case "路桥类型":
                uri = "getRoad";
                break;
            case "路桥分类":
                uri = "roadtypes";
                break;
            case "病害类型":
                uri = "getXiaoLei";
                break;
            case "病害名称":
                uri = "getDiseases";
                break;
            case "紧急程度":
                uri = "getUrgency";
                break;
            case "来源":
                uri = "getReporting";
                break;
        }
        // The type field is sent only when patrolReportType is non-empty; null and an empty string
        // both leave it out.
        if (!TextUtils.isEmpty(patrolReportType)) {
            builder.add("type", patrolReportType);
        }
        // openId is always sent, read from the stored user values.
        builder.add("openId", MyApplication.UserPF.readOpenId());
        FormBody formBody = builder.build();
        // enqueue returns at once; OkHttp calls onFailure or onResponse later on one of its own
        // threads, which is why results are moved to the UI thread.
        okHttpClient.newCall(new Request.Builder()
                .url(Constants.appUrl() + uri)
                .post(formBody)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure passes null to callNext on the UI thread, so the caller stops
                // waiting.
                ActivitysManager.getInstance().currentActivity().runOnUiThread(() -> {
                    callNext.callResult(null);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A failed status or an empty body ends without calling callNext, so callers
                // cannot assume a reply.
                if (response == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                // string() reads the whole body and closes it; a body can be read only once, so
                // the text is kept in result for the UI-thread code.
                String result = response.body().string();
                // Logs the raw reply text at error level under the LOGCAT tag.
                Log.e("LOGCAT", "新增巡查上报返回结果==" + result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // The try covers only posting the Runnable; exceptions thrown while parsing inside
                // run() happen later on the UI thread and are not caught here.
                try {
                    // Parsing and every callNext call below run on the UI thread of whichever
                    // activity is current when the reply arrives.
                    ActivitysManager.getInstance().currentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An error reply has no data object: callNext gets null.
                            if (FastJsonUtils.getStr(result, "data") == null) {
                                callNext.callResult(null);
                                return;
                            }
                            // Each label picks the reply class that matches its endpoint; a label
                            // not listed here falls through with no callback.
                            switch (type) {
                                case "上报部门":
                                    DepartmentInfo info = FastJsonUtils.parseObject(result, DepartmentInfo.class);
                                    // getData().getList() is read without checks, so for this
                                    // label the reply must contain data.list.
                                    List<DepartmentInfo.DataBean.ListBean> departmentList = info.getData().getList();
                                    if (departmentList.size() > 0) {
                                        List<PatrolReportSelectData> selectData = new ArrayList<>();
                                        for (int i = 0; i < departmentList.size(); i++) {
                                            // Each element contributes its nested department's
                                            // name, id and code.
                                            DepartmentInfo.DataBean.ListBean.DepartmentBean department = departmentList.get(i).getDepartment();
                                            PatrolReportSelectData data = new PatrolReportSelectData();
                                            data.setName(department.getName());
                                            data.setId(department.getId());
                                            data.setCode(department.getCode());
                                            // contains compares entries with
                                            // PatrolReportSelectData.equals, so whether a repeated
                                            // department is dropped depends on how that method is
                                            // defined.
                                            if (!selectData.contains(data)) {
                                                selectData.add(data);
                                            }
                                        }
                                        callNext.callResult(selectData);
                                    } else {
                                        // An empty list passes null to the caller, then a toast
                                        // tells the user nothing was found; each branch below does
                                        // the same.
                                        callNext.callResult(null);
                                        ToastUtils.showToast(MyApplication.getContext(), "未查到信息");
                                    }
                                    break;
                                case "路桥名称":
                                    RoadBridgeType roadBridgeType = FastJsonUtils.parseObject(result, RoadBridgeType.class);
                                    List<RoadBridgeType.DataBean.ListBean> roadBridgeList = roadBridgeType.getData().getList();
                                    if (roadBridgeList.size() > 0) {
                                        List<PatrolReportSelectData> selectData = new ArrayList<>();
                                        for (int i = 0; i < roadBridgeList.size(); i++) {
                                            PatrolReportSelectData data = new PatrolReportSelectData();
                                            data.setName(roadBridgeList.get(i).getName());
                                            data.setId(roadBridgeList.get(i).getId());
                                            data.setCode(roadBridgeList.get(i).getCode());
                                            // extraId comes from a nested bean of each road
                                            // element, so that bean must be present in every
                                            // element.
                                            data.setExtraId(roadBridgeList.get(i).getCsDaoQiaoSuoCcpejsn0ce701().getId());
                                            // Unlike the department and disease-type branches,
                                            // this branch adds elements without a duplicate check.
                                            selectData.add(data);
                                        }
                                        callNext.callResult(selectData);
                                    } else {
                                        callNext.callResult(null);
                                        ToastUtils.showToast(MyApplication.getContext(), "未查到信息");
                                    }
                                    break;
                                // These four labels use different endpoints but share one reply
                                // shape, read as RoadBridgeCategory, with name, id and code
                                // copied.
                                case "路桥类型":
                                case "路桥分类":
                                case "紧急程度":
                                case "来源":
                                    RoadBridgeCategory roadBridgeCategory = FastJsonUtils.parseObject(result, RoadBridgeCategory.class);
                                    List<RoadBridgeCategory.DataBean.ListBean> categoryList = roadBridgeCategory.getData().getList();
                                    if (categoryList.size() > 0) {
                                        List<PatrolReportSelectData> selectData = new ArrayList<>();
                                        for (int i = 0; i < categoryList.size(); i++) {
                                            PatrolReportSelectData data = new PatrolReportSelectData();
                                            data.setName(categoryList.get(i).getName());
                                            data.setId(categoryList.get(i).getId());
                                            data.setCode(categoryList.get(i).getCode());
                                            selectData.add(data);
                                        }
                                        callNext.callResult(selectData);
                                    } else {
                                        callNext.callResult(null);
                                        ToastUtils.showToast(MyApplication.getContext(), "未查到信息");
                                    }
                                    break;
                                case "病害类型":
                                    DiseaseClassify diseaseClassify = FastJsonUtils.parseObject(result, DiseaseClassify.class);
                                    List<DiseaseClassify.DataBean.ListBean> diseaseClassList = diseaseClassify.getData().getList();
                                    if (diseaseClassList.size() > 0) {
                                        List<PatrolReportSelectData> selectData = new ArrayList<>();
                                        for (int i = 0; i < diseaseClassList.size(); i++) {
                                            PatrolReportSelectData data = new PatrolReportSelectData();
                                            // Only the name is filled and id and code stay unset;
                                            // contains, through PatrolReportSelectData.equals,
                                            // decides whether a repeat is skipped.
                                            data.setName(diseaseClassList.get(i).getCsXiaoLeiCcqf2sv0ce101());
                                            if (!selectData.contains(data)) {
                                                selectData.add(data);
                                            }
                                        }
                                        callNext.callResult(selectData);
                                    } else {
                                        callNext.callResult(null);
                                        ToastUtils.showToast(MyApplication.getContext(), "未查到信息");
                                    }
                                    break;
                                case "病害名称":
                                    DiseaseName diseaseName = FastJsonUtils.parseObject(result, DiseaseName.class);
                                    List<DiseaseName.DataBean.ListBean> diseaseNameList = diseaseName.getData().getList();
                                    if (diseaseNameList.size() > 0) {
                                        List<PatrolReportSelectData> selectData = new ArrayList<>();
                                        for (int i = 0; i < diseaseNameList.size(); i++) {
                                            PatrolReportSelectData data = new PatrolReportSelectData();
                                            data.setName(diseaseNameList.get(i).getName());
                                            data.setId(diseaseNameList.get(i).getId());
                                            // extraId and unit both come from the same nested bean
                                            // of each element: its id and its name.
                                            data.setExtraId(diseaseNameList.get(i).getCsDanWeiCcpe2dr0ce701().getId());
                                            data.setUnit(diseaseNameList.get(i).getCsDanWeiCcpe2dr0ce701().getName());
                                            selectData.add(data);
                                        }
                                        callNext.callResult(selectData);
                                    } else {
                                        callNext.callResult(null);
                                        ToastUtils.showToast(MyApplication.getContext(), "未查到信息");
                                    }
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    public void uploadFiles() {

    }

    /**
     * Receives the fetched list, or null when the request fails, the reply has no data, or the
     * list is empty.
     */
    public interface SingleResultBack<T> {
        void callResult(List<T> result);
    }

}
