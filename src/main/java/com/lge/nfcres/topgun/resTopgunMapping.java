/*
 * Implements the model mapping interface for this model by answering status queries from a
 * Topgun_ListStatus table built with the object. The status list, code-to-name lookup and index
 * conversions all delegate to that table. The running, time-calculating and end decision numbers
 * are fixed codes taken from the same table. Apart from these, every method returns a fixed null,
 * 0 or false, whatever its argument.
 */
package com.lge.nfcres.topgun;

import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

public class resTopgunMapping implements IModelMappingRes{
	ArrayList<String> m_strCourseList = new ArrayList<String>();	
	ArrayList<String> m_strStatusList = new ArrayList<String>();	
	ArrayList<String> m_strWTOptList = new ArrayList<String>();
	ArrayList<String> m_strWashOptList = new ArrayList<String>();
	ArrayList<String> m_strRinseOptList = new ArrayList<String>();
	ArrayList<String> m_strSpinOptList = new ArrayList<String>();
	ArrayList<String> m_strDryOptList = new ArrayList<String>();
	ArrayList<String> m_strErrList = new ArrayList<String>();
	ArrayList<Integer> m_strDetergentExceptList = new ArrayList<Integer>();
	
	/**
	 * Field initializers run before the constructor body, so this table is already filled when the
	 * constructor reads its names.
	 */
	Topgun_ListStatus statusList = new Topgun_ListStatus();

	public resTopgunMapping(){
		// Replaces the empty list made at the field's declaration with the table's own name list.
		// getStatusList then returns what the table returned, in code order.
		m_strStatusList = statusList.getStringList();
	}

	/**
	 * Returns null rather than an empty list, as does every other list getter except the status
	 * one, so callers must check for null before iterating.
	 */
	@Override
	public List<String> getCourseList() {
		return null;
	}

	@Override
	public String getCourse(int idxListindex) {
		return null;
	}

	@Override
	public int getCourseNum(int strListindex) {
		return 0;
	}

	@Override
	public int getCourseStrIdx(int idxListindex) {
		return 0;
	}
	
	@Override
	public List<String> getStatusList() {
		return m_strStatusList;
	}

	@Override
	public String getStatus(int index) {
		// Passes the argument through unchanged; the matching rules, and the result for an unknown
		// code, belong to the table's inherited lookup.
		return statusList.getStringFromNumIndex(index);
	}

	@Override
	public int getStatusNum(int strListindex) {
		// Adds no range check of its own, so an out-of-range position is handled, or not, by the
		// table.
		return statusList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getStatusStrIdx(int idxListindex) {
		return statusList.getStrIdxFromNumIndex(idxListindex);
	}

	@Override
	public List<String> getCourseTypeList() {
		return null;
	}

	@Override
	public String getCourseType(int index) {
		return null;
	}

	@Override
	public int getCourseTypeNum(int strListindex) {
		return 0;
	}

	@Override
	public int getCourseTypeStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public List<String> getErrorList() {
		return null;
	}

	@Override
	public String getError(int idxListindex) {
		return null;
	}

	@Override
	public int getErrorNum(int strListindex) {
		return 0;
	}

	@Override
	public int getErrorStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public List<String> getWashOptList() {
		return null;
	}

	@Override
	public String getWashOpt(int idxListindex) {
		return null;
	}

	@Override
	public int getWashOptNum(int strListindex) {
		return 0;
	}

	@Override
	public int getWashOptStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public List<String> getSpinOptList() {
		return null;
	}

	@Override
	public String getSpinOpt(int idxListindex) {
		return null;
	}

	@Override
	public int getSpinOptNum(int strListindex) {
		return 0;
	}

	@Override
	public int getSpinOptStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public List<String> getRinseOptList() {
		return null;
	}

	@Override
	public String getRinseOpt(int idxListindex) {
		return null;
	}

	@Override
	public int getRinseOptNum(int strListindex) {
		return 0;
	}

	@Override
	public int getRinseOptStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public List<String> getDryOptList() {
		return null;
	}

	@Override
	public String getDryOpt(int idxListindex) {
		return null;
	}

	@Override
	public int getDryOptNum(int strListindex) {
		return 0;
	}

	@Override
	public int getDryOptStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public List<String> getSoakOptList() {
		return null;
	}

	@Override
	public String getSoakOpt(int idxListindex) {
		return null;
	}

	@Override
	public int getSoakOptNum(int strListindex) {
		return 0;
	}

	@Override
	public int getSoakOptStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public List<String> getWaterTempList() {
		return null;
	}

	@Override
	public String getWaterTemp(int idxListindex) {
		return null;
	}

	@Override
	public int getWaterTempNum(int strListindex) {
		return 0;
	}

	@Override
	public int getWaterTempStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public List<String> getWaterFlowList() {
		return null;
	}

	@Override
	public String getWaterFlow(int idxListindex) {
		return null;
	}

	@Override
	public int getWaterFlowNum(int strListindex) {
		return 0;
	}

	@Override
	public int getWaterFlowStrIdx(int idxListindex) {
		return 0;
	}

	/**
	 * These three fixed bytes, 6, 20 and 60, are all codes in the Topgun_ListStatus table, so they
	 * must change together with it.
	 */
	@Override
	public byte getDecisionRunningStateNum() {
		return 6;
	}

	@Override
	public byte getDecisionCalculatingTimeStateNum() {
		return 20;
		
	}

	@Override
	public byte getDecisionEndStateNum() {
		return 60;
		
	}
	

	@Override
	public boolean checkDetergentException(int courseIdx) {
		return false;
		
	}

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
