package com.nornenix.roadpatrol.base.net;

import java.util.List;

/**
 * One page of items under "list"; the list stays null until setList is called.
 */
public class PageList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
