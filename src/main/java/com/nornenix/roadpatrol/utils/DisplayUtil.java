package com.nornenix.roadpatrol.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.nornenix.roadpatrol.application.MyApplication;

/**
 * 尺寸和字体缩放工具
 */
public class DisplayUtil {

    /**
     * dp转px，使用application的屏幕密度
     */
    public static int dip2px(float dpValue) {
        final float scale = MyApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 返回字体缩放固定为fontScale的context，忽略系统字体大小
     */
    public static Context attachBaseContext(Context context, float fontScale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.fontScale = fontScale;
        return context.createConfigurationContext(config);
    }

    /**
     * 保证resources的字体缩放为fontScale
     */
    public static Resources getResources(Context context, Resources res, float fontScale) {
        Configuration config = res.getConfiguration();
        if (config.fontScale != fontScale) {
            Configuration newConfig = new Configuration(config);
            newConfig.fontScale = fontScale;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
