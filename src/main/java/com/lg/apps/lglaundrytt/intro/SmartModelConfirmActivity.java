/*
 * Drives a tag-on screen that registers a washer or dryer by NFC, with a Wi-Fi registration path
 * as an alternative. onCreate reads the chosen device type, builds the dialogs and sets the RU
 * flag. onStart picks the guide image and checks the NFC adapter. Each tag that reaches
 * onNewIntent goes through MyOnNewIntent, which starts RegisterProductNfcModelTask for a supported
 * tag; the task reads the appliance on a background thread, checks the model with OpenApiService,
 * and leaves its outcome in mResultState and resultDmEntity. onPostExecute then signals
 * WeakNfcHandler, which saves the model, retries or shows an alert, and the dialog listeners move
 * the user on to the next screen.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lg.apps.lglaundry.eu.nfc.PopupNfcSend;
import com.lg.apps.lglaundry.eu.popup.PopupDialogYesNo;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.NfcOffAlertDialog;
import com.lg.apps.lglaundrytt.util.ConvertUtil;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.ResultState;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.net.UnknownHostException;

/**
 * The activity is also the click listener for both of its buttons, which are wired up in
 * setLayout.
 */
public class SmartModelConfirmActivity extends WiFiBaseActivity implements View.OnClickListener {

    private final String TAG = SmartModelConfirmActivity.class.getSimpleName();

    /**
     * Set to 206 in onCreate. The same value goes to setEnvironment and, masked with 2, to the
     * model support check (206 & 2 = 2).
     */
    private int mRequestContents = -1;
    /**
     * Counts retries of a failed read. It is only incremented, in the handler, which stops
     * retrying once it reaches 10.
     */
    private int mRetryCounter = 0;

    /**
     * Message and icon for the next alert. They must be set before show(), because the dialog
     * listeners read them in onAttachedWindow.
     */
    private int mPopupMsgId = -1;
    private int mPopupIconId = -1;

    /**
     * Device type from the "select_device_type" extra. It stays null when the intent has no
     * extras, and it is passed on to every next screen.
     */
    private String mModelType = null;
    private String mLoaderType = null;

    private FlexImageView mImgGuide = null;

    /**
     * Written by the background task and read by the handler on the main thread after
     * onPostExecute posts its message.
     */
    private ResultState mResultState = ResultState.FAIL;

    /**
     * Last tag intent, kept so that the handler can replay it on a retry.
     */
    private Intent mNfcIntent = null;

    private SmartNConnectivity mSmartNConnectivity = null;

    private NfcOffAlertDialog mNfcOffAlertDialog = null;
    private AlertOneBtnDialog mAlertOneBtnDialog = null;
    private AlertTwoBtnDialog mAlertTwoBtnDialog = null;

    private PopupNfcSend mPopupNfcSend = null;

    private WeakNfcHandler mHandler = null;

    private IsLogin mIsLogin = null;
    private LaundryRegisterProductInfo mRegProductInfo = null;

    private RegisterProductNfcModelTask mRegisterProductNfcModelTask = null;

    private LaundryApplication mApp = null;

    private OpenApiService mOpenApiService = null;
    /**
     * Result of the model check. It is only assigned when the read state is OK, so after a failed
     * read it keeps its earlier value.
     */
    private DmEntity resultDmEntity = null;

    // RU: the NUTS app popup is not shown
    private boolean isRu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_smart_model_confirm);

        Bundle bundle = getIntent().getExtras();
        if ( bundle != null ) {
            mModelType = bundle.getString("select_device_type");
        }

        mApp = (LaundryApplication) getApplicationContext();

        mOpenApiService = new OpenApiService();

        mHandler = new WeakNfcHandler();
        mIsLogin = new IsLogin();
        mLoaderType = mApp.getLoaderType();

        // Must run after setContentView, since it looks up views in this layout, and after
        // mModelType and mLoaderType are set, since it branches on both.
        setLayout();

        mAlertOneBtnDialog = new AlertOneBtnDialog(SmartModelConfirmActivity.this);
        mAlertOneBtnDialog.setListener(mAlertOneBtnDlgListener);

        mAlertTwoBtnDialog = new AlertTwoBtnDialog(SmartModelConfirmActivity.this);
        mAlertTwoBtnDialog.setListener(mAlertTwoBtnDlgListener);

        mNfcOffAlertDialog = new NfcOffAlertDialog(SmartModelConfirmActivity.this);
        mNfcOffAlertDialog.setListener(mNfcOffAlertDialogListener);

        mPopupNfcSend = new PopupNfcSend(SmartModelConfirmActivity.this);

        mSmartNConnectivity = SmartNConnectivity.getInstance();
        mRequestContents = 206;

        // RU is detected from the nation setting or the SIM country
        LaundryApplication app = (LaundryApplication) getBaseContext()
                .getApplicationContext();
        NationInfo info = (NationInfo) app.getNationInfo();
        String mCountryCode = info.getCountryCode();
        TelephonyManager telephonyManager = (TelephonyManager) getBaseContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso returns an empty string when no SIM country is known, and the isEmpty
        // checks below treat that as not RU.
        String simCountry = telephonyManager.getSimCountryIso();

        if ((mCountryCode != null && !mCountryCode.isEmpty() && mCountryCode
                .equalsIgnoreCase("RU"))
                || (simCountry != null && !simCountry.isEmpty() && simCountry
                .equalsIgnoreCase("RU"))) {
            isRu = true;
        }
    }

    @Override
    public void onBackPressed() {
        // The previous screen recorded in the application. When there is none, the default back
        // behaviour applies; otherwise that screen is started and this one finishes.
        Class<?> cls = mApp.getFromActivity();

        if ( cls == null ) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(getBaseContext(), cls);
            startActivity(intent);

            finish();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;

        switch ( view.getId() ) {
            case R.id.smart_model_confirm_body_guide_button:
                // Records this screen so the guide screen can navigate back here.
                mApp.addFromActivity(this.getClass());

                intent = new Intent(getBaseContext(), TagOnGuideActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the back
                // stack instead of stacking a new one, and this screen then finishes.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("select_device_type", mModelType);

                startActivity(intent);

                finish();
                break;

            case R.id.smart_model_confirm_wifi_button:
                mApp.addFromActivity(this.getClass());

                // A logged-in user with a washer whose loader type equals the top-loader value
                // goes to TFTRegistProductGuideActivity. Any other washer, or a dryer, goes to
                // IntroConnectWifi. A user who is not logged in goes to the login screen, which
                // also receives the device type.
                if ( mIsLogin.getIsLogin() ) {
                    if ( mModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER) ) {
                        if ( CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER.equals(mLoaderType) ) {
                            intent = new Intent(getBaseContext(), TFTRegistProductGuideActivity.class);
                        } else {
                            intent = new Intent(getBaseContext(), IntroConnectWifi.class);
                        }
                    } else {
                        intent = new Intent(getBaseContext(), IntroConnectWifi.class);
                    }

                    intent.putExtra("select_device_type", mModelType);
                } else {
                    intent = new Intent(getBaseContext(), RegistProductLoginActivity.class);
                    intent.putExtra("select_device_type", mModelType);
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        // A washer with the front-loader type gets the front-loader image, and any other non-empty
        // loader type gets the top-loader image. A washer with a null or empty loader type keeps
        // the layout's image. Any non-washer gets the dryer image.
        if ( CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mModelType) ) {
            if ( mLoaderType != null && !mLoaderType.isEmpty() ) {
                if ( mLoaderType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER) ) {
                    if ( mImgGuide != null ) {
                        mImgGuide.setImageResource(R.drawable.register_img_tagon_washer_fl);
                    }
                } else {
                    if ( mImgGuide != null ) {
                        mImgGuide.setImageResource(R.drawable.register_img_tagon_washer_tl);
                    }
                }
            }
        } else {
            if ( mImgGuide != null ) {
                mImgGuide.setImageResource(R.drawable.register_img_tagon_dryer);
            }
        }

        // NFC 하드웨어 탑재 유무 확인 //
        if ( mNfcAdapter == null ) {
            // mNfcAdapter is inherited from WiFiBaseActivity. When it is null, a one-button notice
            // is shown whose only button dismisses it.
            final PopupDialogYesNo dialog = new PopupDialogYesNo( SmartModelConfirmActivity.this );
            dialog.setTitle(R.string.txt_notify);
            dialog.setMessage(R.string.nfc_no_hardware);
            dialog.setPositiveButton(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setNegativeButtonVisibility(View.GONE);
            dialog.show();
        }

        // NFC 환경 설정 여부 확인 //
        if ( mNfcAdapter != null && !mNfcAdapter.isEnabled() ) {
            // Shown only when the hardware exists but is switched off. Its confirm button opens
            // the system settings.
            mNfcOffAlertDialog.show();
        }

        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A tag is ignored while a registration task runs or while either alert is showing.
        // Otherwise the user gets the send popup, which cannot be cancelled, a sound and a 200 ms
        // vibration before processing starts.
        if ( mRegisterProductNfcModelTask != null &&
                mRegisterProductNfcModelTask.getStatus() == AsyncTask.Status.RUNNING ) {
        } else if ( mAlertTwoBtnDialog.isShowing() ) {
        } else if ( mAlertOneBtnDialog.isShowing() ) {
        } else {
            /* show not-cancel popup */
            if ( mPopupNfcSend != null ) {
                mPopupNfcSend.show();
                mPopupNfcSend.setCancelable(false);
            }

            // MediaPlayer.create returns null when it cannot build the player, hence the check.
            MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.sound3);
            if ( ok_sound != null ) {
                ok_sound.start();
            }

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(200);

            // Stored before processing starts so that a retry from the handler can reuse this
            // intent.
            mNfcIntent = intent;

            MyOnNewIntent(intent);
        }
    }

    public void setLayout() {
        FlexTextView tvTitle = (FlexTextView) findViewById(R.id.smart_model_confirm_title);
        FlexTextView tvCenterGuideText =
                (FlexTextView) findViewById(R.id.smart_model_confirm_body_guide_text);
        FlexTextView tvBottomGuideText =
                (FlexTextView) findViewById(R.id.smart_model_confirm_bottom_guide_text);

        mImgGuide = (FlexImageView) findViewById(R.id.smart_model_confirm_body_image);

        FlexButton btnGuide =
                (FlexButton) findViewById(R.id.smart_model_confirm_body_guide_button);
        FlexButton btnWifi =
                (FlexButton) findViewById(R.id.smart_model_confirm_wifi_button);

        if ( CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mModelType) ) {
            tvCenterGuideText.setText(R.string.txt_nfc_tagon_guide_washer);
        } else {
            tvCenterGuideText.setText(R.string.txt_nfc_tagon_guide_dryer);
        }

        NationInfo info = (NationInfo) mApp.getNationInfo();
        if ( CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER.equals(mLoaderType) || !info.getSupportNationWiFiModel() ) {
            // INVISIBLE rather than GONE keeps the space of the hidden views, so the layout does
            // not shift. They are hidden for a top loader or when the nation does not support the
            // Wi-Fi model.
            tvBottomGuideText.setVisibility(View.INVISIBLE);
            btnWifi.setVisibility(View.INVISIBLE);
        }

        FontUtility.setRegularFont(getBaseContext(), tvTitle);
        FontUtility.setRegularFont(getBaseContext(), tvCenterGuideText);
        FontUtility.setRegularFont(getBaseContext(), tvBottomGuideText);
        FontUtility.setRegularFont(getBaseContext(), btnWifi);

        if ( btnGuide != null ) {
            btnGuide.setOnClickListener(this);
        }

        if ( btnWifi != null ) {
            btnWifi.setOnClickListener(this);
        }
    }

    /**
     * Called from onNewIntent and from the handler's retry path. The handler is created in
     * onCreate, so both calls come on the main thread.
     */
    private synchronized void MyOnNewIntent(Intent paramIntent) {
        DebugLog.i(TAG, "MyOnNewIntent");

        // ignore tag-on while a registration task is running
        if ( mRegisterProductNfcModelTask != null &&
                mRegisterProductNfcModelTask.getStatus() == AsyncTask.Status.RUNNING ) return;

        // The tag type decides the branch. Only an accepted type-8 tag reaches the background
        // task, and every other outcome cancels the send popup.
        int iTagType = mSmartNConnectivity.getTagType(paramIntent);
        DebugLog.i(TAG, "TAG_TYPE = " + iTagType);

        // Only type 8 starts registration, and only when setEnvironment accepts the intent. -1 and
        // 9 both cancel mPopupNfcSend and end in the not-supported alert. Any other type, or a
        // type 8 that setEnvironment rejects, only cancels the send popup.
        if ( iTagType == NFCProtocol.TAG_TYPE_NOTSUPPORT ) {
            mPopupNfcSend.cancel();
            mPopupMsgId = R.string.nfc_not_support;
            mAlertOneBtnDialog.show();
        } else if ( iTagType == NFCProtocol.TAG_TYPE_NFCF ) {
            if ( mSmartNConnectivity.setEnvironment(paramIntent,
                    getApplicationContext(), mRequestContents) ) {
                mRegisterProductNfcModelTask = new RegisterProductNfcModelTask();
                mRegisterProductNfcModelTask.execute();
            } else {
                mPopupNfcSend.cancel();
            }
        } else if ( iTagType == NFCProtocol.TAG_TYPE_NFCV ) {
            mPopupNfcSend.cancel();
            mPopupMsgId = R.string.nfc_not_support;
            mAlertOneBtnDialog.show();
        } else {
            mPopupNfcSend.cancel();
        }
    }

    private class RegisterProductNfcModelTask extends AsyncTask<Integer, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer...values) {
            // Reset first, so a throw before processSmartNFC returns still leaves FAIL.
            mResultState = ResultState.FAIL;

            try {
                // Runs only after setEnvironment accepted the intent in MyOnNewIntent. The
                // returned state chooses the handler branch.
                mResultState = mSmartNConnectivity.processSmartNFC(null);

                String modelName = mSmartNConnectivity.getModelName().trim();

                // Dryer models are checked with "202" and all others with "201". A null result or
                // any return code other than "0000" turns OK into FAIL, so the handler's OK branch
                // only sees a model that passed the check.
                if ( mResultState == ResultState.OK) { // check whether the model is a NUTS-supported model //
                    if(Common.getDeviceType(modelName) == Common.DRYER) {
                        resultDmEntity = mOpenApiService.ptCheckNutsModel(
                                getBaseContext(), Integer.toString(202), modelName);
                    } else  {
                        resultDmEntity = mOpenApiService.ptCheckNutsModel(
                                getBaseContext(), Integer.toString(201), modelName);

                    }

                    if(resultDmEntity==null || !resultDmEntity.getReturnCd().equals("0000")) {
                        mResultState = ResultState.FAIL;
                    }
                }
            } catch ( UnknownHostException e ) {
                DebugLog.exception(e);
                mPopupNfcSend.cancel();
                mResultState = ResultState.HOST_ERROR;
            } catch ( Exception e ) {
                DebugLog.exception(e);
                mPopupNfcSend.cancel();
                mResultState = ResultState.FAIL;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The empty message carries no data. The handler reads mResultState and
            // resultDmEntity, which this task set on the background thread.
            mHandler.sendEmptyMessage(0);

            cancel(true);
            super.onPostExecute(result);
        }
    }

    private class WeakNfcHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // OK saves the model and navigates, FAIL shows a generic error, read-level failures
            // retry, HOST_ERROR shows a network message, and any other state does nothing.
            switch ( mResultState ) {
                case OK:
                    PopupNfcSend.setComplete();
                    mPopupNfcSend.cancel();

                    String modelName = mSmartNConnectivity.getModelName().trim();
                    DebugLog.e(TAG, "modelName : " + modelName);

                    // With mRequestContents at 206, this gives 2. That is the value passed to the
                    // support check for the model name.
                    int tempContents = mRequestContents & 2;

                    if ( LaundryApplication.ALLOW_LOG_SYSTEM ) {
                        Toast.makeText(SmartModelConfirmActivity.this, modelName, Toast.LENGTH_SHORT).show();
                    }

                    // For a model that passes: outside RU, when the check result flags support, a
                    // popup offers the external app and nothing is saved. Otherwise the model is
                    // saved and registration continues.
                    if ( Common.isSupportFunctionFromModel(modelName, tempContents) ) {
                        // outside RU, a NUTS-supported model shows the NUTS popup
                        if (!isRu && resultDmEntity.getSupportNutsApp()) {
                            mPopupIconId = R.drawable.popup_error_03;
                            mPopupMsgId = R.string.txt_support_nuts_model;
                            mAlertOneBtnDialog.show();
                        } else {
                            int curDlCourse = mSmartNConnectivity.getCurrentDownloadCourse();

                            // The device type derived from the model name chooses the save:
                            // front-loader washer, top-loader washer, or anything else saved as a
                            // dryer.
                            if ( Common.getDeviceType(modelName) == Common.WASHER_FL ) {
                                PrefUtility.saveNfcWasher(getBaseContext(), modelName,
                                        ConvertUtil.getRegisteredData(), curDlCourse,
                                        CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER);
                            } else if ( Common.getDeviceType(modelName) == Common.WASHER_TL ) {
                                PrefUtility.saveNfcWasher(getBaseContext(), modelName,
                                        ConvertUtil.getRegisteredData(), curDlCourse,
                                        CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER);
                            } else {
                                PrefUtility.saveNfcDryer(getBaseContext(), modelName,
                                        ConvertUtil.getRegisteredData(), curDlCourse);
                            }

                            /* add product registration */
                            mRegProductInfo = new LaundryRegisterProductInfo();
                            // Fills mRegProductInfo from preferences. The two-button dialog's
                            // onAttachedWindow later reads it to build its message.
                            PrefUtility.loadRegProductInfo(SmartModelConfirmActivity.this,
                                    mRegProductInfo);

                            NationInfo info = (NationInfo) mApp.getNationInfo();
                            if ( com.lg.apps.lglaundrytt.Common.isSupportAddProductPopup(
                                            info.getCountryCode())) {
                                // Shown when the country supports the popup and the washer or the
                                // dryer is not registered. The return leaves further navigation to
                                // the dialog's buttons.
                                if ( !mRegProductInfo.isRegWasher() || !mRegProductInfo.isRegDryer() ) {
                                    mPopupIconId = R.drawable.popup_error_03;
                                    mPopupMsgId = R.string.txt_add_product_registration;

                                    mAlertTwoBtnDialog.show();

                                    return;
                                }
                            }

                            // Same ending as the two-button dialog's cancel button: clear the
                            // recorded screens, then open RegisteredCategoryActivity with
                            // "complete_regist_product" set to true.
                            mApp.clearFromActivityList();

                            Intent intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);

                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("complete_regist_product", true);

                            startActivity(intent);

                            finish();
                        }
                    } else {
                        mPopupMsgId = R.string.nfc_not_support;
                        mAlertOneBtnDialog.show();
                    }

                    break;

                case FAIL:
                    mPopupNfcSend.cancel();
                    mPopupMsgId = R.string.nfc_msg_02;
                    mAlertOneBtnDialog.show();
                    break;

                case EXCEPTION_FAIL:
                case MODELNAME_FAIL:
                case NO_RESPONSE:
                case CRC_MISMATCH:
                case MSG_TYPE_MISMATCH:
                case TAG_LOST:
                case RESPONSE_FAIL:
                    DebugLog.e(TAG, "mFailRetryCounter : " + mRetryCounter);

                    // With the counter starting at 0, failures 1 to 10 each increment it and
                    // replay mNfcIntent through MyOnNewIntent. The eleventh failure shows the
                    // error instead.
                    if ( mRetryCounter >= 10 ) {
                        mPopupNfcSend.cancel();
                        mPopupMsgId = R.string.nfc_msg_02;
                        mAlertOneBtnDialog.show();
                    } else {
                        ++mRetryCounter;

                        MyOnNewIntent(mNfcIntent);
                    }

                    break;

                case HOST_ERROR:
                    // Shown without cancelling the send popup here. For this state, the background
                    // task already cancelled it in its catch block.
                    mPopupMsgId = R.string.nfc_msg_06;
                    mAlertOneBtnDialog.show();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each dialog is dismissed and its listener dropped, so no callback reaches this activity
        // after it is destroyed. The send popup is cancelled as well.
        if ( mAlertOneBtnDialog != null ) {
            mAlertOneBtnDialog.dismiss();
            mAlertOneBtnDialog.setListener(null);
            mAlertOneBtnDialog = null;
        }

        if ( mAlertTwoBtnDialog != null ) {
            mAlertTwoBtnDialog.dismiss();
            mAlertTwoBtnDialog.setListener(null);
            mAlertTwoBtnDialog = null;
        }

        if ( mNfcOffAlertDialog != null ) {
            mNfcOffAlertDialog.dismiss();
            mNfcOffAlertDialog.setListener(null);
            mNfcOffAlertDialog = null;
        }

        if ( mPopupNfcSend != null ) {
            mPopupNfcSend.cancel();
            mPopupNfcSend = null;
        }

        super.onDestroy();
    }

    private NfcOffAlertDialog.NfcOffAlertDialogListener mNfcOffAlertDialogListener =
            new NfcOffAlertDialog.NfcOffAlertDialogListener() {

                @Override
                public void onConfirmListener() {
                    mNfcOffAlertDialog.dismiss();

                    Intent intent = null;

                    // Settings.ACTION_NFC_SETTINGS exists from JELLY_BEAN (API 16). Older versions
                    // open the wireless settings instead.
                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
                        intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                    } else {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    }

                    startActivity(intent);
                }

                @Override
                public void onCancelListener() {
                    mNfcOffAlertDialog.dismiss();
                }
            };

    private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDlgListener =
            new AlertOneBtnDialog.AlertOneBtnDialogListener() {

                @Override
                public void onConfirmListener() {
                    mAlertOneBtnDialog.dismiss();

                    // Removes this class from the recorded screens on every confirm, whatever
                    // message was shown.
                    mApp.removeFromActivity(getClass());

                    String msg = mAlertOneBtnDialog.getAlertMsg();

                    // The displayed text, not mPopupMsgId, decides the action. Only the
                    // external-app message acts: it launches that package, or opens its store page
                    // when there is no launch intent.
                    if ( msg.equals(getResources().getString(R.string.txt_support_nuts_model))) {
                        Intent isInstall = getPackageManager().getLaunchIntentForPackage("com.lgeha.nuts");

                        if ( isInstall != null) { // 누츠 앱이 설치가 되어있는 경우
                            startActivity(isInstall);
                        } else { // 누츠 앱이 설치가 되어있지 않은 경우
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("market://details?id=com.lgeha.nuts"));
                            startActivity(i);
                        }
                    }
                }

                @Override
                public void onAttachedWindow() {
                    // Runs when the dialog is attached, so it uses whatever mPopupMsgId held at
                    // show(). Only the external-app message uses mPopupIconId; every other message
                    // gets the error icon.
                    if ( mPopupMsgId == R.string.txt_support_nuts_model) {
                        mAlertOneBtnDialog.setAlertIcon(mPopupIconId);
                        mAlertOneBtnDialog.setAlertMsg(mPopupMsgId, -1);
                    } else {
                        mAlertOneBtnDialog.setAlertIcon(R.drawable.popup_error_02);
                        mAlertOneBtnDialog.setAlertMsg(mPopupMsgId, -1);
                    }
                }
            };

    private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDlgListener =
            new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {

                @Override
                public void onConfirmListener() { // add product
                    mAlertTwoBtnDialog.dismiss();

                    mApp.clearFromActivityList();
                    // Records RegisteredCategoryActivity as the previous screen, so going back
                    // from model selection leads there rather than here.
                    mApp.addFromActivity(RegisteredCategoryActivity.class);

                    Intent intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);

                    finish();
                }

                @Override
                public void onCancelListener() { // complete
                    mAlertTwoBtnDialog.dismiss();

                    mApp.clearFromActivityList();

                    // Leads to the same completed-registration screen as the direct path in the
                    // handler's OK branch.
                    Intent intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("complete_regist_product", true);

                    startActivity(intent);

                    finish();
                }

                @Override
                public void onAttachedWindow() {
                    if ( mPopupMsgId == R.string.txt_add_product_registration) {
                        String newMsg = null;

                        // A washer registered by NFC with no dryer gives the arguments washer,
                        // dryer, and a dryer registered by NFC with no washer gives the reverse.
                        // In any other case newMsg stays null and is passed on as is.
                        if ( mRegProductInfo.isRegWasher(CDeviceInfo.TYPE_NETWORK_NFC) &&
                                !mRegProductInfo.isRegDryer() ) {
                            newMsg = getResources().getString(R.string.txt_add_product_registration,
                                    getResources().getString(R.string.txt_washer),
                                    getResources().getString(R.string.txt_dryer));
                        } else if ( mRegProductInfo.isRegDryer(CDeviceInfo.TYPE_NETWORK_NFC) &&
                                !mRegProductInfo.isRegWasher() ) {
                            newMsg = getResources().getString(R.string.txt_add_product_registration,
                                    getResources().getString(R.string.txt_dryer),
                                    getResources().getString(R.string.txt_washer));
                        }

                        mAlertTwoBtnDialog.setAlertIcon(mPopupIconId);
                        mAlertTwoBtnDialog.setAlertMsg(newMsg, null);
                    }
                }
            };
}
