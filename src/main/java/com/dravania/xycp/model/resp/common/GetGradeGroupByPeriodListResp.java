/*
 * Groups grade entries under a named parent with its own uuid, and lets both the group and each
 * grade be passed between Android components as a Parcelable. writeToParcel writes name, uuid,
 * then the typed list, and the Parcel constructor reads them back in that same order, so any new
 * field must be added at the same place in both. Each nested GradeDataList is written through its
 * own writeToParcel and rebuilt through its CREATOR when the list is read.
 */
package com.dravania.xycp.model.resp.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述：年级对象
 */

public class GetGradeGroupByPeriodListResp implements Parcelable {


    private String name;
    private String uuid;
    private List<GradeDataList> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }



    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<GradeDataList> getList() {
        return list;
    }

    public void setList(List<GradeDataList> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.uuid);
        // writeTypedList marks a null list specially, so createTypedArrayList gives null back and
        // a null list stays null after the round trip.
        dest.writeTypedList(this.list);
    }

    public GetGradeGroupByPeriodListResp() {
    }

    protected GetGradeGroupByPeriodListResp(Parcel in) {
        this.name = in.readString();
        this.uuid = in.readString();
        // GradeDataList.CREATOR must be used here so that each element is rebuilt by the nested
        // class's Parcel constructor.
        this.list = in.createTypedArrayList(GradeDataList.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel; newArray
     * only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<GetGradeGroupByPeriodListResp> CREATOR = new Parcelable.Creator<GetGradeGroupByPeriodListResp>() {
        @Override
        public GetGradeGroupByPeriodListResp createFromParcel(Parcel source) {
            return new GetGradeGroupByPeriodListResp(source);
        }

        @Override
        public GetGradeGroupByPeriodListResp[] newArray(int size) {
            return new GetGradeGroupByPeriodListResp[size];
        }
    };


    /**
     * 年级对象
     */
    public static class GradeDataList implements Parcelable {

        private String name;
        private String uuid;
        /**
         * selected and bgColor are ints written after the two strings. Their order in
         * writeToParcel and in the Parcel constructor must stay the same, or each int would be
         * read into the other's field.
         */
        private int selected;
        private int bgColor;

        public int getBgColor() {
            return bgColor;
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.uuid);
            dest.writeInt(this.selected);
            dest.writeInt(this.bgColor);
        }

        public GradeDataList() {
        }

        protected GradeDataList(Parcel in) {
            this.name = in.readString();
            this.uuid = in.readString();
            this.selected = in.readInt();
            this.bgColor = in.readInt();
        }

        public static final Creator<GradeDataList> CREATOR = new Creator<GradeDataList>() {
            @Override
            public GradeDataList createFromParcel(Parcel source) {
                return new GradeDataList(source);
            }

            @Override
            public GradeDataList[] newArray(int size) {
                return new GradeDataList[size];
            }
        };
    }
}
