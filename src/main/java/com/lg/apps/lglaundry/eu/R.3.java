package com.lg.apps.lglaundry.eu;

public final class R {

    public static final class string {
        public static final int no_text = 2131362106;
        public static final int not_err = 2131362102;
        public static final int ok = 2131362277;
        public static final int producton = 2131363320;
        public static final int productonsmarton = 2131363321;
        public static final int recording_failed_txt = 2131362108;
        public static final int register_product = 2131363209;
        public static final int sapience25_11kg_best_ar_nfc_onetouch_category_0 = 2131363107;

		public static final int sapience25_9kg_best_aus_nfc_onetouch_script_0 = 2131363097;
		public static final int sapience25_9kg_best_aus_nfc_onetouch_script_1 = 2131363098;
		public static final int sapience25_9kg_best_aus_nfc_onetouch_script_2 = 2131363099;
		public static final int sapience25_9kg_best_aus_nfc_onetouch_script_3 = 2131363100;
		public static final int sapience25_9kg_best_aus_nfc_onetouch_script_4 = 2131363101;
		public static final int sapience25_9kg_best_aus_nfc_onetouch_script_5 = 2131363102;
		public static final int sapience25_9kg_best_aus_nfc_onetouch_script_6 = 2131363103;
		public static final int sapience25_9kg_best_aus_nfc_onetouch_script_7 = 2131363104;
		public static final int sapience25_9kg_best_aus_nfc_onetouch_script_8 = 2131363105;
		public static final int sapience25_9kg_best_aus_nfc_onetouch_script_9 = 2131363106;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_category_1 = 2131363108;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_category_2 = 2131363109;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_category_3 = 2131363110;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_cycle_0 = 2131363111;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_cycle_1 = 2131363112;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_cycle_2 = 2131363113;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_cycle_3 = 2131363114;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_cycle_4 = 2131363115;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_cycle_5 = 2131363116;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_cycle_6 = 2131363117;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_cycle_7 = 2131363118;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_cycle_8 = 2131363119;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_cycle_9 = 2131363120;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_script_0 = 2131363121;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_script_1 = 2131363122;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_script_2 = 2131363123;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_script_3 = 2131363124;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_script_4 = 2131363125;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_script_5 = 2131363126;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_script_6 = 2131363127;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_script_7 = 2131363128;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_script_8 = 2131363129;
		public static final int sapience25_11kg_best_ar_nfc_onetouch_script_9 = 2131363130;

        public static final int sapience27best_onetouch_category_0 = 2131362693;
        public static final int sapience27best_onetouch_category_1 = 2131362694;
        public static final int sapience27best_onetouch_category_2 = 2131362695;
        public static final int sapience27best_onetouch_category_3 = 2131362696;
        public static final int sapience27best_onetouch_name_0 = 2131362697;
        public static final int sapience27best_onetouch_name_1 = 2131362698;
        public static final int sapience27best_onetouch_name_2 = 2131362699;
        public static final int sapience27best_onetouch_name_3 = 2131362700;
        public static final int sapience27best_onetouch_name_5 = 2131362701;
        public static final int sapience27best_onetouch_name_6 = 2131362702;
        public static final int sapience27best_onetouch_name_9 = 2131362703;
        public static final int sapience27best_onetouch_name_10 = 2131362704;
        public static final int sapience27best_onetouch_name_11 = 2131362705;
        public static final int sapience27best_onetouch_name_12 = 2131362706;
        public static final int sapience27best_onetouch_script_0 = 2131362707;
        public static final int sapience27best_onetouch_script_1 = 2131362708;
        public static final int sapience27best_onetouch_script_2 = 2131362709;
        public static final int sapience27best_onetouch_script_3 = 2131362710;
        public static final int sapience27best_onetouch_script_5 = 2131362711;
        public static final int sapience27best_onetouch_script_6 = 2131362712;
        public static final int sapience27best_onetouch_script_9 = 2131362713;
        public static final int sapience27best_onetouch_script_10 = 2131362714;
        public static final int sapience27best_onetouch_script_11 = 2131362715;
        public static final int sapience27best_onetouch_script_12 = 2131362716;

        public static final int nfc_spin_only_title = 2131362467;
        public static final int nfc_rinse_spin_title = 2131362464;
        public static final int nfc_rinse_spin_double_title = 2131362468;
        public static final int nfc_silent_title = 2131362465;
        public static final int nfc_title_nomal = 2131362368;
        public static final int step1 = 2131363550;
        public static final int step2 = 2131363551;
        public static final int step3 = 2131363552;
        public static final int nfc_option_creasecare = 2131362726;
        public static final int nfc_option_freshcare = 2131362727;
        public static final int nfc_option_soak = 2131362728;
        public static final int nfc_option_staincare = 2131362729;
        public static final int nfc_option_steam = 2131362720;
        public static final int nfc_option_prewash = 2131362721;
        public static final int nfc_option_turbowash = 2131362722;
        public static final int nfc_option_medicrinse = 2131362723;
        public static final int nfc_option_rinseplus = 2131362724;
        public static final int nfc_option_steamsofterner = 2131362725;

        public static final int sapience_25_pro_pe_onetouch_category_0 = 2131362975;
        public static final int sapience_25_pro_pe_onetouch_category_1 = 2131362976;
        public static final int sapience_25_pro_pe_onetouch_category_2 = 2131362977;
        public static final int sapience_25_pro_pe_onetouch_category_3 = 2131362978;
        public static final int sapience_25_pro_pe_onetouch_name_0 = 2131362979;
        public static final int sapience_25_pro_pe_onetouch_name_1 = 2131362980;
        public static final int sapience_25_pro_pe_onetouch_name_2 = 2131362981;
        public static final int sapience_25_pro_pe_onetouch_name_3 = 2131362982;
        public static final int sapience_25_pro_pe_onetouch_name_4 = 2131362983;
        public static final int sapience_25_pro_pe_onetouch_name_5 = 2131362984;
        public static final int sapience_25_pro_pe_onetouch_name_6 = 2131362985;
        public static final int sapience_25_pro_pe_onetouch_name_7 = 2131362986;
        public static final int sapience_25_pro_pe_onetouch_name_8 = 2131362987;
        public static final int sapience_25_pro_pe_onetouch_name_9 = 2131362988;
        public static final int sapience_25_pro_pe_onetouch_name_10 = 2131362989;
        public static final int sapience_25_pro_pe_onetouch_name_11 = 2131362990;
        public static final int sapience_25_pro_pe_onetouch_name_12 = 2131362991;
        public static final int sapience_25_pro_pe_onetouch_name_13 = 2131362992;
        public static final int sapience_25_pro_pe_onetouch_name_14 = 2131362993;
        public static final int sapience_25_pro_pe_onetouch_script_0 = 2131362994;
        public static final int sapience_25_pro_pe_onetouch_script_1 = 2131362995;
        public static final int sapience_25_pro_pe_onetouch_script_2 = 2131362996;
        public static final int sapience_25_pro_pe_onetouch_script_3 = 2131362997;
        public static final int sapience_25_pro_pe_onetouch_script_4 = 2131362998;
        public static final int sapience_25_pro_pe_onetouch_script_5 = 2131362999;
        public static final int sapience_25_pro_pe_onetouch_script_6 = 2131363000;
        public static final int sapience_25_pro_pe_onetouch_script_7 = 2131363001;
        public static final int sapience_25_pro_pe_onetouch_script_8 = 2131363002;
        public static final int sapience_25_pro_pe_onetouch_script_9 = 2131363003;
        public static final int sapience_25_pro_pe_onetouch_script_10 = 2131363004;
        public static final int sapience_25_pro_pe_onetouch_script_11 = 2131363005;
        public static final int sapience_25_pro_pe_onetouch_script_12 = 2131363006;
        public static final int sapience_25_pro_pe_onetouch_script_13 = 2131363007;
        public static final int sapience_25_pro_pe_onetouch_script_14 = 2131363008;


		public static final int sapience_21_hd_onetouch_name_0 = 2131363009;
		public static final int sapience_21_hd_onetouch_script_0 = 2131363010;

		public static final int onetouch_on_washing_setting_wifi = 2131363340;
		public static final int onetouch_on_drying_setting_wifi = 2131363341;

		public static final int previous_step = 2131363554;

		public static final int register_wifi_add = 2131363217;
		public static final int register_wifi_add_guide = 2131363216;

		public static final int onetouch_start_discript_wifi_dryer = 2131363342;

		public static final int smart_diagnos_explain = 2131363542;

		public static final int smart_diagnos_explain_washer = 2131363446;

		public static final int smart_diagnos_explain_dryer = 2131363525;

		public static final int nfc_ouetouch_script_Washoffdetergent_basic = 2131362667;

		public static final int nfc_onetouch_script_reinforces = 2131362657;
		public static final int nfc_onetouch_script_makes_ironing = 2131362658;
		public static final int nfc_onetouch_script_prevents_wrinkles = 2131362659;
		public static final int nfc_onetouch_script_dries_with_less_energy = 2131362660;
		public static final int nfc_onetouch_script_dries_delicately = 2131362661;
		public static final int nfc_onetouch_script_hygienic_dry = 2131362662;
		public static final int nfc_onetouch_script_refreshes_shoes = 2131362663;
		public static final int nfc_onetouch_script_dries_less_amount = 2131362664;
		public static final int nfc_onetouch_script_dries_large_amount = 2131362665;

		public static final int register_txt = 2131363373;

		public static final int regist_wifi_product_wahser = 2131363212;

		public static final int regist_wifi_product_dryer = 2131363213;

		public static final int successful_recording = 2131363612;

		public static final int retry_recording_txt = 2131363613;

		public static final int smartready_other = 2131363664;

		public static final int stain_search = 2131362101;

		public static final int temp_contol_index_01 = 2131362090;
		public static final int temp_contol_index_02 = 2131362091;
		public static final int temp_contol_index_03 = 2131362092;
		public static final int temp_contol_index_04 = 2131362093;
		public static final int temp_contol_index_05 = 2131362094;
		public static final int temp_contol_index_06 = 2131362095;

		public static final int soil_level_index_01 = 2131362047;
		public static final int soil_level_index_02 = 2131362048;
		public static final int soil_level_index_03 = 2131362049;
		public static final int soil_level_index_04 = 2131362050;
		public static final int soil_level_index_05 = 2131362051;
		public static final int soil_level_index_06 = 2131362052;

		public static final int popup_nfc_sending = 2131362765;

		public static final int nfc_up_download_success_txt = 2131362744;

		public static final int nfc_up_download_success_txt1 = 2131362745;

		public static final int nfc_up_download_success_txt2 = 2131362746;

		public static final int nfc_up_download_success_txt3 = 2131362747;

		public static final int ngc_duct_guide_1 = 2131362840;

		public static final int ngc_duct_guide_2 = 2131362841;

		public static final int ngc_duct_guide_3 = 2131362842;

		public static final int ngc_duct_guide_4 = 2131362843;

		public static final int no_tag_on_the_logo = 2131363203;

		public static final int start_time_title = 2131363331;

		public static final int smartdiagnosis_setting_TextView_Country_setting = 2131362749;

		public static final int tagon_start = 2131362473;
		public static final int tagon_guide_btn = 2131362474;
		public static final int tagon_guide_title = 2131362475;
		public static final int smartcoursedown_btn_wifi = 2131362476;
		public static final int smartdiagnosis_failed_txt1 = 2131363267;
		public static final int smartdiagnosis_failed_txt2 = 2131363268;
		public static final int smartdiagnosis_failed_txt3 = 2131363269;
		public static final int smartdiagnosis_failed_txt4 = 2131363270;
		public static final int start_time_title_access = 2131363568;
		public static final int no_detergent_guide_course = 2131363657;

		public static final int nfc_option_steamWash = 2131363498;

		public static final int onetouch_start_discript_wifi = 2131363465;
		public static final int setting_product_res_secutity = 2131363367;
		public static final int setting_product_res_pw = 2131363555;
		public static final int setting_product_res_signal_strength = 2131363368;

		public static final int top_cycle_name_02 = 2131363594;
        public static final int top_cycle_name_03 = 2131363595;
        public static final int top_cycle_name_04 = 2131363596;

        public static final int sapience25_9kg_best_aus_nfc_onetouch_category_0 = 2131363083;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_category_1 = 2131363084;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_category_2 = 2131363085;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_category_3 = 2131363086;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_cycle_0 = 2131363087;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_cycle_1 = 2131363088;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_cycle_2 = 2131363089;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_cycle_3 = 2131363090;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_cycle_4 = 2131363091;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_cycle_5 = 2131363092;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_cycle_6 = 2131363093;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_cycle_7 = 2131363094;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_cycle_8 = 2131363095;
        public static final int sapience25_9kg_best_aus_nfc_onetouch_cycle_9 = 2131363096;

        public static final int sapience27best_br_onetouch_category_0 = 2131362909;
        public static final int sapience27best_br_onetouch_category_1 = 2131362910;
        public static final int sapience27best_br_onetouch_category_2 = 2131362911;
        public static final int sapience27best_br_onetouch_category_3 = 2131362912;
        public static final int sapience27best_br_onetouch_name_0 = 2131362913;
        public static final int sapience27best_br_onetouch_name_1 = 2131362914;
        public static final int sapience27best_br_onetouch_name_2 = 2131362915;
        public static final int sapience27best_br_onetouch_name_3 = 2131362916;
        public static final int sapience27best_br_onetouch_name_4 = 2131362917;
        public static final int sapience27best_br_onetouch_name_5 = 2131362918;
        public static final int sapience27best_br_onetouch_name_6 = 2131362919;
        public static final int sapience27best_br_onetouch_name_7 = 2131362920;
        public static final int sapience27best_br_onetouch_name_8 = 2131362921;
        public static final int sapience27best_br_onetouch_name_9 = 2131362922;
        public static final int sapience27best_br_onetouch_name_10 = 2131362923;
        public static final int sapience27best_br_onetouch_name_11 = 2131362924;
        public static final int sapience27best_br_onetouch_name_12 = 2131362925;
        public static final int sapience27best_br_onetouch_name_13 = 2131362926;
        public static final int sapience27best_br_onetouch_script_0 = 2131362927;
        public static final int sapience27best_br_onetouch_script_1 = 2131362928;
        public static final int sapience27best_br_onetouch_script_2 = 2131362929;
        public static final int sapience27best_br_onetouch_script_3 = 2131362930;
        public static final int sapience27best_br_onetouch_script_4 = 2131362931;
        public static final int sapience27best_br_onetouch_script_5 = 2131362932;
        public static final int sapience27best_br_onetouch_script_6 = 2131362933;
        public static final int sapience27best_br_onetouch_script_7 = 2131362934;
        public static final int sapience27best_br_onetouch_script_8 = 2131362935;
        public static final int sapience27best_br_onetouch_script_9 = 2131362936;
        public static final int sapience27best_br_onetouch_script_10 = 2131362937;
        public static final int sapience27best_br_onetouch_script_11 = 2131362938;
        public static final int sapience27best_br_onetouch_script_12 = 2131362939;
        public static final int sapience27best_br_onetouch_script_13 = 2131362940;

        public static final int sapience2_25_best_tw_onetouch_category_0 = 2131362941;
        public static final int sapience2_25_best_tw_onetouch_category_1 = 2131362942;
        public static final int sapience2_25_best_tw_onetouch_category_2 = 2131362943;
        public static final int sapience2_25_best_tw_onetouch_category_3 = 2131362944;
        public static final int sapience2_25_best_tw_onetouch_name_0 = 2131362945;
        public static final int sapience2_25_best_tw_onetouch_name_1 = 2131362946;
        public static final int sapience2_25_best_tw_onetouch_name_2 = 2131362947;
        public static final int sapience2_25_best_tw_onetouch_name_3 = 2131362948;
        public static final int sapience2_25_best_tw_onetouch_name_4 = 2131362949;
        public static final int sapience2_25_best_tw_onetouch_name_5 = 2131362950;
        public static final int sapience2_25_best_tw_onetouch_name_6 = 2131362951;
        public static final int sapience2_25_best_tw_onetouch_name_7 = 2131362952;
        public static final int sapience2_25_best_tw_onetouch_name_8 = 2131362953;
        public static final int sapience2_25_best_tw_onetouch_name_9 = 2131362954;
        public static final int sapience2_25_best_tw_onetouch_name_10 = 2131362955;
        public static final int sapience2_25_best_tw_onetouch_name_11 = 2131362956;
        public static final int sapience2_25_best_tw_onetouch_name_12 = 2131362957;
        public static final int sapience2_25_best_tw_onetouch_name_13 = 2131362958;
        public static final int sapience2_25_best_tw_onetouch_name_14 = 2131362959;
        public static final int sapience2_25_best_tw_onetouch_script_0 = 2131362960;
        public static final int sapience2_25_best_tw_onetouch_script_1 = 2131362961;
        public static final int sapience2_25_best_tw_onetouch_script_2 = 2131362962;
        public static final int sapience2_25_best_tw_onetouch_script_3 = 2131362963;
        public static final int sapience2_25_best_tw_onetouch_script_4 = 2131362964;
        public static final int sapience2_25_best_tw_onetouch_script_5 = 2131362965;
        public static final int sapience2_25_best_tw_onetouch_script_6 = 2131362966;
        public static final int sapience2_25_best_tw_onetouch_script_7 = 2131362967;
        public static final int sapience2_25_best_tw_onetouch_script_8 = 2131362968;
        public static final int sapience2_25_best_tw_onetouch_script_9 = 2131362969;
        public static final int sapience2_25_best_tw_onetouch_script_10 = 2131362970;
        public static final int sapience2_25_best_tw_onetouch_script_11 = 2131362971;
        public static final int sapience2_25_best_tw_onetouch_script_12 = 2131362972;
        public static final int sapience2_25_best_tw_onetouch_script_13 = 2131362973;
        public static final int sapience2_25_best_tw_onetouch_script_14 = 2131362974;

        public static final int titan27_wo_br_nfc_onetouch_category_0 = 2131363050;
		public static final int titan27_wo_br_nfc_onetouch_category_1 = 2131363051;
		public static final int titan27_wo_br_nfc_onetouch_category_2 = 2131363052;
		public static final int titan27_wo_br_nfc_onetouch_category_3 = 2131363053;
		public static final int titan27_wo_br_nfc_onetouch_category_4 = 2131363054;
		public static final int titan27_wo_br_nfc_onetouch_cycle_0 = 2131363055;
		public static final int titan27_wo_br_nfc_onetouch_cycle_1 = 2131363056;
		public static final int titan27_wo_br_nfc_onetouch_cycle_2 = 2131363057;
		public static final int titan27_wo_br_nfc_onetouch_cycle_3 = 2131363058;
		public static final int titan27_wo_br_nfc_onetouch_cycle_4 = 2131363059;
		public static final int titan27_wo_br_nfc_onetouch_cycle_5 = 2131363060;
		public static final int titan27_wo_br_nfc_onetouch_cycle_6 = 2131363061;
		public static final int titan27_wo_br_nfc_onetouch_cycle_7 = 2131363062;
		public static final int titan27_wo_br_nfc_onetouch_cycle_8 = 2131363063;
		public static final int titan27_wo_br_nfc_onetouch_cycle_9 = 2131363064;
		public static final int titan27_wo_br_nfc_onetouch_cycle_10 = 2131363065;
		public static final int titan27_wo_br_nfc_onetouch_cycle_11 = 2131363066;
		public static final int titan27_wo_br_nfc_onetouch_cycle_12 = 2131363067;
		public static final int titan27_wo_br_nfc_onetouch_cycle_13 = 2131363068;
		public static final int titan27_wo_br_nfc_onetouch_script_0 = 2131363069;
		public static final int titan27_wo_br_nfc_onetouch_script_1 = 2131363070;
		public static final int titan27_wo_br_nfc_onetouch_script_2 = 2131363071;
		public static final int titan27_wo_br_nfc_onetouch_script_3 = 2131363072;
		public static final int titan27_wo_br_nfc_onetouch_script_4 = 2131363073;
		public static final int titan27_wo_br_nfc_onetouch_script_5 = 2131363074;
		public static final int titan27_wo_br_nfc_onetouch_script_6 = 2131363075;
		public static final int titan27_wo_br_nfc_onetouch_script_7 = 2131363076;
		public static final int titan27_wo_br_nfc_onetouch_script_8 = 2131363077;
		public static final int titan27_wo_br_nfc_onetouch_script_9 = 2131363078;
		public static final int titan27_wo_br_nfc_onetouch_script_10 = 2131363079;
		public static final int titan27_wo_br_nfc_onetouch_script_11 = 2131363080;
		public static final int titan27_wo_br_nfc_onetouch_script_12 = 2131363081;
		public static final int titan27_wo_br_nfc_onetouch_script_13 = 2131363082;

    }
}
