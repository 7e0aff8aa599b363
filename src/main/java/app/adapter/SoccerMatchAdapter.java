/*
 * Shows soccer matches in a RecyclerView. Once the native ads manager reports that ads are loaded,
 * an ad row goes at every position divisible by ten. getItemCount, getItemViewType and
 * onBindViewHolder share that layout: the count adds one ad slot per nine matches, the type marks
 * the slots, and binding maps a row back to a match index or an ad index. Ads taken from the
 * manager are kept in adItems so a slot already filled shows the same ad when bound again. Taps go
 * to an optional listener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import ads.ImageLoader;

import app.channel.ChannelLoader;
import app.log.EventLogger;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.brinotra.tvonline.App;
import com.brinotra.tvonline.model.SoccerChannel;
import com.tvonline.tv247.R;

import nativead.AdViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SoccerMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Activity activity;
    private final List<SoccerChannel> channels;
    private final OnMatchActionListener listener;
    /**
     * May be null; every use checks it, and its loaded state is read again on each count, type and
     * bind.
     */
    private final NativeAdsManager adsManager;
    /**
     * Ads already shown, indexed by ad slot number (row / 10) when slots are bound in order.
     */
    private final List<NativeAd> adItems;

    public SoccerMatchAdapter(@NonNull Activity activity, @NonNull List<SoccerChannel> channels, OnMatchActionListener listener) {
        this.channels = channels;
        this.activity = activity;
        adsManager = AdManager.getFacebookNativeAdsManager();
        inflater = LayoutInflater.from(activity);
        this.listener = listener;
        adItems = new ArrayList<>();
    }

    private void onAlarmClick(SoccerChannel channel, View v) {
        if (listener != null) {
            listener.onAlarmToggle(channel);
        }
    }

    private void onWatchClick(SoccerChannel channel, View v) {
        if (listener != null) {
            listener.onMatchClick(channel);
        }
    }

    /**
     * Tapping the row and tapping the watch button both report onMatchClick.
     */
    private void onDetailsClick(SoccerChannel channel, View v) {
        if (listener != null) {
            listener.onMatchClick(channel);
        }
    }

    /**
     * Returns the adapter's own list, so changes made by the caller affect which ads are reused.
     */
    public List<NativeAd> getAdItems() {
        return adItems;
    }

    /**
     * For example, 18 matches give 18 + 26 / 9 = 20 rows, with ads at rows 0 and 10. Zero matches
     * give 0 rows.
     */
    @Override
    public int getItemCount() {
        // with ads, every tenth row from the first is an ad's slot: one for each nine matches
        if (adsManager != null && adsManager.isLoaded())
            return channels.size() + (channels.size() + 8) / 9;

        // Without a manager, or before it loads, every row is a match.
        return channels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is an ad slot; onCreateViewHolder uses the same number to inflate the ad layout.
        if (adsManager != null && adsManager.isLoaded() && position % 10 == 0)
            return 1;

        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        switch (holder.getItemViewType()) {
            case 0:
                MatchViewHolder viewHolder = (MatchViewHolder) holder;
                final SoccerChannel channel;
                int position = i;

                if (adsManager != null && adsManager.isLoaded()) {
                    // Subtracts the ads at or before this row, including the one at row 0. Row 1
                    // maps to match 0, row 9 to match 8 and row 11 to match 9.
                    position = i - (i / 10) - 1;
                }

                // Clamps the index to the list's bounds, so a disagreement between row count and
                // match count binds the first or last match instead of failing.
                if (position >= channels.size()) {
                    position = channels.size() - 1;
                } else if (position < 0) {
                    position = 0;
                }

                channel = channels.get(position);

                // Flags load only when a config exists and the channel cache is present. Otherwise
                // they are made INVISIBLE, so the layout keeps their space.
                if (App.getInstance().getConfig() != null && !ChannelLoader.isChannelCacheMissing()) {
                    viewHolder.homeFlag.setVisibility(View.VISIBLE);
                    viewHolder.awayFlag.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(activity, viewHolder.homeFlag, channel.flag1);
                    ImageLoader.loadImage(activity, viewHolder.awayFlag, channel.flag2);
                } else {
                    viewHolder.homeFlag.setVisibility(View.INVISIBLE);
                    viewHolder.awayFlag.setVisibility(View.INVISIBLE);
                }

                viewHolder.awayTeam.setText(channel.team2);
                viewHolder.homeTeam.setText(channel.team1);
                viewHolder.time.setText(channel.time);
                viewHolder.league.setText(channel.league);
                // Click listeners are rebound on every bind so a recycled holder reports its
                // current match.
                viewHolder.alarmButton.setOnClickListener((View v) -> onAlarmClick(channel, v));
                viewHolder.watchButton.setOnClickListener((View v) -> onWatchClick(channel, v));
                viewHolder.rootView.setOnClickListener((View v) -> onDetailsClick(channel, v));

                // A nonzero alarmId means an alarm is set, so the button offers to remove it.
                if (channel.alarmId != 0) {
                    viewHolder.alarmButton.setText(R.string.remove_alarm);
                } else {
                    viewHolder.alarmButton.setText(R.string.set_alarm);
                }

                // The fire drawable is cleared explicitly for other matches, because a recycled
                // holder may still carry it.
                if (channel.hot) {
                    viewHolder.league.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fire, 0, 0, 0);
                } else {
                    viewHolder.league.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                // The watch button is always hidden, although its listener is set above.
                viewHolder.watchButton.setVisibility(View.GONE);
                break;
            case 1:
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                NativeAd nativeAd = null;

                // A slot whose ad is already cached reuses it. Otherwise the next ad from the
                // manager is taken and appended.
                if (adItems.size() > (i / 10)) {
                    nativeAd = adItems.get(i / 10);
                } else if (adsManager != null) {
                    nativeAd = adsManager.nextNativeAd();

                    // Missing or invalidated ads are not cached, so the next bind of this slot
                    // asks the manager again.
                    if (nativeAd == null || nativeAd.isAdInvalidated()) {
                        EventLogger.logDebug(SoccerMatchAdapter.class.getSimpleName(), "Ad is invalidated!");
                        nativeAd = null;
                    } else {
                        adItems.add(nativeAd);
                    }
                }

                // Clears the old AdChoices view so a reused ad row never shows two of them.
                adViewHolder.adChoicesContainer.removeAllViews();

                if (nativeAd != null && !nativeAd.isAdInvalidated()) {
                    adViewHolder.adLayout.setVisibility(View.VISIBLE);
                    adViewHolder.titleView.setText(nativeAd.getAdvertiserName());
                    adViewHolder.bodyView.setText(nativeAd.getAdBodyText());
                    adViewHolder.socialContextView.setText(nativeAd.getAdSocialContext());
                    adViewHolder.sponsoredLabel.setText(R.string.sponsored);
                    adViewHolder.callToActionButton.setText(nativeAd.getAdCallToAction());
                    adViewHolder.callToActionButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    // Add adChoices icon
                    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adViewHolder.adLayout);
                    adViewHolder.adChoicesContainer.addView(adOptionsView, 0);
                    // Only the icon, the media view and the call-to-action are clickable.
                    List<View> clickables = new ArrayList<>();
                    clickables.add(adViewHolder.iconView);
                    clickables.add(adViewHolder.mediaView);
                    clickables.add(adViewHolder.callToActionButton);
                    nativeAd.registerViewForInteraction(adViewHolder.adLayout, adViewHolder.mediaView, adViewHolder.iconView, clickables);
                } else {
                    // a slot without a valid ad shows nothing of an earlier one
                    adViewHolder.adLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View type 1 gets the native ad layout; every other type gets a match row.
        switch (i) {
            case 1:
                NativeAdLayout adLayout = (NativeAdLayout) inflater.inflate(R.layout.f_native_ad_unit, viewGroup, false);
                return new AdViewHolder(adLayout);
        }

        View container = inflater.inflate(R.layout.item_soccer_match, viewGroup, false);
        return new MatchViewHolder(container);
    }

    /**
     * Holds the views of one match row, looked up once when the row is created.
     */
    private static class MatchViewHolder extends RecyclerView.ViewHolder {

        ImageView homeFlag;
        TextView homeTeam;
        ImageView awayFlag;
        TextView awayTeam;
        TextView time;
        TextView league;
        TextView alarmButton;
        TextView watchButton;
        View rootView;

        MatchViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            homeFlag = itemView.findViewById(R.id.flag1View);
            homeTeam = itemView.findViewById(R.id.team1View);
            awayFlag = itemView.findViewById(R.id.flag2View);
            awayTeam = itemView.findViewById(R.id.team2View);
            time = itemView.findViewById(R.id.timeView);
            league = itemView.findViewById(R.id.leagueView);
            alarmButton = itemView.findViewById(R.id.alarmView);
            watchButton = itemView.findViewById(R.id.watchView);
        }
    }

    /**
     * Both callbacks may fire for the same match: one from the alarm button, the other from a row
     * tap.
     */
    public interface OnMatchActionListener {
        void onAlarmToggle(SoccerChannel channel);
        void onMatchClick(SoccerChannel channel);
    }
}
