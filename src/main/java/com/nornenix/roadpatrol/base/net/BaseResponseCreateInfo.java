/*
 * Holds the reply to a create request: the new objects in objNew and the server's failure text in
 * mfail.
 */
package com.nornenix.roadpatrol.base.net;

import java.util.List;

public class BaseResponseCreateInfo<T> {

    private List<T> objNew;

    private String mfail;

    public List<T> getObjNew() {
        return objNew;
    }

    public void setObjNew(List<T> objNew) {
        this.objNew = objNew;
    }

    public String getMfail() {
        return mfail;
    }

    public void setMfail(String mfail) {
        this.mfail = mfail;
    }
}
