/*
 * Describes what a scanned code leads to and carries it between screens as a Parcelable. type
 * decides how value is read, title and subject give display text, and hasClass is a flag.
 * writeToParcel writes the four strings and then the int, the protected constructor reads them
 * back in that order, and CREATOR lets Android rebuild the object from an Intent extra.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * What a scanned code points to (scanQRCode, mbook/scanQRCode/v1). Parcelable because the confirm
 * screens receive it as an Intent extra.
 */
public class GetCodeInfoResp implements Parcelable {

    /**
     * "url", "weike", "exam" or "statistics".
     */
    private String type;
    /**
     * A URL, or the uuid of the lesson or exam, depending on type.
     */
    private String value;
    private String title;
    private String subject;
    /**
     * 1 when the user is in a class.
     */
    private int hasClass;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public int getHasClass() {
        return hasClass;
    }

    /**
     * Public no-argument constructor for creating an instance without a Parcel.
     */
    public GetCodeInfoResp() {
    }

    @Override
    public int describeContents() {
        // 0 says the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * The write order type, value, title, subject, hasClass must match the read order in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.value);
        dest.writeString(this.title);
        dest.writeString(this.subject);
        // hasClass goes last as an int; moving it in only one of the two methods would make the
        // reader take string bytes as the int.
        dest.writeInt(this.hasClass);
    }

    protected GetCodeInfoResp(Parcel in) {
        this.type = in.readString();
        this.value = in.readString();
        this.title = in.readString();
        this.subject = in.readString();
        this.hasClass = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR when it reads the extra, so the name must stay.
     */
    public static final Parcelable.Creator<GetCodeInfoResp> CREATOR = new Parcelable.Creator<GetCodeInfoResp>() {
        @Override
        public GetCodeInfoResp createFromParcel(Parcel source) {
            return new GetCodeInfoResp(source);
        }

        @Override
        public GetCodeInfoResp[] newArray(int size) {
            return new GetCodeInfoResp[size];
        }
    };
}
