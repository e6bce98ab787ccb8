/*
 * Downloads each queued image URL in turn into a temp_down folder and collects the saved local
 * paths in queue order.
 */
package com.nornenix.roadpatrol.help;

import android.text.TextUtils;
import android.util.Log;

import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.utils.ActivitysManager;
import com.nornenix.roadpatrol.utils.FileUtils;
import com.rxjava.rxlife.RxLife;

import java.io.File;

import rxhttp.RxHttp;

/**
 * @Description //图片下载辅助类
 */

public class ImageDownloadHelp extends BaseStackHelp<String, String> {

    @Override
    protected void doingTask(String imageUrl) {
        // Keeps the text after the last slash as the file name, so a/b/pic.png gives pic.png; with
        // no slash, lastIndexOf gives -1 and the whole string is kept.
        String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
        String tempPath = FileUtils.getDiskFileDir(MyApplication.getContext(), "temp_down") + File.separator + fileName;
        // RxLife.toMain ties the download to the current activity and delivers results on the main
        // thread.
        RxHttp.get(imageUrl).asDownload(tempPath)
                .to(RxLife.toMain(ActivitysManager.getInstance().currentActivity()))
                .subscribe(
                        result -> {
                            // Success counts only when the returned path equals the requested temp
                            // path.
                            if (TextUtils.equals(result, tempPath)) {
                                addResultData(result);
                                continueExecute();
                            } else {
                                Log.e("LOGCAT","onLoadFailed");
                                // A failure reports the error, then still adds an empty path and
                                // moves on, so each URL leaves exactly one result entry.
                                interruptProcessing("图片加载失败");
                                addResultData("");
                                continueExecute();
                            }
                        }
                        ,
                        throwable -> {
                            Log.e("LOGCAT","onLoadFailed");
                            interruptProcessing("图片加载失败");
                            addResultData("");
                            continueExecute();
                        });


    }
}
