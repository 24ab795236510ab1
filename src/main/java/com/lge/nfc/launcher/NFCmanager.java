/*
 * Reads and writes NFC tag memory for a tag and input bytes given through setParameter, which must
 * be called before any other call because every path reads localTag. Each request first builds a
 * packet object from the tag's technology, then hands it to one of two command objects: cCmd for
 * header, model name and common data, pwCmd for wm data. Successful reads leave their raw bytes in
 * read_rowdata for getResultFormatByte. A failure returns the state reported by the command object
 * that was used. wmData_Read can also decode one read into the integer returned by getResultData.
 */
package com.lge.nfc.launcher;

import android.nfc.Tag;

import com.lge.log.DebugLog;
import com.lge.nfc.command.Common_Command;
import com.lge.nfc.command.ICommand;
import com.lge.nfc.command.PS_WM_Command;
import com.lge.nfc.tagtypepacket.InterfaceTag;
import com.lge.nfc.tagtypepacket.IsoDepPacket;
import com.lge.nfc.tagtypepacket.NfcFPacket;
import com.lge.nfc.tagtypepacket.NfcVPacket;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfc.util.ResultState;
import com.lge.nfc.util.TagResList;

import java.util.List;

/**
 * Wraps the NFC tag read and write commands.
 *
 */
class NFCmanager {

    /**
     * Shared by the commData and wmData paths, so each read replaces the previous bytes, and a
     * failed read leaves null here.
     */
    private byte[] read_rowdata = null;
    /**
     * Its getReadResultState is queried right after a failed readData, so the state it returns
     * belongs to that call.
     */
    private ICommand cCmd = new Common_Command();
    private ICommand pwCmd = new PS_WM_Command();
    private Tag localTag = null;
    private byte[] m_input_picc = null;
    /**
     * Upper bound on write attempts in the drum clean clear retry loop.
     */
    private int m_CounterRetry = 10;
    /**
     * Only a successful WC_CURRENT_DOWNLOAD_COURSE_READ changes this, so other reads keep the
     * earlier value.
     */
    public int resultData = 0;
    /**
     * Pause in milliseconds between failed drum clean clear attempts.
     */
    static final int SLEEP_TIME = 30;

    public NFCmanager() {
    }

    /**
    * @return the value decoded by the last wmData_Read call.
    */
   public int getResultData() {
       return resultData;
   }

    /**
     * Both values are stored as given and reused by every later read and write until the next
     * call.
     */
    public void setParameter(byte[] input_picc,Tag myTag){
        localTag = myTag;
        m_input_picc = input_picc;
    }

    /*
     * Client check the tag is LG-Device or others.
     */
    public ResultState check_LGHeader() {

        // Content code 101 selects the header area; any non-null reply counts as OK, and the bytes
        // are not examined or kept.
        InterfaceTag headerTag = getTagType(101);
        byte[] getData = cCmd.readData(headerTag, m_input_picc, localTag, 101);
        ResultState state;

        if (getData != null) {
            state = ResultState.OK;
        } else {
            DebugLog.e("NFCmanager", "There is no data from memory");
            state = cCmd.getReadResultState();
        }

        return state;

    }

    public ResultState check_ModelName() {
        // Both branches below overwrite this initial value, so MODELNAME_FAIL is returned only if
        // the command object itself reports it.
        ResultState eRet = ResultState.MODELNAME_FAIL;
        InterfaceTag modelTag = getTagType(104);
        byte[] getData = cCmd.readData(modelTag, m_input_picc, localTag,
                104);
        DebugLog.i("NFCManager", "ModelName : ");

        if (getData != null) {
            eRet = ResultState.OK;
        } else {
            DebugLog.e("NFCmanager", "There is no data from memory");
            eRet = cCmd.getReadResultState();
        }
        return eRet;
    }

    /*
     * Client can get commData from NFCTag
     *
     * @param func_state
     *            Packet Type
     *
     * @Return ResultState right about Get Data Result. If getting data is
     *         sucess then return ResultState.OK
     */
    public ResultState commData_Read(int func_state) {

        ResultState state = ResultState.FAIL;

        InterfaceTag commonTag = getTagType(func_state);

        // Overwrites the bytes of any earlier read, even when this read fails.
        read_rowdata = cCmd.readData(commonTag, m_input_picc, localTag,
                func_state);
        ResultState result;

        if (read_rowdata != null) {
            result = ResultState.OK;
        } else {
            DebugLog.e("NFCmanager", "There is no data from memory");
            result = cCmd.getReadResultState();
        }

        return result;
    }

    /*
     * Client can write commData to NFCTag
     *
     * @param func_state
     *            Packet Type
     * @Return ResultState right about Get Data Result. If getting data is
     *         sucess then return ResultState.OK
     */
    public ResultState commData_Write(int func_state, byte[] writeData) {
        ResultState RetState = ResultState.FAIL;
        InterfaceTag commonTag = getTagType(func_state);
        ResultState result;
        switch (func_state) {
            // Writes a single zero byte, and the caller's writeData is ignored.
            case NFCProtocol.CC_AUTO_INSTALL_SETTING:

                result = cCmd.writeData(commonTag,
                        m_input_picc, localTag, new byte[1], func_state);
                break;
            case NFCProtocol.CC_MEMORY_RESET:

                // Passes writeData through unchanged, with no null check at this level.
                result = cCmd.writeData(commonTag,
                        m_input_picc, localTag, writeData, func_state);
                break;
            // The product info read with code 501 must succeed before anything is written. Its
            // bytes are stored in NFCRepository, and the write then uses a packet built for code
            // 500. On an OK write, read_rowdata holds the written bytes, so getResultFormatByte
            // returns them.
            case NFCProtocol.CC_EZ_CONNECTION:
                // Get Product info first
                InterfaceTag product_info_tagType = getTagType(501);

                byte[] getData = cCmd.readData(product_info_tagType,
                        m_input_picc, localTag, 501);
                if (getData != null) {
                    DebugLog.e("NFCmanager",
                            "getting Product info is sucess : " + Helper.datashow(getData));
                    NFCRepository.setProductInfoData(getData);

                    InterfaceTag ez_tagType = getTagType(500);
                    result = cCmd.writeData(ez_tagType,
                            m_input_picc, localTag, writeData, func_state);
                    if (ResultState.OK == result) {
                        read_rowdata = writeData;
                    }
                } else {
                    result = cCmd.getReadResultState();
                    DebugLog.e("NFCmanager", "getting Product info is fail(" + result + ")");
                }
                break;
            // Any other code returns CANNOT_WRITE without touching the tag.
            default:
                result = ResultState.CANNOT_WRITE;
                DebugLog.e("NFCmanager", "getting Product info is fail(" + result + ")");
                break;
        }

        return result;
    }

    /*
     * Client can get Contents Read from NFCTag
     *
     * @param func_state
     *            Packet Type
     *
     * @Return ResultState right about Get Data Result. If getting data is
     *         sucess then return ResultState.OK
     */
    public ResultState wmData_Read(int func_state) {
        ResultState state = ResultState.FAIL;

        InterfaceTag contents_tagType = getTagType(func_state);

        read_rowdata = null;
        read_rowdata = pwCmd.readData(contents_tagType, m_input_picc, localTag,
                func_state);

        ResultState result;

        if (read_rowdata != null) {
            // Each byte becomes two hex digits: "0" is prefixed and the last two characters are
            // kept, so 0x05 gives "05" and 0x2C gives "2C". Bytes {0x01, 0x2C} give "012C", which
            // parses to 300. A value above Integer.MAX_VALUE makes parseInt throw
            // NumberFormatException.
            if (func_state == NFCProtocol.WC_CURRENT_DOWNLOAD_COURSE_READ) {
                // Decode the raw bytes as one big-endian hex number
                StringBuffer sb = new StringBuffer(read_rowdata.length * 2);
                for (int x = 0; x < read_rowdata.length; x++) {
                    String hexaDecimal = "0"
                            + Integer.toHexString(read_rowdata[x] & 0xFF);
                    sb.append(hexaDecimal.substring(hexaDecimal.length() - 2));
                }
                resultData = Integer.parseInt(sb.toString(), 16);
            }

            // For any other func_state, this logs the value left by an earlier decode.
            DebugLog.i("NFCManger", "resultData = " + resultData);
            result = ResultState.OK;
        } else {
            DebugLog.e("NFCmanager", "There is no data from memory");
            result = pwCmd.getReadResultState();
        }

        return result;

    }

    public ResultState wmData_Write(int func_state, byte[] writeData) {
        ResultState RetState = ResultState.FAIL;

        InterfaceTag contents_tagType = getTagType(func_state);

        switch (func_state) {
            // Each attempt writes a fresh one-byte zero array and ignores writeData. With
            // m_CounterRetry at 10 and SLEEP_TIME at 30, there are at most 10 writes and 30 ms
            // waits, including a wait after the last failure. The state of the final attempt is
            // returned.
            case NFCProtocol.WC_DRUM_CLEAN_DATA_CLEAR:
                // Retry the clear write up to m_CounterRetry times
                for (int i = 0; i < m_CounterRetry; i++)
                {
                    byte[] setCleanDataClear = new byte[1];
                    RetState = pwCmd.writeData(contents_tagType,
                            m_input_picc, localTag, setCleanDataClear,
                            func_state);
                    if (RetState == ResultState.OK)
                        break;

                    sleep(SLEEP_TIME);

                    DebugLog.e("************wmData_Write Retry Counter **************",
                               Integer.toString(i + 1));
                }
                break;
            // These four codes share one path: a null writeData returns ERR_WRITEDATA_NULL without
            // any tag access.
            case NFCProtocol.WC_COURSE_DOWNLOAD2:
            case NFCProtocol.WC_UX_CONTROL:
            case NFCProtocol.WC_COURSE_DOWNLOAD1:
            case NFCProtocol.WC_SET_OPTION_SETTING:
                if(writeData ==null) {
                        RetState =  ResultState.ERR_WRITEDATA_NULL;
                } else {
                    DebugLog.i("NFCmanager","pwCmd.writeData(contents_tagType, "
                            + "m_input_picc, localTag, writeData, func_state)");
                    RetState = pwCmd.writeData(contents_tagType,
                            m_input_picc, localTag, writeData, func_state);
                }
                break;

            // Unlisted codes leave RetState at FAIL and perform no write.
            default:
               //nothing to do
				break;
        }

        return RetState;

    }

    public byte[] getResultFormatByte() {
        return read_rowdata;
    }

    /**
     * Only the first entry of the tag's tech list is used. Its index in TagResList's list is
     * compared with the NFCProtocol type constants. An unknown technology returns null, which
     * callers pass on to the command objects unchanged.
     */
    private InterfaceTag getTagType(int contents) {

        InterfaceTag nfcTagType = null;
        // An empty tech list would make the index-0 access below throw
        // ArrayIndexOutOfBoundsException.
        String[] strarr_tagType = localTag.getTechList();
        List<String> strList = TagResList.getInstance().getTechList();

        if (strList.contains(strarr_tagType[0])) {
            int TagType = strList.indexOf(strarr_tagType[0]);

            if (TagType == NFCProtocol.TAG_TYPE_NFCV) {

                nfcTagType = new NfcVPacket();

            } else if (TagType == NFCProtocol.TAG_TYPE_NFCF) {

                // For example, the header read (101) gets mode 1, while the product info read
                // (501) and the EZ connection write (500) get mode 0.
                nfcTagType = new NfcFPacket();
                // Contents codes from 500 up use comm mode 0, the rest mode 1
                if (contents >= 500) {
                    nfcTagType.setCommMode(0);
                } else {
                    nfcTagType.setCommMode(1);
                }

            } else if (TagType == NFCProtocol.TAG_TYPE_ISODEP) {

                nfcTagType = new IsoDepPacket();
            } else {

                DebugLog.e("NFCmanager", "Fail to get TagType");
            }
        } else {
            DebugLog.e("NFCmanager", "Fail to get TagType");

        }
        return nfcTagType;
    }

    /**
     * An interruption is logged and ends the wait early; the retry loop then carries on with its
     * next attempt.
     */
    private void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            DebugLog.exception(e);
        }

    }

}
