/*
 * Extends TiviChannel with the details of one football match: a time string, the league, both
 * teams with their flags, and an alarm ID. Both forms of serialization build on the parent. toJson
 * adds these keys to the parent's JSONObject, and the parcel carries the parent's fields first,
 * then these.
 */
package com.brinotra.tvonline.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class SoccerChannel extends TiviChannel {
    public String time;
    public String league;
    public String team1;
    public String flag1;
    public String team2;
    public String flag2;
    public int alarmId = 0;

    public SoccerChannel() {
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject row = super.toJson();
        row.put("time", time);
        row.put("league", league);
        row.put("team1", team1);
        row.put("flag1", flag1);
        row.put("team2", team2);
        row.put("flag2", flag2);
        row.put("alarmId", alarmId);
        return row;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super.writeToParcel must run first because SoccerChannel(Parcel) calls super(in) before
     * reading its own fields; changing either order would misread every field that follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.time);
        dest.writeString(this.league);
        dest.writeString(this.team1);
        dest.writeString(this.flag1);
        dest.writeString(this.team2);
        dest.writeString(this.flag2);
        dest.writeInt(this.alarmId);
    }

    protected SoccerChannel(Parcel in) {
        super(in);
        this.time = in.readString();
        this.league = in.readString();
        this.team1 = in.readString();
        this.flag1 = in.readString();
        this.team2 = in.readString();
        this.flag2 = in.readString();
        this.alarmId = in.readInt();
    }

    public static final Creator<SoccerChannel> CREATOR = new Creator<SoccerChannel>() {
        @Override
        public SoccerChannel createFromParcel(Parcel source) {
            return new SoccerChannel(source);
        }

        @Override
        public SoccerChannel[] newArray(int size) {
            return new SoccerChannel[size];
        }
    };
}
