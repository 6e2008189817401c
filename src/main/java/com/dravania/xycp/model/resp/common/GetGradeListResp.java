/*
 * A grade record used three ways: as a LitePal row through the DataSupport base, as a Parcelable
 * passed between screens, and as a plain bean through its setters. writeToParcel writes the four
 * fields, and the protected constructor reads them back in the same order; CREATOR is the hook
 * Android uses to reach that constructor. Only these four fields cross a Parcel, so nothing kept
 * by the DataSupport base survives the trip.
 */
package com.dravania.xycp.model.resp.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * A grade. Stored locally through LitePal (DataSupport) and passed back from the grade pickers as
 * the Parcelable extra "backgrade".
 */
public class GetGradeListResp extends DataSupport implements Parcelable {

    /**
     * As a DataSupport subclass, these fields are also the stored columns.
     */
    private String name;
    private String uuid;
    /**
     * The uuid of the period the grade belongs to.
     */
    private String parentUuid;
    /**
     * 1 when the grade is selected in a picker.
     */
    private int selected;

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

    public String getParentUuid() {
        return parentUuid;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The order name, uuid, parentUuid, selected must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.uuid);
        dest.writeString(this.parentUuid);
        dest.writeInt(this.selected);
    }

    /**
     * Declared explicitly because adding the Parcel constructor would otherwise remove the
     * implicit no-argument one.
     */
    public GetGradeListResp() {
    }

    protected GetGradeListResp(Parcel in) {
        this.name = in.readString();
        this.uuid = in.readString();
        this.parentUuid = in.readString();
        // readInt pairs with writeInt; reading a String here instead would misalign every value
        // after it.
        this.selected = in.readInt();
    }

    public static final Creator<GetGradeListResp> CREATOR = new Creator<GetGradeListResp>() {
        @Override
        public GetGradeListResp createFromParcel(Parcel source) {
            return new GetGradeListResp(source);
        }

        @Override
        public GetGradeListResp[] newArray(int size) {
            // Returns an array of nulls of the requested size, which is what Parcelable.Creator
            // expects.
            return new GetGradeListResp[size];
        }
    };
}
