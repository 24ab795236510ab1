/*
 * Lists the laundry appliances registered on this device and routes the user onward from them: a
 * tap on a row opens the matching intro screen, and edit mode deletes rows after a confirmation
 * dialog. Each row is a washer or dryer tagged "WIFI", "NFC" or "NORMAL". ProductAdapter reads the
 * list from preferences, and the list is reloaded in onResume whenever it is empty. The alert
 * dialogs fill in their icon and text only when their window attaches, from mPopupIcon and
 * mPopupMsg, so those fields must be set before show(). A deletion either goes to the server
 * (WIFI) or edits preferences (NFC or NORMAL), and both paths end in switchView.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexListView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;

/**
 * The activity handles its own button clicks and row clicks. The row listener is detached while
 * edit mode is on.
 */
public class RegisteredCategoryActivity extends WiFiBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private final String TAG = RegisteredCategoryActivity.class.getSimpleName() ;
	/**
	 * Time window in milliseconds for a second back press to exit the app. For example, presses at
	 * t and t+1500 exit, while a second press at t+2500 only shows the toast again.
	 */
	private final int FINISH_INTEVAL_TIME = 2000;
	/**
	 * This flag and the next two come from intent extras. Each one triggers a single toast in
	 * onAttachedToWindow and is then cleared.
	 */
	private boolean mIsNoMatchProduct = false ;
	/**
	 * True while rows show delete buttons. ProductAdapter.getView and onBackPressed both read it.
	 */
	private boolean mIsEditMode = false ;
	private boolean mIsCompleteRegist = false ;
	private boolean mIsCancelRegist = false ;
	/**
	 * Resource ids that the dialog listeners read when a dialog window attaches. They stay -1
	 * until a popup is requested for the first time.
	 */
	private int mPopupIcon = -1 ;
	private int mPopupMsg = -1 ;
	/**
	 * Adapter position picked for deletion. clickDelete sets it, and the confirm dialog text,
	 * deleteDevice and the later list removal all read it. onDestroy resets it to -1.
	 */
	private int mPosDeleteDevice = -1 ;
	/**
	 * Time of the last back press that showed the exit toast. Starting at 0 makes the first
	 * interval far larger than FINISH_INTEVAL_TIME.
	 */
	private long mBackPressedTime = 0;
	/**
	 * Full text of the delete confirmation shown in the two-button dialog. The confirm handler
	 * compares the dialog's message against it to decide whether to delete.
	 */
	private String mDeleteDeviceString = null ;
	/**
	 * Device type of the WIFI entry waiting on a server delete. updateWifiItem uses it to choose
	 * the washer or dryer records to clear, then sets it back to null.
	 */
	private String mDeleteWiFiDeviceType = null ;
	
	private FlexLinearLayout mBtnCancelLayout = null ;
	private FlexLinearLayout mBtnEditLayout = null ;
	private FlexLinearLayout mBtnAddLayout = null ;
	private FlexButton mBtnLogin = null ;
	private FlexTextView mTitle = null ;
	private FlexListView mListView = null ;
	private ProductAdapter mAdapter = null ;
	
	private IsLogin mIsLogin = null ;
	private LoginOption mLoginOption = null ;
	private LaundryApplication mApp = null ;
	private AlertOneBtnDialog mAlertOneBtnDialog = null;
	private AlertTwoBtnDialog mAlertTwoBtnDialog = null;
	private LoadingProgressDialog mLoadingProgressDialog = null ;
	private OpenApiService mOpenApiService = null;
	private NationInfo mNationInfo = null ;
	
	
	/**
	 * Handles the one-button alert, which is used for every error and notice on this screen.
	 */
	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDlgListener = new AlertOneBtnDialog.AlertOneBtnDialogListener()
	{
		@Override
		public void onConfirmListener() {
			// The message is read before dismiss so the handler can still tell which alert was
			// closed.
			final String msg = mAlertOneBtnDialog.getAlertMsg() ;
			mAlertOneBtnDialog.dismiss() ;
			
			// After the not-logged-in alert, the login button goes back to its login label.
			if(msg.equals(getResources().getString(R.string.txt_not_login)))
				mBtnLogin.setText(R.string.txt_login_btn) ;
		}

		@Override
		public void onAttachedWindow()	
		{
			// Content is applied here, at window attach, so whichever caller set mPopupIcon and
			// mPopupMsg decides what this show displays.
			mAlertOneBtnDialog.setAlertIcon(mPopupIcon) ;
			mAlertOneBtnDialog.setAlertMsg(mPopupMsg, -1) ;			
		}		
	} ;
	
	
	/**
	 * Handles the two-button dialog, which clickDelete opens to confirm a deletion.
	 */
	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDlgListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener()
	{
		@Override
		public void onConfirmListener() {
			final String msg = mAlertTwoBtnDialog.getAlertMsg() ;
			mAlertTwoBtnDialog.dismiss() ;
			
			// Deletion runs only when the dialog showed the confirmation text built in
			// onAttachedWindow. Any other message just closes the dialog.
			if(msg.equals(mDeleteDeviceString))
			{
				deleteDevice() ;
			}		
		}

		@Override
		public void onCancelListener() {
			mAlertTwoBtnDialog.dismiss() ;			
		}

		@Override
		public void onAttachedWindow()	
		{
			mAlertTwoBtnDialog.setAlertIcon(mPopupIcon) ;
			
			// The delete confirmation is built from the row at mPosDeleteDevice, so clickDelete
			// must set that position before calling show().
			if(mPopupMsg == R.string.txt_confirm_delete_registered_device)
			{		
				LaundryRegisterProductInfo.ProductInfo info = (LaundryRegisterProductInfo.ProductInfo)mAdapter.getItem(mPosDeleteDevice) ;
				
				if(info != null)
				{
					final String networkType = info.getNetworkType() ;
					DebugLog.d(TAG, "mAlertTwoBtnDlgListener onAttachedWindow, networkType : " + networkType) ;
					
					// A NORMAL entry is named by its plain washer or dryer noun. WIFI and NFC
					// entries first wrap that noun in a model label, and any type other than
					// "WIFI" takes the NFC label.
					if(networkType.equals("NORMAL"))
					{
						if(info.getDevType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
							mDeleteDeviceString = getResources().getString(R.string.txt_confirm_delete_registered_device, getResources().getString(R.string.txt_washer)) ;
						else
							mDeleteDeviceString = getResources().getString(R.string.txt_confirm_delete_registered_device, getResources().getString(R.string.txt_dryer)) ;
					}
					else
					{
						final String devType = info.getDevType() ;
						DebugLog.d(TAG, "mAlertTwoBtnDlgListener onAttachedWindow, devType : " + devType) ;
						String tmpMsg = null ;
						
						// For example, a WIFI washer gives txt_wifi_model formatted with
						// txt_washer. That text is then placed inside
						// txt_confirm_delete_registered_device.
						if(devType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
						{						
							if(networkType.equals("WIFI"))
								tmpMsg = getResources().getString(R.string.txt_wifi_model, getResources().getString(R.string.txt_washer)) ;
							else
								tmpMsg = getResources().getString(R.string.txt_nfc_model, getResources().getString(R.string.txt_washer)) ;
						}
						else
						{
							if(networkType.equals("WIFI"))
								tmpMsg = getResources().getString(R.string.txt_wifi_model, getResources().getString(R.string.txt_dryer)) ;
							else
								tmpMsg = getResources().getString(R.string.txt_nfc_model, getResources().getString(R.string.txt_dryer)) ;
						}
						
						mDeleteDeviceString = getResources().getString(R.string.txt_confirm_delete_registered_device, tmpMsg) ;
					}
				}
				else
				{
					// With no row at that position, mDeleteDeviceString is not rebuilt here and
					// keeps whatever value it last held.
					DebugLog.d(TAG, "mAlertTwoBtnDlgListener onAttachedWindow, info is null !!!!! ") ;
				}
			
				mAlertTwoBtnDialog.setAlertMsg(mDeleteDeviceString, null) ;			
			}
			else
			{
				// Any other message is shown directly from its resource id.
				mAlertTwoBtnDialog.setAlertMsg(mPopupMsg, -1) ;			
			}	
		}		
	} ;
	
	
	/**
	 * Listener for the loading dialog. The dialog's button does nothing, and the text is set to
	 * the wait message when the window attaches.
	 */
	private LoadingProgressDialog.LoadingProgressDialogListener mLoadingProgressDialogListener = new LoadingProgressDialog.LoadingProgressDialogListener() 
	{
		@Override
		public void onBtnClickListener() {
						
		} 

		@Override
		public void onAttachedWindowListener() {
			mLoadingProgressDialog.setAlertMsg(R.string.txt_please_wait) ;
		}
	} ;
	
	
	/**
	 * Receives the server result for a WIFI delete request. Failures hide the loading popup and
	 * show an error. Success and "device not registered" both remove the local entry through
	 * updateWifiItem.
	 */
	private OpenAPI.OnDeleteRegDeviceListener mDeleteRegDeviceListener = new OpenAPI.OnDeleteRegDeviceListener() 
	{
		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "OnDeleteRegDeviceListener") ;
			hideLoadingPopup() ;	
			showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_fail_delete_product) ;			
		}
		
		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "OnDeleteRegDeviceListener") ;
			// updateWifiItem hides the loading popup itself before updating the list.
			updateWifiItem() ;
		}
		
		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "OnDeleteRegDeviceListener") ;
			hideLoadingPopup() ;			
			showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error) ;
		}
		
		@Override
		public void onNotRegisteredUser() {
			DebugLog.d(TAG, "OnDeleteRegDeviceListener") ;
			hideLoadingPopup() ;			
			showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_fail_delete_product) ;			
		}
		
		@Override
		public void onNotRegisteredDevice() {
			DebugLog.d(TAG, "OnDeleteRegDeviceListener") ;
			updateWifiItem() ;
			changeLayout(false) ;
		}
		
		@Override
		public void onFailMemberAuth() {
			DebugLog.d(TAG, "OnDeleteRegDeviceListener") ;
			hideLoadingPopup() ;			
			showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_fail_delete_product) ;			
		}		
	} ;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{				
		super.onCreate(savedInstanceState) ;
		setContentView(R.layout.layout_registered_category) ;
		DebugLog.d(TAG, "") ;
		
		// The application object carries state between screens: the selected device and loader
		// type, the network type, and the list of screens to return to.
		mApp = (LaundryApplication)getApplicationContext() ;
		mIsLogin = new IsLogin() ;
		mLoginOption = new LoginOption(getBaseContext()) ;
		mNationInfo = (NationInfo)mApp.getNationInfo() ;
		
		mOpenApiService = new OpenApiService() ;
		// The listener must be registered before deleteDevice can issue reqDeleteRegProduct, or
		// the WIFI delete result has nowhere to go.
		mOpenApiService.setDmServiceListener(mDeleteRegDeviceListener) ;	
		
		Bundle bundle = getIntent().getExtras() ;
		if(bundle != null)
		{
			// Extras from the starting screen say which result toast, if any, to show on arrival.
			// A missing key reads as false.
			mIsNoMatchProduct = bundle.getBoolean("no_match_product") ;
			mIsCompleteRegist = bundle.getBoolean("complete_regist_product") ;
			mIsCancelRegist = bundle.getBoolean("cancel_regist_product") ;
		}
		
		// setLayout must run first because it assigns mListView, which the adapter is attached to
		// on the next lines.
		setLayout() ;
		// The adapter starts with an empty LaundryRegisterProductInfo. Data is loaded later by
		// invalidateData, from onResume.
		mAdapter = new ProductAdapter(this) ;
		mListView.setAdapter(mAdapter) ;		
	
		// Each dialog is created once and reused for every popup. Its content comes from the
		// listener each time it attaches.
		mAlertOneBtnDialog = new AlertOneBtnDialog(this) ;
		mAlertOneBtnDialog.setListener(mAlertOneBtnDlgListener) ;
		
		mAlertTwoBtnDialog = new AlertTwoBtnDialog(this) ;
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDlgListener) ;
		
		mLoadingProgressDialog = new LoadingProgressDialog(this) ;
		mLoadingProgressDialog.setListener(mLoadingProgressDialogListener) ;		
	}
	
	
	@Override
	protected void onResume() 
	{
		super.onResume() ;
		
		// The list is reloaded from preferences only when it is empty, which includes the first
		// resume after onCreate. A non-empty list is kept across resumes.
		if(mAdapter != null && mAdapter.getCount() <= 0)
		{
			DebugLog.e(TAG, "Item size 0") ;
			mAdapter.invalidateData() ;
		}
	}
	
	
	@Override
	public void onAttachedToWindow() 
	{
		super.onAttachedToWindow() ;
		
		// Each toast is shown once for this activity instance because its flag is cleared right
		// after it is shown.
		if(mIsNoMatchProduct)
		{
			Toast.makeText(this, R.string.txt_no_match_product, Toast.LENGTH_SHORT).show() ;
			mIsNoMatchProduct = false ;
		}	
		
		if(mIsCompleteRegist)
		{
			Toast.makeText(this, R.string.txt_register_product, Toast.LENGTH_SHORT).show() ;
			mIsCompleteRegist = false ;
		}
		
		if(mIsCancelRegist)
		{
			Toast.makeText(this, R.string.txt_cancel_register_product, Toast.LENGTH_SHORT).show() ;
			mIsCancelRegist = false ;
		}
	}
	
	
	@Override
	public void onBackPressed() 
	{
		// In edit mode, back only leaves edit mode and does not navigate.
		if(mIsEditMode)
		{
			changeLayout(false) ;
		}
		else
		{
			 // Other screens record the activity that opened this one with addFromActivity. When
			 // none is recorded, this screen acts as the root and needs a double press to exit.
			 final Class<?> cls = mApp.getFromActivity() ;
			 
			 if(cls == null)
			 {
				 DebugLog.d(TAG, "cls is null !!!!! ") ;
				 long tempTime = System.currentTimeMillis() ;
				 long intervalTime = tempTime - mBackPressedTime ;				
				 
				// A non-negative interval of at most 2000 ms since the toast counts as the second
				// press. A negative interval, such as after a clock change, shows the toast again.
				if ( 0 <= intervalTime && FINISH_INTEVAL_TIME >= intervalTime )
				{
					DebugLog.d(TAG, "Exit the app !!!!! ") ;
					reqAppFinish() ;
				}
				else
				{
					DebugLog.d(TAG, "Generation toast to quit the app !!!!! ") ;
					mBackPressedTime = tempTime ;
					Toast.makeText(this, R.string.txt_press_the_back_button_again_to_exit ,Toast.LENGTH_SHORT).show() ;			
				}
			 }
			 else
			 {
				 DebugLog.d(TAG, "onBackPressed, cls : " + cls.getSimpleName()) ;
				 final Intent intent = new Intent(RegisteredCategoryActivity.this, cls) ;			
				 // CLEAR_TOP with SINGLE_TOP brings back an existing instance of the target screen
				 // instead of stacking a new one, and this screen then finishes.
				 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) ;
				 startActivity(intent) ;			 
				 finish() ;
			 }	
		}		
	}
	
	
	@Override
	protected void onDestroy() 
	{
		// Teardown detaches the service and dialog listeners and drops the references, so no
		// callback reaches this activity after it is destroyed.
		mPosDeleteDevice = -1 ;
		
		if(mOpenApiService != null)
		{
			mOpenApiService.releaseListener() ;
			mOpenApiService = null ;
		}
		if(mAlertOneBtnDialog != null)
		{
			mAlertOneBtnDialog.setListener(null) ;
			mAlertOneBtnDialog = null ;
		}
		if(mAlertTwoBtnDialog != null)
		{
			mAlertTwoBtnDialog.setListener(null) ;
			mAlertTwoBtnDialog = null ;
		}		
		if(mLoadingProgressDialog != null)
		{
			mLoadingProgressDialog.setListener(null) ;
			mLoadingProgressDialog = null ;
		}
		mAlertOneBtnDlgListener = null ;
		mAlertTwoBtnDlgListener = null ;
		mLoadingProgressDialogListener = null ;
		
		super.onDestroy() ;
	}
	
	
	/**
	 * Finds the views, applies fonts and wires click handlers. The login button shows the logout
	 * label if a user is already logged in.
	 */
	private void setLayout()
	{
		mBtnLogin = (FlexButton)findViewById(R.id.registered_category_login_btn) ;		
		mTitle = (FlexTextView)findViewById(R.id.registered_category_title) ;
		final FlexTextView tvHeader = (FlexTextView)findViewById(R.id.registered_category_header);
		mListView = (FlexListView)findViewById(R.id.registered_category_list) ;
		mBtnCancelLayout = (FlexLinearLayout)findViewById(R.id.registered_category_cancel_btn_layout) ;
		mBtnEditLayout = (FlexLinearLayout)findViewById(R.id.registered_category_edit_btn_layout) ;
		mBtnAddLayout = (FlexLinearLayout)findViewById(R.id.registered_category_add_btn_layout) ;
		final FlexTextView btnCancel = (FlexTextView)findViewById(R.id.registered_category_cancel_btn) ;
		final FlexTextView btnEdit = (FlexTextView)findViewById(R.id.registered_category_edit_btn) ;
		final FlexTextView btnAdd = (FlexTextView)findViewById(R.id.registered_category_add_btn) ;
		
		mTitle.setSelected(true) ;
		
		if(mIsLogin.getIsLogin())
			mBtnLogin.setText(R.string.common_intro_logout_btn) ;
		
		FontUtility.setRegularFont(this, mBtnLogin) ;
		FontUtility.setRegularFont(this, mTitle) ;
		FontUtility.setRegularFont(this, tvHeader) ;
		FontUtility.setLightFont(this, btnCancel) ;
		FontUtility.setLightFont(this, btnEdit) ;
		FontUtility.setLightFont(this, btnAdd) ;
		
		mListView.setOnItemClickListener(this) ;
		mBtnLogin.setOnClickListener(this) ;
		btnCancel.setOnClickListener(this) ;
		btnEdit.setOnClickListener(this) ;
		btnAdd.setOnClickListener(this) ;
	}
	
	
	/**
	 * Switches between browse and edit modes. In edit mode, row clicks are detached so a tap
	 * cannot open a device, and login, edit and add are replaced by cancel. notifyDataSetChanged
	 * redraws the rows so getView can swap the arrows for delete buttons.
	 */
	private void changeLayout(boolean isEditMode)
	{
		mIsEditMode = isEditMode ;
		if(isEditMode)
		{
			mListView.setOnItemClickListener(null) ;
			mTitle.setText(R.string.txt_edit) ;

			mBtnLogin.setVisibility(View.INVISIBLE) ;
			mBtnEditLayout.setVisibility(View.GONE) ;
			mBtnAddLayout.setVisibility(View.GONE) ;
			mBtnCancelLayout.setVisibility(View.VISIBLE) ;
		}
		else
		{
			mListView.setOnItemClickListener(this) ;
			mTitle.setText(R.string.txt_choice_registered_product);
			
			mBtnLogin.setVisibility(View.VISIBLE) ;
			mBtnCancelLayout.setVisibility(View.GONE) ;
			mBtnEditLayout.setVisibility(View.VISIBLE) ;
			mBtnAddLayout.setVisibility(View.VISIBLE) ;
		}
		
		mAdapter.notifyDataSetChanged() ;
	}
	
	
	/**
	 * Deletes the row at mPosDeleteDevice. WIFI entries go to the server and finish in
	 * mDeleteRegDeviceListener. Other entries are removed from preferences straight away, and the
	 * list is updated after a short delay.
	 */
	private void deleteDevice()
	{		
		final LaundryRegisterProductInfo.ProductInfo info = (LaundryRegisterProductInfo.ProductInfo)mAdapter.getItem(mPosDeleteDevice) ;
		
		if(info != null)
		{
			final String networkType = info.getNetworkType() ;
			final String devType = info.getDevType() ;
					
			// The type is saved in a field because the server reply comes back asynchronously, and
			// updateWifiItem needs it then.
			if(networkType.equals("WIFI"))
			{
				final String devId = info.getDevId() ;			
				DebugLog.d(TAG, "Wi-Fi Model !!!!!, devType : " + devType + ", devId : " + devId) ;
				mDeleteWiFiDeviceType = devType ;
				showLoadingPopup() ;
				// Credentials come from the static fields of CDeviceInfo.
				mOpenApiService.reqDeleteRegProduct(getBaseContext(), CDeviceInfo.USER_ID, CDeviceInfo.USER_PW, mDeleteWiFiDeviceType, devId) ;
			}
			else
			{
				DebugLog.d(TAG, "NFC Model !!!!!, devType : " + devType) ;
				boolean isChanged = true ;
				
				// NFC entries are tested against the literal "201", while NORMAL entries use
				// SELECT_DEVICE_TYPE_WASHER. Any type that does not match is treated as a dryer.
				if(networkType.equals("NFC"))
				{
					if(devType.equals("201"))
						PrefUtility.removeNfcWasher(getBaseContext()) ;
					else
						PrefUtility.removeNfcDryer(getBaseContext()) ;
				}
				else
				{
					if(devType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
						PrefUtility.removeNormalWasher(getBaseContext()) ;
					else
						PrefUtility.removeNormalDryer(getBaseContext()) ;
				}
				
				if(isChanged)
				{
					showLoadingPopup() ;
					// The Handler posts to the thread that runs this method, here the main thread.
					// The loading popup stays up for 1500 ms before the row is removed.
					// mPosDeleteDevice is read when the runnable runs, not when it is posted.
					final Handler handler = new Handler() ;
					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							hideLoadingPopup() ;
							// The removal goes through a new LaundryRegisterProductInfo. Its size
							// afterwards decides, in switchView, whether this screen stays open.
							LaundryRegisterProductInfo regProductInfo = new LaundryRegisterProductInfo() ;
							regProductInfo.deleteRegListItem(mPosDeleteDevice) ;
							switchView(regProductInfo) ;
						}
					}, 1500) ;
				}
			}
		}
		else
			DebugLog.d(TAG, "deleteDevice, info is null !!!!! ") ;
	}
	
	
	/**
	 * With entries left, the adapter is told to redraw. With none left, any recorded return
	 * screens are cleared and the user is sent to model selection to register a device again.
	 */
	private void switchView(LaundryRegisterProductInfo regProductInfo)
	{
		if(regProductInfo.getRegListSize() > 0)
		{
			mAdapter.notifyDataSetChanged() ;
		}
		else
		{
			mApp.clearFromActivityList() ;
			final Intent intent = new Intent(RegisteredCategoryActivity.this, RegisterSelectModelActivity.class) ;
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) ;
			startActivity(intent) ;
			finish() ;
		}
	}
	

	/**
	 * The isShowing checks make repeated show or hide calls harmless. Both deletion paths and
	 * every error path call these helpers.
	 */
	private void showLoadingPopup()
	{
		if(mLoadingProgressDialog != null && !mLoadingProgressDialog.isShowing())
			mLoadingProgressDialog.show() ;
	}
	
	private void hideLoadingPopup()
	{
		if(mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing())
			mLoadingProgressDialog.dismiss() ;
	}
	
	
	/**
	 * The fields are set before show() because the listener's onAttachedWindow reads them when the
	 * window attaches.
	 */
	private void showAlertOneBtnDialog(int iconId, int msgId) {
		mPopupIcon = iconId ;
		mPopupMsg = msgId ;		
		if(mAlertOneBtnDialog != null)
			mAlertOneBtnDialog.show() ;
	}
	
	
	/**
	 * Exiting sends the task to the back, stops NFC foreground dispatch if the inherited
	 * mNfcAdapter exists, finishes this screen and ends the process.
	 */
	private void reqAppFinish()
	{
		moveTaskToBack(true) ;
		if(mNfcAdapter != null)
			mNfcAdapter.disableForegroundDispatch(RegisteredCategoryActivity.this) ;
		finish() ;
		android.os.Process.killProcess(android.os.Process.myPid());		
	}
	
	
	/**
	 * The checks run in this order: no network gives an error, then logged-in users and NFC or
	 * NORMAL entries get the confirmation dialog, and any other case opens the login screen.
	 */
	private void clickDelete(int position)
	{
		DebugLog.d(TAG, "position : " + position) ;
		final LaundryRegisterProductInfo.ProductInfo info = (LaundryRegisterProductInfo.ProductInfo)mAdapter.getItem(position) ;
		
		// With no active network, a WIFI row shows the network error and any other row shows
		// nfc_msg_06. The deletion itself is never reached.
		if(NetworkUtility.getNetWorkState(this) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) 
		{
			if(info.getNetworkType().equals("WIFI"))
				showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error) ;
			else
				showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.nfc_msg_06) ;	
		}
		else if(mIsLogin.getIsLogin() || info.getNetworkType().equals("NORMAL") || info.getNetworkType().equals("NFC"))
		{
			// The position and popup ids must be stored before show(), because onAttachedWindow
			// builds the confirmation text from them.
			mPosDeleteDevice = position ;
			mPopupIcon = R.drawable.popup_error_03 ;
			mPopupMsg = R.string.txt_confirm_delete_registered_device ;
			if(mAlertOneBtnDialog != null)
				mAlertTwoBtnDialog.show() ;
		}
		else 
		{
			// Wi-Fi models need a logged-in user before they can be deleted
			final Intent intent = new Intent(RegisteredCategoryActivity.this, LoginActivity.class) ;
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) ;
			startActivity(intent) ;
			finish() ;
		}
	}
	
	
	/**
	 * Clears the remembered ID, auto-login and saved login data, marks the user logged out and
	 * stops the session. It runs before entering an NFC or NORMAL device flow and when the user
	 * logs out.
	 */
	private void initLoginParam() 
	{
		mLoginOption.UnCheckRememberID() ;
		mLoginOption.UnCheckAutoLogin() ;
		mLoginOption.NotSave(getBaseContext()) ;
		mIsLogin.setLogout() ;
		SessionKeep.stopLoginSession() ;		
	}
	
	
	/**
	 * Shared selection state is cleared first so values from a previously chosen device cannot
	 * carry over. Each branch then sets only what its flow needs.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{	
		final LaundryRegisterProductInfo.ProductInfo info = (LaundryRegisterProductInfo.ProductInfo) mAdapter.getItem(position) ;
		final String networkType = info.getNetworkType() ;
		mApp.setDeviceType(null) ;
		mApp.setLoaderType(null) ;
		mApp.setNormalModel(false) ;
		mApp.setWifiModelDeviceId(null) ;
		mApp.setDeviceNetworkType(networkType) ;
		CDeviceInfo.setDeviceName(null) ;
		CDeviceInfo.setDeviceType(null) ;
		
		DebugLog.d(TAG, "position : " + position + ", modelName : " + info.getModelName() + ", devType : " + info.getDevType() + ", networkType : " + networkType) ;
		
		if(networkType.equals("WIFI"))
		{
			DebugLog.d(TAG, "Select WI-FI model !!!!! ") ;
			CDeviceInfo.setDeviceName(info.getModelName()) ;
			CDeviceInfo.setDeviceType(info.getDevType()) ;
			mApp.setDeviceType(CDeviceInfo.DEVICE_TYPE) ;			
			mApp.setWifiModelDeviceId(info.getDevId()) ;		
			mApp.setLoaderType(info.getLoaderType()) ;
			Intent intent ;
			
			// A WIFI device needs a logged-in user and a network. Without a login, this screen is
			// recorded as the return point, and the login screen is told through an extra that the
			// request came from category selection.
			if(mIsLogin.getIsLogin())
			{
				if(NetworkUtility.getNetWorkState(this) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) 
				{
					showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error) ;
					return ;
				}
				
				mApp.clearFromActivityList() ;
				intent = new Intent(RegisteredCategoryActivity.this, IntroAct.class) ;
			}			
			else
			{
				mApp.addFromActivity(RegisteredCategoryActivity.class) ;
				intent = new Intent(RegisteredCategoryActivity.this, LoginActivity.class) ;
				intent.putExtra("not_login_select_category", true) ;
			}
			
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) ;
			startActivity(intent) ;
			finish() ;
		}
		else if(networkType.equals("NFC"))
		{
			DebugLog.d(TAG, "Select NFC model !!!!! ") ;
			initLoginParam() ;
			
			mApp.setDeviceType(info.getDevType()) ;	
			mApp.setLoaderType(info.getLoaderType()) ;
			
			mApp.clearFromActivityList() ;
			
			// The NFC flow reads the model name and the current download course from the
			// "NFC_setting" preferences, so they are committed before its intro screen starts.
			SharedPreferences nfcSettings = getSharedPreferences("NFC_setting", MODE_PRIVATE);
			SharedPreferences.Editor editor = nfcSettings.edit();
			
			editor.putString("NFCProductName", info.getModelName());
			editor.putInt("CurrentDownloadCourse", info.getNfcCurDlCourse());
			editor.commit();
			
			// NFC devices open the IntroAct from the com.lg.apps.lglaundry.eu package, not the
			// IntroAct imported above.
			Intent intent = new Intent(getBaseContext(), com.lg.apps.lglaundry.eu.IntroAct.class);			
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) ;
			startActivity(intent);			
			finish();	
		}
		else
		{
			DebugLog.d(TAG, "Select Normal Model !!!!! ") ;
			initLoginParam() ;
			
			// The NORMAL flow marks the device as a normal model so the imported IntroAct can tell
			// it apart from WIFI and NFC devices.
			mApp.setNormalModel(true) ;
			mApp.setDeviceType(info.getDevType()) ;	
			mApp.setLoaderType(info.getLoaderType()) ;
			
			mApp.clearFromActivityList() ;
			Intent intent = new Intent(RegisteredCategoryActivity.this, IntroAct.class) ;		
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) ;
			startActivity(intent) ;			
			finish() ;
		}
	}

	
	@Override
	public void onClick(View v) 
	{
		// Routes the clicks for the login, cancel, edit and add buttons. The edit and cancel
		// buttons only toggle the layout.
		switch (v.getId()) 
		{
			case R.id.registered_category_login_btn :
				DebugLog.d(TAG, "login button") ;
							
				// Login and logout are available only where the nation info supports WiFi models.
				// The selected device state is cleared first.
				if(mNationInfo.getSupportNationWiFiModel())
				{
					CDeviceInfo.DEVICE_MODEL_NAME = null;
					CDeviceInfo.DEVICE_TYPE = null;
					mApp.setDeviceType(null) ;
					mApp.setLoaderType(null) ;
					mApp.setDeviceNetworkType(null) ;					
										
					if(mIsLogin.getIsLogin())
					{
						if(NetworkUtility.getNetWorkState(this) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) 
						{	
							DebugLog.d(TAG, "Network disconnect !!!!") ;
							showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error) ;		
							return ;
						}
						
						DebugLog.d(TAG, "Log out of operations") ;
						// Logout sends the session id of the first DmEntity. Local login state is
						// cleared and the button relabelled right after the request is issued,
						// without waiting for a reply.
						final List<DmEntity> listLoginEntity = mIsLogin.getDmEntity() ;
						if(mOpenApiService != null)
							mOpenApiService.reqLogout(getBaseContext(), listLoginEntity.get(0).getSessionId(), mIsLogin.getLoginID()) ;
						
						initLoginParam() ;
						mBtnLogin.setText(R.string.txt_login_btn) ;
					}
					else
					{
						DebugLog.d(TAG, "Sign in operations.") ;
						mApp.addFromActivity(RegisteredCategoryActivity.class) ;
						final Intent intent = new Intent(RegisteredCategoryActivity.this, LoginActivity.class) ;
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) ;
						startActivity(intent) ;		
						finish() ;
					}		
				}
				else
					showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_not_support_nation) ;
				break ;
			
			case R.id.registered_category_cancel_btn :
				DebugLog.d(TAG, "cancel button") ;		
				changeLayout(false) ;
				break ;
			
			case R.id.registered_category_edit_btn :
				DebugLog.d(TAG, "edit button") ;
				changeLayout(true) ;
				break ;
			
			case R.id.registered_category_add_btn :
				DebugLog.d(TAG, "add button") ;
				
				// This screen is recorded as the return point so that back from model selection
				// comes here.
				mApp.addFromActivity(RegisteredCategoryActivity.class) ;
				final Intent intent = new Intent(RegisteredCategoryActivity.this, RegisterSelectModelActivity.class) ;
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) ;
				startActivity(intent) ;		
				finish() ;
				break ;
		}
	}
	
	
	/**
	 * Runs after the server confirms a WIFI delete or no longer knows the device. It clears the
	 * washer or dryer registration in IsLogin and its WiFi preference record, then removes the row
	 * at mPosDeleteDevice.
	 */
	private void updateWifiItem()
	{
		hideLoadingPopup() ;
		
		if(mDeleteWiFiDeviceType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
		{
			mIsLogin.setRegWasher(false) ;
			PrefUtility.removeWiFiWasher(getBaseContext()) ;
		}
		else
		{
			mIsLogin.setRegDryer(false) ;
			PrefUtility.removeWiFiDryer(getBaseContext()) ;
		}
		
		LaundryRegisterProductInfo regProductInfo = new LaundryRegisterProductInfo() ;
		regProductInfo.deleteRegListItem(mPosDeleteDevice) ;
		mDeleteWiFiDeviceType = null ;
		switchView(regProductInfo) ;
	}
	

	/**
	 * Binds the registered product list to rows. It reads the outer mIsEditMode to choose between
	 * the arrow and the delete button.
	 */
	private class ProductAdapter extends BaseAdapter
	{
		private Context mContext = null ;
		private LaundryRegisterProductInfo mRegProductInfo = null ;
		
		
		private class ViewHolder
		{
			FlexTextView tvCategory = null ;
			FlexTextView tvDate = null ;
			FlexImageView ivMain = null ;
			FlexImageView ivArrow = null ;
			FlexImageView btnDelete = null ;
		}	
		
		
		public ProductAdapter(Context context)
		{			
			mContext = context ;
			mRegProductInfo = new LaundryRegisterProductInfo() ;
		}
		
		
		@Override
		public int getCount() 
		{
			// With no product info, the list reads as empty and getItem returns null.
			return (mRegProductInfo != null) ? mRegProductInfo.getRegListSize() : 0 ;
		}

		@Override
		public Object getItem(int position) 
		{
			return (mRegProductInfo != null) ? mRegProductInfo.getRegListItem(position) : null ;
		}

		@Override
		public long getItemId(int position) 
		{
			// Rows have no stable ids, so the position serves as the id.
			return position ;
		}

		/**
		 * Uses the ViewHolder pattern: views are looked up once per inflated row and reused when
		 * the row is recycled.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View view = convertView ;
			ViewHolder holder = null ;
			
			if(view == null)
			{
				LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
				view = inflater.inflate(R.layout.layout_registered_category_list_item, parent, false) ;
				holder = new ViewHolder() ;
				
				holder.tvCategory = (FlexTextView)view.findViewById(R.id.registered_category_list_category) ;
				holder.tvDate = (FlexTextView)view.findViewById(R.id.registered_category_list_date) ;
				holder.ivMain = (FlexImageView)view.findViewById(R.id.registered_category_list_item_img) ;
				holder.ivArrow = (FlexImageView)view.findViewById(R.id.registered_category_list_arrow) ;
				holder.btnDelete = (FlexImageView)view.findViewById(R.id.registered_category_list_delete_button) ;
				
				FontUtility.setLightFont(mContext, holder.tvCategory) ;
				FontUtility.setLightFont(mContext, holder.tvDate) ;
				
				// The click listener is attached once per inflated row and reads the row position
				// from the button's tag at click time.
				holder.btnDelete.setOnClickListener(new View.OnClickListener() 
				{			
					@Override
					public void onClick(View v) 
					{
						FlexImageView btn = (FlexImageView) v;				
						if (btn != null)
							clickDelete((Integer)btn.getTag()) ;
						else
							DebugLog.d(TAG, "btn is null") ;
					}
				}) ;
				
				view.setTag(holder) ;
			}
			else
			{
				holder = (ViewHolder)view.getTag() ;
			}
			
			// recycled rows must point their delete button at the current position
			holder.btnDelete.setTag(Integer.valueOf(position)) ;
			
			// The label and image are chosen by network type, then device type, then loader type.
			// For example, a WIFI washer with a top loader gets the WiFi-model washer label and
			// register_tl_wifi. Dryers have a single image for each network type.
			final String netwrokType = ((LaundryRegisterProductInfo.ProductInfo)getItem(position)).getNetworkType() ;
			final String devType = ((LaundryRegisterProductInfo.ProductInfo)getItem(position)).getDevType() ;
			final String loaderType = ((LaundryRegisterProductInfo.ProductInfo)getItem(position)).getLoaderType() ;
			final String regDate = ((LaundryRegisterProductInfo.ProductInfo)getItem(position)).getRegDate() ;
			
			if(mIsEditMode)
			{
				holder.ivArrow.setVisibility(View.GONE) ;
				holder.btnDelete.setVisibility(View.VISIBLE) ;
			}
			else
			{
				holder.btnDelete.setVisibility(View.GONE) ;
				holder.ivArrow.setVisibility(View.VISIBLE) ;
			}
			
			final StringBuffer sb = new StringBuffer() ;
			
			if(netwrokType.equals("WIFI"))
			{
				if(devType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
				{
					sb.append(getString(R.string.txt_wifi_model, getString(R.string.txt_washer))) ;					
					
					if(loaderType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER))
						holder.ivMain.setImageResource(R.drawable.register_tl_wifi) ;				
					else
						holder.ivMain.setImageResource(R.drawable.register_bigin_wifi_washer) ;
						
				}
				else
				{
					sb.append(getString(R.string.txt_wifi_model, getString(R.string.txt_dryer))) ;
					
					holder.ivMain.setImageResource(R.drawable.register_bigin_wifi_dryer) ;
				}
			}
			else if(netwrokType.equals("NFC"))
			{
				if(devType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
				{
					sb.append(getString(R.string.txt_nfc_model, getString(R.string.txt_washer))) ;
					
					if(loaderType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER))
						holder.ivMain.setImageResource(R.drawable.register_tl_tagon) ;
					else
						holder.ivMain.setImageResource(R.drawable.register_bigin_tagon_washer) ;
				}
				else
				{
					sb.append(getString(R.string.txt_nfc_model, getString(R.string.txt_dryer))) ;
					
					holder.ivMain.setImageResource(R.drawable.register_bigin_tagon_dryer) ;
				}
			}
			else
			{
				if(devType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
				{
					sb.append(getString(R.string.txt_washer)) ;
					
					if(loaderType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER))
						holder.ivMain.setImageResource(R.drawable.register_tl) ;
					else
						holder.ivMain.setImageResource(R.drawable.register_bigin_washer) ;
				}
				else
				{
					sb.append(getString(R.string.txt_dryer)) ;
					
					holder.ivMain.setImageResource(R.drawable.register_bigin_dryer) ;
				}
			}
			

			holder.tvCategory.setText(sb.toString()) ;
			
			// An empty registration date hides the date line. Otherwise it is shown through the
			// txt_registered_date format.
			if(regDate.isEmpty())
			{
				holder.tvDate.setVisibility(View.GONE) ;
			}
			else
			{
				holder.tvDate.setVisibility(View.VISIBLE) ;
				holder.tvDate.setText(getResources().getString(R.string.txt_registered_date, regDate)) ;
			}
			
			return view ;
		}
		
		
		/**
		 * Creates the product holder if it is missing, then fills it in place from preferences.
		 * onResume calls this when the list is empty.
		 */
		public void invalidateData()
		{
			if(mRegProductInfo == null)
				mRegProductInfo = new LaundryRegisterProductInfo() ;
			
			PrefUtility.loadRegProductInfo(RegisteredCategoryActivity.this.getBaseContext(), mRegProductInfo) ;
		}
	}
}
