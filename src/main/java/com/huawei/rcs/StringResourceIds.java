/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no mutable
 * state and no required order of calls. Each field is public, static and final, and is set from an
 * int literal, which makes it a compile-time constant. javac copies such a constant's value into
 * every class that reads it, so a changed value reaches those classes only when they are
 * recompiled as well. Fields are listed in name order, with capital letters sorting before lower
 * case as in ASCII, not in value order, so values jump about as you read down.
 */
package com.huawei.rcs;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and so no instance is needed to read any of
 * them.
 */
public final class StringResourceIds {
    /**
     * Custom_Para_Name and Custom_Para_Value hold adjacent values, 2131099903 and 2131099904. They
     * fall inside the unbroken run from 2131099892 to 2131099919, which the DM_, RPG_, IMS_, XCAP_
     * and SyncML_ names also fill.
     */
    public static final int Custom_Para_Name = 2131099903;
    public static final int Custom_Para_Value = 2131099904;
    /**
     * DM_HTTPS_Port is listed above DM_HTTP_Port because 'S' sorts before '_' in ASCII, yet its
     * value is one higher: 2131099897 against 2131099896. To tell which ids are neighbours,
     * compare the values, not the line order.
     */
    public static final int DM_HTTPS_Port = 2131099897;
    public static final int DM_HTTP_Port = 2131099896;
    public static final int DM_IP = 2131099894;
    /**
     * DM_Mode, at 2131099892, opens the run that ends with use_stg at 2131099919. Version_Mode is
     * 2131099893, DM_IP 2131099894 and DM_Port 2131099895, so the lower-case names dm_domain_flag,
     * is_main_device, mcc, mnc and use_otp_register also sit in this 28-value block.
     */
    public static final int DM_Mode = 2131099892;
    public static final int DM_Port = 2131099895;
    /**
     * Domain is 2131099907, between RPG_Port at 2131099906 and IMS_IP at 2131099908, even though
     * alphabetical order puts it far from both.
     */
    public static final int Domain = 2131099907;
    public static final int IMS_IP = 2131099908;
    public static final int IMS_Port = 2131099909;
    /**
     * New_Version_Available, 2131099760, comes right after upgrade_dialog_btn_yes at 2131099759,
     * and URL_Loading follows at 2131099761. Those names sit far apart in the listing but are
     * adjacent in value.
     */
    public static final int New_Version_Available = 2131099760;
    public static final int RPG_IP = 2131099905;
    public static final int RPG_Port = 2131099906;
    /**
     * Save_Button is 2131099918, one above SyncML_Server_URI at 2131099917 and one below use_stg
     * at 2131099919.
     */
    public static final int Save_Button = 2131099918;
    /**
     * The four SyncML_Server_ ids run from 2131099914 to 2131099917 in the order IP, Port, URL,
     * URI. Name order lists URI before URL, so the last two lines show the higher value first.
     */
    public static final int SyncML_Server_IP = 2131099914;
    public static final int SyncML_Server_Port = 2131099915;
    public static final int SyncML_Server_URI = 2131099917;
    public static final int SyncML_Server_URL = 2131099916;
    public static final int URL_Loading = 2131099761;
    public static final int Version_Mode = 2131099893;
    /**
     * The XCAP_ ids are consecutive: XCAP_IP is 2131099910, XCAP_Port 2131099911, XCAP_Proxy_IP
     * 2131099912 and XCAP_Proxy_Port 2131099913. Here name order and value order agree.
     */
    public static final int XCAP_IP = 2131099910;
    public static final int XCAP_Port = 2131099911;
    public static final int XCAP_Proxy_IP = 2131099912;
    public static final int XCAP_Proxy_Port = 2131099913;
    /**
     * From here on, names start with a lower-case letter. They follow every capitalised name
     * because upper-case letters precede lower-case ones in ASCII. action_settings, 2131100195,
     * lies between str_messaging_text_show_out_of_limit_012_002 at 2131100194 and hello_world at
     * 2131100196.
     */
    public static final int action_settings = 2131100195;
    /**
     * app_name holds 2131099648, the lowest value in the table, and str_more_main follows it at
     * 2131099649. The highest value is button_preview at 2131100248.
     */
    public static final int app_name = 2131099648;
    /**
     * The six auth_client_ ids run from 2131100233 to 2131100238, directly after
     * common_signin_button_text_long at 2131100232. auth_client_using_bad_version_title is listed
     * last but holds the lowest of the six.
     */
    public static final int auth_client_needs_enabling_title = 2131100234;
    public static final int auth_client_needs_installation_title = 2131100235;
    public static final int auth_client_needs_update_title = 2131100236;
    public static final int auth_client_play_services_err_notification_msg = 2131100237;
    public static final int auth_client_requested_by_msg = 2131100238;
    public static final int auth_client_using_bad_version_title = 2131100233;
    /**
     * button_preview holds 2131100248, the highest value in the table, one above
     * str_image_normal_notyify at 2131100247.
     */
    public static final int button_preview = 2131100248;
    public static final int call_no_mms_sms_msg = 2131100024;
    public static final int can_not_share_mixed_files = 2131099825;
    public static final int can_not_take_video = 2131099824;
    public static final int cannot_get_map = 2131100202;
    public static final int chat = 2131100175;
    /**
     * chat_blank_list_tips is 2131100149 and common_blank_list_tips is 2131099814. The names are
     * similar, but these are two separate constants with unrelated values.
     */
    public static final int chat_blank_list_tips = 2131100149;
    public static final int comm_network_unavailable = 2131100209;
    public static final int common_all = 2131099827;
    public static final int common_blank_list_tips = 2131099814;
    /**
     * The common_google_play_services_ ids fill 2131100213 to 2131100230. The install_title entry
     * is the lowest even though enable_button is listed first. For example, install_text_phone is
     * 2131100214 and install_text_tablet is 2131100215, with the update_ entries spread between
     * 2131100220 and 2131100230.
     */
    public static final int common_google_play_services_enable_button = 2131100219;
    public static final int common_google_play_services_enable_text = 2131100218;
    public static final int common_google_play_services_enable_title = 2131100217;
    public static final int common_google_play_services_install_button = 2131100216;
    public static final int common_google_play_services_install_text_phone = 2131100214;
    public static final int common_google_play_services_install_text_tablet = 2131100215;
    public static final int common_google_play_services_install_title = 2131100213;
    public static final int common_google_play_services_invalid_account_text = 2131100225;
    public static final int common_google_play_services_invalid_account_title = 2131100224;
    public static final int common_google_play_services_network_error_text = 2131100223;
    public static final int common_google_play_services_network_error_title = 2131100222;
    public static final int common_google_play_services_unknown_issue = 2131100226;
    public static final int common_google_play_services_unsupported_date_text = 2131100229;
    public static final int common_google_play_services_unsupported_text = 2131100228;
    public static final int common_google_play_services_unsupported_title = 2131100227;
    public static final int common_google_play_services_update_button = 2131100230;
    public static final int common_google_play_services_update_text = 2131100221;
    public static final int common_google_play_services_update_title = 2131100220;
    /**
     * common_loading (2131099823), str_loading (2131100026) and str_tips_is_loading (2131100043)
     * are three distinct constants. Changing one has no effect on the others.
     */
    public static final int common_loading = 2131099823;
    public static final int common_rcs = 2131099828;
    public static final int common_signin_button_text = 2131100231;
    public static final int common_signin_button_text_long = 2131100232;
    public static final int common_user_offline = 2131099816;
    public static final int common_user_online = 2131099815;
    /**
     * The contact_detail_ ids run from 2131099966 to 2131099970. contact_detail_email is the
     * lowest even though contact_detail_address is listed first.
     */
    public static final int contact_detail_address = 2131099967;
    public static final int contact_detail_company = 2131099968;
    public static final int contact_detail_email = 2131099966;
    public static final int contact_detail_job_title = 2131099969;
    public static final int contact_detail_note = 2131099970;
    public static final int content_des = 2131099769;
    public static final int coordinate = 2131100155;
    /**
     * dm_domain_flag, 2131099899, belongs to the DM_ settings run. Its lower-case spelling sorts
     * it far below the capitalised DM_ names.
     */
    public static final int dm_domain_flag = 2131099899;
    public static final int email_app = 2131100157;
    public static final int email_body = 2131100156;
    public static final int exceed_max_share_amount = 2131099826;
    public static final int file_is_not_a_video = 2131100098;
    public static final int files_cannot_open = 2131100151;
    /**
     * forget_password is 2131099850 and sits among the login_ ids. forget_pwd_reset and
     * forget_pwd_reset_succeeded are 2131099882 and 2131099883, next to register_enter at
     * 2131099881.
     */
    public static final int forget_password = 2131099850;
    public static final int forget_pwd_reset = 2131099882;
    public static final int forget_pwd_reset_succeeded = 2131099883;
    public static final int geo_location_edit = 2131100211;
    public static final int geo_location_loading = 2131100212;
    public static final int get_location_failed = 2131100204;
    public static final int hello_world = 2131100196;
    public static final int home = 2131100037;
    public static final int home_chat_no_msg = 2131100183;
    /**
     * The im_ names split into runs. im_receive_ptt through im_receive_video fill 2131100167 to
     * 2131100173, and im_file_descption through im_vcard_descption fill 2131100184 to 2131100189.
     * In each run the alphabetical listing differs from value order.
     */
    public static final int im_file_accept = 2131100153;
    public static final int im_file_descption = 2131100184;
    public static final int im_file_received_failed_tip = 2131100150;
    public static final int im_file_reject = 2131100154;
    public static final int im_file_statu = 2131100152;
    public static final int im_gif_image_descption = 2131100073;
    public static final int im_image_descption = 2131100186;
    public static final int im_image_save_path = 2131100147;
    public static final int im_location_descption = 2131100185;
    public static final int im_please_enter_address = 2131100205;
    public static final int im_ptt_descption = 2131100187;
    public static final int im_receive_file = 2131100171;
    public static final int im_receive_gif_image = 2131100170;
    public static final int im_receive_image = 2131100168;
    public static final int im_receive_location = 2131100169;
    public static final int im_receive_ptt = 2131100167;
    public static final int im_receive_vcard = 2131100172;
    public static final int im_receive_video = 2131100173;
    public static final int im_senders = 2131100176;
    public static final int im_today = 2131100177;
    public static final int im_vcard_descption = 2131100189;
    public static final int im_video_descption = 2131100188;
    /**
     * input_password_error, 2131099851, falls between forget_password at 2131099850 and
     * select_country at 2131099852 inside the login_ range.
     */
    public static final int input_password_error = 2131099851;
    public static final int is_main_device = 2131099898;
    public static final int location_2g_alert = 2131100207;
    public static final int location_client_powered_by_google = 2131100239;
    public static final int location_obtain_map = 2131100210;
    public static final int location_send_button = 2131100208;
    /**
     * The login_ ids cover 2131099835 to 2131099849 and 2131099853 to 2131099858. Three unrelated
     * names interleave at 2131099850 to 2131099852. login_hint_account, at 2131099835, is the
     * lowest login_ value.
     */
    public static final int login = 2131099838;
    public static final int login_abnormally_detected = 2131099858;
    public static final int login_abnormally_detected_title = 2131099857;
    public static final int login_country_code = 2131099837;
    public static final int login_failed_msg_detail = 2131099855;
    public static final int login_failed_msg_title = 2131099854;
    public static final int login_hint_account = 2131099835;
    public static final int login_hint_password = 2131099836;
    public static final int login_invalid_account_info = 2131099853;
    public static final int login_msg_cancel_login = 2131099843;
    public static final int login_msg_loging = 2131099842;
    public static final int login_network_unavailable = 2131099844;
    public static final int login_no_network = 2131099856;
    public static final int login_ok = 2131099839;
    public static final int login_register = 2131099840;
    public static final int login_relogin_cancel = 2131099849;
    public static final int login_relogin_confirm = 2131099848;
    public static final int login_relogin_content = 2131099847;
    public static final int login_userinfo_null = 2131099845;
    public static final int login_username_or_password_null = 2131099846;
    public static final int logout = 2131099841;
    /**
     * map_position_title, map_cannot_use_notify and map_title are 2131100199, 2131100200 and
     * 2131100201. They start right after no at 2131100198.
     */
    public static final int map_cannot_use_notify = 2131100200;
    public static final int map_position_title = 2131100199;
    public static final int map_title = 2131100201;
    /**
     * mcc and mnc are adjacent, 2131099900 and 2131099901, within the 2131099892 to 2131099919
     * settings run.
     */
    public static final int mcc = 2131099900;
    public static final int menu_settings = 2131100240;
    public static final int message_location_obtaining = 2131100203;
    public static final int message_non_rcs_tips = 2131100179;
    public static final int mnc = 2131099901;
    public static final int mobile = 2131100038;
    /**
     * The more_reset_passwd_ ids fill 2131099675 to 2131099679 in the order not_change, succeeded,
     * invalid_request, username_not_exist, failed. That order is not alphabetical.
     */
    public static final int more_reset_passwd_failed = 2131099679;
    public static final int more_reset_passwd_invalid_request = 2131099677;
    public static final int more_reset_passwd_not_change = 2131099675;
    public static final int more_reset_passwd_succeeded = 2131099676;
    public static final int more_reset_passwd_username_not_exist = 2131099678;
    public static final int more_terms_service_content = 2131099767;
    /**
     * msg_status_sending and msg_status_fail are 2131100190 and 2131100191. They are separate from
     * the str_messaging_status_ ids at 2131100099 to 2131100102.
     */
    public static final int msg_status_fail = 2131100191;
    public static final int msg_status_sending = 2131100190;
    /**
     * no is 2131100198 and yes is 2131100197, so yes holds the lower value even though it is
     * listed last in the file.
     */
    public static final int no = 2131100198;
    public static final int open_the_gps_alert = 2131100206;
    public static final int other = 2131100039;
    public static final int phone = 2131100041;
    /**
     * plugins_setting_vaild is 2131099765 and plugins_setting_installed is 2131099766. Both follow
     * str_more_setting_plugins at 2131099764.
     */
    public static final int plugins_setting_installed = 2131099766;
    public static final int plugins_setting_vaild = 2131099765;
    /**
     * The register_ ids fill 2131099859 to 2131099881 without a gap. register_input_hint is the
     * lowest and register_enter the highest.
     */
    public static final int register_confirm_password = 2131099864;
    public static final int register_duplicate_username = 2131099877;
    public static final int register_enter = 2131099881;
    public static final int register_get_identification_code = 2131099871;
    public static final int register_get_identification_code_again = 2131099873;
    public static final int register_get_identification_code_again_click = 2131099874;
    public static final int register_get_identification_code_note = 2131099872;
    public static final int register_input_hint = 2131099859;
    public static final int register_input_identification_code = 2131099870;
    public static final int register_invalid_username = 2131099861;
    public static final int register_nickname = 2131099880;
    public static final int register_password_confirm_failed = 2131099865;
    public static final int register_password_content_regular = 2131099867;
    public static final int register_password_length_regular = 2131099866;
    public static final int register_personal_info = 2131099878;
    /**
     * register_pwd_different_with_username is 2131099868 and the reverse_username variant is
     * 2131099869. Name order lists them the other way round.
     */
    public static final int register_pwd_different_with_reverse_username = 2131099869;
    public static final int register_pwd_different_with_username = 2131099868;
    public static final int register_setting_password = 2131099863;
    public static final int register_setting_password_title = 2131099862;
    public static final int register_submitting = 2131099875;
    public static final int register_success = 2131099879;
    public static final int register_username_length_limit = 2131099860;
    public static final int register_wrong_identification_code = 2131099876;
    public static final int secretary = 2131100174;
    public static final int select_country = 2131099852;
    public static final int select_group_chat_memebers = 2131099829;
    public static final int some_string = 2131099768;
    public static final int str_add_to_existed_contact = 2131100050;
    /**
     * str_app_name_001 is 2131099770 and str_app_exit_entrance_002_001 is 2131099771. The
     * str_base_action_ block starts at 2131099772.
     */
    public static final int str_app_exit_entrance_002_001 = 2131099771;
    public static final int str_app_name_001 = 2131099770;
    public static final int str_audio_call = 2131100019;
    /**
     * The str_base_action_ ids span 2131099772 to 2131099782 in this value order: next, done,
     * delete, cancel, search, refuse, confirm, continue, yes, no, copy. The alphabetical listing
     * hides that order.
     */
    public static final int str_base_action_cancel = 2131099775;
    public static final int str_base_action_confirm = 2131099778;
    public static final int str_base_action_continue = 2131099779;
    public static final int str_base_action_copy = 2131099782;
    public static final int str_base_action_delete = 2131099774;
    public static final int str_base_action_done = 2131099773;
    public static final int str_base_action_next = 2131099772;
    public static final int str_base_action_no = 2131099781;
    public static final int str_base_action_refuse = 2131099777;
    public static final int str_base_action_search = 2131099776;
    public static final int str_base_action_yes = 2131099780;
    /**
     * The str_base_show_ ids fill 2131099783 to 2131099803, starting with str_base_show_no_sd_card
     * and ending with str_base_show_me.
     */
    public static final int str_base_show_characters = 2131099802;
    public static final int str_base_show_duration = 2131099799;
    public static final int str_base_show_file_size = 2131099801;
    public static final int str_base_show_hour = 2131099793;
    public static final int str_base_show_init_camera_failed = 2131099788;
    public static final int str_base_show_insufficient_memory = 2131099786;
    public static final int str_base_show_length = 2131099798;
    public static final int str_base_show_me = 2131099803;
    public static final int str_base_show_min = 2131099794;
    public static final int str_base_show_name = 2131099800;
    public static final int str_base_show_network_disconnect = 2131099787;
    public static final int str_base_show_no_result = 2131099789;
    public static final int str_base_show_no_sd_card = 2131099783;
    public static final int str_base_show_please_insert_sd_card = 2131099784;
    public static final int str_base_show_sd_card_space_not_enough = 2131099785;
    public static final int str_base_show_sec = 2131099795;
    public static final int str_base_show_status = 2131099797;
    public static final int str_base_show_time = 2131099792;
    public static final int str_base_show_today = 2131099791;
    public static final int str_base_show_type = 2131099796;
    public static final int str_base_show_yesterday = 2131099790;
    /**
     * The str_base_title_ ids are select at 2131099804, details at 2131099805 and tips at
     * 2131099806.
     */
    public static final int str_base_title_details = 2131099805;
    public static final int str_base_title_select = 2131099804;
    public static final int str_base_title_tips = 2131099806;
    /**
     * The weekday ids follow calendar order from Monday: monday 2131099807, tuesday 2131099808,
     * wednesday 2131099809, thursday 2131099810, friday 2131099811, saturday 2131099812, sunday
     * 2131099813. The lines are in alphabetical order instead, so friday is listed first.
     */
    public static final int str_base_week_friday = 2131099811;
    public static final int str_base_week_monday = 2131099807;
    public static final int str_base_week_saturday = 2131099812;
    public static final int str_base_week_sunday = 2131099813;
    public static final int str_base_week_thursday = 2131099810;
    public static final int str_base_week_tuesday = 2131099808;
    public static final int str_base_week_wednesday = 2131099809;
    public static final int str_btu_skip = 2131100193;
    /**
     * str_call_callinfo_status_001 to _004 map to 2131100007 to 2131100010, one value per suffix
     * step.
     */
    public static final int str_call_callinfo_status_001 = 2131100007;
    public static final int str_call_callinfo_status_002 = 2131100008;
    public static final int str_call_callinfo_status_003 = 2131100009;
    public static final int str_call_callinfo_status_004 = 2131100010;
    /**
     * For str_call_capacity_, the suffix tracks the value for 007_001 to 007_006: loudspeaker is
     * 2131099991 and hidden is 2131099996. 007_007 (cs) jumps to 2131099998 because
     * str_call_hidden_007_006 takes 2131099997.
     */
    public static final int str_call_capacity_contact_007_005 = 2131099995;
    public static final int str_call_capacity_cs_007_007 = 2131099998;
    public static final int str_call_capacity_hidden_007_006 = 2131099996;
    public static final int str_call_capacity_keyboard_007_002 = 2131099992;
    public static final int str_call_capacity_loudspeaker_007_001 = 2131099991;
    public static final int str_call_capacity_mute_007_004 = 2131099994;
    public static final int str_call_capacity_video_007_003 = 2131099993;
    /**
     * The eight str_call_conn_exception_ ids are consecutive, 2131099999 to 2131100006, even
     * though the suffixes skip 008_006 and 008_009 to 008_012. 008_013 gets 2131100006, so a
     * suffix cannot be turned into a value by arithmetic.
     */
    public static final int str_call_conn_exception_008_001 = 2131099999;
    public static final int str_call_conn_exception_008_002 = 2131100000;
    public static final int str_call_conn_exception_008_003 = 2131100001;
    public static final int str_call_conn_exception_008_004 = 2131100002;
    public static final int str_call_conn_exception_008_005 = 2131100003;
    public static final int str_call_conn_exception_008_007 = 2131100004;
    public static final int str_call_conn_exception_008_008 = 2131100005;
    public static final int str_call_conn_exception_008_013 = 2131100006;
    public static final int str_call_hidden_007_006 = 2131099997;
    /**
     * The call log types follow their suffixes: miss 005_001 is 2131099987, out 005_002 is
     * 2131099988 and in 005_003 is 2131099989.
     */
    public static final int str_call_log_type_in_005_003 = 2131099989;
    public static final int str_call_log_type_miss_005_001 = 2131099987;
    public static final int str_call_log_type_out_005_002 = 2131099988;
    /**
     * The str_call_regular_ ids are title_msg 2131100011, cancel 2131100012, continue 2131100013
     * and bottom_msg 2131100014.
     */
    public static final int str_call_regular_bottom_msg = 2131100014;
    public static final int str_call_regular_cancel = 2131100012;
    public static final int str_call_regular_continue = 2131100013;
    public static final int str_call_regular_title_msg = 2131100011;
    public static final int str_call_show_no_call_history_006_001 = 2131099990;
    /**
     * The status suffixes are not unique. calling_004_002 is 2131099973 and audio_incoming_004_002
     * is 2131099975. calling_004_003 is 2131099974 and video_incoming_004_003 is 2131099976. Look
     * entries up by full name, not by suffix.
     */
    public static final int str_call_status_alerting_004_009 = 2131099980;
    public static final int str_call_status_audio_incoming_004_002 = 2131099975;
    public static final int str_call_status_calling_004_001 = 2131099972;
    public static final int str_call_status_calling_004_002 = 2131099973;
    public static final int str_call_status_calling_004_003 = 2131099974;
    public static final int str_call_status_helding_004_012 = 2131099983;
    public static final int str_call_status_holding_004_011 = 2131099982;
    public static final int str_call_status_idle_004_007 = 2131099978;
    public static final int str_call_status_incoming_004_008 = 2131099979;
    public static final int str_call_status_talking_004_010 = 2131099981;
    public static final int str_call_status_video_incoming_004_003 = 2131099976;
    public static final int str_call_status_video_request_incoming_004_005 = 2131099977;
    /**
     * str_call_talk_qos is 2131100015, then p2p 2131100016, p2n 2131100017 and n2n 2131100018.
     * This is the reverse of the order in which the three variants are listed.
     */
    public static final int str_call_talk_qos = 2131100015;
    public static final int str_call_talk_qos_n2n = 2131100018;
    public static final int str_call_talk_qos_p2n = 2131100017;
    public static final int str_call_talk_qos_p2p = 2131100016;
    /**
     * The str_calling_ ids are dialog_tips 2131099984, hide_notification 2131099985 and
     * multi_hide_notification 2131099986.
     */
    public static final int str_calling_dialog_tips = 2131099984;
    public static final int str_calling_hide_notification = 2131099985;
    public static final int str_calling_multi_hide_notification = 2131099986;
    public static final int str_calllog_loading_text = 2131099971;
    public static final int str_calllog_missed = 2131100044;
    public static final int str_cancel = 2131100029;
    public static final int str_cancel_delete_allcalllog = 2131100030;
    public static final int str_chat = 2131100158;
    public static final int str_chat_disconnect = 2131100160;
    public static final int str_chat_receiving = 2131100159;
    public static final int str_choose_group = 2131099953;
    public static final int str_clear_contact_calllog = 2131100034;
    public static final int str_clear_message = 2131100162;
    public static final int str_confirm_delete_allcalllog = 2131100042;
    public static final int str_contact = 2131099946;
    /**
     * The str_contact_action_ suffixes 004_001 to 004_006 run from 2131099923 to 2131099928, and
     * 004_008 is 2131099929. 004_007 (create_new_contact) is 2131099965, far from its siblings.
     */
    public static final int str_contact_action_add_as_contact_004_003 = 2131099925;
    public static final int str_contact_action_add_contact_004_002 = 2131099924;
    public static final int str_contact_action_add_to_new_group_004_006 = 2131099928;
    public static final int str_contact_action_create_new_contact_004_007 = 2131099965;
    public static final int str_contact_action_ddd_to_existing_contact_004_008 = 2131099929;
    public static final int str_contact_action_delete_contact_004_004 = 2131099926;
    public static final int str_contact_action_make_call_004_005 = 2131099927;
    public static final int str_contact_action_search_contacts_004_001 = 2131099923;
    public static final int str_contact_confirm_send_vcard = 2131099956;
    public static final int str_contact_fragment_selected = 2131099951;
    /**
     * The str_contact_item_ ids are consecutive from remark_name 005_001 at 2131099930 to zip_code
     * 005_017 at 2131099944. Suffixes 005_007 and 005_008 are absent, so sex 005_006 (2131099935)
     * is directly followed by department 005_009 (2131099936).
     */
    public static final int str_contact_item_address_005_016 = 2131099943;
    public static final int str_contact_item_department_005_009 = 2131099936;
    public static final int str_contact_item_email_005_014 = 2131099941;
    public static final int str_contact_item_fax_005_015 = 2131099942;
    public static final int str_contact_item_fix_phone_005_012 = 2131099939;
    public static final int str_contact_item_group_name_005_002 = 2131099931;
    public static final int str_contact_item_mobile_phone_005_011 = 2131099938;
    public static final int str_contact_item_native_language_name_005_005 = 2131099934;
    public static final int str_contact_item_nick_name_005_004 = 2131099933;
    public static final int str_contact_item_post_005_010 = 2131099937;
    public static final int str_contact_item_remark_name_005_001 = 2131099930;
    public static final int str_contact_item_sex_005_006 = 2131099935;
    public static final int str_contact_item_short_number_005_013 = 2131099940;
    public static final int str_contact_item_sign_005_003 = 2131099932;
    public static final int str_contact_item_zip_code_005_017 = 2131099944;
    /**
     * The str_contact_page_title_ ids split in two: native_contacts and select_group at 2131099920
     * and 2131099921, then start_conversation, select_contacts and transmit_to at 2131099948 to
     * 2131099950.
     */
    public static final int str_contact_page_title_native_contacts_001_004 = 2131099920;
    public static final int str_contact_page_title_select_contacts = 2131099949;
    public static final int str_contact_page_title_select_group_001_009 = 2131099921;
    public static final int str_contact_page_title_select_start_conversation = 2131099948;
    public static final int str_contact_page_title_transmit_to = 2131099950;
    public static final int str_contact_selected_confirm_cancel = 2131099955;
    public static final int str_contact_selected_confirm_yes = 2131099954;
    public static final int str_contact_selected_limited = 2131099947;
    public static final int str_contact_show_you_have_no_contact_006_001 = 2131099945;
    public static final int str_contact_type_unknown_name_002_001 = 2131099922;
    public static final int str_create_contact = 2131100047;
    public static final int str_create_new_contact = 2131100049;
    public static final int str_delete_contact = 2131100032;
    public static final int str_dial_copy = 2131100045;
    public static final int str_dial_paste = 2131100046;
    public static final int str_edit_contact = 2131100031;
    public static final int str_favourites = 2131099957;
    public static final int str_features_url = 2131100180;
    public static final int str_group = 2131099952;
    public static final int str_group_chat_creation_fail = 2131100166;
    public static final int str_image_normal = 2131100127;
    public static final int str_image_normal_notyify = 2131100247;
    public static final int str_input_number = 2131099962;
    public static final int str_invate_to_rcs = 2131100033;
    public static final int str_ip_sms = 2131099964;
    public static final int str_keypad = 2131100022;
    public static final int str_loading = 2131100026;
    public static final int str_manual_input = 2131099961;
    public static final int str_member_list = 2131099963;
    public static final int str_message_composing = 2131100192;
    public static final int str_message_has_transmit_to = 2131099958;
    /**
     * str_messaging_action_create_contact is 2131100064 and add_contact is 2131100065. Name order
     * lists add_contact first.
     */
    public static final int str_messaging_action_add_contact = 2131100065;
    public static final int str_messaging_action_create_contact = 2131100064;
    /**
     * The suffixed str_messaging_action_ ids rise with their suffix. forward_message 006_003 is
     * 2131100087 and save_message 006_022 is 2131100097, skipping the absent suffixes.
     */
    public static final int str_messaging_action_forward_message_006_003 = 2131100087;
    public static final int str_messaging_action_pick_photo_006_016 = 2131100092;
    public static final int str_messaging_action_ptt_send_006_019 = 2131100095;
    public static final int str_messaging_action_ptt_talk_006_018 = 2131100094;
    public static final int str_messaging_action_ptt_up_cancle_006_020 = 2131100096;
    public static final int str_messaging_action_record_006_017 = 2131100093;
    public static final int str_messaging_action_rerecord_006_009 = 2131100090;
    public static final int str_messaging_action_resend_message_006_004 = 2131100088;
    public static final int str_messaging_action_save_message_006_022 = 2131100097;
    public static final int str_messaging_action_send_message_006_005 = 2131100089;
    public static final int str_messaging_action_take_photo_006_015 = 2131100091;
    public static final int str_messaging_clear_quit = 2131099821;
    public static final int str_messaging_conversation_type_group_005_001 = 2131100085;
    public static final int str_messaging_conversation_type_notice_005_002 = 2131100086;
    /**
     * The download_show_ ids follow their suffixes: 010_001 progress is 2131100117, and each later
     * suffix adds one, up to 010_004 cancel at 2131100120.
     */
    public static final int str_messaging_download_show_cancel_download_010_004 = 2131100120;
    public static final int str_messaging_download_show_image_download_failed_010_002 = 2131100118;
    public static final int str_messaging_download_show_progress_010_001 = 2131100117;
    public static final int str_messaging_download_show_video_download_failed_010_003 = 2131100119;
    public static final int str_messaging_edit_hint = 2131100126;
    /**
     * The file_show_ ids are file_select 015_001 at 2131100134, beyond_file_size 015_006 at
     * 2131100135 and file_info 015_007 at 2131100136. The values are consecutive, but the suffixes
     * are not.
     */
    public static final int str_messaging_file_show_beyond_file_size_015_006 = 2131100135;
    public static final int str_messaging_file_show_file_info_before_send_015_007 = 2131100136;
    public static final int str_messaging_file_show_file_select_015_001 = 2131100134;
    public static final int str_messaging_group_chat = 2131100181;
    /**
     * Each str_messaging_group_chat_show_ id equals 2131100102 plus its final suffix number. For
     * example, end 008_001 is 2131100103 and join 008_007 is 2131100109.
     */
    public static final int str_messaging_group_chat_show_end_008_001 = 2131100103;
    public static final int str_messaging_group_chat_show_invite_aft_008_005 = 2131100107;
    public static final int str_messaging_group_chat_show_invite_pre_008_004 = 2131100106;
    public static final int str_messaging_group_chat_show_invited_008_002 = 2131100104;
    public static final int str_messaging_group_chat_show_invited_with_008_003 = 2131100105;
    public static final int str_messaging_group_chat_show_join_008_007 = 2131100109;
    public static final int str_messaging_group_chat_show_left_008_006 = 2131100108;
    public static final int str_messaging_location_show_dissupport_gmap_014_002 = 2131100133;
    /**
     * The mass_message ids run from receiver_title at 2131100141 through im_edit_hint, chat_title,
     * new_a_mass_message and receiver_label to str_messaging_mass_message at 2131100146.
     */
    public static final int str_messaging_mass_message = 2131100146;
    public static final int str_messaging_mass_message_chat_title = 2131100143;
    public static final int str_messaging_mass_message_im_edit_hint = 2131100142;
    public static final int str_messaging_mass_message_new_a_mass_message = 2131100144;
    public static final int str_messaging_mass_message_receiver_label = 2131100145;
    public static final int str_messaging_mass_message_receiver_title = 2131100141;
    /**
     * The str_messaging_menu_ ids fill 2131100051 to 2131100060 in the order photo, camare, video,
     * takeVideo, location, vcard, call, videoCall, file, multiparty.
     */
    public static final int str_messaging_menu_call = 2131100057;
    public static final int str_messaging_menu_camare = 2131100052;
    public static final int str_messaging_menu_file = 2131100059;
    public static final int str_messaging_menu_location = 2131100055;
    public static final int str_messaging_menu_multiparty = 2131100060;
    public static final int str_messaging_menu_photo = 2131100051;
    public static final int str_messaging_menu_takeVideo = 2131100054;
    public static final int str_messaging_menu_vcard = 2131100056;
    public static final int str_messaging_menu_video = 2131100053;
    public static final int str_messaging_menu_videoCall = 2131100058;
    /**
     * The notification ids are clear 2131100137, agree 2131100138, refuse 2131100139 and
     * verification 2131100140.
     */
    public static final int str_messaging_notification_agree = 2131100138;
    public static final int str_messaging_notification_clear = 2131100137;
    public static final int str_messaging_notification_refuse = 2131100139;
    public static final int str_messaging_notification_verification = 2131100140;
    public static final int str_messaging_page_title_chat_setting_001_004 = 2131100063;
    public static final int str_messaging_page_title_input_group_name_001_003 = 2131100062;
    public static final int str_messaging_page_title_message_details_001_002 = 2131100061;
    /**
     * The ptt ids fill 2131100121 to 2131100125: keep_pressed_state, duration_max, mode_speaker,
     * tips, then cancel. So the unsuffixed cancel holds the highest value.
     */
    public static final int str_messaging_ptt_cancel = 2131100125;
    public static final int str_messaging_ptt_show_duration_max_011_002 = 2131100122;
    public static final int str_messaging_ptt_show_keep_pressed_state_011_001 = 2131100121;
    public static final int str_messaging_ptt_show_mode_speaker_011_004 = 2131100123;
    public static final int str_messaging_ptt_show_tips = 2131100124;
    public static final int str_messaging_secretary = 2131100182;
    /**
     * Most str_messaging_setting_ ids lie in 2131099817 to 2131099822. quit_chat (2131100163) and
     * topic (2131100148) sit far outside that range.
     */
    public static final int str_messaging_setting_as_groupcontact = 2131099819;
    public static final int str_messaging_setting_clear_message = 2131099822;
    public static final int str_messaging_setting_notification = 2131099817;
    public static final int str_messaging_setting_onTop = 2131099818;
    public static final int str_messaging_setting_quit_chat = 2131100163;
    public static final int str_messaging_setting_search_message = 2131099820;
    public static final int str_messaging_setting_topic = 2131100148;
    /**
     * Each str_messaging_status_ id equals 2131100098 plus its final suffix number. For example,
     * sending 007_001 is 2131100099 and failed_to_send 007_004 is 2131100102.
     */
    public static final int str_messaging_status_failed_to_send_007_004 = 2131100102;
    public static final int str_messaging_status_read_007_003 = 2131100101;
    public static final int str_messaging_status_sending_007_001 = 2131100099;
    public static final int str_messaging_status_sent_007_002 = 2131100100;
    /**
     * Each take_photo_show_ id equals 2131100127 plus its final suffix number. For example,
     * image_recycled 013_001 is 2131100128 and not_image 013_004 is 2131100131.
     */
    public static final int str_messaging_take_photo_show_get_iamge_failed_013_002 = 2131100129;
    public static final int str_messaging_take_photo_show_image_recycled_013_001 = 2131100128;
    public static final int str_messaging_take_photo_show_init_iamge_failed_013_003 = 2131100130;
    public static final int str_messaging_take_photo_show_not_image_013_004 = 2131100131;
    /**
     * Each take_video_show_ id equals 2131100109 plus its final suffix number. For example,
     * sure_to_send 009_001 is 2131100110 and beyond_video_size 009_007 is 2131100116.
     */
    public static final int str_messaging_take_video_show_back_and_discard_video_009_006 = 2131100115;
    public static final int str_messaging_take_video_show_beyond_video_size_009_007 = 2131100116;
    public static final int str_messaging_take_video_show_beyond_video_time_009_004 = 2131100113;
    public static final int str_messaging_take_video_show_can_not_take_video_009_002 = 2131100111;
    public static final int str_messaging_take_video_show_max_take_video_length_009_003 = 2131100112;
    public static final int str_messaging_take_video_show_rerecord_video_009_005 = 2131100114;
    public static final int str_messaging_take_video_show_sure_to_send_009_001 = 2131100110;
    public static final int str_messaging_text_show_out_of_limit_012_002 = 2131100194;
    /**
     * The with_bracket suffixes 003_001 to 003_006 map to 2131100067 to 2131100072. 003_007 and
     * 003_008 skip to 2131100074 and 2131100075 because im_gif_image_descption holds 2131100073.
     * The in_details ids fill 2131100076 to 2131100084, but gif 004_009 sits at 2131100080 between
     * image 004_004 and location 004_005.
     */
    public static final int str_messaging_type_draft_with_bracket_003_008 = 2131100075;
    public static final int str_messaging_type_file_in_details_004_008 = 2131100084;
    public static final int str_messaging_type_file_with_bracket_003_001 = 2131100067;
    public static final int str_messaging_type_gif_image_in_details_004_009 = 2131100080;
    public static final int str_messaging_type_im_in_details_004_002 = 2131100077;
    public static final int str_messaging_type_image_in_details_004_004 = 2131100079;
    public static final int str_messaging_type_image_with_bracket_003_003 = 2131100069;
    public static final int str_messaging_type_location_in_details_004_005 = 2131100081;
    public static final int str_messaging_type_location_with_bracket_003_002 = 2131100068;
    public static final int str_messaging_type_no_msg_with_bracket_003_007 = 2131100074;
    public static final int str_messaging_type_ptt_in_details_004_003 = 2131100078;
    public static final int str_messaging_type_ptt_with_bracket_003_004 = 2131100070;
    public static final int str_messaging_type_sms_in_details_004_001 = 2131100076;
    public static final int str_messaging_type_vcard_in_details_004_006 = 2131100082;
    public static final int str_messaging_type_vcard_with_bracket_003_006 = 2131100072;
    public static final int str_messaging_type_video_002_005 = 2131100066;
    public static final int str_messaging_type_video_in_details_004_007 = 2131100083;
    public static final int str_messaging_type_video_with_bracket_003_005 = 2131100071;
    /**
     * str_more_base_settings is 2131099682, and its _001_common subtree starts at 2131099685.
     * being_loginout and switch_account take 2131099683 and 2131099684 in between.
     */
    public static final int str_more_base_settings = 2131099682;
    public static final int str_more_base_settings_001_common = 2131099685;
    public static final int str_more_base_settings_001_common_001_call = 2131099686;
    /**
     * The call sub-settings run from call_waiting 001 at 2131099687 to forward_to 007 at
     * 2131099693. show_num 009 then takes 2131099694, so the missing 008 suffix leaves no gap in
     * the values.
     */
    public static final int str_more_base_settings_001_common_001_call_001_call_waiting = 2131099687;
    public static final int str_more_base_settings_001_common_001_call_002_no_number = 2131099688;
    public static final int str_more_base_settings_001_common_001_call_003_all_transfer = 2131099689;
    public static final int str_more_base_settings_001_common_001_call_004_not_receive = 2131099690;
    public static final int str_more_base_settings_001_common_001_call_005_on_line = 2131099691;
    public static final int str_more_base_settings_001_common_001_call_006_not_connect = 2131099692;
    public static final int str_more_base_settings_001_common_001_call_007_forward_to = 2131099693;
    public static final int str_more_base_settings_001_common_001_call_009_show_num = 2131099694;
    public static final int str_more_base_settings_001_common_001_call_010_show_tips = 2131099695;
    public static final int str_more_base_settings_001_common_001_call_011_video_loudspeaker = 2131099696;
    public static final int str_more_base_settings_001_common_001_call_012_please_input_forward_number = 2131099697;
    public static final int str_more_base_settings_001_common_002_chat = 2131099698;
    public static final int str_more_base_settings_001_common_002_chat_001_read_receipt = 2131099699;
    /**
     * newmsg_report (2131099700) is listed after the numbered newmsg_ entries, because '0' sorts
     * before 'r'. Its value is lower than all of them: 001_report is 2131099701 and 004_shake is
     * 2131099704.
     */
    public static final int str_more_base_settings_001_common_002_chat_002_newmsg_001_report = 2131099701;
    public static final int str_more_base_settings_001_common_002_chat_002_newmsg_002_receive = 2131099702;
    public static final int str_more_base_settings_001_common_002_chat_002_newmsg_003_voice = 2131099703;
    public static final int str_more_base_settings_001_common_002_chat_002_newmsg_004_shake = 2131099704;
    public static final int str_more_base_settings_001_common_002_chat_002_newmsg_report = 2131099700;
    public static final int str_more_base_settings_001_common_003_plugin = 2131099705;
    public static final int str_more_base_settings_002_contact = 2131099706;
    /**
     * The contact backup entries 001 to 012 fill 2131099707 to 2131099718. 015 follows straight on
     * at 2131099719, up to 020 at 2131099724, so the absent 013 and 014 suffixes leave no gap.
     */
    public static final int str_more_base_settings_002_contact_001_backup = 2131099707;
    public static final int str_more_base_settings_002_contact_002_backupdec = 2131099708;
    public static final int str_more_base_settings_002_contact_003_restore = 2131099709;
    public static final int str_more_base_settings_002_contact_004_restoredec = 2131099710;
    public static final int str_more_base_settings_002_contact_005_service = 2131099711;
    public static final int str_more_base_settings_002_contact_006_backuptips = 2131099712;
    public static final int str_more_base_settings_002_contact_007_backup_yes = 2131099713;
    public static final int str_more_base_settings_002_contact_008_backup_no = 2131099714;
    public static final int str_more_base_settings_002_contact_009_backup_success = 2131099715;
    public static final int str_more_base_settings_002_contact_010_restore_success = 2131099716;
    public static final int str_more_base_settings_002_contact_011_backup_failed = 2131099717;
    public static final int str_more_base_settings_002_contact_012_restore_failed = 2131099718;
    public static final int str_more_base_settings_002_contact_015_no_contented_server = 2131099719;
    public static final int str_more_base_settings_002_contact_016_terms_service_content = 2131099720;
    public static final int str_more_base_settings_002_contact_017_uploading = 2131099721;
    public static final int str_more_base_settings_002_contact_018_loading = 2131099722;
    public static final int str_more_base_settings_002_contact_019_process = 2131099723;
    public static final int str_more_base_settings_002_contact_020_stop = 2131099724;
    public static final int str_more_base_settings_003_about = 2131099725;
    /**
     * About-page ids start with version at 2131099726, and welcome is 2131099731. The feedback
     * entries fill 2131099732 to 2131099742, and the upgrade entries fill 2131099743 to
     * 2131099750, with 017_unkow_mistake as the last one.
     */
    public static final int str_more_base_settings_003_about_001_welcome = 2131099731;
    public static final int str_more_base_settings_003_about_002_feedback = 2131099732;
    public static final int str_more_base_settings_003_about_002_feedback_001_feedback_tips = 2131099733;
    public static final int str_more_base_settings_003_about_002_feedback_002_register_service = 2131099734;
    public static final int str_more_base_settings_003_about_002_feedback_003_term_service = 2131099735;
    public static final int str_more_base_settings_003_about_002_feedback_004_submit = 2131099736;
    public static final int str_more_base_settings_003_about_002_feedback_005_cancel = 2131099737;
    public static final int str_more_base_settings_003_about_002_feedback_006_upload_tipsinfo = 2131099738;
    public static final int str_more_base_settings_003_about_002_feedback_007_uploading = 2131099739;
    public static final int str_more_base_settings_003_about_002_feedback_008_upload_success = 2131099740;
    public static final int str_more_base_settings_003_about_002_feedback_009_upload_failed = 2131099741;
    public static final int str_more_base_settings_003_about_002_feedback_011_upload_net_unavailable = 2131099742;
    public static final int str_more_base_settings_003_about_003_upgrade_001_title = 2131099744;
    public static final int str_more_base_settings_003_about_003_upgrade_005_newversion = 2131099745;
    public static final int str_more_base_settings_003_about_003_upgrade_006_checking = 2131099746;
    public static final int str_more_base_settings_003_about_003_upgrade_007_check_begin = 2131099747;
    public static final int str_more_base_settings_003_about_003_upgrade_008_check_failed = 2131099748;
    public static final int str_more_base_settings_003_about_003_upgrade_009_check_disconnect = 2131099749;
    public static final int str_more_base_settings_003_about_003_upgrade_017_unkow_mistake = 2131099750;
    public static final int str_more_base_settings_003_about_003_upgrade_check = 2131099743;
    public static final int str_more_base_settings_003_about_copy_right = 2131099729;
    public static final int str_more_base_settings_003_about_release_date = 2131099727;
    public static final int str_more_base_settings_003_about_retain_all_power = 2131099730;
    public static final int str_more_base_settings_003_about_term_service = 2131099728;
    public static final int str_more_base_settings_003_about_version = 2131099726;
    public static final int str_more_base_settings_being_loginout = 2131099683;
    public static final int str_more_base_settings_switch_account = 2131099684;
    /**
     * str_more_main and its three children fill 2131099649 to 2131099652, straight after app_name.
     */
    public static final int str_more_main = 2131099649;
    public static final int str_more_main_001_may_known = 2131099650;
    public static final int str_more_main_003_settings = 2131099651;
    public static final int str_more_main_005_function_introduce = 2131099652;
    public static final int str_more_may_known_001 = 2131099680;
    public static final int str_more_may_known_002_select_titile = 2131099681;
    /**
     * Two names share the 006 suffix. str_more_my_information_006_passwd is 2131099658, and the
     * 006_modify_password subtree fills 2131099664 to 2131099674.
     */
    public static final int str_more_my_information_001 = 2131099653;
    public static final int str_more_my_information_002_photo = 2131099654;
    public static final int str_more_my_information_003_name = 2131099655;
    public static final int str_more_my_information_004_account = 2131099656;
    public static final int str_more_my_information_005_topic = 2131099657;
    public static final int str_more_my_information_006_modify_password = 2131099664;
    public static final int str_more_my_information_006_modify_password_001_input_old_password = 2131099665;
    public static final int str_more_my_information_006_modify_password_002_old_password_can_not_empty = 2131099666;
    public static final int str_more_my_information_006_modify_password_003_old_password_mistake = 2131099667;
    public static final int str_more_my_information_006_modify_password_006_new_password = 2131099668;
    public static final int str_more_my_information_006_modify_password_008_confirm_new_password = 2131099669;
    public static final int str_more_my_information_006_modify_password_009_new_password_can_not_empty = 2131099670;
    public static final int str_more_my_information_006_modify_password_010_new_password_is_invalid = 2131099671;
    public static final int str_more_my_information_006_modify_password_011_confirm_new_password_can_not_empty = 2131099672;
    public static final int str_more_my_information_006_modify_password_012_new_password_twice_input_not_same = 2131099673;
    public static final int str_more_my_information_006_modify_password_014_password_occur_mistake = 2131099674;
    public static final int str_more_my_information_006_passwd = 2131099658;
    public static final int str_more_my_information_007_modify_name = 2131099659;
    public static final int str_more_my_information_008_modify_topic = 2131099660;
    public static final int str_more_my_information_009_take_photo = 2131099661;
    public static final int str_more_my_information_010_pick_photo = 2131099662;
    public static final int str_more_my_information_011_cancel = 2131099663;
    public static final int str_more_setting_call = 2131099762;
    public static final int str_more_setting_chat = 2131099763;
    public static final int str_more_setting_plugins = 2131099764;
    /**
     * str_audio_call, str_video_call and str_multi_call are 2131100019, 2131100020 and 2131100021,
     * followed by str_keypad at 2131100022.
     */
    public static final int str_multi_call = 2131100021;
    public static final int str_photo_you_may_send = 2131100132;
    public static final int str_quit_chat = 2131100165;
    public static final int str_quit_tips = 2131100164;
    public static final int str_recently_conversation = 2131099959;
    public static final int str_save_contact = 2131100048;
    /**
     * The status_exception ids are not contiguous. user_diabled is 2131100027 and unknow_mistake
     * is 2131100028, but the dialog button name is 2131100036.
     */
    public static final int str_status_exception_dialog_button_name_002 = 2131100036;
    public static final int str_status_exception_dialog_sub_exception_unknow_mistake_message_009_001 = 2131100028;
    public static final int str_status_exception_dialog_sub_exception_user_diabled_message_008_001 = 2131100027;
    public static final int str_stranger_number = 2131099960;
    public static final int str_tips_is_loading = 2131100043;
    public static final int str_too_confirm = 2131100246;
    /**
     * str_too_many_pics, str_too_many_pics_message and str_too_confirm are 2131100244, 2131100245
     * and 2131100246.
     */
    public static final int str_too_many_pics = 2131100244;
    public static final int str_too_many_pics_message = 2131100245;
    public static final int str_topic_input_tip = 2131100161;
    public static final int str_video_call = 2131100020;
    public static final int tell_friendcontent = 2131100023;
    /**
     * The title_activity_ ids are main 2131100241, albumList 2131100242 and multi_gallerty
     * 2131100243. These lines list albumList first.
     */
    public static final int title_activity_albumList = 2131100242;
    public static final int title_activity_main = 2131100241;
    public static final int title_activity_multi_gallerty = 2131100243;
    public static final int topic_group_chat = 2131100178;
    /**
     * The ua_rlv_ ids fill 2131099830 to 2131099834 in this value order: head_least, head_down,
     * head_waitting, head_up, footer_loading.
     */
    public static final int ua_rlv_list_footer_loading = 2131099834;
    public static final int ua_rlv_list_head_down_update_str = 2131099831;
    public static final int ua_rlv_list_head_least_update_str = 2131099830;
    public static final int ua_rlv_list_head_up_update_str = 2131099833;
    public static final int ua_rlv_list_head_waitting_update_str = 2131099832;
    public static final int unknow = 2131100035;
    /**
     * The upgrade_ ids fill 2131099751 to 2131099759. upgrade_title, listed last, is the lowest,
     * and upgrade_dialog_btn_yes is the highest.
     */
    public static final int upgrade_cancel = 2131099752;
    public static final int upgrade_check_begin = 2131099754;
    public static final int upgrade_check_failed = 2131099755;
    public static final int upgrade_checking = 2131099753;
    public static final int upgrade_dialog_btn_no = 2131099758;
    public static final int upgrade_dialog_btn_yes = 2131099759;
    public static final int upgrade_dialog_title = 2131099757;
    public static final int upgrade_title = 2131099751;
    public static final int upgrade_version = 2131099756;
    /**
     * use_otp_register is 2131099902, next to mnc. use_stg, at 2131099919, closes the 28-value
     * settings run that begins at DM_Mode.
     */
    public static final int use_otp_register = 2131099902;
    public static final int use_stg = 2131099919;
    public static final int visit_without_binging_social = 2131100025;
    /**
     * Each welcome tip id equals 2131099881 plus twice the screen number plus the txt number. For
     * example, screen 1 txt 1 gives 2131099881 + 2 + 1 = 2131099884, and screen 4 txt 2 gives
     * 2131099881 + 8 + 2 = 2131099891.
     */
    public static final int welcome_screen_1_tips_content_txt_1 = 2131099884;
    public static final int welcome_screen_1_tips_content_txt_2 = 2131099885;
    public static final int welcome_screen_2_tips_content_txt_1 = 2131099886;
    public static final int welcome_screen_2_tips_content_txt_2 = 2131099887;
    public static final int welcome_screen_3_tips_content_txt_1 = 2131099888;
    public static final int welcome_screen_3_tips_content_txt_2 = 2131099889;
    public static final int welcome_screen_4_tips_content_txt_1 = 2131099890;
    public static final int welcome_screen_4_tips_content_txt_2 = 2131099891;
    /**
     * work is 2131100040. It belongs to the run home 2131100037, mobile 2131100038, other
     * 2131100039, work 2131100040, phone 2131100041.
     */
    public static final int work = 2131100040;
    /**
     * yes holds 2131100197, one below no at 2131100198, and is the last field in the class.
     */
    public static final int yes = 2131100197;

}
