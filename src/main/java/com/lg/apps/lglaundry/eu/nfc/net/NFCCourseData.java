/*
 * Carries one course downloaded for NFC transfer: per-language names and descriptions, an image
 * reference and numeric cycle settings. getCourseName picks the name field that matches a language
 * code and falls back to the English name, so the English field is the default for every language.
 * The class is Serializable so whole objects can pass through Java serialization.
 */
package com.lg.apps.lglaundry.eu.nfc.net;

import java.io.Serializable;

public class NFCCourseData implements Serializable {
	/**
	 * Fixed at 1, so Java serialization treats objects written before fields were added or removed
	 * as compatible. Missing fields read back as Java defaults (null, 0), not the empty strings
	 * set here.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every name and description starts empty; the _EN name is what getCourseName returns for
	 * unknown codes and for empty entries.
	 */
	public String courseName_EN = "";
	public String courseName_KR = "";
	public String courseName_FR = "";
	public String courseName_RU = "";
	public String courseName_TH = "";
	public String courseName_IN = "";
	public String courseName_ES = "";
	public String courseName_DA = "";
	public String courseName_NB = "";
	public String courseName_SV = "";
	public String courseName_FI = "";
	public String courseName_PT = "";
	public String courseName_CS = "";
	public String courseName_SK = "";
	public String courseName_NL = "";
	public String courseName_IT = "";
	public String courseName_ZH = "";
	public String courseName_EL = "";
	public String courseName_LV = "";
	public String courseName_LT = "";
	public String courseName_ET = "";
	public String courseName_HU = "";
	public String courseName_MK = "";
	public String courseName_HR = "";
	public String courseName_BG = "";
	public String courseName_SR = "";
	public String courseName_SQ = "";
	public String courseName_VI = "";
	public String courseDesc_EN = "";
	public String courseDesc_KR = "";
	public String courseDesc_FR = "";
	public String courseDesc_RU = "";
	public String courseDesc_TH = "";
	public String courseDesc_IN = "";
	public String courseDesc_ES = "";
	public String courseDesc_DA = "";
	public String courseDesc_NB = "";
	public String courseDesc_SV = "";
	public String courseDesc_FI = "";
	public String courseDesc_PT = "";
	public String courseDesc_CS = "";
	public String courseDesc_SK = "";
	public String courseDesc_NL = "";
	public String courseDesc_IT = "";
	public String courseDesc_ZH = "";
	public String courseDesc_EL = "";
	public String courseDesc_LV = "";
	public String courseDesc_LT = "";
	public String courseDesc_ET = "";
	public String courseDesc_HU = "";
	public String courseDesc_MK = "";
	public String courseDesc_HR = "";
	public String courseDesc_BG = "";
	public String courseDesc_SR = "";
	public String courseDesc_SQ = "";
	public String courseDesc_VI = "";
	public String courseImg = "";

	/**
	 * Numeric course settings default to 0 and are read and written directly through the public
	 * fields.
	 */
	public int courseNum = 0;
	public int courseID = 0;
	public int nTemp = 0;
	public int nDryLevel = 0;
	public int nEcoSpeed = 0;
	public int nTime = 0;
	public int nOption1 = 0;
	public int nOption2 = 0;
	public int nOption3 = 0;
	public int nWash = 0;
	public int nSpin = 0;
	public int nWTemp = 0;
	public int nRinse = 0;
	public int nSoak = 0;
	public int nWLevel = 0;
	public int nWFlow = 0;
	public int nLoadItem = 0;
	public int nMoreLessTime = 0;

	/**
	 * Matches lancode exactly and case-sensitively against the strings below, so "fr" selects
	 * courseName_FR but "FR" or "en" fall through to the English name. A null code throws
	 * NullPointerException.
	 */
	public String getCourseName(String lancode) {
		String retStr = "";

		if (lancode.equals("kr")) {
			retStr = courseName_KR;
		} else if (lancode.equals("fr")) {
			retStr = courseName_FR;
		} else if (lancode.equals("ru")) {
			retStr = courseName_RU;
		} else if (lancode.equals("th")) {
			retStr = courseName_TH;
		} else if (lancode.equals("in")) {
			retStr = courseName_IN;
		} else if (lancode.equals("es")) {
			retStr = courseName_ES;
		} else if (lancode.equals("da")) {
			retStr = courseName_DA;
		} else if (lancode.equals("nb")) {
			retStr = courseName_NB;
		} else if (lancode.equals("sv")) {
			retStr = courseName_SV;
		} else if (lancode.equals("fi")) {
			retStr = courseName_FI;
		} else if (lancode.equals("pt")) {
			retStr = courseName_PT;
		} else if (lancode.equals("cs")) {
			retStr = courseName_CS;
		} else if (lancode.equals("sk")) {
			retStr = courseName_SK;
		} else if (lancode.equals("nl")) {
			retStr = courseName_NL;
		} else if (lancode.equals("it")) {
			retStr = courseName_IT;
		} else if (lancode.equals("zh")) {
			retStr = courseName_ZH;
		} else if (lancode.equals("el")) {
			retStr = courseName_EL;
		} else if (lancode.equals("lv")) {
			retStr = courseName_LV;
		} else if (lancode.equals("lt")) {
			retStr = courseName_LT;
		} else if (lancode.equals("et")) {
			retStr = courseName_ET;
		} else if (lancode.equals("hu")) {
			retStr = courseName_HU;
		} else if (lancode.equals("mk")) {
			retStr = courseName_MK;
		} else if (lancode.equals("hr")) {
			retStr = courseName_HR;
		} else if (lancode.equals("bg")) {
			retStr = courseName_BG;
		} else if (lancode.equals("sr")) {
			retStr = courseName_SR;
		} else if (lancode.equals("sq")) {
			retStr = courseName_SQ;
		} else if (lancode.equals("vi")) {
			retStr = courseName_VI;
		} else {
			// 값이 없을경우 영문 사용
			retStr = courseName_EN;
		}

		// Second fallback: a matched language whose name is null or empty also yields English. For
		// example "fr" with courseName_FR empty returns courseName_EN, which may itself be empty.
		if (retStr == null || retStr.isEmpty()) {
			retStr = courseName_EN;
		}

		return retStr;
	}

}
