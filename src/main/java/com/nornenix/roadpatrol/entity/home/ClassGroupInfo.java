/*
 * Holds the team-leader reply; read code before obj, because obj and its list stay null unless the
 * reply set them.
 */
package com.nornenix.roadpatrol.entity.home;

import java.util.List;

/**
 * Reply of Road/getBanZuZhangList: code 200 on success, and the team leaders under obj.list.
 */
public class ClassGroupInfo {

    /**
     * An int, so a reply without code reads as 0, not 200.
     */
    private int code;
    private ObjBean obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Only wraps the list, adding one level between obj and the leaders.
     */
    public static class ObjBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One team leader.
         */
        public static class ListBean {

            /**
             * Both name and id are plain strings, stored as received.
             */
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
    }
}
