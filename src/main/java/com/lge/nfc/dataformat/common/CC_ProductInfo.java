/*
 * Splits one raw product-information byte array into five fixed-width fields (UUID, type, country,
 * model and software version) by copying consecutive slices in the constructor, and the getters
 * hand back those field arrays themselves.
 */
package com.lge.nfc.dataformat.common;

public class CC_ProductInfo {
	public byte 	device_uuid[] 	= new byte[36];	///< 제품 식별자 (UUID) 
	public byte 	deviceType[]  	= new byte[3]; 	///< 제품 유형
	public byte 	countryCode[]  	= new byte[2]; 	///< 국가 코드
	public byte 	modelName[]  	= new byte[20]; ///< 모델명 
	public byte 	softwareVer[]  	= new byte[20]; ///< 소프트웨어버전
	
	public CC_ProductInfo(byte[] rowdata)
	{
		// Each offset is the running sum of the earlier field lengths (0, 36, 39, 41 and 61), so
		// rowdata needs at least 81 bytes or arraycopy throws IndexOutOfBoundsException.
		System.arraycopy(rowdata, 0, 						device_uuid, 0, 	device_uuid.length);
		System.arraycopy(rowdata, device_uuid.length, 		deviceType, 0,		deviceType.length);
		System.arraycopy(rowdata, device_uuid.length + deviceType.length, 		countryCode, 0,		countryCode.length);
		System.arraycopy(rowdata, device_uuid.length + deviceType.length + countryCode.length, 		modelName, 0,		modelName.length);
		System.arraycopy(rowdata, device_uuid.length + deviceType.length + countryCode.length + modelName.length, 		softwareVer, 0,		softwareVer.length);
	}
	
	public byte[] getDevice_uuid()
	{
		return device_uuid;
	}
	
	public byte[] getDeviceType()
	{
		return deviceType;
	}
	
	public byte[] getCountryCode()
	{
		return countryCode;
	}
	
	public byte[] getModelName()
	{
		return modelName;
	}
	
	public byte[] getSoftwareVersion()
	{
		return softwareVer;
	}
}
