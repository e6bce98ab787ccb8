/*
 * Holds the disease-type reply in the data → list shape, where each entry is a single string and
 * nothing else.
 */
package com.nornenix.roadpatrol.entity.home;

import java.util.List;

/**
 * Reply of getXiaoLei: data.list[] of disease types, each carried only as its text.
 */
public class DiseaseClassify {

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

        public static class ListBean {

            /**
             * The entry's only field, with no id beside it, so the text itself is the whole value.
             */
            private String csXiaoLeiCcqf2sv0ce101;

            public String getCsXiaoLeiCcqf2sv0ce101() {
                return csXiaoLeiCcqf2sv0ce101;
            }

            public void setCsXiaoLeiCcqf2sv0ce101(String csXiaoLeiCcqf2sv0ce101) {
                this.csXiaoLeiCcqf2sv0ce101 = csXiaoLeiCcqf2sv0ce101;
            }
        }
    }
}
