/*
 * Adapts NextJupiterListStatus to IModelMappingRes: the four status methods delegate to one table
 * built at construction, and the decision methods return fixed numbers. Every other method returns
 * null, 0 or false, so for this model course, error, option, water, course-type and download
 * queries give no data and list getters need null checks.
 */
package com.lge.nfcres.NextJupiter;

import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

public class ResNextJupiterMapping implements IModelMappingRes{
	ArrayList<String> m_strStatusList = new ArrayList<String>();
	/**
	 * Built during field initialization, before the constructor body, so its list is ready when
	 * read there.
	 */
	NextJupiterListStatus statusList = new NextJupiterListStatus();

	public ResNextJupiterMapping() {
		
		// Shares the table's list object instead of copying it; the first, empty list is dropped.
		m_strStatusList = statusList.getStringList();
	}
	
	@Override
	public List<String> getStatusList() {
		return m_strStatusList;
	}

	@Override
	public String getStatus(int index) {
		// Number to label: getStatus(5) gives IRON, while 13 or a negative number gives Out of
		// Range.
		return statusList.getStringFromNumIndex(index);
	}

	@Override
	public int getStatusNum(int strListindex) 
	{
		// Position to number; throws IndexOutOfBoundsException for a position outside 0 to 12.
		return statusList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getStatusStrIdx(int idxListindex) 
	{
		// Number to position, e.g. 12 gives 12 and 13 gives -1.
		return statusList.getStrIdxFromNumIndex(idxListindex);
	}

	@Override
	public byte getDecisionRunningStateNum() {
		// These constants are not read from NextJupiterListStatus; keep them in step by hand with
		// this table.
		return 2;
	}

	@Override
	public byte getDecisionCalculatingTimeStateNum() {
		return 0;
	}

	@Override
	public byte getDecisionEndStateNum() {
		// Pairs with END at position 9; moving END in NextJupiterListStatus means changing this
		// value.
		return 9;
	}
	// Functions below are useless in Dryer Application

	@Override
	public List<String> getCourseList() {
		// Null, not an empty list; callers must check before iterating.
		return null;
	}
	@Override
	public String getCourse(int idxListindex) 
	{
		return null;
	}

	@Override
	public int getCourseNum(int strListindex) 
	{
		// Returning 0 gives no way to tell no data from a real number 0.
		return 0;
	}

	@Override
	public int getCourseStrIdx(int idxListindex) 
	{
		return 0;
	}

	@Override
	public List<String> getErrorList() {
		return null;
	}

	@Override
	public String getError(int idxListindex) 
	{
		return null;
	}

	@Override
	public int getErrorNum(int strListindex) 
	{
		return 0;
	}

	@Override
	public int getErrorStrIdx(int idxListindex) 
	{
		return 0;
	}

	@Override
	public List<String> getWashOptList() {
		return null;
	}

	@Override
	public String getWashOpt(int idxListindex) 
	{
		return null;
	}

	@Override
	public int getWashOptNum(int strListindex) 
	{
		return 0;
	}

	@Override
	public int getWashOptStrIdx(int idxListindex) 
	{
		return 0;
	}

	@Override
	public List<String> getSpinOptList() {
		return null;
	}

	@Override
	public String getSpinOpt(int idxListindex) 
	{
		return null;
	}

	@Override
	public int getSpinOptNum(int strListindex) 
	{
		return 0;
	}

	@Override
	public int getSpinOptStrIdx(int idxListindex) 
	{
		return 0;
	}

	@Override
	public List<String> getRinseOptList() {
		return null;
	}

	@Override
	public String getRinseOpt(int idxListindex) 
	{
		return null;
	}

	@Override
	public int getRinseOptNum(int strListindex) 
	{
		return 0;
	}

	@Override
	public int getRinseOptStrIdx(int idxListindex) 
	{
		return 0;
	}

	@Override
	public List<String> getDryOptList() {
		return null;
	}

	@Override
	public String getDryOpt(int idxListindex) 
	{
		return null;
	}

	@Override
	public int getDryOptNum(int strListindex) 
	{
		return 0;
	}

	@Override
	public int getDryOptStrIdx(int idxListindex) 
	{
		return 0;
	}

	@Override
	public List<String> getSoakOptList() {
		return null;
	}

	@Override
	public String getSoakOpt(int idxListindex) 
	{
		return null;
	}

	@Override
	public int getSoakOptNum(int strListindex) 
	{
		return 0;
	}

	@Override
	public int getSoakOptStrIdx(int idxListindex) 
	{
		return 0;
	}

	@Override
	public List<String> getWaterTempList() {
		return null;
	}

	@Override
	public String getWaterTemp(int idxListindex) 
	{
		return null;
	}
	@Override
	public int getWaterTempNum(int strListindex) 
	{
		return 0;
	}
	@Override
	public int getWaterTempStrIdx(int idxListindex) 
	{
		return 0;
	}

	@Override
	public List<String> getWaterFlowList() {
		return null;
	}

	@Override
	public String getWaterFlow(int idxListindex) 
	{
		return null;
	}
	@Override
	public int getWaterFlowNum(int strListindex) 
	{
		return 0;
	}
	@Override
	public int getWaterFlowStrIdx(int idxListindex) 
	{
		return 0;
	}
	@Override
	public List<String> getCourseTypeList() 
	{
		return null;
	}

	@Override
	public String getCourseType(int index) 
	{
		return null;
	}

	@Override
	public int getCourseTypeNum(int strListindex) 
	{
		return 0;
	}
	@Override
	public int getCourseTypeStrIdx(int idxListindex) 
	{
		return 0;
	}
	@Override
	public boolean checkDetergentException(int courseIdx) 
	{
		// No course is treated as a detergent exception.
		return false;
	}

	@Override
	public ArrayList<String> getDownloadCourseNameList() {
		// Null like the other list getters, though this one is typed as ArrayList.
		return null;
	}

	@Override
	public byte getDownLoadCourseData(int index) {
		return 0;
	}

	@Override
	public String getDownLoadCourseName(byte rowdata) {
		// Returns null for any byte, so no download course name is ever found.
		return null;
	}

	@Override
	public int getDownLoadCourseCriteria() {
		return 0;
	}
	
	@Override
	public int getDownLoadCourseNum() {
		// Reports zero download courses.
		return 0;
	}
}
