/*
 * Maps 957 names to fixed int values, one public static final int field each, with no methods and
 * no mutable state. The values form one unbroken run from 2131230720 to 2131231676, each field one
 * above the field before it. The fields are listed so that the names ascend by character code.
 * Each field is a constant variable, so Java copies its value into any class that reads it at
 * compile time rather than reading it here at run time. A value changed here therefore reaches
 * only classes that are compiled again afterwards.
 */
package com.dornemex.jdy.star;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, though every member is static and nothing needs an instance. The dollar
 * sign in the class name is legal in a Java identifier, so callers write R$id.ALT and so on. The
 * values are distinct compile-time constants, so any number of them can serve as case labels in
 * one switch statement without a duplicate-label error.
 */
public final class R$id {
    /**
     * Base of the run: each later field holds this value plus its position counted from here. For
     * example, iv_app_type is 280 places further on and holds 2131230720 + 280 = 2131231000. If a
     * name is added and the sorted, gapless order is kept, every field after it moves up by one.
     * Classes compiled before that change still carry the old copied numbers, so they would
     * silently match a neighbouring name instead.
     */
    public static final int ALT = 2131230720;
    /**
     * CTRL takes 2131230721, one above ALT. The six uppercase names ALT through SYM sort ahead of
     * all the rest because uppercase letters have lower character codes (A is 65) than lowercase
     * ones (a is 97).
     */
    public static final int CTRL = 2131230721;
    public static final int FUNCTION = 2131230722;
    public static final int META = 2131230723;
    public static final int SHIFT = 2131230724;
    /**
     * SYM, at 2131230725, closes the uppercase names. Every later name starts with a lowercase
     * letter, so by character order it has to come after SYM.
     */
    public static final int SYM = 2131230725;
    /**
     * a_back_img_out sorts ahead of the accessibility_ names because the underscore (95) is lower
     * than c (99). It holds 2131230726, the base plus six, matching its place as the seventh
     * field.
     */
    public static final int a_back_img_out = 2131230726;
    public static final int accessibility_action_clickable_span = 2131230727;
    /**
     * The numbered accessibility_custom_action_ names sort as text, not as numbers. After _0 and
     * _1 come _10 through _19, and only then _2. The number in a name therefore says nothing about
     * its value: _10 holds 2131230730, only one above _1 at 2131230729.
     */
    public static final int accessibility_custom_action_0 = 2131230728;
    public static final int accessibility_custom_action_1 = 2131230729;
    public static final int accessibility_custom_action_10 = 2131230730;
    public static final int accessibility_custom_action_11 = 2131230731;
    public static final int accessibility_custom_action_12 = 2131230732;
    public static final int accessibility_custom_action_13 = 2131230733;
    public static final int accessibility_custom_action_14 = 2131230734;
    public static final int accessibility_custom_action_15 = 2131230735;
    public static final int accessibility_custom_action_16 = 2131230736;
    public static final int accessibility_custom_action_17 = 2131230737;
    public static final int accessibility_custom_action_18 = 2131230738;
    public static final int accessibility_custom_action_19 = 2131230739;
    /**
     * _2 lands after _19 and takes 2131230740, eleven above _1, because ten two-digit names sit
     * between them in text order.
     */
    public static final int accessibility_custom_action_2 = 2131230740;
    public static final int accessibility_custom_action_20 = 2131230741;
    public static final int accessibility_custom_action_21 = 2131230742;
    public static final int accessibility_custom_action_22 = 2131230743;
    public static final int accessibility_custom_action_23 = 2131230744;
    public static final int accessibility_custom_action_24 = 2131230745;
    public static final int accessibility_custom_action_25 = 2131230746;
    public static final int accessibility_custom_action_26 = 2131230747;
    public static final int accessibility_custom_action_27 = 2131230748;
    public static final int accessibility_custom_action_28 = 2131230749;
    public static final int accessibility_custom_action_29 = 2131230750;
    public static final int accessibility_custom_action_3 = 2131230751;
    /**
     * _30 and _31 come straight after _3, since a name that is a prefix of another sorts before
     * every longer name that extends it.
     */
    public static final int accessibility_custom_action_30 = 2131230752;
    public static final int accessibility_custom_action_31 = 2131230753;
    /**
     * _4 through _9 follow in single-digit order, ending the group at _9 with 2131230759. The
     * group holds 32 fields, and each suffix from 0 to 31 appears exactly once.
     */
    public static final int accessibility_custom_action_4 = 2131230754;
    public static final int accessibility_custom_action_5 = 2131230755;
    public static final int accessibility_custom_action_6 = 2131230756;
    public static final int accessibility_custom_action_7 = 2131230757;
    public static final int accessibility_custom_action_8 = 2131230758;
    public static final int accessibility_custom_action_9 = 2131230759;
    /**
     * action sits before action0 and action_bar because a name that is a prefix of others sorts
     * first. action0 then precedes action_bar because the digit 0 (48) is lower than the
     * underscore (95).
     */
    public static final int action = 2131230760;
    public static final int action0 = 2131230761;
    public static final int action_bar = 2131230762;
    public static final int action_bar_activity_content = 2131230763;
    public static final int action_bar_container = 2131230764;
    public static final int action_bar_root = 2131230765;
    public static final int action_bar_spinner = 2131230766;
    public static final int action_bar_subtitle = 2131230767;
    public static final int action_bar_title = 2131230768;
    public static final int action_container = 2131230769;
    public static final int action_context_bar = 2131230770;
    public static final int action_divider = 2131230771;
    public static final int action_image = 2131230772;
    public static final int action_menu_divider = 2131230773;
    public static final int action_menu_presenter = 2131230774;
    public static final int action_mode_bar = 2131230775;
    public static final int action_mode_bar_stub = 2131230776;
    public static final int action_mode_close_button = 2131230777;
    public static final int action_text = 2131230778;
    /**
     * actions follows action_text because at the seventh character the underscore (95) sorts below
     * s (115).
     */
    public static final int actions = 2131230779;
    public static final int activity_chooser_view_content = 2131230780;
    public static final int add = 2131230781;
    /**
     * alertTitle comes before all because at the third character e (101) is lower than l (108).
     * The uppercase T matters only where two names first differ, which here happens earlier.
     */
    public static final int alertTitle = 2131230782;
    /**
     * all, allsize_textview and always show prefix order again. all is a prefix of
     * allsize_textview and so comes first. allsize precedes always because at the third character
     * l (108) is lower than w (119).
     */
    public static final int all = 2131230783;
    public static final int allsize_textview = 2131230784;
    public static final int always = 2131230785;
    public static final int announcement = 2131230786;
    public static final int announcement_pic = 2131230787;
    public static final int app_detaill_wv = 2131230788;
    public static final int appsize_textview = 2131230789;
    public static final int arrow = 2131230790;
    public static final int async = 2131230791;
    public static final int auto_focus = 2131230792;
    public static final int back_btn = 2131230793;
    public static final int back_img_in = 2131230794;
    public static final int barrier = 2131230795;
    public static final int beginning = 2131230796;
    public static final int bg_circle = 2131230797;
    public static final int big_pic = 2131230798;
    public static final int black_circle = 2131230799;
    public static final int blocking = 2131230800;
    public static final int bottom = 2131230801;
    public static final int bottom_ahead_imageview = 2131230802;
    public static final int bottom_back_imageview = 2131230803;
    public static final int bottom_line = 2131230804;
    public static final int bottom_operation_layout = 2131230805;
    public static final int bottom_refresh_imageview = 2131230806;
    public static final int btn = 2131230807;
    public static final int btn_admin = 2131230808;
    public static final int btn_close = 2131230809;
    public static final int btn_commoninvite_colleague = 2131230810;
    public static final int btn_commoninvite_extfriend = 2131230811;
    public static final int btn_confirm = 2131230812;
    public static final int btn_experence_company = 2131230813;
    public static final int btn_layout = 2131230814;
    public static final int btn_left = 2131230815;
    public static final int btn_popup = 2131230816;
    public static final int btn_right = 2131230817;
    public static final int btn_right_two = 2131230818;
    public static final int btn_to_findcompany = 2131230819;
    /**
     * button is a prefix of buttonPanel and sorts first, taking 2131230820, one below buttonPanel.
     */
    public static final int button = 2131230820;
    public static final int buttonPanel = 2131230821;
    public static final int cancel_action = 2131230822;
    public static final int cancel_bg = 2131230823;
    public static final int cancel_imageview = 2131230824;
    /**
     * cancle_btn follows cancel_imageview because the two names first differ at the fifth
     * character, where e (101) precedes l (108). The two spellings are separate fields with
     * separate values, and neither stands in for the other.
     */
    public static final int cancle_btn = 2131230825;
    public static final int center = 2131230826;
    public static final int center_horizontal = 2131230827;
    public static final int center_vertical = 2131230828;
    public static final int chains = 2131230829;
    public static final int chat_title_layout = 2131230830;
    /**
     * checkLayout, check_btn and checkbox show the three character classes in ascending order. The
     * uppercase L (76) sorts before the underscore (95), which sorts before lowercase b (98), so
     * these three take the consecutive values 2131230831, 2131230832 and 2131230833.
     */
    public static final int checkLayout = 2131230831;
    public static final int check_btn = 2131230832;
    public static final int checkbox = 2131230833;
    public static final int checked = 2131230834;
    public static final int chronometer = 2131230835;
    public static final int clip_horizontal = 2131230836;
    public static final int clip_vertical = 2131230837;
    public static final int collapseActionView = 2131230838;
    /**
     * confirm_btn holds 2131230839, while btn_confirm, further up, holds 2131230812. The same
     * words in a different order make a different name, and the sort can place such names far
     * apart.
     */
    public static final int confirm_btn = 2131230839;
    public static final int content = 2131230840;
    /**
     * contentPanel sorts between content and content_layout because P (80) is lower than the
     * underscore (95).
     */
    public static final int contentPanel = 2131230841;
    public static final int content_layout = 2131230842;
    public static final int content_textview = 2131230843;
    public static final int cp_check_emp = 2131230844;
    public static final int cp_check_update = 2131230845;
    public static final int cp_grade = 2131230846;
    public static final int cp_guide = 2131230847;
    public static final int cp_make_emp = 2131230848;
    public static final int cp_more = 2131230849;
    public static final int cp_remark = 2131230850;
    public static final int cp_user_profile = 2131230851;
    public static final int create_company_input_clear = 2131230852;
    public static final int cs_contact_us = 2131230853;
    public static final int cs_custom_date = 2131230854;
    public static final int cs_data = 2131230855;
    public static final int cs_date = 2131230856;
    public static final int cs_expire = 2131230857;
    public static final int cs_kf_period = 2131230858;
    public static final int cs_more = 2131230859;
    public static final int cs_my_service = 2131230860;
    public static final int cs_period = 2131230861;
    public static final int cs_printer = 2131230862;
    public static final int cs_production_date = 2131230863;
    public static final int cs_storage = 2131230864;
    public static final int cs_storage_position = 2131230865;
    public static final int cs_unit = 2131230866;
    public static final int custom = 2131230867;
    public static final int customPanel = 2131230868;
    public static final int decor_content_parent = 2131230869;
    public static final int default_activity_button = 2131230870;
    public static final int dialog_bottom_list_item_tv = 2131230871;
    public static final int dialog_button = 2131230872;
    public static final int dialog_lv = 2131230873;
    public static final int dialog_sure_btn = 2131230874;
    public static final int dialog_tilte = 2131230875;
    public static final int dimensions = 2131230876;
    public static final int direct = 2131230877;
    public static final int disableHome = 2131230878;
    public static final int divider = 2131230879;
    /**
     * downloadCricle precedes download_info_progress because the uppercase C (67) is lower than
     * the underscore. The spelling is part of the name, so a reference must use it exactly as
     * written.
     */
    public static final int downloadCricle = 2131230880;
    public static final int download_info_progress = 2131230881;
    public static final int edit_query = 2131230882;
    public static final int edit_text = 2131230883;
    public static final int end = 2131230884;
    public static final int end_padder = 2131230885;
    public static final int et_barcode = 2131230886;
    public static final int et_batch_code = 2131230887;
    public static final int et_debug_pwd = 2131230888;
    public static final int et_float_qty1 = 2131230889;
    public static final int et_float_qty2 = 2131230890;
    public static final int et_password = 2131230891;
    public static final int et_password_confirm = 2131230892;
    public static final int et_qty = 2131230893;
    /**
     * et_remak and et_remark are two separate fields holding 2131230894 and 2131230895. They first
     * differ at the seventh character, where k precedes r, so they sit side by side. A caller that
     * uses one gets a value the other does not share.
     */
    public static final int et_remak = 2131230894;
    public static final int et_remark = 2131230895;
    public static final int et_search = 2131230896;
    public static final int et_username = 2131230897;
    public static final int et_vcode = 2131230898;
    public static final int et_verify_code = 2131230899;
    public static final int expand_activities_button = 2131230900;
    public static final int expanded_menu = 2131230901;
    /**
     * fill and its two _ variants come before the fl_ names because at the second character i
     * (105) is below l (108). fl_state and the other fl_ names then come before flash_light_ll
     * because at the third character the underscore (95) is below a (97).
     */
    public static final int fill = 2131230902;
    public static final int fill_horizontal = 2131230903;
    public static final int fill_vertical = 2131230904;
    public static final int fl_base_content = 2131230905;
    public static final int fl_brand = 2131230906;
    public static final int fl_date = 2131230907;
    public static final int fl_end_scan = 2131230908;
    public static final int fl_filter = 2131230909;
    public static final int fl_hand_input = 2131230910;
    public static final int fl_institution_container = 2131230911;
    public static final int fl_location = 2131230912;
    public static final int fl_order_by = 2131230913;
    public static final int fl_state = 2131230914;
    public static final int fl_toolbar_content = 2131230915;
    public static final int flash_light_ll = 2131230916;
    public static final int flash_light_text = 2131230917;
    public static final int forever = 2131230918;
    /**
     * fragment is a prefix of fragment_container_view_tag, so it comes first. frame_app follows
     * both because at the fourth character g (103) is below m (109).
     */
    public static final int fragment = 2131230919;
    public static final int fragment_container_view_tag = 2131230920;
    public static final int frame_app = 2131230921;
    public static final int geetest_view = 2131230922;
    public static final int glide_custom_view_target_tag = 2131230923;
    public static final int glide_tag_id = 2131230924;
    public static final int gone = 2131230925;
    public static final int grid = 2131230926;
    /**
     * groupIcon, groupName, group_divider and groups share a stem and take four consecutive
     * values. The uppercase continuations come first, then the underscore, then the plural ending
     * in s.
     */
    public static final int groupIcon = 2131230927;
    public static final int groupName = 2131230928;
    public static final int group_divider = 2131230929;
    public static final int groups = 2131230930;
    /**
     * The gt3_ names are grouped by their shared prefix and ordered by the next word: ot, success,
     * then wait. They are fifteen fields holding 2131230931 to 2131230945.
     */
    public static final int gt3_ot_iv = 2131230931;
    public static final int gt3_ot_llll = 2131230932;
    public static final int gt3_ot_tv1 = 2131230933;
    public static final int gt3_ot_tvvv = 2131230934;
    public static final int gt3_ot_view3 = 2131230935;
    public static final int gt3_success_iv = 2131230936;
    public static final int gt3_success_lll = 2131230937;
    public static final int gt3_success_tv1 = 2131230938;
    public static final int gt3_success_tvvv = 2131230939;
    public static final int gt3_success_view2 = 2131230940;
    public static final int gt3_wait_iv = 2131230941;
    public static final int gt3_wait_ll = 2131230942;
    public static final int gt3_wait_tv2 = 2131230943;
    public static final int gt3_wait_tvvv = 2131230944;
    public static final int gt3_wait_view1 = 2131230945;
    /**
     * guide_line is followed by guide_line1 to guide_line6, and only then by
     * guide_line_horizontal_title. This is because the digits 1 to 6 (49 to 54) sort below the
     * underscore (95).
     */
    public static final int guide_line = 2131230946;
    public static final int guide_line1 = 2131230947;
    public static final int guide_line2 = 2131230948;
    public static final int guide_line3 = 2131230949;
    public static final int guide_line4 = 2131230950;
    public static final int guide_line5 = 2131230951;
    public static final int guide_line6 = 2131230952;
    public static final int guide_line_horizontal_title = 2131230953;
    public static final int guide_line_vertical_center = 2131230954;
    public static final int guide_line_vertical_left = 2131230955;
    public static final int guide_line_vertical_right = 2131230956;
    /**
     * guide_vertical_line1 follows every guide_line name because in the word after guide_ the
     * letter v sorts after l.
     */
    public static final int guide_vertical_line1 = 2131230957;
    public static final int guide_vertical_line2 = 2131230958;
    public static final int hms_message_text = 2131230959;
    public static final int hms_progress_bar = 2131230960;
    public static final int hms_progress_text = 2131230961;
    /**
     * home, homeAsUp and home_todo_list repeat the pattern: the bare stem first, then the
     * uppercase continuation, then the underscore one.
     */
    public static final int home = 2131230962;
    public static final int homeAsUp = 2131230963;
    public static final int home_todo_list = 2131230964;
    /**
     * icon sorts before icon_group as its prefix, and both come before ifRoom because at the
     * second character c (99) precedes f (102).
     */
    public static final int icon = 2131230965;
    public static final int icon_group = 2131230966;
    public static final int ifRoom = 2131230967;
    public static final int im_title_right = 2131230968;
    public static final int image = 2131230969;
    public static final int img_btn = 2131230970;
    public static final int img_left = 2131230971;
    public static final int info = 2131230972;
    public static final int input_company = 2131230973;
    public static final int invisible = 2131230974;
    public static final int invite_local_contact_alphabet = 2131230975;
    public static final int invite_local_contact_listview = 2131230976;
    public static final int invite_local_contact_searchbox = 2131230977;
    public static final int italic = 2131230978;
    /**
     * After item_ the next word decides the order, so item_touch_helper_previous_elevation sits
     * between the item_ll_ and item_tv_ fields: l precedes t, and touch precedes tv because o is
     * below v.
     */
    public static final int item_check_bill_state = 2131230979;
    public static final int item_ll_balance = 2131230980;
    public static final int item_ll_loss = 2131230981;
    public static final int item_ll_profit = 2131230982;
    public static final int item_ll_total = 2131230983;
    public static final int item_touch_helper_previous_elevation = 2131230984;
    public static final int item_tv_balance = 2131230985;
    public static final int item_tv_loss = 2131230986;
    public static final int item_tv_profit = 2131230987;
    public static final int item_tv_total = 2131230988;
    public static final int item_view_balance = 2131230989;
    public static final int item_view_loss = 2131230990;
    public static final int item_view_profit = 2131230991;
    public static final int item_view_total = 2131230992;
    /**
     * ivFlash sorts before every iv_ name because F (70) is below the underscore. It takes
     * 2131230993, directly after item_view_total.
     */
    public static final int ivFlash = 2131230993;
    public static final int iv_ad = 2131230994;
    public static final int iv_add = 2131230995;
    public static final int iv_add_product = 2131230996;
    public static final int iv_advert = 2131230997;
    public static final int iv_app_edit = 2131230998;
    public static final int iv_app_icon = 2131230999;
    public static final int iv_app_type = 2131231000;
    /**
     * iv_arrow_1 to iv_arrow_7 run in numeric order only because each suffix is a single digit. A
     * name ending in _10 would sort between _1 and _2 and shift the later arrows up by one.
     */
    public static final int iv_arrow_1 = 2131231001;
    public static final int iv_arrow_2 = 2131231002;
    public static final int iv_arrow_3 = 2131231003;
    public static final int iv_arrow_4 = 2131231004;
    public static final int iv_arrow_5 = 2131231005;
    public static final int iv_arrow_6 = 2131231006;
    public static final int iv_arrow_7 = 2131231007;
    public static final int iv_banner = 2131231008;
    public static final int iv_bottom = 2131231009;
    public static final int iv_calendar = 2131231010;
    public static final int iv_cancel = 2131231011;
    public static final int iv_check = 2131231012;
    public static final int iv_choose_all = 2131231013;
    public static final int iv_choosed = 2131231014;
    public static final int iv_clear_qty = 2131231015;
    public static final int iv_clear_search = 2131231016;
    public static final int iv_close = 2131231017;
    public static final int iv_delete = 2131231018;
    public static final int iv_detail_image = 2131231019;
    public static final int iv_empty = 2131231020;
    public static final int iv_enter = 2131231021;
    public static final int iv_fdb_detail = 2131231022;
    public static final int iv_float_minus_num1 = 2131231023;
    public static final int iv_float_minus_num2 = 2131231024;
    public static final int iv_float_plus_num1 = 2131231025;
    public static final int iv_float_plus_num2 = 2131231026;
    public static final int iv_geetest_logo = 2131231027;
    public static final int iv_guide = 2131231028;
    public static final int iv_hide_amount = 2131231029;
    public static final int iv_hide_password = 2131231030;
    public static final int iv_hide_password_confirm = 2131231031;
    public static final int iv_icon = 2131231032;
    public static final int iv_image = 2131231033;
    public static final int iv_img = 2131231034;
    public static final int iv_inv_qty = 2131231035;
    public static final int iv_logo = 2131231036;
    public static final int iv_minus_num = 2131231037;
    public static final int iv_pda = 2131231038;
    public static final int iv_performance_board = 2131231039;
    public static final int iv_photo = 2131231040;
    public static final int iv_pic = 2131231041;
    public static final int iv_plus_num = 2131231042;
    public static final int iv_product = 2131231043;
    public static final int iv_remark = 2131231044;
    public static final int iv_scan = 2131231045;
    public static final int iv_scan_bar = 2131231046;
    public static final int iv_scan_light = 2131231047;
    public static final int iv_search_tag = 2131231048;
    public static final int iv_select = 2131231049;
    public static final int iv_select_state = 2131231050;
    public static final int iv_serial_empty = 2131231051;
    public static final int iv_shopping_cart = 2131231052;
    public static final int iv_state_choosed = 2131231053;
    public static final int iv_zero_qty = 2131231054;
    /**
     * No name here begins with j or k. The values therefore pass from iv_zero_qty at 2131231054
     * straight to latest_version at 2131231055, and the run stays unbroken across letters that
     * have no entries.
     */
    public static final int latest_version = 2131231055;
    public static final int latest_version_size = 2131231056;
    public static final int lay_re = 2131231057;
    public static final int layout_content = 2131231058;
    public static final int layout_refresh = 2131231059;
    public static final int layout_title = 2131231060;
    public static final int layout_webview = 2131231061;
    public static final int layout_xtshell = 2131231062;
    public static final int left = 2131231063;
    public static final int left_bottom = 2131231064;
    public static final int left_bottom_triangle = 2131231065;
    public static final int left_triangle = 2131231066;
    /**
     * line is followed by line1 and then line3. No line2 exists, and the run does not hold a value
     * open for one, so line3 takes 2131231069, one above line1.
     */
    public static final int line = 2131231067;
    public static final int line1 = 2131231068;
    public static final int line3 = 2131231069;
    public static final int line_divider = 2131231070;
    public static final int line_divider_short = 2131231071;
    public static final int line_divider_toolbar = 2131231072;
    public static final int line_ll = 2131231073;
    /**
     * line_state_1 to line_state_4 come after line_ll because l sorts before s, and line_title
     * follows them because s sorts before t.
     */
    public static final int line_state_1 = 2131231074;
    public static final int line_state_2 = 2131231075;
    public static final int line_state_3 = 2131231076;
    public static final int line_state_4 = 2131231077;
    public static final int line_title = 2131231078;
    public static final int linear_buttons = 2131231079;
    public static final int linear_icons = 2131231080;
    /**
     * listMode sorts before list_bonded because M (77) is below the underscore. list_item then
     * falls between list_bonded and list_unbond.
     */
    public static final int listMode = 2131231081;
    public static final int list_bonded = 2131231082;
    public static final int list_item = 2131231083;
    public static final int list_unbond = 2131231084;
    /**
     * ll on its own precedes every ll_ name as their common prefix. The ll_ names follow in name
     * order, starting with ll_back at 2131231086 and ending with ll_type_root at 2131231129.
     */
    public static final int ll = 2131231085;
    public static final int ll_back = 2131231086;
    public static final int ll_balance = 2131231087;
    public static final int ll_barcode = 2131231088;
    public static final int ll_batch_no = 2131231089;
    public static final int ll_batch_title = 2131231090;
    public static final int ll_bg_view = 2131231091;
    public static final int ll_bottom = 2131231092;
    public static final int ll_btn_admin = 2131231093;
    public static final int ll_cancel = 2131231094;
    public static final int ll_check_number = 2131231095;
    public static final int ll_commoninvite_title = 2131231096;
    public static final int ll_contain = 2131231097;
    public static final int ll_customer_head = 2131231098;
    public static final int ll_end_time = 2131231099;
    public static final int ll_filter = 2131231100;
    public static final int ll_float_unit = 2131231101;
    public static final int ll_input_code = 2131231102;
    public static final int ll_input_serial = 2131231103;
    public static final int ll_item = 2131231104;
    public static final int ll_loss = 2131231105;
    public static final int ll_no_service = 2131231106;
    public static final int ll_number = 2131231107;
    public static final int ll_parent = 2131231108;
    public static final int ll_product = 2131231109;
    public static final int ll_product_head = 2131231110;
    public static final int ll_product_info = 2131231111;
    public static final int ll_profit = 2131231112;
    public static final int ll_profit_state = 2131231113;
    public static final int ll_qty = 2131231114;
    public static final int ll_remark = 2131231115;
    public static final int ll_sale_bill_head = 2131231116;
    public static final int ll_scan_code = 2131231117;
    public static final int ll_scan_serial = 2131231118;
    public static final int ll_scanned = 2131231119;
    public static final int ll_search_empty = 2131231120;
    public static final int ll_search_header = 2131231121;
    public static final int ll_start_time = 2131231122;
    public static final int ll_storage = 2131231123;
    public static final int ll_storage_count = 2131231124;
    public static final int ll_title = 2131231125;
    public static final int ll_title_cancel = 2131231126;
    public static final int ll_top = 2131231127;
    public static final int ll_total = 2131231128;
    public static final int ll_type_root = 2131231129;
    public static final int lv_history = 2131231130;
    public static final int media_actions = 2131231131;
    public static final int message = 2131231132;
    public static final int middle = 2131231133;
    /**
     * The six mlkit_camera_ fields take 2131231134 to 2131231139. Within them, auto_focus,
     * ha_quit, the two picture_ names and the two preview_ names ascend by the first word that
     * differs.
     */
    public static final int mlkit_camera_auto_focus = 2131231134;
    public static final int mlkit_camera_ha_quit = 2131231135;
    public static final int mlkit_camera_picture_ha_begin = 2131231136;
    public static final int mlkit_camera_picture_ha_end = 2131231137;
    public static final int mlkit_camera_preview_ha_begin = 2131231138;
    public static final int mlkit_camera_preview_ha_end = 2131231139;
    public static final int multiply = 2131231140;
    public static final int name_layout = 2131231141;
    public static final int name_textview = 2131231142;
    public static final int never = 2131231143;
    public static final int none = 2131231144;
    public static final int normal = 2131231145;
    public static final int normal_title = 2131231146;
    public static final int notification_background = 2131231147;
    public static final int notification_main_column = 2131231148;
    public static final int notification_main_column_container = 2131231149;
    /**
     * off and on are distinct adjacent fields holding 2131231150 and 2131231151, because at the
     * second character f precedes n.
     */
    public static final int off = 2131231150;
    public static final int on = 2131231151;
    public static final int packed = 2131231152;
    public static final int pager_mark_function = 2131231153;
    public static final int pager_mark_guide = 2131231154;
    public static final int parent = 2131231155;
    public static final int parentPanel = 2131231156;
    public static final int percent = 2131231157;
    public static final int pie_chart_profit = 2131231158;
    public static final int pie_chart_return = 2131231159;
    public static final int pop_menu_mask = 2131231160;
    public static final int popup_extra = 2131231161;
    public static final int popup_portrait = 2131231162;
    public static final int popup_username = 2131231163;
    public static final int popwindow_list = 2131231164;
    public static final int progress_circular = 2131231165;
    public static final int progress_horizontal = 2131231166;
    public static final int progress_loading = 2131231167;
    public static final int progresstext = 2131231168;
    /**
     * ptr_analysis and ptr_home follow progresstext because at the third character o (111) is
     * lower than t (116).
     */
    public static final int ptr_analysis = 2131231169;
    public static final int ptr_home = 2131231170;
    public static final int qr_preview = 2131231171;
    public static final int qty_component = 2131231172;
    public static final int radio = 2131231173;
    public static final int recycle_item_id = 2131231174;
    public static final int recyclerview = 2131231175;
    public static final int red_circle = 2131231176;
    public static final int right = 2131231177;
    public static final int right_bottom = 2131231178;
    public static final int right_bottom_triangle = 2131231179;
    public static final int right_btn = 2131231180;
    public static final int right_icon = 2131231181;
    public static final int right_side = 2131231182;
    public static final int right_triangle = 2131231183;
    /**
     * rim precedes rl_bottom because at the second character i comes before l.
     */
    public static final int rim = 2131231184;
    public static final int rl_bottom = 2131231185;
    public static final int rl_clear_qty = 2131231186;
    public static final int rl_inv_qty = 2131231187;
    public static final int rl_title = 2131231188;
    public static final int rl_zero_qty = 2131231189;
    /**
     * The rv_ names form one block of 21 fields, from rv_app_list at 2131231190 to rv_unit_list at
     * 2131231210.
     */
    public static final int rv_app_list = 2131231190;
    public static final int rv_attr_list = 2131231191;
    public static final int rv_bill_list = 2131231192;
    public static final int rv_emp = 2131231193;
    public static final int rv_fdb_detail_list = 2131231194;
    public static final int rv_fdb_list = 2131231195;
    public static final int rv_item_list = 2131231196;
    public static final int rv_keyboard = 2131231197;
    public static final int rv_list = 2131231198;
    public static final int rv_pd_detail_entry = 2131231199;
    public static final int rv_pd_detail_type = 2131231200;
    public static final int rv_pd_edit_entry = 2131231201;
    public static final int rv_product = 2131231202;
    public static final int rv_product_label = 2131231203;
    public static final int rv_product_list = 2131231204;
    public static final int rv_product_type = 2131231205;
    public static final int rv_save_list = 2131231206;
    public static final int rv_search_result = 2131231207;
    public static final int rv_state = 2131231208;
    public static final int rv_type_list = 2131231209;
    public static final int rv_unit_list = 2131231210;
    /**
     * The five sc_ names precede scan_off_back_img_out because the underscore (95) sorts below a
     * (97).
     */
    public static final int sc_app_debug = 2131231211;
    public static final int sc_network_debug = 2131231212;
    public static final int sc_show_barcode = 2131231213;
    public static final int sc_show_forbidden_product = 2131231214;
    public static final int sc_show_number = 2131231215;
    public static final int scan_off_back_img_out = 2131231216;
    public static final int scan_off_corn = 2131231217;
    public static final int scan_title = 2131231218;
    public static final int scan_touch_view = 2131231219;
    /**
     * The seven scankit_ fields, 2131231220 to 2131231226, follow scan_touch_view because at the
     * fifth character the underscore sorts below k.
     */
    public static final int scankit_decode = 2131231220;
    public static final int scankit_decode_failed = 2131231221;
    public static final int scankit_decode_succeeded = 2131231222;
    public static final int scankit_launch_product_query = 2131231223;
    public static final int scankit_quit = 2131231224;
    public static final int scankit_restart_preview = 2131231225;
    public static final int scankit_return_scan_result = 2131231226;
    public static final int screen = 2131231227;
    public static final int scrollIndicatorDown = 2131231228;
    public static final int scrollIndicatorUp = 2131231229;
    public static final int scrollView = 2131231230;
    public static final int scroll_layout = 2131231231;
    public static final int scroll_view = 2131231232;
    /**
     * searchBtn precedes search_badge because B (66) is below the underscore.
     */
    public static final int searchBtn = 2131231233;
    public static final int search_badge = 2131231234;
    public static final int search_bar = 2131231235;
    public static final int search_button = 2131231236;
    public static final int search_close_btn = 2131231237;
    public static final int search_edit_frame = 2131231238;
    public static final int search_go_btn = 2131231239;
    public static final int search_header_clear = 2131231240;
    public static final int search_mag_icon = 2131231241;
    public static final int search_plate = 2131231242;
    public static final int search_src_text = 2131231243;
    public static final int search_voice_btn = 2131231244;
    public static final int select_dialog_listview = 2131231245;
    public static final int share_other_cancel = 2131231246;
    public static final int share_other_grid = 2131231247;
    public static final int share_other_title = 2131231248;
    public static final int shortcut = 2131231249;
    public static final int showCustom = 2131231250;
    public static final int showHome = 2131231251;
    public static final int showTitle = 2131231252;
    public static final int size_layout = 2131231253;
    public static final int small_btn = 2131231254;
    public static final int smallicon = 2131231255;
    public static final int spacer = 2131231256;
    public static final int split_action_bar = 2131231257;
    public static final int spread = 2131231258;
    public static final int spread_inside = 2131231259;
    public static final int src_atop = 2131231260;
    public static final int src_in = 2131231261;
    public static final int src_over = 2131231262;
    /**
     * srl_bill_list follows src_over because at the third character c precedes l.
     */
    public static final int srl_bill_list = 2131231263;
    public static final int standard = 2131231264;
    public static final int start = 2131231265;
    public static final int status_bar_latest_event_content = 2131231266;
    public static final int status_bar_view = 2131231267;
    public static final int submenuarrow = 2131231268;
    public static final int submit_area = 2131231269;
    public static final int surfaceView = 2131231270;
    public static final int tabMode = 2131231271;
    public static final int tag_accessibility_actions = 2131231272;
    public static final int tag_accessibility_clickable_spans = 2131231273;
    public static final int tag_accessibility_heading = 2131231274;
    public static final int tag_accessibility_pane_title = 2131231275;
    public static final int tag_flow_label = 2131231276;
    public static final int tag_id = 2131231277;
    public static final int tag_screen_reader_focusable = 2131231278;
    public static final int tag_transition_group = 2131231279;
    public static final int tag_unhandled_key_event_manager = 2131231280;
    public static final int tag_unhandled_key_listeners = 2131231281;
    /**
     * text, text2, textSpacerNoButtons, textSpacerNoTitle and text_view show four classes in
     * ascending code order. The bare stem comes first, then the digit 2 (50), then uppercase S
     * (83), then the underscore (95).
     */
    public static final int text = 2131231282;
    public static final int text2 = 2131231283;
    public static final int textSpacerNoButtons = 2131231284;
    public static final int textSpacerNoTitle = 2131231285;
    public static final int text_view = 2131231286;
    public static final int third_app_dl_progress_text = 2131231287;
    public static final int third_app_dl_progressbar = 2131231288;
    public static final int third_app_warn_text = 2131231289;
    public static final int time = 2131231290;
    public static final int title = 2131231291;
    public static final int titleDividerNoCustom = 2131231292;
    public static final int title_scan = 2131231293;
    public static final int title_template = 2131231294;
    public static final int titlebar = 2131231295;
    public static final int titlebar_ly = 2131231296;
    public static final int titlebar_rl_center = 2131231297;
    public static final int todo_arrow = 2131231298;
    public static final int todo_title = 2131231299;
    public static final int todo_title_layout = 2131231300;
    public static final int toolbar = 2131231301;
    public static final int toolbar_line_divider = 2131231302;
    public static final int top = 2131231303;
    public static final int topPanel = 2131231304;
    /**
     * tv_1, tv_10, tv_11 and tv_12 come before tv_2 through tv_9. In text order tv_10 takes
     * 2131231306, directly after tv_1 at 2131231305, and tv_2 arrives only at 2131231309.
     */
    public static final int tv_1 = 2131231305;
    public static final int tv_10 = 2131231306;
    public static final int tv_11 = 2131231307;
    public static final int tv_12 = 2131231308;
    public static final int tv_2 = 2131231309;
    public static final int tv_3 = 2131231310;
    public static final int tv_4 = 2131231311;
    public static final int tv_5 = 2131231312;
    public static final int tv_6 = 2131231313;
    public static final int tv_7 = 2131231314;
    public static final int tv_8 = 2131231315;
    public static final int tv_9 = 2131231316;
    /**
     * tv_account_delete follows tv_9 because digits (48 to 57) sort below lowercase letters.
     */
    public static final int tv_account_delete = 2131231317;
    public static final int tv_account_name = 2131231318;
    public static final int tv_ad_tag = 2131231319;
    public static final int tv_add = 2131231320;
    public static final int tv_add_check_task = 2131231321;
    public static final int tv_address = 2131231322;
    public static final int tv_agreement = 2131231323;
    public static final int tv_amount = 2131231324;
    public static final int tv_analyse = 2131231325;
    public static final int tv_analyse_amount = 2131231326;
    public static final int tv_analyse_customer = 2131231327;
    public static final int tv_analyse_income = 2131231328;
    public static final int tv_analyse_pay = 2131231329;
    public static final int tv_analyse_product = 2131231330;
    public static final int tv_analyse_purchase = 2131231331;
    public static final int tv_analyse_sale = 2131231332;
    public static final int tv_app_store_btn = 2131231333;
    public static final int tv_app_title = 2131231334;
    public static final int tv_attr = 2131231335;
    public static final int tv_attr_name = 2131231336;
    public static final int tv_attr_number = 2131231337;
    public static final int tv_aux = 2131231338;
    public static final int tv_back = 2131231339;
    public static final int tv_balance = 2131231340;
    public static final int tv_barcode = 2131231341;
    public static final int tv_barcode_title = 2131231342;
    public static final int tv_batch_date = 2131231343;
    public static final int tv_batch_no = 2131231344;
    public static final int tv_batch_profit = 2131231345;
    public static final int tv_batch_qty = 2131231346;
    public static final int tv_bill = 2131231347;
    public static final int tv_bill_no = 2131231348;
    public static final int tv_bonded = 2131231349;
    public static final int tv_bottom_center = 2131231350;
    public static final int tv_bottom_left = 2131231351;
    public static final int tv_bottom_right = 2131231352;
    public static final int tv_brand = 2131231353;
    public static final int tv_calendar = 2131231354;
    public static final int tv_calendar_select = 2131231355;
    public static final int tv_cancel = 2131231356;
    public static final int tv_change_mode = 2131231357;
    public static final int tv_check_all = 2131231358;
    public static final int tv_check_ed = 2131231359;
    public static final int tv_check_list = 2131231360;
    public static final int tv_check_num = 2131231361;
    public static final int tv_check_profit = 2131231362;
    public static final int tv_check_qty = 2131231363;
    public static final int tv_check_status = 2131231364;
    public static final int tv_check_un = 2131231365;
    public static final int tv_choose_date = 2131231366;
    public static final int tv_choose_label = 2131231367;
    public static final int tv_choose_member = 2131231368;
    public static final int tv_choose_name = 2131231369;
    public static final int tv_choose_tag = 2131231370;
    public static final int tv_clear_history = 2131231371;
    public static final int tv_code = 2131231372;
    public static final int tv_company_name = 2131231373;
    public static final int tv_confirm = 2131231374;
    public static final int tv_confirm_pwd = 2131231375;
    public static final int tv_content = 2131231376;
    public static final int tv_country = 2131231377;
    public static final int tv_custom_date = 2131231378;
    public static final int tv_customer = 2131231379;
    public static final int tv_customer_add = 2131231380;
    public static final int tv_customer_contact = 2131231381;
    public static final int tv_customer_name = 2131231382;
    public static final int tv_customer_privacy = 2131231383;
    public static final int tv_customer_rank = 2131231384;
    public static final int tv_customer_visit = 2131231385;
    public static final int tv_date = 2131231386;
    public static final int tv_date_name = 2131231387;
    public static final int tv_debug_click_1 = 2131231388;
    public static final int tv_debug_click_2 = 2131231389;
    public static final int tv_debug_enter = 2131231390;
    public static final int tv_delete = 2131231391;
    public static final int tv_delete_entry = 2131231392;
    public static final int tv_dept_rank = 2131231393;
    public static final int tv_desc = 2131231394;
    public static final int tv_detail_attr = 2131231395;
    public static final int tv_detail_inv_qty = 2131231396;
    public static final int tv_detail_name = 2131231397;
    public static final int tv_detail_number = 2131231398;
    public static final int tv_detail_profit = 2131231399;
    public static final int tv_detail_qty = 2131231400;
    public static final int tv_detail_sp = 2131231401;
    public static final int tv_diff_qty = 2131231402;
    public static final int tv_edit = 2131231403;
    public static final int tv_empty_msg = 2131231404;
    public static final int tv_end_time = 2131231405;
    public static final int tv_enter = 2131231406;
    public static final int tv_exist_network = 2131231407;
    public static final int tv_experience = 2131231408;
    public static final int tv_fdb_name = 2131231409;
    public static final int tv_filter = 2131231410;
    public static final int tv_finish = 2131231411;
    public static final int tv_first_letter = 2131231412;
    public static final int tv_float_unit_name1 = 2131231413;
    public static final int tv_float_unit_name2 = 2131231414;
    public static final int tv_forget_password = 2131231415;
    public static final int tv_goto_check = 2131231416;
    public static final int tv_goto_home = 2131231417;
    public static final int tv_gross_profit = 2131231418;
    public static final int tv_gross_profit_amount = 2131231419;
    public static final int tv_guide_content = 2131231420;
    public static final int tv_guide_title = 2131231421;
    public static final int tv_hero = 2131231422;
    public static final int tv_home = 2131231423;
    public static final int tv_image_more = 2131231424;
    public static final int tv_increase = 2131231425;
    public static final int tv_indicator = 2131231426;
    public static final int tv_input_code = 2131231427;
    public static final int tv_input_serial = 2131231428;
    public static final int tv_institution_cancel = 2131231429;
    public static final int tv_institution_ensure = 2131231430;
    public static final int tv_inv_qty = 2131231431;
    public static final int tv_item = 2131231432;
    public static final int tv_kf_period = 2131231433;
    public static final int tv_label_name = 2131231434;
    public static final int tv_last_month = 2131231435;
    public static final int tv_last_week = 2131231436;
    public static final int tv_last_year = 2131231437;
    public static final int tv_left = 2131231438;
    public static final int tv_left_content = 2131231439;
    public static final int tv_list = 2131231440;
    public static final int tv_loading_msg = 2131231441;
    public static final int tv_location = 2131231442;
    public static final int tv_location_name = 2131231443;
    public static final int tv_login = 2131231444;
    public static final int tv_logout = 2131231445;
    public static final int tv_loss = 2131231446;
    public static final int tv_make_collection = 2131231447;
    public static final int tv_make_collection_amount = 2131231448;
    public static final int tv_manual_content = 2131231449;
    public static final int tv_message1 = 2131231450;
    public static final int tv_message2 = 2131231451;
    public static final int tv_mine = 2131231452;
    public static final int tv_modify_detail = 2131231453;
    public static final int tv_more = 2131231454;
    public static final int tv_name = 2131231455;
    /**
     * tv_name_1 to tv_name_5 follow tv_name, its prefix, in single-digit order from 2131231456 to
     * 2131231460.
     */
    public static final int tv_name_1 = 2131231456;
    public static final int tv_name_2 = 2131231457;
    public static final int tv_name_3 = 2131231458;
    public static final int tv_name_4 = 2131231459;
    public static final int tv_name_5 = 2131231460;
    public static final int tv_news = 2131231461;
    public static final int tv_no_data = 2131231462;
    public static final int tv_num_minus = 2131231463;
    public static final int tv_num_plus = 2131231464;
    public static final int tv_num_tag = 2131231465;
    public static final int tv_number = 2131231466;
    public static final int tv_order_by = 2131231467;
    public static final int tv_pd_bill_date = 2131231468;
    public static final int tv_pd_inventory = 2131231469;
    public static final int tv_pd_inventory_date = 2131231470;
    public static final int tv_pd_location = 2131231471;
    public static final int tv_pd_member = 2131231472;
    public static final int tv_pd_mode = 2131231473;
    public static final int tv_pd_name = 2131231474;
    public static final int tv_pd_no = 2131231475;
    public static final int tv_pd_range = 2131231476;
    public static final int tv_pd_remark = 2131231477;
    public static final int tv_pd_rule = 2131231478;
    public static final int tv_pd_show_product_list = 2131231479;
    public static final int tv_pd_source = 2131231480;
    public static final int tv_pd_state = 2131231481;
    public static final int tv_pd_status = 2131231482;
    /**
     * The tv_pda_ names come after every tv_pd_ name because at the sixth character the underscore
     * sorts below a.
     */
    public static final int tv_pda_input_code = 2131231483;
    public static final int tv_pda_input_serial = 2131231484;
    public static final int tv_pda_scan = 2131231485;
    public static final int tv_pda_scan_code = 2131231486;
    public static final int tv_pda_scan_serial = 2131231487;
    public static final int tv_pda_storage_position = 2131231488;
    public static final int tv_period_profit = 2131231489;
    public static final int tv_period_serial = 2131231490;
    public static final int tv_point = 2131231491;
    public static final int tv_position = 2131231492;
    public static final int tv_price = 2131231493;
    public static final int tv_print = 2131231494;
    public static final int tv_product_name = 2131231495;
    public static final int tv_product_number = 2131231496;
    public static final int tv_product_rank = 2131231497;
    public static final int tv_product_sku = 2131231498;
    public static final int tv_product_spec = 2131231499;
    public static final int tv_product_tag = 2131231500;
    public static final int tv_profit = 2131231501;
    public static final int tv_profit_amount = 2131231502;
    public static final int tv_profit_rate = 2131231503;
    public static final int tv_pur_bill = 2131231504;
    public static final int tv_pur_order = 2131231505;
    public static final int tv_pur_return = 2131231506;
    public static final int tv_pure_sale_amount = 2131231507;
    public static final int tv_qty = 2131231508;
    public static final int tv_qty_content = 2131231509;
    public static final int tv_range = 2131231510;
    public static final int tv_rate = 2131231511;
    public static final int tv_rate_tag = 2131231512;
    public static final int tv_red_dot = 2131231513;
    public static final int tv_register = 2131231514;
    public static final int tv_remark = 2131231515;
    public static final int tv_reset = 2131231516;
    public static final int tv_return_amount = 2131231517;
    public static final int tv_return_rate = 2131231518;
    public static final int tv_right = 2131231519;
    public static final int tv_right_content = 2131231520;
    public static final int tv_sale = 2131231521;
    public static final int tv_sale_amount = 2131231522;
    public static final int tv_sale_bill = 2131231523;
    public static final int tv_sale_money = 2131231524;
    public static final int tv_sale_order = 2131231525;
    public static final int tv_sale_performance = 2131231526;
    public static final int tv_sale_return = 2131231527;
    public static final int tv_save = 2131231528;
    public static final int tv_scan_code = 2131231529;
    public static final int tv_scan_content = 2131231530;
    public static final int tv_scan_serial = 2131231531;
    public static final int tv_search = 2131231532;
    public static final int tv_search_customer = 2131231533;
    public static final int tv_search_group_name = 2131231534;
    public static final int tv_search_history = 2131231535;
    public static final int tv_search_inventory = 2131231536;
    public static final int tv_search_more = 2131231537;
    public static final int tv_search_product = 2131231538;
    public static final int tv_search_sale_bill = 2131231539;
    public static final int tv_select = 2131231540;
    public static final int tv_select_batch = 2131231541;
    public static final int tv_select_serial = 2131231542;
    public static final int tv_serial_count = 2131231543;
    public static final int tv_serial_number = 2131231544;
    public static final int tv_show_detail = 2131231545;
    public static final int tv_show_num = 2131231546;
    public static final int tv_single_back = 2131231547;
    public static final int tv_skip = 2131231548;
    public static final int tv_sku_name = 2131231549;
    public static final int tv_spec = 2131231550;
    public static final int tv_spid = 2131231551;
    public static final int tv_start_time = 2131231552;
    public static final int tv_state = 2131231553;
    /**
     * tv_state_1 to tv_state_5 precede tv_state_name because digits sort below lowercase n.
     */
    public static final int tv_state_1 = 2131231554;
    public static final int tv_state_2 = 2131231555;
    public static final int tv_state_3 = 2131231556;
    public static final int tv_state_4 = 2131231557;
    public static final int tv_state_5 = 2131231558;
    public static final int tv_state_name = 2131231559;
    public static final int tv_storage_count = 2131231560;
    public static final int tv_storage_position = 2131231561;
    public static final int tv_storage_qty = 2131231562;
    public static final int tv_test_geetest = 2131231563;
    public static final int tv_test_geetest_cof = 2131231564;
    public static final int tv_test_geetest_cord = 2131231565;
    public static final int tv_this_month = 2131231566;
    public static final int tv_this_week = 2131231567;
    public static final int tv_this_year = 2131231568;
    public static final int tv_tip = 2131231569;
    public static final int tv_title = 2131231570;
    public static final int tv_today = 2131231571;
    public static final int tv_todo_center = 2131231572;
    public static final int tv_todo_left = 2131231573;
    public static final int tv_todo_name = 2131231574;
    public static final int tv_todo_number = 2131231575;
    public static final int tv_todo_right = 2131231576;
    public static final int tv_toolbar_title = 2131231577;
    public static final int tv_total = 2131231578;
    public static final int tv_total_entry = 2131231579;
    public static final int tv_total_num = 2131231580;
    public static final int tv_total_qty = 2131231581;
    public static final int tv_type_name = 2131231582;
    public static final int tv_type_qty = 2131231583;
    public static final int tv_unbond = 2131231584;
    public static final int tv_unit_format = 2131231585;
    public static final int tv_unit_name = 2131231586;
    public static final int tv_update_progress = 2131231587;
    public static final int tv_useradmin_tip = 2131231588;
    public static final int tv_vcode = 2131231589;
    public static final int tv_version_name = 2131231590;
    public static final int tv_vvp_item = 2131231591;
    public static final int tv_welcome = 2131231592;
    public static final int tv_yesterday = 2131231593;
    /**
     * tvtoast follows every tv_ name because at the third character the underscore (95) is below t
     * (116).
     */
    public static final int tvtoast = 2131231594;
    /**
     * txtSearchedit sorts before txt_desc because S (83) is below the underscore. Both come after
     * the tv names because x follows v.
     */
    public static final int txtSearchedit = 2131231595;
    public static final int txt_desc = 2131231596;
    public static final int txt_name = 2131231597;
    public static final int txt_phone = 2131231598;
    /**
     * unchecked, uniform and up ascend by their first differing letter. up is a prefix of the
     * update_ names and so precedes them, and useLogo follows because s sorts after p.
     */
    public static final int unchecked = 2131231599;
    public static final int uniform = 2131231600;
    public static final int up = 2131231601;
    public static final int update_context = 2131231602;
    public static final int update_info = 2131231603;
    public static final int useLogo = 2131231604;
    /**
     * v_line opens the v names because at the second character the underscore sorts below e,
     * placing it ahead of version_layout.
     */
    public static final int v_line = 2131231605;
    public static final int version_layout = 2131231606;
    public static final int version_textview = 2131231607;
    public static final int vf_news = 2131231608;
    public static final int view = 2131231609;
    public static final int view_ad = 2131231610;
    public static final int view_analysis_amount = 2131231611;
    public static final int view_analysis_customer = 2131231612;
    public static final int view_analysis_income = 2131231613;
    public static final int view_analysis_pay = 2131231614;
    public static final int view_analysis_product = 2131231615;
    public static final int view_analysis_purchase = 2131231616;
    public static final int view_analysis_sale = 2131231617;
    public static final int view_balance = 2131231618;
    public static final int view_bottom_line = 2131231619;
    public static final int view_check_bill_state = 2131231620;
    public static final int view_choose_code = 2131231621;
    public static final int view_choose_input_code = 2131231622;
    public static final int view_choose_input_serial = 2131231623;
    public static final int view_choose_product = 2131231624;
    public static final int view_choose_serial = 2131231625;
    public static final int view_choose_state = 2131231626;
    public static final int view_device_scan = 2131231627;
    public static final int view_divide_line = 2131231628;
    public static final int view_divide_line_short = 2131231629;
    public static final int view_edit_qty = 2131231630;
    public static final int view_empty = 2131231631;
    public static final int view_end_selected = 2131231632;
    public static final int view_entry = 2131231633;
    public static final int view_guide_title = 2131231634;
    public static final int view_history = 2131231635;
    public static final int view_left = 2131231636;
    public static final int view_line = 2131231637;
    public static final int view_line_margin = 2131231638;
    public static final int view_loading = 2131231639;
    public static final int view_loss = 2131231640;
    /**
     * view_margin is followed by view_margin1 to view_margin4 and then view_margin_attr, since
     * digits sort below the underscore.
     */
    public static final int view_margin = 2131231641;
    public static final int view_margin1 = 2131231642;
    public static final int view_margin2 = 2131231643;
    public static final int view_margin3 = 2131231644;
    public static final int view_margin4 = 2131231645;
    public static final int view_margin_attr = 2131231646;
    public static final int view_open_app = 2131231647;
    public static final int view_pager = 2131231648;
    public static final int view_pda = 2131231649;
    public static final int view_phone_divider = 2131231650;
    public static final int view_phone_scan = 2131231651;
    public static final int view_product_info = 2131231652;
    public static final int view_profit = 2131231653;
    public static final int view_profit_pie = 2131231654;
    public static final int view_return_pie = 2131231655;
    public static final int view_right_bottom = 2131231656;
    public static final int view_sale_report = 2131231657;
    public static final int view_scan = 2131231658;
    public static final int view_scan_product = 2131231659;
    public static final int view_selected_line = 2131231660;
    public static final int view_show_more = 2131231661;
    public static final int view_special_num = 2131231662;
    public static final int view_start_selected = 2131231663;
    public static final int view_title = 2131231664;
    public static final int view_total = 2131231665;
    public static final int view_usual_app = 2131231666;
    public static final int view_window_bg = 2131231667;
    /**
     * viewfinderView follows view_window_bg because at the fifth character the underscore sorts
     * below f.
     */
    public static final int viewfinderView = 2131231668;
    public static final int viewpager_guide = 2131231669;
    public static final int viewstub_expand = 2131231670;
    /**
     * visible_removing_fragment_view_tag follows every view name because at the third character e
     * precedes s.
     */
    public static final int visible_removing_fragment_view_tag = 2131231671;
    public static final int vvp_institution = 2131231672;
    public static final int webview_progressbar = 2131231673;
    public static final int withText = 2131231674;
    public static final int wrap = 2131231675;
    /**
     * Last field. 2131230720 + 956 = 2131231676, so the run holds 957 values. The largest stays
     * below Integer.MAX_VALUE (2147483647), so no value is negative or wraps around.
     */
    public static final int wrap_content = 2131231676;
}
