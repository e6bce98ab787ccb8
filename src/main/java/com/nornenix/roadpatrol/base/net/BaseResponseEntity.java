package com.nornenix.roadpatrol.base.net;

/**
 * Base of replies parsed by their runtime class in MyRxHttp.activitySend/fragmentSend, which
 * record the request URL on them. Subclasses need a no-arg constructor.
 */
public class BaseResponseEntity {

    private String requestUrl;

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}
