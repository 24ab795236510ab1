/*
 * Shows nearby and saved 2.4 GHz Wi-Fi access points as a list. init fetches the WifiManager
 * (outside the layout editor) and binds APInfoListAdapter to the shared mAPInfoList. update()
 * clears that list and refills it in place: scan results first, then configured networks, skipping
 * any entry already present by APInfo.equals. It then sorts the list and notifies the adapter.
 * getView then draws each entry as SSID, security text and a signal icon.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class APListView extends ListView {
	private Context mContext;
	private String TAG = APListView.class.getSimpleName();
	private WifiManager mWifiManager;
	/**
	 * Scan results at or above this frequency in MHz are dropped, which removes 5 GHz networks: a
	 * result at 5180 is skipped and one at 2437 is kept.
	 */
	private final int FREQ_THRESHOLD = 3000;
	
	/**
	 * The adapter holds this same instance, so update() must clear and refill it rather than
	 * assign a new list, or the view would keep showing the old entries.
	 */
	public ArrayList<APInfo> mAPInfoList = new ArrayList<APInfo>();	
	public APInfoListAdapter mAPInfoListAdapter;
	
	public APListView(Context context) {
		super(context);
		mContext = context;
		init();
	}
	
	public APListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
	public APListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}
	
	private void init() {
		// In the layout preview no WifiManager is fetched, so update() can only work on a real
		// device.
		if(!isInEditMode()) {
			mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		}	
		
		mAPInfoListAdapter = new APInfoListAdapter(mContext, R.layout.layout_register_product_wifi_connect_list_item, mAPInfoList);
		this.setAdapter(mAPInfoListAdapter);
	}

	/**
	 * Because scan results are added before configured networks and duplicates are rejected, a
	 * network that is both in range and saved keeps its scan-based entry, which carries RSSI and
	 * frequency.
	 */
	public void update() {
		mAPInfoList.clear();
		
		List<ScanResult> results = mWifiManager.getScanResults();

		if ( results != null ) {
			for(ScanResult result : results) {
				// Hidden networks report a null or empty SSID and are left out.
				if ((result.SSID != null) && (result.SSID.length() != 0)) {
					// Skip ad-hoc (IBSS) and EAP networks.
					if (result.capabilities.contains("[IBSS]") || result.capabilities.contains("EAP") ) {
						continue;
					}
					
					// Filter 5G
					if (result.frequency >= FREQ_THRESHOLD) {
						DebugLog.e(TAG, "Pass frequency 5Ghz !!!!!");
						continue;
					}
					
					APInfo newAPInfo = new APInfo(mContext, result);
	
					if ( mAPInfoList.size() == 0 ) {
						mAPInfoList.add(newAPInfo);
					} else {
						boolean isExist = false;
						
						// Each new entry is compared with every stored one, so building the list
						// costs quadratic time in the number of networks.
						for(int idx=0; idx<mAPInfoList.size(); idx++) {
							APInfo savedAPInfo = mAPInfoList.get(idx);
						
							if ( savedAPInfo.equals(newAPInfo) ) {
								isExist = true;
							}
						}
						
						if ( !isExist ) {
							mAPInfoList.add(newAPInfo);
						}
					}	
				}
			}			
		}
		
		mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
		
		if ( configs != null ) {
			for(WifiConfiguration config : configs) {
				if ( (config.SSID != null) && (config.SSID.length() != 0) ) {	
					APInfo newAPInfo = new APInfo(mContext, config);
					// Configured networks carry no frequency, so 5G can't be filtered here.
					
					// Skip EAP networks.
					if ( APInfo.extractSecurityType(config) == APInfo.SecurityType.SECURITY_EAP )  {
						continue;
					}
					
					if ( mAPInfoList.size() == 0 ) {
						mAPInfoList.add(newAPInfo);
					} else {
						boolean isExist = false;
						
						for(int idx=0; idx<mAPInfoList.size(); idx++) {
							APInfo savedAPInfo = mAPInfoList.get(idx);
						
							if ( savedAPInfo.equals(newAPInfo) ) {
								isExist = true;
							}
						}
						
						if ( !isExist ) {
							mAPInfoList.add(newAPInfo);
						}
					}				
				}
			}	
		}
		
		// Order by signal strength, strongest first
		for(int x = 0; x< mAPInfoList.size()-1; x++) {
			for(int y = x+1; y < mAPInfoList.size(); y++) {
				APInfo xAPInfo = mAPInfoList.get(x);
				APInfo yAPInfo = mAPInfoList.get(y);
				
				// Entries out of range, or weaker than a later one, swap places, which pushes
				// out-of-range entries toward the end. For example, RSSI -70 at x and -50 at y are
				// swapped.
				if ( (xAPInfo.getSignalStrengthLevel() == APInfo.SignalStrengthLevel.NOT_INT_RANGE) || (xAPInfo.getRSSI() < yAPInfo.getRSSI()) ) { 
					// Removing y before x keeps index x valid because y > x. For [A,B,C] with x=0
					// and y=2, the steps give [A,B], then [B], then [C,B], then [C,B,A].
					mAPInfoList.remove(y);
					mAPInfoList.remove(x);
					mAPInfoList.add(x, yAPInfo);
					mAPInfoList.add(y, xAPInfo);
				}
			}
		}
			
		mAPInfoListAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	class APInfoListAdapter extends ArrayAdapter<APInfo> {
		private Context mContext;
		
		public APInfoListAdapter(Context context, int resourceId, ArrayList<APInfo> objects) {
			super(context, resourceId, objects);
			mContext = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			ViewHolder holder;
			
			// A row is inflated and its views looked up only when there is no recycled view. The
			// holder is stored in the tag so that later calls can reuse the lookups.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.layout_register_product_wifi_connect_list_item, null);
			
				holder = new ViewHolder();
				holder.tvTitle = (FlexTextView)v.findViewById(R.id.register_product_wifi_connect_list_view_ssid);
				holder.tvSummary = (FlexTextView)v.findViewById(R.id.register_product_wifi_connect_list_view_security);
				holder.ivWifiState = (FlexImageView)v.findViewById(R.id.register_product_wifi_connect_list_view_img);
				
				FontUtility.setRegularFont(mContext, holder.tvTitle);
				FontUtility.setRegularFont(mContext, holder.tvSummary);
				
				v.setTag(holder);
			} else {
				holder = (ViewHolder)v.getTag();
			}

			APInfo apInfo = getItem(position);
			holder.tvTitle.setText(apInfo.getSSID());
			holder.tvSummary.setText(apInfo.getSecurityText());
			
			// Out-of-range entries hide the icon. Otherwise the icon shows the signal level, with
			// an open drawable for SECURITY_NONE and a lock drawable for any other security type.
			if (apInfo.isNotInRange()) {
				holder.ivWifiState.setVisibility(View.INVISIBLE);	
			} else {
				holder.ivWifiState.setVisibility(View.VISIBLE);
				holder.ivWifiState.setImageLevel(apInfo.getSignalStrengthLevel().getValue());
				
				if (apInfo.getSecurityType() == APInfo.SecurityType.SECURITY_NONE) {
					holder.ivWifiState.setImageResource(R.drawable.ap_signal_open);
				} else {
					holder.ivWifiState.setImageResource(R.drawable.ap_signal_lock);
				}
			}

			return v;
		}
	}
	
	private class ViewHolder {
		FlexTextView tvTitle = null;
		FlexTextView tvSummary = null;
		FlexImageView ivWifiState = null;
	}
}
