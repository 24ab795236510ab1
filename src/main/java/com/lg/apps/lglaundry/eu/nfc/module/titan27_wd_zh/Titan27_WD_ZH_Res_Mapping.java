/*
 * Maps this model's raw values to display strings for the shared mapping interface. Only the
 * status family is backed by data, using the lists built in Titan27_WD_ZH_ListStatus. The course,
 * error, option, water, course-type and download lookups answer null or 0 for every input, and the
 * three decision getters give fixed raw status numbers.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh;

import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

public class Titan27_WD_ZH_Res_Mapping implements IModelMappingRes {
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
	 * Built once per mapping object; the constructor then swaps in its string list, so the empty
	 * list first created for m_strStatusList is dropped.
	 */
	Titan27_WD_ZH_ListStatus statusList = new Titan27_WD_ZH_ListStatus();

	
	public Titan27_WD_ZH_Res_Mapping() {
		m_strStatusList = statusList.getStringList();
	}

	@Override
	public List<String> getCourseList() {
		// Course names are not mapped for this model: the list and name getters return null, so a
		// caller that iterates over or dereferences the result without a null check throws
		// NullPointerException.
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
		// Looks up a raw status number, such as 60, against the number list of ListStatus, where
		// 60 stands beside END.
		return statusList.getStringFromNumIndex(index);
	}

	@Override
	public int getStatusNum(int strListindex) {
		// Works the other way round: it takes a position in the string list, such as 14 for END,
		// and delegates to get the raw number paired with it.
		return statusList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getStatusStrIdx(int idxListindex) {
		// Takes a raw status number and delegates to find its position in the string list, the
		// counterpart of getStatusNum.
		return statusList.getStrIdxFromNumIndex(idxListindex);
	}

	@Override
	public List<String> getErrorList() {
		// Errors are handled like courses: null for the list and name, and 0 for the number and
		// position lookups.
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
	public byte getDecisionRunningStateNum() {
		// The decision getters return raw status numbers from the same numbering as the ListStatus
		// number list; 0x06 is 6 and 0x14 is 20, and both appear there.
		return 0x06;
	}

	@Override
	public byte getDecisionCalculatingTimeStateNum() {
		return 0x14;
	}

	@Override
	public byte getDecisionEndStateNum() {
		// 0x3C is 60, the 15th entry of the number list.
		return 0x3C; // END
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
	public boolean checkDetergentException(int courseIdx) {
		// No course counts as a detergent exception: the result is false whatever courseIdx is.
		return false;
	}

	@Override
	public ArrayList<String> getDownloadCourseNameList() {
		// The download-course lookups likewise report nothing: null for names and the list, and 0
		// for data, criteria and count.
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
