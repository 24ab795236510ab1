/*
 * Maps this model's raw numbers to display names and back for IModelMappingRes, building one list
 * resource per category and passing each query to it. The constructor creates the status,
 * water-temperature, wash, rinse, spin, dry, error and download resources and caches every name
 * list except the download one; the course resource comes from its field initializer. Course
 * lookups handle 0 and 100 specially and send other numbers outside 1 to 99 to the download
 * resource. Soak, water-flow and course-type queries get fixed placeholder answers.
 */
package com.lge.nfcres.UP_models;

import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

public class resUPMapping implements IModelMappingRes {

	ArrayList<String> m_strCourseList = new ArrayList<String>();
	ArrayList<String> m_strStatusList = new ArrayList<String>();
	ArrayList<String> m_strWTOptList = new ArrayList<String>();
	ArrayList<String> m_strWashOptList = new ArrayList<String>();
	ArrayList<String> m_strRinseOptList = new ArrayList<String>();
	ArrayList<String> m_strSpinOptList = new ArrayList<String>();
	ArrayList<String> m_strDryOptList = new ArrayList<String>();
	ArrayList<String> m_strErrList = new ArrayList<String>();
	/**
	 * Course numbers for which checkDetergentException answers true; the constructor fills it with
	 * 1 and 105, and unlike the name fields it is never replaced.
	 */
	ArrayList<Integer> m_strDetergentExceptList = new ArrayList<Integer>();

	/**
	 * Built by its field initializer, which runs before the constructor body, so courseList is
	 * already set when the constructor reads its string list.
	 */
	UP_ListCourse courseList = new UP_ListCourse();
	UP_ListStatus statusList;
	UP_ListWaterTemp WTOptionList;
	UP_ListWashOption washOptList;
	UP_ListRinseOption rinseOptList;
	UP_ListSpinOption spinOptList;
	UP_ListDryOption dryOptList;
	UP_ListError errList;
	UP_ListDownCourse downloadList;

	public resUPMapping() {
		// Each name field's empty initial list is replaced here by the resource's getStringList
		// result, so the list getters below return whatever the resource returned.
		m_strCourseList = courseList.getStringList();

		statusList = new UP_ListStatus();
		m_strStatusList = statusList.getStringList();

		WTOptionList = new UP_ListWaterTemp();
		m_strWTOptList = WTOptionList.getStringList();

		washOptList = new UP_ListWashOption();
		m_strWashOptList = washOptList.getStringList();

		rinseOptList = new UP_ListRinseOption();
		m_strRinseOptList = rinseOptList.getStringList();

		spinOptList = new UP_ListSpinOption();
		m_strSpinOptList = spinOptList.getStringList();

		dryOptList = new UP_ListDryOption();
		m_strDryOptList = dryOptList.getStringList();

		errList = new UP_ListError();
		m_strErrList = errList.getStringList();

		m_strDetergentExceptList.add(1);
		m_strDetergentExceptList.add(105);

		downloadList = new UP_ListDownCourse();
	}

	@Override
	public List<String> getCourseList() {
		return m_strCourseList;
	}

	/**
	 * Copies the cached course names into a new list and appends one download-course name looked
	 * up by nCurDownIdx, so twenty-two course names give twenty-three entries, and changing the
	 * result leaves m_strCourseList untouched.
	 */
	public List<String> getWholeCourseList(int nCurDownIdx){
		ArrayList<String> ret = new ArrayList<String>(m_strCourseList);
		ret.add(downloadList.getStringFromNumIndex(nCurDownIdx));
		return ret;
	}

	@Override
	public String getCourse(int index) {
		// 0 and 100 mean no course; indexes outside 1..99 are looked up among downloaded courses
		if (index == 0 || index == 100)
			return "-";
		else {
			// Numbers from 1 to 99, for example 7, go to courseList. Numbers such as 200 or 255,
			// which courseList also holds, take the else branch and are looked up in downloadList,
			// as are negative numbers.
			if (index > 0 && index < 100)
				return courseList.getStringFromNumIndex(index);
			else
				return downloadList.getStringFromNumIndex(index);
		}
	}

	@Override
	public int getCourseNum(int strListindex) {
		return courseList.getNumFromStrListIndex(strListindex);
	}

	/**
	 * For 0 or 100 the result is the position of "표준세탁코스" in the course name list, which is 6 with
	 * the list as built; renaming that entry makes indexOf return -1.
	 */
	@Override
	public int getCourseStrIdx(int idxListindex) {
		// with no course set, fall back to the standard wash course
		if (idxListindex == 0 || idxListindex == 100)
			return courseList.getStringList().indexOf("표준세탁코스");
		else
			return courseList.getStrIdxFromNumIndex(idxListindex);
	}

	/**
	 * The status, error, wash, spin, rinse, dry and water-temperature methods below share one
	 * shape: a getter for the cached name list plus three lookups that pass their argument
	 * straight to the matching resource.
	 */
	@Override
	public List<String> getStatusList() {
		return m_strStatusList;
	}

	@Override
	public String getStatus(int index) {
		return statusList.getStringFromNumIndex(index);
	}

	@Override
	public int getStatusNum(int strListindex) {
		return statusList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getStatusStrIdx(int idxListindex) {
		return statusList.getStrIdxFromNumIndex(idxListindex);
	}

	@Override
	public List<String> getErrorList() {
		return m_strErrList;
	}

	@Override
	public String getError(int index) {
		return errList.getStringFromNumIndex(index);
	}

	@Override
	public int getErrorNum(int strListindex) {
		return errList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getErrorStrIdx(int idxListindex) {
		return errList.getStrIdxFromNumIndex(idxListindex);
	}

	@Override
	public List<String> getWashOptList() {
		return m_strWashOptList;
	}

	@Override
	public String getWashOpt(int index) {
		return washOptList.getStringFromNumIndex(index);
	}

	@Override
	public int getWashOptNum(int strListindex) {
		return washOptList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getWashOptStrIdx(int idxListindex) {
		return washOptList.getStrIdxFromNumIndex(idxListindex);
	}

	@Override
	public List<String> getSpinOptList() {
		return m_strSpinOptList;
	}

	@Override
	public String getSpinOpt(int index) {
		return spinOptList.getStringFromNumIndex(index);
	}

	@Override
	public int getSpinOptNum(int strListindex) {
		return spinOptList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getSpinOptStrIdx(int idxListindex) {
		return spinOptList.getStrIdxFromNumIndex(idxListindex);
	}

	@Override
	public List<String> getRinseOptList() {
		return m_strRinseOptList;
	}

	@Override
	public String getRinseOpt(int index) {
		return rinseOptList.getStringFromNumIndex(index);
	}

	@Override
	public int getRinseOptNum(int strListindex) {
		return rinseOptList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getRinseOptStrIdx(int idxListindex) {
		return rinseOptList.getStrIdxFromNumIndex(idxListindex);
	}

	@Override
	public List<String> getDryOptList() {
		return m_strDryOptList;
	}

	@Override
	public String getDryOpt(int index) {
		return dryOptList.getStringFromNumIndex(index);
	}

	@Override
	public int getDryOptNum(int strListindex) {
		return dryOptList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getDryOptStrIdx(int idxListindex) {
		return dryOptList.getStrIdxFromNumIndex(idxListindex);
	}

	/**
	 * Soak, water-flow and course-type queries are placeholders: list getters return null, name
	 * lookups return "not supported" and number lookups return 0, so callers must check for a null
	 * list.
	 */
	@Override
	public List<String> getSoakOptList() {
		return null;
	}

	@Override
	public String getSoakOpt(int index) {
		return "not supported";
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
		return m_strWTOptList;
	}

	@Override
	public String getWaterTemp(int index) {
		return WTOptionList.getStringFromNumIndex(index);
	}

	@Override
	public int getWaterTempNum(int strListindex) {
		return WTOptionList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getWaterTempStrIdx(int idxListindex) {
		return WTOptionList.getStrIdxFromNumIndex(idxListindex);
	}

	@Override
	public List<String> getWaterFlowList() {
		return null;
	}

	@Override
	public String getWaterFlow(int index) {
		return "not supported";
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
		return "not supported";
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
	 * The int is boxed for contains, which compares by value, so only 1 and 105 give true.
	 */
	@Override
	public boolean checkDetergentException(int courseIdx) {
		return m_strDetergentExceptList.contains(courseIdx);
	}

	@Override
	public ArrayList<String> getDownloadCourseNameList() {
		return downloadList.getStringList();
	}

	/**
	 * The int from downloadList is narrowed to a byte, so any number above 127 wraps; for example,
	 * 200 becomes -56.
	 */
	@Override
	public byte getDownLoadCourseData(int index) {
		return (byte) downloadList.getNumFromStrListIndex(index);
	}

	/**
	 * A signed byte exceeds 100 only in the range 101 to 127, so only those values reach
	 * downloadList; 100, zero, negatives and wrapped values such as -56 return "-".
	 */
	@Override
	public String getDownLoadCourseName(byte rowdata) {
		String temp = "-";
		if (rowdata > 100)
			temp = downloadList.getStringFromNumIndex(rowdata);
		return temp;
	}

	/**
	 * The same 100 that getCourse and getCourseStrIdx treat as no course.
	 */
	@Override
	public int getDownLoadCourseCriteria() {
		return 100;
	}

	@Override
	public int getDownLoadCourseNum() {
		return 14;
	}

	/**
	 * These decision numbers, like getDownLoadCourseNum, are fixed constants and are not read from
	 * any list resource.
	 */
	@Override
	public byte getDecisionRunningStateNum() {
		return (byte) 2;
	}

	@Override
	public byte getDecisionCalculatingTimeStateNum() {
		return (byte) 20;
	}

	@Override
	public byte getDecisionEndStateNum() {
		return (byte) 60;
	}

}
