package data;

import android.text.TextUtils;

public class StreamLink {
    public String id;
    public String name;
    public String link;
    public String originalUrl;

    /**
     * A stream without a link of its own plays its original url.
     */
    public void resolve() {
        if (TextUtils.isEmpty(link)) {
            link = originalUrl;
        }
    }
}
