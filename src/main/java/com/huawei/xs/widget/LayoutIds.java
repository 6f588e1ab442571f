/*
 * Maps layout names to fixed int identifiers, held as public static final constants with no
 * methods or state. Other code reads a field such as LayoutIds.upgrade to get the number. Every
 * initializer is a literal, so each field is a compile-time constant. javac copies the value into
 * any class that reads it, and the fields can serve as switch case labels. The 256 values run
 * without a gap from 0x7f030000 to 0x7f0300ff in listing order, so no two names share a number.
 */
package com.huawei.xs.widget;

/**
 * The class is final and holds only static constants, so nothing depends on creating an instance.
 * Callers that are already compiled keep the inlined numbers, so a changed value here reaches them
 * only after they are recompiled too.
 */
public final class LayoutIds {
    /**
     * First entry and base of the run. Each later field is this value plus its distance down the
     * list, so the last field, 255 entries further on, is 0x7f030000 + 0xff = 0x7f0300ff.
     */
    public static final int ac_image_pager = 0x7f030000;
    /**
     * Names are listed in alphabetical order and the numbers follow that order. activity_location,
     * second in the list, therefore gets offset 1, and activity_main gets offset 2.
     */
    public static final int activity_location = 0x7f030001;
    public static final int activity_main = 0x7f030002;
    public static final int album_list = 0x7f030003;
    public static final int album_list_item = 0x7f030004;
    /**
     * base_xsp_dialog_0 is the sixth entry, offset 5, giving 0x7f030005. The base_xsp_dialog names
     * then continue one per line up to base_xsp_dialog_window at 0x7f030013.
     */
    public static final int base_xsp_dialog_0 = 0x7f030005;
    public static final int base_xsp_dialog_001_alert_base = 0x7f030006;
    public static final int base_xsp_dialog_002_alert_1_button = 0x7f030007;
    public static final int base_xsp_dialog_003_alert_2_button = 0x7f030008;
    public static final int base_xsp_dialog_004_select = 0x7f030009;
    public static final int base_xsp_dialog_005_progress_with_text = 0x7f03000a;
    public static final int base_xsp_dialog_006_edit_text = 0x7f03000b;
    public static final int base_xsp_dialog_007_with_listview = 0x7f03000c;
    public static final int base_xsp_dialog_008_with_timepicker = 0x7f03000d;
    public static final int base_xsp_dialog_009_with_datepicker = 0x7f03000e;
    /**
     * Digit groups inside names are not unique keys. base_xsp_dialog_010_with_one_button and
     * base_xsp_dialog_010_with_progress both carry 010, yet they hold 0x7f03000f and 0x7f030010,
     * so only the int values tell them apart.
     */
    public static final int base_xsp_dialog_010_with_one_button = 0x7f03000f;
    public static final int base_xsp_dialog_010_with_progress = 0x7f030010;
    public static final int base_xsp_dialog_011_with_two_button = 0x7f030011;
    public static final int base_xsp_dialog_confrim = 0x7f030012;
    public static final int base_xsp_dialog_window = 0x7f030013;
    public static final int base_xsp_item_001_textview = 0x7f030014;
    public static final int base_xsp_popwindow_001_down_up = 0x7f030015;
    public static final int base_xsp_popwindow_002_title_with_options = 0x7f030016;
    public static final int base_xsp_popwindow_choose = 0x7f030017;
    public static final int base_xsp_popwindow_dialog = 0x7f030018;
    public static final int base_xsp_popwindow_title_filter = 0x7f030019;
    public static final int base_xsp_tips_bar = 0x7f03001a;
    public static final int base_xsp_view_001_edit_text = 0x7f03001b;
    public static final int base_xsp_view_002_info_item = 0x7f03001c;
    public static final int base_xsp_view_002_info_item_leftimg = 0x7f03001d;
    public static final int base_xsp_view_002_info_item_transverse = 0x7f03001e;
    /**
     * Offset 0x1f, decimal 31, so this is the thirty-second entry. The base_xsp_view names fill
     * 0x7f03001b through 0x7f030022 in order.
     */
    public static final int base_xsp_view_003_title_bar = 0x7f03001f;
    public static final int base_xsp_view_004_sliding_pane_item = 0x7f030020;
    public static final int base_xsp_view_005_refresh_list_footer = 0x7f030021;
    public static final int base_xsp_view_006_refresh_list_header = 0x7f030022;
    public static final int base_xsw_blank_list_item = 0x7f030023;
    public static final int base_xsw_function_item = 0x7f030024;
    public static final int base_xsw_group_contact_portrait_image = 0x7f030025;
    public static final int base_xsw_input_box = 0x7f030026;
    public static final int base_xsw_search_bar = 0x7f030027;
    /**
     * The call_ names begin at offset 0x28, decimal 40, which equals the number of entries listed
     * before this one.
     */
    public static final int call_activity_001_main = 0x7f030028;
    public static final int call_activity_001_video_call = 0x7f030029;
    public static final int call_activity_002_calllog_detail = 0x7f03002a;
    public static final int call_fragment_001_top_frame = 0x7f03002b;
    public static final int call_fragment_002_content_frame_audio_outgoing = 0x7f03002c;
    public static final int call_fragment_003_content_frame_video_outgoing = 0x7f03002d;
    public static final int call_fragment_004_bottom_frame_keyboard = 0x7f03002e;
    /**
     * bottom_frame_keyboard sorts before the bottom_frame_menu_layout names, and those sort before
     * bottom_frame_outgoing, because k precedes m and m precedes o. The values 0x7f03002e through
     * 0x7f030031 follow that same order.
     */
    public static final int call_fragment_004_bottom_frame_menu_layout_video_incoming = 0x7f03002f;
    public static final int call_fragment_004_bottom_frame_menu_layout_video_outgoing = 0x7f030030;
    public static final int call_fragment_004_bottom_frame_outgoing = 0x7f030031;
    public static final int call_fragment_005_bottom_frame_audio_incoming = 0x7f030032;
    public static final int call_fragment_006_bottom_frame_menu_layout_audio_answer_incoming_video = 0x7f030033;
    public static final int call_fragment_006_bottom_frame_menu_layout_hungup_incoming_video = 0x7f030034;
    public static final int call_fragment_006_bottom_frame_menu_layout_video_answer_incoming_video = 0x7f030035;
    public static final int call_fragment_006_bottom_frame_video_incoming = 0x7f030036;
    /**
     * The call_fragment_007 menu names take 0x7f030037 through 0x7f03004b. That is twenty-one
     * consecutive values: 0x4b - 0x37 = 20, plus one for the first.
     */
    public static final int call_fragment_007_bottom_frame_menu_layout = 0x7f030037;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain1 = 0x7f030038;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain2 = 0x7f030039;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain2_no_add_friend = 0x7f03003a;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain3 = 0x7f03003b;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain4 = 0x7f03003c;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain5 = 0x7f03003d;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_cs = 0x7f03003e;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_contact = 0x7f03003f;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_hidden = 0x7f030040;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_hungup_1_video = 0x7f030041;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_hungup_2_video = 0x7f030042;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_keyboard = 0x7f030043;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_loudspeaker = 0x7f030044;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_mute = 0x7f030045;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_mute_video = 0x7f030046;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_video = 0x7f030047;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_video_answer = 0x7f030048;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_video_hungup = 0x7f030049;
    public static final int call_fragment_007_bottom_frame_multi_call_menu_layout_contain1 = 0x7f03004a;
    public static final int call_fragment_007_bottom_frame_multi_call_menu_layout_contain2 = 0x7f03004b;
    /**
     * The conn_exception names run from 0x7f03004c to 0x7f03004f. The shorter conn_exception_2
     * comes before its _bottom_audio and _bottom_video variants because a prefix sorts ahead of
     * its longer forms.
     */
    public static final int call_fragment_008_conn_exception_1 = 0x7f03004c;
    public static final int call_fragment_008_conn_exception_2 = 0x7f03004d;
    public static final int call_fragment_008_conn_exception_2_bottom_audio = 0x7f03004e;
    public static final int call_fragment_008_conn_exception_2_bottom_video = 0x7f03004f;
    public static final int call_item_001_multi_call_contact_list_item = 0x7f030050;
    public static final int call_qos_info = 0x7f030051;
    public static final int call_view_001_multi_call_contact_list_layout = 0x7f030052;
    public static final int call_xsp_001_calllog_list = 0x7f030053;
    public static final int call_xsp_002_calllog_list_item = 0x7f030054;
    public static final int call_xsp_003_calllog_detail_item = 0x7f030055;
    public static final int call_xsp_004_dial_keyboard = 0x7f030056;
    public static final int call_xsp_005_dtmf_keyboard = 0x7f030057;
    public static final int call_xsp_006_phone_info = 0x7f030058;
    public static final int call_xsp_007_video_show = 0x7f030059;
    public static final int call_xsp_009_ripple_relative_layout = 0x7f03005a;
    public static final int call_xsw_qos_layout = 0x7f03005b;
    public static final int calllog_detail_imgfoot = 0x7f03005c;
    public static final int calllog_detail_imghead = 0x7f03005d;
    public static final int calllog_detail_infohead = 0x7f03005e;
    /**
     * calllogdeletelayout still sorts after calllog_detail_infohead, because the underscore
     * character comes before the letter d. Its value 0x7f03005f is one above that neighbour.
     */
    public static final int calllogdeletelayout = 0x7f03005f;
    public static final int common_activity_001_edit_text = 0x7f030060;
    public static final int common_activity_002_edit_text = 0x7f030061;
    public static final int common_search_listview_head = 0x7f030062;
    public static final int common_xsw_country_choose_entrance = 0x7f030063;
    /**
     * The contact_ names start here at offset 0x64, decimal 100, and run up to 0x7f03007f.
     */
    public static final int contact_activity_001_manual_input_num = 0x7f030064;
    public static final int contact_assist_listview_foot = 0x7f030065;
    public static final int contact_brief_info_listview_item_part = 0x7f030066;
    public static final int contact_brief_info_listview_item_part_with_quick_action = 0x7f030067;
    public static final int contact_brief_info_with_selector_listview_item_part = 0x7f030068;
    public static final int contact_detail_layout = 0x7f030069;
    public static final int contact_detail_phone_layout = 0x7f03006a;
    public static final int contact_entrance_item = 0x7f03006b;
    public static final int contact_fragment_assistant_part = 0x7f03006c;
    public static final int contact_group_listview_item = 0x7f03006d;
    public static final int contact_group_with_divider_letter_listview_item = 0x7f03006e;
    public static final int contact_item_010_phone_search_rs = 0x7f03006f;
    public static final int contact_item_020_contact_base_with_right_arrowhead = 0x7f030070;
    public static final int contact_letter_divider_listview_item_part = 0x7f030071;
    public static final int contact_listview_head = 0x7f030072;
    public static final int contact_portrait_with_ability_icon = 0x7f030073;
    public static final int contact_quick_action_widget = 0x7f030074;
    public static final int contact_recently_listview_head = 0x7f030075;
    public static final int contact_select_activity = 0x7f030076;
    public static final int contact_select_manager_listview_item = 0x7f030077;
    public static final int contact_select_multi_rcs_activity = 0x7f030078;
    public static final int contact_select_multi_rcs_fragment = 0x7f030079;
    public static final int contact_select_multi_rcs_listview_item = 0x7f03007a;
    public static final int contact_select_universal_activity = 0x7f03007b;
    public static final int contact_view_002_search_bar = 0x7f03007c;
    public static final int contact_view_009_drawer_handle = 0x7f03007d;
    public static final int contact_view_010_drawer_content = 0x7f03007e;
    public static final int contact_widget_selected_button = 0x7f03007f;
    /**
     * The im_ names begin at offset 0x80, decimal 128, exactly the midpoint of the 256-value
     * range.
     */
    public static final int im_attach_latest_photo_menu = 0x7f030080;
    public static final int im_group_chat_member_list = 0x7f030081;
    public static final int im_group_chat_members_item = 0x7f030082;
    public static final int im_popup = 0x7f030083;
    public static final int im_url = 0x7f030084;
    public static final int item_pager_image = 0x7f030085;
    public static final int location_detail = 0x7f030086;
    public static final int login_activity_login = 0x7f030087;
    public static final int login_activity_login_setting = 0x7f030088;
    public static final int login_network_setting = 0x7f030089;
    public static final int login_select_country_code_activity = 0x7f03008a;
    public static final int login_xsp_login = 0x7f03008b;
    public static final int login_xsw_country_code_item = 0x7f03008c;
    /**
     * main_activity_001_begin, main_activity_002_main and main_activity_main are three separate
     * constants at 0x7f03008d, 0x7f03008e and 0x7f03008f. Similar words in a numbered and an
     * unnumbered name do not make them aliases.
     */
    public static final int main_activity_001_begin = 0x7f03008d;
    public static final int main_activity_002_main = 0x7f03008e;
    public static final int main_activity_main = 0x7f03008f;
    public static final int main_contacts_listview_item = 0x7f030090;
    public static final int main_fragment_005_call = 0x7f030091;
    public static final int main_fragment_006_more = 0x7f030092;
    public static final int main_fragment_contacts = 0x7f030093;
    public static final int main_fragment_messaging = 0x7f030094;
    public static final int main_sliding_pane = 0x7f030095;
    public static final int main_tab_frame_content = 0x7f030096;
    public static final int main_tab_frame_indicator = 0x7f030097;
    /**
     * The messaging_ names start at offset 0x98, decimal 152, and take the next sixty-six values
     * up to 0x7f0300d9.
     */
    public static final int messaging_activity_001_chat = 0x7f030098;
    public static final int messaging_activity_002_chat_settting = 0x7f030099;
    public static final int messaging_activity_004_select_image = 0x7f03009a;
    public static final int messaging_activity_005_show_image = 0x7f03009b;
    public static final int messaging_activity_006_show_video = 0x7f03009c;
    public static final int messaging_activity_007_take_video = 0x7f03009d;
    public static final int messaging_activity_008_download_video = 0x7f03009e;
    /**
     * 009_002 and 009_003 sort before 009_show because digits come before letters, so
     * messaging_activity_009_show_notice lands after them at 0x7f0300a1.
     */
    public static final int messaging_activity_009_002_notice = 0x7f03009f;
    public static final int messaging_activity_009_003_notice = 0x7f0300a0;
    public static final int messaging_activity_009_show_notice = 0x7f0300a1;
    public static final int messaging_activity_010_notify = 0x7f0300a2;
    public static final int messaging_activity_011_have_mass_log = 0x7f0300a3;
    public static final int messaging_activity_011_have_no_mass_log = 0x7f0300a4;
    public static final int messaging_activity_011_send_mass_message_chat = 0x7f0300a5;
    public static final int messaging_dialog_001_message_details = 0x7f0300a6;
    /**
     * The messaging_item_002 names use three digit groups but still sort as plain text, so
     * 002_000_000 precedes 002_001_000 and values climb from 0x7f0300a7.
     */
    public static final int messaging_item_002_000_000_message = 0x7f0300a7;
    public static final int messaging_item_002_001_000_send_message = 0x7f0300a8;
    public static final int messaging_item_002_001_001_send_message_im = 0x7f0300a9;
    public static final int messaging_item_002_001_002_send_message_image = 0x7f0300aa;
    public static final int messaging_item_002_001_003_send_message_video = 0x7f0300ab;
    public static final int messaging_item_002_001_004_send_message_ptt = 0x7f0300ac;
    public static final int messaging_item_002_001_005_send_message_vcard = 0x7f0300ad;
    public static final int messaging_item_002_001_006_send_message_file = 0x7f0300ae;
    public static final int messaging_item_002_001_007_send_message_geo = 0x7f0300af;
    public static final int messaging_item_002_001_008_send_message_sms = 0x7f0300b0;
    public static final int messaging_item_002_001_009_send_message_expression = 0x7f0300b1;
    /**
     * Receive names follow the send names because 002 sorts after 001 in the second group.
     * receive_sms, at 0x7f0300b2, sits right above send_message_expression at 0x7f0300b1.
     */
    public static final int messaging_item_002_002_001_receive_sms = 0x7f0300b2;
    public static final int messaging_item_002_002_002_receive_image = 0x7f0300b3;
    public static final int messaging_item_002_002_003_receive_video = 0x7f0300b4;
    public static final int messaging_item_002_002_004_receive_ptt = 0x7f0300b5;
    public static final int messaging_item_002_002_005_receive_vcard = 0x7f0300b6;
    public static final int messaging_item_002_002_006_receive_file = 0x7f0300b7;
    public static final int messaging_item_002_002_007_receive_geo = 0x7f0300b8;
    public static final int messaging_item_002_002_009_receive_message_expression = 0x7f0300b9;
    public static final int messaging_item_002_003_000_calllog = 0x7f0300ba;
    public static final int messaging_item_002_004_000_time_line = 0x7f0300bb;
    public static final int messaging_item_002_005_000_search_result = 0x7f0300bc;
    public static final int messaging_item_002_006_000_notice = 0x7f0300bd;
    public static final int messaging_item_003_show_image = 0x7f0300be;
    public static final int messaging_item_004_group_receive = 0x7f0300bf;
    public static final int messaging_item_005_notice = 0x7f0300c0;
    /**
     * The seven mass_message names take 0x7f0300c1 through 0x7f0300c7 in alphabetical order of
     * their last word, file through video. messaging_item_006_mass_message_log follows at
     * 0x7f0300c8 because m sorts after 0.
     */
    public static final int messaging_item_006_001_mass_message_mass_file = 0x7f0300c1;
    public static final int messaging_item_006_001_mass_message_mass_im = 0x7f0300c2;
    public static final int messaging_item_006_001_mass_message_mass_image = 0x7f0300c3;
    public static final int messaging_item_006_001_mass_message_mass_location = 0x7f0300c4;
    public static final int messaging_item_006_001_mass_message_mass_ptt = 0x7f0300c5;
    public static final int messaging_item_006_001_mass_message_mass_vcard = 0x7f0300c6;
    public static final int messaging_item_006_001_mass_message_mass_video = 0x7f0300c7;
    public static final int messaging_item_006_mass_message_log = 0x7f0300c8;
    public static final int messaging_listview_001_conversation_list = 0x7f0300c9;
    public static final int messaging_listview_002_load_more = 0x7f0300ca;
    public static final int messaging_media_download_part = 0x7f0300cb;
    public static final int messaging_view_003_ptt_timer = 0x7f0300cc;
    public static final int messaging_view_004_ptt_tip = 0x7f0300cd;
    /**
     * headerview_favorites comes before headview_avatars because, at the fifth letter of that
     * word, e sorts before v. That gives 0x7f0300ce, then 0x7f0300cf.
     */
    public static final int messaging_view_005_group_chat_headerview_favorites = 0x7f0300ce;
    public static final int messaging_view_005_group_chat_headview_avatars = 0x7f0300cf;
    public static final int messaging_view_006_load_more = 0x7f0300d0;
    public static final int messaging_view_ptt_tips = 0x7f0300d1;
    public static final int messaging_xsp_002_face_gridview = 0x7f0300d2;
    public static final int messaging_xsp_002_face_input = 0x7f0300d3;
    public static final int messaging_xsp_002_face_item = 0x7f0300d4;
    public static final int messaging_xsp_003_chat_menu = 0x7f0300d5;
    public static final int messaging_xsp_003_chat_menu_item = 0x7f0300d6;
    public static final int messaging_xsp_003_chat_menu_more_page = 0x7f0300d7;
    public static final int messaging_xsw_blank_list_item = 0x7f0300d8;
    public static final int messaging_xsw_conversation_list_item = 0x7f0300d9;
    /**
     * The more_ names start at offset 0xda, decimal 218, with more_activity_002_my_info ahead of
     * its 001, 002 and 003 sub-names because a prefix sorts first.
     */
    public static final int more_activity_002_my_info = 0x7f0300da;
    public static final int more_activity_002_my_info_001_modify_name = 0x7f0300db;
    public static final int more_activity_002_my_info_002_modify_password = 0x7f0300dc;
    public static final int more_activity_002_my_info_003_modify_topic = 0x7f0300dd;
    public static final int more_activity_003_may_known = 0x7f0300de;
    /**
     * This long, deeply nested name still takes a single slot, 0x7f0300df. Nesting depth in a name
     * has no effect on its number.
     */
    public static final int more_activity_005_base_001_common_001_call_001_forward = 0x7f0300df;
    public static final int more_activity_005_base_001_common_001_call_002_input_number = 0x7f0300e0;
    public static final int more_activity_005_base_001_common_001_call_setting = 0x7f0300e1;
    public static final int more_activity_005_base_001_common_002_chat_001_new_msg_report = 0x7f0300e2;
    public static final int more_activity_005_base_001_common_002_chat_setting = 0x7f0300e3;
    public static final int more_activity_005_base_001_common_003_plugin_setting = 0x7f0300e4;
    public static final int more_activity_005_base_001_common_setting = 0x7f0300e5;
    public static final int more_activity_005_base_002_contack_001_term_service = 0x7f0300e6;
    public static final int more_activity_005_base_002_contack_manage = 0x7f0300e7;
    public static final int more_activity_005_base_003_aboutrcs = 0x7f0300e8;
    /**
     * The welcome_pages names 000 to 004 and common take six consecutive values, 0x7f0300e9
     * through 0x7f0300ee. common comes last because letters sort after digits.
     */
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_000 = 0x7f0300e9;
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_001 = 0x7f0300ea;
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_002 = 0x7f0300eb;
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_003 = 0x7f0300ec;
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_004 = 0x7f0300ed;
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_common = 0x7f0300ee;
    public static final int more_activity_005_base_003_aboutrcs_002_feedback = 0x7f0300ef;
    /**
     * more_activity_005_base_settings follows every more_activity_005_base_00 name because s sorts
     * after digits, which places it at 0x7f0300f0.
     */
    public static final int more_activity_005_base_settings = 0x7f0300f0;
    public static final int more_activity_006_favourites = 0x7f0300f1;
    public static final int more_friends_item = 0x7f0300f2;
    public static final int multi_gallerty = 0x7f0300f3;
    public static final int multi_gallerty_item = 0x7f0300f4;
    public static final int public_alert_dialog = 0x7f0300f5;
    public static final int register_activity = 0x7f0300f6;
    public static final int register_fragment = 0x7f0300f7;
    public static final int register_indentification_code_fragment_part = 0x7f0300f8;
    public static final int register_input_username_fragment_part = 0x7f0300f9;
    public static final int register_personal_info_fragment_part = 0x7f0300fa;
    public static final int register_setting_password_fragment_part = 0x7f0300fb;
    public static final int select_location = 0x7f0300fc;
    public static final int show_geo_location_description = 0x7f0300fd;
    /**
     * upgrade is offset 0xfe, decimal 254, one below the final entry.
     */
    public static final int upgrade = 0x7f0300fe;
    /**
     * Last entry, at offset 0xff = 255, closing the run of 256 values. A field added after it
     * would take the next free number, 0x7f030100. Reusing an existing number would make two names
     * compare equal.
     */
    public static final int view_title_bar = 0x7f0300ff;
}
