/*
 * Subject entry that can be saved through LitePal, since it extends DataSupport, and also passed
 * between Android components as a Parcelable. The Parcel form holds name, uuid and gradeuuid as
 * strings, followed by the selected int, and the Parcel constructor reads them back in exactly
 * that order.
 */
package com.dravania.xycp.model.resp.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * 描述：学科对象
 */

public class GetSubjectListResp extends DataSupport implements Parcelable {


    private String name;

    private String uuid;
    private String gradeuuid;
    private int selected;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }


    public String getGradeuuid() {
        return gradeuuid;
    }

    public void setGradeuuid(String gradeuuid) {
        this.gradeuuid = gradeuuid;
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
        dest.writeString(this.gradeuuid);
        dest.writeInt(this.selected);
    }

    public GetSubjectListResp() {
    }

    /**
     * Reading in a different order than writeToParcel would silently swap values such as gradeuuid
     * and uuid, since all three are strings and no field tags are written.
     */
    protected GetSubjectListResp(Parcel in) {
        this.name = in.readString();
        this.uuid = in.readString();
        this.gradeuuid = in.readString();
        this.selected = in.readInt();
    }

    public static final Creator<GetSubjectListResp> CREATOR = new Creator<GetSubjectListResp>() {
        @Override
        public GetSubjectListResp createFromParcel(Parcel source) {
            return new GetSubjectListResp(source);
        }

        @Override
        public GetSubjectListResp[] newArray(int size) {
            return new GetSubjectListResp[size];
        }
    };
}
