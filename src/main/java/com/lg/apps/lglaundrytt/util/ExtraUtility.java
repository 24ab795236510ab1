/*
 * Defines shared string key constants and holds no logic. Code that stores a value and code that
 * reads it back must use the same constant, so editing a string's text breaks that match, while
 * renaming only the Java constant does not. The values mix underscore and camel-case styles.
 */
package com.lg.apps.lglaundrytt.util;

public class ExtraUtility {

	public static final String NFC_REGIST_PROCUT = "regist_product";
	public static final String ACT_SUB_TITLE = "act_sub_title";
	/**
	 * The key string here differs from the constant's wording; lookups compare the string value,
	 * so both sides stay in step only through this constant.
	 */
	public static final String SELECT_ACT_INDEX = "start_act_index";
	public static final String DOWNLOAD_COURSE = "download_course";
	public static final String USER_GUIDE_CATEGORY = "userguide_category";
	public static final String COMPLETE_REGIST_PRODUCT = "complete_regist_product";
	public static final String RECENT_FAVORITE_DL_COURSE = "recent_favorite_dl_course";
	public static final String MODEL_NAME = "model_name";
	public static final String NOT_LOGIN_SELECT_CATEGORY = "not_login_select_category";
	public static final String TUB_CLEAN_DATA = "tubclean";
	public static final String TUB_CLEAN_STARTED = "tubcleanStarted";
	public static final String FROM_DL_COURSE_MISMATCH = "from_dl_course_mismatch";
	public static final String NO_MATCH_PRODUCT = "no_match_product";
	public static final String FROM_REGIST_PRODUCT_GENERAL_MODEL = "from_regis_product_general_model";
	public static final String CANCEL_REGIST_PRODUCT = "cancel_regist_product";
	public static final String SELECT_DEVICE_TYPE = "select_device_type";
	
	public static final String ONE_TOUCH_CATEGORY_INDEX = "one_touch_category_index";
	public static final String ONE_TOUCH_COURSE_INDEX = "one_touch_course_index";
	
	public static final String TAG_ON_USER_GUIDE_POSITION = "tag_on_user_guide_position";
	public static final String TAG_ON_USER_GUIDE_TITLE = "tag_on_user_guide_title";

}
