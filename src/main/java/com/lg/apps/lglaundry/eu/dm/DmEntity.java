/*
 * Holds string values for the lists that DmHttpRequester returns, each in a public field with a
 * getter and setter that read or write it directly. Every field starts as an empty string, so an
 * unset value reads as "" rather than null, while a setter given null stores null. Because the
 * fields are public, code can bypass the accessors, and no accessor checks or converts its value.
 */
package com.lg.apps.lglaundry.eu.dm;

public class DmEntity {
	/**
	 * The fields are independent of one another: setting one never changes another, and nothing
	 * ties a session field to the device or work fields below.
	 */
	public String sessionId = "";
	public String returnCd = "";
	public String returnMsg = "";
	public String lgLoginMbrID = "";

	public String deviceId = "";
	public String fwVer = "";
	public String swVer = "";
	public String modelNm = "";
	/**
	 * regDt, startDt and endDt are raw strings, so any parsing, ordering or comparison of them is
	 * left to callers.
	 */
	public String regDt = "";
	public String alias = "";
	public String diagId = "";
	public String stateCd = "";
	public String startDt = "";
	public String endDt = "";
	public String digData = "";
	public String monData = "";

	public String workId = "";
	/**
	 * courseCd, courseName and course are three separate fields; setting one leaves the other two
	 * unchanged.
	 */
	public String courseCd = "";
	public String courseName = "";
	public String course = "";
	public String deviceType = "";
	public String workType = "";
	public String status = "";
	public String createDt = "";

	/**
	 * The tcp values are kept as strings, tcpPort included, so a caller needing a number must
	 * parse it and handle an empty or non-numeric value.
	 */
	public String tcpSslYn = "";
	public String tcpUrl = "";
	public String tcpPort = "";
	public String ruleData = "";
	public String clauseReAgree = "";

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getReturnCd() {
		return returnCd;
	}

	public void setReturnCd(String returnCd) {
		this.returnCd = returnCd;
	}

	public String getReturnMsg() {
		return returnMsg;
	}

	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}

	/**
	 * Accessors for lgLoginMbrID are spelled setLgLiginMbrID and getLgLiginMbrID, and callers must
	 * use those exact names.
	 */
	public void setLgLiginMbrID(String mbrID) {
		lgLoginMbrID = mbrID;
	}

	public String getLgLiginMbrID() {
		return lgLoginMbrID;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getFwVer() {
		return fwVer;
	}

	public void setFwVer(String fwVer) {
		this.fwVer = fwVer;
	}

	public String getSwVer() {
		return swVer;
	}

	public void setSwVer(String swVer) {
		this.swVer = swVer;
	}

	public String getModelNm() {
		return modelNm;
	}

	public void setModelNm(String modelNm) {
		this.modelNm = modelNm;
	}

	public String getRegDt() {
		return regDt;
	}

	public void setRegDt(String regDt) {
		this.regDt = regDt;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getDiagId() {
		return diagId;
	}

	public void setDiagId(String diagId) {
		this.diagId = diagId;
	}

	public String getStateCd() {
		return stateCd;
	}

	public void setStateCd(String stateCd) {
		this.stateCd = stateCd;
	}

	public String getStartDt() {
		return startDt;
	}

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public String getDigData() {
		return digData;
	}

	public void setDigData(String digData) {
		this.digData = digData;
	}

	public String getMonData() {
		return monData;
	}

	public void setMonData(String monData) {
		this.monData = monData;
	}

	/**
	 * Get WorkID
	 */
	public String getWorkId() {
		return workId;
	}

	/**
	 * Set WorkID
	 */
	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public String getCourseCd() {
		return courseCd;
	}

	/**
	 * Set course code
	 */
	public void setCourseCd(String courseCd) {
		this.courseCd = courseCd;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getCourse() {
		return course;
	}

	/**
	 * Set course
	 */
	public void setcourse(String course) {
		this.course = course;
	}

	/**
	 * Set course name
	 */
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	/**
	 * Get Device Type
	 */
	public String getDeviceType() {
		return deviceType;
	}

	/**
	 * Set Device Type
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * Get Work Type
	 */
	public String getWorkType() {
		return workType;
	}

	/**
	 * Set work type
	 */
	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Set status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Get create date
	 */
	public String getCreateDt() {
		return createDt;
	}

	/**
	 * Set create date
	 */
	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	public void setTcpSslYn(String tcpSslYn) {
		this.tcpSslYn = tcpSslYn;
	}

	public void setTcpUrl(String tcpUrl) {
		this.tcpUrl = tcpUrl;
	}

	public void setTcpPort(String tcpPort) {
		this.tcpPort = tcpPort;
	}

	public String getTcpSslYn() {
		return tcpSslYn;
	}

	public String getTcpUrl() {
		return tcpUrl;
	}

	public String getTcpPort() {
		return tcpPort;
	}

	/**
	 * getruleData and setruleData read and write ruleData; like setcourse, their suffix starts in
	 * lower case.
	 */
	public String getruleData() {
		return ruleData;
	}

	public void setruleData(String ruledata) {
		ruleData = ruledata;
	}

	public void setClauseReAgree(String clauseReAgree) {
		this.clauseReAgree = clauseReAgree;
	}

	public String getClauseReAgree() {
		return clauseReAgree;
	}
}
