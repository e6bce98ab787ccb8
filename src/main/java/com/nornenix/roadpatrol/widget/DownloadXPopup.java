/*
 * A centered popup that downloads an APK as soon as it is created and shows progress in its
 * progress bar. setApkUrl must be called before the popup is shown, because onCreate starts the
 * download and returns at once on an empty URL. After storage permission is granted, RxHttp writes
 * the file to a fixed path, an async step then runs FileUtils.handleWriteExternalStorage on it,
 * and on success inside MainActivity the popup dismisses itself and hands the file to the
 * installer. The popup's context must be a BaseActivity, since it is cast for the permission
 * request and the lifecycle binding.
 */
package com.nornenix.roadpatrol.widget;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;
import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.utils.FileUtils;
import com.nornenix.roadpatrol.utils.PermissionXUtils;
import com.nornenix.roadpatrol.utils.RxJavaUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import rxhttp.RxHttp;
import rxhttp.RxHttpNoBodyParam;

public class DownloadXPopup extends CenterPopupView {
    /**
     * Looked up in onCreate before the download starts; every progress callback writes into it.
     */
    private ProgressBar pb_download;


    private String apkUrl;

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public DownloadXPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        pb_download = findViewById(R.id.pb_download);
        startDownload();
    }

    private void startDownload() {
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }
        RxHttpNoBodyParam downloadRequest = RxHttp.get(apkUrl);
        // Every download uses the same file name, and any file already at that path is deleted
        // first, so only one copy is kept on disk.
        String fileName = "road_app.apk";
        String apkPath = FileUtils.getDiskFileDir(getContext(), "") + File.separator + fileName;
        File apk = new File(apkPath);
        if (apk.exists()) {
            apk.delete();
        }
        // If any permission is denied the callback does nothing, so the popup stays open and no
        // download starts.
        PermissionXUtils.request(((BaseActivity) getContext()), (allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // RxLife.toMain delivers the results on the main thread and ties the
                        // subscription to the activity's lifecycle, which is why the progress bar
                        // can be updated directly in these callbacks.
                        downloadRequest.asDownload(apkPath, p -> {
                            pb_download.setProgress(p.getProgress());
                        }).to(RxLife.toMain((BaseActivity) getContext())).subscribe(s -> {
                            // The download counts as finished only when the reported path equals
                            // apkPath; any other value just shows the failure toast.
                            if (TextUtils.equals(s, apkPath)) {
                                File file = new File(apkPath);
                                RxJavaUtils.executeAsync(new RxJavaUtils.SimpleListener<Boolean>() {
                                    @Override
                                    public Boolean buildData(Object... params) {
                                        return FileUtils.handleWriteExternalStorage(file);
                                    }

                                    @Override
                                    public void rxDoOnSubscribe(Disposable disposable) {

                                    }

                                    @Override
                                    public void rxError(Throwable e) {
                                        DownloadXPopup.this.dismiss();
                                        ToastUtils.showToast(MyApplication.getContext(), "文件下载失败");
                                    }

                                    public void rxSuccess(Boolean result) {
                                        // Only a true result inside MainActivity dismisses the
                                        // popup and starts the install; in any other context the
                                        // popup stays open while the toast still reports success.
                                        if (result) {
                                            if (DownloadXPopup.this.getContext() instanceof MainActivity) {
                                                DownloadXPopup.this.dismiss();
                                                MainActivity activity = (MainActivity) DownloadXPopup.this.getContext();
                                                activity.setApkNativePath(file.getAbsolutePath());
                                                activity.setSuccessDownApk(true);
                                                FileUtils.installApk(activity, file);
                                            }
                                        }
                                        ToastUtils.showToast(MyApplication.getContext(), "文件下载" + (result ? "成功" : "失败"));
                                    }
                                });
                            } else {
                                ToastUtils.showToast(MyApplication.getContext(), "文件下载失败");
                            }
                        }, throwable -> {
                            dismiss();
                            ToastUtils.showToast(MyApplication.getContext(), "下载失败");
                        });
                    }
                },
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_download;
    }

}
