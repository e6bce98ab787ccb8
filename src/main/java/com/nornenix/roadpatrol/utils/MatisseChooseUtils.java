/*
 * Opens Matisse's picker from the given activity, offering only image types and at most
 * maxSelectable picks, tagged with requestCode.
 */
package com.nornenix.roadpatrol.utils;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Matisse选择图片
 */
public class MatisseChooseUtils {

    /**
     * 从activity打开图片选择，结果在activity的onActivityResult中用Matisse.obtainPathResult读取
     */
    public static void startPic(FragmentActivity activity, int requestCode, int maxSelectable) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .maxSelectable(maxSelectable)
                .forResult(requestCode);
    }
}
