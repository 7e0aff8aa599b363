package com.brinotra.tvonline.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One channel of the grid (or a header row, whose groupId is negative), with its playable links.
 */
public class TiviChannel implements Parcelable {
    public String id;
    public String name;
    public String logoUrl;
    public String logoPath;
    public String category;
    public int groupId = 0;
    public boolean showName = false;
    public boolean hot = false;
    public boolean copyright = false;
    public boolean androidReview = false;
    public boolean debug = false;
    public String vtId;
    public String scheduleUrl;
    public List<ChannelLink> links = new ArrayList<>();

    public TiviChannel() {
    }

    public void copyFrom(TiviChannel other) {
        id = other.id;
        name = other.name;
        logoUrl = other.logoUrl;
        logoPath = other.logoPath;
        category = other.category;
        groupId = other.groupId;
        showName = other.showName;
        hot = other.hot;
        copyright = other.copyright;
        androidReview = other.androidReview;
        debug = other.debug;
        vtId = other.vtId;
        scheduleUrl = other.scheduleUrl;
        links = new ArrayList<>(other.links);
    }

    /**
     * Uses the keys of the channel list that ChannelLoader reads.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject row = new JSONObject();
        row.put("id", id);
        row.put("name", name);
        row.put("icon", logoUrl);
        row.put("icon2", logoPath);
        row.put("category", category);
        row.put("categoryId", groupId);
        row.put("showName", showName);
        row.put("hot", hot);
        row.put("copyright", copyright);
        row.put("androidReview", androidReview);
        row.put("debug", debug);
        row.put("vtId", vtId);
        row.put("hpId", scheduleUrl);
        JSONArray rows = new JSONArray();
        for (ChannelLink link : links) {
            rows.put(link.toJson());
        }
        row.put("links", rows);
        return row;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logoUrl);
        dest.writeString(this.logoPath);
        dest.writeString(this.category);
        dest.writeInt(this.groupId);
        dest.writeByte(this.showName ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.copyright ? (byte) 1 : (byte) 0);
        dest.writeByte(this.androidReview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.debug ? (byte) 1 : (byte) 0);
        dest.writeString(this.vtId);
        dest.writeString(this.scheduleUrl);
        dest.writeTypedList(this.links);
    }

    protected TiviChannel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.logoUrl = in.readString();
        this.logoPath = in.readString();
        this.category = in.readString();
        this.groupId = in.readInt();
        this.showName = in.readByte() != 0;
        this.hot = in.readByte() != 0;
        this.copyright = in.readByte() != 0;
        this.androidReview = in.readByte() != 0;
        this.debug = in.readByte() != 0;
        this.vtId = in.readString();
        this.scheduleUrl = in.readString();
        this.links = in.createTypedArrayList(ChannelLink.CREATOR);
    }

    public static final Creator<TiviChannel> CREATOR = new Creator<TiviChannel>() {
        @Override
        public TiviChannel createFromParcel(Parcel source) {
            return new TiviChannel(source);
        }

        @Override
        public TiviChannel[] newArray(int size) {
            return new TiviChannel[size];
        }
    };
}
