package com.lge.nfc.command;

import android.nfc.Tag;

import com.lge.nfc.tagtypepacket.InterfaceTag;
import com.lge.nfc.util.ResultState;

/**
 * Commands run on a detected tag.
 */
public interface ICommand {
	/**
	 * @param m_tagType
	 * @param picc
	 * @param m_Tag
	 * @param contents
	 * @return getData
	 * @desc Tag에서 Data를 읽어오는 Method입니다.
	 */
	public byte[] readData(InterfaceTag m_tagType, byte[] picc, Tag m_Tag, int contents);

	/**
	 * Status of the last readData call. A failed read returns null, so check this for the reason.
	 */
	public ResultState getReadResultState();

	/**
	 * @param m_tagType
	 * @param picc
	 * @param m_Tag
	 * @param setData
	 * @param contents
	 * @return ResultState
	 * @desc Tag에 Data를 써주는 Method입니다.
	 */
	public ResultState writeData(InterfaceTag m_tagType, byte[] picc, Tag m_Tag, byte[] setData, int contents);

}
