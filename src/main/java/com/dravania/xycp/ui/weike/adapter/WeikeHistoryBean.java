/*
 * Parcelable pair of a text and a count. writeToParcel writes the text and then the count, and the
 * Parcel constructor reads them back in that same order, so the two must change together. CREATOR
 * rebuilds instances from a Parcel.
 */
package com.dravania.xycp.ui.weike.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class WeikeHistoryBean implements Parcelable {
    String text;
    int count;

    public WeikeHistoryBean()
    {

    }
    /**
     * The read order must match writeToParcel exactly: the string first, then the int.
     */
    protected WeikeHistoryBean(Parcel in) {
        this.text = in.readString();
        this.count=in.readInt();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.count);
    }

    /**
     * Parcelable requires a public static field named CREATOR. newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<WeikeHistoryBean> CREATOR = new Creator<WeikeHistoryBean>() {
        @Override
        public WeikeHistoryBean createFromParcel(Parcel in) {
            return new WeikeHistoryBean(in);
        }

        @Override
        public WeikeHistoryBean[] newArray(int size) {
            return new WeikeHistoryBean[size];
        }
    };
}
