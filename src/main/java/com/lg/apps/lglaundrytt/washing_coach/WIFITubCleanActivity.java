/*
 * Starts a tub-cleaning cycle on a connected washer through the app's JSON socket service. Tapping
 * the start button outside demo mode, with a login and an active network, shows a wait spinner and
 * requests device state. The JsonServiceListener callbacks never touch views directly; they post
 * message codes to mHandler, whose switch hides the spinner and shows the matching alert, toast or
 * button state. A monitoring result is checked for errors, disconnection, child lock, a running
 * cycle and Smart Ready before the tub clean control bytes are sent, and a "0000" start reply
 * disables the button. The button's state travels in and out through the "tubcleanStarted" intent
 * extra, read in onCreate and written in onBackPressed.
 */
package com.lg.apps.lglaundrytt.washing_coach;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.ModelManager;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.core.rti.JsonServiceListener;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertSmartReadyOffDialog;
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

/**
 * The activity is its own click listener for the home and start buttons and its own callback for
 * the Smart Ready off dialog, which is why "this" is passed twice when that dialog is built.
 */
public class WIFITubCleanActivity extends WiFiBaseActivity implements AlertSmartReadyOffDialog.onClickCustomAlertButton, View.OnClickListener{

	private final String TAG = WIFITubCleanActivity.class.getSimpleName();
	
	// 각 상황들에 따른 메시지.
    private final int HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP = 0;
    private final int HANDLE_MESSAGE_ALREADY_WASHING_STARTED = 1;
    private final int HANDLE_MESSAGE_START_TUBCLEAN = 2;
    private final int HANDLE_MESSAGE_STOP_TUBCLEAN = 3;
    private final int HANDLE_MESSAGE_SMART_READY_IS_OFF = 4;
    private final int HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE = 5;
    private final int HANDLE_MESSAGE_DEVICE_NOT_CONNECT = 6;
    private final int HANDLE_MESSAGE_CMD_TIME_OUT = 7;
    private final int HANDLE_MESSAGE_LAUNDRY_REQUEST_ERROR = 8;
    private final int HANDLE_MESSAGE_NOT_LOGIN = 9;
    private final int HANDLE_MESSAGE_MULTI_SESSION_ERROR = 10;
    private final int HANDLE_MESSAGE_PRODUCT_CHILD_LOCK = 11;
    /**
     * Posted when the monitored course is the tub clean course and the device is running; its case
     * only disables the start button.
     */
    private final int HANDLE_MESSAGE_ALREADY_TUBCLEAN_STARTED = 12;
    
    // Alert에 표시할 이미지와 텍스트를 저장하는 변수.
    private int mPopupImg = -1;
    /**
     * mPopupImg and mPopupMsg hold the icon and string resource for the next one-button alert.
     * showAlertOneBtnDialog writes them just before show(), and the dialog's attach callback reads
     * them, so -1 remains only until the first alert.
     */
    private int mPopupMsg = -1;
    
    /** The model name of the selected (or demo) product. */
    private String mModelName = null;
    
	private FlexLinearLayout mBtnTubCleanStart = null;
	private FlexImageView mImgTubCleanStart = null;
	private FlexTextView mTubCleanStart = null;
	/**
	 * Built lazily by showDemoPopup and reused, so repeated demo-mode taps reshow the same Toast
	 * object rather than building one per tap.
	 */
	private Toast mToast = null;
	private LoadingProgressDialog mLoadingProgressDialog = null;
    private AlertOneBtnDialog mAlertOneBtnDialog = null;
    private AlertSmartReadyOffDialog mAlertSmartReadyOffDlg = null;
    private LaundryApplication mApp = null;
    private IsLogin mIsLogin = null;
    /**
     * Created in onCreate and null-checked before each use in this class; its listener is attached
     * in onResume only when logged in and not in demo mode.
     */
    private JsonService mJsonService = null;
    
    /**
     * Per-model helper obtained for mModelName in onCreate; supplies the control bytes sent to
     * start tub cleaning.
     */
    private ModelManager mModelManager = null;

    /**
     * Created with the no-arg constructor while the activity is constructed, so it is bound to
     * that thread's looper. The listener callbacks only post codes here, and every view or dialog
     * change they lead to happens inside handleMessage.
     */
    private Handler mHandler = new Handler() {

        /* (non-Javadoc)
         * @see android.os.Handler#handleMessage(android.os.Message)
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP:
                    DebugLog.d(TAG, "HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP");
                    hideLoadingDialog();
                    // arg1 carries the device error from a monitoring result. retCdProcess posts
                    // this code as an empty message, so arg1 is 0 on that path and the "check
                    // state" text is shown instead. For example, err 3 from the monitor picks
                    // txt_cannot_start_wash in demo mode or for a washer, and txt_cannot_start_dry
                    // for any other device type.
                    if(msg.arg1 > 0) {
                        if(mApp.isDemoMode()) {
                            showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_cannot_start_wash);
                        } else {
                            if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER
                                    .equals(mApp.getDeviceType())) {
                                showAlertOneBtnDialog(R.drawable.popup_error_02,
                                        R.string.txt_cannot_start_wash);
                            } else {
                                showAlertOneBtnDialog(R.drawable.popup_error_02,
                                        R.string.txt_cannot_start_dry);
                            }
                        }
                    } else {
                        if(mApp.isDemoMode()) {
                            showAlertOneBtnDialog(R.drawable.popup_error_02,
                                    R.string.txt_washcoach_popup_error_check_state_washing);
                        } else {
                            if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER
                                    .equals(mApp.getDeviceType())) {
                                showAlertOneBtnDialog(R.drawable.popup_error_02,
                                        R.string.txt_washcoach_popup_error_check_state_washing);
                            } else {
                                showAlertOneBtnDialog(R.drawable.popup_error_02,
                                        R.string.txt_washcoach_popup_error_check_state_drying);
                            }
                        }
                    }
                    break;
                case HANDLE_MESSAGE_ALREADY_WASHING_STARTED:
                    DebugLog.d(TAG, "HANDLE_MESSAGE_ALREADY_WASHING_STARTED");
                    hideLoadingDialog();
                    // The product-is-working string is filled with the washer name later, in the
                    // alert listener's attach callback.
                    showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_product_is_working);
                    break;
                // Posted only when the start command returns "0000"; the disabled button is what
                // onBackPressed later reports as a started cycle.
                case HANDLE_MESSAGE_START_TUBCLEAN:
                	DebugLog.d(TAG, "HANDLE_MESSAGE_START_TUBCLEAN");
                    hideLoadingDialog();
                    setTubCleanEnabled(false);
                    showStartTubcleanToast();
                    break;
                case HANDLE_MESSAGE_STOP_TUBCLEAN:
                	DebugLog.d(TAG, "HANDLE_MESSAGE_STOP_TUBCLEAN");
                    hideLoadingDialog();
                    setTubCleanEnabled(true);
                    break;
                // The main image is chosen per model each time the dialog is shown; the case does
                // nothing once onDestroy has cleared the dialog.
                case HANDLE_MESSAGE_SMART_READY_IS_OFF:
                    DebugLog.d(TAG, "HANDLE_MESSAGE_SMART_READY_IS_OFF");
                    hideLoadingDialog();
                    if (mAlertSmartReadyOffDlg != null) {
                        mAlertSmartReadyOffDlg.setMainImg(DeviceManager
                                .getSmartReadyPopupImg(mModelName));
                        mAlertSmartReadyOffDlg.show();
                    }
                    break;
                case HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE:
                    DebugLog.d(TAG, "HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE");
                    hideLoadingDialog();
                    showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error);
                    break;
                case HANDLE_MESSAGE_DEVICE_NOT_CONNECT:
                    DebugLog.d(TAG, "HANDLE_MESSAGE_DEVICE_NOT_CONNECT");
                    hideLoadingDialog();
                    showAlertOneBtnDialog(R.drawable.popup_error_01,
                            R.string.txt_network_error_ment);
                    break;
                case HANDLE_MESSAGE_CMD_TIME_OUT:
                    DebugLog.d(TAG, "HANDLE_MESSAGE_CMD_TIME_OUT");
                    hideLoadingDialog();
                    showAlertOneBtnDialog(R.drawable.popup_error_01,
                            R.string.txt_network_error_ment);
                    break;
                case HANDLE_MESSAGE_LAUNDRY_REQUEST_ERROR:
                    DebugLog.d(TAG, "HANDLE_MESSAGE_LAUNDRY_REQUEST_ERROR");
                    hideLoadingDialog();
                    showAlertOneBtnDialog(R.drawable.popup_error_01,
                            R.string.txt_monitor_103);
                    break;
                // Clears the stored login, then opens IntroAct with CLEAR_TOP and SINGLE_TOP so
                // activities above an existing IntroAct in the task are removed, and finishes this
                // screen. onCreate and startTubClean also post this code when no login is stored.
                case HANDLE_MESSAGE_NOT_LOGIN:
                    DebugLog.d(TAG, "HANDLE_MESSAGE_NOT_LOGIN");
                    hideLoadingDialog();
                    mIsLogin.setLogout();
    
                    Intent intent = new Intent(getBaseContext(), IntroAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                    break;
                case HANDLE_MESSAGE_MULTI_SESSION_ERROR:
                    DebugLog.d(TAG, "HANDLE_MESSAGE_NOT_LOGIN");
                    hideLoadingDialog();
                    showAlertOneBtnDialog(R.drawable.popup_error_01,
                            R.string.txt_current_use_another_user);
                    break;
                case HANDLE_MESSAGE_PRODUCT_CHILD_LOCK:
                    DebugLog.d(TAG, "HANDLE_MESSAGE_PRODUCT_CHILD_LOCK");
                    hideLoadingDialog();
                    showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_childlock_err);
                    break;
                case HANDLE_MESSAGE_ALREADY_TUBCLEAN_STARTED:
                	DebugLog.d(TAG, "HANDLE_MESSAGE_ALREADY_TUBCLEAN_STARTED");
                	// Falls through into default, which only breaks, so nothing beyond the button
                	// change happens for this code.
                	setTubCleanEnabled(false);
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };
    
    // alert dialog Listener : alert 창 Ok 클릭시.
    private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
        
        @Override
        public void onConfirmListener() {
            mAlertOneBtnDialog.dismiss();
        }
        
        @Override
        public void onAttachedWindow() {
            // Runs when the dialog's window attaches after show(), so it sees the icon and message
            // just stored by showAlertOneBtnDialog. The product-is-working resource is a format
            // string that takes the washer name as its argument; every other message is set by
            // resource id with -1 as the second argument.
            mAlertOneBtnDialog.setAlertIcon(mPopupImg);
            if(mPopupMsg == R.string.txt_product_is_working){
                String newMsg = getResources().getString(R.string.txt_product_is_working,
                        getResources().getString(R.string.txt_washer));
                mAlertOneBtnDialog.setAlertMsg(newMsg, null);
            }else{
                mAlertOneBtnDialog.setAlertMsg(mPopupMsg, -1);
            }
        }
    };
    
    // loading progress dialog Listener.
    private LoadingProgressDialog.LoadingProgressDialogListener mLoadingDlgListener = new LoadingProgressDialog.LoadingProgressDialogListener() {

        // The spinner's button callback does nothing on this screen.
        @Override
        public void onBtnClickListener() {
        }
        
        @Override
        public void onAttachedWindowListener() {
            // Set on each attach, so every showing of the spinner displays the wait text.
            String msg = getString(R.string.txt_please_wait);
            mLoadingProgressDialog.setAlertMsg(msg);
        }

    };

    /** Socket Listener */
    private JsonServiceListener mJsonServiceListener = new JsonServiceListener() {

        @Override
        public void onNotResponse(boolean bReceive) {
            // Releases the response wait in every case; a false bReceive means no reply came and
            // is always reported as a command timeout.
            DebugLog.d(TAG, "JsonServiceListener, bReceive : " + bReceive);
    
            // receiver 블록 해제
            reqRejectResponse();
    
            // 응답이 없으면, 무조건 TIMEOUT!!!
            if(!bReceive) {
                mHandler.sendEmptyMessage(HANDLE_MESSAGE_CMD_TIME_OUT);
            }
        }

        @Override
        public void onFailSocketConnect() {
            DebugLog.d(TAG, "JsonServiceListener");
            // A failed socket connect and a lost network (below) both lead to the same
            // network-error alert.
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE);
        }

        @Override
        public void onPostSocketConnect() {
            DebugLog.d(TAG, "JsonServiceListener");
    
            // Once the socket is up, device state is requested, the same request startTubClean
            // issues.
            reqDevState();
        }

        @Override
        public void onDisconnectNetwork() {
            DebugLog.d(TAG, "JsonServiceListener");
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE);
        }

        @Override
        public void onNotLogin() {
            DebugLog.d(TAG, "JsonServiceListener");
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
        }

        // Diagnosis, monitor-stop, pause and power-off replies are only logged on this screen.
        @Override
        public void onReceiveCmdDiag(String returnCode, String diagData) {
            DebugLog.d(TAG, "JsonServiceListener");
        }

        @Override
        public void onReceiveCmdMonStop(String returnCode) {
            DebugLog.d(TAG, "JsonServiceListener");
        }

        // A string reply to the monitor-start command releases the response wait, then its return
        // code is mapped to an alert by retCdProcess.
        @Override
        public void onReceiveCmdMonStart(String returnCode) {
            DebugLog.d(TAG, "JsonServiceListener");
    
            // 응답 대기 해제.
            reqRejectResponse();
    
            retCdProcess(returnCode);
        }

        @Override
        public void onReceiveCmdStart(String returnCode) {
        	DebugLog.d(TAG, "JsonServiceListener");
        	
        	reqRejectResponse();
        	
        	// "0000" is treated as success and disables the button; any other code goes through
        	// retCdProcess, so for example "0103" shows txt_monitor_103.
        	if("0000".equals(returnCode)) {
        		mHandler.sendEmptyMessage(HANDLE_MESSAGE_START_TUBCLEAN);
        	} else {
        		retCdProcess(returnCode);
        	}
        }

        // After releasing the response wait, the return code is handed to retCdProcess.
        @Override
        public void onReceiveCmdDevState(String returnCode) {
            DebugLog.d(TAG, "JsonServiceListener");
    
            // 응답 대기 해제.
            reqRejectResponse();
    
            retCdProcess(returnCode);
        }

        // Decides whether tub cleaning may start from a monitoring result: it releases the
        // monitoring wait, casts curEntity to MonitorResultEntity (preEntity is not read), and
        // then runs the checks below.
        @Override
        public void onReceiveCmdMonStart(Object curEntity, Object preEntity) {
            DebugLog.d(TAG, "JsonServiceListener");
    
            // 모니터링 블락 해제.
            reqRejectMonitoring();

            MonitorResultEntity entity = (MonitorResultEntity) curEntity;
            
            // 현재 Course가 통세척인지 여부. 
            boolean isCurCourseTubclean;

            // The entity's course is compared with the tub clean course number for this model.
            if (entity.getCourse() == DeviceManager
                    .getTubCleanCourseNumber(mModelName)) {
                isCurCourseTubclean = true;
            } else {
                isCurCourseTubclean = false;
            }

            // 현재 States of DeviceManager
            int devState = entity.getState();
            
            // 현재 세탁기의 State
            int state = DeviceManager.getStateOfSelectedDevice(CDeviceInfo.DEVICE_MODEL_NAME, entity.getState());
            
            // 현재 세탁기의 Error 모드
            int err = entity.getError();
            
            // 현재 세탁기가 run state인지.
            boolean isStart = DeviceManager.isWashingStarted(mModelName, devState);
            
            // 현재의 Smart Ready 모드가 켜져있는지 여부.
            boolean isSamrtReady = entity.isSmartReady();
            
            // Tub clean이 run state일 때.
            if(isCurCourseTubclean && isStart){
                // Sent independently of the chain below. Example: tub clean course, device
                // running, err 0, nonzero state, no child lock: this code disables the button, and
                // the chain then also posts ALREADY_WASHING_STARTED, which shows the
                // product-is-working alert.
                mHandler.sendEmptyMessage(HANDLE_MESSAGE_ALREADY_TUBCLEAN_STARTED);
            }
            
            // 현재 세탁기의 Error가 발생했을 때.
            if (err > 0) { 
                // Each branch first drops any pending common error popup, so a queued generic
                // error is not shown in place of the more specific result posted next.
                mHandler.removeMessages(HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP);
                Message msg = mHandler.obtainMessage();
                msg.what = HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP;
                // arg1 carries err so the handler shows the "cannot start" texts; an err of 0 or
                // less moves on to the chain below.
                msg.arg1 = err;
                mHandler.sendMessage(msg);
            } else {
                // Checks run in order: state 0 (shown as not connected), child lock, a running
                // cycle, then Smart Ready off. Only when none applies are the start bytes sent.
                if (state == 0) {
                    mHandler.removeMessages(HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP);
                    mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
                } else if(entity.isChildLock()) {
                    mHandler.removeMessages(HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP);
                    mHandler.sendEmptyMessage(HANDLE_MESSAGE_PRODUCT_CHILD_LOCK);
                } else if (isStart) {
                    mHandler.removeMessages(HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP);
                    mHandler.sendEmptyMessage(HANDLE_MESSAGE_ALREADY_WASHING_STARTED);
                } else if(!isSamrtReady) {
                    mHandler.removeMessages(HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP);
                    mHandler.sendEmptyMessage(HANDLE_MESSAGE_SMART_READY_IS_OFF);
                } else {
                	// Sends the model's tub clean control bytes. No message is posted on this
                	// path, so the spinner stays up until a later callback posts one.
                	if(mJsonService != null) {
                		byte[] controlData = mModelManager.getTubCleanByteData(mModelName);
                		mJsonService.reqStartOperation(controlData);
                	} else {
        	        	DebugLog.e(TAG, "mJsonService is null !!!!!");
        	        }
                }
            }
        }

        @Override
        public void onReceiveCmdPause(String returnCode) {
            DebugLog.d(TAG, "JsonServiceListener");
        }

        @Override
        public void onReceiveCmdPowerOff(String returnCode) {
            DebugLog.d(TAG, "JsonServiceListener");
        }
    };


    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wifi_tubclean);
        
        // Defaults to not started when the intent has no extras; a caller can pass back the value
        // onBackPressed returned.
        boolean isStartedTubClean = false;

        Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			isStartedTubClean = bundle.getBoolean("tubcleanStarted");
		}

        mApp = (LaundryApplication) getApplicationContext();
        mIsLogin = new IsLogin();
        mJsonService = new JsonService();
        // Demo mode uses a fixed model name, so the model-specific lookups work without a
        // registered device.
        if(mApp.isDemoMode()){
        	mModelName = "FH6F9BDSK2";
        }else{
            // 다른 모델들이 자동으로 세팅되도록!!!!!
            mModelName = CDeviceInfo.DEVICE_MODEL_NAME;
        }
        mModelManager = ModelManager.getInstance(mModelName);
        mModelManager.setModelObj(mModelName, this);
        // Runs after setContentView because it looks up views from that layout; it also sets the
        // button's enabled state from the extra.
        setLayout(isStartedTubClean);

        // The dialogs are created after the layout; the handler cases use them and rely on null
        // checks once onDestroy clears them.
        mLoadingProgressDialog = new LoadingProgressDialog(this);
        mLoadingProgressDialog.setListener(mLoadingDlgListener);

        mAlertOneBtnDialog = new AlertOneBtnDialog(this);
        mAlertOneBtnDialog.setListener(mAlertOneBtnDialogListener);

        mAlertSmartReadyOffDlg = new AlertSmartReadyOffDialog(this, this);
        
        // Outside demo mode a missing login is posted to the handler, which runs it after onCreate
        // returns and sends the user to IntroAct.
        if (!mApp.isDemoMode() && !mIsLogin.getIsLogin()) {
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}

    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        // The listener is attached only for a logged-in, non-demo session; in demo mode a start
        // tap never reaches the service, because showDemoPopup returns true.
        if(mIsLogin.getIsLogin() && !mApp.isDemoMode()) {
            if(mJsonService != null) {
                mJsonService.setJsonListener(mJsonServiceListener);
            } else {
                DebugLog.e(TAG, "mJsonService is null !!!!!");
            }
        }
        super.onResume();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        // Each dialog is dismissed and its listener cleared before the field is nulled.
        if (mLoadingProgressDialog != null) {
            mLoadingProgressDialog.dismiss();
            mLoadingProgressDialog.setListener(null);
            mLoadingProgressDialog = null;
        }
        if (mAlertOneBtnDialog != null) {
            mAlertOneBtnDialog.dismiss();
            mAlertOneBtnDialog.setListener(null);
            mAlertOneBtnDialog = null;
        }
        if (mAlertSmartReadyOffDlg != null) {
            mAlertSmartReadyOffDlg.dismiss();
            mAlertSmartReadyOffDlg = null;
        }
        // Removing every pending message stops queued codes from running after destroy against the
        // cleared dialog fields.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Looks up the title, text, home and start views. The start views are disabled when
     * bStartedTubClean is true, so a cycle already running cannot be started again from here.
     */
    private void setLayout(boolean bStartedTubClean){
    	FlexTextView tvTitle = (FlexTextView) findViewById(R.id.txtTitle);
        FlexTextView textView = (FlexTextView) findViewById(R.id.text_view_1);
        FlexButton btnHome = (FlexButton) findViewById(R.id.btnTitleHome);

        mTubCleanStart = (FlexTextView) findViewById(R.id.btn_laundry_start_text);
        mBtnTubCleanStart = (FlexLinearLayout) findViewById(R.id.btn_laundry_start);
        mImgTubCleanStart = (FlexImageView) findViewById(R.id.washing_coach_tubclean_start_img);
        
        if (bStartedTubClean) {
        	setTubCleanEnabled(false);
        }else{
        	setTubCleanEnabled(true);
        }
        
        FontUtility.setRegularFont(this, tvTitle);
        FontUtility.setLightFont(this, textView);
        FontUtility.setRegularFont(this, mTubCleanStart);
        
        btnHome.setOnClickListener(this);
        mBtnTubCleanStart.setOnClickListener(this);
    }

    /**
     * startTubClean.
     */
    private void startTubClean() {

        // With a login, a network state of STATE_NO_ACTIVE shows the network alert without any
        // request; otherwise the spinner opens and device state is requested. Without a login,
        // NOT_LOGIN is posted.
        if (mIsLogin.getIsLogin()) {
			if (NetworkUtility.getNetWorkState(getBaseContext()) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE);
			} else if (mIsLogin.getIsLogin()) {
				showLoadingDialog();
                reqDevState();
			}
		} else {
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
    }
    
    /**
     * Shows only when not already showing, so a second tap during a pending request does not call
     * show() again.
     */
    private void showLoadingDialog() {
        if (mLoadingProgressDialog != null && !mLoadingProgressDialog.isShowing()) {
            mLoadingProgressDialog.show();
        } else {
            DebugLog.e(TAG, "mLoadingProgressDialog is null or mLoadingProgressDialog is show !!!!!");
        }
    }
    
    private void hideLoadingDialog() {
        if (mLoadingProgressDialog != null) {
            mLoadingProgressDialog.dismiss();
        } else {
            DebugLog.e(TAG, "mLoadingProgressDialog is null !!!!!");
        }
    }
    
    /**
     * If an alert is already up, the new one is dropped with a log entry, so only the first of
     * several error codes is seen until the user confirms.
     */
    private void showAlertOneBtnDialog(int iconId, int msgId) {
        if (mAlertOneBtnDialog != null && !mAlertOneBtnDialog.isShowing()) {
            mPopupImg = iconId;
            mPopupMsg = msgId;
            mAlertOneBtnDialog.show();
        } else {
            DebugLog.e(TAG, "mAlertOneBtnDialog is null or mAlertOneBtnDialog is show !!!!!");
        }
    }
    
    /**
     * Returns true in demo mode after showing the toast; onClick uses that to skip startTubClean.
     */
    private boolean showDemoPopup() {
        boolean demoMode = false;
        if (mApp.isDemoMode()) {
            if(mToast == null){
                mToast = Toast.makeText(this, R.string.txt_available_when_register_the_product_after_purchase, Toast.LENGTH_SHORT);
            }
            mToast.show();
            demoMode = true;
        }
        return demoMode;
    }
    
    /**
     * A new bottom-aligned toast is built for each successful start reply.
     */
    private void showStartTubcleanToast() {
        Toast toast = Toast.makeText(getBaseContext(),
                getResources().getString(R.string.txt_tubclean_start_tub_clean),
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    /**
     * Button callback of the smart ready off dialog; nothing to do here.
     */
    @Override
    public void onClickAlertButton(Button buttonView) {

    }


    /**
     * Ret cd process.
     * @param returnCode {@link String}
     */
    private void retCdProcess(String returnCode) {
        // "0106" and "0100" map to not connected, "0103" to the request error, "0102" to a lost
        // login and "0011" to another user's session. Any other code, null included, posts the
        // common error with arg1 0. For example, "0011" shows txt_current_use_another_user.
        DebugLog.d(TAG, "returnCode : " + returnCode);
        if ("0106".equals(returnCode)
                || "0100".equals(returnCode)) {
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
        } else if ("0103".equals(returnCode)) {
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_LAUNDRY_REQUEST_ERROR);
        } else if ("0102".equals(returnCode)) {
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
        } else if ("0011".equals(returnCode)) {
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_MULTI_SESSION_ERROR);
        } else {
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP);
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // The extra is the inverse of the button's enabled state: a disabled button means tub
        // cleaning started and is reported as true. onCreate reads the same key.
        Intent intent = getIntent();
        if(mBtnTubCleanStart.isEnabled()) {
            intent.putExtra("tubcleanStarted", false);
        } else {
            intent.putExtra("tubcleanStarted", true);
        }
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
        
    /**
     * Enables or disables the tub clean start button.
     * @param isEnabled {@link boolean}
     */
    private void setTubCleanEnabled(boolean isEnabled) {
    	// All three views toggle together, so the label and image always match the button.
    	mBtnTubCleanStart.setEnabled(isEnabled);
    	mTubCleanStart.setEnabled(isEnabled);
    	mImgTubCleanStart.setEnabled(isEnabled);
    }
    
    // socket communication
    private void reqDevState() {
        // With no service, the spinner opened by startTubClean is closed here, since no reply
        // callback will close it.
        if(mJsonService != null) {
            mJsonService.reqDevState();
        } else {
            DebugLog.e(TAG, "mJsonService is null !!!!!");
            hideLoadingDialog();
        }
    }
    
    /**
     * Releases the monitoring wait; onReceiveCmdMonStart(Object, Object) calls this before reading
     * the entity.
     */
    private void reqRejectMonitoring() {
        if(mJsonService != null) {
            mJsonService.rejectMonitoring();
        } else {
            DebugLog.e(TAG, "mJsonService is null !!!!!");
        }
    }
    
    /**
     * Releases the response wait; the string reply callbacks and the no-response callback call
     * this before acting on the result.
     */
    private void reqRejectResponse() {
        if(mJsonService != null) {
            mJsonService.rejectResponse();
        } else {
            DebugLog.e(TAG, "mJsonService is null !!!!!");
        }
    }
    
    /**
     * The spinner is hidden before the base activity handles the home key; onRecentApps below does
     * the same.
     */
    @Override
    protected void onHomeKeyClick() {
        hideLoadingDialog();
        super.onHomeKeyClick();
    }
    
    @Override
    protected void onRecentApps() {
        hideLoadingDialog();
        super.onRecentApps();
    }
	
	/**
	 * Home returns to IntroAct with the same flags as a lost login but without logging out; the
	 * start button is blocked in demo mode by showDemoPopup.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        	case R.id.btnTitleHome :
                Intent intent = new Intent(getBaseContext(), IntroAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
        		break;
        	case R.id.btn_laundry_start :
        		// 데모모드일 때.
                if(!showDemoPopup()) {
                	startTubClean();
    			}
        		break;
        }
	}
}
