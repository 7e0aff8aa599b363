/*
 * Runs in the background to download a channel feed to a temp file and parse it into channels,
 * keeping only the SoccerChannel entries. It also reads the optional odds, news and video
 * sections, then passes all four results to a listener on the main thread. setUrl must be called
 * before execute; when the network is up and no url is set, the task returns an empty list.
 * Results wait in fields between doInBackground and onPostExecute, and any section absent from the
 * JSON stays null.
 */
package app.channel;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import ads.LinkUtils;

import com.brinotra.tvonline.App;
import com.brinotra.tvonline.model.FootballNews;
import com.brinotra.tvonline.model.FootballOdds;
import com.brinotra.tvonline.model.FootballVideo;
import com.brinotra.tvonline.model.SoccerChannel;
import com.brinotra.tvonline.model.TiviChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootballDataLoader extends AsyncTask<Void, Void, List<SoccerChannel>> {
    /**
     * Held weakly so the task does not keep the listener reachable; once it is collected, all
     * callbacks are skipped.
     */
    private final WeakReference<FootballDataListener> listenerRef;
    private String url;

    /**
     * Passed to ChannelLoader.parseChannelsJson; stays 0 if the package lookup fails.
     */
    private int appVersion = 0;

    public FootballDataLoader(FootballDataListener listener) {
        listenerRef = new WeakReference<>(listener);
        try {
            appVersion = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).versionCode;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Each is set only when its key exists in the feed; otherwise the listener receives null for
     * it.
     */
    private FootballOdds odds;
    private FootballNews news;
    private FootballVideo video;

    private List<TiviChannel> parseChannels(String json) throws JSONException {
        List<TiviChannel> channels = new ArrayList<>();
        // Null or empty input yields an empty list without any parsing.
        if (json == null || json.length() < 1) {
            return channels;
        }

        JSONObject jsonObject = new JSONObject(json);

        return ChannelLoader.parseChannelsJson(App.getInstance(), jsonObject, appVersion);
    }

    private String readFile(File f) {
        try {
            // A missing or zero-length file is treated as no data and returns null, as does any
            // read error.
            if (f.exists() && f.length() > 0) {
                InputStream inputStream = new FileInputStream(f);
                return LinkUtils.readStreamToString(inputStream);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected List<SoccerChannel> doInBackground(Void... params) {
        File fIo = App.getInstance().getFilesDir();

        final Context context = App.getInstance();
        // With no connection nothing is attempted and null is returned. Listeners can tell this
        // apart from the empty list returned when url is unset.
        if (LinkUtils.isNetworkConnected(context)) {
            File f;
            try {
                f = new File(fIo, "soccer.tmp");
                if (TextUtils.isEmpty(url)) {
                    return new ArrayList<>();
                }

                // The path that downloadFile returns, not the requested one, is what gets read and
                // later deleted.
                final String localFile = LinkUtils.downloadFile(url, f.getAbsolutePath());
                f = new File(localFile);
                String json = readFile(f);
                if (json == null || json.length() <= 0) {
                    return null;
                }

                List<TiviChannel> channels = parseChannels(json);
                // The temp file is deleted only after parsing succeeds; the JSON text stays in
                // memory for the second parse below.
                f.delete();

                // Keep only the soccer channels from the parsed list
                List<SoccerChannel> footballChannels = new ArrayList<>();
                for (TiviChannel c : channels) {
                    if (c instanceof SoccerChannel) {
                        footballChannels.add((SoccerChannel) c);
                    }
                }

                // The same text is parsed again to reach the top-level odds, news and video
                // objects, which parseChannels does not return. A missing "link" or "parsedGuide"
                // key, or a "links" value that is not an array, throws JSONException. The catch
                // then returns null even though channels were parsed, and sections already set
                // stay in their fields.
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("odds")) {
                    JSONObject jsonO = jsonObject.getJSONObject("odds");
                    odds = new FootballOdds();
                    odds.odds = jsonO.getString("link");
                    odds.match = jsonO.getString("parsedGuide");
                }

                if (jsonObject.has("news")) {
                    JSONObject json1 = jsonObject.getJSONObject("news");
                    news = new FootballNews();
                    JSONArray links = json1.getJSONArray("links");
                    // The array is sized to links.length(), so an empty "links" gives a
                    // zero-length array, not null.
                    int n = links.length();
                    news.headlines = new String[n];
                    for (int i = 0; i < n; i++) {
                        news.headlines[i] = links.getString(i);
                    }
                }

                if (jsonObject.has("video")) {
                    JSONObject json1 = jsonObject.getJSONObject("video");
                    video = new FootballVideo();
                    JSONArray links = json1.getJSONArray("links");
                    int n = links.length();
                    video.clips = new String[n];
                    for (int i = 0; i < n; i++) {
                        video.clips[i] = links.getString(i);
                    }
                }

                return footballChannels;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(List<SoccerChannel> channelList) {
        super.onPostExecute(channelList);
        FootballDataListener listener = listenerRef.get();
        if (listener != null) {
            listener.onChannelsLoaded(channelList);
            listener.onOddsLoaded(odds);
            listener.onNewsLoaded(news);
            listener.onVideoLoaded(video);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // onPreExecute runs on the main thread before doInBackground, so onLoadStart comes before
        // every other callback.
        FootballDataListener listener = listenerRef.get();
        if (listener != null) {
            listener.onLoadStart();
        }
    }

    public interface FootballDataListener {
        void onChannelsLoaded(List<SoccerChannel> channelList);

        void onOddsLoaded(FootballOdds result);

        void onNewsLoaded(FootballNews result);

        void onVideoLoaded(FootballVideo result);

        void onLoadStart();
    }
}
