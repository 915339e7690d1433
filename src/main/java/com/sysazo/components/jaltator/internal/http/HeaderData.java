/*
 * Carries one HTTP header name and value and lets Android pass it through a Parcel; the Parcel
 * constructor, used by CREATOR, reads the two strings in the order writeToParcel writes them, so
 * both must change together.
 */
package com.sysazo.components.jaltator.internal.http;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * HTTPリクエストのヘッダ.
 *
 */
public class HeaderData implements Parcelable {

    public final String name;
    public final String value;

    public HeaderData(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    public HeaderData(final Parcel source) {
        this.name  = source.readString();
        this.value = source.readString();
    }

    public static final Creator<HeaderData> CREATOR = new Creator<HeaderData>() {
        @Override
        public HeaderData createFromParcel(Parcel source) {
            return new HeaderData(source);
        }

        @Override
        public HeaderData[] newArray(int size) {
            return new HeaderData[size];
        }
    };

    @Override
    public final int describeContents() {
        // 0 declares no file descriptors in the parcelled content.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }
}
