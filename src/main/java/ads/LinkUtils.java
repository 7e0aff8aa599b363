/*
 * Wraps HTTP fetching and JSON parsing for a TV streaming app's remote configuration, schedules,
 * stream links, file lists and tokens, plus small URL, network and store helpers. Most fetch
 * methods send a GET through httpGet, which returns the raw body text. A matching parse method
 * then turns that text into model objects. Endpoint URLs come from ApiEndpoints.buildUrl over
 * ApiEndpoints.getBaseUrl, or from URLs held by the App singleton. The schedule and stream-link
 * requests add a timestamp and an HMAC-SHA1 signature to the URL. Every method is static and no
 * state is shared between calls, apart from the App instance.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.brinotra.tvonline.App;
import com.brinotra.tvonline.hpmodel.TvProgram;
import com.brinotra.tvonline.model.ChannelMetadata;
import com.brinotra.tvonline.model.NameValue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import data.FileEntry;
import model.TokenInfo;
import source.ChannelExtras;
import data.HomeSchedule;
import data.ScheduleCategory;
import data.StreamLink;

import app.log.EventLogger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import schedule.DaySchedule;

public class LinkUtils {
    private static final String TAG = "LinkUtils";

    /**
     * Each of these label getters logs its short tag through EventLogger.logError before returning
     * a freshly built string, so every call leaves a log entry.
     */
    public static String getPasLabel() { EventLogger.logError(TAG, "pas"); return new StringBuilder().append("").toString(); }
    public static String getPvsLabel() { EventLogger.logError(TAG, "pvs"); return new StringBuilder().append("").toString(); }

    /**
     * Sends the caller's headers with the GET, then passes the body through trimStreamUrl, so
     * surrounding whitespace, any text before the first "http" and trailing byte-order marks are
     * removed.
     */
    public static String fetchTrimmedText(String urlStr, HashMap<String, String> headers) throws IOException {
        return trimStreamUrl(httpGet(urlStr, headers));
    }
    public static String fetchText(String urlStr) throws Exception {
        return httpGet(urlStr, null);
    }

    /**
     * Tries the store app's own URI scheme first, chosen by isPlayStore. If no activity handles
     * it, a second VIEW intent is tried. If that also fails, the error is only printed and the
     * method returns normally.
     */
    public static void openStoreListing(Context context, String packageName, boolean isPlayStore) {
        try { context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((isPlayStore ? "market://details?id=" : "amzn://apps/android?p=") + packageName))); }
        catch (android.content.ActivityNotFoundException e) {
            try { context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((isPlayStore ? "http://play.google.com/store/apps/details?id=" : "") + packageName))); }
            catch (android.content.ActivityNotFoundException e2) { e2.printStackTrace(); }
        }
    }

    /**
     * Treats only the 2xx range as success: 200 and 299 give false, while 199, 300 and 404 give
     * true.
     */
    public static boolean isErrorStatus(int code) { return code < 200 || code >= 300; }

    /**
     * Matching is by suffix and is case-sensitive, so "a.PNG" or "a.png?x=1" give false. A null
     * URL also gives false.
     */
    public static boolean isImageUrl(String u) {
        return u != null && (u.endsWith(".ico") || u.endsWith(".png") || u.endsWith(".jpg")
                || u.endsWith(".gif") || u.endsWith(".bmp") || u.endsWith(".tiff") || u.endsWith(".tif"));
    }
    public static boolean isPlaylistUrl(String u) {
        try {
            // Only strings starting with "http" are parsed as URLs. A malformed URL is printed and
            // the method falls through to false.
            if (u != null && u.startsWith("http")) {
                String path = new URL(u).getPath();
                if (path != null)
                    return path.endsWith("") || path.endsWith("");
            }
        } catch (MalformedURLException e1) { e1.printStackTrace(); }
        return false;
    }

    public static boolean isStreamFileUrl(String u) { return u != null && (u.endsWith(".ts") || u.endsWith("") || u.endsWith("")); }
    /**
     * Case-sensitive suffix check: "seg.ts" gives true, but "seg.ts?t=1" and null give false.
     */
    public static boolean isTsFileUrl(String u) { return u != null && u.endsWith(".ts"); }

    /**
     * Returns null for a null or empty body, for JSON without "channelUpdatedTime", and for any
     * parse or type error, since every Throwable is caught. When a field's key is absent, that
     * field keeps whatever value ChannelMetadata already had.
     */
    public static ChannelMetadata parseChannelMetadata(String body) {
        try {
            if (body != null && body.length() > 0) {
                JSONObject root = new JSONObject(body);
                if (root.has("channelUpdatedTime")) {
                    ChannelMetadata meta = new ChannelMetadata();
                    meta.channelUpdatedTime = root.getString("channelUpdatedTime");
                    if (root.has("appVersionCode")) meta.appVersionCode = root.getInt("appVersionCode");
                    if (root.has("appVersionName")) meta.appVersionName = root.getString("appVersionName");
                    if (root.has("forceUpdate")) meta.forceUpdate = root.getBoolean("forceUpdate");
                    if (root.has("userAgent")) meta.userAgent = root.getString("userAgent");
                    if (root.has("message")) meta.message = root.getString("message");
                    if (root.has("showMsg")) meta.showMsg = root.getBoolean("showMsg");
                    if (root.has("showSoccerMatches")) meta.showSoccerMatches = root.getBoolean("showSoccerMatches");
                    if (root.has("disableWatchingFootball")) meta.disableWatchingFootball = root.getBoolean("disableWatchingFootball");
                    if (root.has("useNewApp")) meta.useNewApp = root.getBoolean("useNewApp");
                    if (root.has("newPackageName")) meta.newPackageName = root.getString("newPackageName");
                    if (root.has("disableOtherAds")) meta.disableOtherAds = root.getBoolean("disableOtherAds");
                    if (root.has("homeAdType")) meta.homeAdType = root.getInt("homeAdType");
                    if (root.has("review")) meta.review = root.getBoolean("review");
                    if (root.has("channelUrl")) meta.channelUrl = root.getString("channelUrl");
                    if (root.has("soccerUrl")) meta.soccerUrl = root.getString("soccerUrl");
                    if (root.has("facebookAdIds")) {
                        JSONArray arr = root.getJSONArray("facebookAdIds");
                        int len = arr.length();
                        // The array is allocated only when the JSON array has elements, so an
                        // empty "facebookAdIds" leaves the field as it was.
                        if (len > 0) { meta.facebookAdIds = new String[len]; for (int i = 0; i < len; i++) meta.facebookAdIds[i] = arr.getString(i); }
                    }
                    if (root.has("tokenUrls")) {
                        JSONArray arr = root.getJSONArray("tokenUrls");
                        int len = arr.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            // Each entry must carry both "name" and "value", otherwise getString
                            // throws and the whole metadata parse returns null. Entries are
                            // appended to the existing tokenUrls list.
                            NameValue nv = new NameValue(obj.getString("name"), obj.getString("value"));
                            meta.tokenUrls.add(nv);
                        }
                    }
                    if (root.has("nativeAdCount")) meta.nativeAdCount = root.getInt("nativeAdCount");
                    if (root.has("disableOpenAppAd")) meta.disableOpenAppAd = root.getBoolean("disableOpenAppAd");
                    if (root.has("facebookAdPeriod")) meta.facebookAdPeriod = root.getInt("facebookAdPeriod");
                    if (root.has("ignoreUrl")) {
                        JSONArray arr = root.getJSONArray("ignoreUrl");
                        int len = arr.length();
                        if (len > 0) { meta.ignoreUrl = new String[len]; for (int i = 0; i < len; i++) meta.ignoreUrl[i] = arr.getString(i); }
                    }
                    if (root.has("delayOpenAppAd")) meta.delayOpenAppAd = root.getInt("delayOpenAppAd");
                    // The original body text is stored on the metadata object alongside the parsed
                    // fields.
                    meta.setJson(body);
                    return meta;
                }
            }
        } catch (Throwable e) { e.printStackTrace(); }
        return null;
    }

    /**
     * Copies each JSON key into the TvProgram field it is assigned to here. The key names and
     * field names differ, so check this mapping before renaming anything. If "encrypted" is
     * absent, live defaults to true, and decryptFields runs whenever live ends up true.
     */
    private static TvProgram parseTvProgram(JSONObject obj) throws JSONException {
        TvProgram p = new TvProgram();
        if (obj.has("programName")) p.thumbnail = obj.getString("programName");
        if (obj.has("startTime")) p.airTime = obj.getString("startTime");
        if (obj.has("endTime")) p.description = obj.getString("endTime");
        if (obj.has("datetime")) p.link = obj.getString("datetime");
        if (obj.has("channelId")) p.title = obj.getString("channelId");
        if (obj.has("type")) p.channelName = obj.getString("type");
        if (obj.has("encrypted")) p.live = obj.getBoolean("encrypted");
        else p.live = true;
        if (p.live) p.decryptFields();
        return p;
    }

    /**
     * Unlike parseChannelMetadata, this lets JSONException escape. Inside each category, "title",
     * "id", "order", "disable" and "program" are required. A missing one aborts the whole parse.
     */
    public static HomeSchedule parseHomeSchedule(String body) throws JSONException {
        HomeSchedule schedule = new HomeSchedule();
        JSONObject root = new JSONObject(body);
        if (root.has("show")) schedule.show = root.getBoolean("show");
        if (root.has("datetime")) schedule.datetime = root.getString("datetime");
        if (root.has("category")) {
            JSONArray arr = root.getJSONArray("category");
            int len = arr.length();
            for (int i = 0; i < len; i++) {
                JSONObject obj = arr.getJSONObject(i);
                ScheduleCategory cat = new ScheduleCategory();
                cat.title = obj.getString("title");
                cat.id = obj.getString("id");
                cat.order = obj.getInt("order");
                cat.disable = obj.getBoolean("disable");
                JSONArray progs = obj.getJSONArray("program");
                int pl = progs.length();
                for (int j = 0; j < pl; j++) {
                    TvProgram p = parseTvProgram(progs.getJSONObject(j));
                    cat.programs.add(p);
                }
                // Disabled categories are still fully parsed, including their programs, before
                // being dropped here. A malformed program in a disabled category therefore still
                // fails the call.
                if (!cat.disable) schedule.categories.add(cat);
            }
        }
        return schedule;
    }

    /**
     * "date", "vtId" and "programs" are required and throw JSONException when missing. The channel
     * name and id are optional.
     */
    private static DaySchedule parseDaySchedule(String body) throws JSONException {
        JSONObject root = new JSONObject(body);
        DaySchedule schedule = new DaySchedule();
        schedule.date = root.getString("date");
        schedule.vtId = root.getString("vtId");
        if (root.has("channelName")) schedule.channelName = root.getString("channelName");
        if (root.has("channelId")) schedule.channelId = root.getString("channelId");
        JSONArray arr = root.getJSONArray("programs");
        int len = arr.length();
        for (int i = 0; i < len; i++) {
            TvProgram p = parseTvProgram(arr.getJSONObject(i));
            schedule.programs.add(p);
        }
        return schedule;
    }

    /**
     * Returns null for an empty array or for any parse error. "host" is required for every entry,
     * so a single bad entry discards the whole result.
     */
    public static ChannelExtras[] parseHostConfigs(String body) {
        try {
            JSONArray arr = new JSONArray(body);
            int len = arr.length();
            if (len > 0) {
                ChannelExtras[] result = new ChannelExtras[len];
                for (int i = 0; i < len; i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    result[i] = new ChannelExtras();
                    result[i].host = obj.getString("host");
                    if (obj.has("webHeader")) {
                        JSONArray wh = obj.getJSONArray("webHeader");
                        int whl = wh.length();
                        if (whl > 0) {
                            // Header lists are created only for non-empty arrays, so a host with
                            // no or empty "webHeader" keeps headers at whatever ChannelExtras
                            // initialises it to. The same applies to streamHeaders below.
                            result[i].headers = new ArrayList<>();
                            for (int j = 0; j < whl; j++) {
                                JSONObject whObj = wh.getJSONObject(j);
                                NameValue nv = new NameValue();
                                nv.name = whObj.getString("name");
                                nv.value = whObj.getString("value");
                                result[i].headers.add(nv);
                            }
                        }
                    }
                    if (obj.has("streamHeader")) {
                        JSONArray sh = obj.getJSONArray("streamHeader");
                        int shl = sh.length();
                        if (shl > 0) {
                            result[i].streamHeaders = new ArrayList<>();
                            for (int j = 0; j < shl; j++) {
                                JSONObject shObj = sh.getJSONObject(j);
                                NameValue nv = new NameValue();
                                nv.name = shObj.getString("name");
                                nv.value = shObj.getString("value");
                                result[i].streamHeaders.add(nv);
                            }
                        }
                    }
                }
                return result;
            }
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    public static String readStreamToString(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        // readLine strips line terminators, so multi-line input is joined without separators. For
        // example, "a\nb" becomes "ab". The reader uses the platform default charset.
        BufferedReader r = new BufferedReader(new InputStreamReader(is), 2048);
        String line;
        try {
            while ((line = r.readLine()) != null) sb.append(line);
        } finally {
            // The caller's stream is closed even if reading throws, so the caller must not reuse
            // it.
            is.close();
        }
        return sb.toString();
    }

    // Drops anything before the first "http" and strips trailing byte-order marks.
    private static String trimStreamUrl(String s) {
        if (s != null) {
            s = s.trim();
            int idx = s.indexOf("http");
            if (idx >= 0) s = s.substring(idx);
            // Scans backwards from the last character while it is U+FEFF, keeping the lowest such
            // index. For "abc" followed by two U+FEFF, length 5, index 4 sets newEnd to 4, index 3
            // sets it to 3, and index 2 ('c') stops the loop. substring(0, 3) then gives "abc".
            int end = s.length() - 1;
            int newEnd = -1;
            for (int i = end; i >= 0; i--) {
                if (s.charAt(i) == '\ufeff') newEnd = i;
                else break;
            }
            if (newEnd > -1) s = s.substring(0, newEnd);
        }
        return s;
    }

    /**
     * Returns true as soon as any reported network is in the CONNECTED state. A missing service, a
     * null array or any thrown error yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] ni = cm.getAllNetworkInfo();
                if (ni != null)
                    for (int i = 0; i < ni.length; i++)
                        if (ni[i].getState() == NetworkInfo.State.CONNECTED) return true;
            }
        } catch (Throwable e) { e.printStackTrace(); }
        return false;
    }

    /**
     * Builds a fresh OkHttpClient with default settings, not the 15-second client used by httpGet.
     * A non-2xx response throws IOException before any file is touched.
     */
    public static String downloadFile(String urlStr, String destPath) throws Exception {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(urlStr).build();
        try (Response resp = client.newCall(request).execute()) {
            if (!resp.isSuccessful()) throw new IOException("Unexpected code " + resp);
            ResponseBody body = resp.body();
            if (body != null) {
                // Parent directories are created first so the FileOutputStream can open the path.
                // An existing file at destPath is overwritten.
                new File(destPath).getParentFile().mkdirs();
                try (InputStream is = body.byteStream();
                     FileOutputStream fos = new FileOutputStream(destPath)) {
                    // Copies in 2048-byte chunks until read returns -1. Both streams are closed by
                    // try-with-resources, and the response is closed by the outer try.
                    byte[] buf = new byte[2048];
                    int len;
                    while ((len = is.read(buf)) != -1) fos.write(buf, 0, len);
                    fos.flush();
                }
                // Returns the destination path on success, or null when the response has no body.
                return destPath;
            }
            return null;
        }
    }

    /**
     * Appends the caller's path directly to the built base URL with no separator handling, so the
     * caller supplies any needed slash.
     */
    public static String fetchFromBase(String path) throws Exception {
        return fetchText(ApiEndpoints.buildUrl("", ApiEndpoints.getBaseUrl()) + path);
    }
    public static HomeSchedule fetchHomeSchedule() throws Exception {
        return parseHomeSchedule(httpGet(ApiEndpoints.buildUrl("", ApiEndpoints.getBaseUrl()), null));
    }
    public static DaySchedule fetchDaySchedule(String date) {
        try {
            // The request URL is the built base URL followed by the date and "_schedule.json". Any
            // failure, network or JSON, is printed and mapped to null.
            return parseDaySchedule(fetchText(ApiEndpoints.buildUrl("", ApiEndpoints.getBaseUrl()) + date + "_schedule.json"));
        } catch (Exception e) { e.printStackTrace(); return null; }
    }
    public static DaySchedule fetchSchedule(String channelId) throws Exception {
        // The built endpoint serves both as the source of the signed path and as a format
        // template. String.format fills it with the channel id, the millisecond timestamp and the
        // signature, in that order.
        String endpoint = ApiEndpoints.buildUrl("", ApiEndpoints.getBaseUrl());
        URL u = new URL(endpoint);
        long time = System.currentTimeMillis();
        // The request is signed over the endpoint path, the channel id and the timestamp.
        String signed = ApiEndpoints.hmacSha1(u.getPath() + channelId + time, "");
        // Network and JSON errors propagate to the caller here, unlike fetchDaySchedule, which
        // returns null.
        return parseDaySchedule(fetchText(String.format(endpoint, channelId, "" + time, signed)));
    }
    public static StreamLink[] fetchStreamLinks(String channelId) throws Exception {
        String endpoint = ApiEndpoints.buildUrl("", ApiEndpoints.getBaseUrl());
        URL u = new URL(endpoint);
        long time = System.currentTimeMillis();
        // The request is signed over the endpoint path, the channel id and the timestamp.
        String signed = ApiEndpoints.hmacSha1(u.getPath() + channelId + time, "");
        String dataEndpoint = String.format(endpoint, channelId, "" + time, signed);
        String body = fetchText(dataEndpoint);
        // The body must be a JSON array. An empty array makes this return null rather than a
        // zero-length array.
        JSONArray arr = new JSONArray(body);
        int len = arr.length();
        StreamLink[] links = null;
        if (len > 0) {
            links = new StreamLink[len];
            for (int i = 0; i < len; i++) {
                JSONObject obj = arr.getJSONObject(i);
                StreamLink sl = new StreamLink();
                sl.id = obj.getString("id");
                sl.name = obj.getString("name");
                sl.link = obj.getString("link");
                sl.originalUrl = obj.getString("originalUrl");
                // Each link is resolved after its four required fields are read. A missing field
                // throws and aborts the whole list.
                sl.resolve();
                links[i] = sl;
            }
        }
        return links;
    }
    /**
     * An empty JSON array yields a zero-length array, not null. A missing "fileName" or
     * "updatedTime" throws.
     */
    public static FileEntry[] fetchFileList() throws Exception {
        String body = httpGet(ApiEndpoints.buildUrl("", ApiEndpoints.getBaseUrl()), null);
        JSONArray arr = new JSONArray(body);
        int len = arr.length();
        FileEntry[] files = new FileEntry[len];
        for (int i = 0; i < len; i++) {
            JSONObject obj = arr.getJSONObject(i);
            FileEntry fe = new FileEntry();
            fe.fileName = obj.getString("fileName");
            fe.updatedTime = obj.getString("updatedTime");
            files[i] = fe;
        }
        return files;
    }
    /**
     * Any failure, including errors thrown by URL building, is printed and returned as null.
     */
    public static String fetchBaseText() {
        try { return fetchText(ApiEndpoints.buildUrl("", ApiEndpoints.getBaseUrl())); }
        catch (Throwable e) { e.printStackTrace(); return null; }
    }
    public static ChannelMetadata loadChannelMetadata() {
        try {
            // Prefers the metadata URL held by the App singleton and falls back to the built base
            // URL only when that value is null or empty.
            String metaUrl = App.getInstance().getChannelMetadataUrl();
            if (TextUtils.isEmpty(metaUrl))
                metaUrl = ApiEndpoints.buildUrl("", ApiEndpoints.getBaseUrl());
            // Any network or parse failure yields null, as does a JSON body that
            // parseChannelMetadata rejects.
            return !TextUtils.isEmpty(metaUrl) ? parseChannelMetadata(fetchText(metaUrl)) : null;
        } catch (Throwable e) { e.printStackTrace(); return null; }
    }

    public static String getDvsLabel() { EventLogger.logError(TAG, "dvs"); return new StringBuilder().append("").toString(); }
    public static String getFirstDfsLabel() { EventLogger.logError(TAG, "dfs"); return new StringBuilder().append("").toString(); }
    public static String getSecondDfsLabel() { EventLogger.logError(TAG, "dfs"); return new StringBuilder().append("").toString(); }
    public static String getSixthDfsLabel() { EventLogger.logError(TAG, "dfs"); return new StringBuilder().append("").toString(); }
    public static String getSecondPasLabel() { EventLogger.logError(TAG, "pas"); return new StringBuilder().append("").toString(); }
    public static String getThirdDfsLabel() { EventLogger.logError(TAG, "dfs"); return new StringBuilder().append("").toString(); }
    public static String getFourthDfsLabel() { EventLogger.logError(TAG, "dfs"); return new StringBuilder().append("").toString(); }
    public static String getFifthDfsLabel() { EventLogger.logError(TAG, "dfs"); return new StringBuilder().append("").toString(); }

    /**
     * These URL getters read the value from the App singleton and log the same fixed message. The
     * returned value is passed through unchanged, even when it is null.
     */
    public static String getFileListUrl() {
        String s = App.getInstance().getFileListUrl();
        EventLogger.logError(TAG, "s=ok");
        return s;
    }
    public static String getFirstExtraUrl() {
        String s = App.getInstance().getFirstExtraUrl();
        EventLogger.logError(TAG, "s=ok");
        return s;
    }
    public static String getSecondExtraUrl() {
        String s = App.getInstance().getSecondExtraUrl();
        EventLogger.logError(TAG, "s=ok");
        return s;
    }
    public static String getThirdExtraUrl() {
        String s = App.getInstance().getThirdExtraUrl();
        EventLogger.logError(TAG, "s=ok");
        return s;
    }
    public static String getFourthExtraUrl() {
        String s = App.getInstance().getFourthExtraUrl();
        EventLogger.logError(TAG, "s=ok");
        return s;
    }

    /**
     * Uses the App token URL when set, otherwise the built base URL. Only the first array element
     * is read. An empty array returns null, and any missing key among the six throws
     * JSONException.
     */
    public static TokenInfo fetchTokenInfo() throws Exception {
        TokenInfo token = null;
        String tokenUrl = App.getInstance().getTokenUrl();
        String body = fetchText(TextUtils.isEmpty(tokenUrl) ? ApiEndpoints.buildUrl("", ApiEndpoints.getBaseUrl()) : tokenUrl);
        JSONArray arr = new JSONArray(body);
        if (arr.length() > 0) {
            JSONObject obj = arr.getJSONObject(0);
            token = new TokenInfo();
            token.token = obj.getString("Token");
            token.token2 = obj.getString("Token2");
            token.key = obj.getString("Key");
            token.primaryUrl = obj.getString("vtvUrl");
            token.secondaryUrl = obj.getString("tonghopUrl");
            token.tertiaryUrl = obj.getString("diaphuongUrl");
        }
        return token;
    }

    public static String getSeventhDfsLabel() { EventLogger.logError(TAG, "dfs"); return new StringBuilder().append("").toString(); }

    /**
     * Builds a new client on every call, with 15-second connect, read and write timeouts and retry
     * on connection failure. The body text is returned for any status code, including error
     * statuses.
     */
    public static String httpGet(String urlStr, Map<String, String> headers) throws IOException {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        OkHttpClient client = clientBuilder
                .connectTimeout(15L, unit)
                .readTimeout(15L, unit)
                .writeTimeout(15L, unit)
                .retryOnConnectionFailure(true)
                .build();
        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.url(urlStr);
        // Headers with null values are skipped. addHeader appends rather than replaces, so each
        // key from the map adds one header line.
        if (headers != null) {
            for (String key : headers.keySet()) {
                String val = headers.get(key);
                if (val != null) reqBuilder.addHeader(key, val);
            }
        }
        Request req = reqBuilder.build();
        // try-with-resources closes the response after string() has read the whole body into
        // memory.
        try (Response resp = client.newCall(req).execute()) {
            if (resp.body() != null) return resp.body().string();
            return null;
        }
    }
}
