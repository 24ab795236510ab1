/*
 * Converts between signed Java bytes and unsigned 8- and 16-bit values, prints bytes as a
 * lowercase hex dump, and frames and checks messages that end in a two-byte CRC16.
 * make_sendMsgPacket writes type, length and payload, appends MakeCRC of those bytes and logs the
 * packet through datashow. check_dataCRC does the reverse: it takes the last two bytes off a
 * received message and compares them with MakeCRC of the rest. The class also builds a one-record
 * NDEF URI message and switches an EditText between usable and blocked.
 */
package com.lge.nfc.util;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.widget.EditText;

import com.lge.log.DebugLog;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public class Helper {
	/**
	 * Adding 0x100 to a negative byte gives its unsigned value, so -1 becomes 255 and -128 becomes
	 * 128.
	 */
	public static int ConvertbyteHexaFormatToInt(byte convert) {
		int ConvertedNumber = 0;

		if (convert < 0)
			ConvertedNumber = convert + 0x100;
		else
			ConvertedNumber = convert;

		return ConvertedNumber;
	}

	/**
	 * Reads a big-endian unsigned 16-bit value in which index 0 is the high byte and index 1 the
	 * low byte; later bytes are ignored. Example: {0x01, (byte)0xF4} gives 244 + 1*256 = 500.
	 */
	public static int Convert2bytesHexaFormatToInt(byte[] ArrayToConvert) {

		int ConvertedNumber = 0;

		if (ArrayToConvert[1] <= -1) {

			ConvertedNumber = ConvertedNumber + ArrayToConvert[1] + 0x100;
		} else {

			ConvertedNumber = ConvertedNumber + ArrayToConvert[1];
		}

		if (ArrayToConvert[0] <= -1) {

			ConvertedNumber = ConvertedNumber + (ArrayToConvert[0] + 0x100) * 0x100;
		} else {

			ConvertedNumber = ConvertedNumber + ArrayToConvert[0] * 0x100;
		}

		return ConvertedNumber;

	}

	/**
	 * Each byte becomes two lowercase hex digits followed by a space, so {0x0A, (byte)0xFF} gives
	 * "0a ff " and an empty array gives "".
	 */
	public static String ConvertHexByteArrayToString(byte[] byteArrayToConvert) {

		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < byteArrayToConvert.length; i++) {
			if (byteArrayToConvert[i] < 0) {
				buf.append(Integer.toString(byteArrayToConvert[i] + 0x100, 16)
						+ " ");

			} else if (byteArrayToConvert[i] <= 0x0F) {

				buf.append("0" + Integer.toString(byteArrayToConvert[i], 16)
						+ " ");

			} else {
				buf.append(Integer.toString(byteArrayToConvert[i], 16) + " ");
			}
		}

		return buf.toString();

	}

	/**
	 * One byte as two lowercase hex digits, without the trailing space of
	 * ConvertHexByteArrayToString. For example, 0x0A gives "0a".
	 */
	public static String ConvertHexByteToString(byte byteToConvert) {
		return ConvertHexByteArrayToString(new byte[] { byteToConvert }).trim();
	}

	/**
	 * Writes the high byte first, the order Convert2bytesHexaFormatToInt reads, so for 0 through
	 * 65535 the two methods undo each other; for example, 500 gives {1, (byte)244}. The byte casts
	 * drop any bits above the low 16.
	 */
	public static byte[] ConvertIntTo2bytesHexaFormat(int paramInt) {

		int i = paramInt / 256;
		int j = paramInt - i * 256;
		byte[] arrayOfByte = new byte[2];

		arrayOfByte[0] = (byte) i;
		arrayOfByte[1] = (byte) j;

		return arrayOfByte;
	}

	/**
	 * Returns the hex dump with 16 bytes per line, each line ending in a newline instead of its
	 * trailing space. Null gives null and an empty array gives "".
	 */
	public static String datashow(byte[] paramArrayOfByte) {

		if (paramArrayOfByte != null) {
			int charCnt = 0;
			int startChar = 0;
			int endCnart;
			String getdata = ConvertHexByteArrayToString(paramArrayOfByte);
			String tempStr;
			String tempTotalStr;
			
			StringBuffer buf = new StringBuffer();

			for (int idx = 0; idx < getdata.length(); idx++) {

				// Each byte in the dump ends with a space, so counting spaces counts bytes, and
				// the last character is always a space.
				if (getdata.charAt(idx) == ' ') {
					
					charCnt++;
					
					//16개 찾았거나 마지막 글자일 때 
					if (charCnt == 16) {
						endCnart = idx;
						tempStr = getdata.substring(startChar, endCnart);
						buf.append(tempStr + "\n");

						charCnt = 0;
						startChar = idx + 1;
					}else if (idx == getdata.length() - 1) {
						endCnart = idx;
						tempStr = getdata.substring(startChar, endCnart);
						String temp11 = tempStr+"\n";
						buf.append(temp11);
					}
				}
			}
			
			tempTotalStr = buf.toString();
			return tempTotalStr;
		} else {
			return null;
		}
	}
	
	/**
	 * Builds a one-record NDEF message whose well-known URI record points at the store details
	 * page for packageName. The payload is a prefix code byte followed by the US-ASCII host and
	 * path, and the record ID is the bytes of "URI".
	 */
	public static NdefMessage createNdefMessage(String packageName) {

		String uriName = "play.google.com/store/apps/details?id=" + packageName;

		ArrayList<NdefRecord> ndefRecords = new ArrayList<NdefRecord>();

		byte[] market = uriName.getBytes(Charset.forName("US-ASCII"));
		byte[] payload = new byte[1 + market.length];
		System.arraycopy(market, 0, payload, 1, market.length);
		payload[0] = 0x04; // URI identifier code ("https://" prefix)

		NdefRecord aRecord = new NdefRecord(NdefRecord.TNF_WELL_KNOWN,
				NdefRecord.RTD_URI, "URI".getBytes(), payload);

		ndefRecords.add(aRecord);

		NdefRecord[] retNdefRecords = new NdefRecord[ndefRecords.size()];
		NdefMessage ndefMessage = new NdefMessage(
				ndefRecords.toArray(retNdefRecords));

		return ndefMessage;

	}

	/*
	 * MAKE CRC - CRC16-CCITT - x16+x12+x5+1
	 */
	public static byte[] MakeCRC(byte[] rowData) {
		
		// Works byte by byte without a table, starts from 0 and returns the CRC low byte first.
		// For each byte, q is the CRC's top byte XOR the data byte, folded with its own upper
		// nibble, and the new CRC is (crc << 8) ^ q ^ (q << 5) ^ (q << 12). An empty array gives
		// {0, 0}.
		short crc = 0;
		
		short snCRCBuffer;
		short snTemp;
		short snQuick;

		for (int i = 0, j = rowData.length; i < j; i++) {
			
			snCRCBuffer = (short) (rowData[i] & 0xff);
			// A short is sign-extended before the shift, so the & 0xff is needed to keep only the
			// old high byte.
			snTemp = (short) ((short) (crc >>> 8 ^ snCRCBuffer) & 0xff);
			crc <<= 8;
			crc = (short) (crc & 0xff00);
			snQuick = (short) ((short) (snTemp >>> 4 ^ snTemp) & 0xfff);
			crc = (short) (crc ^ snQuick);
			snQuick <<= 5;
			snQuick = (short) (snQuick & 0xffe0);
			crc ^= snQuick;
			snQuick <<= 7;
			snQuick = (short) (snQuick & 0xff80);
			crc ^= snQuick;
		}

		byte[] arr_CRC = new byte[2];

		arr_CRC[0] = (byte) (crc & 0xFF);
		arr_CRC[1] = (byte) ((crc >> 8) & 0xFF);


		return arr_CRC;
	}
	
	/**
	 * @param et EditText 객체
	 * @param useable 사용여부 boolean (사용 true, 사용금지 false)
	 */
	public static void setUseableEditText(EditText et, boolean useable){
		// When disabling, the text is cleared first; enabling leaves any text in place.
		if(!useable)
			et.setText("");
		et.setClickable(useable);
		et.setEnabled(useable);
		et.setFocusable(useable);
		et.setFocusableInTouchMode(useable);
	}

	/*========================================
	 * Check CRC
	 =========================================*/
	public static boolean check_dataCRC(byte[] getdata) {

		// get CRC data from message data
		byte[] data_TLV = new byte[getdata.length - 2];
		// The message must end with the CRC in MakeCRC's low-then-high order and hold at least two
		// bytes. With exactly two bytes the computed CRC is {0, 0}.
		byte[] data_CRC = new byte[2];

		data_CRC[0] = getdata[getdata.length - 2];
		data_CRC[1] = getdata[getdata.length - 1];

		//copy TLV data
		System.arraycopy(getdata, 0, data_TLV, 0, data_TLV.length);

		// calculation CRC
		byte[] arr_CRC = MakeCRC(data_TLV);

		boolean result = false;
		if (Arrays.equals(arr_CRC, data_CRC)) {

			result = true;

		} else {

			DebugLog.e("WM_Command", "message dismatch CRC code");
			// Both pairs are logged as signed values, so a byte of 0xF4 shows as -12.
			DebugLog.e("WM_Command", "calculation_CRC : " +
					(int)arr_CRC[0]+" "+
					(int)arr_CRC[1]);
			DebugLog.e("WM_Command", "data_crc : " +
					(int)data_CRC[0]+" "+
					(int)data_CRC[1]);

			result = false;
		}


		return result;
	}

	public static byte[] make_sendMsgPacket(byte[] rowData, int length, byte type) {

		// The layout is [type][length][payload][CRC low][CRC high], so a length of 3 gives 7
		// bytes, and the CRC covers the first length + 2 bytes. rowData must hold at least length
		// bytes, and the length byte keeps only the low 8 bits of length.
		byte[] finalData = new byte[length + 4];

		finalData[0] = type;
		finalData[1] = (byte) length;
		System.arraycopy(rowData, 0, finalData, 2, length);

		byte[] finalData_TLV = new byte[finalData.length - 2];
		System.arraycopy(finalData, 0, finalData_TLV, 0, finalData_TLV.length);

		byte[] arr_CRC = MakeCRC(finalData_TLV);
		finalData[finalData.length - 2] = arr_CRC[0];
		finalData[finalData.length - 1] = arr_CRC[1];



		DebugLog.d("Command", "final data : " + Helper.datashow(finalData));
		return finalData;
	}
	
	/**
	 * byte를 바로 int형으로 변형하면 한글자리 자릿수가 손실이되어 int로 형변환하는 메소드 추가<P>
	 * byte형에서 128부터 -128...0...127까지 0 ~ 255로 변형 1bite<P>
	 * @param byInput byte형 (리턴 값 0~255)
	*/
	public static int convertToUnsignedValueIfValueIsUnderZero(byte byInput){
		// Gives the same mapping as ConvertbyteHexaFormatToInt: -1 gives 255 and 127 stays 127.
		int nRet = 0;
		if(byInput<0)
			nRet = byInput + 256;
		else
			nRet = byInput;
		return nRet;
	}


}
