/*
 * Process-wide state for the app, reached by activities through a cast of getApplicationContext.
 * It holds demo-mode and popup flags, the chosen device, loader and network types, a device id, a
 * seed-key flag and an NFC state int. mFromActivityList serves as a stack of activity classes:
 * callers push, pop, peek for membership or remove entries. Nation info is read lazily from a
 * serialized file on the first getNationInfo and cached. onCreate creates the stack and picks the
 * push library mode from a boolean resource.
 */
package com.lg.apps.lglaundry.eu;

import android.app.Application;
import android.content.res.Configuration;

import com.lge.log.DebugLog;
import com.lge.push.receiver.LGAnPushReceiverUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public class LaundryApplication extends Application {
	
	public static final String NUTS_APP_MARKET_ADDRESS = "market://details?id=com.lgeha.nuts";
	public static final String NUTS_APP_PACKAGE_NAME = "com.lgeha.nuts";
	
	public static final String BROADCAST_FINISH_MAIN_WIDGET = "com.lg.apps.lglaundry.action.finish.main";
	
	public static final int COURSE_TYPE_BASE 		= 0;
	public static final int COURSE_TYPE_DOWNLOAD 	= 1;
	public static final int COURSE_TYPE_MYCYCLE 	= 2;
	
	/**
	 * System Constants. <br>
	 * 장비의 현재 상태들을 나타내기 위한 상수값 정의
	 */
	public static final int CUR_STATE_OFF  				= 0; // OFF
	public static final int CUR_STATE_INITIAL			= 1; // 초기상태
	public static final int CUR_STATE_RESERVATION		= 2; // 예약중
	public static final int CUR_STATE_DETECTING			= 3; // 코스탐지중
	public static final int CUR_STATE_DISPLAY_LOADSIZE	= 4; // Loading Size
	public static final int CUR_STATE_PREWASHING 		= 5; // 예비세탁중
	public static final int CUR_STATE_WASHING 			= 6; // 본세탁중
	public static final int CUR_STATE_RINSING 			= 7; // 헹굼
	public static final int CUR_STATE_SPINNIG 			= 8; // 탈수
	public static final int CUR_STATE_DRYING 			= 9; // 건조중
	public static final int CUR_STATE_END	 			= 10; // 종료
	public static final int CUR_STATE_COOLDOWN 			= 11; // 쿨다운
	public static final int CUR_STATE_RINSEHOLDING 		= 12;
	public static final int CUR_STATE_COOLFAN 			= 13; // 쿨팬
	public static final int CUR_STATE_STEAMSOFTENING 	= 14;
	public static final int CUR_STATE_FRESHCARE 		= 15;
	public static final int CUR_STATE_PAUSE 			= 16;
	public static final int CUR_STATE_ERROR_AUTO_OFF 	= 17; // 에러표시후 오토 OFF
	public static final int CUR_STATE_SMART_GRID_RUN 	= 18;
	public static final int CUR_STATE_SMART_DIAGNOSIS 	= 19; // 진단 중
	public static final int CUR_STATE_CYCLE_DOWNLOAD 	= 20;
	public static final int CUR_STATE_ERROR 			= 21; // 에러 표시
	/**
	 * State codes jump from 21 to 30, so the values 22–29 are not used in this list.
	 */
	public static final int CUR_STATE_OPTION 			= 30; // 옵션구동
	public static final int CUR_STATE_OPTION_WIFI 		= 31;
	public static final int CUR_STATE_ADD_DRAIN			= 32;
	public static final int CUR_STATE_DETERGENT_AMOUNT 	= 33; // 추가 세제
	public static final int CUR_STATE_SHOES_MODULE 		= 34;
	public static final int CUR_STATE_DRYER_RUNNING 	= 35; // 건조 구동 중
	public static final int CUR_STATE_TEST				= 36; // 테스트
	public static final int CUR_STATE_INSTALL_CHECK		= 37; // 설치시 사용되는 모드
	public static final int CUR_STATE_COOLING 			= 38; // 쿨링
	public static final int CUR_STATE_WRINKLECARE 		= 39;
	
	
	/**
	 * Process state codes start at 40, right after the last CUR_STATE value 39, so the two sets
	 * never overlap.
	 */
	public static final int PROCESS_STATE_DRY  		= 40; // 드라이 
	public static final int PROCESS_STATE_IRON 		= 41; // 스팀 다림질
	public static final int PROCESS_STATE_CUPBOARD 	= 42; // 캐비넷
	public static final int PROCESS_STATE_COOL 		= 43; // 쿨
	public static final int PROCESS_STATE_ANTI_CREASE = 44;
	public static final int PROCESS_STATE_END 		= 45; // 종료
	
	/**
	 * Identifiers for the user guide topics, numbered 1 to 8.
	 */
	public static final int USER_GUIDE_SMART_DIAGNOSIS 	= 1;
	public static final int USER_GUIDE_SMART_ACCESS		= 2;
	public static final int USER_GUIDE_SMART_ADAPT		= 3;
	public static final int USER_GUIDE_SMART_MANAGER	= 4;
	public static final int USER_GUIDE_ENERGY_MONITORING= 5;
	public static final int USER_GUIDE_ONE_TOUCH		= 6;
	public static final int USER_GUIDE_WASH_COACH		= 7;
	public static final int USER_GUIDE_WASH_COACH_DRYER	= 8;
	public static final int RESULT_TUB_CLEAN_ACTIVITY   = 1001;
	
	/*
	 * Variables
	 */
	
	// application Demo mode
	private boolean mIsDemoMode = false;
	private boolean mIsDemoDiagResult = false;
	private boolean mIsNormalModel = false;
	
	// check buyer seed key
	private boolean mIsSeedKey = false;
	
	// check demo cancel onetouch popup
	private boolean mIsDemoOnetouchPopup = false;
	
	// check demo cancel download coach popup
	private boolean mIsDemoDownloadPopup = false;
	
	// check demo cancel diagnosis popup
	private boolean mIsDemoDiagPopup = false;
	
	// check demo cancel coach popup
	private boolean mIsDemoCoachPopup = false;
	
	// check demo cancel energy popup
	private boolean mIsDemoEnergyPopup = false;
	
	private boolean bReleaseLogSystem = false;
	
	private String   mSelectDeviceType    = null;
	private String	 mSelectLoaderType    = null;
	private String   mDeviceNetworkType   = null;
	private String   mDeviceId            = null;
	/**
	 * Created in onCreate, so it is null before then. Every helper but removeFromActivity checks
	 * for null.
	 */
	private ArrayList<Class<?>> mFromActivityList = null;
	
	public static final String APP_VALUE_MODEL_NAME        = "app_value_model_name";
	public static final String APP_VALUE_DEVICE_TYPE       = "app_value_device_type";
	public static final String APP_VALUE_LOADER_TYPE       = "app_value_loader_type";
	public static final String APP_VALUE_DEVICE_NETWORK_TYPE = "app_value_device_network_type";
	public static final String APP_VALUE_DEVICE_ID         = "app_value_device_id";
	public static final String APP_VALUE_USER_ID           = "app_value_user_id";
	public static final String APP_VALUE_USER_PASSWORD     = "app_value_user_password";
	
	public static final String APP_VALUE_DEMO_MODE			  = "app_value_demo_mode";
	public static final String APP_VALUE_NORMAL_MODEL		  = "app_value_normal_model";
	public static final String APP_VALUE_DEMO_DIAG_RESULT	  = "app_value_demo_diag_result";
	
	public static final String APP_VALUE_DEMO_SHOW_POPUP_ONETOUCH  = "app_value_demo_show_popup_onetouch";
	public static final String APP_VALUE_DEMO_SHOW_POPUP_DOWNLOAD  = "app_value_demo_show_popup_download";
	public static final String APP_VALUE_DEMO_SHOW_POPUP_DIAGNOSIS = "app_value_demo_show_popup_diagnosis";
	public static final String APP_VALUE_DEMO_SHOW_POPUP_COACH = "app_value_demo_show_popup_coach";
	public static final String APP_VALUE_DEMO_SHOW_POPUP_ENERGY = "app_value_demo_show_popup_energy";
	
	public static final String APP_LOG_SYSTEM  = "app_log_system";

	/**
	 * A mutable static, so any change is seen by the whole process, not just this instance.
	 */
	public static boolean ALLOW_LOG_SYSTEM = false;
	
	/**
	 * Only stored and returned here; the class gives the value no meaning, and it starts at 0.
	 */
	private int nfcState = 0;

	public int getNfcState(){
		return nfcState;
	}
	
	public void setNfcState(int state){
		this.nfcState = state;
	}
	
	/**
	 * Appends to the end, which acts as the top of the stack. The same class can be pushed more
	 * than once.
	 */
	public void addFromActivity(Class<?> from) {
		if(mFromActivityList != null)
			mFromActivityList.add(from);
	}

	/**
	 * Pops the top entry. For example [A, B, C] returns C and leaves [A, B]. An empty or missing
	 * list returns null.
	 */
	public Class<?> getFromActivity() {
		
		Class<?> retClass = null;
		if(mFromActivityList != null && !mFromActivityList.isEmpty()) {
			int nLastIndex = mFromActivityList.size()-1;
			retClass = mFromActivityList.get(nLastIndex);
			mFromActivityList.remove(nLastIndex);
		}
		
		return retClass;
	}
	
	/**
	 * A membership test that never changes the list. It returns the argument if an equal class is
	 * present, otherwise null.
	 */
	public Class<?> getFromActivity(Class<?> from) {
		
		Class<?> retClass = null;
		if(from == null) {
			return retClass;
		}
		
		if(mFromActivityList != null && !mFromActivityList.isEmpty()) {
			for(Class<?> from2 : mFromActivityList) {
				if(from2.equals(from)) {
					retClass = from;
					break;
				}
			}
		}

		
		return retClass;
	}
	
	public void clearFromActivityList() {
		if(mFromActivityList != null)
			mFromActivityList.clear();
	}
	
	/**
	 * Removes only the first equal entry, so [A, B, A] minus A leaves [B, A]. The break is needed
	 * because changing the list inside the for-each loop would throw
	 * ConcurrentModificationException on the next step. It calls from.equals and uses the list
	 * directly, so both must be non-null.
	 */
	public void removeFromActivity(Class<?> from) {
		for(Class<?> from2 : mFromActivityList) {
			if(from.equals(from2)) {
				mFromActivityList.remove(from2);
				break;
			}
		}
	}
	
	/**
	 * Like getFromActivity() but it discards the top entry without returning it.
	 */
	public void removeLastActivity() {
		if(mFromActivityList != null && !mFromActivityList.isEmpty()) {
			int nLastIndex = mFromActivityList.size()-1;
			mFromActivityList.remove(nLastIndex);
		}
	}
	
	/*
	 * Methods
	 */
	private Object mNationInfo = null;

	//Demo Mode
	public boolean isDemoMode() {

		return mIsDemoMode;
	}
	
	/**
	 * Turning demo mode on clears the diag-result flag and all five popup flags. Turning it off
	 * leaves them unchanged. The normal-model flag is never touched.
	 */
	public void setDemoMode(boolean bMode){
		mIsDemoMode = bMode;
		
		if(bMode) {
			mIsDemoDiagResult = false;
			mIsDemoOnetouchPopup = false;
			mIsDemoDownloadPopup = false;
			mIsDemoDiagPopup = false;
			mIsDemoCoachPopup = false;
			mIsDemoEnergyPopup = false;
		}
	}
	
	public boolean isNormalModel() {

		return mIsNormalModel;
	}
	
	public void setNormalModel(boolean bSet){
		
		mIsNormalModel = bSet;
	}
	
	public boolean isDemoDiagResult() {

		return mIsDemoDiagResult;
	}
	
	public void setDemoDiagResult(boolean bMode){
		mIsDemoDiagResult = bMode;
	}
	
	public boolean isDemoOneTouchPopup() {

		return mIsDemoOnetouchPopup;
	}
	
	public void setDemoOneTouchPopup(boolean bShow){
		mIsDemoOnetouchPopup = bShow;
	}
	
	public boolean isDemoDownloadPopup() {

		return mIsDemoDownloadPopup;
	}
	
	public void setDemoDownloadPopup(boolean bShow){
		mIsDemoDownloadPopup = bShow;
	}
	
	public boolean isDemoDiagPopup() {

		return mIsDemoDiagPopup;
	}
	
	public void setDemoDiagPopup(boolean bShow){
		mIsDemoDiagPopup = bShow;
	}
	
	public boolean isDemoCoachPopup() {

		return mIsDemoCoachPopup;
	}
	
	public void setDemoCoachPopup(boolean bShow){
		mIsDemoCoachPopup = bShow;
	}
	
	public boolean isDemoEnergyPopup() {

		return mIsDemoEnergyPopup;
	}
	
	public void setDemoEnergyPopup(boolean bShow){
		mIsDemoEnergyPopup = bShow;
	}
	
	/**
	 * @(f) setDeviceType
	 * 사용자의 Washer 타입을 저장한다.
	 */
	public void setDeviceType(String deviceType) {
		mSelectDeviceType = deviceType;
	}
	
	/**
	 * @(f) getDeviceType
	 * 사용자의 Washer 타입을 반환한다.
	 */
	public String getDeviceType() {
		return mSelectDeviceType;
	}
	
	public void setLoaderType(String loaderType){
		mSelectLoaderType = loaderType;
	}
	
	public String getLoaderType(){
		return mSelectLoaderType;
	}
	
	/**
	 * @(f) setDeviceNetworkType
	 * 선택한 장비의 Nework Type을 저장한다.
	 */
	public void setDeviceNetworkType(String type) {
		mDeviceNetworkType = type;
	}
	
	/**
	 * @(f) getDeviceNetworkType
	 * 선택한 장비의 Nework Type를 반환한다.
	 */
	public String getDeviceNetworkType() {
		return mDeviceNetworkType;
	}
	
	public void setWifiModelDeviceId(String deviceId) {
		mDeviceId = deviceId;
	}
	
	public String getWifiModelDeviceId() {
		return mDeviceId;
	}
	
	public void setSeedKey(boolean value) {
		mIsSeedKey = value;
	}
	
	public boolean isHaveSeedKey() {
		return mIsSeedKey;
	}
	
	/**
	 * Replaces the cache, so a later getNationInfo skips the file read.
	 */
	public void setNationInfo(Object obj) {
		mNationInfo = obj;		
	}
	
	public Object getNationInfo() {
		// The file files/nation/info.dat is read only while the cache is null. On any read or
		// class error the failure is logged and null is returned. The next call retries the read
		// because the cache is still empty.
		if(mNationInfo == null) {
			try {
				ObjectInputStream ois = new ObjectInputStream(new FileInputStream(getFilesDir()+"/nation/info.dat"));
				mNationInfo = ois.readObject();
				ois.close();
				
				DebugLog.i("LaundryApplication", "Success read file nation info, info : " + mNationInfo);
			} catch(ClassNotFoundException classNotFound) {
				DebugLog.exception(classNotFound);				
			} catch (StreamCorruptedException corrupt) {
				DebugLog.exception(corrupt);				
			} catch (FileNotFoundException notFound) {
				DebugLog.exception(notFound);				
			} catch (IOException io) {
				DebugLog.exception(io);				
			}
		}
		
		return mNationInfo;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate() {
		
		// The list is ready before super.onCreate, so the stack exists by the time any activity
		// uses it.
		if(mFromActivityList == null)
			mFromActivityList = new ArrayList<Class<?>>();
		mFromActivityList.clear();
		super.onCreate();		
		// CP Push notification
		//=================================================================
		if(getResources().getBoolean(R.bool.server_operations)){
			LGAnPushReceiverUtils.setLibMode("REAL");
		} else {
			LGAnPushReceiverUtils.setLibMode("STAGING");			
		}
		//=================================================================
	}

	
	@Override
	public void onLowMemory() {		
		super.onLowMemory();
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}
