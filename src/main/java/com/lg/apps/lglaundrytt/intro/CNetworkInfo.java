/*
 * Holds fixed network constants and mutable static Wi-Fi state. saveNetInfo reads the phone's
 * current connection, copies its SSID into AP_NAME and OLD_SSID and its key-management type into
 * AP_SECURITY and OLD_SECURITY, or calls ClearNetworkInfo when no saved configuration matches.
 * getBroadcastAddress derives the subnet broadcast address from the DHCP lease.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lge.log.DebugLog;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;

public class CNetworkInfo {
	public static final String IP = "192.168.120.254";
	public static final int RECV_PORT = 2541;
	public static final String LG_SSID = "LG_Smart_Laundry";
	public static final String LG_SSID_DRYER = "LG_Smart_Dryer";
	public static final int BROAD_PORT = 1452;
	public static final int PORT = 5500;
	public static String AP_NAME = "";
	public static String AP_SECURITY = "WPA_PSK";
	public static String AP_PASSWORD = "";

	public static String OLD_SSID = "";
	public static String OLD_SECURITY = "";
	public static String OLD_PASSWORD = "";
	public static int OLD_NETID = 0;

	/**
	 * Restores the AP_* fields and OLD_NETID to their declared defaults; OLD_SSID, OLD_SECURITY
	 * and OLD_PASSWORD keep their values.
	 */
	public static void ClearNetworkInfo() {
		AP_NAME = "";
		AP_SECURITY = "WPA_PSK";
		AP_PASSWORD = "";
		OLD_NETID = 0;
	}

	public static InetAddress getBroadcastAddress(Context mContext) throws IOException {
		WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		DhcpInfo dhcp = wifi.getDhcpInfo();

		// Keeps the network bits and sets every host bit to 1; for one byte, ip 0x35 with mask
		// 0xF0 gives 0x30 | 0x0F = 0x3F.
		int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
		byte[] quads = new byte[4];
		// The int's lowest byte becomes the first octet of the address.
		for (int k = 0; k < 4; k++)
			quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);

		System.out.println("main ipadd1 = : " + dhcp.ipAddress);
		System.out.println("main ipadd2 = : " + dhcp.netmask);
		System.out.println("main ipadd3 = : " + InetAddress.getByAddress(quads));

		return InetAddress.getByAddress(quads);
	}

	public static void saveNetInfo(Context mContext) {
		WifiManager oldwfMgr = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo oldinfo = oldwfMgr.getConnectionInfo();
		System.out.println("oldinfo : " + oldinfo);
		System.out.println("oldwfMgr : " + oldwfMgr.getConfiguredNetworks());

		Object abc = null;
		oldwfMgr.getConfiguredNetworks().contains(abc);

		// Set before the match search, so OLD_SSID keeps this SSID even when the later clear
		// resets AP_NAME to empty.
		AP_NAME = OLD_SSID = oldinfo.getSSID();

		// WifiInfo reports -1 when no network is joined. No configured entry then matches it
		// in the loop below.
		int m_netID = oldinfo.getNetworkId();

		String s_KeyMgmt = null;

		List<WifiConfiguration> pList = oldwfMgr.getConfiguredNetworks();

		for (int i = 0; i < pList.size(); i++) {
			WifiConfiguration pWiFi = pList.get(i);
			if (m_netID == pWiFi.networkId) {
				// allowedKeyManagement is a BitSet, whose toString lists its set bits, for example
				// "{1}" when only bit 1 is set.
				s_KeyMgmt = pWiFi.allowedKeyManagement.toString();
				break;
			}
		}

		// When no configured entry matches m_netID, the network info is cleared below.
		if (s_KeyMgmt != null) {
			try {
				if (s_KeyMgmt != null) {

					OLD_NETID = m_netID;

					// Only the single-bit sets {0} to {3} match; any other set, such as "{1, 2}",
					// leaves both security fields as they were.
					if (s_KeyMgmt.equals("{0}")) {
						OLD_SECURITY = "OPEN";
						AP_SECURITY = "OPEN";
					} else if (s_KeyMgmt.equals("{1}")) {
						OLD_SECURITY = "WPA_PSK";
						AP_SECURITY = "WPA_PSK";
					} else if (s_KeyMgmt.equals("{2}")) {
						OLD_SECURITY = "WPA_EAP";
						AP_SECURITY = "WPA_EAP";
					} else if (s_KeyMgmt.equals("{3}")) {
						OLD_SECURITY = "WEP";
						AP_SECURITY = "WEP";
					}
				} else {
					ClearNetworkInfo();
				}
			} catch (IndexOutOfBoundsException e) {
				DebugLog.exception(e);
				System.out.println("Error oldwfMgr.getConfiguredNetworks(), index : " + m_netID + "\nsize : "
						+ oldwfMgr.getConfiguredNetworks().size());
			}
		} else {
			System.out.println("Error oldwfMgr.getConfiguredNetworks(), index : " + m_netID + "\nsize : "
					+ oldwfMgr.getConfiguredNetworks().size());
			ClearNetworkInfo();
		}
	}
}
