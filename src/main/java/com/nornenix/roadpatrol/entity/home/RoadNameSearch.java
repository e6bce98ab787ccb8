package com.nornenix.roadpatrol.entity.home;

import java.util.List;

/**
 * Payload of getReporLike and roadtypesdown: the matching roads under list.
 */
public class RoadNameSearch {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One road, with its road-bridge site and its category.
     */
    public static class ListBean {

        private String name;
        private String id;
        private CsDaoQiaoSuoCcpejsn0ce701Bean csDaoQiaoSuoCcpejsn0ce701;
        private CsDaoQiaoFenLeiCcpek000ctk01Bean csDaoQiaoFenLeiCcpek000ctk01;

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

        public CsDaoQiaoSuoCcpejsn0ce701Bean getCsDaoQiaoSuoCcpejsn0ce701() {
            return csDaoQiaoSuoCcpejsn0ce701;
        }

        public void setCsDaoQiaoSuoCcpejsn0ce701(CsDaoQiaoSuoCcpejsn0ce701Bean csDaoQiaoSuoCcpejsn0ce701) {
            this.csDaoQiaoSuoCcpejsn0ce701 = csDaoQiaoSuoCcpejsn0ce701;
        }

        public CsDaoQiaoFenLeiCcpek000ctk01Bean getCsDaoQiaoFenLeiCcpek000ctk01() {
            return csDaoQiaoFenLeiCcpek000ctk01;
        }

        public void setCsDaoQiaoFenLeiCcpek000ctk01(CsDaoQiaoFenLeiCcpek000ctk01Bean csDaoQiaoFenLeiCcpek000ctk01) {
            this.csDaoQiaoFenLeiCcpek000ctk01 = csDaoQiaoFenLeiCcpek000ctk01;
        }

        public static class CsDaoQiaoSuoCcpejsn0ce701Bean {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class CsDaoQiaoFenLeiCcpek000ctk01Bean {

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
