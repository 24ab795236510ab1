/*
 * Connects an app to the C2DM push transport and to a remote push centre, using only static
 * methods and static state. A caller first sorts each incoming intent with getCurrentPushMode.
 * Registration intents then go to registerReceiverIDToPushCenter, which stores the issued receiver
 * ID and registers it with the push centre. Message intents go to handleReceivedPushMessage, which
 * removes a fixed 19-character header and keeps its ack flag, request ID and message ID.
 * sendAckToPushCenter reads those stored IDs, so it works only after a message has been handled,
 * and each push-centre call leaves its outcome in latestErrorCode and latestErrorDesc.
 */
package com.lge.push.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lge.log.DebugLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Every field is static, so values written by one call (the receiver ID, the parsed header, the
 * last error) are seen by every later call in the process, including calls from other threads.
 */
public class LGAnPushReceiverUtils {
	
	/**
	 * When true, handleReceivedPushMessage also appends each message body to a dated text file in
	 * external storage, through saveLoginStatus.
	 */
	private static boolean saveLogToFile = false; // saving push info history, used in debugging mode
	/**
	 * Set from the REGISTRATION intent in registerReceiverIDToPushCenter and sent as rcvId when
	 * registering with the push centre; it stays null until then.
	 */
	private static String receiverID = null;
	private static String subInfo = null;
	/**
	 * The ack flag, request ID and message ID cut from the most recent message header; they last
	 * until the next message overwrites them, and a successful ack sets the two IDs back to null.
	 */
	private static String ackYN = null;
	private static String reqID = null;
	private static String msgID = null;

	/**
	 * The header length is the three field widths below added together: 1 + 15 + 3 = 19.
	 */
	private static int PUSH_SUB_INFO_LEN = 19;
	private static int ACK_YN_INFO_LEN = 1;
	private static int PUSH_REQ_ID_INFO_LEN = 15;
	private static int PUSH_MSG_ID_INFO_LEN = 3;

	/**
	 * Used only when LIB_MODE is "STAGING"; otherwise the host is assembled as HOST_ADDR1, then
	 * the country code, then HOST_ADDR2.
	 */
	private static String STAGING_HOST_ADDR = "https://stg.push.lgeapi.com";
	private static String HOST_ADDR1 = "https://";
	private static String HOST_ADDR2 = ".push.lgeapi.com";
	private static String REST_METHOD_RECEIVER_ID_REG = "/v1.0/push/regist.json";
	private static String REST_METHOD_UNREGIST_SERVICE = "/v1.0/push/refuse.json";
	private static String REST_METHOD_SEND_ACK = "/v1.0/push/appAck.json";

	private static String SERVER_CODE = "C2DM";

	/**
	 * Each request method compares this with equals("STAGING"), so any other value, even a
	 * lowercase "staging", selects the per-country hosts.
	 */
	private static String LIB_MODE = "REAL";	// STAGING or REAL

	/**
	 * Zero with a null description means no error; resetErrorCode restores that state, and the
	 * request methods fill both fields from HttpUtils when a request returns null.
	 */
	private static int latestErrorCode = 0;
	private static String latestErrorDesc = null;
	
    /**
     * The last action and the extracted string seen by getCurrentPushMode, kept for
     * getActionOfMode and getDataOfMode.
     */
    private static String actionofmode = null;
    private static String dataofmode = null;

	/**
	 * Holds a value only between handling a message and a successful ack.
	 */
	public static String getRequestID()
	{
		return reqID;
	}

	/**
	 * The push centre's port: none (https default) unless the setting lge.push.port names one,
	 * as a test does to reach its stand-in on this machine.
	 */
	private static String hostPort()
	{
		String port = System.getProperty("lge.push.port");
		return port == null ? "" : ":" + port;
	}

	public static String getLibMode() {
		return LIB_MODE;
	}

	/**
	 * The mode is read each time a URL is built, so a change takes effect on the next push-centre
	 * request.
	 */
	public static void setLibMode(String mode) {
		 LIB_MODE = mode;
	}

	/**
	 * True on API level 8 (Froyo) and above; no other condition is checked.
	 */
	public static boolean isAvailableLGPushService () {

		boolean ret = false;

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO)
		{
			ret = true;
		}

		return ret;
	}

	public static void initLGPushService()
	{
	}

	/**
	 * Sorts an intent and records its action and extracted string for the getters. A REGISTRATION
	 * intent with a registration_id extra gives MODE_RECEIVER_ID, while one that carries only an
	 * error extra stays MODE_OTHER_DATA. A RECEIVE intent needs a msg extra to give
	 * MODE_PUSH_MESSAGE.
	 */
	public static int getCurrentPushMode(Intent intent)
	{
		int ret = LGAnPushReceiverConstants.MODE_OTHER_DATA;
		String action = intent.getAction();
		String data = null; 
		// A null action skips the checks and records null for both the action and the data.
		if (action != null) 
		{
			if (action.equals("com.google.android.c2dm.intent.REGISTRATION")) 
			{
				data = intent.getStringExtra("registration_id");
				if (data != null) {
					ret = LGAnPushReceiverConstants.MODE_RECEIVER_ID;
				} 
			}
			else if (action.equals("com.google.android.c2dm.intent.RECEIVE"))
			{
				Bundle extras = intent.getExtras();
                data = extras.getString("msg");
				if (data != null) {
					ret = LGAnPushReceiverConstants.MODE_PUSH_MESSAGE;
				} 
			}
			else 
			{
				ret = LGAnPushReceiverConstants.MODE_OTHER_DATA;
			}
		} 
		// Both fields are written on every call, so an intent that does not match clears data left
		// behind by an earlier one.
		actionofmode = action;
        dataofmode = data;
		return ret;
	}

	/**
	 * Asks the C2DM transport for a receiver ID. RESULT_SUCCESS only means the request was
	 * started; the ID arrives later as a REGISTRATION intent, which registerReceiverIDToPushCenter
	 * handles. A null or empty sender returns RESULT_FAIL and sends nothing.
	 */
	public static int reqLGPushReceiverID(Context context, String senderEmailAddr)
	{
		int ret = LGAnPushReceiverConstants.RESULT_FAIL;

		getIMEI(context);
		
		if (senderEmailAddr != null && senderEmailAddr.length() > 0) 
		{
			Intent reg = new Intent("com.google.android.c2dm.intent.REGISTER");
			// A service intent must name its package since Android 5; the transport's is this one.
			reg.setPackage("com.google.android.gsf");
			// The transport reads only the app's identity from it; Android 14 refuses a mutable one of an empty intent.
			reg.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
			reg.putExtra("sender", senderEmailAddr);
			context.startService(reg);
			
			ret = LGAnPushReceiverConstants.RESULT_SUCCESS;
		}

		return ret;
	}

	/**
	 * Passes everything to reqPushCenterUnregister, so its return values and its error-field rules
	 * apply here unchanged.
	 */
	public static int unregisterLGPushService(Context context, String appKey, String countryCode, String loginAuthNum, String mbrNum)
	{
		int ret = LGAnPushReceiverConstants.RESULT_FAIL;

		ret = reqPushCenterUnregister(context, appKey, countryCode, loginAuthNum, mbrNum);

		return ret;
	}

	/**
	 * Returns RESULT_FAIL unless the intent is a REGISTRATION; otherwise the result comes from the
	 * push-centre request. receiverID is overwritten from the intent before the error check runs.
	 */
	public static int registerReceiverIDToPushCenter(Context context, Intent intent, String appKey, String countryCode, String loginAuthNum, String mbrNum)
	{
		int ret = LGAnPushReceiverConstants.RESULT_FAIL;

		String action = intent.getAction();

		if (action != null && action.equals("com.google.android.c2dm.intent.REGISTRATION")) 
		{
			receiverID = intent.getStringExtra("registration_id");
			String response_error = intent.getStringExtra("error");

			// The error extra takes precedence: the C2DM error code is stored and nothing is sent,
			// even when a registration_id is also present.
			if (response_error != null)
			{
				Log.i("LGAnPushReceiverUtils", "receiver ID issue error %s " + response_error);
				setLatestErrorCode(LGAnPushReceiverConstants.ERROR_CODE_C2DM_RECEIVERID_ERROR);
				setLatestErrorDesc(LGAnPushReceiverConstants.ERROR_DESC_C2DM_RECEIVERID_ERROR);
			}
			else if (receiverID != null)
			{
				Log.i("LGAnPushReceiverUtils", "receiver ID is issued => %s" + receiverID);
				resetErrorCode();
				// The error fields are cleared first, and reqPushCenterRegister sets them again if
				// its request fails.
				ret = reqPushCenterRegister(context, appKey, countryCode, loginAuthNum, mbrNum);
			}
		}

		// When the intent has neither an error nor an ID, the result is RESULT_FAIL and the error
		// fields keep their old values.
		return ret;
	}

	/**
	 * Returns the message body with the header removed, or null when the intent is not a RECEIVE
	 * or its body is missing or shorter than 19 characters. For a 25-character msg, characters 0
	 * to 18 become subInfo and the other 6 are returned.
	 */
	public static String handleReceivedPushMessage(Context context, Intent intent)
	{
		String msg = null;

		String action = intent.getAction();

		if (action != null) {
			if (action.equals("com.google.android.c2dm.intent.RECEIVE")) {
				Bundle extras = intent.getExtras();
				msg = extras.getString("msg");
				if (msg == null || msg.length() < PUSH_SUB_INFO_LEN)
					msg = null;
				else {
					subInfo = msg.substring(0, PUSH_SUB_INFO_LEN);
					msg = msg.substring(PUSH_SUB_INFO_LEN, msg.length());
					// Parsing here is what gives checkOptionAckToPushCenter and
					// sendAckToPushCenter their ack flag and IDs.
					handlePushSubInfo(subInfo);
					Log.i("LGAnPushReceiver", msg);

					if (saveLogToFile == true)  { // for debugging only 
						saveLoginStatus(context, msg);
					}
				}
			} 
		} 

		return msg;
	}

	/**
	 * True only when the last parsed flag is exactly "Y". It is false before any message arrives,
	 * and it reflects the previous message until another one is parsed.
	 */
	public static boolean checkOptionAckToPushCenter()
	{
		boolean ret = false;

		if (ackYN != null)
		{
			if (ackYN.compareTo("Y") == 0)
				ret = true;
		}

		return ret;
	}

	/**
	 * Sends the reqID and msgID kept from the last handled message. If no message has been
	 * handled, or an ack has already succeeded, it returns RESULT_FAIL, because reqAckToPushCenter
	 * rejects null IDs.
	 */
	public static int sendAckToPushCenter(Context context, String appKey, String countryCode, String loginAuthNum)
	{
		int ret = LGAnPushReceiverConstants.RESULT_FAIL;

		Log.i("LGAnPushReceiverUtils", "Transferring ack after receiving message");

		resetErrorCode();
		ret = reqAckToPushCenter (context, appKey, countryCode, reqID, msgID);
		if (ret == LGAnPushReceiverConstants.RESULT_SUCCESS)
		{
			// Clearing the IDs keeps the same message from being acknowledged twice.
			msgID = null;
			reqID = null;
		}
		// Whatever the result, the error fields end up holding the latest network values from
		// HttpUtils, replacing whatever reqAckToPushCenter set.
		latestErrorCode = HttpUtils.getLatestNetErrorCode();
		latestErrorDesc = HttpUtils.getLatestNetErrorDesc();


		return ret;
	}
	
	public static String getReceiverID()
	{
		return receiverID; 
	}

	public static int getLatestErrorCode()
	{
		return latestErrorCode;
	}

	private static void setLatestErrorCode(int latestErrorCode)
	{
		LGAnPushReceiverUtils.latestErrorCode = latestErrorCode;
	}

	public static String getLatestErrorDesc()
	{
		return latestErrorDesc;
	}
	
    public static String getActionOfMode()
    {
        return actionofmode;
    }
    
    public static String getDataOfMode()
    {
        return dataofmode;
    }

	private static void setLatestErrorDesc(String latestErrorDesc)
	{
		LGAnPushReceiverUtils.latestErrorDesc = latestErrorDesc;
	}

	private static void resetErrorCode()
	{
		latestErrorCode = 0;
		latestErrorDesc = null;
	}

	/**
	 * Cuts the header at fixed offsets: ackYN is character 0, reqID is characters 1 to 15 and
	 * msgID is characters 16 to 18. The caller has already checked for at least 19 characters, so
	 * no substring runs past the end.
	 */
	private static void handlePushSubInfo(String subInfo)
	{
		if (subInfo != null)
		{
			int prevPos = 0;

			ackYN = subInfo.substring(prevPos, prevPos+ACK_YN_INFO_LEN);

			prevPos = prevPos+ACK_YN_INFO_LEN;
			reqID = subInfo.substring(prevPos, prevPos+PUSH_REQ_ID_INFO_LEN);

			prevPos = prevPos+PUSH_REQ_ID_INFO_LEN;
			msgID = subInfo.substring(prevPos, prevPos+PUSH_MSG_ID_INFO_LEN);
		}
	}
	
	/**
	 * Returns RESULT_FAIL when any argument is null, RESULT_SUCCESS when HttpUtils returns a
	 * response, and otherwise the latest network error code from HttpUtils.
	 */
	private static int reqPushCenterRegister(Context context, String appKey, String countryCode, String loginAuthNum, String mbrNum)
	{
		int ret = LGAnPushReceiverConstants.RESULT_FAIL;

		if (context != null && appKey != null && countryCode != null && loginAuthNum != null && mbrNum != null)
		{
			ret = LGAnPushReceiverConstants.RESULT_SUCCESS;

			// The extra headers are listed flat, as name, value, name, value.
			ArrayList<String> addHeaders = new ArrayList<String>();
			addHeaders.add("content-type");
			addHeaders.add("application/json;charset=UTF-8");
			addHeaders.add("x-lgesp-country");
			addHeaders.add(countryCode);
			addHeaders.add("x-lgesp-application-key");
			addHeaders.add(appKey);

			// The device identifier goes to the push centre as productId only in hashed form.
			String productID = getIMEI(context);
			String model = getModelInfo();
			String os = getOSInfo();
			String brand = getBrandInfo();
			String version = getVersionInfo();

			//make post data
			StringBuilder postData = new StringBuilder("{\"mbrNum\": " + "\"" + mbrNum +  "\"" + ",");
			// The body is one JSON object built by string concatenation, so a null value comes out
			// as the text null inside quotes.
			postData.append("\"loginAuthNum\": " + "\"" + loginAuthNum + "\"" + ",");
			postData.append("\"serverCode\": " + "\"" + SERVER_CODE + "\",");
			postData.append("\"rcvId\": " + "\"" + receiverID + "\",");
			postData.append("\"productId\": " + "\"" + productID + "\",");
			postData.append("\"prodCode\": " + "\"" + model + "\",");
			postData.append("\"prdOS\": " + "\"" + os + "\",");
			postData.append("\"mftry\": " + "\"" + brand + "\",");
			postData.append("\"version\": " + "\"" + version + "\"}");

			// make req URL
			String reqURL = null;
			String res = null;

			if (LIB_MODE.equals("STAGING")) {
				reqURL = new StringBuilder(STAGING_HOST_ADDR).append(hostPort()).append(REST_METHOD_RECEIVER_ID_REG).toString();
				res = HttpUtils.reqHttpsPost(context, reqURL, addHeaders, postData.toString(),"POST");
			}
			else {
				// Country hosts use the lowercased code: "KR" becomes "kr" between HOST_ADDR1 and
				// HOST_ADDR2, followed by any port from hostPort and then the REST path.
				reqURL = new StringBuilder(HOST_ADDR1).append(countryCode.toLowerCase()).append(HOST_ADDR2).append(hostPort()).append(REST_METHOD_RECEIVER_ID_REG).toString();
				res = HttpUtils.reqHttpsPost(context, reqURL, addHeaders, postData.toString(),"POST");
			}

			// A null response counts as a failure, and the network error code becomes the return
			// value, so callers see the HttpUtils code rather than RESULT_FAIL.
			if (res == null) {
				int errCode = HttpUtils.getLatestNetErrorCode();
				String errDesc = HttpUtils.getLatestNetErrorDesc();
				setLatestErrorCode(errCode);
				setLatestErrorDesc(errDesc);				
				ret = errCode;
			}
			else {
				resetErrorCode();
			}
		}

		return ret;

	}

	/**
	 * Follows the same steps as registration, but with a body of just mbrNum, loginAuthNum and
	 * productId, sent by PUT to the refuse path.
	 */
	private static int reqPushCenterUnregister(Context context, String appKey,	String countryCode, String loginAuthNum, String mbrNum)
	{
		int ret = LGAnPushReceiverConstants.RESULT_FAIL;

		Log.i("Push","reqPushCenterUnregister");

		if (context != null && appKey != null && countryCode != null && loginAuthNum != null && mbrNum != null)
		{
			ret = LGAnPushReceiverConstants.RESULT_SUCCESS;

			ArrayList<String> addHeaders = new ArrayList<String>();
			addHeaders.add("content-type");
			addHeaders.add("application/json;charset=UTF-8");
			addHeaders.add("x-lgesp-country");
			addHeaders.add(countryCode);
			addHeaders.add("x-lgesp-application-key");
			addHeaders.add(appKey);

			String productID = getIMEI(context);

			//make post data
			StringBuilder postData = new StringBuilder("{\"mbrNum\": " + "\"" +mbrNum+"\"" + ",");
			postData.append("\"loginAuthNum\": " + "\"" +loginAuthNum+"\"" + ",");
			postData.append("\"productId\": " + "\""  + productID + "\"}");

			// make req URL
			String reqURL = null;
			String res = null;

			if (LIB_MODE.equals("STAGING")) {

				DebugLog.i("LGAnPushReceiverUtils", "LIB MODE is "+"STAGING");
				reqURL = new StringBuilder(STAGING_HOST_ADDR).append(hostPort()).append(REST_METHOD_UNREGIST_SERVICE).toString();
				res = HttpUtils.reqHttpsPost(context, reqURL, addHeaders, postData.toString(), "PUT");		
			}
			else {
				DebugLog.i("LGAnPushReceiverUtils", "LIB MODE is "+"REAL");
				reqURL = new StringBuilder(HOST_ADDR1).append(countryCode.toLowerCase()).append(HOST_ADDR2).append(hostPort()).append(REST_METHOD_UNREGIST_SERVICE).toString();
				res = HttpUtils.reqHttpsPost(context, reqURL, addHeaders, postData.toString(), "PUT");		
			}

			if (res == null) {
				int errCode = HttpUtils.getLatestNetErrorCode();
				String errDesc = HttpUtils.getLatestNetErrorDesc();
				setLatestErrorCode(errCode);
				setLatestErrorDesc(errDesc);				
				ret = errCode;
			}
			else {
				resetErrorCode();
			}

		}

		return ret;
	}

	/**
	 * Sends reqId and msgId by PUT and returns RESULT_FAIL when any argument is null.
	 */
	private static int reqAckToPushCenter(Context context, String appKey,	String countryCode, String reqId, String msgId)
	{
		int ret = LGAnPushReceiverConstants.RESULT_FAIL;

		Log.i("Push","reqAckToPushCenter");


		if (context != null && appKey != null && countryCode != null && reqId != null && msgId != null)
		{
			ret = LGAnPushReceiverConstants.RESULT_SUCCESS;

			ArrayList<String> addHeaders = new ArrayList<String>();
			addHeaders.add("content-type");
			addHeaders.add("application/json;charset=UTF-8");
			addHeaders.add("x-lgesp-country");
			addHeaders.add(countryCode);
			addHeaders.add("x-lgesp-application-key");
			addHeaders.add(appKey);

			//make post data
			StringBuilder postData = new StringBuilder("{\"reqId\": " + "\"" +reqId+"\"" + ",");
			postData.append("\"msgId\": " + "\"" +msgId+"\"" + "}");

			// make req URL
			String reqURL = null;
			String res = null;

			if (LIB_MODE.equals("STAGING")) {
				reqURL = new StringBuilder(STAGING_HOST_ADDR).append(hostPort()).append(REST_METHOD_SEND_ACK).toString();
				res = HttpUtils.reqHttpsPost(context, reqURL, addHeaders, postData.toString(), "PUT");		
			}
			else {
				// Here the country code goes into the host as given, without lowercasing.
				reqURL = new StringBuilder(HOST_ADDR1).append(countryCode).append(HOST_ADDR2).append(hostPort()).append(REST_METHOD_SEND_ACK).toString();
				res = HttpUtils.reqHttpsPost(context, reqURL, addHeaders, postData.toString(), "PUT");		
			}

			if (res == null) {
				int errCode = HttpUtils.getLatestNetErrorCode();
				String errDesc = HttpUtils.getLatestNetErrorDesc();
				setLatestErrorCode(errCode);
				setLatestErrorDesc(errDesc);				
				ret = errCode;
			}
			else {
				resetErrorCode();
			}
		}

		return ret;
	}

	private static String getOSInfo()
	{
		return "Android";
	}
	
	private static String getModelInfo()
	{
		return android.os.Build.MODEL;
	}

	private static String getBrandInfo()
	{
		return android.os.Build.BRAND;
	}

	/**
	 * The SDK level as decimal text; for example, 19 becomes "19".
	 */
	private static String getVersionInfo()
	{
		return Integer.toString(android.os.Build.VERSION.SDK_INT);
	}

	/**
	 * Uses the telephony device ID, or the Wi-Fi MAC address when that is null. The raw value is
	 * logged, and a hash of it is returned.
	 */
	private static String getIMEI(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE); 
		String imei = telephonyManager.getDeviceId();

		if(imei == null)
		{
			WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInf = wifiMan.getConnectionInfo();
			imei = wifiInf.getMacAddress();
			Log.i("Push","mac : " + imei);
		}
		else
		{
			Log.i("Push","imei : " + imei);
		}

		return md5(imei);
	}

	/**
	 * Hashes the input's default-charset bytes with the "SHA" digest and returns the result as
	 * lowercase hex, or null when the algorithm is unavailable.
	 */
	private static String md5(String in)
	{
		MessageDigest digest;

		try
		{
			digest = MessageDigest.getInstance("SHA");
			digest.reset();
			digest.update(in.getBytes());
			byte[] a = digest.digest();
			int len = a.length;
			// Each byte becomes two hex digits, so the 20-byte digest gives 40 characters.
			StringBuilder sb = new StringBuilder(len << 1);
			for (int i = 0; i < len; i++)
			{
				// Masking before shifting keeps negative bytes right: byte -1 is 0xFF, so (0xFF &
				// 0xf0) >> 4 is 15, which gives 'f', and 0xFF & 0x0f also gives 'f'.
				sb.append(Character.forDigit((a[i] & 0xf0) >> 4, 16));
				sb.append(Character.forDigit(a[i] & 0x0f, 16));
			}
			return sb.toString();
		}
		catch (NoSuchAlgorithmException e1)
		{
			DebugLog.exception(e1);
		}

		return null;
	}

	/**
	 * Adds one entry to a per-day text file on external storage by reading the whole file and then
	 * writing it back with the new entry at the end.
	 */
	private static void saveLoginStatus(Context context, String msg) // for debugging
	{
		java.text.SimpleDateFormat dtFormat = new java.text.SimpleDateFormat("yy-MM-dd HH:mm:ss");
		java.sql.Date currentTime = new java.sql.Date(System.currentTimeMillis());
		String curTime = dtFormat.format(currentTime);

		java.text.SimpleDateFormat dFormat = new java.text.SimpleDateFormat("yy-MM-dd");
		java.sql.Date currentDay = new java.sql.Date(System.currentTimeMillis());
		String curDay = dFormat.format(currentDay);

		// Each entry starts on a new line with the bracketed timestamp, a tab, the current reqID,
		// a tab and the message body.
		String saveMsg = new StringBuilder("\n[").append(curTime).append("]").append("\t").append(reqID).append("\t").append(msg).toString();

		File sdCard = Environment.getExternalStorageDirectory();

		if (sdCard.canWrite()) 
		{
			// The file name carries the day in yy-MM-dd form, so each day gets its own file.
			File file = new File(sdCard, new StringBuilder("c2dm_send_test_").append(curDay).append(".txt").toString());

			FileReader fileReader;
			BufferedReader in;

			String orgMsg = null;

			// For the first entry of a day the file does not exist yet: the read fails with a
			// logged IOException, orgMsg stays null, and the new file holds only this entry.
			try {
				fileReader = new FileReader(file);
				in = new BufferedReader(fileReader);
				int size = (int) file.length();
				char[] buf = new char[size];
				in.read(buf);
				orgMsg = new String(buf);
				in.close();
				fileReader.close();
			} catch (IOException e1) {
				DebugLog.exception(e1);
			}

			FileWriter fileWriter;
			BufferedWriter out;

			try {
				if (orgMsg != null) {
					saveMsg = new StringBuilder(orgMsg).append(saveMsg).toString();
				}

				// FileWriter truncates the file, which is why the old content was read first and
				// is written back ahead of the new entry.
				fileWriter = new FileWriter(file);
				out = new BufferedWriter(fileWriter);
				out.write(saveMsg);
				out.close();
				fileWriter.close();

			} catch (IOException e) {
				DebugLog.exception(e);
			}

		}

	}

}
