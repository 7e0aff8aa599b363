/*
 * Holds one program entry from a TV schedule and can be passed between Android components as a
 * Parcelable. decryptFields replaces the text fields in place with results from
 * ApiEndpoints.decrypt. Because of this, parseAirDate sees a decrypted airTime only if
 * decryptFields has already run. parseAirDate combines airTime with today's date and hands the
 * combined string to DateParser.
 */
package com.brinotra.tvonline.hpmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ads.ApiEndpoints;
import ads.DateParser;

import java.util.Calendar;
import java.util.Date;

public class TvProgram implements Parcelable {
    public long programId = 0;
    public String title;
    public String airTime;
    public String description;
    public String thumbnail;
    public String link;
    public String channelName;

    public boolean live = false;
    public int channelNumber = 0;
    public int durationMinutes = 0;
    public long startTimestamp = 0;
    public long endTimestamp = 0;

    /**
     * Returns null when airTime is null or empty. Otherwise the string passed to
     * DateParser.parseTime is airTime, a space, then today's day/month/year from the device's
     * default calendar. Calendar.MONTH is zero-based, hence the +1, and a month of 3 is padded to
     * "03".
     */
    public static Date parseAirDate(TvProgram tvProgram) {
        Date air = null;
        if (!TextUtils.isEmpty(tvProgram.airTime)) {
            String airTime = tvProgram.airTime;
            Calendar calendar = Calendar.getInstance();
            String y = calendar.get(Calendar.YEAR) + "";
            String m = (calendar.get(Calendar.MONTH) + 1) + "";
            String d = calendar.get(Calendar.DAY_OF_MONTH) + "";

            if (m.length() < 2) {
                m = "0" + m;
            }

            if (d.length() < 2) {
                d = "" + d;
            }

            String ddMMYYYY = d + "/" + m + "/" + y;
            String strDate = airTime + " " + ddMMYYYY;
            air = DateParser.parseTime(strDate);
        }
        return air;
    }

    /**
     * Each non-empty text field is replaced by its decrypted value using the same fixed key; null
     * and empty fields are left as they are.
     */
    public void decryptFields() {
        // The outer catch takes any Throwable and nothing is thrown to the caller. A failure stops
        // the remaining fields from being decrypted, while fields already processed keep their new
        // values.
        try {
            if (!TextUtils.isEmpty(title)) {
                title = ApiEndpoints.decrypt(title, "SGVsbG9UVjIwMjFUVjI0Nw==");
            }

            if (!TextUtils.isEmpty(airTime)) {
                airTime = ApiEndpoints.decrypt(airTime, "SGVsbG9UVjIwMjFUVjI0Nw==");
            }

            if (!TextUtils.isEmpty(description)) {
                description = ApiEndpoints.decrypt(description, "SGVsbG9UVjIwMjFUVjI0Nw==");
            }

            if (!TextUtils.isEmpty(thumbnail)) {
                thumbnail = ApiEndpoints.decrypt(thumbnail, "SGVsbG9UVjIwMjFUVjI0Nw==");
            }

            if (!TextUtils.isEmpty(link)) {
                // link has its own catch, so a failure there keeps the original link and still
                // lets channelName be decrypted.
                try {
                    link = ApiEndpoints.decrypt(link, "SGVsbG9UVjIwMjFUVjI0Nw==");
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(channelName)) {
                channelName = ApiEndpoints.decrypt(channelName, "SGVsbG9UVjIwMjFUVjI0Nw==");
            }
        }catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.programId);
        dest.writeString(this.title);
        dest.writeString(this.airTime);
        dest.writeString(this.description);
        dest.writeString(this.thumbnail);
        dest.writeString(this.link);
        dest.writeString(this.channelName);
        dest.writeByte(this.live ? (byte) 1 : (byte) 0);
        dest.writeInt(this.channelNumber);
        dest.writeInt(this.durationMinutes);
        dest.writeLong(this.startTimestamp);
        dest.writeLong(this.endTimestamp);
    }

    public TvProgram() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; any non-zero byte reads back as live.
     */
    private TvProgram(Parcel in) {
        this.programId = in.readLong();
        this.title = in.readString();
        this.airTime = in.readString();
        this.description = in.readString();
        this.thumbnail = in.readString();
        this.link = in.readString();
        this.channelName = in.readString();
        this.live = in.readByte() != 0;
        this.channelNumber = in.readInt();
        this.durationMinutes = in.readInt();
        this.startTimestamp = in.readLong();
        this.endTimestamp = in.readLong();
    }

    public static final Creator<TvProgram> CREATOR = new Creator<TvProgram>() {
        @Override
        public TvProgram createFromParcel(Parcel source) {
            return new TvProgram(source);
        }

        @Override
        public TvProgram[] newArray(int size) {
            return new TvProgram[size];
        }
    };
}
