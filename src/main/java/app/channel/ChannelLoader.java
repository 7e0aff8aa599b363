/*
 * Loads the TV channel list on a background thread, in two stages. It first decrypts and parses
 * the channels.json cache from the app's files directory and publishes it as progress. When the
 * network is up, it compares the remote metadata's channelUpdatedTime with the saved metadata and
 * downloads a fresh list when that time is newer or unreadable. Parsed groups then have their
 * links sorted, and "page" method-7 links get their URLs from a link pool that needs a token.
 * Blocked links are removed, and command results and crawled tokens are stored in shared
 * preferences. The channelPref preferences hold the saved metadata, the token, the link pool and
 * the disableReview switch, which the static helpers read and write independently. Callers receive
 * onLoadStart, then the cached list with finishLoad false if one exists, then the final result
 * with finishLoad true.
 */
package app.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import ads.AesDecryptor;
import ads.ApiEndpoints;
import ads.LinkUtils;
import ads.DateParser;
import ads.RemoteLinkLoader;

import model.LinkEntry;
import model.TokenInfo;

import com.brinotra.tvonline.App;
import com.brinotra.tvonline.model.ChannelLink;
import com.brinotra.tvonline.model.ChannelMetadata;
import com.brinotra.tvonline.model.NameValue;
import com.brinotra.tvonline.model.SoccerChannel;
import com.brinotra.tvonline.model.TiviChannel;
import com.tvonline.tv247.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The task takes no parameters, and both its progress and its result are channel lists. mMetadata
 * is written on the worker thread and read by the UI-thread callbacks, after publishProgress and
 * after completion.
 */
public class ChannelLoader extends AsyncTask<Void, List<TiviChannel>, List<TiviChannel>> {
    /**
     * Both references are weak, so a finished screen or listener can be collected while the task
     * runs. The callbacks below then skip the listener, and doInBackground returns null when the
     * context is gone.
     */
    private final WeakReference<Context> contextRef;
    private final WeakReference<Callback> callbackRef;
    /**
     * channelPref stores channelMetadata, tvToken, fLinks and the disableReview flag. scriptPref
     * stores the result of each link's cmd, using the cmd text as the key.
     */
    private final SharedPreferences channelPrefs;
    private final SharedPreferences cachePrefs;
    private ChannelMetadata mMetadata;
    /**
     * The field is static, so the most recent constructor call sets it for every caller of
     * parseChannels. It stays 0 if the package lookup fails, and parseChannelsJson then applies no
     * requiredVersion filter.
     */
    private static int appVersionCode;

    public ChannelLoader(Context context, Callback listener) {
        this.contextRef = new WeakReference<>(context);
        this.callbackRef = new WeakReference<>(listener);
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionCode = pinfo.versionCode;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        channelPrefs = context.getSharedPreferences("channelPref", Context.MODE_PRIVATE);
        cachePrefs = context.getSharedPreferences("scriptPref", Context.MODE_PRIVATE);
    }

    /**
     * For each tokenUrls entry that has both a name and a value, this fetches the value URL,
     * decrypts the body with AesDecryptor and stores the text in crawledTokenPref under the
     * entry's name. Each entry has its own try block, so one failing URL does not stop the rest.
     * Empty bodies leave any earlier stored value in place.
     */
    public static void saveCrawledTokens(ChannelMetadata metadata) {
        if (metadata != null && metadata.tokenUrls != null
                && metadata.tokenUrls.size() > 0) {
            SharedPreferences crawledPref = App.getInstance().getSharedPreferences("crawledTokenPref", Context.MODE_PRIVATE);
            for (NameValue nv : metadata.tokenUrls) {
                if (!TextUtils.isEmpty(nv.value)
                        && !TextUtils.isEmpty(nv.name)) {
                    try {
                        String rawContent = LinkUtils.httpGet(nv.value, null);
                        if (!TextUtils.isEmpty(rawContent)) {
                            String contentSegment = new AesDecryptor("SGVsbG9UVjIwMjFUVjI0Nw==").decrypt(rawContent);
                            crawledPref.edit().putString(nv.name, contentSegment).apply();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Filtering happens only when reviewed is true and disableReview is false. In that case a
     * channel is kept if it has a non-empty vtId or its groupId is 8. Example: {vtId "", groupId
     * 8} is kept, {vtId "", groupId 3} is dropped, and {vtId "x", groupId 3} is kept. Otherwise
     * the same list instance is returned untouched.
     */
    private List<TiviChannel> filterReviewed(List<TiviChannel> channels,
                                             boolean reviewed) {
        if (!channelPrefs.getBoolean("disableReview", false)
                && reviewed) {
            List<TiviChannel> filteredList = new ArrayList<>();
            for (TiviChannel channel : channels) {
                boolean checkTv = channel.groupId == 8;
                if (TextUtils.isEmpty(channel.vtId) && !checkTv) {
                    continue;
                }

                filteredList.add(channel);
            }
            return filteredList;
        }
        return channels;
    }

    /**
     * This reads the fLinks pool written by saveFLinks on an earlier run, decrypts it and rebuilds
     * LinkEntry items, mapping id to name. It hands them to replaceLinkUrls so that the cached
     * list shows pool URLs before it is first published. Any failure, whether from decryption,
     * JSON parsing or a missing key, abandons the whole pool and leaves the channels as they were.
     */
    private static void applySavedLinks(List<TiviChannel> channels) {
        if (channels != null && !channels.isEmpty()) {
            try {
                Context context = App.getInstance();
                SharedPreferences pref = context.getSharedPreferences("channelPref", Context.MODE_PRIVATE);
                String savedValue = pref.getString("fLinks", null);
                if (!TextUtils.isEmpty(savedValue)) {
                    String poolString = ApiEndpoints.decrypt(savedValue, ApiEndpoints.getPackageKey());
                    JSONArray jsonArray = new JSONArray(poolString);
                    List<LinkEntry> items = new ArrayList<>();
                    for (int i = 0, size = jsonArray.length(); i < size; i++) {
                        JSONObject jsonItem = jsonArray.getJSONObject(i);
                        // getString throws when a key is absent. The catch below then discards
                        // every entry, including ones that were already collected.
                        String linkId = jsonItem.getString("id");
                        String url = jsonItem.getString("url");
                        if (!TextUtils.isEmpty(linkId)
                                && !TextUtils.isEmpty(url)) {
                            LinkEntry item = new LinkEntry();
                            item.name = linkId;
                            item.url = url;
                            items.add(item);
                        }
                    }
                    replaceLinkUrls(channels, items);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * For every link accepted by isFptPageLink, the "fpt_" prefix is removed from data2 and the
     * rest is compared, ignoring case, with each pool entry's name. The first match replaces data.
     * Example: data2 "fpt_abc" becomes "abc", which matches name "ABC" and takes that entry's url.
     * Links with no match keep their current data.
     */
    private static void replaceLinkUrls(List<TiviChannel> channels,
                                        List<LinkEntry> savedLinks) {
        try {
            if (savedLinks != null && savedLinks.size() > 0
                    && channels != null && channels.size() > 0) {
                for (TiviChannel group : channels) {
                    for (ChannelLink item : group.links) {
                        if (isFptPageLink(item)) {
                            // Taking the substring from index 4 cannot run past the end, because
                            // isFptPageLink has already required the four-character "fpt_" prefix.
                            String fptId = item.secondaryData.substring(4);
                            for (LinkEntry link : savedLinks) {
                                if (fptId.equalsIgnoreCase(link.name)) {
                                    item.data = link.url;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The type check ignores case, but the "fpt_" prefix check is case-sensitive, so a data2 of
     * "FPT_x" is not matched.
     */
    public static boolean isFptPageLink(ChannelLink cLink) {
        if (cLink != null && "page".equalsIgnoreCase(cLink.type)
                && 7 == cLink.parsedMethod
                && cLink.secondaryData != null
                && cLink.secondaryData.startsWith("fpt_")) {
            return true;
        }
        return false;
    }

    /**
     * Returns false when there is no config or caching is off. Otherwise it returns true unless
     * channels.json exists and decrypts to non-empty text, so a file that fails to decrypt also
     * counts as missing.
     */
    public static boolean isChannelCacheMissing() {
        if (App.getInstance().getConfig() != null
                && App.getInstance().getConfig().cacheEnabled) {
            try {
                Context context = App.getInstance();
                File cacheDir = context.getFilesDir();
                File cacheFile = new File(cacheDir, "channels.json");
                String layoutGroups = readChannelFile(cacheFile, false);
                if (layoutGroups != null && layoutGroups.length() > 0) {
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return true;
        }
        return false;
    }

    /**
     * A null or empty payload gives an empty list rather than null. Any other text must be a JSON
     * object with a "channels" array, or a JSONException reaches the caller.
     */
    public static List<TiviChannel> parseChannels(String payload, ChannelMetadata metadata) throws JSONException {
        List<TiviChannel> channelGroups = new ArrayList<>();
        if (payload != null && payload.length() >= 1) {
            JSONObject data = new JSONObject(payload);
            return parseChannelsJson(App.getInstance(), data, appVersionCode);
        }
        return channelGroups;
    }

    /**
     * The group keys id, name, icon, category, categoryId and links are required, as are the link
     * keys data, type and parsedMethod. If any one is missing, a JSONException ends the whole
     * parse, and no partial list is returned. A group is added only when at least one of its links
     * survives the filters below.
     */
    static List<TiviChannel> parseChannelsJson(Context context, JSONObject json, int appVersion) throws JSONException {
        SharedPreferences preferences = context.getSharedPreferences("channelPref", Context.MODE_PRIVATE);
        boolean disableCopyright = preferences.getBoolean("disableReview", false);
        List<TiviChannel> list = new ArrayList<>();
        JSONArray data = json.getJSONArray("channels");
        int count = data.length();
        for (int i = 0; i < count; i++) {
            JSONObject jsonGroup = data.getJSONObject(i);
            TiviChannel channelGroup = new TiviChannel();
            // A group becomes a SoccerChannel only when team1 is present and non-empty. A blank
            // team1 keeps the plain TiviChannel type.
            if (jsonGroup.has("team1")) {
                String name = jsonGroup.getString("team1");
                if (name != null && name.length() > 0) {
                    channelGroup = new SoccerChannel();
                }
            }
            if (jsonGroup.has("debug")) {
                channelGroup.debug = jsonGroup.getBoolean("debug");
            }
            if (jsonGroup.has("androidReview")) {
                channelGroup.androidReview = jsonGroup.getBoolean("androidReview");
            }
            channelGroup.id = jsonGroup.getString("id");
            // Debug groups keep only their id and get no links, so the list below never adds them.
            if (!channelGroup.debug) {
                channelGroup.name = jsonGroup.getString("name");
                channelGroup.logoUrl = jsonGroup.getString("icon");
                if (jsonGroup.has("icon2")) {
                    channelGroup.logoPath = jsonGroup.getString("icon2");
                }
                channelGroup.category = jsonGroup.getString("category");
                channelGroup.groupId = jsonGroup.getInt("categoryId");
                if (jsonGroup.has("showName")) {
                    channelGroup.showName = jsonGroup.getBoolean("showName");
                }
                if (jsonGroup.has("hot")) {
                    channelGroup.hot = jsonGroup.getBoolean("hot");
                }
                if (jsonGroup.has("copyright")) {
                    channelGroup.copyright = jsonGroup.getBoolean("copyright");
                }
                if (jsonGroup.has("vtId")) {
                    channelGroup.vtId = jsonGroup.getString("vtId");
                }
                if (jsonGroup.has("hpId")) {
                    channelGroup.scheduleUrl = jsonGroup.getString("hpId");
                }
                if (disableCopyright) {
                    channelGroup.copyright = false;
                }
                if (channelGroup instanceof SoccerChannel) {
                    SoccerChannel sChannel = (SoccerChannel) channelGroup;
                    if (jsonGroup.has("time")) {
                        sChannel.time = jsonGroup.getString("time");
                    }
                    if (sChannel.time != null && sChannel.time.length() > 0) {
                        Date startedAt = DateParser.parseTime(sChannel.time);
                        if (startedAt != null) {
                            // The offset is 150 minutes. A match whose parsed start is more than
                            // two and a half hours in the past is dropped. The continue skips the
                            // group completely, so it never reaches the list.
                            if (startedAt.getTime() + 150 * 60 * 1000L < System.currentTimeMillis()) {
                                continue;
                            }
                            Calendar cal = Calendar.getInstance();
                            int year = cal.get(Calendar.YEAR);
                            cal.setTime(startedAt);
                            if (cal.get(Calendar.YEAR) == year) {
                                // When the match falls in the current year, the last five
                                // characters are removed. This assumes the time text ends with a
                                // space and a four-digit year, as its pattern suggests.
                                sChannel.time = sChannel.time.substring(0, sChannel.time.length() - " yyyy".length());
                            }
                        }
                    }
                    if (jsonGroup.has("league")) {
                        sChannel.league = jsonGroup.getString("league");
                    }
                    if (jsonGroup.has("team1")) {
                        sChannel.team1 = jsonGroup.getString("team1");
                    }
                    if (jsonGroup.has("flag1")) {
                        sChannel.flag1 = jsonGroup.getString("flag1");
                    }
                    if (jsonGroup.has("team2")) {
                        sChannel.team2 = jsonGroup.getString("team2");
                    }
                    if (jsonGroup.has("flag2")) {
                        sChannel.flag2 = jsonGroup.getString("flag2");
                    }
                }
                JSONArray jsonRows = jsonGroup.getJSONArray("links");
                int dataSize = jsonRows.length();
                for (int j = 0; j < dataSize; j++) {
                    JSONObject jsonRow = jsonRows.getJSONObject(j);
                    ChannelLink link = new ChannelLink();
                    if (jsonRow.has("requiredVersion")) {
                        link.requiredVersion = jsonRow.getInt("requiredVersion");
                    }
                    // Example: with appVersion 40, a link with requiredVersion 41 is skipped and
                    // one with 40 is kept. A link without the key keeps the field's default value.
                    if (appVersion > 0 && link.requiredVersion > appVersion) {
                        continue;
                    }
                    link.data = jsonRow.getString("data");
                    if (link.data != null) {
                        link.data = link.data.trim();
                    }
                    // Any data that is not an http or https URL is treated as encrypted and
                    // decrypted with the package key. If decryption fails, the trimmed original
                    // text is kept.
                    if (link.data != null
                            && !TextUtils.isEmpty(link.data)
                            && !link.data.startsWith("http://")
                            && !link.data.startsWith("https://")) {
                        try {
                            link.data = ApiEndpoints.decrypt(link.data, ApiEndpoints.getPackageKey());
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                    if (jsonRow.has("data2")) {
                        link.secondaryData = jsonRow.getString("data2");
                        if (link.secondaryData != null) {
                            link.secondaryData = link.secondaryData.trim();
                        }
                    }
                    link.type = jsonRow.getString("type");
                    link.parsedMethod = jsonRow.getInt("parsedMethod");
                    if (jsonRow.has("viewMode")) {
                        link.viewMode = jsonRow.getInt("viewMode");
                    }
                    if (jsonRow.has("parsedGuide")) {
                        link.parsedGuide = jsonRow.getString("parsedGuide");
                    }
                    if (jsonRow.has("debug")) {
                        link.debug = jsonRow.getBoolean("debug");
                    }
                    if (jsonRow.has("keepLoading")) {
                        link.keepLoading = jsonRow.getBoolean("keepLoading");
                    }
                    if (jsonRow.has("triedCount")) {
                        link.triedCount = jsonRow.getInt("triedCount");
                    }
                    if (jsonRow.has("loadImg")) {
                        link.loadImg = jsonRow.getBoolean("loadImg");
                    }
                    if (jsonRow.has("referer")) {
                        link.referer = jsonRow.getBoolean("referer");
                    }
                    if (jsonRow.has("ignoredResources")) {
                        link.ignoredResources = jsonRow.getString("ignoredResources");
                    }
                    if (jsonRow.has("waitingTime")) {
                        link.waitingTime = jsonRow.getInt("waitingTime");
                    }
                    if (jsonRow.has("cmd")) {
                        link.cmd = jsonRow.getString("cmd");
                    }
                    if (jsonRow.has("id")) {
                        link.id = jsonRow.getInt("id");
                    }
                    // Debug links are fully parsed but never added. A group whose links are all
                    // debug therefore ends up empty and is left out.
                    if (!link.debug) {
                        channelGroup.links.add(link);
                    }
                }
                // sortLinks reorders the same group object after it has been added, so the list
                // entry sees the sorted order.
                if (channelGroup.links.size() > 0) {
                    list.add(channelGroup);
                    sortLinks(channelGroup);
                }
            }
        }
        return list;
    }

    /**
     * The single-letter keys match the ones saveTvToken writes. A missing key or a decryption
     * failure returns null, and so does an absent pref. fromCache is set here rather than stored,
     * so every token loaded from disk counts as stale.
     */
    private static TokenInfo loadTvToken() {
        try {
            Context context = App.getInstance();
            SharedPreferences pref = context.getSharedPreferences("channelPref", Context.MODE_PRIVATE);
            String objectData = pref.getString("tvToken", null);
            if (!TextUtils.isEmpty(objectData)) {
                String jsonPlain = ApiEndpoints.decrypt(objectData, ApiEndpoints.getPackageKey());
                JSONObject jsonObject = new JSONObject(jsonPlain);
                TokenInfo tokenInfo = new TokenInfo();
                tokenInfo.token = jsonObject.getString("c");
                tokenInfo.token2 = jsonObject.getString("f");
                tokenInfo.key = jsonObject.getString("k");
                tokenInfo.primaryUrl = jsonObject.getString("v");
                tokenInfo.secondaryUrl = jsonObject.getString("t");
                tokenInfo.tertiaryUrl = jsonObject.getString("d");
                tokenInfo.fromCache = true;
                return tokenInfo;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the file is missing or empty, or when reading or decrypting throws. With
     * rawRead true the text comes back exactly as stored, which is used for freshly downloaded
     * plain files. With rawRead false it is decrypted with the package key, as the cache file
     * requires.
     */
    public static String readChannelFile(File file, boolean rawRead) {
        String payload = null;
        try {
            if (file.exists() && file.length() > 0) {
                InputStream inputStream = new FileInputStream(file);
                String encryptedJson = LinkUtils.readStreamToString(inputStream);
                if (encryptedJson != null && encryptedJson.length() > 0) {
                    payload = encryptedJson;
                    if (!rawRead) {
                        payload = ApiEndpoints.decrypt(encryptedJson, ApiEndpoints.getPackageKey());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return payload;
    }

    /**
     * The token fields are serialised to JSON, encrypted with the package key and saved under
     * tvToken. apply() writes in the background. The method returns true once the edit is queued,
     * and false for a null token or any failure.
     */
    private static boolean saveTvToken(TokenInfo tokenInfo) {
        if (tokenInfo != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("c", tokenInfo.token);
                jsonObject.put("f", tokenInfo.token2);
                jsonObject.put("k", tokenInfo.key);
                jsonObject.put("v", tokenInfo.primaryUrl);
                jsonObject.put("t", tokenInfo.secondaryUrl);
                jsonObject.put("d", tokenInfo.tertiaryUrl);
                String plain = jsonObject.toString();
                String objectData = ApiEndpoints.encrypt(plain, ApiEndpoints.getPackageKey());
                Context context = App.getInstance();
                SharedPreferences pref = context.getSharedPreferences("channelPref", Context.MODE_PRIVATE);
                pref.edit().putString("tvToken", objectData).apply();
                return true;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Entries without a name or url are skipped. If none remain, nothing is written and the fLinks
     * value from an earlier run stays in place.
     */
    private static boolean saveFLinks(List<LinkEntry> poolItems) {
        if (poolItems != null && !poolItems.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray();
                for (LinkEntry item : poolItems) {
                    String url = item.url;
                    if (!TextUtils.isEmpty(url)
                            && !TextUtils.isEmpty(item.name)) {
                        JSONObject jsonItem = new JSONObject();
                        jsonItem.put("id", item.name);
                        jsonItem.put("url", url);
                        jsonArray.put(jsonItem);
                    }
                }
                if (jsonArray.length() > 0) {
                    String plain = jsonArray.toString();
                    String objectData = ApiEndpoints.encrypt(plain, ApiEndpoints.getPackageKey());
                    Context context = App.getInstance();
                    SharedPreferences pref = context.getSharedPreferences("channelPref", Context.MODE_PRIVATE);
                    pref.edit().putString("fLinks", objectData).apply();
                    return true;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return false;
    }

    // Direct links come first, then page links parsed with method 1, then the rest;
    // the first two groups are shuffled.
    private static void sortLinks(TiviChannel fChannel) {
        List<ChannelLink> cList = new ArrayList<>();
        List<ChannelLink> sList = new ArrayList<>();
        List<ChannelLink> pList = new ArrayList<>();
        for (ChannelLink link : fChannel.links) {
            if ("stream".equalsIgnoreCase(link.type)
                    || "api".equalsIgnoreCase(link.type)) {
                cList.add(link);
                continue;
            }

            // Page links parsed with method 10, 7 or 9 go into the same first group as stream and
            // api links.
            if ("page".equalsIgnoreCase(link.type)
                && (10 == link.parsedMethod
                    || 7 == link.parsedMethod
                    || 9 == link.parsedMethod)) {
                cList.add(link);
                continue;
            }

            if ("page".equalsIgnoreCase(link.type)
                && 1 == link.parsedMethod) {
                sList.add(link);
                continue;
            }
            pList.add(link);
        }
        // Only the first two groups are shuffled, so the order in which links are tried changes
        // between runs. Links in the last group keep their parsed order.
        Collections.shuffle(cList);
        Collections.shuffle(sList);
        fChannel.links.clear();
        fChannel.links.addAll(cList);
        fChannel.links.addAll(sList);
        fChannel.links.addAll(pList);
    }

    @Override
    protected List<TiviChannel> doInBackground(Void... voids) {
        // If the context has been collected, nothing runs and the result is null.
        Context context = contextRef.get();
        List<TiviChannel> filteredChannels = null;
        if (context != null) {
            // This is the metadata saved by an earlier successful run. Its channelUpdatedTime is
            // compared with the remote value further down.
            String savedMetadata = channelPrefs.getString("channelMetadata", null);
            ChannelMetadata metadata = null;
            if (savedMetadata != null && savedMetadata.length() > 0) {
                metadata = LinkUtils.parseChannelMetadata(savedMetadata);
            }
            // The cached token is marked fromCache, which makes the refresh below fetch a new one
            // when the network is available.
            if (App.getInstance().getTvToken() == null) {
                TokenInfo cachedTokenInfo = loadTvToken();
                App.getInstance().setTvToken(cachedTokenInfo);
            }

            File cacheDir = context.getFilesDir();
            File cacheFile = new File(cacheDir, "channels.json");
            List<TiviChannel> cachedList = new ArrayList<>();
            String cachedListText = null;
            try {
                // This decrypts the cache written on an earlier refresh. If the text is missing or
                // cannot be decrypted, no progress is published and cachedList stays empty.
                cachedListText = readChannelFile(cacheFile, false);
                if (cachedListText != null && cachedListText.length() > 0) {
                    cachedList = parseChannels(cachedListText, metadata);
                    // Saved pool URLs are applied before publishing, so the first list the UI
                    // shows already has them.
                    applySavedLinks(cachedList);
                    // mMetadata is set before publishing so the progress callback receives the
                    // metadata that the cached list was parsed with.
                    mMetadata = metadata;
                    publishProgress(cachedList);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // When offline, the code skips to the final return with filteredChannels still null.
            // onPostExecute therefore receives null even if a cached list was already published.
            boolean connected = LinkUtils.isNetworkConnected(context);
            if (connected) {
                // If no metadata can be loaded, the method returns cachedList at the end of this
                // block, and the token, pool and filtering steps do not run.
                ChannelMetadata newMetadata = LinkUtils.loadChannelMetadata();
                if (newMetadata != null) {
                    boolean forceRefresh = false;
                    boolean refreshed = false;
                    try {
                        Date oldDate = null;
                        if (metadata != null) {
                            oldDate = DateParser.parseTime(metadata.channelUpdatedTime);
                        }
                        Date newDate = DateParser.parseTime(newMetadata.channelUpdatedTime);
                        // The list is downloaded again when either date cannot be parsed from
                        // channelUpdatedTime, or when the new date is later than the old one.
                        if (oldDate == null
                                || newDate == null
                                || newDate.getTime() > oldDate.getTime()) {
                            forceRefresh = true;
                            File tmpFile = new File(cacheDir, "channels.tmp");
                            // channelUrl is the list's download URL. When it is empty this returns
                            // early, so the token fetch, the saved metadata and the link filtering
                            // below are all skipped.
                            String rUrl = newMetadata.channelUrl;
                            if (TextUtils.isEmpty(rUrl)) {
                                return cachedList;
                            }
                            // The download is read raw because it arrives unencrypted. It is
                            // encrypted only when written to channels.json.
                            File tmpGroupFile = new File(LinkUtils.downloadFile(rUrl, tmpFile.getAbsolutePath()));
                            String rContent = readChannelFile(tmpGroupFile, true);
                            if (rContent != null && rContent.length() > 0) {
                                List<TiviChannel> newList = parseChannels(rContent, newMetadata);
                                // A review payload is never written to channels.json and its temp
                                // file is kept. The metadata save below also leaves the stored
                                // metadata unchanged for it, so the next run downloads again.
                                if (!newMetadata.review) {
                                    String encryptedJson = ApiEndpoints.encrypt(rContent, ApiEndpoints.getPackageKey());
                                    // A non-review download replaces channels.json completely, and
                                    // the temp file is then deleted.
                                    PrintWriter pw = new PrintWriter(cacheFile);
                                    pw.print(encryptedJson);
                                    pw.flush();
                                    pw.close();
                                    tmpGroupFile.delete();
                                }
                                refreshed = true;

                                // filterReviewed with false returns newList unchanged. The review
                                // flag only filters the list when there was no cached list.
                                if (cachedList != null && !cachedList.isEmpty()) {
                                    filteredChannels = filterReviewed(newList, false);
                                } else {
                                    filteredChannels = filterReviewed(newList, newMetadata.review);
                                }
                            }
                        } else {
                            // When the remote list is not newer, the cached text is parsed again.
                            // If there was no cache, cachedListText is null and parseChannels
                            // returns an empty list rather than null, so the fallback on the next
                            // lines does not apply.
                            filteredChannels = parseChannels(cachedListText, newMetadata);
                            if (filteredChannels == null) {
                                filteredChannels = cachedList;
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    // A refresh that was started but did not complete keeps the stored metadata
                    if (!newMetadata.review && (!forceRefresh || refreshed)) {
                        // The stored json is parsed back by LinkUtils.parseChannelMetadata on
                        // the next run.
                        channelPrefs.edit().putString("channelMetadata", newMetadata.getJson()).apply();
                    }
                    // From here on, mMetadata is the remote metadata, including when the refresh
                    // failed. Later steps such as ignoreUrl filtering and saveCrawledTokens read
                    // it.
                    metadata = newMetadata;

                    this.mMetadata = metadata;

                    // A token already held by App that was not loaded from disk is reused.
                    // Otherwise a new one is fetched, set on App and saved. If the fetch fails,
                    // the cached token stays on App, but the pool step is skipped.
                    try {
                        TokenInfo tokenInfo = null;
                        if (App.getInstance().getTvToken() != null
                                && !App.getInstance().getTvToken().fromCache) {
                            tokenInfo = App.getInstance().getTvToken();
                        } else {
                            tokenInfo = LinkUtils.fetchTokenInfo();
                            if (tokenInfo != null) {
                                App.getInstance().setTvToken(tokenInfo);
                                saveTvToken(tokenInfo);
                            }
                        }
                        if (tokenInfo != null
                                && filteredChannels != null) {
                            // The pool fills the data of matching method-7 page links. It is then
                            // saved so that the next run's applySavedLinks can fill the cached
                            // list before the network is used.
                            List<LinkEntry> poolItems = RemoteLinkLoader.loadChannels(tokenInfo);
                            replaceLinkUrls(filteredChannels, poolItems);
                            saveFLinks(poolItems);
                        }
                        // Page links with parsedMethod 7 whose data is still empty were not filled
                        // by any pool entry, so they are removed here. This type check is
                        // case-sensitive, unlike isFptPageLink.
                        if (filteredChannels != null && filteredChannels.size() > 0) {
                            for (TiviChannel group : filteredChannels) {
                                List<ChannelLink> filteredFLinks = new ArrayList<>();
                                for (ChannelLink item : group.links) {
                                    boolean fptPageInvalid = false;
                                    if ("page".equals(item.type)
                                            && 7 == item.parsedMethod
                                            && TextUtils.isEmpty(item.data)) {
                                        fptPageInvalid = true;
                                    }
                                    if (!fptPageInvalid) {
                                        filteredFLinks.add(item);
                                    }
                                }
                                group.links.clear();
                                group.links.addAll(filteredFLinks);
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    // A non-empty base text is stored as webAuthen. An empty result leaves the
                    // earlier stored value in place.
                    SharedPreferences crawledPref = context.getSharedPreferences("crawledTokenPref", Context.MODE_PRIVATE);
                    String baseText = LinkUtils.fetchBaseText();
                    if (!TextUtils.isEmpty(baseText)) {
                        crawledPref.edit().putString("webAuthen", baseText).apply();
                    }

                    // This is called after mMetadata has been set from the remote metadata, so it
                    // uses the new tokenUrls list.
                    saveCrawledTokens(mMetadata);

                    if (filteredChannels != null) {
                        for (TiviChannel fChannel : filteredChannels) {
                            List<ChannelLink> filteredLinks = new ArrayList<>();
                            for (ChannelLink cLink : fChannel.links) {
                                boolean acceptLink = true;
                                // Entries match a link's data, its data2, or "<channelId>_<linkId>"
                                if (this.mMetadata.ignoreUrl != null && this.mMetadata.ignoreUrl.length > 0) {
                                    for (String blockedHost : this.mMetadata.ignoreUrl) {
                                        if (!TextUtils.isEmpty(blockedHost)) {
                                            if (blockedHost.equalsIgnoreCase(cLink.data)
                                                    || blockedHost.equalsIgnoreCase(cLink.secondaryData)) {
                                                acceptLink = false;
                                                break;
                                            }
                                            // Example: the entry "12_3" blocks the link with id 3
                                            // in the channel with id "12". Only the first two
                                            // parts of the split are compared, each trimmed and
                                            // ignoring case, and entries without an underscore are
                                            // checked only against data and data2.
                                            String[] blocked = blockedHost.split("_");
                                            if (blocked.length < 2) {
                                                continue;
                                            }
                                            String pubId = blocked[0];
                                            if (pubId == null
                                                    || !pubId.trim().equalsIgnoreCase(fChannel.id)) {
                                                continue;
                                            }
                                            String linkId = blocked[1];
                                            if (linkId == null
                                                    || !linkId.trim().equalsIgnoreCase("" + cLink.id)) {
                                                continue;
                                            }
                                            acceptLink = false;
                                            break;
                                        }
                                    }
                                }
                                if (acceptLink) {
                                    filteredLinks.add(cLink);
                                }

                                // Commands are run only for links that passed the block list. Each
                                // result is cached under its cmd text in scriptPref, and a failure
                                // affects only that one link.
                                if (acceptLink
                                        && !TextUtils.isEmpty(cLink.cmd)) {
                                    try {
                                        String data = LinkUtils.fetchFromBase(cLink.cmd);
                                        if (!TextUtils.isEmpty(data)) {
                                            cachePrefs.edit().putString(cLink.cmd, data).apply();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                            fChannel.links.clear();
                            fChannel.links.addAll(filteredLinks);
                        }
                    }

                    if (this.mMetadata != null) {
                        // App only receives metadata on this path. When offline, or when no remote
                        // metadata is available, it keeps whatever it already had.
                        App.getInstance().setChannelMetadata(this.mMetadata);
                    }

                    // Channels with categoryId 5 are dropped when caching is enabled and
                    // channels.json is still missing or empty. This happens, for example, after a
                    // review refresh with no earlier cache.
                    if (isChannelCacheMissing()
                            && filteredChannels != null) {
                        // Because the list instance is cleared and refilled rather than replaced,
                        // any caller holding filteredChannels sees the reduced list.
                        List<TiviChannel> keptChannels = new ArrayList<>();
                        for (TiviChannel fChannel : filteredChannels) {
                            if (fChannel.groupId != 5) {
                                keptChannels.add(fChannel);
                            }
                        }
                        filteredChannels.clear();
                        filteredChannels.addAll(keptChannels);
                    }

                    return filteredChannels;
                }
                return cachedList;
            }
        }
        return filteredChannels;
    }

    @Override
    protected void onPostExecute(List<TiviChannel> list) {
        super.onPostExecute(list);
        Context context = contextRef.get();
        if (context == null) {
            context = App.getInstance();
        }
        if ((list == null || list.size() < 1) && context != null) {
            Toast.makeText(context.getApplicationContext(), R.string.update_channels_failed, Toast.LENGTH_LONG).show();
        }
        Callback l = callbackRef.get();
        if (l != null) {
            l.onChannelsLoaded(mMetadata, list, true);
        }
    }

    @Override
    protected void onProgressUpdate(List<TiviChannel>... values) {
        super.onProgressUpdate(values);
        Callback l = callbackRef.get();
        if (l != null && values != null && values.length > 0) {
            l.onChannelsLoaded(mMetadata, values[0], false);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Callback l = callbackRef.get();
        if (l != null) {
            l.onLoadStart();
        }
    }

    /**
     * onChannelsLoaded may be called twice in one load: first with the cached list and finishLoad
     * false, then with the final result, which may be null, and finishLoad true.
     */
    public interface Callback {
        void onLoadStart();

        void onChannelsLoaded(ChannelMetadata metadata, List<TiviChannel> channels, boolean finishLoad);
    }
}
