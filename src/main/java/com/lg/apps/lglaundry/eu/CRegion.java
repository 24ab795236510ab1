/*
 * Picks diagnosis and member-join server base URLs by region; getRegion, getServerURL and
 * getMemberServerURL all read the static mRegion, which starts as US.
 */
package com.lg.apps.lglaundry.eu;

public class CRegion {
	
	public static final int KOREA = 1;
	public static final int US = 2;

	public static final String mServerKOREAURL = "https://diag.example:46030";
	public static final String mServerUSURL = "https://diag-us.example:46030";

	public static final String MEMBERJOIN_KR_DOMAIN = "https://kr.member.example";
	public static final String MEMBERJOIN_US_DOMAIN = "https://us.member.example";

	private static final String MEMBERJOIN_DEV_US_DOMAIN = "http://203.0.113.10:6040";
	private static final String MEMBERJOIN_DEV_KR_DOMAIN = "http://203.0.113.10:6030";
	private static int mRegion = 2;



	public static void setRegion(int region) {
		mRegion = 2;
	}

	public static int getRegion() {
		return mRegion;
	}

	/**
	 * KOREA gets the Korean server; US and any other value fall back to the US server.
	 */
	public static String getServerURL() {
		
		if (mRegion == KOREA) {
			return mServerKOREAURL; 
		} else if (mRegion == US) {
			return mServerUSURL;
		} else return mServerUSURL;
	}

	/**
	 * When operation is true the operating member domains are used, otherwise the development
	 * ones, each with the same fallback to US.
	 */
	public static String getMemberServerURL(boolean operation) {
		if (operation){
			if (mRegion == KOREA) {
				return MEMBERJOIN_KR_DOMAIN;
			} else if (mRegion == US) {
				return MEMBERJOIN_US_DOMAIN;
			} else return MEMBERJOIN_US_DOMAIN;
		}
		else{
			if (mRegion == KOREA) {
				return MEMBERJOIN_DEV_KR_DOMAIN;
			} else if (mRegion == US) {
				return MEMBERJOIN_DEV_US_DOMAIN;
			} else return MEMBERJOIN_DEV_US_DOMAIN;
		}
	}

 
}
