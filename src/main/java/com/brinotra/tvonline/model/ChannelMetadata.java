package com.brinotra.tvonline.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChannelMetadata implements Parcelable {
    public String name;
    public int sortOrder = 0;
    public String logoUrl;
    public boolean hidden = false;
    public String epgUrl;
    public boolean favorite = false;
    public String category;
    public boolean enabled = true;
    public boolean locked = false;
    public boolean adult = false;
    public String password = null;
    public boolean autoPlay = false;
    public int bufferSize = 0;
    public int priority = 1;
    public boolean showAds = true;
    public String[] tags;
    public boolean drm = false;
    public String userAgent;
    public String headers;
    public ArrayList<NameValue> params;
    public int timeout = 10;
    public String[] blockedHosts;
    public int position = 0;
    private String token;

    /**
     * The default constructor gives an empty params list. After unparceling, params can still be
     * null if null was written.
     */
    public ChannelMetadata() {
        params = new ArrayList<>();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match ChannelMetadata(Parcel) field for field. The private token is
     * included, so it survives parceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.logoUrl);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.epgUrl);
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        dest.writeString(this.category);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.locked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.adult ? (byte) 1 : (byte) 0);
        dest.writeString(this.password);
        dest.writeByte(this.autoPlay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.bufferSize);
        dest.writeInt(this.priority);
        dest.writeByte(this.showAds ? (byte) 1 : (byte) 0);
        // Null string arrays round-trip as null, not as empty arrays.
        dest.writeStringArray(this.tags);
        dest.writeByte(this.drm ? (byte) 1 : (byte) 0);
        dest.writeString(this.userAgent);
        dest.writeString(this.headers);
        // writeTypedList and createTypedArrayList rely on NameValue.CREATOR, so NameValue's own
        // parcel layout is part of this one.
        dest.writeTypedList(this.params);
        dest.writeInt(this.timeout);
        dest.writeStringArray(this.blockedHosts);
        dest.writeInt(this.position);
        dest.writeString(this.token);
    }

    protected ChannelMetadata(Parcel in) {
        this.name = in.readString();
        this.sortOrder = in.readInt();
        this.logoUrl = in.readString();
        this.hidden = in.readByte() != 0;
        this.epgUrl = in.readString();
        this.favorite = in.readByte() != 0;
        this.category = in.readString();
        this.enabled = in.readByte() != 0;
        this.locked = in.readByte() != 0;
        this.adult = in.readByte() != 0;
        this.password = in.readString();
        this.autoPlay = in.readByte() != 0;
        this.bufferSize = in.readInt();
        this.priority = in.readInt();
        this.showAds = in.readByte() != 0;
        this.tags = in.createStringArray();
        this.drm = in.readByte() != 0;
        this.userAgent = in.readString();
        this.headers = in.readString();
        this.params = in.createTypedArrayList(NameValue.CREATOR);
        this.timeout = in.readInt();
        this.blockedHosts = in.createStringArray();
        this.position = in.readInt();
        this.token = in.readString();
    }

    public static final Creator<ChannelMetadata> CREATOR = new Creator<ChannelMetadata>() {
        @Override
        public ChannelMetadata createFromParcel(Parcel source) {
            return new ChannelMetadata(source);
        }

        @Override
        public ChannelMetadata[] newArray(int size) {
            return new ChannelMetadata[size];
        }
    };
}
