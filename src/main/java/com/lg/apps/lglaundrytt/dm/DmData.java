/*
 * Holds request, device, app, user, push-login, model and locale values as plain mutable fields.
 * Each setter stores its argument as given, and each getter returns the stored value with no check
 * or conversion. A caller therefore fills the fields it needs before other code reads them.
 */
package com.lg.apps.lglaundrytt.dm;

public class DmData {
	/**
	 * Until a setter runs, getCICCode returns -1 and every String getter returns null.
	 */
	private int mCICCode = -1;
	private String mUrl = null;
	private String mParam = null;

	private String mDeviceId = null;
	private String mDeviceType = null;
	private String mUUID = null;
	private String mAppKey = null;
	private String mAppName = null;
	private String mAppVersion = null;

	private String mUserId = null;
	private String mUserPassword = null;
	private String mSessionID = null;
	private String mCountryCode = null;

	private String mPushLoginId = null;
	private String mPushPassword = null;
	private String mPushServiceCode = null;
	private String mPushAppKey = null;

	private String mModelName = null;
	private String mSwVer = null;

	private String mMsgCode = null;
	private String mLangCode = null;

	private String mOperationSystem = null;
	
	public void setUrl(String url) {
		this.mUrl = url;
	}
	
	public String getUrl() {
		return this.mUrl;
	}

	public void setParam(String param) {
		this.mParam = param;
	}
	
	public String getParam() {
		return this.mParam;
	}
	
	/**
	 * Setters accept null and empty strings without complaint, so a later reader must handle those
	 * values itself.
	 */
	public void setUserId(String userId) {
		this.mUserId = userId;
	}
	
	public String getUserId() {
		return this.mUserId;
	}
	
	public void setUserPassword(String userPassword) {
		this.mUserPassword = userPassword;
	}
	
	public String getUserPassword() {
		return this.mUserPassword;
	}
	
	public void setDeviceId(String deviceId) {
		this.mDeviceId = deviceId;
	}
	
	public String getDeviceId() {
		return this.mDeviceId;
	}
	
	public void setDeviceType(String deviceType) {
		this.mDeviceType = deviceType;
	}
	
	public String getDeviceType() {
		return this.mDeviceType;
	}
	
	public void setUUID(String uuid) {
		this.mUUID = uuid;
	}

	public String getUUID() {
		return this.mUUID;
	}
	
	public void setAppKey(String key) {
		this.mAppKey = key;
	}
	
	public String getAppKey() {
		return this.mAppKey;
	}
	
	public void setAppName(String appName) {
		this.mAppName = appName;
	}
	
	public String getAppName() {
		return this.mAppName;
	}
	
	public void setAppVersion(String appVer) {
		this.mAppVersion = appVer;
	}
	
	public String getAppVersion() {
		return this.mAppVersion;
	}
	
	public void setSessionID(String sessionID) {
		this.mSessionID = sessionID;
	}
	
	public String getSessionID() {
		return this.mSessionID;
	}
	
	public void setCountryCode(String countryCode) {
		this.mCountryCode = countryCode;
	}
	
	public String getCountryCode() {
		return this.mCountryCode;
	}
	
	public void setCICCode(int CICCode) {
		this.mCICCode = CICCode;
	}
	
	public int getCICCode() {
		return this.mCICCode;
	}
	
	public void setPushLoginId(String userId) {
		this.mPushLoginId = userId;
	}
	
	public String getPushLoginId() {
		return this.mPushLoginId;
	}
	
	public void setPushPassword(String password) {
		this.mPushPassword = password;
	}
	
	public String getPushPassword() {
		return this.mPushPassword;
	}
	
	public void setPushServiceCode(String serviceCode) {
		this.mPushServiceCode = serviceCode;
	}
	
	public String getPushServiceCode() {
		return this.mPushServiceCode;
	}
	
	public void setPushAppKey(String appKey) {
		this.mPushAppKey = appKey;
	}
	
	public String getPushAppKey() {
		return this.mPushAppKey;
	}
	
	public void setModelName(String modelName) {
		this.mModelName = modelName;
	}
	
	public String getModelName() {
		return this.mModelName;
	}
	
	public void setSwVer(String swVer) {
		this.mSwVer = swVer;
	}
	
	public String getSwVer() {
		return this.mSwVer;
	}
	
	public void setMsgCode(String msgCode) {
		this.mMsgCode = msgCode;
	}
	
	public String getMsgCode() {
		return this.mMsgCode;
	}
	
	public void setLangCode(String langCode) {
		this.mLangCode = langCode;
	}
	
	public String getLangCode() {
		return this.mLangCode;
	}

	public void setOperationSystem(String system) {
		this.mOperationSystem = system;
	}
	
	public String getOperationSystem() {
		return this.mOperationSystem;
	}
}
