/*
 * Holds the key, address, type, size, name and extension of one picture. Every field is set and
 * read through plain accessors with no checks.
 */
package com.nornenix.roadpatrol.entity.home;

public class UpLoadFileData {

    private String imageKey;

    private String pictureUrl;
    private String pictureType;
    /**
     * The size is a long and stays 0 until setPictureSzie is called. Its accessors keep the same
     * spelling, so any name-based property mapping uses pictureSzie.
     */
    private long pictureSzie;
    private String pictureName;
    private String pictureExt;


    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public long getPictureSzie() {
        return pictureSzie;
    }

    public void setPictureSzie(long pictureSzie) {
        this.pictureSzie = pictureSzie;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getPictureExt() {
        return pictureExt;
    }

    public void setPictureExt(String pictureExt) {
        this.pictureExt = pictureExt;
    }
}
