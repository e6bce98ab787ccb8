package com.nornenix.roadpatrol.entity;

/**
 * Reply of deleteImage. A non-empty success (a JSON true arrives as "true") means it worked.
 */
public class SuccessResult {

    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
