package com.lg.apps.lglaundry.eu;

public final class R {
   
    public static final class array {
        public static final int tt27_wo_nfc_peru_onetouch_cycle=0x7f0600ca;

        public static final int tt27_wo_nfc_peru_onetouch_description=0x7f0600cb;

		/** HE Onetouch item **/

        /* Base course */
        public static final int tt27_d_wifi_onetouch_base_course = 0x7f060136;
         

          /* dry level */
        public static final int tt27_d_wifi_onetouch_dry_level =0x7f060138;      
        
        

        /* Load item */ 
        public static final int tt27_d_wifi_onetouch_load_item =0x7f060139;
        

        /* Temp control */
        public static final int tt27_d_wifi_onetouch_temp_control = 0x7f060137;

        /* Option */
        public static final int tt27_d_wifi_onetouch_option1 =0x7f06013a;
        

        /* Option */
        public static final int tt27_d_wifi_onetouch_option2 =0x7f06013b;
        

        /**
         * Download HE
         */

        /* Temp control */
        public static final int tt27_d_wifi_download_course_temp_control=0x7f060123;

        /* Dry Time*/
        public static final int tt27_d_wifi_download_course_time_dry =0x7f060125;
     
     
		/** HE Onetouch item **/
        /**
         * Category
         */
        public static final int tt27_d_wifi_onetouch_category = 0x7f060130;
        
		/**
		* HE Course
		*/
        /* Course */
        public static final int tt27_d_wifi_onetourch_course = 0x7f060131;
        /* Base course */
        public static final int tt27_d_wifi_onetourch_course_base_course =0x7f060133;
        /* Course Script */
        public static final int tt27_d_wifi_onetourch_course_script = 0x7f060132;
        /* Category & Item count */
        public static final int tt27_d_wifi_onetourch_category_item_count = 0x7f060134;
        /* Category & Item Start count */
        public static final int tt27_d_wifi_onetourch_category_item_start_count = 0x7f060135;

        /* Washer download course */
        public static final int tt27_w_wifi_download_course_base_course = 0x7f06013f;
        public static final int tt27_w_wifi_download_course_wash_temp = 0x7f060140;
        public static final int tt27_w_wifi_download_course_soil_level = 0x7f060141;
        public static final int tt27_w_wifi_download_course_spin_speed = 0x7f060142;
        public static final int tt27_w_wifi_download_course_option1 = 0x7f060143;

        /* Washer onetouch item */
        public static final int tt27_w_wifi_onetourch_category = 0x7f06014b;
        public static final int tt27_w_wifi_onetourch_course = 0x7f06014c;
        public static final int tt27_w_wifi_onetourch_course_script = 0x7f06014d;
        public static final int tt27_w_wifi_onetourch_course_base_course = 0x7f06014e;
        public static final int tt27_w_wifi_onetourch_category_item_count = 0x7f06014f;
        public static final int tt27_w_wifi_onetourch_category_item_start_count = 0x7f060150;
        public static final int tt27_w_wifi_onetouch_base_course = 0x7f060151;
        public static final int tt27_w_wifi_onetouch_wash_temp = 0x7f060152;
        public static final int tt27_w_wifi_onetouch_soil_level = 0x7f060153;
        public static final int tt27_w_wifi_onetouch_spin_speed = 0x7f060154;
        public static final int tt27_w_wifi_onetouch_extra_rinse_count = 0x7f060155;
        public static final int tt27_w_wifi_onetouch_option1 = 0x7f060156;
        public static final int tt27_w_wifi_onetouch_option2 = 0x7f060157;
        
        public static final int wash_UP = 0x7f060055;
        public static final int wash_UPHybrid = 0x7f060056;

        public static final int washer_monitor_error_name = 0x7f060002;
        public static final int washer_monitor_error_detail = 0x7f060003;
        
        public static final int tw_tt27_wo_nfc_course_name = 0x7f0600b7;
        public static final int tw_tt27_wo_nfc_downlaod_course_name = 0x7f0600b8;
        public static final int tw_tt27_wo_nfc_downlaod_course_script = 0x7f0600b9;
        
        /**
		* Refresh Dryer
		* */
        public static final int victor_b_refresh_dryer_onetouch_category=0x7f0600a2;

		public static final int victor_b_refresh_dryer_onetouch_cycle=0x7f0600a3;

        public static final int victor_b_refresh_dryer_onetouch_desc=0x7f0600a4;

        public static final int victor_b_refresh_dryer_onetouch_basecourse=0x7f0600a5;

        public static final int victor_b_refresh_dryer_course=0x7f060090;
        
        public static final int tt27_wo_nfc_peru_course_list = 0x7f0600c9;
     
    }
    public static final class attr {
        public static final int checkable=0x7f010000;
    }

    public static final class bool {
        public static final int server_operations=0x7f080000;
        /**
         * Test Energy Monitoring
         */
        public static final int test_energy_monitoring = 0x7f080001;
    }

    public static final class color {
        public static final int list_normal=0x7f070000;
        public static final int list_seleted=0x7f070001;
        public static final int rgb_235_235_235=0x7f070002;
        public static final int rgb_0_0_0=0x7f070003;
        public static final int rgb_153_153_153=0x7f070005;
        public static final int rgb_109_112_118=0x7f070004;
        public static final int rgb_204_204_204=0x7f070006;
        public static final int list_seleted_color=0x7f070008;
        public static final int rgb_255_255_255 = 0x7f070007;
        public static final int text_color_normal = 0x7f070009;
        public static final int text_color_dim = 0x7f07000a;
        public static final int login_btn_text_selector = 0x7f07000b;
    }

    public static final class dimen {
        /** Bottom button margin size. */
        public static final int bottom_btn_margin_six_dip=0x7f090000;

        /**
         * Tag on guide button font size.
         */
        public static final int tag_on_guide_btn_font=0x7f090001;

        /**
         * Record popup retry button font size.
         */
        public static final int record_popup_retry_btn_font=0x7f090002;

        /**
         * NFC guide title Close button font size.
         */
        public static final int nfc_guide_title_close_btn_font=0x7f090003;

        /**
         * Tag on guide start tag on button font size.
         */
        public static final int nfc_tag_on_guide_start_tag_on_btn_font=0x7f090004;

        /**
         * NFC Main Menu Button Icon Area.
         */
        public static final int nfc_main_btn_icon_area_height=0x7f090005;

        /**
         * NFC Main Menu Button Icon Right Margin.
         */
        public static final int nfc_main_btn_icon_right_margin=0x7f090006;

        /**
         * NFC Main Menu Button Icon Left Margin.
         */
        public static final int nfc_main_btn_icon_left_margin=0x7f090007;

        /**
         * NFC Main Menu Button Text Width.
         */
        public static final int nfc_main_menu_btn_text_width=0x7f090008;

        /**
         * Text size of cycle download in wifi widget.
         */
        public static final int wifi_widget_cycle_download_text_size=0x7f090009;

        /**
         * Text size of login information in wifi setting.
         */
        public static final int wifi_setting_login_information_text_size=0x7f09000a;
        /**
         * Padding size from UI design.
         */
        public static final int padding_size_intro_connect_wifi_text=0x7f09000b;
        /**
         * Download button height.
         */
        public static final int main_widget_download_button=0x7f09000d;
        /**
         * Text size in connect wifi button.
         */
        public static final int text_size_intro_connect_wifi_button=0x7f09000c;    
        /**
         * Text size of energy monitoring month.
         */
        public static final int text_size_energy_monitoring_month=0x7f09000e;
        /**
         * Demo exit button.
         */
        public static final int main_widget_demo_exit_button=0x7f09000f;
        public static final int smart_diagnosis_main_textsize=0x7f090010;
        public static final int smart_diagnosis_sound_guide=0x7f090011;

        public static final int connect_wifi_text_size=0x7f090012;
    }

    public static final class drawable {
        
		public static final int nation_btn_n = 0x7f0200c0;
		public static final int nation_btn_p = 0x7f0200c1;
        /**
         * popup resouorce
         */
        public static final int popup_bg03 =0x7f0200d9;
        
        public static final int popup_bg_01 = 0x7f0200da;

        public static final int popup_bg_01_01 = 0x7f0200db;
        
        public static final int popup_bg_01_02 = 0x7f0200dc;

        public static final int ap_signal_lock = 0x7f020005;

        public static final int ap_signal_open = 0x7f020006;
        public static final int ic_cycle_download_baby_sanitize = 0x7f020065;
        public static final int ic_cycle_download_rinse_spin = 0x7f020067;
        public static final int ic_cycle_download_silent = 0x7f020068;
        public static final int ic_cycle_download_spin_only = 0x7f020069;
        public static final int bottom_two_btn_left_selector = 0x7f02001e;
        public static final int bottom_two_btn_right_selector = 0x7f02001f;
        
        /**
         * New resource for bottom button
         */
        public static final int bottom_one_btn_selector = 0x7f02001d;
        
        public static final int bottom_b_1btn_n = 0x7f020016;
        
        public static final int bottom_b_1btn_p = 0x7f020017;
        
        public static final int bottom_b_2btn_l_n = 0x7f020018;
        
        public static final int bottom_b_2btn_l_p = 0x7f020019;
        
        public static final int bottom_b_2btn_r_n = 0x7f02001a;
        
        public static final int bottom_b_2btn_r_p = 0x7f02001b;
        
        public static final int bottom_b_bg = 0x7f02001c;
        
        public static final int bottom_2btn_l_p = 0x7f020013;
        
        public static final int bottom_2btn_l_n = 0x7f020012;
        
        public static final int bottom_2btn_r_p = 0x7f020015;
        
        public static final int bottom_2btn_r_n = 0x7f020014;
        
        public static final int access_login_join_btn_selector =0x7f020004;


        public static final int access_login_join_bt_p = 0x7f020003;

        public static final int access_login_join_bt_n = 0x7f020002;
        
        public static final int main_home_launcer_arrow_l = 0x7f0200ba;

        public static final int main_home_launcer_arrow_r_n = 0x7f0200be;

        public static final int main_home_launcer_arrow_r_p = 0x7f0200bf;

        public static final int new_title_btn_back_n = 0x7f0200c7;

        public static final int new_title_btn_back_p = 0x7f0200c8;

        public static final int new_title_btn_help_n = 0x7f0200cb;

        public static final int new_title_btn_help_p = 0x7f0200cc;

        public static final int new_title_btn_home_n = 0x7f0200cd;
        
        public static final int new_title_btn_home_p = 0x7f0200ce;
        
        public static final int new_title_btn_bg_n = 0x7f0200c9;
        
        public static final int new_title_btn_bg_p = 0x7f0200ca;
        
        public static final int login_image_connecting = 0x7f0200ae;
        
        public static final int login_image_phone = 0x7f0200af;
        
        public static final int loading_progress_ani = 0x7f0200ad;

        public static final int ic_title_arrow_l = 0x7f02006c;
        
        public static final int main_home_launcer_arrow_l_n = 0x7f0200bb;
        
        public static final int main_home_launcer_arrow_l_p = 0x7f0200bc;

        public static final int ic_title_arrow_r_n = 0x7f020070;
        public static final int ic_title_arrow_r_p = 0x7f020071;
        
        /**
         * Title Arrow Resource
         */
        public static final int ic_title_arrow_l_n = 0x7f02006d;
        public static final int ic_title_arrow_l_p = 0x7f02006e;
        public static final int new_tag_on_ani_01 = 0x7f0200c4;

        public static final int access_delete_n = 0x7f020000;
        public static final int access_delete_p = 0x7f020001;
        public static final int app_icon = 0x7f020007;
        public static final int bg_coach_box = 0x7f020008;
        public static final int bg_download_bot = 0x7f020009;
        public static final int bg_graph = 0x7f02000a;
        public static final int bg_manager_main_shadow = 0x7f02000b;
        public static final int bg_sound_check = 0x7f02000c;
        public static final int bg_tag_on_graph = 0x7f02000d;
        public static final int bg_tag_on_graph_wifi = 0x7f02000e;
        public static final int bg_tagon_download = 0x7f02000f;
        public static final int bg_tagon_main = 0x7f020010;
        public static final int bg_wash_coach = 0x7f020011;
        public static final int btn_1bg = 0x7f020020;
        public static final int btn_bot_black = 0x7f020021;
        public static final int btn_check2 = 0x7f020022;
        public static final int btn_download = 0x7f020023;
        public static final int btn_download_n = 0x7f020024;
        public static final int btn_download_p = 0x7f020025;
        public static final int btn_editbox = 0x7f020026;
        public static final int btn_editbox_f = 0x7f020027;
        public static final int btn_editbox_n = 0x7f020028;
        public static final int btn_login = 0x7f020029;
        public static final int btn_login_n1 = 0x7f02002a;
        public static final int btn_login_p = 0x7f02002b;
        public static final int btn_radio_new = 0x7f02002c;
        public static final int btn_radiobtn = 0x7f02002d;
        public static final int btn_radiobtn_off = 0x7f02002e;
        public static final int btn_radiobtn_on = 0x7f02002f;
        public static final int btn_sound_cancel_n = 0x7f020030;
        public static final int btn_sound_cancel_p = 0x7f020031;
        public static final int btn_txt_color = 0x7f020032;
        public static final int btn_txt_color_new = 0x7f020033;
        public static final int button_cancel = 0x7f020034;
        public static final int check_box = 0x7f020035;
        public static final int check_box_n_unchecked = 0x7f020036;
        public static final int check_box_s = 0x7f020037;
        public static final int check_box_s_d = 0x7f020038;
        public static final int check_box_s_d_checked = 0x7f020039;
        public static final int check_result_bg = 0x7f02003a;
        public static final int connect_product_connecting_ani = 0x7f02003b;
        public static final int delete_btn_selector = 0x7f02003c;
        public static final int delete_icon_selector = 0x7f02003d;
        public static final int demo_tag = 0x7f02003e;
        public static final int energy_arrow_down = 0x7f02003f;
        public static final int energy_arrow_up = 0x7f020040;
        public static final int energy_average = 0x7f020041;
        public static final int energy_course_color1 = 0x7f020042;
        public static final int energy_course_color1_small = 0x7f020043;
        public static final int energy_course_color2 = 0x7f020044;
        public static final int energy_course_color2_small = 0x7f020045;
        public static final int energy_course_color3 = 0x7f020046;
        public static final int energy_course_color3_small = 0x7f020047;
        public static final int energy_course_color4 = 0x7f020048;
        public static final int energy_course_color4_small = 0x7f020049;
        public static final int energy_course_color5 = 0x7f02004a;
        public static final int energy_course_color5_small = 0x7f02004b;
        public static final int energy_course_color6 = 0x7f02004c;
        public static final int energy_course_color6_small = 0x7f02004d;
        public static final int energy_course_option = 0x7f02004e;
        public static final int energy_dropdown_arrow_down = 0x7f02004f;
        public static final int energy_dropdown_btn_n = 0x7f020050;
        public static final int energy_dropdown_m_n = 0x7f020051;
        public static final int energy_graph01_gra = 0x7f020052;
        public static final int energy_graph02 = 0x7f020053;
        public static final int energy_graph02_gra = 0x7f020054;
        public static final int energy_graphy01 = 0x7f020055;
        public static final int energy_panel_1 = 0x7f020056;
        public static final int energy_panel_2 = 0x7f020057;
        public static final int energy_tab_l_n = 0x7f020058;
        public static final int energy_tab_l_p = 0x7f020059;
        public static final int energy_tab_r_n = 0x7f02005a;
        public static final int energy_tab_r_p = 0x7f02005b;
        public static final int guide_diagnosis_img_1 = 0x7f02005c;
        public static final int guide_diagnosis_img_2 = 0x7f02005d;
        public static final int guide_sel_01 = 0x7f02005e;
        public static final int guide_sel_02 = 0x7f02005f;
        public static final int guide_sel_03 = 0x7f020060;
        public static final int home_main_mic_bt = 0x7f020061;
        public static final int home_main_mic_bt_n = 0x7f020062;
        public static final int home_main_mic_bt_p = 0x7f020063;
        public static final int ic_cycle_download_air_cleaning = 0x7f020064;
        public static final int ic_cycle_download_color_care = 0x7f020066;
        public static final int ic_del_n = 0x7f02006a;
        public static final int ic_del_p = 0x7f02006b;
        public static final int ic_title_arrow_r = 0x7f02006f;
        public static final int icon_circled_info = 0x7f020072;
        public static final int icon_detergentcup_01 = 0x7f020073;
        public static final int icon_detergentcup_02 = 0x7f020074;
        public static final int icon_detergentcup_04 = 0x7f020075;
        public static final int icon_detergentcup_06 = 0x7f020076;
        public static final int icon_download = 0x7f020077;
        public static final int icon_drum_01 = 0x7f020078;
        public static final int icon_drum_off = 0x7f020079;
        public static final int icon_drum_on = 0x7f02007a;
        public static final int icon_duct_level0 = 0x7f02007b;
        public static final int icon_duct_level1 = 0x7f02007c;
        public static final int icon_duct_level2 = 0x7f02007d;
        public static final int icon_duct_level3 = 0x7f02007e;
        public static final int icon_play = 0x7f02007f;
        public static final int icon_play_dim = 0x7f020080;
        public static final int icon_remote_complete = 0x7f020081;
        public static final int icon_remote_wait = 0x7f020082;
        public static final int icon_time = 0x7f020083;
        public static final int icon_wash_play = 0x7f020084;
        public static final int icon_wash_play_dim = 0x7f020085;
        public static final int img_duct_01 = 0x7f020086;
        public static final int img_duct_02 = 0x7f020087;
        public static final int img_duct_03 = 0x7f020088;
        public static final int img_tagon = 0x7f020089;
        public static final int img_tagon_download_ani01 = 0x7f02008a;
        public static final int img_tagon_download_ani02 = 0x7f02008b;
        public static final int img_tagon_download_ani03 = 0x7f02008c;
        public static final int img_tagon_guide_popup_1 = 0x7f02008d;
        public static final int img_tagon_guide_popup_2_tmp = 0x7f02008e;
        public static final int img_tagon_guide_popup_3 = 0x7f02008f;
        public static final int img_tagon_guide_popup_4 = 0x7f020090;
        public static final int img_tagon_userguide_01 = 0x7f020091;
        public static final int img_tagon_userguide_02 = 0x7f020092;
        public static final int img_tagon_userguide_03 = 0x7f020093;
        public static final int img_tagon_userguide_04 = 0x7f020094;
        public static final int img_tagon_userguide_05 = 0x7f020095;
        public static final int img_tagon_userguide_06 = 0x7f020096;
        public static final int img_tagon_userguide_07 = 0x7f020097;
        public static final int img_tagon_userguide_08 = 0x7f020098;
        public static final int img_venting_tips1 = 0x7f020099;
        public static final int img_venting_tips2 = 0x7f02009a;
        public static final int img_venting_tips3 = 0x7f02009b;
        public static final int index_bg = 0x7f02009c;
        public static final int intro = 0x7f02009d;
        public static final int layer_progress = 0x7f02009e;
        public static final int line1 = 0x7f02009f;
        public static final int line1_v = 0x7f0200a0;
        public static final int line2 = 0x7f0200a1;
        public static final int list_2depth_bg = 0x7f0200a2;
        public static final int list_arrow = 0x7f0200a3;
        public static final int list_arrow_checklist = 0x7f0200a4;
        public static final int list_arrow_dn = 0x7f0200a5;
        public static final int list_arrow_n = 0x7f0200a6;
        public static final int list_arrow_p = 0x7f0200a7;
        public static final int list_arrow_up = 0x7f0200a8;
        public static final int list_bg_116h = 0x7f0200a9;
        public static final int list_line = 0x7f0200aa;
        public static final int list_line_newr = 0x7f0200ab;
        public static final int list_selector = 0x7f0200ac;
        public static final int login_image_refrigerator = 0x7f0200b0;
        public static final int login_input_box = 0x7f0200b1;
        public static final int login_input_box_n = 0x7f0200b2;
        public static final int login_input_box_p = 0x7f0200b3;
        public static final int login_join_bt = 0x7f0200b4;
        public static final int login_join_bt_n = 0x7f0200b5;
        public static final int login_join_bt_p = 0x7f0200b6;
        public static final int login_login_bt = 0x7f0200b7;
        public static final int login_login_bt_n = 0x7f0200b8;
        public static final int login_login_bt_p = 0x7f0200b9;
        public static final int main_home_launcer_arrow_r = 0x7f0200bd;
        public static final int nation_btn_selector = 0x7f0200c2;
        public static final int new_list_line = 0x7f0200c3;
        public static final int new_tag_on_ani_05 = 0x7f0200c5;
        public static final int new_title_bg = 0x7f0200c6;
        public static final int nfc_guide_01 = 0x7f0200cf;
        public static final int nfc_guide_02 = 0x7f0200d0;
        public static final int nfc_guide_03 = 0x7f0200d1;
        public static final int nfc_guide_04 = 0x7f0200d2;
        public static final int nfc_guide_05 = 0x7f0200d3;
        public static final int nfc_guide_06 = 0x7f0200d4;
        public static final int nfc_guide_07 = 0x7f0200d5;
        public static final int nfc_guide_08 = 0x7f0200d6;
        public static final int pop_dim = 0x7f0200d7;
        public static final int pop_up = 0x7f0200d8;
        public static final int popup_bg_02 = 0x7f0200dd;
        public static final int popup_bg_03 = 0x7f0200de;
        public static final int popup_btn2_l_n = 0x7f0200df;
        public static final int popup_btn2_l_p = 0x7f0200e0;
        public static final int popup_btn2_lnew = 0x7f0200e1;
        public static final int popup_btn2_r_n = 0x7f0200e2;
        public static final int popup_btn2_r_p = 0x7f0200e3;
        public static final int popup_btn2_rnew = 0x7f0200e4;
        public static final int popup_btn_n = 0x7f0200e5;
        public static final int popup_btn_new = 0x7f0200e6;
        public static final int popup_btn_p = 0x7f0200e7;
        public static final int popup_error_01 = 0x7f0200e8;
        public static final int popup_error_02 = 0x7f0200e9;
        public static final int popup_error_03 = 0x7f0200ea;
        public static final int popup_info = 0x7f0200eb;
        public static final int popup_line = 0x7f0200ec;
        public static final int popup_loading_01 = 0x7f0200ed;
        public static final int popup_loading_02 = 0x7f0200ee;
        public static final int popup_loading_03 = 0x7f0200ef;
        public static final int popup_loading_04 = 0x7f0200f0;
        public static final int popup_loading_05 = 0x7f0200f1;
        public static final int popup_loading_06 = 0x7f0200f2;
        public static final int popup_loading_07 = 0x7f0200f3;
        public static final int popup_loading_08 = 0x7f0200f4;
        public static final int popup_loading_09 = 0x7f0200f5;
        public static final int popup_loading_10 = 0x7f0200f6;
        public static final int popup_loading_11 = 0x7f0200f7;
        public static final int popup_loading_12 = 0x7f0200f8;
        public static final int popup_loading_13 = 0x7f0200f9;
        public static final int popup_loading_14 = 0x7f0200fa;
        public static final int popup_loading_15 = 0x7f0200fb;
        public static final int popup_loading_16 = 0x7f0200fc;
        public static final int popup_loading_17 = 0x7f0200fd;
        public static final int popup_loading_18 = 0x7f0200fe;
        public static final int popup_loading_19 = 0x7f0200ff;
        public static final int popup_loading_20 = 0x7f020100;
        public static final int popup_loading_21 = 0x7f020101;
        public static final int popup_num_0 = 0x7f020102;
        public static final int popup_num_1 = 0x7f020103;
        public static final int popup_num_2 = 0x7f020104;
        public static final int popup_num_3 = 0x7f020105;
        public static final int popup_num_4 = 0x7f020106;
        public static final int popup_num_5 = 0x7f020107;
        public static final int popup_num_6 = 0x7f020108;
        public static final int popup_num_7 = 0x7f020109;
        public static final int popup_num_8 = 0x7f02010a;
        public static final int popup_num_9 = 0x7f02010b;
        public static final int popup_press = 0x7f02010c;
        public static final int popup_smartready_tt = 0x7f02010d;
        public static final int popup_smartready_upbest = 0x7f02010e;
        public static final int popup_smartready_upbesthybrid = 0x7f02010f;
        public static final int product_btn = 0x7f020110;
        public static final int product_btn_color = 0x7f020111;
        public static final int product_btn_n = 0x7f020112;
        public static final int product_btn_p = 0x7f020113;
        public static final int product_button = 0x7f020114;
        public static final int product_connect_ani_01 = 0x7f020115;
        public static final int product_connect_ani_02 = 0x7f020116;
        public static final int product_connect_ani_03 = 0x7f020117;
        public static final int product_connect_bg_dryer = 0x7f020118;
        public static final int product_connect_bg_washer = 0x7f020119;
        public static final int product_popup_btn_n = 0x7f02011a;
        public static final int product_popup_btn_p = 0x7f02011b;
        public static final int product_select_dryer = 0x7f02011c;
        public static final int product_select_normal = 0x7f02011d;
        public static final int product_select_washer = 0x7f02011e;
        public static final int progress_bar = 0x7f02011f;
        public static final int progress_bar_new = 0x7f020120;
        public static final int progress_bg = 0x7f020121;
        public static final int progress_image = 0x7f020122;
        public static final int progress_layer_draw = 0x7f020123;
        public static final int radio_bt_n = 0x7f020124;
        public static final int radio_bt_p = 0x7f020125;
        public static final int ramote_main_bg = 0x7f020126;
        public static final int ramote_main_icon_off = 0x7f020127;
        public static final int ramote_main_icon_start = 0x7f020128;
        public static final int recipe_img_tagon = 0x7f020129;
        public static final int register_bigin_dryer = 0x7f02012a;
        public static final int register_bigin_tagon_dryer = 0x7f02012b;
        public static final int register_bigin_tagon_washer = 0x7f02012c;
        public static final int register_bigin_washer = 0x7f02012d;
        public static final int register_bigin_wifi_dryer = 0x7f02012e;
        public static final int register_bigin_wifi_washer = 0x7f02012f;
        public static final int register_btn_guide_n = 0x7f020130;
        public static final int register_btn_guide_p = 0x7f020131;
        public static final int register_btn_round_left_n = 0x7f020132;
        public static final int register_btn_round_left_p = 0x7f020133;
        public static final int register_btn_round_n = 0x7f020134;
        public static final int register_btn_round_p = 0x7f020135;
        public static final int register_btn_round_right_n = 0x7f020136;
        public static final int register_btn_round_right_p = 0x7f020137;
        public static final int register_btn_selectmodel_n = 0x7f020138;
        public static final int register_btn_selectmodel_p = 0x7f020139;
        public static final int register_btn_wifi_n = 0x7f02013a;
        public static final int register_btn_wifi_p = 0x7f02013b;
        public static final int register_guide_connecting_1 = 0x7f02013c;
        public static final int register_guide_connecting_2 = 0x7f02013d;
        public static final int register_guide_connecting_3 = 0x7f02013e;
        public static final int register_guide_connecting_arrow = 0x7f02013f;
        public static final int register_guide_connecting_next = 0x7f020140;
        public static final int register_guide_connecting_pre = 0x7f020141;
    }
}
