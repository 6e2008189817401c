/*
 * Mutable subject entry that page code can fill through setters and send between screens inside a
 * Parcel. writeToParcel and the Parcel constructor form a pair that must write and read the same
 * fields in the same order and types. CREATOR is the hook Android uses to rebuild single instances
 * and arrays on the receiving side.
 */
package com.dravania.xycp.model.resp.teacher.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One subject taught in a class: its name and uuid, with selected (1 = chosen) set by the
 * subject pickers. Pages also build it from other subject data and pass lists of it between
 * screens as a parcelable array list.
 */
public class GetClassTeachInfoResp implements Parcelable {

    private String name;
    private String uuid;
    /**
     * Defaults to 0 when never set, which the 1 = chosen rule treats as not chosen.
     */
    private int selected;

    public GetClassTeachInfoResp() {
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
     * The order name, uuid, selected must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.uuid);
        dest.writeInt(this.selected);
    }

    /**
     * Reads two strings then an int; a new field must be added here and in writeToParcel at the
     * same position, or every later value is read from the wrong offset.
     */
    protected GetClassTeachInfoResp(Parcel in) {
        this.name = in.readString();
        this.uuid = in.readString();
        this.selected = in.readInt();
    }

    /**
     * Android requires a public static field named CREATOR to unparcel the type.
     */
    public static final Parcelable.Creator<GetClassTeachInfoResp> CREATOR = new Parcelable.Creator<GetClassTeachInfoResp>() {
        @Override
        public GetClassTeachInfoResp createFromParcel(Parcel source) {
            return new GetClassTeachInfoResp(source);
        }

        @Override
        public GetClassTeachInfoResp[] newArray(int size) {
            // Returns an array of nulls of the given size for the caller to fill.
            return new GetClassTeachInfoResp[size];
        }
    };
}
