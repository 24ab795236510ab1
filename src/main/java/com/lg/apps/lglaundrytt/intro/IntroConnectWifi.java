/*
 * Lists nearby Wi-Fi access points, lets the user pick one or enter one by hand, and checks the
 * connection before moving on to ConnectSmartProductActivity. Scanning runs as a loop:
 * mRunnableScanAP starts a scan, and mReceiver refreshes the list when results arrive and
 * schedules the next scan. onShow gives each dialog the selected access point, and onDismiss reads
 * the dialog's result and opens the check dialog. mSelectedAPInfo, and the password for secured
 * networks, must be set before CheckWifiProcess is shown, because its onShow reads them. On
 * success the access point details go into static CDeviceInfo fields.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;

public class IntroConnectWifi extends WiFiBaseActivity implements View.OnClickListener,
		DialogInterface.OnShowListener, DialogInterface.OnDismissListener, AdapterView.OnItemClickListener {

	/**
	 * Used only as the DebugLog tag in onItemClick.
	 */
	private String TAG = IntroConnectWifi.class.getSimpleName();

	private AddWifiNetwork mDialogAddWifiNetwork = null;
	private ConnectSecurityWifi mDialogConnectSecurityWifi = null;
	private ConnectOpenWifi mDialogConnectOpenWifi = null;
	private CheckWifiProcess mDialogCheckWifiProcess = null;
	private FlexButton mButtonSearch = null;
	private FlexButton mButtonAddNetwork = null;
	private APListView mListViewAP = null;
	/**
	 * Set by onItemClick or by the add-network dialog's result, then read when any connect or
	 * check dialog is shown.
	 */
	private APInfo mSelectedAPInfo = null;
	/**
	 * Password from the last secured-network or add-network dialog, passed to
	 * makeWifiConfiguration and stored in CDeviceInfo on success.
	 */
	private String mSelectedAPPassword = null;
	/**
	 * Taken from the "select_device_type" extra, chooses the washer or dryer text, and is passed
	 * on with every activity switch.
	 */
	private String mModelType = null;

	private Handler mHandlerScanAP = new Handler();
	/**
	 * True while no scan started here is pending; the runnable starts a scan only when it is true,
	 * and the receiver handles results only when it is false.
	 */
	private boolean mIsScanComplete = true;
	private FlexTextView mSearchingText = null;
	private FlexImageView mSearchingImg = null;
	private AnimationDrawable mSearchingAni = null;

	private LaundryApplication mApp = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_activity_intro_connect_wifi);

		// Read before setLayout, because setLayout uses mModelType to pick the description text.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			mModelType = b.getString("select_device_type");
		}

		setLayout();

		// onShow and onDismiss tell the dialogs apart by comparing against these instances.
		mDialogAddWifiNetwork = new AddWifiNetwork(this);
		mDialogConnectSecurityWifi = new ConnectSecurityWifi(this);
		mDialogConnectOpenWifi = new ConnectOpenWifi(this);
		mDialogCheckWifiProcess = new CheckWifiProcess(this);

		mApp = (LaundryApplication) getApplicationContext();
	}

	@Override
	protected void onResume() {
		// Restarts the searching animation when coming back to the screen.
		if (mSearchingAni != null && !mSearchingAni.isRunning()) {
			mSearchingAni.start();
		}

		// search ap timer start
		mHandlerScanAP.postDelayed(mRunnableScanAP, 2000);

		// register broadcast receiver
		IntentFilter filter = new IntentFilter();
		// Only scan results are handled; the receiver is unregistered in onStop.
		filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		registerReceiver(mReceiver, filter);

		super.onResume();
	}

	@Override
	protected void onStop() {
		// remove search ap handler callback
		mHandlerScanAP.removeCallbacks(mRunnableScanAP);
		// The receiver is unregistered below and can no longer clear a pending scan, so the flag
		// is reset here to let the next scan start after returning.
		mIsScanComplete = true;

		// unregister broadcast receiver
		unregisterReceiver(mReceiver);

		super.onStop();
	}

	@Override
	public void onBackPressed() {

		// check from activity value
		Class<?> cls = mApp.getFromActivity();
		// When no earlier activity is recorded, the default back handling applies; otherwise that
		// activity is brought back with the model type.
		if (cls == null) {
			super.onBackPressed();
		} else {
			// move to from activity
			Intent i = new Intent(getBaseContext(), cls);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			i.putExtra("select_device_type", mModelType);
			startActivity(i);
			finish();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.usButtonSearch:
			// run search ap handler
			mHandlerScanAP.post(mRunnableScanAP);
			// show searching
			mSearchingText.setVisibility(View.VISIBLE);
			mSearchingImg.setVisibility(View.VISIBLE);
			mSearchingAni.setVisible(true, true);
			break;

		case R.id.usButtonAddNetwork:
			// show dialog add network
			mDialogAddWifiNetwork.show();
			break;

		default:
			break;
		}

	}

	@Override
	public void onShow(DialogInterface dialog) {
		if (dialog.equals(mDialogAddWifiNetwork)) {

			mDialogAddWifiNetwork.clearContents();
			mDialogAddWifiNetwork.showSoftKeyboard();

		} else if (dialog.equals(mDialogConnectSecurityWifi)) {

			// The dialog gets the access point only at show time, so mSelectedAPInfo must be
			// assigned before show() is called.
			mDialogConnectSecurityWifi.setAPInfo(mSelectedAPInfo);
			mDialogConnectSecurityWifi.showSoftKeyboard();

		} else if (dialog.equals(mDialogConnectOpenWifi)) {

			mDialogConnectOpenWifi.setAPInfo(mSelectedAPInfo);

		} else if (dialog.equals(mDialogCheckWifiProcess)) {

			// The configuration is built from the current access point and password, and the check
			// starts as soon as the dialog appears.
			mDialogCheckWifiProcess
					.setWifiConfiguration(mSelectedAPInfo
							.makeWifiConfiguration(mSelectedAPPassword),
							mSelectedAPInfo.getScanResult());
			mDialogCheckWifiProcess.execute();

		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

		if (dialog.equals(mDialogAddWifiNetwork)) {

			// OPEN, WEP and PSK each build an APInfo from the typed SSID and start the check; the
			// open case reads no password, and any other result starts no connection.
			switch (mDialogAddWifiNetwork.getResult()) {
			case OPEN:

				mSelectedAPInfo = new APInfo(this, mDialogAddWifiNetwork
						.getSSID(), APInfo.SecurityType.SECURITY_NONE);
				mDialogCheckWifiProcess.show();

				break;
			case WEP:

				mSelectedAPPassword = mDialogAddWifiNetwork.getPassword();
				mSelectedAPInfo = new APInfo(this, mDialogAddWifiNetwork
						.getSSID(), APInfo.SecurityType.SECURITY_WEP);
				mDialogCheckWifiProcess.show();

				break;

			case PSK:

				mSelectedAPPassword = mDialogAddWifiNetwork.getPassword();
				mSelectedAPInfo = new APInfo(this, mDialogAddWifiNetwork
						.getSSID(), APInfo.SecurityType.SECURITY_PSK);
				mDialogCheckWifiProcess.show();

				break;

			default:
				break;
			}

			// Cleared only after the SSID and password have been read above.
			mDialogAddWifiNetwork.clearContents();

		} else if (dialog.equals(mDialogConnectSecurityWifi)) {

			switch (mDialogConnectSecurityWifi.getResult()) {
			case CONNECT:

				// The password is copied before clearContents below wipes it.
				mSelectedAPPassword = mDialogConnectSecurityWifi.getPassword();
				mDialogCheckWifiProcess.show();

				break;

			case CLOSE:
			default:
				break;
			}

			mDialogConnectSecurityWifi.clearContents();

		} else if (dialog.equals(mDialogConnectOpenWifi)) {

			switch (mDialogConnectOpenWifi.getResult()) {
			case CONNECT:

				mDialogCheckWifiProcess.show();

				break;

			case CLOSE:
			default:
				break;
			}

		} else if (dialog.equals(mDialogCheckWifiProcess)) {

			switch (mDialogCheckWifiProcess.getResult()) {

			case SUCCESS:

				// set wifi setting from activity
				mApp.addFromActivity(IntroConnectWifi.class);

				// set device info
				CDeviceInfo.DEVICE_AP_NAME = mSelectedAPInfo.getSSID();
				CDeviceInfo.DEVICE_AP_SECURITY = mSelectedAPInfo
						.getSecurityText();
				CDeviceInfo.DEVICE_AP_PASSWORD = mSelectedAPPassword;

				// get ap net id
				WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
				// Read after SUCCESS, so the network id is that of the connection just checked.
				WifiInfo wi = wifiManager.getConnectionInfo();
				CDeviceInfo.AP_NET_ID = wi.getNetworkId();

				// move to connect smart product activity
				Intent i = new Intent(this, ConnectSmartProductActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				i.putExtra("select_device_type", mModelType);
				startActivity(i);
				finish();

				break;

			case FAIL:
			case TIMEOUT:
			case CLOSE:

				// FAIL, TIMEOUT and CLOSE share one error toast; the user stays on the list and
				// can try again.
				Toast.makeText(this,
						getString(R.string.common_intro_logout_network_error),
						Toast.LENGTH_SHORT).show();

				break;

			case NOT_SUPPORT_FREQUENCY:

				Toast.makeText(this,
						getString(R.string.txt_not_support_frequency),
						Toast.LENGTH_SHORT).show();

				break;

			default:
				break;
			}

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long lposition) {

		WifiManager mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		boolean wifiState = mWifiManager.isWifiEnabled();
		// Selection works only while Wi-Fi is on; otherwise the same network error toast is shown.
		if (wifiState == true) {

			// get ap info
			mSelectedAPInfo = mListViewAP.mAPInfoList.get(position);
			DebugLog.e(TAG, Build.MODEL + " " + Build.DEVICE + " "
					+ Build.PRODUCT + " " + Build.VERSION.RELEASE);

			// remove wifi configuration's same network
			List<WifiConfiguration> configList = mWifiManager
					.getConfiguredNetworks();
			for (WifiConfiguration wifiConfig : configList) {
				DebugLog.e(TAG, "configured SSID : "
						+ mSelectedAPInfo.getSSID() + ", new SSID : "
						+ wifiConfig.SSID);
				// Configured SSIDs are stored in quotes, so an access point named Home matches the
				// entry "Home" with its quotes; every saved entry with that name is removed before
				// the new attempt.
				if (wifiConfig.SSID.equals("\"" + mSelectedAPInfo.getSSID()
						+ "\"")) {
					mWifiManager.removeNetwork(wifiConfig.networkId);
				}
			}

			// process connect ap according to security type
			if (mSelectedAPInfo.getSecurityType() == APInfo.SecurityType.SECURITY_NONE) {
				// Open networks only need confirmation; every other security type asks for a
				// password.
				mDialogConnectOpenWifi.show();
			} else {
				mDialogConnectSecurityWifi.show();
			}

		} else if (wifiState == false) {
			// if not wifi state, show toast message
			Toast.makeText(this,
					getString(R.string.common_intro_logout_network_error),
					Toast.LENGTH_SHORT).show();
		}

	}

	private void setLayout() {
		FlexTextView mTitle = (FlexTextView) findViewById(R.id.usWifiTitle);
		FlexTextView mText = (FlexTextView) findViewById(R.id.usWifiText);

		FlexTextView mWifi = (FlexTextView) findViewById(R.id.register_product_wifi_connect_list_header_wifi);
		mSearchingText = (FlexTextView) findViewById(R.id.register_product_wifi_connect_list_header_searching);
		mSearchingImg = (FlexImageView) findViewById(R.id.register_product_wifi_connect_list_header_searching_img);
		mListViewAP = (APListView) findViewById(R.id.usListViewAPList);
		FlexTextView mDescription = (FlexTextView) findViewById(R.id.register_product_wifi_connect_bottom_text);

		mButtonSearch = (FlexButton) findViewById(R.id.usButtonSearch);
		mButtonAddNetwork = (FlexButton) findViewById(R.id.usButtonAddNetwork);

		// Only the washer constant selects the washer text; any other or null type shows the dryer
		// text.
		if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mModelType)) {
			mText.setText(R.string.regist_wifi_product_wahser);
		} else {
			mText.setText(R.string.regist_wifi_product_dryer);
		}

		FontUtility.setRegularFont(this, mTitle);
		FontUtility.setRegularFont(this, mText);
		FontUtility.setRegularFont(this, mWifi);
		FontUtility.setLightFont(this, mSearchingText);
		FontUtility.setRegularFont(this, mDescription);
		FontUtility.setRegularFont(this, mButtonSearch);
		FontUtility.setRegularFont(this, mButtonAddNetwork);

		// mSearchingAni stays null when the image view is missing, which is why later code checks
		// it.
		if (mSearchingImg != null) {
			mSearchingAni = (AnimationDrawable) mSearchingImg.getBackground();
		}

		mButtonSearch.setOnClickListener(this);
		mButtonAddNetwork.setOnClickListener(this);
		mListViewAP.setOnItemClickListener(this);
	}

	// starts a wifi scan; re-posted 10 sec after each scan result
	private Runnable mRunnableScanAP = new Runnable() {
		WifiManager mWifiManager = null;

		@Override
		public void run() {
			if (mIsScanComplete) {
				mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
				if (!mWifiManager.isWifiEnabled()) {
					// Wi-Fi is turned on first if it is off, so the scan can run.
					mWifiManager.setWifiEnabled(true);
				}

				// The flag is cleared before startScan, so the receiver accepts the results of
				// this scan.
				mIsScanComplete = false;
				mWifiManager.startScan();
			}
		}
	};

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
				// Results that arrive with no scan pending from here are ignored, which avoids
				// scheduling a second scan loop.
				if (!mIsScanComplete) {
					mListViewAP.update();

					if (mSearchingText != null
							&& mSearchingText.getVisibility() == View.VISIBLE) {
						mSearchingText.setVisibility(View.INVISIBLE);
					}

					if (mSearchingImg != null
							&& mSearchingImg.getVisibility() == View.VISIBLE
							&& mSearchingAni != null
							&& mSearchingAni.isRunning()) {
						// The image is hidden only while its animation is running.
						mSearchingImg.setVisibility(View.INVISIBLE);
					}

					mIsScanComplete = true;
					// The loop runs as follows: the first scan comes 2000 ms after onResume, then
					// each batch of results schedules the next one 10000 ms later, until onStop
					// removes the callback.
					mHandlerScanAP.postDelayed(mRunnableScanAP, 10000);
				}
			}
		}
	};
}
