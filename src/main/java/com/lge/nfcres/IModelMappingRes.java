/*
 * Declares the per-model lookup contract: for each kind of appliance data (status, course, error,
 * wash, spin, rinse, dry and soak options, water temperature and flow, course type) a list getter,
 * a label getter and two converters between list positions and numbers. It also covers fixed
 * decision state numbers, a detergent check and download-course queries. resDryerMapping and
 * ResNextJupiterMapping back only the status group with a real table.
 */
package com.lge.nfcres;

import java.util.ArrayList;
import java.util.List;

public interface IModelMappingRes { // interface for ModelMappingRes class

	public List<String> getStatusList();

	/**
	 * In the implementations, the argument is a status number and the result its label, or Out of
	 * Range.
	 */
	public String getStatus(int index);

	/**
	 * Takes a position in the status list and returns the number paired with it.
	 */
	public int getStatusNum(int strListindex);

	/**
	 * Takes a status number and returns its position in the status list, or -1 when absent.
	 */
	public int getStatusStrIdx(int idxListindex);

	/**
	 * Each implementation returns a constant here rather than a value looked up in its table.
	 */
	public byte getDecisionRunningStateNum();

	public byte getDecisionCalculatingTimeStateNum();

	public byte getDecisionEndStateNum();

	public List<String> getCourseList();

	public String getCourse(int idxListindex);

	public int getCourseNum(int strListindex);

	public int getCourseStrIdx(int idxListindex);

	public List<String> getErrorList();

	public String getError(int idxListindex);

	public int getErrorNum(int strListindex);

	public int getErrorStrIdx(int idxListindex);

	public List<String> getWashOptList();

	public String getWashOpt(int idxListindex);

	public int getWashOptNum(int strListindex);

	public int getWashOptStrIdx(int idxListindex);

	public List<String> getSpinOptList();

	public String getSpinOpt(int idxListindex);

	public int getSpinOptNum(int strListindex);

	public int getSpinOptStrIdx(int idxListindex);

	public List<String> getRinseOptList();

	public String getRinseOpt(int idxListindex);

	public int getRinseOptNum(int strListindex);

	public int getRinseOptStrIdx(int idxListindex);

	public List<String> getDryOptList();

	public String getDryOpt(int idxListindex);

	public int getDryOptNum(int strListindex);

	public int getDryOptStrIdx(int idxListindex);

	public List<String> getSoakOptList();

	public String getSoakOpt(int idxListindex);

	public int getSoakOptNum(int strListindex);

	public int getSoakOptStrIdx(int idxListindex);

	public List<String> getWaterTempList();

	public String getWaterTemp(int idxListindex);

	public int getWaterTempNum(int strListindex);

	public int getWaterTempStrIdx(int idxListindex);

	public List<String> getWaterFlowList();

	public String getWaterFlow(int idxListindex);

	public int getWaterFlowNum(int strListindex);

	public int getWaterFlowStrIdx(int idxListindex);

	public List<String> getCourseTypeList();

	public String getCourseType(int index);

	public int getCourseTypeNum(int strListindex);

	public int getCourseTypeStrIdx(int idxListindex);

	public boolean checkDetergentException(int courseIdx);

	// Download
	public ArrayList<String> getDownloadCourseNameList(); // downloading course names

	public byte getDownLoadCourseData(int index); // downloading course data

	public String getDownLoadCourseName(byte rowdata); // downloading course name

	public int getDownLoadCourseCriteria();

	public int getDownLoadCourseNum();

}
