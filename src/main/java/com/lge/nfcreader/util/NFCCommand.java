/*
 * Sends ISO 15693 frames to a tag through Android's NfcV and returns the raw reply. The first byte
 * of the reply is treated as a status, with 0 meaning success and data following from index 1.
 * Every transfer reconnects and retries, either a fixed number of times or until 10 seconds have
 * passed since a start time. The multi-block reader and writer helpers are built on the single-
 * and multiple-block primitives. Addresses are two bytes, with [0] the higher part and [1] the
 * lower, and frames send the lower part first.
 */
package com.lge.nfcreader.util;

import android.nfc.Tag;
import android.nfc.tech.NfcV;
import android.os.Message;

import com.lg.apps.lglaundry.eu.nfc.PopupNfcSend;
import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;

public class NFCCommand 
{
	
	public static byte[] SendInventoryCommand(Tag myTag) 
	{
		// The third byte is left zero. The reply stays {1} if no attempt returns anything.
		byte[] UIDFrame = new byte[3];
		UIDFrame[0] = (byte) 0x26; // Flags
		UIDFrame[1] = (byte) 0x01; // Inventory
		byte[] response = {1};
		int errorOccured = 1;
		// The counter starts at 1, so the first exception takes it to 2 and leaves the loop. A
		// nonzero status byte is tried once more.
		while( errorOccured != 0)
		{
			try 
			{
				NfcV nfcvTag = NfcV.get(myTag);
				// Closing before connecting drops any connection an earlier call left open,
				// because the other send methods here leave the tag connected after transceive.
				nfcvTag.close();
				nfcvTag.connect();
				response = nfcvTag.transceive(UIDFrame);
				nfcvTag.close();
				if(response[0] == 0)
					errorOccured = 0;
				else if(++errorOccured >= 3)
					break;
			} 
			catch (Exception e) 
			{
				errorOccured++;	
				if(errorOccured >= 2)
					break;
			}
		}
		return response;
	}

	public static byte[] SendReadSingleBlockCommand(Tag myTag, byte[] StartAddress, long startTime)
	{
		DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand start");
		// periodTime starts at 0, so one attempt is always made even when startTime is already
		// more than 10 s old.
		long periodTime = 0;
		byte[] response = {1};
		byte[] ReadSingleBlockFrame = new byte[4];
		ReadSingleBlockFrame[0] = 0x0A; // Flags
		ReadSingleBlockFrame[1] = 0x20; // Single block
		ReadSingleBlockFrame[2] = StartAddress[1];
		ReadSingleBlockFrame[3] = StartAddress[0];
		int errorOccured = 1;
		// Elapsed time is measured from the caller's startTime and updated after each failed
		// attempt.
		while (errorOccured != 0 && (periodTime <= 10000))
		{
			try
			{
				NfcV nfcvTag = NfcV.get(myTag);
				nfcvTag.close();
				nfcvTag.connect();
				response = nfcvTag.transceive(ReadSingleBlockFrame);
				if (response[0] == 0) 
				{
					errorOccured = 0;
					DebugLog.i("NFCCOmmand", "SENDED Frame : " + Helper.ConvertHexByteArrayToString(ReadSingleBlockFrame));
				}
				else
					periodTime = System.currentTimeMillis() - startTime;
			} 
			catch (Exception e) 
			{
				errorOccured++;
				periodTime = System.currentTimeMillis() - startTime;
				DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand" + " errorOccured here " + periodTime);

				// When an exception ends the window, the status byte is forced to 1. A nonzero
				// status sent by the tag itself is returned unchanged.
				if (periodTime >= 10000) 
				{
					response[0] = 1;
				}
			}
		}
		DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand end");
		return response;
	}

	public static byte[] SendReadMultipleBlockCommandCustom(Tag myTag, byte[] StartAddress, byte NbOfBlockToRead)
	{
		byte[] temp;
		// The output is one status byte followed by 4 bytes per block, so 3 blocks give 13 bytes.
		// i steps by 4, so i/4 is the block offset, and each block gets its own 10-second retry
		// window.
		int NbBytesToRead = NbOfBlockToRead * 4 + 1;
		DebugLog.e("NFCReader", "NbOfBlockToRead : " + NbOfBlockToRead);
		DebugLog.e("NFCReader", "NbOfBlockToRead : " + NbBytesToRead);
		int i = 0, j = 0;
		byte[] FinalResponse = new byte[NbBytesToRead];
		for (i = 0; i <= (NbOfBlockToRead * 4) - 4; i += 4) 
		{
			// Until the second byte passes 0xFF only it advances. Example: StartAddress {0,5}
			// with i = 8 reads block 7.
			int incrementAddressStart0 = StartAddress[0] + (((StartAddress[1] & 0xFF) + (i / 4)) / 256);
			// Past the carry, StartAddress {0, (byte)0xFE} with i = 12 gives start0 = 1 and start1
			// = -255. The byte cast turns -255 into 1, so block 0x0101 is read.
			int incrementAddressStart1 = StartAddress[1]
					+ (i / 4)
					- (((incrementAddressStart0 - StartAddress[0]) * 256));
			long readStartTime = System.currentTimeMillis();
			temp = SendReadSingleBlockCommand(myTag, new byte[] { (byte) incrementAddressStart0, (byte) incrementAddressStart1 },readStartTime);
			if (temp[0] == 0) 
			{
				// Sends one progress message per block read, so progressHandler must already exist
				// when this runs.
				Message msg = PopupNfcSend.progressHandler.obtainMessage(1);
				PopupNfcSend.progressHandler.sendMessage(msg);
			
				if (i == 0) 
				{
					// The first block also copies the status byte into indexes 0 to 4. Later
					// blocks copy only their 4 data bytes, into i+1 to i+4. If a reply is too
					// short, the problem is logged and the missing bytes stay 0.
					for (j = 0; j <= 4; j++)
					{
						try 
						{
							FinalResponse[j] = temp[j];
						}
						catch (ArrayIndexOutOfBoundsException e)
						{
							DebugLog.e("NFCCommand", "1 FinalResponse Size =" + FinalResponse.length);
							DebugLog.e("NFCCommand", "1 j =" + j);
							DebugLog.e("NFCCommand", "1 temp =" + temp.length);
						}
							
					}
				} else 
				{
					for (j = 1; j <= 4; j++) 
					{
						try 
						{
							FinalResponse[i+j] = temp[j];
						}
						catch (ArrayIndexOutOfBoundsException e)
						{
							DebugLog.e("NFCCommand", "2 FinalResponse Size =" + FinalResponse.length);
							DebugLog.e("NFCCommand", "2 i+j =" + (i + j));
							DebugLog.e("NFCCommand", "2 temp =" + temp.length);
							DebugLog.e("NFCCommand", "2 j =" + j);
						}	
					}
				}
			} 
			else
			{
				// A failed block sets the result's status to 1 and leaves all later blocks zero.
				FinalResponse[0] = 1;
				break;
			}
		}
		return FinalResponse;
	}

	public static byte[] SendReadMultipleBlockCommandCustom2(Tag myTag, byte[] StartAddress, byte[] bNbOfBlockToRead)
	{
		byte[] temp;
		int iAddressStartRead;
		byte[] AllReadDatas;
		int iNumberOfSectorToRead = 0; // If the Command A allows reading the
										// 32 blocks in 1 command, it sends 32
										// block (128byte)
		int iNbOfBlockToRead = Helper.Convert2bytesHexaFormatToInt(bNbOfBlockToRead);
		int iStartAddress = Helper.Convert2bytesHexaFormatToInt(StartAddress);
		// Reading starts at the 32-block boundary at or below the start address and covers the
		// range in whole 32-block sectors. For example, start 40 with 30 blocks gives boundary 32
		// and offset 8. (30 + 8) / 32 rounds up to 2 sectors, so AllReadDatas has 257 bytes.
		iAddressStartRead = iStartAddress - (iStartAddress % 32);
									
		if ((iNbOfBlockToRead + iStartAddress % 32) % 32 == 0)
			iNumberOfSectorToRead += (iNbOfBlockToRead + iStartAddress % 32) / 32;
		else {
			iNumberOfSectorToRead += 1 + (iNbOfBlockToRead + iStartAddress % 32) / 32;
		}
		byte[] bAddressStartRead = Helper.ConvertIntTo2bytesHexaFormat(iAddressStartRead); // startAddress
																								// creation
		AllReadDatas = new byte[iNumberOfSectorToRead * 128 + 1];
		byte[] FinalResponse = new byte[iNbOfBlockToRead * 4 + 1];
		for (int i = 0; i < iNumberOfSectorToRead; i++) 
		{
			// Only the low eight bits survive the byte casts. The low address byte therefore
			// becomes (low + i*32) mod 256, and the high byte becomes its old value plus iCarry.
			int iCarry = ((bAddressStartRead[1] & 0xFF) + (i * 32)) / 256;
			int incrementAddressStart0 = bAddressStartRead[0] + iCarry;
			int incrementAddressStart1 = bAddressStartRead[1] + (i * 32) - (incrementAddressStart0 * 256);
			
			if (bAddressStartRead[0] < 0)
				incrementAddressStart0 = bAddressStartRead[0] + 256 + iCarry;
			if (bAddressStartRead[1] < 0)
				incrementAddressStart1 = bAddressStartRead[1] + 256 + (i * 32) - (incrementAddressStart0 * 256);
			// A count byte of 31 is expected to return 32 blocks, since the copy below takes 128
			// data bytes after the status byte. Each reply must therefore hold at least 129 bytes.
			temp = SendReadMultipleBlockCommand(myTag, new byte[] { (byte) incrementAddressStart0, (byte) incrementAddressStart1 }, (byte) 31);
			// A status of exactly 1 aborts the read and returns that reply. Any other status goes
			// on to the copy.
			if (temp[0] == 1) 
			{
				return temp;
			}
			if (i == 0) 
			{
				for (int j = 0; j <= 128; j++) 
				{
					AllReadDatas[j] = temp[j];
				}
			} else 
			{
				for (int j = 1; j <= 128; j++)
				{
					AllReadDatas[(i * 128) + j] = temp[j];
				}
			}
		}
		int iNbBlockToCopyInFinalReponse = Helper.Convert2bytesHexaFormatToInt(bNbOfBlockToRead);
																							
		// Skips the blocks that precede the start inside the first sector. In the example, (40 %
		// 32) * 4 = 32 bytes, so FinalResponse[1..120] takes AllReadDatas[33..152].
		// FinalResponse[0] is never written and stays 0.
		int iNumberOfBlockToIgnoreInAllReadData = (Helper.Convert2bytesHexaFormatToInt(StartAddress) % 32) * 4;
																													

		for (int h = 1; h <= (iNbBlockToCopyInFinalReponse * 4); h++) 
		{
			FinalResponse[h] = AllReadDatas[h + iNumberOfBlockToIgnoreInAllReadData];
		}
		temp = FinalResponse;
		return temp;
	}

	public static byte[] SendReadMultipleBlockCommand(Tag myTag, byte[] StartAddress, byte NbOfBlockToRead) 
	{
		byte[] response = {1};
		byte[] ReadMultipleBlockFrame = new byte[5];
		ReadMultipleBlockFrame[0] = 0x0A; // Flags
		ReadMultipleBlockFrame[1] = 0x23; // Multiple block
		ReadMultipleBlockFrame[2] = StartAddress[1];
		ReadMultipleBlockFrame[3] = StartAddress[0];
		ReadMultipleBlockFrame[4] = NbOfBlockToRead;
		// Each nonzero status or exception adds one, and the loop leaves at 3, so at most two
		// attempts are made. The last reply received, or {1} if none arrived, is returned.
		int errorOccured = 1;
		while (errorOccured != 0) 
		{
			try 
			{
				NfcV nfcvTag = NfcV.get(myTag);
				nfcvTag.close();
				nfcvTag.connect();
				response = nfcvTag.transceive(ReadMultipleBlockFrame);
				if(response[0] == 0)
					errorOccured = 0;
				else if(++errorOccured == 3)
					break;
			} catch (Exception e) 
			{
				errorOccured++;
				if(errorOccured == 3)
					break;
			}
		}
		return response;
	}
	
	public static byte[] SendWriteSingleBlockCommand(Tag myTag, byte[] StartAddress, byte[] DataToWrite, long startTime) 
	{
		byte[] response = {1};
		long periodTime = 0;
		// DataToWrite must hold at least 4 bytes, one block. Retries and the timeout work as in
		// SendReadSingleBlockCommand.
		byte[] WriteSingleBlockFrame = new byte[8];
		WriteSingleBlockFrame[0] = 0x0A; // Flags
		WriteSingleBlockFrame[1] = 0x21; // Single block
		WriteSingleBlockFrame[2] = StartAddress[1]; // HH of StartAddress
		WriteSingleBlockFrame[3] = StartAddress[0]; // LL of StartAddress
		WriteSingleBlockFrame[4] = DataToWrite[0]; // 1st Byte to write
		WriteSingleBlockFrame[5] = DataToWrite[1]; // 2nd Byte to write
		WriteSingleBlockFrame[6] = DataToWrite[2]; // 3rd Byte to write
		WriteSingleBlockFrame[7] = DataToWrite[3]; // 4th Byte to write
		int errorOccured = 1;
		while (errorOccured != 0 && (periodTime <= 10000)) 
		{
			try 
			{
				NfcV nfcvTag = NfcV.get(myTag);
				nfcvTag.close();
				nfcvTag.connect();
				response = nfcvTag.transceive(WriteSingleBlockFrame);
				if (response[0] == 0)
					errorOccured = 0;
				else
					periodTime = System.currentTimeMillis() - startTime;
			} catch (Exception e) 
			{
				errorOccured++;
				periodTime = System.currentTimeMillis() - startTime;
				DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand" + " errorOccured here " + periodTime);

				if (periodTime >= 10000) 
				{
					response[0] = 1;
				}
			}
		}
		return response;
	}

	public static byte[] SendWriteMultipleBlockCommand(Tag myTag, int StartAddress, byte[] DataToWrite) 
	{
		byte[] response = {1};
		// Pads the data with zeros up to a multiple of 4. For example, 6 bytes become 8 and are
		// written as two blocks at StartAddress and StartAddress + 1. Empty data writes nothing
		// and returns {1}.
		int NBByteToWrite = DataToWrite.length;
		while ((NBByteToWrite % 4) != 0)
		{
			NBByteToWrite++;
		}
		byte[] fullByteArrayToWrite = new byte[NBByteToWrite];
		for (int j = 0; j < NBByteToWrite; j++) 
		{
			if (j < DataToWrite.length)
				fullByteArrayToWrite[j] = DataToWrite[j];
			else
				fullByteArrayToWrite[j] = 0x00;
		}

		for (int i = 0; i < NBByteToWrite; i += 4)
		{
			byte[] adderessbyte = Helper.ConvertIntTo2bytesHexaFormat(StartAddress);
			response[0] = 1;
			// Each block restarts its 10-second window. Only a status byte of exactly 1 stops the
			// loop, and the last block's reply is returned.
			long writeStartTime = System.currentTimeMillis();
			response = SendWriteSingleBlockCommand(myTag, new byte[] {adderessbyte[0], adderessbyte[1]},
							new byte[] { fullByteArrayToWrite[i],
												 fullByteArrayToWrite[i + 1],
												 fullByteArrayToWrite[i + 2],
												 fullByteArrayToWrite[i + 3] },
												 writeStartTime);
			StartAddress++;
			if (response[0] == 1)
				break;
		}
		return response;
	}
	
	public static byte[] SendInitiateCommand(Tag myTag) 
	{
		byte[] response = {1};
		long periodTime = 0;
		// A single 10-second window, started at method entry, covers both frames.
		long startTime = System.currentTimeMillis();
		byte[] WriteSingleBlockFrame1 = new byte[2];
		WriteSingleBlockFrame1[0] = 0x0A; // Flags
		WriteSingleBlockFrame1[1] = 0x26;
		byte[] WriteSingleBlockFrame2 = new byte[3];
		WriteSingleBlockFrame2[0] = 0x0A; // Flags
		WriteSingleBlockFrame2[1] = (byte) 0xD2; // command for initiate
		WriteSingleBlockFrame2[2] = (byte) 0x02; // parameter

		int errorOccured = 1;
		while ((errorOccured != 0) && (periodTime <= 10000))
		{
			try 
			{
				NfcV nfcvTag = NfcV.get(myTag);
				nfcvTag.close();
				nfcvTag.connect();
				response = nfcvTag.transceive(WriteSingleBlockFrame1);
				if (response[0] == 0) 
				{
					errorOccured = 0;
				}
				else
					periodTime = System.currentTimeMillis() - startTime;
			} catch (Exception e) 
			{
				errorOccured++;
				DebugLog.i("Exception", "Exception " + e.getMessage());
				periodTime = System.currentTimeMillis() - startTime;
				DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand" + " errorOccured here " + periodTime);
				if (periodTime >= 10000) 
				{
					response[0] = 1;
				}
			}
		}
		// the second frame needs its own retry loop
		errorOccured = 1;
		// This loop runs only if the first frame got status 0, because a timeout leaves periodTime
		// above 10000. The first frame's reply is returned in that timeout case.
		while ((errorOccured != 0) && (periodTime <= 10000))
		{	
			try 
			{
				// to initiate
				NfcV nfcvTag = NfcV.get(myTag);
				nfcvTag.close();
				nfcvTag.connect();
				response = nfcvTag.transceive(WriteSingleBlockFrame2);
				if (response[0] == 0) 
				{
					errorOccured = 0;
				}
				else
					periodTime = System.currentTimeMillis() - startTime;
			} 
			catch (Exception e) 
			{
				errorOccured++;
				DebugLog.i("Exception", "Exception " + e.getMessage());
				periodTime = System.currentTimeMillis() - startTime;
				DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand" + " errorOccured here " + periodTime);
				if (periodTime >= 10000)
				{
					response[0] = 1;
				}
			}
		}
		return response;
	}
}
