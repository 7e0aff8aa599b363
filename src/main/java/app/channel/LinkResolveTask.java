/*
 * Resolves one channel link into a list of playable URLs on a background thread and reports the
 * results to a weakly held listener on the UI thread. FPT page links with data and a loaded TV
 * token go first to fetchLinkUrl, and its single URL is the whole result. Any other link, or a
 * failed FPT attempt, has its data split on ';'. Each source is fetched with headers taken from
 * parsedGuide, and each non-empty text is published as soon as it arrives. Callbacks run in the
 * order onResolveStarted, onUrlFound for each hit, then onResolved with the full list.
 */
package app.channel;

import android.os.AsyncTask;
import android.text.TextUtils;

import ads.LinkUtils;

import com.brinotra.tvonline.App;
import com.brinotra.tvonline.model.ChannelLink;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkResolveTask extends AsyncTask<ChannelLink, String, List<String>> {

    /**
     * Held weakly so a running task does not keep the listener alive; once it is collected, every
     * callback is skipped.
     */
    private WeakReference<LinkResolveListener> listener;

    public LinkResolveTask(LinkResolveListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    protected List<String> doInBackground(ChannelLink... channelLinks) {
        // execute needs at least one ChannelLink and uses only the first; this line sits outside
        // any try.
        ChannelLink chl = channelLinks[0];
        
        // for an FPT page link, ask the API for its direct URL
        try {
            // Needs the token that the channel loader fetched. Any failure falls through to the
            // generic path below instead of returning.
            if(ChannelLoader.isFptPageLink(chl) && !TextUtils.isEmpty(chl.data) && App.getInstance().getTvToken() != null) {
                // A failed request or a response missing data.url throws, and the catch below
                // sends control on to the header-based path.
                String directUrl = fetchLinkUrl(chl.data, App.getInstance().getTvToken().token);
                List<String> result = new ArrayList<>();
                result.add(directUrl);
                return result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // parsedGuide takes two forms: "User-Agent:<ua>" makes the whole remainder one User-Agent
        // (11 is the length of "User-Agent:"), and anything else is a ';'-separated list of
        // "Name:value" pairs.
        String additionalParams = chl.parsedGuide;
        HashMap<String, String> headers = new HashMap<>();
        if(additionalParams != null && additionalParams.length() > 0) {
            if(additionalParams.startsWith("User-Agent:")) {
                headers.put("User-Agent", additionalParams.substring(11));
            } else {
                String[] attribs = additionalParams.split(";");
                if(attribs != null && attribs.length > 0) {
                    for (String au : attribs) {
                        // a part without a colon names no header
                        if(!au.contains(":")) continue;
                        String[] av = au.split(":");
                        headers.put(av[0].trim(), au.substring(av[0].length() + 1));
                    }
                }
            }
        }

        String data = chl.data;
        List<String> result = new ArrayList<>();
        // Each ';'-separated entry is a separate source, fetched in order with the same headers;
        // data must be non-null here.
        String[] datas = data.split(";");
        if(datas != null) {
            for(String a: datas) {
                try {
                    // An IOException skips only this entry, so one failing source does not stop
                    // the rest.
                    String text = LinkUtils.fetchTrimmedText(a.trim(), headers);
                    if(text.length() > 0) {
                        result.add(text);
                        // Each hit reaches onUrlFound on the UI thread before the final list is
                        // delivered.
                        publishProgress(text);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Can be empty when no source yields text, but this path never returns null.
        return result;
    }

    private String fetchLinkUrl(String linkSource, String webAuthorization) throws IOException, JSONException {
        String fptUa = "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:47.0) Gecko/20100101 Firefox/47.0";
        // The User-Agent comes from the metadata's userAgent. It falls back to the fixed string when
        // metadata is absent or the field is empty.
        if(App.getInstance().getChannelMetadata() != null) {
            fptUa = App.getInstance().getChannelMetadata().userAgent;
        }
        if(TextUtils.isEmpty(fptUa)) fptUa = "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:47.0) Gecko/20100101 Firefox/47.0";

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", webAuthorization);
        headers.put("User-Agent", fptUa);

        // Expects a JSON body shaped like {"data":{"url":...}}, and getJSONObject and getString
        // throw if either key is missing.
        String result = LinkUtils.httpGet(linkSource, headers);
        JSONObject jsonObject = new JSONObject(result);
        jsonObject = jsonObject.getJSONObject("data");
        return jsonObject.getString("url");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(listener != null) {
            LinkResolveListener listener1 = listener.get();
            if(listener1 != null) {
                listener1.onResolveStarted();
            }
        }
    }

    @Override
    protected void onPostExecute(List<String> strings) {
        super.onPostExecute(strings);
        if(listener != null) {
            LinkResolveListener listener1 = listener.get();
            if(listener1 != null) {
                listener1.onResolved(strings);
            }
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        if(listener != null) {
            LinkResolveListener listener1 = listener.get();
            if(listener1 != null) {
                // publishProgress is only ever called with one value, so values[0] is the URL just
                // found.
                listener1.onUrlFound(values[0]);
            }
        }
    }

    public interface LinkResolveListener {
        void onResolveStarted();
        void onResolved(List<String> urls);
        void onUrlFound(String url);
    }
}
