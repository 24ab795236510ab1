/*
 * Keeps one socket connection to a remote server and exchanges length-prefixed JSON messages over
 * it, each frame being a 4-byte big-endian length followed by a JSON object with a Header of
 * session and device fields and a Body naming the command. Command methods such as reqMonitoring
 * or startPowerOff each run a ReqCmdTask, which sends the frame and records a random CmdWId with
 * its command code in mMap. ReceiveTask reads replies on a pool thread, and parseJsonData looks
 * each reply's CmdWId up in mMap to choose the listener callback. A Handler timer calls
 * onNotResponse when no reply cancels it within 30 seconds. setJsonService must run before any
 * connection exists, because it stores the entity and user id that the connect step and every
 * header read, and starts SocketDisconnectTask, which then opens a fresh connection through
 * RTIConnectTask.
 */
package com.lg.apps.lglaundrytt.core.rti;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.CourseInformation;
import com.lg.apps.lglaundrytt.LoginOption;
import com.lg.apps.lglaundrytt.MonitorResultParser;
import com.lg.apps.lglaundrytt.SessionKeep;
import com.lg.apps.lglaundrytt.Util;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.Md5Encrypt;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lge.log.DebugLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonServiceSt {
	private final String TAG = JsonServiceSt.class.getSimpleName();

	// receive buffer size
	final private int BUF_SIZE = 5840;
	// network response period timer
	private final int HANDLER_PERIOD_TIMEOUT = 30000;

	/**
	 * The only message the Handler acts on; every command except the session one arms it for
	 * HANDLER_PERIOD_TIMEOUT, and a matching reply removes it.
	 */
	private final int HANDLER_MSG_NETWORK_RESPONSE_CHECK = 100;
	/**
	 * Put in arg1 only by the timer a monitoring reply re-arms; when that timer fires, the
	 * listener is always told false, whatever mfReceivResponse holds.
	 */
	private final int HANDLER_ARGUMENT_NOT_RESPONSE_MONITORING = 1000;

	private InputStream mInputStream = null;
	private OutputStream mOutputStream = null;
	private BufferedInputStream mBufferedInputStream = null;
	private BufferedOutputStream mBufferedOutputStream = null;

	/**
	 * Set false when a command is sent and at the start of each parsed frame, true when a handled
	 * reply arrives, passed to onNotResponse when the timer fires, then reset to false.
	 */
	private boolean mfReceivResponse = true;

	/**
	 * While true, parseJsonData ignores monitoring replies; a new monitoring start, a skipped
	 * device-state request, setJsonService and reqReconnect set it false again.
	 */
	private boolean mIsRejectMonitoring = false;
	/**
	 * While true, parseJsonData drops every reply except session replies, and disconnectNetwork
	 * does not tell the listener.
	 */
	private boolean mIsRejectResponse = false;

	/**
	 * Counts session sends since the last successful session reply; parseJsonData uses it to allow
	 * at most two resends after a failure.
	 */
	private int mDelaySeesionSendCount = 0;

	private String mUserId = null;
	private String mRetCode = null;

	/**
	 * Body of the frame being parsed; parseJsonData logs this field, which ReceiveTask fills with
	 * the same array it passes in.
	 */
	private byte[] mJsonData = null;
	private Socket mSocket = null;

	/**
	 * Maps each outstanding CmdWId to its command code; it is read and changed from the send task,
	 * the receive loop and main-thread callbacks.
	 */
	private ConcurrentHashMap<String, Integer> mMap = new ConcurrentHashMap<String, Integer>();

	private DmEntity mEntity = null;

	private ReceiveTask mRecvieTask = null;
	private RTIConnectTask mRTIConnectTask = null;

	// for AsyncTask
	private SocketDisconnectTask mSocketDisconnectTask = null;

	private JsonServiceListener mJsonListener = null;

	/**
	 * Last monitoring result handed to the listener, used to skip results that have not changed.
	 */
	private MonitorResultEntity mPrevMonitorResultEntity = null;

	/**
	 * Built with no Looper argument, so it runs on the looper of the thread that creates this
	 * object, and that thread must have one.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_MSG_NETWORK_RESPONSE_CHECK:
				/**
				 * No response arrived within the timeout; pending commands are
				 * dropped and the listener is notified.
				 * */
				if (mMap != null && !mMap.isEmpty()) {
					// Dropping every pending id means a late reply maps to command 0 and falls
					// through to the default branch of parseJsonData.
					mMap.clear();
				}
				if (msg.arg1 == HANDLER_ARGUMENT_NOT_RESPONSE_MONITORING) {
					mfReceivResponse = false;
				}
				if(mJsonListener != null) {
					mJsonListener.onNotResponse(mfReceivResponse);
				}
				// Reset after notifying so the next timeout starts from false unless a reply sets
				// it true in between.
				mfReceivResponse = false;
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Callbacks from RTIConnectTask; onConnectInitial wraps the new socket's streams and starts
	 * the receive loop, which SocketDisconnectTask nulls before each reconnect so exactly one loop
	 * is started per connection.
	 */
	private RTIConnectTask.RTIConnectTaskListener mListener = new RTIConnectTask.RTIConnectTaskListener() {

		@Override
		public void onConnectInitial(Socket socket, SSLSocketFactory factory) {
			mSocket = socket;
			try {
				if (mSocket.isConnected()) {
					DebugLog.i(TAG, "Socket is connected");
					mInputStream = mSocket.getInputStream();
					mBufferedInputStream = new BufferedInputStream(
							mInputStream);
					mOutputStream = mSocket.getOutputStream();
					mBufferedOutputStream = new BufferedOutputStream(
							mOutputStream);
					if (mRecvieTask == null) {
						mRecvieTask = new ReceiveTask();
						// The loop runs as long as the connection, so it gets a pool thread; on
						// the serial executor it would hold up every later task of the app.
						mRecvieTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
					// Paired with SessionKeep.stopRTISession, which SocketDisconnectTask calls
					// when the connection is torn down.
					SessionKeep.reqExtendedRTISession();
				}
			} catch (Exception e) {
				DebugLog.exception(e);
				DebugLog.e(TAG, "");
			}
		}

		@Override
		public void onPostConnection() {
			if(mJsonListener != null) {
				mJsonListener.onPostSocketConnect();
			}
		}

		@Override
		public void onFailConnection() {
			if(mJsonListener != null) {
				mJsonListener.onFailSocketConnect();
			}
		}

	};

	/**
	 * Keys of the JSON Header object that toJSONString fills from mEntity, mUserId and
	 * LoginOption.
	 */
	private static final String HEADER_JSESSIONID = "JSESSIONID";
	private static final String HEADER_USERID = "x-lgedm-userId";
	private static final String HEADER_DEVICETYPE = "x-lgedm-deviceType";
	private static final String HEADER_DEVICEID = "x-lgedm-deviceId";
	private static final String HEADER_LGEDM_KEY = "x-lgedm-key";

	/**
	 * Top-level keys of every outgoing message; replies are read through the same Body key.
	 */
	private static final String JASON_HEADER = "Header";
	private static final String JASON_BODY = "Body";

	String getRetCode() {
		return mRetCode;
	}

	/**
	 * Byte positions in the control array that reqStartOperation builds; the highest index is 20,
	 * so that array has 21 bytes.
	 */
	private final static int UX_CONTROL_DATA_COURSE = 0;
	private final static int UX_CONTROL_DATA_WASH = 1;
	private final static int UX_CONTROL_DATA_SPIN = 2;
	private final static int UX_CONTROL_DATA_TEMP = 3;
	private final static int UX_CONTROL_DATA_RINSE = 4;
	private final static int UX_CONTROL_DATA_RESERVE_H = 5;
	private final static int UX_CONTROL_DATA_RESERVE_M = 6;

	private final static int UX_CONTROL_DATA_OPTION1 = 7;
	private final static int UX_CONTROL_DATA_OPTION2 = 8;
	private final static int UX_CONTROL_DATA_OPTION3 = 9;

	private final static int UX_CONTROL_DATA_BASE_COURSE = 10;
	private final static int UX_CONTROL_DATA_DOWNLOAD_INDEX = 11;

	private final static int UX_CONTROL_DATA_WFLOW = 12;
	private final static int UX_CONTROL_DATA_WLEVEL = 13;
	private final static int UX_CONTROL_DATA_SOAK = 14;
	private final static int UX_CONTROL_DATA_DRYLEVEL = 15;

	private final static int UX_CONTROL_DATA_LOADITEM = 16;
	private final static int UX_CONTROL_DATA_MORE_LESS = 17;
	private final static int UX_CONTROL_DATA_BUZZER = 18;
	private final static int UX_CONTROL_DATA_TEXTINDEX = 19;
	private final static int UX_CONTROL_DATA_COURSETYPE = 20;

	/**
	 * byte array for Header
	 */
	private byte[] intTobyteArrayForHeader(int inValue) {
		// Splits the value big-endian, most significant byte first; 300 (0x0000012C) gives {0x00,
		// 0x00, 0x01, 0x2C}.
		byte[] byteArray = null;

		byteArray = new byte[4];
		byteArray[0] = (byte) ((inValue & 0xFF000000) >> 24);
		byteArray[1] = (byte) ((inValue & 0x00FF0000) >> 16);
		byteArray[2] = (byte) ((inValue & 0x0000FF00) >> 8);
		byteArray[3] = (byte) ((inValue & 0x000000FF));
		return byteArray;
	}

	// Decodes the big-endian 4-byte length header
	private int byteArrayTointForHeader(byte[] byteArray) {
		// Masking after each shift removes the sign extension of Java's signed bytes: {0x00, 0x00,
		// 0x01, 0x2C} decodes to 256 + 44 = 300, and a last byte of (byte) 0x80 adds 128 rather
		// than -128. An array shorter than 4 bytes decodes to 0.
		int newValue = 0;
		if (byteArray.length >= 4) {
			newValue = newValue | (byteArray[0] << 24 & 0xFF000000);
			newValue = newValue | (byteArray[1] << 16 & 0x00FF0000);
			newValue = newValue | (byteArray[2] << 8 & 0x0000FF00);
			newValue = newValue | (byteArray[3] & 0x000000FF);
		}
		return newValue;
	}

	/**
	 * Reads at most one frame per loop pass into a BUF_SIZE buffer, so a JSON body longer than
	 * 5836 bytes (5840 minus the 4 header bytes) can never match its length header.
	 */
	private final class ReceiveTask extends AsyncTask<Void, Void, Void> {
		private byte[] mArrBuffer = null;

		@Override
		protected void onPreExecute() {
			// Allocated once on the main thread and reused for every frame of this connection.
			mArrBuffer = new byte[BUF_SIZE];
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			byte[] headerBuffer;
			byte[] bodyBuffer;

			// Without a session id in mEntity the task ends at once and no replies are read on
			// this connection; the loop ends when disConnect sets mSocket to null.
			try {
				/** Start Read from the Washer rti server */
				if (mEntity.getSessionId() != null) {
					while (mSocket != null && mSocket.isConnected()) {
						if (mBufferedInputStream != null) {
							int readSize = 0;

							// From API 21 the header is read one byte per call, then one bulk read
							// takes up to 5836 body bytes, and readSize sums the return values;
							// four single-byte reads plus a 300-byte body give 304. Older versions
							// take whatever a single read of up to 5840 bytes returns.
							if (Build.VERSION.SDK_INT >= 21) {
								headerBuffer = new byte[1];
								bodyBuffer = new byte[BUF_SIZE - 4];
								for (int index = 0; index < 4; index++) {
									readSize += mBufferedInputStream.read(
											headerBuffer, 0,
											headerBuffer.length);
									mArrBuffer[index] = headerBuffer[0];
								}
								readSize += mBufferedInputStream.read(bodyBuffer);
								System.arraycopy(bodyBuffer, 0, mArrBuffer, 4,
										bodyBuffer.length);
							} else {
								readSize = mBufferedInputStream.read(
										mArrBuffer, 0, BUF_SIZE);
							}

							// A closed stream, where reads return -1, and any frame with at most
							// one JSON byte both land in the else branch below.
							if (readSize > 5) {
								// copy start
								/**
								 * get header + body length
								 */
								byte[] bLenHeader = new byte[4];
								// Sized from the bytes actually read, not from the whole body
								// buffer, which is copied in full above.
								mJsonData = new byte[readSize - 4];
								System.arraycopy(mArrBuffer, 0, bLenHeader, 0,
										bLenHeader.length);
								/**
								 * separating JSon Data
								 */
								System.arraycopy(mArrBuffer, 4, mJsonData, 0,
										mJsonData.length);
								int jsonLength = byteArrayTointForHeader(bLenHeader);
								// A frame is parsed only when the header matches the bytes read.
								// For example, a header of 300 needs readSize 304. A frame split
								// across reads, or two frames in one read, closes the socket and
								// ends the receive loop, as a closed stream does.
								if (jsonLength == readSize - 4) {
									parseJsonData(mJsonData);
								} else {
									// length mismatch closes the socket and ends the receive loop
									disConnect();
									mMap.clear();
									mJsonData = null;
									return null;
								}
								// copy end

							} else {
								DebugLog.e(TAG,
										"Socket release from the server. mReadSize : "
												+ readSize);
								disConnect();
								mMap.clear();
								mJsonData = null;
							}
						}
					}
				}
			} catch (SSLException e) {
				// Only this path also calls disconnectNetwork, so only an SSL failure clears the
				// timers and tells the listener onDisconnectNetwork.
				DebugLog.exception(e);
				DebugLog.d(TAG, "ReciveThread, SSLException !!!!!");
				disConnect();
				mMap.clear();
				mJsonData = null;
				disconnectNetwork();
			} catch (Exception e) {
				// Any other failure, including one thrown from parseJsonData or a listener
				// callback, closes the connection without notifying the listener.
				DebugLog.exception(e);
				DebugLog.d(TAG, "ReciveThread, Exception !!!!!");
				disConnect();
				mMap.clear();
				mJsonData = null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			cancel(true);
			super.onPostExecute(result);
		}
	}

	/**
	 * One instance per command, started with execute(), so command sends run one at a time in call
	 * order on the serial executor, apart from the receive loop on the pool.
	 */
	private final class ReqCmdTask extends AsyncTask<Void, Void, Void> {
		private int mCommand = -1;
		private byte[] mControlData = null;
		private String mReserveTime = null;

		public ReqCmdTask(int cmd, byte[] data, String reserveTime) {
			mCommand = cmd;
			mControlData = data;
			mReserveTime = reserveTime;
		}

		@Override
		protected void onPreExecute() {
			DebugLog.d(TAG, "ReqCmdTask, mCommand : " + mCommand);

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// When the socket is gone the command is not sent or queued; the caller has to issue
			// it again after reconnecting.
			if (mSocket != null && mSocket.isConnected()) {
				// Session sends arm no timeout and only bump the resend counter.
				if (mCommand == CMD_SESSION) {
					mDelaySeesionSendCount = mDelaySeesionSendCount + 1;
				} else {
					mfReceivResponse = false;

					// Removing first means only the most recent command's 30-second window is
					// pending.
					mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
					mHandler.sendEmptyMessageDelayed(
							HANDLER_MSG_NETWORK_RESPONSE_CHECK,
							HANDLER_PERIOD_TIMEOUT);
				}
				switch (mCommand) {
				case CMD_MON_START:
					mPrevMonitorResultEntity = null;
					mIsRejectMonitoring = false;
					// CMD_MON_START entries are never removed on reply, so an entry stays in mMap
					// while monitoring runs and blocks a second start until monitoring is stopped
					// or the map is cleared.
					if (getCountRTIRequest(CMD_MON_START) == 0) {
						sendDataToNetwork(mCommand, mControlData, mReserveTime);
					} else {
						DebugLog.i(TAG,"Monitoring request more than once !!!!! ");
					}
					break;
				// While a monitoring start is still in mMap the device-state request is not sent;
				// the reject flag is cleared so monitoring replies reach the listener again.
				case CMD_DEVSTATE:
					if (getCountRTIRequest(CMD_MON_START) == 0) {
						sendDataToNetwork(mCommand, mControlData, mReserveTime);
					} else {
						DebugLog.i(TAG,"Already monitoring received !!!! ");
						mPrevMonitorResultEntity = null;
						mIsRejectMonitoring = false;
					}

					break;
				default:
					sendDataToNetwork(mCommand, mControlData, mReserveTime);
					break;
				}
			} else {
				// reqReconnect returns false only when both mEntity and mUserId are null, so
				// onNotLogin is reached only before setJsonService has run.
				if (!reqReconnect()) {
					if (mMap != null && !mMap.isEmpty()) {
						mMap.clear();
					}
					if(mJsonListener != null) {
						mJsonListener.onNotLogin();
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			cancel(true);
			super.onPostExecute(result);
		}
	}

	/**
	 * No command uses 0, so 0 from getCmdByCommandWorkId means the id is unknown.
	 */
	private final static int CMD_CONTROL = 2;
	private final static int CMD_DIAG = 3;
	private final static int CMD_MON_START = 4;
	private final static int CMD_MON_STOP = 5;
	private final static int CMD_DEVSTATE = 6;
	private final static int CMD_POWER_OFF = 7;
	private final static int CMD_WRINKLE_ON = 8;
	private final static int CMD_RESERVTIME = 9;
	private final static int CMD_RESERVATION = 10;
	private final static int CMD_POWER_ON = 11;
	private final static int CMD_START = 12;
	private final static int CMD_SESSION = 13;
	private final static int CMD_PAUSE = 14;

	private final static String BODY_CMD = "Cmd";
	private final static String BODY_CMDWID = "CmdWId";
	private final static String BODY_DATA = "Data";
	private final static String BODY_RETURNCODE = "ReturnCode";
	private final static String BODY_CMDOPT = "CmdOpt";
	private final static String BODY_CMDOPT_POWER = "Power";
	private final static String BODY_CMDOPT_START = "Start";
	private final static String BODY_CMDOPT_STOP ="Stop";
	private final static String BODY_VALUE_START ="Start";
	private final static String BODY_VALUE_STOP ="Stop";
	private final static String BODY_CMDOPT_WRINKLECARE = "WrinkleCare";
	private final static String BODY_CMDOPT_RESERVTIME = "ReservTime";
	private final static String BODY_CMDOPT_RESERVATION = "Reservation";
	private final static String BODY_VALUE = "Value";
	private final static String BODY_CMD_CONTROL = "Control";
	private final static String BODY_CMD_DIAG = "Diag";
	private final static String BODY_CMD_MON = "Mon";
	private final static String BODY_CMD_DEVSTATE = "DevState";
	private final static String BODY_CMD_SESSION = "Session";
	private final static String BODY_CMDOPT_OPERATION = "Operation";

	// for Base64
	private final static String BODY_FORMAT = "Format";
	private final static String BODY_FORMAT_B64 = "B64";

	/**
	 * Builds {"Header":{session and device fields},"Body":{"CmdWId":id,"Cmd":...,...}}; for
	 * monitoring start the body is Cmd "Mon" with CmdOpt "Start". Any exception makes it return
	 * null, and sendDataToNetwork then writes nothing.
	 */
	private String toJSONString(int cmd, String CmdWId, byte[] b64Data,
			String reserveTime) {
		JSONObject jHeader;
		JSONObject jBody;
		String sToServer = null;
		try {
			// JSONObject.put with a null value removes the key, so a null user id or session id
			// leaves that field out of the header.
			jHeader = new JSONObject();
			jHeader.put(HEADER_JSESSIONID, mEntity.getSessionId());
			jHeader.put(HEADER_USERID, mUserId);
			jHeader.put(HEADER_DEVICETYPE, mEntity.getDeviceType());
			jHeader.put(HEADER_DEVICEID, mEntity.getDeviceId());
			jHeader.put(HEADER_LGEDM_KEY, LoginOption.mLgedmKey);

			jBody = new JSONObject();
			jBody.put(BODY_CMDWID, CmdWId);

			switch (cmd) {
			case CMD_MON_START:
				jBody.put(BODY_CMD, BODY_CMD_MON);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_START);
				break;
			case CMD_MON_STOP:
				jBody.put(BODY_CMD, BODY_CMD_MON);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_STOP);
				break;
			case CMD_DEVSTATE:
				jBody.put(BODY_CMD, BODY_CMD_DEVSTATE);
				break;
			case CMD_DIAG:
				jBody.put(BODY_CMD, BODY_CMD_DIAG);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_START);
				break;
			case CMD_POWER_OFF:
			case CMD_POWER_ON:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_POWER);
				// Both power commands share one body and differ only in Value, "Off" or "On".
				jBody.put(BODY_VALUE, cmd == CMD_POWER_OFF ? "Off" : "On");
				break;
			case CMD_PAUSE:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_OPERATION);
				jBody.put(BODY_VALUE, BODY_VALUE_STOP);
				jBody.put(BODY_DATA, "null");
				break;
			case CMD_WRINKLE_ON:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_WRINKLECARE);
				jBody.put(BODY_VALUE, "On");
				break;
			case CMD_START:
				// The control bytes go out Base64-encoded under Data; without them the literal
				// string "null" is sent.
				jBody.put(BODY_FORMAT, BODY_FORMAT_B64);
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_OPERATION);
				jBody.put(BODY_VALUE, BODY_VALUE_START);
				if (b64Data != null) {
					jBody.put(BODY_DATA, Md5Encrypt.base64Encoding(b64Data));
				} else {
					DebugLog.d(TAG, "b64String is NULL");
					jBody.put(BODY_DATA, "null");
				}
				break;
			case CMD_CONTROL:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_OPERATION);
				jBody.put(BODY_VALUE, BODY_VALUE_START);
				jBody.put(BODY_FORMAT, BODY_FORMAT_B64);
				if (b64Data != null) {
					jBody.put(BODY_DATA, b64Data);
				}
				break;
			case CMD_RESERVTIME:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_RESERVTIME);
				jBody.put(BODY_VALUE, reserveTime);
				break;
			case CMD_RESERVATION: 
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_RESERVATION);
				jBody.put(BODY_VALUE, "Cancel"); 
				break;
			case CMD_SESSION:
				jBody.put(BODY_CMD, BODY_CMD_SESSION);
				break;
			default:
				break;
			}
			JSONObject jSendProtocol = new JSONObject();
			jSendProtocol.put(JASON_HEADER, jHeader);
			jSendProtocol.put(JASON_BODY, jBody);

			sToServer = jSendProtocol.toString();
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		return sToServer;
	}

	/**
	 * Writes nothing unless a socket, its connection and the buffered output stream all exist;
	 * those cases only log.
	 */
	private void sendDataToNetwork(int cmd, byte[] b64RecipeData,
			String reservTime) {
		if (mSocket != null) {
			if (mSocket.isConnected()) {
				DebugLog.d(TAG, "isConnected : cmd : " + cmd);
				if (mBufferedOutputStream != null) {

					String msg = null;
					try {
						// A new random id per send lets the reply be matched to its command
						// through mMap.
						String CmdWId = UUID.randomUUID().toString();
						DebugLog.d(TAG, "Create UUID(CmdWId) : " + CmdWId);
						switch (cmd) {
						case CMD_CONTROL:
							msg = toJSONString(cmd, CmdWId, b64RecipeData,
									null);
							break;
						case CMD_DIAG:
						case CMD_MON_START:
						case CMD_MON_STOP:
						case CMD_DEVSTATE:
						case CMD_POWER_OFF:
						case CMD_POWER_ON:
						case CMD_PAUSE:
						case CMD_WRINKLE_ON:
						case CMD_RESERVATION:
							msg = toJSONString(cmd, CmdWId, null, null);
							break;
						case CMD_RESERVTIME:
							msg = toJSONString(cmd, CmdWId, b64RecipeData,
									reservTime);
							break;
						case CMD_SESSION:
							msg = toJSONString(cmd, CmdWId, null, null);
							break;
						case CMD_START:
							msg = toJSONString(cmd, CmdWId, b64RecipeData, null);
							break;
						default:
							break;
						}
						// Registered before the write so a reply arriving at once on the receive
						// thread already finds its id; an unknown command code is registered too,
						// though no message is sent for it.
						addCommandWorkId(CmdWId, cmd);

						if (msg != null) {
							int LEN = 0;
							// The header carries msg.length(); a 300-character message becomes
							// {0x00, 0x00, 0x01, 0x2C} followed by the message bytes.
							byte[] bLenH = intTobyteArrayForHeader(msg.length());
							byte[] bSendString = msg.getBytes();
							LEN = bLenH.length + bSendString.length;
							byte[] bBUF = new byte[LEN];
							
							DebugLog.d(TAG, "bLenH.length : " + bLenH.length); 
							DebugLog.d(TAG, "bSendString.length : " + bSendString.length); 
							
							System.arraycopy(bLenH, 0, bBUF, 0, bLenH.length);
							System.arraycopy(bSendString, 0, bBUF,bLenH.length, bSendString.length);
							mBufferedOutputStream.write(bBUF);
							mBufferedOutputStream.flush();
							// the message carries the session id and key, so only the command is logged
							DebugLog.e(TAG, "Send data To Washer : cmd " + cmd);
						}
					} catch (Exception e) {
						// A failed write closes the connection and fires the timeout message at
						// once, so the listener gets onNotResponse without waiting 30 seconds.
						DebugLog.exception(e);
						disConnect();

						DebugLog.e(TAG,
								"!!!!! IOException happened - send message HANDLER_MSG_NETWORK_RESPONSE_CHECK");
						mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
						mHandler.sendEmptyMessage(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
					}
				} else {
					DebugLog.d(TAG, "mBufferedOutputStream is null");
				}
			}
		} else {
			DebugLog.d(TAG, "mSocket is null");
		}
	}

	/**
	 * Called for every send, whatever the command; ids are UUIDs, so an existing entry is not
	 * overwritten in practice.
	 */
	private void addCommandWorkId(String CmdWId, int cmd) {
		if (mMap != null) {
			DebugLog.d(TAG, "CmdWId : " + CmdWId + ", cmd : " + cmd);
			mMap.put(CmdWId, cmd);
		} else {
			DebugLog.d(TAG, "mMap is null");
		}
	}

	/**
	 * A missing id only logs, so removing an id that a timeout already cleared is harmless.
	 */
	private void removeCommandWorkId(String CmdWId) {
		if (mMap != null) {
			DebugLog.d(TAG, "removeCommandWorkId : CmdWId=" + CmdWId);
			Object obj = mMap.remove(CmdWId);
			if (obj != null) {
				DebugLog.d(TAG, obj + " is removed from HashMap");
			} else {
				DebugLog.d(TAG, "CmdWId does not exist in HashMap");
			}
		} else {
			DebugLog.d(TAG, "mMap is null");
		}
	}

	/**
	 * Returns 0 when the id is not in the map, for example after a timeout or disconnect cleared
	 * it.
	 */
	private int getCmdByCommandWorkId(String CmdWId) {
		int cmd = 0;
		if (mMap != null) {
			Integer obj = mMap.get(CmdWId);
			if (obj != null) {
				cmd = obj;
			}
		} else {
			DebugLog.d(TAG, "mMap is null");
		}

		return cmd;
	}

	/**
	 * removeCallbacksAndMessages(null) cancels every pending timeout, so no onNotResponse follows
	 * the disconnect notice.
	 */
	private void disconnectNetwork() {
		mfReceivResponse = false;
		mHandler.removeCallbacksAndMessages(null);
		if (mMap != null && !mMap.isEmpty()) {
			mMap.clear();
		}
		if(mJsonListener != null && mIsRejectResponse == false) {
			mJsonListener.onDisconnectNetwork();
		}
	}

	/**
	 * Runs on the receive thread, so every listener callback it makes is invoked off the main
	 * thread.
	 */
	private void parseJsonData(byte[] data) {
		String CmdWId = null;
		String returnCode = null;
		mfReceivResponse = false;

		if (data != null) {
			// When parsing fails or Body lacks a field, CmdWId or returnCode stays null.
			JSONObject json = Util.parseJSON(data);
			if (json != null) {
				try {
					CmdWId = json.getJSONObject(JASON_BODY).getString(
							BODY_CMDWID);
					returnCode = json.getJSONObject(JASON_BODY).getString(
							BODY_RETURNCODE);
				} catch (JSONException e) {
					DebugLog.exception(e);
				}
			}
			int cmd = getCmdByCommandWorkId(CmdWId);
			// Dropped replies keep their ids in mMap until a later clear.
			if (mIsRejectResponse && cmd != CMD_SESSION) {
				mJsonData = null;
			} else {
				switch (cmd) {
				case CMD_MON_START:
					// The monitoring-start id is never removed here, so the server's stream of
					// monitoring frames keeps matching it; each frame re-arms a 30-second timer
					// marked for monitoring, so a 30-second gap between frames ends in
					// onNotResponse(false).
					if (mIsRejectMonitoring == false) {
						DebugLog.i(TAG, "CMD_MON_START : returnCode = "	+ returnCode);
						DebugLog.e(TAG,"received data : "+ new String(mJsonData));
						
						mfReceivResponse = true;
						mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
						Message msg = mHandler.obtainMessage(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
						msg.what = HANDLER_MSG_NETWORK_RESPONSE_CHECK;
						msg.arg1 = HANDLER_ARGUMENT_NOT_RESPONSE_MONITORING;
						mHandler.sendMessageDelayed(
								msg,
								HANDLER_PERIOD_TIMEOUT);
						if (returnCode.equals("0000")) {
							try {
								byte[] monData = Md5Encrypt.base64DecodingToByte(json.getJSONObject(JASON_BODY).getString(BODY_DATA));
								MonitorResultEntity entity = MonitorResultParser.MonitorResultDataParser(monData,mEntity.getDeviceType(),mEntity.getModelNm());
								// Only a result that differs from the previous one reaches the
								// listener, together with that previous result; the first result
								// after a start is compared with null and always sent.
								if (mPrevMonitorResultEntity == null|| (mPrevMonitorResultEntity != null && !mPrevMonitorResultEntity.equalResultEntity(entity))) {
									if(mJsonListener != null) {
										mJsonListener.onReceiveCmdMonStart(entity, mPrevMonitorResultEntity);
									}
									mPrevMonitorResultEntity = entity;
								}
							} catch (Exception e) {
								// A result that cannot be decoded or parsed re-arms a plain
								// timeout with mfReceivResponse false, so silence after it is
								// still reported.
								DebugLog.exception(e);

								mfReceivResponse = false;
								mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
								mHandler.sendEmptyMessageDelayed(HANDLER_MSG_NETWORK_RESPONSE_CHECK,HANDLER_PERIOD_TIMEOUT);
							}
						} else {
							// An error code is passed on and the previous result forgotten, so the
							// next good result is always delivered; the map entry stays, blocking
							// another start until it is cleared.
							if(mJsonListener != null) {
								mJsonListener.onReceiveCmdMonStart(returnCode);
							}
							mfReceivResponse = false;
							mPrevMonitorResultEntity = null;
						}
					}
					break;
				case CMD_MON_STOP:
					DebugLog.i(TAG, "CMD_MON_STOP : returnCode = " + returnCode);
					DebugLog.e(TAG, "received data : " + new String(mJsonData));
					mfReceivResponse = true;
					mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
					if(mJsonListener != null) {
						mJsonListener.onReceiveCmdMonStop(returnCode);
					}
					// Removes every monitoring-start entry so that a later reqMonitoring passes
					// the count check in ReqCmdTask.
					mMap.values().removeAll(Collections.singleton(CMD_MON_START));
					removeCommandWorkId(CmdWId);
					break;
				case CMD_DEVSTATE:
					DebugLog.i(TAG, "CMD_DEVSTATE : returnCode = " + returnCode);
					DebugLog.e(TAG, "received data : " + new String(mJsonData));
					mfReceivResponse = true;
					mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
					if (returnCode.equals("0000")) {
						// A successful device-state reply chains straight into a monitoring start
						// instead of calling the listener.
						reqMonitoring();
					} else {
						if(mJsonListener != null) {
							mJsonListener.onReceiveCmdDevState(returnCode);
						}
					}
					removeCommandWorkId(CmdWId);
					break;
				case CMD_POWER_OFF:
					DebugLog.i(TAG, "CMD_POWER_OFF : returnCode = " + returnCode);
					DebugLog.e(TAG, "received data : " + new String(mJsonData));
					mfReceivResponse = true;
					mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
					if(mJsonListener != null) {
						mJsonListener.onReceiveCmdPowerOff(returnCode);
					}
					removeCommandWorkId(CmdWId);
					break;
				case CMD_DIAG:
					DebugLog.i(TAG, "CMD_DIAG : returnCode = " + returnCode);
					DebugLog.e(TAG, "received data : " + new String(mJsonData));
					mfReceivResponse = true;
					mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
					if (returnCode.equals("0000")) {
						try {
							String encodingData = json.getJSONObject(
									JASON_BODY).getString(BODY_DATA);
							String diagData = Md5Encrypt
									.base64Decoding(encodingData);
							if(mJsonListener != null) {
								mJsonListener.onReceiveCmdDiag(returnCode, diagData);
							}
							// The id is removed only when decoding succeeds; an error code or a
							// decode failure leaves it in mMap.
							removeCommandWorkId(CmdWId);
						} catch (Exception e) {
							DebugLog.exception(e);
							mfReceivResponse = false;
							mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
							mHandler.sendEmptyMessageDelayed(HANDLER_MSG_NETWORK_RESPONSE_CHECK,HANDLER_PERIOD_TIMEOUT);
						}
					} else {
						if(mJsonListener != null) {
							mJsonListener.onReceiveCmdDiag(returnCode, null);
						}
					}
					break;
				case CMD_START:
					DebugLog.i(TAG, "CMD_START : returnCode = " + returnCode);
					DebugLog.e(TAG, "received data : " + new String(mJsonData));
					mfReceivResponse = true;
					mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
					if(mJsonListener != null) {
						mJsonListener.onReceiveCmdStart(returnCode);
					}
					removeCommandWorkId(CmdWId);
					break;
				case CMD_SESSION:
					DebugLog.i(TAG, "CMD_SESSION : returnCode = " + returnCode);
					DebugLog.e(TAG, "received data : " + new String(mJsonData));
					// Example: the first send makes the counter 1; a failure reply resends (2), a
					// second failure resends again (3), and a third failure resets the counter to
					// 0 without resending.
					if ("0000".equals(returnCode)) {
						mDelaySeesionSendCount = 0;
					} else {
						if (mDelaySeesionSendCount == 1 || mDelaySeesionSendCount == 2) {
							reqSessionDelay();
						} else {
							mDelaySeesionSendCount = 0;
						}
					}
					removeCommandWorkId(CmdWId);
					break;
				case CMD_PAUSE:
					DebugLog.i(TAG, "CMD_SESSION : returnCode = " + returnCode);
					DebugLog.e(TAG, "received data : " + new String(mJsonData));
					mfReceivResponse = true;
					mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
					if(mJsonListener != null) {
						mJsonListener.onReceiveCmdPause(returnCode);
					}
					removeCommandWorkId(CmdWId);
					break;
				default:
					DebugLog.e(TAG, "received data : " + new String(mJsonData));
					break;
				}
			}
		} else {
			DebugLog.d(TAG, "data is null");
		}
	}

	/**
	 * Counts pending entries whose value equals cmd by a full scan; an empty map gives 0.
	 */
	private int getCountRTIRequest(int cmd) {
		int count = 0;
		if (mMap != null && !mMap.isEmpty()) {
			Set<Map.Entry<String, Integer>> elementSet = mMap.entrySet();
			for (Map.Entry<String, Integer> element : elementSet) {
				if ((int) element.getValue() == cmd) {
					count++;
				}
			}
			DebugLog.i(TAG, "count : " + count);
		}
		return count;
	}

	/**
	 * Always returns true; the listener is replaced, not added to.
	 */
	boolean setJsonListener(JsonServiceListener listener) {
		boolean ret = true;
		mJsonListener = listener;
		return ret;
	}
	
	/**
	 * Returns false when a connect or disconnect task is already running; the new entity and user
	 * are still stored, but no new connection is started.
	 */
	boolean setJsonService(DmEntity entity, String userID) {
		DebugLog.i(TAG, "");
		boolean ret = true;
		mEntity = entity;
		mUserId = userID;
		mfReceivResponse = false;
		mIsRejectResponse = false;
		mIsRejectMonitoring = false;
		mPrevMonitorResultEntity = null;
		mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
		
		// Otherwise SocketDisconnectTask(true) closes any old socket and, in onPostExecute,
		// connects again with the new entity.
		if(mRTIConnectTask != null && mRTIConnectTask.getStatus() == AsyncTask.Status.RUNNING) {
			ret = false;
		} else if(mSocketDisconnectTask != null && mSocketDisconnectTask.getStatus() == AsyncTask.Status.RUNNING) {
			ret = false;
		} else {
			mSocketDisconnectTask = new SocketDisconnectTask(true);
			mSocketDisconnectTask.execute();
		}
		
		return ret;
	}

	/**
	 * Returns true both when it starts a reconnect and when one is already in progress; false only
	 * when no entity and no user id have been stored.
	 */
	boolean reqReconnect() {
		DebugLog.i(TAG, "");
		boolean ret = true;
		mfReceivResponse = false;
		mIsRejectResponse = false;
		mIsRejectMonitoring = false;
		mPrevMonitorResultEntity = null;
		mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
		
		if(mEntity == null && mUserId == null) {
			ret = false;
		} else if(mRTIConnectTask != null && mRTIConnectTask.getStatus() == AsyncTask.Status.RUNNING) {
			ret = true;
		} else if(mSocketDisconnectTask != null && mSocketDisconnectTask.getStatus() == AsyncTask.Status.RUNNING) {
			ret = true;
		} else {
			mSocketDisconnectTask = new SocketDisconnectTask(true);
			mSocketDisconnectTask.execute();
		}

		return ret;
	}

	void reqStartOperation(byte[] data) {
		DebugLog.d(TAG, "controlData : " + Arrays.toString(data));
		ReqCmdTask cmdTask = new ReqCmdTask(CMD_START, data, null);
		cmdTask.execute();
	}

	/**
	 * Packs the course settings into the 21-byte array that CMD_START sends Base64-encoded.
	 */
	void reqStartOperation(CourseInformation courseinfo, String devType) {
		DebugLog.i(TAG, "");

		byte[] controlData = new byte[21];
		controlData[UX_CONTROL_DATA_COURSE] = (byte) courseinfo.getCourceNameNo();
		controlData[UX_CONTROL_DATA_WASH] = (byte) courseinfo.getSoilCurrentValue();
		controlData[UX_CONTROL_DATA_SPIN] = (byte) courseinfo.getSpinCurrentValue();
		controlData[UX_CONTROL_DATA_TEMP] = (byte) courseinfo.getTempCurrentValue();
		// The rinse byte holds the rinse value in its low nibble and the extra-rinse count in its
		// high nibble: rinse 3 with 2 extra rinses gives 0x23.
		byte rinseData = (byte) courseinfo.getRinseCurrentValue();
		rinseData = (byte) (rinseData & 0x0F);
		rinseData = (byte) ((byte) ((courseinfo.getExtraRinseCount() << 4) & 0xF0) | rinseData);
		controlData[UX_CONTROL_DATA_RINSE] = rinseData;

		controlData[UX_CONTROL_DATA_RESERVE_H] = (byte) courseinfo.getReserveHour();
		// For a washer the minute slot holds reserve minutes; any other device type puts the
		// dry-time value there.
		if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(devType)) {
			controlData[UX_CONTROL_DATA_RESERVE_M] = (byte) courseinfo.getReserveMinute();
		} else {
			controlData[UX_CONTROL_DATA_RESERVE_M] = (byte) courseinfo.getTimeDryCurrentValue();
		}

		controlData[UX_CONTROL_DATA_OPTION1] = courseinfo.getByteDataForOption1();
		controlData[UX_CONTROL_DATA_OPTION2] = courseinfo.getByteDataForOption2();
		controlData[UX_CONTROL_DATA_OPTION3] = courseinfo.getByteDataForOption3();
		controlData[UX_CONTROL_DATA_BASE_COURSE] = (byte) courseinfo.getBaseCourseIndex();
		controlData[UX_CONTROL_DATA_DOWNLOAD_INDEX] = (byte) courseinfo.getDownloadCourseIndex();

		controlData[UX_CONTROL_DATA_WFLOW] = (byte) courseinfo.getWflowCurrentValue();
		controlData[UX_CONTROL_DATA_WLEVEL] = (byte) courseinfo.getWlevelCurrentValue();
		controlData[UX_CONTROL_DATA_SOAK] = (byte) courseinfo.getSoakCurrentValue();
		controlData[UX_CONTROL_DATA_DRYLEVEL] = (byte) courseinfo.getDryCurrentValue();
		controlData[UX_CONTROL_DATA_LOADITEM] = (byte) courseinfo.getLoadItem();
		// Only the low 8 bits of the count are kept.
		controlData[UX_CONTROL_DATA_MORE_LESS] = (byte) (courseinfo.getMoreLessCount() & 0xFF);
		controlData[UX_CONTROL_DATA_BUZZER] = 0x00;
		controlData[UX_CONTROL_DATA_TEXTINDEX] = 0x00;
		controlData[UX_CONTROL_DATA_COURSETYPE] = (byte) courseinfo.getCourceType();

		DebugLog.d(TAG, "controlData : " + Arrays.toString(controlData));
		ReqCmdTask cmdTask = new ReqCmdTask(CMD_START, controlData, null);
		cmdTask.execute();
	}

	void reqReserveTimeCancel() {
		DebugLog.i(TAG, "");
		ReqCmdTask cmdTask = new ReqCmdTask(CMD_RESERVATION, null, null);
		cmdTask.execute();
	}

	void reqMonitoring() {
		DebugLog.i(TAG, "");
		ReqCmdTask cmdTask = new ReqCmdTask(CMD_MON_START, null, null);
		cmdTask.execute();
	}
	
	void reqStopMonitoring() {
		DebugLog.i(TAG, "");
		// Clears the monitoring timeout first so it cannot fire before the stop reply; the stop
		// command then arms its own 30-second timer.
		mHandler.removeCallbacksAndMessages(null);
		ReqCmdTask cmdTask = new ReqCmdTask(CMD_MON_STOP, null, null);
		cmdTask.execute();
	}

	void reqDiagnosis() {
		DebugLog.i(TAG, "");
		ReqCmdTask cmdTask = new ReqCmdTask(CMD_DIAG, null, null);
		cmdTask.execute();
	}

	void reqDevState() {
		DebugLog.i(TAG, "");
		ReqCmdTask cmdTask = new ReqCmdTask(CMD_DEVSTATE, null, null);
		cmdTask.execute();
	}

	void startPowerOff() {
		DebugLog.i(TAG, "");
		ReqCmdTask cmdTask = new ReqCmdTask(CMD_POWER_OFF, null, null);
		cmdTask.execute();
	}

	void reqPauseOperation() {
		DebugLog.i(TAG, "");
		ReqCmdTask cmdTask = new ReqCmdTask(CMD_PAUSE, null, null);
		cmdTask.execute();
	}

	void reqSessionDelay() {
		DebugLog.i(TAG, "");
		ReqCmdTask cmdTask = new ReqCmdTask(CMD_SESSION, null, null);
		cmdTask.execute();
	}

	/**
	 * Sends nothing to the server; monitoring frames still arrive but are ignored until a new
	 * start or reconnect clears the flag.
	 */
	void rejectMonitoring() {
		DebugLog.i(TAG, "");
		mIsRejectMonitoring = true;
		mHandler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * Also cancels every pending timeout, so no onNotResponse arrives while replies are being
	 * dropped.
	 */
	void rejectResponse() {
		DebugLog.i(TAG,"");
		mIsRejectResponse = true;
		mHandler.removeCallbacksAndMessages(null);
	}
	
	void allowResponse() {
		DebugLog.i(TAG,"");
		mIsRejectResponse = false;
	}

	/**
	 * Closes the buffered wrappers, then the raw streams, then the socket; nulling mSocket ends
	 * the receive loop and is what SocketDisconnectTask checks before reconnecting.
	 */
	void disConnect() {
		try {
			if (mBufferedInputStream != null) {
				mBufferedInputStream.close();
				DebugLog.d(TAG, "Closed mBufferedInputStream");
			}
			if (mBufferedOutputStream != null) {
				mBufferedOutputStream.close();
				DebugLog.d(TAG, "Closed mBufferedOutputStream");
			}
			if (mInputStream != null) {
				mInputStream.close();
				DebugLog.d(TAG, "Closed mInputStream");
			}
			if (mOutputStream != null) {
				mOutputStream.close();
				DebugLog.d(TAG, "Closed mOutputStream");
			}
			// All closes share one try block, so the first close that throws skips the ones after
			// it and mSocket keeps its value.
			if(mSocket != null) {
				mSocket.close();
				mSocket = null;
				DebugLog.d(TAG, "Closed Socket");
			}
		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}
	
	/**
	 * True whenever a socket is held and reports connected; disConnect nulls the field so a closed
	 * connection reads false.
	 */
	boolean isConnected() {
		DebugLog.i(TAG,"");
		boolean ret = false;
		if(mSocket != null) {
			if(mSocket.isConnected()) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Drops the listener first so the teardown produces no callbacks, then disconnects without
	 * reconnecting; if a disconnect task is already running, no new one is started.
	 */
	void releaseJsonService() {
		DebugLog.i(TAG, "");
		mHandler.removeCallbacksAndMessages(null);

		if(mJsonListener != null) {
			mJsonListener = null;
		}
		
		if(mSocketDisconnectTask == null || (mSocketDisconnectTask != null && mSocketDisconnectTask.getStatus() != AsyncTask.Status.RUNNING)) {
			mSocketDisconnectTask = new SocketDisconnectTask(false);
			mSocketDisconnectTask.execute();
		}
	}

	/**
	 * Closes the connection off the main thread, then in onPostExecute on the main thread clears
	 * pending ids, cancels the connect and receive tasks, stops the session keeper and, when
	 * asked, connects again.
	 */
	private class SocketDisconnectTask extends AsyncTask<Void, Void, Void> {
		boolean mIsReqReConnect = false;

		public SocketDisconnectTask(boolean bReqReconnect) {
			mIsReqReConnect = bReqReconnect;
		}

		@Override
		protected Void doInBackground(Void... params) {
			disConnect();
			return null;
		}

		/**
		 * The reconnect happens here rather than in doInBackground so it starts only after every
		 * old stream and socket has been closed.
		 */
		@Override
		protected void onPostExecute(Void result) {
			if (mMap != null && !mMap.isEmpty()) {
				mMap.clear();
			}
			if(mRTIConnectTask != null) {
				mRTIConnectTask.cancel(true);
				mRTIConnectTask = null;
			}
			if(mRecvieTask != null) {
				mRecvieTask.cancel(true);
				mRecvieTask = null;
			}
			SessionKeep.stopRTISession();
			
			if (mIsReqReConnect) {
				DebugLog.d(TAG, "mIsReqReConnect is true !!!!!");
				// A socket still set here means disConnect failed before nulling it, and no new
				// connection is opened.
				if (mSocket == null) {
					DebugLog.d(TAG, "Socket is null !!!!!");
					// Connects with the SSL flag, host and port stored in mEntity, so
					// setJsonService must have run before any reconnect.
					mRTIConnectTask = new RTIConnectTask(mEntity.getTcpSslYn(), mEntity.getTcpUrl(), mEntity.getTcpPort());
					mRTIConnectTask.setListener(mListener);
					mRTIConnectTask.execute();
				} else {
					DebugLog.d(TAG, "Socket is not null !!!!!");
				}
			} else {
				DebugLog.d(TAG, "mIsReqReConnect is false !!!!!");
			}
			cancel(true);
			super.onPostExecute(result);
		}
	}
}
