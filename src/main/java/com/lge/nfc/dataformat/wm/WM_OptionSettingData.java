/*
 * Holds the course, power and reservation option values taken from the first three bytes of
 * rowdata, and packs three ints back into a three-byte buffer.
 */
package com.lge.nfc.dataformat.wm;

/**
 * 
 * @brief WM Option Setting 데이터를 처리를 위한 설정값 클래스 
 */
public class WM_OptionSettingData {

	private int optionOfCourse = 0x00;
	private int optionOfPower = 0x00;
	private int optionOfReservation = 0x00;	
	private byte sendData[]			= new byte[3];
	
	public WM_OptionSettingData(byte[] rowdata) {
		optionOfCourse 		= rowdata[0];
		optionOfPower 		= rowdata[1];
		optionOfReservation	= rowdata[2];
	}
	
	/**
	 * Each int is cut to its low byte; the same buffer instance is returned and overwritten on
	 * every call.
	 */
	public byte[] setReadOptionData(int courseOpt, int PowerOpt, int ReserOpt){
		sendData[0] = (byte)courseOpt;
		sendData[1] = (byte)PowerOpt;
		sendData[2] = (byte)ReserOpt;		
		
		return sendData;
	}

	public int getOptionOfCourse() {
		return optionOfCourse;
	}

	public int getoptionOfPower() {
		return optionOfPower;
	}

	public int getoptionOfReservation() {
		return optionOfReservation;
	}
}
