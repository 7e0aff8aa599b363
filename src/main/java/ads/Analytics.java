/*
 * Logs events to Firebase Analytics through one lazily created instance bound to the application
 * context. logEvent turns name and value pairs into a Bundle, and logChannelSelected is a fixed
 * event built on top of it.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brinotra.tvonline.App;

public class Analytics {
    private final FirebaseAnalytics analytics;
    private static Analytics instance;
    private final FirebaseCrashlytics crashlytics;

    private Analytics(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);
        this.crashlytics = FirebaseCrashlytics.getInstance();
    }

    /**
     * The instance is created on the first call, with the App instance as its context.
     */
    public static Analytics getInstance() {
        if(instance == null) {
            instance = new Analytics(App.getInstance());
        }
        return instance;
    }

    public void logEvent(String eventName, String... params) {
        try {
            if(analytics != null) {
                Bundle bundle = new Bundle();
                // Params are read as alternating name and value pairs: ("a","1","b","2") gives a=1
                // and b=2. With an odd count, the last name's value is read past the end of the
                // array; that exception is caught below and no event is logged.
                for(int i=0; i < params.length; i+=2) {
                    bundle.putString(params[i], params[i+1]);
                }
                analytics.logEvent(eventName, bundle);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void logChannelSelected(String channelId, String channelName) {
        logEvent("select_channel",
                FirebaseAnalytics.Param.ITEM_CATEGORY, channelName,
                FirebaseAnalytics.Param.ITEM_ID, channelId);
    }
}
