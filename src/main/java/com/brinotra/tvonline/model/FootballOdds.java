/*
 * Pairs a match with its odds text and passes both through a Parcel, odds first and then match, in
 * the order the private constructor reads them back.
 */
package com.brinotra.tvonline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FootballOdds implements Parcelable {
    public String odds; // allow null
    public String match;

    public FootballOdds() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * With odds set, returns match, a dash, then odds: match "A v B" with odds "2.5" gives "A v
     * B-2.5". With odds null, it returns Object's class-and-hash string even when match is set.
     */
    @Override
    public String toString() {
        if (this.odds != null) {
            return this.match + "-" + this.odds;
        }
        return super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.odds);
        dest.writeString(this.match);
    }

    private FootballOdds(Parcel in) {
        this.odds = in.readString();
        this.match = in.readString();
    }

    public static final Creator<FootballOdds> CREATOR = new Creator<FootballOdds>() {
        @Override
        public FootballOdds createFromParcel(Parcel source) {
            return new FootballOdds(source);
        }

        @Override
        public FootballOdds[] newArray(int size) {
            return new FootballOdds[size];
        }
    };
}
