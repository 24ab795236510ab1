package stubs.relay;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.AccountPaths;

/**
 * Stand-in for the RTI status relay that the DM login reply names (tcpUrl 127.0.0.1, tcpPort the
 * port this listens on). Frames both ways are a 4-byte big-endian length, then JSON
 * {"Header":{JSESSIONID, x-lgedm-deviceId, ...},"Body":{"CmdWId","Cmd",...}}. It answers
 * DevState, Mon Start/Stop, Diag, Control (Power, Operation Start/Stop, WrinkleCare, ReservTime,
 * Reservation) and Session from a simulated appliance (Washer) per registered device; the session
 * must be one the account stand-in issued. While monitoring, a frame goes out on every change and every tick.
 */
public final class RelayServer {
	private static RelayServer sInstance;

	private final ServerSocket mServer;
	private final Map<String, Washer> mWashers = new HashMap<String, Washer>();
	/** Milliseconds between monitoring frames; one simulated minute passes per frame. */
	public volatile long tickMillis = 1000;

	private RelayServer() throws IOException {
		mServer = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(new Runnable() {
			public void run() {
				accept();
			}
		}, "relay-accept");
		t.setDaemon(true);
		t.start();
	}

	public static synchronized RelayServer start() {
		if (sInstance == null) {
			try {
				sInstance = new RelayServer();
			} catch (IOException e) {
				throw new IllegalStateException("relay stand-in did not start", e);
			}
		}
		return sInstance;
	}

	public int port() {
		return mServer.getLocalPort();
	}

	/** The simulated appliance of a registered device, made on first use. */
	public synchronized Washer washer(String deviceId) {
		Washer w = mWashers.get(deviceId);
		if (w == null) {
			AccountPaths.Product p = AccountPaths.product(deviceId);
			w = new Washer(deviceId, p == null ? null : p.modelName);
			mWashers.put(deviceId, w);
		}
		return w;
	}

	public synchronized void forgetWashers() {
		mWashers.clear();
	}

	private void accept() {
		while (true) {
			try {
				final Socket s = mServer.accept();
				Thread t = new Thread(new Runnable() {
					public void run() {
						new Connection(s).serve();
					}
				}, "relay-conn");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/** One app connection. */
	private final class Connection {
		private final Socket mSocket;
		private long mLastWrite = 0;
		private volatile String mMonWId = null;
		private volatile String mDeviceType = "201";
		private volatile Washer mMonWasher = null;

		Connection(Socket s) {
			mSocket = s;
		}

		void serve() {
			try {
				DataInputStream in = new DataInputStream(mSocket.getInputStream());
				while (true) {
					int len = in.readInt();
					if (len <= 0 || len > 65536) {
						break;
					}
					byte[] b = new byte[len];
					in.readFully(b);
					handle(new String(b, StandardCharsets.UTF_8));
				}
			} catch (IOException e) {
				// the app closed the socket
			} finally {
				mMonWId = null;
				try {
					mSocket.close();
				} catch (IOException e) {
					// closing anyway
				}
			}
		}

		private void handle(String msg) throws IOException {
			String wid = field(msg, "CmdWId");
			String cmd = field(msg, "Cmd");
			String user = AccountPaths.userOfSession(field(msg, "JSESSIONID"));
			String deviceId = field(msg, "x-lgedm-deviceId");
			String type = field(msg, "x-lgedm-deviceType");
			AccountPaths.Product p = deviceId == null ? null : AccountPaths.product(deviceId);
			if (user == null) {
				send(wid, cmd, "0102", null);
				return;
			}
			if ("Session".equals(cmd)) {
				send(wid, cmd, "0000", null);
				return;
			}
			if (p == null || !p.owner.equals(user)) {
				send(wid, cmd, "0106", null);
				return;
			}
			Washer w = washer(deviceId);
			if (!w.online()) {
				send(wid, cmd, "0106", null);
				return;
			}
			String opt = field(msg, "CmdOpt");
			String value = field(msg, "Value");
			if ("DevState".equals(cmd)) {
				send(wid, cmd, "0000", null);
			} else if ("Mon".equals(cmd)) {
				if ("Stop".equals(opt)) {
					mMonWId = null;
					send(wid, cmd, "0000", null);
				} else {
					mDeviceType = type == null ? "201" : type;
					mMonWasher = w;
					boolean first = mMonWId == null;
					mMonWId = wid;
					sendFrame();
					if (first) {
						startMonitoring();
					}
				}
			} else if ("Diag".equals(cmd)) {
				send(wid, cmd, "0000", b64(w.diagnosisText().getBytes(StandardCharsets.UTF_8)));
			} else if ("Control".equals(cmd)) {
				String code;
				if ("Power".equals(opt)) {
					code = w.power("On".equals(value));
				} else if ("Operation".equals(opt)) {
					code = "Stop".equals(value) ? w.pause() : w.start(decode(field(msg, "Data")));
				} else if ("Reservation".equals(opt)) {
					code = w.cancelReservation();
				} else if ("ReservTime".equals(opt)) {
					code = w.reserve(value);
				} else if ("WrinkleCare".equals(opt)) {
					code = w.power() ? "0000" : "0106";
				} else {
					code = "0100";
				}
				send(wid, cmd, code, null);
			} else {
				send(wid, cmd, "0100", null);
			}
		}

		/**
		 * While monitoring, a frame goes out whenever the appliance's state changes (a command,
		 * or someone at the appliance) and at least once per tick, when a simulated minute passes.
		 */
		private void startMonitoring() {
			Thread t = new Thread(new Runnable() {
				public void run() {
					try {
						long lastTick = System.currentTimeMillis();
						byte[] last = null;
						while (mMonWId != null && !mSocket.isClosed()) {
							Thread.sleep(100);
							Washer w = mMonWasher;
							if (w == null) {
								continue;
							}
							boolean ticked = System.currentTimeMillis() - lastTick >= tickMillis;
							if (ticked) {
								w.tick();
								lastTick = System.currentTimeMillis();
							}
							byte[] now = w.monitoringFrame(mDeviceType);
							if (ticked || last == null || !java.util.Arrays.equals(now, last)) {
								last = now;
								if (mMonWId != null) {
									sendFrame();
								}
							}
						}
					} catch (Exception e) {
						// connection gone
					}
				}
			}, "relay-monitor");
			t.setDaemon(true);
			t.start();
		}

		private void sendFrame() throws IOException {
			String wid = mMonWId;
			Washer w = mMonWasher;
			if (wid != null && w != null) {
				send(wid, "Mon", "0000", b64(w.monitoringFrame(mDeviceType)));
			}
		}

		/**
		 * The app reads a frame's body in one read and drops two frames read together, so frames
		 * are spaced apart.
		 */
		private synchronized void send(String wid, String cmd, String code, String data) throws IOException {
			StringBuilder sb = new StringBuilder("{\"Body\":{\"CmdWId\":\"").append(wid).append("\",\"Cmd\":\"").append(cmd)
					.append("\",\"ReturnCode\":\"").append(code).append("\"");
			if (data != null) {
				sb.append(",\"Data\":\"").append(data).append("\"");
			}
			sb.append("}}");
			byte[] body = sb.toString().getBytes(StandardCharsets.UTF_8);
			long wait = mLastWrite + 150 - System.currentTimeMillis();
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			byte[] frame = new byte[4 + body.length];
			frame[0] = (byte) (body.length >>> 24);
			frame[1] = (byte) (body.length >>> 16);
			frame[2] = (byte) (body.length >>> 8);
			frame[3] = (byte) body.length;
			System.arraycopy(body, 0, frame, 4, body.length);
			OutputStream out = mSocket.getOutputStream();
			out.write(frame);
			out.flush();
			mLastWrite = System.currentTimeMillis();
		}
	}

	private static String b64(byte[] b) {
		return Base64.getEncoder().encodeToString(b);
	}

	private static byte[] decode(String data) {
		if (data == null || "null".equals(data)) {
			return null;
		}
		try {
			return Base64.getMimeDecoder().decode(data.replace("\\n", "").replace("\\/", "/"));
		} catch (IllegalArgumentException e) {
			return new byte[0];
		}
	}

	/** The string value of "key" anywhere in the JSON text, or null. */
	static String field(String json, String key) {
		Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
		return m.find() ? m.group(1) : null;
	}
}
