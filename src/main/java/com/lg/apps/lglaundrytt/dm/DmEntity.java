/*
 * Holds the fields of one record that DmHttpRequester receives in lists from OpenApiParser. Every
 * field except mSupportNutsApp is a String that stays null until its setter runs, so counts,
 * dates, ports and versions arrive as text, and callers must parse them and handle null. Each
 * getter and setter reads or writes its field directly, with no checks or conversion. The only
 * logic is in setSupportNutsApp, which turns a numeric level string into a boolean according to
 * LaundryApplication.ALLOW_LOG_SYSTEM, so the same input can give different results depending on
 * that flag.
 */
package com.lg.apps.lglaundrytt.dm;

import com.lg.apps.lglaundry.eu.LaundryApplication;

/**
 * No method is synchronized, so an instance shared across threads needs locking from outside.
 */
public class DmEntity {
    private String mSessionId = null;
    /**
     * The return code and message are kept as plain strings; no method here checks them for
     * success.
     */
    private String mReturnCd = null;
    private String mReturnMsg = null;
    private String mUserId = null;
    /**
     * Read and written through getDownloadCourse and setDownloadCourse, not through getCourseCd or
     * getCourseName, so keep that pairing in mind when renaming.
     */
    private String mCourse = null;
    private String mRegisteredType = null;

    private String mDeviceId = null;
    private String mFwVer = null;
    private String mSwVer = null;
    /**
     * Accessed as getModelNm and setModelNm; mRegDate below is accessed as getRegDt and setRegDt.
     */
    private String mModelName = null;
    private String mRegDate = null;


    private String mAlias = null;

    private String mWorkId = null;

    /**
     * Exposed as getCourseCd and setCourseCd.
     */
    private String mCourseCode = null;
    private String mCourseName = null;

    private String mDeviceType = null;
    private String mWorkType = null;
    private String mStatus = null;
    /**
     * Accessed as getCreateDt and setCreateDt.
     */
    private String mCreateDate = null;
    /**
     * Kept as the raw string; nothing here interprets it as a boolean.
     */
    private String mTcpSslYn = null;
    private String mTcpUrl = null;
    /**
     * The port is held as text, so a caller that opens a socket must parse it and cope with null
     * or non-numeric values.
     */
    private String mTcpPort = null;
    private String mRuleData = null;
    private String mClauseReAgree = null;
    private String mDeviceState = null;
    /**
     * Accessed as getSSID and setSSID; mSsidPass is accessed as getSSIDPass and setSSIDPass.
     */
    private String mSsid = null;
    private String mSsidPass = null;
    /**
     * mCount, mMaxCount, mState and mMaxState are plain strings; nothing here checks that a count
     * stays within its maximum.
     */
    private String mCount = null;
    private String mMaxCount = null;
    private String mState = null;
    private String mMaxState = null;

    private String mHistoryData = null;
    private String mUseDate = null;
    private String mHistoryCourse = null;
    private String mOption = null;
    private String mPower = null;

    /**
     * Reached only through getDlCourse and setDlCourse; the similarly named getDownloadCourse
     * touches mCourse instead.
     */
    private String mDownloadCourse = null;

    private String mMonthlyCount = null;
    private String mMonthlyPower = null;
    private String mAverage = null;
    private String mMonth = null;
    private String mExternalCourseData = null;


    /**
     * The version and URL are stored as received; nothing here compares the version with the
     * running app.
     */
    private String mLatestVersion = null;
    private String mMarketUrl = null;
    /**
     * Starts false and becomes true only through setSupportNutsApp; no setter takes a boolean
     * directly.
     */
    private boolean mSupportNutsApp = false;

    /**
     * @return sessionId
     */
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * @param sessionId the sessionId to set
     */
    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    /**
     * @return return code
     */
    public String getReturnCd() {
        return mReturnCd;
    }

    /**
     * @param returnCd the return code to set
     */
    public void setReturnCd(String returnCd) {
        this.mReturnCd = returnCd;
    }

    /**
     * @return the return message
     */
    public String getReturnMsg() {
        return mReturnMsg;
    }

    /**
     * @param returnMsg the return msg to set
     */
    public void setReturnMsg(String returnMsg) {
        this.mReturnMsg = returnMsg;
    }

    /**
     * @return the Registered User id
     */
    public String getUserId() {
        return mUserId;
    }

    /**
     * @param userId the user id to set
     */
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * @return the registered device id
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getFwVer() {
        return mFwVer;
    }

    public void setFwVer(String fwVer) {
        this.mFwVer = fwVer;
    }

    public String getSwVer() {
        return mSwVer;
    }

    public void setSwVer(String swVer) {
        this.mSwVer = swVer;
    }

    public String getModelNm() {
        return mModelName;
    }

    public void setModelNm(String modelNm) {
        this.mModelName = modelNm;
    }

    public String getRegDt() {
        return mRegDate;
    }

    public void setRegDt(String regDt) {
        this.mRegDate = regDt;
    }

    public String getAlias() {
        return mAlias;
    }

    public void setAlias(String alias) {
        this.mAlias = alias;
    }

    public String getWorkId() {
        return mWorkId;
    }

    public void setWorkId(String workId) {
        this.mWorkId = workId;
    }

    public String getCourseCd() {
        return mCourseCode;
    }

    public void setCourseCd(String courseCd) {
        this.mCourseCode = courseCd;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public void setCourseName(String courseName) {
        this.mCourseName = courseName;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    public String getWorkType() {
        return mWorkType;
    }

    public void setWorkType(String workType) {
        this.mWorkType = workType;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public String getCreateDt() {
        return mCreateDate;
    }

    public void setCreateDt(String createDt) {
        this.mCreateDate = createDt;
    }

    public String getTcpSslYn() {
        return mTcpSslYn;
    }

    public void setTcpSslYn(String tcpSslYn) {
        this.mTcpSslYn = tcpSslYn;
    }

    public String getTcpUrl() {
        return mTcpUrl;
    }

    public void setTcpUrl(String tcpUrl) {
        this.mTcpUrl = tcpUrl;
    }

    public String getTcpPort() {
        return mTcpPort;
    }

    public void setTcpPort(String tcpPort) {
        this.mTcpPort = tcpPort;
    }

    public String getRuleData() {
        return mRuleData;
    }

    public void setRuleData(String ruledata) {
        this.mRuleData = ruledata;
    }

    public String getClauseReAgree() {
        return mClauseReAgree;
    }

    public void setClauseReAgree(String clauseReAgree) {
        this.mClauseReAgree = clauseReAgree;
    }

    public String getDeviceState() {
        return mDeviceState;
    }

    public void setDeviceState(String deviceState) {
        this.mDeviceState = deviceState;
    }

    public String getSSID() {
        return mSsid;
    }

    public void setSSID(String ssid) {
        this.mSsid = ssid;
    }

    public String getSSIDPass() {
        return mSsidPass;
    }

    public void setSSIDPass(String ssidPass) {
        this.mSsidPass = ssidPass;
    }

    /**
     * Returns mCourse, not mDownloadCourse.
     */
    public String getDownloadCourse() {
        return mCourse;
    }

    /**
     * Writes mCourse, so a value set here is not seen by getDlCourse.
     */
    public void setDownloadCourse(String course) {
        this.mCourse = course;
    }

    public String getCount() {
        return mCount;
    }

    public void setCount(String count) {
        this.mCount = count;
    }

    public String getMaxCount() {
        return mMaxCount;
    }

    public void setMaxCount(String maxCount) {
        this.mMaxCount = maxCount;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        this.mState = state;
    }

    public String getMaxState() {
        return mMaxState;
    }

    public void setMaxState(String maxState) {
        this.mMaxState = maxState;
    }

    public String getHistoryData() {
        return mHistoryData;
    }

    public void setHistoryData(String historyData) {
        this.mHistoryData = historyData;
    }

    public String getUseDate() {
        return mUseDate;
    }

    public void setUseDate(String useDate) {
        this.mUseDate = useDate;
    }

    public String getHistoryCourse() {
        return mHistoryCourse;
    }

    public void setHistoryCourse(String historyCourse) {
        this.mHistoryCourse = historyCourse;
    }

    public String getOption() {
        return mOption;
    }

    public void setOption(String option) {
        this.mOption = option;
    }

    public String getPower() {
        return mPower;
    }

    public void setPower(String power) {
        this.mPower = power;
    }

    /**
     * Returns mDownloadCourse, which only setDlCourse writes.
     */
    public String getDlCourse() {
        return mDownloadCourse;
    }

    public void setDlCourse(String dlCourse) {
        this.mDownloadCourse = dlCourse;
    }

    public String getMonthlyCount() {
        return mMonthlyCount;
    }

    public void setMonthlyCount(String monthlyCount) {
        this.mMonthlyCount = monthlyCount;
    }

    public String getMonthlyPower() {
        return mMonthlyPower;
    }

    public void setMonthlyPower(String monthlyPower) {
        this.mMonthlyPower = monthlyPower;
    }

    public String getAverage() {
        return mAverage;
    }

    public void setAverage(String Average) {
        this.mAverage = Average;
    }

    public String getMonth() {
        return mMonth;
    }

    public void setMonth(String Month) {
        this.mMonth = Month;
    }

    public String getExternalCourseData() {
        return mExternalCourseData;
    }

    public void setExternalCourseData(String externalCourseData) {
        this.mExternalCourseData = externalCourseData;
    }

    public String getRegisteredType() {
        return mRegisteredType;
    }

    public void setRegisteredType(String registeredType) {
        this.mRegisteredType = registeredType;
    }

    public String getLatestVersion() {
        return mLatestVersion;
    }

    public void setLatestVersion(String version) {
        this.mLatestVersion = version;
    }

    public String getMarketUrl() {
        return mMarketUrl;
    }

    public void setMarketUrl(String url) {
        this.mMarketUrl = url;
    }

    /**
     * @return true if the nuts application is supported
     */
    public boolean getSupportNutsApp() {
        return mSupportNutsApp;
    }

    /**
     * @param supportNutsApp nuts support level; level 1 is supported, and with
     *                       system logging allowed any level below 3 is supported
     */
    public void setSupportNutsApp(String supportNutsApp) {
        // Null or empty input resets the flag to false, so a later call can clear an earlier true.
        if ((supportNutsApp != null) && !(supportNutsApp.isEmpty())) {
            // parseInt accepts only an optional sign and decimal digits; text such as "1.0" or "
            // 1" throws NumberFormatException out of this setter and leaves the previous flag
            // unchanged.
            int nutsLevel = Integer.parseInt(supportNutsApp);
            // ALLOW_LOG_SYSTEM is read on each call. When it is true, "2" gives true and "3" gives
            // false; "0" and "-5" also give true, because only the upper bound is compared.
            if (LaundryApplication.ALLOW_LOG_SYSTEM && nutsLevel < 3) {
                mSupportNutsApp = true;
            } else if (!LaundryApplication.ALLOW_LOG_SYSTEM && nutsLevel == 1){
                mSupportNutsApp = true;
            } else {
                mSupportNutsApp = false;
            }
        } else {
            mSupportNutsApp = false;
        }
    }
}
