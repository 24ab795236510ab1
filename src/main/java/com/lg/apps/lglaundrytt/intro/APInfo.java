/*
 * Describes one Wi-Fi access point for display and connection: an SSID with surrounding quotes
 * removed, a raw RSSI, a four-step signal level with localized text, and a security type with its
 * label. It can be built from a scan result, from a saved WifiConfiguration, or from an SSID and a
 * known security type; the latter two have no signal reading and start as NOT_INT_RANGE. Two
 * instances are equal when their SSIDs match ignoring case and their security types match, and
 * update copies only the signal fields from an equal instance, so a listed entry can be refreshed
 * from a newer scan. makeWifiConfiguration turns the entry back into a configuration that carries
 * a password for its security type.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.lg.apps.lglaundry.eu.R;

public class APInfo {

	/**
	 * WPA and WPA2 personal networks both map to SECURITY_PSK.
	 */
	public enum SecurityType {
		SECURITY_NONE,
		SECURITY_WEP,
		SECURITY_PSK,
		SECURITY_EAP,
	}

	/**
	 * Values 0 to 3 match the buckets of WifiManager.calculateSignalLevel with four levels; -1
	 * marks no reading.
	 */
	public enum SignalStrengthLevel {
		NOT_INT_RANGE(-1),
		POOR(0),
		FAIR(1),
		GOOD(2),
		EXCELLENT(3),
		;

		int mValue;

		SignalStrengthLevel(int anInt) {
			mValue = anInt;
		}

		public int getValue() {
			return mValue;
		}
	}
	
	private String mSSID;
	private int mRSSI;
	private SignalStrengthLevel mSignalStrengthLevel;
	private String mSignalStrengthText;
	private SecurityType mSecurityType;
	private String mSecurityText;
	/**
	 * Set only by the scan-result constructor; null for the other two.
	 */
	private ScanResult mScanResult;
	
	public APInfo(Context context, ScanResult scanResult) {
		mSSID = extractSSID(scanResult.SSID);
		mRSSI = scanResult.level;
		mSignalStrengthLevel = extractSignalStrengthLevel(mRSSI);
		mSignalStrengthText = extractSignalStrengthText(context, mSignalStrengthLevel);
		mSecurityType = extractSecurityType(scanResult);
		mSecurityText = extractSecurityText(context, mSecurityType);
		mScanResult = scanResult;
	}
	
	public APInfo(Context context, String anSSID, APInfo.SecurityType anSecurityType) {
		mSSID = extractSSID(anSSID);
		// Integer.MIN_VALUE marks "no signal reading", which extractSignalStrengthLevel maps to
		// NOT_INT_RANGE.
		mRSSI = Integer.MIN_VALUE;
		mSignalStrengthLevel = extractSignalStrengthLevel(mRSSI);
		mSignalStrengthText = extractSignalStrengthText(context, mSignalStrengthLevel);
		mSecurityType = anSecurityType;
		mSecurityText = extractSecurityText(context, mSecurityType);
	}
	
	public APInfo(Context context, WifiConfiguration aConfig) {
		mSSID = extractSSID(aConfig.SSID);
		mRSSI = Integer.MIN_VALUE;
		mSignalStrengthLevel = extractSignalStrengthLevel(mRSSI);
		mSignalStrengthText = extractSignalStrengthText(context, mSignalStrengthLevel);
		mSecurityType = extractSecurityType(aConfig);
		mSecurityText = extractSecurityText(context, mSecurityType);
	}
	
	public String getSSID() { return mSSID; }
	public int getRSSI() { return mRSSI; }
	public SignalStrengthLevel getSignalStrengthLevel() { return mSignalStrengthLevel; }
	public String getSignalStrengthText() { return mSignalStrengthText; }
	public SecurityType getSecurityType() { return mSecurityType; }
	public String getSecurityText() { return mSecurityText; }
	public ScanResult getScanResult() { return mScanResult; }
	
	@Override
	public boolean equals(Object obj) {
		APInfo other = (APInfo)obj;
		if (null == other)
			return false;
		
		// Identity is SSID ignoring case plus security type; RSSI is not compared.
		if (this.mSSID.equalsIgnoreCase(other.getSSID()))
		{
			if (this.mSecurityType == other.getSecurityType()) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		assert false : "hashCode not designed";
		// Returns the same value for every instance, which keeps hashes equal for any two equal
		// objects.
		return 42;
	}

	public void update(Context context, APInfo other) {
		// Only the signal fields change; SSID, security type and scan result stay as they were.
		if (this.equals(other)) {
			this.mRSSI = other.getRSSI();
			this.mSignalStrengthLevel = extractSignalStrengthLevel(this.mRSSI);
			this.mSignalStrengthText = extractSignalStrengthText(context, this.mSignalStrengthLevel);
		}
	}
	
	
	public static String extractSSID(String anSSID) {
		int length = anSSID.length();
		String myJunk = anSSID;
		// chomp off junk in front and back
		if ((length > 1) && (myJunk.charAt(0) == '"') && (myJunk.charAt(length - 1) == '"')) {
            myJunk = myJunk.substring(1, length - 1);
        }
		return myJunk;
	}
	
	public static SignalStrengthLevel extractSignalStrengthLevel(int anRSSI) {
        SignalStrengthLevel level = SignalStrengthLevel.EXCELLENT;
        SignalStrengthLevel myDefaultStrength = SignalStrengthLevel.NOT_INT_RANGE;
        
        // The sentinel skips WifiManager entirely and yields NOT_INT_RANGE.
        if (anRSSI == Integer.MIN_VALUE) {
            myDefaultStrength = SignalStrengthLevel.NOT_INT_RANGE;
            level = myDefaultStrength;
        } else {
	        
	        // With four levels the result is 0 to 3, mapped one to one; any other result falls
	        // back to NOT_INT_RANGE.
	        int calculatedLevel = WifiManager.calculateSignalLevel(anRSSI, 4);
	        if (calculatedLevel == 0) {
	            level = SignalStrengthLevel.POOR;
	        } else if (calculatedLevel == 1) {
	            level = SignalStrengthLevel.FAIR;
	        } else if (calculatedLevel == 2) {
	            level = SignalStrengthLevel.GOOD;
	        } else if (calculatedLevel == 3) {
	            level = SignalStrengthLevel.EXCELLENT;
	        } else {
	            level = myDefaultStrength;
	        }
        }
        
		return level;
	}
	
	public static String extractSignalStrengthText(Context context, SignalStrengthLevel aStrength) {
		String ret = "";
		switch (aStrength) {
		case NOT_INT_RANGE:
			ret = context.getResources().getString(R.string.txt_wifi_strength_not_in_ragne);
			break;
		case POOR:
			ret = context.getResources().getString(R.string.txt_wifi_strength_poor);
			break;
		case FAIR:
			ret = context.getResources().getString(R.string.txt_wifi_strength_fair);
			break;
		case GOOD:
			ret = context.getResources().getString(R.string.txt_wifi_strength_good);
			break;
		case EXCELLENT:
			ret = context.getResources().getString(R.string.txt_wifi_strength_excellent);
			break;
		default:
			break;
		}
		return ret;
	}

	public static SecurityType extractSecurityType(WifiConfiguration aConfig) {
		SecurityType ret = SecurityType.SECURITY_NONE;
		
	    // Checked in order: WPA_PSK, then WPA_EAP or IEEE8021X, then a non-null first WEP key;
	    // anything else counts as open.
	    if (aConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
	    	ret = SecurityType.SECURITY_PSK;
	    } else if (aConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
	               aConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
	    	ret = SecurityType.SECURITY_EAP;
	    } else {
	    	if (aConfig.wepKeys[0] != null) {
	    		ret = SecurityType.SECURITY_WEP;
	    	}
	    }
	    
	    return ret;
	}
	
	public static SecurityType extractSecurityType(ScanResult aScanResult) {
		SecurityType ret = SecurityType.SECURITY_NONE;
		
		// WEP is tested before PSK and EAP and the first match wins, e.g. "[WPA2-PSK-CCMP][ESS]"
		// contains "PSK" and gives SECURITY_PSK.
		if (aScanResult.capabilities.contains("WEP")) {
			ret = SecurityType.SECURITY_WEP;
		} else if (aScanResult.capabilities.contains("PSK")) {
			ret = SecurityType.SECURITY_PSK;
		} else if (aScanResult.capabilities.contains("EAP")) {
			ret = SecurityType.SECURITY_EAP;
		} else {
			ret = SecurityType.SECURITY_NONE;
		}
		
		return ret;
	}

	public static String extractSecurityText(Context context, SecurityType aSecurityType) {
		String ret = "";
		switch(aSecurityType) {
		case SECURITY_NONE:
			// Only the open label comes from resources; the protocol names are fixed strings.
			ret = context.getString(R.string.txt_none);
			break;
		case SECURITY_WEP:
			ret = "WEP";
			break;
		case SECURITY_PSK:
			ret = "WPA/WPA2 PSK";
			break;
		case SECURITY_EAP:
			ret = "802.1x EAP";
			break;
		default:
			break;
		}
		return ret;
	}
	
	public boolean isNotInRange() {
	    // True only for entries built without a signal reading or whose level fell outside 0 to 3.
	    if (mSignalStrengthLevel == SignalStrengthLevel.NOT_INT_RANGE) {
	        return true;
	    } else {
	        return false;
	    }
    }
	
	public WifiConfiguration makeWifiConfiguration(String aPassword) {
    	WifiConfiguration ret = new WifiConfiguration();
    	// Re-wraps the SSID in quotes, the form WifiConfiguration uses for a plain name string.
    	ret.SSID = "\"" + mSSID + "\"";
    	// Marks the network as hidden, so the platform scans for it by name even when it is not
    	// broadcast.
    	ret.hiddenSSID = true;
    	ret.priority = 40;
    	switch (mSecurityType) {
    	case SECURITY_NONE:
    		ret.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
    		ret.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
    		ret.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
    		
    		ret.allowedAuthAlgorithms.clear();
    		
    		ret.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
    		ret.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
    		ret.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
    		ret.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
    		ret.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
    		break;
    	case SECURITY_WEP:
        	ret.status = WifiConfiguration.Status.DISABLED;
    		ret.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
    		
    		ret.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
    		ret.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        	
	        // An empty password leaves wepKeys[0] unset.
	        if (aPassword.length() != 0) {
	            int length = aPassword.length();
	            // 10, 26 or 58 hex digits are taken as a raw hex key; anything else, e.g. "abc12",
	            // is quoted and treated as an ASCII key.
	            if ((length == 10 || length == 26 || length == 58) &&
	                    aPassword.matches("[0-9A-Fa-f]*")) {
	                ret.wepKeys[0] = aPassword;
	            } else {
	                ret.wepKeys[0] = '"' + aPassword + '"';
	            }
	        }
        	break;
    	case SECURITY_PSK:
    		ret.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
    		
    		ret.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
    		ret.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
    		
    		ret.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
    		
    		ret.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
    		ret.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
    		
    		ret.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
    		ret.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
    		// The passphrase is wrapped in quotes, the form preSharedKey uses for an ASCII
    		// passphrase.
    		ret.preSharedKey = "\"".concat(aPassword).concat("\"");
    		break;
    	// SECURITY_EAP lands here, so only SSID, hiddenSSID and priority are set for it.
    	default:
    		break;
    	}
    	return ret;
    }
}
