package com.nornenix.roadpatrol.entity;

import java.util.List;

/**
 * Reply of Upload/batchUploadImage: code 200 on success, and obj holding one URL per uploaded
 * file, in upload order.
 */
public class UploadBean {

    private int code;

    private List<String> obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getObj() {
        return obj;
    }

    public void setObj(List<String> obj) {
        this.obj = obj;
    }
}
