/*
 * Gives fixed int values names, so other code can refer to each identifier by name instead of by a
 * bare number. The class holds no state and no logic: every member is a public static final int
 * read through the class name, and no call order matters. Each member is a compile-time constant,
 * so the Java compiler copies its value into every class that reads it, and a changed value
 * reaches those classes only after they are recompiled. Members are listed by name, uppercase
 * initials first, not by value. Every value starts with 213123, and related names often hold
 * neighbouring numbers while sitting far apart in the file.
 */
package com.huawei.rcs.widget;

/**
 * The class is final, so no subclass can add or shadow members. No constructor is declared, so
 * Java supplies a public no-argument one, but an instance carries nothing because every member is
 * static. The values are constant expressions, so they are legal as case labels in a switch. A new
 * member that reused an existing value would make any switch naming both constants fail to compile
 * with a duplicate case label.
 */
public final class ResourceIds {

    /**
     * CustomParaValue_edit is exactly one higher (2131231229 + 1 = 2131231230), and RPGIP_edit
     * follows at 2131231231. Every value from editText1 (2131231205) up to
     * SaveNetworkSettings_button (2131231247) belongs to some constant here. These two therefore
     * sit inside an unbroken run of 43 values, shared with names such as DMIP_edit and mcc_edit.
     */
    public static final int CustomParaName_edit = 2131231229;

    public static final int CustomParaValue_edit = 2131231230;

    /**
     * HTTP_DM_LinearLayout takes the value between this constant and DMHTTPSPort_edit: 2131231219,
     * 2131231220, 2131231221. Stepping from this value by adding 1 lands on that layout constant,
     * not on DMHTTPSPort_edit, so each should be referred to by name.
     */
    public static final int DMHTTPPort_edit = 2131231219;

    public static final int DMHTTPSPort_edit = 2131231221;

    /**
     * DM_LinearLayout (2131231216) is one below this constant and DMPort_edit (2131231218) is one
     * above. By value the order is DM_LinearLayout, DMIP_edit, DMPort_edit. The file instead lists
     * DMIP_edit, DMMode_spinner, DMPort_edit, DM_LinearLayout, because underscore sorts after
     * uppercase letters.
     */
    public static final int DMIP_edit = 2131231217;

    /**
     * Version_Mode_spinner holds 2131231215, the value between this one and DM_LinearLayout at
     * 2131231216. The two spinner constants are adjacent numbers even though they sit far apart in
     * this name-ordered file.
     */
    public static final int DMMode_spinner = 2131231214;

    public static final int DMPort_edit = 2131231218;

    public static final int DM_LinearLayout = 2131231216;

    /**
     * This value is one above NoneDM_LinearLayout (2131231233) and one below IMSIP_edit
     * (2131231235), and IMSPort_edit follows at 2131231236. The run NoneDM_LinearLayout,
     * Domain_edit, IMSIP_edit, IMSPort_edit therefore uses four consecutive values.
     */
    public static final int Domain_edit = 2131231234;

    public static final int HTTP_DM_LinearLayout = 2131231220;

    public static final int IMSIP_edit = 2131231235;

    public static final int IMSPort_edit = 2131231236;

    /**
     * This constant is numbered one above ImAttachPageFlagZero (2131231543) though it is listed
     * first, because the file orders members by name and 'O' sorts before 'Z'. lrAttachPageFlagPar
     * at 2131231542 sits directly below both, and faceInput at 2131231545 directly above.
     */
    public static final int ImAttachPageFlagOne = 2131231544;

    public static final int ImAttachPageFlagZero = 2131231543;

    /**
     * Uppercase names sort before lowercase ones here, so this constant appears far from the
     * login_ group. By value it sits between login_scroll_layout (2131231200) and login_tips_bar
     * (2131231202). login_title_bar at 2131231199 and login_page_layout at 2131231198 lie just
     * below.
     */
    public static final int Login_login_widget = 2131231201;

    public static final int NoneDM_LinearLayout = 2131231233;

    /**
     * RPGPort_edit follows at 2131231232, and the same IP_edit-then-Port_edit pairing repeats
     * higher up. IMSIP_edit 2131231235 is followed by IMSPort_edit 2131231236, XCAPIP_edit
     * 2131231237 by XCAPPort_edit 2131231238, and XCAPProxyIP_edit 2131231239 by
     * XCAPProxyPort_edit 2131231240.
     */
    public static final int RPGIP_edit = 2131231231;

    public static final int RPGPort_edit = 2131231232;

    /**
     * This value lies directly above checkbox_multi_call (2131231246) and below
     * login_select_county_title_bar (2131231248). Neighbouring values can thus belong to unrelated
     * name groups, and a value alone does not show which group a constant is in.
     */
    public static final int SaveNetworkSettings_button = 2131231247;

    /**
     * The four SyncMLServer constants hold 2131231241 to 2131231244. URL (2131231243) comes before
     * URI (2131231244) by value, while URI is listed first here because 'I' sorts before 'L'.
     */
    public static final int SyncMLServerIP_edit = 2131231241;

    public static final int SyncMLServerPort_edit = 2131231242;

    public static final int SyncMLServerURI_edit = 2131231244;

    public static final int SyncMLServerURL_edit = 2131231243;

    public static final int Version_Mode_spinner = 2131231215;

    public static final int XCAPIP_edit = 2131231237;

    public static final int XCAPPort_edit = 2131231238;

    public static final int XCAPProxyIP_edit = 2131231239;

    public static final int XCAPProxyPort_edit = 2131231240;

    /**
     * settings (2131231276) and functionintro (2131231277) sit just below this value, and
     * mayknow_layout (2131231279) just above. In rising order that gives settings, functionintro,
     * aboutrcs, mayknow_layout, and more_part_info at 2131231275 comes right before settings.
     */
    public static final int aboutrcs = 2131231278;

    /**
     * reject_file_button is one below this value, at 2131231464. Just before that come
     * receive_file_statu (2131231462) and ivFileReceiveFailed (2131231463), so the reject constant
     * has the lower number of the accept and reject pair.
     */
    public static final int accept_file_button = 2131231465;

    public static final int accept_terms = 2131231735;

    public static final int action_settings = 2131231760;

    public static final int addChatMenu = 2131231310;

    public static final int addFaceButton = 2131231316;

    public static final int addFaceView = 2131231528;

    public static final int addFaceViewBg = 2131231527;

    public static final int addKeyboardButtonFace = 2131231317;

    public static final int addKeyboardButtonVoice = 2131231320;

    public static final int addVoiceButton = 2131231319;

    /**
     * The email, address, company and job_title blocks each take five consecutive values in the
     * order X_layout, text_X, contact_X, X_long_divide, X_short_divide. Each block starts five
     * above the one before: email_layout 2131231097, address_layout 2131231102, company_layout
     * 2131231107, job_title_layout 2131231112. For address that gives text_address 2131231103
     * through address_short_divide 2131231106.
     */
    public static final int address_layout = 2131231102;

    public static final int address_long_divide = 2131231105;

    public static final int address_short_divide = 2131231106;

    /**
     * The alert_dialog_ values do not follow name order. By value they run message 2131230768,
     * button_1 2131230769, message_whit_scroll 2131230770, whit_scrollbar 2131230771,
     * large_message_whit_scroll 2131230772, button_2 2131230773. alert_dialog_title stands apart
     * at 2131231719.
     */
    public static final int alert_dialog_button_1 = 2131230769;

    public static final int alert_dialog_button_2 = 2131230773;

    public static final int alert_dialog_large_message_whit_scroll = 2131230772;

    public static final int alert_dialog_message = 2131230768;

    public static final int alert_dialog_message_whit_scroll = 2131230770;

    public static final int alert_dialog_title = 2131231719;

    public static final int all_call_forward_setting_switch = 2131231611;

    public static final int arrowheader_item = 2131231146;

    public static final int arrowheader_item_name = 2131231580;

    public static final int arrowheader_item_name2 = 2131231668;

    public static final int arrowheader_item_passwd = 2131231587;

    public static final int arrowheader_item_photo = 2131231576;

    public static final int arrowheader_item_topic = 2131231585;

    public static final int assist_foot = 2131231087;

    public static final int avatar = 2131231519;

    public static final int avatarLayout = 2131231324;

    public static final int avatar_layout = 2131231518;

    /**
     * The five base_xsp_view_006_refresh_list_header_ constants use 2131230837 to 2131230841.
     * Their numeric order is contentLayout, arrowImageView, progressBar, tipsTextView,
     * lastUpdatedTextView. The three _ua_rlv_ constants sit just below: ll_ua_rlv_footer
     * 2131230834, pbar_ua_rlv_loading 2131230835, tv_ua_rlv_msg 2131230836.
     */
    public static final int base_xsp_view_006_refresh_list_header_arrowImageView = 2131230838;

    public static final int base_xsp_view_006_refresh_list_header_contentLayout = 2131230837;

    public static final int base_xsp_view_006_refresh_list_header_lastUpdatedTextView = 2131230841;

    public static final int base_xsp_view_006_refresh_list_header_progressBar = 2131230839;

    public static final int base_xsp_view_006_refresh_list_header_tipsTextView = 2131230840;

    public static final int bigImge = 2131231476;

    public static final int blanckview1 = 2131230789;

    public static final int blank_show_layout = 2131231704;

    public static final int blue_line = 2131230881;

    public static final int bmapView = 2131230753;

    public static final int both = 2131230735;

    public static final int bottomLayout = 2131231348;

    public static final int bottom_bar_text = 2131231309;

    public static final int bottom_frame_view = 2131230864;

    public static final int brief_info_with_selector = 2131231092;

    public static final int btnStartVideo = 2131231356;

    /**
     * btn_1 to btn_6 take six consecutive values, so btn_n equals 2131230798 + n; for btn_4 that
     * is 2131230798 + 4 = 2131230802. textView holds 2131230798 itself and title_pop_layout holds
     * 2131230805, so the formula holds only for n from 1 to 6.
     */
    public static final int btn_1 = 2131230799;

    public static final int btn_2 = 2131230800;

    public static final int btn_3 = 2131230801;

    public static final int btn_4 = 2131230802;

    public static final int btn_5 = 2131230803;

    public static final int btn_6 = 2131230804;

    public static final int btn_agree = 2131231372;

    public static final int btn_agree_add_him = 2131231492;

    public static final int btn_answer = 2131230905;

    public static final int btn_audio_answer = 2131230907;

    public static final int btn_call = 2131231291;

    /**
     * btn_confirm is one above this value (2131230796) and dialog_timePicker (2131230794) one
     * below. dialog_button_cancel and dialog_button_confirm are a separate pair at 2131230791 and
     * 2131230792, so the two cancel constants hold different values and are not interchangeable.
     */
    public static final int btn_cancel = 2131230795;

    public static final int btn_confirm = 2131230796;

    /**
     * By value the btn_conn_exception_ constants run name 2131230947, content 2131230948, answer
     * 2131230949 and termcall 2131230950. They then skip ll_bottom_frame_audio_outgoing at
     * 2131230951 before phone 2131230952 and rcs 2131230953.
     */
    public static final int btn_conn_exception_answer = 2131230949;

    public static final int btn_conn_exception_content = 2131230948;

    public static final int btn_conn_exception_name = 2131230947;

    public static final int btn_conn_exception_phone = 2131230952;

    public static final int btn_conn_exception_rcs = 2131230953;

    public static final int btn_conn_exception_termcall = 2131230950;

    public static final int btn_keyboard_frame_hidden = 2131230899;

    public static final int btn_keyboard_frame_hungup = 2131230898;

    public static final int btn_meeting_default_ip = 2131231213;

    public static final int btn_ok = 2131231491;

    public static final int btn_refuse = 2131231373;

    public static final int btn_selected = 2131231134;

    public static final int btn_termcall = 2131230906;

    public static final int btn_unread = 2131231308;

    public static final int btn_video = 2131231292;

    public static final int btn_video_answer = 2131230908;

    public static final int btn_video_rerecord = 2131231359;

    public static final int buttomStyle = 2131230732;

    public static final int button1 = 2131230761;

    public static final int buttonSend = 2131231321;

    public static final int button_c05 = 2131231210;

    public static final int button_cancel = 2131231336;

    public static final int button_d07 = 2131231209;

    public static final int button_d07_2 = 2131231211;

    public static final int button_e1 = 2131231208;

    public static final int button_preview = 2131231711;

    public static final int button_send = 2131230746;

    public static final int button_send1 = 2131231337;

    /**
     * This value sits in one unbroken stretch of call_ and dial_ names: imv_short_divider
     * 2131231002, call_date 2131231003, call 2131231004, calltype 2131231005, call_ymd 2131231006,
     * longtime 2131231007, dial_root_layout 2131231008. After those come number_operate
     * 2131231009, copy 2131231010 and paste 2131231011.
     */
    public static final int call = 2131231004;

    public static final int callLogImage = 2131231470;

    public static final int callLogNumber = 2131231468;

    public static final int callLogTime = 2131231469;

    public static final int call_animation_ripple_view = 2131230890;

    public static final int call_black_screen = 2131231297;

    public static final int call_contact_icon_layout = 2131230889;

    public static final int call_date = 2131231003;

    public static final int call_im = 2131230870;

    /**
     * This value is directly below call_qos_title (2131230959). Each call_qos_ constant that has a
     * matching _title constant sits exactly one above it. For example, call_qos_delay_title is
     * 2131230960 and call_qos_delay 2131230961, and call_qos_lostdetail_title is 2131230977 and
     * call_qos_lostdetail 2131230978.
     */
    public static final int call_qos_del = 2131230958;

    public static final int call_qos_delay = 2131230961;

    public static final int call_qos_delay_title = 2131230960;

    public static final int call_qos_imagesize = 2131230972;

    public static final int call_qos_imagesize_title = 2131230971;

    public static final int call_qos_jitter = 2131230963;

    public static final int call_qos_jitter_title = 2131230962;

    public static final int call_qos_lost = 2131230965;

    public static final int call_qos_lost_title = 2131230964;

    public static final int call_qos_lostdetail = 2131230978;

    public static final int call_qos_lostdetail_title = 2131230977;

    public static final int call_qos_recvbitrate = 2131230969;

    public static final int call_qos_recvbitrate_title = 2131230968;

    public static final int call_qos_recvframerate = 2131230976;

    public static final int call_qos_recvframerate_title = 2131230975;

    public static final int call_qos_sendbitrate = 2131230967;

    public static final int call_qos_sendbitrate_title = 2131230966;

    public static final int call_qos_sendframerate = 2131230974;

    public static final int call_qos_sendframerate_title = 2131230973;

    public static final int call_qos_title = 2131230959;

    /**
     * This constant has no matching _title constant. Its value 2131230970 falls between
     * call_qos_recvbitrate (2131230969) and call_qos_imagesize_title (2131230971), which breaks
     * the otherwise regular title-then-value rhythm of the call_qos_ block.
     */
    public static final int call_qos_video_extend = 2131230970;

    public static final int call_setting_disable_tips = 2131231618;

    public static final int call_video_frame = 2131230895;

    public static final int call_waiting_setting_switch = 2131231619;

    public static final int call_ymd = 2131231006;

    /**
     * The calllog_ and no_calllog_ constants interleave by value: calllog_root_layout 2131230984,
     * calllog_empty_layout 2131230985, no_calllog_top_show 2131230986, calllog_empty1 2131230987,
     * calllog_loading_txt 2131230988, no_calllog_show 2131230989, this one 2131230990,
     * calllog_empty_txt 2131230991.
     */
    public static final int calllog_empty = 2131230990;

    public static final int calllog_empty1 = 2131230987;

    public static final int calllog_empty_layout = 2131230985;

    public static final int calllog_empty_txt = 2131230991;

    public static final int calllog_item = 2131230995;

    public static final int calllog_layout = 2131230994;

    public static final int calllog_loading_txt = 2131230988;

    public static final int calllog_record_list = 2131230993;

    public static final int calllog_record_list_layout = 2131230992;

    public static final int calllog_root_layout = 2131230984;

    public static final int calllogbar = 2131230867;

    public static final int calltype = 2131231005;

    public static final int cancel_download = 2131231508;

    public static final int cancelfileSend = 2131231444;

    public static final int chatGroupMembers = 2131231181;

    public static final int chatMenu = 2131231067;

    /**
     * The chat list constants fill 2131231559 to 2131231571 with no gap, 13 values in all. In
     * numeric order they are chat_blank_list_icon, chat_blank_list_tips, chat_list_portrait,
     * chat_list_portrait_group, chat_list_top_mark, chat_list_delete_btn,
     * chat_list_name_time_section, chat_list_name, chat_list_time, chat_list_content,
     * chat_list_unread_count, chat_list_img_divide_line and chat_list_img_divide_line_last.
     */
    public static final int chat_blank_list_icon = 2131231559;

    public static final int chat_blank_list_tips = 2131231560;

    public static final int chat_list_content = 2131231568;

    public static final int chat_list_delete_btn = 2131231564;

    public static final int chat_list_img_divide_line = 2131231570;

    public static final int chat_list_img_divide_line_last = 2131231571;

    public static final int chat_list_name = 2131231566;

    public static final int chat_list_name_time_section = 2131231565;

    public static final int chat_list_portrait = 2131231561;

    public static final int chat_list_portrait_group = 2131231562;

    public static final int chat_list_time = 2131231567;

    public static final int chat_list_top_mark = 2131231563;

    public static final int chat_list_unread_count = 2131231569;

    public static final int chat_setting_switch = 2131231639;

    public static final int chat_video_start = 2131231456;

    public static final int checkBox = 2131231718;

    public static final int checkTxt_mark = 2131231082;

    public static final int checkbox_multi_call = 2131231246;

    public static final int choose_linearLayout = 2131230809;

    /**
     * This constant shares a name pattern with chat_blank_list_icon but is a separate value:
     * 2131230842 against 2131231559. common_blank_list_tips follows at 2131230843, just as
     * chat_blank_list_tips follows its icon by one.
     */
    public static final int common_blank_list_icon = 2131230842;

    public static final int common_blank_list_tips = 2131230843;

    public static final int company_layout = 2131231107;

    public static final int company_long_divide = 2131231110;

    public static final int company_short_divide = 2131231111;

    public static final int composingText = 2131231299;

    public static final int compress_image = 2131231712;

    public static final int compress_image_text = 2131230750;

    public static final int compress_image_view = 2131230749;

    public static final int compress_layout = 2131230748;

    public static final int compress_text = 2131231713;

    public static final int confirm_new_password = 2131231597;

    public static final int confirm_password_clear = 2131231598;

    public static final int contact_address = 2131231104;

    public static final int contact_company = 2131231109;

    public static final int contact_detail = 2131230869;

    public static final int contact_detail_call = 2131230871;

    public static final int contact_detail_im = 2131230874;

    public static final int contact_detail_video = 2131230873;

    public static final int contact_email = 2131231099;

    public static final int contact_favorites = 2131231055;

    public static final int contact_info = 2131231058;

    public static final int contact_job_title = 2131231114;

    public static final int contact_limited_tips = 2131231162;

    public static final int contact_mode = 2131231057;

    public static final int contact_more = 2131231142;

    public static final int contact_name = 2131231056;

    public static final int contact_note = 2131231119;

    public static final int contact_number = 2131231141;

    public static final int contact_rcs_team = 2131231150;

    public static final int contact_recent = 2131231060;

    public static final int contact_short_divider = 2131231089;

    public static final int content_frame = 2131230833;

    public static final int content_frame_view = 2131230862;

    public static final int copy = 2131231010;

    public static final int count_tv = 2131231499;

    public static final int cs_text_view = 2131230923;

    public static final int ctv_contact_item = 2131231093;

    public static final int dail_keyboard_bar = 2131231266;

    public static final int damageBigImge = 2131231477;

    public static final int defaltStyle = 2131230729;

    public static final int delete_avatar = 2131231521;

    public static final int delete_cancel = 2131231720;

    public static final int delete_sure = 2131231721;

    public static final int detail_address = 2131231750;

    public static final int dialContactSearchListView1 = 2131231269;

    public static final int dial_backspace_button = 2131231013;

    public static final int dial_button_eight = 2131231027;

    public static final int dial_button_five = 2131231023;

    public static final int dial_button_four = 2131231022;

    public static final int dial_button_nine = 2131231028;

    /**
     * The digit constants are not evenly spaced. one is 2131231018, two 2131231019, three
     * 2131231020, then dial_four_to_six at 2131231021 pushes four to 2131231022.
     * dial_seven_to_nine at 2131231025 does the same for seven at 2131231026. A digit's value
     * cannot be computed as dial_button_one plus an offset: for six, 2131231018 + 5 gives
     * 2131231023, which is dial_button_five.
     */
    public static final int dial_button_one = 2131231018;

    public static final int dial_button_seven = 2131231026;

    public static final int dial_button_sharp = 2131231032;

    public static final int dial_button_six = 2131231024;

    public static final int dial_button_star = 2131231030;

    public static final int dial_button_three = 2131231020;

    public static final int dial_button_two = 2131231019;

    /**
     * This value is three higher than dial_button_nine (2131231028), with dial_star (2131231029)
     * and dial_button_star (2131231030) between them. dial_button_sharp follows at 2131231032, so
     * zero is numbered after every other digit.
     */
    public static final int dial_button_zero = 2131231031;

    public static final int dial_call_add_new_contact = 2131231271;

    public static final int dial_call_add_to_exist_contact = 2131231272;

    public static final int dial_call_hint_msg = 2131231270;

    public static final int dial_call_time = 2131230999;

    public static final int dial_call_type = 2131230997;

    public static final int dial_contact_header = 2131231054;

    public static final int dial_contact_name = 2131231000;

    public static final int dial_contact_number = 2131231001;

    public static final int dial_dialkey = 2131231012;

    public static final int dial_four_to_six = 2131231021;

    public static final int dial_keyboard_entered = 2131231015;

    public static final int dial_keyboard_layout = 2131231274;

    public static final int dial_number_keyboard_body = 2131231016;

    public static final int dial_number_layout = 2131231014;

    public static final int dial_one_to_three = 2131231017;

    public static final int dial_quick_call = 2131230998;

    public static final int dial_root_layout = 2131231008;

    public static final int dial_seven_to_nine = 2131231025;

    public static final int dial_star = 2131231029;

    public static final int dialog_button_cancel = 2131230791;

    public static final int dialog_button_confirm = 2131230792;

    /**
     * The ten dialog_select_item_ constants are consecutive, 2131230777 for item 1 up to
     * 2131230786 for item 10. Item n is therefore select_dialog_title (2131230776) + n; for item
     * 10 that is 2131230776 + 10 = 2131230786. Name order lists item_10 right after item_1, so
     * file order differs from numeric order.
     */
    public static final int dialog_select_item_1 = 2131230777;

    public static final int dialog_select_item_10 = 2131230786;

    public static final int dialog_select_item_2 = 2131230778;

    public static final int dialog_select_item_3 = 2131230779;

    public static final int dialog_select_item_4 = 2131230780;

    public static final int dialog_select_item_5 = 2131230781;

    public static final int dialog_select_item_6 = 2131230782;

    public static final int dialog_select_item_7 = 2131230783;

    public static final int dialog_select_item_8 = 2131230784;

    public static final int dialog_select_item_9 = 2131230785;

    public static final int dialog_timePicker = 2131230794;

    public static final int divide_line = 2131231086;

    public static final int divide_line_1 = 2131231315;

    public static final int divide_line_2 = 2131231318;

    public static final int divider_letter_icon = 2131231148;

    public static final int dm_domain_flag = 2131231224;

    public static final int down_center_element1 = 2131231557;

    public static final int down_left_element = 2131231556;

    public static final int down_right_element = 2131231558;

    public static final int download_detail = 2131231509;

    public static final int download_video_size_and_time = 2131231362;

    public static final int downrow = 2131231555;

    public static final int edit = 2131230818;

    public static final int editText1 = 2131231205;

    public static final int editText2 = 2131231207;

    public static final int editText3 = 2131231212;

    public static final int edit_chat_topic = 2131231068;

    public static final int edit_group_summary = 2131231063;

    public static final int edt_content = 2131230821;

    public static final int edt_input = 2131231079;

    public static final int edt_new_group_name = 2131230790;

    public static final int email_layout = 2131231097;

    public static final int email_long_divide = 2131231100;

    public static final int email_short_divide = 2131231101;

    public static final int entrance_name = 2131231128;

    public static final int et_des_can_edit = 2131231752;

    public static final int f_selected_contacts = 2131231177;

    public static final int faceInput = 2131231545;

    public static final int face_Text = 2131231540;

    public static final int face_divide_line_1 = 2131231533;

    public static final int face_divide_line_2 = 2131231536;

    public static final int face_divide_line_3 = 2131231539;

    /**
     * The face selector repeats a three-value block per page: face_select_layout_n, then
     * face_page_n, then face_divide_line_n. The layout for page n is 2131231528 + 3n: page 1 gives
     * 2131231531, page 2 gives 2131231534, page 3 gives 2131231537. face_select_layout at
     * 2131231530 precedes them and face_Text at 2131231540 follows.
     */
    public static final int face_page_1 = 2131231532;

    public static final int face_page_2 = 2131231535;

    public static final int face_page_3 = 2131231538;

    public static final int face_page_gridview = 2131231526;

    public static final int face_page_num_layout = 2131231529;

    public static final int face_select_layout = 2131231530;

    public static final int face_select_layout_1 = 2131231531;

    public static final int face_select_layout_2 = 2131231534;

    public static final int face_select_layout_3 = 2131231537;

    public static final int favourites = 2131230734;

    public static final int filter_pop_linearLayout = 2131230810;

    public static final int flTalkRecordingTag = 2131231511;

    public static final int fl_contact_header = 2131230892;

    public static final int fragment_contact_select = 2131231160;

    public static final int fragment_container = 2131231723;

    public static final int fragment_multi_select_contact = 2131231164;

    public static final int functionintro = 2131231277;

    public static final int galleryName = 2131230764;

    public static final int gallerylistView = 2131230762;

    public static final int geo_location_flag = 2131231758;

    public static final int gridview = 2131231710;

    public static final int group_chat_status = 2131231520;

    public static final int group_checked_mark = 2131231135;

    /**
     * By value the portrait constants run single_member 2131230846, 00 2131230847, 00_diagonal
     * 2131230848, 01 2131230849, 02 2131230850, 10 2131230851, 11 2131230852, member_count
     * 2131230853 and 11_diagonal 2131230854. The 11_diagonal constant follows member_count rather
     * than sitting next to 11.
     */
    public static final int group_contact_portrait_00 = 2131230847;

    public static final int group_contact_portrait_00_diagonal = 2131230848;

    public static final int group_contact_portrait_01 = 2131230849;

    public static final int group_contact_portrait_02 = 2131230850;

    public static final int group_contact_portrait_10 = 2131230851;

    public static final int group_contact_portrait_11 = 2131230852;

    public static final int group_contact_portrait_11_diagonal = 2131230854;

    public static final int group_contact_portrait_member_count = 2131230853;

    public static final int group_contact_portrait_single_member = 2131230846;

    public static final int group_divider_letter = 2131231140;

    public static final int group_last_divider_line = 2131231139;

    public static final int group_short_divider = 2131231138;

    public static final int have_create_new_layout = 2131231381;

    public static final int head_broadcast_message = 2131231152;

    public static final int head_contact_info = 2131230876;

    public static final int head_contact_recent = 2131230879;

    public static final int head_group_choose = 2131231151;

    public static final int head_info_selected = 2131230877;

    public static final int head_ip_message = 2131231153;

    public static final int head_recent_selected = 2131230880;

    public static final int head_search = 2131231073;

    public static final int home_layout = 2131231502;

    public static final int horizontal = 2131230727;

    public static final int hybrid = 2131230742;

    /**
     * Of the six ibtn_ constants with a _tv partner, five sit exactly one below it. They are
     * contact_add 2131230924/2131230925, hidden_switch 2131230926/2131230927, keyboard_switch
     * 2131230930/2131230931, mute_switch 2131230933/2131230934 and video_switch
     * 2131230936/2131230937. ibtn_loudspeaker_switch is the sixth and does not follow that
     * spacing.
     */
    public static final int ibtn_contact_add = 2131230924;

    public static final int ibtn_contact_add_tv = 2131230925;

    public static final int ibtn_cs_switch = 2131230922;

    public static final int ibtn_hidden_switch = 2131230926;

    public static final int ibtn_hidden_switch_tv = 2131230927;

    public static final int ibtn_hungup1_switch_video = 2131230928;

    public static final int ibtn_hungup2_switch_video = 2131230929;

    public static final int ibtn_incoming_answer_switch_video = 2131230938;

    public static final int ibtn_incoming_hungup_switch_video = 2131230939;

    public static final int ibtn_keyboard_switch = 2131230930;

    public static final int ibtn_keyboard_switch_tv = 2131230931;

    public static final int ibtn_left = 2131231339;

    /**
     * The _tv partner of this constant is 13 above it (2131230932 − 2131230919), not 1 as for the
     * other ibtn_ pairs. ibtn_video_keyboard_switch takes the next value, 2131230920.
     */
    public static final int ibtn_loudspeaker_switch = 2131230919;

    public static final int ibtn_loudspeaker_switch_tv = 2131230932;

    public static final int ibtn_mute_switch = 2131230933;

    public static final int ibtn_mute_switch_tv = 2131230934;

    public static final int ibtn_mute_switch_video = 2131230935;

    /**
     * The three ibtn_tab_selected_call_ constants are consecutive: 2131230912, 2131230913,
     * 2131230914. The two ibtn_tab_selected_video_call_ constants form a separate pair lower down,
     * at 2131230903 and 2131230904.
     */
    public static final int ibtn_tab_selected_call_1 = 2131230912;

    public static final int ibtn_tab_selected_call_2 = 2131230913;

    public static final int ibtn_tab_selected_call_3 = 2131230914;

    public static final int ibtn_tab_selected_video_call_1 = 2131230903;

    public static final int ibtn_tab_selected_video_call_2 = 2131230904;

    public static final int ibtn_term_call = 2131230915;

    public static final int ibtn_video_keyboard_switch = 2131230920;

    public static final int ibtn_video_play = 2131231357;

    public static final int ibtn_video_switch = 2131230936;

    public static final int ibtn_video_switch_tv = 2131230937;

    public static final int imContactIcon = 2131231412;

    public static final int imMessage = 2131231312;

    public static final int im_attach_latest_photo = 2131231179;

    public static final int im_group_chat_Avatar = 2131231523;

    public static final int im_group_layout_root = 2131231322;

    /**
     * The im_item_ stub constants fall into three value blocks. One lies between 2131231389 and
     * 2131231400 and holds this one and the non-group receive stubs. The second, 2131231403 to
     * 2131231411, holds the send stubs. The third, 2131231479 to 2131231486, holds the _group
     * receive stubs. im_item_sms_send_stub is the one send stub in the first block, at 2131231395.
     */
    public static final int im_item_call_log_stub = 2131231400;

    public static final int im_item_chat_notice_stub = 2131231397;

    public static final int im_item_expression_receive_group_stub = 2131231482;

    public static final int im_item_expression_send_stub = 2131231404;

    public static final int im_item_file_receive_group_stub = 2131231486;

    public static final int im_item_file_receive_stub = 2131231393;

    public static final int im_item_file_send_stub = 2131231411;

    public static final int im_item_geo_receive_group_stub = 2131231480;

    public static final int im_item_geo_receive_stub = 2131231391;

    public static final int im_item_geo_send_stub = 2131231410;

    public static final int im_item_group_receive_stub = 2131231398;

    public static final int im_item_im_send_stub = 2131231406;

    public static final int im_item_im_send_vs = 2131231389;

    public static final int im_item_image_receive_group_stub = 2131231481;

    public static final int im_item_image_receive_stub = 2131231392;

    public static final int im_item_image_send_stub = 2131231403;

    public static final int im_item_play_send_stub = 2131231408;

    public static final int im_item_ptt_receive_group_stub = 2131231479;

    public static final int im_item_ptt_receive_stub = 2131231390;

    public static final int im_item_ptt_send_stub = 2131231405;

    public static final int im_item_search_mode_message_stub = 2131231399;

    public static final int im_item_sms_receive_group_stub = 2131231484;

    public static final int im_item_sms_receive_stub = 2131231396;

    public static final int im_item_sms_send_stub = 2131231395;

    public static final int im_item_vcard_receive_group_stub = 2131231483;

    public static final int im_item_vcard_receive_stub = 2131231394;

    public static final int im_item_vcard_send_stub = 2131231407;

    public static final int im_item_video_receive_group_stub = 2131231485;

    public static final int im_item_video_send_stub = 2131231409;

    public static final int im_layout_root = 2131231180;

    public static final int im_ptt_progress = 2131231547;

    public static final int im_show_image_view_pager = 2131231340;

    public static final int im_talk_timer = 2131231510;

    public static final int im_webview = 2131231195;

    public static final int image = 2131230763;

    public static final int imageView2 = 2131230766;

    public static final int image_count = 2131230747;

    public static final int image_left_button = 2131231300;

    public static final int image_normal_notyify = 2131231715;

    public static final int image_notify_button = 2131231301;

    public static final int image_notify_button_invisible = 2131231302;

    public static final int image_right_button = 2131231304;

    public static final int img_animation_bg = 2131230886;

    public static final int img_edit = 2131230825;

    public static final int img_portrait = 2131230955;

    public static final int img_right_icon = 2131230957;

    public static final int imgbtn_cancel = 2131231454;

    public static final int imgbtn_contact_list_enter = 2131230885;

    public static final int imgbtn_input_clear = 2131231080;

    public static final int imgbtn_left_icon = 2131230980;

    public static final int imgbtn_right_icon = 2131230982;

    public static final int imv_short_divider = 2131231002;

    public static final int info_recent_layout = 2131230875;

    public static final int info_selected = 2131231059;

    public static final int infoscroll = 2131230996;

    public static final int input_clear = 2131230856;

    public static final int input_edittext = 2131230855;

    /**
     * Each password field is paired with a clear constant one above it. input_old_password
     * 2131231592 pairs with old_password_clear 2131231593, input_new_password 2131231595 with
     * new_password_clear 2131231596, and confirm_new_password 2131231597 with
     * confirm_password_clear 2131231598. password_rule at 2131231594 sits between the old and new
     * pairs.
     */
    public static final int input_new_password = 2131231595;

    public static final int input_old_password = 2131231592;

    public static final int invisible_scroll_item_part = 2131231090;

    public static final int is_main_device = 2131231223;

    public static final int item_image = 2131230844;

    public static final int item_text = 2131230845;

    public static final int items_container = 2131230774;

    public static final int ivCancelSend = 2131231427;

    public static final int ivChatInnerStart = 2131231421;

    public static final int ivFileReceiveFailed = 2131231463;

    /**
     * The popup constants interleave with the arrow ones. After llIMPopup at 2131231182 come
     * ivIMPopupAvatar 2131231183, tvIMPopupName 2131231184, tvIMPopupNumber 2131231185,
     * ivIMPopupDismiss 2131231186, tvIMPopupContent 2131231187, ivLeftArrow 2131231188,
     * ivRightArrow 2131231189, tvIMPopupTime 2131231190, tvIMPopupCount 2131231191, ivIMPopupTrash
     * 2131231192, tvIMPopupRead 2131231193 and tvIMPopupReply 2131231194.
     */
    public static final int ivIMPopupAvatar = 2131231183;

    public static final int ivIMPopupDismiss = 2131231186;

    public static final int ivIMPopupTrash = 2131231192;

    public static final int ivIcon = 2131231375;

    public static final int ivLeftArrow = 2131231188;

    public static final int ivMapLocation = 2131231449;

    public static final int ivPTTPlay = 2131231429;

    public static final int ivReceiveExpressionContent = 2131231467;

    public static final int ivReceiveFileContent = 2131231461;

    public static final int ivReceiveImageContent = 2131231453;

    public static final int ivReceiveVideoContent = 2131231455;

    public static final int ivRightArrow = 2131231189;

    public static final int ivSendExpressionContent = 2131231451;

    public static final int ivSendFileContent = 2131231440;

    public static final int ivSendImageContent = 2131231416;

    public static final int ivSendState = 2131231414;

    public static final int ivSendVideoContent = 2131231420;

    public static final int ivStartVideo = 2131231364;

    public static final int ivTalkChange = 2131231512;

    public static final int ivTalkTimerCancel = 2131231513;

    public static final int ivVCardAvatar = 2131231434;

    public static final int ivVCardAvatarBackground = 2131231433;

    public static final int ivVCardAvatarLayout = 2131231432;

    public static final int ivVideoTimeFlag = 2131231353;

    public static final int iv_add_button = 2131231176;

    public static final int iv_audio_to_vedio = 2131230894;

    public static final int iv_calling_content_conn = 2131230891;

    public static final int iv_contact_header = 2131230893;

    public static final int iv_drawer_down_icon = 2131231175;

    public static final int iv_drawer_up_icon = 2131231174;

    public static final int iv_expression = 2131231064;

    public static final int iv_image = 2131231516;

    /**
     * iv_layer1 to iv_layer3 take 2131231049, 2131231050 and 2131231051, just above
     * video_camera_switch at 2131231048, so iv_layerN is 2131231048 + N for N from 1 to 3.
     */
    public static final int iv_layer1 = 2131231049;

    public static final int iv_layer2 = 2131231050;

    public static final int iv_layer3 = 2131231051;

    public static final int iv_menu_icon = 2131231549;

    /**
     * The six iv_mobile_signal constants are consecutive, so iv_mobile_signalN equals 2131230940 +
     * N; for N = 6 that gives 2131230946. layout_add_contat holds 2131230940 itself, so the
     * formula holds only for N from 1 to 6.
     */
    public static final int iv_mobile_signal1 = 2131230941;

    public static final int iv_mobile_signal2 = 2131230942;

    public static final int iv_mobile_signal3 = 2131230943;

    public static final int iv_mobile_signal4 = 2131230944;

    public static final int iv_mobile_signal5 = 2131230945;

    public static final int iv_mobile_signal6 = 2131230946;

    public static final int iv_tab_icon = 2131231293;

    public static final int iv_video_process = 2131231426;

    public static final int ivw_file = 2131231439;

    public static final int ivw_line = 2131231369;

    public static final int ivw_notice_head = 2131231366;

    public static final int job_title_layout = 2131231112;

    public static final int job_title_long_divide = 2131231115;

    public static final int job_title_short_divide = 2131231116;

    public static final int keyboard_frame = 2131230897;

    public static final int layout = 2131231296;

    public static final int layoutMapBackground = 2131231447;

    public static final int layout_1 = 2131230916;

    public static final int layout_2 = 2131230917;

    public static final int layout_add_contat = 2131230940;

    public static final int layout_bg = 2131230860;

    public static final int layout_contact_recent = 2131231095;

    public static final int layout_dialog_title = 2131230767;

    public static final int layout_head_contact_recent = 2131230878;

    public static final int layout_item_main = 2131231081;

    public static final int layout_matched_rs = 2131231084;

    public static final int layout_multi_call_contact_list = 2131230979;

    public static final int layout_multi_call_content_main = 2131230861;

    public static final int layout_select_dialog_title = 2131230775;

    public static final int leftLayout = 2131231313;

    public static final int leftLine = 2131231311;

    public static final int left_layout = 2131230826;

    public static final int left_menu_frame = 2131230832;

    public static final int left_showimg = 2131230827;

    public static final int left_sign = 2131231127;

    public static final int left_single_text = 2131230823;

    public static final int left_two_lable_view = 2131230819;

    public static final int letterWidget = 2131231131;

    public static final int letter_divider = 2131231147;

    public static final int line_divider = 2131231129;

    public static final int linearLayout1 = 2131231376;

    public static final int listView1 = 2131230868;

    public static final int list_foot = 2131231052;

    public static final int listview = 2131231165;

    public static final int listview_multi_call_contact = 2131230983;

    public static final int llIMPopup = 2131231182;

    public static final int llImReceived = 2131231401;

    public static final int llList = 2131231306;

    public static final int ll_audio_2_video_incoming_bottom_frame = 2131230900;

    public static final int ll_audio_call_outgoing_bottom_frame = 2131230910;

    public static final int ll_bottom_frame_audio_outgoing = 2131230951;

    public static final int ll_bottom_frame_audio_to_video_outgoing = 2131230954;

    public static final int ll_call_area = 2131231290;

    public static final int ll_item = 2131231388;

    public static final int ll_loading_map = 2131231748;

    public static final int ll_outgoing_bottom_frame_keyboard = 2131230896;

    public static final int ll_outgoing_bottom_frame_video_outgoing = 2131230909;

    public static final int ll_right = 2131231490;

    /**
     * titleLayout (2131230744) is just below this value, and button_send (2131230746) and
     * image_count (2131230747) follow it. button_send1 at 2131231337 and buttonSend at 2131231321
     * are separate values despite names close to button_send.
     */
    public static final int ll_send = 2131230745;

    public static final int ll_show_location = 2131230756;

    public static final int ll_top = 2131231487;

    public static final int ll_top_frame = 2131230882;

    public static final int ll_ua_rlv_footer = 2131230834;

    public static final int ll_video_call_outgoing_bottom_frame = 2131230901;

    public static final int llpttReceived = 2131231459;

    public static final int load_stg_api = 2131231245;

    public static final int loading = 2131231196;

    public static final int loading_adress_name = 2131231754;

    public static final int local_viewframe_id = 2131231045;

    public static final int location_detail = 2131230758;

    public static final int location_detail_marker = 2131231197;

    public static final int location_layout = 2131230754;

    public static final int location_progressBar = 2131230757;

    public static final int login_btn_login = 2131231256;

    public static final int login_country_code_arrow = 2131231077;

    public static final int login_country_code_content = 2131231259;

    public static final int login_country_code_img_diver_line = 2131231262;

    public static final int login_country_code_letter_index = 2131231251;

    /**
     * The country code entries split around the login fields. login_country_code_search_bar is
     * 2131231249, this one 2131231250, letter_index 2131231251 and transparent_cover 2131231252.
     * login_page, login_edit_account, login_edit_password and login_btn_login take 2131231253 to
     * 2131231256, and the country code entries resume with group_title_section at 2131231257.
     */
    public static final int login_country_code_list = 2131231250;

    public static final int login_country_code_search_bar = 2131231249;

    public static final int login_country_code_transparent_cover = 2131231252;

    public static final int login_country_code_txt_group_title = 2131231258;

    public static final int login_country_code_txt_group_title_section = 2131231257;

    public static final int login_edit_account = 2131231254;

    public static final int login_edit_password = 2131231255;

    public static final int login_forget_pwd_link = 2131231204;

    public static final int login_layout_country_code = 2131231075;

    public static final int login_location_view = 2131231203;

    public static final int login_page = 2131231253;

    public static final int login_page_layout = 2131231198;

    public static final int login_scroll_layout = 2131231200;

    public static final int login_select_county_title_bar = 2131231248;

    public static final int login_tips_bar = 2131231202;

    public static final int login_title_bar = 2131231199;

    public static final int login_txt_country_code = 2131231076;

    public static final int loging_country_code_code = 2131231261;

    public static final int loging_country_code_name = 2131231260;

    public static final int longtime = 2131231007;

    public static final int lrAttachPageFlagPar = 2131231542;

    /**
     * home_layout 2131231502 sits just below this value. Above it come receive_file_progress
     * 2131231504, thumbnail 2131231505, progress_bar_layout 2131231506,
     * progress_bar_down_load_media 2131231507, cancel_download 2131231508 and download_detail
     * 2131231509, so name prefixes do not line up with value ranges.
     */
    public static final int lvMessageList = 2131231503;

    public static final int lvw_notification = 2131231374;

    public static final int main = 2131230816;

    public static final int main_begin_logo = 2131231263;

    public static final int main_chat_chat_list = 2131231286;

    public static final int main_chat_search_bar = 2131231285;

    public static final int main_chat_tips_bar = 2131231288;

    public static final int main_chat_title_bar = 2131231284;

    public static final int main_chat_transparent_cover = 2131231287;

    public static final int main_contacts_title = 2131231283;

    public static final int main_last_divider_line = 2131231265;

    public static final int mainlayout = 2131231741;

    public static final int manual_input_titlebar = 2131231078;

    public static final int mass_location_detail = 2131231494;

    public static final int mass_location_image = 2131231495;

    public static final int mayknoe_txt = 2131231281;

    public static final int mayknow_layout = 2131231279;

    public static final int mayknow_leftimg = 2131231280;

    public static final int mayknow_rightimg = 2131231282;

    public static final int mcc_edit = 2131231226;

    public static final int mcc_layout = 2131231225;

    /**
     * menu_settings 2131231759, action_settings 2131231760 and menu_exit 2131231761 are
     * consecutive, and geo_location_flag at 2131231758 comes just before them.
     */
    public static final int menu_exit = 2131231761;

    public static final int menu_settings = 2131231759;

    public static final int menupages = 2131231541;

    public static final int message_chat_tips_bar = 2131231305;

    public static final int message_receiver = 2131231498;

    public static final int message_send_completed_tips = 2131231380;

    public static final int message_setting_as_groupcontact = 2131231329;

    public static final int message_setting_clear_message = 2131231332;

    public static final int message_setting_linear1 = 2131231331;

    public static final int message_setting_linear2 = 2131231326;

    public static final int message_setting_notification = 2131231327;

    public static final int message_setting_onTop = 2131231328;

    public static final int message_setting_search_message = 2131231330;

    public static final int message_setting_tips_bar = 2131231323;

    public static final int message_setting_topickname = 2131231325;

    public static final int message_showimage_tips_bar = 2131231341;

    public static final int messagingListView = 2131231307;

    public static final int messaging_video = 2131231360;

    public static final int midStyle = 2131230731;

    public static final int mnc_edit = 2131231228;

    public static final int mnc_layout = 2131231227;

    public static final int modify_content = 2131231590;

    public static final int modify_content_clean = 2131231591;

    public static final int modify_passwd_tips = 2131231600;

    public static final int modify_pwd_titleLayout = 2131231589;

    public static final int more_aboutrcs_titleLayout = 2131231663;

    public static final int more_add_friend = 2131231709;

    public static final int more_always_layout = 2131231620;

    public static final int more_always_number = 2131231621;

    public static final int more_base_layout = 2131231697;

    public static final int more_base_set_titleLayout = 2131231638;

    /**
     * The four more_..._layout and more_..._number pairs each place the number one above the
     * layout: always 2131231620/2131231621, noanswer 2131231622/2131231623, busy
     * 2131231624/2131231625, unreach 2131231626/2131231627. The layout of pair k is 2131231618 +
     * 2k, so busy, the third, gives 2131231618 + 6 = 2131231624.
     */
    public static final int more_busy_layout = 2131231624;

    public static final int more_busy_number = 2131231625;

    public static final int more_call_layout = 2131231651;

    public static final int more_call_set_titleLayout = 2131231617;

    public static final int more_call_setting = 2131231652;

    public static final int more_cancelled_account = 2131231701;

    public static final int more_chat_layout = 2131231653;

    public static final int more_chat_setting = 2131231654;

    public static final int more_check_update_layout = 2131231670;

    public static final int more_common_set_titleLayout = 2131231650;

    public static final int more_common_setting = 2131231698;

    public static final int more_contack_manage_titleLayout = 2131231659;

    public static final int more_contact_manage = 2131231699;

    public static final int more_face_button = 2131231604;

    public static final int more_face_input = 2131231606;

    public static final int more_face_input_layout = 2131231605;

    public static final int more_farword_line = 2131231612;

    public static final int more_farword_number_edit = 2131231616;

    public static final int more_farword_number_titleLayout = 2131231615;

    /**
     * The more_farword_ constants spread from 2131231609 to 2131231616, with more_refrush_layout
     * (2131231610) and all_call_forward_setting_switch (2131231611) inside that range. The rest
     * run more_farword_line 2131231612, to_layout 2131231613, to 2131231614, number_titleLayout
     * 2131231615 and number_edit 2131231616.
     */
    public static final int more_farword_set_titleLayout = 2131231609;

    public static final int more_farword_to = 2131231614;

    public static final int more_farword_to_layout = 2131231613;

    public static final int more_favourites_titleLayout = 2131231702;

    public static final int more_feedback_layout = 2131231667;

    public static final int more_feedback_layout_bottom_line = 2131231669;

    public static final int more_feedback_tips = 2131231693;

    public static final int more_feedback_titleLayout = 2131231692;

    public static final int more_friend_name = 2131231706;

    public static final int more_friend_photo = 2131231705;

    public static final int more_friend_topic = 2131231707;

    public static final int more_may_known = 2131231608;

    public static final int more_may_known_titleLayout = 2131231607;

    public static final int more_new_msg_layout = 2131231640;

    public static final int more_new_msg_setting = 2131231641;

    public static final int more_new_version = 2131231671;

    public static final int more_newmsg_report_titleLayout = 2131231630;

    public static final int more_noanswer_layout = 2131231622;

    public static final int more_noanswer_number = 2131231623;

    public static final int more_notnty_point = 2131231708;

    public static final int more_part_info = 2131231275;

    public static final int more_plugin_layout = 2131231655;

    public static final int more_plugin_set_titleLayout = 2131231642;

    public static final int more_plugin_setting = 2131231656;

    public static final int more_plugins_setting = 2131231700;

    /**
     * The profile rows do not share one internal order. The photo row runs
     * more_profile_photo_layout 2131231575, arrowheader_item_photo 2131231576, more_profile_photo
     * 2131231577. The name row runs more_profile_name_layout 2131231578, more_profile_name
     * 2131231579, arrowheader_item_name 2131231580. This account value stands alone before
     * more_profile_topic_layout at 2131231582.
     */
    public static final int more_profile_account = 2131231581;

    public static final int more_profile_name = 2131231579;

    public static final int more_profile_name_layout = 2131231578;

    /**
     * The password row runs more_profile_password_layout 2131231586, arrowheader_item_passwd
     * 2131231587, then this constant. modify_pwd_titleLayout at 2131231589 follows directly, and
     * the modify and password-field block continues without a gap to modify_passwd_tips at
     * 2131231600.
     */
    public static final int more_profile_passwd = 2131231588;

    public static final int more_profile_password_layout = 2131231586;

    public static final int more_profile_photo = 2131231577;

    public static final int more_profile_photo_layout = 2131231575;

    public static final int more_profile_topic = 2131231584;

    public static final int more_profile_topic_layout = 2131231582;

    public static final int more_read_agree_check = 2131231695;

    public static final int more_read_agree_layout = 2131231694;

    public static final int more_refrush_layout = 2131231610;

    public static final int more_release_date = 2131231665;

    public static final int more_restore_layout = 2131231660;

    public static final int more_term_service = 2131231662;

    public static final int more_term_service_display = 2131231658;

    public static final int more_term_service_titleLayout = 2131231657;

    public static final int more_tips_bar = 2131231574;

    public static final int more_topic_content = 2131231602;

    public static final int more_topic_remain = 2131231603;

    public static final int more_topic_text = 2131231583;

    public static final int more_topic_titleLayout = 2131231601;

    public static final int more_unreach_layout = 2131231626;

    public static final int more_unreach_number = 2131231627;

    public static final int more_upload_layout = 2131231661;

    public static final int more_upload_log = 2131231696;

    public static final int more_version_id = 2131231664;

    public static final int more_voice_line_1 = 2131231633;

    public static final int more_voice_line_2 = 2131231636;

    public static final int more_welcome_layout = 2131231666;

    public static final int msg_ll = 2131231501;

    public static final int msg_tv_time = 2131231474;

    public static final int mutil_call_tips = 2131231267;

    public static final int mutil_choose_tips = 2131231161;

    public static final int my_info_titleLayout = 2131231573;

    public static final int name = 2131231522;

    public static final int name_contact = 2131231386;

    public static final int name_or_number = 2131231473;

    public static final int navigation_drawer_layout = 2131231264;

    public static final int new_mass_message = 2131231382;

    public static final int new_msg_shake_notice_ll = 2131231635;

    public static final int new_msg_shake_notice_switch = 2131231637;

    /**
     * The voice and shake rows each run ll, line, switch. The voice row is new_msg_voice_notice_ll
     * 2131231632, more_voice_line_1 2131231633, new_msg_voice_notice_switch 2131231634. The shake
     * row is new_msg_shake_notice_ll 2131231635, more_voice_line_2 2131231636,
     * new_msg_shake_notice_switch 2131231637, so the line constant in the shake row is named
     * more_voice_line_2.
     */
    public static final int new_msg_voice_notice_ll = 2131231632;

    public static final int new_msg_voice_notice_switch = 2131231634;

    public static final int new_password_clear = 2131231596;

    public static final int no_calllog_show = 2131230989;

    public static final int no_calllog_top_show = 2131230986;

    public static final int no_create_new_layout = 2131231383;

    /**
     * none, normal, satellite, terrain and hybrid hold five consecutive values, 2131230738 to
     * 2131230742, in that order. pager follows at 2131230743.
     */
    public static final int none = 2131230738;

    public static final int normal = 2131230739;

    public static final int notReadPtt = 2131231460;

    /**
     * The note block has four members, not five like the email to job_title blocks: note_layout
     * 2131231117, text_note 2131231118, contact_note 2131231119, note_long_divide 2131231120. No
     * note_short_divide constant is declared, so scroll_divide takes 2131231121, followed by
     * text_phone at 2131231122.
     */
    public static final int note_layout = 2131231117;

    public static final int note_long_divide = 2131231120;

    public static final int number = 2131230765;

    public static final int number_operate = 2131231009;

    public static final int old_password_clear = 2131231593;

    public static final int one_mass_log = 2131231497;

    public static final int operate_blank = 2131231273;

    public static final int pager = 2131230743;

    public static final int pagertitle = 2131231673;

    public static final int part_info = 2131231145;

    public static final int part_name = 2131231144;

    public static final int part_portrait = 2131231143;

    public static final int password_rule = 2131231594;

    public static final int paste = 2131231011;

    public static final int pbFileSend = 2131231446;

    public static final int pbImageSend = 2131231417;

    public static final int pbImsending = 2131231413;

    public static final int pbLocationSending = 2131231450;

    public static final int pbPttSending = 2131231431;

    public static final int pbVcardSending = 2131231437;

    public static final int pb_file = 2131231443;

    public static final int pb_file_layout = 2131231466;

    public static final int pbar_ua_rlv_loading = 2131230835;

    public static final int personLayout = 2131231053;

    public static final int phone = 2131231033;

    /**
     * This constant is numbered 2131231096, just before email_layout at 2131231097, rather than
     * with the other phone members. Those run text_phone 2131231122, phone_number 2131231123,
     * phone_status 2131231124, phone_long_divide 2131231125 and phone_short_divide 2131231126.
     */
    public static final int phone_layout = 2131231096;

    public static final int phone_long_divide = 2131231125;

    public static final int phone_number = 2131231123;

    public static final int phone_short_divide = 2131231126;

    public static final int phone_status = 2131231124;

    public static final int phonetype = 2131231034;

    public static final int photo_compress_layout = 2131231335;

    /**
     * The installed and valid groups each take three consecutive values in the order base, _label,
     * _list. Installed holds 2131231644 to 2131231646 and valid holds 2131231647 to 2131231649,
     * both after plugins_setting_linear_layout at 2131231643.
     */
    public static final int plugins_setting_installed = 2131231644;

    public static final int plugins_setting_installed_label = 2131231645;

    public static final int plugins_setting_installed_list = 2131231646;

    public static final int plugins_setting_linear_layout = 2131231643;

    public static final int plugins_setting_valid = 2131231647;

    public static final int plugins_setting_valid_label = 2131231648;

    public static final int plugins_setting_valid_list = 2131231649;

    public static final int pop_layout = 2131230797;

    public static final int popupwindow_listview = 2131230793;

    public static final int portrait = 2131231154;

    public static final int portrait_group = 2131231136;

    public static final int preview_send_video = 2131231346;

    public static final int processRelativeLayout = 2131231425;

    public static final int progressBar1 = 2131231524;

    public static final int progress_bar_down_load_media = 2131231507;

    public static final int progress_bar_layout = 2131231506;

    public static final int progressbar = 2131230787;

    public static final int ptt_layout = 2131231546;

    public static final int ptt_tips = 2131231525;

    public static final int qosLayout = 2131230883;

    public static final int quick_action_call = 2131231156;

    public static final int quick_action_im = 2131231158;

    public static final int quick_action_video = 2131231157;

    public static final int quitGroupChat = 2131231333;

    public static final int rcs_ability = 2131231155;

    public static final int realtabcontent = 2131231289;

    public static final int receive_file_progress = 2131231504;

    public static final int receive_file_statu = 2131231462;

    public static final int receive_new_msg_notice_switch = 2131231631;

    public static final int receiver_et = 2131231500;

    public static final int receiver_flag = 2131231384;

    public static final int recent_selected = 2131231061;

    public static final int recerver_list = 2131231385;

    /**
     * This constant is listed first among register_ names because uppercase 'N' sorts before
     * lowercase letters, yet by value it comes late. register_user_portrait is 2131231737,
     * register_Nickname 2131231738, register_setting_password 2131231739 and
     * register_confirm_password 2131231740.
     */
    public static final int register_Nickname = 2131231738;

    public static final int register_confirm_password = 2131231740;

    public static final int register_get_code_again = 2131231732;

    public static final int register_identification_code = 2131231731;

    /**
     * The four register_..._viewstub constants are consecutive but ordered differently from their
     * names. By value they run username 2131231725, password 2131231726, identification_code
     * 2131231727 and personal_info 2131231728, starting one above register_titlebar at 2131231724.
     */
    public static final int register_identification_code_viewstub = 2131231727;

    public static final int register_next_step = 2131231730;

    public static final int register_password_viewstub = 2131231726;

    public static final int register_personal_info_viewstub = 2131231728;

    public static final int register_setting_password = 2131231739;

    public static final int register_tips = 2131231729;

    public static final int register_titlebar = 2131231724;

    public static final int register_user_portrait = 2131231737;

    public static final int register_username_viewstub = 2131231725;

    public static final int reject_file_button = 2131231464;

    public static final int request = 2131230759;

    public static final int rightLayout = 2131231314;

    public static final int rightNum = 2131231065;

    public static final int right_layout = 2131230824;

    public static final int right_sign = 2131231130;

    public static final int rlSendVideoContent = 2131231419;

    public static final int rlVideoTimer = 2131231352;

    public static final int rl_file = 2131231438;

    public static final int rl_image_title = 2131231338;

    public static final int rl_send_video = 2131231345;

    public static final int rl_show_location_parent = 2131231746;

    public static final int rl_top = 2131231365;

    /**
     * The video call view constants run bottomLocalContainer 2131231035, bottomLocalContainerSub
     * 2131231036, remoteFrame 2131231037, remoteContainer 2131231038, shadow_up_bg 2131231039,
     * shadow_down_bg 2131231040, localFrame 2131231041, topLocalContainer 2131231042,
     * topLocalContainerSub 2131231043. The two shadow constants are spelled rl_video_CallView_, so
     * they sort apart from the rl_videoCallView_ ones.
     */
    public static final int rl_videoCallView_bottomLocalContainer = 2131231035;

    public static final int rl_videoCallView_bottomLocalContainerSub = 2131231036;

    public static final int rl_videoCallView_localFrame = 2131231041;

    public static final int rl_videoCallView_remoteContainer = 2131231038;

    public static final int rl_videoCallView_remoteFrame = 2131231037;

    public static final int rl_videoCallView_topLocalContainer = 2131231042;

    public static final int rl_videoCallView_topLocalContainerSub = 2131231043;

    public static final int rl_video_CallView_shadow_down_bg = 2131231040;

    public static final int rl_video_CallView_shadow_up_bg = 2131231039;

    public static final int satellite = 2131230740;

    public static final int scroll_divide = 2131231121;

    public static final int scroll_recent_layout = 2131231094;

    public static final int search = 2131230733;

    public static final int search_bar = 2131230752;

    public static final int search_cancel = 2131230859;

    public static final int search_clear = 2131230858;

    public static final int search_edit = 2131230857;

    public static final int search_hint = 2131231074;

    public static final int search_icon = 2131231170;

    public static final int search_no_result = 2131231133;

    public static final int sel_loc = 2131230751;

    public static final int sel_loc_centergap_base = 2131231747;

    public static final int sel_loc_mapview = 2131231742;

    public static final int sel_loc_myloc_btn = 2131231743;

    /**
     * sel_loc_zoomout_btn (2131231744) is one below this constant even though it is listed after
     * it. sel_loc_myloc_btn at 2131231743 and sel_loc_mapview at 2131231742 lie below that, and
     * rl_show_location_parent at 2131231746 follows.
     */
    public static final int sel_loc_zoomin_btn = 2131231745;

    public static final int sel_loc_zoomout_btn = 2131231744;

    public static final int select_dialog_title = 2131230776;

    public static final int select_image_view = 2131231334;

    public static final int select_last_divider_line = 2131231163;

    public static final int selected = 2131231178;

    public static final int sendPttMessage = 2131231428;

    public static final int send_normal_image_notify = 2131231714;

    public static final int send_original_down = 2131231717;

    public static final int send_original_up = 2131231716;

    public static final int setting_webview = 2131231703;

    public static final int settings = 2131231276;

    public static final int show_message = 2131231753;

    public static final int show_my_call_setting_switch = 2131231628;

    public static final int show_video_time = 2131231343;

    public static final int showvideo_time_and_size = 2131231347;

    public static final int sliding_pane_layout = 2131230831;

    public static final int street_address = 2131231749;

    public static final int stub_contact_list_layout = 2131230865;

    /**
     * The four style constants are consecutive in the order Default 2131230720, Single 2131230721,
     * Multiple 2131230722, Delete 2131230723. That differs from the name order Default, Delete,
     * Multiple, Single used in the file.
     */
    public static final int styleDefault = 2131230720;

    public static final int styleDelete = 2131230723;

    public static final int styleMultiple = 2131230722;

    public static final int styleSingle = 2131230721;

    public static final int submit_modify_passwd = 2131231599;

    public static final int sure_exit = 2131231722;

    public static final int surfaceView = 2131231342;

    public static final int svTakeVideo = 2131231349;

    /**
     * tag_second is one above this value, at 2131230737. Both sit between both (2131230735) and
     * none (2131230738).
     */
    public static final int tag_first = 2131230736;

    public static final int tag_second = 2131230737;

    public static final int take_video_preview_image = 2131231351;

    public static final int takevideo_time_and_size = 2131231355;

    public static final int term_call_bg = 2131230866;

    public static final int terms = 2131231736;

    public static final int terms_of_service = 2131231734;

    public static final int terrain = 2131230741;

    public static final int text = 2131230817;

    public static final int textView = 2131230798;

    public static final int textView1 = 2131230760;

    public static final int textView2 = 2131231206;

    public static final int text_address = 2131231103;

    public static final int text_company = 2131231108;

    public static final int text_email = 2131231098;

    public static final int text_job_title = 2131231113;

    public static final int text_note = 2131231118;

    public static final int text_phone = 2131231122;

    public static final int thumbnail = 2131231505;

    public static final int time_flag = 2131231496;

    /**
     * tip_point_0 to tip_point_3 are consecutive, so tip_point_N is 2131231675 + N.
     * tips_layout_point_tab at 2131231674 sits just below and tips_layout_bottom_btns at
     * 2131231679 just above, so the formula holds only for N from 0 to 3.
     */
    public static final int tip_point_0 = 2131231675;

    public static final int tip_point_1 = 2131231676;

    public static final int tip_point_2 = 2131231677;

    public static final int tip_point_3 = 2131231678;

    public static final int tips_btn_login = 2131231680;

    public static final int tips_btn_register = 2131231681;

    public static final int tips_layout_bottom_btns = 2131231679;

    public static final int tips_layout_point_tab = 2131231674;

    public static final int tips_left_icon = 2131230813;

    public static final int tips_left_section = 2131230811;

    public static final int tips_message_detail = 2131230815;

    public static final int tips_message_title = 2131230814;

    public static final int tips_rcs_logo = 2131231691;

    public static final int tips_ring_loading = 2131230812;

    public static final int titleBar = 2131231363;

    public static final int titleLayout = 2131230744;

    public static final int title_bar = 2131231298;

    public static final int title_layout = 2131231159;

    public static final int title_pop_layout = 2131230805;

    public static final int topStyle = 2131230730;

    public static final int top_frame_view = 2131230863;

    public static final int topic_content = 2131231070;

    public static final int topic_content_clean = 2131231071;

    public static final int topic_group = 2131231137;

    public static final int topic_linear = 2131231069;

    public static final int topinc_description = 2131231072;

    public static final int transparent_cover = 2131231132;

    public static final int tvContactName = 2131231402;

    public static final int tvDownloadFailed = 2131231478;

    public static final int tvFileSendProgressValue = 2131231445;

    /**
     * tvIMItemDateLayout is one below this value (2131231471). The next values above belong to
     * name_or_number (2131231473) and msg_tv_time (2131231474).
     */
    public static final int tvIMItemDate = 2131231472;

    public static final int tvIMItemDateLayout = 2131231471;

    public static final int tvIMPopupContent = 2131231187;

    public static final int tvIMPopupCount = 2131231191;

    public static final int tvIMPopupName = 2131231184;

    public static final int tvIMPopupNumber = 2131231185;

    public static final int tvIMPopupRead = 2131231193;

    public static final int tvIMPopupReply = 2131231194;

    public static final int tvIMPopupTime = 2131231190;

    public static final int tvImageSendProgressValue = 2131231418;

    /**
     * The unsuffixed pair tvInnerTime 2131231457 and tvInnerSize 2131231458 is separate from
     * tvInnerTimeSend 2131231422 and tvInnerSizeSend 2131231423. In both pairs the time value is
     * one below the size value.
     */
    public static final int tvInnerSize = 2131231458;

    public static final int tvInnerSizeSend = 2131231423;

    public static final int tvInnerTime = 2131231457;

    public static final int tvInnerTimeSend = 2131231422;

    public static final int tvItemDetail = 2131231387;

    public static final int tvMapDetailLocation = 2131231448;

    public static final int tvNoticeMessage = 2131231475;

    public static final int tvPTTDuration = 2131231430;

    public static final int tvReceiveMessage = 2131231452;

    public static final int tvSMSSendContent = 2131231415;

    public static final int tvTalkCancle = 2131231515;

    public static final int tvTalkEndTime = 2131231514;

    public static final int tvText = 2131231379;

    public static final int tvTime = 2131231377;

    public static final int tvTitle = 2131231378;

    public static final int tvVcardName = 2131231435;

    public static final int tvVcardPhone = 2131231436;

    public static final int tvVideoSendProgressValue = 2131231424;

    public static final int tvVideoTime = 2131231354;

    public static final int tv_call_status = 2131230887;

    public static final int tv_call_time = 2131230888;

    public static final int tv_checked_map_detail = 2131231756;

    public static final int tv_checked_map_street = 2131231755;

    public static final int tv_contact_name = 2131230884;

    public static final int tv_des_cannot_edit = 2131231751;

    public static final int tv_expression = 2131231066;

    /**
     * The constants from street_address 2131231749 to geo_location_flag 2131231758 run without
     * gaps. In order they are street_address, detail_address, tv_des_cannot_edit, et_des_can_edit,
     * show_message, loading_adress_name, tv_checked_map_street, tv_checked_map_detail,
     * tv_geo_description and geo_location_flag.
     */
    public static final int tv_geo_description = 2131231757;

    public static final int tv_left_button = 2131230829;

    public static final int tv_menu_name = 2131231550;

    public static final int tv_msg = 2131231517;

    public static final int tv_right_button = 2131230830;

    public static final int tv_selected_contacts_count = 2131231173;

    public static final int tv_tab_flag = 2131231295;

    public static final int tv_tab_name = 2131231294;

    public static final int tv_title = 2131230828;

    public static final int tv_title_online = 2131231303;

    public static final int tv_ua_rlv_msg = 2131230836;

    public static final int tvw_notice_desc = 2131231368;

    public static final int tvw_notice_sub_title = 2131231367;

    public static final int tvw_notice_time = 2131231489;

    public static final int tvw_notice_title = 2131231488;

    public static final int tvw_play_time = 2131231350;

    public static final int tvw_process_txt = 2131231442;

    public static final int tvw_process_value = 2131231441;

    public static final int tvw_result = 2131231493;

    public static final int tvw_verification = 2131231371;

    public static final int txt1 = 2131230806;

    public static final int txt2 = 2131230807;

    public static final int txt3 = 2131230808;

    public static final int txt_content = 2131230820;

    public static final int txt_divider_letter = 2131231149;

    public static final int txt_info = 2131230956;

    public static final int txt_input_show = 2131231083;

    public static final int txt_matched_name = 2131231085;

    public static final int txt_message = 2131230788;

    public static final int txt_name = 2131231088;

    public static final int txt_note = 2131230822;

    public static final int txt_size_of_list = 2131230981;

    public static final int txt_verification = 2131231370;

    public static final int typeNativeContact = 2131230725;

    public static final int typeOther = 2131230726;

    /**
     * The three type constants follow the style group directly: typeUCContact 2131230724,
     * typeNativeContact 2131230725, typeOther 2131230726. horizontal and vertical take the next
     * two values, 2131230727 and 2131230728.
     */
    public static final int typeUCContact = 2131230724;

    public static final int uc_my_info = 2131231572;

    public static final int universal_limited_tips = 2131231168;

    public static final int universal_listview = 2131231167;

    public static final int universal_selected_button = 2131231169;

    public static final int universal_title_layout = 2131231166;

    public static final int up_center_element1 = 2131231553;

    /**
     * The up and down rows mirror each other four apart: uprow 2131231551 and downrow 2131231555,
     * up_left_element 2131231552 and down_left_element 2131231556. up_center_element1 2131231553
     * pairs with down_center_element1 2131231557, and up_right_element 2131231554 with
     * down_right_element 2131231558.
     */
    public static final int up_left_element = 2131231552;

    public static final int up_right_element = 2131231554;

    public static final int uprow = 2131231551;

    public static final int use_otp_register = 2131231222;

    public static final int username = 2131231733;

    public static final int v_foot_dividing_line = 2131231172;

    public static final int v_header_dividing_line = 2131231171;

    public static final int vertical = 2131230728;

    public static final int videoShowBigImage = 2131231361;

    /**
     * menu_1 has the higher value: video_call_outgoing_menu_2 is 2131230918 and menu_1 is
     * 2131230921, three apart. ibtn_loudspeaker_switch (2131230919) and ibtn_video_keyboard_switch
     * (2131230920) lie between them.
     */
    public static final int video_call_outgoing_menu_1 = 2131230921;

    public static final int video_call_outgoing_menu_2 = 2131230918;

    public static final int video_camera_switch = 2131231048;

    public static final int video_camera_switch_layout = 2131231047;

    public static final int video_loudspeaker_switch = 2131231629;

    /**
     * The two video_mute_local_ constants are two apart: small at 2131231044 and big at
     * 2131231046, with local_viewframe_id at 2131231045 between them.
     */
    public static final int video_mute_local_big = 2131231046;

    public static final int video_mute_local_small = 2131231044;

    public static final int video_send_button = 2131231358;

    public static final int videolayout = 2131230872;

    public static final int videoplay = 2131231344;

    public static final int viewPager_call_menu = 2131230911;

    public static final int viewPager_video_call_menu = 2131230902;

    public static final int view_pager = 2131231672;

    public static final int visible_scroll_item_part = 2131231091;

    public static final int voiceButton = 2131231548;

    /**
     * Each welcome screen takes three consecutive values, image then txt_1 then txt_2, and each
     * screen starts three above the last. Screen 2 begins at 2131231682, screen 3 at 2131231685
     * and screen 4 at 2131231688. tips_rcs_logo at 2131231691 follows screen 4's txt_2.
     */
    public static final int welcome_screen_2_content_image = 2131231682;

    public static final int welcome_screen_2_tips_content_txt_1 = 2131231683;

    public static final int welcome_screen_2_tips_content_txt_2 = 2131231684;

    public static final int welcome_screen_3_content_image = 2131231685;

    public static final int welcome_screen_3_tips_content_txt_1 = 2131231686;

    public static final int welcome_screen_3_tips_content_txt_2 = 2131231687;

    public static final int welcome_screen_4_content_image = 2131231688;

    public static final int welcome_screen_4_tips_content_txt_1 = 2131231689;

    public static final int welcome_screen_4_tips_content_txt_2 = 2131231690;

    public static final int where_location = 2131230755;

    public static final int whit_scrollbar = 2131230771;

    public static final int white_zone = 2131231062;

    /**
     * This constant is last by name because lowercase 'x' sorts after every other initial letter
     * used here. Its value 2131231268 sits between mutil_call_tips (2131231267) and
     * dialContactSearchListView1 (2131231269). The base_xsp_view_006_ constants lie elsewhere, at
     * 2131230837 to 2131230841.
     */
    public static final int xSPCallLogList1 = 2131231268;
}
