/*
 * Holds one grade and its classrooms, and lets both travel inside an Intent through Android's
 * Parcel. writeToParcel flattens the grade name and then the classroom list, the protected Parcel
 * constructor reads them back in that same order, and the static CREATOR objects are what Android
 * uses to rebuild single instances and arrays. Each classroom writes its own five fields through
 * TeacherGetClassRoomListRespData, so the outer list also depends on the inner class keeping its
 * field order.
 */
package com.dravania.xycp.model.resp.teacher.exam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A grade with the classrooms a teacher teaches in it (exam/getTeachClassroomList). Parcelable
 * because event/TeacherLauncherExamSelectClassEvent carries a list of them in an Intent.
 */
public class TeacherGetClassRoomListResp implements Parcelable {

    private String name;
    private List<TeacherGetClassRoomListRespData> classList;

    public String getName() {
        return name;
    }

    public List<TeacherGetClassRoomListRespData> getClassList() {
        return classList;
    }

    /**
     * Public no-argument constructor for building an instance without a Parcel; the protected
     * Parcel constructor is the separate path used when unparcelling.
     */
    public TeacherGetClassRoomListResp() {
    }

    @Override
    public int describeContents() {
        // 0 says the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * The write order name, classList must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedList writes the list size and then each element through its own writeToParcel;
        // a null list is written as -1 and comes back null from createTypedArrayList.
        dest.writeTypedList(this.classList);
    }

    protected TeacherGetClassRoomListResp(Parcel in) {
        this.name = in.readString();
        // Must use the element CREATOR; reading with another creator or in another order would
        // misread every later value in the parcel.
        this.classList = in.createTypedArrayList(TeacherGetClassRoomListRespData.CREATOR);
    }

    /**
     * Android looks this field up by the exact name CREATOR, so renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<TeacherGetClassRoomListResp> CREATOR = new Parcelable.Creator<TeacherGetClassRoomListResp>() {
        @Override
        public TeacherGetClassRoomListResp createFromParcel(Parcel source) {
            return new TeacherGetClassRoomListResp(source);
        }

        @Override
        public TeacherGetClassRoomListResp[] newArray(int size) {
            // Returns an array of nulls of the requested size for Android to fill.
            return new TeacherGetClassRoomListResp[size];
        }
    };

    /**
     * A classroom. Parcelable because the class pickers return the chosen ones with
     * putParcelableArrayListExtra.
     */
    public static class TeacherGetClassRoomListRespData implements Parcelable {

        private String uuid;
        /**
         * The launch class picker prefixes the grade name and a dash before returning it.
         */
        private String name;
        /**
         * Report state in the report class picker: "0" not generated, "1" generating, "8" absent,
         * other values generated.
         */
        private String status;
        /**
         * 1 when the classroom has students; only those can be picked.
         */
        private int hasStudent;
        /**
         * 1 when picked, else 0. Set by the pickers.
         */
        private int selected;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        /**
         * Lets the launch picker rewrite the name with the grade prefix before returning the
         * classroom; for example "Class 2" in grade "Grade 7" becomes "Grade 7-Class 2".
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public int getHasStudent() {
            return hasStudent;
        }

        public int getSelected() {
            return selected;
        }

        /**
         * Stores any int unchecked; the pickers use 1 or 0.
         */
        public void setSelected(int selected) {
            this.selected = selected;
        }

        public TeacherGetClassRoomListRespData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order uuid, name, status, hasStudent, selected must match the read order in the
         * Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.uuid);
            dest.writeString(this.name);
            dest.writeString(this.status);
            // The two ints follow the three strings, and the constructor reads three strings and
            // then two ints, so a new field must go in at the same place in both methods.
            dest.writeInt(this.hasStudent);
            dest.writeInt(this.selected);
        }

        protected TeacherGetClassRoomListRespData(Parcel in) {
            this.uuid = in.readString();
            this.name = in.readString();
            this.status = in.readString();
            this.hasStudent = in.readInt();
            // selected travels with the parcel, so a classroom picked before sending is still 1 on
            // the receiving side.
            this.selected = in.readInt();
        }

        /**
         * Used by the outer class's createTypedArrayList as well as by Android when it rebuilds a
         * single classroom.
         */
        public static final Parcelable.Creator<TeacherGetClassRoomListRespData> CREATOR = new Parcelable.Creator<TeacherGetClassRoomListRespData>() {
            @Override
            public TeacherGetClassRoomListRespData createFromParcel(Parcel source) {
                return new TeacherGetClassRoomListRespData(source);
            }

            @Override
            public TeacherGetClassRoomListRespData[] newArray(int size) {
                return new TeacherGetClassRoomListRespData[size];
            }
        };
    }
}
