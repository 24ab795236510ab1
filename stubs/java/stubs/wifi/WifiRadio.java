package stubs.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Stand-in for the phone's Wi-Fi radio under Robolectric (a test names it in
 * {@code @Config(shadows = WifiRadio.class)}): when the app enables a configured network
 * (WifiManager.enableNetwork), the radio joins it — the connection info then names that network's
 * SSID and id with a completed supplicant state, DHCP gives a DNS server, and the Wi-Fi network
 * info is connected. Any configured network can be joined, open or not.
 */
@Implements(WifiManager.class)
public class WifiRadio extends ShadowWifiManager {
	private static volatile String sJoined = null;

	/** Adds the home network and puts the phone on it. */
	public static int startAtHome(String homeSsid) {
		WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		WifiConfiguration home = new WifiConfiguration();
		home.SSID = "\"" + homeSsid + "\"";
		int id = wm.addNetwork(home);
		wm.enableNetwork(id, true);
		return id;
	}

	/** The SSID the phone is on now. */
	public static String joined() {
		return sJoined;
	}

	@Implementation
	@Override
	protected boolean enableNetwork(int netId, boolean attemptConnect) {
		boolean ok = super.enableNetwork(netId, attemptConnect);
		WifiConfiguration c = getWifiConfiguration(netId);
		if (ok && attemptConnect && c != null && c.SSID != null) {
			join(netId, c.SSID.replace("\"", ""));
		}
		return ok;
	}

	/**
	 * The join is complete before enableNetwork returns and sends no Wi-Fi or connectivity
	 * broadcast, whereas a device connects later and announces it by broadcast. Only SSID, network
	 * id, supplicant state and dns1 are set; other fields are left as created.
	 */
	private synchronized void join(int networkId, String ssid) {
		Context context = RuntimeEnvironment.getApplication();
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID(ssid);
		shadowOf(info).setNetworkId(networkId);
		shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
		setConnectionInfo(info);
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.dns1 = 0x0101a8c0;
		setDhcpInfo(dhcp);
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
				true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		sJoined = ssid;
	}
}
