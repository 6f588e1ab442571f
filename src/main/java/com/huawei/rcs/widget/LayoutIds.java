/*
 * Binds 256 names to distinct int values, each held in a public static final field, with no
 * methods and no other state. Together the values fill the unbroken run 2130903040 to 2130903295,
 * and ranking the names alphabetically by character code ranks the values the same way. 244 fields
 * take their value from a literal initializer, which makes them compile-time constants that the
 * Java compiler copies into every class reading them. The other 12 are blank finals assigned in
 * the static initializer, so reading one is a real field access that first triggers initialization
 * of this class.
 */
package com.huawei.rcs.widget;

/**
 * All members are static, so the class is used through its name rather than an instance; for
 * example LayoutIds.album_list yields 2130903043. Being final, it cannot be extended, so no
 * subclass can add fields that hide these names.
 */
public final class LayoutIds {
    /**
     * Lowest value of the run; the name that follows alphabetically, in either group, is exactly
     * one higher, so activity_location is 2130903041 and activity_main is 2130903042, and
     * ac_image_pager comes first because '_' ranks below 't' in ac_ versus act.
     */
    public static final int ac_image_pager=2130903040;
    public static final int activity_location=2130903041;
    public static final int activity_main=2130903042;
    public static final int album_list=2130903043;
    public static final int album_list_item=2130903044;
    /**
     * base_xsp_dialog_0 ranks before base_xsp_dialog_001_alert_base because it is a prefix of it,
     * which is why it takes the lower value 2130903045.
     */
    public static final int base_xsp_dialog_0=2130903045;
    public static final int base_xsp_dialog_001_alert_base=2130903046;
    /**
     * The next literal jumps from 2130903047 to 2130903050; the skipped 2130903048 and 2130903049
     * belong to base_xsp_dialog_003_alert_2_button and base_xsp_dialog_004_select, assigned in the
     * static initializer, whose names fall alphabetically between this one and the next.
     */
    public static final int base_xsp_dialog_002_alert_1_button=2130903047;
    /**
     * Followed by another skip: 2130903051 is assigned later to base_xsp_dialog_006_edit_text,
     * which ranks between the 005 and 007 names.
     */
    public static final int base_xsp_dialog_005_progress_with_text=2130903050;
    public static final int base_xsp_dialog_007_with_listview=2130903052;
    public static final int base_xsp_dialog_008_with_timepicker=2130903053;
    /**
     * The four values after this one, 2130903055 to 2130903058, go to the blank finals for the two
     * 010 names, the 011 name and base_xsp_dialog_confrim, so base_xsp_dialog_window lands on
     * 2130903059.
     */
    public static final int base_xsp_dialog_009_with_datepicker=2130903054;
    public static final int base_xsp_dialog_window=2130903059;
    public static final int base_xsp_item_001_textview=2130903060;
    public static final int base_xsp_popwindow_001_down_up=2130903061;
    public static final int base_xsp_popwindow_002_title_with_options=2130903062;
    public static final int base_xsp_popwindow_choose=2130903063;
    public static final int base_xsp_popwindow_dialog=2130903064;
    public static final int base_xsp_popwindow_title_filter=2130903065;
    /**
     * 2130903067 is skipped after this value and given to base_xsp_view_001_edit_text in the
     * static initializer.
     */
    public static final int base_xsp_tips_bar=2130903066;
    public static final int base_xsp_view_002_info_item=2130903068;
    public static final int base_xsp_view_002_info_item_leftimg=2130903069;
    /**
     * The next literal skips 2130903071 and 2130903072, which base_xsp_view_003_title_bar and
     * base_xsp_view_004_sliding_pane_item receive in the static initializer.
     */
    public static final int base_xsp_view_002_info_item_transverse=2130903070;
    public static final int base_xsp_view_005_refresh_list_footer=2130903073;
    public static final int base_xsp_view_006_refresh_list_header=2130903074;
    /**
     * Single skip after this: 2130903076 goes to base_xsw_function_item, which ranks between the
     * blank and group names.
     */
    public static final int base_xsw_blank_list_item=2130903075;
    public static final int base_xsw_group_contact_portrait_image=2130903077;
    /**
     * The value 2130903079 after this one belongs to base_xsw_search_bar, the last blank final; no
     * literal skips any value from the next line down to the end.
     */
    public static final int base_xsw_input_box=2130903078;
    /**
     * Start of the gap-free stretch: every following field is its predecessor plus one, ending at
     * 2130903295, so the 216 lines from here to the end match the 216 values from 2130903080 to
     * 2130903295.
     */
    public static final int call_activity_001_main=2130903080;
    public static final int call_activity_001_video_call=2130903081;
    public static final int call_activity_002_calllog_detail=2130903082;
    public static final int call_fragment_001_top_frame=2130903083;
    public static final int call_fragment_002_content_frame_audio_outgoing=2130903084;
    public static final int call_fragment_003_content_frame_video_outgoing=2130903085;
    public static final int call_fragment_004_bottom_frame_keyboard=2130903086;
    public static final int call_fragment_004_bottom_frame_menu_layout_video_incoming=2130903087;
    public static final int call_fragment_004_bottom_frame_menu_layout_video_outgoing=2130903088;
    public static final int call_fragment_004_bottom_frame_outgoing=2130903089;
    public static final int call_fragment_005_bottom_frame_audio_incoming=2130903090;
    public static final int call_fragment_006_bottom_frame_menu_layout_audio_answer_incoming_video=2130903091;
    public static final int call_fragment_006_bottom_frame_menu_layout_hungup_incoming_video=2130903092;
    public static final int call_fragment_006_bottom_frame_menu_layout_video_answer_incoming_video=2130903093;
    public static final int call_fragment_006_bottom_frame_video_incoming=2130903094;
    public static final int call_fragment_007_bottom_frame_menu_layout=2130903095;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain1=2130903096;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain2=2130903097;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain2_no_add_friend=2130903098;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain3=2130903099;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain4=2130903100;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain5=2130903101;
    /**
     * contain5 at 2130903101 precedes contain_cs at 2130903102 because the digit '5' (0x35) ranks
     * below '_' (0x5F), the same character-code rule that orders the names throughout.
     */
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_cs=2130903102;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_contact=2130903103;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_hidden=2130903104;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_hungup_1_video=2130903105;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_hungup_2_video=2130903106;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_keyboard=2130903107;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_loudspeaker=2130903108;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_mute=2130903109;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_mute_video=2130903110;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_video=2130903111;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_video_answer=2130903112;
    public static final int call_fragment_007_bottom_frame_menu_layout_contain_layout_video_hungup=2130903113;
    /**
     * multi_call_menu ranks after menu_layout_contain_layout_video_hungup since 'e' in menu ranks
     * below 'u' in multi at the same position, giving 2130903114 right after 2130903113.
     */
    public static final int call_fragment_007_bottom_frame_multi_call_menu_layout_contain1=2130903114;
    public static final int call_fragment_007_bottom_frame_multi_call_menu_layout_contain2=2130903115;
    public static final int call_fragment_008_conn_exception_1=2130903116;
    public static final int call_fragment_008_conn_exception_2=2130903117;
    public static final int call_fragment_008_conn_exception_2_bottom_audio=2130903118;
    public static final int call_fragment_008_conn_exception_2_bottom_video=2130903119;
    public static final int call_item_001_multi_call_contact_list_item=2130903120;
    public static final int call_qos_info=2130903121;
    public static final int call_view_001_multi_call_contact_list_layout=2130903122;
    public static final int call_xsp_001_calllog_list=2130903123;
    public static final int call_xsp_002_calllog_list_item=2130903124;
    public static final int call_xsp_003_calllog_detail_item=2130903125;
    public static final int call_xsp_004_dial_keyboard=2130903126;
    public static final int call_xsp_005_dtmf_keyboard=2130903127;
    public static final int call_xsp_006_phone_info=2130903128;
    public static final int call_xsp_007_video_show=2130903129;
    public static final int call_xsp_009_ripple_relative_layout=2130903130;
    public static final int call_xsw_qos_layout=2130903131;
    /**
     * call_xsw_qos_layout at 2130903131 comes before calllog_detail_imgfoot at 2130903132 because
     * '_' (0x5F) ranks below 'l' (0x6C) at the fifth character.
     */
    public static final int calllog_detail_imgfoot=2130903132;
    public static final int calllog_detail_imghead=2130903133;
    public static final int calllog_detail_infohead=2130903134;
    /**
     * calllogdeletelayout follows calllog_detail_infohead for the same reason, '_' ranking below
     * 'd', so it receives 2130903135.
     */
    public static final int calllogdeletelayout=2130903135;
    public static final int common_activity_001_edit_text=2130903136;
    public static final int common_activity_002_edit_text=2130903137;
    public static final int common_search_listview_head=2130903138;
    public static final int common_xsw_country_choose_entrance=2130903139;
    public static final int contact_activity_001_manual_input_num=2130903140;
    public static final int contact_assist_listview_foot=2130903141;
    public static final int contact_brief_info_listview_item_part=2130903142;
    public static final int contact_brief_info_listview_item_part_with_quick_action=2130903143;
    public static final int contact_brief_info_with_selector_listview_item_part=2130903144;
    public static final int contact_detail_layout=2130903145;
    public static final int contact_detail_phone_layout=2130903146;
    public static final int contact_entrance_item=2130903147;
    public static final int contact_fragment_assistant_part=2130903148;
    public static final int contact_group_listview_item=2130903149;
    public static final int contact_group_with_divider_letter_listview_item=2130903150;
    public static final int contact_item_010_phone_search_rs=2130903151;
    public static final int contact_item_020_contact_base_with_right_arrowhead=2130903152;
    public static final int contact_letter_divider_listview_item_part=2130903153;
    public static final int contact_listview_head=2130903154;
    public static final int contact_portrait_with_ability_icon=2130903155;
    public static final int contact_quick_action_widget=2130903156;
    public static final int contact_recently_listview_head=2130903157;
    public static final int contact_select_activity=2130903158;
    public static final int contact_select_manager_listview_item=2130903159;
    public static final int contact_select_multi_rcs_activity=2130903160;
    public static final int contact_select_multi_rcs_fragment=2130903161;
    public static final int contact_select_multi_rcs_listview_item=2130903162;
    public static final int contact_select_universal_activity=2130903163;
    public static final int contact_view_002_search_bar=2130903164;
    public static final int contact_view_009_drawer_handle=2130903165;
    public static final int contact_view_010_drawer_content=2130903166;
    public static final int contact_widget_selected_button=2130903167;
    public static final int im_attach_latest_photo_menu=2130903168;
    /**
     * im_group_chat_member_list at 2130903169 precedes im_group_chat_members_item at 2130903170
     * since '_' ranks below 's' after the shared member prefix.
     */
    public static final int im_group_chat_member_list=2130903169;
    public static final int im_group_chat_members_item=2130903170;
    public static final int im_popup=2130903171;
    public static final int im_url=2130903172;
    /**
     * item_pager_image follows the im_ names because 'm' ranks below 't' as the second character,
     * giving 2130903173.
     */
    public static final int item_pager_image=2130903173;
    public static final int location_detail=2130903174;
    public static final int login_activity_login=2130903175;
    public static final int login_activity_login_setting=2130903176;
    public static final int login_network_setting=2130903177;
    public static final int login_select_country_code_activity=2130903178;
    public static final int login_xsp_login=2130903179;
    public static final int login_xsw_country_code_item=2130903180;
    public static final int main_activity_001_begin=2130903181;
    public static final int main_activity_002_main=2130903182;
    /**
     * main_activity_main ranks after main_activity_002_main because digits rank below letters, so
     * it gets 2130903183.
     */
    public static final int main_activity_main=2130903183;
    public static final int main_contacts_listview_item=2130903184;
    public static final int main_fragment_005_call=2130903185;
    public static final int main_fragment_006_more=2130903186;
    public static final int main_fragment_contacts=2130903187;
    public static final int main_fragment_messaging=2130903188;
    public static final int main_sliding_pane=2130903189;
    public static final int main_tab_frame_content=2130903190;
    public static final int main_tab_frame_indicator=2130903191;
    public static final int messaging_activity_001_chat=2130903192;
    public static final int messaging_activity_002_chat_settting=2130903193;
    public static final int messaging_activity_004_select_image=2130903194;
    public static final int messaging_activity_005_show_image=2130903195;
    public static final int messaging_activity_006_show_video=2130903196;
    public static final int messaging_activity_007_take_video=2130903197;
    public static final int messaging_activity_008_download_video=2130903198;
    public static final int messaging_activity_009_002_notice=2130903199;
    public static final int messaging_activity_009_003_notice=2130903200;
    public static final int messaging_activity_009_show_notice=2130903201;
    public static final int messaging_activity_010_notify=2130903202;
    public static final int messaging_activity_011_have_mass_log=2130903203;
    /**
     * have_mass_log at 2130903203 precedes have_no_mass_log at 2130903204 since 'm' ranks below
     * 'n'.
     */
    public static final int messaging_activity_011_have_no_mass_log=2130903204;
    public static final int messaging_activity_011_send_mass_message_chat=2130903205;
    public static final int messaging_dialog_001_message_details=2130903206;
    public static final int messaging_item_002_000_000_message=2130903207;
    public static final int messaging_item_002_001_000_send_message=2130903208;
    public static final int messaging_item_002_001_001_send_message_im=2130903209;
    public static final int messaging_item_002_001_002_send_message_image=2130903210;
    public static final int messaging_item_002_001_003_send_message_video=2130903211;
    public static final int messaging_item_002_001_004_send_message_ptt=2130903212;
    public static final int messaging_item_002_001_005_send_message_vcard=2130903213;
    public static final int messaging_item_002_001_006_send_message_file=2130903214;
    public static final int messaging_item_002_001_007_send_message_geo=2130903215;
    public static final int messaging_item_002_001_008_send_message_sms=2130903216;
    public static final int messaging_item_002_001_009_send_message_expression=2130903217;
    public static final int messaging_item_002_002_001_receive_sms=2130903218;
    public static final int messaging_item_002_002_002_receive_image=2130903219;
    public static final int messaging_item_002_002_003_receive_video=2130903220;
    public static final int messaging_item_002_002_004_receive_ptt=2130903221;
    public static final int messaging_item_002_002_005_receive_vcard=2130903222;
    public static final int messaging_item_002_002_006_receive_file=2130903223;
    public static final int messaging_item_002_002_007_receive_geo=2130903224;
    public static final int messaging_item_002_002_009_receive_message_expression=2130903225;
    public static final int messaging_item_002_003_000_calllog=2130903226;
    public static final int messaging_item_002_004_000_time_line=2130903227;
    public static final int messaging_item_002_005_000_search_result=2130903228;
    public static final int messaging_item_002_006_000_notice=2130903229;
    public static final int messaging_item_003_show_image=2130903230;
    public static final int messaging_item_004_group_receive=2130903231;
    public static final int messaging_item_005_notice=2130903232;
    /**
     * In this run of mass_ names, im at 2130903234 precedes image at 2130903235 because a prefix
     * ranks first, and vcard precedes video since 'c' ranks below 'i'.
     */
    public static final int messaging_item_006_001_mass_message_mass_file=2130903233;
    public static final int messaging_item_006_001_mass_message_mass_im=2130903234;
    public static final int messaging_item_006_001_mass_message_mass_image=2130903235;
    public static final int messaging_item_006_001_mass_message_mass_location=2130903236;
    public static final int messaging_item_006_001_mass_message_mass_ptt=2130903237;
    public static final int messaging_item_006_001_mass_message_mass_vcard=2130903238;
    public static final int messaging_item_006_001_mass_message_mass_video=2130903239;
    /**
     * messaging_item_006_mass_message_log follows the 006_001 names since '0' ranks below 'm',
     * giving 2130903240.
     */
    public static final int messaging_item_006_mass_message_log=2130903240;
    public static final int messaging_listview_001_conversation_list=2130903241;
    public static final int messaging_listview_002_load_more=2130903242;
    public static final int messaging_media_download_part=2130903243;
    public static final int messaging_view_003_ptt_timer=2130903244;
    public static final int messaging_view_004_ptt_tip=2130903245;
    /**
     * headerview at 2130903246 precedes headview at 2130903247 because the names first differ at
     * 'e' versus 'v'.
     */
    public static final int messaging_view_005_group_chat_headerview_favorites=2130903246;
    public static final int messaging_view_005_group_chat_headview_avatars=2130903247;
    public static final int messaging_view_006_load_more=2130903248;
    public static final int messaging_view_ptt_tips=2130903249;
    public static final int messaging_xsp_002_face_gridview=2130903250;
    public static final int messaging_xsp_002_face_input=2130903251;
    public static final int messaging_xsp_002_face_item=2130903252;
    public static final int messaging_xsp_003_chat_menu=2130903253;
    public static final int messaging_xsp_003_chat_menu_item=2130903254;
    public static final int messaging_xsp_003_chat_menu_more_page=2130903255;
    public static final int messaging_xsw_blank_list_item=2130903256;
    public static final int messaging_xsw_conversation_list_item=2130903257;
    public static final int more_activity_002_my_info=2130903258;
    public static final int more_activity_002_my_info_001_modify_name=2130903259;
    public static final int more_activity_002_my_info_002_modify_password=2130903260;
    public static final int more_activity_002_my_info_003_modify_topic=2130903261;
    public static final int more_activity_003_may_known=2130903262;
    public static final int more_activity_005_base_001_common_001_call_001_forward=2130903263;
    public static final int more_activity_005_base_001_common_001_call_002_input_number=2130903264;
    public static final int more_activity_005_base_001_common_001_call_setting=2130903265;
    public static final int more_activity_005_base_001_common_002_chat_001_new_msg_report=2130903266;
    public static final int more_activity_005_base_001_common_002_chat_setting=2130903267;
    public static final int more_activity_005_base_001_common_003_plugin_setting=2130903268;
    public static final int more_activity_005_base_001_common_setting=2130903269;
    public static final int more_activity_005_base_002_contack_001_term_service=2130903270;
    public static final int more_activity_005_base_002_contack_manage=2130903271;
    public static final int more_activity_005_base_003_aboutrcs=2130903272;
    /**
     * The five welcome_pages names 000 to 004 take 2130903273 to 2130903277, and
     * welcome_pages_common follows at 2130903278 because digits rank below letters.
     */
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_000=2130903273;
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_001=2130903274;
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_002=2130903275;
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_003=2130903276;
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_004=2130903277;
    public static final int more_activity_005_base_003_aboutrcs_001_welcome_pages_common=2130903278;
    public static final int more_activity_005_base_003_aboutrcs_002_feedback=2130903279;
    public static final int more_activity_005_base_settings=2130903280;
    public static final int more_activity_006_favourites=2130903281;
    /**
     * more_friends_item ranks after all more_activity names since 'a' ranks below 'f', so it comes
     * at 2130903282.
     */
    public static final int more_friends_item=2130903282;
    public static final int multi_gallerty=2130903283;
    public static final int multi_gallerty_item=2130903284;
    public static final int public_alert_dialog=2130903285;
    public static final int register_activity=2130903286;
    public static final int register_fragment=2130903287;
    public static final int register_indentification_code_fragment_part=2130903288;
    public static final int register_input_username_fragment_part=2130903289;
    public static final int register_personal_info_fragment_part=2130903290;
    public static final int register_setting_password_fragment_part=2130903291;
    public static final int select_location=2130903292;
    public static final int show_geo_location_description=2130903293;
    public static final int upgrade=2130903294;
    /**
     * Highest value, 2130903295, which is 2130903040 plus 255, the 256th of the run. Because names
     * and values rise together, inserting a name anywhere but after the alphabetically last one
     * would need every later value shifted by one to keep the run ordered and unbroken, and any
     * literal-initialized field whose value changes stays copied into already compiled readers
     * until they are recompiled.
     */
    public static final int view_title_bar=2130903295;

    /**
     * First of 12 blank finals: with no initializer, the language requires exactly one assignment
     * in the static initializer, and without a constant initializer it is not a constant variable,
     * so it cannot serve as a switch case label or an annotation element value. Its value
     * 2130903048 sits between base_xsp_dialog_002_alert_1_button and
     * base_xsp_dialog_005_progress_with_text.
     */
    public static final int base_xsp_dialog_003_alert_2_button;

    /**
     * Receives 2130903049, the value just below base_xsp_dialog_005_progress_with_text.
     */
    public static final int base_xsp_dialog_004_select;

    /**
     * Receives 2130903051, between the 005 and 007 dialog names.
     */
    public static final int base_xsp_dialog_006_edit_text;

    /**
     * Receives 2130903055, one above base_xsp_dialog_009_with_datepicker; the with_one_button name
     * ranks before with_progress at 2130903056 because 'o' ranks below 'p'.
     */
    public static final int base_xsp_dialog_010_with_one_button;

    public static final int base_xsp_dialog_010_with_progress;

    public static final int base_xsp_dialog_011_with_two_button;

    /**
     * Receives 2130903058, the last value before base_xsp_dialog_window, since confrim ranks below
     * window.
     */
    public static final int base_xsp_dialog_confrim;

    /**
     * Receives 2130903067, between base_xsp_tips_bar and base_xsp_view_002_info_item.
     */
    public static final int base_xsp_view_001_edit_text;

    /**
     * Receives 2130903071 and, with the next field at 2130903072, fills the gap between
     * base_xsp_view_002_info_item_transverse and base_xsp_view_005_refresh_list_footer.
     */
    public static final int base_xsp_view_003_title_bar;

    public static final int base_xsp_view_004_sliding_pane_item;

    /**
     * Receives 2130903076, between base_xsw_blank_list_item and
     * base_xsw_group_contact_portrait_image.
     */
    public static final int base_xsw_function_item;

    /**
     * Receives 2130903079, the highest blank-final value, directly below call_activity_001_main.
     */
    public static final int base_xsw_search_bar;

    static {
        // Each of these 12 assignments is the only one its field gets; removing one leaves a final
        // unassigned and adding a second assigns it twice, and either fails compilation. The order
        // of the statements changes no result because each stores a literal and none reads another
        // field.
        base_xsp_dialog_003_alert_2_button = 2130903048;
        base_xsp_dialog_004_select = 2130903049;
        base_xsp_dialog_006_edit_text = 2130903051;
        base_xsp_dialog_010_with_one_button = 2130903055;
        base_xsp_dialog_010_with_progress = 2130903056;
        base_xsp_dialog_011_with_two_button = 2130903057;
        base_xsp_dialog_confrim = 2130903058;
        base_xsp_view_001_edit_text = 2130903067;
        base_xsp_view_003_title_bar = 2130903071;
        base_xsp_view_004_sliding_pane_item = 2130903072;
        base_xsw_function_item = 2130903076;
        // Once this block finishes, all 256 values are set; a read of any blank final from another
        // class triggers the class initialization that runs this block first.
        base_xsw_search_bar = 2130903079;
    }
}
