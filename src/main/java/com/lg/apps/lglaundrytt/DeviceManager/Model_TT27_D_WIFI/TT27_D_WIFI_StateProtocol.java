/*
 * Holds fixed protocol data for this dryer model as static values and lookups. It translates the
 * model's raw state codes into the app's state numbers, names the string, integer and drawable
 * resources for courses, errors and images, and classifies course numbers. Download courses are
 * numbers 100 through 116, and a few fixed course numbers hide the dry level, temperature or
 * time-dry settings. No instance state is kept, so the methods can be called in any order.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_D_WIFI;

import com.lg.apps.lglaundry.eu.R;

public class TT27_D_WIFI_StateProtocol {
	/**
	 * Codes 0 to 8 are general machine states and 50 to 60 are drying sub-phases; getDeviceState
	 * folds these into fewer app states.
	 */
	public static final int STATE_OFF				= 0;
	public static final int STATE_INITIAL			= 1; //대기중
	public static final int STATE_RUNNING			= 2; //동작중
	public static final int STATE_PAUSE				= 3;
	public static final int STATE_END				= 4;
	public static final int STATE_ERROR				= 5;
	public static final int STATE_TEST				= 6;
	public static final int STATE_INSTALL_CHECK		= 7;
	public static final int STATE_SMART_DIAGNOSIS	= 8;

	public static final int STATE_DRYING				= 50;
	public static final int STATE_COOLING				= 51;
	public static final int STATE_STEAM_WATERSUPPLY		= 52;
	public static final int STATE_STEAM_PREHEAT			= 53;
	public static final int STATE_HEAT					= 54;
	public static final int STATE_MIST					= 55;
	public static final int STATE_WRINKLECARE			= 56;
	public static final int STATE_WATERSUPPLY			= 57;
	public static final int STATE_BREAK					= 58;
	public static final int STATE_DELAYLOAD				= 59;
	public static final int STATE_SPINRESERVE			= 60;
	
	private static final int DEFAULT_COURSE_NUMBER = 3;
	/**
	 * DEFAULT_DOWNLOAD_COURSE equals DOWNLOAD_COURSE_START_INDEX, so the default download course
	 * is the first one in the range.
	 */
	private static final int DEFAULT_DOWNLOAD_COURSE = 100;
	private static final int DOWNLOAD_COURSE_END_INDEX = 116;
	private static final int DOWNLOAD_COURSE_START_INDEX = 100;
	
	/**
	 * The energy thresholds rise in equal steps of 2600, and getEnergyUseageImg compares against
	 * them in ascending order.
	 */
	private static final int ENERGY_POWER_LEVEL_1 = 2600;
	private static final int ENERGY_POWER_LEVEL_2 = 5200;
	private static final int ENERGY_POWER_LEVEL_3 = 7800;
	private static final int ENERGY_POWER_LEVEL_4 = 10400;
	private static final int ENERGY_POWER_LEVEL_5 = 13000;
	
	public static int getDeviceState(int model_state) {
		int state = 0;
		
		// Each listed code maps to one fixed app state, and several sub-phases share a value. For
		// example, STATE_HEAT (54) and STATE_BREAK (58) both give 9, while STATE_COOLING (51)
		// gives 38.
		switch(model_state)
		{
			case STATE_OFF:
				state = 0;
				break;
			case STATE_INITIAL:
				state = 1;
				break;
			case STATE_RUNNING:
				state = 35;
				break;
			case STATE_PAUSE:
				state = 16;
				break;
			case STATE_END:
				state = 10;
				break;
			case STATE_ERROR:
				state = 21;
				break;
			case STATE_TEST:
				state = 36;
				break;
			case STATE_INSTALL_CHECK:
				state = 37;
				break;
			case STATE_SMART_DIAGNOSIS:
				state = 19;
				break;
			case STATE_DRYING:
			case STATE_STEAM_WATERSUPPLY:
			case STATE_STEAM_PREHEAT:
			case STATE_HEAT:
			case STATE_MIST:
			case STATE_WATERSUPPLY:
			case STATE_BREAK:
				state = 9;
				break;
			case STATE_COOLING:
				state = 38;
				break;
			case STATE_WRINKLECARE:
				state = 39;
				break;
			case STATE_DELAYLOAD:
			case STATE_SPINRESERVE:
				state = 18;
				break;
			default:
				// Any code not listed, such as 9 or 49, returns -1.
				state = -1;
				break;
		}
		
		return state;
	}

	public static int getDownloadCourseStartIndex() {
		return DOWNLOAD_COURSE_START_INDEX;
	}

	public static int getDefaultCourseNumber() {
		return DEFAULT_COURSE_NUMBER;
	}
	
	public static int getDefaultDownloadCourseNumber() {
		return DEFAULT_DOWNLOAD_COURSE;
	}
	
	public static int getCourseArray() {
		return R.array.TT27_HYBRID_D_WIFI_CourseName;
	}

	public static int getDownloadCourseNameArray() {
		return R.array.TT27_HYBRID_D_WIFI_Download_CourseName;
	}

	public static int getDownloadCourseDetailInfoArray() {
		return R.array.TT27_HYBRID_D_WIFI_Download_CourseInfo;
	}

	public static int getWTempArray() {
		return  R.array.TT27_HYBRID_D_WIFI_temp;
	}

	public static int getDryLevelArray() {
		return R.array.TT27_HYBRID_D_WIFI_drylevel;
	}

	public static int getTimeDryArray() {
		return R.array.TT27_HYBRID_D_WIFI_timedry;
	}

	public static int getLoadItemArray() {
		return R.array.TT27_HYBRID_D_WIFI_load_item;
	}
	/**
	 * Memo : 현재 넘기서 들어오는 State가 
	 * STATE_INITIAL : 대기중.
	 * STATE_PAUSE : 예약 상태.
	 * 둘 중에 하나의 경우는 동작 중이지 않은 상태. 따라서 False를 Return.
	 * 그 외의 값들은 동작 중인 상태 이므로 True를 Return.
	 */
	public static boolean isDryingStarted(int state) {
		// Only the exact values 1 and 3 give false. STATE_OFF (0), the sub-phase codes and -1 all
		// give true.
		return (state == STATE_INITIAL || state == STATE_PAUSE) ? false : true;
	}

	public static int getErrorArray() {
		return R.array.TT27_HYBRID_D_WIFI_error_title;
	}

	public static int getErrorMsgArray() {
		return R.array.TT27_HYBRID_D_WIFI_error_message;
	}

	public static boolean isDownloadCourse(int whichHappening) {
		// Both bounds are inclusive: 100 and 116 count as download courses, but 99 and 117 do not.
		if(whichHappening >= DOWNLOAD_COURSE_START_INDEX && whichHappening <= DOWNLOAD_COURSE_END_INDEX)
			return true;
		else
			return false;
	}

	public static int getEnergyUseageImg(String modelName, int energyLevel) {
		int img_res = 0;
		// The upper bound of each band is inclusive. So 2600 gives color 1, 2601 gives color 2,
		// 13000 gives color 5, and anything above 13000 gives color 6. Zero or negative levels
		// fall into color 1.
		if(energyLevel <= ENERGY_POWER_LEVEL_1) {
			img_res = R.drawable.energy_course_color1;
		} else if(energyLevel <= ENERGY_POWER_LEVEL_2) {
			img_res = R.drawable.energy_course_color2;
		} else if(energyLevel <= ENERGY_POWER_LEVEL_3) {
			img_res = R.drawable.energy_course_color3;
		} else if(energyLevel <= ENERGY_POWER_LEVEL_4) {
			img_res = R.drawable.energy_course_color4;
		} else if(energyLevel <= ENERGY_POWER_LEVEL_5) {
			img_res = R.drawable.energy_course_color5;
		} else {
			img_res = R.drawable.energy_course_color6;
		}
		return img_res;
	}

	public static int getSmartReadyPopupImg() {
		return R.drawable.popup_smartready_tt;
	}

	public static int getDeviceOnImg() {
		return R.drawable.widget_main_img_dryer_na_on;
	}

	public static int getDeviceOffImg() {
		return R.drawable.widget_main_img_dryer_na_off;
	}

	public static int getUxControlDataSize() {
		return 21;
	}

	public static int getDownloadCourseBaseCourseIndexArray() {
		return R.array.tt27_d_wifi_download_course_base_course;
	}

	public static int getDownlaodCourseTempControlArray() {
		return R.array.tt27_d_wifi_download_course_temp_control;
	}

	public static int getDownlaodCourseDryLevelArray() {
		return R.array.tt27_d_wifi_download_course_dry_level;
	}

	public static int getDownlaodCourseTimeDry() {
		return R.array.tt27_d_wifi_download_course_time_dry;
	}

	public static int getDownlaodCourseMoreLessTime() {
		return R.array.tt27_d_wifi_download_course_more_less;
	}

	public static int getDownlaodCourseLoadItem() {
		return R.array.tt27_d_wifi_download_course_load_item;
	}

	public static int getDownlaodCourseOption1() {
		return R.array.tt27_d_wifi_download_course_option1;
	}

	public static int getDownlaodCourseOption2() {
		return R.array.tt27_d_wifi_download_course_option2;
	}

	public static boolean isNotShowDryLevel(int courseNumber) {
		// Course 11 lies outside the download range, while 101 and 107 are download courses.
		// Courses 11 and 107 also hide the temperature, but 101 hides only the dry level.
		if(courseNumber == 11 || courseNumber == 101 || courseNumber == 107)
			return true;
		else
			return false;
	}
	
	public static boolean isNotShowTemp(int courseNumber) {
		if(courseNumber == 11 || courseNumber == 107)
			return true;
		else
			return false;
	}
	
	public static boolean isNotShowTimeDry(int courseNumber) {
		// All three course numbers here fall inside the download range, and none of them appears
		// in the dry-level or temperature lists.
		if(courseNumber == 106 || courseNumber == 109 || courseNumber == 113)
			return true;
		else
			return false;
	}
}
