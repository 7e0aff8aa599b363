/*
 * Carries app-wide settings: version and update flags, message display, ad options, source URLs
 * and token URL pairs. It also holds a raw JSON string kept in a private field behind getJson and
 * setJson. As a Parcelable, the whole object can be passed between Android components, including
 * tokenUrls as NameValue entries and the string arrays.
 */
package com.brinotra.tvonline.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChannelMetadata implements Parcelable {
    public String appVersionName;
    public int appVersionCode = 0;
    public String channelUpdatedTime;
    public boolean forceUpdate = false;
    public String userAgent;
    public boolean showMsg = false;
    public String message;
    /**
     * Several defaults are not false or zero. showSoccerMatches and disableOpenAppAd start true,
     * nativeAdCount starts at 1 and facebookAdPeriod at 10.
     */
    public boolean showSoccerMatches = true;
    public boolean disableWatchingFootball = false;
    public boolean useNewApp = false;
    public String newPackageName = null;
    public boolean disableOtherAds = false;
    public int homeAdType = 0;
    public int nativeAdCount = 1;
    public boolean disableOpenAppAd = true;
    public String[] facebookAdIds;
    public boolean review = false;
    public String channelUrl;
    public String soccerUrl;
    public ArrayList<NameValue> tokenUrls;
    public int facebookAdPeriod = 10;
    public String[] ignoreUrl;
    public int delayOpenAppAd = 0;
    /**
     * Assigned only by setJson and the parcel constructor, so it is null on a freshly built object
     * until setJson is called.
     */
    private String json;

    /**
     * The default constructor gives an empty tokenUrls list. After unparceling, tokenUrls can
     * still be null if null was written.
     */
    public ChannelMetadata() {
        tokenUrls = new ArrayList<>();
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match ChannelMetadata(Parcel) field for field. The metadata's raw json
     * is included, so it survives parceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appVersionName);
        dest.writeInt(this.appVersionCode);
        dest.writeString(this.channelUpdatedTime);
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.userAgent);
        dest.writeByte(this.showMsg ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeByte(this.showSoccerMatches ? (byte) 1 : (byte) 0);
        dest.writeByte(this.disableWatchingFootball ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useNewApp ? (byte) 1 : (byte) 0);
        dest.writeString(this.newPackageName);
        dest.writeByte(this.disableOtherAds ? (byte) 1 : (byte) 0);
        dest.writeInt(this.homeAdType);
        dest.writeInt(this.nativeAdCount);
        dest.writeByte(this.disableOpenAppAd ? (byte) 1 : (byte) 0);
        // String arrays are written with their length, and createStringArray reads a null array
        // back as null.
        dest.writeStringArray(this.facebookAdIds);
        dest.writeByte(this.review ? (byte) 1 : (byte) 0);
        dest.writeString(this.channelUrl);
        dest.writeString(this.soccerUrl);
        // writeTypedList pairs with createTypedArrayList(NameValue.CREATOR) in the reading
        // constructor, and each entry is written through NameValue.writeToParcel.
        dest.writeTypedList(this.tokenUrls);
        dest.writeInt(this.facebookAdPeriod);
        dest.writeStringArray(this.ignoreUrl);
        dest.writeInt(this.delayOpenAppAd);
        dest.writeString(this.json);
    }

    /**
     * Field initializers run first, but each value is then overwritten from the parcel in write
     * order, so the defaults above have no effect here.
     */
    protected ChannelMetadata(Parcel in) {
        this.appVersionName = in.readString();
        this.appVersionCode = in.readInt();
        this.channelUpdatedTime = in.readString();
        this.forceUpdate = in.readByte() != 0;
        this.userAgent = in.readString();
        this.showMsg = in.readByte() != 0;
        this.message = in.readString();
        this.showSoccerMatches = in.readByte() != 0;
        this.disableWatchingFootball = in.readByte() != 0;
        this.useNewApp = in.readByte() != 0;
        this.newPackageName = in.readString();
        this.disableOtherAds = in.readByte() != 0;
        this.homeAdType = in.readInt();
        this.nativeAdCount = in.readInt();
        this.disableOpenAppAd = in.readByte() != 0;
        this.facebookAdIds = in.createStringArray();
        this.review = in.readByte() != 0;
        this.channelUrl = in.readString();
        this.soccerUrl = in.readString();
        this.tokenUrls = in.createTypedArrayList(NameValue.CREATOR);
        this.facebookAdPeriod = in.readInt();
        this.ignoreUrl = in.createStringArray();
        this.delayOpenAppAd = in.readInt();
        this.json = in.readString();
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
