/*
 * Read-only grade name plus its class list, made Parcelable so it can travel inside another
 * Parcelable object. writeToParcel writes name and then the list, and the protected constructor
 * reads them back in that order, rebuilding the list in a new ArrayList with the class loader of
 * TeacherGetClassRoomListRespData. CREATOR links Android's unparceling to that constructor.
 */
package com.dravania.xycp.model.resp.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * A grade with the classes a report can be generated for. Carried inside
 * event/TeacherLauncherExamSelectClassEvent, which is put into an Intent as a Parcelable.
 */
public class GetReportClassListResp implements Parcelable {

    private String name;
    private List<TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData> classList;

    public String getName() {
        return name;
    }

    public List<TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData> getClassList() {
        return classList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList stores each class with Parcel.writeValue, so a class entry must itself be
     * Parcelable or Serializable. The order name, classList must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // A null classList is written as a null marker; reading it back adds nothing, so the new
        // object holds an empty list rather than null.
        dest.writeList(this.classList);
    }

    public GetReportClassListResp() {
    }

    protected GetReportClassListResp(Parcel in) {
        this.name = in.readString();
        // Created before readList because readList fills an existing list and does not create one.
        this.classList = new ArrayList<>();
        // The class loader lets each entry's class be found while reading; without it, a
        // Parcelable entry may fail to load.
        in.readList(this.classList, TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData.class.getClassLoader());
    }

    public static final Creator<GetReportClassListResp> CREATOR = new Creator<GetReportClassListResp>() {
        @Override
        public GetReportClassListResp createFromParcel(Parcel source) {
            return new GetReportClassListResp(source);
        }

        @Override
        public GetReportClassListResp[] newArray(int size) {
            return new GetReportClassListResp[size];
        }
    };
}
