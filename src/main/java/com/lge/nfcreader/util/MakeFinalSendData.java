/*
 * Builds an outgoing frame from a message body and a one-byte message type, then appends a 16-bit
 * CRC over the type, a length byte and the body. makeSendData fills the fields sendData and
 * DataSize, and getCRCdata and getSendDataSize read them back. Those two getters are therefore
 * only meaningful after makeSendData has run on the same instance. MakeCRC also prints every byte
 * and every intermediate value to standard output.
 */
package com.lge.nfcreader.util;

import com.lge.nfc.util.Helper;
import org.apache.http.util.EncodingUtils;

public class MakeFinalSendData {
	private int DataSize;
	private byte[] sendData;
	private int sendDataSize;
	private short nCRC;


    public  byte[] makeSendData(byte[] writeMeg, byte MegType) {
		byte[] dataHeader = new byte[4];
		dataHeader[0] = 0x76;
		dataHeader[1] = 0x24;
		byte[] structurelength = Helper.ConvertIntTo2bytesHexaFormat(writeMeg.length + 1 + 1 +2); 
		//MegType 1byte , realdatalength 1byte, CRC 2byte
		byte[] dataTLV = new byte[Helper.Convert2bytesHexaFormatToInt(structurelength)]; //CRC 하기 위해서 중간에 미리만든다.
		byte[] realdatalength = Helper.ConvertIntTo2bytesHexaFormat(writeMeg.length); 
		// For example, a 3-byte body gives structurelength 7, DataSize 9 and an 11-byte sendData.
		// Bytes 0-1 are 0x76 0x24, 2-3 the length, 4 the type, 5 one length byte, 6-8 the body and
		// 9-10 the CRC.
		DataSize = dataHeader.length + writeMeg.length + 2 ; //header + real data length + MegType
																							// + length
		sendData = new byte[DataSize + 2]; // header, MegType, datalentgh, datasize,
									// CRC
		int i = 0;
		for (i = 0; i < DataSize; i++) {
			if (i == 0) { // index 0,1 : 0x76, 0x24
				sendData[i] = dataHeader[0];
			} else if (i == 1) {
				sendData[i] = dataHeader[1];
			} else if (i == 2) {
				sendData[i] = structurelength[1];
			} else if (i == 3) {
				sendData[i] = structurelength[0];
			} else if (i == 4) {
				sendData[i] = MegType;
				dataTLV[i - 4] = MegType;
			} else if (i ==5) {
				sendData[i] = realdatalength[1];
				dataTLV[i - 4] = sendData[i];	
			}else {
				sendData[i] = writeMeg[i - dataHeader.length - 2];
				dataTLV[i - 4] = sendData[i]; 
				
			}
		}
		 int dataTLVlength;
	     dataTLVlength = Helper.Convert2bytesHexaFormatToInt(structurelength);

         // dataTLV holds the type, the length byte and the body in its first length-2 slots, and
         // its last two slots stay zero. The CRC covers exactly those leading bytes, which is 5
         // bytes in the 3-byte example.
         nCRC = MakeCRC(dataTLV, dataTLVlength  - 2);
         
         sendData[DataSize] = (byte) ((nCRC >> 8) & 0xFF);
         sendData[DataSize + 1] = (byte) (nCRC & 0xFF);

		sendDataSize = sendData.length;
		return sendData;
	}
	
	public int getSendDataSize() {
		return sendDataSize;
	}
    /**
     * Returns the CRC low byte first, which is the reverse of the order stored in sendData.
     */
    public byte[] getCRCdata() {
    	byte[] CRCdata = { sendData[DataSize + 1], sendData[DataSize] };
    	return CRCdata;
    }
    /**
     * Processes one byte at a time from an initial value of 0. Xoring quick unshifted, then
     * shifted by 5, then shifted by 12 in total applies the polynomial 0x1021 to the top CRC byte
     * mixed with the input byte.
     */
    private short MakeCRC(byte[] a_pu8Buffer, int j) 
    {
        short crc = 0;
        short quick;
        short tempbuffer;
        short temp;
        for (int i = 0; i < j; i++) 
        {
        	System.out.println("Len : " + j + " index : " + i + " Value : "+ EncodingUtils.getAsciiString(a_pu8Buffer).toCharArray()[i]+":"+String.format("%02X", a_pu8Buffer[i]) );
        	tempbuffer = (short) (a_pu8Buffer[i] & 0xFF);
            temp = (short) ((short) (crc >>> 8 ^ tempbuffer) & 0xFF);
            crc = (short) (crc << 8); 
            crc = (short) (0xFF00 & crc); 
            quick = (short) ((short)(temp >>> 4 ^ temp) & 0x0FFF); 
            
            crc = (short)(crc ^ quick); 
           
            quick = (short)(quick << 5); 
            quick = (short) (0xFFE0 & quick);
            crc = (short)(crc ^ quick); 
            quick = (short)(quick << 7); 
            quick = (short) (0xFF80 & quick);
            crc = (short)(crc ^ quick); 
            System.out.println("CRC["+i+"]" +" crc ="+String.format("0x%X", crc)  + " temp=" + String.format("0x%X", temp)  + " quick=" +String.format("0x%X", quick) + " data=" + String.format("%02X", a_pu8Buffer[i]) ) ;
        }
        return crc;
    }

}
