package com.selvero.xyxpos.kds;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131034158;
        public static int color_757575 = 2131034204;
        public static int color_b67cff = 2131034220;
        public static int color_bg_normal = 2131034222;
        public static int color_bg_selected = 2131034224;
        public static int color_text_normal = 2131034260;
        public static int color_text_selected = 2131034261;
        public static int red500 = 2131034830;
        public static int transparent = 2131034861;
        public static int white = 2131034862;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_main_right = 2131165308;
        public static int bg_order_complete = 2131165324;
        public static int bg_order_goods_left = 2131165325;
        public static int bg_order_goods_right = 2131165326;
        public static int bg_order_operate = 2131165327;
        public static int bg_order_title_add = 2131165328;
        public static int bg_order_title_create = 2131165329;
        public static int bg_order_type = 2131165330;
        public static int bg_order_urge_right = 2131165331;
        public static int bg_right_about_time_out = 2131165345;
        public static int bg_right_common = 2131165346;
        public static int bg_right_complete = 2131165347;
        public static int bg_right_time_out = 2131165348;
        public static int bg_right_time_out_10 = 2131165349;
        public static int bg_right_time_out_20 = 2131165350;
        public static int bg_right_time_out_30 = 2131165351;
        public static int bg_top_about_time_out = 2131165376;
        public static int bg_top_common = 2131165377;
        public static int bg_top_complete = 2131165378;
        public static int bg_top_time_out = 2131165379;
        public static int bg_top_time_out_10 = 2131165380;
        public static int bg_top_time_out_20 = 2131165381;
        public static int bg_top_time_out_30 = 2131165382;
        public static int goods_check_box_selector = 2131165478;
        public static int ic_complete_goods = 2131165489;
        public static int ic_complete_selected = 2131165490;
        public static int ic_complete_unselected = 2131165491;
        public static int ic_completed_goods = 2131165492;
        public static int ic_kds_notice = 2131165515;
        public static int ic_kds_set_selected = 2131165516;
        public static int ic_kds_set_unsetected = 2131165517;
        public static int ic_ksd_logo = 2131165519;
        public static int ic_launcher_background = 2131165520;
        public static int ic_launcher_foreground = 2131165521;
        public static int ic_making_selected = 2131165528;
        public static int ic_making_unselected = 2131165529;
        public static int ic_multi_selected = 2131165536;
        public static int ic_multi_single_un_selected = 2131165537;
        public static int ic_multi_un_selected = 2131165538;
        public static int single_goods_check_box_selector = 2131165715;
        public static int widget_float_button_logo_bg = 2131165763;
    }

    public static final class id {
        private id() {
        }

        public static int cb_select_remove = 2131230862;
        public static int cb_single_goods_remove = 2131230864;
        public static int cv_goods = 2131230918;
        public static int et_find_goods = 2131230978;
        public static int fl_container = 2131231032;
        public static int icon = 2131231064;
        public static int iv_company_icon = 2131231100;
        public static int iv_energy_status = 2131231106;
        public static int iv_net_work_status = 2131231117;
        public static int iv_push_status = 2131231130;
        public static int iv_rush_status = 2131231132;
        public static int iv_selected = 2131231134;
        public static int iv_usb_status = 2131231145;
        public static int left_rv_tab = 2131231162;
        public static int ll_batch = 2131231177;
        public static int ll_bottom_operate = 2131231179;
        public static int ll_goods = 2131231192;
        public static int ll_goods_info = 2131231193;
        public static int ll_module_detail = 2131231207;
        public static int ll_operate = 2131231210;
        public static int ll_right = 2131231217;
        public static int ll_select = 2131231219;
        public static int rb_module_order = 2131231370;
        public static int rb_module_single = 2131231371;
        public static int rg_module = 2131231389;
        public static int rl_all_order_goods = 2131231406;
        public static int rl_main = 2131231425;
        public static int rl_module = 2131231427;
        public static int rl_multi_goods = 2131231428;
        public static int rl_right = 2131231433;
        public static int rl_single_order_goods = 2131231437;
        public static int rl_top = 2131231442;
        public static int rv_goods = 2131231457;
        public static int rv_order = 2131231461;
        public static int rv_order_complete = 2131231462;
        public static int rv_record = 2131231469;
        public static int rv_single_order = 2131231473;
        public static int rv_single_order_complete = 2131231474;
        public static int sv_detail = 2131231583;
        public static int tv_all_order_batch_cancel = 2131231660;
        public static int tv_all_order_batch_ensure = 2131231661;
        public static int tv_batch_operations = 2131231666;
        public static int tv_clear = 2131231686;
        public static int tv_company_title = 2131231689;
        public static int tv_complete = 2131231690;
        public static int tv_desk = 2131231700;
        public static int tv_dining_out_title = 2131231706;
        public static int tv_duration = 2131231718;
        public static int tv_goods_count = 2131231729;
        public static int tv_goods_name = 2131231730;
        public static int tv_goods_name_one = 2131231731;
        public static int tv_judge_complete_batch_cancel = 2131231739;
        public static int tv_judge_complete_batch_ensure = 2131231740;
        public static int tv_kds_module_title = 2131231742;
        public static int tv_making_batch_ensure = 2131231751;
        public static int tv_making_cancel = 2131231752;
        public static int tv_multi = 2131231769;
        public static int tv_order_type = 2131231790;
        public static int tv_package_detail = 2131231791;
        public static int tv_pck_goods_count = 2131231805;
        public static int tv_pck_goods_name = 2131231806;
        public static int tv_pck_multi = 2131231807;
        public static int tv_record_detail = 2131231821;
        public static int tv_record_time = 2131231822;
        public static int tv_remark = 2131231824;
        public static int tv_select_num_batch_cancel = 2131231831;
        public static int tv_select_num_batch_ensure = 2131231832;
        public static int tv_stall_name = 2131231845;
        public static int tv_table_name = 2131231862;
        public static int tv_time = 2131231871;
        public static int view_package = 2131231923;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_kds_main = 2131427373;
        public static int dialog_judge_complete = 2131427413;
        public static int dialog_kd_record = 2131427416;
        public static int dialog_select_num = 2131427429;
        public static int fragment_complete = 2131427453;
        public static int fragment_kds_setting = 2131427454;
        public static int fragment_making = 2131427455;
        public static int item_all_complete = 2131427460;
        public static int item_all_complete_goods = 2131427461;
        public static int item_all_order = 2131427462;
        public static int item_all_order_goods = 2131427463;
        public static int item_package = 2131427472;
        public static int item_record = 2131427480;
        public static int item_single_complete_goods = 2131427484;
        public static int item_single_order_goods = 2131427485;
        public static int window_hint = 2131427641;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131492884;
        public static int ic_launcher_round = 2131492885;
    }

    public static final class raw {
        private raw() {
        }

        public static int en_voice_add_dish = 2131623936;
        public static int en_voice_beyond = 2131623937;
        public static int en_voice_beyond_lot = 2131623938;
        public static int en_voice_beyond_time = 2131623939;
        public static int en_voice_cancel = 2131623940;
        public static int en_voice_change_remark = 2131623941;
        public static int en_voice_new_order = 2131623942;
        public static int en_voice_pay_failed = 2131623943;
        public static int en_voice_pay_success = 2131623944;
        public static int en_voice_refund_failed = 2131623945;
        public static int en_voice_refund_order = 2131623946;
        public static int en_voice_refuse = 2131623947;
        public static int en_voice_reund_success = 2131623948;
        public static int en_voice_rush = 2131623949;
        public static int en_voice_will_beyond = 2131623950;
        public static int in_voice_add_dish = 2131623951;
        public static int in_voice_beyond = 2131623952;
        public static int in_voice_beyond_lot = 2131623953;
        public static int in_voice_beyond_time = 2131623954;
        public static int in_voice_cancel = 2131623955;
        public static int in_voice_change_remark = 2131623956;
        public static int in_voice_new_order = 2131623957;
        public static int in_voice_pay_failed = 2131623958;
        public static int in_voice_pay_success = 2131623959;
        public static int in_voice_refund_failed = 2131623960;
        public static int in_voice_refund_order = 2131623961;
        public static int in_voice_refuse = 2131623962;
        public static int in_voice_reund_success = 2131623963;
        public static int in_voice_rush = 2131623964;
        public static int in_voice_will_beyond = 2131623965;
        public static int ru_voice_add_dish = 2131623966;
        public static int ru_voice_beyond = 2131623967;
        public static int ru_voice_beyond_lot = 2131623968;
        public static int ru_voice_beyond_time = 2131623969;
        public static int ru_voice_cancel = 2131623970;
        public static int ru_voice_change_remark = 2131623971;
        public static int ru_voice_new_h5_order = 2131623972;
        public static int ru_voice_new_order = 2131623973;
        public static int ru_voice_pay_failed = 2131623974;
        public static int ru_voice_pay_success = 2131623975;
        public static int ru_voice_refund_failed = 2131623976;
        public static int ru_voice_refund_order = 2131623977;
        public static int ru_voice_refuse = 2131623978;
        public static int ru_voice_reund_success = 2131623979;
        public static int ru_voice_rush = 2131623980;
        public static int ru_voice_will_beyond = 2131623981;
        public static int zh_voice_add_dish = 2131623983;
        public static int zh_voice_beyond = 2131623984;
        public static int zh_voice_beyond_lot = 2131623985;
        public static int zh_voice_beyond_time = 2131623986;
        public static int zh_voice_cancel = 2131623987;
        public static int zh_voice_change_remark = 2131623988;
        public static int zh_voice_new_h5_order = 2131623989;
        public static int zh_voice_new_order = 2131623990;
        public static int zh_voice_pay_failed = 2131623991;
        public static int zh_voice_pay_success = 2131623992;
        public static int zh_voice_refund_failed = 2131623993;
        public static int zh_voice_refund_order = 2131623994;
        public static int zh_voice_refuse = 2131623995;
        public static int zh_voice_reund_success = 2131623996;
        public static int zh_voice_rush = 2131623997;
        public static int zh_voice_will_beyond = 2131623998;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131689655;
        public static int invalid_time_settings = 2131690001;
        public static int kds_action_complete = 2131690006;
        public static int kds_batch_operations = 2131690007;
        public static int kds_beyond_timeout = 2131690008;
        public static int kds_beyond_timeout_below_one_min = 2131690009;
        public static int kds_card_open = 2131690010;
        public static int kds_card_shrink = 2131690011;
        public static int kds_clear_notice = 2131690012;
        public static int kds_complete = 2131690013;
        public static int kds_empty_data = 2131690014;
        public static int kds_empty_usb = 2131690015;
        public static int kds_judge_complete = 2131690016;
        public static int kds_making = 2131690017;
        public static int kds_meals_refund_num = 2131690018;
        public static int kds_meals_served_action = 2131690019;
        public static int kds_meals_served_num = 2131690020;
        public static int kds_notice_list = 2131690021;
        public static int kds_remind_timeout = 2131690022;
        public static int kds_remind_timeout_below_one_min = 2131690023;
        public static int kds_search_hint = 2131690024;
        public static int kds_selkect_last_one = 2131690025;
        public static int kds_serious_timeout = 2131690026;
        public static int kds_speech_add_order = 2131690027;
        public static int kds_speech_new_order = 2131690028;
        public static int kds_speech_order_beyond = 2131690029;
        public static int kds_speech_order_will_beyond = 2131690030;
        public static int kds_speech_refund_dish = 2131690031;
        public static int kds_speech_refund_order = 2131690032;
        public static int kds_speech_urge_order = 2131690033;
        public static int kds_type_order = 2131690034;
        public static int kds_type_order_goods = 2131690035;
        public static int kds_usb_failed = 2131690036;
        public static int settings_reset = 2131690400;
        public static int settings_saved = 2131690401;
    }
}
