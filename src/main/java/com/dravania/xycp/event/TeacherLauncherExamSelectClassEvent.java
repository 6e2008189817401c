/*
 * Holds two class lists and makes them Parcelable. writeToParcel writes classRooms and then
 * reportClasses, and the Parcel constructor reads them back in that same order, so the two must
 * change together. A list that was null when written comes back as an empty list, not null. The
 * public constructor leaves both lists null until the setters run.
 */
package com.dravania.xycp.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravania.xycp.model.resp.report.GetReportClassListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries class groups to a class picker screen (Intent extra "data") or over RxBus.
 */
public class TeacherLauncherExamSelectClassEvent implements Parcelable {

    private List<TeacherGetClassRoomListResp> classRooms;
    private List<GetReportClassListResp> reportClasses;

    public List<TeacherGetClassRoomListResp> getClassRooms() {
        return classRooms;
    }

    public void setClassRooms(List<TeacherGetClassRoomListResp> classRooms) {
        this.classRooms = classRooms;
    }

    public List<GetReportClassListResp> getReportClasses() {
        return reportClasses;
    }

    public void setReportClasses(List<GetReportClassListResp> reportClasses) {
        this.reportClasses = reportClasses;
    }

    @Override
    public int describeContents() {
        // 0 means the event holds no file descriptors or other special contents.
        return 0;
    }

    /**
     * writeList stores each element with Parcel.writeValue, so the elements (and the classes in
     * their getClassList) must be Parcelable or Serializable when the event is put in an Intent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.classRooms);
        dest.writeList(this.reportClasses);
    }

    public TeacherLauncherExamSelectClassEvent() {
    }

    protected TeacherLauncherExamSelectClassEvent(Parcel in) {
        // Each list is created before readList because readList appends into an existing list; the
        // class loaders let the Parcel rebuild elements of those two types.
        this.classRooms = new ArrayList<>();
        in.readList(this.classRooms, TeacherGetClassRoomListResp.class.getClassLoader());
        this.reportClasses = new ArrayList<>();
        in.readList(this.reportClasses, GetReportClassListResp.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild this event from a Parcel; newArray
     * only allocates an array of the given size.
     */
    public static final Creator<TeacherLauncherExamSelectClassEvent> CREATOR = new Creator<TeacherLauncherExamSelectClassEvent>() {
        @Override
        public TeacherLauncherExamSelectClassEvent createFromParcel(Parcel source) {
            return new TeacherLauncherExamSelectClassEvent(source);
        }

        @Override
        public TeacherLauncherExamSelectClassEvent[] newArray(int size) {
            return new TeacherLauncherExamSelectClassEvent[size];
        }
    };
}
