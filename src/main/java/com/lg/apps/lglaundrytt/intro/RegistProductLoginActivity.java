/*
 * Runs the login step of product registration. On start it restores the identifier, and with
 * auto-login also the password, from the stored login options. When auto-login is on it sends the
 * login request at once, and otherwise it waits for the login button after checking the network
 * state. Results arrive through mLoginListener. On success it saves the credential choice, sets up
 * push registration, extends the login session and moves to the terms view, a top-loader guide or
 * the Wi-Fi connection screen, chosen from the clause flag, the selected device type and the
 * loader type. Both alert dialogs share mPopupIconId and mPopupMsgId, which the show methods set
 * just before show() and the dialogs read when their window attaches.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.CInstall;
import com.lg.apps.lglaundrytt.Common;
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
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.push.LaundryPushService;
import com.lg.apps.lglaundrytt.util.ConvertUtil;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexCheckBox;
import com.lge.android.flexlib.FlexEditText;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;
import java.util.UUID;

/**
 * Serves as its own click and checked-change listener, so the login button, join button and both
 * option checkboxes all route through onClick and onCheckedChanged.
 */
public class RegistProductLoginActivity extends WiFiBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final String TAG = RegistProductLoginActivity.class.getSimpleName();

    /**
     * Resource ids for the next alert, shared by both dialogs; they stay -1 until
     * showAlertOneBtnDialog or showAlertTwoBtnDialog stores real ids.
     */
    private int mPopupMsgId = -1;
    private int mPopupIconId = -1;

    /**
     * Passed to ClauseView as "showNoRegPopup"; it is reset to false on every successful login and
     * set to true only when an account with no washer or dryer must re-agree to the terms.
     */
    private boolean mIsShowNotRegPopup = false;

    /**
     * Plain identifier and password, taken from the fields in reqLogin or restored in
     * setLoginInfo; they are reused for saving options, push registration and the shared
     * CDeviceInfo fields.
     */
    private String mLoginID = null;
    private String mLoginPasswd = null;
    /**
     * Read from the "select_device_type" extra; it is forwarded to every next screen and compared
     * with the washer type to choose the route after login.
     */
    private String mSelectModelType = null;

    private LaundryPushService mLaundryPushService = null;

    private FlexEditText mIdentifier = null;
    private FlexEditText mPassword = null;
    private FlexCheckBox mRememberIdCheckBox = null;
    private FlexCheckBox mAutoLoginCheckBox = null;

    private LoadingProgressDialog mProgressDialog = null;
    private AlertOneBtnDialog mAlertOneBtnDialog = null;
    private AlertTwoBtnDialog mAlertTwoBtnDialog = null;

    private LoginOption mLoginOption = null;
    private IsLogin mIsLogin = null;
    private OpenApiService mOpenApiService = null;

    private LaundryApplication mApp = null;

    private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
        @Override
        public void onConfirmListener() {
            // The dialog is matched by its message text, so only the re-agree prompt leads
            // anywhere; every other one-button alert just closes.
            String msg = mAlertOneBtnDialog.getAlertMsg();
            mAlertOneBtnDialog.dismiss();
            if (msg.equals(getResources().getString(R.string.txt_reagree))) {
                Intent intent = new Intent(RegistProductLoginActivity.this, ClauseView.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing ClauseView in the task and drops
                // the activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("select_device_type", mSelectModelType);
                intent.putExtra("showNoRegPopup", mIsShowNotRegPopup);
                intent.putExtra("addProduct", true);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onAttachedWindow() {
            // Applies the ids stored by showAlertOneBtnDialog once the window is attached, which
            // is why those ids must be set before show().
            mAlertOneBtnDialog.setAlertIcon(mPopupIconId);
            mAlertOneBtnDialog.setAlertMsg(mPopupMsgId, -1);
        }
    };

    private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDlgListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {
        @Override
        public void onConfirmListener() {
            String msg = mAlertTwoBtnDialog.getAlertMsg();
            mAlertTwoBtnDialog.dismiss();
            // Only the mobile-data warning has a confirm action: confirming sends the login over
            // mobile data, while cancelling leaves it unsent.
            if (msg.equals(getResources().getString(R.string.txt_mobile_data_alert))) {
                reqLogin();
            }
        }

        @Override
        public void onCancelListener() {
            mAlertTwoBtnDialog.dismiss();
        }

        @Override
        public void onAttachedWindow() {
            mAlertTwoBtnDialog.setAlertIcon(mPopupIconId);
            mAlertTwoBtnDialog.setAlertMsg(mPopupMsgId, -1);
        }
    };

    private LoadingProgressDialog.LoadingProgressDialogListener mLoadingPopupProgressDialogListener = new LoadingProgressDialog.LoadingProgressDialogListener() {
        @Override
        public void onBtnClickListener() {
        }

        @Override
        public void onAttachedWindowListener() {
            mProgressDialog.setAlertMsg(R.string.txt_progress_login);
            mProgressDialog.showButton(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setLayout looks up views, and setLoginInfo later writes
        // into those views.
        setContentView(R.layout.layout_regist_product_login);

        mApp = (LaundryApplication) getApplicationContext();
        setLayout();

        Bundle bundle = getIntent().getExtras();

        mAlertOneBtnDialog = new AlertOneBtnDialog(this);
        mAlertOneBtnDialog.setListener(mAlertOneBtnDialogListener);

        mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
        mAlertTwoBtnDialog.setListener(mAlertTwoBtnDlgListener);

        mProgressDialog = new LoadingProgressDialog(this);
        mProgressDialog.setListener(mLoadingPopupProgressDialogListener);

        // The dialogs, the login service and the push service are all created before setLoginInfo,
        // because an auto-login there calls reqLogin at once and needs the progress dialog and
        // mOpenApiService ready.
        mOpenApiService = new OpenApiService();
        mOpenApiService.setDmServiceListener(mLoginListener);

        mLoginOption = new LoginOption(getBaseContext());
        // Created before createDeviceID, which passes the device id to this service as its SEEDCBC
        // key only when the field is non-null.
        mLaundryPushService = new LaundryPushService();
        mLaundryPushService.setOnPushRegListener(mPushRegListener);
        mIsLogin = new IsLogin();

        if (bundle != null) {
            mSelectModelType = bundle.getString("select_device_type");
        }
        // The login key is derived here only while the application has no seed key.
        if (!mApp.isHaveSeedKey()) {
            createDeviceID();
        }

        // Runs last because it may start a login immediately.
        setLoginInfo();
    }

    @Override
    protected void onDestroy() {
        // Listeners are detached and the dialogs dismissed, then the fields are nulled. The show
        // and dismiss helpers check for null, so a callback that arrives later only logs.
        if (mOpenApiService != null) {
            mOpenApiService.releaseListener();
        }

        if (mLaundryPushService != null) {
            mLaundryPushService.setOnPushRegListener(null);
            mLaundryPushService = null;
        }

        if (mAlertOneBtnDialog != null) {
            mAlertOneBtnDialog.dismiss();
            mAlertOneBtnDialog.setListener(null);
            mAlertOneBtnDialog = null;
        }

        if (mAlertTwoBtnDialog != null) {
            mAlertTwoBtnDialog.dismiss();
            mAlertTwoBtnDialog.setListener(null);
            mAlertTwoBtnDialog = null;
        }

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.setListener(null);
            mProgressDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Ends the login session and goes back to the activity class the application recorded
        // through getFromActivity, carrying the selected device type, instead of using the default
        // back navigation.
        SessionKeep.stopLoginSession();

        Intent intent = new Intent(this, mApp.getFromActivity());
        intent.putExtra("select_device_type", mSelectModelType);
        startActivity(intent);
        finish();
    }

    private void setLayout() {
        FlexTextView tvTitle = (FlexTextView) findViewById(R.id.regist_product_login_title);
        FlexTextView tvFindIdentifier = (FlexTextView) findViewById(R.id.regist_product_login_find_identifier_password_text);
        FlexTextView tvJoinSite = (FlexTextView) findViewById(R.id.regist_product_login_join_site_text);
        if (tvFindIdentifier != null) {
            NationInfo info = (NationInfo)mApp.getNationInfo();
            String smartThinqServerAddress = info.getSmartThinqServerAddress();
            String find = getResources().getString(R.string.login_find_identifier_password);
            // Builds an HTML anchor to the nation's server address over https, and
            // LinkMovementMethod makes that anchor open when tapped.
            tvFindIdentifier.setText(Html.fromHtml("<a href = \"" + "https://" + smartThinqServerAddress + "\">" + find));
            tvFindIdentifier.setMovementMethod(LinkMovementMethod.getInstance());
        }
        mIdentifier = (FlexEditText) findViewById(R.id.regist_product_login_edit_identifier);
        mPassword = (FlexEditText) findViewById(R.id.regist_product_login_edit_password);
        FlexButton btnLogin = (FlexButton) findViewById(R.id.regist_product_login_btn);
        FlexButton btnJoin = (FlexButton) findViewById(R.id.regist_product_login_join_btn);
        mRememberIdCheckBox = (FlexCheckBox) findViewById(R.id.regist_product_login_remeber_identifier_cb);
        mAutoLoginCheckBox = (FlexCheckBox) findViewById(R.id.regist_product_login_auto_login_cb);

        // Converts the 10 dp extra left padding to pixels: at density 2.0 it adds 20 px, and at
        // 1.5 it adds 15 px because the cast truncates.
        float scale = getResources().getDisplayMetrics().density;

        if (mRememberIdCheckBox != null) {
            mRememberIdCheckBox.setPadding(mRememberIdCheckBox.getPaddingLeft() + (int) (10 * scale), mRememberIdCheckBox.getPaddingTop(),
                           mRememberIdCheckBox.getPaddingRight(), mRememberIdCheckBox.getPaddingBottom());
        }

        if (mAutoLoginCheckBox != null) {
            mAutoLoginCheckBox.setPadding(mAutoLoginCheckBox.getPaddingLeft() + (int) (10 * scale), mAutoLoginCheckBox.getPaddingTop(),
                          mAutoLoginCheckBox.getPaddingRight(), mAutoLoginCheckBox.getPaddingBottom());
        }

        NationInfo info = (NationInfo)mApp.getNationInfo();
        // The join text embeds the same server address, formatted into the string resource with an
        // http prefix.
        tvJoinSite.setText(getString(R.string.login_join_site, "http://" + info.getSmartThinqServerAddress()));

        FontUtility.setRegularFont(getBaseContext(), tvTitle);
        FontUtility.setRegularFont(getBaseContext(), tvFindIdentifier);
        FontUtility.setRegularFont(getBaseContext(), tvJoinSite);
        FontUtility.setLightFont(getBaseContext(), mIdentifier);
        FontUtility.setLightFont(getBaseContext(), mPassword);
        FontUtility.setRegularFont(getBaseContext(), btnLogin);
        FontUtility.setRegularFont(getBaseContext(), btnJoin);
        FontUtility.setLightFont(getBaseContext(), mRememberIdCheckBox);
        FontUtility.setLightFont(getBaseContext(), mAutoLoginCheckBox);

        if (btnLogin != null) {
            btnLogin.setOnClickListener(this);
        }

        if (btnJoin != null) {
            btnJoin.setOnClickListener(this);
        }

        if (mRememberIdCheckBox != null) {
            mRememberIdCheckBox.setOnCheckedChangeListener(this);
        }

        if (mAutoLoginCheckBox != null) {
            mAutoLoginCheckBox.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // For the login button the checks run in order: empty fields, no network, mobile data,
        // then Wi-Fi. Only the Wi-Fi case logs in directly. An active network that reports neither
        // mobile nor Wi-Fi sends nothing.
        switch (view.getId()) {
            case R.id.regist_product_login_btn: {
                String strIdentifier = mIdentifier.getText().toString();
                String strPassword = mPassword.getText().toString();
                boolean bActiveMobile = NetworkUtility.isActiveMobileNetwork(getApplicationContext());
                boolean bActiveNetwork = NetworkUtility.isActiveNetwork(getApplicationContext());
                boolean bActiveWifi = NetworkUtility.isActiveWiFiNetwork(getApplicationContext());

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard from both fields before any alert is shown.
                imm.hideSoftInputFromWindow(mIdentifier.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mPassword.getWindowToken(), 0);

                // An empty identifier or password shows the mismatch message without contacting
                // the server.
                if (strIdentifier == null || strIdentifier.isEmpty() || strPassword == null || strPassword.isEmpty()) {
                    showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_no_match_identifier_or_password);
                    break;
                }

                if (!bActiveNetwork) {
                    showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error);
                    break;
                }
                // Mobile is tested before Wi-Fi, so when both report active the user still has to
                // confirm in the two-button dialog before reqLogin runs.
                if (bActiveMobile) {
                    showAlertTwoBtnDialog(R.drawable.popup_error_01, R.string.txt_mobile_data_alert);
                    break;
                }

                if (bActiveWifi) {
                    reqLogin();
                }
            }
            break;
            case R.id.regist_product_login_join_btn: {
                // Opens sign-up without finishing this activity, so back returns here.
                Intent intent = new Intent(getBaseContext(), IntroSignUp.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            break;
            default:
            break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the rule that auto-login implies remember-ID. Unchecking remember-ID also unchecks
        // auto-login, and checking auto-login also checks remember-ID. Each setChecked call
        // re-enters this method: unchecking remember-ID sets auto-login false, which re-enters the
        // auto case and calls UnCheckAutoLogin once more.
        switch (buttonView.getId()) {
            case R.id.regist_product_login_remeber_identifier_cb:
                if (isChecked) {
                    mLoginOption.CheckRememberID();
                } else {
                    mLoginOption.UnCheckRememberID();
                    if (mAutoLoginCheckBox != null && mAutoLoginCheckBox.isChecked()) {
                        mLoginOption.UnCheckAutoLogin();
                        mAutoLoginCheckBox.setChecked(false);
                    }
                }
            break;
            case R.id.regist_product_login_auto_login_cb:
                if (isChecked) {
                    // Example: with remember-ID off, checking auto-login calls CheckRememberID
                    // here. setChecked(true) then re-enters the remember case, which calls
                    // CheckRememberID again.
                    if (mRememberIdCheckBox != null && !mRememberIdCheckBox.isChecked()) {
                        mLoginOption.CheckRememberID();
                        mRememberIdCheckBox.setChecked(true);
                    }
                    // Skips a repeat when the option is already on, as happens when setLoginInfo
                    // restores an auto-login state and checks this box.
                    if (!mLoginOption.getAutoLogin()) {
                        mLoginOption.CheckAutoLogin();
                    }
                } else {
                    mLoginOption.UnCheckAutoLogin();
                }
            break;
            default:
            break;
        }
    }

    private void showProgressDialog() {
        // Guards against showing the dialog twice, and against use after onDestroy has nulled it;
        // either case only logs.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        } else {
            DebugLog.e(TAG, "mProgressDialog is null or mProgressDialog is show !!!!!");
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            DebugLog.e(TAG, "mProgressDialog is null or mProgressDialog is show !!!!!");
        }
    }

    private void reqLogin() {
        // The progress dialog opens first; each mLoginListener callback closes it, either directly
        // or through processLoginSuccess.
        showProgressDialog();

        // Rereads the fields at send time, so a login confirmed from the mobile-data dialog uses
        // the current field text.
        mLoginID = mIdentifier.getText().toString();
        mLoginPasswd = mPassword.getText().toString();

        // Only the Md5Encrypt.sha256Encoding result is sent. The plain password stays in
        // mLoginPasswd for option saving and push registration.
        String encodingPasswd = Md5Encrypt.sha256Encoding(mLoginPasswd);

        // Sends LoginOption.mLgedmKey with the request; createDeviceID sets that key when no seed
        // key exists.
        mOpenApiService.reqLogin(this, mLoginID, encodingPasswd, LoginOption.mLgedmKey);
    }

    private void processLoginSuccess(final List<DmEntity> entityList, final boolean bHaveProduct) {
        // Saves credentials according to the seed key. With a seed key the password can be stored
        // encrypted, and without one only the identifier can be kept.
        dismissProgressDialog();

        if (mApp.isHaveSeedKey()) {
            setSavePass();
        } else {
            notDeviceIDSetID();
        }

        // Clears the flags left by any earlier attempt; postRegPush sets the washer and dryer
        // flags again from this entity list.
        mIsShowNotRegPopup = false;
        mIsLogin.setRegWasher(false);
        mIsLogin.setRegDryer(false);

        if (bHaveProduct) {
            processLoginSuccess(entityList);
        } else {
            processNotHaveDevice(entityList);
        }
    }

    private void processLoginSuccess(final List<DmEntity> entityList) {
        // Assumes a non-empty list and reads the re-agree flag from its first entity. "y" or "Y"
        // leads to the terms prompt, and anything else registers push and then moves on through
        // postRegPush.
        if (entityList.get(0).getClauseReAgree().equals("y") || entityList.get(0).getClauseReAgree().equals("Y")) {
            moveClauseView(entityList);
        } else {
            registPush(entityList);
            postRegPush(entityList);
        }

        // Extend Login Session Time
        NationInfo info = (NationInfo)mApp.getNationInfo();
        SessionKeep.reqExtendedLoginSession(info.getDmServerAddress(), entityList.get(0).getSessionId());
    }

    private void processNotHaveDevice(final List<DmEntity> entityList) {
        // Same first-entity clause check as for accounts with products, but here the flag for
        // ClauseView is also raised. This path does not extend the session.
        if (entityList.get(0).getClauseReAgree().equals("y") || entityList.get(0).getClauseReAgree().equals("Y")) {
            mIsShowNotRegPopup = true;
            moveClauseView(entityList);
        } else {
            registPush(entityList);

            LaundryRegisterProductInfo regProductInfo = new LaundryRegisterProductInfo();
            // The account has no product, so both stored records are removed before the
            // registered-product info is loaded.
            PrefUtility.removeWiFiWasher(getBaseContext());
            PrefUtility.removeWiFiDryer(getBaseContext());
            PrefUtility.loadRegProductInfo(this, regProductInfo);

            // Publishes the login result to shared static fields and the login state object, which
            // later screens read.
            mIsLogin.setLoginData(entityList, mLoginID);
            CDeviceInfo.USER_ID = mLoginID;
            CDeviceInfo.USER_PW = mLoginPasswd;
            CSESSION.LOGIN_XML = mOpenApiService.getLoginData();
            CSESSION.LOGIN_COOKIE = mOpenApiService.getLoginCookieData();
            Intent intent;
            // Requires mSelectModelType to be set. A washer selection with a top-loader app type
            // goes to TFTRegistProductGuideActivity, and every other case goes to
            // IntroConnectWifi.
            if (mSelectModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
                if (mApp.getLoaderType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER)) {
                    intent = new Intent(getBaseContext(), TFTRegistProductGuideActivity.class);
                } else {
                    intent = new Intent(getBaseContext(), IntroConnectWifi.class);
                }
            } else {
                intent = new Intent(getBaseContext(), IntroConnectWifi.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("select_device_type", mSelectModelType);
            startActivity(intent);
            finish();
        }
    }

    private void setSavePass() {
        // Auto-login takes precedence. It stores the identifier plus the SEEDCBC_Encryption of the
        // password, remember-ID stores only the identifier, and otherwise nothing is kept.
        if (mLoginOption.getAutoLogin()) {
            String SEED_pass = mLaundryPushService.SEEDCBC_Encryption(mLoginPasswd);
            mLoginOption.SaveAutoLogin(getBaseContext(), mLoginID, SEED_pass);
        } else if (mLoginOption.getRememberID()) {
            mLoginOption.SaveRememberID(getBaseContext(), mLoginID);
        } else {
            mLoginOption.NotSave(getBaseContext());
        }
    }

    private void notDeviceIDSetID() {
        // Used when there is no seed key, so no password is ever stored. Because auto-login forces
        // remember-ID on the checkboxes, an auto-login choice ends up saving only the identifier
        // here.
        if (mLoginOption.getRememberID()) {
            mLoginOption.SaveRememberID(getBaseContext(), mLoginID);
        } else {
            mLoginOption.NotSave(getBaseContext());
        }
    }

    private void setLoginInfo() {
        // With auto-login the stored password is decrypted and the fields are filled. setChecked
        // fires onCheckedChanged, because setLayout already registered the listeners. The login
        // then starts immediately.
        if (mLoginOption.getAutoLogin()) {
            String SEED_pass = mLoginOption.getUserPw(getBaseContext());
            try {
                mLoginPasswd = mLaundryPushService.SEEDCBC_Decryption(SEED_pass);
            } catch (Exception e) {
                DebugLog.exception(e);
                // If decryption fails the password becomes empty and the login is still sent; a
                // rejection then reaches onFailMemberAuth, which clears auto-login.
                mLoginPasswd = "";
            }
            mLoginID = mLoginOption.getUserId(getBaseContext());
            mRememberIdCheckBox.setChecked(true);
            mAutoLoginCheckBox.setChecked(true);
            mIdentifier.setText(mLoginID);
            mPassword.setText(mLoginPasswd);
            reqLogin();
        } else if (mLoginOption.getRememberID()) {
            mLoginID = mLoginOption.getUserId(getBaseContext());
            mRememberIdCheckBox.setChecked(true);
            mIdentifier.setText(mLoginID);
        } else {
            mIdentifier.setText("");
            mPassword.setText("");
        }
    }

    private void moveClauseView(final List<DmEntity> entityList) {
        // Stores the login state before the prompt, so ClauseView, opened when the user confirms
        // the re-agree message, can rely on it.
        mIsLogin.setLoginData(entityList, mLoginID);
        CDeviceInfo.USER_ID = mLoginID;
        CDeviceInfo.USER_PW = mLoginPasswd;
        CSESSION.LOGIN_XML = mOpenApiService.getLoginData();
        CSESSION.LOGIN_COOKIE = mOpenApiService.getLoginCookieData();

        showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_reagree);
    }

    private void registPush(final List<DmEntity> entityList) {
        NationInfo info = (NationInfo)mApp.getNationInfo();
        // Re-registers push only when it is new or the user changed. An existing info file for the
        // same identifier leaves registration untouched. A changed user has the file deleted and
        // rebuilt from the first entity's user id and the nation's country code.
        if (mLaundryPushService.isInfoFileExist(getBaseContext())) {
            if (mLaundryPushService.isUserChanged(getBaseContext(), mLoginID)) {
                mLaundryPushService.deleteInfoFile(getApplicationContext());

                mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, entityList.get(0).getUserId(), info.getCountryCode());
                mLaundryPushService.saveInfoFile(getBaseContext());
                mLaundryPushService.RegistPushService(getBaseContext());
            }
        } else {
            mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, entityList.get(0).getUserId(), info.getCountryCode());
            mLaundryPushService.saveInfoFile(getBaseContext());
            mLaundryPushService.RegistPushService(getBaseContext());
        }
    }

    private void postRegPush(final List<DmEntity> entityList) {
        String washerDate = null;
        String dryerDate = null;
        // Null entries are skipped, and every washer or dryer entity saves its model name,
        // registered date and device id.
        for (DmEntity entity : entityList) {
            if (entity == null) {
                continue;
            }

            String modelName;
            if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(entity.getDeviceType())) {
                mIsLogin.setRegWasher(true);
                modelName = entity.getModelNm();
                washerDate = ConvertUtil.getRegisteredDate(entity);

                String s;
                // The top or front loader type is derived from the model name, not from the app's
                // loader type used for routing.
                if (Common.isTopLoader(modelName)) {
                    s = CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER;
                } else {
                    s = CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER;
                }
                PrefUtility.saveWiFiWasher(getBaseContext(), modelName, washerDate, entity.getDeviceId(), s);
            }

            if (CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(entity.getDeviceType())) {
                mIsLogin.setRegDryer(true);
                modelName = entity.getModelNm();
                dryerDate = ConvertUtil.getRegisteredDate(entity);
                PrefUtility.saveWiFiDryer(getBaseContext(), modelName, dryerDate, entity.getDeviceId());
            }
        }

        // processLoginSuccess cleared both flags, so a false flag here means no entity of that
        // type was in the list, and its stored record is removed.
        if (!mIsLogin.isRegWasher() && washerDate == null) {
            PrefUtility.removeWiFiWasher(getBaseContext());
        }
        if (!mIsLogin.isRegDryer() && dryerDate == null) {
            PrefUtility.removeWiFiDryer(getBaseContext());
        }

        // Loaded only after the saves and removals above, so it reflects this login.
        LaundryRegisterProductInfo regProductInfo = new LaundryRegisterProductInfo();
        PrefUtility.loadRegProductInfo(this, regProductInfo);

        mIsLogin.setLoginData(entityList, mLoginID);
        CDeviceInfo.USER_ID = mLoginID;
        CDeviceInfo.USER_PW = mLoginPasswd;
        CSESSION.LOGIN_XML = mOpenApiService.getLoginData();
        CSESSION.LOGIN_COOKIE = mOpenApiService.getLoginCookieData();
        Intent intent;
        // Uses the same routing as processNotHaveDevice: washer with a top-loader app type goes to
        // the guide, and everything else goes to Wi-Fi connection.
        if (mSelectModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
            if (mApp.getLoaderType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER)) {
                intent = new Intent(getBaseContext(), TFTRegistProductGuideActivity.class);
            } else {
                intent = new Intent(getBaseContext(), IntroConnectWifi.class);
            }
        } else {
            intent = new Intent(getBaseContext(), IntroConnectWifi.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("select_device_type", mSelectModelType);
        startActivity(intent);
        finish();
    }

    private void createDeviceID() {
        // When the telephony device id is present, the seed key is enabled. mLgedmKey becomes
        // ByteToString of md5Encrypt of that id, and the raw id becomes the SEEDCBC key.
        TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String devId = telManager.getDeviceId();

        if (devId != null) {
            mApp.setSeedKey(true);
            LoginOption.mLgedmKey = Util.ByteToString(Util.md5Encrypt(devId));
            if (mLaundryPushService != null) {
                mLaundryPushService.SEEDCBC_SetKey(devId);
            }
        } else {
            // With no device id the seed key stays off and no SEEDCBC key is set, so
            // processLoginSuccess takes the path that never stores a password.
            mApp.setSeedKey(false);
            try {
                LoginOption.mLgedmKey = CInstall.id(this);
            } catch (Exception e) {
                DebugLog.exception(e);
                // Falls back to a random UUID when CInstall.id throws. That value differs on each
                // call, and it goes through the same md5Encrypt and ByteToString step below.
                LoginOption.mLgedmKey = UUID.randomUUID().toString();
            }

            LoginOption.mLgedmKey = Util.ByteToString(Util.md5Encrypt(LoginOption.mLgedmKey));
        }
    }

    private void showAlertOneBtnDialog(final int iconId, final int msgId) {
        // Ids are stored only when the dialog can open. If it is already showing, the new message
        // is dropped and only logged.
        if (mAlertOneBtnDialog != null && !mAlertOneBtnDialog.isShowing()) {
            mPopupIconId = iconId;
            mPopupMsgId = msgId;
            mAlertOneBtnDialog.show();
        } else {
            DebugLog.e(TAG, "mAlertOneBtnDialog is null or mAlertOneBtnDialog is show, mAlertOneBtnDialog : " + mAlertOneBtnDialog);
        }
    }

    private void showAlertTwoBtnDialog(final int iconId, final int msgId) {
        if (mAlertTwoBtnDialog != null && !mAlertTwoBtnDialog.isShowing()) {
            mPopupIconId = iconId;
            mPopupMsgId = msgId;
            mAlertTwoBtnDialog.show();
        } else {
            DebugLog.e(TAG, "mAlertTwoBtnDialog is null or mAlertTwoBtnDialog is show, mAlertTwoBtnDialog : " + mAlertTwoBtnDialog);
        }
    }

    /**
     * Each failure closes the progress dialog and shows an alert. An unknown code, a network loss
     * and both authentication failures also clear the auto-login option that setLoginInfo checks.
     */
    private OpenAPI.OnLoginListener mLoginListener = new OpenAPI.OnLoginListener() {
        @Override
        public void onUnknownRetCode() {
            DebugLog.d(TAG, "OnLoginListener");
            dismissProgressDialog();
            mIsLogin.setLogout();
            mLoginOption.UnCheckAutoLogin();
            showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_unknown_error);
        }

        @Override
        public void onSuccess(List<DmEntity> entityList) {
            DebugLog.d(TAG, "OnLoginListener");

            boolean bHaveProdcut = false;

            // The account counts as having a product if any entity is a washer or a dryer; the
            // loop stops at the first match.
            for (DmEntity entity : entityList) {
                if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(entity.getDeviceType()) ||
                            CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(entity.getDeviceType())) {

                    bHaveProdcut = true;
                    break;
                }
            }

            if (bHaveProdcut) {
                processLoginSuccess(entityList, true);
            } else {
                processLoginSuccess(entityList, false);
            }
        }

        @Override
        public void onNotReqInputParam() {
            DebugLog.d(TAG, "OnLoginListener");
            dismissProgressDialog();
            showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_unknown_error);
        }

        @Override
        public void onNotRegisteredDevice(List<DmEntity> entityList) {
            DebugLog.d(TAG, "OnLoginListener");
            // An unregistered device goes straight to the no-product path, which closes the
            // progress dialog there.
            processLoginSuccess(entityList, false);
        }

        @Override
        public void onNotConnectedDevice() {
            DebugLog.d(TAG, "OnLoginListener");
            dismissProgressDialog();
            showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_unknown_error);
        }

        @Override
        public void onDisconnectNetwork() {
            DebugLog.d(TAG, "OnLoginListener");
            dismissProgressDialog();
            mLoginOption.UnCheckAutoLogin();
            showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error);
        }

        @Override
        public void onFailMemberAuth() {
            DebugLog.d(TAG, "OnLoginListener");
            dismissProgressDialog();
            mIsLogin.setLogout();
            mLoginOption.UnCheckAutoLogin();
            showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_no_match_identifier_or_password);
        }

        @Override
        public void onFailEmailAuth() {
            DebugLog.d(TAG, "OnLoginListener");
            dismissProgressDialog();
            mIsLogin.setLogout();
            mLoginOption.UnCheckAutoLogin();
            showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_admit_email);
        }

        @Override
        public void onAddMemberLgAccount() {
            DebugLog.d(TAG, "OnLoginListener");
            dismissProgressDialog();
            showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_unknown_error);
        }
    };

    /**
     * Both push callbacks only log the push registration result.
     */
    private LaundryPushService.PushRegListener mPushRegListener = new LaundryPushService.PushRegListener() {
        @Override
        public void onServiceAvailable(boolean isPushReg) {
            DebugLog.d(TAG, "SERVICE_AVAILABLE, isPushReg : " + isPushReg);
        }

        @Override
        public void onServiceNotAvailable(boolean isPushReg) {
            DebugLog.d(TAG, "SERVICE_NOT_AVAILABLE, isPushReg : " + isPushReg);
        }
    };
}
