/*
 * Supplies this model's status text and number lookups through IModelMappingRes, while every
 * course, error, option, water, course-type and download lookup answers with null, 0 or false. The
 * constructor takes the status strings from one Titan_Better_ListStatus instance, and getStatus,
 * getStatusNum and getStatusStrIdx ask that same instance, so the list and the lookups agree. The
 * three decision state numbers are fixed bytes that read no state. Callers must accept a null list
 * or name as the result for every category except status.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

public class Titan_Better_Res_Mapping implements IModelMappingRes
{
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
	 * Single source of status data: the constructor takes its string list from here and each
	 * status lookup delegates to it, so replacing this instance after construction would leave the
	 * list and the lookups out of step.
	 */
	Titan_Better_ListStatus statusList = new Titan_Better_ListStatus();


	public Titan_Better_Res_Mapping()
	{
		// Replaces the empty list from the field initialiser with the one from statusList;
		// getStatusList hands out whatever object getStringList returned.
		m_strStatusList = statusList.getStringList();
	}

	@Override
	public List<String> getCourseList() {
		// Returns null, so iterating the result without a null check throws NullPointerException.
		return null;
	}

	@Override
	public List<String> getStatusList() {
		return m_strStatusList;
	}

	@Override
	public String getStatus(int idxListindex) {
		// Turns a numeric status index into its display string by asking statusList.
		return statusList.getStringFromNumIndex(idxListindex);
	}

	@Override
	public int getStatusNum(int strListindex) {
		// Goes the other way from getStatus: a position in the string list becomes the numeric
		// status value.
		return statusList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getStatusStrIdx(int idxListindex) {
		// Gives the string-list position for a numeric status index, so callers can pair getStatus
		// results with getStatusList entries.
		return statusList.getStrIdxFromNumIndex(idxListindex);
	}

	@Override
	public byte getDecisionRunningStateNum() {
		// Fixed byte that reads no device data; the running, calculating-time and end numbers here
		// are -3, 20 and 60.
		return -3;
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

	@Override
	public List<String> getCourseTypeList() {
		return null;
	}

	@Override
	public String getCourseType(int idxListindex) {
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

	/**
	 * False for any courseIdx, so no course is treated as a detergent exception.
	 */
	@Override
	public boolean checkDetergentException(int courseIdx) {
		return false;
	}

	/**
	 * Null, like the other download lookups here, which give 0 or null for every index.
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
	public String getDownLoadCourseName(byte idxListindex) {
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
