package com.nornenix.roadpatrol.utils;

import com.alibaba.fastjson.JSON;

/**
 * fastjson工具
 */
public class FastJsonUtils {

    /**
     * 解析失败时返回null
     */
    public static <T> T parseObject(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * 取key的布尔值，不是json或取不到时为false
     */
    public static boolean getBoolean(String json, String key) {
        try {
            return JSON.parseObject(json).getBooleanValue(key);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 取key的整数值，不是json或取不到时为0
     */
    public static int getJsonInt(String json, String key) {
        try {
            return JSON.parseObject(json).getIntValue(key);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 取key的字符串值，不是json或取不到时为null
     */
    public static String getStr(String json, String key) {
        try {
            return JSON.parseObject(json).getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 文本能否解析为json
     */
    public static boolean isJson(String text) {
        try {
            JSON.parse(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
