/*
 * Period entry that can be passed between screens: uuid and name have only getters, selected can
 * be toggled, and writeToParcel with the Parcel constructor carries all three. Its parcel order
 * puts uuid first, while GetClassTeachInfoResp puts name first, so the parcel code of one class
 * can't be copied into the other unchanged.
 */
package com.dravania.xycp.model.resp.teacher.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One period of a school: its uuid and name, with selected (1 = chosen) set by the period
 * picker. The school picker returns the list to its caller as a parcelable array list.
 */
public class GetSchoolPeriodAndGradeResp implements Parcelable {

    private String uuid;
    private String name;
    private int selected;

    public GetSchoolPeriodAndGradeResp() {
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * The order uuid, name, selected must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.name);
        dest.writeInt(this.selected);
    }

    /**
     * Reads uuid, name and selected in that order; if one read is skipped or reordered, the later
     * fields get the wrong values.
     */
    protected GetSchoolPeriodAndGradeResp(Parcel in) {
        this.uuid = in.readString();
        this.name = in.readString();
        this.selected = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<GetSchoolPeriodAndGradeResp> CREATOR = new Parcelable.Creator<GetSchoolPeriodAndGradeResp>() {
        @Override
        public GetSchoolPeriodAndGradeResp createFromParcel(Parcel source) {
            return new GetSchoolPeriodAndGradeResp(source);
        }

        @Override
        public GetSchoolPeriodAndGradeResp[] newArray(int size) {
            // Returns an array of nulls of the given size for the caller to fill.
            return new GetSchoolPeriodAndGradeResp[size];
        }
    };
}
