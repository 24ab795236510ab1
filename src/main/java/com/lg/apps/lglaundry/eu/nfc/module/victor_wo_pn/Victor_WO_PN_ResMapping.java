/*
 * Supplies this model's resource mapping, but only status data is filled in: the status list and
 * the three status lookups all go to one Victor_WO_PN_ListStatus instance, and the three decision
 * numbers are fixed constants. Every course, error, option, water, course-type and download member
 * returns null, 0 or false, so callers must handle null lists and zero results from this model.
 */
package com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn;

import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

public class Victor_WO_PN_ResMapping implements IModelMappingRes{

	ArrayList<String> m_strCourseList = new ArrayList<String>();
	ArrayList<String> m_strStatusList = new ArrayList<String>();
	ArrayList<String> m_strWTOptList = new ArrayList<String>();
	ArrayList<String> m_strWashOptList = new ArrayList<String>();
	ArrayList<String> m_strRinseOptList = new ArrayList<String>();
	ArrayList<String> m_strSpinOptList = new ArrayList<String>();
	ArrayList<String> m_strDryOptList = new ArrayList<String>();
	ArrayList<String> m_strErrList = new ArrayList<String>();
	
	/**
	 * Built by its field initializer, which runs before the constructor body, so the constructor
	 * can already read from it.
	 */
	Victor_WO_PN_ListStatus statusList = new Victor_WO_PN_ListStatus();
	
	public Victor_WO_PN_ResMapping() {
		// Swaps the empty list from the field initializer for the list statusList returns;
		// getStatusList hands out this same reference on each call.
		m_strStatusList = statusList.getStringList();
	}
	
	@Override
	public List<String> getStatusList() {
		return m_strStatusList;
	}

	@Override
	public String getStatus(int stringindex) {
		// The three status lookups keep no state here; each call goes straight to statusList with
		// the argument unchanged.
		return statusList.getStringFromNumIndex(stringindex);
	}

	@Override
	public int getStatusNum(int listindex) {
		return statusList.getNumFromStrListIndex(listindex);
	}

	@Override
	public int getStatusStrIdx(int stringindex) {
		return statusList.getStrIdxFromNumIndex(stringindex);
	}

	/**
	 * The three decision values are hard-coded for this model rather than looked up in statusList.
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
	
	/**
	 * From here to the end each lookup gives a fixed answer whatever its argument: null for
	 * strings and lists, 0 for numbers, false for the detergent check.
	 */
	@Override
	public String getCourse(int listindex) {
		return null;
	}

	/**
	 * Returns null rather than an empty list, so iterating the result without a null check throws
	 * NullPointerException.
	 */
	@Override
	public List<String> getCourseList() {
		return null;
	}

	@Override
	public int getCourseNum(int listindex) {
		// This 0 is a constant, not a looked-up value, so callers cannot tell it apart from a real
		// entry numbered 0.
		return 0;
	}

	@Override
	public int getCourseStrIdx(int stringindex) {
		return 0;
	}

	@Override
	public List<String> getErrorList() {
		return null;
	}

	@Override
	public String getError(int listindex) {
		return null;
	}

	@Override
	public int getErrorNum(int listindex) {
		return 0;
	}

	@Override
	public int getErrorStrIdx(int stringindex) {
		return 0;
	}

	@Override
	public List<String> getWashOptList() {
		return null;
	}

	@Override
	public String getWashOpt(int listindex) {
		return null;
	}

	@Override
	public int getWashOptNum(int listindex) {
		return 0;
	}

	@Override
	public int getWashOptStrIdx(int stringindex) {
		return 0;
	}

	@Override
	public List<String> getSpinOptList() {
		return null;
	}

	@Override
	public String getSpinOpt(int listindex) {
		return null;
	}

	@Override
	public int getSpinOptNum(int listindex) {
		return 0;
	}

	@Override
	public int getSpinOptStrIdx(int stringindex) {
		return 0;
	}

	@Override
	public List<String> getRinseOptList() {
		return null;
	}

	@Override
	public String getRinseOpt(int listindex) {
		return null;
	}

	@Override
	public int getRinseOptNum(int listindex) {
		return 0;
	}

	@Override
	public int getRinseOptStrIdx(int stringindex) {
		return 0;
	}

	@Override
	public List<String> getDryOptList() {
		return null;
	}

	@Override
	public String getDryOpt(int listindex) {
		return null;
	}

	@Override
	public int getDryOptNum(int listindex) {
		return 0;
	}

	@Override
	public int getDryOptStrIdx(int stringindex) {
		return 0;
	}

	@Override
	public List<String> getSoakOptList() {
		return null;
	}

	@Override
	public String getSoakOpt(int listindex) {
		return null;
	}

	@Override
	public int getSoakOptNum(int listindex) {
		return 0;
	}

	@Override
	public int getSoakOptStrIdx(int stringindex) {
		return 0;
	}

	@Override
	public List<String> getWaterTempList() {
		return null;
	}

	@Override
	public String getWaterTemp(int listindex) {
		return null;
	}

	@Override
	public int getWaterTempNum(int listindex) {
		return 0;
	}

	@Override
	public int getWaterTempStrIdx(int stringindex) {
		return 0;
	}

	@Override
	public List<String> getWaterFlowList() {
		return null;
	}

	@Override
	public String getWaterFlow(int listindex) {
		return null;
	}

	@Override
	public int getWaterFlowNum(int listindex) {
		return 0;
	}

	@Override
	public int getWaterFlowStrIdx(int stringindex) {
		return 0;
	}

	@Override
	public List<String> getCourseTypeList() {
		return null;
	}

	@Override
	public String getCourseType(int listindex) {
		return null;
	}

	@Override
	public int getCourseTypeNum(int listindex) {
		return 0;
	}

	@Override
	public int getCourseTypeStrIdx(int stringindex) {
		return 0;
	}

	/**
	 * Reports false for any course number.
	 */
	@Override
	public boolean checkDetergentException(int courseNum) {
		return false;
	}

	/**
	 * Returns null, not an empty list, the same as the other list getters.
	 */
	@Override
	public ArrayList<String> getDownloadCourseNameList() {
		return null;
	}

	@Override
	public byte getDownLoadCourseData(int idxListindex) {
		return 0;
	}

	@Override
	public String getDownLoadCourseName(byte DoA_state) {
		return null;
	}

	/**
	 * Both the download criteria and the download count are 0 for this model.
	 */
	@Override
	public int getDownLoadCourseCriteria() {
		return 0;
	}

	@Override
	public int getDownLoadCourseNum() {
		return 0;
	}
	
}
