/*
 * Persists the user's registered laundry products in one SharedPreferences file and rebuilds an
 * in-memory list from it. There are six slots, a washer and a dryer for each of the WIFI, NFC and
 * NORMAL kinds, and each slot has a save method that writes its keys in one commit and a remove
 * method that deletes them. loadRegProductInfo empties the given LaundryRegisterProductInfo and
 * calls addProduct once per slot with empty-string or zero defaults, so unsaved slots reach
 * addProduct with empty values. clearRegProductInfo wipes both the list and the whole file. The
 * public PREF_ constants are not used by the methods here.
 */
package com.lg.apps.lglaundrytt.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lge.log.DebugLog;

public class PrefUtility {
    public static final String PREF_PUSH_SETTING = "LaundryPushSettings";
    public  static final String PREF_PUSH_SETTING_ALLOW = "PushServiceAllow";
    public  static final String PREF_NFC_SETTINGS = "NFC_setting";
    public  static final String PREF_NFC_MODEL_NAME = "NFCProductName";
    public  static final String PREF_NFC_CURRENT_DOWNLOAD_COURSE = "CurrentDownloadCourse";
    public static final String PREF_USER_SETTING = "user_setting";
    public static final String PREF_USER_SETTINGS_LOG_SYSTEM = "user_settings_log_system";
    public static final String PREF_DIAG_SETTINGS = "diag_settings";
    public static final String PREF_ENERGY_MONITORING_SORT_SETTING = "energy_monitoring_settings";
    public static final String PREF_ENERGY_MONITORING_SORT_SETTING_VALUE = "energy_monitoring_settings_value";

    private static final String TAG = PrefUtility.class.getSimpleName();

    /**
     * Name of the single preference file that every method here opens in private mode (0); all
     * keys below live inside it.
     */
    private static final String PREF_REGISTERED_MODEL_SETTINGS = "registered_model_settings";
    /**
     * Each slot's keys share a prefix of kind and appliance. Dryer slots have no loader-type key,
     * and WIFI and NFC slots carry one extra field, a device id or a download course, which NORMAL
     * slots lack.
     */
    private static final String PREF_REGISTERED_MODEL_WIFI_WASHER = "registered_model_wifi_washer";
    private static final String PREF_REGISTERED_MODEL_WIFI_WASHER_LOADER_TYPE = "registered_model_wifi_washer_loader_type";
    private static final String PREF_REGISTERED_MODEL_WIFI_WASHER_DATE = "registered_model_wifi_washer_date";
    private static final String PREF_REGISTERED_MODEL_WIFI_WASHER_DEVICE_ID = "registered_model_wifi_washer_device_id";
    private static final String PREF_REGISTERED_MODEL_WIFI_DRYER = "registered_model_wifi_dryer";
    private static final String PREF_REGISTERED_MODEL_WIFI_DRYER_DATE = "registered_model_wifi_dryer_date";
    private static final String PREF_REGISTERED_MODEL_WIFI_DRYER_DEVICE_ID = "registered_model_wifi_dryer_device_id";
    private static final String PREF_REGISTERED_MODEL_NFC_WASHER = "registered_model_nfc_washer";
    private static final String PREF_REGISTERED_MODEL_NFC_WASHER_LOADER_TYPE = "registered_model_nfc_washer_loader_type";
    private static final String PREF_REGISTERED_MODEL_NFC_WASHER_DATE = "registered_model_nfc_washer_date";
    /**
     * The download course is stored as an int, unlike every other slot value, so it must be read
     * with getInt; reading it with getString would throw ClassCastException.
     */
    private static final String PREF_REGISTERED_MODEL_NFC_WASHER_CURRENT_DOWNLOAD_COURSE = "registered_model_nfc_washer_current_download_course";
    private static final String PREF_REGISTERED_MODEL_NFC_DRYER = "registered_model_nfc_dryer";
    private static final String PREF_REGISTERED_MODEL_NFC_DRYER_DATE = "registered_model_nfc_dryer_date";
    private static final String PREF_REGISTERED_MODEL_NFC_DRYER_CURRENT_DOWNLOAD_COURSE = "registered_model_nfc_dryer_current_download_course";
    private static final String PREF_REGISTERED_MODEL_NORMAL_WASHER = "registered_model_normal_washer";
    private static final String PREF_REGISTERED_MODEL_NORMAL_WASHER_LOADER_TYPE = "registered_model_normal_washer_loader_type";
    private static final String PREF_REGISTERED_MODEL_NORMAL_WASHER_DATE = "registered_model_normal_washer_date";
    private static final String PREF_REGISTERED_MODEL_NORMAL_DRYER = "registered_model_normal_dryer";
    private static final String PREF_REGISTERED_MODEL_NORMAL_DRYER_DATE = "registered_model_normal_dryer_date";

    /**
     * Rebuilds regProductInfo from the file. The list is cleared first so its entries come only
     * from this load, then six addProduct calls follow in a fixed order: WIFI washer, WIFI dryer,
     * NFC washer, NFC dryer, NORMAL washer, NORMAL dryer.
     */
    public static void loadRegProductInfo(final Context context, LaundryRegisterProductInfo regProductInfo) {
        DebugLog.d(TAG, "");
        regProductInfo.clearRegList();

        // Load
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // WIFI product
        regProductInfo.addProduct(
                settings.getString(PREF_REGISTERED_MODEL_WIFI_WASHER, ""),
                "WIFI",
                CDeviceInfo.SELECT_DEVICE_TYPE_WASHER,
                settings.getString(PREF_REGISTERED_MODEL_WIFI_WASHER_LOADER_TYPE, ""),
                settings.getString(PREF_REGISTERED_MODEL_WIFI_WASHER_DATE, ""),
                settings.getString(PREF_REGISTERED_MODEL_WIFI_WASHER_DEVICE_ID, ""));

        // Dryers are always passed the front-loader type, because no loader type is stored for
        // them.
        regProductInfo.addProduct(
                settings.getString(PREF_REGISTERED_MODEL_WIFI_DRYER, ""),
                "WIFI",
                CDeviceInfo.SELECT_DEVICE_TYPE_DRYER,
                CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER,
                settings.getString(PREF_REGISTERED_MODEL_WIFI_DRYER_DATE, ""),
                settings.getString(PREF_REGISTERED_MODEL_WIFI_DRYER_DEVICE_ID, ""));

        // NFC product
        regProductInfo.addProduct(
                settings.getString(PREF_REGISTERED_MODEL_NFC_WASHER, ""),
                "NFC",
                CDeviceInfo.SELECT_DEVICE_TYPE_WASHER,
                settings.getString(PREF_REGISTERED_MODEL_NFC_WASHER_LOADER_TYPE, ""),
                settings.getString(PREF_REGISTERED_MODEL_NFC_WASHER_DATE, ""),
                settings.getInt(PREF_REGISTERED_MODEL_NFC_WASHER_CURRENT_DOWNLOAD_COURSE, 0));

        // NFC entries pass the stored download course, 0 when it was never saved, where WIFI
        // entries pass a device id string, so addProduct must have an overload taking an int last.
        regProductInfo.addProduct(
                settings.getString(PREF_REGISTERED_MODEL_NFC_DRYER, ""),
                "NFC",
                CDeviceInfo.SELECT_DEVICE_TYPE_DRYER,
                CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER,
                settings.getString(PREF_REGISTERED_MODEL_NFC_DRYER_DATE, ""),
                settings.getInt(PREF_REGISTERED_MODEL_NFC_DRYER_CURRENT_DOWNLOAD_COURSE, 0));

        // Normal product
        regProductInfo.addProduct(
                settings.getString(PREF_REGISTERED_MODEL_NORMAL_WASHER, ""),
                "NORMAL",
                CDeviceInfo.SELECT_DEVICE_TYPE_WASHER,
                settings.getString(PREF_REGISTERED_MODEL_NORMAL_WASHER_LOADER_TYPE, ""),
                settings.getString(PREF_REGISTERED_MODEL_NORMAL_WASHER_DATE, ""),
                null);

        // NORMAL entries pass null as their last argument, since they store neither a device id
        // nor a course.
        regProductInfo.addProduct(
                settings.getString(PREF_REGISTERED_MODEL_NORMAL_DRYER, ""),
                "NORMAL",
                CDeviceInfo.SELECT_DEVICE_TYPE_DRYER,
                CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER,
                settings.getString(PREF_REGISTERED_MODEL_NORMAL_DRYER_DATE, ""),
                null);
    }

    /**
     * Empties the in-memory list and removes every key in the registered-model file at once,
     * unlike the per-slot remove methods.
     */
    public static void clearRegProductInfo(final Context context, LaundryRegisterProductInfo regProductInfo) {
        DebugLog.d(TAG, "");
        regProductInfo.clearRegList();

        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Clear
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        // commit writes synchronously and returns a success flag that is ignored here; every
        // method in this class uses commit rather than apply, so each call blocks until the write
        // finishes.
        editor.commit();
    }

    /**
     * Overwrites all four WIFI washer keys in a single commit, so the slot never holds a mix of
     * old and new values. Putting a null string has the same effect as removing that key.
     */
    public static void saveWiFiWasher(final Context context, final String modelName, final String date, final String deviceId, final String loaderType) {
        DebugLog.d(TAG, "");
        // getSharedPreferences returns the same instance for a name within a process, so fetching
        // it in every call is cheap.
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Save
        SharedPreferences.Editor editor = settings.edit();
        // The put calls only stage changes; other readers see nothing until commit.
        editor.putString(PREF_REGISTERED_MODEL_WIFI_WASHER, modelName);
        editor.putString(PREF_REGISTERED_MODEL_WIFI_WASHER_DATE, date);
        editor.putString(PREF_REGISTERED_MODEL_WIFI_WASHER_DEVICE_ID, deviceId);
        editor.putString(PREF_REGISTERED_MODEL_WIFI_WASHER_LOADER_TYPE, loaderType);
        editor.commit();
    }

    /**
     * Deletes exactly the keys saveWiFiWasher writes, so a later load sees the empty-string
     * defaults for this slot.
     */
    public static void removeWiFiWasher(final Context context) {
        DebugLog.d(TAG, "");
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Remove
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(PREF_REGISTERED_MODEL_WIFI_WASHER);
        editor.remove(PREF_REGISTERED_MODEL_WIFI_WASHER_DATE);
        editor.remove(PREF_REGISTERED_MODEL_WIFI_WASHER_DEVICE_ID);
        editor.remove(PREF_REGISTERED_MODEL_WIFI_WASHER_LOADER_TYPE);
        editor.commit();
    }

    /**
     * Same pattern as the washer but without a loader type, which loadRegProductInfo fixes to
     * front loader for dryers.
     */
    public static void saveWiFiDryer(final Context context, final String modelName, final String date, final String deviceId) {
        DebugLog.d(TAG, "");
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Save
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_REGISTERED_MODEL_WIFI_DRYER, modelName);
        editor.putString(PREF_REGISTERED_MODEL_WIFI_DRYER_DATE, date);
        editor.putString(PREF_REGISTERED_MODEL_WIFI_DRYER_DEVICE_ID, deviceId);
        editor.commit();
    }

    /**
     * Removes the three WIFI dryer keys and leaves the other slots untouched.
     */
    public static void removeWiFiDryer(final Context context) {
        DebugLog.d(TAG, "");
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Remove
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(PREF_REGISTERED_MODEL_WIFI_DRYER);
        editor.remove(PREF_REGISTERED_MODEL_WIFI_DRYER_DATE);
        editor.remove(PREF_REGISTERED_MODEL_WIFI_DRYER_DEVICE_ID);
        editor.commit();
    }

    /**
     * curDlCourse is stored with putInt to match the getInt read in loadRegProductInfo; the two
     * must keep the same type.
     */
    public static void saveNfcWasher(final Context context, final String modelName, final String date, final int curDlCourse, final String loaderType) {
        DebugLog.d(TAG, "");
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Save
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_REGISTERED_MODEL_NFC_WASHER, modelName);
        editor.putString(PREF_REGISTERED_MODEL_NFC_WASHER_DATE, date);
        editor.putString(PREF_REGISTERED_MODEL_NFC_WASHER_LOADER_TYPE, loaderType);
        editor.putInt(PREF_REGISTERED_MODEL_NFC_WASHER_CURRENT_DOWNLOAD_COURSE, curDlCourse);
        editor.commit();
    }

    /**
     * Also removes the int course key, so a later load gets the default 0.
     */
    public static void removeNfcWasher(final Context context) {
        DebugLog.d(TAG, "");
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Remove
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(PREF_REGISTERED_MODEL_NFC_WASHER);
        editor.remove(PREF_REGISTERED_MODEL_NFC_WASHER_DATE);
        editor.remove(PREF_REGISTERED_MODEL_NFC_WASHER_LOADER_TYPE);
        editor.remove(PREF_REGISTERED_MODEL_NFC_WASHER_CURRENT_DOWNLOAD_COURSE);
        editor.commit();
    }

    /**
     * NFC dryer counterpart: name, date and course, with no loader type.
     */
    public static void saveNfcDryer(final Context context, final String modelName, final String date, final int curDlCourse) {
        DebugLog.d(TAG, "");
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Save
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_REGISTERED_MODEL_NFC_DRYER, modelName);
        editor.putString(PREF_REGISTERED_MODEL_NFC_DRYER_DATE, date);
        editor.putInt(PREF_REGISTERED_MODEL_NFC_DRYER_CURRENT_DOWNLOAD_COURSE, curDlCourse);
        editor.commit();
    }

    /**
     * Clears the three NFC dryer keys in one commit.
     */
    public static void removeNfcDryer(final Context context) {
        DebugLog.d(TAG, "");
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Remove
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(PREF_REGISTERED_MODEL_NFC_DRYER);
        editor.remove(PREF_REGISTERED_MODEL_NFC_DRYER_DATE);
        editor.remove(PREF_REGISTERED_MODEL_NFC_DRYER_CURRENT_DOWNLOAD_COURSE);
        editor.commit();
    }

    /**
     * NORMAL washers store only name, date and loader type; the load passes null for their fourth
     * field.
     */
    public static void saveNormalWasehr(final Context context, final String modelName, final String date, final String loaderType) {
        DebugLog.d(TAG, "");
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Save
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_REGISTERED_MODEL_NORMAL_WASHER, modelName);
        editor.putString(PREF_REGISTERED_MODEL_NORMAL_WASHER_DATE, date);
        editor.putString(PREF_REGISTERED_MODEL_NORMAL_WASHER_LOADER_TYPE, loaderType);
        editor.commit();
    }

    /**
     * Removes the three NORMAL washer keys.
     */
    public static void removeNormalWasher(final Context context) {
        DebugLog.d(TAG, "");
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Remove
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(PREF_REGISTERED_MODEL_NORMAL_WASHER);
        editor.remove(PREF_REGISTERED_MODEL_NORMAL_WASHER_DATE);
        editor.remove(PREF_REGISTERED_MODEL_NORMAL_WASHER_LOADER_TYPE);
        editor.commit();
    }

    /**
     * Smallest slot, with only name and date; the loader type comes from the front-loader value
     * the load supplies.
     */
    public static void saveNormalDryer(final Context context, final String modelName, final String date) {
        DebugLog.d(TAG, "");
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Save
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_REGISTERED_MODEL_NORMAL_DRYER, modelName);
        editor.putString(PREF_REGISTERED_MODEL_NORMAL_DRYER_DATE, date);
        editor.commit();
    }

    /**
     * Removes both NORMAL dryer keys in one commit.
     */
    public static void removeNormalDryer(final Context context) {
        DebugLog.d(TAG, "");
        SharedPreferences settings = context.getSharedPreferences(PREF_REGISTERED_MODEL_SETTINGS, 0);

        // Remove
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(PREF_REGISTERED_MODEL_NORMAL_DRYER);
        editor.remove(PREF_REGISTERED_MODEL_NORMAL_DRYER_DATE);
        editor.commit();
    }
}
