/*
 * Plays a channel by walking its links one at a time: each link goes to an async task, and every
 * callback either plays the address it got or moves on to the next link. A player error also moves
 * on, so playback falls through the list until a link reaches STATE_READY or the links run out.
 * Every media request passes through addStreamHeaders, which adds the user agent and the matching
 * site's headers. Subclasses supply the layout, which must contain the views looked up in
 * onCreate.
 */
package com.brinotra.tvonline.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.brinotra.tvonline.model.ChannelLink;
import com.brinotra.tvonline.model.NameValue;
import com.brinotra.tvonline.model.TiviChannel;
import com.tvonline.tv247.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.channel.ChannelLoader;
import app.channel.LinkResolveTask;
import app.channel.NetworkTypeTask;
import app.channel.PageFetchTask;
import app.download.DownloadProvider;
import source.ChannelExtras;
import source.ChannelSourceRequest;

/**
 * The player screen: plays the "channel" extra's links in order until one plays. A page link is
 * read with PageFetchTask (an FPT page link goes to LinkResolveTask), a stream link gets the network's request parameters from
 * NetworkTypeTask, any other link is resolved by LinkResolveTask. The favourite change is the
 * result for the grid (request code 99).
 */
public abstract class ViewActivity extends Activity implements Player.Listener,
        LinkResolveTask.LinkResolveListener, PageFetchTask.PageFetchListener, NetworkTypeTask.NetworkTypeListener {
    public TiviChannel channel;
    protected PlayerView playerView;
    protected View loadingLayout;
    protected View videoLayout;
    protected TextView likeButton;
    protected Set<String> favoriteChannels;
    protected ExoPlayer player;
    /**
     * Starts at -1 so the first playNextLink call tries index 0.
     */
    private int linkIndex = -1;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        channel = getIntent().getParcelableExtra("channel");
        SharedPreferences prefs = getSharedPreferences("channelPref", Context.MODE_PRIVATE);
        // The set is copied because the one SharedPreferences returns must not be modified.
        favoriteChannels = new HashSet<>(prefs.getStringSet("favoriteChannels", new HashSet<>()));
        playerView = findViewById(R.id.playerView);
        loadingLayout = findViewById(R.id.loadingLayout);
        videoLayout = findViewById(R.id.videoLayout);
        likeButton = findViewById(R.id.likeButton);
        likeButton.setOnClickListener(this::toggleFavorite);
        // ResolvingDataSource calls addStreamHeaders for each data request, so every request of a
        // stream, not just the first, carries the headers.
        player = new ExoPlayer.Builder(this, DownloadProvider.createRenderersFactory(this, DownloadProvider.useExtensionRenderers()))
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new ResolvingDataSource.Factory(
                        DownloadProvider.getDataSourceFactory(this), this::addStreamHeaders)))
                .build();
        player.addListener(this);
        playerView.setPlayer(player);
        // Playback starts from onCreate with the first link.
        playNextLink();
    }

    /** Tries the channel's next link; past the last one the loading view goes away. */
    protected void playNextLink() {
        linkIndex++;
        // A missing channel counts as having no links.
        if (channel == null || linkIndex >= channel.links.size()) {
            loadingLayout.setVisibility(View.GONE);
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        ChannelLink link = channel.links.get(linkIndex);
        if ("page".equalsIgnoreCase(link.type) && !ChannelLoader.isFptPageLink(link)) {
            new PageFetchTask(this, link.data, link.parsedGuide, this).execute();
        } else if ("stream".equalsIgnoreCase(link.type)) {
            new NetworkTypeTask(this, this).execute(new ChannelSourceRequest(link));
        } else {
            new LinkResolveTask(this).execute(link);
        }
    }

    /** Stream requests carry the "userAgent" extra and the stream headers of their host's config. */
    private DataSpec addStreamHeaders(DataSpec dataSpec) {
        Map<String, String> headers = new HashMap<>();
        String userAgent = getIntent().getStringExtra("userAgent");
        if (!TextUtils.isEmpty(userAgent)) {
            // The user agent goes in first, so a site header named exactly User-Agent replaces it.
            headers.put("User-Agent", userAgent);
        }
        // The site is matched on the request's full address each time.
        ChannelExtras site = PageFetchTask.findSite(dataSpec.uri.toString());
        if (site != null && site.streamHeaders != null) {
            for (NameValue header : site.streamHeaders) {
                headers.put(header.name, header.value);
            }
        }
        return dataSpec.withAdditionalHeaders(headers);
    }

    protected void play(String url) {
        // Setting a new item replaces whatever the previous link was playing.
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPageLoaded(String s, String url) {
        // An empty page result counts as a failed link.
        if (TextUtils.isEmpty(s)) {
            playNextLink();
        } else {
            play(s);
        }
    }

    @Override
    public void onLoadStarted(String url) {
    }

    @Override
    public void onResult(String result) {
        if (TextUtils.isEmpty(result)) {
            playNextLink();
        } else {
            play(result);
        }
    }

    @Override
    public void onResolveStarted() {
    }

    @Override
    public void onUrlFound(String url) {
    }

    @Override
    public void onResolved(List<String> urls) {
        // Only the first resolved address is tried; an empty list or an empty first entry counts
        // as failure.
        if (urls == null || urls.isEmpty() || TextUtils.isEmpty(urls.get(0))) {
            playNextLink();
        } else {
            play(urls.get(0));
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Only READY hides the loading view; later buffering does not show it again.
        if (state == Player.STATE_READY) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Any playback error, even on a link that played for a while, switches to the next link
        // rather than retrying.
        playNextLink();
    }

    /** Adds or removes the channel from the favourites and hands the change to the grid. */
    protected void toggleFavorite(View view) {
        if (channel == null) {
            return;
        }
        // Toggles against the in-memory set that onCreate loaded from the same preference.
        boolean favorite = !favoriteChannels.contains(channel.id);
        if (favorite) {
            favoriteChannels.add(channel.id);
        } else {
            favoriteChannels.remove(channel.id);
        }
        // A fresh copy is stored so the preference never holds the set this activity keeps
        // changing.
        getSharedPreferences("channelPref", Context.MODE_PRIVATE).edit()
                .putStringSet("favoriteChannels", new HashSet<>(favoriteChannels)).apply();
        // The tag "like" marks the button as favourite; null clears it.
        likeButton.setTag(favorite ? "like" : null);
        // Each toggle replaces the result, so the grid gets only the final state when the screen
        // closes.
        setResult(RESULT_OK, new Intent().putExtra("channel", channel).putExtra("favorite", favorite));
    }

    /** Hides the system bars until the user swipes them back. */
    @SuppressWarnings("deprecation")
    protected void enterImmersiveMode() {
        // The layout flags keep the content laid out full screen, so it does not jump when the
        // bars appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** Shows the system bars over the full-screen layout. */
    @SuppressWarnings("deprecation")
    protected void enterLayoutFullscreen() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's resources; it cannot be used afterwards.
        player.release();
        super.onDestroy();
    }
}
