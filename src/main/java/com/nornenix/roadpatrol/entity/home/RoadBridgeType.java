/*
 * Holds the road list reply in the data → list shape, where each entry adds a nested object to its
 * name, id and code strings. Only that object's id is kept. Every level stays null until set, so
 * reaching the id needs a null check at each step.
 */
package com.nornenix.roadpatrol.entity.home;

import java.util.List;

/**
 * Reply of roadtypesdown read as a raw body: data.list[] of roads with their road-bridge site.
 */
public class RoadBridgeType {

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

            private String name;
            private String id;
            private String code;
            /**
             * A nested object rather than a string, so its id is read through one more getter; it
             * stays null until set.
             */
            private CsDaoQiaoSuoCcpejsn0ce701Bean csDaoQiaoSuoCcpejsn0ce701;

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

            public CsDaoQiaoSuoCcpejsn0ce701Bean getCsDaoQiaoSuoCcpejsn0ce701() {
                return csDaoQiaoSuoCcpejsn0ce701;
            }

            public void setCsDaoQiaoSuoCcpejsn0ce701(CsDaoQiaoSuoCcpejsn0ce701Bean csDaoQiaoSuoCcpejsn0ce701) {
                this.csDaoQiaoSuoCcpejsn0ce701 = csDaoQiaoSuoCcpejsn0ce701;
            }

            /**
             * Keeps only an id; unlike the unit object in DiseaseName, no name is stored for it.
             */
            public static class CsDaoQiaoSuoCcpejsn0ce701Bean {

                /**
                 * The id is a string stored as received, separate from the entry's own id.
                 */
                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
