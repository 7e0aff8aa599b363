package app.channel;

import source.ChannelExtras;

import ads.ApiEndpoints;
import ads.LinkUtils;
import ads.HttpRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.brinotra.tvonline.App;

import java.lang.ref.WeakReference;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class PageFetchTask extends AsyncTask<Void, Void, String> {

    private WeakReference<PageFetchListener> listener;
    private String url;
    private String params;

    private SharedPreferences prefs;

    public PageFetchTask(Context context, String url, String params, PageFetchListener listener) {
        this.listener = new WeakReference<>(listener);
        this.url = url;
        this.params = params;
        // Same preference file and key that findSite reads, so a token saved here serves both.
        prefs = context.getSharedPreferences("crawledTokenPref", Context.MODE_PRIVATE);
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            if (params != null && params.length() > 0) {
                URL url1 = new URL(url);
                String token = prefs.getString("webAuthen", null);
                if (!TextUtils.isEmpty(token)) {
                    // The stored value is encrypted with the package key, and token holds the
                    // decrypted text from here on.
                    token = ApiEndpoints.decrypt(token, ApiEndpoints.getPackageKey());
                }

                // format is: type;p1;p2 or p1;p2
                String[] parts = params.split(";");
                if (TextUtils.isEmpty(token) && parts.length >= 3 && "1".equalsIgnoreCase(parts[0])) {
                    // fetch the web token when none is stored
                    token = LinkUtils.fetchBaseText();
                    if (!TextUtils.isEmpty(token)) {
                        // The text is saved as fetched and decrypted only afterwards, so later
                        // reads go through the same decrypt step as the stored-token branch above.
                        prefs.edit().putString("webAuthen", token).apply();
                        token = ApiEndpoints.decrypt(token, ApiEndpoints.getPackageKey());
                    }
                }

                String p1;
                String p2;
                // "1;a;b" and "a;b" both give p1="a", p2="b". A params with no ';' throws on
                // parts[1], and the outer catch turns that into null.
                if (parts.length >= 3) {
                    p1 = parts[1];
                    p2 = parts[2];
                } else {
                    p1 = parts[0];
                    p2 = parts[1];
                }

                // Stays null when there is no token or no host matches, and fetchValue is then
                // called without a site config.
                ChannelExtras site = null;
                if(!TextUtils.isEmpty(token)) {
                    ChannelExtras[] links = LinkUtils.parseHostConfigs(token);
                    if (links != null && links.length > 0) {
                        String host = url1.getHost();
                        if (host.startsWith("www")) host = host.substring(4);
                        for (ChannelExtras l : links) {
                            if (l.host != null && l.host.equalsIgnoreCase(host)) {
                                site = l;
                                break;
                            }
                        }
                    }
                }

                // If either value is empty, control falls through and null is returned.
                if(!TextUtils.isEmpty(p1) && !TextUtils.isEmpty(p2)) {
                    String result = HttpRequest.fetchValue(url, site, p1, p2);
                    if (result != null && (result.contains("&amp;") || result.contains("\\u0026"))) {
                        Document document = Jsoup.parse(result);
                        String decoded = document.text();
                        result = decoded.replaceAll("\\\\u0026", "&");
                    }
                    return result;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached when params is empty, p1 or p2 is empty, or anything above threw.
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        PageFetchListener listener1 = listener.get();
        if(listener1 != null && url != null)
            listener1.onLoadStarted(url);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        PageFetchListener listener1 = listener.get();
        if(listener1 != null)
            listener1.onPageLoaded(s, url);
    }

    public interface PageFetchListener {
        void onLoadStarted(String url);

        void onPageLoaded(String s, String url);
    }


    /**
     * Reads only the stored token and never fetches one, returning null for an empty URL, no or
     * undecryptable token, no host match, or a malformed URL.
     */
    public static ChannelExtras findSite(String url) {
        if(TextUtils.isEmpty(url)) return null;

        try {
            SharedPreferences crawledPrefs = App.getInstance().getSharedPreferences("crawledTokenPref", Context.MODE_PRIVATE);
            String token = crawledPrefs.getString("webAuthen", null);
            if (!TextUtils.isEmpty(token)) {
                token = ApiEndpoints.decrypt(token, ApiEndpoints.getPackageKey());
                if (!TextUtils.isEmpty(token)) {
                    ChannelExtras[] sites = LinkUtils.parseHostConfigs(token);
                    if (sites != null && sites.length > 0) {
                        URL url1 = new URL(url);
                        String host = url1.getHost();
                        if (host.startsWith("www")) host = host.substring(4);
                        for (ChannelExtras l : sites) {
                            if (l.host != null && l.host.equalsIgnoreCase(host)) {
                                return l;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
