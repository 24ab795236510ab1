/*
 * Base Activity that puts each screen's layout inside a shared demo frame, sets up NFC foreground
 * dispatch, and keeps a login session in step with the app leaving and coming back. When the
 * system closes dialogs because of the home key or recent apps while logged in, CloseReceiver sets
 * mIsStopSessionThread, calls a subclass hook, stops the login session and releases the JSON
 * service. onStart later sees the flag and asks for an extended login session. onSaveInstanceState
 * and restoreAppValue copy application and CDeviceInfo values to and from the Bundle so they
 * survive the activity being recreated.
 */
package com.lge.wifi.baseactivity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.SessionKeep;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lge.log.DebugLog;

public class WiFiBaseActivity extends Activity {
    private final String TAG = WiFiBaseActivity.class.getSimpleName();
    private LaundryApplication mApp = null;
    private CloseReceiver mReceiver = null;
    protected NfcAdapter mNfcAdapter = null;
    private PendingIntent mPendingIntent = null;
    private String[][] mTechLists = null;
    /**
     * Carries the leave-and-return state from CloseReceiver to onStart; it is set when the session
     * is ended and cleared once it is requested again.
     */
    private boolean mIsStopSessionThread = false;
    private IsLogin mIsLogin = null;
    private JsonService mJsonService = null;
    private IntentFilter[] mWriteTagFilters = null;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens for the whole life of
     * the activity, not only while the activity is visible.
     */
    private class CloseReceiver extends BroadcastReceiver {
        private CloseReceiver() {
        }

        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                DebugLog.d(TAG, "reason : " + reason);
                // Home key path: it acts only when logged in, and it returns right after handling
                // mJsonService, so the error log at the end runs only when mJsonService is null.
                if (reason != null && reason.equals("homekey")) {
                    if (mIsLogin.getIsLogin()) {
                        DebugLog.d(TAG, "End Session !!!!! ");
                        mIsStopSessionThread = true;
                        onHomeKeyClick();
                        SessionKeep.stopLoginSession();
                        if (mJsonService != null) {
                            if (mJsonService.isConnected()) {
                                mJsonService.releaseJsonService();
                                return;
                            } else {
                                DebugLog.e(TAG, "mJsonService not available !!!!!");
                                return;
                            }
                        }
                        DebugLog.e(TAG, "mJsonService is null !!!!!");
                    }
                } else if (reason != null) {
                    // The recent apps path does the same work but calls onRecentApps; any other
                    // reason is ignored.
                    if (reason.equals("recentapps") && mIsLogin.getIsLogin()) {
                        DebugLog.d(TAG, "End Session !!!!! ");
                        mIsStopSessionThread = true;
                        onRecentApps();
                        SessionKeep.stopLoginSession();
                        if (mJsonService != null) {
                            if (mJsonService.isConnected()) {
                                mJsonService.releaseJsonService();
                            } else {
                                DebugLog.e(TAG, "mJsonService not available !!!!!");
                            }
                        } else {
                            DebugLog.e(TAG, "mJsonService is null !!!!!");
                        }
                    }
                }
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mApp = (LaundryApplication) getApplicationContext();
        this.mIsLogin = new IsLogin();
        this.mJsonService = new JsonService();
        this.mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // The PendingIntent reopens this same activity class, so a discovered tag is delivered
        // back to the screen in front.
        this.mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(536870912), PendingIntent.FLAG_MUTABLE);
        this.mWriteTagFilters = new IntentFilter[]{new IntentFilter("android.nfc.action.TECH_DISCOVERED")};
        // Each inner array is one set of technologies that must all be present, so a tag matches
        // if it is NfcV or NfcF.
        this.mTechLists = new String[][]{new String[]{NfcV.class.getName()}, new String[]{NfcF.class.getName()}};
        this.mReceiver = new CloseReceiver();
        registerReceiver(this.mReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        if (savedInstanceState != null) {
            restoreAppValue(savedInstanceState);
        }
    }

    protected void onResume() {
        try {
            // NfcAdapter.getDefaultAdapter returns null on devices without NFC; the resulting
            // NullPointerException is caught and logged so super.onResume still runs.
            this.mNfcAdapter.enableForegroundDispatch(this, this.mPendingIntent, this.mWriteTagFilters, this.mTechLists);
        } catch (NullPointerException e) {
            DebugLog.exception(e);
        }
        super.onResume();
    }

    protected void onPause() {
        try {
            // Uses the same guard against a null adapter; dispatch enabled in onResume is turned
            // off here, so it is active only while the activity is in the foreground.
            this.mNfcAdapter.disableForegroundDispatch(this);
        } catch (NullPointerException e) {
            DebugLog.exception(e);
        }
        super.onPause();
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DebugLog.e(this.TAG, "");
        // Each key here must match the key read in restoreAppValue, including the static
        // CDeviceInfo and LaundryApplication fields below, which are shared by the whole process.
        outState.putBoolean("app_value_demo_mode", this.mApp.isDemoMode());
        outState.putBoolean("app_value_normal_model", this.mApp.isNormalModel());
        outState.putBoolean("app_value_demo_diag_result", this.mApp.isDemoDiagResult());
        outState.putBoolean("app_value_demo_show_popup_onetouch", this.mApp.isDemoOneTouchPopup());
        outState.putBoolean("app_value_demo_show_popup_download", this.mApp.isDemoDownloadPopup());
        outState.putBoolean("app_value_demo_show_popup_diagnosis", this.mApp.isDemoDiagPopup());
        outState.putBoolean("app_value_demo_show_popup_coach", this.mApp.isDemoCoachPopup());
        outState.putBoolean("app_value_demo_show_popup_energy", this.mApp.isDemoEnergyPopup());
        outState.putString("app_value_device_type", this.mApp.getDeviceType());
        outState.putString("app_value_loader_type", this.mApp.getLoaderType());
        outState.putString("app_value_device_network_type", this.mApp.getDeviceNetworkType());
        outState.putString("app_value_device_id", this.mApp.getWifiModelDeviceId());
        outState.putString("app_value_model_name", CDeviceInfo.DEVICE_MODEL_NAME);
        outState.putString("app_value_user_id", CDeviceInfo.USER_ID);
        outState.putString("app_value_user_password", CDeviceInfo.USER_PW);
        outState.putBoolean("app_log_system", LaundryApplication.ALLOW_LOG_SYSTEM);
    }

    /**
     * The screen's view is placed inside demo_layout of the shared base layout instead of becoming
     * the root; demo_img's visibility is changed only when the app is not in demo mode.
     */
    public void setContentView(View view) {
        super.setContentView(R.layout.layout_demo_base);
        ((ViewGroup) findViewById(R.id.demo_layout)).addView(view);
        if (!this.mApp.isDemoMode()) {
            findViewById(R.id.demo_img).setVisibility(8);
        }
    }

    public void setContentView(int layoutResID) {
        // The view is inflated with demo_layout as parent for its layout params but is not
        // attached, because addView attaches it.
        super.setContentView(R.layout.layout_demo_base);
        ((ViewGroup) findViewById(R.id.demo_layout)).addView(((LayoutInflater) getSystemService("layout_inflater")).inflate(layoutResID, (ViewGroup) findViewById(R.id.demo_layout), false));
        if (!this.mApp.isDemoMode()) {
            findViewById(R.id.demo_img).setVisibility(8);
        }
    }

    protected void onStart() {
        DebugLog.d(this.TAG, "Regist receiver !!!!! ");
        // Runs only after CloseReceiver set the flag while logged in. It stops any leftover login
        // session, stops the RTI session if the JSON service is not connected, then asks for an
        // extended session using the nation's DM server address and the first DmEntity's session
        // id, so that list must not be empty.
        if (this.mIsLogin.getIsLogin() && this.mIsStopSessionThread) {
            SessionKeep.stopLoginSession();
            if (!this.mJsonService.isConnected()) {
                SessionKeep.stopRTISession();
            }
            DebugLog.e(this.TAG, "Start session thread !!!!!");
            SessionKeep.reqExtendedLoginSession(((NationInfo) this.mApp.getNationInfo()).getDmServerAddress(), this.mIsLogin.getDmEntity().get(0).getSessionId());
            this.mIsStopSessionThread = false;
        }
        super.onStart();
    }

    protected void onDestroy() {
        DebugLog.d(this.TAG, "UnRegist receiver !!!!! ");
        // Pairs with registerReceiver in onCreate; unregisterReceiver throws for a receiver that
        // is not registered.
        unregisterReceiver(this.mReceiver);
        this.mReceiver = null;
        super.onDestroy();
    }

    /**
     * Hooks for subclasses, called by CloseReceiver before the login session is stopped; they do
     * nothing by default.
     */
    protected void onHomeKeyClick() {
    }

    protected void onRecentApps() {
    }

    /**
     * Mirrors onSaveInstanceState key for key. Bundle getters give false or null for absent keys,
     * so a missing entry overwrites the current value rather than keeping it.
     */
    private void restoreAppValue(Bundle savedInstanceState) {
        DebugLog.e(this.TAG, "");
        if (savedInstanceState != null) {
            this.mApp.setDemoMode(savedInstanceState.getBoolean("app_value_demo_mode"));
            this.mApp.setNormalModel(savedInstanceState.getBoolean("app_value_normal_model"));
            this.mApp.setDemoDiagResult(savedInstanceState.getBoolean("app_value_demo_diag_result"));
            this.mApp.setDemoOneTouchPopup(savedInstanceState.getBoolean("app_value_demo_show_popup_onetouch"));
            this.mApp.setDemoDownloadPopup(savedInstanceState.getBoolean("app_value_demo_show_popup_download"));
            this.mApp.setDemoDiagPopup(savedInstanceState.getBoolean("app_value_demo_show_popup_diagnosis"));
            this.mApp.setDemoCoachPopup(savedInstanceState.getBoolean("app_value_demo_show_popup_coach"));
            this.mApp.setDemoEnergyPopup(savedInstanceState.getBoolean("app_value_demo_show_popup_energy"));
            this.mApp.setDeviceType(savedInstanceState.getString("app_value_device_type"));
            this.mApp.setLoaderType(savedInstanceState.getString("app_value_loader_type"));
            this.mApp.setDeviceNetworkType(savedInstanceState.getString("app_value_device_network_type"));
            this.mApp.setWifiModelDeviceId(savedInstanceState.getString("app_value_device_id"));
            CDeviceInfo.DEVICE_MODEL_NAME = savedInstanceState.getString("app_value_model_name");
            CDeviceInfo.USER_ID = savedInstanceState.getString("app_value_user_id");
            CDeviceInfo.USER_PW = savedInstanceState.getString("app_value_user_password");
            LaundryApplication.ALLOW_LOG_SYSTEM = savedInstanceState.getBoolean("app_log_system");
        }
    }
}
