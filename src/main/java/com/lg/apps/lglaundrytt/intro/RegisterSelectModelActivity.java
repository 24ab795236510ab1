/*
 * Runs the product-registration start screen: choose a country, pick a model type to register,
 * enter a demo mode, or log in and out. onCreate builds the sorted country list, the views and the
 * dialogs, and onClick sends each button to a dialog or to another screen. The two alert dialogs
 * read their icon and message from shared fields that the show helpers fill just before showing.
 * Country changes, logout and demo entry all write state held by the application object: the
 * current country, the demo flag and the list of screens to return to.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.LoginOption;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.SessionKeep;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTitleOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.popup.NationDialog;
import com.lg.apps.lglaundrytt.util.FileUtility;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @project LG Laundry
 * @brief This class is product registered screen.<br>
 * 1. support a registered generic model for user<br>
 * 2. support a registered smart model for user<br>
 * 3. support a logout<br>
 */
public class RegisterSelectModelActivity extends WiFiBaseActivity implements View.OnClickListener {
    private final String TAG = RegisterSelectModelActivity.class.getSimpleName();

    /**
     * Message code that WeakHandler handles to enter demo mode; it is also the handler's only
     * case.
     */
    private final int HANDLE_MESSAGE_ENTER_EXPERIENCE = 0;
    /**
     * Delay in milliseconds between showing the loading dialog and switching to demo mode.
     */
    private final int INTERVAL_ENTER_EXPERIENCE = 1000;
    /**
     * Window in milliseconds within which a second back press quits the app, counted from the
     * press that showed the toast.
     */
    private final int INTERVAL_APP_FINISH = 2000;

    /**
     * Set from the launching intent's extras and cleared in onResume after its toast is shown, so
     * the toast appears on the first resume only.
     */
    private boolean mIsCompleteRegist = false;
    private boolean mIsCancelRegist = false;
    /**
     * Icon and message resource ids for whichever alert dialog opens next; -1 means no value has
     * been set yet.
     */
    private int mPopupImgId = -1;
    private int mPopupMsgId = -1;
    /**
     * Time of the last back press that showed the quit toast; starting at 0 makes the first press
     * always fall outside the window.
     */
    private long mBackPressedTime = 0;
    /**
     * Countries built by loadNationRes, sorted by name; the same list object is given to
     * NationDialog.
     */
    private ArrayList<NationInfo> mList = null;
    private FlexButton mLoginBtn = null;
    private FlexButton mNationBtn = null;
    private IsLogin mIsLogin = null;
    private LoginOption mLoginOption = null;
    private AlertOneBtnDialog mAlertOneBtnDialog = null;
    private AlertTwoBtnDialog mAlertTwoBtnDialog = null;
    private AlertTitleOneBtnDialog mAlertTitleOneBtnDialog = null;
    private LoadingProgressDialog mLoadingDlg = null;
    private NationDialog mNationDialog = null;
    private WeakHandler mHandler = null;
    private OpenApiService mOpenApiService = null;
    private LaundryRegisterProductInfo mRegProductInfo = null;
    private LaundryApplication mApp = null;

    //////////////////////////////////////////////////////////////
    /////////////////////// LifeCycle ///////////////////////////
    //////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are optional; when the bundle is missing, both registration flags stay false.
        setContentView(R.layout.layout_register_product);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsCompleteRegist = bundle.getBoolean("complete_regist_product");
            mIsCancelRegist = bundle.getBoolean("cancel_regist_product");
        }

        // mApp must be set before setLayout, because setLayout reads the current country from it.
        mApp = (LaundryApplication) getApplicationContext();
        mLoginOption = new LoginOption(getBaseContext());
        mIsLogin = new IsLogin();
        mHandler = new WeakHandler();
        mRegProductInfo = new LaundryRegisterProductInfo();
        // Loads the saved registered-product list; its size later decides whether a country change
        // needs a warning and whether the demo back stack includes the registered-category screen.
        PrefUtility.loadRegProductInfo(getBaseContext(), mRegProductInfo);
        // Must run before NationDialog is built, since the dialog receives mList.
        loadNationRes();

        setLayout();

        mLoadingDlg = new LoadingProgressDialog(this);
        mLoadingDlg.setListener(mLoadingDlgListener);
        mNationDialog = new NationDialog(this, mList);
        mNationDialog.setOnClickListener(mNationConfirmListener);
        mAlertOneBtnDialog = new AlertOneBtnDialog(this);
        mAlertOneBtnDialog.setListener(mAlertOneBtnDialogListener);
        mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
        mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);
        mAlertTitleOneBtnDialog = new AlertTitleOneBtnDialog(this);
        mAlertTitleOneBtnDialog.setListener(mAlertTitleOneBtnDlgListener);
        mOpenApiService = new OpenApiService();
        // Logout results come back through mLogoutListener, which leaves this screen on success or
        // on a not-logged-in reply.
        mOpenApiService.setDmServiceListener(mLogoutListener);
    }

    /**
     * Shows any pending registration toasts once, then sets the login button label from the
     * current login state on every resume.
     */
    @Override
    public void onResume() {
        if (mIsCompleteRegist) {
            Toast.makeText(this, R.string.txt_register_product, Toast.LENGTH_SHORT).show();
            mIsCompleteRegist = false;
        }

        if (mIsCancelRegist) {
            Toast.makeText(this, R.string.txt_cancel_register_product, Toast.LENGTH_SHORT).show();
            mIsCancelRegist = false;
        }

        // mLoginBtn is assigned in setLayout; the null check guards a resume that happens before
        // the layout is set.
        if (mLoginBtn != null) {
            if (mIsLogin.getIsLogin()) {
                mLoginBtn.setText(R.string.common_intro_logout_btn);
            } else {
                mLoginBtn.setText(R.string.txt_login_btn);
            }
        }
        super.onResume();
    }

    /**
     * Uses the application's recorded previous screen when one exists; otherwise applies the
     * double-press-to-quit rule.
     */
    @Override
    public void onBackPressed() {
        // Drops any pending demo-entry message, so leaving during the one-second delay does not
        // start demo mode afterwards.
        mHandler.removeCallbacksAndMessages(null);

        Class<?> cls = mApp.getFromActivity();
        if (cls == null) {
            DebugLog.d(TAG, "cls is null !!!!! ");
            long tempTime = System.currentTimeMillis();
            long intervalTime = tempTime - mBackPressedTime;
            // Example: a press at 10000 ms with mBackPressedTime 0 gives an interval of 10000,
            // which is over 2000, so it shows the toast and stores 10000. A press at 11500 gives
            // 1500, which is inside the window, so the app quits. Negative intervals, from a clock
            // change, show the toast again.
            if (0 <= intervalTime && INTERVAL_APP_FINISH >= intervalTime) {
                DebugLog.d(TAG, "Exit the app !!!!! ");
                reqAppFinish();
            } else {
                DebugLog.d(TAG, "Generation toast to quit the app !!!!! ");
                mBackPressedTime = tempTime;
                Toast.makeText(this, R.string.txt_press_the_back_button_again_to_exit, Toast.LENGTH_SHORT).show();
            }
        } else {
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the previous screen instead
            // of stacking a new one.
            Intent intent = new Intent(this, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Dismisses the dialogs and detaches their listeners, so no callback reaches this activity
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mLoadingDlg != null) {
            mLoadingDlg.dismiss();
            mLoadingDlg.setListener(null);
            mLoadingDlg = null;
        }

        if (mAlertOneBtnDialog != null) {
            mAlertOneBtnDialog.dismiss();
            mAlertOneBtnDialog.setListener(null);
            mAlertOneBtnDialog = null;
        }

        if (mAlertTitleOneBtnDialog != null) {
            mAlertTitleOneBtnDialog.dismiss();
            mAlertTitleOneBtnDialog.setListener(null);
            mAlertTitleOneBtnDialog = null;
        }

        if (mNationDialog != null) {
            mNationDialog.dismiss();
            mNationDialog.setOnClickListener(null);
            mNationDialog = null;
        }
        super.onDestroy();
    }

    //////////////////////////////////////////////////////////////
    //////////////////////// Callback ///////////////////////////
    //////////////////////////////////////////////////////////////
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_product_nation_btn:
                DebugLog.d(TAG, "Nation Click");
                // Changing the country while logged in or with registered products would wipe that
                // state, so a two-button warning comes first; its confirm button opens the country
                // dialog.
                if (mIsLogin.getIsLogin()) {
                    showAlertTwoBtnDialog(R.drawable.popup_error_03, R.string.txt_change_country_with_logout);
                } else if (mRegProductInfo.getRegListSize() > 0) {
                    showAlertTwoBtnDialog(R.drawable.popup_error_03, R.string.txt_change_country);
                } else {
                    mNationDialog.show();
                }
                break;

            // Records this screen as the return target and saves the current country before moving
            // to category selection; the extra is false here and true for the general model
            // button.
            case R.id.register_product_smart_model_btn:
                DebugLog.d(TAG, "Click the smart model");
                mApp.addFromActivity(getClass());
                FileUtility.saveNationInfo(getBaseContext(), mApp.getNationInfo());
                Intent intent = new Intent(getBaseContext(), SelectProductCategoryActivity.class);
                intent.putExtra("from_regis_product_general_model", false);
                startActivity(intent);
                finish();
                break;

            case R.id.register_product_general_model_btn:
                DebugLog.d(TAG, "Click on a generic model");
                mApp.addFromActivity(getClass());
                FileUtility.saveNationInfo(getBaseContext(), mApp.getNationInfo());
                intent = new Intent(getBaseContext(), SelectProductCategoryActivity.class);
                intent.putExtra("from_regis_product_general_model", true);
                startActivity(intent);
                finish();
                break;

            case R.id.register_product_experience_btn:
                DebugLog.d(TAG, "Experience clicking");
                mAlertTitleOneBtnDialog.show();
                break;

            case R.id.register_product_login_btn:
                DebugLog.d(TAG, "Login Click");
                NationInfo nationInfo = (NationInfo) mApp.getNationInfo();

                // Order matters: an unsupported country blocks both login and logout, and a
                // missing network blocks logout only.
                if (!nationInfo.getSupportNationWiFiModel()) {
                    showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_not_support_nation);
                } else if (mIsLogin.getIsLogin()) {
                    if (NetworkUtility.getNetWorkState(this) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
                        showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error);
                    } else {
                        try {
                            // Uses the session id of the first entity. Any exception here,
                            // including an empty entity list, is caught and handled as a completed
                            // local logout.
                            mOpenApiService.reqLogout(getBaseContext(), mIsLogin.getDmEntity().get(0).getSessionId(), mIsLogin.getLoginID());
                        } catch (Exception e) {
                            DebugLog.exception(e);
                            postProcessLogout();
                        }
                    }
                } else {
                    // Not logged in, so it opens the login screen with this screen recorded as the
                    // way back.
                    mApp.addFromActivity(getClass());
                    intent = new Intent(getBaseContext(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
                break;

            default:
                break;
        }
    }

    //////////////////////////////////////////////////////////////
    //////////////////////// Listener ///////////////////////////
    //////////////////////////////////////////////////////////////
    private OpenAPI.OnLogoutListener mLogoutListener = new OpenAPI.OnLogoutListener() {
        // Success and not-logged-in both end the session locally and move to the login screen.
        @Override
        public void onSuccess(List<DmEntity> entityList) {
            DebugLog.d(TAG, "OnLogoutListener");
            postProcessLogout();
        }

        // An unknown return code or a lost network only logs, leaving the user logged in and on
        // this screen.
        @Override
        public void onUnknownRetCode() {
            DebugLog.d(TAG, "OnLogoutListener");
        }

        @Override
        public void onNotLogin() {
            DebugLog.d(TAG, "OnLogoutListener");
            postProcessLogout();
        }

        @Override
        public void onDisconnectNetwork() {
            DebugLog.d(TAG, "OnLogoutListener");
        }
    };

    /**
     * The loading dialog has no action on its button; its message is set once its window is
     * attached.
     */
    private LoadingProgressDialog.LoadingProgressDialogListener mLoadingDlgListener = new LoadingProgressDialog.LoadingProgressDialogListener() {
        @Override
        public void onBtnClickListener() {
            /* Nothing */
        }

        @Override
        public void onAttachedWindowListener() {
            mLoadingDlg.setAlertMsg(R.string.txt_experience_loading);
        }
    };

    /**
     * The icon and message come from mPopupImgId and mPopupMsgId when the window attaches, so
     * showAlertOneBtnDialog sets them before show().
     */
    private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
        @Override
        public void onConfirmListener() {
            mAlertOneBtnDialog.dismiss();
        }

        @Override
        public void onAttachedWindow() {
            mAlertOneBtnDialog.setAlertIcon(mPopupImgId);
            mAlertOneBtnDialog.setAlertMsg(mPopupMsgId, -1);
        }
    };

    /**
     * This dialog only opens from the country button, so confirming always goes on to the country
     * picker.
     */
    private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {
        @Override
        public void onConfirmListener() {
            mAlertTwoBtnDialog.dismiss();
            mNationDialog.show();
        }

        @Override
        public void onCancelListener() {
            mAlertTwoBtnDialog.dismiss();
        }

        // Reads the shared popup ids, so the message shown depends on which warning
        // showAlertTwoBtnDialog last set.
        @Override
        public void onAttachedWindow() {
            mAlertTwoBtnDialog.setAlertIcon(mPopupImgId);
            mAlertTwoBtnDialog.setAlertMsg(mPopupMsgId, -1);
        }
    };

    /**
     * Confirming the demo guide shows the loading dialog and queues the demo-entry message; the
     * handler does the actual switch after INTERVAL_ENTER_EXPERIENCE.
     */
    private AlertTitleOneBtnDialog.AlertTitleOneBtnDialogListener mAlertTitleOneBtnDlgListener = new AlertTitleOneBtnDialog.AlertTitleOneBtnDialogListener() {
        @Override
        public void onConfirmListener() {
            mAlertTitleOneBtnDialog.dismiss();

            mLoadingDlg.show();
            mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_ENTER_EXPERIENCE, INTERVAL_ENTER_EXPERIENCE);
        }

        @Override
        public void onAttachedWindow() {
            mAlertTitleOneBtnDialog.setTitle(R.string.txt_experience);
            mAlertTitleOneBtnDialog.setAlertMsg(R.string.txt_experience_guide);
        }
    };

    /**
     * Applies a picked country. Only a different country name resets anything; picking the current
     * one just refreshes the label and closes the dialog.
     */
    private NationDialog.OnClickListener mNationConfirmListener = new NationDialog.OnClickListener() {
        @Override
        public void onClick(NationInfo nation) {
            DebugLog.d(TAG, "CountryName : " + nation.getCountryName() + ", CountryCode : " + nation.getCountryCode());
            DebugLog.d(TAG, "DmServerAddress : " + nation.getDmServerAddress() + ", PtServerAddress : " + nation.getPtServerAddress());
            DebugLog.d(TAG, "CallCenterNumber : " + nation.getCallCenterNumber());

            NationInfo nationInfo = (NationInfo) mApp.getNationInfo();
            // Names are compared with equals, so two entries with the same name count as the same
            // country even if their codes or servers differ.
            if (!nation.getCountryName().equals(nationInfo.getCountryName())) {
                // Saved login options belong to the old country, so remember-ID and auto-login are
                // turned off and nothing is stored.
                mLoginOption.UnCheckRememberID();
                mLoginOption.UnCheckAutoLogin();
                mLoginOption.NotSave(getBaseContext());

                if (mIsLogin.getIsLogin()) {
                    mIsLogin.setLogout();
                    SessionKeep.stopLoginSession();
                    mLoginBtn.setText(R.string.txt_login_btn);
                }

                // Registered products and the diagnosis database file are tied to the old country
                // and are deleted, and the return-screen list is emptied because those screens no
                // longer apply.
                if (mRegProductInfo.getRegListSize() > 0) {
                    FileUtility.deleteDiagDBFile(getBaseContext());
                    PrefUtility.clearRegProductInfo(getBaseContext(), mRegProductInfo);
                    mApp.clearFromActivityList();
                }

                // The new country is saved to a file only when it changed; the in-memory value on
                // the application is updated in both cases.
                FileUtility.saveNationInfo(getBaseContext(), nation);
            }

            mNationBtn.setText(nation.getCountryName());
            mApp.setNationInfo(nation);
            mNationDialog.dismiss();
        }
    };

    //////////////////////////////////////////////////////////////
    //////////////////////// Private ////////////////////////////
    //////////////////////////////////////////////////////////////
    private void setLayout() {
        // Finds the views, shows the current country on the country button, applies fonts, and
        // routes every button to onClick.
        FlexTextView tvTitle = (FlexTextView) findViewById(R.id.register_product_title);
        FlexTextView tvSubTitle = (FlexTextView) findViewById(R.id.register_product_sub_title);
        FlexTextView tvbodyText = (FlexTextView) findViewById(R.id.register_product_body_text);

        FlexButton smartBtn = (FlexButton) findViewById(R.id.register_product_smart_model_btn);
        FlexButton generalBtn = (FlexButton) findViewById(R.id.register_product_general_model_btn);
        FlexButton experienceBtn = (FlexButton) findViewById(R.id.register_product_experience_btn);
        mLoginBtn = (FlexButton) findViewById(R.id.register_product_login_btn);
        mNationBtn = (FlexButton) findViewById(R.id.register_product_nation_btn);

        // Assumes the application already holds a country; a null value here would fail on the
        // next line.
        NationInfo nationInfo = (NationInfo) mApp.getNationInfo();
        mNationBtn.setText(nationInfo.getCountryName());

        FontUtility.setRegularFont(getBaseContext(), tvTitle);
        FontUtility.setRegularFont(getBaseContext(), tvSubTitle);
        FontUtility.setRegularFont(getBaseContext(), tvbodyText);
        FontUtility.setRegularFont(getBaseContext(), smartBtn);
        FontUtility.setRegularFont(getBaseContext(), generalBtn);
        FontUtility.setRegularFont(getBaseContext(), experienceBtn);
        FontUtility.setRegularFont(getBaseContext(), mLoginBtn);
        FontUtility.setLightFont(getBaseContext(), mNationBtn);

        smartBtn.setOnClickListener(this);
        generalBtn.setOnClickListener(this);
        experienceBtn.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        mNationBtn.setOnClickListener(this);
    }

    /**
     * @brief Application termination request
     */
    private void reqAppFinish() {
        // Moves the task to the background, turns off NFC foreground dispatch when the base
        // activity has an adapter, finishes, and then ends the whole process.
        this.moveTaskToBack(true);
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * @brief Load nation resource values
     */
    private void loadNationRes() {
        // Builds one NationInfo per entry of the Nation array by index, from parallel resource
        // arrays. Every other array must be at least as long as Nation and in the same order, or
        // entries mismatch or the loop throws.
        mList = new ArrayList<NationInfo>();
        String arrNation[] = getResources().getStringArray(R.array.Nation);
        String arrCountryCode[] = getResources().getStringArray(R.array.Nation_iso_code);
        String arrCallCenterNumber[] = getResources().getStringArray(R.array.Nation_cic_number_call);
        String arrShowCallCenterNumber[] = getResources().getStringArray(R.array.Nation_cic_number_view);
        String arrSupportWiFiNation[] = getResources().getStringArray(R.array.support_wifi_nation);
        String arrDmServerAddress[];
        String arrPtServerAddress[];
        String arrSmartThinqServerAddress[];
        String arrSSPServerAddress[];

        // The resource flag chooses between the operating server-address arrays and the
        // development ones; the remaining arrays are the same in both cases.
        if (getResources().getBoolean(R.bool.server_operations)) {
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
            // Boolean.parseBoolean yields true only for the text "true" in any letter case; any
            // other value marks the country as not supporting the WiFi model.
            NationInfo nation = new NationInfo();
            // set nation name
            nation.setCountryName(arrNation[i]);
            // set iso code
            nation.setCountryCode(arrCountryCode[i]);
            // set dm server address
            nation.setDmServerAddress(arrDmServerAddress[i]);
            // set pt server address
            nation.setPtServerAddress(arrPtServerAddress[i]);
            // set smart thinq server address
            nation.setSmartThinqServerAddress(arrSmartThinqServerAddress[i]);
            // set ssp server address
            nation.setSSPServerAddress(arrSSPServerAddress[i]);
            // set cic call number
            nation.setCallCenterNumber(arrCallCenterNumber[i]);
            // set cic view number
            nation.setShowCallCenterNumber(arrShowCallCenterNumber[i]);
            // set support nation wifi model
            nation.setSupportNationWiFiModel(Boolean.parseBoolean(arrSupportWiFiNation[i]));
            // add nation info
            mList.add(nation);
        }
        // Sorting after the loop means list order no longer matches resource order; the dialog
        // shows countries alphabetically.
        Collections.sort(mList, new CountryNameAscc());
    }

    /**
     * @param iconId AlertOneBtnDialog Icon Id
     * @param msgId  AlertOneBtnDialog Message Id
     * @brief Open the popup of AlertOneBtnDialog
     */
    private void showAlertOneBtnDialog(int iconId, int msgId) {
        // Ignores the request while the dialog is already showing, so a second call cannot
        // overwrite the ids of the popup on screen.
        if (mAlertOneBtnDialog != null && !mAlertOneBtnDialog.isShowing()) {
            mPopupImgId = iconId;
            mPopupMsgId = msgId;
            mAlertOneBtnDialog.show();
        } else {
            DebugLog.e(TAG, "mAlertOneBtnDialog is null or mAlertOneBtnDialog is show !!!!!, mAlertOneBtnDialog : " + mAlertOneBtnDialog);
        }
    }

    /**
     * @param iconId AlertTwoBtnDialog Icon Id
     * @param msgId  AlertTwoBtnDialog Message Id
     * @brief Open the popup of AlertTwoBtnDialog
     */
    private void showAlertTwoBtnDialog(int iconId, int msgId) {
        // Same guard as the one-button helper; both helpers write the same mPopupImgId and
        // mPopupMsgId fields.
        if (mAlertTwoBtnDialog != null && !mAlertTwoBtnDialog.isShowing()) {
            mPopupImgId = iconId;
            mPopupMsgId = msgId;
            mAlertTwoBtnDialog.show();
        } else {
            DebugLog.e(TAG, "mAlertTwoBtnDialog is null or mAlertTwoBtnDialog is show !!!!!, mAlertTwoBtnDialog : " + mAlertTwoBtnDialog);
        }
    }

    /**
     * Always turns off auto-login; keeps the remembered ID, saving CDeviceInfo.USER_ID, only when
     * remember-ID is checked, and otherwise clears the saved options.
     */
    private void releaseAutoLoginInfo() {
        mLoginOption.UnCheckAutoLogin();
        if (mLoginOption.getRememberID()) {
            mLoginOption.SaveRememberID(getBaseContext(), CDeviceInfo.USER_ID);
        } else {
            mLoginOption.NotSave(getBaseContext());
        }
    }

    /**
     * Shared by every logout path: clears saved auto-login, the login flag, the session and the
     * device type and name, empties the return-screen list, and replaces this screen with the
     * login screen.
     */
    private void postProcessLogout() {
        releaseAutoLoginInfo();
        mIsLogin.setLogout();
        SessionKeep.stopLoginSession();
        CDeviceInfo.setDeviceType(null);
        CDeviceInfo.setDeviceName(null);
        mApp.setDeviceType(null);
        mApp.clearFromActivityList();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    //////////////////////////////////////////////////////////////
    ////////////////////// Inner Class //////////////////////////
    //////////////////////////////////////////////////////////////
    private class WeakHandler extends Handler {
        /**
         * Runs on the thread that created the handler, the main thread here, after the one-second
         * delay started by the demo guide's confirm button.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_MESSAGE_ENTER_EXPERIENCE: {
                    if (mLoadingDlg != null && mLoadingDlg.isShowing()) {
                        mLoadingDlg.dismiss();
                    }

                    // Rebuilds the return-screen list for demo mode: the registered-category
                    // screen comes first when products exist, then this screen.
                    mApp.setDemoMode(true);
                    mApp.clearFromActivityList();
                    if (mRegProductInfo.getRegListSize() > 0) {
                        mApp.addFromActivity(RegisteredCategoryActivity.class);
                    }
                    mApp.addFromActivity(RegisterSelectModelActivity.class);

                    Intent intent = new Intent(getBaseContext(), IntroAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * @project LG Laundry
     * @class CountryNameAscc
     * @brief This class provides ascending order by country name
     */
    private class CountryNameAscc implements Comparator<NationInfo> {
        @Override
        public int compare(NationInfo a, NationInfo b) {
            // Uses String.compareTo, which is case-sensitive and compares by character code, so
            // uppercase names sort before lowercase ones.
            return a.getCountryName().compareTo(b.getCountryName());
        }
    }
}
