package com.lg.apps.lglaundrytt;

import java.io.Serializable;

/**
 * <p>
 * Nation information class
 * </p>
 */
public class NationInfo implements Serializable {
	/** default serial version UID */
    private static final long serialVersionUID = 1L;
	//Nation WiFi Model
	private boolean mIsSupportNationWiFiModel = false;

	//Country Name ex)"United States"
	private String  mCountryName = null ;

	//Country code ex)"us"
	private String  mCountryCode = null ;

	//DM server address
	private String  mDmServerAddress = null ;

	//PT server address
	private String  mPtServerAddress = null ;

	//SmartThinq server address
    private String  mSmartThinqServerAddress = null ;

    //SSP server address
    private String  mSSPServerAddress = null ;

	//Call center number
    private String  mCallCenterNumber = null ;

    //Call center number to show
    private String  mShowCallCenterNumber = null ;
    
	/**
	 * get country name
	 * @return country name
	 */
	public String getCountryName() {
		// Null until setCountryName is called; nothing in this class fills it in.
		return mCountryName;
	}

	/**
	 * set country name
	 * @param countryName
	 */
	public void setCountryName(String countryName) {
		mCountryName = countryName;
	}

	/**
	 * get country code
	 * @return country code
	 */
	public String getCountryCode() {
		return mCountryCode;
	}

	/**
	 * set country code
	 * @param countryCode
	 */
	public void setCountryCode(String countryCode) {
		mCountryCode = countryCode;
	}

	/**
	 * get DM server address
	 * @return DM server address
	 */
	public String getDmServerAddress() {
		// Null until set. Every String field here starts as null and is never defaulted.
		return mDmServerAddress;
	}

	/**
	 * set DM server address
	 * @param dmServerAddress
	 */
	public void setDmServerAddress(String dmServerAddress) {
		mDmServerAddress = dmServerAddress;
	}

	/**
	 * get PT server address
	 * @return PT server address 
	 */
	public String getPtServerAddress() {
		return mPtServerAddress;
	}

	/**
	 * set PT server address
	 * @param ptServerAddress
	 */
	public void setPtServerAddress(String ptServerAddress) {
		mPtServerAddress = ptServerAddress;
	}

	/**
	 * SmartThinq server address. Null until setSmartThinqServerAddress is called.
	 */
	public String getSmartThinqServerAddress() {
		return mSmartThinqServerAddress;
	}

	public void setSmartThinqServerAddress(String smartThinqServerAddress) {
		mSmartThinqServerAddress = smartThinqServerAddress;
	}

	/**
	 * SSP server address. Null until setSSPServerAddress is called.
	 */
	public String getSSPServerAddress() {
		return mSSPServerAddress;
	}

	public void setSSPServerAddress(String inSSPServerAddress) {
		mSSPServerAddress = inSSPServerAddress;
	}

	/**
	 * get Call center number
	 * @return call center number
	 */
	public String getCallCenterNumber() {
		return mCallCenterNumber;
	}

	/**
	 * set Call center number
	 * @param callCenterNumber
	 */
	public void setCallCenterNumber(String callCenterNumber) {
		mCallCenterNumber = callCenterNumber;
	}

	/**
	 * get show Call center number
	 * @return  show Call center number
	 */
	public String getShowCallCenterNumber() {
		// This value is kept separately from mCallCenterNumber, so each of the two must be set on
		// its own.
		return mShowCallCenterNumber;
	}

	/**
	 * set Show Call center number
	 * @param showCallCenterNumber
	 */
	public void setShowCallCenterNumber(String showCallCenterNumber) {
		mShowCallCenterNumber = showCallCenterNumber;
	}

	/**
	 * set whether the nation WiFi model is supported
	 * @param supportNationWiFiModel
	 */
	public void setSupportNationWiFiModel(boolean supportNationWiFiModel) {
		mIsSupportNationWiFiModel = supportNationWiFiModel;
	}

	/**
	 * get whether the nation WiFi model is supported
	 * @return true if the nation WiFi model is supported
	 */
	public boolean getSupportNationWiFiModel() {
		// Defaults to false when never set. The class is Serializable with serialVersionUID fixed
		// at 1, so changing fields can break reading earlier serialized copies.
		return mIsSupportNationWiFiModel;
	}
}
