/*
 * Holds parallel string tables for appliance symptoms (title, detail, cause, solution) plus
 * two-slot extra-info tables, read by an index that getIndex maps from a logic code through mLogic
 * and mIndex. NORMAL and SVC_CALL act as sentinel indexes: their titles come from string resources
 * and their other fields return null. Any other index reads the arrays directly.
 */
package com.lg.apps.lglaundry.eu;

import android.content.Context;

public class ApplianceSymtomData {
    public static final int SVC_CALL =  1000;											/*상담원 연결 */
	public static final int NORMAL	 = ( -1);											/*정상   */		
	
	protected int[]    mIndex;
	protected int[]    mLogic; 
	protected String[] mSytomDetail;			//증상 상세 표시
	protected String[] mSytomTtile;			//증상   표시
	protected String[] mSytomCause;			//원인   표시
	protected String[] mSytomSoultion;			//해결방법 표시
	protected String[] mEtc;				//접수번호/에러코드
	protected String[] mEtcTitle;				//접수번호/에러코드
	protected Context  mContext;
	
	
	public ApplianceSymtomData(Context context) {
		mContext = context;
	}
	
	public void setmSytomDetail(String[] sytomDetail) {
		this.mSytomDetail = sytomDetail;
	}

	public void setmSytomTtile(String[] sytomTtile) {
		this.mSytomTtile = sytomTtile;
	}

	public void setmSytomCause(String[] sytomCause) {
		this.mSytomCause = sytomCause;
	}

	public void setmSytomSoultion(String[] sytomSoultion) {
		this.mSytomSoultion = sytomSoultion;
	}

	public void setmEtc(String[] etc) {
		this.mEtc = etc;
	}
	
	public void setmEtcTitle(String[] etctitle) {
		this.mEtcTitle = etctitle;
	}
	
	/**
	 * Returns mIndex at the first position whose mLogic matches, else -1, which equals NORMAL;
	 * e.g. mLogic {10, 20} with mIndex {4, 7} gives 7 for 20 and -1 for 30.
	 */
	public int getIndex(int Logic){
		int ReturnIndex = -1;
		 
		for(int i = 0 ; i<mLogic.length;i++){
			if(mLogic[i] == Logic){ 
				ReturnIndex = mIndex[i]; 
				break;
			}
		}
		
		return ReturnIndex;
		
	}
	
	public String getSytomDetail(int index) {
		
		if(index == NORMAL ||
		   index == SVC_CALL	){
			return null;
		}
		return mSytomDetail[index];
	}

	public String getSytomTtile(int index) {
		if (index == NORMAL ) {
			return mContext.getString(R.string.common_diagnosis_no_error);
		}
		if (index == SVC_CALL ) {
			return mContext.getString(R.string.common_diagnosis_svc_call);
		}
		return mSytomTtile[index];
	}

	public String getSytomCause(int index) {
		if(index == NORMAL ||
		   index == SVC_CALL	){
			return null;
		}
		return mSytomCause[index];
	}

	public String getSytomSoultion(int index) {
		if(index == NORMAL ||
		   index == SVC_CALL	){
			return null;
		}
		return mSytomSoultion[index];
	}

	/**
	 * Slot 0 is for NORMAL; every other index, SVC_CALL included, reads slot 1.
	 */
	public String getEtcString(int index){
		if (index == NORMAL ) {
			return mEtc[0];
		}else{
			return mEtc[1];
		}
	}
	
	public String getEtcTitleString(int index){
		if (index == NORMAL ) {
			return mEtcTitle[0];
		}else{
			return mEtcTitle[1];
		}
	}
}
