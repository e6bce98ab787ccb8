/*
 * Holds a reply made of a list of records, where each record carries an id, a string, a long date,
 * a bean type taken from HomeReportInfo, an attachment list and a list of item beans. Only the
 * item beans implement Parcelable: they write five strings and one long into an Android Parcel and
 * rebuild themselves from it in the same order, through CREATOR or readFromParcel. The outer
 * classes are plain getter and setter holders, so every field is null or 0 until a setter fills
 * it.
 */
package com.nornenix.roadpatrol.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornenix.roadpatrol.entity.home.HomeReportInfo;

import java.util.List;

public class ClockInInfo {

    /**
     * Null until setList is called; getList hands back this same list object, so changes made
     * through it show up here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record of the list; it is not Parcelable, so only its item beans can be passed in a
     * Parcel.
     */
    public static class ListBean {

        private String csZiDingYiBuMenCcpa42e0cnj01;
        private long businessDate;
        /**
         * The type comes from HomeReportInfo, so a change to that nested bean changes what this
         * field can hold.
         */
        private HomeReportInfo.ListBean.CsZiDingYiRenYuanCcpa4290cnj02Bean csZiDingYiRenYuanCcpa4290cnj02;
        /**
         * The element type is left open, so callers can only read elements as Object and must cast
         * them themselves.
         */
        private List<?> attachments;
        /**
         * Item beans of this record; each one can be written to a Parcel on its own.
         */
        private List<CsDkjlcpv7690cxq01ItemsBean> csDkjlcpv7690cxq01Items;
        private String id;

        public String getCsZiDingYiBuMenCcpa42e0cnj01() {
            return csZiDingYiBuMenCcpa42e0cnj01;
        }

        public void setCsZiDingYiBuMenCcpa42e0cnj01(String csZiDingYiBuMenCcpa42e0cnj01) {
            this.csZiDingYiBuMenCcpa42e0cnj01 = csZiDingYiBuMenCcpa42e0cnj01;
        }

        public HomeReportInfo.ListBean.CsZiDingYiRenYuanCcpa4290cnj02Bean getCsZiDingYiRenYuanCcpa4290cnj02() {
            return csZiDingYiRenYuanCcpa4290cnj02;
        }

        public void setCsZiDingYiRenYuanCcpa4290cnj02(HomeReportInfo.ListBean.CsZiDingYiRenYuanCcpa4290cnj02Bean csZiDingYiRenYuanCcpa4290cnj02) {
            this.csZiDingYiRenYuanCcpa4290cnj02 = csZiDingYiRenYuanCcpa4290cnj02;
        }

        public long getBusinessDate() {
            return businessDate;
        }

        public void setBusinessDate(long businessDate) {
            this.businessDate = businessDate;
        }

        public List<?> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<?> attachments) {
            this.attachments = attachments;
        }

        public List<CsDkjlcpv7690cxq01ItemsBean> getCsDkjlcpv7690cxq01Items() {
            return csDkjlcpv7690cxq01Items;
        }

        public void setCsDkjlcpv7690cxq01Items(List<CsDkjlcpv7690cxq01ItemsBean> csDkjlcpv7690cxq01Items) {
            this.csDkjlcpv7690cxq01Items = csDkjlcpv7690cxq01Items;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        /**
         * The field order in writeToParcel must match the order in the Parcel constructor and in
         * readFromParcel, since a Parcel is read back by position, not by name.
         */
        public static class CsDkjlcpv7690cxq01ItemsBean implements Parcelable {

            private String csDaKaZhuangTaiCcq16je0cxq01;
            private String csZiBiaoJingDuCcq17ul0cxq01;
            private String csZiBiaoWeiDuCcq17ur0cxq01;
            private String csShangBaoDingWeiDianLiShiCcpbxkr0cnj01;
            /**
             * The only long field; it sits fifth in the Parcel, between the fourth and fifth
             * strings, and uses writeLong and readLong.
             */
            private long csDaKaShiJianCcq16l60cxq01;
            private String csDaKaJieDianCcq16j70cxq01;

            public String getCsDaKaZhuangTaiCcq16je0cxq01() {
                return csDaKaZhuangTaiCcq16je0cxq01;
            }

            public void setCsDaKaZhuangTaiCcq16je0cxq01(String csDaKaZhuangTaiCcq16je0cxq01) {
                this.csDaKaZhuangTaiCcq16je0cxq01 = csDaKaZhuangTaiCcq16je0cxq01;
            }

            public String getCsZiBiaoJingDuCcq17ul0cxq01() {
                return csZiBiaoJingDuCcq17ul0cxq01;
            }

            public void setCsZiBiaoJingDuCcq17ul0cxq01(String csZiBiaoJingDuCcq17ul0cxq01) {
                this.csZiBiaoJingDuCcq17ul0cxq01 = csZiBiaoJingDuCcq17ul0cxq01;
            }

            public String getCsZiBiaoWeiDuCcq17ur0cxq01() {
                return csZiBiaoWeiDuCcq17ur0cxq01;
            }

            public void setCsZiBiaoWeiDuCcq17ur0cxq01(String csZiBiaoWeiDuCcq17ur0cxq01) {
                this.csZiBiaoWeiDuCcq17ur0cxq01 = csZiBiaoWeiDuCcq17ur0cxq01;
            }

            public String getCsShangBaoDingWeiDianLiShiCcpbxkr0cnj01() {
                return csShangBaoDingWeiDianLiShiCcpbxkr0cnj01;
            }

            public void setCsShangBaoDingWeiDianLiShiCcpbxkr0cnj01(String csShangBaoDingWeiDianLiShiCcpbxkr0cnj01) {
                this.csShangBaoDingWeiDianLiShiCcpbxkr0cnj01 = csShangBaoDingWeiDianLiShiCcpbxkr0cnj01;
            }

            public long getCsDaKaShiJianCcq16l60cxq01() {
                return csDaKaShiJianCcq16l60cxq01;
            }

            public void setCsDaKaShiJianCcq16l60cxq01(long csDaKaShiJianCcq16l60cxq01) {
                this.csDaKaShiJianCcq16l60cxq01 = csDaKaShiJianCcq16l60cxq01;
            }

            public String getCsDaKaJieDianCcq16j70cxq01() {
                return csDaKaJieDianCcq16j70cxq01;
            }

            public void setCsDaKaJieDianCcq16j70cxq01(String csDaKaJieDianCcq16j70cxq01) {
                this.csDaKaJieDianCcq16j70cxq01 = csDaKaJieDianCcq16j70cxq01;
            }

            @Override
            public int describeContents() {
                // 0 means the flattened object holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes strings one to four, then the long, then the last string; a null string
                // is written as null, and readString gives null back in the same slot.
                dest.writeString(this.csDaKaZhuangTaiCcq16je0cxq01);
                dest.writeString(this.csZiBiaoJingDuCcq17ul0cxq01);
                dest.writeString(this.csZiBiaoWeiDuCcq17ur0cxq01);
                dest.writeString(this.csShangBaoDingWeiDianLiShiCcpbxkr0cnj01);
                dest.writeLong(this.csDaKaShiJianCcq16l60cxq01);
                dest.writeString(this.csDaKaJieDianCcq16j70cxq01);
            }

            /**
             * Fills an existing bean with the same reads as the Parcel constructor; the Parcel
             * must be positioned at the start of a bean written by writeToParcel.
             */
            public void readFromParcel(Parcel source) {
                this.csDaKaZhuangTaiCcq16je0cxq01 = source.readString();
                this.csZiBiaoJingDuCcq17ul0cxq01 = source.readString();
                this.csZiBiaoWeiDuCcq17ur0cxq01 = source.readString();
                this.csShangBaoDingWeiDianLiShiCcpbxkr0cnj01 = source.readString();
                this.csDaKaShiJianCcq16l60cxq01 = source.readLong();
                this.csDaKaJieDianCcq16j70cxq01 = source.readString();
            }

            /**
             * Empty constructor for code that builds a bean and fills it with setters; all strings
             * start null and the long starts at 0.
             */
            public CsDkjlcpv7690cxq01ItemsBean() {
            }

            /**
             * Reads the fields back in writeToParcel's order; reading one field out of order would
             * shift every later value into the wrong field.
             */
            protected CsDkjlcpv7690cxq01ItemsBean(Parcel in) {
                this.csDaKaZhuangTaiCcq16je0cxq01 = in.readString();
                this.csZiBiaoJingDuCcq17ul0cxq01 = in.readString();
                this.csZiBiaoWeiDuCcq17ur0cxq01 = in.readString();
                this.csShangBaoDingWeiDianLiShiCcpbxkr0cnj01 = in.readString();
                this.csDaKaShiJianCcq16l60cxq01 = in.readLong();
                this.csDaKaJieDianCcq16j70cxq01 = in.readString();
            }

            /**
             * Android uses this static CREATOR to rebuild beans and arrays of beans from a Parcel,
             * so it must stay public, static, final and named CREATOR.
             */
            public static final Creator<CsDkjlcpv7690cxq01ItemsBean> CREATOR = new Creator<CsDkjlcpv7690cxq01ItemsBean>() {
                @Override
                public CsDkjlcpv7690cxq01ItemsBean createFromParcel(Parcel source) {
                    return new CsDkjlcpv7690cxq01ItemsBean(source);
                }

                @Override
                public CsDkjlcpv7690cxq01ItemsBean[] newArray(int size) {
                    // Returns an array of the given size with every slot null.
                    return new CsDkjlcpv7690cxq01ItemsBean[size];
                }
            };
        }
    }
}
