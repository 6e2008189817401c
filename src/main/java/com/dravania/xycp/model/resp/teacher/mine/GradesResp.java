/*
 * Grade entry made of a name, a code and an int selection flag, which can be passed between
 * Android components as a Parcelable. writeToParcel writes the three fields in a fixed order, and
 * the Parcel constructor reads them back in that same order. CREATOR is how the framework rebuilds
 * instances and arrays from a Parcel.
 */
package com.dravania.xycp.model.resp.teacher.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class GradesResp implements Parcelable {
    public static final Creator<GradesResp> CREATOR = new Creator<GradesResp>() {
        @Override
        public GradesResp createFromParcel(Parcel in) {
            return new GradesResp(in);
        }

        @Override
        public GradesResp[] newArray(int size) {
            return new GradesResp[size];
        }
    };
    String gradeName;
    String gradeCode;
    /**
     * Kept as an int rather than a boolean, so it is written with writeInt and read with readInt.
     */
    int selected;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Reads must match writeToParcel exactly: name, then code, then selected. Reordering either
     * side would put values into the wrong fields.
     */
    protected GradesResp(Parcel in) {
        gradeName = in.readString();
        gradeCode = in.readString();
        selected = in.readInt();
    }

    public GradesResp() {
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gradeName);
        dest.writeString(gradeCode);
        dest.writeInt(selected);
    }
}
