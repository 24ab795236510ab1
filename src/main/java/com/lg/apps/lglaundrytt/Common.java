/*
 * Static helpers that classify appliances by model name or country code, with shared type codes
 * and bit masks.
 */
package com.lg.apps.lglaundrytt;

public class Common {

	public static final int WASHER = 201,DRYER = 202,DISHWASHER = 203,TOPLOADER = 204;

	/**
	 * Each BITn equals 2 to the power n, so BIT3 is 8.
	 */
	public static final int	  BIT0 = 1, BIT1 = 2,  BIT2 = 4,  BIT3 = 8,  BIT4 = 16,  BIT5 = 32,  BIT6 = 64, BIT7 = 128;
	public static final String WW_WIFI_BIGINBEST_W_1400 = "FH4F9BDSK2";
	public static final String WW_WIFI_BIGINBEST_W_1600 = "FH6F9BDSK2";
	public static final String WW_WIFI_BIGINBEST_HYBRID_WD_1600 = "FH6F9BDHK2N";
	public static final String WW_WIFI_TT27_W = "FH3C8CDYK7";
	public static final String WW_WIFI_TT27_D = "RV1376AS_D_LAT";
	public static final String WW_WIFI_NEXT_JUPITER_D = "RC8084AV3W";
	
	
	/**
	 * Returns WASHER only for the four listed models and DRYER for any other name. A null
	 * modelName throws NullPointerException.
	 */
	public static int getDeviceType(String modelName){
		int type;
		if(modelName.equals(WW_WIFI_BIGINBEST_W_1400) || modelName.equals(WW_WIFI_BIGINBEST_W_1600) || modelName.equals(WW_WIFI_BIGINBEST_HYBRID_WD_1600) || modelName.equals(WW_WIFI_TT27_W)) {
			type = WASHER;
		} else {
			type = DRYER;
		}
		return type;
	}

	public static boolean isTopLoader(String modelName){

		return false;
	}

	/**
	 * Returns false only for TW or VN in any letter case. Null or empty codes keep the default
	 * true.
	 */
	public static boolean isSupportAddProductPopup(String countryCode) {
		boolean ret = true;

		if(countryCode != null && !countryCode.isEmpty() && (countryCode.equalsIgnoreCase("TW") || countryCode.equalsIgnoreCase("VN"))) {
			ret = false;
		}

		return ret;
	}
}
