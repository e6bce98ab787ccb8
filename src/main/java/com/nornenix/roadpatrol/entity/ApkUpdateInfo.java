/*
 * Plain holder for update data: a version code and a download address.
 */
package com.nornenix.roadpatrol.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class ApkUpdateInfo {
    /**
     * The fastjson name maps the upper-case APP_VERSION_CODE key onto this field, which stays 0
     * when the key is absent.
     */
    @JSONField(name = "APP_VERSION_CODE")
    private int aPP_VERSION_CODE;

    private String downloadUrl;

    public int getAPP_VERSION_CODE() {
        return aPP_VERSION_CODE;
    }

    public void setAPP_VERSION_CODE(int aPP_VERSION_CODE) {
        this.aPP_VERSION_CODE = aPP_VERSION_CODE;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
