/*
 * Runs the screen for filing a new road patrol report or a follow-up to an existing one, and
 * submits it through a chain of server calls. initView builds the form rows from parallel
 * string-array resources. It pre-fills them from an existing report passed as "data", or, when
 * launched with "pic_list", from the first picture's location while those pictures are downloaded
 * and uploaded again. Pictures picked in the gallery are compressed and passed to uploadPics,
 * which attaches the returned URLs to the row titled 上传图片. Submitting sends the form, then links
 * the picture URLs to the returned report id. For a picture-list launch it then deletes the
 * selected source pictures before finishing with a result. The loading view stays up across these
 * calls until the last one ends.
 */
package com.nornenix.roadpatrol.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.adapter.ReportAdapter;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.constant.Constants;
import com.nornenix.roadpatrol.constant.RequestResultCode;
import com.nornenix.roadpatrol.databinding.ActivityAddPatrolReportBinding;
import com.nornenix.roadpatrol.entity.SuccessResult;
import com.nornenix.roadpatrol.entity.UploadBean;
import com.nornenix.roadpatrol.entity.home.AddPatrolReportResult;
import com.nornenix.roadpatrol.entity.home.HomeReportInfo;
import com.nornenix.roadpatrol.entity.home.PatrolReportInfo;
import com.nornenix.roadpatrol.entity.home.PicDelParam;
import com.nornenix.roadpatrol.entity.home.PicListInfo;
import com.nornenix.roadpatrol.entity.home.UpLoadFileData;
import com.nornenix.roadpatrol.fragment.HomeFragment;
import com.nornenix.roadpatrol.help.IStackHelp;
import com.nornenix.roadpatrol.help.ImageDownloadHelp;
import com.nornenix.roadpatrol.utils.FastJsonUtils;
import com.nornenix.roadpatrol.utils.FileUtils;
import com.nornenix.roadpatrol.utils.StringUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;
import com.zhihu.matisse.Matisse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttpFormParam;

import top.zibin.luban.Luban;

public class AddPatrolReportActivity extends BaseActivity<ActivityAddPatrolReportBinding> {

    /**
     * Set only when launched with a "data" extra. Its presence switches initView to pre-fill and
     * header mode, and switches addOrUpdateReportToServer to the addSonUpdate endpoint with id,
     * unit and sonID.
     */
    private HomeReportInfo.ListBean dataInfo;
    private ReportAdapter reportAdapter;
    /**
     * Assigned from the picture row during validation in addOrUpdateReportToServer and read
     * afterwards by updateImageToReport, so it reflects the images present at the moment of
     * submission.
     */
    private List<UpLoadFileData> imageList;
    /**
     * Comes from intent extras, and is overwritten by the first picture's coordinates on a
     * picture-list launch. It is sent only for new reports, and only when at least one of the pair
     * is non-empty.
     */
    private String selectedLongitude;
    private String selectedLatitude;

    protected int clickPosition;
    /**
     * Adapter data index of the 上传图片 row, recorded by getClickData. The header offset is added
     * separately when the item is refreshed.
     */
    private int imageItemPosition;
    /**
     * Non-null only on a picture-list launch. It drives the download-and-upload in initView and
     * the delete step that follows a successful submission.
     */
    private List<PicListInfo.ListDTO> picListData;
    private ImageDownloadHelp imageDownloadHelp;

    @Override
    protected void initView() {
        super.initView();
        viewBinding.layoutTitle.titleContentTv.setText("新增巡查");
        viewBinding.layoutTitle.titleBackIv.setVisibility(View.VISIBLE);
        dataInfo = getIntent().getParcelableExtra("data");
        picListData = getIntent().getParcelableArrayListExtra("pic_list");
        String myAddress = getIntent().getStringExtra("location_address");
        selectedLongitude = getIntent().getStringExtra("location_longitude");
        selectedLatitude = getIntent().getStringExtra("location_latitude");
        Map<String,String> data = null;
        String[] effectives = null;
        // On a picture-list launch the location defaults come from entry 0, so the list must hold
        // at least one entry. Only the 定位点 key is pre-filled here.
        if(picListData != null){
            if(imageDownloadHelp == null){
                imageDownloadHelp = new ImageDownloadHelp();
            }
            showLoadingView(R.string.loading, 1);
            PicListInfo.ListDTO listDTO = picListData.get(0);
            selectedLongitude = listDTO.getCsDingWeiDianJingDuCcpql9a0cv101();
            selectedLatitude = listDTO.getCsDingWeiDianWeiDuCcpql9j0cv101();
            data = new HashMap<>();
            data.put("定位点",listDTO.getCsDingWeiDianDeZhiCcpa45u0cnj01());
            FileUtils.clearCache("temp_down");
            List<String> imageList = new ArrayList<>();
            for(int i = 0;i < picListData.size();i++){
                // Only the first attachment of each entry is downloaded, so every entry needs at
                // least one attachment.
                imageList.add(picListData.get(i).getAttachments().get(0).getUrl());
            }
            imageDownloadHelp.setData(imageList);
            imageDownloadHelp.start(new IStackHelp.TaskResult<String>() {
                @Override
                public void error(String errorMsg) {

                }

                @Override
                public void taskFinish(List<String> results) {
                    dismissLoadingView();
                    List<File> fileList = new ArrayList();
                    for(int i = 0;i < results.size();i++){
                        String path = results.get(i);
                        if(!TextUtils.isEmpty(path)){
                            fileList.add(new File(path));
                        }
                    }
                    uploadPics(fileList);
                }

            });

        }
        View headReportView = null;
        // Update mode builds a map keyed by form titles, replacing any map made for a picture
        // list. Only titles listed in continue_patrol_enable become editable.
        if (dataInfo != null) {
            data = new HashMap<>();
            String pointDetail = dataInfo.getCsDingWeiDianDeZhiCcpa45u0cnj01();
            String bridgeTypeName = dataInfo.getCsLuQiaoLeiXingCcpf8420ce701().getName();
            String bridgeName = dataInfo.getCsLuQiaoMingChengCcpf83k0ce701().getName();
            String bridgeSort = dataInfo.getCsLuQiaoFenLeiCcpf84g0ce701().getName();
            String diseaseType = dataInfo.getCsBingHaiFenLeiCcqf3810cw901();
            String diseaseName = dataInfo.getCsBingHaiMingChengCcpc2n80ctk01().getName();
            data.put("定位点",pointDetail);
            data.put("路桥类型",bridgeTypeName);
            data.put("路桥名称",bridgeName);
            data.put("路桥分类",bridgeSort);
            data.put("病害类型",diseaseType);
            data.put("病害名称",diseaseName);
            List<HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean> reports = dataInfo.getCsXcsblcpa49f0cnj01Items();
            Resources res = getResources();
            effectives = res.getStringArray(R.array.continue_patrol_enable);
            headReportView = LayoutInflater.from(this).inflate(R.layout.layout_report_details_head,null);
            TextView codeText = headReportView.findViewById(R.id.tv_code);
            String codeStr = dataInfo.getCode();
            codeText.setText(codeStr);
            TextView newReportTime = headReportView.findViewById(R.id.tv_report_time);
            // Shows the report time of the first child item whose effectiveness flag equals the
            // marker value. The same marker selects the unit and sonID on submit. If no item
            // matches, the time view keeps its layout default.
            for(int i = 0; i < reports.size();i++){
                HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean report = reports.get(i);
                String effective = report.getCsShiFouShengXiaoCcpfc6g0ce701();
                if(TextUtils.equals(effective,"TEAUW660CE70078")){
                    long reportTime = report.getCsShangBaoShiJianCcpa4h80cnj01();
                    newReportTime.setText(StringUtils.dateToStringEndSecond(new Date(reportTime)));
                    break;
                }
            }
        }
        Resources res = getResources();
        // reportFormName and reportFormParamsName are read with the same index i, so the parameter
        // array must be at least as long as the title array and in the same order.
        String[] reportFormName = res.getStringArray(R.array.patrol_report_form);
        String[] reportFormParamsName = res.getStringArray(R.array.patrol_report_form_param);
        String[] mustReports = res.getStringArray(R.array.patrol_must);
        String[] selectedReports = res.getStringArray(R.array.patrol_selected);
        String[] inputReports = res.getStringArray(R.array.patrol_input);
        List<PatrolReportInfo> reportList = new ArrayList<>();
        for (int i = 0; i < reportFormName.length; i++) {
            String contentName = reportFormName[i];
            PatrolReportInfo reportInfo = new PatrolReportInfo();
            // With a pre-fill map, only titles that have a non-empty value in it are filled.
            // Without one, only row 0 gets the address from the intent.
            if(data != null){
                String content = data.get(contentName);
                if(!TextUtils.isEmpty(content)){
                    reportInfo.setContent(data.get(contentName));
                }
            }else{
                if(i == 0){
                    reportInfo.setContent(myAddress);
                }
            }
            // The edit flag is set only in update mode. A new report leaves each row at
            // PatrolReportInfo's own default, which the isEditEnable checks on submit depend on.
            if(effectives != null) {
                if (StringUtils.isContains(contentName, effectives)) {
                    reportInfo.setEditEnable(true);
                } else {
                    reportInfo.setEditEnable(false);
                }
            }
            reportInfo.setParamsName(reportFormParamsName[i]);
            reportInfo.setTitleName(contentName);
            if (StringUtils.isContains(contentName, mustReports)) {
                reportInfo.setMust(true);
            }
            // Type precedence runs: the select list wins over the input list, then the 定位点 and
            // 路桥名称 titles get their own types. Any other title becomes a picture row.
            if (StringUtils.isContains(contentName, selectedReports)) {
                reportInfo.setReportType(PatrolReportInfo.TYPE_REPORT_SELECT);
            } else if (StringUtils.isContains(contentName, inputReports)) {
                reportInfo.setReportType(PatrolReportInfo.TYPE_REPORT_INPUT);
            } else if(TextUtils.equals("定位点",contentName)){
                reportInfo.setReportType(PatrolReportInfo.TYPE_REPORT_LOCATION);
            } else if (TextUtils.equals("路桥名称",contentName)){
                reportInfo.setReportType(PatrolReportInfo.TYPE_REPORT_SEARCH);
            } else {
                reportInfo.setReportType(PatrolReportInfo.TYPE_REPORT_PIC);
            }
            reportList.add(reportInfo);
        }
        viewBinding.rvReport.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new ReportAdapter();
        viewBinding.rvReport.setAdapter(reportAdapter);
        reportAdapter.refreshData(reportList);
        // The header exists only in update mode. It shifts every adapter position by one, which
        // uploadPics accounts for with headCount.
        if (headReportView != null) {
            reportAdapter.addHeaderView(headReportView);
        }
        viewBinding.tvLocation.setText(HomeFragment.HOME_ADDRESS);
        viewBinding.tvUploadInfo.setOnClickListener(v -> {
            addOrUpdateReportToServer();
        });
    }

    public void setClickPosition(int position){
        clickPosition = position;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful picker results for REQUEST_MATISSE_PIC. Cancelled results and
        // other request codes do nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestResultCode.REQUEST_MATISSE_PIC) {
                final List<String> picPathList = Matisse.obtainPathResult(data);
                // The earlier subscribeOn(io) runs the Luban compression off the main thread. The
                // later subscribeOn(mainThread) makes doOnSubscribe show the loading view on the
                // main thread, and observeOn delivers the files back there. An exception thrown by
                // Luban's get reaches the error handler.
                Observable.just(picPathList)
                        .map(path -> Luban.with(this)
                                .load(picPathList)
                                .setTargetDir(FileUtils.getDiskFileDir(MyApplication.getContext(), "luban_compress"))
                                .get())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> {
                            showLoadingView(R.string.upload, 1);
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(compressFiles -> {
                            // Luban must return one file per picked path. A mismatch is treated as
                            // a failed upload so that returned URLs and file sizes stay paired by
                            // index in uploadPics.
                            if (compressFiles.size() != picPathList.size()) {
                                ToastUtils.showToast(MyApplication.getContext(), "文件上传失败");
                                dismissLoadingView();
                                return;
                            }
                            uploadPics(compressFiles);
                        }, throwable -> {
                            ToastUtils.showToast(MyApplication.getContext(), "文件上传失败");
                            dismissLoadingView();
                        });
            }
        }
    }

    private void uploadPics(List<File> compressFiles) {
        // Sends all files in one form request to the PHP host's upload endpoint. The body is taken
        // as a raw string and parsed here as UploadBean.
        RxHttpFormParam params = MyRxHttp.postFiles(compressFiles,Constants.PHP_HOST + Constants.uploadPic);
        MyRxHttp.sendForAsResponse(this, params, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {

            @Override
            public void success(String string) {
                UploadBean bean = FastJsonUtils.parseObject(string, UploadBean.class);
                dismissLoadingView();
                // Only code 200 counts as success. A 200 with a null URL list attaches nothing and
                // shows no message.
                if (bean.getCode() == 200) {
                    List<String> urlList = bean.getObj();
                    if (urlList != null) {
                        PatrolReportInfo reportInfo = getClickData();
                        //用于页面图片的显示
                        List<UpLoadFileData> imageList = new ArrayList<>();
                        for (int i = 0;i < urlList.size();i++) {
                            String url = urlList.get(i);
                            UpLoadFileData fileData = new UpLoadFileData();
                            // Name and extension come from the URL text. For example,
                            // ".../img/a1.jpg" gives fileName "a1.jpg", ext "jpg" and type
                            // "image/jpg". With no dot, lastIndexOf returns -1 and ext becomes the
                            // whole file name.
                            int lastLineIndex = url.lastIndexOf("/");
                            String fileName = url.substring(lastLineIndex + 1);
                            int lastPointIndex = fileName.lastIndexOf(".");
                            String fileExt = fileName.substring(lastPointIndex + 1);
                            fileData.setPictureName(fileName);
                            fileData.setPictureExt(fileExt);
                            fileData.setPictureType("image/" + fileExt);
                            // The size is read from the file at the same index, so the server must
                            // return URLs in the same number and order as the files sent.
                            fileData.setPictureSzie(compressFiles.get(i).length());
                            fileData.setPictureUrl(url);
                            imageList.add(fileData);
                        }
                        reportInfo.addAllImages(imageList);
                        int headCount = reportAdapter.haveHeaderView() ? 1 : 0;
                        // Refreshes only the picture row. imageItemPosition was just set by
                        // getClickData, and one is added when a header sits above the rows.
                        reportAdapter.notifyItemChanged(imageItemPosition + headCount);
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), "文件上传失败");
                }
            }

            @Override
            public void error(@NonNull Throwable error) {
                dismissLoadingView();
            }
        });
    }

    /**
     * Finds the picture row by its title rather than by clickPosition, and records its index in
     * imageItemPosition as a side effect.
     */
    private PatrolReportInfo getClickData(){
        List<PatrolReportInfo> reportList = reportAdapter.getDatas();
        for(int i = 0;i < reportList.size();i++){
            PatrolReportInfo reportInfo = reportList.get(i);
            if (TextUtils.equals(reportInfo.getTitleName(),"上传图片")) {
                imageItemPosition = i;
                return reportInfo;
            }
        }
        // When no row has that title, it returns a new instance that is not in the adapter list,
        // and imageItemPosition keeps its previous value.
        return new PatrolReportInfo();
    }

    private void addOrUpdateReportToServer(){
        // A new report goes to addxcsb; a follow-up to an existing report goes to addSonUpdate.
        RxHttpFormParam formParam = dataInfo == null ? MyRxHttp.postForm("addxcsb") : MyRxHttp.postForm("addSonUpdate");
        List<PatrolReportInfo> datas = reportAdapter.getDatas();
        for(int i = 0; i < datas.size();i++){
            PatrolReportInfo data = datas.get(i);
            // Required rows are checked in list order. The first one with empty content stops
            // submission with a toast naming its title.
            if (data.isMust() && TextUtils.isEmpty(data.getContent())) {
                ToastUtils.showToast(MyApplication.getContext(), "请填写或选择" + data.getTitleName());
                return;
            }
            // && binds tighter than ||, so picture rows always pass this test. Other rows need a
            // parameter name, content and the edit flag. The inner isEditEnable check then filters
            // picture rows too.
            if (!TextUtils.isEmpty(data.getParamsName()) && !TextUtils.isEmpty(data.getContent()) && data.isEditEnable() || data.getReportType() == PatrolReportInfo.TYPE_REPORT_PIC) {
                if (data.isEditEnable()) {
                    // 病害类型 sends its text content, matching the plain string it is pre-filled with
                    // in initView. Every other select row sends its selected id.
                    if (data.getReportType() == PatrolReportInfo.TYPE_REPORT_SELECT) {//选择上报填写名称
                        if (TextUtils.equals(data.getTitleName(), "病害类型")){
                            formParam.add(data.getParamsName(),data.getContent());
                        }else {
                            formParam.add(data.getParamsName(),data.getContentId());
                        }
                    } else if (data.getReportType() == PatrolReportInfo.TYPE_REPORT_SEARCH){
                            // A search row sends its chosen id under its own parameter name, plus
                            // the extra id as roadtypesdownid.
                            formParam.add(data.getParamsName(),data.getContentId());
                            formParam.add("roadtypesdownid",data.getContentExtraId());
                    }else if (data.getReportType() == PatrolReportInfo.TYPE_REPORT_PIC) {
                        imageList = data.getImageList();
                        // An editable picture row with no images blocks submission, so imageList
                        // is non-empty whenever this row was checked.
                        if (imageList == null || imageList.size() == 0) {
                            ToastUtils.showToast(MyApplication.getContext(), "至少选择一张图片");
                            return;
                        }
                    } else {//手动填写上报
                        // The quantity row also sends its extra id as unit when one is set, before
                        // its own content value.
                        if (TextUtils.equals(data.getTitleName(), "上报数量") && !TextUtils.isEmpty(data.getContentExtraId())) {
                            formParam.add("unit", data.getContentExtraId());
                        }
                        formParam.add(data.getParamsName(), data.getContent());
                    }
                }
            }
        }
        // Update mode adds the report id, then unit and sonID for each child item carrying the
        // effectiveness marker. Several matching items would each add their own pair.
        if (dataInfo != null) {
            formParam.add("id", dataInfo.getId());
            for (int i = 0; i < dataInfo.getCsXcsblcpa49f0cnj01Items().size(); i++) {
                HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean effectiveBean = dataInfo.getCsXcsblcpa49f0cnj01Items().get(i);
                if (TextUtils.equals(effectiveBean.getCsShiFouShengXiaoCcpfc6g0ce701(), "TEAUW660CE70078")) {
                    formParam.add("unit",effectiveBean.getCsDanWeiCcpe47n0ce701().getId());
                    formParam.add("sonID",effectiveBean.getId());
                }
            }
        }else{
            // Both coordinates are sent together when either one is non-empty, so an empty value
            // can be sent alongside a filled one.
            if (!TextUtils.isEmpty(selectedLongitude) || !TextUtils.isEmpty(selectedLatitude)) {
                formParam.add("csDingWeiDianJingDuCcpql9a0cv101",selectedLongitude);
                formParam.add("csDingWeiDianWeiDuCcpql9j0cv101",selectedLatitude);
            }
        }
        // Every submission carries the current location and address held by HomeFragment, plus the
        // stored department and user ids.
        formParam.add("csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01",HomeFragment.HOME_LOCATION);
        formParam.add("csShangBaoDingWeiDianLiShiCcpbxkr0cnj01",HomeFragment.HOME_ADDRESS);
        formParam.add("deparTment",MyApplication.UserPF.readDepartmentId());
        formParam.add("people",MyApplication.UserPF.readUserId());
        showLoadingView(R.string.loading,1);
        MyRxHttp.sendForAsResponse(this, formParam, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void error(@NonNull Throwable error) {
                dismissLoadingView();
            }

            @Override
            public void success(String string) {
                AddPatrolReportResult result = FastJsonUtils.parseObject(string, AddPatrolReportResult.class);
                // A non-empty id means the report was saved, and the pictures are then linked to
                // it. Otherwise the server's error text is shown if the body parsed, and the
                // loading view is closed.
                if (result != null && !TextUtils.isEmpty(result.getId())) {
                    updateImageToReport(result.getId());
                }else {
                    if (result != null) {
                        ToastUtils.showToast(MyApplication.getContext(), result.getError());
                    }
                    dismissLoadingView();
                }
            }
        });
    }

    private void updateImageToReport(String id){
        List<String> urlList = new ArrayList<>();
        // Reads the URLs from imageList as captured during validation in
        // addOrUpdateReportToServer.
        for(int i = 0;i < imageList.size();i++){
            urlList.add(imageList.get(i).getPictureUrl());
        }
        RxHttpFormParam formParam = MyRxHttp.postForm(Constants.PHP_HOST,"Road/updateXinChaImg");
        formParam.add("id",id);
        // The URL list is sent as one JSON array string, for example ["u1","u2"].
        formParam.add("imgList", FastJsonUtils.toJSONString(urlList));
        MyRxHttp.sendForAsResponse(this, formParam, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void error(@NonNull Throwable error) {
                dismissLoadingView();
            }

            @Override
            public void success(String string) {
                // A picture-list launch needs the extra delete step before finishing. Otherwise it
                // returns REQUEST_ADD_REPORT as the result code and closes right away.
                if (picListData != null) {
                    delPicInfo();
                } else {
                    dismissLoadingView();
                    Log.e("LOGCAT","添加巡查上报返回结果：" + string);
                    setResult(RequestResultCode.REQUEST_ADD_REPORT);
                    finish();
                }
            }
        });
    }

    private void delPicInfo(){
        List<PicDelParam> paramsList = new ArrayList<>();
        // Only entries marked selected that have at least one attachment are deleted. Each is
        // identified by the entry id and its first attachment's name.
        for(int i = 0;i < picListData.size();i++){
            PicListInfo.ListDTO listDTO = picListData.get(i);
            if(listDTO.isSelected()){
                if(listDTO.getAttachments() != null && !listDTO.getAttachments().isEmpty()){
                    PicDelParam delParam = new PicDelParam();
                    delParam.setName(listDTO.getAttachments().get(0).getName());
                    delParam.setId(listDTO.getId());
                    paramsList.add(delParam);
                }
            }
        }
        RxHttpFormParam formParam = MyRxHttp.postForm("deleteImage");
        formParam.add("picture",FastJsonUtils.toJSONString(paramsList));
        // The filename value is the stored user name directly followed by the user code.
        formParam.add("filename",MyApplication.UserPF.readUserName() + MyApplication.UserPF.readUserCode());
        MyRxHttp.sendForAsResponse(this, formParam, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void error(@NonNull Throwable error) {
                Log.e("LOGCAT","删除图片列表数据失败：" + error.getMessage());
                dismissLoadingView();
            }

            @Override
            public void success(String string) {
                dismissLoadingView();
                SuccessResult result = FastJsonUtils.parseObject(string, SuccessResult.class);
                // The screen closes only when the response has a non-empty success field.
                // Otherwise it stays open with the loading view dismissed and no message shown.
                if(result != null && !TextUtils.isEmpty(result.getSuccess())){
                    Log.e("LOGCAT","添加巡查上报返回结果：" + string);
                    setResult(RequestResultCode.REQUEST_ADD_REPORT);
                    finish();//数据更新成功
                }
            }
        });
    }

}
