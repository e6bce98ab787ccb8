/*
 * Holds the disease-name reply in the data → list shape, each entry pairing a name and id with a
 * nested unit object. All values are plain strings set through setters; nothing here validates or
 * converts them, and every level stays null until set.
 */
package com.nornenix.roadpatrol.entity.home;

import java.util.List;

/**
 * Reply of getDiseases: data.list[] of disease names, each with the unit its quantity is given in.
 */
public class DiseaseName {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flat name and id strings plus the unit object; the entry's own id and the unit's id are
         * separate values.
         */
        public static class ListBean {

            private String name;
            private String id;
            /**
             * The unit is a nested object rather than a string, so both its id and its name are
             * read from it; it stays null until set.
             */
            private CsDanWeiCcpe2dr0ce701Bean csDanWeiCcpe2dr0ce701;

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

            public CsDanWeiCcpe2dr0ce701Bean getCsDanWeiCcpe2dr0ce701() {
                return csDanWeiCcpe2dr0ce701;
            }

            public void setCsDanWeiCcpe2dr0ce701(CsDanWeiCcpe2dr0ce701Bean csDanWeiCcpe2dr0ce701) {
                this.csDanWeiCcpe2dr0ce701 = csDanWeiCcpe2dr0ce701;
            }

            /**
             * The unit: its id is sent as "unit", its name labels the quantity row.
             */
            public static class CsDanWeiCcpe2dr0ce701Bean {

                /**
                 * Both strings are kept as received; no field ties this id back to the entry's own
                 * id.
                 */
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
}
