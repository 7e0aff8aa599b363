/*
 * Shows TV channels in a RecyclerView as one flat list: a header row starts each group, an
 * optional favourites group sits at the top, and header rows can also carry a native ad.
 * rebuildChannels turns the channel list into the items list that every adapter callback indexes.
 * The favourites helpers edit that same list in place and save the favourite ids in shared
 * preferences. A tap opens VideoScheduleActivity unless the channel is a soccer match that has not
 * started yet, and a long tap toggles the favourite. Which ad source fills a header depends on
 * App's ad type and on the AdManager set through setAdManager, with maps keyed by position caching
 * ads across rebinds.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import ads.ApiEndpoints;
import ads.DateParser;
import ads.ImageLoader;

import app.log.EventLogger;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;
import com.brinotra.tvonline.App;
import com.brinotra.tvonline.activity.VideoScheduleActivity;
import com.brinotra.tvonline.model.SoccerChannel;
import com.brinotra.tvonline.model.TiviChannel;
import com.tvonline.tv247.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ChannelAdapter extends
        RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {
    private final static String LOG_TAG = "ChannelAdapter";
    private static final HashMap<String, Boolean> flagCache = new HashMap<>();

    /**
     * Rows in display order, each header entry (negative groupId) followed by its channels.
     * getItemCount, isHeader and onBindViewHolder all index into this list, so every edit must be
     * followed by a notify call.
     */
    private final List<TiviChannel> items = new ArrayList<>();
    /**
     * Header entries, sharing their objects with items.
     */
    private final List<TiviChannel> headers = new ArrayList<>();
    private final Activity activity;
    private final LayoutInflater inflater;
    private final SharedPreferences prefs;
    /**
     * Copies of the favourite channels, kept as objects separate from the channel rows and shown
     * under the -100 header at the top of items.
     */
    private final List<TiviChannel> favorites = new ArrayList<>();

    /**
     * Facebook ads drawn for ad type 0. Once five are held, later header slots reuse a random
     * entry instead of drawing more.
     */
    private final List<NativeAd> loadedNativeAds;
    private String userAgent;
    /**
     * Ids of the favourite channels, written back under "favoriteChannels" after each long tap.
     */
    private Set<String> favoriteIds;
    /**
     * Ads keyed by adapter position, so a rebound header shows the same ad. The keys are plain
     * positions, so they point at whatever row sits there after items change.
     */
    private final HashMap<Integer, NativeAd> nativeAdsByPosition = new HashMap<>();
    private final HashMap<Integer, TPCustomNativeAd> tradPlusAdsByPosition = new HashMap<>();
    private final Random random = new Random();
    /**
     * Links a Facebook ad back to the TradPlus wrapper that carried it, so the wrapper can be
     * dropped once the ad is invalidated.
     */
    private final HashMap<NativeAd, TPCustomNativeAd> adToTradPlusAd = new HashMap<>();

    /**
     * Reads the saved favourite ids and builds items before any observer is attached, so no notify
     * is needed here. The ad list is created after rebuildChannels, which does not touch it.
     */
    public ChannelAdapter(Activity activity, List<TiviChannel> channels) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.prefs = activity.getSharedPreferences("channelPref", Context.MODE_PRIVATE);
        favoriteIds = prefs.getStringSet("favoriteChannels", new HashSet<>());
        if (favoriteIds == null) {
            favoriteIds = new HashSet<>();
        }
        rebuildChannels(channels);

        loadedNativeAds = new ArrayList<>();
    }

    /**
     * Adds a copy of the channel at the front of favourites and directly under the favourites
     * header (groupId -100). The header is created when items does not already start with it. The
     * copy, not the given object, becomes the favourite row, so a later removal must use the copy
     * or an object equal to it. Saving the id is left to the caller.
     */
    private void addFavorite(TiviChannel ochannel){
        favoriteIds.add(ochannel.id);
        TiviChannel clone = new TiviChannel();
        clone.copyFrom(ochannel);

        favorites.add(0, clone);
        boolean added = true;
        if (items.size() > 0) {
            TiviChannel tmp = items.get(0);
            if (tmp.groupId == -100) {
                added = false;
            }
        }

        // no favorites header yet
        if (added) {
            TiviChannel header = new TiviChannel();
            header.groupId = -100;
            header.name = activity.getString(R.string.favorite_channels);

            items.add(0, header);
            headers.add(0, header);
        }
        // Index 1 is right after the header, so the newest favourite is shown first.
        items.add(1, clone);
        notifyDataSetChanged();

        Toast.makeText(activity, android.R.string.ok, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sorts channels by groupId in place, then opens a header whenever a channel's group id
     * differs from the previous one's, so each run of a group gets one header. Example: group ids
     * 3,1,3 sort to 1,3,3 and give header(-1), ch, header(-3), ch, ch. Favourites are then matched
     * by id against the given channels and placed under a -100 header at the top.
     */
    private void rebuildChannels(List<TiviChannel> channels) {
        Collections.sort(channels, (first, second) -> compareChannels(first, second));
        headers.clear();
        items.clear();
        for (int i = 0, count = channels.size(); i < count; i++) {
            TiviChannel channel = channels.get(i);

            if (i == 0 || channels.get(i - 1).groupId != channel.groupId) {
                //group changed
                TiviChannel header = new TiviChannel();
                // isHeader tests for a negative groupId, so this entry counts as a header only
                // when the channel's group id is positive.
                header.groupId = -channel.groupId;
                header.name = channel.category;
                items.add(header);
                headers.add(header);
            }

            items.add(channel);
        }

        favorites.clear();
        // Reloads the saved ids, replacing whatever set the constructor or earlier edits held.
        favoriteIds = prefs.getStringSet("favoriteChannels", new HashSet<>());
        if (favoriteIds.size() > 0) {
            // Favourites follow the iteration order of the id set, and two channels sharing an id
            // are both copied.
            for (String favId : favoriteIds) {
                for (TiviChannel favorite : channels) {
                    if (favorite.id.equals(favId)) {
                        TiviChannel clone = new TiviChannel();
                        clone.copyFrom(favorite);
                        favorites.add(clone);
                    }
                }
            }
        }

        int n = favorites.size();
        if (n > 0) {
            TiviChannel header = new TiviChannel();
            header.groupId = -100;
            header.name = activity.getString(R.string.favorite_channels);

            items.add(0, header);
            // Inserting at 1 from the last favourite down leaves them in favourites order. For
            // favourites A,B the inserts give header,B and then header,A,B.
            for (int i = n - 1; i >= 0; i--) {
                TiviChannel favorite = favorites.get(i);
                items.add(1, favorite);
            }
        }
    }

    /**
     * Orders by group id only. Collections.sort is stable, so channels within one group keep their
     * relative order.
     */
    private static int compareChannels(TiviChannel a, TiviChannel b) {
        return a.groupId - b.groupId;
    }

    /** The match's start; a time that names no year near this one is taken in this year. */
    public static Date parseMatchTime(SoccerChannel soccerChannel) {
        String timeText = soccerChannel.time;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // With the current year Y, a time text ending in Y-1, Y or Y+1 is kept as is, and any
        // other text gets "/Y" appended before parsing. A null text is passed on unchanged.
        if (timeText != null && !(timeText.endsWith("" + currentYear) || timeText.endsWith("" + (currentYear + 1)) || timeText.endsWith("" + (currentYear - 1)))) {
            timeText = timeText + "/" + currentYear;
        }
        return DateParser.parseTime(timeText);
    }

    /** Opens the player with the channel; a match that has not started yet is refused. */
    public void onChannelClick(final TiviChannel channel, View view) {
        // A soccer channel is refused only when its time parses to a moment after now. A null
        // parse result lets it play.
        boolean canShow = true;
        boolean isSoccer = channel instanceof SoccerChannel;
        if (isSoccer) {
            Date timeMatch = parseMatchTime((SoccerChannel) channel);
            if (timeMatch != null) {
                long timeMatchMillis = timeMatch.getTime();
                if (timeMatchMillis > System.currentTimeMillis()) {
                    canShow = false;
                }
            }
        }

        if (!canShow) {
            Toast.makeText(activity.getApplicationContext(), R.string.soccer_match_not_starting_msg, Toast.LENGTH_SHORT).show();
            return;
        }

        // The user agent set through setUserAgent goes along as an extra and is null if that
        // setter was never called. Request code 99 marks this launch in the activity's result
        // callback.
        Intent intent = new Intent(activity, VideoScheduleActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("userAgent", userAgent);
        activity.startActivityForResult(intent, 99);

        // Runs only for channels that passed the start-time check.
        if (selectionListener != null) {
            selectionListener.onChannelSelected(channel);
        }
    }

    /**
     * Toggles the favourite state on a long tap. flag records a case-insensitive id match, while
     * favorites.contains relies on TiviChannel.equals. An equal entry is removed, a channel with
     * no id match is added, and an id match that is not equal changes nothing. The id set is saved
     * in every case, and the long click is always consumed.
     */
    private boolean onChannelLongClick(final TiviChannel channel, View view){
        boolean flag = false;
        for (TiviChannel chn : favorites) {
            if (chn.id.equalsIgnoreCase(channel.id)) {
                flag = true;
                break;
            }
        }

        if (favorites.contains(channel)) {
            removeFavorite(channel);
        } else if (!flag) {
            addFavorite(channel);
        }

        // Clears the key, then writes the current id set, as two separate edits.
        prefs.edit().remove("favoriteChannels").apply();
        prefs.edit().putStringSet("favoriteChannels", favoriteIds).apply();
        return true;
    }

    /**
     * Drops the id, then removes the first entry equal to the channel from favourites and from
     * items. Favourites sit at the top of items, so the first equal row found there is the
     * favourite copy rather than the channel's row in its group.
     */
    private void removeFavorite(TiviChannel ochannel){
        favoriteIds.remove(ochannel.id);
        favorites.remove(ochannel);
        items.remove(ochannel);
        // the last favourite takes its header with it
        if (favorites.isEmpty() && !items.isEmpty() && items.get(0).groupId == -100) {
            // remove(0) returns the header, which is then dropped from headers too.
            headers.remove(items.remove(0));
        }
        notifyDataSetChanged();
    }

    /**
     * Fills the ad area of a header row and reports whether an ad slot is allowed there. A slot is
     * refused when another header follows within the next 9 items. For example, a header at 10
     * followed by one at 15 returns false, while one at 20 ends the scan at 20 and binding goes
     * on. Ad type 4 takes Facebook ads carried by TradPlus wrappers, type 2 only requests a Max
     * ad, and type 0 draws from the Facebook manager. Any throwable is printed, and true is still
     * returned.
     */
    private boolean bindAdSlot(ChannelViewHolder holder, int position) {
        int limit = 9;
        try {
            if (holder.adLayout != null) {
                // Hidden first, so a recycled header never shows a stale ad when nothing is bound
                // below.
                holder.adLayout.setVisibility(View.GONE);
            }
            // no ad when another header follows within the next few items
            for (int i = position + 1; i < items.size(); i++) {
                if (i - position > limit) {
                    break;
                }
                TiviChannel nextItem = items.get(i);
                if (nextItem.groupId < 0) {
                    return false;
                }
            }
            int adStyle = App.getInstance().getAdType();
            if (adManager != null && adStyle == 4) {
                // A wrapper already assigned to this position is reused. Otherwise the first
                // queued wrapper is taken, or more are requested when the queue is empty.
                TPCustomNativeAd customAd = tradPlusAdsByPosition.get(position);
                if (customAd == null) {
                    if (adManager.getCustomNativeAds().size() > 0) {
                        customAd = adManager.getCustomNativeAds().remove(0);
                        tradPlusAdsByPosition.put(position, customAd);
                    } else {
                        adManager.loadMoreTradPlusNative();
                    }
                }
                if (customAd != null) {
                    Object nativeAdObj = customAd.getCustomNetworkObj();
                    if (nativeAdObj instanceof NativeAd) {
                        NativeAd nativeAd = (NativeAd) nativeAdObj;
                        // An invalidated ad is removed from both position maps and from the
                        // manager, leaving this slot without a Facebook ad for this bind.
                        if (nativeAd.isAdInvalidated()) {
                            tradPlusAdsByPosition.remove(position);
                            nativeAdsByPosition.remove(position);
                            adManager.removeNativeAd(customAd);
                        } else {
                            nativeAdsByPosition.put(position, nativeAd);
                            adToTradPlusAd.put(nativeAd, customAd);
                        }
                    }
                } else {
                    // reuse an ad already shown at another position
                    Integer[] arr = nativeAdsByPosition.keySet().toArray(new Integer[0]);
                    int alen = arr.length;
                    if (alen > 0) {
                        int aIndex = random.nextInt(alen);
                        if (aIndex < alen) {
                            Integer index = arr[aIndex];
                            if (index != null) {
                                NativeAd farAd = nativeAdsByPosition.get(index);
                                if (farAd != null) {
                                    if (farAd.isAdInvalidated()) {
                                        nativeAdsByPosition.remove(index);
                                        customAd = adToTradPlusAd.get(farAd);
                                        if (customAd != null) {
                                            // Keys are copied to an array so the map can change
                                            // during the search. Only the first position holding
                                            // the wrapper is cleared.
                                            Integer[] tradPlusPositions = tradPlusAdsByPosition.keySet().toArray(new Integer[0]);
                                            for (Integer posKey : tradPlusPositions) {
                                                TPCustomNativeAd tpAd = tradPlusAdsByPosition.get(posKey);
                                                if (tpAd == customAd) {
                                                    tradPlusAdsByPosition.remove(posKey);
                                                    break;
                                                }
                                            }

                                            adManager.removeNativeAd(customAd);
                                            adToTradPlusAd.remove(farAd);
                                        }
                                    } else {
                                        nativeAdsByPosition.put(position, farAd);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (adManager != null && adStyle == 2) {
                // For type 2 this only starts a Max load. The ad is rendered below once
                // hasMaxNativeAd reports one.
                adManager.loadMaxNativeIfNeeded();
            }

            // Checked for every ad type, so a loaded Max ad takes this row in place of any
            // Facebook ad.
            if (adManager != null && adManager.hasMaxNativeAd()) {
                holder.adLayout.setVisibility(View.VISIBLE);
                adManager.renderMaxNativeAd(holder.adLayout);

            } else if (holder.nativeAdLayout != null) {
                // bind native ad
                NativeAd nativeAd = nativeAdsByPosition.get(position);
                // One invalidated ad resets every cached ad, so each position draws a fresh one on
                // its next bind.
                if (nativeAd != null && nativeAd.isAdInvalidated()) {
                    nativeAdsByPosition.clear();
                    loadedNativeAds.clear();
                    nativeAd = null;
                }
                NativeAdsManager nativeAdsManager = null;
                // Only ad type 0 draws new Facebook ads here. Other types show only what is
                // already cached for this position.
                if (adStyle == 0 && adManager != null) {
                    nativeAdsManager = AdManager.getFacebookNativeAdsManager();
                    if (nativeAd == null || nativeAd.isAdInvalidated()) {
                        if (nativeAdsManager != null) {
                            // Up to five ads are drawn and pooled. After that a random pooled ad
                            // is reused, and if that one is invalidated the pool is reset and a
                            // new ad is drawn.
                            int maxAds = 5;
                            if (loadedNativeAds.size() < maxAds) {
                                nativeAd = nativeAdsManager.nextNativeAd();
                                if (nativeAd != null && !nativeAd.isAdInvalidated()) {
                                    loadedNativeAds.add(nativeAd);
                                } else if (nativeAd != null) {
                                    EventLogger.logDebug(LOG_TAG, "Ad is invalidated!");
                                    adManager.loadMoreFacebookNative();
                                }
                            } else {
                                int index = new Random().nextInt(loadedNativeAds.size());
                                if (index < loadedNativeAds.size()) {
                                    nativeAd = loadedNativeAds.get(index);
                                    if (nativeAd != null && nativeAd.isAdInvalidated()) {
                                        loadedNativeAds.clear();
                                        nativeAdsByPosition.clear();
                                        nativeAd = nativeAdsManager.nextNativeAd();
                                        if (nativeAd != null && !nativeAd.isAdInvalidated()) {
                                            loadedNativeAds.add(nativeAd);
                                        } else if (nativeAd != null) {
                                            adManager.loadMoreFacebookNative();
                                        }
                                    }
                                }
                            }
                        } else {
                            adManager.loadMoreFacebookNative();
                        }
                    } else if (nativeAdsManager == null) {
                        adManager.loadMoreFacebookNative();
                    }

                }
                // Cleared on every bind so a recycled row does not stack AdOptionsViews.
                holder.adChoicesContainer.removeAllViews();
                if (nativeAd != null && !nativeAd.isAdInvalidated()) {
                    // Cached so this position shows the same ad when it is rebound.
                    nativeAdsByPosition.put(position, nativeAd);

                    holder.adLayout.setVisibility(View.VISIBLE);
                    holder.adTitle.setText(nativeAd.getAdvertiserName());
                    holder.adBody.setText(nativeAd.getAdBodyText());
                    holder.adSocialContext.setText(nativeAd.getAdSocialContext());
                    holder.sponsoredLabel.setText(R.string.sponsored);
                    holder.adCallToAction.setText(nativeAd.getAdCallToAction());
                    holder.adCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    // Create a AdOptionsView
                    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, holder.nativeAdLayout);
                    holder.adChoicesContainer.addView(adOptionsView, 0);
                    // Register the icon, media and call-to-action views for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(holder.adIcon);
                    clickableViews.add(holder.adMedia);
                    clickableViews.add(holder.adCallToAction);
                    nativeAd.registerViewForInteraction(holder.nativeAdLayout, holder.adMedia, holder.adIcon, clickableViews);
                }
            }

            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // header
            return 0;
        }
        // not header
        return 1;
    }

    /**
     * Returns the live headers list after moving the header whose group id has absolute value 9 to
     * the front, unless it is already first. Example: group ids -100,-3,-9 become -9,-100,-3. The
     * reordering is done in place, so it persists, and callers see later edits to the list.
     */
    public List<TiviChannel> getHeaders() {
        int limit = 9;
        if (headers.size() > 0 && Math.abs(headers.get(0).groupId) != limit) {
            TiviChannel matchHeader = null;
            for (TiviChannel header : headers) {
                if (Math.abs(header.groupId) == limit) {
                    matchHeader = header;
                    break;
                }
            }
            if (matchHeader != null) {
                headers.remove(matchHeader);
                headers.add(0, matchHeader);
            }
        }
        return headers;
    }


    /**
     * A negative groupId marks headers: -100 for favourites, and the negated group id for the
     * others.
     */
    public boolean isHeader(int position) {
        return items.get(position).groupId < 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final ChannelViewHolder holder, final int position) {
        final TiviChannel channel = items.get(position);
        if (isHeader(position)) {
            holder.title.setText(channel.name);
            bindAdSlot(holder, position);
            return;
        }

        // Reset before loading. The callbacks show and hide the spinner around the load.
        holder.progressBar.setVisibility(View.GONE);
        ImageLoader.loadImageWithCallback(activity, holder.logo, channel.logoUrl, null, R.mipmap.ic_launcher, true, new ImageLoader.LoadCallback(){
            @Override
            public void onStart() {
                holder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                // Falls back to logoPath when logoUrl fails to load. With no path, the spinner is
                // just hidden.
                if (channel.logoPath == null || channel.logoPath.length() < 1) {
                    holder.progressBar.setVisibility(View.GONE);
                    return;
                }
                try {
                    // The cache name comes from the trimmed logoUrl. A null logoUrl throws here
                    // and lands in the catch below, which hides the spinner.
                    String cacheName = ApiEndpoints.logoCacheName(channel.logoUrl.trim());
                    String imgUrl = channel.logoPath;
                    // A relative path is joined to the app's base URL. When that URL is empty it
                    // is built from the default domain and stored in App. If this step throws, the
                    // relative path is loaded as it is.
                    if (!(imgUrl.startsWith("http://") || imgUrl.startsWith("https://"))) {
                        try {
                            String baseUrl = App.getInstance().getBaseUrl();
                            if (baseUrl == null || baseUrl.length() < 1) {
                                baseUrl = ApiEndpoints.buildUrl("", ApiEndpoints.getDefaultDomain());
                                App.getInstance().setBaseUrl(baseUrl);
                            }
                            imgUrl = baseUrl.concat("/").concat(imgUrl);
                        } catch (Throwable t1) {
                            t1.printStackTrace();
                        }
                    }

                    // The callbacks of this second load only hide the spinner and start no further
                    // fallback.
                    ImageLoader.loadImageWithCallback(activity, holder.logo, imgUrl, cacheName, R.mipmap.ic_launcher, true, new ImageLoader.LoadCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onError() {
                            holder.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            holder.progressBar.setVisibility(View.GONE);
                        }
                    });
                } catch (Throwable t) {
                    t.printStackTrace();
                    holder.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess() {
                holder.progressBar.setVisibility(View.GONE);
            }
        });
        // Set to an empty text when hidden, so a recycled row keeps no old name.
        if (channel.showName) {
            holder.channelName.setVisibility(View.VISIBLE);
            holder.channelName.setText(channel.name);
        } else {
            holder.channelName.setVisibility(View.GONE);
            holder.channelName.setText("");
        }

        // Set on every bind, so a recycled row acts on the channel it now shows.
        holder.channelLayout.setOnClickListener(view -> onChannelClick(channel, view));

        holder.channelLayout.setOnLongClickListener(view ->
                onChannelLongClick(channel, view)
        );
    }

    @Override
    @NonNull
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts share one holder class. Views missing from a layout are left null by
        // findViewById.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.auto_fit_header, parent, false);
            return new ChannelViewHolder(view);
        }
        View view = inflater.inflate(R.layout.item_channel, parent, false);
        return new ChannelViewHolder(view);
    }

    /**
     * Supplies ads and handles load requests. While it is null, bindAdSlot shows only ads already
     * cached for a position.
     */
    private AdManager adManager;

    public void setAdManager(AdManager adManager) {
        this.adManager = adManager;
    }

    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        View channelLayout;
        ImageView logo;
        TextView title;
        TextView channelName;
        View progressBar;
        // ad layout
        FrameLayout adLayout;
        NativeAdLayout nativeAdLayout;

        LinearLayout adChoicesContainer;
        MediaView adIcon;
        TextView adTitle;
        MediaView adMedia;
        TextView adSocialContext;
        TextView adBody;
        TextView sponsoredLabel;
        Button adCallToAction;

        /**
         * The Facebook ad views are looked up only when the layout has both adLayout and
         * nativeAdLayout. Otherwise they stay null, and bindAdSlot checks nativeAdLayout before
         * touching them.
         */
        public ChannelViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.imageView);
            title = view.findViewById(R.id.textView);
            progressBar = view.findViewById(R.id.progressBar);
            channelName = view.findViewById(R.id.channelName);
            channelLayout = view.findViewById(R.id.channelLayout);
            adLayout = view.findViewById(R.id.adLayout);

            if (adLayout != null) {
                nativeAdLayout = adLayout.findViewById(R.id.nativeAdLayout);
                if (nativeAdLayout != null) {
                    adMedia = adLayout.findViewById(R.id.native_ad_media);
                    adTitle = adLayout.findViewById(R.id.native_ad_title);
                    adBody = adLayout.findViewById(R.id.native_ad_body);
                    adSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
                    sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
                    adCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
                    adIcon = adLayout.findViewById(R.id.native_ad_icon);
                    adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
                }
            }
        }
    }

    /**
     * Empties the pooled Facebook ads and rebuilds items and favourites from the new list. The
     * position-keyed ad maps are kept, so a position may show an ad bound before the update.
     */
    public void updateChannels(List<TiviChannel> channels) {
        items.clear();
        loadedNativeAds.clear();
        rebuildChannels(channels);
        notifyDataSetChanged();
    }

    /**
     * Sets a channel's favourite state to the given value, matching by id without regard to case.
     * When the channel is already a favourite, the stored copy is passed on, so the equality-based
     * removal finds it. Otherwise a copy of the given channel is added. Unlike a long tap, nothing
     * is written to preferences here.
     */
    public void setFavorite(TiviChannel channel, boolean favorite) {
        boolean inFavorites = false;
        TiviChannel favorite1 = channel;
        for (TiviChannel chnn : favorites) {
            if (chnn.id.equalsIgnoreCase(channel.id)) {
                inFavorites = true;
                favorite1 = chnn;
                break;
            }
        }

        if (favorite) {
            if (!inFavorites) {
                addFavorite(favorite1);
            }
        } else if (inFavorites) {
            removeFavorite(favorite1);
        }
    }

    /**
     * Notified when a channel is opened.
     */
    public interface OnChannelSelectedListener {
        public void onChannelSelected(TiviChannel channel);
    }

    /**
     * Called after a channel passes the start-time check and the player is launched. It may be
     * null.
     */
    private OnChannelSelectedListener selectionListener;

    public void setSelectionListener(OnChannelSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Read at each tap and forwarded to VideoScheduleActivity, so it can be set after rows are
     * bound.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
