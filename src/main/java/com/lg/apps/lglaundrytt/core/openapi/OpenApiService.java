/*
 * Sends the laundry app's appliance-management and product-registration requests and turns each
 * reply into a call on a registered listener. Each public req method packs a server URL,
 * identifiers and sometimes an lgedmRoot XML body into a DmData and starts a SendOpenApiTask
 * tagged with a HandlerUtil request-state constant. The task runs the exchange through the shared
 * DmHttpRequester on a background thread and reads the numeric return code from the first parsed
 * DmEntity. Its own Handler then picks the matching sendCallback method, whether the request
 * finished or its 30-second timeout came first. Listeners must be registered beforehand, and
 * requests must start on a Looper thread.
 */
package com.lg.apps.lglaundrytt.core.openapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnAppVersionCheckListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnAudibleDiagListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnBaseListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnCheckRegisteredProductListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnDLCourseCheckListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnDLCourseListListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnDLCourseUpdateListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnDeleteRegDeviceListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnDuctHistoryListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnEnergyHistoryListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnLoginListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnLogoutListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnNutsAppSupportCheckListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnPushLoginListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnRegisterProductListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnRuleDataListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnSessionListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnTubHistoryListener;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI.OnWorkListListener;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.core.util.HandlerUtil;
import com.lg.apps.lglaundrytt.dm.DmData;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.DmHttpRequester;
import com.lg.apps.lglaundrytt.dm.Md5Encrypt;
import com.lge.log.DebugLog;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one listener slot per request type; a result whose slot is null at delivery time is only
 * logged, never queued. No Context is kept: each request method takes the Context it needs to
 * reach NationInfo and package information, so the service itself can outlive any single screen.
 */
public class OpenApiService {
    private final String TAG = OpenApiService.class.getSimpleName();
	/**
	 * Milliseconds, 30 * 1000 = 30000. It is the delay of each task's timeout message and, in
	 * ptCheckNutsModel, both the connect and the socket-read timeout.
	 */
	private final int HANDLER_RESPONSE_TIMEOUT = 30*1000;
	/**
	 * Sent as the app key with login, product deletion, product check, registration and the NUTS
	 * support request, and as the x-lgept-appkey header in ptCheckNutsModel.
	 */
	private final String PT_APP_KEY = "YOUR_PT_APP_KEY";

	/**
	 * One requester serves every task and the login-data getters; it is created in the constructor
	 * and never replaced, so all requests share its state.
	 */
	private DmHttpRequester dmHttpRequester = null;
	/**
	 * Holds only the most recently started task. Starting another request overwrites it without
	 * cancelling the earlier one, which keeps running and still reports through its own Handler.
	 */
	private SendOpenApiTask	 mSendOpenApiTask = null;
	/**
	 * Listener slots are read when a result is delivered, not when the request starts, so
	 * replacing or clearing a slot while a request is in flight changes who hears that result.
	 */
	private OnLoginListener mLoginListener = null;
	private OnLogoutListener mLogoutListener = null;
	private OnSessionListener mSessionListener = null;
	private OnDLCourseListListener mDLCourseListListener = null;
	private OnDLCourseUpdateListener mDLCourseUpdateListener = null;
	private OnDLCourseCheckListener mDLCourseCheckListener = null;
	private OnPushLoginListener mPushLoginListener = null;
	private OnWorkListListener mWorkListListener = null;
	private OnRuleDataListener mRuleDataListener = null;
	private OnAudibleDiagListener mAudibleDiagListener = null;
	private OnTubHistoryListener mTubHistoryListener = null;
	private OnDuctHistoryListener mDuctHistoryListener = null;
	private OnEnergyHistoryListener mEnergyHistoryListener = null;
	private OnDeleteRegDeviceListener mDeleteRegDeviceListener = null;
	private OnCheckRegisteredProductListener mCheckRegisteredProductListener = null;
	private OnRegisterProductListener mRegisterProductListener = null;
	private OnAppVersionCheckListener mAppVersionCheckListener = null;
	private OnNutsAppSupportCheckListener mNutsAppSupportCheckListener = null;
	
	public OpenApiService() {
		dmHttpRequester = new DmHttpRequester();
	}
	
	/**
	 * Stores the listener in the first slot whose interface it implements, tested in the order
	 * written; an object implementing several of these interfaces lands only in the earliest
	 * matching slot and so receives only that request type's results. Push-login and app-version
	 * listeners have no branch here and use their own setters; anything that matches no branch is
	 * logged and dropped.
	 */
	public void setDmServiceListener(OnBaseListener baseListener) {
		if(baseListener instanceof OnLoginListener) {
			mLoginListener = (OnLoginListener) baseListener;
		}
		else if(baseListener instanceof OnLogoutListener) {
			mLogoutListener = (OnLogoutListener) baseListener;
		}
		else if(baseListener instanceof OnSessionListener) {
			mSessionListener = (OnSessionListener) baseListener;
		}
		else if(baseListener instanceof OnDLCourseListListener) {
			mDLCourseListListener = (OnDLCourseListListener) baseListener;
		}
		else if(baseListener instanceof OnDLCourseUpdateListener) {
			mDLCourseUpdateListener = (OnDLCourseUpdateListener) baseListener;
		}
		else if(baseListener instanceof OnDLCourseCheckListener) {
			mDLCourseCheckListener = (OnDLCourseCheckListener) baseListener;
		}
		else if(baseListener instanceof OnWorkListListener) {
			mWorkListListener = (OnWorkListListener) baseListener;
		}
		else if(baseListener instanceof OnRuleDataListener) {
			mRuleDataListener = (OnRuleDataListener) baseListener;
		}
		else if(baseListener instanceof OnAudibleDiagListener) {
			mAudibleDiagListener = (OnAudibleDiagListener) baseListener;
		}
		else if(baseListener instanceof OnTubHistoryListener) {
			mTubHistoryListener = (OnTubHistoryListener) baseListener;
		}
		else if(baseListener instanceof OnDuctHistoryListener) {
			mDuctHistoryListener = (OnDuctHistoryListener) baseListener;
		}
		else if(baseListener instanceof OnEnergyHistoryListener) {
			mEnergyHistoryListener = (OnEnergyHistoryListener) baseListener;
		}
		else if(baseListener instanceof OnDeleteRegDeviceListener) {
			mDeleteRegDeviceListener = (OnDeleteRegDeviceListener) baseListener;
		}
		else if(baseListener instanceof OnCheckRegisteredProductListener) {
			mCheckRegisteredProductListener = (OnCheckRegisteredProductListener) baseListener;
		}
		else if(baseListener instanceof OnRegisterProductListener) {
			mRegisterProductListener = (OnRegisterProductListener) baseListener;
		}
		else if(baseListener instanceof OnNutsAppSupportCheckListener) {
			mNutsAppSupportCheckListener = (OnNutsAppSupportCheckListener) baseListener;
		}
		else {
			DebugLog.e(TAG, "Unknow Listener");
		}

	}
	/**
	 * Clears every slot listed here, including the app-version slot, so results that arrive
	 * afterwards are logged and discarded. The push-login slot is not touched here and keeps its
	 * listener.
	 */
	public void releaseListener() {
		mLoginListener = null;
		mLogoutListener = null;
		mSessionListener = null;
		mDLCourseListListener = null;
		mDLCourseUpdateListener = null;
		mDLCourseCheckListener = null;
		mWorkListListener = null;
		mRuleDataListener = null;
		mAudibleDiagListener = null;
		mTubHistoryListener = null;
		mDuctHistoryListener = null;
		mEnergyHistoryListener = null;
		mDeleteRegDeviceListener = null;
		mCheckRegisteredProductListener = null;
		mRegisterProductListener = null;
		mAppVersionCheckListener = null;
		mNutsAppSupportCheckListener = null;
	}

	/**
	 * A reference whose static type is OnPushLoginListener is bound to this overload at compile
	 * time, so it fills the push-login slot rather than going through the instanceof chain.
	 */
	public void setDmServiceListener(OnPushLoginListener mListener) {
		mPushLoginListener = mListener;
	}

	/**
	 * Needed because the instanceof chain in setDmServiceListener has no branch for the
	 * app-version listener type.
	 */
	public void setAppVersionCheckListener(OnAppVersionCheckListener mListener) {
		mAppVersionCheckListener = mListener;
	}

	/**
	 * Ampersands are replaced first so the ampersands introduced by the later replacements are not
	 * escaped a second time; for example a<b&c becomes a&lt;b&amp;c. Quotes are left alone, which
	 * is enough for element text. Null stays null, and appending that null to a StringBuilder
	 * writes the four letters null.
	 */
	private String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}


	/**
	 * Starts an asynchronous login whose outcome reaches mLoginListener through sendCallbackLogin.
	 * Besides the XML body, DmData carries the caller's UUID, the NationInfo country code, the app
	 * key, the package name and the installed version name. Nothing is returned; success,
	 * authentication failures, timeouts and network errors all arrive later as listener calls on
	 * the thread that called this method.
	 */
	public void reqLogin(Context context, String userId, String passwd, String uuid) {
		DebugLog.d(TAG, "");

		// The application object must be a LaundryApplication; any other Application subclass
		// makes this cast throw ClassCastException on the caller's thread before a request exists.
		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		// The base address comes from the app's NationInfo, so the DM server changes with the
		// selected country; the endpoint path is appended as is.
		StringBuilder url = new StringBuilder(nationInfo.getDmServerAddress());
		url.append("/lgehadm/api/User/Login_v4");
		String param = null;
		StringBuilder id_sb = new StringBuilder();
		StringBuilder passwd_sb = new StringBuilder();
		StringBuilder dubagree_sb = new StringBuilder();
		StringBuilder countrycode_sb = new StringBuilder();
		StringBuilder nodevice_sb = new StringBuilder();

		// The user id and password are XML-escaped; the other values are appended as they are, so
		// they must not contain markup characters.
		id_sb.append("<userId>").append(escapeXml(userId)).append("</userId>");
		passwd_sb.append("<passwd>").append(escapeXml(passwd)).append("</passwd>");
		countrycode_sb.append("<countryCode>").append(nationInfo.getCountryCode()).append("</countryCode>");

		// Both flags are always Y; no argument of this method can change them.
		dubagree_sb.append("<dubAgree>").append("Y").append("</dubAgree>");
		nodevice_sb.append("<noDeviceSession>").append("Y").append("</noDeviceSession>");
		StringBuilder param_sb = new StringBuilder();
		param_sb.append("<").append("lgedmRoot").append(">");
		param_sb.append(id_sb.toString());
		param_sb.append(passwd_sb.toString());
		param_sb.append(dubagree_sb.toString());
		param_sb.append(countrycode_sb.toString());
		param_sb.append(nodevice_sb.toString());
		param_sb.append("</").append("lgedmRoot").append(">");
		// For user u and password p the finished body reads
		// <lgedmRoot><userId>u</userId><passwd>p</passwd><dubAgree>Y</dubAgree><countryCode>..</countryCode><noDeviceSession>Y</noDeviceSession></lgedmRoot>,
		// in exactly this element order.
		param = param_sb.toString();

		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setParam(param);
		param_data.setUUID(uuid);
		param_data.setCountryCode(nationInfo.getCountryCode());
		param_data.setAppKey(PT_APP_KEY);
		param_data.setAppName(context.getPackageName());
		// The version lookup uses this app's own package name; if the lookup fails anyway, the
		// request still goes out with version 1.0.0 instead of being abandoned.
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(param_data.getAppName(), 0);
			param_data.setAppVersion(packageInfo.versionName);
		} catch (NameNotFoundException e) {
			DebugLog.exception(e);
			param_data.setAppVersion("1.0.0");
		}
		
		// Constructing the task here binds its Handler to the current thread's Looper, so this
		// method must be called from a Looper thread such as the main thread.
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_LOGIN, param_data);
		mSendOpenApiTask.execute();
	}
	
	/**
	 * Logs out asynchronously. A JsonService that reports itself connected is released first,
	 * before the logout request is queued, so that connection is gone whatever the server later
	 * answers.
	 */
	public void reqLogout(Context context, String sessionId, String userId) {
		DebugLog.d(TAG, "");
		
		boolean bConnMusclePen = false;
    	JsonService jsonSvr = new JsonService();
    	bConnMusclePen = jsonSvr.isConnected();
		if (bConnMusclePen)
		{
			jsonSvr.releaseJsonService();
		}
		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getDmServerAddress());
		url.append("/lgehadm/api/User/Logout");
		
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setSessionID(sessionId);
		param_data.setUserId(userId);
		
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_LOGOUT, param_data);
		mSendOpenApiTask.execute();
	}
	
	/**
	 * Unlike the other DM calls, the base URL comes from the caller instead of NationInfo. The
	 * path is appended directly, so a base ending in a slash gives a doubled slash, for example
	 * host/ becomes host//lgehadm/api/User/SessionReqSvc.
	 */
	public void reqSession(String url, String sessionId) {
		DebugLog.d(TAG, "");
		
		StringBuilder sbUrl = new StringBuilder(url);
		sbUrl.append("/lgehadm/api/User/SessionReqSvc");
		
		DmData param_data = new DmData();
		param_data.setUrl(sbUrl.toString());
		param_data.setSessionID(sessionId);
		
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_SESSION, param_data);
		mSendOpenApiTask.execute();
	}
	
	/**
	 * Session, user and device identifiers travel in DmData fields, not in the body. The contents
	 * text goes unescaped inside <contents>, so it may itself be XML, and courseIndexYn is always
	 * Y.
	 */
	public void reqDownloadCourseList(Context context, String sessionId, String userId, String deviceType, String deviceId, String contents) {
		DebugLog.d(TAG, "");

		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getDmServerAddress());
		url.append("/lgehadm/api/Contents/ContentsListReqSvc");
		String param = null;
		StringBuilder contents_sb = new StringBuilder();
		StringBuilder courseIdxYN_sb = new StringBuilder();
		
		contents_sb.append("<").append("contents").append(">");
		contents_sb.append(contents);
		contents_sb.append("</").append("contents").append(">");

		courseIdxYN_sb.append("<").append("courseIndexYn").append(">");
		courseIdxYN_sb.append("Y");
		courseIdxYN_sb.append("</").append("courseIndexYn").append(">");

		StringBuilder param_sb = new StringBuilder();
		param_sb.append("<").append("lgedmRoot").append(">");
		param_sb.append(contents_sb.toString());
		param_sb.append(courseIdxYN_sb.toString());		
		param_sb.append("</").append("lgedmRoot").append(">");
		param = param_sb.toString();
		
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setSessionID(sessionId);
		param_data.setUserId(userId);
		param_data.setDeviceType(deviceType);
		param_data.setDeviceId(deviceId);
		param_data.setParam(param);
		
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_DOWNLOAD_COURSE_LIST, param_data);
		mSendOpenApiTask.execute();
	}
	
	/**
	 * Same body shape as the list request, with <selectedCd> in place of the fixed index flag;
	 * both values go in unescaped. A RETURN_CODE_WORKING_DEVICE reply reaches the listener as
	 * onRequestError together with the result list.
	 */
	public void reqUpdateDownloadCourse(Context context, String sessionId, String userId, String deviceType, String deviceId, String contents, String selectedCd) {
		DebugLog.d(TAG, "");

		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getDmServerAddress());
		url.append("/lgehadm/api/Contents/WasherContentsUpdateSvc");
		String param = null;
		StringBuilder contents_sb = new StringBuilder();
		StringBuilder selected_sb = new StringBuilder();
		
		contents_sb.append("<").append("contents").append(">");
		contents_sb.append(contents);
		contents_sb.append("</").append("contents").append(">");
		
		selected_sb.append("<").append("selectedCd").append(">");
		selected_sb.append(selectedCd);
		selected_sb.append("</").append("selectedCd").append(">");
		
		StringBuilder param_sb = new StringBuilder();
		param_sb.append("<").append("lgedmRoot").append(">");
		param_sb.append(contents_sb.toString());
		param_sb.append(selected_sb.toString());
		param_sb.append("</").append("lgedmRoot").append(">");
		param = param_sb.toString();
		
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setSessionID(sessionId);
		param_data.setUserId(userId);
		param_data.setDeviceType(deviceType);
		param_data.setDeviceId(deviceId);
		param_data.setParam(param);
		
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_UPDATE_DOWNLOAD_COURSE, param_data);
		mSendOpenApiTask.execute();
	}
	
	/**
	 * Carries no XML body; the server identifies what to check from the session, user and device
	 * fields alone.
	 */
	public void reqCheckDownloadCourse(Context context, String sessionId, String userId, String deviceType, String deviceId) {
		DebugLog.d(TAG, "");

		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getDmServerAddress());
		url.append("/lgehadm/api/Contents/WasherContentsCheckSvc");
		
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setSessionID(sessionId);
		param_data.setUserId(userId);
		param_data.setDeviceType(deviceType);
		param_data.setDeviceId(deviceId);
		
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_CHECK_DOWNLOAD_COURSE, param_data);
		mSendOpenApiTask.execute();
	}
	
	/**
	 * workId and listCount are strings placed verbatim in the body, so listCount must already be
	 * the text the server expects, for example 20. A failed or timed-out request is reported as
	 * onNotConnectedDevice, not onDisconnectNetwork.
	 */
	public void reqWorkList(Context context, String sessionId, String userId, String deviceType, String deviceId, String workId, String listCount) {
		DebugLog.d(TAG, "");

		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getDmServerAddress());
		url.append("/lgehadm/api/User/workList");
		String param = null;
		StringBuilder workId_sb = new StringBuilder();
		StringBuilder listCount_sb = new StringBuilder();
		
		workId_sb.append("<").append("workId").append(">");
		workId_sb.append(workId);
		workId_sb.append("</").append("workId").append(">");

		listCount_sb.append("<").append("listCount").append(">");
		listCount_sb.append(listCount);
		listCount_sb.append("</").append("listCount").append(">");

		StringBuilder param_sb = new StringBuilder();
		param_sb.append("<").append("lgedmRoot").append(">");
		param_sb.append(workId_sb.toString());
		param_sb.append(listCount_sb.toString());
		param_sb.append("</").append("lgedmRoot").append(">");
		param = param_sb.toString();
		
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setSessionID(sessionId);
		param_data.setUserId(userId);
		param_data.setDeviceType(deviceType);
		param_data.setDeviceId(deviceId);
		param_data.setParam(param);
		
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_WORKLIST, param_data);
		mSendOpenApiTask.execute();
	}
	
	/**
	 * Carries no body, like the course check; the reply goes to mRuleDataListener, which unlike
	 * the check listener also has a no-data branch.
	 */
	public void reqRuleData(Context context, String sessionId, String userId, String deviceType, String deviceId) {
		DebugLog.d(TAG, "");

		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getDmServerAddress());
		url.append("/lgehadm/api/Rule/RuleDataReqSvc");
		
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setSessionID(sessionId);
		param_data.setUserId(userId);
		param_data.setDeviceType(deviceType);
		param_data.setDeviceId(deviceId);
		
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_RULEDATA, param_data);
		mSendOpenApiTask.execute();
		
	}
	
	/**
	 * Works without a session or user: the body carries the mobile number, the Base64 form of
	 * DiagData, model name, country code and policy agreement, and CIC_number travels separately
	 * on DmData. The countryCode element is filled from NationInfo. The remaining values are
	 * inserted unescaped.
	 */
	public void reqAudibleDiag(Context context, String MobileNumber, String DiagData, String ModelName, String countryCode, String policyAgreement, int CIC_number) {
        DebugLog.d(TAG, "");

		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getDmServerAddress());
		url.append("/lgehadm/api/cic/AudibleDiagSendSvc");
		
		StringBuilder MobileNumber_sb = new StringBuilder();
		MobileNumber_sb.append("<").append("mobileNumber").append(">");
		MobileNumber_sb.append(MobileNumber).append("</").append("mobileNumber").append(">");
		
		StringBuilder DiagData_sb = new StringBuilder();
		DiagData_sb.append("<").append("audibleDiagData").append(">");
		// DiagData is converted to bytes with the platform default charset before Base64 encoding
		// through Md5Encrypt; a null DiagData throws NullPointerException here, on the caller's
		// thread, before any task starts.
		DiagData_sb.append(Md5Encrypt.base64Encoding(DiagData.getBytes())).append("</").append("audibleDiagData").append(">");
		
		StringBuilder ModelName_sb = new StringBuilder();
		ModelName_sb.append("<").append("modelName").append(">");
		ModelName_sb.append(ModelName).append("</").append("modelName").append(">");
		
		StringBuilder countryCode_sb = new StringBuilder();
		countryCode_sb.append("<").append("countryCode").append(">");
		countryCode_sb.append(nationInfo.getCountryCode()).append("</").append("countryCode").append(">");		
	
		StringBuilder policy_sb = new StringBuilder();
		policy_sb.append("<").append("policyAgreement").append(">");
		policy_sb.append(policyAgreement).append("</").append("policyAgreement").append(">");		

		StringBuilder param_sb = new StringBuilder();
		param_sb.append("<").append("lgedmRoot").append(">");
		param_sb.append(MobileNumber_sb.toString());
		param_sb.append(DiagData_sb.toString());
		param_sb.append(ModelName_sb.toString());	
		param_sb.append(countryCode_sb.toString());
		param_sb.append(policy_sb.toString());
		param_sb.append("</").append("lgedmRoot").append(">");
		
		String param = param_sb.toString();
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setParam(param);
		// The CIC code is stored on DmData so the task can pass it to the three-argument connect
		// overload.
		param_data.setCICCode(CIC_number);		
		
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_AUDIBLEDIAG, param_data);
		mSendOpenApiTask.execute();
		
	}
	
	/**
	 * Tub and duct history build identical bodies, modelName then reqHistCount, and differ only in
	 * endpoint, request state and listener. The count is written with Integer.toString, so 10
	 * becomes <reqHistCount>10</reqHistCount>; zero or negative counts pass through unchanged.
	 */
	public void reqTubHistory(Context context, String sessionId, String userId, String deviceType, String deviceId, String modelName, int reqHistCout) {
        DebugLog.d(TAG, "");
        
		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getDmServerAddress());
		url.append("/lgehadm/api/History/TubHistoryReqSvc");
		
		StringBuilder modelName_sb = new StringBuilder();
		modelName_sb.append("<").append("modelName").append(">");
		modelName_sb.append(modelName).append("</").append("modelName").append(">");
		
		StringBuilder reqHistCount_sb = new StringBuilder();
		reqHistCount_sb.append("<").append("reqHistCount").append(">");
		reqHistCount_sb.append(Integer.toString(reqHistCout)).append("</").append("reqHistCount").append(">");
		
		StringBuilder param_sb = new StringBuilder();
		param_sb.append("<").append("lgedmRoot").append(">");
		param_sb.append(modelName_sb.toString());
        param_sb.append(reqHistCount_sb.toString());
		param_sb.append("</").append("lgedmRoot").append(">");
		
		String param = param_sb.toString();
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setParam(param);
		param_data.setSessionID(sessionId);
		param_data.setUserId(userId);
		param_data.setDeviceType(deviceType);
		param_data.setDeviceId(deviceId);
				
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_TUB_HISTORY, param_data);
		mSendOpenApiTask.execute();
		
    }
	
	/**
	 * Same body and identifier fields as reqTubHistory; the reply is routed to
	 * mDuctHistoryListener.
	 */
	public void reqDuctHistory(Context context, String sessionId, String userId, String deviceType, String deviceId, String modelName, int reqHistCout) {
        DebugLog.d(TAG, "");

		
		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getDmServerAddress());
		url.append("/lgehadm/api/History/DuctHistoryReqSvc");
		
		StringBuilder modelName_sb = new StringBuilder();
		modelName_sb.append("<").append("modelName").append(">");
		modelName_sb.append(modelName).append("</").append("modelName").append(">");
		
		StringBuilder reqHistCount_sb = new StringBuilder();
		reqHistCount_sb.append("<").append("reqHistCount").append(">");
		reqHistCount_sb.append(Integer.toString(reqHistCout)).append("</").append("reqHistCount").append(">");
		
		StringBuilder param_sb = new StringBuilder();
		param_sb.append("<").append("lgedmRoot").append(">");
		param_sb.append(modelName_sb.toString());
        param_sb.append(reqHistCount_sb.toString());
		param_sb.append("</").append("lgedmRoot").append(">");
		
		String param = param_sb.toString();
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setParam(param);
		param_data.setSessionID(sessionId);
		param_data.setUserId(userId);
		param_data.setDeviceType(deviceType);
		param_data.setDeviceId(deviceId);
				
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_DUCT_HISTORY, param_data);
		mSendOpenApiTask.execute();
    }
	
	/**
	 * Inserts reqHistMonth between model name and count, so month 3 and count 5 give
	 * <reqHistMonth>3</reqHistMonth><reqHistCount>5</reqHistCount>. The task sends this through
	 * energyHistoryConnect and keeps the raw reply, which is parsed twice: in the background for
	 * per-course data and on the Handler thread for monthly data.
	 */
	public void reqEnergyHistory(Context context, String sessionId, String userId, String deviceType, String deviceId, String modelName, int reqHistMonth, int reqHistCout) {
        DebugLog.d(TAG, "");

		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getDmServerAddress());
		url.append("/lgehadm/api/History/PowerHistoryReqSvc");
		
		StringBuilder modelName_sb = new StringBuilder();
		modelName_sb.append("<").append("modelName").append(">");
		modelName_sb.append(modelName).append("</").append("modelName").append(">");
		
		StringBuilder reqHistMonth_sb = new StringBuilder();
		reqHistMonth_sb.append("<").append("reqHistMonth").append(">");
		reqHistMonth_sb.append(Integer.toString(reqHistMonth)).append("</").append("reqHistMonth").append(">");
		StringBuilder reqHistCount_sb = new StringBuilder();
		reqHistCount_sb.append("<").append("reqHistCount").append(">");
		reqHistCount_sb.append(Integer.toString(reqHistCout)).append("</").append("reqHistCount").append(">");
		
		StringBuilder param_sb = new StringBuilder();
		param_sb.append("<").append("lgedmRoot").append(">");
		param_sb.append(modelName_sb.toString());
        param_sb.append(reqHistMonth_sb.toString());
        param_sb.append(reqHistCount_sb.toString());
		param_sb.append("</").append("lgedmRoot").append(">");
		
		String param = param_sb.toString();
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setParam(param);
		param_data.setSessionID(sessionId);
		param_data.setUserId(userId);
		param_data.setDeviceType(deviceType);
		param_data.setDeviceId(deviceId);		
		mSendOpenApiTask = new OpenApiService.SendOpenApiTask(HandlerUtil.REQ_STATE_ENERGY_HISTORY, param_data);
		mSendOpenApiTask.execute();
    }	
    
	/**
	 * Push login goes to the SSP server through SendDataPushLogin instead of SendOpenApiTask, so
	 * there is no 30-second timeout message and no once-only guard. The listener hears from
	 * onPostExecute only, after the request itself returns or fails. The country code comes from
	 * the countryCode argument, not from NationInfo.
	 */
	public void reqPushLogin(Context context, String userId, String password, String serviceCode, String countryCode, String appkey) {
	    DebugLog.d(TAG, "");
	    
		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getSSPServerAddress());
		url.append("/v1.0/user/authMgrLoginCore.json");
			
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setPushLoginId(userId);
		param_data.setPushPassword(password);
		param_data.setPushServiceCode(serviceCode);
		param_data.setPushAppKey(appkey);
		param_data.setCountryCode(countryCode);
		
		SendDataPushLogin sendDataPushLogin = new SendDataPushLogin(param_data);
		sendDataPushLogin.execute();
	}
	
	/**
	 * The password is hashed with sha256Encoding before it is put on DmData; only the hash is
	 * handed to the requester. Besides success, the listener distinguishes member-authentication
	 * failure, no registered device and unregistered user.
	 */
	public void reqDeleteRegProduct(Context context, String userId, String password, String deviceType, String deviceId) {
        DebugLog.d(TAG, "");
        
		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getPtServerAddress());
		url.append("/lgeCerty/v2/initializeProduct.inf");
				    
        String encodingPasswd = Md5Encrypt.sha256Encoding(password);
		
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setUserId(userId);
		param_data.setUserPassword(encodingPasswd);
		param_data.setCountryCode(nationInfo.getCountryCode());
		param_data.setDeviceType(deviceType);
		param_data.setDeviceId(deviceId);
		param_data.setAppKey(PT_APP_KEY);
		param_data.setAppName(context.getPackageName());
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(param_data.getAppName(), 0);
			param_data.setAppVersion(packageInfo.versionName);
		} catch (NameNotFoundException e) {
			DebugLog.exception(e);
			param_data.setAppVersion("1.0.0");
		}

		mSendOpenApiTask = new SendOpenApiTask(HandlerUtil.REQ_STATE_DELETE_REGISTERED_PRODUCT, param_data);
		mSendOpenApiTask.execute();
    }
	
	/**
	 * Sends no password and no body; the listener hears only success, unknown code or a network
	 * failure.
	 */
	public void reqCheckRegisteredProduct(Context context, String userId, String deviceId, String deviceType) {
        DebugLog.d(TAG, "");
        
		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getPtServerAddress());
		url.append("/lgeCerty/v2/checkRegisteredProduct.inf");
				    

		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setUserId(userId);
		param_data.setDeviceId(deviceId);
        param_data.setCountryCode(nationInfo.getCountryCode());
		param_data.setDeviceType(deviceType);
		param_data.setAppKey(PT_APP_KEY);
		param_data.setAppName(context.getPackageName());
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(param_data.getAppName(), 0);
			param_data.setAppVersion(packageInfo.versionName);
		} catch (NameNotFoundException e) {
			DebugLog.exception(e);
			param_data.setAppVersion("1.0.0");
		}

		mSendOpenApiTask = new SendOpenApiTask(HandlerUtil.REQ_STATE_CHECK_REGISTERED_PRODUCT, param_data);
		mSendOpenApiTask.execute();
    }	

	/**
	 * Hashes the password as reqDeleteRegProduct does and adds the model name, the fwVer argument
	 * as the software version and message code 0001. The listener tells apart duplicate product,
	 * policy violation and modem mapping, as well as the login-style authentication outcomes.
	 */
	public void reqRegisterProduct(Context context, String userId, String password, String deviceId, String deviceType, String modelName, String fwVer) {
        DebugLog.d(TAG, "");
        
		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getPtServerAddress());
		url.append("/lgeCerty/v2/registerProduct.inf");
				    
        String encodingPasswd = Md5Encrypt.sha256Encoding(password);
		
		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setUserId(userId);
		param_data.setUserPassword(encodingPasswd);
		param_data.setDeviceId(deviceId);
		param_data.setCountryCode(nationInfo.getCountryCode());
		param_data.setDeviceType(deviceType);
		param_data.setModelName(modelName);
		param_data.setSwVer(fwVer);
		param_data.setMsgCode("0001");
		param_data.setAppKey(PT_APP_KEY);
		param_data.setAppName(context.getPackageName());
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(param_data.getAppName(), 0);
			param_data.setAppVersion(packageInfo.versionName);
		} catch (NameNotFoundException e) {
			DebugLog.exception(e);
			param_data.setAppVersion("1.0.0");
		}

		mSendOpenApiTask = new SendOpenApiTask(HandlerUtil.REQ_STATE_REGISTER_PRODUCT, param_data);
		mSendOpenApiTask.execute();
    }

	/**
	 * Needs no user or device data: only package name, operating system android and the installed
	 * version name. That same version string is handed back as currentVersion in every callback,
	 * so after the 1.0.0 fallback the listener sees 1.0.0 as the current version.
	 */
	public void reqAppUpdateVersionCheck(Context context) {
        DebugLog.d(TAG, "");
        
		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		PackageManager packageMgr = context.getPackageManager();
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getPtServerAddress());
		url.append("/lgeCerty/appUpdateVersionChk.inf");
				    

		DmData param_data = new DmData();
		param_data.setUrl(url.toString());
		param_data.setAppName(context.getPackageName());
		param_data.setOperationSystem("android");
		try {
			PackageInfo packageInfo = packageMgr.getPackageInfo(param_data.getAppName(), 0);
			param_data.setAppVersion(packageInfo.versionName);
		} catch (NameNotFoundException e) {
			DebugLog.exception(e);
			param_data.setAppVersion("1.0.0");
		}

		mSendOpenApiTask = new SendOpenApiTask(HandlerUtil.REQ_STATE_APP_UPDATE_VERSION_CHECK, param_data);
		mSendOpenApiTask.execute();
    }	
	
	/**
	 * Unlike the other request methods, this one can answer synchronously: when the RU rule
	 * matches, onSuccess(false) runs on the calling thread before the method returns, and the NUTS
	 * listener must already be set or a NullPointerException follows. Otherwise the check goes to
	 * the PT server and is answered later through the task.
	 */
	public void reqNutsAppSupportCheck(Context context, String deviceType, String modelName) {
		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		String mCountryCode = nationInfo.getCountryCode();
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// getSimCountryIso gives an empty string when no SIM country is known, which the empty
		// checks treat as not RU; a lower-case ru from the SIM still matches because of
		// equalsIgnoreCase.
		String simcountry = telephonyManager.getSimCountryIso();
		
		// Russia (by app country or SIM country) is always reported as unsupported without a server call
		if ((mCountryCode != null && !mCountryCode.isEmpty() && mCountryCode.equalsIgnoreCase("RU")) || (simcountry != null && !simcountry.isEmpty() && simcountry.equalsIgnoreCase("RU"))) {
			mNutsAppSupportCheckListener.onSuccess(false);
		} else {
			StringBuilder url = new StringBuilder(nationInfo.getPtServerAddress());
			url.append("/lgeCerty/v2/checkNutsModel.inf");
					    

			DmData param_data = new DmData();
			param_data.setUrl(url.toString());
			param_data.setDeviceType(deviceType);
			param_data.setAppName(context.getPackageName());
			param_data.setModelName(modelName);
			
			param_data.setCountryCode(nationInfo.getCountryCode());
			param_data.setAppKey(PT_APP_KEY);
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(param_data.getAppName(), 0);
				param_data.setAppVersion(packageInfo.versionName);
			} catch (NameNotFoundException e) {
				DebugLog.exception(e);
				param_data.setAppVersion("1.0.0");
			}

			mSendOpenApiTask = new SendOpenApiTask(HandlerUtil.REQ_STATE_NUTS_APP_SUPPORT_CHECK, param_data);
			mSendOpenApiTask.execute();
		}
    }	


	/**
	 * Blocking form of the NUTS check. It posts deviceType, modelName and countryCode as a form
	 * with x-lgept headers on the calling thread and returns the first DmEntity parsed from the
	 * XML reply. DmHttpRequester, the listeners, the timeout Handler and the RU rule are all
	 * bypassed. It must run off the main thread, where Android rejects network access, and every
	 * failure reaches the caller as an exception.
	 */
	public DmEntity ptCheckNutsModel(Context context, String deviceType, String modelName) throws Exception {
		LaundryApplication application = ((LaundryApplication) context.getApplicationContext());
		NationInfo nationInfo = (NationInfo) application.getNationInfo();
		StringBuilder url = new StringBuilder(nationInfo.getPtServerAddress());
		url.append("/lgeCerty/v2/checkNutsModel.inf");

		 List<DmEntity> resultDmEntity = null;

		// DmData is used here only to hold the resolved app version for the x-lgept-appVersion
		// header.
		DmData param_data = new DmData();

		param_data.setAppName(context.getPackageName());
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(param_data.getAppName(), 0);
			param_data.setAppVersion(packageInfo.versionName);
		} catch (NameNotFoundException e) {
			DebugLog.exception(e);
			param_data.setAppVersion("1.0.0");
		}

        try {
            HttpClient httpClient =  new DefaultHttpClient();
            HttpPost post = new HttpPost(url.toString());
            post.addHeader("x-lgept-appkey",PT_APP_KEY);
            post.addHeader("x-lgept-countryCode", nationInfo.getCountryCode());
            post.addHeader("x-lgept-deviceType", deviceType);
            post.addHeader("x-lgept-appName", context.getPackageName());
            post.addHeader("x-lgept-appVersion", param_data.getAppVersion());
            // The header set mirrors the PT request fields: app key, country, device type, package
            // name, version and a fixed APP connect type.
            post.addHeader("x-lgept-connectType", "APP");

            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            postParams.add(new BasicNameValuePair("deviceType", deviceType));
            postParams.add(new BasicNameValuePair("modelName", modelName));
            postParams.add(new BasicNameValuePair("countryCode", nationInfo.getCountryCode()));

            HttpParams params = httpClient.getParams();
            // Turns off the Expect: 100-continue handshake, so the form body is sent with the
            // headers instead of waiting for the server's go-ahead.
            params.setParameter("http.protocol.expect-continue", false);
            // Both limits are 30000 ms, so a stalled server can hold the caller for about 30 s
            // while connecting and up to 30 s more for each blocked read.
            params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, HANDLER_RESPONSE_TIMEOUT);
            params.setParameter(CoreConnectionPNames.SO_TIMEOUT, HANDLER_RESPONSE_TIMEOUT);

            // The form is URL-encoded as UTF-8, so a value such as A B is sent as A+B.
            UrlEncodedFormEntity ent = new UrlEncodedFormEntity(postParams,HTTP.UTF_8);

            post.setEntity(ent);


            // Blocks until the response arrives or a timeout expires; EntityUtils then reads the
            // whole body into a string, using the charset the entity declares or ISO-8859-1 when
            // it declares none.
            HttpResponse responsePost = httpClient.execute(post);
            HttpEntity resEntity = responsePost.getEntity();
            if(resEntity != null){
                String _resp = EntityUtils.toString(resEntity);
                resultDmEntity = OpenApiParser.ptXmlParsing(_resp);
            }

        } catch (Exception e) {
            // The stack trace is printed and the same exception is rethrown, so the caller decides
            // how to react.
            e.printStackTrace();
			throw e;
        }


		// Only the first parsed entity is returned; any further entities in the reply are
		// discarded.
		return resultDmEntity.get(0);
		
    }	

	/**
	 * Returns the XML string held by the shared requester, or null; the same requester also serves
	 * every other request type, not just login.
	 */
	public String getLoginData() {
		String ret = null;
		if (dmHttpRequester != null) {
			ret = dmHttpRequester.getXmlData();
		}
		return ret;
	}
	
	/**
	 * Returns the cookie string held by the shared requester, or null; like getLoginData it reads
	 * requester state rather than starting a request.
	 */
	public String getLoginCookieData()
	{
            String ret = null;
            if (dmHttpRequester != null) {
                    ret = dmHttpRequester.getCookieData();
            }
            return ret;	
	}
	
	/**
	 * Runs one push-login exchange: doInBackground returns the raw response string, or null on any
	 * exception, and onPostExecute turns that into a listener call on the main thread.
	 */
	private class SendDataPushLogin extends AsyncTask<Void, Void, String> {

		private DmData mData	= null;
		public SendDataPushLogin(DmData data) {
			mData = data;
		}
		@Override
		protected String doInBackground(Void... params) {
			String result = null;
		    try {
		    	result = dmHttpRequester.pushLoginConnect(mData);
		    } catch (Exception e) {
		        DebugLog.exception(e);
		    	result = null;
		    }
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			
			// A null result covers both a thrown exception and a null return from
			// pushLoginConnect; either way the listener gets onFail.
			if (result != null)
			{
				try {
					// The reply must be a JSON object with keys loginAuthNum and mbrNum; non-JSON
					// text or a missing key raises JSONException and becomes onFail, so onSuccess
					// fires only when both values are present.
					JSONObject mJsonData = new JSONObject(result);
					String 		loginAuthNum = mJsonData.getString("loginAuthNum").toString();
					String 		loginMbrNum = mJsonData.getString("mbrNum").toString();
					if (mPushLoginListener != null) {
						mPushLoginListener.onSuccess(loginAuthNum,loginMbrNum);
					}
				} catch (JSONException e) {
			        DebugLog.exception(e);
					DebugLog.e(TAG, "JSONObject Error!!!");
					if (mPushLoginListener != null) {
						mPushLoginListener.onFail();
					}
				}
			}else {
				if (mPushLoginListener != null) {
					mPushLoginListener.onFail();
				}
			}
			cancel(true);
			super.onPostExecute(result);
		}
	}
	
	
	/**
	 * Carries one request through its whole life: built on the caller's thread, run once with
	 * execute(), and reporting once to the matching sendCallback method through its own Handler,
	 * whichever of completion or timeout comes first.
	 */
	private class SendOpenApiTask extends AsyncTask<Void, Void, Void>
	{
		/**
		 * HandlerUtil request-state constant. It picks the network branch in doInBackground and
		 * the callback in the Handler, and it is the what code of both the timeout and the
		 * completion message.
		 */
		private int mReqState = 0;
		private DmData mData	= null;
		/**
		 * -1 means no code was read. It stays -1 when the reply list is null, empty or starts with
		 * a null entity, and every sendCallback method treats -1 like a network failure.
		 */
		private int retCode = -1;
		/**
		 * Raw energy-history reply, kept so the Handler can parse the monthly part later; it stays
		 * null for every other request type.
		 */
		private String energyHistory = null;
		private List<DmEntity> retList = null;
		/**
		 * Once-only guard, read and cleared on the Handler's thread: the first of the timeout and
		 * completion messages delivers the callback, and the second finds it false and returns.
		 */
		private boolean bSendCallBackMsg = true;

		/**
		 * The mHandler field initializer runs as part of this constructor, so new Handler()
		 * captures the calling thread's Looper and throws RuntimeException when that thread has
		 * none.
		 */
		public SendOpenApiTask(int state, DmData data)
		{
			DebugLog.d(TAG, "");
			mReqState = state;
			mData = data;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			DebugLog.d(TAG, "mReqState : " + mReqState + " : Send Message HANDLER_RESPONSE_TIMEOUT");
			// Timeout message; fires the callback if the request has not finished in time
			mHandler.removeMessages(mReqState);
			// The delayed message is posted from the background thread, which Handler allows. It
			// is delivered on the Looper bound at construction, so a request still running after
			// 30000 ms produces a callback with retCode -1.
			mHandler.sendEmptyMessageDelayed(mReqState, HANDLER_RESPONSE_TIMEOUT);
			
			// Every branch leaves retList as the parsed reply or null; a null list later becomes a
			// disconnect-style callback.
			switch(mReqState)
			{
				case HandlerUtil.REQ_STATE_LOGIN:
				{
				    try {
					    retList = dmHttpRequester.connect(mData, mReqState);
				    } catch (MalformedURLException e1) {
					    // A malformed login URL becomes a one-entity list with return code 0201
					    // instead of null, so the login listener hears about it through the
					    // return-code switch, as code 201, rather than onDisconnectNetwork. This
					    // catch has to stay above the generic one, because Java rejects a subclass
					    // catch placed after its superclass.
					    DebugLog.exception(e1);
					    if (mReqState == HandlerUtil.REQ_STATE_LOGIN){
						    DmEntity entity = new DmEntity();
						    entity.setReturnCd("0201");
						    retList = new ArrayList<DmEntity>();
						    retList.add(entity);
					    }
				    } catch (Exception e) {
					    DebugLog.exception(e);
					    retList = null;
				    }
				}
				break;
				// These nine request types share the plain connect call, which receives the
				// request state together with DmData.
				case HandlerUtil.REQ_STATE_LOGOUT:
				case HandlerUtil.REQ_STATE_SESSION:
				case HandlerUtil.REQ_STATE_DOWNLOAD_COURSE_LIST:
				case HandlerUtil.REQ_STATE_UPDATE_DOWNLOAD_COURSE:
				case HandlerUtil.REQ_STATE_CHECK_DOWNLOAD_COURSE:
				case HandlerUtil.REQ_STATE_WORKLIST:
				case HandlerUtil.REQ_STATE_RULEDATA:
				case HandlerUtil.REQ_STATE_TUB_HISTORY:
				case HandlerUtil.REQ_STATE_DUCT_HISTORY:
				{
					try
					{
						retList = dmHttpRequester.connect(mData, mReqState);
					}
					catch (Exception e)
					{
                        DebugLog.exception(e);
						retList = null;				
					}
				}
				break;
				case HandlerUtil.REQ_STATE_AUDIBLEDIAG:
				{
					try
					{
						// The CIC code stored by reqAudibleDiag is passed to the three-argument
						// connect overload.
						retList = dmHttpRequester.connect(mData, mData.getCICCode(), mReqState);
					}
					catch (Exception e)
					{
						DebugLog.exception(e);
						retList = null;				
					}
				}
				break;
				case HandlerUtil.REQ_STATE_ENERGY_HISTORY:
				{
					try
					{
						// The raw string is stored before parsing so the Handler can parse it
						// again with the monthly request state; any exception clears both fields.
						energyHistory = dmHttpRequester.energyHistoryConnect(mData);
						retList = OpenApiParser.openApiParser(energyHistory, null, mReqState);
					}
					catch (Exception e)
					{
                        DebugLog.exception(e);
                        energyHistory = null;
						retList = null;				
					}
				}
				break;
				// These five request types go through ptConnect, which takes only DmData and no
				// request state.
				case HandlerUtil.REQ_STATE_DELETE_REGISTERED_PRODUCT:
				case HandlerUtil.REQ_STATE_CHECK_REGISTERED_PRODUCT:
				case HandlerUtil.REQ_STATE_REGISTER_PRODUCT:
				case HandlerUtil.REQ_STATE_APP_UPDATE_VERSION_CHECK:
				case HandlerUtil.REQ_STATE_NUTS_APP_SUPPORT_CHECK:
				{										
	                try {
	                	retList = dmHttpRequester.ptConnect(mData);
	                } catch (Exception e) {
	                    DebugLog.exception(e);
	                    retList = null;
	                }                
				}
				break;
				default:
					DebugLog.e(TAG, "mReqState is Default");
					retList = null;
				break;
			}

			DebugLog.d(TAG, "mReqState : " + mReqState + " : Remove Message HANDLER_RESPONSE_TIMEOUT");
			// Still on the background thread, the timeout is removed before onPostExecute posts
			// the completion message, so a request finishing within 30000 ms normally yields only
			// one message; if the timeout already fired, the guard stops the second delivery.
			mHandler.removeMessages(mReqState);
			return null;
		}


		@Override
		protected void onPostExecute(Void result) {
			
			// Runs on the main thread after doInBackground. The first entity's return code must be
			// decimal text, since Integer.parseInt throws NumberFormatException otherwise; 0201
			// parses to 201. A null first entity clears the whole list so the callback takes the
			// failure branch.
			if(retList != null
				&& retList.size() > 0)
			{
				DmEntity entity = retList.get(0);
				if(entity != null)
				{
					retCode = Integer.parseInt(entity.getReturnCd());
					DebugLog.d(TAG, "Return Code : " + retCode);
				}
				else
				{
					retList = null;
				}
			}
			
			// Posted even when nothing was parsed; retCode is then -1 and the callback reports a
			// failure.
			mHandler.sendEmptyMessage(mReqState);
			cancel(true);
			super.onPostExecute(result);
			
		}
				
		// Delivers the result once, whether triggered by completion or by the timeout
		private Handler mHandler = new Handler()
		{
			// retCode and retList are read as they stand when the message arrives; when the
			// timeout wins they still hold -1 and null unless the background work has already
			// finished.
			@Override
			public void handleMessage(Message msg)
			{
				DebugLog.d(TAG,"mReqState : " + mReqState + " ,bSendCallBackMsg : "+bSendCallBackMsg);

				// A second message, whether from timeout or completion, stops here.
				if(bSendCallBackMsg == false)
					return;

				bSendCallBackMsg = false;
				
				switch(mReqState)
				{
					case HandlerUtil.REQ_STATE_LOGIN:
						sendCallbackLogin(retCode, retList);
						break;
					case HandlerUtil.REQ_STATE_LOGOUT:
						sendCallbackLogout(retCode, retList);
						break;
					case HandlerUtil.REQ_STATE_SESSION:
						sendCallbackSession(retCode, retList);
						break;
					case HandlerUtil.REQ_STATE_DOWNLOAD_COURSE_LIST:
						sendCallbackDLCourseList(retCode, retList);
						break;
					case HandlerUtil.REQ_STATE_UPDATE_DOWNLOAD_COURSE:
						sendCallbackDLCourseUpdate(retCode, retList);
						break;
					case HandlerUtil.REQ_STATE_CHECK_DOWNLOAD_COURSE:
						sendCallbackDLCourseCheck(retCode, retList);
						break;
					case HandlerUtil.REQ_STATE_WORKLIST:
						sendCallbackWorkList(retCode, retList);
						break;
					case HandlerUtil.REQ_STATE_RULEDATA:
						sendCallbackRuleData(retCode, retList);
						break;
					case HandlerUtil.REQ_STATE_AUDIBLEDIAG:
						sendCallbackAudibleDiag(retCode, retList);
						break;
					case HandlerUtil.REQ_STATE_TUB_HISTORY:
						sendCallbackTubHistory(retCode, retList);
						break;
					case HandlerUtil.REQ_STATE_DUCT_HISTORY:
						sendCallbackDuctHistory(retCode, retList);						
						break;
					case HandlerUtil.REQ_STATE_ENERGY_HISTORY:
						{
							// Monthly data is parsed here, on the Handler's thread, from the same
							// raw string used for the course data; after a failure or timeout that
							// string is null.
							List<DmEntity> monthlyData = OpenApiParser.openApiParser(energyHistory, null, HandlerUtil.REQ_STATE_ENERGY_MONTHLY_HISTORY);
							sendCallbackEnergyHistory(retCode, retList, monthlyData);						
							break;
						}
					case HandlerUtil.REQ_STATE_DELETE_REGISTERED_PRODUCT:
						sendCallbackDeleteRegDevice(retCode, retList);						
						break;
					case HandlerUtil.REQ_STATE_CHECK_REGISTERED_PRODUCT:
						sendCallbackCheckRegisteredProduct(retCode, retList);						
						break;
					case HandlerUtil.REQ_STATE_REGISTER_PRODUCT:
						sendCallbackRegisterProduct(retCode, retList);						
						break;
					case HandlerUtil.REQ_STATE_APP_UPDATE_VERSION_CHECK:
						// The version sent with the request is passed back to the listener as the
						// current version.
						sendCallbackAppUpdateVersionCheck(retCode, retList, mData.getAppVersion());						
						break;
					case HandlerUtil.REQ_STATE_NUTS_APP_SUPPORT_CHECK:
						sendCallbackNutsAppSupportCheck(retCode, retList);						
						break;						
					default:
						DebugLog.e(TAG, "mReqState is Default");
						break;
				}				
			}
		};
    }
	/**
	 * Every sendCallback method follows this pattern: a null listener is only logged, a return
	 * code of -1 or a null list means failure or timeout, and any other code is switched onto
	 * listener methods, with unmatched codes going to onUnknownRetCode. Login has the widest
	 * switch: not connected, not registered (which also receives the list), missing parameters,
	 * member or email authentication failure, and adding an LG account.
	 */
	private void sendCallbackLogin(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mLoginListener == null) {
			DebugLog.e(TAG, "mLoginListener is null");
		}
		else
		{
			// This branch also receives a timeout, because the Handler fires with retCode still at
			// -1.
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mLoginListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mLoginListener.onSuccess(result);
					break;
				case HandlerUtil.RETURN_CODE_NOT_CONNECTED_DEVICE:
					mLoginListener.onNotConnectedDevice();
					break;
				case HandlerUtil.RETURN_CODE_NOT_REGISTERED_DEVICE:
					mLoginListener.onNotRegisteredDevice(result);
					break;
				case HandlerUtil.RETURN_CODE_NOT_REQUIRED_INPUT_PARAMETERS:
					mLoginListener.onNotReqInputParam();
					break;
				case HandlerUtil.RETURN_CODE_MEMBER_AUTHENTICATION_FAIL:
					mLoginListener.onFailMemberAuth();
					break;
				case HandlerUtil.RETURN_CODE_EMAIL_AUTHENTICATION_FAIL:
					mLoginListener.onFailEmailAuth();
					break;
				case HandlerUtil.RETURN_CODE_ADD_MEMBER_LG_ACCOUNT:
					mLoginListener.onAddMemberLgAccount();
					break;
				default:
					mLoginListener.onUnknownRetCode();
					break;
				}
			}
		}
		
	}
	
	/**
	 * Beyond the shared failure handling, logout distinguishes only success and not logged in.
	 */
	private void sendCallbackLogout(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mLogoutListener == null) {
			DebugLog.e(TAG, "mLogoutListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mLogoutListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mLogoutListener.onSuccess(result);
					break;
				case HandlerUtil.RETURN_CODE_NOT_LOGIN:
					mLogoutListener.onNotLogin();
					break;
				default:
					mLogoutListener.onUnknownRetCode();
					break;
				}
			}
		}
	}
	
	/**
	 * Session results are success or unknown; every other code lands in onUnknownRetCode.
	 */
	private void sendCallbackSession(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mSessionListener == null) {
			DebugLog.e(TAG, "mSessionListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mSessionListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mSessionListener.onSuccess(result);
					break;
				default:
					mSessionListener.onUnknownRetCode();
					break;
				}
			}
		}
	}
	
	/**
	 * The course list maps five codes, including no data, which neither the update nor the check
	 * callback handles.
	 */
	private void sendCallbackDLCourseList(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mDLCourseListListener == null) {
			DebugLog.e(TAG, "mDLCourseListListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mDLCourseListListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mDLCourseListListener.onSuccess(result);
					break;
				case HandlerUtil.RETURN_CODE_NOT_CONNECTED_DEVICE:
					mDLCourseListListener.onNotConnectedDevice();
					break;
				case HandlerUtil.RETURN_CODE_NOT_LOGIN:
					mDLCourseListListener.onNotLogin();
					break;
				case HandlerUtil.RETURN_CODE_NO_DEVICE:
					mDLCourseListListener.onNoDevice();
					break;
				case HandlerUtil.RETURN_CODE_NO_DATA:
					mDLCourseListListener.onNoData();
					break;
				default:
					mDLCourseListListener.onUnknownRetCode();
					break;
				}
			}
		}	
	}

	/**
	 * Only the update callback handles RETURN_CODE_WORKING_DEVICE, which passes the list through
	 * onRequestError, and RETURN_CODE_FAIL, which goes to onFail.
	 */
	private void sendCallbackDLCourseUpdate(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mDLCourseUpdateListener == null) {
			DebugLog.e(TAG, "mDLCourseUpdateListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mDLCourseUpdateListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mDLCourseUpdateListener.onSuccess(result);
					break;
				case HandlerUtil.RETURN_CODE_NOT_CONNECTED_DEVICE:
					mDLCourseUpdateListener.onNotConnectedDevice();
					break;
				case HandlerUtil.RETURN_CODE_NOT_LOGIN:
					mDLCourseUpdateListener.onNotLogin();
					break;
				case HandlerUtil.RETURN_CODE_NO_DEVICE:
					mDLCourseUpdateListener.onNoDevice();
					break;
				case HandlerUtil.RETURN_CODE_WORKING_DEVICE:
					mDLCourseUpdateListener.onRequestError(result);
					break;
				case HandlerUtil.RETURN_CODE_FAIL:
					mDLCourseUpdateListener.onFail();
					break;
				default:
					mDLCourseUpdateListener.onUnknownRetCode();
					break;
				}
			}
		}		
	}
	
	/**
	 * Besides success, the check distinguishes only not logged in and no device; a not-connected
	 * device falls through to unknown.
	 */
	private void sendCallbackDLCourseCheck(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mDLCourseCheckListener == null) {
			DebugLog.e(TAG, "mDLCourseCheckListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mDLCourseCheckListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mDLCourseCheckListener.onSuccess(result);
					break;
				case HandlerUtil.RETURN_CODE_NOT_LOGIN:
					mDLCourseCheckListener.onNotLogin();
					break;
				case HandlerUtil.RETURN_CODE_NO_DEVICE:
					mDLCourseCheckListener.onNoDevice();
					break;
				default:
					mDLCourseCheckListener.onUnknownRetCode();
					break;
				}
			}
		}		
	}
	
	private void sendCallbackWorkList(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mWorkListListener == null) {
			DebugLog.e(TAG, "mWorkListListener is null");
		}
		else
		{
			// Failure or timeout is reported through onNotConnectedDevice here, unlike the other
			// callbacks, which use onDisconnectNetwork.
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mWorkListListener.onNotConnectedDevice();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mWorkListListener.onSuccess(result);
					break;
				case HandlerUtil.RETURN_CODE_NOT_LOGIN:
					mWorkListListener.onNotLogin();
					break;
				case HandlerUtil.RETURN_CODE_NO_DEVICE:
					mWorkListListener.onNoDevice();
					break;
				default:
					mWorkListListener.onUnknownRetCode();
					break;
				}
			}
		}		
	}
	
	/**
	 * Rule data handles success, not logged in, no device and no data.
	 */
	private void sendCallbackRuleData(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mRuleDataListener == null) {
			DebugLog.e(TAG, "mRuleDataListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mRuleDataListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mRuleDataListener.onSuccess(result);
					break;
				case HandlerUtil.RETURN_CODE_NOT_LOGIN:
					mRuleDataListener.onNotLogin();
					break;
				case HandlerUtil.RETURN_CODE_NO_DEVICE:
					mRuleDataListener.onNoDevice();
					break;
				case HandlerUtil.RETURN_CODE_NO_DATA:
					mRuleDataListener.onNoData();
					break;
				default:
					mRuleDataListener.onUnknownRetCode();
					break;
				}
			}
		}		
	}
	
	/**
	 * Audible diagnosis carries no session, so only success and unknown codes are told apart.
	 */
	private void sendCallbackAudibleDiag(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mAudibleDiagListener == null) {
			DebugLog.e(TAG, "mAudibleDiagListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mAudibleDiagListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mAudibleDiagListener.onSuccess(result);
					break;
				default:
					mAudibleDiagListener.onUnknownRetCode();
					break;
				}
			}
		}		
	}
	
	/**
	 * Tub and duct history callbacks handle the same five codes and differ only in the listener
	 * they call.
	 */
	private void sendCallbackTubHistory(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mTubHistoryListener == null) {
			DebugLog.e(TAG, "mTubHistoryListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mTubHistoryListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mTubHistoryListener.onSuccess(result);
					break;
				case HandlerUtil.RETURN_CODE_NOT_CONNECTED_DEVICE:
					mTubHistoryListener.onNotConnectedDevice();
					break;
				case HandlerUtil.RETURN_CODE_NOT_LOGIN:
					mTubHistoryListener.onNotLogin();
					break;
				case HandlerUtil.RETURN_CODE_NO_DEVICE:
					mTubHistoryListener.onNoDevice();
					break;
				case HandlerUtil.RETURN_CODE_NO_DATA:
					mTubHistoryListener.onNoData();
					break;
				default:
					mTubHistoryListener.onUnknownRetCode();
					break;
				}
			}
		}		
	}
	
	private void sendCallbackDuctHistory(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mDuctHistoryListener == null) {
			DebugLog.e(TAG, "mDuctHistoryListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mDuctHistoryListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mDuctHistoryListener.onSuccess(result);
					break;
				case HandlerUtil.RETURN_CODE_NOT_CONNECTED_DEVICE:
					mDuctHistoryListener.onNotConnectedDevice();
					break;
				case HandlerUtil.RETURN_CODE_NOT_LOGIN:
					mDuctHistoryListener.onNotLogin();
					break;
				case HandlerUtil.RETURN_CODE_NO_DEVICE:
					mDuctHistoryListener.onNoDevice();
					break;
				case HandlerUtil.RETURN_CODE_NO_DATA:
					mDuctHistoryListener.onNoData();
					break;
				default:
					mDuctHistoryListener.onUnknownRetCode();
					break;
				}
			}
		}		
	}
	
	/**
	 * Only the course list is null-checked; monResult reaches onSuccess exactly as the monthly
	 * parse produced it.
	 */
	private void sendCallbackEnergyHistory(int returnCode, List<DmEntity> courseResult, List<DmEntity> monResult) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mEnergyHistoryListener == null) {
			DebugLog.e(TAG, "mEnergyHistoryListener is null");
		}
		else
		{
			if(returnCode == -1 || courseResult == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + courseResult);
				mEnergyHistoryListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mEnergyHistoryListener.onSuccess(courseResult, monResult);
					break;
				case HandlerUtil.RETURN_CODE_NOT_LOGIN:
					mEnergyHistoryListener.onNotLogin();
					break;
				case HandlerUtil.RETURN_CODE_NO_DEVICE:
					mEnergyHistoryListener.onNoDevice();
					break;
				case HandlerUtil.RETURN_CODE_NO_DATA:
					mEnergyHistoryListener.onNoData();
					break;
				default:
					mEnergyHistoryListener.onUnknownRetCode();
					break;
				}
			}
		}		
	}
	
	/**
	 * Deletion distinguishes member-authentication failure, RETURN_CODE_NO_REGISTERED_DEVICE
	 * (reported as onNotRegisteredDevice) and unregistered user.
	 */
	private void sendCallbackDeleteRegDevice(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mDeleteRegDeviceListener == null) {
			DebugLog.e(TAG, "mDeleteRegDeviceListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mDeleteRegDeviceListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mDeleteRegDeviceListener.onSuccess(result);
					break;
				case HandlerUtil.RETURN_CODE_MEMBER_AUTHENTICATION_FAIL:
					mDeleteRegDeviceListener.onFailMemberAuth();
					break;
				case HandlerUtil.RETURN_CODE_NO_REGISTERED_DEVICE:
					mDeleteRegDeviceListener.onNotRegisteredDevice();
					break;
				case HandlerUtil.RETURN_CODE_NOT_REGISTERED_USER:
					mDeleteRegDeviceListener.onNotRegisteredUser();
					break;
				default:
					mDeleteRegDeviceListener.onUnknownRetCode();
					break;
				}
			}
		}		
	}

	/**
	 * Product check reports success or unknown code; the list is passed on unchanged on success.
	 */
	private void sendCallbackCheckRegisteredProduct(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mCheckRegisteredProductListener == null) {
			DebugLog.e(TAG, "mCheckRegisteredProductListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mCheckRegisteredProductListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mCheckRegisteredProductListener.onSuccess(result);
					break;
				default:
					mCheckRegisteredProductListener.onUnknownRetCode();
					break;
				}
			}
		}		
	}
	
	/**
	 * Registration adds duplicate, policy-violation and modem-mapping outcomes to the login-style
	 * authentication codes.
	 */
	private void sendCallbackRegisterProduct(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mRegisterProductListener == null) {
			DebugLog.e(TAG, "mRegisterProductListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mRegisterProductListener.onDisconnectNetwork();
			}
			else
			{
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mRegisterProductListener.onSuccess(result);
					break;
				case HandlerUtil.RETURN_CODE_MEMBER_AUTHENTICATION_FAIL:
					mRegisterProductListener.onFailMemberAuth();
					break;
				case HandlerUtil.RETURN_CODE_EMAIL_AUTHENTICATION_FAIL:
					mRegisterProductListener.onFailEmailAuth();
					break;
				case HandlerUtil.RETURN_CODE_ADD_MEMBER_LG_ACCOUNT:
					mRegisterProductListener.onAddMemberLgAccount();
					break;
				case HandlerUtil.RETURN_CODE_DUPLICATE_PRODUCT:
					mRegisterProductListener.onDuplicateProduct();
					break;
				case HandlerUtil.RETURN_CODE_POLICY_VIOLATIONS_PRODUCT:
					mRegisterProductListener.onPolicyViolationsProduct();
					break;
				case HandlerUtil.RETURN_CODE_MAPPING_MODEM_ONE_PRODUCT:
					mRegisterProductListener.onMappingModemOneProduct();
					break;				
				default:
					mRegisterProductListener.onUnknownRetCode();
					break;
				}
			}
		}		
	}
	
	/**
	 * Every branch reports currentVersion. On success the first entity supplies the latest version
	 * and the market URL. A member-authentication failure is reported the same way as already
	 * running the latest version.
	 */
	private void sendCallbackAppUpdateVersionCheck(int returnCode, List<DmEntity> result, String currentVersion) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mAppVersionCheckListener == null) {
			DebugLog.e(TAG, "mAppVersionCheckListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mAppVersionCheckListener.onDisconnectNetwork(currentVersion);
			}
			else
			{
				// Reaching this line means a return code was parsed, which happens only for a
				// non-empty list with a non-null first entity, so get(0) has an element.
				DmEntity entity = result.get(0);
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mAppVersionCheckListener.onSuccess(currentVersion, entity.getLatestVersion(), entity.getMarketUrl());
					break;
				case HandlerUtil.RETURN_CODE_MEMBER_AUTHENTICATION_FAIL:
				case HandlerUtil.RETURN_CODE_NO_UPDATE_CURRENT_LATEST_VERSION:
					mAppVersionCheckListener.onNoUpdateCurrentLatestVersion(currentVersion);
					break;
				default:
					mAppVersionCheckListener.onUnknownRetCode(currentVersion);
					break;
				}
			}
		}		
	}
	
	/**
	 * On success the first entity's support value goes through Boolean.valueOf. Every other code
	 * goes to onFail, because this listener is given no unknown-code method here.
	 */
	private void sendCallbackNutsAppSupportCheck(int returnCode, List<DmEntity> result) {
		DebugLog.d(TAG, "Return Code : " + returnCode);
		if(mNutsAppSupportCheckListener == null) {
			DebugLog.e(TAG, "mRegisterProductListener is null");
		}
		else
		{
			if(returnCode == -1 || result == null)
			{
				DebugLog.e(TAG, "returnCode : "+ returnCode + ", result" + result);
				mNutsAppSupportCheckListener.onDisconnectNetwork();
			}
			else
			{
				DmEntity entity = result.get(0);
				switch(returnCode)
				{
				case HandlerUtil.RETURN_CODE_SUCCESS:
					mNutsAppSupportCheckListener.onSuccess(Boolean.valueOf(entity.getSupportNutsApp()));
					break;
				default:
					mNutsAppSupportCheckListener.onFail();
					break;
				}
			}
		}		
	}
}
