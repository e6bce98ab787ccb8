/*
 * Shows the user's photo records in a list, and lets the user delete selected ones, send selected
 * ones to AddPatrolReportActivity, or take a new photo. Taking a photo goes through several steps.
 * The camera writes to a file in the public Pictures directory, and that path is kept in
 * mCurrentPhotoPath and saved across recreation. When the camera returns OK, one location fix is
 * taken and the photo is compressed with Luban and uploaded as a file. The server's description of
 * the file, together with the fix's coordinates and address, is then posted as a picture record,
 * and the list is reloaded. Failure paths dismiss the loading view, and on success refreshData
 * hides it.
 */
package com.nornenix.roadpatrol.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.adapter.PicListAdapter;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.constant.RequestResultCode;
import com.nornenix.roadpatrol.databinding.ActivityPicListBinding;
import com.nornenix.roadpatrol.entity.SuccessResult;
import com.nornenix.roadpatrol.entity.home.AddPatrolReportResult;
import com.nornenix.roadpatrol.entity.home.PicDelParam;
import com.nornenix.roadpatrol.entity.home.PicListInfo;
import com.nornenix.roadpatrol.entity.home.PicListUploadInfo;
import com.nornenix.roadpatrol.help.TencentLocationHelper;
import com.nornenix.roadpatrol.utils.FastJsonUtils;
import com.nornenix.roadpatrol.utils.FileUtils;
import com.nornenix.roadpatrol.utils.PermissionXUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rxhttp.RxHttpFormParam;

import top.zibin.luban.Luban;

public class PicListActivity extends BaseActivity<ActivityPicListBinding> {
    /**
     * Passed to the camera intent, and onActivityResult only handles a result that carries this
     * code.
     */
    private static final int REQUEST_CODE_CAPTURE = 24;

    private PicListAdapter picListAdapter;

    /**
     * Handed to the camera app as EXTRA_OUTPUT, so the photo is written to the file made in
     * createImageFile.
     */
    private Uri mCurrentPhotoUri;
    /**
     * upLoadPicture reads the photo from this path. It is written to the saved state, so it
     * outlives recreation while the camera app is open.
     */
    private String mCurrentPhotoPath;
    private TencentLocationHelper mTencentLocationHelper;

    /**
     * Set by the location callback just before upLoadPicture runs. addPicListInfo later sends
     * them, and the upload also sends currentAddress as "directory".
     */
    private double latitude, longitude;
    private String currentAddress;
    /**
     * The parsed reply of the file upload, set just before addPicListInfo, which reads every value
     * it sends from it.
     */
    private PicListUploadInfo picListUploadInfo;


    @Override
    protected void initView() {
        // A screen rebuilt while the camera app was open gets back the path the photo goes to.
        if (getSavedInstanceState() != null) {
            mCurrentPhotoPath = getSavedInstanceState().getString("photo_path");
        }
        viewBinding.layoutTitle.titleContentTv.setText("图片列表");
        viewBinding.layoutTitle.titleBackIv.setVisibility(View.VISIBLE);

        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        picListAdapter = new PicListAdapter();
        viewBinding.rvList.setAdapter(picListAdapter);

        // The camera only opens when all three permissions are granted. If any is denied, the tap
        // does nothing.
        viewBinding.tvCamera.setOnClickListener(v -> PermissionXUtils.request(PicListActivity.this, (allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                dispatchCaptureIntent(PicListActivity.this, REQUEST_CODE_CAPTURE);
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}));
        // A pull reloads the list, and both refreshData callbacks call finishRefresh to end the
        // spinner.
        viewBinding.srlRefresh.setOnRefreshListener(refreshLayout -> refreshData());
        // 删除
        viewBinding.tvDel.setOnClickListener(v -> {

            // Only selected items with at least one attachment are sent, each as its id plus the
            // name of its first attachment. For example, three selected items where one has no
            // attachments give two parameters.
            List<PicDelParam> arrayList = new ArrayList<>();
            List<PicListInfo.ListDTO> data = picListAdapter.getDatas();
            for (int i = 0; i < data.size(); i++) {
                PicListInfo.ListDTO picBean = data.get(i);
                if (picBean.isSelected() && picBean.getAttachments() != null && !picBean.getAttachments().isEmpty()) {
                    PicDelParam picDelParam = new PicDelParam();
                    picDelParam.setName(picBean.getAttachments().get(0).getName());
                    picDelParam.setId(picBean.getId());
                    arrayList.add(picDelParam);
                }
            }
            // With nothing to delete, no request is sent and the loading view is never shown.
            if (arrayList.isEmpty()) {
                ToastUtils.showToast(MyApplication.getContext(), "请先选择一样图片进行删除");
                return;
            }
            showLoadingView(R.string.loading, 1);
            delPicInfo(arrayList);
        });
        // 生成巡更信息
        viewBinding.tvCreateReport.setOnClickListener(v -> {

            // Unlike the delete button, this takes every selected item, whether or not it has
            // attachments.
            ArrayList<PicListInfo.ListDTO> arrayList = new ArrayList<>();
            List<PicListInfo.ListDTO> data = picListAdapter.getDatas();
            for (int i = 0; i < data.size(); i++) {
                PicListInfo.ListDTO picBean = data.get(i);
                if (picBean.isSelected()) {
                    arrayList.add(picBean);
                }
            }
            if (arrayList.isEmpty()) {
                ToastUtils.showToast(MyApplication.getContext(), "请先选择一样图片进行删除");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("pic_list", arrayList);
            // The report screen's answer comes back through baseActivityResult.
            newStartActivityForResult(AddPatrolReportActivity.class, bundle);
        });
    }

    @Override
    protected void baseActivityResult(ActivityResult result) {
        // When a report was added, this screen passes the same code on to its own caller and
        // closes. Any other result leaves it open.
        if (result.getResultCode() == RequestResultCode.REQUEST_ADD_REPORT) {
            setResult(RequestResultCode.REQUEST_ADD_REPORT);
            finish();
        }
    }

    /**
     * 删除图片
     *
     * @param arrayList list
     */
    private void delPicInfo(List<PicDelParam> arrayList) {

        // The delete list is sent as one JSON string. "filename" is the user name with the user
        // code appended directly after it.
        RxHttpFormParam formParam = MyRxHttp.postForm("deleteImage");
        formParam.add("picture", FastJsonUtils.toJSONString(arrayList));
        formParam.add("filename", MyApplication.UserPF.readUserName() + MyApplication.UserPF.readUserCode());

        MyRxHttp.sendForAsResponse(this, formParam, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void success(String response) {
                dismissLoadingView();
                SuccessResult picListInfo = FastJsonUtils.parseObject(response, SuccessResult.class);
                // The list is only reloaded when the reply has a non-empty success field.
                // Otherwise the list stays as it was.
                if (picListInfo != null && !TextUtils.isEmpty(picListInfo.getSuccess())) {
                    refreshData();
                }
            }

            @Override
            public void error(Throwable error) {
                dismissLoadingView();
            }
        });
    }

    @Override
    protected void initData() {
        // Posting moves the loading view and the first request out of initData to a later
        // main-thread message.
        Handler handler = new Handler();
        handler.post(() -> {
            showLoadingView(R.string.loading, 1);
            refreshData();
        });
    }

    private void refreshData() {
        RxHttpFormParam formParam = MyRxHttp.postForm("imageInformation");
        // The list is asked for by the stored user id.
        formParam.add("id", MyApplication.UserPF.readUserId());
        MyRxHttp.sendForAsResponse(this, formParam, PicListInfo.class, new MyRxHttp.NetResultCallbackForResponse<PicListInfo>() {
            @Override
            public void success(PicListInfo picListInfo) {
                viewBinding.srlRefresh.finishRefresh();

                List<PicListInfo.ListDTO> list = picListInfo.getList();
                // The sort uses ListDTO's own natural order, so ListDTO must be Comparable.
                Collections.sort(list);
                dismissLoadingView();
                picListAdapter.refreshData(list);
            }

            @Override
            public void error(Throwable error) {
                viewBinding.srlRefresh.finishRefresh();
                dismissLoadingView();
            }
        });
    }

    /**
     * 启动相机拍照，照片保存到新建的文件中
     */
    public void dispatchCaptureIntent(Context context, int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // If no app can take photos, the method returns before any file is made or any path is
        // stored.
        if (captureIntent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
            ex.printStackTrace();
            return;
        }
        // createImageFile returns null when the file's storage is not mounted, and then no capture
        // starts.
        if (photoFile != null) {
            mCurrentPhotoPath = photoFile.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= 24) {
                mCurrentPhotoUri = FileProvider.getUriForFile(this, "com.nornenix.roadpatrol.provider", photoFile);
            } else {
                mCurrentPhotoUri = Uri.fromFile(photoFile);
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoUri);

            // Lets the camera app write to the content URI it was given.
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // This is the platform startActivityForResult, so the result arrives in
            // onActivityResult and not in baseActivityResult.
            startActivityForResult(captureIntent, requestCode);
        }
    }

    /**
     * 创建保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The name has the form JPEG_yyyyMMdd_HHmmss.jpg, so it changes only once per second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = String.format("JPEG_%s.jpg", timeStamp);
        File storageDir = android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File tempFile = new File(storageDir, imageFileName);

        // Checks the state of the volume that holds this file. Any state other than mounted gives
        // null.
        String state = EnvironmentCompat.getStorageState(tempFile);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return tempFile;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initView reads this key back when the activity is rebuilt.
        outState.putString("photo_path", mCurrentPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture is ignored, and the location and upload steps never start.
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK) {

            showLoadingView(R.string.loading, 1);
            // 获取当前地址
            TencentLocationHelper tencentLocationHelper = new TencentLocationHelper(MyApplication.getContext());
            // Each photo gets a new helper and a single fix. The upload only starts from
            // onLocation.
            tencentLocationHelper.singleStartLocation(new TencentLocationHelper.LocationCallback() {

                @Override
                public void onStatus(boolean status, String string) {
                    Log.e("LOGCAT", "Main  onStatus=" + status + string);
                    // No fix: nothing is uploaded, so the loading view goes.
                    if (!status) {
                        dismissLoadingView();
                    }
                }

                @Override
                public void onLocation(LatLng latLng, String text) {
                    Log.e("LOGCAT", "onLocation");
                    // These fields must be set before upLoadPicture, because addPicListInfo sends
                    // them.
                    latitude = latLng.getLatitude();
                    longitude = latLng.getLongitude();
                    currentAddress = text;
                    upLoadPicture();
                }
            });

        }
    }

    /**
     * 上传图片
     */
    private void upLoadPicture() {
        // If the camera wrote no file, nothing is compressed or sent.
        File file = new File(mCurrentPhotoPath);
        if (!file.exists()) {
            dismissLoadingView();
            return;
        }
        // 图片压缩
        List<String> files = new ArrayList<>();
        files.add(mCurrentPhotoPath);
        // Luban compresses the photo off the main thread, and the result is handled on the main
        // thread. The upload only goes ahead when one compressed file comes back for the one
        // photo. Then that file is posted as "image_file" to "upload", with the address as
        // "directory".
        Observable.just(files)
                .map(list -> Luban.with(this).load(files).setTargetDir(FileUtils.getDiskFileDir(MyApplication.getContext(), "luban_compress")).get())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingView(R.string.upload, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // 压缩后的文件数量与原始数量一致才上传
                    if (list.size() == files.size()) {

                        // 上传图片信息
                        MyRxHttp.sendForAsResponse(this, MyRxHttp.postFile("image_file", list.get(0), "upload").add("directory", currentAddress).add("nameCode", MyApplication.UserPF.readUserName() + MyApplication.UserPF.readUserCode()), String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
                            @Override
                            public void success(String response) {

                                // If the reply cannot be parsed, the chain stops here and no
                                // picture record is added.
                                picListUploadInfo = FastJsonUtils.parseObject(response, PicListUploadInfo.class);

                                if (picListUploadInfo == null) {
                                    dismissLoadingView();
                                    return;
                                }

                                // 添加图片记录
                                addPicListInfo();
                            }

                            @Override
                            public void error(Throwable error) {
                                dismissLoadingView();
                            }
                        });
                    } else {
                        ToastUtils.showToast(MyApplication.getContext(), "文件上传失败");
                        dismissLoadingView();
                    }
                }, throwable -> {
                    ToastUtils.showToast(MyApplication.getContext(), "文件上传失败");
                    dismissLoadingView();
                });
    }

    /**
     * 添加图片记录
     */
    private void addPicListInfo() {

        // "type" and "ext" both get the file extension, and "eploader" gets the user id. The
        // latitude is sent under "dimension", and the report time as epoch milliseconds.
        RxHttpFormParam formParam = MyRxHttp.postForm("addPicture");
        formParam.add("name", picListUploadInfo.getName());
        formParam.add("type", picListUploadInfo.getExtension());
        formParam.add("ext", picListUploadInfo.getExtension());
        formParam.add("url", picListUploadInfo.getUrl());
        formParam.add("size", picListUploadInfo.getSize());
        formParam.add("eploader", MyApplication.UserPF.readUserId());
        formParam.add("reportingtime", System.currentTimeMillis());
        // 经纬度
        formParam.add("longitude", longitude);
        formParam.add("dimension", latitude);
        formParam.add("locationAddress", currentAddress);

        MyRxHttp.sendForAsResponse(this, formParam, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void success(String response) {

                AddPatrolReportResult result = FastJsonUtils.parseObject(response, AddPatrolReportResult.class);
                // The record counts as added only when the reply carries an id. Otherwise the
                // server's error text is shown if the reply could be parsed.
                if (result == null || TextUtils.isEmpty(result.getId())) {
                    if (result != null) {
                        ToastUtils.showToast(MyApplication.getContext(), result.getError());
                    }
                    dismissLoadingView();
                    return;
                }
                // Reloading shows the new photo, and its success callback dismisses the loading
                // view.
                refreshData();
            }

            @Override
            public void error(Throwable error) {
                dismissLoadingView();
            }
        });
    }
}
