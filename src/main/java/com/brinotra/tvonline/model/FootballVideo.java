/*
 * Wraps an array of clip strings so it can be passed between Android components as a Parcelable.
 * The array is written as one string array and read back whole, and a null array stays null.
 */
package com.brinotra.tvonline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FootballVideo implements Parcelable {
    public String[] clips;

    public FootballVideo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.clips);
    }

    private FootballVideo(Parcel in) {
        this.clips = in.createStringArray();
    }

    public static final Creator<FootballVideo> CREATOR = new Creator<FootballVideo>() {
        @Override
        public FootballVideo createFromParcel(Parcel source) {
            return new FootballVideo(source);
        }

        @Override
        public FootballVideo[] newArray(int size) {
            return new FootballVideo[size];
        }
    };
}
