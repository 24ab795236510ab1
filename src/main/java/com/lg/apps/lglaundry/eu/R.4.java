package com.lg.apps.lglaundry.eu;

public final class R {
    public static final class string {
        public static final int txt_nfc_tagon_coursedownload_text3 = 2131363547;
        public static final int txt_nfc_tagon_coursedownload_text_position_in_db = 2131363548;

        public static final int txt_nfc_tagon_coursedownload_text_position_out_db = 2131363549;

        public static final int txt_nfc_washcoach_popup_body = 2131362302;


        public static final int txt_nfc_tagon_title = 2131362361;

        public static final int txt_nfc_tagon_btn_washcoach = 2131362364;


        public static final int txt_nfc_tagon_coursedownload_text1 = 2131363545;


        public static final int txt_nfc_tagon_coursedownload_popup_title = 2131363643;
        public static final int txt_nfc_tagon_coursedownloadlist_subtitle = 2131362462;
        public static final int txt_nfc_tagon_coursedownload_text2 = 2131363546;
        public static final int txt_nfc_tagon_coursedownload_popup_text1 = 2131362367;

        public static final int txt_nfc_tubclean_text6 = 2131362321;
        public static final int txt_nfc_tubclean_tubclean_btn = 2131362320;
        public static final int txt_nfc_tubclean_title = 2131362319;
        public static final int txt_nfc_washcoach_diary_btn = 2131362308;

        public static final int txt_nfc_tubclean_text7 = 2131362322;
        public static final int txt_nfc_washcoach_title = 2131362303;
        public static final int txt_nfc_washcoach_title2 = 2131362305;
        public static final int txt_nfc_washcoach_title1 = 2131362304;
        public static final int txt_nfc_washcoach_enough = 2131362313;
        public static final int txt_nfc_washcoach_subtxt3 = 2131362314;
        public static final int txt_nfc_washcoach_supplement_txt = 2131362315;
        public static final int txt_nfc_washcoach_subtxt2 = 2131362312;
        public static final int txt_nfc_washcoach_subtxt1 = 2131362309;
        public static final int txt_nfc_washcoach_register = 2131362311;
        public static final int txt_nfc_washcoach_noregister = 2131362310;
        public static final int txt_nfc_washcoach_tubclean_start1 = 2131362317;
        public static final int txt_nfc_washcoach_tubclean_start = 2131362316;
        public static final int txt_nfc_washcoach_tubclean_poweroff = 2131362318;
        public static final int txt_nfc_washcoach_tubclean_btn = 2131362307;
        public static final int txt_nfc_washcoach_tubclean_notice1 = 2131362306;
        public static final int txt_normal_model = 2131363380;
        public static final int txt_not_support_nation = 2131363486;
        public static final int txt_none = 2131363366;
        public static final int txt_notify = 2131362219;
        public static final int txt_noty_title_register = 2131362280;
        public static final int txt_off_fail = 2131362215;
        public static final int txt_not_smart_diagnosis = 2131363364;
        public static final int txt_nfc_tagon_guide_washer = 2131363469;
        public static final int txt_nfc_tagon_guide_dryer = 2131363516;
        public static final int txt_not_initial = 2131362251;
        public static final int txt_product_is_already_registered_with_a_identity = 2131363224;
        public static final int txt_product_is_not_registered = 2131363223;
        public static final int txt_not_login = 2131362220;
        public static final int txt_nuts_app_guide = 2131363589;
        public static final int txt_only_english_turbowash = 2131363579;
        public static final int txt_only_english_steam = 2131363578;
        public static final int txt_only_english_freshcare = 2131363577;
        public static final int txt_onetouch_start_drying = 2131363339;
        public static final int txt_onetouch_title_widget = 2131363463;
        public static final int txt_onetouch_title = 2131363462;
        public static final int txt_onetouch_start = 2131363464;
        public static final int txt_onetouch_list_comment = 2131363467;
        public static final int txt_open = 2131363235;
        public static final int txt_options = 2131363497;
        public static final int txt_option_is_none = 2131362229;
        public static final int txt_no_registered_product = 2131363297;
        public static final int txt_no_history = 2131363292;
        public static final int txt_no_match_product = 2131363316;
        public static final int txt_no_match_identifier_or_password = 2131363222;
        public static final int txt_no_error_title = 2131363265;
        public static final int txt_no_error_description = 2131363266;
        public static final int txt_onetouch_guide_description = 2131363460;
        public static final int txt_not_initial_rocky = 2131362250;
        public static final int txt_not_support_frequency = 2131363357;
        public static final int txt_title_user = 2131362247;
        public static final int txt_title_result = 2131362111;
        public static final int txt_title_register = 2131362281;
        public static final int txt_title_guide = 2131362246;
        public static final int txt_timedry = 2131362238;
        public static final int txt_tubclean_start_tub_clean = 2131363291;
        public static final int txt_tubclean_popup_more_clean = 2131363290;
        public static final int txt_tubclean_alert_coach = 2131363413;
        public static final int txt_tubclean_notice1 = 2131363284;
        public static final int txt_tubclean_method = 2131363414;
        public static final int txt_turbo_steam = 2131363324;
        public static final int txt_title_nomal = 2131362110;
        public static final int txt_tubclean_guide_start_tub_clean = 2131363418;
        public static final int txt_tubclean_guide = 2131363417;
        public static final int txt_turnoff_discription = 2131363323;
        public static final int txt_turn_on_the_power = 2131362731;
        public static final int txt_title_guide_diagnosis = 2131362741;
        public static final int txt_test_mode_noti = 2131363588;
        public static final int txt_test_mode = 2131363587;
        public static final int txt_symtom2 = 2131362103;
        public static final int txt_spining = 2131362233;
        public static final int txt_spinspeed = 2131362235;
        public static final int txt_smart_settings = 2131362252;
        public static final int txt_smart_settings_AppVersion_LG = 2131362253;
        public static final int txt_smart_nfc = 2131362254;
        public static final int txt_smart_settings_license_title = 2131362255;
        public static final int txt_short_tel = 2131363396;
        public static final int txt_smart_settings_license_info = 2131362256;
        public static final int txt_soil = 2131363573;
        public static final int txt_solution = 2131362228;
        public static final int txt_wrinkle_care = 2131362221;
        public static final int txt_wrinkle_care_detail = 2131362222;
        public static final int txt_reagree = 2131363310;
        public static final int txt_recently = 2131363453;
        public static final int txt_product_is_working = 2131363309;
        public static final int txt_product_registration = 2131363313;
        public static final int txt_progress_login = 2131363312;
        public static final int txt_progress_on_the_server = 2131363311;
        public static final int txt_pre_wash = 2131362241;
        public static final int txt_please_select_a_product_to_be_registered = 2131363379;
        public static final int txt_please_wait = 2131363534;
        public static final int txt_pause = 2131363283;
        public static final int txt_rinse_spin = 2131362242;
        public static final int txt_registered_date = 2131363509;
        public static final int txt_rinsing = 2131362232;
        public static final int txt_rinse = 2131363530;
        public static final int txt_rememberID = 2131363535;
        public static final int txt_rememberME = 2131363536;
        public static final int txt_widget_offline = 2131363350;
        public static final int txt_spin = 2131363529;
        public static final int txt_select_all = 2131363256;
        public static final int txt_wash = 2131363527;
        public static final int txt_washer = 2131363491;
        public static final int txt_washcoach_popup_error_start_drying = 2131363286;
        public static final int txt_washcoach_popup_error_start_washing = 2131363285;
        public static final int txt_washcoach_popup_error_check_state_washing = 2131363288;
        public static final int txt_washcoach_popup_error_download_course = 2131363287;
        public static final int txt_washcoach_popup_error_check_state_drying = 2131363289;
        public static final int txt_washing = 2131363494;
        public static final int txt_wep = 2131363236;
        public static final int txt_wifi_strength_excellent = 2131363231;
        public static final int txt_wifi_strength_good = 2131363230;
        public static final int txt_wifi_strength_fair = 2131363229;
        public static final int txt_wifi_strength_poor = 2131363228;
        public static final int txt_wifi_strength_not_in_ragne = 2131363227;
        public static final int txt_wpa_wpa2_psk = 2131363237;
        public static final int wash_index_01 = 2131362041;
        public static final int wash_index_02 = 2131362042;
        public static final int wash_index_03 = 2131362043;
        public static final int wash_index_04 = 2131362044;
        public static final int wash_index_05 = 2131362045;
        public static final int wash_index_06 = 2131362046;
        public static final int whatis_diagnosis = 2131361794;
        public static final int widget_smart_coursedownloading_explain = 2131363280;
        public static final int widget_smart_diagnosis = 2131363278;
        public static final int widget_status_coursedownloading = 2131363274;
        public static final int txt_widget_tub_clean_notify = 2131363281;
        public static final int widget_wrinklecare = 2131363661;
        public static final int wifi_searching = 2131363215;
        public static final int widget_diagnosis_btn = 2131362472;
        public static final int wifi_search = 2131363218;
        public static final int yes_text = 2131362105;
        public static final int txt_smartaccess_ux_control_init_subtitle = 2131363562;
        public static final int txt_topgun25_wo_in_clothe_care = 2131363032;
        public static final int txt_title_washing_advice = 2131363665;
        public static final int txt_washer_onetouch_popup_body = 2131363466;
        public static final int txt_washer_remote_control_is_now_set = 2131363245;
        public static final int txt_washcoach_popup_dryer_body = 2131363468;
        public static final int txt_widget_tub_clean_notify_explain = 2131363282;
        public static final int widget_smart_diagnosis_explain = 2131363279;
        public static final int txt_you_can_change_the_settings_to_register_the_product = 2131363667;
        public static final int txt_widget_additional_offline_state = 2131363347;
        public static final int txt_the_course_has_finished_downloading_for_tft = 2131363254;
        public static final int txt_widget_off_state = 2131363346;
        public static final int user_guide02 = 2131361804;
        public static final int user_guide_menu08 = 2131361802;
        public static final int user_guide_menu07 = 2131361801;
        public static final int user_guide01 = 2131361803;
        public static final int user_guide04 = 2131361806;
        public static final int user_guide_menu06 = 2131361800;
        public static final int user_guide_menu05 = 2131361799;
        public static final int user_guide07 = 2131361809;
        public static final int user_guide08 = 2131361810;
        public static final int user_guide_menu04 = 2131361798;
        public static final int user_guide05 = 2131361807;
        public static final int user_guide_menu03 = 2131361797;
        public static final int user_guide03 = 2131361805;
        public static final int user_guide06 = 2131361808;
        public static final int userguide_smart_diag_title_1 = 2131362477;
        public static final int user_guide_menu02 = 2131361796;
        public static final int userguide_smart_diag_txt_1 = 2131362478;

        public static final int us_access_flowchk_txt = 2131362274;
        public static final int user_guide_menu01 = 2131361795;

        public static final int widget_remaintime = 2131363412;
        public static final int txt_widget_downloadcourse_title = 2131362730;
        public static final int wi_fi_model = 2131363204;
        public static final int wifi_network = 2131363214;

        public static final int txt_tag_on_instructions = 2131363474;

        public static final int txt_washer_smart_download_course_popup = 2131363393;

        public static final int widget_coursedownload_btn = 2131362471;

        public static final int txt_widget_wrinklecare_explain = 2131363663;

        public static final int txt_widget_demo_mode_explain = 2131363277;
        public static final int txt_tag_on_guide_description_2 = 2131363477;
        public static final int txt_tag_on_guide_description_1 = 2131363476;

        public static final int txt_tag_on_guide_description_4 = 2131363479;
        public static final int txt_tag_on_guide_description_3 = 2131363478;

        public static final int txt_smart_download_course = 2131363387;

        public static final int txt_tag_on_error = 2131363480;

        public static final int txt_tag_on_instructions_description = 2131363475;

        public static final int txt_smart_access_title = 2131362206;
        public static final int txt_smart_adapt_popup = 2131362207;

        public static final int txt_tag_on_error_title_1 = 2131363481;
        public static final int txt_tag_on_error_description_1 = 2131363482;

        public static final int txt_tag_on_error_description_2 = 2131363484;

        public static final int txt_tag_on_error_title_2 = 2131363483;

        public static final int txt_useage_energy_color = 2131363457;

        public static final int widget_wrinklecare_explain = 2131363575;

        public static final int txt_washcoach_popup_dontshow = 2131363416;

        public static final int txt_widget_demo_mode = 2131363276;
        public static final int widget_status_error = 2131363275;

        public static final int widget_status_init = 2131363273;

        public static final int us_login_btn_id_registration = 2131362288;

        public static final int txt_nfc_washcoach_user_guide_description = 2131363461;
        public static final int txt_nfc_washcoach_user_guide_dryer_description = 2131363352;
        public static final int txt_operation_of_the_drying_machine_was_a_problem = 2131363249;
        public static final int txt_operation_of_the_washing_machine_was_a_problem = 2131363247;
        public static final int txt_paused = 2131363569;
        public static final int txt_power_off_button = 2131363499;
        public static final int txt_press_the_back_button_again_to_exit = 2131363438;
        public static final int txt_push_Noti_Complete_Title = 2131362260;
        public static final int txt_push_Noti_Ticker = 2131362261;
        public static final int txt_push_failure_alarm_off = 2131363296;
        public static final int txt_push_failure_alarm_settings = 2131363295;
        public static final int txt_push_popup_Complete_Dryer_MainText = 2131362259;
        public static final int txt_push_popup_Error_errText = 2131362258;
        public static final int txt_push_popup_Error_remTimeText = 2131362257;
        public static final int txt_re_register_with_another_username_existing_products = 2131363248;
        public static final int txt_recent_cycle = 2131363456;
        public static final int txt_recent_diagnosis_result = 2131363450;
        public static final int txt_recent_version = 2131363428;
        public static final int txt_recent_version_update = 2131363429;
        public static final int txt_recording_popup_beep = 2131362272;
        public static final int txt_register_product = 2131363382;
        public static final int txt_registered_product = 2131363432;
        public static final int txt_registered_product_please_retry = 2131363334;
        public static final int txt_registered_products = 2131363444;
        public static final int txt_released_from_the_existing_identity = 2131363225;
        public static final int txt_remote_control_has_been_disabled = 2131363246;
        public static final int txt_reservation_btn = 2131362265;
        public static final int txt_reservation_popup_after_end = 2131363363;
        public static final int txt_reservation_popup_after_start = 2131363566;
        public static final int txt_reservation_setting = 2131363305;
        public static final int txt_reservation_setup = 2131363358;
        public static final int txt_rinse_hold = 2131363325;
        public static final int txt_rinse_spin_es = 2131362243;
        public static final int txt_security = 2131363234;
        public static final int txt_select_country_cancel = 2131363619;
        public static final int txt_self_cleaning = 2131363585;
        public static final int txt_send_diag_result = 2131363271;
        public static final int txt_sending_diag_result = 2131363272;
        public static final int txt_setting_alarm = 2131363422;
        public static final int txt_setting_app_info = 2131363424;
        public static final int txt_setting_regist = 2131363423;
        public static final int txt_show_password = 2131363219;
        public static final int txt_smart_access = 2131363471;
        public static final int txt_smart_access_alarm_popup = 2131363348;
        public static final int txt_smart_adapt_popup2 = 2131363322;
        public static final int txt_smart_diagnosis = 2131363543;
        public static final int txt_smart_diagnosis_menu = 2131363544;
        public static final int txt_smart_diagnosis_version = 2131363426;
        public static final int txt_smart_ready_status = 2131363356;
        public static final int txt_smart_settings_allwPushService = 2131363506;
        public static final int txt_smart_settings_title = 2131363671;
        public static final int txt_smart_wifi_diagnosis = 2131363449;
        public static final int txt_smartaccess_smart_ready_off = 2131363349;
        public static final int txt_smartaccess_smart_ready_off_pause = 2131363572;
        public static final int txt_smartaccess_temp = 2131363472;
        public static final int txt_soillevel = 2131363618;
        public static final int txt_steam_softening = 2131363360;
        public static final int txt_support_nuts_model = 2131363590;
        public static final int txt_svc_call_number_usa = 2131362109;
        public static final int txt_tempcontrol = 2131362237;
        public static final int txt_tft_regist_product_guide_step_one = 2131363240;
        public static final int txt_tft_regist_product_guide_step_three = 2131363242;
        public static final int txt_tft_regist_product_guide_step_two = 2131363241;
        public static final int txt_the_course_has_finished_downloading = 2131363253;
        public static final int txt_topgun25_wo_in_one_touch_cycle1 = 2131363035;
        public static final int txt_topgun25_wo_in_one_touch_cycle2 = 2131363036;
        public static final int txt_topgun25_wo_in_one_touch_cycle3 = 2131363037;
        public static final int txt_topgun25_wo_in_one_touch_cycle4 = 2131363038;
        public static final int txt_topgun25_wo_in_one_touch_cycle5 = 2131363039;
        public static final int txt_topgun25_wo_in_one_touch_desc1 = 2131363040;
        public static final int txt_topgun25_wo_in_one_touch_desc2 = 2131363041;
        public static final int txt_topgun25_wo_in_one_touch_desc3 = 2131363042;
        public static final int txt_topgun25_wo_in_one_touch_desc4 = 2131363043;
        public static final int txt_topgun25_wo_in_one_touch_desc5 = 2131363044;
        public static final int txt_topgun25_wo_in_saving = 2131363033;
        public static final int txt_topgun25_wo_in_seasonal = 2131363034;
        public static final int txt_topgun_clothe_care = 2131363013;
        public static final int txt_topgun_deodorization = 2131363012;
        public static final int txt_topgun_hygiene = 2131363011;
        public static final int txt_topgun_one_touch_cycle1 = 2131363016;
        public static final int txt_topgun_one_touch_cycle2 = 2131363017;
        public static final int txt_topgun_one_touch_cycle3 = 2131363018;
        public static final int txt_topgun_one_touch_cycle4 = 2131363019;
        public static final int txt_topgun_one_touch_cycle5 = 2131363020;
        public static final int txt_topgun_one_touch_cycle6 = 2131363021;
        public static final int txt_topgun_one_touch_cycle7 = 2131363022;
        public static final int txt_topgun_one_touch_cycle8 = 2131363023;
        public static final int txt_topgun_one_touch_desc1 = 2131363024;
        public static final int txt_topgun_one_touch_desc2 = 2131363025;
        public static final int txt_topgun_one_touch_desc3 = 2131363026;
        public static final int txt_topgun_one_touch_desc4 = 2131363027;
        public static final int txt_topgun_one_touch_desc5 = 2131363028;
        public static final int txt_topgun_one_touch_desc6 = 2131363029;
        public static final int txt_topgun_one_touch_desc7 = 2131363030;
        public static final int txt_topgun_one_touch_desc8 = 2131363031;
        public static final int txt_topgun_saving = 2131363014;
        public static final int txt_topgun_seasonal = 2131363015;
        public static final int txt_topload = 2131363615;
        public static final int txt_unknown_error = 2131362271;
        public static final int txt_unselect_all = 2131363257;
        public static final int txt_user_guide = 2131363473;
        public static final int txt_version_info = 2131363425;
        public static final int txt_washcoach_popup_body = 2131363415;
        public static final int txt_what_is_dignosis_dryer = 2131363517;
        public static final int txt_what_is_dignosis_washer = 2131363397;
        public static final int txt_widget_anticrease_explain = 2131363584;
        public static final int txt_widget_freshcare_explain = 2131363571;
        public static final int txt_wifi_diagnosis = 2131362245;
        public static final int txt_wifi_model = 2131363314;
        public static final int userguide_smart_diag_title_2 = 2131362479;
        public static final int userguide_smart_diag_txt_2 = 2131362480;
        public static final int victor_b_999_nfc_onetouch_category_0 = 2131362876;
        public static final int victor_b_999_nfc_onetouch_category_1 = 2131362877;
        public static final int victor_b_999_nfc_onetouch_category_2 = 2131362878;
        public static final int victor_b_999_nfc_onetouch_category_3 = 2131362879;
        public static final int victor_b_999_nfc_onetouch_category_4 = 2131362880;
        public static final int victor_b_999_nfc_onetouch_cycle_0 = 2131362881;
        public static final int victor_b_999_nfc_onetouch_cycle_1 = 2131362882;
        public static final int victor_b_999_nfc_onetouch_cycle_10 = 2131362891;
        public static final int victor_b_999_nfc_onetouch_cycle_11 = 2131362892;
        public static final int victor_b_999_nfc_onetouch_cycle_12 = 2131362893;
        public static final int victor_b_999_nfc_onetouch_cycle_13 = 2131362894;
        public static final int victor_b_999_nfc_onetouch_cycle_2 = 2131362883;
        public static final int victor_b_999_nfc_onetouch_cycle_3 = 2131362884;
        public static final int victor_b_999_nfc_onetouch_cycle_4 = 2131362885;
        public static final int victor_b_999_nfc_onetouch_cycle_5 = 2131362886;
        public static final int victor_b_999_nfc_onetouch_cycle_6 = 2131362887;
        public static final int victor_b_999_nfc_onetouch_cycle_7 = 2131362888;
        public static final int victor_b_999_nfc_onetouch_cycle_8 = 2131362889;
        public static final int victor_b_999_nfc_onetouch_cycle_9 = 2131362890;
        public static final int victor_b_999_nfc_onetouch_script_0 = 2131362895;
        public static final int victor_b_999_nfc_onetouch_script_1 = 2131362896;
        public static final int victor_b_999_nfc_onetouch_script_10 = 2131362905;
        public static final int victor_b_999_nfc_onetouch_script_11 = 2131362906;
        public static final int victor_b_999_nfc_onetouch_script_12 = 2131362907;
        public static final int victor_b_999_nfc_onetouch_script_13 = 2131362908;
        public static final int victor_b_999_nfc_onetouch_script_2 = 2131362897;
        public static final int victor_b_999_nfc_onetouch_script_3 = 2131362898;
        public static final int victor_b_999_nfc_onetouch_script_4 = 2131362899;
        public static final int victor_b_999_nfc_onetouch_script_5 = 2131362900;
        public static final int victor_b_999_nfc_onetouch_script_6 = 2131362901;
        public static final int victor_b_999_nfc_onetouch_script_7 = 2131362902;
        public static final int victor_b_999_nfc_onetouch_script_8 = 2131362903;
        public static final int victor_b_999_nfc_onetouch_script_9 = 2131362904;
    }

    public static final class style {
        public static final int Dialog = 2131427335;
        public static final int Theme_TransparentDialog = 2131427332;
        public static final int btn_text = 2131427333;

        public static final int res_title_text = 2131427329;
        public static final int add_new_ap_txt = 2131427334;
        public static final int create_text = 2131427330;
        public static final int member_join_EditText = 2131427331;
        public static final int top_title = 2131427328;
    }

    public static final class styleable {
        public static final int[] CheckableLinearLayout = {2130771968};
        public static final int CheckableLinearLayout_checkable = 0;
    }
}
