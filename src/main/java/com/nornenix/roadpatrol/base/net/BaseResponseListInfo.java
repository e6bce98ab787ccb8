/*
 * Holds a list reply: a count in ntotal, stored apart from the objset items, plus the server's
 * failure text in mfail. ntotal stays 0 when the reply never sets it.
 */
package com.nornenix.roadpatrol.base.net;

import java.util.List;

public class BaseResponseListInfo<T> {

    private int ntotal;

    /**
     * 返回的数据
     */
    private List<T> objset;

    /**
     * 后端返回的错误数据
     */
    private String mfail;

    public int getNtotal() {
        return ntotal;
    }

    public void setNtotal(int ntotal) {
        this.ntotal = ntotal;
    }

    public List<T> getObjset() {
        return objset;
    }

    public void setObjset(List<T> objset) {
        this.objset = objset;
    }

    public String getMfail() {
        return mfail;
    }

    public void setMfail(String mfail) {
        this.mfail = mfail;
    }
}
