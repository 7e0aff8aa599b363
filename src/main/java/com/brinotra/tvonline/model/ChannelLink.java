/*
 * Describes one playable link of a channel together with its loading options, in two forms. toJson
 * builds a JSONObject, which toString also uses. writeToParcel passes the link between Android
 * components. The two formats are independent: the parcel uses its own fixed order, which the
 * protected constructor reads back, so a field added to one must be added to the other separately.
 */
package com.brinotra.tvonline.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelLink implements Parcelable {
    public int id = 0;
    public String data;
    public String secondaryData;
    public String type;
    /**
     * parsedMethod and viewMode default to 1 rather than 0, so a link built without setting them
     * still carries 1 in both JSON and parcels.
     */
    public int parsedMethod = 1;
    public int viewMode = 1;
    public String parsedGuide;
    public boolean debug = false;
    public boolean keepLoading = false;
    public int triedCount = 0;
    public String cmd;
    public boolean loadImg = false;
    public int requiredVersion = 0;
    public String ignoredResources;
    public int waitingTime = 0;
    public boolean referer = false;

    public ChannelLink() {
    }

    @Override
    public String toString() {
        // If building the JSON fails, the exception is printed and Object's default class-and-hash
        // string is returned instead.
        try {
            JSONObject json = toJson();
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString();
    }

    /**
     * One JSON key differs from its field's name: secondaryData is written as "data2".
     * JSONObject.put with a null value leaves that key out, so null strings are absent from the
     * output.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject row = new JSONObject();
        row.put("id", id);
        row.put("data", data);
        row.put("data2", secondaryData);
        row.put("type", type);
        row.put("parsedMethod", parsedMethod);
        row.put("parsedGuide", parsedGuide);
        row.put("viewMode", viewMode);
        row.put("debug", debug);
        row.put("keepLoading", keepLoading);
        row.put("triedCount", triedCount);
        row.put("cmd", cmd);
        row.put("loadImg", loadImg);
        row.put("referer", referer);
        row.put("requiredVersion", requiredVersion);
        row.put("ignoredResources", ignoredResources);
        row.put("waitingTime", waitingTime);
        return row;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.data);
        dest.writeString(this.secondaryData);
        dest.writeString(this.type);
        dest.writeInt(this.parsedMethod);
        dest.writeInt(this.viewMode);
        dest.writeString(this.parsedGuide);
        dest.writeByte(this.debug ? (byte) 1 : (byte) 0);
        dest.writeByte(this.keepLoading ? (byte) 1 : (byte) 0);
        dest.writeInt(this.triedCount);
        dest.writeString(this.cmd);
        dest.writeByte(this.loadImg ? (byte) 1 : (byte) 0);
        dest.writeInt(this.requiredVersion);
        dest.writeString(this.ignoredResources);
        dest.writeInt(this.waitingTime);
        dest.writeByte(this.referer ? (byte) 1 : (byte) 0);
    }

    /**
     * Being protected, it can be called by subclasses to read this part of the parcel before their
     * own fields. It reads the same sequence writeToParcel wrote.
     */
    protected ChannelLink(Parcel in) {
        this.id = in.readInt();
        this.data = in.readString();
        secondaryData = in.readString();
        this.type = in.readString();
        this.parsedMethod = in.readInt();
        this.viewMode = in.readInt();
        this.parsedGuide = in.readString();
        this.debug = in.readByte() != 0;
        this.keepLoading = in.readByte() != 0;
        this.triedCount = in.readInt();
        this.cmd = in.readString();
        this.loadImg = in.readByte() != 0;
        this.requiredVersion = in.readInt();
        this.ignoredResources = in.readString();
        this.waitingTime = in.readInt();
        this.referer = in.readByte() != 0;
    }

    public static final Creator<ChannelLink> CREATOR = new Creator<ChannelLink>() {
        @Override
        public ChannelLink createFromParcel(Parcel source) {
            return new ChannelLink(source);
        }

        @Override
        public ChannelLink[] newArray(int size) {
            return new ChannelLink[size];
        }
    };
}
