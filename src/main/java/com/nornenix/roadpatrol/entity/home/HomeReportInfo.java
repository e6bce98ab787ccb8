/*
 * Holds report entries as plain value objects that can be passed between Android components
 * through a Parcel. The outer holder keeps only a list of ListBean entries. Each ListBean, and
 * every type nested under it, implements Parcelable. Each writes its fields in a fixed order in
 * writeToParcel and reads them back in that same order, both in its Parcel constructor and in
 * readFromParcel. Nested values go through writeParcelable or writeTypedList and are rebuilt
 * through each class's CREATOR, so one ListBean round trip also carries its item lists,
 * attachments, task lists and name-only sub-objects. Getters and setters store and return
 * references unchanged, with no copying or validation.
 */
package com.nornenix.roadpatrol.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer container for the entries. It does not implement Parcelable itself, so only the individual
 * ListBean items, or a list of them written by the caller, can travel through a Parcel.
 */
public class HomeReportInfo {

    /**
     * Stays null until setList is called, so callers reading getList must handle a null result as
     * well as an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as is, so later additions or removals on that list are
     * visible through getList without another call.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One report entry: flat strings, name-only sub-objects, several typed lists and one int. The
     * Parcelable contract is met by writeToParcel, the Parcel constructor and CREATOR, and all
     * three depend on the exact field sequence fixed in writeToParcel.
     */
    public static class ListBean implements Parcelable {
        /**
         * Plain string with no format checks. Like the other String fields, it may be null and is
         * sent through writeString, which preserves null across a Parcel.
         */
        private String code;
        /**
         * Name-only sub-object. It is written with writeParcelable, which records the concrete
         * class before the contents, so a null value survives a round trip and is read back as
         * null.
         */
        private CsLuQiaoLeiXingCcpf8420ce701Bean csLuQiaoLeiXingCcpf8420ce701;
        private CsBingHaiMingChengCcpc2n80ctk01Bean csBingHaiMingChengCcpc2n80ctk01;
        /**
         * Free string stored unchanged. It travels as the fourth value in the parcel sequence,
         * right after the csBingHaiMingCheng sub-object.
         */
        private String csDingWeiDianDeZhiCcpa45u0cnj01;
        private CsLuQiaoFenLeiCcpf84g0ce701Bean csLuQiaoFenLeiCcpf84g0ce701;
        /**
         * Entry identifier kept as a string. Neither this class nor the Parcel code checks it for
         * uniqueness or null.
         */
        private String id;
        private CsLuQiaoMingChengCcpf83k0ce701Bean csLuQiaoMingChengCcpf83k0ce701;
        /**
         * List of item beans with their own attachments and sub-objects. It is written with
         * writeTypedList, so a null list is marked as null in the parcel and createTypedArrayList
         * turns that marker back into null rather than an empty list.
         */
        private List<CsXcsblcpa49f0cnj01ItemsBean> csXcsblcpa49f0cnj01Items;

        /**
         * The three csDingWeiDian strings are independent values. The class never checks that they
         * are present together or that they agree with each other.
         */
        private String csDingWeiDianJingDuCcpql9a0cv101;
        private String csDingWeiDianWeiDuCcpql9j0cv101;
        /**
         * Declared here, but it is the very last value written to and read from the parcel. Its
         * position among the fields has no effect; only its slot at the end of writeToParcel
         * matters.
         */
        private String csDingWeiDianZuoBiaoCcpa45q0cnj01;
        /**
         * Name-only sub-object typed as PaiGongBean. It is written with writeParcelable and read
         * back with PaiGongBean's class loader.
         */
        private PaiGongBean csPaiGongRenCcpkeec0cgh01;
        /**
         * Plain string passed through unchanged. No code here interprets or restricts its values.
         */
        private String billFullStatus;
        /**
         * Sub-object that carries both a name and an id. Its own writeToParcel writes name before
         * id, so both values travel inside this single writeParcelable slot.
         */
        private CsZiDingYiRenYuanCcpa4290cnj02Bean csZiDingYiRenYuanCcpa4290cnj02;

        /**
         * Stored independently of csPgjwxcpfc2u0ce701Items: no code here derives it from that
         * list's size or keeps the two in step. A list of 3 items can sit next to a count of 0. It
         * defaults to 0 and is written with writeInt, so it is never null.
         */
        private int csPgjwxcpfc2u0ce701ItemsCount;

        /**
         * String sent between the int count and the userTasks list. Reordering any of these three
         * would shift every later read.
         */
        private String csBingHaiFenLeiCcqf3810cw901;

        /**
         * Task entries, each holding its own list of TaskUsersInfo. A round trip therefore nests
         * two levels of typed lists; a null list stays null after reading.
         */
        private List<UserTaskInfo> userTasks;

        /**
         * Returns the stored reference directly, so changes the caller makes to the returned list
         * also change this entry.
         */
        public List<UserTaskInfo> getUserTasks() {
            return userTasks;
        }

        public void setUserTasks(List<UserTaskInfo> userTasks) {
            this.userTasks = userTasks;
        }

        public String getCsBingHaiFenLeiCcqf3810cw901() {
            return csBingHaiFenLeiCcqf3810cw901;
        }

        public void setCsBingHaiFenLeiCcqf3810cw901(String csBingHaiFenLeiCcqf3810cw901) {
            this.csBingHaiFenLeiCcqf3810cw901 = csBingHaiFenLeiCcqf3810cw901;
        }

        /**
         * Returns the stored int as set or as read from the parcel. Its default is 0 on a bean
         * built with the no-arg constructor.
         */
        public int getCsPgjwxcpfc2u0ce701ItemsCount() {
            return csPgjwxcpfc2u0ce701ItemsCount;
        }

        public void setCsPgjwxcpfc2u0ce701ItemsCount(int csPgjwxcpfc2u0ce701ItemsCount) {
            this.csPgjwxcpfc2u0ce701ItemsCount = csPgjwxcpfc2u0ce701ItemsCount;
        }

        /**
         * These three fields are declared after some accessors. In the parcel they follow
         * userTasks in the order items list, department object, then header string.
         */
        private List<CsPgjwxcpfc2u0ce701ItemsBean> csPgjwxcpfc2u0ce701Items;
        /**
         * The same type is used by CsXcsblcpa49f0cnj01ItemsBean, so an entry and each of its items
         * can each hold their own instance.
         */
        private CsZiDingYiBuMenCcpe2450ce701 csZiDingYiBuMenCcpe2450ce701;
        /**
         * String sent just before csDingWeiDianZuoBiaoCcpa45q0cnj01 at the tail of the parcel
         * sequence.
         */
        private String csBiaoTouBeiZhuCcpfcf60ce701;

        /**
         * Items of a second kind whose attachments reuse
         * CsXcsblcpa49f0cnj01ItemsBean.AttachmentsBean. Both item kinds therefore share one
         * attachment layout.
         */
        public List<CsPgjwxcpfc2u0ce701ItemsBean> getCsPgjwxcpfc2u0ce701Items() {
            return csPgjwxcpfc2u0ce701Items;
        }

        public void setCsPgjwxcpfc2u0ce701Items(List<CsPgjwxcpfc2u0ce701ItemsBean> csPgjwxcpfc2u0ce701Items) {
            this.csPgjwxcpfc2u0ce701Items = csPgjwxcpfc2u0ce701Items;
        }

        public CsZiDingYiRenYuanCcpa4290cnj02Bean getCsZiDingYiRenYuanCcpa4290cnj02() {
            return csZiDingYiRenYuanCcpa4290cnj02;
        }

        public void setCsZiDingYiRenYuanCcpa4290cnj02(CsZiDingYiRenYuanCcpa4290cnj02Bean csZiDingYiRenYuanCcpa4290cnj02) {
            this.csZiDingYiRenYuanCcpa4290cnj02 = csZiDingYiRenYuanCcpa4290cnj02;
        }

        /**
         * No mapping or validation: whatever string is set or parceled is returned as is.
         */
        public String getBillFullStatus() {
            return billFullStatus;
        }

        public void setBillFullStatus(String billFullStatus) {
            this.billFullStatus = billFullStatus;
        }


        public CsZiDingYiBuMenCcpe2450ce701 getCsZiDingYiBuMenCcpe2450ce701() {
            return csZiDingYiBuMenCcpe2450ce701;
        }

        public void setCsZiDingYiBuMenCcpe2450ce701(CsZiDingYiBuMenCcpe2450ce701 csZiDingYiBuMenCcpe2450ce701) {
            this.csZiDingYiBuMenCcpe2450ce701 = csZiDingYiBuMenCcpe2450ce701;
        }


        public String getCsBiaoTouBeiZhuCcpfcf60ce701() {
            return csBiaoTouBeiZhuCcpfcf60ce701;
        }

        public void setCsBiaoTouBeiZhuCcpfcf60ce701(String csBiaoTouBeiZhuCcpfcf60ce701) {
            this.csBiaoTouBeiZhuCcpfcf60ce701 = csBiaoTouBeiZhuCcpfcf60ce701;
        }

        public PaiGongBean getCsPaiGongRenCcpkeec0cgh01() {
            return csPaiGongRenCcpkeec0cgh01;
        }

        public void setCsPaiGongRenCcpkeec0cgh01(PaiGongBean csPaiGongRenCcpkeec0cgh01) {
            this.csPaiGongRenCcpkeec0cgh01 = csPaiGongRenCcpkeec0cgh01;
        }

        public String getCsDingWeiDianJingDuCcpql9a0cv101() {
            return csDingWeiDianJingDuCcpql9a0cv101;
        }

        public void setCsDingWeiDianJingDuCcpql9a0cv101(String csDingWeiDianJingDuCcpql9a0cv101) {
            this.csDingWeiDianJingDuCcpql9a0cv101 = csDingWeiDianJingDuCcpql9a0cv101;
        }

        public String getCsDingWeiDianWeiDuCcpql9j0cv101() {
            return csDingWeiDianWeiDuCcpql9j0cv101;
        }

        public void setCsDingWeiDianWeiDuCcpql9j0cv101(String csDingWeiDianWeiDuCcpql9j0cv101) {
            this.csDingWeiDianWeiDuCcpql9j0cv101 = csDingWeiDianWeiDuCcpql9j0cv101;
        }

        public String getCsDingWeiDianZuoBiaoCcpa45q0cnj01() {
            return csDingWeiDianZuoBiaoCcpa45q0cnj01;
        }

        public void setCsDingWeiDianZuoBiaoCcpa45q0cnj01(String csDingWeiDianZuoBiaoCcpa45q0cnj01) {
            this.csDingWeiDianZuoBiaoCcpa45q0cnj01 = csDingWeiDianZuoBiaoCcpa45q0cnj01;
        }

        /**
         * Returns the raw code string, which may be null if it was never set or was parceled as
         * null.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public CsLuQiaoLeiXingCcpf8420ce701Bean getCsLuQiaoLeiXingCcpf8420ce701() {
            return csLuQiaoLeiXingCcpf8420ce701;
        }

        public void setCsLuQiaoLeiXingCcpf8420ce701(CsLuQiaoLeiXingCcpf8420ce701Bean csLuQiaoLeiXingCcpf8420ce701) {
            this.csLuQiaoLeiXingCcpf8420ce701 = csLuQiaoLeiXingCcpf8420ce701;
        }

        public CsBingHaiMingChengCcpc2n80ctk01Bean getCsBingHaiMingChengCcpc2n80ctk01() {
            return csBingHaiMingChengCcpc2n80ctk01;
        }

        public void setCsBingHaiMingChengCcpc2n80ctk01(CsBingHaiMingChengCcpc2n80ctk01Bean csBingHaiMingChengCcpc2n80ctk01) {
            this.csBingHaiMingChengCcpc2n80ctk01 = csBingHaiMingChengCcpc2n80ctk01;
        }

        public String getCsDingWeiDianDeZhiCcpa45u0cnj01() {
            return csDingWeiDianDeZhiCcpa45u0cnj01;
        }

        public void setCsDingWeiDianDeZhiCcpa45u0cnj01(String csDingWeiDianDeZhiCcpa45u0cnj01) {
            this.csDingWeiDianDeZhiCcpa45u0cnj01 = csDingWeiDianDeZhiCcpa45u0cnj01;
        }

        public CsLuQiaoFenLeiCcpf84g0ce701Bean getCsLuQiaoFenLeiCcpf84g0ce701() {
            return csLuQiaoFenLeiCcpf84g0ce701;
        }

        public void setCsLuQiaoFenLeiCcpf84g0ce701(CsLuQiaoFenLeiCcpf84g0ce701Bean csLuQiaoFenLeiCcpf84g0ce701) {
            this.csLuQiaoFenLeiCcpf84g0ce701 = csLuQiaoFenLeiCcpf84g0ce701;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CsLuQiaoMingChengCcpf83k0ce701Bean getCsLuQiaoMingChengCcpf83k0ce701() {
            return csLuQiaoMingChengCcpf83k0ce701;
        }

        public void setCsLuQiaoMingChengCcpf83k0ce701(CsLuQiaoMingChengCcpf83k0ce701Bean csLuQiaoMingChengCcpf83k0ce701) {
            this.csLuQiaoMingChengCcpf83k0ce701 = csLuQiaoMingChengCcpf83k0ce701;
        }

        public List<CsXcsblcpa49f0cnj01ItemsBean> getCsXcsblcpa49f0cnj01Items() {
            return csXcsblcpa49f0cnj01Items;
        }

        public void setCsXcsblcpa49f0cnj01Items(List<CsXcsblcpa49f0cnj01ItemsBean> csXcsblcpa49f0cnj01Items) {
            this.csXcsblcpa49f0cnj01Items = csXcsblcpa49f0cnj01Items;
        }


        /**
         * Returning 0 tells the platform that this object and its nested values put no file
         * descriptors into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 20 values in a fixed order, and the Parcel constructor and readFromParcel must
         * read them in exactly that order. For example, with code "A", every sub-object and list
         * null and the count 3, the parcel holds "A", a null parcelable marker, another null
         * marker, and so on, with the int 3 in the fourteenth slot. Reading fields in a different
         * order would put values into the wrong fields or misread later bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            // The flags argument is passed on to the nested object so any write flags from the
            // caller also apply at that level.
            dest.writeParcelable(this.csLuQiaoLeiXingCcpf8420ce701, flags);
            dest.writeParcelable(this.csBingHaiMingChengCcpc2n80ctk01, flags);
            dest.writeString(this.csDingWeiDianDeZhiCcpa45u0cnj01);
            dest.writeParcelable(this.csLuQiaoFenLeiCcpf84g0ce701, flags);
            dest.writeString(this.id);
            dest.writeParcelable(this.csLuQiaoMingChengCcpf83k0ce701, flags);
            // writeTypedList writes the list length and then each item's own fields, without class
            // names. The reader must therefore supply the matching CREATOR rather than look up a
            // class.
            dest.writeTypedList(this.csXcsblcpa49f0cnj01Items);
            dest.writeString(this.csDingWeiDianJingDuCcpql9a0cv101);
            dest.writeString(this.csDingWeiDianWeiDuCcpql9j0cv101);
            // Placed between the two csDingWeiDian strings and billFullStatus. Moving it changes
            // where every later reader expects its bytes.
            dest.writeParcelable(this.csPaiGongRenCcpkeec0cgh01, flags);
            dest.writeString(this.billFullStatus);
            dest.writeParcelable(this.csZiDingYiRenYuanCcpa4290cnj02, flags);
            // Primitive write: there is no null marker, so the reader takes exactly one int here.
            dest.writeInt(this.csPgjwxcpfc2u0ce701ItemsCount);
            dest.writeString(this.csBingHaiFenLeiCcqf3810cw901);
            // Two typed lists follow each other with no separator. Each list's length prefix tells
            // the reader where that list ends.
            dest.writeTypedList(this.userTasks);
            dest.writeTypedList(this.csPgjwxcpfc2u0ce701Items);
            dest.writeParcelable(this.csZiDingYiBuMenCcpe2450ce701, flags);
            dest.writeString(this.csBiaoTouBeiZhuCcpfcf60ce701);
            // Last value in the sequence. Any new field added after it must also be read last in
            // both reading paths.
            dest.writeString(this.csDingWeiDianZuoBiaoCcpa45q0cnj01);
        }

        /**
         * Overwrites every field of an existing instance from a parcel, using the same sequence as
         * the Parcel constructor. Both reading paths must be changed together whenever
         * writeToParcel changes, or one of them will misread.
         */
        public void readFromParcel(Parcel source) {
            this.code = source.readString();
            // The bean class's own class loader is used to resolve the class name that
            // writeParcelable recorded. A null marker makes readParcelable return null.
            this.csLuQiaoLeiXingCcpf8420ce701 = source.readParcelable(CsLuQiaoLeiXingCcpf8420ce701Bean.class.getClassLoader());
            this.csBingHaiMingChengCcpc2n80ctk01 = source.readParcelable(CsBingHaiMingChengCcpc2n80ctk01Bean.class.getClassLoader());
            this.csDingWeiDianDeZhiCcpa45u0cnj01 = source.readString();
            this.csLuQiaoFenLeiCcpf84g0ce701 = source.readParcelable(CsLuQiaoFenLeiCcpf84g0ce701Bean.class.getClassLoader());
            this.id = source.readString();
            this.csLuQiaoMingChengCcpf83k0ce701 = source.readParcelable(CsLuQiaoMingChengCcpf83k0ce701Bean.class.getClassLoader());
            // Uses the item CREATOR to build each element. The result is a new ArrayList, or null
            // when the writer had a null list.
            this.csXcsblcpa49f0cnj01Items = source.createTypedArrayList(CsXcsblcpa49f0cnj01ItemsBean.CREATOR);
            this.csDingWeiDianJingDuCcpql9a0cv101 = source.readString();
            this.csDingWeiDianWeiDuCcpql9j0cv101 = source.readString();
            this.csPaiGongRenCcpkeec0cgh01 = source.readParcelable(PaiGongBean.class.getClassLoader());
            this.billFullStatus = source.readString();
            this.csZiDingYiRenYuanCcpa4290cnj02 = source.readParcelable(CsZiDingYiRenYuanCcpa4290cnj02Bean.class.getClassLoader());
            // Reads the int in the same slot where writeToParcel placed it, between the
            // user-record object and the csBingHaiFenLei string.
            this.csPgjwxcpfc2u0ce701ItemsCount = source.readInt();
            this.csBingHaiFenLeiCcqf3810cw901 = source.readString();
            // Rebuilds each UserTaskInfo, which in turn rebuilds its own TaskUsersInfo list before
            // reading its task name.
            this.userTasks = source.createTypedArrayList(UserTaskInfo.CREATOR);
            this.csPgjwxcpfc2u0ce701Items = source.createTypedArrayList(CsPgjwxcpfc2u0ce701ItemsBean.CREATOR);
            this.csZiDingYiBuMenCcpe2450ce701 = source.readParcelable(CsZiDingYiBuMenCcpe2450ce701.class.getClassLoader());
            this.csBiaoTouBeiZhuCcpfcf60ce701 = source.readString();
            this.csDingWeiDianZuoBiaoCcpa45q0cnj01 = source.readString();
        }

        /**
         * Leaves every reference field null and the int count at 0, so a bean built here and
         * parceled writes only null markers, null strings and 0.
         */
        public ListBean() {
        }

        /**
         * Reading constructor used by CREATOR. It mirrors writeToParcel one value at a time, in
         * the same order as readFromParcel.
         */
        protected ListBean(Parcel in) {
            this.code = in.readString();
            this.csLuQiaoLeiXingCcpf8420ce701 = in.readParcelable(CsLuQiaoLeiXingCcpf8420ce701Bean.class.getClassLoader());
            this.csBingHaiMingChengCcpc2n80ctk01 = in.readParcelable(CsBingHaiMingChengCcpc2n80ctk01Bean.class.getClassLoader());
            this.csDingWeiDianDeZhiCcpa45u0cnj01 = in.readString();
            this.csLuQiaoFenLeiCcpf84g0ce701 = in.readParcelable(CsLuQiaoFenLeiCcpf84g0ce701Bean.class.getClassLoader());
            this.id = in.readString();
            // Reads the name sub-object before the item list, matching the write order.
            this.csLuQiaoMingChengCcpf83k0ce701 = in.readParcelable(CsLuQiaoMingChengCcpf83k0ce701Bean.class.getClassLoader());
            this.csXcsblcpa49f0cnj01Items = in.createTypedArrayList(CsXcsblcpa49f0cnj01ItemsBean.CREATOR);
            this.csDingWeiDianJingDuCcpql9a0cv101 = in.readString();
            this.csDingWeiDianWeiDuCcpql9j0cv101 = in.readString();
            this.csPaiGongRenCcpkeec0cgh01 = in.readParcelable(PaiGongBean.class.getClassLoader());
            this.billFullStatus = in.readString();
            this.csZiDingYiRenYuanCcpa4290cnj02 = in.readParcelable(CsZiDingYiRenYuanCcpa4290cnj02Bean.class.getClassLoader());
            // Must stay directly after the user-record object and before the csBingHaiFenLei
            // string; an int slot read as a string would throw off every following value.
            this.csPgjwxcpfc2u0ce701ItemsCount = in.readInt();
            this.csBingHaiFenLeiCcqf3810cw901 = in.readString();
            this.userTasks = in.createTypedArrayList(UserTaskInfo.CREATOR);
            this.csPgjwxcpfc2u0ce701Items = in.createTypedArrayList(CsPgjwxcpfc2u0ce701ItemsBean.CREATOR);
            this.csZiDingYiBuMenCcpe2450ce701 = in.readParcelable(CsZiDingYiBuMenCcpe2450ce701.class.getClassLoader());
            this.csBiaoTouBeiZhuCcpfcf60ce701 = in.readString();
            // Final read. It consumes the value written last, not the one that follows
            // csPaiGongRen in the field declarations.
            this.csDingWeiDianZuoBiaoCcpa45q0cnj01 = in.readString();
        }

        /**
         * Factory the platform and createTypedArrayList use to rebuild entries. Each call reads
         * one entry from the current parcel position.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Allocates an array of the requested size with all slots null; the platform fills
                // them afterwards.
                return new ListBean[size];
            }
        };

        /**
         * Holds a single name string. Its parcel form is exactly one writeString, so null names
         * survive a round trip.
         */
        public static class CsBingHaiMingChengCcpc2n80ctk01Bean implements Parcelable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A single value written; the reading constructor and readFromParcel each take
                // exactly one string.
                dest.writeString(this.name);
            }

            /**
             * Replaces the name of an existing instance. Only the single string written by
             * writeToParcel is consumed.
             */
            public void readFromParcel(Parcel source) {
                this.name = source.readString();
            }

            public CsBingHaiMingChengCcpc2n80ctk01Bean() {
            }

            protected CsBingHaiMingChengCcpc2n80ctk01Bean(Parcel in) {
                this.name = in.readString();
            }

            /**
             * Used through readParcelable when an enclosing ListBean is read. Each call consumes
             * one string from the parcel.
             */
            public static final Parcelable.Creator<CsBingHaiMingChengCcpc2n80ctk01Bean> CREATOR = new Parcelable.Creator<CsBingHaiMingChengCcpc2n80ctk01Bean>() {
                @Override
                public CsBingHaiMingChengCcpc2n80ctk01Bean createFromParcel(Parcel source) {
                    return new CsBingHaiMingChengCcpc2n80ctk01Bean(source);
                }

                @Override
                public CsBingHaiMingChengCcpc2n80ctk01Bean[] newArray(int size) {
                    return new CsBingHaiMingChengCcpc2n80ctk01Bean[size];
                }
            };
        }

        /**
         * Name-only value with the same one-string parcel layout as the other name beans. Its own
         * CREATOR is what keeps the restored type distinct.
         */
        public static class CsLuQiaoLeiXingCcpf8420ce701Bean implements Parcelable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes only the name, so a parcel written by this class carries exactly one
                // string.
                dest.writeString(this.name);
            }

            public void readFromParcel(Parcel source) {
                this.name = source.readString();
            }

            public CsLuQiaoLeiXingCcpf8420ce701Bean() {
            }

            /**
             * Reads the single string written by writeToParcel. A null name comes back as null.
             */
            protected CsLuQiaoLeiXingCcpf8420ce701Bean(Parcel in) {
                this.name = in.readString();
            }

            public static final Parcelable.Creator<CsLuQiaoLeiXingCcpf8420ce701Bean> CREATOR = new Parcelable.Creator<CsLuQiaoLeiXingCcpf8420ce701Bean>() {
                @Override
                public CsLuQiaoLeiXingCcpf8420ce701Bean createFromParcel(Parcel source) {
                    return new CsLuQiaoLeiXingCcpf8420ce701Bean(source);
                }

                @Override
                public CsLuQiaoLeiXingCcpf8420ce701Bean[] newArray(int size) {
                    return new CsLuQiaoLeiXingCcpf8420ce701Bean[size];
                }
            };
        }

        /**
         * Another name-only value with the one-string layout. It is written into ListBean's parcel
         * right after the location string.
         */
        public static class CsLuQiaoFenLeiCcpf84g0ce701Bean implements Parcelable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
            }

            public void readFromParcel(Parcel source) {
                this.name = source.readString();
            }

            public CsLuQiaoFenLeiCcpf84g0ce701Bean() {
            }

            /**
             * Consumes exactly one string, keeping the enclosing ListBean's later reads aligned.
             */
            protected CsLuQiaoFenLeiCcpf84g0ce701Bean(Parcel in) {
                this.name = in.readString();
            }

            public static final Parcelable.Creator<CsLuQiaoFenLeiCcpf84g0ce701Bean> CREATOR = new Parcelable.Creator<CsLuQiaoFenLeiCcpf84g0ce701Bean>() {
                @Override
                public CsLuQiaoFenLeiCcpf84g0ce701Bean createFromParcel(Parcel source) {
                    return new CsLuQiaoFenLeiCcpf84g0ce701Bean(source);
                }

                @Override
                public CsLuQiaoFenLeiCcpf84g0ce701Bean[] newArray(int size) {
                    return new CsLuQiaoFenLeiCcpf84g0ce701Bean[size];
                }
            };
        }

        /**
         * Name-only value carried by ListBean just before the item list in the parcel.
         */
        public static class CsLuQiaoMingChengCcpf83k0ce701Bean implements Parcelable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // One string per instance, written within the enclosing ListBean's writeParcelable
                // slot.
                dest.writeString(this.name);
            }

            public void readFromParcel(Parcel source) {
                this.name = source.readString();
            }

            public CsLuQiaoMingChengCcpf83k0ce701Bean() {
            }

            protected CsLuQiaoMingChengCcpf83k0ce701Bean(Parcel in) {
                this.name = in.readString();
            }

            public static final Parcelable.Creator<CsLuQiaoMingChengCcpf83k0ce701Bean> CREATOR = new Parcelable.Creator<CsLuQiaoMingChengCcpf83k0ce701Bean>() {
                @Override
                public CsLuQiaoMingChengCcpf83k0ce701Bean createFromParcel(Parcel source) {
                    return new CsLuQiaoMingChengCcpf83k0ce701Bean(source);
                }

                @Override
                public CsLuQiaoMingChengCcpf83k0ce701Bean[] newArray(int size) {
                    return new CsLuQiaoMingChengCcpf83k0ce701Bean[size];
                }
            };
        }

        /**
         * Item bean with 12 parceled values: an attachment list, strings, a long, and several
         * sub-objects, including two types declared on ListBean.
         */
        public static class CsXcsblcpa49f0cnj01ItemsBean implements Parcelable {

            /**
             * Attachments are written with writeTypedList and rebuilt with
             * AttachmentsBean.CREATOR; a null list stays null.
             */
            private List<AttachmentsBean> attachments;
            private String csZiBiaoBeiZhuCcpbxk70ctk01;
            private CsJinJiChengDuCcpbxmt0cnj01Bean csJinJiChengDuCcpbxmt0cnj01;
            private String csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01;
            private CsDanWeiCcpe47n0ce701Bean csDanWeiCcpe47n0ce701;
            private CsShangBaoLaiYuanCcpbxn30cnj01Bean csShangBaoLaiYuanCcpbxn30cnj01;
            /**
             * Kept as a String in this bean. The same-named field in CsPgjwxcpfc2u0ce701ItemsBean
             * is an int, so values cannot be copied between the two without converting.
             */
            private String csShangBaoChangDuCcpbxjw0ctk01;
            /**
             * Primitive long that defaults to 0. It is written with writeLong and read with
             * readLong, so it is never null.
             */
            private long csShangBaoShiJianCcpa4h80cnj01;
            private String id;
            /**
             * Stored and parceled as a plain string. No code here parses it into a boolean or any
             * other type.
             */
            private String csShiFouShengXiaoCcpfc6g0ce701;
            /**
             * Uses a type nested in ListBean rather than in this class. It can be referred to by
             * its simple name because both sit inside ListBean.
             */
            private CsZiDingYiRenYuanCcpe24a0ce701 csZiDingYiRenYuanCcpe24a0ce701;
            private CsZiDingYiBuMenCcpe2450ce701 csZiDingYiBuMenCcpe2450ce701;


            public CsDanWeiCcpe47n0ce701Bean getCsDanWeiCcpe47n0ce701() {
                return csDanWeiCcpe47n0ce701;
            }

            public void setCsDanWeiCcpe47n0ce701(CsDanWeiCcpe47n0ce701Bean csDanWeiCcpe47n0ce701) {
                this.csDanWeiCcpe47n0ce701 = csDanWeiCcpe47n0ce701;
            }

            public CsZiDingYiBuMenCcpe2450ce701 getCsZiDingYiBuMenCcpe2450ce701() {
                return csZiDingYiBuMenCcpe2450ce701;
            }

            public void setCsZiDingYiBuMenCcpe2450ce701(CsZiDingYiBuMenCcpe2450ce701 csZiDingYiBuMenCcpe2450ce701) {
                this.csZiDingYiBuMenCcpe2450ce701 = csZiDingYiBuMenCcpe2450ce701;
            }

            public CsZiDingYiRenYuanCcpe24a0ce701 getCsZiDingYiRenYuanCcpe24a0ce701() {
                return csZiDingYiRenYuanCcpe24a0ce701;
            }

            public void setCsZiDingYiRenYuanCcpe24a0ce701(CsZiDingYiRenYuanCcpe24a0ce701 csZiDingYiRenYuanCcpe24a0ce701) {
                this.csZiDingYiRenYuanCcpe24a0ce701 = csZiDingYiRenYuanCcpe24a0ce701;
            }

            public String getCsShiFouShengXiaoCcpfc6g0ce701() {
                return csShiFouShengXiaoCcpfc6g0ce701;
            }

            public void setCsShiFouShengXiaoCcpfc6g0ce701(String csShiFouShengXiaoCcpfc6g0ce701) {
                this.csShiFouShengXiaoCcpfc6g0ce701 = csShiFouShengXiaoCcpfc6g0ce701;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public long getCsShangBaoShiJianCcpa4h80cnj01() {
                return csShangBaoShiJianCcpa4h80cnj01;
            }

            public void setCsShangBaoShiJianCcpa4h80cnj01(long csShangBaoShiJianCcpa4h80cnj01) {
                this.csShangBaoShiJianCcpa4h80cnj01 = csShangBaoShiJianCcpa4h80cnj01;
            }

            /**
             * Returns the live list reference; edits through it change this item's attachments
             * directly.
             */
            public List<AttachmentsBean> getAttachments() {
                return attachments;
            }

            public void setAttachments(List<AttachmentsBean> attachments) {
                this.attachments = attachments;
            }

            public String getCsZiBiaoBeiZhuCcpbxk70ctk01() {
                return csZiBiaoBeiZhuCcpbxk70ctk01;
            }

            public void setCsZiBiaoBeiZhuCcpbxk70ctk01(String csZiBiaoBeiZhuCcpbxk70ctk01) {
                this.csZiBiaoBeiZhuCcpbxk70ctk01 = csZiBiaoBeiZhuCcpbxk70ctk01;
            }

            public CsJinJiChengDuCcpbxmt0cnj01Bean getCsJinJiChengDuCcpbxmt0cnj01() {
                return csJinJiChengDuCcpbxmt0cnj01;
            }

            public void setCsJinJiChengDuCcpbxmt0cnj01(CsJinJiChengDuCcpbxmt0cnj01Bean csJinJiChengDuCcpbxmt0cnj01) {
                this.csJinJiChengDuCcpbxmt0cnj01 = csJinJiChengDuCcpbxmt0cnj01;
            }

            public String getCsShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01() {
                return csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01;
            }

            public void setCsShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01(String csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01) {
                this.csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01 = csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01;
            }

            public CsShangBaoLaiYuanCcpbxn30cnj01Bean getCsShangBaoLaiYuanCcpbxn30cnj01() {
                return csShangBaoLaiYuanCcpbxn30cnj01;
            }

            public void setCsShangBaoLaiYuanCcpbxn30cnj01(CsShangBaoLaiYuanCcpbxn30cnj01Bean csShangBaoLaiYuanCcpbxn30cnj01) {
                this.csShangBaoLaiYuanCcpbxn30cnj01 = csShangBaoLaiYuanCcpbxn30cnj01;
            }

            public String getCsShangBaoChangDuCcpbxjw0ctk01() {
                return csShangBaoChangDuCcpbxjw0ctk01;
            }

            public void setCsShangBaoChangDuCcpbxjw0ctk01(String csShangBaoChangDuCcpbxjw0ctk01) {
                this.csShangBaoChangDuCcpbxjw0ctk01 = csShangBaoChangDuCcpbxjw0ctk01;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order here is attachments, four single values, the long, id, the validity string
             * and two sub-objects. Both reading paths below must follow this sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written first, so its length prefix is the first thing a reader meets when
                // decoding an item.
                dest.writeTypedList(this.attachments);
                dest.writeString(this.csZiBiaoBeiZhuCcpbxk70ctk01);
                dest.writeParcelable(this.csJinJiChengDuCcpbxmt0cnj01, flags);
                dest.writeString(this.csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01);
                dest.writeParcelable(this.csDanWeiCcpe47n0ce701, flags);
                dest.writeParcelable(this.csShangBaoLaiYuanCcpbxn30cnj01, flags);
                dest.writeString(this.csShangBaoChangDuCcpbxjw0ctk01);
                // One 8-byte long sits between two strings. Reading it with readInt would shift
                // the id and every later value.
                dest.writeLong(this.csShangBaoShiJianCcpa4h80cnj01);
                dest.writeString(this.id);
                dest.writeString(this.csShiFouShengXiaoCcpfc6g0ce701);
                dest.writeParcelable(this.csZiDingYiRenYuanCcpe24a0ce701, flags);
                // Last value of the item. Nothing is written after it, so the enclosing list's
                // next element begins right after.
                dest.writeParcelable(this.csZiDingYiBuMenCcpe2450ce701, flags);
            }

            /**
             * Refills an existing item in write order; it has to stay in step with the Parcel
             * constructor.
             */
            public void readFromParcel(Parcel source) {
                this.attachments = source.createTypedArrayList(AttachmentsBean.CREATOR);
                this.csZiBiaoBeiZhuCcpbxk70ctk01 = source.readString();
                this.csJinJiChengDuCcpbxmt0cnj01 = source.readParcelable(CsJinJiChengDuCcpbxmt0cnj01Bean.class.getClassLoader());
                this.csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01 = source.readString();
                // Class loader of the unit bean, so the class name recorded by writeParcelable can
                // be resolved.
                this.csDanWeiCcpe47n0ce701 = source.readParcelable(CsDanWeiCcpe47n0ce701Bean.class.getClassLoader());
                this.csShangBaoLaiYuanCcpbxn30cnj01 = source.readParcelable(CsShangBaoLaiYuanCcpbxn30cnj01Bean.class.getClassLoader());
                this.csShangBaoChangDuCcpbxjw0ctk01 = source.readString();
                this.csShangBaoShiJianCcpa4h80cnj01 = source.readLong();
                this.id = source.readString();
                this.csShiFouShengXiaoCcpfc6g0ce701 = source.readString();
                this.csZiDingYiRenYuanCcpe24a0ce701 = source.readParcelable(CsZiDingYiRenYuanCcpe24a0ce701.class.getClassLoader());
                this.csZiDingYiBuMenCcpe2450ce701 = source.readParcelable(CsZiDingYiBuMenCcpe2450ce701.class.getClassLoader());
            }

            public CsXcsblcpa49f0cnj01ItemsBean() {
            }

            /**
             * Used by CREATOR for each element when a parent calls createTypedArrayList. Each call
             * consumes exactly this item's values.
             */
            protected CsXcsblcpa49f0cnj01ItemsBean(Parcel in) {
                this.attachments = in.createTypedArrayList(AttachmentsBean.CREATOR);
                this.csZiBiaoBeiZhuCcpbxk70ctk01 = in.readString();
                this.csJinJiChengDuCcpbxmt0cnj01 = in.readParcelable(CsJinJiChengDuCcpbxmt0cnj01Bean.class.getClassLoader());
                this.csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01 = in.readString();
                this.csDanWeiCcpe47n0ce701 = in.readParcelable(CsDanWeiCcpe47n0ce701Bean.class.getClassLoader());
                this.csShangBaoLaiYuanCcpbxn30cnj01 = in.readParcelable(CsShangBaoLaiYuanCcpbxn30cnj01Bean.class.getClassLoader());
                this.csShangBaoChangDuCcpbxjw0ctk01 = in.readString();
                // Matches writeLong in position and width.
                this.csShangBaoShiJianCcpa4h80cnj01 = in.readLong();
                this.id = in.readString();
                this.csShiFouShengXiaoCcpfc6g0ce701 = in.readString();
                this.csZiDingYiRenYuanCcpe24a0ce701 = in.readParcelable(CsZiDingYiRenYuanCcpe24a0ce701.class.getClassLoader());
                this.csZiDingYiBuMenCcpe2450ce701 = in.readParcelable(CsZiDingYiBuMenCcpe2450ce701.class.getClassLoader());
            }

            /**
             * Each createFromParcel call reads one complete item, nested lists and sub-objects
             * included.
             */
            public static final Creator<CsXcsblcpa49f0cnj01ItemsBean> CREATOR = new Creator<CsXcsblcpa49f0cnj01ItemsBean>() {
                @Override
                public CsXcsblcpa49f0cnj01ItemsBean createFromParcel(Parcel source) {
                    return new CsXcsblcpa49f0cnj01ItemsBean(source);
                }

                @Override
                public CsXcsblcpa49f0cnj01ItemsBean[] newArray(int size) {
                    return new CsXcsblcpa49f0cnj01ItemsBean[size];
                }
            };

            /**
             * Unit value with a name and an id, written in that order. Readers must take name
             * first, then id.
             */
            public static class CsDanWeiCcpe47n0ce701Bean implements Parcelable {
                private String name;
                private String id;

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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Name before id. Swapping this pair without changing both readers would
                    // silently exchange the two strings.
                    dest.writeString(this.name);
                    dest.writeString(this.id);
                }

                /**
                 * Reads name then id, matching writeToParcel.
                 */
                public void readFromParcel(Parcel source) {
                    this.name = source.readString();
                    this.id = source.readString();
                }

                public CsDanWeiCcpe47n0ce701Bean() {
                }

                /**
                 * Same two reads as readFromParcel in the same order; null strings come back as
                 * null.
                 */
                protected CsDanWeiCcpe47n0ce701Bean(Parcel in) {
                    this.name = in.readString();
                    this.id = in.readString();
                }

                public static final Creator<CsDanWeiCcpe47n0ce701Bean> CREATOR = new Creator<CsDanWeiCcpe47n0ce701Bean>() {
                    @Override
                    public CsDanWeiCcpe47n0ce701Bean createFromParcel(Parcel source) {
                        return new CsDanWeiCcpe47n0ce701Bean(source);
                    }

                    @Override
                    public CsDanWeiCcpe47n0ce701Bean[] newArray(int size) {
                        return new CsDanWeiCcpe47n0ce701Bean[size];
                    }
                };
            }

            /**
             * Attachment record with an int size and four strings. Both item kinds use it, so any
             * change to its parcel layout affects both item lists.
             */
            public static class AttachmentsBean implements Parcelable {
                /**
                 * Defaults to 0 and is carried as a 4-byte int, so values beyond int range cannot
                 * be held here.
                 */
                private int size;
                private String name;
                private String type;
                private String url;
                /**
                 * Fifth parceled value, after url; it is the last thing read for each attachment.
                 */
                private String key;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public int getSize() {
                    return size;
                }

                public void setSize(int size) {
                    this.size = size;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Size goes first as an int, followed by name, type, url and key as strings.
                    // For example, an attachment with size 2048 and null strings writes 2048
                    // followed by four null string markers.
                    dest.writeInt(this.size);
                    dest.writeString(this.name);
                    dest.writeString(this.type);
                    dest.writeString(this.url);
                    dest.writeString(this.key);
                }

                /**
                 * Refills an existing attachment in the same five-value order as writeToParcel.
                 */
                public void readFromParcel(Parcel source) {
                    this.size = source.readInt();
                    this.name = source.readString();
                    this.type = source.readString();
                    this.url = source.readString();
                    this.key = source.readString();
                }

                public AttachmentsBean() {
                }

                /**
                 * Used by CREATOR during createTypedArrayList. Each call consumes exactly one int
                 * and four strings.
                 */
                protected AttachmentsBean(Parcel in) {
                    this.size = in.readInt();
                    this.name = in.readString();
                    this.type = in.readString();
                    this.url = in.readString();
                    this.key = in.readString();
                }

                /**
                 * Referenced by both item beans when they rebuild their attachment lists.
                 */
                public static final Creator<AttachmentsBean> CREATOR = new Creator<AttachmentsBean>() {
                    @Override
                    public AttachmentsBean createFromParcel(Parcel source) {
                        return new AttachmentsBean(source);
                    }

                    @Override
                    public AttachmentsBean[] newArray(int size) {
                        return new AttachmentsBean[size];
                    }
                };
            }

            /**
             * Name-only value parceled as one string inside the item bean, third in that item's
             * sequence.
             */
            public static class CsJinJiChengDuCcpbxmt0cnj01Bean implements Parcelable {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // One string only, so the enclosing item's next read lines up at the following
                    // value.
                    dest.writeString(this.name);
                }

                public void readFromParcel(Parcel source) {
                    this.name = source.readString();
                }

                public CsJinJiChengDuCcpbxmt0cnj01Bean() {
                }

                /**
                 * Reads the one string written by writeToParcel.
                 */
                protected CsJinJiChengDuCcpbxmt0cnj01Bean(Parcel in) {
                    this.name = in.readString();
                }

                public static final Creator<CsJinJiChengDuCcpbxmt0cnj01Bean> CREATOR = new Creator<CsJinJiChengDuCcpbxmt0cnj01Bean>() {
                    @Override
                    public CsJinJiChengDuCcpbxmt0cnj01Bean createFromParcel(Parcel source) {
                        return new CsJinJiChengDuCcpbxmt0cnj01Bean(source);
                    }

                    @Override
                    public CsJinJiChengDuCcpbxmt0cnj01Bean[] newArray(int size) {
                        return new CsJinJiChengDuCcpbxmt0cnj01Bean[size];
                    }
                };
            }

            /**
             * Name-only value parceled as one string. In the item's sequence it is written after
             * the unit bean.
             */
            public static class CsShangBaoLaiYuanCcpbxn30cnj01Bean implements Parcelable {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Exactly one string per instance.
                    dest.writeString(this.name);
                }

                public void readFromParcel(Parcel source) {
                    this.name = source.readString();
                }

                public CsShangBaoLaiYuanCcpbxn30cnj01Bean() {
                }

                /**
                 * Consumes the single string, keeping the enclosing item aligned.
                 */
                protected CsShangBaoLaiYuanCcpbxn30cnj01Bean(Parcel in) {
                    this.name = in.readString();
                }

                public static final Creator<CsShangBaoLaiYuanCcpbxn30cnj01Bean> CREATOR = new Creator<CsShangBaoLaiYuanCcpbxn30cnj01Bean>() {
                    @Override
                    public CsShangBaoLaiYuanCcpbxn30cnj01Bean createFromParcel(Parcel source) {
                        return new CsShangBaoLaiYuanCcpbxn30cnj01Bean(source);
                    }

                    @Override
                    public CsShangBaoLaiYuanCcpbxn30cnj01Bean[] newArray(int size) {
                        return new CsShangBaoLaiYuanCcpbxn30cnj01Bean[size];
                    }
                };
            }
        }

        /**
         * Smaller item kind with three parceled values: an attachment list, a string and an int.
         * Its attachments use the AttachmentsBean nested in CsXcsblcpa49f0cnj01ItemsBean.
         */
        public static class CsPgjwxcpfc2u0ce701ItemsBean implements Parcelable {
            private List<CsXcsblcpa49f0cnj01ItemsBean.AttachmentsBean> attachments;
            private String csZiBiaoBeiZhuCcpbxk70ctk01;
            /**
             * An int here, written with writeInt, defaulting to 0, never null.
             */
            private int csShangBaoChangDuCcpbxjw0ctk01;

            public List<CsXcsblcpa49f0cnj01ItemsBean.AttachmentsBean> getAttachments() {
                return attachments;
            }

            public void setAttachments(List<CsXcsblcpa49f0cnj01ItemsBean.AttachmentsBean> attachments) {
                this.attachments = attachments;
            }

            public String getCsZiBiaoBeiZhuCcpbxk70ctk01() {
                return csZiBiaoBeiZhuCcpbxk70ctk01;
            }

            public void setCsZiBiaoBeiZhuCcpbxk70ctk01(String csZiBiaoBeiZhuCcpbxk70ctk01) {
                this.csZiBiaoBeiZhuCcpbxk70ctk01 = csZiBiaoBeiZhuCcpbxk70ctk01;
            }

            public int getCsShangBaoChangDuCcpbxjw0ctk01() {
                return csShangBaoChangDuCcpbxjw0ctk01;
            }

            public void setCsShangBaoChangDuCcpbxjw0ctk01(int csShangBaoChangDuCcpbxjw0ctk01) {
                this.csShangBaoChangDuCcpbxjw0ctk01 = csShangBaoChangDuCcpbxjw0ctk01;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order is attachments, string, int, and both reading paths follow it.
                dest.writeTypedList(this.attachments);
                dest.writeString(this.csZiBiaoBeiZhuCcpbxk70ctk01);
                dest.writeInt(this.csShangBaoChangDuCcpbxjw0ctk01);
            }

            public void readFromParcel(Parcel source) {
                // Rebuilds attachments with the shared AttachmentsBean.CREATOR, then reads the
                // string and the int.
                this.attachments = source.createTypedArrayList(CsXcsblcpa49f0cnj01ItemsBean.AttachmentsBean.CREATOR);
                this.csZiBiaoBeiZhuCcpbxk70ctk01 = source.readString();
                this.csShangBaoChangDuCcpbxjw0ctk01 = source.readInt();
            }

            public CsPgjwxcpfc2u0ce701ItemsBean() {
            }

            /**
             * Reading constructor used by CREATOR; it consumes the same three values in the same
             * order.
             */
            protected CsPgjwxcpfc2u0ce701ItemsBean(Parcel in) {
                this.attachments = in.createTypedArrayList(CsXcsblcpa49f0cnj01ItemsBean.AttachmentsBean.CREATOR);
                this.csZiBiaoBeiZhuCcpbxk70ctk01 = in.readString();
                this.csShangBaoChangDuCcpbxjw0ctk01 = in.readInt();
            }

            /**
             * Used by ListBean when it reads its csPgjwxcpfc2u0ce701Items list.
             */
            public static final Creator<CsPgjwxcpfc2u0ce701ItemsBean> CREATOR = new Creator<CsPgjwxcpfc2u0ce701ItemsBean>() {
                @Override
                public CsPgjwxcpfc2u0ce701ItemsBean createFromParcel(Parcel source) {
                    return new CsPgjwxcpfc2u0ce701ItemsBean(source);
                }

                @Override
                public CsPgjwxcpfc2u0ce701ItemsBean[] newArray(int size) {
                    return new CsPgjwxcpfc2u0ce701ItemsBean[size];
                }
            };
        }

        /**
         * Name-only department-like value used both by ListBean and by
         * CsXcsblcpa49f0cnj01ItemsBean. Its one-string layout affects both parents.
         */
        public static class CsZiDingYiBuMenCcpe2450ce701 implements Parcelable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // One string per instance, inside whichever parent's writeParcelable slot holds
                // it.
                dest.writeString(this.name);
            }

            public void readFromParcel(Parcel source) {
                this.name = source.readString();
            }

            public CsZiDingYiBuMenCcpe2450ce701() {
            }

            /**
             * Reads the single string; a null name is preserved.
             */
            protected CsZiDingYiBuMenCcpe2450ce701(Parcel in) {
                this.name = in.readString();
            }

            public static final Creator<CsZiDingYiBuMenCcpe2450ce701> CREATOR = new Creator<CsZiDingYiBuMenCcpe2450ce701>() {
                @Override
                public CsZiDingYiBuMenCcpe2450ce701 createFromParcel(Parcel source) {
                    return new CsZiDingYiBuMenCcpe2450ce701(source);
                }

                @Override
                public CsZiDingYiBuMenCcpe2450ce701[] newArray(int size) {
                    return new CsZiDingYiBuMenCcpe2450ce701[size];
                }
            };
        }

        /**
         * Name-only value referenced from the item bean. It is distinct from
         * CsZiDingYiRenYuanCcpa4290cnj02Bean, which also carries an id.
         */
        public static class CsZiDingYiRenYuanCcpe24a0ce701 implements Parcelable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Single string write, read back by the constructor and readFromParcel.
                dest.writeString(this.name);
            }

            public void readFromParcel(Parcel source) {
                this.name = source.readString();
            }

            public CsZiDingYiRenYuanCcpe24a0ce701() {
            }

            /**
             * Consumes one string and nothing else.
             */
            protected CsZiDingYiRenYuanCcpe24a0ce701(Parcel in) {
                this.name = in.readString();
            }

            public static final Creator<CsZiDingYiRenYuanCcpe24a0ce701> CREATOR = new Creator<CsZiDingYiRenYuanCcpe24a0ce701>() {
                @Override
                public CsZiDingYiRenYuanCcpe24a0ce701 createFromParcel(Parcel source) {
                    return new CsZiDingYiRenYuanCcpe24a0ce701(source);
                }

                @Override
                public CsZiDingYiRenYuanCcpe24a0ce701[] newArray(int size) {
                    return new CsZiDingYiRenYuanCcpe24a0ce701[size];
                }
            };
        }

        /**
         * Two-string value, name then id, held by ListBean. Its layout differs from the name-only
         * CsZiDingYiRenYuanCcpe24a0ce701.
         */
        public static class CsZiDingYiRenYuanCcpa4290cnj02Bean implements Parcelable {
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Name before id; both readers depend on this order.
                dest.writeString(this.name);
                dest.writeString(this.id);
            }

            /**
             * Reads name then id into an existing instance.
             */
            public void readFromParcel(Parcel source) {
                this.name = source.readString();
                this.id = source.readString();
            }

            public CsZiDingYiRenYuanCcpa4290cnj02Bean() {
            }

            /**
             * Mirrors writeToParcel with two string reads in the same order.
             */
            protected CsZiDingYiRenYuanCcpa4290cnj02Bean(Parcel in) {
                this.name = in.readString();
                this.id = in.readString();
            }

            public static final Creator<CsZiDingYiRenYuanCcpa4290cnj02Bean> CREATOR = new Creator<CsZiDingYiRenYuanCcpa4290cnj02Bean>() {
                @Override
                public CsZiDingYiRenYuanCcpa4290cnj02Bean createFromParcel(Parcel source) {
                    return new CsZiDingYiRenYuanCcpa4290cnj02Bean(source);
                }

                @Override
                public CsZiDingYiRenYuanCcpa4290cnj02Bean[] newArray(int size) {
                    return new CsZiDingYiRenYuanCcpa4290cnj02Bean[size];
                }
            };
        }

        /**
         * Name-only value held by ListBean. It is written with writeParcelable and restored with
         * this class's loader and CREATOR.
         */
        public static class PaiGongBean implements Parcelable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Exactly one string; the enclosing ListBean reads billFullStatus next.
                dest.writeString(this.name);
            }

            public void readFromParcel(Parcel source) {
                this.name = source.readString();
            }

            public PaiGongBean() {
            }

            /**
             * Single read that matches the single write.
             */
            protected PaiGongBean(Parcel in) {
                this.name = in.readString();
            }

            public static final Creator<PaiGongBean> CREATOR = new Creator<PaiGongBean>() {
                @Override
                public PaiGongBean createFromParcel(Parcel source) {
                    return new PaiGongBean(source);
                }

                @Override
                public PaiGongBean[] newArray(int size) {
                    return new PaiGongBean[size];
                }
            };
        }

        /**
         * Task entry: a list of TaskUsersInfo followed by a task name. ListBean carries a typed
         * list of these.
         */
        public static class UserTaskInfo implements Parcelable {
            /**
             * Null by default. It is written with writeTypedList and rebuilt with
             * TaskUsersInfo.CREATOR, so null stays null and an empty list stays empty.
             */
            private List<TaskUsersInfo> taskUsers;
            private String taskName;

            public List<TaskUsersInfo> getTaskUsers() {
                return taskUsers;
            }

            public void setTaskUsers(List<TaskUsersInfo> taskUsers) {
                this.taskUsers = taskUsers;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // List first, then name. The name can only be read after the whole list, because
                // the list's length prefix tells the reader how many entries to consume.
                dest.writeTypedList(this.taskUsers);
                dest.writeString(this.taskName);
            }

            public void readFromParcel(Parcel source) {
                // Refills an existing task entry in write order: the list, then the name.
                this.taskUsers = source.createTypedArrayList(TaskUsersInfo.CREATOR);
                this.taskName = source.readString();
            }

            public UserTaskInfo() {
            }

            /**
             * Reading constructor used when ListBean rebuilds its userTasks list; it follows the
             * same order as readFromParcel.
             */
            protected UserTaskInfo(Parcel in) {
                this.taskUsers = in.createTypedArrayList(TaskUsersInfo.CREATOR);
                this.taskName = in.readString();
            }

            public static final Creator<UserTaskInfo> CREATOR = new Creator<UserTaskInfo>() {
                @Override
                public UserTaskInfo createFromParcel(Parcel source) {
                    return new UserTaskInfo(source);
                }

                @Override
                public UserTaskInfo[] newArray(int size) {
                    return new UserTaskInfo[size];
                }
            };
        }

        /**
         * Single-value record holding one long. Its parcel form is exactly one writeLong.
         */
        public static class TaskUsersInfo implements Parcelable {
            /**
             * Defaults to 0 and is never null; how its value is interpreted is left to callers.
             */
            private long actionDate;

            public long getActionDate() {
                return actionDate;
            }

            public void setActionDate(long actionDate) {
                this.actionDate = actionDate;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // An 8-byte long, read back with readLong in both reading paths.
                dest.writeLong(this.actionDate);
            }

            public void readFromParcel(Parcel source) {
                this.actionDate = source.readLong();
            }

            public TaskUsersInfo() {
            }

            /**
             * Consumes one long, so the enclosing UserTaskInfo's name read lines up right after
             * the last entry.
             */
            protected TaskUsersInfo(Parcel in) {
                this.actionDate = in.readLong();
            }

            public static final Creator<TaskUsersInfo> CREATOR = new Creator<TaskUsersInfo>() {
                @Override
                public TaskUsersInfo createFromParcel(Parcel source) {
                    return new TaskUsersInfo(source);
                }

                @Override
                public TaskUsersInfo[] newArray(int size) {
                    return new TaskUsersInfo[size];
                }
            };
        }
    }
}
