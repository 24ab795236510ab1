/*
 * Supplies this model's status-name mapping through IModelMappingRes, backed by a single
 * Sapience_ListStatus instance created with the object. The constructor replaces the status list
 * with the strings from that instance, and the three status lookups delegate to the same instance,
 * so they stay consistent with getStatusList. Every other list or name query returns null, every
 * other numeric query returns 0, checkDetergentException returns false, and the three decision
 * getters return fixed bytes.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

public class Sapience_ResMapping implements IModelMappingRes {
	ArrayList<String> m_strCourseList = new ArrayList<String>();
	ArrayList<String> m_strStatusList = new ArrayList<String>();
	ArrayList<String> m_strWTOptList = new ArrayList<String>();
	ArrayList<String> m_strWashOptList = new ArrayList<String>();
	ArrayList<String> m_strRinseOptList = new ArrayList<String>();
	ArrayList<String> m_strSpinOptList = new ArrayList<String>();
	ArrayList<String> m_strDryOptList = new ArrayList<String>();
	ArrayList<String> m_strErrList = new ArrayList<String>();
	ArrayList<Integer> m_strDetergentExceptList = new ArrayList<Integer>();

	Sapience_ListStatus statusList = new Sapience_ListStatus();

	public Sapience_ResMapping() {
		// Replaces the empty list assigned at the field declaration, so getStatusList hands out
		// the strings built by statusList.
		m_strStatusList = statusList.getStringList();
	}

	@Override
	public List<String> getStatusList() {
		return m_strStatusList;


	}

	/**
	 * All status queries go to statusList, the same object that produced m_strStatusList, so their
	 * results match that list.
	 */
	@Override
	public String getStatus(int idx) {
		return this.statusList.getStringFromNumIndex(idx);

	}

	@Override
	public int getStatusNum(int listidx) {

		return this.statusList.getNumFromStrListIndex(listidx);
	}
	
	@Override
	public int getStatusStrIdx(int listidx) {
		// Although the parameter is named listidx, it goes to a number-index lookup, like
		// getStatus, not to the list-index lookup that getStatusNum uses.
		return this.statusList.getStrIdxFromNumIndex(listidx);
	}


	@Override
	public List<String> getCourseList() {
		// Returns null, not an empty list, so a caller iterating this model's course list must
		// test for null first; the other option-list getters below return null in the same way.
		return null;
	}

	@Override
	public String getCourse(int listidx) {
		return null;
	}

	@Override
	public int getCourseNum(int listidx) {
		// Returns 0 for any argument; no lookup table backs this query or the other numeric option
		// queries below.
		return 0;
	}
	
	@Override
	public int getCourseStrIdx(int listidx) {
		return 0;
	}
	@Override
	public List<String> getErrorList() {
		return null;
	}

	@Override
	public String getError(int listidx) {
		return null;
	}
	@Override
	public int getErrorNum(int listidx) {
		return 0;
	}
	
	@Override
	public int getErrorStrIdx(int listidx) {
		return 0;
	}

	
	@Override
	public List<String> getWashOptList() {
		return null;
	}

	@Override
	public String getWashOpt(int listidx) {
		return null;
	}



	@Override
	public int getWashOptNum(int listidx) {
		return 0;
	}
	
	

	@Override
	public int getWashOptStrIdx(int listidx) {
		return 0;
	}

	@Override
	public List<String> getSpinOptList() {
		return null;
	}

	@Override
	public String getSpinOpt(int listidx) {
		return null;
	}

	@Override
	public int getSpinOptNum(int listidx) {
		return 0;
	}
	
	@Override
	public int getSpinOptStrIdx(int listidx) {
		return 0;
	}

	@Override
	public List<String> getRinseOptList() {
		return null;
	}

	@Override
	public String getRinseOpt(int listidx) {
		return null;
	}
	
	@Override
	public int getRinseOptNum(int listidx) {
		return 0;
	}
	
	

	@Override
	public int getRinseOptStrIdx(int listidx) {
		return 0;
	}

	@Override
	public List<String> getDryOptList() {
		return null;
	}

	@Override
	public String getDryOpt(int listidx) {
		return null;
	}
	
	@Override
	public int getDryOptNum(int listidx) {
		return 0;
	}
	
	@Override
	public int getDryOptStrIdx(int listidx) {
		return 0;
	}
	
	@Override
	public List<String> getSoakOptList() {
		return null;
	}

	@Override
	public String getSoakOpt(int listidx) {
		return null;
	}
	
	@Override
	public int getSoakOptNum(int listidx) {
		return 0;
	}

	@Override
	public int getSoakOptStrIdx(int listidx) {
		return 0;
	}

	@Override
	public List<String> getWaterTempList() {
		return null;
	}

	@Override
	public String getWaterTemp(int listidx) {
		return null;
	}
	
	@Override
	public int getWaterTempNum(int listidx) {
		return 0;
	}
	@Override
	public int getWaterTempStrIdx(int listidx) {
		return 0;
	}

	@Override
	public List<String> getWaterFlowList() {
		return null;
	}

	@Override
	public String getWaterFlow(int listidx) {
		return null;
	}

	@Override
	public int getWaterFlowNum(int listidx) {
		return 0;
	}

	@Override
	public int getWaterFlowStrIdx(int listidx) {
		return 0;
	}

	@Override
	public byte getDecisionRunningStateNum() {
		// A fixed byte for this model, not read from statusList; the calculating-time and
		// end-state getters below also return their own constants.
		return 0x06;
	}
	
	
	@Override
	public List<String> getCourseTypeList() {
		return null;
	}

	@Override
	public String getCourseType(int listidx) {
		return null;
	}

	
	@Override
	public int getCourseTypeNum(int listidx) {
		return 0;
	}
	@Override
	public int getCourseTypeStrIdx(int listidx) {
		return 0;
	}
	
	@Override
	public boolean checkDetergentException(int strLanguageIdx) {
		// Returns false for every language index, so this mapping never reports a detergent
		// exception.
		return false;
	}
	
	@Override
	public byte getDecisionCalculatingTimeStateNum() {
		return 0x14;
	}
    
	@Override
	public byte getDecisionEndStateNum() {
		return 0x3C;
	}
    
	/**
	 * The download-course queries have no backing data here: the list and the name come back null,
	 * and the course byte, criteria and count come back 0.
	 */
	@Override
	public ArrayList<String> getDownloadCourseNameList() {

		return null;
	}
	
	@Override
	public byte getDownLoadCourseData(int index) {
		
		return 0;
	}
	
	@Override
	public String getDownLoadCourseName(byte rowdata) {
		
		return null;
	}

	
	@Override
	public int getDownLoadCourseCriteria() {
		return 0;
	}
	
	@Override
	public int getDownLoadCourseNum() {
		return 0;
		
	}
	

}
