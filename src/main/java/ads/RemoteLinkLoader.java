/*
 * Builds a list of named links from up to three JSON sources named in a TokenInfo, decrypting each
 * entry's links with one AesDecryptor made from the token's key. parseChannels fetches one source
 * and, for each entry, tries Link1, Link2 and Link3 in turn. It keeps the first link that decrypts
 * to a URL containing a fixed host string and drops entries where none does. loadChannels joins
 * the three lists in order and fails only when nothing at all was found.
 */
package ads;

import model.TokenInfo;
import model.LinkEntry;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteLinkLoader {
    private static List<LinkEntry> parseChannels(AesDecryptor d, String urlText) throws Exception {
        String data = LinkUtils.fetchText(urlText);
        JSONArray array = new JSONArray(data);
        int size = array.length();
        List<LinkEntry> result = new ArrayList<>();
        // Holds the message of the last failed decryption; it is thrown only if the whole source
        // yields no entry.
        String failedMsg = null;
        for(int i=0; i < size; i++) {
            JSONObject obj = array.getJSONObject(i);
            LinkEntry c = new LinkEntry();
            // "Kenh" and "Link1" are required; if either is missing, a JSONException ends the
            // whole source.
            c.name = obj.getString("Kenh");

            // Try to decrypt Link1
            String encrypted = obj.getString("Link1");
            String url = null;
            if(! TextUtils.isEmpty(encrypted)) {
                try {
                    url = d.decrypt(encrypted);
                    // A link that decrypts but lacks the host string is skipped without recording
                    // a failure, and the next link is tried.
                    if (url.contains("fptplay.net")) {
                        c.url = url;
                        result.add(c);
                        continue;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    failedMsg = e.getMessage();
                }
            }

            // Try to decrypt Link2
            if(TextUtils.isEmpty(c.url) && obj.has("Link2")) {
                encrypted = obj.getString("Link2");
                if (!TextUtils.isEmpty(encrypted)) {
                    try {
                        url = d.decrypt(encrypted);
                        if (url.contains("fptplay.net")) {
                            c.url = url;
                            result.add(c);
                            continue;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        failedMsg = e.getMessage();
                    }
                }
            }

            if(TextUtils.isEmpty(c.url) && obj.has("Link3")) {
                encrypted = obj.getString("Link3");
                if (!TextUtils.isEmpty(encrypted)) {
                    try {
                        url = d.decrypt(encrypted);
                        if (url.contains("fptplay.net")) {
                            c.url = url;
                            result.add(c);
                            continue;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        failedMsg = e.getMessage();
                    }
                }
            }
        }

        if(result.isEmpty() && !TextUtils.isEmpty(failedMsg)) {
            throw new Exception(failedMsg);
        }

        return result;
    }

    /**
     * The three sources are read in order, primary first. A failing source does not stop the
     * others; its entries are simply absent from the result.
     */
    public static List<LinkEntry> loadChannels(TokenInfo tokenInfo) throws Exception {
        List<LinkEntry> result = new ArrayList<>();
        // One decryptor is shared by all three sources; it re-initialises its cipher on every
        // decrypt.
        AesDecryptor d = new AesDecryptor(tokenInfo.key);
        String failedMsg = null;

        try {
            result.addAll(parseChannels(d, tokenInfo.primaryUrl));
        }
        catch(Exception e) {
            e.printStackTrace();
            failedMsg = e.getMessage();
        }
        try {
            result.addAll(parseChannels(d, tokenInfo.secondaryUrl));
        }
        catch(Exception e) {
            e.printStackTrace();
            failedMsg = e.getMessage();
        }
        try {
            result.addAll(parseChannels(d, tokenInfo.tertiaryUrl));
        }
        catch(Exception e) {
            e.printStackTrace();
            failedMsg = e.getMessage();
        }
        
        // Throws the last failure's message only when all sources gave nothing; an empty list with
        // no failures is returned as is.
        if(result.isEmpty() && !TextUtils.isEmpty(failedMsg)) {
            throw new Exception(failedMsg);
        }

        return result;
    }
}
