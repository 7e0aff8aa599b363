/*
 * Posts form-encoded requests to the app's API base URL and turns the JSON replies into a
 * decrypted playback link or a ScheduleResponse of days and programs. Every call goes through
 * request, which encodes the parameters with encodeForm and posts them. It returns the body, or
 * throws with the error text and status code. The schedule path adds a freshly built key and
 * timestamp from SecurityUtil, and getTodaySchedule asks for the current date and keeps the first
 * day returned.
 */
package ads;

import android.text.TextUtils;

import com.brinotra.tvonline.App;
import com.brinotra.tvonline.hpmodel.TvProgram;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import schedule.DaySchedule;
import schedule.ScheduleResponse;

public class ApiClient {
    private static final int API_TIMEOUT = 15000;
    private static final String HTML_CONTENT_TYPE = "utf-8";

    /**
     * Entries with null or empty values are left out, and keys and values are URL-encoded as
     * UTF-8: {a="x y", b=""} gives "a=x+y". HashMap iteration decides the order of the pairs.
     */
    private static String encodeForm(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if(entry.getValue() != null && entry.getValue().length() > 0) {
                if (first) {
                    first = false;
                } else {
                    result.append("&");
                }

                result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        return result.toString();
    }

    public static String getDetailLink(String content_id, String token, String lang_id, String device, String key_name, String key_value) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", content_id);
        params.put("token", token);
        params.put("lang_id", lang_id);
        params.put("device", device);
        params.put("key", key_name);
        params.put("value", key_value);

        // Unlike getSchedule, this method takes the key and value from its caller instead of
        // building them.
        String response = request(App.getInstance().getApiBaseUrl().concat("/detail"), params, "POST");
        JSONObject obj = new JSONObject(response);
        if(obj.has("content")) {
            JSONObject item = obj.getJSONObject("content");
            String link = null;
            // link_new wins; link is used only when link_new is missing or blank after trimming.
            if(item.has("link_new")) {
                link = item.getString("link_new").trim();
            }
            if(TextUtils.isEmpty(link) && item.has("link")) {
                link = item.getString("link").trim();
            }
            if(link != null && link.length() > 0) {
                // The chosen link arrives encrypted and is decoded by SecurityUtil.decryptData; a
                // reply with no usable link gives null.
                return SecurityUtil.decryptData(link);
            }
        }

        return null;
    }

    public static DaySchedule getTodaySchedule(String content_id) throws Exception {
        // The date is formatted as yyyy-MM-dd in DateParser's fixed time zone.
        ScheduleResponse response = ApiClient.getSchedule(content_id, DateParser.formatTime(new Date().getTime(), "yyyy-MM-dd"));
        if(response != null && response.getDays() != null && response.getDays().size() > 0) {
            return response.getDays().get(0);
        }

        return null;
    }

    public static ScheduleResponse getSchedule(String content_id, String start_date) throws Exception {
        // Both values are built anew on each call from the current UTC time, not taken from
        // SecurityUtil's static fields.
        String key_name = SecurityUtil.buildApiKey();
        String key_value = SecurityUtil.buildTimestamp();

        return fetchSchedule(content_id, start_date, key_name, key_value);
    }

    private static ScheduleResponse fetchSchedule(String content_id, String start_date, String key_name, String key_value) throws Exception {
        // A null or empty id returns null without sending any request.
        if(TextUtils.isEmpty(content_id)) return null;

        HashMap<String, String> params = new HashMap<>();
        params.put("content_id", content_id);
        params.put("date", start_date);
        params.put("key", key_name);
        params.put("value", key_value);

        String response = request(App.getInstance().getApiBaseUrl().concat("/schedule"), params, "POST");
        JSONObject obj = new JSONObject(response);
        // A reply without "items" gives null. Inside it, message, server_time and status are
        // optional, but "data", each day's "date" and "programs", and each program's fields are
        // required; a missing one throws a JSONException.
        if(obj.has("items")) {
            JSONObject item = obj.getJSONObject("items");
            ScheduleResponse result = new ScheduleResponse();
            if(item.has("message")) {
                result.setMessage(item.getString("message"));
            }
            if(item.has("server_time")) {
                result.setServerTime(item.getInt("server_time"));
            }
            if(item.has("status")) {
                result.setStatus(item.getInt("status"));
            }

            List<DaySchedule> days = new ArrayList<>();
            JSONArray data = item.getJSONArray("data");
            int size = data.length();
            for(int i=0; i < size; i++) {
                JSONObject obj_day = data.getJSONObject(i);
                DaySchedule day_schedule = new DaySchedule();
                day_schedule.setDate(obj_day.getString("date"));

                List<TvProgram> plist = new ArrayList<>();
                JSONArray plist_get = obj_day.getJSONArray("programs");
                int plist_size = plist_get.length();
                for(int j=0; j < plist_size; j++) {
                    JSONObject obj_program = plist_get.getJSONObject(j);
                    TvProgram program = new TvProgram();
                    program.airTime = obj_program.getString("start_time");
                    program.thumbnail = obj_program.getString("program_name");
                    plist.add(program);
                }

                day_schedule.setPrograms(plist);
                days.add(day_schedule);
            }

            result.setDays(days);
            return result;
        }

        return null;
    }

    public static String getPlaceholder() {
        return null;
    }

    private static String request(String url, HashMap<String, String> params, String method) throws Exception {
        String postData = encodeForm(params);
        // URL-encoded text is pure ASCII, so its byte count matches the Content-Length sent.
        byte[] postDataBytes = postData.getBytes(StandardCharsets.UTF_8);
        int postDataLength = postDataBytes.length;

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        // Redirects are not followed, so the redirect's own status and body are handled by the
        // checks below.
        connection.setInstanceFollowRedirects(false);
        connection.setConnectTimeout(API_TIMEOUT);
        connection.setReadTimeout(API_TIMEOUT);
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setRequestProperty("charset", HTML_CONTENT_TYPE);
        connection.setRequestProperty("Content-Length", Integer.toString( postDataLength ));
        connection.setUseCaches(false);
        connection.connect();

        DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
        wr.write(postDataBytes);
        wr.flush();
        wr.close();

        // getResponseCode waits for the reply, which is only possible after the body has been
        // written and closed above.
        int code = connection.getResponseCode();
        // For an error status, the error body, when the server sends one, becomes the exception
        // message together with the code.
        if(LinkUtils.isErrorStatus(code)) {
            String fail_msg = "Unknown, response code=" + code;
            InputStream es = connection.getErrorStream();
            if(es != null) {
                fail_msg = LinkUtils.readStreamToString(es) + ", response code=" + code;
            }

            throw new Exception(fail_msg);
        }

        InputStream in = new BufferedInputStream(connection.getInputStream());
        return LinkUtils.readStreamToString(in);
    }
}
