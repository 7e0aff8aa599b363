/*
 * Wraps an array of headline strings so it can be passed between Android components as a
 * Parcelable. The array is written as one string array and read back whole, and a null array stays
 * null.
 */
package com.brinotra.tvonline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FootballNews implements Parcelable {
    public String[] headlines;

    public FootballNews() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.headlines);
    }

    private FootballNews(Parcel in) {
        this.headlines = in.createStringArray();
    }

    public static final Creator<FootballNews> CREATOR = new Creator<FootballNews>() {
        @Override
        public FootballNews createFromParcel(Parcel source) {
            return new FootballNews(source);
        }

        @Override
        public FootballNews[] newArray(int size) {
            return new FootballNews[size];
        }
    };
}
