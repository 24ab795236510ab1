/*
 * A transparent dialog that shows a loading animation while a background task joins a chosen Wi-Fi
 * network, then reports the outcome as a ResultCode. The caller stores the target with
 * setWifiConfiguration, shows the dialog and calls execute. The task rejects a network whose scan
 * entry is at 3000 MHz or above, then adds and enables the configuration and polls the supplicant
 * state once a second. The flag isCanceledTask is shared between the UI thread and the task: back
 * press, the button and detaching clear it so polling stops. The owning Context must implement the
 * show and dismiss listener interfaces, since setLayout casts it to both.
 */
package com.lg.apps.lglaundrytt.intro;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;

import java.util.List;
import java.util.regex.Pattern;

public class CheckWifiProcess extends Dialog implements View.OnClickListener {
	private String TAG = CheckWifiProcess.class.getSimpleName();
	
	/**
	 * Frequency in MHz: 2.4 GHz channels such as 2437 pass, while 5 GHz channels such as 5180 give
	 * NOT_SUPPORT_FREQUENCY.
	 */
	private final int FREQ_THRESHOLD = 3000;
	/**
	 * Read through getResult after dismissal; it stays CLOSE unless onPostExecute runs.
	 */
	private ResultCode mResult = ResultCode.CLOSE;
	private Context mContext = null;
	private Button mButton = null;
	private AnimationDrawable mLoadingAnimationDrawable = null;
    private CheckWifiProcessAsyncTask mCheckWifiProcessAsyncTask = null;
    /**
     * True while the task may keep polling; once false, the next poll sets FAIL and leaves the
     * loop.
     */
    boolean isCanceledTask = true;
    
    private ResultInfo mResultInfo = null;
    
    /**
     * Target network: the configuration to add, plus an optional scan entry whose presence
     * switches the frequency check from SSID to BSSID matching.
     */
    private class ResultInfo {
    	private WifiConfiguration mConfig = null;
    	private ScanResult mScanResult = null; 
		public ResultInfo() {
		}

		public void setData(WifiConfiguration config, ScanResult result) {
			mConfig = config;
			mScanResult = result;
		}

		public WifiConfiguration getWifiConfig() {
			return mConfig;
		}

		public ScanResult getScanResult() {
			return mScanResult;
		}
    	
    }
    public CheckWifiProcess(Context context) {
		super(context, R.style.Theme_TransparentDialog);
		mContext = context;
	}
    /**
     * The theme argument is not used; the same transparent style is applied as in the one-argument
     * constructor.
     */
    public CheckWifiProcess(Context context, int theme) {
		super(context, R.style.Theme_TransparentDialog);
		mContext = context;
	}
    
    /**
     * Call before execute; without it the task receives null and returns FAIL without touching any
     * network.
     */
    public void setWifiConfiguration(WifiConfiguration config, ScanResult result) {
    	mResultInfo = new ResultInfo();
    	mResultInfo.setData(config, result);
    }
    public void execute() {
    	// Reset so that a cancel from an earlier run does not stop this one.
    	isCanceledTask = true;
    	mCheckWifiProcessAsyncTask = new CheckWifiProcessAsyncTask();
    	mCheckWifiProcessAsyncTask.execute(mResultInfo);    	
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_check_wifi_process);
        setLayout();
        mResult = ResultCode.CLOSE;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	// mLoadingAnimationDrawable is set in setLayout only when the image view exists.
    	if(hasFocus) {
    		mLoadingAnimationDrawable.start();
    	}
    	else {
    		mLoadingAnimationDrawable.stop();
    	}
    	super.onWindowFocusChanged(hasFocus);
    }
   
    public static enum ResultCode {
    	CLOSE, TIMEOUT, SUCCESS, FAIL, CANCEL, NOT_SUPPORT_FREQUENCY
    }

    public ResultCode getResult() {
    	return mResult;
    }
    
    @Override
    public void onBackPressed() {
    	// dismiss detaches the window, which cancels the task, so AsyncTask skips onPostExecute
    	// and CLOSE remains the result.
    	isCanceledTask = false;
    	mResult = ResultCode.CLOSE;
    	dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    	isCanceledTask = false;
    	// The interrupt wakes the one-second sleep; it is caught and logged, and the cleared flag
    	// then ends the loop with FAIL.
    	mCheckWifiProcessAsyncTask.cancel(true);
    }
    
    private class CheckWifiProcessAsyncTask extends AsyncTask<Object, Void, ResultCode> {  
        private ResultCode result;
  
        @Override  
        protected ResultCode doInBackground(Object... params) {  
        	ResultInfo resultInfo = (ResultInfo)params[0];
        	WifiManager wifiManager = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
        	List<ScanResult> resultList = wifiManager.getScanResults();

            if(resultInfo != null) {
            	String SSID = null;
            	// Without a scan entry the SSID is compared with its quotes removed, e.g.
            	// "\"Home\"" becomes Home; only the first equal entry is checked before break.
            	if(resultInfo.getScanResult() == null) {
                	SSID = resultInfo.getWifiConfig().SSID;
            		SSID = SSID.replaceAll("\"", "");
                	for(ScanResult res : resultList){
                		if(res != null && !res.SSID.isEmpty() && SSID.matches(".*"+Pattern.quote(res.SSID)+".*") && SSID.equals(res.SSID)) {
                			if(res.frequency >= FREQ_THRESHOLD) {
                            	DebugLog.e(TAG, "Frequency 5Ghz !!!!!");
                				result = ResultCode.NOT_SUPPORT_FREQUENCY;
                            	return result;
                			}
                			break;
                    	}
                	}
            	}
            	else {
            		// With a scan entry, the first entry with the same BSSID decides the frequency
            		// check.
            		String BSSID = resultInfo.getScanResult().BSSID;
                	DebugLog.e(TAG, "BSSID : " + BSSID);
            		for(ScanResult res : resultList) {
                		if(res != null && !res.BSSID.isEmpty() && res.BSSID.equals(resultInfo.getScanResult().BSSID)) {
                			if(res.frequency >= FREQ_THRESHOLD) {
                            	DebugLog.e(TAG, "Frequency 5Ghz !!!!!");
                				result = ResultCode.NOT_SUPPORT_FREQUENCY;
                            	return result;
                			}
                			break;
                    	}
                	}
            	}

            int netID = -1;
            // The id from addNetwork is not kept; instead configured networks are searched by
            // their quoted SSID, the last match wins, and netID stays -1 if none matches.
            wifiManager.addNetwork(resultInfo.getWifiConfig());
            List<WifiConfiguration> lt = wifiManager.getConfiguredNetworks();
            for(WifiConfiguration configRes : lt){
                if(configRes != null && resultInfo != null && resultInfo.getWifiConfig() != null){ 
                	if(configRes.SSID.equals(resultInfo.getWifiConfig().SSID)) {
                        netID = configRes.networkId;
                    	DebugLog.e(TAG, "network id : " + configRes.networkId);
            		}
                	else {
                    	DebugLog.e(TAG, "Config SSID : " + configRes.SSID);
                    	DebugLog.e(TAG, "Select SSID : " + resultInfo.getWifiConfig().SSID);
                	}
                }
            }
        	DebugLog.e(TAG, "netID : " + netID);
            // Passing true asks the system to disable other networks while connecting; a false
            // return gives FAIL.
            boolean enable = wifiManager.enableNetwork(netID, true);
            if(enable) {
            	result = ResultCode.TIMEOUT;
                
            	// Up to 15 polls one second apart, so about 15 seconds pass before TIMEOUT is
            	// returned.
            	for(int cnt = 0; cnt < 15; cnt++) {
                DebugLog.e(TAG, "try : " + cnt);
                if(isCanceledTask) {
					WifiInfo wi = wifiManager.getConnectionInfo();
					DebugLog.e(TAG, "wi.netID : " + wi.getNetworkId());
					// States count only once the current connection is on the target network.
					// DISCONNECTED, INACTIVE, INVALID and UNINITIALIZED give FAIL at once, and the
					// other states keep waiting.
					if(wi.getNetworkId() == netID) switch (wi.getSupplicantState()) {
					case ASSOCIATED:
						break;
					case ASSOCIATING:
						break;
					case DISCONNECTED:
						return ResultCode.FAIL;
					case COMPLETED:
	                	ConnectivityManager m = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	                	NetworkInfo ni = m.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	                	// COMPLETED gives SUCCESS only when the Wi-Fi NetworkInfo also reports a
	                	// connection; otherwise the loop keeps polling.
	                	if(ni.isConnected()) {
	                		return ResultCode.SUCCESS;
	                	}
						break;
					case DORMANT:
						break;
					case FOUR_WAY_HANDSHAKE:
						break;
					case GROUP_HANDSHAKE:
						break;
					case INACTIVE:
						return ResultCode.FAIL;
					case INVALID:
						return ResultCode.FAIL;
					case SCANNING:
						break;
					case UNINITIALIZED:
						return ResultCode.FAIL;
					default:
						break;
					}
                }
                else {
                	// A stop from the UI thread ends polling with FAIL.
                	result = ResultCode.FAIL;
                	break;
                }

                try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
                	DebugLog.exception(e);
				}
            }
            }
            else {
            	result = ResultCode.FAIL;
            }
            }
            else {
            	result = ResultCode.FAIL;
            }
            return result;  
        }  
          
        @Override  
        protected void onPostExecute(ResultCode result) {
        	// Runs only if the task was not cancelled; dismissing notifies the owning Context's
        	// dismiss listener, which can then read this result.
        	mResult = result;
        	dismiss();
        	cancel(true);
            super.onPostExecute(result);  
        }  
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.usButton:
        	// The button stops polling and dismisses, so mResult keeps its earlier value, normally
        	// CLOSE.
        	isCanceledTask = false;
            dismiss();
            break;
        }
    }

    private void setLayout(){
        FlexImageView flexImageView = (FlexImageView)findViewById(R.id.check_wifi_progress_dialog_image);
        FlexTextView flexTextView = (FlexTextView)findViewById(R.id.check_wifi_progress_dialog_text);
        mButton = (Button) findViewById(R.id.usButton);

        FontUtility.setLightFont(mContext, flexTextView);
        FontUtility.setRegularFont(mContext, mButton);


        if(flexImageView != null) {
        	mLoadingAnimationDrawable = (AnimationDrawable)flexImageView.getBackground();
        }
        
        mButton.setOnClickListener(this);
        // The Context must implement both listener interfaces or these casts throw
        // ClassCastException.
        setOnShowListener((DialogInterface.OnShowListener)mContext);
        setOnDismissListener((DialogInterface.OnDismissListener)mContext);
    }
}
