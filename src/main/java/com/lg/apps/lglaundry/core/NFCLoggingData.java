/*
 * Builds a small XML log record for an NFC interaction with a laundry model and hands it to
 * NFCLoggingTask, which sends it in the background. Each public setter first checks
 * mbSendLoggingData. It then stores the model name, a function label and the encoded payload in
 * the shared fields, and calls upLoadTaggingData, which reads those fields back to build the body
 * and choose the server. The fields must be written before that call, and they keep their values
 * between calls.
 */
package com.lg.apps.lglaundry.core;

import android.content.Context;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.dm.Md5Encrypt;
import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;

import java.io.Serializable;

public class NFCLoggingData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * These start null, keep their last value between calls and are read back by upLoadTaggingData
	 * when it builds the record.
	 */
	private String mModelName = null;
	private String mCountryCode = null;
	private String mFunction = null;
	private String mContents = null;
	private String mProductID = null;

    /**
     * Every setter checks this first; while it is false, a setter changes no field and uploads
     * nothing.
     */
    private boolean mbSendLoggingData = true;
	
	public NFCLoggingData(Context ctx)
	{
        // Sending of logging data is turned off
        mbSendLoggingData = false;
	}
	
	public void setDiagData(String modelname, byte []diagData)
	{
        if(mbSendLoggingData)
        {
            mModelName = modelname;
            mFunction = "Diag";
            mContents = Md5Encrypt.base64Encoding(diagData);
            DebugLog.d("NFCLoggingData", "setDiagData() :  " + Helper.datashow(diagData));
            upLoadTaggingData(false);
        }
	}
	
	/**
	 * This is the only setter that stores productID and passes true, so the uploaded modelName
	 * element carries productID in place of modelname.
	 */
	public void setAudibleDiag(String modelname, String productID, byte []diagData)
	{
        if(mbSendLoggingData)
        {
            mModelName = modelname;
            mProductID = productID;
            mFunction = "AudibleDiag";
            mContents = Md5Encrypt.base64Encoding(diagData);
            DebugLog.d("NFCLoggingData", "setAudibleDiag() :  " + Helper.datashow(diagData));
            upLoadTaggingData(true);
        }
	}
	
	public void setDownloadCourseData(String modelname, String downloadCourseIdx, String contents)
	{
        if(mbSendLoggingData)
        {
            mModelName = modelname;
            mFunction = "DownloadCourse";
            // The fragment for index 3 and contents abc is a downloadCourseInfo element holding a
            // courseIdx element with 3 and a contentsId element with abc, and its bytes become
            // mContents.
            StringBuffer data = new StringBuffer();
            data.append("<downloadCourseInfo>");
            data.append("<courseIdx>" + downloadCourseIdx + "</courseIdx>");
            data.append("<contentsId>"+contents+"</contentsId>");
            data.append("</downloadCourseInfo>");
            DebugLog.d("NFCLoggingData", "setDownloadCourseData() :  " + data.toString());
            mContents = Md5Encrypt.base64Encoding((data.toString()).getBytes());
            upLoadTaggingData(false);
        }
	}
	
	public void setOneTouchData(String modelname, String category, String name)
	{
        if(mbSendLoggingData)
        {
            mModelName = modelname;
            mFunction = "OneTouch";
            StringBuffer data = new StringBuffer();
            data.append("<oneTouchCourseInfo>");
            data.append("<category>" + category + "</category>");
            data.append("<oneTouchCourseName>"+name+"</oneTouchCourseName>");
            data.append("</oneTouchCourseInfo>");
            DebugLog.d("NFCLoggingData", "setOneTouchData() :  " + data.toString());
            mContents = Md5Encrypt.base64Encoding((data.toString()).getBytes());
            upLoadTaggingData(false);
        }
	}
	
	public void setCoachData(String modelname, String coachData)
	{
        if(mbSendLoggingData)
        {
            mModelName = modelname;
            mFunction = "Coach";
            mContents = Md5Encrypt.base64Encoding(coachData.getBytes());
            DebugLog.d("NFCLoggingData", "setCoachData() :  " + coachData);
            upLoadTaggingData(false);
        }
	}
	
	/**
	 * bAudibleDiag picks what fills modelName: mProductID when true, mModelName otherwise.
	 */
	private void upLoadTaggingData(boolean bAudibleDiag)
	{
	    // When ALLOW_LOG_SYSTEM is true nothing is sent and only an error line is logged.
	    if(LaundryApplication.ALLOW_LOG_SYSTEM){
	        DebugLog.e("NFCLoggingData", "BuildConfig.DEBUG == true || Log system is Lock !!!!");
        }else{
	        String serverUrl;
	        // With no model name the fixed endpoint is used; otherwise
	        // Common.getCountryServerAddress supplies the host part, and the same service path is
	        // appended.
	        if(mModelName == null || mModelName.isEmpty()){
                serverUrl = "https://upload.example:46030/lgehadm/api/nfc/NfcDataUploadSvc";
            }else{
                String countryServerAddress = Common.getCountryServerAddress(mModelName);
                serverUrl = countryServerAddress + "/lgehadm/api/nfc/NfcDataUploadSvc";
            }

            StringBuffer data = new StringBuffer();
            data.append("<lgedmRoot>");
            if(bAudibleDiag) {
                data.append("<modelName>"   + mProductID    + "</modelName>");
            }else {
                data.append("<modelName>"   + mModelName    + "</modelName>");
            }
            data.append("<countryCode>" + mCountryCode    + "</countryCode>");
            data.append("<function>"    + mFunction       + "</function>");
            data.append("<contents>"    + mContents     + "</contents>");
            data.append("</lgedmRoot>");

            DebugLog.d("NFCLoggingData", "upLoadTaggingData() :  " + data.toString());
            // A new task is made for each upload because an AsyncTask can be executed only once;
            // execute() returns at once and the send runs off the calling thread.
            NFCLoggingTask loggingTask = new NFCLoggingTask(serverUrl, data.toString());
            loggingTask.execute();
        }
	}
}
