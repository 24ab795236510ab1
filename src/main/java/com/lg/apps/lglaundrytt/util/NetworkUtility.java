/*
 * Classifies the device's connectivity from the per-type NetworkInfo of the mobile and Wi-Fi
 * transports, counting a transport as active when it is connected or connecting. Each of the three
 * boolean checks queries ConnectivityManager on its own, and getNetWorkState combines two of them
 * into a NetworkState value. A null Context or a missing ConnectivityManager makes every check
 * report false. The WIFI_LEVEL constants at the end are plain values that these methods do not
 * use.
 */
package com.lg.apps.lglaundrytt.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtility {
    /**
     * Result of getNetWorkState. Wi-Fi is the fallback case, chosen whenever a network is active
     * but the mobile-only check is false.
     */
    public enum NetworkState {
        STATE_ACTIVE_WIFI, STATE_ACTIVE_MOBILE, STATE_NO_ACTIVE
    };

    public static boolean isActiveNetwork(Context context) {

        boolean bRet = false;

        boolean bMobile = false;
        boolean bWifi = false;

        if (context != null) {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connMgr != null) {
                NetworkInfo infoMobile = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo infoWIFI = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // A transport the device lacks yields null NetworkInfo and counts as inactive.
                bMobile = infoMobile == null ? false : connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                        .isConnectedOrConnecting();

                bWifi = infoWIFI == null ? false : connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                        .isConnectedOrConnecting();

                // True when either transport is connected or connecting.
                if (bMobile == true || bWifi == true)
                    bRet = true;
            }
        }

        return bRet;
    }

    public static boolean isActiveMobileNetwork(Context context) {

        boolean bRet = false;

        boolean bMobile = false;
        boolean bWifi = false;

        if (context != null) {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connMgr != null) {
                NetworkInfo infoMobile = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo infoWIFI = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                bMobile = infoMobile == null ? false : connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                        .isConnectedOrConnecting();

                bWifi = infoWIFI == null ? false : connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                        .isConnectedOrConnecting();

                // Mobile counts only when Wi-Fi is not also up, so with both connected this
                // returns false.
                if (bWifi == false && bMobile == true)
                    bRet = true;
            }
        }

        return bRet;
    }

    /**
     * True whenever Wi-Fi is connected or connecting, whatever the mobile state.
     */
    public static boolean isActiveWiFiNetwork(Context context) {
        boolean bRet = false;

        boolean bMobile = false;
        boolean bWifi = false;

        if (context != null) {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connMgr != null) {
                NetworkInfo infoMobile = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo infoWIFI = connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                bMobile = infoMobile == null ? false : connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                        .isConnectedOrConnecting();

                bWifi = infoWIFI == null ? false : connMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                        .isConnectedOrConnecting();

                if (bWifi == true)
                    bRet = true;
            }
        }

        return bRet;
    }

    public static NetworkState getNetWorkState(final Context context) {
        NetworkState ret = NetworkState.STATE_ACTIVE_WIFI;

        boolean bActiveMobile = isActiveMobileNetwork(context);
        boolean bActiveNetwork = isActiveNetwork(context);

        // Traces: Wi-Fi and mobile both up makes the mobile-only check false, giving Wi-Fi; only
        // mobile up gives mobile; neither gives STATE_NO_ACTIVE. The two checks query the system
        // separately, so a change between them can mix states.
        if (bActiveNetwork == false) {
            ret = NetworkState.STATE_NO_ACTIVE;
        } else if (bActiveMobile == true) {
            ret = NetworkState.STATE_ACTIVE_MOBILE;
        }

        return ret;
    }

    // signal levels
    public static final int WIFI_LEVEL_POOR = 0;
    public static final int WIFI_LEVEL_FAIR = 1;
    public static final int WIFI_LEVEL_GOOD = 2;
    public static final int WIFI_LEVEL_EXCELLENT = 3;
    /**
     * -1 lies outside the 0 to 3 scale above and marks a level outside that range.
     */
    public static final int WIFI_NOT_INT_RANGE = -1;
}
