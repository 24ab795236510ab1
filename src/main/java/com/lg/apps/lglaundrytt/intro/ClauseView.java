/*
 * Shows the terms re-agreement page in a WebView and routes the user onward from the page's
 * answer. onCreate POSTs the user id and login cookie to the server's clauseReagree page and
 * exposes JSInterface as ThinQWebview, and the page then calls fnCloseWebview to cancel or
 * fnClauseReagree to confirm. Cancelling logs out when a login is active, and the logout listener
 * then returns to the login or add-product login screen. Confirming shows the not-registered
 * popup, continues the add-product setup, or runs startNextActivity, which parses the cached login
 * reply, registers push and picks the next screen from the registered washer and dryer. The launch
 * extras, the shared IsLogin state and the static CDeviceInfo and CSESSION values decide the
 * branches.
 */
package com.lg.apps.lglaundrytt.intro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.Common;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.SessionKeep;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiParser;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.core.util.HandlerUtil;
import com.lg.apps.lglaundrytt.dm.CSESSION;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.push.LaundryPushService;
import com.lg.apps.lglaundrytt.util.ConvertUtil;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexProgressBar;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.flexlib.FlexWebView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;

/**
 * Activity that also handles clicks on its own back button; its state is filled once from the
 * launch extras in onCreate and read later by the JavaScript bridge and the dialog callbacks.
 */
public class ClauseView extends WiFiBaseActivity implements View.OnClickListener {
    private final String TAG = ClauseView.class.getSimpleName();

    /**
     * Set from the addProduct extra; true sends back navigation to RegistProductLoginActivity and
     * sends confirmation into the product setup flow instead of the login flow.
     */
    private boolean mIsAddProduct = false;
    /**
     * Set from showNoRegPopup; when true, confirming the clause always ends at the not-registered
     * popup.
     */
    private boolean mIsShowNotRegPopup = false;
    /**
     * Set from not_login_select_category; read only by branchActivity when two or more products
     * are registered, to try matching the preselected product.
     */
    private boolean mIsNotLoginSelectCategory = false;

    /**
     * Icon and message resource ids for the next popup; stored by showAlertOneBtnDialog and
     * applied in onAttachedWindow, -1 until the first popup.
     */
    private int mPopupIconId = -1;
    private int mPopupMsgId = -1;

    /**
     * Device type chosen before this screen, from select_device_type; null when the extra is
     * absent, and the add-product routes compare it with equals, so they expect it to be present.
     */
    private String mSelectModelType = null;

    // Layout
    private FlexButton mBackButton = null;

    private FlexWebView mWebView = null;
    private FlexProgressBar mProgressHorizontal = null;

    private AlertOneBtnDialog mAlertOneBtnDialog = null;

    /**
     * Shared login state: decides whether back or cancel logs out, and collects the washer and
     * dryer flags in postRegPush.
     */
    private IsLogin mIsLogin = null;

    private OpenApiService mOpenApiService = null;
    private LaundryPushService mLaundryPushService = null;

    /**
     * Entity found by the last successful isExistSelectProduct call; branchActivity reads it only
     * right after such a call has returned true.
     */
    private DmEntity mSelectDeviceEntity = null;

    /**
     * Filled from preferences by PrefUtility.loadRegProductInfo in postRegPush; branchActivity
     * reads its list size, so it must be loaded first.
     */
    private LaundryRegisterProductInfo mRegProductInfo = null;

    private LaundryApplication mApp = null;
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clause);

        mApp = (LaundryApplication) getApplicationContext();

        mIsLogin = new IsLogin();

        // Both listeners are attached before any request can start, so push results and logout
        // replies reach this activity.
        mLaundryPushService = new LaundryPushService();
        mLaundryPushService.setOnPushRegListener(mPushRegListener);

        mOpenApiService = new OpenApiService();
        mOpenApiService.setDmServiceListener(mLogoutListener);


        // Missing extras leave every flag false and mSelectModelType null, which routes
        // confirmation as a plain login with no popup.
        Bundle mExtras = getIntent().getExtras();
        if (mExtras != null) {
            mIsShowNotRegPopup = mExtras.getBoolean("showNoRegPopup");
            mIsAddProduct = mExtras.getBoolean("addProduct");
            mSelectModelType = mExtras.getString("select_device_type");
            mIsNotLoginSelectCategory = mExtras.getBoolean("not_login_select_category");
        }
        FlexTextView mTitle = (FlexTextView) findViewById(R.id.clause_title);
        mBackButton = (FlexButton) findViewById(R.id.clause_back_button);
        mWebView = (FlexWebView) findViewById(R.id.clause_web_view);
        mProgressHorizontal = (FlexProgressBar) findViewById(R.id.clause_progressbar);

        FontUtility.setRegularFont(this, mTitle);

        mBackButton.setOnClickListener(this);

        // JavaScript is needed for the page to call back through ThinQWebview; interface methods
        // run on a WebView thread, which is why fnClauseReagree posts its UI work with
        // runOnUiThread.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JSInterface(this), "ThinQWebview");
        // Returning true keeps the WebView from loading links itself: links on the configured
        // server reload in place through loadUrl, any other link goes to an outside viewer. Same
        // routing as WebClient, plus progress bar and error handling.
        mWebView.setWebViewClient(new WebClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) 
            {
                if (isServerUrl(url)) {
                    view.loadUrl(url);
                } else {
                    openExternalUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is visible between page start and finish, while onProgressChanged feeds
                // it the 0 to 100 progress value.
                mProgressHorizontal.setVisibility(FlexProgressBar.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressHorizontal.setVisibility(FlexProgressBar.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The WebView's own error description is shown as is; the page stays on screen and
                // nothing is retried.
                Toast.makeText(ClauseView.this, description, Toast.LENGTH_SHORT).show();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) 
            {
                mProgressHorizontal.setProgress(progress);
            }
        });


        // The page address is https plus the server address from the current nation info, so the
        // nation setting picks the server.
        NationInfo nationinfo = (NationInfo) mApp.getNationInfo();
        StringBuffer mUrl = new StringBuffer();
        mUrl.append("https://");
        mUrl.append(nationinfo.getSmartThinqServerAddress());
        mUrl.append("/webview/clauseReagree.dev");

        // Form body for the POST as key=value pairs joined by &; with a user id of u1 and a cookie
        // of c1 it reads deficeType=201&userId=u1&jsessionId=c1.
        StringBuffer buf = new StringBuffer();
        buf.append("deficeType=");
        buf.append("201");
        buf.append("&userId=");
        buf.append(CDeviceInfo.USER_ID);
        buf.append("&jsessionId=");
        buf.append(CSESSION.LOGIN_COOKIE);
        String returnValue = buf.toString();

        // postUrl sends the body as a form POST to the page; later in-page navigation goes through
        // loadUrl and is a plain GET without this body.
        mWebView.postUrl(mUrl.toString(), returnValue.getBytes());

        // The dialog is created once and reused; showAlertOneBtnDialog only fills in its content,
        // so it must exist before the page can confirm.
        mAlertOneBtnDialog = new AlertOneBtnDialog(this);
        mAlertOneBtnDialog.setListener(mAlertOneBtnDialogListener);
    }

    @Override
    protected void onDestroy() {
        // Listeners are cleared and the dialog dismissed before super.onDestroy, so no callback or
        // dialog window keeps referring to the finished activity.
        if (mLaundryPushService != null) {
            mLaundryPushService.setOnPushRegListener(null);
            mLaundryPushService = null;
        }

        if (mAlertOneBtnDialog != null) {
            mAlertOneBtnDialog.dismiss();
            mAlertOneBtnDialog.setListener(null);
            mAlertOneBtnDialog = null;
        }

        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // A logged-in user is logged out first and leaves only once mLogoutListener.onSuccess
        // calls goPrevActivity; on any other reply the user stays here.
        if (mIsLogin.getIsLogin()) {
            reqLogout();
        } else {
            goPrevActivity();
        }
    }

    @Override
    public void onClick(View view) {
        // Same rule as onBackPressed; only the back button is registered with this listener.
        switch (view.getId()) {
            case R.id.clause_back_button:
                if (mIsLogin.getIsLogin()) {
                    reqLogout();
                } else {
                    goPrevActivity();
                }
                break;

            default:
                break;
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target lower in the stack and
     * removes what sits above it, and finish() drops this screen on both branches.
     */
    private void goPrevActivity() {
        DebugLog.d(TAG, "goPrevActivity, mIsAddProduct : " + mIsAddProduct);
        if (mIsAddProduct) {
            Intent intent = new Intent(this, RegistProductLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("select_device_type", mSelectModelType);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * registPush runs before postRegPush and reads the first entry, so the parsed list must not
     * be empty.
     */
    private void startNextActivity() {
        // Parses the login reply cached in CSESSION.LOGIN_XML, with the login cookie, into the
        // user's device list.
        List<DmEntity> dmList = OpenApiParser.openApiParser(CSESSION.LOGIN_XML, CSESSION.LOGIN_COOKIE,
                HandlerUtil.REQ_STATE_LOGIN);

        // Push registration runs first, then postRegPush picks the next screen and finishes this
        // one.
        registPush(dmList);
        postRegPush(dmList);
    }

    private void postRegPush(List<DmEntity> dmList) {

        // If the list holds several washers or dryers, the last of each type wins, since each
        // match overwrites these locals.
        String washerModelName = null;
        String dryerModelName = null;

        String washerDate = null;
        String dryerDate = null;

        String washerDeviceId = null;
        String dryerDeviceId = null;

        // Null entries are skipped; an entity counts as washer or dryer only by an exact device
        // type match, and other types are ignored here.
        for (DmEntity entity : dmList) {
            if (entity != null) {
                if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(entity.getDeviceType())) {
                    mIsLogin.setRegWasher(true);
                    washerModelName = entity.getModelNm();
                    washerDate = ConvertUtil.getRegisteredDate(entity);
                    washerDeviceId = entity.getDeviceId();
                }

                if (CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(entity.getDeviceType())) {
                    mIsLogin.setRegDryer(true);
                    dryerModelName = entity.getModelNm();
                    dryerDate = ConvertUtil.getRegisteredDate(entity);
                    dryerDeviceId = entity.getDeviceId();
                }
            }
        }

        // Hands the full list to IsLogin regardless of which products matched.
        mIsLogin.setLoginData(dmList, CDeviceInfo.USER_ID);

        mRegProductInfo = new LaundryRegisterProductInfo();
        // All three values set means a product was chosen before login; the list is then searched
        // for that exact product.
        if (CDeviceInfo.DEVICE_MODEL_NAME != null && mApp.getDeviceType() != null && CDeviceInfo.DEVICE_TYPE != null) {
            //Device Currently Connected으로 이동
            DebugLog.d(TAG, "Select Product... !!!!! ");
            // On a match the stored washer and dryer preferences are left as they are and the app
            // returns to IntroAct with the chosen product still selected.
            if (isExistSelectProduct(dmList)) {
                DebugLog.d(TAG, "Select a product exists !!!!! ");
                mApp.clearFromActivityList();//make main activity
                Intent intent = new Intent(this, IntroAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            } else {
                DebugLog.d(TAG, "Select a product does not exist !!!!! ");
                //Registered Product List로 이동
                if (mIsLogin.isRegWasher() && washerModelName != null) {
                    String deviceType;
                    if (Common.isTopLoader(washerModelName)) {
                        deviceType = CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER;
                    } else {
                        deviceType = CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER;
                    }
                    PrefUtility.saveWiFiWasher(getBaseContext(), washerModelName, washerDate, washerDeviceId, deviceType);
                } else {
                    PrefUtility.removeWiFiWasher(getBaseContext());
                }

                if (mIsLogin.isRegDryer() && dryerModelName != null) {
                    PrefUtility.saveWiFiDryer(getBaseContext(), dryerModelName, dryerDate, dryerDeviceId);
                } else {
                    PrefUtility.removeWiFiDryer(getBaseContext());
                }

                // Refreshes mRegProductInfo from the preferences written just above.
                PrefUtility.loadRegProductInfo(this, mRegProductInfo);//register sp

                // The preselected product is not on the account, so the selection is cleared and
                // RegisteredCategoryActivity is told through no_match_product.
                CDeviceInfo.setDeviceName(null);
                CDeviceInfo.setDeviceType(null);
                mApp.setDeviceType(null);
                mApp.setDeviceNetworkType(null);

                mApp.clearFromActivityList();
                Intent intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("no_match_product", true);
                startActivity(intent);
                finish();
            }
        } else {
            DebugLog.d(TAG, "Product no choice... !!!!! ");
            // Same preference update as above; here it must finish before branchActivity, which
            // counts products from mRegProductInfo.
            if (mIsLogin.isRegWasher() && washerModelName != null) {
                String deviceType;
                if (Common.isTopLoader(washerModelName)) {
                    deviceType = CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER;
                } else {
                    deviceType = CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER;
                }
                PrefUtility.saveWiFiWasher(getBaseContext(), washerModelName, washerDate, washerDeviceId, deviceType);
            } else {
                PrefUtility.removeWiFiWasher(getBaseContext());
            }

            if (mIsLogin.isRegDryer() && dryerModelName != null) {
                PrefUtility.saveWiFiDryer(getBaseContext(), dryerModelName, dryerDate, dryerDeviceId);
            } else {
                PrefUtility.removeWiFiDryer(getBaseContext());
            }
            PrefUtility.loadRegProductInfo(this, mRegProductInfo);//register sp
            branchActivity(dmList);
        }
    }

    /**
     * Registration happens only when no push info file exists or the stored user differs from
     * CDeviceInfo.USER_ID; the same user with an existing file keeps the current registration.
     */
    private void registPush(List<DmEntity> dmList) {
        NationInfo nationinfo = (NationInfo) mApp.getNationInfo();
        if (mLaundryPushService.isInfoFileExist(getBaseContext())) {
            //File exists
            if (mLaundryPushService.isUserChanged(getBaseContext(), CDeviceInfo.USER_ID) == true) {
                //If user id is different from push reg info file
                // delete PushRegInfo file, make new push reg Info file.
                mLaundryPushService.deleteInfoFile(getApplicationContext());

                // The login id, password, the first entity's user id and the country code are set
                // before the file is saved and push is registered for the new user.
                mLaundryPushService.setLoginInformation(CDeviceInfo.USER_ID, CDeviceInfo.USER_PW, dmList.get(0).getUserId(),
                        nationinfo.getCountryCode());

                mLaundryPushService.saveInfoFile(getBaseContext());
                mLaundryPushService.RegistPushService(getBaseContext());
            }
        } else {
            //File does not exist
            mLaundryPushService.setLoginInformation(CDeviceInfo.USER_ID, CDeviceInfo.USER_PW, dmList.get(0).getUserId(),
                    nationinfo.getCountryCode());

            mLaundryPushService.saveInfoFile(getBaseContext());
            mLaundryPushService.RegistPushService(getBaseContext());
        }
    }

    /**
     * Picks the next screen by the number of stored products: 0 shows the not-registered popup and
     * stays here, 1 goes to RegisteredCategoryActivity, 2 or more goes to IntroAct only when a
     * product picked before login is in dmList, otherwise to RegisteredCategoryActivity.
     */
    private void branchActivity(List<DmEntity> dmList) {
        int regProductListSize = mRegProductInfo.getRegListSize();
        if (regProductListSize == 0) {
            //There is no registered product.
            showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_product_is_not_registered);
        } else {
            Intent intent;
            // With exactly one product any earlier selection is cleared; the activity list is not
            // cleared on this branch.
            if (regProductListSize == 1) {
                //Have one registered product.
                CDeviceInfo.setDeviceName(null);
                CDeviceInfo.setDeviceType(null);
                mApp.setDeviceType(null);
                mApp.setDeviceNetworkType(null);

                intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
            } else {//Two or more registered products.
                mApp.clearFromActivityList();
                if (mIsNotLoginSelectCategory) {
                    // isExistSelectProduct stores the match in mSelectDeviceEntity, which the next
                    // lines copy into CDeviceInfo and the application as the current WiFi device.
                    if (isExistSelectProduct(dmList)) {
                        CDeviceInfo.setDeviceName(mSelectDeviceEntity.getModelNm());
                        CDeviceInfo.setDeviceType(mSelectDeviceEntity.getDeviceType());
                        mApp.setDeviceType(mSelectDeviceEntity
                                .getDeviceType());
                        mApp.setDeviceNetworkType("WIFI");
                        mApp.clearFromActivityList();//make main activity
                        intent = new Intent(this, IntroAct.class);
                    } else {
                        CDeviceInfo.setDeviceName(null);
                        CDeviceInfo.setDeviceType(null);
                        mApp.setDeviceType(null);
                        mApp.setDeviceNetworkType(null);

                        intent = new Intent(getBaseContext(),
                                RegisteredCategoryActivity.class);
                        intent.putExtra("no_match_product", true);
                    }
                } else {
                    intent = new Intent(getBaseContext(),
                            RegisteredCategoryActivity.class);
                }
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }

    }

    /**
     * A product matches only when device type, model name and device id all equal the current
     * selection; equal type and model with another device id is no match. The first match is kept
     * and the loop stops; an empty list or a null selected type gives false.
     */
    private boolean isExistSelectProduct(List<DmEntity> dmList) {
        boolean isExist = false;
        for (DmEntity entity : dmList) {
            if (entity != null && mApp.getDeviceType() != null) {
                if (mApp.getDeviceType().equals(entity.getDeviceType())
                        && entity.getModelNm().equals(CDeviceInfo.DEVICE_MODEL_NAME)
                        && entity.getDeviceId().equals(mApp.getWifiModelDeviceId())){
                    DebugLog.d(TAG,"entity device id : " + entity.getDeviceId()
                    + ", select device id : " + mApp.getWifiModelDeviceId());
                    mSelectDeviceEntity = entity;
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }

    /**
     * Skipped when the dialog is gone after onDestroy or already showing, so a request while a
     * popup is up is dropped and the first popup's content stays.
     */
    private void showAlertOneBtnDialog(int resIconId, int resMsg) {
        if (mAlertOneBtnDialog == null || mAlertOneBtnDialog.isShowing()) {
            DebugLog.e(TAG, "mAlertOneBtnDialog is null or mAlertOneBtnDialog is show, mAlertOneBtnDialog : " + mAlertOneBtnDialog);
            return;
        }

        // The ids must be stored before show(), because onAttachedWindow reads them to fill the
        // dialog.
        mPopupIconId = resIconId;
        mPopupMsgId = resMsg;
        mAlertOneBtnDialog.show();
    }

    /**
     * The reply arrives later through mLogoutListener; an exception while starting the request is
     * only logged and the user stays on this screen.
     */
    private void reqLogout() {
        try {
            mOpenApiService.reqLogout(getBaseContext(), CSESSION.LOGIN_COOKIE, CDeviceInfo.USER_ID);
        } catch (Exception e) {
            DebugLog.exception(e);
        }
    }

    public class JSInterface {

        private Context mContext = null;

        /**
         * The context is the hosting activity and is cast to Activity to reach runOnUiThread.
         */
        public JSInterface(Context _context) {
            mContext = _context;
        }

        /**
         * Called by the page when the user declines the new terms; follows the same
         * logout-or-leave rule as the back button.
         */
        @JavascriptInterface
        public void fnCloseWebview() {
            DebugLog.d(TAG, "Reagree cancel !!!!");

            if (mIsLogin.getIsLogin()) {
                reqLogout();
            } else {
                goPrevActivity();
            }
        }

        @JavascriptInterface
        public void fnClauseReagree() {
            DebugLog.d(TAG, "Reagree confirm !!!!");

            // Both halves require mIsShowNotRegPopup, so any launch with that flag shows the
            // not-registered popup whatever mIsAddProduct holds.
            if ((mIsShowNotRegPopup && !mIsAddProduct) || (mIsShowNotRegPopup && mIsAddProduct)) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlertOneBtnDialog(R.drawable.popup_error_01,
                                R.string.txt_product_is_not_registered);
                    }
                });
            } else if (!mIsShowNotRegPopup && !mIsAddProduct) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A plain login, with no popup flag and no product being added, continues
                        // to startNextActivity on the UI thread.
                        startNextActivity();
                    }
                });
            } else {
                // Reached only when adding a product without the popup flag: a top-loader washer
                // goes to TFTRegistProductGuideActivity, other washers and all other types to
                // IntroConnectWifi, passing select_device_type on.
                Intent intent;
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
    }

    private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
        @Override
        public void onConfirmListener() {
            // The message is read before dismissing and compared by text with the not-registered
            // string; any other popup just closes.
            String alertMsg = mAlertOneBtnDialog.getAlertMsg();
            mAlertOneBtnDialog.dismiss();

            if (alertMsg.equals(getResources().getString(R.string.txt_product_is_not_registered))) {
                Intent intent;
                // Adding a product resumes the same setup route as fnClauseReagree; otherwise the
                // user goes on to choose a model to register.
                if (mIsAddProduct) {
                    if (mSelectModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
                        if (mApp.getLoaderType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER)) {
                            intent = new Intent(getBaseContext(), TFTRegistProductGuideActivity.class);
                        } else {
                            intent = new Intent(getBaseContext(), IntroConnectWifi.class);
                        }
                    } else {
                        intent = new Intent(getBaseContext(), IntroConnectWifi.class);
                    }
                    intent.putExtra("select_device_type", mSelectModelType);
                } else {
                    intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onAttachedWindow() {
            // Applies the ids stored by showAlertOneBtnDialog when the dialog window attaches, so
            // the content matches the latest request.
            mAlertOneBtnDialog.setAlertIcon(mPopupIconId);
            mAlertOneBtnDialog.setAlertMsg(mPopupMsgId, -1);
        }
    };

    /**
     * Base client for the page; the anonymous subclass in onCreate overrides this same method with
     * the same routing.
     */
    private class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) 
        {
            if (isServerUrl(url)) {
                view.loadUrl(url);
            } else {
                openExternalUrl(url);
            }
            return true;
        }
    }

    /**
     * Accepts only https links whose host, ignoring case, and port equal the configured server's;
     * null is rejected. A URI without a port reports -1, so for an address configured without one,
     * the same host written with :443 is still sent outside.
     */
    private boolean isServerUrl(String url) {
        if (url == null) {
            return false;
        }
        NationInfo nationinfo = (NationInfo) mApp.getNationInfo();
        Uri server = Uri.parse("https://" + nationinfo.getSmartThinqServerAddress());
        Uri target = Uri.parse(url);
        return "https".equalsIgnoreCase(target.getScheme())
                && target.getHost() != null
                && target.getHost().equalsIgnoreCase(server.getHost())
                && target.getPort() == server.getPort();
    }

    /**
     * Hands the link to any app that handles ACTION_VIEW; when none exists the failure is only
     * logged and the user stays on the page.
     */
    private void openExternalUrl(String url) {
        if (url == null) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            DebugLog.exception(e);
        }
    }

    /**
     * Only onSuccess acts: it clears the login, stops the session keeper, then returns to the
     * previous screen; the other replies only log and leave the user here.
     */
    private OpenAPI.OnLogoutListener mLogoutListener = new OpenAPI.OnLogoutListener() {
        @Override
        public void onSuccess(List<DmEntity> dmList) {
            DebugLog.d(TAG, "onSuccess()");
            mIsLogin.setLogout();
            SessionKeep.stopLoginSession();
            goPrevActivity();
        }

        @Override
        public void onUnknownRetCode() {
            DebugLog.d(TAG, "onUnknownRetCode()");
        }

        @Override
        public void onNotLogin() {
            DebugLog.d(TAG, "onNotLogin()");
        }

        @Override
        public void onDisconnectNetwork() {
            DebugLog.d(TAG, "onDisconnectNetwork()");
        }
    };

    /**
     * Push registration results are only logged; navigation in postRegPush does not wait for them.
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
