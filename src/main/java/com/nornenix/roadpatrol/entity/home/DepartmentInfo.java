/*
 * Mirrors the department reply three levels deep: a department is reached through
 * getData().getList().get(i).getDepartment(). Each level stays null until its setter runs, so each
 * step needs a null check.
 */
package com.nornenix.roadpatrol.entity.home;

import java.util.List;

/**
 * Reply of getUnitCode: data.list[].department holds each department's name, id and code.
 */
public class DepartmentInfo {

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
         * Each list entry wraps its department one level further down instead of holding the
         * fields itself.
         */
        public static class ListBean {

            private DepartmentBean department;

            public DepartmentBean getDepartment() {
                return department;
            }

            public void setDepartment(DepartmentBean department) {
                this.department = department;
            }

            public static class DepartmentBean {

                /**
                 * name, id and code are all strings; none is checked or converted here.
                 */
                private String name;
                private String id;
                private String code;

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

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }
    }
}
