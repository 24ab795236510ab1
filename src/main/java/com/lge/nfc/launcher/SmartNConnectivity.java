/*
 * A single shared instance carries the session, so the tag, context and code from the last
 * successful setEnvironment serve every later processSmartNFC until they are replaced. The getters
 * hand back NFCRepository's stored arrays themselves, reflecting the last processSmartNFC, with
 * null wherever that call cleared a field and then failed before refilling it. The download course
 * number and the detergent flag live in this object instead, and SmartNFC_getResource picks its
 * name tables from the last model name read.
 */
package com.lge.nfc.launcher;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_ResMapping;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh.Titan27_WD_ZH_Res_Mapping;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.Titan_Better_Res_Mapping;
import com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn.Victor_WO_PN_ResMapping;
import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfc.util.ResultState;
import com.lge.nfc.util.TagResList;
import com.lge.nfcres.Dryer.resDryerMapping;
import com.lge.nfcres.IModelMappingRes;
import com.lge.nfcres.NextJupiter.ResNextJupiterMapping;
import com.lge.nfcres.UP_models.resUPMapping;
import com.lge.nfcres.topgun.resTopgunMapping;

import java.util.List;

/**
 * One tag session for the screens: setEnvironment takes the tag of an NFC intent and the protocol
 * code (Contents), processSmartNFC reads the header and model name and then does the reads and
 * writes of that code through NFCmanager. What was read is kept in NFCRepository.
 */
public class SmartNConnectivity {

	private static final String TAG = "SmartNConnectivity";
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and every caller
	 * shares one NFCmanager and one tag.
	 */
	private static SmartNConnectivity singleton = new SmartNConnectivity();

	private NFCmanager mManager = new NFCmanager();
	private Tag mTag = null;
	private Context mContext = null;
	private int mContents = 0;
	/**
	 * Holds an unsigned value from 0 to 255; only a successful course read or download write
	 * changes it, and setting a new tag does not reset it.
	 */
	private int mCurrentDownloadCourse = 0;
	/**
	 * Reset to false at the start of every processSmartNFC and set true only when a detergent
	 * guide read returns OK.
	 */
	private boolean mEnableDetergent = false;

	private SmartNConnectivity() {
	}

	public static SmartNConnectivity getInstance() {
		return singleton;
	}

	/**
	 * @return the TagResList index of the first tech of the intent's tag (8 NfcF, 9 NfcV), or -1
	 *         when the intent holds no tag or a tech not in the list.
	 */
	public int getTagType(Intent intent) {
		// A null intent is handled like an intent without a tag.
		Tag tag = (intent == null) ? null : (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		if (tag == null || tag.getTechList().length == 0) {
			return NFCProtocol.TAG_TYPE_NOTSUPPORT;
		}
		List<String> techList = TagResList.getInstance().getTechList();
		// Only the first tech the tag reports is looked up, so a tag whose later techs are listed
		// still gives -1 when its first is not.
		return techList.indexOf(tag.getTechList()[0]);
	}

	/**
	 * Returns false and keeps the earlier tag, context and code when the intent holds no tag or
	 * the tag has no id; on success the manager gets the id and tag before any read is made.
	 */
	public boolean setEnvironment(Intent intent, Context context, int contents) {
		Tag tag = (intent == null) ? null : (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		if (tag == null || tag.getId() == null) {
			DebugLog.e(TAG, "no tag in the intent");
			return false;
		}
		mTag = tag;
		mContext = context;
		mContents = contents;
		mManager.setParameter(tag.getId(), tag);
		return true;
	}

	public ResultState processSmartNFC(byte[] data) {
		// A courseId of 0 makes a course download take its course number from data[0].
		return processSmartNFC(data, 0);
	}

	/**
	 * Reads the header and the model name, then does what the Contents code of setEnvironment
	 * asks: 1 reads the use history and the current download course, 103 the diagnosis, 204 and
	 * 206 the current download course, 601/602 the monitoring data, 605 the detergent guide, 606
	 * the option setting; 600, 604 and 607 write data to a washer that is on, idle and not locked.
	 * 604 then stores courseId (or data[0]) as the current download course.
	 */
	public ResultState processSmartNFC(byte[] data, int courseId) {
		if (mTag == null) {
			return ResultState.ENVIORNMENT_FAIL;
		}
		// Clearing first means a step that fails leaves null in the repository rather than data
		// from an earlier tag or request.
		NFCRepository.m_modelName = null;
		NFCRepository.setUseHistoryData(null);
		NFCRepository.setDiagData(null);
		NFCRepository.setMonData(null);
		NFCRepository.setDetergentGuide(null);
		mEnableDetergent = false;

		// The model-name check runs only after the header check passes; getModelName, read right
		// after, is what checkOperable and the detergent test work on.
		ResultState result = mManager.check_LGHeader();
		if (result != ResultState.OK) {
			return result;
		}
		result = mManager.check_ModelName();
		if (result != ResultState.OK) {
			return result;
		}
		// getModelName turns a missing name into "", so trim() never meets null here.
		String model = getModelName().trim();
		DebugLog.i(TAG, "model " + model + ", contents " + mContents);

		switch (mContents) {
		case NFCProtocol.WC_SMART_COACH:
			result = mManager.wmData_Read(NFCProtocol.WC_USE_HISTORY);
			// A washer without history still goes on to the course read, and the call can report
			// OK.
			if (result == ResultState.NO_HISTORY) {
				result = ResultState.OK;
			}
			if (result == ResultState.OK) {
				result = readCurrentDownloadCourse();
			}
			if (result == ResultState.OK && Common.isSupportDetergentGuide(model)
					&& NFCProtocol.isPowerOn(NFCRepository.device_State)) {
				// A failed detergent read only leaves the flag false; it does not change the
				// result that is returned.
				mEnableDetergent = mManager.wmData_Read(NFCProtocol.WC_DETERGENT_GUIDE) == ResultState.OK;
			}
			break;
		case NFCProtocol.CC_MODEL_NAME_REGISTE:
			break;
		case NFCProtocol.CC_NFC_DIAGNOSIS:
			result = mManager.commData_Read(NFCProtocol.CC_NFC_DIAGNOSIS);
			break;
		case NFCProtocol.WC_CURRENT_DOWNLOAD_COURSE_READ:
		// Takes the same path as the course read above.
		case 206:
			result = readCurrentDownloadCourse();
			break;
		case NFCProtocol.WC_MONITORING:
		case NFCProtocol.WC_WASHING_PRECONDITION:
		case NFCProtocol.WC_DETERGENT_GUIDE:
		case NFCProtocol.WC_GET_OPTION_SETTING_WRINKLE:
			// For the monitoring and precondition codes, the monitoring read inside checkOperable
			// is the whole request.
			result = checkOperable(model, false);
			if (result == ResultState.OK && mContents == NFCProtocol.WC_DETERGENT_GUIDE) {
				result = mManager.wmData_Read(NFCProtocol.WC_DETERGENT_GUIDE);
				mEnableDetergent = result == ResultState.OK;
			} else if (result == ResultState.OK && mContents == NFCProtocol.WC_GET_OPTION_SETTING_WRINKLE) {
				result = mManager.wmData_Read(NFCProtocol.WC_GET_OPTION_SETTING_WRINKLE);
			}
			break;
		case NFCProtocol.WC_UX_CONTROL:
		case NFCProtocol.WC_COURSE_DOWNLOAD1:
		case NFCProtocol.WC_SET_OPTION_SETTING:
			result = checkOperable(model, true);
			if (result == ResultState.OK) {
				// data goes to the manager as it is; its length and layout are not checked here.
				result = mManager.wmData_Write(mContents, data);
			}
			if (result == ResultState.OK && mContents == NFCProtocol.WC_COURSE_DOWNLOAD1) {
				// Example: courseId 0 and data[0] = (byte) 0x85 send 0x85 and store 0x85 & 0xFF =
				// 133, not -123; courseId 300 is cut by the byte cast to 44. With courseId 0, data
				// must hold at least one byte, or data[0] throws.
				byte course = (courseId != 0) ? (byte) courseId : data[0];
				// The second write runs only after the first succeeds, and the stored course
				// number changes only when both do.
				result = mManager.wmData_Write(NFCProtocol.WC_COURSE_DOWNLOAD2, new byte[] { course });
				if (result == ResultState.OK) {
					mCurrentDownloadCourse = course & 0xFF;
				}
			}
			break;
		case NFCProtocol.WC_DRUM_CLEAN_DATA_CLEAR:
			// No operability check is made before this write.
			result = mManager.wmData_Write(NFCProtocol.WC_DRUM_CLEAN_DATA_CLEAR, data);
			break;
		case NFCProtocol.CC_SERIAL_NUMBER:
			result = mManager.wmData_Read(NFCProtocol.CC_SERIAL_NUMBER);
			break;
		default:
			// 107 whole memory, 501 product info, 502 module version
			result = mManager.commData_Read(mContents);
			break;
		}
		DebugLog.i(TAG, "processSmartNFC " + mContents + " : " + result);
		return result;
	}

	/**
	 * Tunnel-mode requests need a washer that is on and not in error; a command (write) also needs
	 * it idle, without child lock and not in tub clean. The monitoring data is read for the checks.
	 */
	private ResultState checkOperable(String model, boolean command) {
		// Uses the device state as it stands after this call's header and model-name checks.
		byte state = NFCRepository.device_State;
		if (!NFCProtocol.isPowerOn(state)) {
			return ResultState.POWER_OFF;
		}
		// Each BLOCK_ constant switches its check on or off for every model at once.
		if (NFCProtocol.BLOCK_CONTENTS_WHEN_ERROR_STATE && NFCProtocol.isErrorState(state)) {
			return ResultState.PRODUCT_ERROR_STATE;
		}
		// The monitoring read comes before the command checks because tub clean and child lock are
		// taken from the data it stores; read-only requests return here with its result.
		ResultState result = mManager.wmData_Read(NFCProtocol.WC_MONITORING);
		if (result != ResultState.OK || !command) {
			return result;
		}
		WM_MonitoringData monitoring = Common.getWmMonitoringDataFromModel(model, NFCRepository.mon_data);
		// Tub clean is tested before the running state, so a state that is both reports TUB_CLEAN
		// rather than DEV_RUNNING.
		if (Common.isTubcleanState(monitoring.getCourse(), model, monitoring.getWMStatus())) {
			return ResultState.TUB_CLEAN;
		}
		if (state == NFCProtocol.DEVICE_STATE_RUNNING) {
			return ResultState.DEV_RUNNING;
		}
		if (NFCProtocol.BLOCK_COMMAND_WHEN_CHILD_LOCK_IS_ON && monitoring.getChildLockState(model)) {
			return ResultState.CHILD_LOCK;
		}
		return ResultState.OK;
	}

	private ResultState readCurrentDownloadCourse() {
		// On failure the previous course number is kept.
		ResultState result = mManager.wmData_Read(NFCProtocol.WC_CURRENT_DOWNLOAD_COURSE_READ);
		if (result == ResultState.OK) {
			mCurrentDownloadCourse = mManager.getResultData();
		}
		return result;
	}

	/**
	 * @return the model name read from the tag, or "" before one was read.
	 */
	public String getModelName() {
		return (NFCRepository.m_modelName == null) ? "" : NFCRepository.m_modelName;
	}

	public byte[] getMonitoringData() {
		return NFCRepository.mon_data;
	}

	public int getCurrentDownloadCourse() {
		return mCurrentDownloadCourse;
	}

	public byte[] getDiagData() {
		return NFCRepository.diag_data;
	}

	/**
	 * @return the use history records, or null when the washer holds none.
	 */
	public byte[] getUseHistory() {
		return NFCRepository.useHistory_data;
	}

	public byte getDrumClearCnt() {
		return NFCRepository.drumClear_data;
	}

	public byte[] getDetergentGuide() {
		return NFCRepository.detergent_data;
	}

	public boolean getEnableDetergent() {
		return mEnableDetergent;
	}

	/**
	 * @return the name tables of the model family of the last model read.
	 */
	public IModelMappingRes SmartNFC_getResource() {
		// The tests run in order and the first match wins, so a model that both dryer tests accept
		// gets ResNextJupiterMapping; a model no test accepts, including "" before any read, gets
		// resUPMapping. A new object is built on every call.
		String model = getModelName().trim();
		if (Common.CIS_TITAN27_WD.equals(model)) {
			return new Titan27_WD_ZH_Res_Mapping();
		} else if (Common.isBigInModel(model) || Common.isBigInPlusModel(model)) {
			return new Titan_Better_Res_Mapping();
		} else if (Common.isSapiencePostDDModel(model)) {
			return new Sapience_ResMapping();
		} else if (Common.VICTOR_B_SEA_TH_NFC.equals(model) || Common.VICTOR_B_SEA_ML_NFC.equals(model)
				|| Common.VICTOR_B_SEA_IN_NFC.equals(model)) {
			return new Victor_WO_PN_ResMapping();
		} else if (Common.isTopgunModel(model)) {
			return new resTopgunMapping();
		} else if (Common.isJupiterDryerModel(model) || Common.isNeoPrimeNonSteamDryerModel(model)) {
			return new ResNextJupiterMapping();
		} else if (Common.isDryerModel(model)) {
			return new resDryerMapping();
		}
		return new resUPMapping();
	}
}
