package com.nornenix.roadpatrol.entity.home;

import java.util.List;

/**
 * Payload of FindRole: list[0].name is the user's jurisdiction (巡查人员, 派工人员, 维修人员 or
 * 领导权限).
 */
public class LoginJurisdictionInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
