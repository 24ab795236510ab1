/*
 * A launch screen that reads saved settings and, after a fixed three-second delay, sends the user
 * to the login, model-selection, category or main screen. onCreate derives a device key, clears
 * the static device selection, builds a sorted country list from resource arrays and picks the
 * current country. onStart either starts auto-login through OpenApiService or routes by the number
 * of locally registered products. When neither the stored country code nor the SIM country is RU,
 * it only shows a transition popup. Every screen change goes through mHandler, and each dialog's
 * button handler picks its action by comparing the shown message text with string resources.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.CInstall;
import com.lg.apps.lglaundrytt.Common;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.LoginOption;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.SessionKeep;
import com.lg.apps.lglaundrytt.Util;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.dm.CSESSION;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.Md5Encrypt;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.NationDialog;
import com.lg.apps.lglaundrytt.push.LaundryPushService;
import com.lg.apps.lglaundrytt.util.ConvertUtil;
import com.lg.apps.lglaundrytt.util.FileUtility;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class Intro extends WiFiBaseActivity {

    private final String TAG = Intro.class.getSimpleName();

    // UI Message //////////////////////////////////////
    private final int HANDLE_MESSAGE_GO_SELECT_MODEL_ACTIVITY = 200;
    private final int HANDLE_MESSAGE_GO_MAIN_ACTIVITY = 201;
    private final int HANDLE_MESSAGE_GO_LOGIN_ACTIVITY = 202;
    private final int HANDLE_MESSAGE_GO_CATEGORY_ACTIVITY = 203;
    private final int HANDLE_MESSAGE_SHOW_NO_REGISTED_ALERT_POPUP = 204;
    private final int HANDLE_MESSAGE_NETWORK_ERROR = 205;
    private final int HANDLE_MESSAGE_AUTHENTICATION_FAIL = 206;
    private final int HANDLE_MESSAGE_SHOW_NATION_DIALOG = 207;
    private final int MSG_SHOW_TRANSITION_POPUP = 208;

    /**
     * Values for arg1 of HANDLE_MESSAGE_GO_MAIN_ACTIVITY. The handler only tests for 1000, so 1001
     * and the default 0 lead to the same target.
     */
    private final int HANDLE_MESSAGE_ARG_GO_PREVIOUS_INTRO_ACT = 1000;
    private final int HANDLE_MESSAGE_ARG_SET_GENERAL_MODEL = 1001;

    /**
     * Delay in milliseconds used for every delayed navigation and popup, so each route appears 3
     * seconds after it is chosen.
     */
    private final int MSG_START_ACTIVITY_PERIOD = 3000;
    /////////////////////////////////////////////////////

    private int mPopupMsg = -1;
    /**
     * Together with mPopupMsg, holds the icon and string resource for the next popup.
     * showAlert*Dialog sets both before show(), and each dialog listener's onAttachedWindow reads
     * them back. Both dialogs share the pair, and both are -1 until the first popup.
     */
    private int mAlertImg = -1;

    private AlertOneBtnDialog mAlertOneBtnDialog = null;
    private AlertTwoBtnDialog mAlertTwoBtnDialog = null;
    private NationDialog mNationDialog = null;



    private LoginOption mLoginOption = null;

    private IsLogin mIsLogin =null;

    private OpenApiService mOpenApiService;
    private LaundryPushService mLaundryPushSvc = null;

    private LaundryRegisterProductInfo mRegProductInfo = null;
    private ArrayList<NationInfo> mList = null;
    // Application referance /////////////
    private LaundryApplication mApp = null;
    /////////////////////////////////////////


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the looper of the thread that builds the activity,
            // so every case runs on the UI thread. Each navigation case starts its target with
            // CLEAR_TOP and SINGLE_TOP, then finishes this screen so it does not stay on the back
            // stack.
            switch (msg.what) {

                case HANDLE_MESSAGE_GO_SELECT_MODEL_ACTIVITY:
                    Intent intentSelect = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
                    intentSelect.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intentSelect);
                    finish();
                    break;
                case HANDLE_MESSAGE_GO_MAIN_ACTIVITY:


                    /**
                     * - 로그인 정보가 있고 WiFi 모델이면 IntroAct로 이동
                     * - 로그인 정보가 없을 경우 NFC 모델이면 이전 IntroAct, 그 외에는 IntroAct로 이동
                     */
                    Intent intentIntro = null;

                    // A logged-in WiFi device always goes to IntroAct in this package, whatever
                    // arg1 holds. Otherwise arg1 == 1000 selects the IntroAct class from the
                    // com.lg.apps.lglaundry.eu package.
                    if(mIsLogin.getIsLogin() && mApp.getDeviceNetworkType().equals("WIFI")) {
                        intentIntro = new Intent(Intro.this, IntroAct.class);
                    } else if(msg.arg1 == HANDLE_MESSAGE_ARG_GO_PREVIOUS_INTRO_ACT) {
                        intentIntro = new Intent(getBaseContext(), com.lg.apps.lglaundry.eu.IntroAct.class);

                    } else {
                        intentIntro = new Intent(getBaseContext(), IntroAct.class);
                    }
                    intentIntro.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intentIntro);
                    finish();
                    break;

                case HANDLE_MESSAGE_GO_LOGIN_ACTIVITY:
                    Intent intentLogin = new Intent(getBaseContext(), LoginActivity.class);
                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intentLogin);
                    finish();
                    break;

                case HANDLE_MESSAGE_GO_CATEGORY_ACTIVITY:
                    DebugLog.d(TAG, "Product select");
                    Intent intentCategory = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
                    intentCategory.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intentCategory);
                    finish();
                    break;

                case HANDLE_MESSAGE_SHOW_NO_REGISTED_ALERT_POPUP:
                    showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_product_is_not_registered);
                    break;
                case HANDLE_MESSAGE_NETWORK_ERROR:
                    showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_disconnect_network);
                    break;
                case HANDLE_MESSAGE_AUTHENTICATION_FAIL:
                    showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_no_match_identifier_or_password);
                    break;
                case HANDLE_MESSAGE_SHOW_NATION_DIALOG :
                    // Guarded because onDestroy nulls the dialog.
                    if(mNationDialog != null) {
                        mNationDialog.show();
                    }
                    break;

                case MSG_SHOW_TRANSITION_POPUP :
                    showAlertOneBtnDialog(R.drawable.popup_error_03, R.string.txt_nuts_app_guide);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Changing the country forces a logout first: remember-ID and auto-login are cleared and that
     * state is saved. The chosen nation is then written to file and to the application, and model
     * selection opens at once with no delay.
     */
    private NationDialog.OnClickListener mNationConfirmListener = new NationDialog.OnClickListener() {
        @Override
        public void onClick(NationInfo nationInfo) {
            DebugLog.d(TAG, "CountryName : " + nationInfo.getCountryName() + ", CountryCode : " + nationInfo.getCountryCode());
            DebugLog.d(TAG, "DmServerAddress : " + nationInfo.getDmServerAddress() + ", PtServerAddress : " + nationInfo.getPtServerAddress());
            DebugLog.d(TAG, "CallCenterNumber : " + nationInfo.getCallCenterNumber());

            // 강제 로그아웃
            mLoginOption.UnCheckRememberID();
            mLoginOption.UnCheckAutoLogin();
            mLoginOption.NotSave(getBaseContext());

            FileUtility.saveNationInfo(getBaseContext(), nationInfo);
            mApp.setNationInfo(nationInfo);
            mNationDialog.dismiss();
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_GO_SELECT_MODEL_ACTIVITY);

        }
    };

    private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
        @Override
        public void onConfirmListener() {
            // The text is read before dismiss, and the branch is picked by matching it against
            // string resources. Whatever showAlertOneBtnDialog last set therefore decides the
            // action, and an unmatched message just closes the popup.
            String popupMsg = mAlertOneBtnDialog.getAlertMsg();
            mAlertOneBtnDialog.dismiss();
            if (popupMsg.equals(getResources().getString(R.string.txt_network_error))
                    || popupMsg.equals(getResources().getString(R.string.txt_disconnect_network))) {
                reqAppFinish();
            } else if(popupMsg.equals(getResources().getString(R.string.txt_no_match_identifier_or_password))){
                // After an authentication failure, auto-login is turned off and the saved ID is
                // kept only if remember-ID is on. Model selection follows after the usual 3 s
                // delay.
                releaseAutoLogin();
                mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_GO_SELECT_MODEL_ACTIVITY, MSG_START_ACTIVITY_PERIOD);
            } else if (popupMsg.equals(getResources().getString(R.string.txt_product_is_not_registered))){
                    mHandler.sendEmptyMessage(HANDLE_MESSAGE_GO_SELECT_MODEL_ACTIVITY);
            } else if(popupMsg.equals(getResources().getString(R.string.txt_nuts_app_guide))) {
                // Launches the guide's target package if it is installed, otherwise opens its
                // store details page. In both cases this process then ends.
                Intent nutsIntent = getPackageManager().getLaunchIntentForPackage("com.lgeha.nuts");
                if (nutsIntent != null) {
                    startActivity(nutsIntent);
                } else{
                    nutsIntent = new Intent(Intent.ACTION_VIEW);
                    nutsIntent.setData(Uri.parse("market://details?id=" + "com.lgeha.nuts"));
                    startActivity(nutsIntent);
                }
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

        }

        @Override
        public void onAttachedWindow() {
            // Runs once the dialog is attached, so the icon and text stored just before show() are
            // applied each time it appears.
            mAlertOneBtnDialog.setAlertIcon(mAlertImg);
            mAlertOneBtnDialog.setAlertMsg(mPopupMsg, -1);
        }
    };

    private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {

        @Override
        public void onConfirmListener() {
            String popupMsg = mAlertTwoBtnDialog.getAlertMsg();
            mAlertTwoBtnDialog.dismiss();
            // The two-button dialog is only shown for the mobile-data warning. Confirm goes on
            // with login over mobile data.
            if (popupMsg.equals(getResources().getString(R.string.txt_mobile_data_alert))) {
                reqLogin();
            }

        }

        @Override
        public void onCancelListener() {
            String popupMsg = mAlertTwoBtnDialog.getAlertMsg();
            mAlertTwoBtnDialog.dismiss();
            if (popupMsg.equals(getResources().getString(R.string.txt_mobile_data_alert))) {
                // Declining mobile data ends the app.
                reqAppFinish();
            }
        }

        @Override
        public void onAttachedWindow() {
            mAlertTwoBtnDialog.setAlertIcon(mAlertImg);
            mAlertTwoBtnDialog.setAlertMsg(mPopupMsg, -1);

        }
    };


    /**
     * Receives the result of reqLogin. Success saves the devices and routes by count. Every
     * failure callback except onDisconnectNetwork shows the authentication-failure popup, and
     * onDisconnectNetwork shows the network-error popup, whose confirm button ends the app.
     */
    private OpenAPI.OnLoginListener mLoginListener = new OpenAPI.OnLoginListener() {


        @Override
        public void onSuccess(List<DmEntity> entityList) {
            DebugLog.d(TAG, "OnLoginListener");
            // 1. 로그인 정보 로컬에 저장
            // 2. 등록된 기기가 한개일 경우에만 메인 페이지로 이동
            int regCount = saveLoginRegItem(entityList);
            // Only exactly one product goes to the main screen. For example, regCount 0 or 2 goes
            // to the category screen. The count comes from the reloaded local list, not from
            // entityList.size().
            if (regCount > 0 && regCount < 2) {
                CDeviceInfo.DEVICE_MODEL_NAME = entityList.get(0).getModelNm();
                CDeviceInfo.DEVICE_TYPE = entityList.get(0).getDeviceType();
                mApp.setDeviceType(CDeviceInfo.DEVICE_TYPE);
                mApp.setDeviceNetworkType("WIFI");
                mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_GO_MAIN_ACTIVITY, MSG_START_ACTIVITY_PERIOD);
            } else { // 그 외에는 카테고리 페이지로 이동
                mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_GO_CATEGORY_ACTIVITY, MSG_START_ACTIVITY_PERIOD);
            }

        }

        @Override
        public void onNotReqInputParam() {
            DebugLog.d(TAG, "OnLoginListener");
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_AUTHENTICATION_FAIL);
        }

        // Saved WiFi washer and dryer entries are dropped first, so regListSize counts only the
        // products still stored locally.
        @Override
        public void onNotRegisteredDevice(List<DmEntity> entityList) {
            DebugLog.d(TAG, "OnLoginListener");
            clearLoginRegItem();
            mIsLogin.setLoginData(entityList, CDeviceInfo.USER_ID);

            // With exactly one product left, the user is fully logged out (remember-ID,
            // auto-login, login flag and session) before going to the main screen as a
            // non-logged-in user.
            int regListSize = mRegProductInfo.getRegListSize();
            if (regListSize == 0) {
                // 등록된 모델이 없을 경우 없는 모델 alert popup
                mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_SHOW_NO_REGISTED_ALERT_POPUP, MSG_START_ACTIVITY_PERIOD);
            } else if (regListSize == 1) {
                // 등록된 모델이 하나일경우 메인 페이지로 이동
                LaundryRegisterProductInfo.ProductInfo productInfo = (LaundryRegisterProductInfo.ProductInfo) mRegProductInfo.getRegListItem(0);

                mApp.setDeviceType(productInfo.getDevType());

                mLoginOption.UnCheckRememberID();
                mLoginOption.UnCheckAutoLogin();
                mLoginOption.NotSave(getBaseContext());
                mIsLogin.setLogout();
                SessionKeep.stopLoginSession();

                Message msg = mHandler.obtainMessage();
                msg.what = HANDLE_MESSAGE_GO_MAIN_ACTIVITY;

                // For an NFC product the model name is stored under NFC_setting/NFCProductName,
                // and arg1 sends the user to the IntroAct in the other package. Any other type is
                // flagged as a normal model.
                if(productInfo.getNetworkType().equals("NFC")) {
                    SharedPreferences sharedPref = getSharedPreferences("NFC_setting", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("NFCProductName", productInfo.getModelName());
                    // commit() writes synchronously, so the name is stored before the delayed
                    // navigation runs.
                    editor.commit();
                    msg.arg1 = HANDLE_MESSAGE_ARG_GO_PREVIOUS_INTRO_ACT;
                } else {
                    msg.arg1 = HANDLE_MESSAGE_ARG_SET_GENERAL_MODEL;
                    mApp.setNormalModel(true);
                }
                mApp.setDeviceNetworkType(productInfo.getNetworkType());
                mHandler.sendMessageDelayed(msg, MSG_START_ACTIVITY_PERIOD);

            } else { // 등록된 모델이 여러개인 경우 카테고리 페이지로 이동
                mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_GO_CATEGORY_ACTIVITY, MSG_START_ACTIVITY_PERIOD);
            }
        }

        @Override
        public void onNotConnectedDevice() {
            DebugLog.d(TAG, "OnLoginListener");
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_AUTHENTICATION_FAIL);
        }

        @Override
        public void onFailMemberAuth() {
            DebugLog.d(TAG, "OnLoginListener");
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_AUTHENTICATION_FAIL);
        }

        @Override
        public void onFailEmailAuth() {
            DebugLog.d(TAG, "OnLoginListener");
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_AUTHENTICATION_FAIL);
        }

        @Override
        public void onAddMemberLgAccount() {
            DebugLog.d(TAG, "OnLoginListener");
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_AUTHENTICATION_FAIL);
        }

        @Override
        public void onUnknownRetCode() {
            DebugLog.d(TAG, "OnLoginListener");
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_AUTHENTICATION_FAIL);
        }

        @Override
        public void onDisconnectNetwork() {
            DebugLog.d(TAG, "OnLoginListener");
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_ERROR);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_intro);

        // mApp must be set before createDeviceID, which calls mApp.setSeedKey.
        mApp = (LaundryApplication) getApplicationContext();
        createDeviceID();

        // Clears the static and application device selection so values from an earlier run cannot
        // steer this routing. This matters especially for the WIFI check in the handler.
        CDeviceInfo.DEVICE_MODEL_NAME = null;
        CDeviceInfo.DEVICE_TYPE = null;
        mApp.setDeviceType(null);
        mApp.setDeviceNetworkType(null);

        // loadNationRes must run first: loadNationInfo falls back to mList.get(0), and
        // NationDialog is built with mList.
        loadNationRes();
        loadNationInfo();

        mRegProductInfo = new LaundryRegisterProductInfo();
        PrefUtility.loadRegProductInfo(Intro.this, mRegProductInfo);
        mLoginOption = new LoginOption(getBaseContext());
        mIsLogin = new IsLogin();

        mOpenApiService = new OpenApiService();
        mOpenApiService.setDmServiceListener(mLoginListener);
        mNationDialog = new NationDialog(Intro.this, mList);
        mNationDialog.setOnClickListener(mNationConfirmListener);
        mAlertOneBtnDialog = new AlertOneBtnDialog(Intro.this);
        mAlertOneBtnDialog.setListener(mAlertOneBtnDialogListener);
        mAlertTwoBtnDialog = new AlertTwoBtnDialog(Intro.this);
        mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);

        // The logging switch comes from user_setting and defaults to false when it has never been
        // saved.
        LaundryApplication.ALLOW_LOG_SYSTEM = getSharedPreferences("user_setting", Context.MODE_PRIVATE).getBoolean("user_settings_log_system", false);
    }

    @Override
    protected void onDestroy() {
        // Pending delayed messages are removed first so no navigation or popup fires after
        // destruction. Listeners are then detached and the dialogs dismissed.
        mHandler.removeCallbacksAndMessages(null);

        if(mOpenApiService != null) {
            mOpenApiService.releaseListener();
            mOpenApiService = null;
        }

        if (mNationDialog != null) {
            mNationDialog.dismiss();
            mNationDialog.setOnClickListener(null);
            mNationDialog = null;
        }

        if(mAlertOneBtnDialog != null) {
            mAlertOneBtnDialog.dismiss();
            mAlertOneBtnDialog.setListener(null);
            mAlertOneBtnDialog = null;
        }

        if(mAlertTwoBtnDialog != null) {
            mAlertTwoBtnDialog.dismiss();
            mAlertTwoBtnDialog.setListener(null);
            mAlertTwoBtnDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Left empty so Back does nothing while the launch screen is deciding where to go.
     */
    @Override
    public void onBackPressed() {

    }



    @Override
    protected void onStart() {
        // onStart runs each time the activity becomes visible, so the routing below posts its
        // messages again on every restart.
        LaundryApplication app = (LaundryApplication) getBaseContext().getApplicationContext();

        NationInfo nationInfo = (NationInfo) app.getNationInfo();
        String mCountryCode = nationInfo.getCountryCode();
        TelephonyManager telephonyManager = (TelephonyManager)getBaseContext().getSystemService(getBaseContext().TELEPHONY_SERVICE);
        String simCountry = telephonyManager.getSimCountryIso();


        // && binds tighter than ||. The test passes when the stored country code is RU or the SIM
        // country ISO is RU, ignoring case in both. For example, a stored "DE" with a SIM "ru"
        // still takes the routing branch.
        if( mCountryCode != null && !mCountryCode.isEmpty() && mCountryCode.equalsIgnoreCase("RU")
                || (simCountry != null && !simCountry.isEmpty() && simCountry.equalsIgnoreCase("RU"))) {
            try {

                // 등록된 모델 수
                int regCount = mRegProductInfo.getRegListSize();

                // 자동로그인 체크 유무
                boolean bIsAutoLogin = mLoginOption.getAutoLogin();
                // With auto-login on, the network state decides. No network shows the
                // network-error popup, which ends the app on confirm. Mobile data asks first.
                // Otherwise login starts at once, and the 3 s delay is applied later by the login
                // listener.
                if (bIsAutoLogin) {
                    NetworkUtility.NetworkState networkState = NetworkUtility.getNetWorkState(Intro.this);
                    if (networkState == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
                        showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error);
                    } else if (networkState == NetworkUtility.NetworkState.STATE_ACTIVE_MOBILE) {
                        showAlertTwoBtnDialog(R.drawable.popup_error_03, R.string.txt_mobile_data_alert);
                    } else {
                        reqLogin();
                    }
                } else {
                    // Without auto-login, routing depends only on the local list. Zero products
                    // shows the country picker, exactly one routes by its network type, and more
                    // than one opens the category screen.
                    if (regCount == 0) {
                        DebugLog.d(TAG, "등록된 모델 없음");

                        // 국가 선택 화면으로 이동
                        mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_SHOW_NATION_DIALOG, MSG_START_ACTIVITY_PERIOD);
                    } else if (regCount == 1) {
                        DebugLog.d(TAG, "등록된 모델 하나");
                        LaundryRegisterProductInfo.ProductInfo itemInfo = (LaundryRegisterProductInfo.ProductInfo) mRegProductInfo.getRegListItem(0);
                        if (itemInfo != null) {
                            String networkType = itemInfo.getNetworkType();
                            mApp.setDeviceNetworkType(networkType);
                            mApp.setDeviceType(itemInfo.getDevType());
                            // A WiFi product needs an account, so it goes to the login screen. An
                            // NFC product stores its model name and goes to the other package's
                            // IntroAct. Any other type is marked as a normal model and posted with
                            // arg1 0.
                            if (networkType.equals("WIFI")) {
                                mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_GO_LOGIN_ACTIVITY, MSG_START_ACTIVITY_PERIOD);
                            } else if (networkType.equals("NFC")) {
                                SharedPreferences sharedPref = getSharedPreferences("NFC_setting", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putString("NFCProductName", itemInfo.getModelName());
                                editor.commit();
                                Message msg = mHandler.obtainMessage();
                                msg.what = HANDLE_MESSAGE_GO_MAIN_ACTIVITY;
                                msg.arg1 = HANDLE_MESSAGE_ARG_GO_PREVIOUS_INTRO_ACT;
                                mHandler.sendMessageDelayed(msg, MSG_START_ACTIVITY_PERIOD);
                            } else {
                                mApp.setNormalModel(true);
                                mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_GO_MAIN_ACTIVITY, MSG_START_ACTIVITY_PERIOD);
                            }
                        }
                    } else if (regCount > 1) { // 등록된 모델이 여러개일 경우 카테고리 페이지로 이동
                        DebugLog.d(TAG, "등록된 모델이 하나 이상");
                        mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_GO_CATEGORY_ACTIVITY, MSG_START_ACTIVITY_PERIOD);
                    }
                }
            }catch (Exception e){
                DebugLog.exception(e);
            }
        }else{
            DebugLog.d(TAG, "Transition popup");
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_SHOW_TRANSITION_POPUP;
            mHandler.sendMessageDelayed(msg, MSG_START_ACTIVITY_PERIOD);
        }
        super.onStart();
    }

    /**
     * Builds one NationInfo per entry of R.array.Nation, taking field i from each parallel array.
     * Every array must therefore have at least as many entries as Nation, or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    private void loadNationRes() {
        mList = new ArrayList<NationInfo>();

        String[] arrNation = getResources().getStringArray(R.array.Nation);
        String[] arrCountryCode = getResources().getStringArray(R.array.Nation_iso_code);
        String[] arrCallCenterNumber = getResources().getStringArray(R.array.Nation_cic_number_call);
        String[] arrShowCallCenterNumber = getResources().getStringArray(R.array.Nation_cic_number_view);
        String[] arrSupportWiFiNation = getResources().getStringArray(R.array.support_wifi_nation);

        String[] arrDmServerAddress = null;
        String[] arrPtServerAddress = null;
        String[] arrSmartThinqServerAddress = null;
        String[] arrSSPServerAddress = null;

        // This boolean resource chooses which of the two sets of server address arrays is used.
        // Each set must stay aligned index by index with Nation.
        boolean isDevMode = getResources().getBoolean(R.bool.server_operations);
        if (isDevMode) {
            arrDmServerAddress = getResources().getStringArray(R.array.nation_dm_server_address);
            arrPtServerAddress = getResources().getStringArray(R.array.nation_pt_server_address);
            arrSmartThinqServerAddress = getResources().getStringArray(R.array.nation_smartthingq_server_address);
            arrSSPServerAddress = getResources().getStringArray(R.array.nation_ssp_server_address);
        } else {
            arrDmServerAddress = getResources().getStringArray(R.array.nation_dm_server_dev_address);
            arrPtServerAddress = getResources().getStringArray(R.array.nation_pt_server_dev_address);
            arrSmartThinqServerAddress = getResources().getStringArray(R.array.nation_smartthingq_server_dev_address);
            arrSSPServerAddress = getResources().getStringArray(R.array.nation_ssp_server_dev_address);
        }

        int size = arrNation.length;
        for (int i = 0; i < size; i++) {
            NationInfo info = new NationInfo();
            info.setCountryName(arrNation[i]);
            info.setCountryCode(arrCountryCode[i]);
            info.setDmServerAddress(arrDmServerAddress[i]);
            info.setPtServerAddress(arrPtServerAddress[i]);
            info.setSmartThinqServerAddress(arrSmartThinqServerAddress[i]);
            info.setSSPServerAddress(arrSSPServerAddress[i]);
            info.setCallCenterNumber(arrCallCenterNumber[i]);
            info.setShowCallCenterNumber(arrShowCallCenterNumber[i]);
            info.setSupportNationWiFiModel(Boolean.parseBoolean(arrSupportWiFiNation[i]));
            mList.add(info);
        }

        // String.compareTo orders by UTF-16 code units, not by locale. Uppercase letters therefore
        // sort before lowercase ones, and "Åland" (U+00C5) sorts after "Zambia".
        Collections.sort(mList, new CountryNameAscc());
    }

    private class CountryNameAscc implements Comparator<NationInfo> {
        //오름차순(ASC)
        @Override
        public int compare(NationInfo arg0, NationInfo arg1) {
            // A null country name would throw here.
            return arg0.getCountryName().compareTo(arg1.getCountryName());
        }
    }

    /**
     * A nation already held by the application is kept. If there is none, the SIM ISO code is
     * matched. If nothing matches, the first entry of the sorted list is used, so mList must not
     * be empty.
     */
    private void loadNationInfo() {
        // 지역 정보를 불러온다.
        // 지역 정보가 없고 매치되는 국가도 없을 경우에는 리스트의 첫 번째 국가로 설정해준다.
        NationInfo nationInfo = (NationInfo) mApp.getNationInfo();
        DebugLog.i(TAG, "nationInfo : " + nationInfo);
        String isoCode = null;

        if (nationInfo == null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            isoCode = telephonyManager.getSimCountryIso();
        }

        if (nationInfo == null && (isoCode == null || isoCode.isEmpty())) {
            mApp.setNationInfo(mList.get(0));
        } else {
            if (nationInfo == null) {
                boolean bExist = false;
                for (NationInfo info : mList) {
                    // The SIM code is uppercased but the resource code is compared exactly, so SIM
                    // "de" matches only a resource entry of "DE".
                    if (info.getCountryCode().equals(isoCode.toUpperCase())) {
                        mApp.setNationInfo(info);
                        bExist = true;
                        break;
                    }
                }

                // 지역 정보는 존재 하지 않지만, 현재 국가 코드와 매치되는 국가가 리스트에 존재 하지 않음.
                if (!bExist) {
                    mApp.setNationInfo(mList.get(0));
                }
            } else {
                // 지역정보가 있을 경우 그 지역 정보로 보존.
                mApp.setNationInfo(nationInfo);
            }
        }
    }

    /**
     * Sets LoginOption.mLgedmKey, the device key sent with every login request. With a device ID,
     * the key is the hashed ID, the seed-key flag is true and the push service's SEED key is set
     * from the raw ID. Without one, CInstall.id is tried, with a random UUID as fallback, before
     * hashing. In that branch the flag is false and SEEDCBC_SetKey is never called.
     */
    private void createDeviceID() {
        mLaundryPushSvc = new LaundryPushService();
        String id = null;
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        id = tm.getDeviceId();
        if (id != null) {
            mApp.setSeedKey(true);
            LoginOption.mLgedmKey = Util.ByteToString(Util.md5Encrypt(id));
            if (mLaundryPushSvc != null) {
                mLaundryPushSvc.SEEDCBC_SetKey(id);
            }

        } else {
            mApp.setSeedKey(false);
            try {
                LoginOption.mLgedmKey = CInstall.id(this);
            } catch (Exception e) {
                DebugLog.exception(e);
                // The UUID is not saved in this method, so this fallback gives a different key on
                // each launch.
                LoginOption.mLgedmKey = UUID.randomUUID().toString();
            }
            LoginOption.mLgedmKey = Util.ByteToString(Util.md5Encrypt(LoginOption.mLgedmKey));
        }
    }

    /**
     * Reads the saved ID and encrypted password from user_setting, with "" as the default for
     * both. It decrypts the password with mLaundryPushSvc and copies both values into CDeviceInfo.
     * It then sends the ID, the SHA-256 encoded password and the device key. The answer arrives
     * through mLoginListener.
     */
    private void reqLogin() {
        SharedPreferences settings = getSharedPreferences("user_setting", Context.MODE_PRIVATE);
        String SEED_pass = settings.getString("USER_PASSWORD_SEED", "");
        String userId = settings.getString("USER_ID_SEED", "");
        String userPw = null;

        try {
            userPw = mLaundryPushSvc.SEEDCBC_Decryption(SEED_pass);
        } catch (Exception e) {
            // If decryption throws, userPw stays null, and that null goes into both
            // CDeviceInfo.USER_PW and sha256Encoding.
            DebugLog.exception(e);
        }

        CDeviceInfo.USER_ID = userId;
        CDeviceInfo.USER_PW = userPw;

        String encodingPasswd = Md5Encrypt.sha256Encoding(userPw);

        mOpenApiService.reqLogin(this, userId, encodingPasswd, LoginOption.mLgedmKey);
    }

    /**
     * Stores each washer or dryer entity from the login in preferences along with its registration
     * date. Washers also get a top- or front-loader type, chosen from the model name. Afterwards
     * it reloads the local list and returns its size. That size counts whatever loadRegProductInfo
     * reads back, not just this login's entities. entityList must not be empty, because the first
     * entity supplies the device and session.
     */
    private int saveLoginRegItem(List<DmEntity> entityList) {
        String dates = null;
        String wdates = null;

        for (DmEntity entity1 : entityList) {
            String deviceType = entity1.getDeviceType();
            if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(deviceType)) {
                mIsLogin.setRegWasher(true);
                dates = ConvertUtil.getRegisteredDate(entity1);
                String loaderType = Common.isTopLoader(entity1.getModelNm()) ? CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER : CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER;
                PrefUtility.saveWiFiWasher(getBaseContext(), entity1.getModelNm(), dates, entity1.getDeviceId(), loaderType);
            }
            if (CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(deviceType)) {
                mIsLogin.setRegDryer(true);
                wdates = ConvertUtil.getRegisteredDate(entity1);
                PrefUtility.saveWiFiDryer(getBaseContext(), entity1.getModelNm(), wdates, entity1.getDeviceId());
            }
        }

        // WiFi washer or dryer entries are removed only when this login reported none of that
        // type, so stale ones do not stay in the list.
        if (!mIsLogin.isRegWasher() && dates == null) {
            PrefUtility.removeWiFiWasher(getBaseContext());
        }
        if (!mIsLogin.isRegDryer() && wdates == null) {
            PrefUtility.removeWiFiDryer(getBaseContext());
        }
        PrefUtility.loadRegProductInfo(Intro.this, mRegProductInfo);

        CDeviceInfo.DEVICE_MODEL_NAME = entityList.get(0).getModelNm();
        CDeviceInfo.DEVICE_TYPE = entityList.get(0).getDeviceType();
        mApp.setDeviceType(CDeviceInfo.DEVICE_TYPE);
        mApp.setDeviceNetworkType("WIFI");


        mIsLogin.setLoginData(entityList, CDeviceInfo.USER_ID);
        // The session data is copied out of the service before the session-extension request,
        // which uses the first entity's session ID on the current nation's DM server.
        CSESSION.LOGIN_XML = mOpenApiService.getLoginData();
        CSESSION.LOGIN_COOKIE = mOpenApiService.getLoginCookieData();
        NationInfo nationInfo = (NationInfo) mApp.getNationInfo();

        SessionKeep.reqExtendedLoginSession(nationInfo.getDmServerAddress(), entityList.get(0).getSessionId());

        return (mRegProductInfo == null) ? 0 : mRegProductInfo.getRegListSize();
    }

    /**
     * Drops WiFi products and reloads, so mRegProductInfo afterwards holds only the remaining
     * local products. The login XML is cleared, but the service's current cookie is kept.
     */
    private void clearLoginRegItem() {
        PrefUtility.removeWiFiWasher(getBaseContext());
        PrefUtility.removeWiFiDryer(getBaseContext());
        PrefUtility.loadRegProductInfo(Intro.this, mRegProductInfo);

        CSESSION.LOGIN_XML = null;
        CSESSION.LOGIN_COOKIE = mOpenApiService.getLoginCookieData();
    }

    /**
     * Sends the task to the background and turns off NFC foreground dispatch if the base class
     * holds an adapter. It then finishes and kills the process, so nothing queued after this call
     * runs.
     */
    private void reqAppFinish() {
        moveTaskToBack(true);
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this); // NFC 포그라운드 디스패치 해제
        }
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Auto-login is always turned off. The remember-ID choice decides whether the current user ID
     * stays saved or the login data is cleared.
     */
    private void releaseAutoLogin() {
        mLoginOption.UnCheckAutoLogin();
        if (mLoginOption.getRememberID()) {
            mLoginOption.SaveRememberID(getBaseContext(), CDeviceInfo.USER_ID);
        } else {
            mLoginOption.NotSave(getBaseContext());
        }

    }

    /**
     * Only one popup can be open at a time. A request made while it is showing is dropped with a
     * log, and its action is lost. The fields are set before show() because onAttachedWindow reads
     * them.
     */
    private void showAlertOneBtnDialog(int image, int msg) {
        if (mAlertOneBtnDialog != null && !mAlertOneBtnDialog.isShowing()) {
            mAlertImg = image;
            mPopupMsg = msg;
            mAlertOneBtnDialog.show();
        } else {
            DebugLog.e(TAG, "mAlertOneBtnDialog is null or mAlertOneBtnDialog is show !!!!!");
        }
    }

    /**
     * Same rule as the one-button popup. Because the two dialogs share mAlertImg and mPopupMsg,
     * the values are overwritten only when this dialog actually opens.
     */
    private void showAlertTwoBtnDialog(int image, int msg) {
        if (mAlertTwoBtnDialog != null && !mAlertTwoBtnDialog.isShowing()) {
            mAlertImg = image;
            mPopupMsg = msg;
            mAlertTwoBtnDialog.show();
        } else {
            DebugLog.e(TAG, "mAlertTwoBtnDialog is null or mAlertTwoBtnDialog is show !!!!!");
        }
    }
}
