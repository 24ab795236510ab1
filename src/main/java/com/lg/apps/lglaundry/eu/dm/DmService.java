/*
 * Wraps a set of remote HTTP endpoints. Each method builds an XML body rooted at lgedmRoot,
 * escaping string fields with xmlText, appends an endpoint path to a base URL, and passes the body
 * with session values to DmHttpRequester.connect, returning the DmEntity list it yields. The login
 * methods send an empty session id, while the other calls take sessionId, userId, deviceType and
 * deviceId from the caller. Most methods also store their result in the shared mEntity field. How
 * failures are reported differs by method: some return null, some rethrow, and some only log.
 */
package com.lg.apps.lglaundry.eu.dm;

import com.lge.log.DebugLog;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

public class DmService{
	/**
	 * Base for every endpoint except dmAudibleDiagSendSvc, which has its own fixed host.
	 * setLocalURL changes only calls made after it. Endpoint paths start with a slash and are
	 * appended directly, so the base should have no trailing slash.
	 */
	public String LocalURL = "http://203.0.113.10:6010";
	public DmHttpRequester dmHttpRequester = new DmHttpRequester();
	/**
	 * Starts null and is overwritten by most request methods. dmMonSvc and dmContentsUpdate keep
	 * their results in locals and leave it unchanged. dmWasherContentsDeleteSVC may insert into
	 * whatever list it already holds.
	 */
	public List<DmEntity> mEntity = null;
	
	public void setLocalURL(String url){
		this.LocalURL = url;
	}
	
	/**
	 * Escapes the five XML special characters so caller text cannot break the element it is placed
	 * in. For example, a<b&c becomes a&lt;b&amp;c. The builder is sized to the input length and
	 * grows as entities are added.
	 */
	private static String xmlText(String value){
		// Returns the text null, the same result string concatenation would give for a null value.
		if(value == null){
			return "null";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for(int i = 0; i < value.length(); i++){
			char c = value.charAt(i);
			switch(c){
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public List<DmEntity> dmLogIn(String userId, String passwd, String deviceType, String dupAgree){
		String url = LocalURL + "/lgehadm/api/User/Login";
		String paramXml = "<lgedmRoot>";
		paramXml += "<userId>"+xmlText(userId)+"</userId>";
		paramXml += "<passwd>"+xmlText(passwd)+"</passwd>";
		// The country code is a fixed literal here, whereas dmAudibleDiagSendSvc takes it as an
		// argument.
		paramXml += "<countryCode>ko</countryCode>";
		paramXml += "<deviceType>"+xmlText(deviceType)+"</deviceType>";
		paramXml += "<dupAgree>"+xmlText(dupAgree)+"</dupAgree>";
		paramXml += "</lgedmRoot>";
		
		try {
			// No session exists yet, so the session id and device id are sent empty. userId and
			// deviceType go both in the body and to connect. Any exception leaves mEntity null.
			mEntity = dmHttpRequester.connect(url,  paramXml, "", userId, deviceType, "");
		} catch (Exception e) {
			DebugLog.exception(e);
			mEntity = null;
		}
		
		return mEntity;
		
	}

	public List<DmEntity> dmLogIn2(String userId, String passwd, String dupAgree){
		// The v2 request omits the countryCode and deviceType elements and passes an empty
		// deviceType to connect.
		String url = LocalURL + "/lgehadm/api/User/Login_v2";
		String paramXml = "<lgedmRoot>";
		paramXml += "<userId>"+xmlText(userId)+"</userId>";
		paramXml += "<passwd>"+xmlText(passwd)+"</passwd>";
		paramXml += "<dupAgree>"+xmlText(dupAgree)+"</dupAgree>";
		paramXml += "</lgedmRoot>";
		
		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, "", userId, "", "");
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		
		return mEntity;
		
	}
	
	public List<DmEntity> dmLogIn3(String userId, String passwd, String dupAgree) throws Exception{
		String url = LocalURL + "/lgehadm/api/User/Login_v3";
		String paramXml = "<lgedmRoot>";
		paramXml += "<userId>"+xmlText(userId)+"</userId>";
		paramXml += "<passwd>"+xmlText(passwd)+"</passwd>";
		paramXml += "<dupAgree>"+xmlText(dupAgree)+"</dupAgree>";
		paramXml += "</lgedmRoot>";
		
		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, "", userId, "", "");
		} catch (Exception e) {
			DebugLog.exception(e);
			// Unlike the other login variants, the exception is rethrown, so the caller sees the
			// failure instead of a null list.
			throw e;
		}
			
		return mEntity;
		
	}
	
	public List<DmEntity> SessionReqSvc(String sessionId, String userId, String deviceType, String deviceId){
		String url = LocalURL + "/lgehadm/api/User/SessionReqSvc";
		String paramXml = "";
		// Clearing the field before the call makes a failed request return null.
		mEntity = null;
		
		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (Exception e) {
			DebugLog.exception(e);
			
		}
		return mEntity;
		
	}
	
	public List<DmEntity> dmLogOut(String sessionId, String userId, String deviceType, String deviceId) throws Exception{
		String url = LocalURL + "/lgehadm/api/User/Logout";
		String paramXml = "";
		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (Exception e) {
			DebugLog.exception(e);
			// Logout failures are logged and then rethrown to the caller.
			throw e;
		}
		return mEntity;
			
	}

	public List<DmEntity> dmDiagReqSvc(String sessionId, String userId, String deviceType, String deviceId){
		String url = LocalURL + "/lgehadm/api/Diag/DiagReqSvc";
		String paramXml = "";
			
		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (Exception e) {
			DebugLog.exception(e);
			
		}
		
		return mEntity;
		
	}
	
	public List<DmEntity> dmDiagListSvc(String sessionId, String userId, String deviceType, String deviceId){
		String url = LocalURL + "/lgehadm/api/Diag/DiagListSvc";
		String paramXml = "";
	
		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (Exception e) {
			DebugLog.exception(e);
			
		}
		
		return mEntity;
		
	}
	
	public List<DmEntity> dmDiagDtlSvc(String sessionId, String userId, String deviceType, String deviceId, String dialgId){
		String url = LocalURL +"/lgehadm/api/Diag/DiagDtlReqSvc";
		String paramXml = "<lgedmRoot>";
		// The dialgId argument is sent in the diagId element.
		paramXml += "<diagId>"+xmlText(dialgId)+"</diagId>";
		paramXml += "</lgedmRoot>";
		
		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (Exception e) {
			DebugLog.exception(e);
			
		}
		
		return mEntity;
		
	}

	public List<DmEntity> dmMonSvc(String sessionId, String userId, String deviceType, String deviceId, String cmd){
		String url = LocalURL +"/lgehadm/api/Mon/MonSvc";
		String paramXml = "<lgedmRoot>";
		paramXml += "<cmd>"+xmlText(cmd)+"</cmd>";
		paramXml += "</lgedmRoot>";
			
		// Starting from an empty list means that a throwing connect still returns an empty list,
		// so the size printed below is 0. The result is never stored in mEntity.
		List<DmEntity> list = new ArrayList<DmEntity>();
		try {
			list = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		
		System.out.println("service : "+list.size());
		return list;	
	}
	
	public List<DmEntity> dmMonDtlSvc(String sessionId, String userId, String deviceType, String deviceId, String workId){
		String url = LocalURL +"/lgehadm/api/Mon/MonDtlReqSvc";
		String paramXml = "<lgedmRoot>";
		paramXml += "<workId>"+xmlText(workId)+"</workId>";
		paramXml += "</lgedmRoot>";
		
		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (Exception e) {
			DebugLog.exception(e);
			
		}
		return mEntity;
		
	}
	public List<DmEntity> dmContentsUpdateCheck(String sessionId, String userId, String deviceType, String deviceId, String contents){
		String url = LocalURL +"/lgehadm/api/Contents/ContentsListReqSvc";
		String paramXml = "<lgedmRoot>";
		paramXml += "<contents>"+xmlText(contents)+"</contents>";
		paramXml += "</lgedmRoot>";

		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (SocketException e) {
			DebugLog.e("DmService", " !!!!! dmContentsUpdateCheck - catch dmContentsUpdateCheck !!!!!");
			return null;
		}catch (Exception e) {
			DebugLog.exception(e);
			return null;
		}
		return mEntity;
		
	}
	public List<DmEntity> dmContentsdownlodedcourse(String sessionId, String userId, String deviceType, String deviceId, String contents){
		String url = LocalURL +"/lgehadm/api/Contents/WasherContentsCheckSvc";
		// Sends a null body, rather than the empty string used by the other calls that have no
		// body.
		String paramXml = null;

		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (SocketException e) {
			DebugLog.e("DmService", " !!!!! dmContentsUpdateCheck - catch dmContentsUpdateCheck !!!!!");
			return null;
		}catch (Exception e) {
			DebugLog.exception(e);
			return null;
		}
		return mEntity;
		
	}
	public List<DmEntity> dmContentsUpdate(String sessionId, String userId, String deviceType, String deviceId, String contents, String selectedCd){
		String url = LocalURL +"/lgehadm/api/Contents/WasherContentsUpdateSvc";
		String paramXml = "<lgedmRoot>";
		paramXml += "<contents>"+xmlText(contents)+"</contents>";
		paramXml += "<selectedCd>"+xmlText(selectedCd)+"</selectedCd>";
		paramXml += "</lgedmRoot>";
		// Kept in a local so that a failure returns null. The exception text is logged instead of
		// a stack trace.
		List<DmEntity> dmEntity = null;
		
		try {
			dmEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (Exception e) {
			DebugLog.e("DmService", " !!!!! dmContentsUpdate - Exception = "+e+" !!!!! ");
		}
		return dmEntity;
		
	}

	public List<DmEntity> dmWasherCtrlSvc(String sessionId, String userId, String deviceType, String deviceId, String ctrlItem, String value){
		String url = LocalURL +"/lgehadm/api/Control/WasherCtrlSvc";
		String paramXml = "<lgedmRoot>";
		paramXml += "<ctrlItem>"+xmlText(ctrlItem)+"</ctrlItem>";
		paramXml += "<value>"+xmlText(value)+"</value>";
		paramXml += "</lgedmRoot>";
		
		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		
		return mEntity;
		
	}
	
	public List<DmEntity> dmWorkList(String sessionId, String userId, String deviceType, String deviceId, String workId, String listCount){
		String url = LocalURL + "/lgehadm/api/User/workList";
		String paramXml = "<lgedmRoot>";
		paramXml += "<workId>" + xmlText(workId) + "</workId>";
		paramXml += "<listCount>" + xmlText(listCount) + "</listCount>";
		paramXml += "</lgedmRoot>";
		
		try {
			mEntity = dmHttpRequester.connect(url, paramXml, sessionId, userId, deviceType, deviceId);			
		} catch (Exception e) {
			DebugLog.exception(e);			
			// On failure the field is explicitly cleared, so null is returned.
			mEntity = null;
		}
		
		return mEntity;
	}

	public List<DmEntity> dmReqRuleData(String sessionId, String userId, String deviceType, String deviceId){
		String url = LocalURL +"/lgehadm/api/Rule/RuleDataReqSvc";
		String paramXml = "";

		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		
		return mEntity;
		
	}
	
	public List<DmEntity> dmAudibleDiagSendSvc(String MobileNumber, String DiagData, String ModelName, String countryCode, String policyAgreement, int CIC_number){
		// Uses a fixed host instead of LocalURL and the three-argument connect with CIC_number. No
		// session, user or device values are sent.
		String url = "https://diag.example:46030/lgehadm/api/cic/AudibleDiagSendSvc";
		
		String paramXml = "<lgedmRoot>";
		paramXml += "<mobileNumber>"+xmlText(MobileNumber)+"</mobileNumber>";
		// The diagnostic data is not passed through xmlText. Its String.getBytes bytes, which use
		// the platform default charset, go through Md5Encrypt.base64Encoding instead.
		paramXml += "<audibleDiagData>"+Md5Encrypt.base64Encoding(DiagData.getBytes())+"</audibleDiagData>";
		paramXml += "<modelName>"+xmlText(ModelName)+"</modelName>";
		paramXml += "<countryCode>"+xmlText(countryCode)+"</countryCode>";
		paramXml += "<policyAgreement>"+xmlText(policyAgreement)+"</policyAgreement>";
		paramXml += "</lgedmRoot>";

		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, CIC_number);
		} catch (Exception e) {
			DebugLog.exception(e);
			
		}
		
		return mEntity;
		
	}
	

	public List<DmEntity> dmWasherContentsDeleteSVC(String sessionId, String userId, String deviceType, String deviceId, ArrayList<Integer> selectedCourse){
		String url = LocalURL +"/lgehadm/api/Contents/WasherContentsDeleteSvc";
		StringBuffer strBuffer=new StringBuffer();

		// comma-separated list of the selected course codes
		for(int i=0; i < selectedCourse.size(); i++){
			// Joins the codes with commas and no trailing comma. For example, [3, 7, 12] gives
			// 3,7,12 and [5] gives 5. An empty list gives an empty selectedCd element.
			if(selectedCourse.size() == 1){
				strBuffer.append(String.valueOf(selectedCourse.get(i)));
			}
			else if(i == selectedCourse.size()-1){
				strBuffer.append(String.valueOf(selectedCourse.get(i)));
			}
			else{
				strBuffer.append(String.valueOf(selectedCourse.get(i))+",");
			}

		}

		// The contents element is always course. The codes are integers, so they are inserted
		// without xmlText.
		String paramXml = "<lgedmRoot><contents>course</contents><selectedCd>"+strBuffer.toString()+"</selectedCd></lgedmRoot>";

		try {
			mEntity = dmHttpRequester.connect(url,  paramXml, sessionId, userId, deviceType, deviceId);
			
		} catch (Exception e) {
			// On failure a DmEntity with return code 9999 is placed at index 0. The caller can
			// then read a failure code from the first element whether or not an earlier list
			// existed.
			DmEntity temp = new DmEntity();
			temp.setReturnCd("9999");
			if(mEntity == null){
				mEntity = new ArrayList<DmEntity>();
			}
			mEntity.add(0, temp);
			DebugLog.exception(e);
		} 

		return mEntity;
	}	
}
