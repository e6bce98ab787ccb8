package com.nornenix.roadpatrol.entity.home;

/**
 * One picture to delete, serialized as {"id":…, "name":…} into deleteImage's "picture" field.
 */
public class PicDelParam {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
