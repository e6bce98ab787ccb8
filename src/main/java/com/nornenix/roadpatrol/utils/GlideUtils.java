/*
 * Loads an image from a URL string or a local file into the ImageView through Glide, with the
 * request tied to that view's lifecycle.
 */
package com.nornenix.roadpatrol.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide加载图片
 */
public class GlideUtils {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void load(File file, ImageView imageView) {
        Glide.with(imageView).load(file).into(imageView);
    }
}
