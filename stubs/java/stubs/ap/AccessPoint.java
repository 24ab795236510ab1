/*
 * A daemon thread takes loopback connections one at a time and closes each after a single reply.
 * Every payload is added to received, even one whose frame then fails the start, end or CRC check.
 */
package stubs.ap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the appliance's set-up access point (the app's ActivationTCP talks to it at a
 * fixed address; the setting lglaundry.activation.address / .port points that at this listener).
 * Reads one frame per connection: 0xAA, 2-byte length, XML payload, CRC-16 (poly 0x1021, init 0)
 * over start byte, length and payload, 0xBB. A "deviceinfo" request is answered with this
 * appliance's identity, an "apinfo" request stores the home network it was given and is answered
 * with an ack; a frame with a bad CRC or end byte gets a "nack". The reply is one status byte and
 * then the XML as a 2-byte length + text (DataOutputStream.writeUTF).
 */
public final class AccessPoint {
	public final String mac;
	public final String modelName;
	public final String deviceType;
	public final String softwareVer;
	private final ServerSocket mServer;
	private final Thread mAccept;

	/** The apinfo the app sent last: ssid, security, password, subCountryCode. */
	public volatile String[] apInfo = null;
	/** Payloads received, in order. */
	public final List<String> received = new ArrayList<String>();

	public AccessPoint(String mac, String modelName, String deviceType, String softwareVer) throws IOException {
		this.mac = mac;
		this.modelName = modelName;
		this.deviceType = deviceType;
		this.softwareVer = softwareVer;
		mServer = new ServerSocket(0, 4, InetAddress.getByName("127.0.0.1"));
		mAccept = new Thread(new Runnable() {
			public void run() {
				accept();
			}
		}, "ap-accept");
		mAccept.setDaemon(true);
		mAccept.start();
	}

	public int port() {
		return mServer.getLocalPort();
	}

	/** Points the app's activation address at this listener (the setting ActivationTCP reads). */
	public AccessPoint useForActivation() {
		System.setProperty("lglaundry.activation.address", "127.0.0.1");
		System.setProperty("lglaundry.activation.port", String.valueOf(port()));
		return this;
	}

	/**
	 * Stops listening. The accept thread is awaited: while it is blocked in accept() the kernel keeps
	 * the listener open after ServerSocket.close() returns, and may still hand it a new connection.
	 */
	public void close() throws IOException, InterruptedException {
		mServer.close();
		mAccept.join();
	}

	/** The device id the appliance registers under: its MAC without separators. */
	public String deviceId() {
		return mac.replace(":", "").toLowerCase();
	}

	private void accept() {
		while (!mServer.isClosed()) {
			try {
				Socket s = mServer.accept();
				try {
					serve(s);
				} finally {
					s.close();
				}
			} catch (IOException e) {
				// next connection
			}
		}
	}

	private void serve(Socket s) throws IOException {
		s.setSoTimeout(10000);
		DataInputStream in = new DataInputStream(s.getInputStream());
		DataOutputStream out = new DataOutputStream(s.getOutputStream());
		int start = in.readUnsignedByte();
		int len = in.readUnsignedShort();
		byte[] payload = new byte[len];
		in.readFully(payload);
		int crc = in.readUnsignedShort();
		int end = in.readUnsignedByte();
		byte[] covered = new byte[len + 3];
		covered[0] = (byte) start;
		covered[1] = (byte) (len >> 8);
		covered[2] = (byte) len;
		System.arraycopy(payload, 0, covered, 3, len);
		String xml = new String(payload, StandardCharsets.UTF_8);
		synchronized (received) {
			received.add(xml);
		}
		String reply;
		if (start != 0xAA || end != 0xBB || crc != crc16(covered, covered.length)) {
			reply = "<mTosp><response type=\"nack\"><result>crc</result></response></mTosp>";
		} else if (xml.contains("type=\"deviceinfo\"")) {
			reply = "<mTosp><response type=\"deviceinfo\"><mac>" + mac + "</mac><uuid>" + deviceId() + "</uuid><deviceType>"
					+ deviceType + "</deviceType><modelName>" + modelName + "</modelName><softwareVer>" + softwareVer
					+ "</softwareVer><countryCode>RU</countryCode><fwVer>" + softwareVer + "</fwVer><result>"
					+ (xml.contains("<reg>100</reg>") ? "100" : "000") + "</result></response></mTosp>";
		} else if (xml.contains("type=\"apinfo\"")) {
			apInfo = new String[] { tag(xml, "bssid"), tag(xml, "security"), tag(xml, "password"), tag(xml, "subCountryCode") };
			reply = "<mTosp><response type=\"ack\"><result>" + (apInfo[0] == null || apInfo[0].length() == 0 ? "fail" : "ok")
					+ "</result></response></mTosp>";
		} else {
			reply = "<mTosp><response type=\"nack\"><result>type</result></response></mTosp>";
		}
		out.writeByte(reply.contains("nack") ? 1 : 0);
		out.writeUTF(reply);
		out.flush();
	}

	/** CRC-16, polynomial 0x1021, initial value 0, no reflection (XMODEM). */
	public static int crc16(byte[] data, int length) {
		int crc = 0;
		for (int i = 0; i < length; i++) {
			crc ^= (data[i] & 0xFF) << 8;
			for (int b = 0; b < 8; b++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
				crc &= 0xFFFF;
			}
		}
		return crc;
	}

	private static String tag(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&") : null;
	}
}
