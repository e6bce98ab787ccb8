/*
 * Carries the picture reply as a list of ListDTO records. Each record holds strings, a long time,
 * stored attachments and a selection flag. ListDTO and its AttachmentsDTO are Parcelable;
 * writeToParcel and the Parcel constructors must stay in step, field by field. compareTo gives the
 * order used when records are sorted.
 */
package com.nornenix.roadpatrol.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Payload of imageInformation: the patrol pictures under list.
 */
public class PicListInfo {

    /**
     * Stays null until set.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One picture record. It travels to the report screen in an Intent, so the parcel carries
     * every field, the attachments and the client-side selected tick included. Sorting puts the
     * newest report time first.
     */
    public static class ListDTO implements Parcelable, Comparable<ListDTO> {

        /**
         * Strings kept exactly as received; the three cs strings are not parsed into numbers here.
         */
        private String id;
        private String csDingWeiDianDeZhiCcpa45u0cnj01;
        private String csDingWeiDianJingDuCcpql9a0cv101;
        private String csDingWeiDianWeiDuCcpql9j0cv101;
        /**
         * Report time, epoch milliseconds.
         */
        private long csShangBaoShiJianCcr7ftw0ce101;
        /**
         * Null until set; writeTypedList writes a null list as a marker that createTypedArrayList
         * reads back as null, so null survives the parcel.
         */
        private List<AttachmentsDTO> attachments;
        /**
         * Client-side tick, not part of the reply.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCsDingWeiDianDeZhiCcpa45u0cnj01() {
            return csDingWeiDianDeZhiCcpa45u0cnj01;
        }

        public void setCsDingWeiDianDeZhiCcpa45u0cnj01(String csDingWeiDianDeZhiCcpa45u0cnj01) {
            this.csDingWeiDianDeZhiCcpa45u0cnj01 = csDingWeiDianDeZhiCcpa45u0cnj01;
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

        public long getCsShangBaoShiJianCcr7ftw0ce101() {
            return csShangBaoShiJianCcr7ftw0ce101;
        }

        public void setCsShangBaoShiJianCcr7ftw0ce101(long csShangBaoShiJianCcr7ftw0ce101) {
            this.csShangBaoShiJianCcr7ftw0ce101 = csShangBaoShiJianCcr7ftw0ce101;
        }

        public List<AttachmentsDTO> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<AttachmentsDTO> attachments) {
            this.attachments = attachments;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Newest report time first.
         */
        @Override
        public int compareTo(ListDTO o) {
            // Arguments are reversed against the natural order; e.g. this at 1000 and o at 2000
            // gives a positive result, so o, the later one, sorts first. Long.compare avoids the
            // overflow that subtracting two longs could cause.
            return Long.compare(o.csShangBaoShiJianCcr7ftw0ce101, csShangBaoShiJianCcr7ftw0ce101);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no special contents to flag.
            return 0;
        }

        /**
         * Order: four strings, the long time, the typed attachment list, the selected flag. The
         * Parcel constructor reads in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.csDingWeiDianDeZhiCcpa45u0cnj01);
            dest.writeString(this.csDingWeiDianJingDuCcpql9a0cv101);
            dest.writeString(this.csDingWeiDianWeiDuCcpql9j0cv101);
            dest.writeLong(this.csShangBaoShiJianCcr7ftw0ce101);
            dest.writeTypedList(this.attachments);
            // The boolean goes out as one byte, 1 or 0; the constructor reads any non-zero byte
            // back as true.
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        /**
         * Leaves every field at its default: null strings, time 0, null attachments, not selected.
         */
        public ListDTO() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote. Since the first four values are all
         * strings, swapping two reads would not fail; the values would just land in the wrong
         * fields.
         */
        protected ListDTO(Parcel in) {
            this.id = in.readString();
            this.csDingWeiDianDeZhiCcpa45u0cnj01 = in.readString();
            this.csDingWeiDianJingDuCcpql9a0cv101 = in.readString();
            this.csDingWeiDianWeiDuCcpql9j0cv101 = in.readString();
            this.csShangBaoShiJianCcr7ftw0ce101 = in.readLong();
            // Rebuilds each element through AttachmentsDTO.CREATOR, matching the typed list
            // written above.
            this.attachments = in.createTypedArrayList(AttachmentsDTO.CREATOR);
            this.selected = in.readByte() != 0;
        }

        /**
         * Android finds this field by its name, CREATOR, when it rebuilds a ListDTO from a Parcel,
         * so it must stay public static and keep that name.
         */
        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel source) {
                return new ListDTO(source);
            }

            @Override
            public ListDTO[] newArray(int size) {
                // Returns an array of nulls for the Parcel to fill.
                return new ListDTO[size];
            }
        };

        /**
         * One stored file of the record: its URL and its file name.
         */
        public static class AttachmentsDTO implements Parcelable {

            private String url;
            private String name;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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
                // url first, then name; the Parcel constructor reads them in this order.
                dest.writeString(this.url);
                dest.writeString(this.name);
            }

            /**
             * Leaves url and name null.
             */
            public AttachmentsDTO() {
            }

            protected AttachmentsDTO(Parcel in) {
                this.url = in.readString();
                this.name = in.readString();
            }

            /**
             * Used by ListDTO's createTypedArrayList to rebuild each attachment.
             */
            public static final Creator<AttachmentsDTO> CREATOR = new Creator<AttachmentsDTO>() {
                @Override
                public AttachmentsDTO createFromParcel(Parcel source) {
                    return new AttachmentsDTO(source);
                }

                @Override
                public AttachmentsDTO[] newArray(int size) {
                    return new AttachmentsDTO[size];
                }
            };
        }
    }
}
