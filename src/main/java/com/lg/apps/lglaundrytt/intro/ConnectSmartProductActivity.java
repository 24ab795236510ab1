/*
 * Registers a washer or dryer by joining the product's own open Wi-Fi network, asking it for
 * "deviceinfo" over ActivationTCP, and rejoining the home network (AP_NET_ID). It then asks the
 * server through OpenApiService whether the model belongs to the "com.lgeha.nuts" app, and
 * otherwise runs the ActivateProcess dialog. A SUCCESS result from that dialog starts
 * SendAPInfoTask, which sends the home network's details to the product and routes to the
 * registered-product list or to an offer to add the other product type. The background search
 * thread reports to the UI through mHandler. Popups share the mAlertImg/mAlertMainMsg/mAlertSubMsg
 * fields, which must be set before show() because the listeners' onAttachedWindow reads them.
 * mThreadExitFlag stops the search, and mIsHideFailPopup silences failure popups after Back or
 * Cancel.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.Common;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;

/**
 * The activity is its own click, dismiss and show listener, so the cancel button and
 * ActivateProcess's show and dismiss events all arrive at this one instance.
 */
public class ConnectSmartProductActivity extends WiFiBaseActivity implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener
{
	private final String TAG = ConnectSmartProductActivity.class.getSimpleName();
	/**
	 * Product network names. The search thread and SendAPInfoTask pick the washer name only when
	 * mModelType equals the washer type and the dryer name otherwise, wrapping it in double quotes
	 * because WifiConfiguration.SSID holds plain-text names quoted.
	 */
	private static final String LG_SSID_WASHER = "LG_Smart_Laundry";
	private static final String LG_SSID_DRYER = "LG_Smart_Dryer";
	
	/**
	 * What-codes that the search thread and SendAPInfoTask post to mHandler.
	 */
	private static final int MSG_CONNECT_ERROR = 0;
	private static final int MSG_NONE = 1;
	private static final int MSG_WIFI_OFF = 2;
	private static final int MSG_SUCCESS = 3;
	private static final int MSG_NUTS_MODEL_CHECK_SUCCESS = 4;
	
	/**
	 * Set true by stopProcess and polled by the search thread at the top of each wait loop. Retry
	 * and onCreate reset it to false before a new search starts.
	 */
	private boolean mThreadExitFlag = false;	
	/**
	 * Passed to ActivateProcess.execute in onShow. Only MSG_SUCCESS sets it true; reruns after
	 * popups, NO_REGISTERED or a server deletion set it false.
	 */
	private boolean mCompleteCheckedRegistered = false;
	/**
	 * Set by Back and Cancel so that a failure ending of the search thread or SendAPInfoTask posts
	 * no fail popup. Those failure paths reset it to false after reading it.
	 */
	private boolean mIsHideFailPopup = false;
	
	/**
	 * Popup state. Whoever shows a dialog sets these first, and onAttachedWindow turns them into
	 * icon and text; the confirm and cancel handlers then tell popups apart by the shown text, not
	 * by these ids.
	 */
	private int mAlertMainMsg = -1, mAlertSubMsg = -1;
	private int mAlertImg = -1;
	/**
	 * Taken from the "select_device_type" extra; stays null when the intent carries no extras.
	 */
	private String mModelType = null;
	/**
	 * Frame animations taken from view backgrounds in setLayout and run only while the window has
	 * focus.
	 */
	private AnimationDrawable mConnectingAni = null, mSearchingAni = null;
	private WifiManager mWifiManager = null;
	private ConnectivityManager mConnectivityMgr = null;
	/**
	 * Created on the main thread in onCreate, so messages posted from the search thread are
	 * handled on the UI thread.
	 */
	private WeakRefHandler mHandler = null;
	private Thread mConnectThread = null;
	/**
	 * Started when activation succeeds. It retries without limit, so onDestroy cancels it, or it
	 * would hold the serial AsyncTask queue and Back's WifiConnectTask would never run.
	 */
	private SendAPInfoTask mSendAPInfoTask = null;
	private ActivateProcess mActivateProcess = null;
	private AlertOneBtnDialog mAlertOneBtnDialog = null;
	private AlertTwoBtnDialog mAlertTwoBtnDialog = null;
	private LaundryApplication mApp = null;
	private IsLogin mIsLogin = null;
	/**
	 * Serves both the blocking nuts-model check on the search thread and the registration delete,
	 * whose result comes back through mDeleteRegDeviceListener.
	 */
	private OpenApiService mOpenApiService = null;
	private NationInfo mNationInfo = null;

	/**
	 * When true, the nuts-model popup is never shown, even if the server reports support; the
	 * search then posts plain MSG_SUCCESS.
	 */
	private boolean isRu = false;  /* Only for RU */

	/********************************************************************
	 * 
	 * Alert Control
	 * 
	 * *****************************************************************
	 */
	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() 
	{
		@Override
		public void onConfirmListener() 
		{
			// The dialog is dismissed before its text is read; the text is what identifies which
			// popup was confirmed.
			mAlertOneBtnDialog.dismiss();
			String msg = mAlertOneBtnDialog.getAlertMsg();
			
			if (msg.equals(getResources().getString(R.string.txt_support_nuts_model)) == true)
			{
				/* Run NUTS App */
				Intent isInstall = getPackageManager().getLaunchIntentForPackage("com.lgeha.nuts");

				// Stops the search thread and brings IntroConnectWifi back with the model type
				// before handing off to the other app, then finishes this screen.
				stopProcess();
				mApp.removeLastActivity();				
				
				Intent intentRegister = new Intent(ConnectSmartProductActivity.this, IntroConnectWifi.class);
				intentRegister.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intentRegister.putExtra("select_device_type", mModelType);
				startActivity(intentRegister);				
				
				if (isInstall != null)
				{
					startActivity(isInstall);					
				}
				else
				{
					Intent marketLaunch = new Intent(Intent.ACTION_VIEW);  
					marketLaunch.setData(Uri.parse("market://details?id=com.lgeha.nuts"));	
					startActivity(marketLaunch);
				}
				finish();
			}
			else
			{
				// Any other one-button message clears the recorded return path and goes back to
				// model selection.
				mApp.clearFromActivityList();
				
				Intent intentRegister = new Intent(ConnectSmartProductActivity.this, RegisterSelectModelActivity.class);
				intentRegister.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intentRegister);
				finish();
			}			
			
		}

		@Override
		public void onAttachedWindow()
		{
			// Only the nuts-model popup gets its icon and text filled here.
			if (mAlertMainMsg == R.string.txt_support_nuts_model)
			{
				mAlertOneBtnDialog.setAlertIcon(mAlertImg);				
				mAlertOneBtnDialog.setAlertMsg(mAlertMainMsg, -1);
			}	
		}
		
	};
	
	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener()
	{
		
		@Override
		public void onConfirmListener()
		{
			String msg = mAlertTwoBtnDialog.getAlertMsg();
			mAlertTwoBtnDialog.dismiss();
			
			// Confirm on the failure popup restarts the whole search from scratch: clear the exit
			// flag and launch a new search thread.
			if (msg.equals(getResources().getString(R.string.txt_fail_registration)) == true)
			{
				mThreadExitFlag = false;
				searchProductAP();
			}
			else if (msg.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_washer), getResources().getString(R.string.txt_dryer))) == true ||
					 msg.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_dryer), getResources().getString(R.string.txt_washer))) == true)
			{
				// Resets the return path to RegisteredCategoryActivity, then opens model selection
				// so the other product type can be registered.
				mApp.clearFromActivityList();								
				mApp.addFromActivity(RegisteredCategoryActivity.class);
				
				Intent intentRegister = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
				intentRegister.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intentRegister);
				finish();
			}
			else if (msg.equals(getResources().getString(R.string.txt_registered_product_please_retry, getResources().getString(R.string.txt_washer))) == true ||
					 msg.equals(getResources().getString(R.string.txt_registered_product_please_retry, getResources().getString(R.string.txt_dryer))) == true)
			{
				// Takes the device id of the first logged-in entity whose device type equals
				// mModelType and asks the server to delete that registration. deviceId stays null
				// when no entity matches and is passed as is. The result arrives in
				// mDeleteRegDeviceListener, which reruns activation on success.
				List<DmEntity> entityList = null;
				String deviceId = null;
				
				entityList = mIsLogin.getDmEntity();
				
				for (DmEntity entity : entityList)
				{
					if (entity != null)
					{
						if (entity.getDeviceType().equals(mModelType))
						{
							deviceId = entity.getDeviceId();
							break;
						}
					}					
				}
							
				mOpenApiService.reqDeleteRegProduct(getBaseContext(), CDeviceInfo.USER_ID, CDeviceInfo.USER_PW, mModelType, deviceId);	
			}
			else
			{
				// Any other message, such as the already-registered popup from onDismiss, reruns
				// activation with the checked flag cleared.
				mCompleteCheckedRegistered = false;
				if (mActivateProcess != null)
				{
					mActivateProcess.show();
				}
			}
		}

		@Override
		public void onCancelListener()
		{
			String msg = mAlertTwoBtnDialog.getAlertMsg();
			Intent intent;
			
			mAlertTwoBtnDialog.dismiss();			
			// The count of saved registrations picks the destination. With at least one product,
			// cancel returns to RegisteredCategoryActivity; with none, for example size 0, it goes
			// to RegisterSelectModelActivity, both flagged "cancel_regist_product".
			LaundryRegisterProductInfo regProductInfo = new LaundryRegisterProductInfo();
			int size = regProductInfo.getRegListSize();			
			mApp.clearFromActivityList();
			
			if (msg.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_washer), getResources().getString(R.string.txt_dryer))) == true ||
				 msg.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_dryer), getResources().getString(R.string.txt_washer))) == true)
			{
				// Declining the add-product offer still means this product was registered, so the
				// list is opened with "complete_regist_product".
				intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
				intent.putExtra("complete_regist_product", true);
			}
			else if (msg.equals(getResources().getString(R.string.txt_registered_product_please_retry, getResources().getString(R.string.txt_washer), getResources().getString(R.string.txt_dryer))) == true ||
					 msg.equals(getResources().getString(R.string.txt_registered_product_please_retry, getResources().getString(R.string.txt_dryer), getResources().getString(R.string.txt_washer))) == true)
			{
				if (size > 0)
				{
					intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
				}
				else
				{
					intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
				}
				
				intent.putExtra("cancel_regist_product", true);
			}
			else
			{
				if (size > 0)
				{
					intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
				}
				else
				{
					intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
				}
				
				intent.putExtra("cancel_regist_product", true);
			}
			
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}

		@Override
		public void onAttachedWindow()
		{
			// The icon is set from mAlertImg first; the branches below may replace it.
			mAlertTwoBtnDialog.setAlertIcon(mAlertImg);	
			
			if (mAlertMainMsg == R.string.txt_add_product_registration)
			{
				String msg = null;
				// The offer text names this product's type first and the other type second, for
				// example washer then dryer when mModelType is the washer type.
				if (mModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER) == true)
				{
					msg = getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_washer), getResources().getString(R.string.txt_dryer));
				}
				else if (mModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER) == true)
				{
					msg = getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_dryer), getResources().getString(R.string.txt_washer));
				}
				
				// The add-product offer uses a fixed icon resource, whatever mAlertImg holds.
				mAlertTwoBtnDialog.setAlertIconId(R.drawable.popup_error_03);
				mAlertTwoBtnDialog.setAlertMsg(msg, null);		
			}
			else if (mAlertMainMsg == R.string.txt_registered_product_please_retry)
			{
				String msg;
				if (mModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER) == true)
				{
					msg = getResources().getString(R.string.txt_registered_product_please_retry, getResources().getString(R.string.txt_washer));
				}
				else
				{
					msg = getResources().getString(R.string.txt_registered_product_please_retry, getResources().getString(R.string.txt_dryer));
				}
				
				mAlertTwoBtnDialog.setAlertIcon(mAlertImg);
				mAlertTwoBtnDialog.setAlertMsg(msg, null);	
			}
			else 
			{
				if (mAlertMainMsg == R.string.txt_fail_registration)
				{
					// Only the failure popup relabels its buttons as Cancel and Retry; confirm on
					// it restarts the search.
					mAlertTwoBtnDialog.setBtnText(R.string.cancel, R.string.label_retry);
				}
				mAlertTwoBtnDialog.setAlertMsg(mAlertMainMsg, mAlertSubMsg);
			}						
		}		
	};
	
	/********************************************************************
	 * 
	 * Activity Life Cycle
	 * 
	 * *****************************************************************
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_connect_smart_product);
						
		// mModelType must be read before setLayout, which picks washer or dryer visuals from it.
		Bundle bundle = getIntent().getExtras();
		
		if (bundle != null)
		{
			mModelType = bundle.getString("select_device_type");
		}
		
		setLayout();
		
		mApp = (LaundryApplication) getApplicationContext();
		mIsLogin = new IsLogin();		
		mOpenApiService = new OpenApiService();
		// Registered before any delete request, so a delete result always has a listener while the
		// activity lives.
		mOpenApiService.setDmServiceListener(mDeleteRegDeviceListener);	
		
		mHandler = new WeakRefHandler();
		// Built before the search starts, because MSG_SUCCESS and the delete listener both show
		// it.
		mActivateProcess = new ActivateProcess(this);

		/* Create dialog */
		mAlertOneBtnDialog = new AlertOneBtnDialog(this);
		mAlertOneBtnDialog.setListener(mAlertOneBtnDialogListener);
		mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);

		/* Only for RU */
		LaundryApplication app = (LaundryApplication)getBaseContext().getApplicationContext();
		NationInfo nationInfo = (NationInfo)app.getNationInfo();
		String mCountryCode = nationInfo.getCountryCode();
		TelephonyManager telephonyManager =(TelephonyManager)getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		// getSimCountryIso gives a lower-case ISO code, which is why the comparison below ignores
		// case.
		String simCountry = telephonyManager.getSimCountryIso();

		// A RU country code or RU SIM marks the RU rules of the search (no diversion to the other
		// app). Either source alone is enough.
		if ((mCountryCode!=null && !mCountryCode.isEmpty() && mCountryCode.equalsIgnoreCase("RU")) ||
				(simCountry!=null && !simCountry.isEmpty() && simCountry.equalsIgnoreCase("RU"))) {
			isRu = true;
		}
		/* Start search AP of smart product */
		mThreadExitFlag = false;
		// SendAPInfoTask later reads mNationInfo's country code.
		mNationInfo = (NationInfo) mApp.getNationInfo();
		// Must run after mHandler exists, since a Wi-Fi-off state is reported through it at once.
		searchProductAP();
	}
	
	@Override
	protected void onDestroy()
	{
		mIsHideFailPopup = false;
		
		// Releasing the listener stops late delete results from reaching this finished activity.
		if (mOpenApiService != null)
		{
			mOpenApiService.releaseListener();
			mOpenApiService = null;
		}
		// Dismisses the two-button dialog and detaches its listener so no button callback runs on
		// the destroyed activity.
		if (mAlertTwoBtnDialog != null)
		{
			mAlertTwoBtnDialog.dismiss();			
			mAlertTwoBtnDialog.setListener(null);
			mAlertTwoBtnDialog = null;
		}
		if (mActivateProcess != null)
		{
			mActivateProcess.dismiss();
			mActivateProcess = null;
		}
		if (mSendAPInfoTask != null)
		{
			// cancel(true) interrupts the task's sleeps; its catch then ends the retry loop with
			// false.
			mSendAPInfoTask.cancel(true);
		}
		
		mAlertTwoBtnDialogListener = null;
		mAlertOneBtnDialogListener = null;
		
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// Behaves like onBackPressed. It hides failure popups, rejoins the home network in the
			// background (the task's onPreExecute stops the search), and returns to the recorded
			// source activity with the model type.
			case	R.id.connect_smart_product_search_cancel_btn :
				mIsHideFailPopup = true;
				
				WifiConnectTask task = new WifiConnectTask(false);	
				task.execute();	
				
				Class<?>cls = mApp.getFromActivity();
				
				/* Start activity of from class */
				if (cls == null)
				{
					/* Exit activity */
					super.onBackPressed();
				} 
				else
				{					
					Intent intent = new Intent(getBaseContext(), cls);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("select_device_type", mModelType);
					startActivity(intent);
					finish();
				}
				break;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Focus is lost while a popup dialog is shown, so both animations pause behind popups and
		// resume afterwards.
		if (hasFocus == true)
		{
			if (mConnectingAni != null && mSearchingAni != null)
			{
				mConnectingAni.start();
				mSearchingAni.start();
			}			
		} 
		else
		{
			if (mConnectingAni != null && mSearchingAni != null)
			{
				mConnectingAni.stop();
				mSearchingAni.stop();
			}			
		}
	}
	
	@Override
	public void onBackPressed()
	{		
		// Failure popups are suppressed because leaving is deliberate; rejoining the home network
		// runs in the background while navigation proceeds.
		mIsHideFailPopup = true;
		WifiConnectTask task = new WifiConnectTask(false);
		task.execute();
						
		Class<?>cls = mApp.getFromActivity();
		
		/* Start activity of from class */
		if (cls == null)
		{
			/* Exit activity */
			super.onBackPressed();
		}
		else
		{				
			Intent intent = new Intent(getBaseContext(), cls);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("select_device_type", mModelType);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Leaving the screen stops the search. The thread checks the flag only between steps, so a
		// wait already under way finishes first.
		stopProcess();
	}

	/** WeakRef Handler */
	private class WeakRefHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			// The search thread's waits do not see Back or Cancel, so a message can arrive after
			// the screen was left. It is dropped then.
			if (isFinishing() == true)
			{
				return;
			}
			switch (msg.what)
			{
				case MSG_CONNECT_ERROR:
					showFailPopup();
					break;

				case MSG_WIFI_OFF:
					// With Wi-Fi off there is nothing to search, so the screen closes after the
					// toast.
					Toast.makeText(getApplicationContext(), R.string.networksettingoffmsg, Toast.LENGTH_SHORT).show();
					finish();
					break;
					
				case MSG_SUCCESS:
					if (mActivateProcess != null)
			        {
						// Marks that the search and server check succeeded; showing the dialog
						// triggers its execution in onShow.
						mCompleteCheckedRegistered = true;
			        	mActivateProcess.show();
			        }
					break;
				
				case MSG_NUTS_MODEL_CHECK_SUCCESS :					
					/* *
					 * 
					 * Success check of nuts model and show popup
					 * 
					 * */
					mAlertImg = R.drawable.popup_error_03;
					mAlertMainMsg = R.string.txt_support_nuts_model;
					mAlertSubMsg = -1;

					if (mAlertOneBtnDialog != null) 
					{
						// The isShowing guard keeps a repeated message from showing the popup
						// twice.
						if (mAlertOneBtnDialog.isShowing() == false) 
						{
							mAlertOneBtnDialog.show();
						}
					}
					break;
			}
		}
	}

	private void searchProductAP()
	{	
		DebugLog.d(TAG, "");
						
		// Managers are fetched on every call, so a retry from the failure popup uses fresh
		// instances.
		mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		mConnectivityMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		if (mWifiManager.isWifiEnabled() == false)
		{
			// Reported through the handler even when called from onCreate, so finish runs after
			// onCreate has returned.
			Message msg = mHandler.obtainMessage();
			msg.what = MSG_WIFI_OFF;
			msg.obj = "Wifi-Off";
			mHandler.sendMessage(msg);
		} 
		else
		{
			mThreadExitFlag = false;			
			mConnectThread = new Thread(new Runnable()
			{				
				@Override
				public void run()
				{
					try
					{
						// max bounds both the outer attempts and each inner wait. Passes 0 to 8
						// try the product network, and pass 9 always gives up, so the loop ends
						// normally only through the exit-flag break.
						int max = 30;
						boolean connFlag = false;

						for (int i = 0; i < max; i++)
						{
							if (mThreadExitFlag == true)
							{
								DebugLog.d(TAG, "Terminate thread !!!!! , i : " + i);
								break;
							}

							/* Give up: reconnect to the home AP and report failure */
							if (i >= 9)
							{
								while (mWifiManager.enableNetwork(CDeviceInfo.AP_NET_ID, true) == false)
								{
									mWifiManager.disconnect();
									Thread.sleep(500);
								}

								while (mWifiManager.getConnectionInfo().getSupplicantState() != SupplicantState.COMPLETED)
								{
									DebugLog.d(TAG, "Connecting AP !!!!!");
									Thread.sleep(500);
								}

								DebugLog.d(TAG, "Connected AP !!!!!");
								mIsHideFailPopup = false;
								throw new Exception();
							}
							
							// Once connFlag is true no new product attempt starts, and the
							// remaining passes run straight through to the give-up step at pass 9.
							if (connFlag == false)
							{
								String SSID;
								if (mModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
					            {
					            	SSID = "\"" + LG_SSID_WASHER + "\"";
					            	DebugLog.d(TAG, "Regist washer !!!!! ");
					            }
					            else
					            {
					            	SSID = "\"" + LG_SSID_DRYER + "\"";
					            	DebugLog.d(TAG, "Regist dryer !!!!! ");
					            }
								
								// An open network (key management NONE) for the product, with
								// priority 40; the protocol and cipher sets are filled as well.
								WifiConfiguration wifiConfig = new WifiConfiguration();
								wifiConfig.SSID = SSID;
								wifiConfig.status = WifiConfiguration.Status.DISABLED;
								wifiConfig.priority = 40;
								wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
								wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
								wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
								wifiConfig.allowedAuthAlgorithms.clear();
								wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
								wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
								wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
								wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
								wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
																
								/* Step 1 : Delete ap configured network */
								removeNetwork(wifiConfig.SSID);
								
								/* Step 2 : Add ap network and verify network id */
								int networkId = -1;
								// The id returned by addNetwork is not used; the id comes from
								// scanning the configured list by name and stays -1 if no entry
								// matches.
								mWifiManager.addNetwork(wifiConfig);
								List<WifiConfiguration> list = mWifiManager.getConfiguredNetworks();								
								for (WifiConfiguration item : list)
								{
									if (wifiConfig.SSID.equals(item.SSID))
									{								
										networkId = item.networkId;
										DebugLog.e(TAG, "network id : " + item.networkId);
									}
									else
									{
										DebugLog.e(TAG, "Config SSID : " + item.SSID);
										DebugLog.e(TAG, "Select SSID : " + wifiConfig.SSID);
									}
								}
								
								/* Step 3 : Try connect network */
								if (networkId != -1 && mWifiManager.enableNetwork(networkId, true) == false)
								{
									mWifiManager.disconnect();
									Thread.sleep(5000);
								}
								else
								{
									/* Step 4 : Delay for connect network */
									int idx;
									// Polls every 500 ms up to 30 times, about 15 s, until the
									// supplicant is COMPLETED and Wi-Fi reports connected. Either
									// way the code then checks which network it is on.
									for (idx=0; idx<max; idx++)
									{
										if (mThreadExitFlag  == true)
										{
											DebugLog.d(TAG, "Terminate thread !!!!!, idx : " + idx);
											break;
										}
										
										if (mWifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED)
										{
											NetworkInfo networkInfo = mConnectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
											if (networkInfo.isConnected() == true)
											{												
												DebugLog.d(TAG, "Complete connect, idx : " + idx);
												break;
											} 
											DebugLog.d(TAG, "wifiInfo.isConnected() : " + networkInfo.isConnected());
										}
										
										Thread.sleep(500);
									}
									
									/* Step 5 : Exchange information with the smartProduct */
									String cur_ssid = mWifiManager.getConnectionInfo().getSSID();
									DebugLog.e(TAG, "cur_ssid : " + cur_ssid);
									// getSSID usually gives the quoted name, so a current SSID of
									// "\"LG_Smart_Laundry\"" matches the washer SSID exactly. On
									// any other network the pass ends and the outer loop tries
									// again.
									if (cur_ssid != null && SSID.matches(".*" + cur_ssid + ".*"))
									{
										Thread.sleep(3000);											
										
										/* Transmission "deviceinfo" for get product type information */
										ActivationTCP activationTCP = new ActivationTCP();
										// If the product does not answer the "deviceinfo" request,
										// the next outer pass starts over; that failed pass still
										// counts toward the give-up at pass 9.
										boolean isDevInfoSuccess = activationTCP.wifiConnect("deviceinfo", null, null, null, null);											
										
										if (!isDevInfoSuccess) {
											DebugLog.d(TAG, "isDevInfoSuccess : " + isDevInfoSuccess);
											continue;
										}
										
										DebugLog.d(TAG, "isDevInfoSuccess is true !!!!! ");
										Thread.sleep(5000);
										// After the product answered, the phone returns to the
										// home network AP_NET_ID so it can reach the server.
										boolean isSuccess = mWifiManager.enableNetwork(CDeviceInfo.AP_NET_ID, true);
										
										for (idx=0; idx<max; idx++)
										{
											if (mThreadExitFlag  == true)
											{
												DebugLog.d(TAG, "Terminate thread !!!!! ");
												break;
											}
											
											// A failed enable disconnects, waits 5 s and tries
											// again; each retry uses one of the 30 rounds.
											if (isSuccess == false)
											{
												mWifiManager.disconnect();
												Thread.sleep(5000);
												isSuccess = mWifiManager.enableNetwork(CDeviceInfo.AP_NET_ID, true);
											}
											else
											{
												// Set as soon as the home network is enabled, so
												// from here on failures end at the give-up step
												// rather than with a new product attempt.
												connFlag = true;
												Thread.sleep(1000);
												
												/* Check the connection AP status */
												if (Build.VERSION.SDK_INT >= 21)
												{
													// On API 21 and above it waits without limit, every
													// 200 ms, for DHCP to supply a first DNS server
													// before the server call.
													int dns = 0;
													while( dns == 0 ) {
														dns = mWifiManager.getDhcpInfo().dns1;
														DebugLog.d(TAG, "dns is " + dns);
														Thread.sleep(200);
													}
												}
												
												if (mWifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED)
												{
													NetworkInfo networkInfo = mConnectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
													if (networkInfo.isConnected() == true)
													{
														try
														{
															DmEntity resultDmEntity = null;
															
															DebugLog.d(TAG, "Transition : Start OpenApi");
															
															// A blocking server call on this thread. Return code
															// "0000" posts either the nuts popup or success and
															// ends the thread; anything else, including an
															// exception, loops for another round.
															resultDmEntity = mOpenApiService.ptCheckNutsModel(getBaseContext(), CDeviceInfo.DEVICE_TYPE, CDeviceInfo.DEVICE_MODEL_NAME);
															
															if (resultDmEntity != null && resultDmEntity.getReturnCd().equals("0000") == true)
															{														
																DebugLog.d(TAG, "Transition - support nuts : " + resultDmEntity.getSupportNutsApp());
																DebugLog.d(TAG, "Transition - return code : " + resultDmEntity.getReturnCd());
																DebugLog.d(TAG, "Transition - return msg  : " + resultDmEntity.getReturnMsg());

																if (!isRu && resultDmEntity.getSupportNutsApp())
																{
																	mHandler.sendEmptyMessage(MSG_NUTS_MODEL_CHECK_SUCCESS);
																	return;
																}
																mHandler.sendEmptyMessage(MSG_SUCCESS);
																return;
															}
															
															DebugLog.d(TAG, "Transition -resultEntity is null");															
															connFlag = true;
														}
														catch (Exception e)
														{
															DebugLog.d(TAG, "Transition - Exception");
															connFlag = true;
														}
													} 
													else
													{
														DebugLog.d(TAG, "wifiInfo.isConnected() : " + networkInfo.isConnected());											
														Thread.sleep(500);
													}
												}
											}
										}
									}
								}								
							}
						}

						// Reached only through the exit-flag break. A failure is posted when no
						// attempt got as far as the home network and Back or Cancel did not ask
						// for silence.
						if (connFlag == false && !mIsHideFailPopup)
							mHandler.sendEmptyMessage(MSG_CONNECT_ERROR);
					}
					catch (Exception e)
					{
						DebugLog.exception(e);
						// Catches the give-up throw, interrupted sleeps and runtime errors alike,
						// posting failure unless silenced, then clears the silence flag.
						if (!mIsHideFailPopup)
							mHandler.sendEmptyMessage(MSG_CONNECT_ERROR);
						mIsHideFailPopup = false;
					}
				}
			});
			
			mConnectThread.start();
		}
	}

	private void stopProcess()
	{
		if (mConnectThread != null)
		{
			// Only sets the flag; the thread is not interrupted, so unbounded enable and
			// supplicant waits already in progress still run to their end.
			if (mConnectThread.isAlive() == true)
			{
				mThreadExitFlag = true;
			}
		}
	}
	
	/* delete ap configured */
	private void removeNetwork( String ssid ) {

		List<WifiConfiguration> _configList = mWifiManager.getConfiguredNetworks();

		for (WifiConfiguration wifiConfig : _configList)
		{
			DebugLog.e(TAG, "configured SSID : " + ssid + ", new SSID : " + wifiConfig.SSID);
			// Compares quoted names, and every configured entry with that name is removed.
			if (ssid.equals(wifiConfig.SSID))
			{
				mWifiManager.removeNetwork(wifiConfig.networkId);
			}
		}
		
	}

	/**
	 * Rejoins the home network (AP_NET_ID) after stopping the search. It retries enable with a
	 * disconnect every 500 ms, then waits for a completed supplicant state, with no time limit; an
	 * interrupt ends the wait early. With bShowPopup it then shows the "registered, please retry"
	 * popup, unless onDestroy has already cleared the dialog.
	 */
	private class WifiConnectTask extends AsyncTask<Void, Void, Void>
	{
		boolean mIsShowPopup = false;
		
		public WifiConnectTask(boolean bShowPopup)
		{
			mIsShowPopup = bShowPopup;
		}
		
		@Override
		protected void onPreExecute()
		{
			// Runs on the UI thread before the background rejoin, so the search loop stops
			// starting new product attempts.
			stopProcess();	
			super.onPreExecute();
		}
		
		@Override		
		protected Void doInBackground(Void... params)
		{
			try
			{
				while (mWifiManager.enableNetwork(CDeviceInfo.AP_NET_ID, true) == false)
				{
					mWifiManager.disconnect();
					Thread.sleep(500);
				}

				while (mWifiManager.getConnectionInfo().getSupplicantState() != SupplicantState.COMPLETED)
				{
					Thread.sleep(500);
				}
			}
			catch (InterruptedException e) 
			{
				DebugLog.exception(e);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			if (mIsShowPopup == true && mAlertTwoBtnDialog != null)
			{			
				mAlertImg = R.drawable.popup_error_01;
				mAlertMainMsg = R.string.txt_registered_product_please_retry;
				mAlertTwoBtnDialog.show();
			}		
			cancel(true);
			super.onPostExecute(result);
		}		
	}
	
	private class SendAPInfoTask extends AsyncTask<Void, Void, Boolean>
	{
		private String mSSID = null;
		private WifiConfiguration mWifiConfig = null;
		
		@Override
		protected void onPreExecute()
		{
			// Builds the same open product-network configuration that the search thread uses, on
			// the UI thread before the background work.
			if (mModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
            {
            	mSSID = "\"" + LG_SSID_WASHER + "\"";
            	DebugLog.d(TAG, "Regist washer !!!!! ");
            }
            else
            {
            	mSSID = "\"" + LG_SSID_DRYER + "\"";
            	DebugLog.d(TAG, "Regist dryer !!!!! ");
            }
			mWifiConfig = new WifiConfiguration();
            mWifiConfig.SSID = mSSID;
            mWifiConfig.status = WifiConfiguration.Status.DISABLED;
            mWifiConfig.priority = 40;
            mWifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            mWifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            mWifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            mWifiConfig.allowedAuthAlgorithms.clear();
            mWifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            mWifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            mWifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            mWifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            mWifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			
			super.onPreExecute();
		}
		
		@Override
		protected Boolean doInBackground(Void... params)
		{
			boolean ret = false;
			
			// Repeats the whole connect-and-send sequence until the apinfo exchange completes and
			// the home network is back. Any exception, including the interrupt from cancel(true),
			// ends it with false.
			while (ret == false)
			{
				try
	            {
	            	/* Step 1 : Delete ap configured network */
	            	removeNetwork(mWifiConfig.SSID);

		            /* Step 2 : Add ap network and verify network id  */
	            	int networkId = -1;
		            mWifiManager.addNetwork(mWifiConfig);
		            
		            List<WifiConfiguration> list = mWifiManager.getConfiguredNetworks();
		            for (WifiConfiguration item : list)
		            {
		            	if (mWifiConfig.SSID.equals(item.SSID))
		    			{
		    				networkId = item.networkId;
		    				DebugLog.e(TAG, "network id : " + item.networkId);
		    			}
		    			else
		    			{
		    				DebugLog.e(TAG, "Config SSID : " + item.SSID);
		    				DebugLog.e(TAG, "Select SSID : " + mWifiConfig.SSID);
		    			}
		            }
		            
					String curSsid = mWifiManager.getConnectionInfo().getSSID();
					DebugLog.d(TAG, "SSID : " + curSsid + ", networkId : " + networkId);
						
		            /* Step 3 : Try connect network */
					while (mWifiManager.enableNetwork(networkId, true) == false)
					{
						mWifiManager.disconnect();
						Thread.sleep(500);
					}												

					/* Step 4 : Delay for connect network */
					while (mWifiManager.getConnectionInfo().getSupplicantState() != SupplicantState.COMPLETED)
					{
						DebugLog.d(TAG, "Not yet connect, supplicantState : " + mWifiManager.getConnectionInfo().getSupplicantState());
						Thread.sleep(500);
					}
					
					DebugLog.d(TAG, "Complete connect");

		            /* Step 5 : Exchange information with the smartProduct */
				    String cur_ssid = mWifiManager.getConnectionInfo().getSSID();
				    DebugLog.e(TAG, "cur_ssid : " + cur_ssid);

				    if (cur_ssid != null)
				    {
				        /* Move to next step */
				        if (mSSID.matches(".*" + cur_ssid + ".*"))
				        {
				        	/* Transmission SSID, SECURITY, PASSWORD information */
				        	ActivationTCP activationTCP = new ActivationTCP();
				        	
				        	// Sends the home network name, security and password plus the country
				        	// code from mNationInfo, retrying every 500 ms until it succeeds.
				        	while (activationTCP.wifiConnect("apinfo", CDeviceInfo.DEVICE_AP_NAME, CDeviceInfo.DEVICE_AP_SECURITY, 
				        			CDeviceInfo.DEVICE_AP_PASSWORD, mNationInfo.getCountryCode()) == false)
				        	{
				        		Thread.sleep(500);
				        	}
				        	
				        	DebugLog.d(TAG, "Success send ap info !!!!");

							// After the product has the details, the phone rejoins the home
							// network before reporting success.
							while (mWifiManager.enableNetwork(CDeviceInfo.AP_NET_ID, true) == false)
							{
								mWifiManager.disconnect();
								Thread.sleep(500);
							}

							while (mWifiManager.getConnectionInfo().getSupplicantState() != SupplicantState.COMPLETED)
							{
								DebugLog.d(TAG, "Connecting AP !!!!!");
								Thread.sleep(500);
							}

							DebugLog.d(TAG, "Connected AP !!!!!");
				        	ret = true;
				        }
				    }
	            } 
	            catch (Exception e)
	            {
	            	DebugLog.exception(e);
	            	ret = false;
	            	break;
	            }
			}
			
			return ret;
		}
		
		@Override
		protected void onPostExecute(Boolean result)
		{
			if (result == true)
			{				
				NationInfo nationInfo = (NationInfo) mApp.getNationInfo();
				LaundryRegisterProductInfo regProductInfo = new LaundryRegisterProductInfo();
				
				// Saved registration flags decide whether the other product type can still be
				// offered.
				PrefUtility.loadRegProductInfo(ConnectSmartProductActivity.this, regProductInfo);
				
				/* Offer registering the other product type where the nation supports it */
				if (Common.isSupportAddProductPopup(nationInfo.getCountryCode()) == true && 
					(regProductInfo.isRegWasher() == false || regProductInfo.isRegDryer() == false))
				{
					mAlertImg = R.drawable.popup_error_03;
					mAlertMainMsg = R.string.txt_add_product_registration;
					mAlertSubMsg = -1;
					
					if (mAlertTwoBtnDialog != null)
					{
						if (mAlertTwoBtnDialog.isShowing() == false)
						{
							mAlertTwoBtnDialog.show();
						}
					}					
				}
				else 
				{
					mApp.clearFromActivityList();					
					Intent intent = new Intent(ConnectSmartProductActivity.this, RegisteredCategoryActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("complete_regist_product", true);

					startActivity(intent);
					finish();
				}
			}
			else 
			{
				// On failure, the error popup appears unless Back or Cancel asked for silence; the
				// flag is then cleared for the next attempt.
				if (!mIsHideFailPopup)
					mHandler.sendEmptyMessage(MSG_CONNECT_ERROR);
				mIsHideFailPopup = false;
			}			
			cancel(true);
			super.onPostExecute(result);
		}
	}
	
	private void showFailPopup()
	{
		// Sets the popup state first, because onAttachedWindow reads it when the dialog attaches;
		// the isShowing check keeps repeated failures from stacking.
		mAlertImg = R.drawable.popup_error_02;
		mAlertMainMsg = R.string.txt_fail_registration;
		mAlertSubMsg = -1;	
		
		if (mAlertTwoBtnDialog != null)
		{
			if (mAlertTwoBtnDialog.isShowing() == false)
			{
				mAlertTwoBtnDialog.show();
			}
		}
	}

	@Override
	protected void onHomeKeyClick()
	{
		// Only stops the search; Back and Cancel, not the home key, run WifiConnectTask to restore
		// the home network.
		stopProcess();
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		// Dismissal of ActivateProcess drives the next step from its result. Dismissals of other
		// dialogs are ignored.
		if (dialog.equals(mActivateProcess) == true)
		{
			switch (mActivateProcess.getResult())
			{
				case SUCCESS :
					DebugLog.d(TAG, "SUCCESS !!!!!");
					// Kept in a field so onDestroy can cancel its retry loop.
					mSendAPInfoTask = new SendAPInfoTask();
					mSendAPInfoTask.execute();
					
					break;

				case FAIL :
					DebugLog.d(TAG, "FAIL");
					showFailPopup();
					break;
					
				case REGISTERED :
					DebugLog.d(TAG, "REGISTERED");
					
					// Confirm on this popup falls to the listener's last branch and reruns
					// activation; cancel leaves the screen.
					mAlertImg = R.drawable.popup_error_03;
					mAlertMainMsg = R.string.txt_product_is_already_registered_with_a_identity;
					mAlertSubMsg = R.string.txt_released_from_the_existing_identity;
					
					if (mAlertTwoBtnDialog != null)
					{
						if (mAlertTwoBtnDialog.isShowing() == false)
						{
							mAlertTwoBtnDialog.show();
						}
					}					
					
					break;
					
				case NO_REGISTERED :
					
					DebugLog.d(TAG, "NO_REGISTERED !!!!!");
					
					// Showing the dialog again re-executes activation through onShow, now with the
					// checked flag false.
					mCompleteCheckedRegistered = false;
					mActivateProcess.show();
					break;
					
				case REGISTER_ONCE_PRODUCT:
					DebugLog.d(TAG, "REGISTER_ONCE_PRODUCT");
					// Rejoins the home network first and then shows the "registered, please retry"
					// popup, whose confirm asks the server to delete the existing registration.
					WifiConnectTask task = new WifiConnectTask(true);
					task.execute();
					break;

				default :
					break;
			}
		}
	}	
	
	public void setLayout() 
	{
		FlexTextView tvTitle = (FlexTextView)findViewById(R.id.connect_smart_product_title);
		FlexTextView tvTopGuide = (FlexTextView)findViewById(R.id.connect_smart_product_top_guide_text);
		FlexTextView tvSearch = (FlexTextView)findViewById(R.id.connect_smart_product_search_text);
		FlexImageView connectingBg = (FlexImageView)findViewById(R.id.connect_smart_product_connecting_bg);
		FlexImageView connectingView = (FlexImageView)findViewById(R.id.connect_smart_product_connecting);
		FlexImageView searchingView = (FlexImageView)findViewById(R.id.connect_smart_product_progress);
		FlexButton btnCancel = (FlexButton)findViewById(R.id.connect_smart_product_search_cancel_btn);
		
		String guideTxt = getResources().getString(R.string.connect_product_guide);		
		tvTopGuide.setText(Html.fromHtml(guideTxt));
		
		// Any mModelType other than the washer type, including null, gets the dryer background and
		// search text.
		if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mModelType) == true)
		{			
			connectingBg.setImageResource(R.drawable.product_connect_bg_washer);
			tvSearch.setText(R.string.connect_product_search_washer);
		}
		else
		{
			connectingBg.setImageResource(R.drawable.product_connect_bg_dryer);
			tvSearch.setText(R.string.connect_product_search_dryer);
		}
		
		FontUtility.setRegularFont(getBaseContext(), tvTitle);
		FontUtility.setRegularFont(getBaseContext(), tvTopGuide);
		FontUtility.setLightFont(getBaseContext(), tvSearch);
		FontUtility.setRegularFont(getBaseContext(), btnCancel);
		
		if (connectingView != null)
		{
			// The views' backgrounds are cast to AnimationDrawable; the frames start once the
			// window gains focus.
			mConnectingAni = (AnimationDrawable)connectingView.getBackground();
		}
		
		if (searchingView != null)
		{
			mSearchingAni = (AnimationDrawable)searchingView.getBackground();
		}
		
		if (btnCancel != null)
		{
			btnCancel.setOnClickListener(this);
		}
	}

	@Override
	public void onShow(DialogInterface dialog) {
		// Activation runs only once its dialog is on screen, with the current checked flag.
		if( mActivateProcess.equals(dialog) == true ) {
			mActivateProcess.execute(mCompleteCheckedRegistered);
		}
	}
	
	private OpenAPI.OnDeleteRegDeviceListener mDeleteRegDeviceListener = new OpenAPI.OnDeleteRegDeviceListener()
	{
		
		@Override
		public void onUnknownRetCode()
		{
			// Unknown codes, an unregistered user and failed member authentication all end in the
			// failure popup, whose confirm restarts the search.
			showFailPopup();
		}
		
		@Override
		public void onSuccess(List<DmEntity> entityList)
		{
			// A completed delete, or a device that was not registered anyway, both continue to
			// activation.
			processNextStep();
		}
		
		@Override
		public void onNotRegisteredUser()
		{
			showFailPopup();
		}
		
		@Override
		public void onNotRegisteredDevice()
		{
			processNextStep();			
		}
		
		@Override
		public void onFailMemberAuth()
		{
			showFailPopup();			
		}
		
		@Override
		public void onDisconnectNetwork()
		{
		}
	};
	
	private void processNextStep()
	{
		// Reruns activation without the checked flag; showing the dialog starts it through onShow.
		mCompleteCheckedRegistered = false;
		if (mActivateProcess != null)
        {
        	mActivateProcess.show();
        }
	}
}
