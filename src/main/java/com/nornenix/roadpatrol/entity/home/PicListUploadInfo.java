/*
 * Holds the four string fields of one uploaded file, set and read back without change.
 */
package com.nornenix.roadpatrol.entity.home;

/**
 * Reply of upload: the stored file's name, extension, URL and size, echoed to addPicture.
 */
public class PicListUploadInfo {

    private String name;
    private String extension;
    private String url;
    /**
     * Kept as a string, so it is passed on as received, with no number conversion.
     */
    private String size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
