/*
 * Maps an appliance model-name string to the behaviour the NFC laundry screens need for that
 * model. A set of predicates (isUPModel, isPostDDModel, isSapiencePostDDModel, isTopgunModel and
 * others) classify a name by exact match against constant lists. The remaining methods dispatch on
 * those predicates in a fixed if/else order, so a name that fits several groups gets the first
 * matching branch. That dispatch picks course-name string arrays, per-family parser and bean
 * classes, protocol support, or a rewritten name (changeToServerModel, changeToOneTouchModel).
 * Some methods also change process-wide state: the default Locale, the resources configuration,
 * and NFCRepository.diag_ver.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lg.apps.lglaundry.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.download.course.up_hybrid.UPHybrid_DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.module.My_WM_DetergentGuideData;
import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.My_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Dryer_DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Dryer_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.dryer.Dryer_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience2_25_Best_TW_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience2_25_Better_TW_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_21HD_AUS_Non_Heater_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_21HD_IN_Heater_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_25_Better_9KG_AUS_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_WM_MonitoringData;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.sapience_best.Sapience_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh.Titan27_WD_ZH_DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh.Titan27_WD_ZH_My_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh.Titan27_WD_ZH_WM_MonitoringData;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh.Titan27_WD_ZH_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh.Titan27_WD_ZH_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wo_br.Titan27_Semi_WO_BR_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.titan27_wo_br.Titan27_Semi_WO_BR_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.BigIn_Plus_My_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.Titan_Better_DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.Titan_Better_My_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.Titan_Better_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.Titan_Better_WM_MonitoringData;
import com.lg.apps.lglaundry.eu.nfc.module.titan_better.Titan_Better_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Titan27_WD_CA_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_TubClean_110V;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_WM_MonitoringData;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.up_hybrid.UPHybrid_WM_DetergentGuideData;
import com.lg.apps.lglaundry.eu.nfc.module.up_hybrid.UPHybrid_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.up_hybrid.UPHybrid_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.up_hybrid.UPHybrid_WM_UxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn.Victor_WO_PN_DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn.Victor_WO_PN_SetLayoutForCycle;
import com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn.Victor_WO_PN_WMTubClean;
import com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn.Victor_WO_PN_WMUseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn.Victor_WO_PN_WMUxControlData;
import com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn.Victor_WO_PN_WM_MonitoringData;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.SetLayoutForCycle;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.SetLayoutForCycleDryer;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.UP.DetergentGuideUP;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.UP.SetLayoutForCycleUP;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.UP.TubCleanUP;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.model.TT27_TubClean;
import com.lg.apps.lglaundry.eu.nfc.washing_coach.model.Victor_B_999_W_NFC_TubClean;
import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.NFCRepository;

import java.util.Locale;

public class Common {
	/**
	 * Mutable static flag, not final. When it is true, changeToServerModel returns
	 * UP_BETTER_F14U1TBSQ for every input. That also changes which array the post-DD branch of
	 * getCurrentDownloadCourse picks, because that branch compares the rewritten name.
	 */
	public static boolean DEBUG = false;
    public final static String SHARED_PREF_NAME_LAUNDRY_PUSH_SETTINGS = "LaundryPushSettings";
	protected static final String MODEL_NAME = "model";
	protected static final String POSITION = "course_position";
	protected static final String CATEGORY = "category";
	public static final String FAVORITE_COURSE = "favoritecourse";
	public static final String RECENT_COURSE = "recentcourse";
	protected static final String TAG = "Common";
	/**
	 * Device-type codes. getDeviceType returns DRYER, WASHER_TL or WASHER_FL. DISHWASHER is never
	 * produced by any method in this class.
	 */
	public final static int DRYER = 202;
	public final static int DISHWASHER = 203;
	public final static int WASHER_FL = 201;
	public final static int WASHER_TL = 204;
	/**
	 * Byte-sized NFC device states, numbered 0 to 3 in declaration order, so they fit in a single
	 * byte field.
	 */
	public final static byte NFC_DEVICE_STATE_OFF = 0;
	public final static byte NFC_DEVICE_STATE_INIT = 1;
	public final static byte NFC_DEVICE_STATE_WORKING = 2;
	public final static byte NFC_DEVICE_STATE_ERR = 3;

	public final static int UP_MODELNAME_RPM_INDEX = 2;
	public final static int UP_MODELNAME_SIZE_INDEX = 3;
	public final static int UP_MODELNAME_GRADE_INDEX = 4;
	public final static int UP_MODELNAME_STEAM_INDEX = 5;

	/**
	 * PRIME_HYBRID appears in the first, name-preserving group of changeToServerModel and
	 * changeToOneTouchModel. The same literal also appears in the isUPModel and isUPWasherModel
	 * lists.
	 */
	public final static String PRIME_HYBRID = "F14A8RDH_WD_EU";
	
	public final static String TAGON_DIAGNOSIS_WHERE = "where_tagon_menu";
	public final static String TAGON_DIAGNOSIS_WHERE_TAGON_DIAGNOSIS = "where_tagon_diagnosis";
	public final static String TAGON_DIAGNOSIS_IN_TAGON_MENU = "tagon_menu";
	public final static String TAGON_DIAGNOSIS_IN_NOTTHING = "not_tihing";
	public final static String TAGON_DIAGNOSIS_IN_SMARTDIAGNOSIS_MENU = "diagnosis_menu";

	/**
	 * Two popup tags that differ only in the low bits (0x10001 and 0x10002), so callers can tell
	 * which diagnosis popup is showing.
	 */
	public final static int POPUP_TAG_SMARTDIAGNOSIS = 0x10001;
	public final static int POPUP_TAG_NFC_SMARTDIAGNOSIS = 0x10002;
	/**
	 * Three model constants share one declaration. CIS_TITAN29_WD is compared case-insensitively
	 * in getCurrentDownloadCourse and case-sensitively everywhere else.
	 */
	public final static String CIS_TITAN27_WD = "F1299RDSU7_WD_CA",CIS_TITAN27_WD_POSTDD = "FH299RDSU7_WD_CA", CIS_TITAN29_WD = "F1087RDH27_WD_CA";

	public final static String AU_PRIME_PLUS_F14FPNQ = "F14TPNQ_AUS";
	public final static String AU_PRIME_PLUS_F14TPHQ = "F14TPHQ_AUS";
	public final static String AudibleDiag = "AudibleDiag";
	public final static String BIGIN_HYBRID_PLUS_12KG_1600 = "FH695BDHK2N";
	public final static String BIGIN_PLUS_NON_STEAM_12KG_1400 = "FH495BDNK2";
	public final static String BIGIN_PLUS_STEAM_12KG_1400 = "FH495BDSK2";
	public final static String BIGIN_PLUS_STEAM_12KG_1400_AUS = "FH495KDSK2";
	public final static String BR_TITAN_HYBRID_F14T2HF = "F14T2HF_BRS";
	public final static String BR_TITAN_HYBRID_F14T2HQ = "F14T2HQ_BRS";
	public final static String COACH = "Coach";
	public final static int COME_FROM_FAVORITE = 3000;
	public final static int COME_FROM_ONETOUCH = 4000;
	public final static int COME_FROM_RECENT = 2000;
	public final static int COME_FROM_TUBCLEAN = 1000;
	public final static String COURSE_CONTENTS = "contents";
	public final static String COURSE_COURSE = "course";
	public final static String COURSE_NAME = "name";
	/**
	 * Relative directory paths and file names under a shared "/LgLaundry/" prefix. Course tables,
	 * downloaded-course versions and diagnosis results each get their own hidden subfolder.
	 */
	public final static String COURSE_TABLE_PATH = "/LgLaundry/.CourseTable/";
	public final static String COURSE_VERSION_FILE = "version.txt";
	public final static String COURSE_VERSION_PATH = "/LgLaundry/.DownloadCourse/";
	public final static String DEBUG_MODEL = "F14TBSQ_W_EU";
	public final static String DETERGET_DATA = "deterget";
	public final static String DIAG = "Diag";
	public final static String DIAG_RESULT_FILE = "DiagnoseResult.txt";
	public final static String DIAG_RESULT_PATH = "/LgLaundry/.DiagResult/";
	public final static String DOWNLOADCOURSE = "DownloadCourse";
	public final static String ECO_JUPITER = "RC8055AH2M";
	public final static String EC_PRIME_HYBRID_F14TPHF = "F14TPHF";
	public final static String FAVORITECOURSE = "FavoriteCourse";
	/**
	 * Asset file names loaded by getFontRegular and getFontLight through Typeface.createFromAsset.
	 * Renaming these requires renaming the files in the assets folder too.
	 */
	public final static String FONT_ADDRESS = "LGDisplay.ttf";
	public final static String FONT_ADDRESS_LIGHT = "LGDisplay-Light.ttf";
	public final static String KOREA = "KR";
	public final static String NEO_JUPITER_RC8 = "RC8055AP2Z";
	public final static String NEO_JUPITER_RC9 = "RC9055AP2Z";
	public final static String NEO_PRIME_NON_STEAM_8KG_D = "RC8066A6F";
	public final static String NEO_PRIME_NON_STEAM_8KG_D_AUS = "RC8066A2F";
	public final static String NEO_PRIME_NON_STEAM_9KG_D = "RC9066C3F";
	public final static String NEO_PRIME_NON_STEAM_9KG_D_AUS = "RC9066G2F";
	public final static String NEXT_JUPITER = "RC8082AV2Z";
	public final static String NFC_PROTOCOL_CONTENTS = "Contents";
	public final static String NFC_SMARTDIAGNOSIS_VISIBILITY = "NFC_SMARTDIAGNOSIS_VISIBILITY";
	public final static String NFC_WHERE_STATE = "nfc_where_state";
	public final static String ONETOUCH = "OneTouch";
	public final static String RECENTCOURSE = "RecentCourse";
	public final static String ROCKY3_2WAY_RN_D_US_NFC = "RN1380A_D_US";
	public final static String ROCKY3_2WAY_RV_D_US_NFC = "RV1380A_D_US";
	/**
	 * Four-character model codes. They never reach the character-index decoding in
	 * changeToServerModel or changeToOneTouchModel, because the isSapiencePostDDModel branch, or
	 * the name-preserving group, returns before any index 4 or 5 read.
	 */
	public final static String SAPIENCE2_25_BEST_TW = "St16";
	public final static String SAPIENCE2_25_BETTER_TW = "St14";
	public final static String SAPIENCE2_27_BEST_TW = "St06";
	public final static String SAPIENCE_21_HD_HEATER_CL = "SL32";
	public final static String SAPIENCE_21_HD_HEATER_IN = "SL31";
	public final static String SAPIENCE_21_HD_HEATER_SG = "SF27";
	public final static String SAPIENCE_21_HD_HEATER_TW = "St21";
	public final static String SAPIENCE_21_HD_NON_HEATER_AUS = "SA04";
	public final static String SAPIENCE_21_HD_NON_HEATER_PE = "SL30";
	public final static String SAPIENCE_21_HD_NON_HEATER_SG_10KG = "SF25";
	public final static String SAPIENCE_21_HD_NON_HEATER_SG_9KG = "SF23";
	public final static String SAPIENCE_21_HD_NON_HEATER_TH = "SH23";
	public final static String SAPIENCE_25_11KG_BEST_AR = "Sr1F";
	public final static String SAPIENCE_25_8KG_BEST_AUS = "SA1b";
	public final static String SAPIENCE_25_8KG_BETTER_AUS = "SA19";
	public final static String SAPIENCE_25_9KG_BEST_AUS = "SA1F";
	public final static String SAPIENCE_25_9KG_BETTER_AUS = "SA1d";
	public final static String SAPIENCE_25_PRO_18KG_PE = "PEdd";
	public final static String SAPIENCE_25_PRO_19KG_MX = "PPdd";
	public final static String SAPIENCE_27_BEST_BR = "Tb0F";
	public final static String SAPIENCE_27_RN_D = "RN1381A_D_US";
	public final static String SAPIENCE_27_RV_D = "RV1381A_D_US";
	public final static String SAPIENCE_BEST_27 = "TA0F";
	public final static String SAPIENCE_PRO_RV_D = "RV13A8A_D_US";
	public final static String SAPIENCE_RV_D_AUS = "RV1381E8N_D_AUS";
	/**
	 * Names of SharedPreferences files. Only the names are defined here; no method in this class
	 * opens them.
	 */
	public final static String SHARED_PREF_NAME_INTEGREATED_NFC = "INTEGREATED_NFC";
	public final static String SHARED_PREF_NAME_NFCINFO = "NFCInfo";
	public final static String SHARED_PREF_NAME_NFC_SETTING = "NFC_setting";
	public final static String SHARED_PREF_NAME_USER_SETTING = "user_setting";
	public final static String SMARTDIAGNOSIS_VISIBILITY = "SMARTDIAGNOSIS_VISIBILITY";
	/**
	 * Integer flow states. The values are unique but declared out of numeric order (0 to 20, with
	 * gaps at 10 to 15), so search by value rather than position when adding one.
	 */
	public final static int STATE_COOK_DATA_TRANSFER = 1;
	public final static int STATE_DEFAULT = 0;
	public final static int STATE_MEMORY_INIT = 17;
	public final static int STATE_NFC_COURSE_DOWNLOAD = 7;
	public final static int STATE_NFC_COURSE_DOWNLOAD_DETAIL = 8;
	public final static int STATE_NFC_DIAGNOSIS = 2;
	public final static int STATE_NFC_EZ_CONNECTION = 3;
	public final static int STATE_NFC_GUIDE = 16;
	public final static int STATE_NFC_ONETOUCH_DETAIL = 9;
	public final static int STATE_POPUP = 6;
	public final static int STATE_WASHING_COMMUNICATION = 19;
	public final static int STATE_WASHING_COURSE_DOWNLOAD = 5;
	public final static int STATE_WASHING_COURSE_SETTING = 4;
	public final static int STATE_WASHING_INFO = 18;
	public final static int STATE_WASHING_POPUP = 20;
	public final static String TITAN27_REFRESH_RN_D_US_NFC = "RN1393AS_D_US";
	public final static String TITAN27_REFRESH_RV_D_US_NFC = "RV1393AS_D_US";
	public final static String TITAN_27_SEMI_WO_BR_NFC = "FH4E9CDYP7_WO_BR";
	public final static String TITAN_27_SEMI_W_NFC = "F14E9CDYK3_WO_US";
	public final static String TITAN_27_WO_LT_NFC = "FH4F2CDYP3_WO_LT";
	public final static String TITAN_BASIC_F12S4NQ = "F12S4NQ";
	public final static String TITAN_BASIC_F12W4DQ = "F12W4DQ";
	public final static String TITAN_BETTER_F12W2DQ = "F12W2DQ";
	public final static String TITAN_BETTER_F12W2SQ = "F12W2SQ";
	public final static String TITAN_GOOD_F12W3NQ = "F12W3NQ";
	public final static String TITAN_PRIME_F12WPDQ = "F12WPDQ";
	public final static String TITAN_PRIME_F14TPDQ = "F14TPDQ";
	public final static String TOPGUN25_WD_POSTDD_EG = "FH0D7DDMK62_WD_EG";
	public final static String TOPGUN25_WD_POSTDD_MX = "FH0D7DDMK6_WD_MX";
	public final static String TOPGUN25_WD_POSTDD_TW = "FH0D7DDMK0_WD_TW";
	public final static String TOPGUN25_WO_POSTDD_ID = "FH0D7DDNK02_WO_ID";
	public final static String TOPGUN25_WO_POSTDD_TW = "FH0D7DDNK0_WO_TW";
	public final static String TOPGUN_14KG_F_WD_BR = "FH2D7RD7_F";
	public final static String TOPGUN_14KG_G_WD_BR = "FH2D7RD7_G";
	public final static String TT27_WO_PE = "F17WB_W_KR";
	public final static String TT27_WO_TW = "FH0C8CDSK7TAIWAN";
	public final static String TUBCLEAN = "TubClean";
	public final static String TUB_CLEAN_DATA = "tubclean";
	public final static String TW_BETTER_HYBRID_F14T2HF = "F14T2HF";
	/**
	 * Several constants with different identifiers hold the same string. UP_BASICWIN_F12U1QFNQ and
	 * UP_BASICWIN_F12U2QFNQ are both "F12QFNQ_W_EU", and UP_BETTER_F14U1JBSQ and
	 * UP_BETTER_F14U2JBSQ are both "F14JBSQ_W_EU". An equality check can never tell such pairs
	 * apart.
	 */
	public final static String UP_BASICWIN_F12U1MFNQ = "F12MFNQ_W_EU";
	public final static String UP_BASICWIN_F12U1NFNQ = "F12NFNQ_W_EU";
	public final static String UP_BASICWIN_F12U1QFNQ = "F12QFNQ_W_EU";
	public final static String UP_BASICWIN_F12U1TFNQ = "F12TFNQ_W_EU";
	public final static String UP_BASICWIN_F12U1WFNQ = "F12WFNQ_W_EU";
	public final static String UP_BASICWIN_F12U2QFNQ = "F12QFNQ_W_EU";
	public final static String UP_BASICWIN_F12U2TFNQ = "F12TFNQ_W_EU";
	public final static String UP_BASICWIN_F14U1QFNQ = "F14QFNQ_W_EU";
	public final static String UP_BASICWIN_F14U1TFNQ = "F14TFNQ_W_EU";
	public final static String UP_BASICWIN_F14U2QFNQ = "F14QFNQ_W_EU";
	public final static String UP_BASICWIN_F14U2TFNQ = "F14TFNQ_W_EU";
	public final static String UP_BASIC_F12Q4NQ = "F12Q4NQ";
	public final static String UP_BASIC_F12T4NQ = "F12T4NQ";
	public final static String UP_BASIC_F12U1NDNQ = "F12NDNQ_W_EU";
	public final static String UP_BASIC_F12U1NDSQ = "F12NDSQ_W_EU";
	public final static String UP_BASIC_F12U1QDNQ = "F12QDNQ_W_EU";
	public final static String UP_BASIC_F12U1TDNQ = "F12TDNQ_W_EU";
	public final static String UP_BASIC_F12U1WDNQ = "F12WDNQ_W_EU";
	public final static String UP_BASIC_F12U1WDSQ = "F12WDSQ_W_EU";
	public final static String UP_BASIC_F12U2QDNQ = "F12QDNQ_W_EU";
	public final static String UP_BASIC_F12U2TDNQ = "F12TDNQ_W_EU";
	public final static String UP_BASIC_F12W4DQ = "F12W4DQ_WD_EU";
	public final static String UP_BASIC_F12W4NQ = "F12W4NQ";
	public final static String UP_BASIC_F12W4SQ = "F12W4SQ";
	public final static String UP_BASIC_F14Q4NQ = "F14Q4NQ";
	public final static String UP_BASIC_F14T4NQ = "F14T4NQ";
	public final static String UP_BASIC_F14U1QDNQ = "F14QDNQ_W_EU";
	public final static String UP_BASIC_F14U1TDNQ = "F14TDNQ_W_EU";
	public final static String UP_BASIC_F14U2QDNQ = "F14QDNQ_W_EU";
	public final static String UP_BASIC_F14U2TDNQ = "F14TDNQ_W_EU";
	public final static String UP_BASIC_HYBRID_F14T4HQ = "F14T4HQ_WD_EU";
	public final static String UP_BETTER_F12J2SQ = "F12J2SQ";
	public final static String UP_BETTER_F12Q2SQ = "F12Q2SQ";
	public final static String UP_BETTER_F12T2SQ = "F12T2SQ";
	public final static String UP_BETTER_F12U1NBSQ = "F12NBSQ_W_EU";
	public final static String UP_BETTER_F12U1QBSQ = "F12QBSQ_W_EU";
	public final static String UP_BETTER_F12U1TBSQ = "F12TBSQ_W_EU";
	public final static String UP_BETTER_F12U1WBSQ = "F12WBSQ_W_EU";
	public final static String UP_BETTER_F12U2QBSQ = "F12QBSQ_W_EU";
	public final static String UP_BETTER_F12U2TBSQ = "F12TBSQ_W_EU";
	public final static String UP_BETTER_F12W3DQ = "F12W3DQ_WD_EU";
	public final static String UP_BETTER_F14B2SQ = "F14B2SQ";
	public final static String UP_BETTER_F14F2HQ = "F14F2HQ";
	public final static String UP_BETTER_F14J2HQ = "F14J2HQ";
	public final static String UP_BETTER_F14J2SQ = "F14J2SQ";
	public final static String UP_BETTER_F14Q2SQ = "F14Q2SQ";
	public final static String UP_BETTER_F14T2SQ = "F14T2SQ";
	public final static String UP_BETTER_F14U1JBSQ = "F14JBSQ_W_EU";
	public final static String UP_BETTER_F14U1QBSQ = "F14QBSQ_W_EU";
	public final static String UP_BETTER_F14U1TBSQ = "F14TBSQ_W_EU";
	public final static String UP_BETTER_F14U2JBSQ = "F14JBSQ_W_EU";
	public final static String UP_BETTER_F14U2QBSQ = "F14QBSQ_W_EU";
	public final static String UP_BETTER_F14U2TBSQ = "F14TBSQ_W_EU";
	public final static String UP_BETTER_F16B2HQ = "F16B2HQ";
	public final static String UP_BETTER_HYBRID_F14J2HQ = "F14J2HQ_WD_EU";
	public final static String UP_BETTER_HYBRID_F14T2HQ = "F14T2HQ_WD_EU";
	public final static String UP_GOOD_F12F3NQ = "F12F3NQ";
	public final static String UP_GOOD_F12Q3NQ = "F12Q3NQ";
	public final static String UP_GOOD_F12T3NQ = "F12T3NQ";
	public final static String UP_GOOD_F12U1FCNQ = "F12FCNQ_W_EU";
	public final static String UP_GOOD_F12U1NCNQ = "F12NCNQ_W_EU";
	public final static String UP_GOOD_F12U1NCSQ = "F12NCSQ_W_EU";
	public final static String UP_GOOD_F12U1QCNQ = "F12QCNQ_W_EU";
	public final static String UP_GOOD_F12U1TCNQ = "F12TCNQ_W_EU";
	public final static String UP_GOOD_F12U1WCNQ = "F12WCNQ_W_EU";
	public final static String UP_GOOD_F12U1WCSQ = "F12WCSQ_W_EU";
	public final static String UP_GOOD_F12U2FCNQ = "F12FCNQ_W_EU";
	public final static String UP_GOOD_F12U2QCNQ = "F12QCNQ_W_EU";
	public final static String UP_GOOD_F12U2TCNQ = "F12TCNQ_W_EU";
	public final static String UP_GOOD_F12W3SQ = "F12W3SQ";
	public final static String UP_GOOD_F14F3NQ = "F14F3NQ";
	public final static String UP_GOOD_F14Q3NQ = "F14Q3NQ";
	public final static String UP_GOOD_F14T3NQ = "F14T3NQ";
	public final static String UP_GOOD_F14U1FCNQ = "F14FCNQ_W_EU";
	public final static String UP_GOOD_F14U1QCNQ = "F14QCNQ_W_EU";
	public final static String UP_GOOD_F14U1TCNQ = "F14TCNQ_W_EU";
	public final static String UP_GOOD_F14U2FCNQ = "F14FCNQ_W_EU";
	public final static String UP_GOOD_F14U2QCNQ = "F14QCNQ_W_EU";
	public final static String UP_GOOD_F14U2TCNQ = "F14TCNQ_W_EU";
	public final static String UP_GOOD_HYBRID_F14F3HQ = "F14F3HQ_WD_EU";
	public final static String UP_PRIME_F12FPNQ = "F12FPNQ";
	public final static String UP_PRIME_F12JPSQ = "F12JPSQ";
	public final static String UP_PRIME_F12QPNQ = "F12QPNQ";
	public final static String UP_PRIME_F12QPSQ = "F12QPSQ";
	public final static String UP_PRIME_F12TPNQ = "F12TPNQ";
	public final static String UP_PRIME_F12TPSQ = "F12TPSQ";
	public final static String UP_PRIME_F12WPNQ = "F12WPNQ";
	public final static String UP_PRIME_F12WPSQ = "F12WPSQ";
	public final static String UP_PRIME_F14F3HQ = "F14F3HQ";
	public final static String UP_PRIME_F14FPHQ = "F14FPHQ";
	public final static String UP_PRIME_F14FPNQ = "F14FPNQ";
	public final static String UP_PRIME_F14JPHQ = "F14JPHQ";
	public final static String UP_PRIME_F14JPSQ = "F14JPSQ";
	public final static String UP_PRIME_F14QPNQ = "F14QPNQ";
	public final static String UP_PRIME_F14QPSQ = "F14QPSQ";
	public final static String UP_PRIME_F14T3HQ = "F14T3HQ";
	public final static String UP_PRIME_F14T4HQ = "F14T4HQ";
	public final static String UP_PRIME_F14TPHQ = "F14TPHQ";
	public final static String UP_PRIME_F14TPNQ = "F14TPNQ";
	public final static String UP_PRIME_F14TPSQ = "F14TPSQ";
	public final static String US = "US";
	public final static String VICTOR_B_999_W_NFC = "F14F1FNY_WO_EN";
	public final static String VICTOR_B_SEA_IN_NFC = "FH0F2CDYP6_WO_IN";
	public final static String VICTOR_B_SEA_ML_NFC = "FH0F2CDYP6_WO_ML";
	public final static String VICTOR_B_SEA_TH_NFC = "FH0F2CDYP6_WO_TH";
	public final static String VICTOR_RN_D_US_NFC = "RN1394ES_D_US";
	public final static String VICTOR_RV_D_US_NFC = "RV1394ES_D_US";
	public final static String WASHING_HISTORY_DATA = "history";
	public final static String WASHING_STATE_DATA = "state";
	public final static String WW = "WW";

	// Applies the light font to every TextView below root
	public static void setGlobalFont(View root, AssetManager assetManager) {
		// Styles only the descendants of root, never root itself. A null root or a non-ViewGroup
		// root does nothing, because instanceof is false for both.
		if (root != null && root instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) root;
			int vgCnt = vg.getChildCount();
			for (int i = 0; i < vgCnt; i++) {
				View v = vg.getChildAt(i);
				// getFontLight runs once per matching view, so every TextView gets a Typeface
				// freshly created from the asset file rather than a shared instance.
				if (v instanceof TextView) {
					((TextView) v).setTypeface(getFontLight(assetManager));
				} else if (v instanceof Button) {
					((Button) v).setTypeface(getFontLight(assetManager));
				}
				// Recurses on every child. The recursive call returns at once for leaf views,
				// because they fail the ViewGroup check.
				setGlobalFont(v, assetManager);
			}
		}
	}

	/**
	 * Creates a new Typeface from FONT_ADDRESS on each call; nothing is cached here.
	 */
	public static Typeface getFontRegular(AssetManager mgr) {
		return Typeface.createFromAsset(mgr, FONT_ADDRESS);
	}

	/**
	 * Same as getFontRegular but reads FONT_ADDRESS_LIGHT. setGlobalFont is the caller in this
	 * class.
	 */
	public static Typeface getFontLight(AssetManager mgr) {
		return Typeface.createFromAsset(mgr, FONT_ADDRESS_LIGHT);
	}

	/**
	 * Classifies a model into one of three region constants: KOREA, WW, or US as the fallback. The
	 * first group is tested before the WW group, so a name in both would get KOREA. The model must
	 * be non-null, because model.equals throws otherwise.
	 */
	public static String getCountryCode(String model) {
		if (model.equals(CIS_TITAN29_WD) || model.equals(CIS_TITAN27_WD) || model.equals(VICTOR_B_SEA_ML_NFC)
				|| model.equals(VICTOR_B_SEA_IN_NFC) || model.equals(VICTOR_B_SEA_TH_NFC)
				|| model.equals(SAPIENCE_21_HD_HEATER_TW)) {
			return KOREA;
		} else if (isBigInPlusModel(model) || model.equals(TW_BETTER_HYBRID_F14T2HF) || model.equals(CIS_TITAN27_WD_POSTDD)
				|| model.equals(TOPGUN25_WO_POSTDD_TW) || model.equals(TOPGUN25_WD_POSTDD_TW)
				|| model.equals(SAPIENCE_21_HD_HEATER_SG) || model.equals(SAPIENCE_21_HD_NON_HEATER_SG_9KG)
				|| model.equals(SAPIENCE_21_HD_NON_HEATER_SG_10KG) || model.equals(SAPIENCE_21_HD_NON_HEATER_TH)
				|| model.equals(SAPIENCE_21_HD_HEATER_CL) || model.equals(SAPIENCE_21_HD_NON_HEATER_PE)
				|| model.equals(SAPIENCE_21_HD_HEATER_IN) || model.equals(SAPIENCE_21_HD_NON_HEATER_AUS)
				|| model.equals(UP_BASIC_F12W4SQ) || model.equals(SAPIENCE2_25_BETTER_TW)
				|| model.equals(SAPIENCE2_25_BEST_TW) || model.equals(SAPIENCE2_27_BEST_TW)
				|| model.equals(SAPIENCE_25_9KG_BEST_AUS) || model.equals(SAPIENCE_25_8KG_BEST_AUS)
				|| model.equals(SAPIENCE_25_9KG_BETTER_AUS) || model.equals(SAPIENCE_25_8KG_BETTER_AUS)
				|| model.equals(SAPIENCE_25_PRO_18KG_PE) || model.equals(SAPIENCE_25_PRO_19KG_MX)
				|| model.equals(SAPIENCE_25_11KG_BEST_AR) || model.equals(TT27_WO_PE) || model.equals(TT27_WO_TW)
				|| model.equals(TITAN_BASIC_F12W4DQ) || model.equals(TITAN_PRIME_F12WPDQ)
				|| model.equals(TITAN_BETTER_F12W2DQ) || model.equals(TITAN_BASIC_F12S4NQ)
				|| model.equals(TITAN_PRIME_F14TPDQ) || model.equals(BR_TITAN_HYBRID_F14T2HF)
				|| model.equals(BR_TITAN_HYBRID_F14T2HQ) || model.equals(SAPIENCE_RV_D_AUS)
				|| model.equals(SAPIENCE_PRO_RV_D) || model.equals(AU_PRIME_PLUS_F14TPHQ)
				|| model.equals(NEO_PRIME_NON_STEAM_8KG_D_AUS) || model.equals(NEO_PRIME_NON_STEAM_9KG_D_AUS)) {
			return WW;
		} else {
			// Any model not listed, including unknown or misspelt names, lands here.
			return US;
		}
	}

	/**
	 * Chooses between two fixed server endpoints. Listed models get the first one and everything
	 * else gets the second. This list is kept separately from getCountryCode, so a model in the WW
	 * group there, such as CIS_TITAN27_WD_POSTDD, is not necessarily in this list.
	 */
	public static String getCountryServerAddress(String model) {
		if (model.equals(CIS_TITAN29_WD) || model.equals(CIS_TITAN27_WD) || model.equals(VICTOR_B_SEA_ML_NFC)
				|| model.equals(VICTOR_B_SEA_IN_NFC) || model.equals(VICTOR_B_SEA_TH_NFC)
				|| model.equals(TW_BETTER_HYBRID_F14T2HF) || model.equals(TOPGUN25_WO_POSTDD_TW)
				|| model.equals(TOPGUN25_WD_POSTDD_TW) || model.equals(SAPIENCE_21_HD_HEATER_SG)
				|| model.equals(SAPIENCE_21_HD_NON_HEATER_SG_9KG) || model.equals(SAPIENCE_21_HD_NON_HEATER_SG_10KG)
				|| model.equals(SAPIENCE_21_HD_NON_HEATER_TH) || model.equals(SAPIENCE_21_HD_HEATER_TW)
				|| model.equals(SAPIENCE_21_HD_HEATER_IN) || model.equals(SAPIENCE_21_HD_NON_HEATER_AUS)
				|| model.equals(SAPIENCE2_25_BETTER_TW) || model.equals(SAPIENCE2_25_BEST_TW)
				|| model.equals(SAPIENCE2_27_BEST_TW) || model.equals(SAPIENCE_25_9KG_BEST_AUS)
				|| model.equals(SAPIENCE_25_8KG_BEST_AUS) || model.equals(SAPIENCE_25_9KG_BETTER_AUS)
				|| model.equals(SAPIENCE_25_8KG_BETTER_AUS) || model.equals(SAPIENCE_RV_D_AUS)
				|| model.equals(TITAN_PRIME_F14TPDQ) || model.equals(TT27_WO_TW) || model.equals(AU_PRIME_PLUS_F14TPHQ)
				|| model.equals(NEO_PRIME_NON_STEAM_8KG_D_AUS) || model.equals(NEO_PRIME_NON_STEAM_9KG_D_AUS)) {
			return "https://device-server.example:46030";
		} else {
			return "https://us.device-server.example:46030";
		}
	}
	
	/**
	 * Answers whether a model supports a numeric protocol code. Models in the first group accept
	 * six codes (1, 606, 601, 602, 2, 204). Other models that pass isSupportModel accept only 2
	 * and 204, and the rest accept none. Example: CIS_TITAN29_WD is in isSupportModel but not in
	 * the first group, so protocol 601 returns false and protocol 2 returns true.
	 */
	public static boolean isSupportFunctionFromModel(String model, int protocol) {
		boolean bRet = false;

		// isUPModel is checked first here, so every UP washer and UP hybrid name gets the full
		// protocol set. isSupportModel, used in the fallback, does not include those names.
		if(isUPModel(model) || isJupiterDryerModel(model) || isNeoPrimeNonSteamDryerModel(model) || isBigInModel(model) 
                || isSapiencePostDDModel(model) || isPostDDModel(model) || isDryerModel(model) || isTopgunModel(model) 
                || isBigInPlusModel(model) || CIS_TITAN27_WD.equals(model) || VICTOR_B_SEA_TH_NFC.equals(model)
                || VICTOR_B_SEA_ML_NFC.equals(model) || VICTOR_B_SEA_IN_NFC.equals(model) || VICTOR_B_999_W_NFC.equals(model)
                || TITAN_27_SEMI_W_NFC.equals(model) || TITAN_27_SEMI_WO_BR_NFC.equals(model) || TITAN_27_WO_LT_NFC.equals(model)
                || TOPGUN25_WD_POSTDD_MX.equals(model) || TT27_WO_TW.equals(model)) {
			DebugLog.i(TAG, "model.equals(UP_GOOD_F14U1FCNK1) || model.equals(UP_BETTER_F14U1JBSK2) || model.equals(UP_BETTER_F14U2FCNK1) || model.equals(UP_BETTER_F14U2JBSK2)");
			// Each matching code sets bRet and logs its own tag. Any other code leaves bRet false,
			// even for a model in the first group.
			if (protocol == 1) {
				DebugLog.i(TAG, "NFCProtocol.WC_SMART_COACH");
				bRet = true;
			} else if (protocol == 606) {
				DebugLog.i(TAG, "NFCProtocol.WC_GET_OPTION_SETTING_WRINKLE");
				bRet = true;
			} else if (protocol == 601) {
				DebugLog.i(TAG, "protocol == NFCProtocol.WC_MONITORING");
				bRet = true;
			} else if (protocol == 602) {
				DebugLog.i(TAG, "protocol == NFCProtocol.WC_WASHING_PRECONDITION");
				bRet = true;
			} else if (protocol == 2) {
				DebugLog.i(TAG, "protocol == NFCProtocol.CC_MODEL_NAME_REGISTE");
				bRet = true;
			} else if (protocol == 204) {
				DebugLog.i(TAG, "protocol == NFCProtocol.WC_CURRENT_DOWNLOAD_COURSE_READ");
				bRet = true;
			}
		} else {
			// Reached only by names outside the first group, so this branch effectively serves
			// models such as CIS_TITAN29_WD that isSupportModel lists but the first group does
			// not.
			if (isSupportModel(model)) {

				if (protocol == 2) {
					DebugLog.i(TAG, "protocol == NFCProtocol.CC_MODEL_NAME_REGISTE");
					bRet = true;
				}else if(protocol == 204){
					DebugLog.i(TAG, "protocol == NFCProtocol.WC_CURRENT_DOWNLOAD_COURSE_READ");
					bRet = true;
				}
			}else{
				// Unsupported model: bRet stays false whatever the protocol is.
				DebugLog.i(TAG, "error");
			}
		}
		return bRet;
	}

	/**
	 * Resolves a downloaded-course index to a display name for the given model. Most branches read
	 * a model-specific string array and index it directly. The UP hybrid, UP washer and
	 * CIS_TITAN29_WD branches translate specific index values to string resources through a
	 * switch. Models that match no branch return "-". The index must lie within the chosen array,
	 * or ArrayIndexOutOfBoundsException is thrown.
	 */
	public static String getCurrentDownloadCourse(String model, int currentDownlaodCourse, Context context) {
		
		// When the current language does not list this model, the process locale is switched to
		// "th", "in" or "en" before any string is read. changeLocaleLanguage skips the switch for
		// isUnchangedCourseName models. The switch is not undone here, so later resource lookups
		// elsewhere also use the new language.
		if(isSupportLanguage(context, model) == false){
			if (VICTOR_B_SEA_TH_NFC.equals(model)) {
				changeLocaleLanguage(context, "th", model);
			} else if (VICTOR_B_SEA_IN_NFC.equals(model)) {
				changeLocaleLanguage(context, "in", model);			
			}else {
				changeLocaleLanguage(context, "en", model);
				
			}
		}

		String currentDownloadCouse = "";

		// The hybrid check must stay ahead of isUPWasherModel. No hybrid name is in the washer
		// list, but PRIME_HYBRID is in the washer list and not in the hybrid list, so it takes the
		// washer switch.
		if (isUPHybridModel(model)) {
			// F14TPHF is the only hybrid that reads the downloadcourseName_UPhybrid array by
			// index; the other hybrids use the switch below.
			if (EC_PRIME_HYBRID_F14TPHF.equals(model)) {

				String[] NFCCourseName = context.getResources().getStringArray(
						R.array.downloadcourseName_UPhybrid);
				currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
			} else {
				int course;
				// Indices 1 to 20 map one-to-one to course strings. Index 0, negative values and
				// anything above 20 fall to the default. Example: 4 gives the swimming-wear name,
				// and 21 gives the rinse-and-spin name.
				switch (currentDownlaodCourse) {
				case 1:
					course = R.string.nfc_coursename_babywear;
					break;
				case 2:
					course = R.string.nfc_download_cycle_kids_wear;
					break;
				case 3:
					course = R.string.nfc_coursename_schooluniform;
					break;
				case 4:
					course = R.string.nfc_coursename_swimmingwear;
					break;
				case 5:
					course = R.string.nfc_coursename_rainyseason;
					break;
				case 6:
					course = R.string.nfc_coursename_gymclothes;
					break;
				case 7:
					course = R.string.nfc_coursename_jeans;
					break;
				case 8:
					course = R.string.nfc_coursename_blanket;
					break;
				case 9:
					course = R.string.nfc_coursename_sweatstain;
					break;
				case 10:
					course = R.string.nfc_coursename_deodorization;
					break;
				case 11:
					course = R.string.nfc_coursename_quickdeodorization;
					break;
				case 12:
					course = R.string.nfc_coursename_singlegarments;
					break;
				case 13:
					course = R.string.nfc_coursename_colorprotection;
					break;
				case 14:
					course = R.string.nfc_coursename_noiseminimize;
					break;
				case 15:
					course = R.string.nfc_coursename_RinsePlusSpin;
					break;
				case 16:
					course = R.string.nfc_coursename_quickwash_dry;
					break;
				case 17:
					course = R.string.nfc_coursename_dry30;
					break;
				case 18:
					course = R.string.nfc_coursename_dry60;
					break;
				case 19:
					course = R.string.nfc_coursename_turbodry;
					break;
				case 20:
					course = R.string.nfc_coursename_shirtdry;
					break;
				// The default shares its resource with case 15, so index 15 and an unknown index
				// display the same text.
				default:
					course = R.string.nfc_coursename_RinsePlusSpin;
					break;
				}
				currentDownloadCouse = context.getResources().getString(course);
			}
		} else if (isUPWasherModel(model)) {
			int course;
			// UP washers report sparse indices: only 3, 14, 16, 17, 25 to 29 and 31 have their own
			// names. Example: 25 gives the small-load name, while 4 falls to the default
			// rinse-and-spin name, the same text as index 14.
			switch (currentDownlaodCourse) {
			case 3:
				course = R.string.nfc_coursename_Darkwash;
				break;
			case 14:
				course = R.string.nfc_coursename_RinsePlusSpin;
				break;
			case 16:
				course = R.string.nfc_coursename_Sanitary;
				break;
			case 17:
				course = R.string.nfc_coursename_BabyCare;
				break;
			case 25:
				course = R.string.nfc_coursename_Smalload;
				break;
			case 26:
				course = R.string.nfc_coursename_Lingerie;
				break;
			case 27:
				course = R.string.nfc_coursename_Wool;
				break;
			case 28:
				course = R.string.nfc_coursename_SkinCare;
				break;
			case 29:
				course = R.string.nfc_coursename_ColdWash;
				break;
			case 31:
				course = R.string.nfc_coursename_QuickDeodorization;
				break;
			default:
				course = R.string.nfc_coursename_RinsePlusSpin;
				break;
			}
			currentDownloadCouse = context.getResources().getString(course);
		} else if (model.equalsIgnoreCase(CIS_TITAN29_WD)) {
			int course;
			// Six indices are named. The default reuses the index-9 resource, so an unknown index
			// reads as that course.
			switch (currentDownlaodCourse) {
			case 9:
				course = R.string.nfc_cool_wash_title;
				break;
			case 12:
				course = R.string.nfc_rinse_spin_title;
				break;
			case 16:
				course = R.string.nfc_silent_title;
				break;
			case 18:
				course = R.string.nfc_air_cleaning_title;
				break;
			case 19:
				course = R.string.nfc_spin_only_title;
				break;
			case 22:
				course = R.string.nfc_rinse_spin_double_title;
				break;
			default:
				course = R.string.nfc_cool_wash_title;
				break;
			}
			currentDownloadCouse = context.getResources().getString(course);
		} else if (NEO_JUPITER_RC8.equals(model) || NEO_JUPITER_RC9.equals(model)) {
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.courseName_Neo_jupiter);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		} else if (NEXT_JUPITER.equals(model)) {
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.courseName_Next_jupiter);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		} else if (ECO_JUPITER.equals(model)) {
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.courseName_eco_jupiter);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		} else if (isNeoPrimeNonSteamDryerModel(model)) {
			String[] NFCCourseName;
			
			// The two AUS constants share their own array. The other two models of this family use
			// the general list.
			if (model.equals(NEO_PRIME_NON_STEAM_8KG_D_AUS) || model.equals(NEO_PRIME_NON_STEAM_9KG_D_AUS)) {
				//AU
				NFCCourseName = context.getResources().getStringArray(R.array.aus_neo_prime_non_steam_dryer_course_list);
			} else {
				NFCCourseName = context.getResources().getStringArray(R.array.neo_prime_non_steam_dryer_course_list);
			}
			
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		}else if(CIS_TITAN27_WD.equals(model)){
			String[] NFCCourseName = context.getResources().getStringArray(R.array.courseName_CIS_Titan27_WD);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		} else if (isBigInModel(model)) {
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.Downloadcourse_Titan_Better);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];

        } else if (isBigInPlusModel(model)) {

            String[] NFCCourseName = context.getResources().getStringArray(
                    R.array.bigIn_plus_downloadcourse_name);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
        }else if(isSapiencePostDDModel(model)){
			
			// Within the Sapience family, each regional group has its own download list. Any
			// Sapience name not named explicitly, such as the 21HD SG or TH codes, uses
			// courseName_Sapience_21_HD in the last branch.
			if((SAPIENCE_BEST_27.equals(model) || SAPIENCE_27_BEST_BR.equals(model))){
				String[] NFCCourseName = context.getResources().getStringArray(R.array.courseName_Sapience_Best);
				currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
				
			}else if((SAPIENCE2_25_BEST_TW.equals(model) || SAPIENCE2_25_BETTER_TW.equals(model) || SAPIENCE2_27_BEST_TW.equals(model))){
				String[] NFCCourseName = context.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw);
				currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
				
			}else if(SAPIENCE_25_PRO_18KG_PE.equals(model) || SAPIENCE_25_PRO_19KG_MX.equals(model)){
				String[] NFCCourseName = context.getResources().getStringArray(R.array.peru_sapience25_pro_course_list);
				currentDownloadCouse = NFCCourseName[currentDownlaodCourse];	
				
			}
			else if(SAPIENCE_25_8KG_BEST_AUS.equals(model) || SAPIENCE_25_9KG_BEST_AUS.equals(model) || 
					SAPIENCE_25_9KG_BETTER_AUS.equals(model) || SAPIENCE_25_8KG_BETTER_AUS.equals(model)){
				String[] NFCCourseName = context.getResources().getStringArray(R.array.aus_sapience25_best_better_course_list);
				currentDownloadCouse = NFCCourseName[currentDownlaodCourse];	

			} else if(SAPIENCE_25_11KG_BEST_AR.equals(model)) {
                String[] NFCCourseName = context.getResources().getStringArray(R.array.ar_sapience25_best_course_list);
                currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
            } else if (SAPIENCE_21_HD_NON_HEATER_AUS.equals(model)){
				String[] NFCCourseName = context.getResources().getStringArray(R.array.coursename_sapience_21hd_aus);
				currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
			}
			else{
				String[] NFCCourseName = context.getResources().getStringArray(R.array.courseName_Sapience_21_HD);
				currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
			}
		} else if (isPostDDModel(model)) {
		    // The AU and BR names are tested before changeToServerModel is called. Their arrays
		    // are chosen by exact name, not by the rewritten name.
		    if(AU_PRIME_PLUS_F14FPNQ.equals(model)){
				String[] NFCCourseName = context.getResources().getStringArray(R.array.downloadcourseName_UP_Prime_Plus);
				currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
			}else if(AU_PRIME_PLUS_F14TPHQ.equals(model)) {
		        String[] NFCCourseName = context.getResources().getStringArray(R.array.downloadcourseName_UP_Prime_Plus);
                currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
            }
		    else if (BR_TITAN_HYBRID_F14T2HF.equals(model) || BR_TITAN_HYBRID_F14T2HQ.equals(model)){
				String[] NFCCourseName = context.getResources().getStringArray(R.array.downloadcourse_br_titan_hybrid);
				currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
            } else {
				// The server-name rewrite groups several panel variants. Example: "F12T4NQ"
				// rewrites to UP_BASIC_F12T4NQ, which is in the first list, so it reads the _ru
				// array. "F12T3NQ" rewrites to "F12TPNQ", which matches no list, so it uses
				// downloadcourseName_UPhybrid.
				String newModel = changeToServerModel(model);

				if(newModel.equals(UP_BASIC_F12W4SQ) || newModel.equals(UP_BASIC_F12T4NQ) 
						|| newModel.equals(UP_BASIC_F14T4NQ) || newModel.equals(UP_PRIME_F14TPSQ)){ 
					String[] NFCCourseName = context.getResources().getStringArray(R.array.downloadcourseName_UPhybrid_ru);
					currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
				}else if(model.equals(TITAN_BASIC_F12W4DQ) || model.equals(TITAN_PRIME_F12WPDQ) 
						|| model.equals(TITAN_BETTER_F12W2DQ) || model.equals(TITAN_PRIME_F14TPDQ)){ 
					// titan prime direct dry
					String[] NFCCourseName = context.getResources().getStringArray(R.array.titan_direct_dry_download_course);
					currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
				}else if(model.equals(TITAN_BASIC_F12S4NQ) || model.equals(UP_GOOD_F12W3SQ)){
					String[] NFCCourseName = context.getResources().getStringArray(R.array.titan_downloadcourse_name);
					currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
				}
				else{
					String[] NFCCourseName = context.getResources().getStringArray(
							R.array.downloadcourseName_UPhybrid);
					currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
				}
			}
		} else if (VICTOR_B_SEA_TH_NFC.equals(model) || VICTOR_B_SEA_ML_NFC.equals(model)
				|| VICTOR_B_SEA_IN_NFC.equals(model)) {
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.courseName_Victor_Big_SEA_download);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		} else if (TITAN27_REFRESH_RV_D_US_NFC.equals(model)
				|| TITAN27_REFRESH_RN_D_US_NFC.equals(model)) {	//Titan27 Refresh
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.titan27_refresh_dryer_course);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		} else if (VICTOR_RV_D_US_NFC.equals(model)
				|| VICTOR_RN_D_US_NFC.equals(model)) {	//Victor B Refresh
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.victor_b_refresh_dryer_course);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		} else if (SAPIENCE_27_RV_D.equals(model)
				|| SAPIENCE_27_RN_D.equals(model)) {	//Sapience 2way
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.sapience_2way_dryer_course);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		} else if (SAPIENCE_RV_D_AUS.equals(model)) {
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.aus_sapience_2way_dryer_course);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		} else if (SAPIENCE_PRO_RV_D.equals(model)) {	// ES Sapience Pro
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.es_sapience_pro_dryer_course);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		} else if (ROCKY3_2WAY_RV_D_US_NFC.equals(model)
				|| ROCKY3_2WAY_RN_D_US_NFC.equals(model)) {	//Rocky 3 2way
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.rocky3_2way_dryer_course);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		} else if (VICTOR_B_999_W_NFC.equals(model) || TITAN_27_SEMI_W_NFC.equals(model)) {
			String[] NFCCourseName = context.getResources().getStringArray(
					R.array.front_washer_monitor_course);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
		}  else if (TITAN_27_SEMI_WO_BR_NFC.equals(model) || TITAN_27_WO_LT_NFC.equals(model)){
			String []NFCCourseName = context.getResources().getStringArray(R.array.front_washer_titan27_semi_monitor_course);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
			
		}  else if (TOPGUN25_WD_POSTDD_MX.equals(model)) {
			String []NFCCourseName = context.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_downlaod_course_list);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
			
		}  else if (TT27_WO_TW.equals(model)) {
			String []NFCCourseName = context.getResources().getStringArray(R.array.tw_tt27_wo_nfc_downlaod_course_name);
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
			
		}  else if (isTopgunModel(model)) {
			String []NFCCourseName;
			if(TOPGUN25_WO_POSTDD_ID.equals(model) || TOPGUN25_WO_POSTDD_TW.equals(model)){
				NFCCourseName = context.getResources().getStringArray(R.array.topgun_wo_course_list);
				
			}else if(TT27_WO_PE.equals(model)) {
				NFCCourseName = context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list);
				
			}else if(CIS_TITAN27_WD_POSTDD.equals(model)) {
				NFCCourseName = context.getResources().getStringArray(R.array.cis_titan27_wd_postdd_nfc_download_course_list);
				
			} else{
				NFCCourseName = context.getResources().getStringArray(R.array.topgun_wd_course_list);
				
			}
			currentDownloadCouse = NFCCourseName[currentDownlaodCourse];
			
		} else {
			// No family matched. The fixed "-" lets callers display a placeholder instead of an
			// empty string.
			currentDownloadCouse = "-";
		}
		return currentDownloadCouse;
	}

	/**
	 * Resolves a panel course index to a name, using the same branch-then-index pattern as
	 * getCurrentDownloadCourse but with panel arrays. It does not change the locale. Unlisted
	 * models, including CIS_TITAN27_WD and CIS_TITAN29_WD, return "-". The index must be within
	 * the selected array.
	 */
	public static String getCourseString(String model, int course, Context context) {
		String courseString = "";
		String[] courseArray;

		// UP hybrids and post-DD models share one panel array, so every post-DD regional variant
		// (AU, BR, direct dry) reads courseName_UPhybrid here.
		if (isUPHybridModel(model) || isPostDDModel(model)) {
			courseArray = context.getResources().getStringArray(
                    R.array.courseName_UPhybrid);
			courseString = courseArray[course];
		} else if (isUPWasherModel(model)) {
			courseArray = context.getResources().getStringArray(
					R.array.courseName_UP);
			courseString = courseArray[course];
		} else if (NEO_JUPITER_RC8.equals(model) || NEO_JUPITER_RC9.equals(model)) {
			courseArray = context.getResources().getStringArray(
					R.array.courseName_Neo_jupiter);
			courseString = courseArray[course];
		} else if (NEXT_JUPITER.equals(model)) {
			courseArray = context.getResources().getStringArray(
					R.array.courseName_Next_jupiter);
			courseString = courseArray[course];
		} else if (ECO_JUPITER.equals(model)) {
			courseArray = context.getResources().getStringArray(
					R.array.courseName_eco_jupiter);
			courseString = courseArray[course];
		} else if (isNeoPrimeNonSteamDryerModel(model)) {
			
			if (model.equals(NEO_PRIME_NON_STEAM_8KG_D_AUS) || model.equals(NEO_PRIME_NON_STEAM_9KG_D_AUS)) {
				//AU
				courseArray = context.getResources().getStringArray(R.array.aus_neo_prime_non_steam_dryer_course_list);
			} else {
				
				courseArray = context.getResources().getStringArray(R.array.neo_prime_non_steam_dryer_course_list);
			}
			
			courseString = courseArray[course];
		} else if (isBigInModel(model)) {
			courseArray = context.getResources().getStringArray(
					R.array.course_Titan_Better);
			courseString = courseArray[course];

        } else if(isBigInPlusModel(model)){

            // Only the AUS steam model has a separate panel list; the other three isBigInPlusModel
            // names share bigIn_plus_course_name.
            if(BIGIN_PLUS_STEAM_12KG_1400_AUS.equals(model)) {

                String[] arrayCourseName = context.getResources().getStringArray(
                        R.array.bigIn_plus_course_name_aus);
                courseString = arrayCourseName[course];

            } else {

                String[] arrayCourseName = context.getResources().getStringArray(
                        R.array.bigIn_plus_course_name);
                courseString = arrayCourseName[course];
            }

        } else if(isSapiencePostDDModel(model)){
			
			// Only two sub-branches are named here. The AUS, PE, MX and AR Sapience codes, which
			// have their own download lists in getCurrentDownloadCourse, fall to
			// courseName_Sapience_21_HD in the last branch.
			if((SAPIENCE_BEST_27.equals(model) || SAPIENCE_27_BEST_BR.equals(model))){
				courseArray = context.getResources().getStringArray(R.array.courseName_Sapience_Best);
				courseString = courseArray[course];
				
			}else if((SAPIENCE2_25_BEST_TW.equals(model) || SAPIENCE2_25_BETTER_TW.equals(model) || SAPIENCE2_27_BEST_TW.equals(model))){
				//SAPIENCE TAIWANESE 
				courseArray = context.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw);
				courseString = courseArray[course];
				
			}else{
				courseArray = context.getResources().getStringArray(R.array.courseName_Sapience_21_HD);
				courseString = courseArray[course];
			}

        } else if (VICTOR_B_SEA_TH_NFC.equals(model) || VICTOR_B_SEA_ML_NFC.equals(model)
                || VICTOR_B_SEA_IN_NFC.equals(model)) {
			courseArray = context.getResources().getStringArray(R.array.courseName_Victor_Big_SEA_monitor);
			courseString = courseArray[course];
		}else if (TITAN27_REFRESH_RV_D_US_NFC.equals(model)
				|| TITAN27_REFRESH_RN_D_US_NFC.equals(model)) {	//Titan27 Refresh
			
			courseArray = context.getResources().getStringArray(
					R.array.titan27_refresh_dryer_course);
			
			courseString = courseArray[course];
			
		} else  if (VICTOR_RV_D_US_NFC.equals(model)
				|| VICTOR_RN_D_US_NFC.equals(model)) {	//Victor B Refresh
			
			courseArray = context.getResources().getStringArray(
					R.array.victor_b_refresh_dryer_course);
			
			courseString = courseArray[course];
			
		} else if(SAPIENCE_27_RN_D.equals(model)
				|| SAPIENCE_27_RV_D.equals(model) ) {
			//Sapience 2way
			courseArray = context.getResources().getStringArray(
					R.array.sapience_2way_dryer_course);
			
			courseString = courseArray[course];
			
        } else if(SAPIENCE_RV_D_AUS.equals(model)) {
            courseArray = context.getResources().getStringArray(R.array.aus_sapience_2way_dryer_course);
            courseString = courseArray[course];

        }else  if (ROCKY3_2WAY_RV_D_US_NFC.equals(model)
				|| ROCKY3_2WAY_RN_D_US_NFC.equals(model)) {	//Rocky 3 2way
			
			courseArray = context.getResources().getStringArray(
					R.array.rocky3_2way_dryer_course);
			
			courseString = courseArray[course];
			
		}else if (VICTOR_B_999_W_NFC.equals(model) || TITAN_27_SEMI_W_NFC.equals(model)
				|| TITAN_27_SEMI_WO_BR_NFC.equals(model) || TITAN_27_WO_LT_NFC.equals(model)) {
			courseArray = context.getResources().getStringArray(R.array.front_washer_monitor_course);
			courseString = courseArray[course];
			
		} else if (TOPGUN25_WD_POSTDD_MX.equals(model)) {
			courseArray = context.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list);
			courseString = courseArray[course];
			
		} else if(TT27_WO_TW.equals(model)){
			courseArray = context.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name);
			courseString = courseArray[course];
			
		}
		
		else if(isTopgunModel(model)) {
			//Topgun
			courseArray = context.getResources().getStringArray(R.array.topgun_wd_panel_course_list);
			courseString = courseArray[course];
			
		} else {
			courseString = "-";
		}
		
		
		return courseString;
	}

	/**
	 * True when the name is in the UP list, which holds the entries of both isUPWasherModel and
	 * isUPHybridModel. A null name returns false, because each constant is the receiver of equals.
	 */
	public static boolean isUPModel(String modelName){
		final String[] UPModel = {"F14JBSQ_W_EU", "F14JBSQ_W_EU", "F14TBSQ_W_EU", "F12TBSQ_W_EU", "F14TBSQ_W_EU",
				"F12TBSQ_W_EU", "F14QBSQ_W_EU", "F12QBSQ_W_EU", "F14QBSQ_W_EU", "F12QBSQ_W_EU", "F14FCNQ_W_EU",
				"F12FCNQ_W_EU", "F14FCNQ_W_EU", "F12FCNQ_W_EU", "F14TCNQ_W_EU", "F12TCNQ_W_EU", "F14TCNQ_W_EU",
				"F12TCNQ_W_EU", "F14QCNQ_W_EU", "F12QCNQ_W_EU", "F14QCNQ_W_EU", "F12QCNQ_W_EU", "F14TDNQ_W_EU",
				"F12TDNQ_W_EU", "F14TDNQ_W_EU", "F12TDNQ_W_EU", "F14QDNQ_W_EU", "F12QDNQ_W_EU", "F14QDNQ_W_EU",
				"F12QDNQ_W_EU", "F14TFNQ_W_EU", "F12TFNQ_W_EU", "F14TFNQ_W_EU", "F12TFNQ_W_EU", "F14QFNQ_W_EU",
				"F12QFNQ_W_EU", "F14QFNQ_W_EU", "F12QFNQ_W_EU", "F12NBSQ_W_EU", "F12WBSQ_W_EU", "F12NCNQ_W_EU",
				"F12WCNQ_W_EU", "F12NCSQ_W_EU", "F12WCSQ_W_EU", "F12NDNQ_W_EU", "F12WDNQ_W_EU", "F12WDSQ_W_EU",
				"F12NDSQ_W_EU", "F12NFNQ_W_EU", "F12MFNQ_W_EU", "F12WFNQ_W_EU", "F14A8RDH_WD_EU", "F14J2HQ_WD_EU",
				"F14T2HQ_WD_EU", "F14F3HQ_WD_EU", "F14T4HQ_WD_EU", "F12W4DQ_WD_EU", "F12W3DQ_WD_EU", "F14J2HQ",
				"F14F2HQ", "F14FPHQ", "F14JPHQ", "F14F3HQ", "F14T3HQ", "F14T4HQ", "F14TPHQ", "F14T2HF", "F14TPHF"};

		// A linear scan that returns at the first hit. Duplicate entries in the list only cost
		// extra comparisons and do not change the result.
		for (int i = 0; i < UPModel.length; i++) {
			if (UPModel[i].equals(modelName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The hybrid subset: both the "_WD_EU"-suffixed names and the short panel names.
	 * getDownloadCoursePos and getDownloadCourseSize give these models 12 and 13.
	 */
	public static boolean isUPHybridModel(String model){
		final String[] UPModel = {"F14J2HQ_WD_EU", "F14T2HQ_WD_EU", "F14F3HQ_WD_EU", "F14T4HQ_WD_EU", "F12W4DQ_WD_EU",
				"F12W3DQ_WD_EU", "F14J2HQ", "F14F2HQ", "F14FPHQ", "F14JPHQ", "F14F3HQ", "F14T3HQ", "F14T4HQ", "F14TPHQ",
				"F14T2HF", "F14TPHF"};

		for (int i = 0; i < UPModel.length; i++) {
			if (UPModel[i].equals(model)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The non-hybrid UP washer list, plus PRIME_HYBRID as its last entry. Null-tolerant for the
	 * same reason as isUPModel.
	 */
	public static boolean isUPWasherModel(String model){
		final String[] UPModel = {"F14JBSQ_W_EU", "F14JBSQ_W_EU", "F14TBSQ_W_EU", "F12TBSQ_W_EU", "F14TBSQ_W_EU",
				"F12TBSQ_W_EU", "F14QBSQ_W_EU", "F12QBSQ_W_EU", "F14QBSQ_W_EU", "F12QBSQ_W_EU", "F14FCNQ_W_EU",
				"F12FCNQ_W_EU", "F14FCNQ_W_EU", "F12FCNQ_W_EU", "F14TCNQ_W_EU", "F12TCNQ_W_EU", "F14TCNQ_W_EU",
				"F12TCNQ_W_EU", "F14QCNQ_W_EU", "F12QCNQ_W_EU", "F14QCNQ_W_EU", "F12QCNQ_W_EU", "F14TDNQ_W_EU",
				"F12TDNQ_W_EU", "F14TDNQ_W_EU", "F12TDNQ_W_EU", "F14QDNQ_W_EU", "F12QDNQ_W_EU", "F14QDNQ_W_EU",
				"F12QDNQ_W_EU", "F14TFNQ_W_EU", "F12TFNQ_W_EU", "F14TFNQ_W_EU", "F12TFNQ_W_EU", "F14QFNQ_W_EU",
				"F12QFNQ_W_EU", "F14QFNQ_W_EU", "F12QFNQ_W_EU", "F12NBSQ_W_EU", "F12WBSQ_W_EU", "F12NCNQ_W_EU",
				"F12WCNQ_W_EU", "F12NCSQ_W_EU", "F12WCSQ_W_EU", "F12NDNQ_W_EU", "F12WDNQ_W_EU", "F12WDSQ_W_EU",
				"F12NDSQ_W_EU", "F12NFNQ_W_EU", "F12MFNQ_W_EU", "F12WFNQ_W_EU", "F14A8RDH_WD_EU"};

		for (int i = 0; i < UPModel.length; i++) {
			if (UPModel[i].equals(model)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Matches the two names that changeToServerModel collapses into UP_BASIC_F12W4DQ.
	 */
	public static boolean isSameUPHybridModel(String model){
		final String[] UPModel = {UP_BASIC_F12W4DQ, UP_BETTER_F12W3DQ};

		for (int i = 0; i < UPModel.length; i++) {
			if (UPModel[i].equals(model)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Two BigIn names. Both get their own server-name suffix in changeToServerModel and stay
	 * unchanged in changeToOneTouchModel.
	 */
	public static boolean isBigInModel(String model){
		final String[] BigInModel = {UP_BETTER_F14B2SQ, UP_BETTER_F16B2HQ};

		for (int i = 0; i < BigInModel.length; i++) {
			if (BigInModel[i].equals(model)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Four BigIn-plus names. This group alone enables isSendDownloadCoure and the localized lookup
	 * in getDownloadCourseName.
	 */
	public static boolean isBigInPlusModel(String model){

		final String[] BigInModel = {BIGIN_PLUS_NON_STEAM_12KG_1400, BIGIN_PLUS_STEAM_12KG_1400
				, BIGIN_HYBRID_PLUS_12KG_1600, BIGIN_PLUS_STEAM_12KG_1400_AUS};

		for (int i = 0; i < BigInModel.length; i++) {
			if (BigInModel[i].equals(model)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Short post-DD panel names plus a few regional names with suffixes (_AUS, _BRS). The
	 * changeToServerModel and changeToOneTouchModel decoders read characters 2, 4 and 5 of these
	 * names, and every entry is at least seven characters long.
	 */
	public static boolean isPostDDModel(String model){

		final String[] BigInModel = {"F12T2SQ", "F12Q2SQ", "F12J2SQ", "F14T2SQ", "F14Q2SQ", "F14J2SQ", "F12T3NQ",
				"F12Q3NQ", "F12F3NQ", "F14T3NQ", "F14Q3NQ", "F14F3NQ", "F12W3SQ", "F12T4NQ", "F12Q4NQ", "F12W4NQ",
				"F12W4SQ", "F14T4NQ", "F14Q4NQ", "F12TPSQ", "F12JPSQ", "F12QPSQ", "F12TPNQ", "F12FPNQ", "F12QPNQ",
				"F14TPSQ", "F14QPSQ", "F14JPSQ", "F14TPNQ", "F14QPNQ", "F14FPNQ", "F12WPNQ", "F12WPSQ", "F14TPNQ_AUS",
				"F14TPHQ_AUS", "F12W2SQ", "F12W3NQ", "F12S4NQ", "F14T2HF_BRS", "F14T2HQ_BRS", "F12W4DQ", "F12WPDQ",
				"F12W2DQ", "F14TPDQ"};

		for (int i = 0; i < BigInModel.length; i++) {
			if (BigInModel[i].equals(model)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * All four-character Sapience codes. getDeviceType maps every one of them to WASHER_TL, and
	 * isTubcleanState only evaluates names in this list.
	 */
	public static boolean isSapiencePostDDModel(String model){
		final String[] SapienceModel = {SAPIENCE_BEST_27, SAPIENCE_27_BEST_BR, SAPIENCE2_25_BETTER_TW, SAPIENCE2_25_BEST_TW
				, SAPIENCE2_27_BEST_TW, SAPIENCE_25_9KG_BEST_AUS, SAPIENCE_25_8KG_BEST_AUS, SAPIENCE_25_9KG_BETTER_AUS
				, SAPIENCE_25_8KG_BETTER_AUS, SAPIENCE_25_PRO_18KG_PE
				, SAPIENCE_25_PRO_19KG_MX, SAPIENCE_25_11KG_BEST_AR, SAPIENCE_21_HD_HEATER_SG, SAPIENCE_21_HD_NON_HEATER_SG_9KG
				, SAPIENCE_21_HD_NON_HEATER_SG_10KG
				, SAPIENCE_21_HD_HEATER_TW, SAPIENCE_21_HD_HEATER_CL
				, SAPIENCE_21_HD_NON_HEATER_PE, SAPIENCE_21_HD_HEATER_IN
				, SAPIENCE_21_HD_NON_HEATER_AUS, SAPIENCE_21_HD_NON_HEATER_TH};

		for (int i = 0; i < SapienceModel.length; i++) {
			if (SapienceModel[i].equals(model)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The 21HD subset of isSapiencePostDDModel. isTubcleanState uses it to allow course 43.
	 */
	public static boolean isSapiencePostDD21HDModel(String model){
		final String[] SapienceModel = {SAPIENCE_21_HD_HEATER_SG, SAPIENCE_21_HD_NON_HEATER_SG_9KG
				, SAPIENCE_21_HD_NON_HEATER_SG_10KG, SAPIENCE_21_HD_HEATER_TW, SAPIENCE_21_HD_HEATER_CL, 
				SAPIENCE_21_HD_NON_HEATER_PE, SAPIENCE_21_HD_HEATER_IN
				, SAPIENCE_21_HD_NON_HEATER_AUS, SAPIENCE_21_HD_NON_HEATER_TH};

		for (int i = 0; i < SapienceModel.length; i++) {
			if (SapienceModel[i].equals(model)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The broad support list used by the fallback of isSupportFunctionFromModel. It omits the UP
	 * washer and hybrid names but includes CIS_TITAN29_WD. A null name throws, because
	 * isJupiterDryerModel calls model.equals first.
	 */
	public static boolean isSupportModel(String modelName){
		if(isJupiterDryerModel(modelName) || isNeoPrimeNonSteamDryerModel(modelName) || isBigInModel(modelName)
                || isBigInPlusModel(modelName) || isSapiencePostDDModel(modelName) || isPostDDModel(modelName)
                || isDryerModel(modelName) || isTopgunModel(modelName) || modelName.equals(CIS_TITAN29_WD)
                || modelName.equals(CIS_TITAN27_WD) || modelName.equals(VICTOR_B_SEA_TH_NFC)
                || modelName.equals(VICTOR_B_SEA_ML_NFC) || modelName.equals(VICTOR_B_SEA_IN_NFC)
                || modelName.equals(VICTOR_B_999_W_NFC) || modelName.equals(TITAN_27_SEMI_W_NFC)
                || modelName.equals(TITAN_27_SEMI_WO_BR_NFC) || modelName.equals(TITAN_27_WO_LT_NFC)
                || modelName.equals(TOPGUN25_WD_POSTDD_MX) || modelName.equals(TT27_WO_TW)) {
            return true;
		}
		return false;
		
	}
	
	/**
	 * Returns whether course names for this model exist in the device's current language. The
	 * method reads the two-letter language of the resources configuration, picks that language's
	 * model list, and searches it. A language with no list, such as "de", leaves the empty array
	 * in place, so the result is false.
	 */
	public static boolean isSupportLanguage(Context context, String model){
		String[] Language;
		
		// The language comes from the resources configuration, not Locale.getDefault(). A previous
		// call to changeLocaleLanguage or setLocale therefore changes what this method sees.
		Locale sysLocale = context.getResources().getConfiguration().locale;
		String lanCode = sysLocale.getLanguage();

			// Each array lists the models whose course names exist in that language. Adding a
			// translated language for a model means adding the model string to the matching array
			// here.
			String[] EnSupportModel = {"F14JBSQ_W_EU", "F14JBSQ_W_EU", "F14TBSQ_W_EU", "F12TBSQ_W_EU", "F14TBSQ_W_EU",
					"F12TBSQ_W_EU", "F14QBSQ_W_EU", "F12QBSQ_W_EU", "F14QBSQ_W_EU", "F12QBSQ_W_EU", "F14FCNQ_W_EU",
					"F12FCNQ_W_EU", "F14FCNQ_W_EU", "F12FCNQ_W_EU", "F14TCNQ_W_EU", "F12TCNQ_W_EU", "F14TCNQ_W_EU",
					"F12TCNQ_W_EU", "F14QCNQ_W_EU", "F12QCNQ_W_EU", "F14QCNQ_W_EU", "F12QCNQ_W_EU", "F14TDNQ_W_EU",
					"F12TDNQ_W_EU", "F14TDNQ_W_EU", "F12TDNQ_W_EU", "F14QDNQ_W_EU", "F12QDNQ_W_EU", "F14QDNQ_W_EU",
					"F12QDNQ_W_EU", "F12WDSQ_W_EU", "F12NDSQ_W_EU", "F14TFNQ_W_EU", "F12TFNQ_W_EU", "F14TFNQ_W_EU",
					"F12TFNQ_W_EU", "F14QFNQ_W_EU", "F12QFNQ_W_EU", "F14QFNQ_W_EU", "F12QFNQ_W_EU", "F12NBSQ_W_EU",
					"F12WBSQ_W_EU", "F12NCNQ_W_EU", "F12WCNQ_W_EU", "F12NCSQ_W_EU", "F12WCSQ_W_EU", "F12NDNQ_W_EU",
					"F12WDNQ_W_EU", "F12MFNQ_W_EU", "F12NFNQ_W_EU", "F12WFNQ_W_EU", "F14A8RDH_WD_EU", "F1087RDH27_WD_CA",
					"F1299RDSU7_WD_CA", "FH299RDSU7_WD_CA", "F12W4DQ_WD_EU", "F12W3DQ_WD_EU", "F14J2HQ_WD_EU",
					"F14F3HQ_WD_EU", "F14T2HQ_WD_EU", "F14T4HQ_WD_EU", "TA0F", "Tb0F", "St14", "St16", "St06", "SA1F",
					"SA1b", "SA1d", "SA19", "SF27", "SF23", "SF25", "SL31", "SA04", "SH23", "F14B2SQ", "F16B2HQ", "F12T2SQ",
					"F12Q2SQ", "F12J2SQ", "F14T2SQ", "F14Q2SQ", "F14J2SQ", "F14J2HQ", "F14F2HQ", "F12T3NQ", "F12Q3NQ",
					"F12F3NQ", "F14T3NQ", "FH0F2CDYP6_WO_ML", "RC8082AV2Z", "RC8055AH2M", "RV1393AS_D_US", "RN1393AS_D_US",
					"RV1394ES_D_US", "RN1394ES_D_US", "RV1380A_D_US", "RN1380A_D_US", "RN1381A_D_US", "RV1381A_D_US",
					"RV1381E8N_D_AUS", "RC8055AP2Z", "RC9055AP2Z", "F14F1FNY_WO_EN", "F14E9CDYK3_WO_US", "FH4E9CDYP7_WO_BR",
					"FH4F2CDYP3_WO_LT", "F12WPSQ", "F12WPNQ", "F12TPSQ", "F12TPNQ", "F14T2HF", "F14TPHF",
					"FH0D7DDMK62_WD_EG", "FH0D7DDNK02_WO_ID", "FH0D7DDNK0_WO_TW", "FH0D7DDMK0_WD_TW", "FH0D7DDMK6_WD_MX",
					"F12W4SQ", "F12W4NQ", "F14T4NQ", "F14T2SQ", "F14TPSQ", "F14TPNQ_AUS", "F14TPHQ_AUS", "F12W2SQ",
					"F12W3NQ", "F12S4NQ", "F17WB_W_KR"};
		
			String[] FrSupportModel = {"F14JBSQ_W_EU", "F14JBSQ_W_EU", "F14TBSQ_W_EU", "F12TBSQ_W_EU", "F14TBSQ_W_EU",
					"F12TBSQ_W_EU", "F14QBSQ_W_EU", "F12QBSQ_W_EU", "F14QBSQ_W_EU", "F12QBSQ_W_EU", "F14FCNQ_W_EU",
					"F12FCNQ_W_EU", "F14FCNQ_W_EU", "F12FCNQ_W_EU", "F14TCNQ_W_EU", "F12TCNQ_W_EU", "F14TCNQ_W_EU",
					"F12TCNQ_W_EU", "F14QCNQ_W_EU", "F12QCNQ_W_EU", "F14QCNQ_W_EU", "F12QCNQ_W_EU", "F14TDNQ_W_EU",
					"F12TDNQ_W_EU", "F14TDNQ_W_EU", "F12TDNQ_W_EU", "F14QDNQ_W_EU", "F12QDNQ_W_EU", "F14QDNQ_W_EU",
					"F12QDNQ_W_EU", "F12WDSQ_W_EU", "F12NDSQ_W_EU", "F14TFNQ_W_EU", "F12TFNQ_W_EU", "F14TFNQ_W_EU",
					"F12TFNQ_W_EU", "F14QFNQ_W_EU", "F12QFNQ_W_EU", "F14QFNQ_W_EU", "F12QFNQ_W_EU", "F12NBSQ_W_EU",
					"F12WBSQ_W_EU", "F12NCNQ_W_EU", "F12WCNQ_W_EU", "F12NCSQ_W_EU", "F12WCSQ_W_EU", "F12NDNQ_W_EU",
					"F12WDNQ_W_EU", "F12MFNQ_W_EU", "F12NFNQ_W_EU", "F12WFNQ_W_EU", "RC8055AP2Z", "RC9055AP2Z"};
			
			String[] RuSupportModel = {"F14JBSQ_W_EU", "F14JBSQ_W_EU", "F14TBSQ_W_EU", "F12TBSQ_W_EU", "F14TBSQ_W_EU",
					"F12TBSQ_W_EU", "F14QBSQ_W_EU", "F12QBSQ_W_EU", "F14QBSQ_W_EU", "F12QBSQ_W_EU", "F14FCNQ_W_EU",
					"F12FCNQ_W_EU", "F14FCNQ_W_EU", "F12FCNQ_W_EU", "F14TCNQ_W_EU", "F12TCNQ_W_EU", "F14TCNQ_W_EU",
					"F12TCNQ_W_EU", "F14QCNQ_W_EU", "F12QCNQ_W_EU", "F14QCNQ_W_EU", "F12QCNQ_W_EU", "F14TDNQ_W_EU",
					"F12TDNQ_W_EU", "F14TDNQ_W_EU", "F12TDNQ_W_EU", "F14QDNQ_W_EU", "F12QDNQ_W_EU", "F14QDNQ_W_EU",
					"F12QDNQ_W_EU", "F12WDSQ_W_EU", "F12NDSQ_W_EU", "F14TFNQ_W_EU", "F12TFNQ_W_EU", "F14TFNQ_W_EU",
					"F12TFNQ_W_EU", "F14QFNQ_W_EU", "F12QFNQ_W_EU", "F14QFNQ_W_EU", "F12QFNQ_W_EU", "F12NBSQ_W_EU",
					"F12WBSQ_W_EU", "F12NCNQ_W_EU", "F12WCNQ_W_EU", "F12NCSQ_W_EU", "F12WCSQ_W_EU", "F12NDNQ_W_EU",
					"F12WDNQ_W_EU", "F12MFNQ_W_EU", "F12NFNQ_W_EU", "F12WFNQ_W_EU", "F12W4DQ_WD_EU", "F12W3DQ_WD_EU",
					"F12TPSQ", "F12TPNQ", "F12W4SQ", "F12W4NQ", "F14T4NQ", "F14T2SQ", "F14TPSQ", "RC8055AP2Z", "RC9055AP2Z",
					"F12W2SQ", "F17WB_W_KR"};
			
			String[] ThSupportModel = {"FH0F2CDYP6_WO_TH", "SF25", "SH23", "F17WB_W_KR"};

			String[] InSupportModel = {"FH0F2CDYP6_WO_IN", "FH0D7DDNK02_WO_ID"};
			
			String[] EsSupportModel = {"RV1393AS_D_US", "RN1393AS_D_US", "RV1394ES_D_US", "RN1394ES_D_US", "RV1380A_D_US",
					"RN1380A_D_US", "RN1381A_D_US", "RV1381A_D_US", "F14F1FNY_WO_EN", "F14E9CDYK3_WO_US", "RC8055AP2Z",
					"RC9055AP2Z", "FH0D7DDMK6_WD_MX", "F14TPHF", "FH4F2CDYP3_WO_LT", "F17WB_W_KR", "SL32", "SL30"};
			
			String[] DaSupportModel = {NEO_JUPITER_RC8, NEO_JUPITER_RC9};
			
			String[] NbSupportModel = {NEO_JUPITER_RC8, NEO_JUPITER_RC9};
			
			String[] SvSupportModel = {NEO_JUPITER_RC8, NEO_JUPITER_RC9};
			
			String[] FiSupportModel = {NEO_JUPITER_RC8, NEO_JUPITER_RC9};
			
			String[] PtSupportModel = {"FH2D7RD7_F", "FH2D7RD7_G", "Tb0F", "RV1393AS_D_US", "RN1393AS_D_US",
					"RN1381A_D_US", "RV1381A_D_US", "FH4E9CDYP7_WO_BR", "F14T2HF_BRS", "F14T2HQ_BRS", "RC8055AP2Z",
					"RC9055AP2Z"};
            String[] CsSupportModel = { NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] SkSupportModel = {NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] NlSupportModel = {NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] ItSupportModel = { NEO_JUPITER_RC8, NEO_JUPITER_RC9 };
            String[] ZhSupportModel = {"F14T2HF", "FH0D7DDNK0_WO_TW", "FH0D7DDMK0_WD_TW", "St21", "St14", "St16", "St06"};
            String[] ElSupportModel = { NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] LvSupportModel = {NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] LtSupportModel = { NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] EtSupportModel = { NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] HuSupportModel = {NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] MkSupportModel = {NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] HrSupportModel = { NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] BgSupportModel = { NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] SrSupportModel = { NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] SqSupportModel = {NEO_JUPITER_RC8, NEO_JUPITER_RC9};
            String[] ViSupportModel = { SAPIENCE_21_HD_NON_HEATER_SG_10KG};

			// Starting with an empty array makes an unknown language code fall through to the
			// final false without a separate check.
			Language = new String[0];
			
			if(lanCode.equals("en")){
				Language = EnSupportModel;
				
			} else if(lanCode.equals("fr")){
				Language = FrSupportModel;
				
			} else if(lanCode.equals("ru")){
				Language = RuSupportModel;
				
			} else if(lanCode.equals("th")){
				Language = ThSupportModel;
				
			} else if(lanCode.equals("in")){
				Language = InSupportModel;
				
			} else if (lanCode.equals("es")) {
                Language = EsSupportModel;

            } else if (lanCode.equals("da")) {
                Language = DaSupportModel;

            } else if (lanCode.equals("nb")) {
                Language = NbSupportModel;

            } else if (lanCode.equals("sv")) {
                Language = SvSupportModel;

            } else if (lanCode.equals("fi")) {
                Language = FiSupportModel;

            } else if (lanCode.equals("pt")) {
                Language = PtSupportModel;

            } else if (lanCode.equals("cs")) {
                Language = CsSupportModel;

            } else if (lanCode.equals("sk")) {
                Language = SkSupportModel;

            } else if (lanCode.equals("nl")) {
                Language = NlSupportModel;

            } else if (lanCode.equals("it")) {
                Language = ItSupportModel;

            } else if (lanCode.equals("zh")) {
                Language = ZhSupportModel;

            } else if (lanCode.equals("el")) {
                Language = ElSupportModel;

            } else if (lanCode.equals("lv")) {
                Language = LvSupportModel;

            } else if (lanCode.equals("lt")) {
                Language = LtSupportModel;

            } else if (lanCode.equals("et")) {
                Language = EtSupportModel;

            } else if (lanCode.equals("hu")) {
                Language = HuSupportModel;

            } else if (lanCode.equals("mk")) {
                Language = MkSupportModel;

            } else if (lanCode.equals("hr")) {
                Language = HrSupportModel;

            } else if (lanCode.equals("bg")) {
                Language = BgSupportModel;

            } else if (lanCode.equals("sr")) {
                Language = SrSupportModel;

            } else if (lanCode.equals("sq")) {
                Language = SqSupportModel;

            } else if (lanCode.equals("vi")) {
                Language = ViSupportModel;
            }
		
			// Language[i] is the receiver, so a null model returns false instead of throwing.
			for (int i = 0; i < Language.length; i++) {
				
				if (Language[i].equals(model)) {
					return true;
				}
			}
		
		return false;
	}

	/**
	 * Same as the three-argument overload, but the Locale carries a country as well as a language.
	 */
	public static void changeLocaleLanguage(Context context, String lanCode, String country, String modelName){
		
		// Models listed in isUnchangedCourseName keep their current locale. Their course names
		// come from arrays chosen explicitly, so this locale switch is skipped for them.
		if(isUnchangedCourseName(modelName) == false){
			Locale locale = new Locale(lanCode, country);
			// Changes the JVM default locale and pushes a fresh Configuration holding only this
			// locale into the context's resources. Both effects stay after the method returns.
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			context.getResources().updateConfiguration(config,
					context.getResources().getDisplayMetrics());
			
		}
		
	}

	/**
	 * Language-only overload used by getCurrentDownloadCourse, for example
	 * changeLocaleLanguage(context, "th", model) for the TH SEA washer.
	 */
	public static void changeLocaleLanguage(Context context, String lanCode, String modelName){
		
		if(isUnchangedCourseName(modelName) == false){
			Locale locale = new Locale(lanCode);
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			context.getResources().updateConfiguration(config,
					context.getResources().getDisplayMetrics());
			
		}
		
	}
	
	/**
	 * The ten two-way dryer names, which are exactly the union of isDryerDownloadCourseVer1 and
	 * isDryerDownloadCourseVer2. A null name throws NullPointerException.
	 */
	public static boolean isDryerModel(String modelName){
		return (modelName.equals(TITAN27_REFRESH_RV_D_US_NFC) || modelName.equals(TITAN27_REFRESH_RN_D_US_NFC) || modelName.equals(VICTOR_RV_D_US_NFC) || modelName.equals(VICTOR_RN_D_US_NFC)
		            || modelName.equals(ROCKY3_2WAY_RV_D_US_NFC) || modelName.equals(ROCKY3_2WAY_RN_D_US_NFC)|| modelName.equals(SAPIENCE_27_RV_D) || modelName.equals(SAPIENCE_27_RN_D) ||
                modelName.equals(SAPIENCE_RV_D_AUS) || (modelName.equals(SAPIENCE_PRO_RV_D)));
		
	}
	
	/**
	 * The six dryers whose download course goes through Dryer_DownloadCourseDataBean and the
	 * dryer-specific UX conversion in getUxControlDataFromCourseBase.
	 */
	public static boolean isDryerDownloadCourseVer2(String modelName){
		return (modelName.equals(ROCKY3_2WAY_RV_D_US_NFC) || modelName.equals(ROCKY3_2WAY_RN_D_US_NFC)|| modelName.equals(SAPIENCE_27_RV_D) || modelName.equals(SAPIENCE_27_RN_D) 
				|| modelName.equals(SAPIENCE_PRO_RV_D) || modelName.equals(SAPIENCE_RV_D_AUS));
		
	}

	/**
	 * The four dryers outside ver2. getDownloadCourseDataBean returns the base
	 * DownloadCourseDataBean for them, and getUxControlDataFromCourseBase returns null.
	 */
	public static boolean isDryerDownloadCourseVer1(String modelName){
		return (modelName.equals(TITAN27_REFRESH_RV_D_US_NFC) || modelName.equals(TITAN27_REFRESH_RN_D_US_NFC) || modelName.equals(VICTOR_RV_D_US_NFC) 
				|| modelName.equals(VICTOR_RN_D_US_NFC));
		
	}
	
	/**
	 * Topgun-family names, including TT27_WO_PE and CIS_TITAN27_WD_POSTDD. getMonitoringDataSize
	 * and getDetergentGuideDataSize return one more byte for these models.
	 */
	public static boolean isTopgunModel(String modelName){
		return (modelName.equals(TOPGUN_14KG_G_WD_BR) || modelName.equals(TOPGUN_14KG_F_WD_BR) || modelName.equals(TOPGUN25_WD_POSTDD_EG) || 
				modelName.equals(TOPGUN25_WO_POSTDD_ID) || modelName.equals(TOPGUN25_WO_POSTDD_TW) || modelName.equals(TOPGUN25_WD_POSTDD_TW) 
				||modelName.equals(TT27_WO_PE) || modelName.equals(CIS_TITAN27_WD_POSTDD));
	}
	
	/**
	 * The four non-steam dryer names; the two AUS names select their own course arrays in the
	 * lookup methods.
	 */
	public static boolean isNeoPrimeNonSteamDryerModel(String model){
		if( model.equals(NEO_PRIME_NON_STEAM_8KG_D) || 
				model.equals(NEO_PRIME_NON_STEAM_9KG_D) || model.equals(NEO_PRIME_NON_STEAM_8KG_D_AUS) || model.equals(NEO_PRIME_NON_STEAM_9KG_D_AUS)){
			return true;
		}else{
			return false;
		}
	}

    /**
     * The four Jupiter dryer names. getDownloadCompleteText picks its text by language only for
     * this group.
     */
    public static boolean isJupiterDryerModel(String model){
        if( model.equals(NEXT_JUPITER) || model.equals(ECO_JUPITER) || model.equals(NEO_JUPITER_RC8)
                || model.equals(NEO_JUPITER_RC9)){
            return true;
        }else{
            return false;
        }
    }
	
	/**
	 * Rewrites a model name to the name used for server requests. Names in several known groups
	 * pass through unchanged or map to a fixed name. Post-DD names and any other unmatched names
	 * are decoded from their characters at indices 2, 4 and 5. An unmatched name shorter than six
	 * characters throws ArrayIndexOutOfBoundsException when those indices are read.
	 */
	public static String changeToServerModel(String modelName){
		String returnModelName;
		// The copy is made before the DEBUG check, so even in debug mode a null name throws
		// NullPointerException here.
		char[] modelNameChar = new char[modelName.length()];

		modelName.getChars(0,modelName.length(),modelNameChar, 0);

		if(DEBUG){
			return UP_BETTER_F14U1TBSQ;
		}else{
			// Names for which the server and device names are the same, so they are returned
			// as-is. This group also contains Jupiter, non-steam dryer and Topgun models.
			if(modelName.equals(PRIME_HYBRID) || modelName.equals(CIS_TITAN29_WD) || modelName.equals(CIS_TITAN27_WD)
					|| modelName.equals(CIS_TITAN27_WD_POSTDD) || modelName.equals(TW_BETTER_HYBRID_F14T2HF)
					|| modelName.equals(EC_PRIME_HYBRID_F14TPHF) || modelName.equals(AU_PRIME_PLUS_F14FPNQ)
					|| modelName.equals(AU_PRIME_PLUS_F14TPHQ) || modelName.equals(VICTOR_B_SEA_TH_NFC)
					|| modelName.equals(VICTOR_B_SEA_ML_NFC) || modelName.equals(VICTOR_B_SEA_IN_NFC)
					|| modelName.equals(TITAN_27_SEMI_WO_BR_NFC) || modelName.equals(TITAN_27_WO_LT_NFC)
					|| modelName.equals(TOPGUN25_WD_POSTDD_MX) || modelName.equals(TT27_WO_TW)
					|| isJupiterDryerModel(modelName) || isNeoPrimeNonSteamDryerModel(modelName) || isTopgunModel(modelName)){
				// the server knows these models by their own name
				returnModelName = modelName;

			}else if(isBigInPlusModel(modelName)){
                // The AUS steam model shares the server name of the non-AUS steam model; the other
                // three BigIn-plus names keep their own names.
                if (modelName.equals(BIGIN_PLUS_STEAM_12KG_1400_AUS)) {
                    returnModelName = BIGIN_PLUS_STEAM_12KG_1400;
                } else {
                    returnModelName = modelName;
                }
            }else if(isBigInModel(modelName)){
				// Only the suffix changes, for example "F14B2SQ" becomes "F14B2SQ_W_EU". The final
				// else branch cannot be reached with a name that isBigInModel accepted.
				if(modelName.equals(UP_BETTER_F14B2SQ)){
					returnModelName = "F14B2SQ_W_EU";
				}else if(modelName.equals(UP_BETTER_F16B2HQ)){
					returnModelName = "F16B2HQ_WD_EU";
				}else{
					returnModelName = modelName;	
				}
			}else if(isSameUPHybridModel(modelName)){
				returnModelName = UP_BASIC_F12W4DQ;
			}else if(isPostDDModel(modelName)){
				
				// Character 4 picks the family, character 2 the variant, and character 5 the type.
				// Example: "F12T3NQ" has '3' at index 4, '2' at index 2 and 'N' at index 5, so it
				// maps to UP_PRIME_F12TPNQ.
				if(modelNameChar[4] == '2'){
					if(modelNameChar[2] == '2'){
						if(modelNameChar[5] == 'S'){
							returnModelName = UP_PRIME_F12TPSQ;
						}else if(modelNameChar[5] == 'D'){
							returnModelName = modelName;
						}else{
							returnModelName = modelName;
						}
					}else if(modelNameChar[2] == '4'){ 
					    // The BR hybrids share one server name; every other 14-series name with
					    // '2' at index 4 maps to UP_PRIME_F14TPSQ.
					    if(modelName.equals(BR_TITAN_HYBRID_F14T2HF) || modelName.equals(BR_TITAN_HYBRID_F14T2HQ)){
					        returnModelName = BR_TITAN_HYBRID_F14T2HQ;

                        }else {
                            returnModelName = UP_PRIME_F14TPSQ;
                        }
					}else{
						returnModelName = modelName;
					}
				}else if(modelNameChar[4] == '3'){
					if(modelNameChar[2] == '2'){
						if(modelNameChar[5] == 'N'){
							returnModelName = UP_PRIME_F12TPNQ;
						}else if(modelNameChar[5] == 'S'){
							returnModelName = UP_PRIME_F12TPSQ;
						}else{
							returnModelName = modelName;
						}
					}else if(modelNameChar[2] == '4'){
						returnModelName = UP_PRIME_F14TPNQ;
					}else{
						returnModelName = modelName;
					}
				}else if(modelNameChar[4] == '4'){
					if(modelNameChar[2] == '2'){
						// TITAN_BASIC_F12S4NQ also has 'N' at index 5 but keeps its own name,
						// while other 12-series names with '4' at index 4 map to UP_BASIC_F12T4NQ.
						if(modelNameChar[5] == 'N'){
							if(modelName.equals(TITAN_BASIC_F12S4NQ)){
								returnModelName = modelName;
							}else{
								returnModelName = UP_BASIC_F12T4NQ;	
							}
						}else if(modelNameChar[5] == 'D'){
							// Example: "F12W4DQ" has 'D' at index 5, so it maps to
							// TITAN_BETTER_F12W2DQ.
							returnModelName = TITAN_BETTER_F12W2DQ;
						}else{
							returnModelName = modelName;
						}
					}else if(modelNameChar[2] == '4'){
						returnModelName = UP_BASIC_F14T4NQ;
					}else{
						returnModelName = modelName;
					}
				}else if(modelNameChar[4] == 'P'){
					// Example: "F12WPDQ" maps to TITAN_BETTER_F12W2DQ, while "F14TPDQ" ('4' at
					// index 2, 'D' at index 5) matches no inner case and stays unchanged.
					if(modelNameChar[2] == '2'){
						if(modelNameChar[5] == 'S'){
							returnModelName = UP_PRIME_F12TPSQ;
						}else if(modelNameChar[5] == 'N'){
							returnModelName = UP_PRIME_F12TPNQ;
						}else if(modelNameChar[5] == 'D'){
							returnModelName = TITAN_BETTER_F12W2DQ;
						}else{
							returnModelName = modelName;
						}
					}else if(modelNameChar[2] == '4'){
						if(modelNameChar[5] == 'S'){
							returnModelName = UP_PRIME_F14TPSQ;
						}else if(modelNameChar[5] == 'N'){
							returnModelName = UP_PRIME_F14TPNQ;
						}else{
							returnModelName = modelName;
						}
					}else{
						returnModelName = modelName;
					}
				}else{
					returnModelName = modelName;
				}
			}else if(isDryerModel(modelName)){
				if(TITAN27_REFRESH_RN_D_US_NFC.equals(modelName)){
					returnModelName = TITAN27_REFRESH_RV_D_US_NFC;
				}else if(VICTOR_RN_D_US_NFC.equals(modelName)){
					returnModelName = VICTOR_RV_D_US_NFC;
				}else if(ROCKY3_2WAY_RN_D_US_NFC.equals(modelName)){
					returnModelName = ROCKY3_2WAY_RV_D_US_NFC;
				}else if(SAPIENCE_27_RN_D.equals(modelName)){
					returnModelName = SAPIENCE_27_RV_D;
				}else{
					returnModelName = modelName;
				}
			} else if(modelName.equals(VICTOR_B_999_W_NFC) || modelName.equals(TITAN_27_SEMI_W_NFC) ){
				returnModelName = VICTOR_B_999_W_NFC;
			}
			else if(isSapiencePostDDModel(modelName)){
				// Sapience codes map either to literal server names or to a sibling code. Example:
				// SAPIENCE_25_8KG_BEST_AUS maps to SAPIENCE_25_9KG_BEST_AUS, and
				// SAPIENCE2_27_BEST_TW maps to SAPIENCE2_25_BEST_TW.
				if(modelName.equals(SAPIENCE_27_BEST_BR)){
					returnModelName = "T1742HGPSP5";	
				}else if(modelName.equals(SAPIENCE_BEST_27)){
					returnModelName = "T1742AGPSP5";	
				}else if(modelName.equals(SAPIENCE_21_HD_NON_HEATER_SG_9KG)) {
					returnModelName = SAPIENCE_21_HD_NON_HEATER_SG_10KG;
				} else if(modelName.equals(SAPIENCE2_27_BEST_TW)){ 
					returnModelName = SAPIENCE2_25_BEST_TW;	
				} else if (modelName.equals(SAPIENCE_25_9KG_BEST_AUS) || modelName.equals(SAPIENCE_25_8KG_BEST_AUS)){
					returnModelName = SAPIENCE_25_9KG_BEST_AUS;
				
				} else if (modelName.equals(SAPIENCE_25_9KG_BETTER_AUS) || modelName.equals(SAPIENCE_25_8KG_BETTER_AUS)){
					returnModelName = "SA1D";
				}else if (modelName.equals(SAPIENCE_21_HD_NON_HEATER_AUS)){
					returnModelName = "SA44";
					
				}else if (modelName.equals(SAPIENCE_25_PRO_18KG_PE)){
					returnModelName = SAPIENCE_25_PRO_19KG_MX;
				}
				else{
					returnModelName = modelName;
				}
			}else if((modelNameChar[4] == 'B' || modelNameChar[4] == '2')){
				if(modelNameChar[5] == 'S'){
					returnModelName = UP_BETTER_F14U1JBSQ;
				}else if(modelNameChar[5] == 'H'){
					returnModelName = UP_BETTER_HYBRID_F14J2HQ;
				}else{
					returnModelName = modelName;
				}
			}else if((modelNameChar[4] == 'C' || modelNameChar[4] == '3')){
				if(modelNameChar[5] == 'N'){
					returnModelName = UP_GOOD_F14U1FCNQ;
				}else if(modelNameChar[5] == 'S'){
					returnModelName = UP_BETTER_F14U1JBSQ;
				}else if(modelNameChar[5] == 'H'){
					returnModelName = UP_BETTER_HYBRID_F14J2HQ;
				}else{
					returnModelName = modelName;
				}
			}else if((modelNameChar[4] == 'D' || modelNameChar[4] == '4')){
				if(modelNameChar[5] == 'N'){
					returnModelName = UP_BASIC_F14U1TDNQ;				
				}else if(modelNameChar[5] == 'H'){
					returnModelName = UP_BETTER_HYBRID_F14J2HQ;
				}else if(modelNameChar[5] == 'S'){
					returnModelName = UP_BETTER_F14U1JBSQ;
				}else{
					returnModelName = modelName;
				}
			}else if((modelNameChar[4] == 'F')){
				returnModelName = UP_BASICWIN_F12U1QFNQ;
			}else if((modelNameChar[4] == 'P') && (modelNameChar[5] == 'H')){
				returnModelName = UP_BETTER_HYBRID_F14J2HQ;
			}else{
				returnModelName = modelName;
			}
		}
		return returnModelName;
		
	}
	
	/**
	 * Rewrites a model name into the name used for one-touch course data. The structure matches
	 * changeToServerModel, but the targets differ and index 2 also chooses the 12 or 14 series in
	 * the fallback cases. There is no DEBUG shortcut. Unmatched names shorter than six characters
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public static String changeToOneTouchModel(String modelName) {
		String returnModelName;
		
		char[] modelNameChar = new char[modelName.length()];

		modelName.getChars(0,modelName.length(), modelNameChar, 0);
		
		// This identity group differs from changeToServerModel's group. It includes Sapience,
		// two-way dryer and BigIn-plus names, but from the Jupiter family only NEXT_JUPITER and
		// ECO_JUPITER. NEO_JUPITER_RC8 ("RC8055AP2Z") therefore reaches the character checks,
		// finds '5' at index 4, matches no branch and comes back unchanged.
		if(modelName.equals(PRIME_HYBRID) || modelName.equals(CIS_TITAN29_WD) || modelName.equals(CIS_TITAN27_WD)
				|| modelName.equals(CIS_TITAN27_WD_POSTDD) || modelName.equals(TW_BETTER_HYBRID_F14T2HF)
				|| modelName.equals(EC_PRIME_HYBRID_F14TPHF) || modelName.equals(AU_PRIME_PLUS_F14FPNQ)
				|| modelName.equals(AU_PRIME_PLUS_F14TPHQ) || modelName.equals(VICTOR_B_SEA_TH_NFC)
				|| modelName.equals(VICTOR_B_SEA_ML_NFC) || modelName.equals(VICTOR_B_SEA_IN_NFC)
				|| modelName.equals(NEXT_JUPITER) || modelName.equals(ECO_JUPITER)
				|| modelName.equals(TITAN_27_SEMI_WO_BR_NFC) || modelName.equals(TITAN_27_WO_LT_NFC)
				|| modelName.equals(TOPGUN25_WD_POSTDD_MX) || modelName.equals(TT27_WO_TW)
				|| isSapiencePostDDModel(modelName) || isDryerModel(modelName) || isTopgunModel(modelName)
				|| isBigInPlusModel(modelName)){
			returnModelName = modelName;
		}
		else if(isBigInModel(modelName)){
			if(modelName.equals(UP_BETTER_F14B2SQ)){
				returnModelName = UP_BETTER_F14B2SQ;
			}else if(modelName.equals(UP_BETTER_F16B2HQ)){
				returnModelName = UP_BETTER_F16B2HQ;
			}else{
				returnModelName = modelName;	
			}
		}else if(isPostDDModel(modelName)){
			
			// The same decoding as changeToServerModel, but with Good/Better targets. Example:
			// "F14TPSQ" ('P' at index 4, '4' at index 2, 'S' at index 5) maps to
			// UP_BETTER_F14T2SQ, where the server rewrite keeps UP_PRIME_F14TPSQ.
			if(modelNameChar[4] == '2'){
				if(modelNameChar[2] == '2'){
					if(modelNameChar[5] == 'S'){
						returnModelName = UP_BETTER_F12T2SQ;
					}else if(modelNameChar[5] == 'D'){
						returnModelName = modelName;
					}else{
						returnModelName = modelName;
					}
				}else if(modelNameChar[2] == '4'){ 
                    if (modelName.equals(BR_TITAN_HYBRID_F14T2HF) || modelName.equals(BR_TITAN_HYBRID_F14T2HQ)) {
                        returnModelName = BR_TITAN_HYBRID_F14T2HQ;

                    } else {
                        returnModelName = UP_BETTER_F14T2SQ;
                    }
				}else{
					returnModelName = modelName;
				}
			}else if(modelNameChar[4] == '3'){
				if(modelNameChar[2] == '2'){
					if(modelNameChar[5] == 'N'){
						returnModelName = UP_GOOD_F12T3NQ;
					}else if(modelNameChar[5] == 'S'){
						returnModelName = UP_BETTER_F12T2SQ;
					}else{
						returnModelName = modelName;
					}
				}else if(modelNameChar[2] == '4'){
					returnModelName = UP_GOOD_F14T3NQ;
				}else{
					returnModelName = modelName;
				}
			}else if(modelNameChar[4] == '4'){
				if(modelNameChar[2] == '2'){
					if(modelNameChar[5] == 'N'){
						if(modelName.equals(TITAN_BASIC_F12S4NQ)){
							returnModelName = modelName;
						}else{
							returnModelName = UP_BASIC_F12T4NQ;	
						}
					}else if(modelNameChar[5] == 'D'){
						returnModelName = TITAN_BETTER_F12W2DQ;
					}else{
						returnModelName = modelName;
					}
				}else if(modelNameChar[2] == '4'){
					returnModelName = UP_BASIC_F14T4NQ;
				}else{
					returnModelName = modelName;
				}
			}else if(modelNameChar[4] == 'P'){
				if(modelNameChar[2] == '2'){
					if(modelNameChar[5] == 'S'){
						returnModelName = UP_BETTER_F12T2SQ;
					}else if(modelNameChar[5] == 'N'){
						returnModelName = UP_GOOD_F12T3NQ;
					}else if(modelNameChar[5] == 'D'){
						returnModelName = TITAN_BETTER_F12W2DQ;
					}else{
						returnModelName = modelName;
					}
				}else if(modelNameChar[2] == '4'){
					if(modelNameChar[5] == 'S'){
						returnModelName = UP_BETTER_F14T2SQ;
					}else if(modelNameChar[5] == 'N'){
						returnModelName = UP_GOOD_F14T3NQ;
					}else{
						returnModelName = modelName;
					}
				}else{
					returnModelName = modelName;
				}
			}else{
				returnModelName = modelName;
			}
		} 
		else if(modelNameChar[4] == 'B' || modelNameChar[4] == '2'){
			// Here index 2 chooses the series, and any character other than '4' uses the 12-series
			// name. Example: "F14QBSQ_W_EU" maps to UP_BETTER_F14U1JBSQ, and "F12QBSQ_W_EU" maps
			// to UP_BETTER_F12U1TBSQ.
			if(modelNameChar[5] == 'S'){
				if(modelNameChar[2] == '4'){
					returnModelName = UP_BETTER_F14U1JBSQ;
				}else if(modelNameChar[2] == '2'){
					returnModelName = UP_BETTER_F12U1TBSQ;
				}else{
					returnModelName = UP_BETTER_F12U1TBSQ;
				}
			}else if(modelNameChar[5] == 'H'){
				returnModelName = UP_BETTER_HYBRID_F14J2HQ;
			}else{
				returnModelName = modelName;
			}
		}else if(modelNameChar[4] == 'C' || modelNameChar[4] == '3'){
			if(modelNameChar[5] == 'N'){
				if(modelNameChar[2] == '4'){
					returnModelName = UP_GOOD_F14U1FCNQ;
				}else if(modelNameChar[2] == '2'){
					returnModelName = UP_GOOD_F12U1FCNQ;
				}else{
					returnModelName = UP_GOOD_F12U1FCNQ;
				}
			}else if(modelNameChar[5] == 'S'){
				if(modelNameChar[2] == '4'){
					returnModelName = UP_BETTER_F14U1JBSQ;
				}else if(modelNameChar[2] == '2'){
					returnModelName = UP_BETTER_F12U1TBSQ;
				}else{
					returnModelName = UP_BETTER_F12U1TBSQ;
				}
			}else if(modelNameChar[5] == 'H'){
				returnModelName = UP_BETTER_HYBRID_F14J2HQ;
			}else{
				returnModelName = modelName;
			}
		}else if(modelNameChar[4] == 'D' || modelNameChar[4] == '4'){
			if(modelNameChar[5] == 'N'){
				if(modelNameChar[2] == '4'){
					returnModelName = UP_BASIC_F14U1TDNQ;
				}else if(modelNameChar[2] == '2'){
					returnModelName = UP_BASIC_F12U1TDNQ;
				}else{
					returnModelName = UP_BASIC_F12U1TDNQ;
				}
			}else if(modelNameChar[5] == 'H'){
				returnModelName = UP_BASIC_HYBRID_F14T4HQ;
			}else if(modelNameChar[5] == 'S'){
				returnModelName = UP_BASIC_F12U1WDSQ;
			}else{
				returnModelName = modelName;
			}
		}else if(modelNameChar[4] == 'F'){
			// Unlike the server rewrite, a 14-series name keeps its series: "F14QFNQ_W_EU" maps to
			// UP_BASICWIN_F14U1QFNQ, which is the same string.
			if(modelNameChar[5] == 'N'){
				if(modelNameChar[2] == '4'){
					returnModelName = UP_BASICWIN_F14U1QFNQ;
				}else if(modelNameChar[2] == '2'){
					returnModelName = UP_BASICWIN_F12U1QFNQ;
				}else{
					returnModelName = UP_BASIC_F12U1TDNQ;
				}
			}else{
				returnModelName = modelName;
			}
		}else if(modelNameChar[4] == 'P'){
			// Index 5 is not read here; any non-post-DD name with 'P' at index 4 and '4' at index
			// 2 maps to UP_BETTER_F14J2HQ.
			if(modelNameChar[2] == '4'){
				returnModelName = UP_BETTER_F14J2HQ;
			}else{
				returnModelName = modelName;
			}
		}else{
			returnModelName = modelName;
		}
		return returnModelName;
		
	}

	/**
	 * True for models that use the second download-course format: the UP hybrid, BigIn,
	 * BigIn-plus, Sapience, post-DD, Topgun and ver2 dryer groups, plus the listed names. Plain UP
	 * washers and ver1 dryers are not included. Most named checks here are case-insensitive; the
	 * TITAN_27_WO_LT_NFC check is case-sensitive.
	 */
	public static boolean isSupplyDownloadCourseVer2(String modelName) {

		if(isJupiterDryerModel(modelName) || isNeoPrimeNonSteamDryerModel(modelName) ||isUPHybridModel(modelName) || isBigInModel(modelName) 
				|| isBigInPlusModel(modelName) || isSapiencePostDDModel(modelName) || isPostDDModel(modelName) || isDryerDownloadCourseVer2(modelName)
                || isTopgunModel(modelName) || CIS_TITAN27_WD.equalsIgnoreCase(modelName)  || VICTOR_B_SEA_TH_NFC.equalsIgnoreCase(modelName) 
                || VICTOR_B_SEA_ML_NFC.equalsIgnoreCase(modelName) ||  VICTOR_B_SEA_IN_NFC.equalsIgnoreCase(modelName)
                || VICTOR_B_999_W_NFC.equalsIgnoreCase(modelName) || TITAN_27_SEMI_W_NFC.equalsIgnoreCase(modelName) 
                || TITAN_27_SEMI_WO_BR_NFC.equalsIgnoreCase(modelName) || TITAN_27_WO_LT_NFC.equals(modelName) 
                || TOPGUN25_WD_POSTDD_MX.equalsIgnoreCase(modelName) || TT27_WO_TW.equalsIgnoreCase(modelName)){
			return true;
		}
		
		return false;
	}

	/**
	 * Dryer families map to DRYER and Sapience codes to WASHER_TL; every other name, including
	 * unknown ones, maps to WASHER_FL.
	 */
	public static int getDeviceType(String model) {
		int deviceType = WASHER_FL;
		if(isJupiterDryerModel(model) || isNeoPrimeNonSteamDryerModel(model) || isDryerModel(model)){
			deviceType = DRYER;
		}else if(isSapiencePostDDModel(model)){
			deviceType = WASHER_TL;
		}else{
			deviceType = WASHER_FL;	
		}
		return deviceType;
	}

	/**
	 * UP hybrid, BigIn and post-DD models report 12, and every other model reports 0. In both
	 * cases the value is getDownloadCourseSize minus one.
	 */
	public static int getDownloadCoursePos(String modelName) {
		int returnpos;
		if(isUPHybridModel(modelName) || isBigInModel(modelName) || isPostDDModel(modelName)){
			
			returnpos = 12;
		}else{
			returnpos = 0;
		}
		return returnpos;
	}

	/**
	 * The size pairs with getDownloadCoursePos: 13 with 12, and 1 with 0.
	 */
	public static int getDownloadCourseSize(String modelName) {
		int returnpos;
		if(isUPHybridModel(modelName) || isBigInModel(modelName) || isPostDDModel(modelName)){
			returnpos = 13;
		}else{
			returnpos = 1;
		}
		return returnpos;
	}

	/**
	 * Factory for the download-course bean of a model's family. The first match wins, so the
	 * hybrid/post-DD check shadows later groups for those names. Ver1 dryers and plain UP washers
	 * get the base DownloadCourseDataBean.
	 */
	public static DownloadCourseDataBean getDownloadCourseDataBean(String model) {
		if (isUPHybridModel(model) || isPostDDModel(model)) {
			return new UPHybrid_DownloadCourseDataBean();

		} else if (CIS_TITAN27_WD.equals(model)) {
            return new Titan27_WD_ZH_DownloadCourseDataBean();
		} else if (isBigInModel(model) || isBigInPlusModel(model)) {
			return new Titan_Better_DownloadCourseDataBean();
		} else if (isSapiencePostDDModel(model)) {
			return new Sapience_DownloadCourseDataBean();
		} else if (VICTOR_B_SEA_TH_NFC.equals(model)
				|| VICTOR_B_SEA_ML_NFC.equals(model) || VICTOR_B_SEA_IN_NFC.equals(model)) {
			return new Victor_WO_PN_DownloadCourseDataBean();
			
		} else if (isDryerDownloadCourseVer2(model)) {
			
			return new Dryer_DownloadCourseDataBean();
			
		}else if(isTopgunModel(model)) {		
			return new Topgun_DownloadCourseDataBean();
			
		}else {
            return new DownloadCourseDataBean();
		}
	}

	/**
	 * Factory for the UX-control parser. Unlike the bean factory, every name in isDryerModel gets
	 * the dryer class, including the ver1 dryers. Unmatched names get My_WM_UxControlData.
	 */
	public static WM_UxControlData getUxConrolData(String model){
        if (isUPHybridModel(model) || isPostDDModel(model)) {
            return new UPHybrid_WM_UxControlData();
        } else if (CIS_TITAN27_WD.equals(model)) {
            return new Titan27_WD_ZH_WM_UxControlData();
        }else if(isBigInModel(model) || isBigInPlusModel(model)) {
            return new Titan_Better_UxControlData();
        } else if (isSapiencePostDDModel(model)) {
            return new Sapience_WM_UxControlData();
		} else if (VICTOR_B_SEA_TH_NFC.equals(model)
				|| VICTOR_B_SEA_ML_NFC.equals(model) || VICTOR_B_SEA_IN_NFC.equals(model)){
            return new Victor_WO_PN_WMUxControlData();
			
        } else if (isDryerModel(model)) {
            return new Dryer_WM_UxControlData();
			
		}else if(isTopgunModel(model)) {
			return new Topgun_WM_UxControlData();
        } else {
            return new My_WM_UxControlData();
        }
	}

	/**
	 * Builds the use-history parser for the raw NFC payload in data. The device type is derived
	 * from the model once and passed to every constructor that accepts it.
	 */
	public static WM_UseHistoryData getUseHistoryData(String model, byte[] data){

		int deviceType = getDeviceType(model);
		
		if (isUPHybridModel(model) || isPostDDModel(model)) {
			return new UPHybrid_WM_UseHistoryData(data, deviceType);
		} else if (CIS_TITAN27_WD.equals(model)) {
            return new Titan27_WD_ZH_WM_UseHistoryData(data, deviceType);
		}else if (isBigInModel(model) || isBigInPlusModel(model)) {
			return new Titan_Better_WM_UseHistoryData(data, deviceType);
		}else if(isSapiencePostDDModel(model)){
			return new Sapience_WM_UseHistoryData(data, deviceType);
		} else if (VICTOR_B_SEA_IN_NFC.equals(model)
                || VICTOR_B_SEA_TH_NFC.equals(model)
                || VICTOR_B_SEA_ML_NFC.equals(model)) {
			return new Victor_WO_PN_WMUseHistoryData(data, deviceType);

		}else if (isDryerModel(model)) {
			return new Dryer_WM_UseHistoryData(data, deviceType);
			
		}else if(isTopgunModel(model)) {
			return new Topgun_WM_UseHistoryData(data, deviceType);
			
		}else if (TITAN_27_SEMI_WO_BR_NFC.equals(model) || TITAN_27_WO_LT_NFC.equals(model) || TOPGUN25_WD_POSTDD_MX.equals(model) || TT27_WO_TW.equals(model)) {
			return new Titan27_Semi_WO_BR_WM_UseHistoryData(data);
			
		} else {
			// The base parser receives the model string as well as the device type, unlike the
			// family-specific classes.
			return new WM_UseHistoryData(data, model, deviceType);
		}
	}
	
    /**
     * Builds the tub-clean interpreter from a single status byte. The family order matches the
     * other factories, and some families split again by exact name. Names that match no branch get
     * TubCleanUP.
     */
    public static My_WM_TubClean getTubclean(String model, byte data) {

        if (isUPHybridModel(model) || isPostDDModel(model)) {
            return new UPHybrid_WM_TubClean(data);
        }  else if (CIS_TITAN27_WD.equals(model)) {
            return new Titan27_WD_ZH_My_WM_TubClean(data);
        } else if (isBigInModel(model)) {
            return new Titan_Better_My_WM_TubClean(data);
        } else if (isBigInPlusModel(model)) {
            return new BigIn_Plus_My_WM_TubClean(data);
        }else if(isSapiencePostDDModel(model)){
			
			// Sapience tub-clean classes are chosen by region and capacity. Names not listed, for
			// example SAPIENCE_BEST_27 or the SG 21HD codes, fall back to Sapience_TubClean.
			if(SAPIENCE2_25_BEST_TW.equals(model) || SAPIENCE2_27_BEST_TW.equals(model)) {
				return new Sapience2_25_Best_TW_TubClean(data);
				
			}else if(SAPIENCE2_25_BETTER_TW.equals(model)) {
				return new Sapience2_25_Better_TW_TubClean(data);
				
			} else if (SAPIENCE_25_8KG_BETTER_AUS.equals(model) || SAPIENCE_25_9KG_BETTER_AUS.equals(model)
					|| SAPIENCE_25_PRO_18KG_PE.equals(model) || SAPIENCE_25_PRO_19KG_MX.equals(model)) {
				return new Sapience_25_Better_9KG_AUS_WM_TubClean(data);

			} else if (SAPIENCE_21_HD_NON_HEATER_AUS.equals(model)
					|| SAPIENCE_21_HD_NON_HEATER_TH.equals(model)) {
				return new Sapience_21HD_AUS_Non_Heater_WM_TubClean(data);

			} else if (SAPIENCE_21_HD_HEATER_IN.equals(model)) {
				return new Sapience_21HD_IN_Heater_WM_TubClean(data);
			} else {
				return new Sapience_TubClean(data);
			}
		}else if(VICTOR_B_SEA_IN_NFC.equals(model) || VICTOR_B_SEA_TH_NFC.equals(model)
                || VICTOR_B_SEA_ML_NFC.equals(model)) {
			return new Victor_WO_PN_WMTubClean(data);
			
		} else if (VICTOR_B_999_W_NFC.equals(model) || TITAN_27_SEMI_W_NFC.equals(model)) {
			
			return new Victor_B_999_W_NFC_TubClean(data);
			
		} else if(TITAN_27_SEMI_WO_BR_NFC.equals(model) || TITAN_27_WO_LT_NFC.equals(model) || TOPGUN25_WD_POSTDD_MX.equals(model) || TT27_WO_TW.equals(model)) {
			return new Titan27_Semi_WO_BR_WM_TubClean(data);
			
		}else if(isTopgunModel(model)) {
		    // The two TW Topgun names get the 110V class. TT27_WO_PE and CIS_TITAN27_WD_POSTDD
		    // have dedicated classes, and the remaining Topgun names use Topgun_TubClean.
		    if (TOPGUN25_WO_POSTDD_TW.equals(model) || TOPGUN25_WD_POSTDD_TW.equals(model)) {
                return new Topgun_TubClean_110V(data);
            }else if(TT27_WO_PE.equals(model)) {
                return new TT27_TubClean(data);

            } else if (CIS_TITAN27_WD_POSTDD.equals(model)) {
                return new Titan27_WD_CA_WM_TubClean(data);

            } else {
            return new Topgun_TubClean(data);
            }
		}else {
			return new TubCleanUP(data);
		}
	}

	/**
	 * Only two detergent-guide parsers exist: one for UP hybrid and post-DD names, and
	 * DetergentGuideUP for everything else. Both receive the model string.
	 */
	public static My_WM_DetergentGuideData getDetergentGuide(String model, byte[] data) {
		if (isUPHybridModel(model) || isPostDDModel(model)) {
			return new UPHybrid_WM_DetergentGuideData(data, model);
		} else {
			return new DetergentGuideUP(data, model);
		}
	}

	/**
	 * isUPModel is tested first, so UP hybrid names get SetLayoutForCycleUP, not a dryer or
	 * default layout. Every non-matching model gets the base SetLayoutForCycle.
	 */
	public static SetLayoutForCycle getLayoutForCycle(String model){
        if (isUPModel(model)) {
            return new SetLayoutForCycleUP(model);

        } else if(isJupiterDryerModel(model) || isNeoPrimeNonSteamDryerModel(model) || isDryerModel(model)){
			return new SetLayoutForCycleDryer(model);
			
		} else if(VICTOR_B_SEA_TH_NFC.equals(model)
                   || VICTOR_B_SEA_ML_NFC.equals(model) || VICTOR_B_SEA_IN_NFC.equals(model)){
			return new Victor_WO_PN_SetLayoutForCycle(model);
		} else {
			return new SetLayoutForCycle(model);

		}
	}

	/**
	 * The model argument is not read; the result is false for every input.
	 */
	public static boolean isSupportDetergentGuide(String model) {
		return false;
	}

	/**
	 * Sets the shared NFCRepository.diag_ver from a diagnosis payload, so callers read the
	 * repository field afterwards rather than a return value. For the listed models, diagData must
	 * have at least 8 bytes. Other models never read diagData and always store 0.
	 */
	public static void getDiagVer(byte[] diagData, String modelName) {
		if(isJupiterDryerModel(modelName) || isNeoPrimeNonSteamDryerModel(modelName) || 
				isSapiencePostDDModel(modelName) || VICTOR_B_SEA_TH_NFC.equals(modelName)
                || VICTOR_B_SEA_ML_NFC.equals(modelName) || VICTOR_B_SEA_IN_NFC.equals(modelName)){
			// byte 7 holds the diagnosis data version
			byte diagVerData = diagData[7];
			// The payload value maps to a stored version: 2 stores 3, 3 stores 5, and any other
			// value stores 0.
			if(diagVerData == 2){
				NFCRepository.diag_ver = 3;	
				
			}else if(diagVerData == 3){
				NFCRepository.diag_ver = 5;
				
			}
			else{
				NFCRepository.diag_ver = 0;	
			}
			
		}else{
			NFCRepository.diag_ver = 0;	
		}
	}

	/**
	 * Returns the string-resource ID of the download-complete message, not the text. Four outcomes
	 * are possible: txt1, txt2, txt3, or the plain nfc_up_download_success_txt for unlisted
	 * models.
	 */
	public static int getDownloadCompleteText(Context context, String model) {
		int txt;

		if(isJupiterDryerModel(model) || isNeoPrimeNonSteamDryerModel(model)|| 
                isSapiencePostDDModel(model) || VICTOR_B_SEA_TH_NFC.equals(model)
                || VICTOR_B_SEA_ML_NFC.equals(model) || VICTOR_B_SEA_IN_NFC.equals(model)
                || TOPGUN25_WD_POSTDD_MX.equals(model) || EC_PRIME_HYBRID_F14TPHF.equals(model) || AU_PRIME_PLUS_F14FPNQ.equals(model)
                || AU_PRIME_PLUS_F14TPHQ.equals(model) || CIS_TITAN27_WD_POSTDD.equals(model)
                || SAPIENCE_RV_D_AUS.equals(model) || TITAN_PRIME_F14TPDQ.equals(model)){
			
			// Within the first group, only Jupiter dryers depend on the language: Portuguese gets
			// txt2 and other languages get txt1.
			if(isJupiterDryerModel(model)){
				Locale sysLocale = context.getResources().getConfiguration().locale;
				String lanCode = sysLocale.getLanguage();
				if(lanCode.equals("pt") == false){
					txt = R.string.nfc_up_download_success_txt1;
				}else{
					txt = R.string.nfc_up_download_success_txt2;
				}
				
			}else{
				txt = R.string.nfc_up_download_success_txt1;		
			}
			
		}else if(isBigInPlusModel(model) || BR_TITAN_HYBRID_F14T2HF.equals(model) || BR_TITAN_HYBRID_F14T2HQ.equals(model)){
            txt = R.string.nfc_up_download_success_txt2;

        }else if(SAPIENCE_PRO_RV_D.equals(model)) {
            txt = R.string.nfc_up_download_success_txt3;

        }
		else{
			txt = R.string.nfc_up_download_success_txt;	
		}
		return txt;
	}

	/**
	 * True for the families whose downloaded course is handled apart from normal courses: UP
	 * hybrid, post-DD, BigIn, BigIn-plus, the SEA washers and four named models.
	 */
	public static boolean isSeperateDownloadToNormal(String model){
		if (isUPHybridModel(model)|| isPostDDModel(model) || isBigInModel(model) || isBigInPlusModel(model)
				|| VICTOR_B_SEA_TH_NFC.equals(model) || VICTOR_B_SEA_ML_NFC.equals(model) || VICTOR_B_SEA_IN_NFC.equals(model)
                || TITAN_27_SEMI_WO_BR_NFC.equals(model) || TITAN_27_WO_LT_NFC.equals(model) || TOPGUN25_WD_POSTDD_MX.equals(model)
                || TT27_WO_TW.equals(model)) {
			return true;

		}else{
			return false;
		}
	}
	
	/**
	 * Builds the monitoring-data parser. UP hybrid, post-DD and dryer models have no dedicated
	 * class here and use the base WM_MonitoringData.
	 */
	public static WM_MonitoringData getWmMonitoringDataFromModel(String model, byte[] listData){
		
		if (CIS_TITAN27_WD.equals(model)) {
            return new Titan27_WD_ZH_WM_MonitoringData(listData);
		} else if (isBigInModel(model) || isBigInPlusModel(model)) {
			return new Titan_Better_WM_MonitoringData(listData);
			
		} else if (isSapiencePostDDModel(model)) {
			return new Sapience_WM_MonitoringData(listData);
			
		} else if (VICTOR_B_SEA_TH_NFC.equals(model)
				|| VICTOR_B_SEA_ML_NFC.equals(model) || VICTOR_B_SEA_IN_NFC.equals(model)) {
			return new Victor_WO_PN_WM_MonitoringData(listData);
			
		} else if (isTopgunModel(model)) {
			return new Topgun_WM_MonitoringData(listData);
		
		} 
		else{
			return new WM_MonitoringData(listData);
		}
	}

	/**
	 * Converts course data fetched over NFC into the UX-control byte array for the model. Each
	 * branch pairs a family bean with that family's UX class. Models in no branch, such as UP
	 * hybrids, post-DD models and ver1 dryers, get null, so callers must handle a null return.
	 */
	public static byte[] getUxControlDataFromCourseBase(NFCCourseData courseData, String model) {
		byte[] uxControlData = null;
		
		
		if (CIS_TITAN27_WD.equals(model)) {
            // Each branch first loads courseData into a new bean and then passes the bean's course
            // base to the converter. Both objects are local and discarded after the call.
            Titan27_WD_ZH_DownloadCourseDataBean mCourseDataBean = new Titan27_WD_ZH_DownloadCourseDataBean();
            Titan27_WD_ZH_WM_UxControlData mUxControlData = new Titan27_WD_ZH_WM_UxControlData();

            mCourseDataBean.setDownloadCourseData(courseData);
            uxControlData = mUxControlData.getUXControlDataFromCourseBase(mCourseDataBean.getDownloadCourseBase());

		} else if (isBigInModel(model) || isBigInPlusModel(model)) {
			Titan_Better_DownloadCourseDataBean mCourseDataBean = new Titan_Better_DownloadCourseDataBean();
			Titan_Better_UxControlData mUxControlData = new Titan_Better_UxControlData();

			mCourseDataBean.setDownloadCourseData(courseData);
			uxControlData = mUxControlData.getUXControlDataFromCourseBase(mCourseDataBean.getDownloadCourseBase());

		}else if(isSapiencePostDDModel(model)){
			Sapience_DownloadCourseDataBean mCourseDataBean = new Sapience_DownloadCourseDataBean();
			Sapience_WM_UxControlData mUxControlData = new Sapience_WM_UxControlData();

			mCourseDataBean.setDownloadCourseData(courseData);
			uxControlData = mUxControlData.getUXControlDataFromCourseBase(mCourseDataBean.getDownloadCourseBase());

		} else if (VICTOR_B_SEA_TH_NFC.equals(model)
				|| VICTOR_B_SEA_ML_NFC.equals(model) || VICTOR_B_SEA_IN_NFC.equals(model)) {
			
			Victor_WO_PN_DownloadCourseDataBean mCourseDataBean = new Victor_WO_PN_DownloadCourseDataBean();
			Victor_WO_PN_WMUxControlData mUxControlData = new Victor_WO_PN_WMUxControlData();

			mCourseDataBean.setDownloadCourseData(courseData);
			uxControlData = mUxControlData.getUXControlDataFromCourseBase(mCourseDataBean.getDownloadCourseBase());

		}else if(isDryerDownloadCourseVer2(model)){
			// Ver2 dryers use dryer-specific method names on both the bean and the converter, not
			// the generic setDownloadCourseData/getUXControlDataFromCourseBase pair.
			Dryer_DownloadCourseDataBean mCourseDataBean = new Dryer_DownloadCourseDataBean();
			Dryer_WM_UxControlData mUxControlData = new Dryer_WM_UxControlData();

			mCourseDataBean.setDownloadCourseDataForDryer(courseData);
			uxControlData = mUxControlData.getUXControlDataFromCourseBaseDryer(mCourseDataBean.getDownloadCourseBase());

		} else if(VICTOR_B_999_W_NFC.equalsIgnoreCase(model) || TITAN_27_SEMI_W_NFC.equalsIgnoreCase(model)){
			DownloadCourseDataBean mCourseDataBean = new DownloadCourseDataBean();
			WM_UxControlData mUxControlData = new WM_UxControlData();

			mCourseDataBean.setDownloadCourseData(courseData);
			uxControlData = mUxControlData.getUXControlDataFromCourseBase(mCourseDataBean.getDownloadCourseBase());
			
		}else if(TITAN_27_SEMI_WO_BR_NFC.equalsIgnoreCase(model) || TITAN_27_WO_LT_NFC.equals(model) ||
                TOPGUN25_WD_POSTDD_MX.equalsIgnoreCase(model) || TT27_WO_TW.equalsIgnoreCase(model)){
            DownloadCourseDataBean mCourseDataBean = new DownloadCourseDataBean();
            WM_UxControlData mUxControlData = new My_WM_UxControlData();

            mCourseDataBean.setDownloadCourseDataFL(courseData);
            uxControlData = mUxControlData.getUXControlDataFromCourseBaseFL(mCourseDataBean.getDownloadCourseBase());
		}else if(isTopgunModel(model)){
			Topgun_DownloadCourseDataBean mCourseDataBean = new Topgun_DownloadCourseDataBean();
			Topgun_WM_UxControlData mUxControlData = new Topgun_WM_UxControlData();

			// Topgun is the one bean setter that also takes the model name.
			mCourseDataBean.setDownloadCourseDataForTopgun(courseData, model);
			uxControlData = mUxControlData.getUXControlDataFromCourseBase(mCourseDataBean.getDownloadCourseBase());

		}


		return uxControlData;

          
	}

	/**
	 * Reports whether tub-clean applies to a course and machine state. Only Sapience codes can
	 * return true; any other model returns false. Courses 14 to 16 are enabled in every state.
	 * Courses 7, 8, 42 and 43 need WMState 6, and 42 and 43 also need a specific Sapience
	 * subgroup. Example: course 42 in state 6 gives true for SAPIENCE2_25_BEST_TW but false for
	 * SA04.
	 */
	public static boolean isTubcleanState(int course, String model, int WMState) {
		boolean enable = false;
		
		
		DebugLog.i(TAG, "tubcleanstate : "+course+", model  : "+model+"state : "+WMState);
		if(isSapiencePostDDModel(model)){
			switch (course) {
			case 7:
			case 8:
				if(WMState == 6) {
					enable = true;
				}
				break;
			case 14:
			case 15:
			case 16:	
				enable = true;
				break;
			// Course 42 is enabled only for the three Sapience2 TW codes, and course 43 only for
			// the 21HD subset.
			case 42: 
				if(WMState == 6 && (SAPIENCE2_25_BETTER_TW.equals(model) || SAPIENCE2_25_BEST_TW.equals(model) 
				        || SAPIENCE2_27_BEST_TW.equals(model))){
					enable = true;
			}
			break;
				
			case 43: 
				if(WMState == 6 && isSapiencePostDD21HDModel(model)){
				enable = true;
			}
			break;			
				
			default:
				enable = false;
				break;	
				
			}
		}
		return enable;
	}
	
	/**
	 * The only classifier here that checks for null first, so a null model returns false instead
	 * of throwing.
	 */
	public static boolean isSupplyDiaryVer1(String model){
		if(model != null){
			if(model.equals(VICTOR_B_999_W_NFC) || model.equals(TITAN_27_SEMI_W_NFC)){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	/**
	 * Topgun payloads are one byte longer: 29 bytes against 28 for every other model.
	 */
	public static int getMonitoringDataSize(String modelName) {
		if(isTopgunModel(modelName)){
			return 29;
			
		}else{
			return 28;
		}
	}
	
	/**
	 * The detergent-guide payload follows the same rule: 5 bytes for Topgun models and 4 for the
	 * rest.
	 */
	public static int getDetergentGuideDataSize(String modelName) {
		if(isTopgunModel(modelName)){
			return 5;
			
		}else{
			return 4;
		}
	}

	/**
	 * Reads a download-course name in a chosen language rather than the device's language. The
	 * language code comes from the language_code array at index contryCode. The method switches to
	 * that language, reads the name, then switches back. Only BigIn-plus models produce a name;
	 * every other model returns an empty string, although the locale is still switched twice.
	 */
	public static String getDownloadCourseName(String modelName, int max_index, int contryCode, Context context) {
		String CourseName = "";
		// contryCode must be a valid index into language_code, or ArrayIndexOutOfBoundsException
		// is thrown before any locale change.
		String LangCode = context.getResources().getStringArray(R.array.language_code)[contryCode];

		Locale locale = context.getResources().getConfiguration().locale;
		// Only the language is saved, so restoring it rebuilds the locale from the language code
		// alone. For example, a device running "en_GB" comes back as "en".
		String preLangCode = locale.getLanguage();

		setLocale(LangCode, context);

		if(isBigInPlusModel(modelName)){
			// max_index must fit bigIn_plus_downloadcourse_name. If this lookup throws, the line
			// that restores the locale is not reached.
			CourseName = context.getResources().getStringArray(R.array.bigIn_plus_downloadcourse_name)[max_index];

		}

		setLocale(preLangCode, context);

		return CourseName;
	}

	/**
	 * Unconditional locale switch: the JVM default and the resources configuration both change.
	 * Unlike changeLocaleLanguage, it has no model guard.
	 */
	public static void setLocale(String contryCode, Context context) {
		Locale locale = new Locale(contryCode);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		context.getResources().updateConfiguration(config,
				context.getResources().getDisplayMetrics());
	}

	/**
	 * Only BigIn-plus models return true, which is the same group that getDownloadCourseName
	 * serves.
	 */
	public static boolean isSendDownloadCoure(String modelName) {

		if(isBigInPlusModel(modelName)){
			return true;
		}else{
			return false;
		}
	}
	
	
	/**
	 * Models whose course text is selected explicitly, so changeLocaleLanguage skips them. This
	 * set is exactly the set of models with their own branch in getDownloadCourseScript, so adding
	 * a model to one list usually means adding it to the other.
	 */
	public static boolean isUnchangedCourseName(String modelName){
		if(isBigInPlusModel(modelName) || TITAN_BASIC_F12W4DQ.equals(modelName) || TITAN_PRIME_F12WPDQ.equals(modelName) 
		        || TITAN_BETTER_F12W2DQ.equals(modelName) || TITAN_BASIC_F12S4NQ.equals(modelName) || TITAN_PRIME_F14TPDQ.equals(modelName)
                || UP_GOOD_F12W3SQ.equals(modelName) || BR_TITAN_HYBRID_F14T2HF.equals(modelName) || BR_TITAN_HYBRID_F14T2HQ.equals(modelName)
                || SAPIENCE_21_HD_HEATER_IN.equals(modelName) || SAPIENCE_21_HD_NON_HEATER_AUS.equals(modelName)
                || SAPIENCE_25_PRO_18KG_PE.equals(modelName) || SAPIENCE_25_PRO_19KG_MX.equals(modelName)
                || SAPIENCE_25_11KG_BEST_AR.equals(modelName) || TT27_WO_TW.equals(modelName) || NEO_PRIME_NON_STEAM_8KG_D.equals(modelName) 
                || NEO_PRIME_NON_STEAM_9KG_D.equals(modelName) || NEO_PRIME_NON_STEAM_8KG_D_AUS.equals(modelName) 
                || NEO_PRIME_NON_STEAM_9KG_D_AUS.equals(modelName) || SAPIENCE_PRO_RV_D.equals(modelName)) {
			return true;
		}else{
			return false;
		}
	} 

	/**
	 * Returns the description script for a downloaded course. Each model in isUnchangedCourseName
	 * has a dedicated script array, and downloadIndex must fall within it. Any other model gets
	 * "-".
	 */
	public static String getDownloadCourseScript(String modelName, int downloadIndex, Context context) {
		if(isBigInPlusModel(modelName)){
			String[] courseDescription= context.getResources().getStringArray(R.array.bigIn_plus_downloadcourse_script);
			return courseDescription[downloadIndex];		
			
		}else if(TITAN_BASIC_F12W4DQ.equals(modelName) || TITAN_PRIME_F12WPDQ.equals(modelName) || TITAN_BETTER_F12W2DQ.equals(modelName) || TITAN_PRIME_F14TPDQ.equals(modelName)){
			// Titan Prime Direct Dry
			return context.getResources().getStringArray(R.array.titan_direct_dry_download_script)[downloadIndex];	
		}else if(TITAN_BASIC_F12S4NQ.equals(modelName) || UP_GOOD_F12W3SQ.equals(modelName)){
			
			return context.getResources().getStringArray(R.array.titan_downloadcourse_script)[downloadIndex];	
			
		}else if(BR_TITAN_HYBRID_F14T2HF.equals(modelName) || BR_TITAN_HYBRID_F14T2HQ.equals(modelName)){
			return context.getResources().getStringArray(R.array.downloadscript_br_titan_hybrid)[downloadIndex];	
			
		}else if(SAPIENCE_21_HD_HEATER_IN.equals(modelName) || SAPIENCE_21_HD_NON_HEATER_AUS.equals(modelName)){
			return context.getResources().getStringArray(R.array.sapience_21hd_download_script)[downloadIndex];

		}else if(SAPIENCE_25_PRO_19KG_MX.equals(modelName) || SAPIENCE_25_PRO_18KG_PE.equals(modelName)){
			// Sapience 25 Pro
			return context.getResources().getStringArray(R.array.peru_sapience25_pro_download_course_script_list)[downloadIndex];
			
        }
        else if (NEO_PRIME_NON_STEAM_8KG_D.equals(modelName) || NEO_PRIME_NON_STEAM_9KG_D.equals(modelName)
                || NEO_PRIME_NON_STEAM_8KG_D_AUS.equals(modelName)
                || NEO_PRIME_NON_STEAM_9KG_D_AUS.equals(modelName)) {
            return context.getResources().getStringArray(R.array.neo_prime_non_steam_dryer_downlcourse_desc)[downloadIndex];

        } else if (SAPIENCE_PRO_RV_D.equals(modelName)) {
            return context.getResources().getStringArray(R.array.es_sapience_pro_dryer_download_course_script)[downloadIndex];

        }else if(SAPIENCE_25_11KG_BEST_AR.equals(modelName)){
            return context.getResources().getStringArray(R.array.ar_sapience25_best_download_course_script_list)[downloadIndex];
        }
        else if(TT27_WO_TW.equals(modelName)) {
            String []NFCCourseName = context.getResources().getStringArray(R.array.tw_tt27_wo_nfc_downlaod_course_script);
            return NFCCourseName[downloadIndex];
		} else {
			// Models without a script array get a fixed "-" placeholder rather than an empty
			// string or null.
			return "-";
		}



	}
}
