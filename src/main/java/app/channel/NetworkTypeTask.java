/*
 * Turns a SourceRequest into a request-parameter string tagged with a network type code, working
 * in the background, then hands the string to a listener on the main thread. ChannelSourceRequest
 * goes through RequestParams.fromSource, and UrlSourceRequest contributes its source. Other
 * request types leave that part null. Exceptions give a null result. A cancelled task never
 * reaches the listener, because AsyncTask sends cancelled tasks to onCancelled instead of
 * onPostExecute.
 */
package app.channel;

import source.ChannelSourceRequest;
import source.SourceRequest;
import source.UrlSourceRequest;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import ads.RequestParams;

import com.brinotra.tvonline.App;

import java.lang.ref.WeakReference;

public class NetworkTypeTask extends AsyncTask<SourceRequest, Void, String> {
    private WeakReference<NetworkTypeListener> listenerRef;

    /**
     * The Wi-Fi manager comes from the application context, while the telephony manager comes from
     * the context passed in.
     */
    private WifiManager wifiManager;
    private TelephonyManager telephonyManager;

    public NetworkTypeTask(Context context, NetworkTypeListener listener) {
        listenerRef = new WeakReference<>(listener);
        wifiManager = (WifiManager) App.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    protected String doInBackground(SourceRequest... params) {
        // Only the first argument is used. Executing with no arguments throws
        // ArrayIndexOutOfBoundsException here, outside the try.
        SourceRequest sourceRequest = params[0];
        if (isCancelled()) {
            return null;
        }

        try {
            String p = null;
            // "22" for an active wifi or connected 3G-class mobile network, otherwise "18"
            String type = "18";
            // An IP address of 0 means none is assigned, so Wi-Fi that is switched on but not
            // associated falls through to the mobile check.
            boolean useWifi = wifiManager.isWifiEnabled() && (
                    wifiManager.getConnectionInfo() != null &&
                            wifiManager.getConnectionInfo().getIpAddress() != 0);
            if (useWifi) {
                type = "22";
            } else {
                // Only these six types qualify; LTE, EDGE, GPRS and every other type stay "18"
                // even when mobile data is connected.
                if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSUPA
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPA
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_A) {
                    boolean hasData = telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED;
                    if (hasData) {
                        type = "22";
                    }
                }
            }

            if (sourceRequest instanceof ChannelSourceRequest) {
                p = RequestParams.fromSource((ChannelSourceRequest) sourceRequest);
            } else if (sourceRequest instanceof UrlSourceRequest) {
                p = ((UrlSourceRequest) sourceRequest).getSource();
            }
            // Checked between steps so a cancelled task stops early, since its result would not be
            // delivered anyway.
            if (isCancelled()) {
                return null;
            }

            // Called even when p is null, which happens for request types matched by neither
            // branch above.
            String params2 = RequestParams.build(type, true, p);
            if (isCancelled()) {
                return null;
            }

            return params2;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // If the listener has been collected, the result is dropped.
        NetworkTypeListener listener = listenerRef.get();
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public interface NetworkTypeListener {
        void onResult(String result);
    }
}
