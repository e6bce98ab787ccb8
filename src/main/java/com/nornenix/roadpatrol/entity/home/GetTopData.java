/*
 * Unlike the data-wrapped replies, the list sits at the top level here. Each entry holds one
 * nested object, and only that object carries values.
 */
package com.nornenix.roadpatrol.entity.home;

import java.util.List;

/**
 * Reply of getTopType: list[0] carries the top road/bridge type of a category.
 */
public class GetTopData {

    /**
     * Returned as stored, so an empty or missing list gives no entry at index 0.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Its single field is the nested object; the entry has no id or name of its own.
     */
    public static class ListBean {

        private CsDaoQiaoDaLeiCcpejut0ce701ObjectBean csDaoQiaoDaLeiCcpejut0ce701Object;

        public CsDaoQiaoDaLeiCcpejut0ce701ObjectBean getCsDaoQiaoDaLeiCcpejut0ce701Object() {
            return csDaoQiaoDaLeiCcpejut0ce701Object;
        }

        public void setCsDaoQiaoDaLeiCcpejut0ce701Object(CsDaoQiaoDaLeiCcpejut0ce701ObjectBean csDaoQiaoDaLeiCcpejut0ce701Object) {
            this.csDaoQiaoDaLeiCcpejut0ce701Object = csDaoQiaoDaLeiCcpejut0ce701Object;
        }

        /**
         * The id and name are the type's values, both plain strings.
         */
        public static class CsDaoQiaoDaLeiCcpejut0ce701ObjectBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
