/*
 * Keeps Wi-Fi settings in static fields shared across the app. saveNetInfo copies the connected
 * network's SSID, network id and a security label into both the OLD_* and AP_* fields. When that
 * network has no matching configuration it calls ClearNetworkInfo, which resets the AP_* fields
 * and OLD_NETID but leaves OLD_SSID, OLD_SECURITY and OLD_PASSWORD. getBroadcastAddress derives
 * the subnet broadcast address from the DHCP lease.
 */
package com.lg.apps.lglaundry.eu;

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
	

	public static final int BROAD_PORT = 1452;	
	public static String   AP_NAME     = "";
	public static String   AP_SECURITY = "WPA_PSK";	
	public static String   AP_PASSWORD = "";
	public static final String	IP		= "192.168.120.254";
	public static final int		PORT	= 5500;
	public static final int		RECV_PORT	= 2541;

	public static String OLD_SSID		= "";
	public static String OLD_SECURITY	= "";
	public static String OLD_PASSWORD	= "";
	public static int	OLD_NETID		= 0;
	public static final String LG_SSID = "LG_Smart_Laundry";
	

	public static void ClearNetworkInfo()	{
		AP_NAME			= "";
		AP_SECURITY     = "WPA_PSK";	
		AP_PASSWORD     = "";
		OLD_NETID		= 0;
	}
	
	   
	public static InetAddress getBroadcastAddress(Context context) throws IOException {
		WifiManager wifi = (WifiManager)context.getSystemService(android.content.Context.WIFI_SERVICE);
		DhcpInfo dhcp = wifi.getDhcpInfo();
		// Keeps the network bits of the address and sets every host bit, so with a 24-bit mask
		// only the last octet becomes 255; DhcpInfo holds the first octet in the lowest byte, so
		// the loop takes bytes from the low end first.
		int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
		byte[] quads = new byte[4];
		for (int k = 0; k < 4; k++)
		quads[k] =(byte) ((broadcast >> k * 8) & 0xFF);

		System.out.println("main ipadd1 = : " + dhcp.ipAddress);
		System.out.println("main ipadd2 = : " + dhcp.netmask);
		System.out.println("main ipadd3 = : " + InetAddress.getByAddress(quads));
		return InetAddress.getByAddress(quads);
	}

	public static void saveNetInfo(Context context ) {
		int m_netID;
		WifiManager oldwfMgr			= (WifiManager)context.getSystemService(android.content.Context.WIFI_SERVICE);
		WifiInfo oldinfo		= oldwfMgr.getConnectionInfo();

		System.out.println("oldinfo : " + oldinfo);
		System.out.println("oldwfMgr : " + oldwfMgr.getConfiguredNetworks());
		List<WifiConfiguration> pList = oldwfMgr.getConfiguredNetworks();
		WifiConfiguration pWiFi = null;
		
		pList.contains(pWiFi);

		// AP_NAME is set here even if the lookup below fails, in which case the clear resets it to
		// empty.
		AP_NAME = OLD_SSID	= oldinfo.getSSID();		
		
		m_netID = oldinfo.getNetworkId();
		pList = oldwfMgr.getConfiguredNetworks();
		// An empty list leaves pWiFi null; with no match the loop ends on the last entry, which is
		// why the id is compared again below.
		for( int i = 0; i < pList.size(); i++ ) {
			pWiFi = pList.get(i);
			if( m_netID ==  pWiFi.networkId ) {
				pWiFi.allowedKeyManagement.toString();
									
				break;
			}
		}

		// The entry the loop above matched by network id is read; with no match the network info
		// is cleared.
		if ( pWiFi != null && m_netID == pWiFi.networkId ) {
			try{
			WifiConfiguration oldConfig = pWiFi;
				
			
			// BitSet.toString lists the set bits, so "{1}" means only bit 1 is set; a set with
			// several bits, such as "{1, 3}", matches no branch and leaves the security labels as
			// they were, though OLD_NETID is still updated.
			String s_KeyMgmt = oldConfig.allowedKeyManagement.toString();
			
			if( s_KeyMgmt != null ){
				OLD_NETID = m_netID;
				if( s_KeyMgmt.equals("{0}") ) {
					OLD_SECURITY = "OPEN";
					AP_SECURITY = "OPEN";
				}else if( s_KeyMgmt.equals("{1}") ) {
					OLD_SECURITY = "WPA_PSK"; 
					AP_SECURITY  = "WPA_PSK";               
				}else if( s_KeyMgmt.equals("{2}") ) {
					OLD_SECURITY = "WPA_EAP" ; 
					AP_SECURITY  = "WPA_EAP";  
				}else if( s_KeyMgmt.equals("{3}") ){
					OLD_SECURITY = "WEP"     ;        
					AP_SECURITY  = "WEP";      
				}
			}else{
				ClearNetworkInfo();
			}
			}catch (IndexOutOfBoundsException e) {
				DebugLog.exception(e);
				System.out.println("Error oldwfMgr.getConfiguredNetworks(), index : " + m_netID + "\nsize : " + oldwfMgr.getConfiguredNetworks().size());
			}
		}else{
		
			System.out.println("Error oldwfMgr.getConfiguredNetworks(), index : " + m_netID + "\nsize : " + oldwfMgr.getConfiguredNetworks().size());
			
			ClearNetworkInfo();
		}
	}
}
