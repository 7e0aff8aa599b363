/*
 * Holds one name and value string pair, used in lists such as ChannelMetadata.tokenUrls. It
 * parcels name then value, in the order the private constructor reads them back, and either string
 * may be null.
 */
package com.brinotra.tvonline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NameValue implements Parcelable {
    public String name;
    public String value;

    public NameValue() {
    }

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    private NameValue(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Creator<NameValue> CREATOR = new Creator<NameValue>() {
        @Override
        public NameValue createFromParcel(Parcel source) {
            return new NameValue(source);
        }

        @Override
        public NameValue[] newArray(int size) {
            return new NameValue[size];
        }
    };
}
