/*
 * Holds the fixed values for offline handling: preference names, a mode label, how many days ahead
 * to download visits, and the Android broadcast actions for Wi-Fi and connectivity changes.
 */
package com.dalmefen.hospice.service.offline;

/**
 * Constants used in the offline package.
 */
public class OfflineConstants {

    public static final String OFFLINE_MODE = "offline mode";
    public static final String IS_OFFLINE = "isOffline";
    public static final String OFFLINE_PREFS = "OfflinePrefs";
    /**
     * Zero days ahead.
     */
    public static final int VISIT_DOWNLOAD_DAYS_IN_FUTURE = 0;
    public static final String INTENT_FILTER_WIFI_CONNECTED = "android.net.wifi.STATE_CHANGE";
    public static final String INTENT_FILTER_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

}
