/*
 * Distinct request codes from 1 to 6, written in hex, used to tell apart the results that come
 * back to a screen.
 */
package com.nornenix.roadpatrol.constant;

/**
 * 方法请求码
 */
public interface RequestResultCode {
    int REQUEST_HOME_SEARCH = 0x001;
    int REQUEST_MATISSE_PIC = 0x002;
    int REQUEST_ADD_REPORT = 0x003;
    int REQUEST_LOCATION_SELECTED = 0x004;
    //任务流转
    int REQUEST_FLOW_REPORT = 0x005;
    //养护流转
    int REQUEST_MAINTAIN_FLOW_REPORT = 0x006;

}
