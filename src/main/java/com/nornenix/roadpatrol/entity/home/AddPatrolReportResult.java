package com.nornenix.roadpatrol.entity.home;

/**
 * Reply of addxcsb, addSonUpdate and addPicture. A non-empty id means the record was saved;
 * otherwise error holds the text to show.
 */
public class AddPatrolReportResult {

    private String id;
    private String error;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
