/*
 * Holds a flat table of named int constants and no behaviour: callers read a field by name and
 * pass or compare the int it holds. Most fields are compile-time constants whose hex literal sits
 * on the declaration, so javac copies the value into each class that uses it. Sixteen are blank
 * finals that get their value only when the static block at the end runs during class
 * initialization. Those sixteen are read through the field at run time, cannot serve as switch
 * case labels, and a first read from another class triggers initialization of this class.
 */
package com.huawei.rcs.huaweibaidumap;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so javac supplies a
 * public no-argument one: new ViewIds() compiles and yields an object with no instance state. The
 * fields are meant to be read statically as ViewIds.name. Being static final, none of them can be
 * reassigned once the class is initialized.
 */
public final class ViewIds {
	/**
	 * A constant expression like this one is copied by javac into every class that reads it. After
	 * the literal changes, each class that uses the field must be recompiled, or it keeps the old
	 * number. The literal 0x7f0801fd is 2131231229 in decimal. Its leading hex digit 7 leaves the
	 * sign bit clear, so the int is positive; a literal starting 0x8 or higher would be negative.
	 */
	public static final int CustomParaName_edit = 0x7f0801fd;
	/**
	 * This value is 0x7f0801fe, exactly one above CustomParaName_edit. That step of one is a
	 * property of these two literals only, since nothing in the class derives one value from the
	 * other. Code should name each field rather than add 1 to its neighbour.
	 */
	public static final int CustomParaValue_edit = 0x7f0801fe;
	/**
	 * DMHTTPPort_edit is 0x7f0801f3 and DMHTTPSPort_edit, declared next, is 0x7f0801f5. The value
	 * between them, 0x7f0801f4, belongs to HTTP_DM_LinearLayout further down. Declaration order
	 * follows the names, not the numbers, so a field's neighbours in the source say nothing about
	 * its neighbours in value.
	 */
	public static final int DMHTTPPort_edit = 0x7f0801f3;
	public static final int DMHTTPSPort_edit = 0x7f0801f5;
	public static final int DMIP_edit = 0x7f0801f1;
	/**
	 * DMMode_spinner (0x7f0801ee) and Version_Mode_spinner (0x7f0801ef) are adjacent in value
	 * though far apart in the listing. DM_LinearLayout (0x7f0801f0) and DMIP_edit (0x7f0801f1)
	 * follow them in value. Sorting these four by number gives an order unrelated to the order by
	 * name.
	 */
	public static final int DMMode_spinner = 0x7f0801ee;
	public static final int DMPort_edit = 0x7f0801f2;
	public static final int DM_LinearLayout = 0x7f0801f0;
	public static final int Domain_edit = 0x7f080202;
	public static final int HTTP_DM_LinearLayout = 0x7f0801f4;
	public static final int IMSIP_edit = 0x7f080203;
	public static final int IMSPort_edit = 0x7f080204;
	/**
	 * ImAttachPageFlagOne is 0x7f080338 and ImAttachPageFlagZero is 0x7f080337, so the Zero field
	 * is the smaller value even though it is declared second. lrAttachPageFlagPar, at 0x7f080336,
	 * sits just below both. The One and Zero suffixes are not offsets: ImAttachPageFlagOne minus
	 * ImAttachPageFlagZero is 1, but neither value is a small index.
	 */
	public static final int ImAttachPageFlagOne = 0x7f080338;
	public static final int ImAttachPageFlagZero = 0x7f080337;
	public static final int Login_login_widget = 0x7f0801e1;
	public static final int NoneDM_LinearLayout = 0x7f080201;
	public static final int RPGIP_edit = 0x7f0801ff;
	public static final int RPGPort_edit = 0x7f080200;
	public static final int SaveNetworkSettings_button = 0x7f08020f;
	public static final int SyncMLServerIP_edit = 0x7f080209;
	public static final int SyncMLServerPort_edit = 0x7f08020a;
	public static final int SyncMLServerURI_edit = 0x7f08020c;
	public static final int SyncMLServerURL_edit = 0x7f08020b;
	public static final int Version_Mode_spinner = 0x7f0801ef;
	public static final int XCAPIP_edit = 0x7f080205;
	public static final int XCAPPort_edit = 0x7f080206;
	public static final int XCAPProxyIP_edit = 0x7f080207;
	public static final int XCAPProxyPort_edit = 0x7f080208;
	/**
	 * aboutrcs is the first name that starts with a lowercase letter. The uppercase-initial block
	 * ends just before it because the names follow character-code order, in which 'X' (88)
	 * precedes 'a' (97). A field inserted out of that order still compiles, since these fields do
	 * not depend on one another.
	 */
	public static final int aboutrcs = 0x7f08022e;
	public static final int accept_file_button = 0x7f0802e9;
	public static final int accept_terms = 0x7f0803f7;
	public static final int action_settings = 0x7f080410;
	public static final int addChatMenu = 0x7f08024e;
	public static final int addFaceButton = 0x7f080254;
	public static final int addFaceView = 0x7f080328;
	public static final int addFaceViewBg = 0x7f080327;
	public static final int addKeyboardButtonFace = 0x7f080255;
	public static final int addKeyboardButtonVoice = 0x7f080258;
	public static final int addVoiceButton = 0x7f080257;
	public static final int address_layout = 0x7f08017e;
	public static final int address_long_divide = 0x7f080181;
	public static final int address_short_divide = 0x7f080182;
	/**
	 * alert_dialog_button_1 (0x7f080031) and alert_dialog_button_2 (0x7f080035) differ by 4.
	 * alert_dialog_message_whit_scroll, whit_scrollbar and alert_dialog_large_message_whit_scroll
	 * take 0x32 to 0x34 between them. A loop stepping by 1 from button_1 would land on those other
	 * fields before reaching button_2.
	 */
	public static final int alert_dialog_button_1 = 0x7f080031;
	public static final int alert_dialog_button_2 = 0x7f080035;
	public static final int alert_dialog_large_message_whit_scroll = 0x7f080034;
	public static final int alert_dialog_message = 0x7f080030;
	public static final int alert_dialog_message_whit_scroll = 0x7f080032;
	/**
	 * alert_dialog_title, at 0x7f0803e7, lies well away from the 0x7f080030 to 0x7f080035 run of
	 * the other alert_dialog_ fields. A shared name prefix does not mean a shared value range, so
	 * any range test over these numbers would have to list the fields themselves.
	 */
	public static final int alert_dialog_title = 0x7f0803e7;
	public static final int all_call_forward_setting_switch = 0x7f08037b;
	public static final int arrowheader_item = 0x7f0801aa;
	public static final int arrowheader_item_name = 0x7f08035c;
	public static final int arrowheader_item_name2 = 0x7f0803b4;
	public static final int arrowheader_item_passwd = 0x7f080363;
	public static final int arrowheader_item_photo = 0x7f080358;
	public static final int arrowheader_item_topic = 0x7f080361;
	public static final int assist_foot = 0x7f08016f;
	public static final int avatar = 0x7f08031f;
	public static final int avatarLayout = 0x7f08025c;
	public static final int avatar_layout = 0x7f08031e;
	/**
	 * By value, the five base_xsp_view_006_refresh_list_header_ fields take 0x7f080075 to
	 * 0x7f080079 in this order: contentLayout, arrowImageView, progressBar, tipsTextView,
	 * lastUpdatedTextView. That is not the alphabetical order they are listed in. Just below,
	 * 0x7f080072 to 0x7f080074 hold ll_ua_rlv_footer, pbar_ua_rlv_loading and tv_ua_rlv_msg.
	 */
	public static final int base_xsp_view_006_refresh_list_header_arrowImageView = 0x7f080076;
	public static final int base_xsp_view_006_refresh_list_header_contentLayout = 0x7f080075;
	public static final int base_xsp_view_006_refresh_list_header_lastUpdatedTextView = 0x7f080079;
	public static final int base_xsp_view_006_refresh_list_header_progressBar = 0x7f080077;
	public static final int base_xsp_view_006_refresh_list_header_tipsTextView = 0x7f080078;
	public static final int bigImge = 0x7f0802f4;
	public static final int blanckview1 = 0x7f080045;
	public static final int blank_show_layout = 0x7f0803d8;
	public static final int blue_line = 0x7f0800a1;
	/**
	 * bmapView has no initializer here; the static block assigns it 0x7f080021. Because it is not
	 * a constant expression, javac does not inline it: each use reads the field at run time, and
	 * it cannot appear as a case label or an annotation element value. The compiler also requires
	 * the block to assign it exactly once. Removing the assignment or adding a second one both
	 * fail to compile.
	 */
	public static final int bmapView;
	public static final int both = 0x7f08000f;
	public static final int bottomLayout = 0x7f080274;
	public static final int bottom_bar_text = 0x7f08024d;
	public static final int bottom_frame_view = 0x7f080090;
	public static final int brief_info_with_selector = 0x7f080174;
	public static final int btnStartVideo = 0x7f08027c;
	/**
	 * btn_1 to btn_6 run from 0x7f08004f to 0x7f080054 with no gap, so btn_6 - btn_1 is 5 and
	 * btn_1 + (n - 1) equals btn_n for n from 1 to 6. That spacing is kept by nothing but the six
	 * literals. Arithmetic built on it has to be checked by hand whenever any of them changes.
	 */
	public static final int btn_1 = 0x7f08004f;
	public static final int btn_2 = 0x7f080050;
	public static final int btn_3 = 0x7f080051;
	public static final int btn_4 = 0x7f080052;
	public static final int btn_5 = 0x7f080053;
	public static final int btn_6 = 0x7f080054;
	public static final int btn_agree = 0x7f08028c;
	public static final int btn_agree_add_him = 0x7f080304;
	public static final int btn_answer = 0x7f0800b9;
	public static final int btn_audio_answer = 0x7f0800bb;
	public static final int btn_call = 0x7f08023b;
	/**
	 * btn_cancel (0x7f08004b), dialog_button_cancel (0x7f080047), button_cancel (0x7f080268) and
	 * delete_cancel (0x7f0803e8) are four separate numbers. A comparison against one of them does
	 * not match the others, so the field has to be the one the caller actually produces.
	 */
	public static final int btn_cancel = 0x7f08004b;
	public static final int btn_confirm = 0x7f08004c;
	public static final int btn_conn_exception_answer = 0x7f0800e5;
	public static final int btn_conn_exception_content = 0x7f0800e4;
	public static final int btn_conn_exception_name = 0x7f0800e3;
	public static final int btn_conn_exception_phone = 0x7f0800e8;
	public static final int btn_conn_exception_rcs = 0x7f0800e9;
	public static final int btn_conn_exception_termcall = 0x7f0800e6;
	public static final int btn_keyboard_frame_hidden = 0x7f0800b3;
	public static final int btn_keyboard_frame_hungup = 0x7f0800b2;
	public static final int btn_meeting_default_ip = 0x7f0801ed;
	public static final int btn_ok = 0x7f080303;
	public static final int btn_refuse = 0x7f08028d;
	public static final int btn_selected = 0x7f08019e;
	public static final int btn_termcall = 0x7f0800ba;
	public static final int btn_unread = 0x7f08024c;
	public static final int btn_video = 0x7f08023c;
	public static final int btn_video_answer = 0x7f0800bc;
	public static final int btn_video_rerecord = 0x7f08027f;
	public static final int buttomStyle = 0x7f08000c;
	public static final int button1 = 0x7f080029;
	public static final int buttonSend = 0x7f080259;
	public static final int button_c05 = 0x7f0801ea;
	public static final int button_cancel = 0x7f080268;
	public static final int button_d07 = 0x7f0801e9;
	public static final int button_d07_2 = 0x7f0801eb;
	public static final int button_e1 = 0x7f0801e8;
	public static final int button_preview = 0x7f0803df;
	/**
	 * button_send (0x7f08001a), button_send1 (0x7f080269) and buttonSend (0x7f080259) differ only
	 * in spelling, yet hold unrelated values. Java identifiers are case-sensitive and underscores
	 * count, so picking the wrong one still compiles and silently yields a different number.
	 */
	public static final int button_send = 0x7f08001a;
	public static final int button_send1 = 0x7f080269;
	public static final int call = 0x7f08011c;
	public static final int callLogImage = 0x7f0802ee;
	public static final int callLogNumber = 0x7f0802ec;
	public static final int callLogTime = 0x7f0802ed;
	public static final int call_animation_ripple_view = 0x7f0800aa;
	public static final int call_black_screen = 0x7f080241;
	public static final int call_contact_icon_layout = 0x7f0800a9;
	public static final int call_date = 0x7f08011b;
	public static final int call_im = 0x7f080096;
	public static final int call_qos_del = 0x7f0800ee;
	/**
	 * Each call_qos_<x>_title field is followed in value by its plain partner. For example,
	 * delay_title 0x7f0800f0 pairs with delay 0x7f0800f1, jitter_title 0xf2 with jitter 0xf3, and
	 * so on up to lostdetail_title 0x101 with lostdetail 0x102. call_qos_video_extend (0xfa) sits
	 * between the recvbitrate pair and the imagesize pair, so title + 1 describes these literals,
	 * not a rule the class keeps.
	 */
	public static final int call_qos_delay = 0x7f0800f1;
	public static final int call_qos_delay_title = 0x7f0800f0;
	public static final int call_qos_imagesize = 0x7f0800fc;
	public static final int call_qos_imagesize_title = 0x7f0800fb;
	public static final int call_qos_jitter = 0x7f0800f3;
	public static final int call_qos_jitter_title = 0x7f0800f2;
	public static final int call_qos_lost = 0x7f0800f5;
	public static final int call_qos_lost_title = 0x7f0800f4;
	public static final int call_qos_lostdetail = 0x7f080102;
	public static final int call_qos_lostdetail_title = 0x7f080101;
	public static final int call_qos_recvbitrate = 0x7f0800f9;
	public static final int call_qos_recvbitrate_title = 0x7f0800f8;
	public static final int call_qos_recvframerate = 0x7f080100;
	public static final int call_qos_recvframerate_title = 0x7f0800ff;
	public static final int call_qos_sendbitrate = 0x7f0800f7;
	public static final int call_qos_sendbitrate_title = 0x7f0800f6;
	public static final int call_qos_sendframerate = 0x7f0800fe;
	public static final int call_qos_sendframerate_title = 0x7f0800fd;
	public static final int call_qos_title = 0x7f0800ef;
	public static final int call_qos_video_extend = 0x7f0800fa;
	public static final int call_setting_disable_tips = 0x7f080382;
	public static final int call_video_frame = 0x7f0800af;
	public static final int call_waiting_setting_switch = 0x7f080383;
	public static final int call_ymd = 0x7f08011e;
	/**
	 * calllog_root_layout (0x7f080108) opens a run up to calllog_item (0x7f080113). That run also
	 * includes no_calllog_top_show (0x10a) and no_calllog_show (0x10d), so a value between those
	 * ends need not carry the calllog_ prefix. calllog_empty1 (0x10b) is also numbered below
	 * calllog_empty (0x10e) despite its suffix.
	 */
	public static final int calllog_empty = 0x7f08010e;
	public static final int calllog_empty1 = 0x7f08010b;
	public static final int calllog_empty_layout = 0x7f080109;
	public static final int calllog_empty_txt = 0x7f08010f;
	public static final int calllog_item = 0x7f080113;
	public static final int calllog_layout = 0x7f080112;
	public static final int calllog_loading_txt = 0x7f08010c;
	public static final int calllog_record_list = 0x7f080111;
	public static final int calllog_record_list_layout = 0x7f080110;
	public static final int calllog_root_layout = 0x7f080108;
	public static final int calllogbar = 0x7f080093;
	public static final int calltype = 0x7f08011d;
	public static final int cancel_download = 0x7f080314;
	public static final int cancelfileSend = 0x7f0802d4;
	public static final int chatGroupMembers = 0x7f0801cd;
	public static final int chatMenu = 0x7f08015b;
	public static final int chat_blank_list_icon = 0x7f080347;
	public static final int chat_blank_list_tips = 0x7f080348;
	public static final int chat_list_content = 0x7f080350;
	public static final int chat_list_delete_btn = 0x7f08034c;
	public static final int chat_list_img_divide_line = 0x7f080352;
	public static final int chat_list_img_divide_line_last = 0x7f080353;
	public static final int chat_list_name = 0x7f08034e;
	public static final int chat_list_name_time_section = 0x7f08034d;
	public static final int chat_list_portrait = 0x7f080349;
	public static final int chat_list_portrait_group = 0x7f08034a;
	public static final int chat_list_time = 0x7f08034f;
	public static final int chat_list_top_mark = 0x7f08034b;
	public static final int chat_list_unread_count = 0x7f080351;
	public static final int chat_setting_switch = 0x7f080397;
	public static final int chat_video_start = 0x7f0802e0;
	public static final int checkBox = 0x7f0803e6;
	public static final int checkTxt_mark = 0x7f08016a;
	public static final int checkbox_multi_call = 0x7f08020e;
	public static final int choose_linearLayout = 0x7f080059;
	public static final int common_blank_list_icon = 0x7f08007a;
	public static final int common_blank_list_tips = 0x7f08007b;
	public static final int company_layout = 0x7f080183;
	public static final int company_long_divide = 0x7f080186;
	public static final int company_short_divide = 0x7f080187;
	public static final int composingText = 0x7f080243;
	public static final int compress_image = 0x7f0803e0;
	public static final int compress_image_text = 0x7f08001e;
	public static final int compress_image_view = 0x7f08001d;
	public static final int compress_layout = 0x7f08001c;
	public static final int compress_text = 0x7f0803e1;
	/**
	 * Each password input here is followed in value by its clear field. input_old_password is
	 * 0x7f080368 and old_password_clear is 0x369; input_new_password is 0x36b and
	 * new_password_clear is 0x36c; confirm_new_password is 0x36d and confirm_password_clear is
	 * 0x36e. password_rule (0x36a) breaks the run, so the input fields themselves are not evenly
	 * spaced.
	 */
	public static final int confirm_new_password = 0x7f08036d;
	public static final int confirm_password_clear = 0x7f08036e;
	public static final int contact_address = 0x7f080180;
	public static final int contact_company = 0x7f080185;
	public static final int contact_detail = 0x7f080095;
	public static final int contact_detail_call = 0x7f080097;
	public static final int contact_detail_im = 0x7f08009a;
	public static final int contact_detail_video = 0x7f080099;
	public static final int contact_email = 0x7f08017b;
	public static final int contact_favorites = 0x7f08014f;
	public static final int contact_info = 0x7f080152;
	public static final int contact_job_title = 0x7f08018a;
	public static final int contact_limited_tips = 0x7f0801ba;
	public static final int contact_mode = 0x7f080151;
	public static final int contact_more = 0x7f0801a6;
	public static final int contact_name = 0x7f080150;
	public static final int contact_note = 0x7f08018f;
	public static final int contact_number = 0x7f0801a5;
	public static final int contact_rcs_team = 0x7f0801ae;
	public static final int contact_recent = 0x7f080154;
	public static final int contact_short_divider = 0x7f080171;
	public static final int content_frame = 0x7f080071;
	public static final int content_frame_view = 0x7f08008e;
	public static final int copy = 0x7f080122;
	public static final int count_tv = 0x7f08030b;
	public static final int cs_text_view = 0x7f0800cb;
	public static final int ctv_contact_item = 0x7f080175;
	public static final int dail_keyboard_bar = 0x7f080222;
	public static final int damageBigImge = 0x7f0802f5;
	public static final int defaltStyle = 0x7f080009;
	public static final int delete_avatar = 0x7f080321;
	public static final int delete_cancel = 0x7f0803e8;
	public static final int delete_sure = 0x7f0803e9;
	public static final int detail_address = 0x7f080406;
	public static final int dialContactSearchListView1 = 0x7f080225;
	/**
	 * dial_button_one to dial_button_three take 0x7f08012a to 0x7f08012c, but dial_button_four is
	 * 0x12e because dial_four_to_six holds 0x12d. The same gap appears before seven
	 * (dial_seven_to_nine, 0x131) and before star (dial_star, 0x135); zero and sharp follow star
	 * at 0x137 and 0x138. So four - three is 2 while two - one is 1. No single offset maps a key
	 * to its field, and a lookup has to list the fields one by one.
	 */
	public static final int dial_backspace_button = 0x7f080125;
	public static final int dial_button_eight = 0x7f080133;
	public static final int dial_button_five = 0x7f08012f;
	public static final int dial_button_four = 0x7f08012e;
	public static final int dial_button_nine = 0x7f080134;
	public static final int dial_button_one = 0x7f08012a;
	public static final int dial_button_seven = 0x7f080132;
	public static final int dial_button_sharp = 0x7f080138;
	public static final int dial_button_six = 0x7f080130;
	public static final int dial_button_star = 0x7f080136;
	public static final int dial_button_three = 0x7f08012c;
	public static final int dial_button_two = 0x7f08012b;
	public static final int dial_button_zero = 0x7f080137;
	public static final int dial_call_add_new_contact = 0x7f080227;
	public static final int dial_call_add_to_exist_contact = 0x7f080228;
	public static final int dial_call_hint_msg = 0x7f080226;
	public static final int dial_call_time = 0x7f080117;
	public static final int dial_call_type = 0x7f080115;
	public static final int dial_contact_header = 0x7f08014e;
	public static final int dial_contact_name = 0x7f080118;
	public static final int dial_contact_number = 0x7f080119;
	public static final int dial_dialkey = 0x7f080124;
	public static final int dial_four_to_six = 0x7f08012d;
	public static final int dial_keyboard_entered = 0x7f080127;
	public static final int dial_keyboard_layout = 0x7f08022a;
	public static final int dial_number_keyboard_body = 0x7f080128;
	public static final int dial_number_layout = 0x7f080126;
	public static final int dial_one_to_three = 0x7f080129;
	public static final int dial_quick_call = 0x7f080116;
	public static final int dial_root_layout = 0x7f080120;
	public static final int dial_seven_to_nine = 0x7f080131;
	public static final int dial_star = 0x7f080135;
	public static final int dialog_button_cancel = 0x7f080047;
	public static final int dialog_button_confirm = 0x7f080048;
	/**
	 * dialog_select_item_10 is listed right after _1 because names sort as text, where "10" comes
	 * before "2". By value the ten fields are consecutive, from _1 at 0x7f080039 up to _10 at
	 * 0x7f080042, so _n equals _1 + n - 1 in these literals. Worked example: _7 is 0x39 + 6 =
	 * 0x3f, which matches its declaration.
	 */
	public static final int dialog_select_item_1 = 0x7f080039;
	public static final int dialog_select_item_10 = 0x7f080042;
	public static final int dialog_select_item_2 = 0x7f08003a;
	public static final int dialog_select_item_3 = 0x7f08003b;
	public static final int dialog_select_item_4 = 0x7f08003c;
	public static final int dialog_select_item_5 = 0x7f08003d;
	public static final int dialog_select_item_6 = 0x7f08003e;
	public static final int dialog_select_item_7 = 0x7f08003f;
	public static final int dialog_select_item_8 = 0x7f080040;
	public static final int dialog_select_item_9 = 0x7f080041;
	public static final int dialog_timePicker = 0x7f08004a;
	public static final int divide_line = 0x7f08016e;
	public static final int divide_line_1 = 0x7f080253;
	public static final int divide_line_2 = 0x7f080256;
	public static final int divider_letter_icon = 0x7f0801ac;
	public static final int dm_domain_flag = 0x7f0801f8;
	public static final int down_center_element1 = 0x7f080345;
	public static final int down_left_element = 0x7f080344;
	public static final int down_right_element = 0x7f080346;
	public static final int download_detail = 0x7f080315;
	public static final int download_video_size_and_time = 0x7f080282;
	public static final int downrow = 0x7f080343;
	public static final int edit = 0x7f080062;
	public static final int editText1 = 0x7f0801e5;
	public static final int editText2 = 0x7f0801e7;
	public static final int editText3 = 0x7f0801ec;
	public static final int edit_chat_topic = 0x7f08015c;
	public static final int edit_group_summary = 0x7f080157;
	public static final int edt_content = 0x7f080065;
	public static final int edt_input = 0x7f080167;
	public static final int edt_new_group_name = 0x7f080046;
	public static final int email_layout = 0x7f080179;
	public static final int email_long_divide = 0x7f08017c;
	public static final int email_short_divide = 0x7f08017d;
	public static final int entrance_name = 0x7f080198;
	public static final int et_des_can_edit = 0x7f080408;
	public static final int f_selected_contacts = 0x7f0801c9;
	public static final int faceInput = 0x7f080339;
	public static final int face_Text = 0x7f080334;
	public static final int face_divide_line_1 = 0x7f08032d;
	public static final int face_divide_line_2 = 0x7f080330;
	public static final int face_divide_line_3 = 0x7f080333;
	/**
	 * The three face page groups interleave in threes. face_select_layout_1 is 0x7f08032b,
	 * face_page_1 is 0x32c and face_divide_line_1 is 0x32d, then the same pattern repeats for _2
	 * and _3. So face_page_n equals 0x32c + 3(n - 1); for n = 3 that is 0x332, which matches. The
	 * select layout sits one below each page and the divide line one above.
	 */
	public static final int face_page_1 = 0x7f08032c;
	public static final int face_page_2 = 0x7f08032f;
	public static final int face_page_3 = 0x7f080332;
	public static final int face_page_gridview = 0x7f080326;
	public static final int face_page_num_layout = 0x7f080329;
	public static final int face_select_layout = 0x7f08032a;
	public static final int face_select_layout_1 = 0x7f08032b;
	public static final int face_select_layout_2 = 0x7f08032e;
	public static final int face_select_layout_3 = 0x7f080331;
	public static final int favourites = 0x7f08000e;
	public static final int filter_pop_linearLayout = 0x7f08005a;
	public static final int flTalkRecordingTag = 0x7f080317;
	public static final int fl_contact_header = 0x7f0800ac;
	public static final int fragment_contact_select = 0x7f0801b8;
	public static final int fragment_container = 0x7f0803eb;
	public static final int fragment_multi_select_contact = 0x7f0801bc;
	public static final int functionintro = 0x7f08022d;
	public static final int galleryName = 0x7f08002c;
	public static final int gallerylistView = 0x7f08002a;
	public static final int geo_location_flag = 0x7f08040e;
	public static final int gridview = 0x7f0803de;
	public static final int group_chat_status = 0x7f080320;
	public static final int group_checked_mark = 0x7f08019f;
	/**
	 * The group_contact_portrait_ fields span 0x7f08007e to 0x7f080086, but the digit suffixes do
	 * not index that range. _00 is 0x7f, _00_diagonal is 0x80, _01 is 0x81, _02 is 0x82, _10 is
	 * 0x83 and _11 is 0x84; member_count (0x85) and _11_diagonal (0x86) follow. Worked example:
	 * computing row 0, column 1 as _00 + 1 gives 0x80, which is _00_diagonal, not _01.
	 */
	public static final int group_contact_portrait_00 = 0x7f08007f;
	public static final int group_contact_portrait_00_diagonal = 0x7f080080;
	public static final int group_contact_portrait_01 = 0x7f080081;
	public static final int group_contact_portrait_02 = 0x7f080082;
	public static final int group_contact_portrait_10 = 0x7f080083;
	public static final int group_contact_portrait_11 = 0x7f080084;
	public static final int group_contact_portrait_11_diagonal = 0x7f080086;
	public static final int group_contact_portrait_member_count = 0x7f080085;
	public static final int group_contact_portrait_single_member = 0x7f08007e;
	public static final int group_divider_letter = 0x7f0801a4;
	public static final int group_last_divider_line = 0x7f0801a3;
	public static final int group_short_divider = 0x7f0801a2;
	public static final int have_create_new_layout = 0x7f080295;
	public static final int head_broadcast_message = 0x7f0801b0;
	public static final int head_contact_info = 0x7f08009c;
	public static final int head_contact_recent = 0x7f08009f;
	public static final int head_group_choose = 0x7f0801af;
	public static final int head_info_selected = 0x7f08009d;
	public static final int head_ip_message = 0x7f0801b1;
	public static final int head_recent_selected = 0x7f0800a0;
	/**
	 * head_search is another blank final, set to 0x7f080161 in the static block. search_hint, one
	 * above at 0x7f080162, is an inline constant. Both forms mix within one numeric run, so a
	 * field's value says nothing about whether it can be a case label.
	 */
	public static final int head_search;
	public static final int home_layout = 0x7f08030e;
	public static final int horizontal = 0x7f080007;
	public static final int hybrid = 0x7f080016;
	public static final int ibtn_contact_add = 0x7f0800cc;
	public static final int ibtn_contact_add_tv = 0x7f0800cd;
	public static final int ibtn_cs_switch = 0x7f0800ca;
	public static final int ibtn_hidden_switch = 0x7f0800ce;
	public static final int ibtn_hidden_switch_tv = 0x7f0800cf;
	public static final int ibtn_hungup1_switch_video = 0x7f0800d0;
	public static final int ibtn_hungup2_switch_video = 0x7f0800d1;
	public static final int ibtn_incoming_answer_switch_video = 0x7f0800da;
	public static final int ibtn_incoming_hungup_switch_video = 0x7f0800db;
	public static final int ibtn_keyboard_switch = 0x7f0800d2;
	public static final int ibtn_keyboard_switch_tv = 0x7f0800d3;
	public static final int ibtn_left = 0x7f08026b;
	public static final int ibtn_loudspeaker_switch = 0x7f0800c7;
	public static final int ibtn_loudspeaker_switch_tv = 0x7f0800d4;
	public static final int ibtn_mute_switch = 0x7f0800d5;
	public static final int ibtn_mute_switch_tv = 0x7f0800d6;
	public static final int ibtn_mute_switch_video = 0x7f0800d7;
	/**
	 * ibtn_tab_selected_call_1 to _3 run 0x7f0800c0 to 0x7f0800c2, starting one past
	 * viewPager_call_menu (0xbf). The two ibtn_tab_selected_video_call_ fields, 0xb7 and 0xb8,
	 * start one past viewPager_video_call_menu (0xb6). That shared shape belongs to the literals
	 * only.
	 */
	public static final int ibtn_tab_selected_call_1 = 0x7f0800c0;
	public static final int ibtn_tab_selected_call_2 = 0x7f0800c1;
	public static final int ibtn_tab_selected_call_3 = 0x7f0800c2;
	public static final int ibtn_tab_selected_video_call_1 = 0x7f0800b7;
	public static final int ibtn_tab_selected_video_call_2 = 0x7f0800b8;
	public static final int ibtn_term_call = 0x7f0800c3;
	public static final int ibtn_video_keyboard_switch = 0x7f0800c8;
	public static final int ibtn_video_play = 0x7f08027d;
	public static final int ibtn_video_switch = 0x7f0800d8;
	public static final int ibtn_video_switch_tv = 0x7f0800d9;
	public static final int imContactIcon = 0x7f0802b4;
	public static final int imMessage = 0x7f080250;
	public static final int im_attach_latest_photo = 0x7f0801cb;
	public static final int im_group_chat_Avatar = 0x7f080323;
	public static final int im_group_layout_root = 0x7f08025a;
	/**
	 * The im_item_*_stub fields fall into three value runs. The non-group receive stubs sit at
	 * 0x7f08029e to 0x7f0802a4, the send stubs at 0x7f0802ab to 0x7f0802b3, and the
	 * _receive_group_ stubs at 0x7f0802f7 to 0x7f0802fe. im_item_sms_send_stub (0x2a3) falls
	 * inside the receive run, so the split is not strict.
	 */
	public static final int im_item_call_log_stub = 0x7f0802a8;
	public static final int im_item_chat_notice_stub = 0x7f0802a5;
	public static final int im_item_expression_receive_group_stub = 0x7f0802fa;
	public static final int im_item_expression_send_stub = 0x7f0802ac;
	public static final int im_item_file_receive_group_stub = 0x7f0802fe;
	public static final int im_item_file_receive_stub = 0x7f0802a1;
	public static final int im_item_file_send_stub = 0x7f0802b3;
	public static final int im_item_geo_receive_group_stub = 0x7f0802f8;
	public static final int im_item_geo_receive_stub = 0x7f08029f;
	public static final int im_item_geo_send_stub = 0x7f0802b2;
	public static final int im_item_group_receive_stub = 0x7f0802a6;
	public static final int im_item_im_send_stub = 0x7f0802ae;
	public static final int im_item_im_send_vs = 0x7f08029d;
	public static final int im_item_image_receive_group_stub = 0x7f0802f9;
	public static final int im_item_image_receive_stub = 0x7f0802a0;
	public static final int im_item_image_send_stub = 0x7f0802ab;
	public static final int im_item_play_send_stub = 0x7f0802b0;
	public static final int im_item_ptt_receive_group_stub = 0x7f0802f7;
	public static final int im_item_ptt_receive_stub = 0x7f08029e;
	public static final int im_item_ptt_send_stub = 0x7f0802ad;
	public static final int im_item_search_mode_message_stub = 0x7f0802a7;
	public static final int im_item_sms_receive_group_stub = 0x7f0802fc;
	public static final int im_item_sms_receive_stub = 0x7f0802a4;
	public static final int im_item_sms_send_stub = 0x7f0802a3;
	public static final int im_item_vcard_receive_group_stub = 0x7f0802fb;
	public static final int im_item_vcard_receive_stub = 0x7f0802a2;
	public static final int im_item_vcard_send_stub = 0x7f0802af;
	public static final int im_item_video_receive_group_stub = 0x7f0802fd;
	public static final int im_item_video_send_stub = 0x7f0802b1;
	public static final int im_layout_root = 0x7f0801cc;
	public static final int im_ptt_progress = 0x7f08033b;
	public static final int im_show_image_view_pager = 0x7f08026c;
	public static final int im_talk_timer = 0x7f080316;
	public static final int im_webview = 0x7f0801db;
	public static final int image = 0x7f08002b;
	public static final int imageView2 = 0x7f08002e;
	public static final int image_count = 0x7f08001b;
	public static final int image_left_button = 0x7f080244;
	public static final int image_normal_notyify = 0x7f0803e3;
	public static final int image_notify_button = 0x7f080245;
	public static final int image_notify_button_invisible = 0x7f080246;
	public static final int image_right_button = 0x7f080248;
	public static final int img_animation_bg = 0x7f0800a6;
	public static final int img_edit = 0x7f080069;
	public static final int img_portrait = 0x7f0800eb;
	public static final int img_right_icon = 0x7f0800ed;
	public static final int imgbtn_cancel = 0x7f0802de;
	public static final int imgbtn_contact_list_enter = 0x7f0800a5;
	public static final int imgbtn_input_clear = 0x7f080168;
	public static final int imgbtn_left_icon = 0x7f080104;
	public static final int imgbtn_right_icon = 0x7f080106;
	public static final int imv_short_divider = 0x7f08011a;
	public static final int info_recent_layout = 0x7f08009b;
	public static final int info_selected = 0x7f080153;
	public static final int infoscroll = 0x7f080114;
	public static final int input_clear = 0x7f080088;
	public static final int input_edittext = 0x7f080087;
	public static final int input_new_password = 0x7f08036b;
	public static final int input_old_password = 0x7f080368;
	public static final int invisible_scroll_item_part = 0x7f080172;
	public static final int is_main_device = 0x7f0801f7;
	public static final int item_image = 0x7f08007c;
	public static final int item_text = 0x7f08007d;
	public static final int items_container = 0x7f080036;
	public static final int ivCancelSend = 0x7f0802c3;
	public static final int ivChatInnerStart = 0x7f0802bd;
	public static final int ivFileReceiveFailed = 0x7f0802e7;
	public static final int ivIMPopupAvatar = 0x7f0801cf;
	public static final int ivIMPopupDismiss = 0x7f0801d2;
	public static final int ivIMPopupTrash = 0x7f0801d8;
	public static final int ivIcon = 0x7f08028f;
	public static final int ivLeftArrow = 0x7f0801d4;
	public static final int ivMapLocation = 0x7f0802d9;
	public static final int ivPTTPlay = 0x7f0802c5;
	public static final int ivReceiveExpressionContent = 0x7f0802eb;
	public static final int ivReceiveFileContent = 0x7f0802e5;
	public static final int ivReceiveImageContent = 0x7f0802dd;
	public static final int ivReceiveVideoContent = 0x7f0802df;
	public static final int ivRightArrow = 0x7f0801d5;
	public static final int ivSendExpressionContent = 0x7f0802db;
	public static final int ivSendFileContent = 0x7f0802d0;
	public static final int ivSendImageContent = 0x7f0802b8;
	public static final int ivSendState = 0x7f0802b6;
	public static final int ivSendVideoContent = 0x7f0802bc;
	public static final int ivStartVideo = 0x7f080284;
	public static final int ivTalkChange = 0x7f080318;
	public static final int ivTalkTimerCancel = 0x7f080319;
	public static final int ivVCardAvatar = 0x7f0802ca;
	public static final int ivVCardAvatarBackground = 0x7f0802c9;
	public static final int ivVCardAvatarLayout = 0x7f0802c8;
	public static final int ivVideoTimeFlag = 0x7f080279;
	public static final int iv_add_button = 0x7f0801c8;
	public static final int iv_audio_to_vedio = 0x7f0800ae;
	public static final int iv_calling_content_conn = 0x7f0800ab;
	public static final int iv_contact_header = 0x7f0800ad;
	public static final int iv_drawer_down_icon = 0x7f0801c7;
	public static final int iv_drawer_up_icon = 0x7f0801c6;
	public static final int iv_expression = 0x7f080158;
	public static final int iv_image = 0x7f08031c;
	public static final int iv_layer1 = 0x7f080149;
	public static final int iv_layer2 = 0x7f08014a;
	public static final int iv_layer3 = 0x7f08014b;
	public static final int iv_menu_icon = 0x7f08033d;
	/**
	 * iv_mobile_signal1 to iv_mobile_signal6 are consecutive, from 0x7f0800dd to 0x7f0800e2, so
	 * signal n is 0xdd + n - 1; for n = 6 that gives 0xe2, which matches. layout_add_contat (0xdc)
	 * sits just below the run and btn_conn_exception_name (0xe3) just above it, so one step past
	 * either end leaves the group.
	 */
	public static final int iv_mobile_signal1 = 0x7f0800dd;
	public static final int iv_mobile_signal2 = 0x7f0800de;
	public static final int iv_mobile_signal3 = 0x7f0800df;
	public static final int iv_mobile_signal4 = 0x7f0800e0;
	public static final int iv_mobile_signal5 = 0x7f0800e1;
	public static final int iv_mobile_signal6 = 0x7f0800e2;
	public static final int iv_tab_icon = 0x7f08023d;
	public static final int iv_video_process = 0x7f0802c2;
	public static final int ivw_file = 0x7f0802cf;
	public static final int ivw_line = 0x7f080289;
	public static final int ivw_notice_head = 0x7f080286;
	public static final int job_title_layout = 0x7f080188;
	public static final int job_title_long_divide = 0x7f08018b;
	public static final int job_title_short_divide = 0x7f08018c;
	public static final int keyboard_frame = 0x7f0800b1;
	public static final int layout = 0x7f080240;
	public static final int layoutMapBackground = 0x7f0802d7;
	public static final int layout_1 = 0x7f0800c4;
	public static final int layout_2 = 0x7f0800c5;
	public static final int layout_add_contat = 0x7f0800dc;
	public static final int layout_bg = 0x7f08008c;
	public static final int layout_contact_recent = 0x7f080177;
	public static final int layout_dialog_title = 0x7f08002f;
	public static final int layout_head_contact_recent = 0x7f08009e;
	public static final int layout_item_main = 0x7f080169;
	public static final int layout_matched_rs = 0x7f08016c;
	public static final int layout_multi_call_contact_list = 0x7f080103;
	public static final int layout_multi_call_content_main = 0x7f08008d;
	public static final int layout_select_dialog_title = 0x7f080037;
	public static final int leftLayout = 0x7f080251;
	public static final int leftLine = 0x7f08024f;
	public static final int left_layout = 0x7f08006a;
	public static final int left_menu_frame = 0x7f080070;
	public static final int left_showimg = 0x7f08006b;
	public static final int left_sign = 0x7f080197;
	public static final int left_single_text = 0x7f080067;
	public static final int left_two_lable_view = 0x7f080063;
	public static final int letterWidget = 0x7f08019b;
	public static final int letter_divider = 0x7f0801ab;
	public static final int line_divider = 0x7f080199;
	public static final int linearLayout1 = 0x7f080290;
	public static final int listView1 = 0x7f080094;
	public static final int list_foot = 0x7f08014c;
	public static final int listview = 0x7f0801bd;
	public static final int listview_multi_call_contact = 0x7f080107;
	public static final int llIMPopup = 0x7f0801ce;
	public static final int llImReceived = 0x7f0802a9;
	public static final int llList = 0x7f08024a;
	public static final int ll_audio_2_video_incoming_bottom_frame = 0x7f0800b4;
	public static final int ll_audio_call_outgoing_bottom_frame = 0x7f0800be;
	public static final int ll_bottom_frame_audio_outgoing = 0x7f0800e7;
	public static final int ll_bottom_frame_audio_to_video_outgoing = 0x7f0800ea;
	public static final int ll_call_area = 0x7f08023a;
	public static final int ll_item = 0x7f08029c;
	public static final int ll_loading_map = 0x7f080404;
	public static final int ll_outgoing_bottom_frame_keyboard = 0x7f0800b0;
	public static final int ll_outgoing_bottom_frame_video_outgoing = 0x7f0800bd;
	public static final int ll_right = 0x7f080302;
	public static final int ll_send = 0x7f080019;
	/**
	 * ll_show_location is blank here and receives 0x7f080024 in the static block. Because it is
	 * not a constant variable, an expression built from it elsewhere, such as a static final int
	 * set to ll_show_location + 1, is not a compile-time constant either.
	 */
	public static final int ll_show_location;
	public static final int ll_top = 0x7f0802ff;
	public static final int ll_top_frame = 0x7f0800a2;
	public static final int ll_ua_rlv_footer = 0x7f080072;
	public static final int ll_video_call_outgoing_bottom_frame = 0x7f0800b5;
	public static final int llpttReceived = 0x7f0802e3;
	public static final int load_stg_api = 0x7f08020d;
	public static final int loading = 0x7f0801dc;
	public static final int loading_adress_name = 0x7f08040a;
	public static final int local_viewframe_id = 0x7f080145;
	/**
	 * These four location_ fields are blank finals filled in by the static block. location_detail
	 * (0x26), location_layout (0x22) and location_progressBar (0x25) land in the 0x7f080022 to
	 * 0x7f080026 run beside ll_show_location. location_detail_marker gets 0x7f0801dd, far from its
	 * namesakes.
	 */
	public static final int location_detail;
	public static final int location_detail_marker;
	public static final int location_layout;
	public static final int location_progressBar;
	public static final int login_btn_login = 0x7f080218;
	public static final int login_country_code_arrow = 0x7f080165;
	public static final int login_country_code_content = 0x7f08021b;
	public static final int login_country_code_img_diver_line = 0x7f08021e;
	public static final int login_country_code_letter_index = 0x7f080213;
	public static final int login_country_code_list = 0x7f080212;
	public static final int login_country_code_search_bar = 0x7f080211;
	public static final int login_country_code_transparent_cover = 0x7f080214;
	public static final int login_country_code_txt_group_title = 0x7f08021a;
	public static final int login_country_code_txt_group_title_section = 0x7f080219;
	public static final int login_edit_account = 0x7f080216;
	public static final int login_edit_password = 0x7f080217;
	public static final int login_forget_pwd_link = 0x7f0801e4;
	public static final int login_layout_country_code = 0x7f080163;
	public static final int login_location_view = 0x7f0801e3;
	public static final int login_page = 0x7f080215;
	public static final int login_page_layout = 0x7f0801de;
	public static final int login_scroll_layout = 0x7f0801e0;
	public static final int login_select_county_title_bar = 0x7f080210;
	public static final int login_tips_bar = 0x7f0801e2;
	public static final int login_title_bar = 0x7f0801df;
	public static final int login_txt_country_code = 0x7f080164;
	public static final int loging_country_code_code = 0x7f08021d;
	public static final int loging_country_code_name = 0x7f08021c;
	public static final int longtime = 0x7f08011f;
	public static final int lrAttachPageFlagPar = 0x7f080336;
	public static final int lvMessageList = 0x7f08030f;
	public static final int lvw_notification = 0x7f08028e;
	public static final int main = 0x7f080060;
	public static final int main_begin_logo = 0x7f08021f;
	public static final int main_chat_chat_list = 0x7f080236;
	public static final int main_chat_search_bar = 0x7f080235;
	public static final int main_chat_tips_bar = 0x7f080238;
	public static final int main_chat_title_bar = 0x7f080234;
	public static final int main_chat_transparent_cover = 0x7f080237;
	public static final int main_contacts_title = 0x7f080233;
	public static final int main_last_divider_line = 0x7f080221;
	public static final int mainlayout = 0x7f0803fd;
	public static final int manual_input_titlebar = 0x7f080166;
	public static final int mass_location_detail = 0x7f080306;
	public static final int mass_location_image = 0x7f080307;
	public static final int mayknoe_txt = 0x7f080231;
	public static final int mayknow_layout = 0x7f08022f;
	public static final int mayknow_leftimg = 0x7f080230;
	public static final int mayknow_rightimg = 0x7f080232;
	/**
	 * mcc_layout (0x7f0801f9) is followed by mcc_edit (0x1fa), and mnc_layout (0x1fb) by mnc_edit
	 * (0x1fc). In each pair the edit field is its layout + 1, and the mnc pair starts right after
	 * the mcc pair ends.
	 */
	public static final int mcc_edit = 0x7f0801fa;
	public static final int mcc_layout = 0x7f0801f9;
	public static final int menu_exit = 0x7f080411;
	public static final int menu_settings = 0x7f08040f;
	public static final int menupages = 0x7f080335;
	public static final int message_chat_tips_bar = 0x7f080249;
	public static final int message_receiver = 0x7f08030a;
	public static final int message_send_completed_tips = 0x7f080294;
	public static final int message_setting_as_groupcontact = 0x7f080261;
	public static final int message_setting_clear_message = 0x7f080264;
	public static final int message_setting_linear1 = 0x7f080263;
	public static final int message_setting_linear2 = 0x7f08025e;
	public static final int message_setting_notification = 0x7f08025f;
	public static final int message_setting_onTop = 0x7f080260;
	public static final int message_setting_search_message = 0x7f080262;
	public static final int message_setting_tips_bar = 0x7f08025b;
	public static final int message_setting_topickname = 0x7f08025d;
	public static final int message_showimage_tips_bar = 0x7f08026d;
	public static final int messagingListView = 0x7f08024b;
	public static final int messaging_video = 0x7f080280;
	public static final int midStyle = 0x7f08000b;
	public static final int mnc_edit = 0x7f0801fc;
	public static final int mnc_layout = 0x7f0801fb;
	public static final int modify_content = 0x7f080366;
	public static final int modify_content_clean = 0x7f080367;
	public static final int modify_passwd_tips = 0x7f080370;
	public static final int modify_pwd_titleLayout = 0x7f080365;
	public static final int more_aboutrcs_titleLayout = 0x7f0803af;
	public static final int more_add_friend = 0x7f0803dd;
	/**
	 * more_always_layout is 0x7f080384 and more_always_number is 0x385; the noanswer, busy and
	 * unreach pairs follow at 0x386/0x387, 0x388/0x389 and 0x38a/0x38b. In each pair the number
	 * field is its layout + 1. By value the order is always, noanswer, busy, unreach, which
	 * differs from the alphabetical listing.
	 */
	public static final int more_always_layout = 0x7f080384;
	public static final int more_always_number = 0x7f080385;
	public static final int more_base_layout = 0x7f0803d1;
	public static final int more_base_set_titleLayout = 0x7f080396;
	public static final int more_busy_layout = 0x7f080388;
	public static final int more_busy_number = 0x7f080389;
	public static final int more_call_layout = 0x7f0803a3;
	public static final int more_call_set_titleLayout = 0x7f080381;
	public static final int more_call_setting = 0x7f0803a4;
	public static final int more_cancelled_account = 0x7f0803d5;
	public static final int more_chat_layout = 0x7f0803a5;
	public static final int more_chat_setting = 0x7f0803a6;
	public static final int more_check_update_layout = 0x7f0803b6;
	public static final int more_common_set_titleLayout = 0x7f0803a2;
	public static final int more_common_setting = 0x7f0803d2;
	public static final int more_contack_manage_titleLayout = 0x7f0803ab;
	public static final int more_contact_manage = 0x7f0803d3;
	public static final int more_face_button = 0x7f080374;
	public static final int more_face_input = 0x7f080376;
	public static final int more_face_input_layout = 0x7f080375;
	public static final int more_farword_line = 0x7f08037c;
	public static final int more_farword_number_edit = 0x7f080380;
	public static final int more_farword_number_titleLayout = 0x7f08037f;
	public static final int more_farword_set_titleLayout = 0x7f080379;
	public static final int more_farword_to = 0x7f08037e;
	public static final int more_farword_to_layout = 0x7f08037d;
	public static final int more_favourites_titleLayout = 0x7f0803d6;
	public static final int more_feedback_layout = 0x7f0803b3;
	public static final int more_feedback_layout_bottom_line = 0x7f0803b5;
	public static final int more_feedback_tips = 0x7f0803cd;
	public static final int more_feedback_titleLayout = 0x7f0803cc;
	public static final int more_friend_name = 0x7f0803da;
	public static final int more_friend_photo = 0x7f0803d9;
	public static final int more_friend_topic = 0x7f0803db;
	public static final int more_may_known = 0x7f080378;
	public static final int more_may_known_titleLayout = 0x7f080377;
	public static final int more_new_msg_layout = 0x7f080398;
	public static final int more_new_msg_setting = 0x7f080399;
	public static final int more_new_version = 0x7f0803b7;
	public static final int more_newmsg_report_titleLayout = 0x7f08038e;
	public static final int more_noanswer_layout = 0x7f080386;
	public static final int more_noanswer_number = 0x7f080387;
	public static final int more_notnty_point = 0x7f0803dc;
	public static final int more_part_info = 0x7f08022b;
	public static final int more_plugin_layout = 0x7f0803a7;
	public static final int more_plugin_set_titleLayout = 0x7f08039a;
	public static final int more_plugin_setting = 0x7f0803a8;
	public static final int more_plugins_setting = 0x7f0803d4;
	public static final int more_profile_account = 0x7f08035d;
	public static final int more_profile_name = 0x7f08035b;
	public static final int more_profile_name_layout = 0x7f08035a;
	public static final int more_profile_passwd = 0x7f080364;
	public static final int more_profile_password_layout = 0x7f080362;
	public static final int more_profile_photo = 0x7f080359;
	public static final int more_profile_photo_layout = 0x7f080357;
	public static final int more_profile_topic = 0x7f080360;
	public static final int more_profile_topic_layout = 0x7f08035e;
	public static final int more_read_agree_check = 0x7f0803cf;
	public static final int more_read_agree_layout = 0x7f0803ce;
	public static final int more_refrush_layout = 0x7f08037a;
	public static final int more_release_date = 0x7f0803b1;
	public static final int more_restore_layout = 0x7f0803ac;
	public static final int more_term_service = 0x7f0803ae;
	public static final int more_term_service_display = 0x7f0803aa;
	public static final int more_term_service_titleLayout = 0x7f0803a9;
	public static final int more_tips_bar = 0x7f080356;
	public static final int more_topic_content = 0x7f080372;
	public static final int more_topic_remain = 0x7f080373;
	public static final int more_topic_text = 0x7f08035f;
	public static final int more_topic_titleLayout = 0x7f080371;
	public static final int more_unreach_layout = 0x7f08038a;
	public static final int more_unreach_number = 0x7f08038b;
	public static final int more_upload_layout = 0x7f0803ad;
	public static final int more_upload_log = 0x7f0803d0;
	public static final int more_version_id = 0x7f0803b0;
	public static final int more_voice_line_1 = 0x7f080391;
	public static final int more_voice_line_2 = 0x7f080394;
	public static final int more_welcome_layout = 0x7f0803b2;
	public static final int msg_ll = 0x7f08030d;
	public static final int msg_tv_time = 0x7f0802f2;
	public static final int mutil_call_tips = 0x7f080223;
	public static final int mutil_choose_tips = 0x7f0801b9;
	public static final int my_info_titleLayout = 0x7f080355;
	public static final int name = 0x7f080322;
	public static final int name_contact = 0x7f08029a;
	public static final int name_or_number = 0x7f0802f1;
	public static final int navigation_drawer_layout = 0x7f080220;
	public static final int new_mass_message = 0x7f080296;
	/**
	 * new_msg_voice_notice_ll (0x7f080390) and new_msg_voice_notice_switch (0x392) are two apart,
	 * with more_voice_line_1 (0x391) between them. new_msg_shake_notice_ll (0x393) and
	 * new_msg_shake_notice_switch (0x395) straddle more_voice_line_2 (0x394) the same way. So
	 * switch = ll + 2 holds for both pairs as the literals stand.
	 */
	public static final int new_msg_shake_notice_ll = 0x7f080393;
	public static final int new_msg_shake_notice_switch = 0x7f080395;
	public static final int new_msg_voice_notice_ll = 0x7f080390;
	public static final int new_msg_voice_notice_switch = 0x7f080392;
	public static final int new_password_clear = 0x7f08036c;
	public static final int no_calllog_show = 0x7f08010d;
	public static final int no_calllog_top_show = 0x7f08010a;
	public static final int no_create_new_layout = 0x7f080297;
	/**
	 * none (0x7f080012), normal (0x13), satellite (0x14), terrain (0x15) and hybrid (0x16) form a
	 * run of five. Listed by name they are scattered through the class, so their order by value
	 * can only be read off the literals.
	 */
	public static final int none = 0x7f080012;
	public static final int normal = 0x7f080013;
	public static final int notReadPtt = 0x7f0802e4;
	public static final int note_layout = 0x7f08018d;
	public static final int note_long_divide = 0x7f080190;
	public static final int number = 0x7f08002d;
	public static final int number_operate = 0x7f080121;
	public static final int old_password_clear = 0x7f080369;
	public static final int one_mass_log = 0x7f080309;
	public static final int operate_blank = 0x7f080229;
	public static final int pager = 0x7f080017;
	public static final int pagertitle = 0x7f0803b9;
	public static final int part_info = 0x7f0801a9;
	public static final int part_name = 0x7f0801a8;
	public static final int part_portrait = 0x7f0801a7;
	public static final int password_rule = 0x7f08036a;
	public static final int paste = 0x7f080123;
	public static final int pbFileSend = 0x7f0802d6;
	public static final int pbImageSend = 0x7f0802b9;
	public static final int pbImsending = 0x7f0802b5;
	public static final int pbLocationSending = 0x7f0802da;
	public static final int pbPttSending = 0x7f0802c7;
	public static final int pbVcardSending = 0x7f0802cd;
	public static final int pb_file = 0x7f0802d3;
	public static final int pb_file_layout = 0x7f0802ea;
	public static final int pbar_ua_rlv_loading = 0x7f080073;
	public static final int personLayout = 0x7f08014d;
	public static final int phone = 0x7f080139;
	public static final int phone_layout = 0x7f080178;
	public static final int phone_long_divide = 0x7f080195;
	public static final int phone_number = 0x7f080193;
	public static final int phone_short_divide = 0x7f080196;
	public static final int phone_status = 0x7f080194;
	public static final int phonetype = 0x7f08013a;
	public static final int photo_compress_layout = 0x7f080267;
	/**
	 * plugins_setting_installed, its _label and its _list take 0x7f08039c, 0x39d and 0x39e.
	 * plugins_setting_valid and its _label and _list continue at 0x39f, 0x3a0 and 0x3a1. In both
	 * triples the label is the base + 1 and the list is the base + 2.
	 */
	public static final int plugins_setting_installed = 0x7f08039c;
	public static final int plugins_setting_installed_label = 0x7f08039d;
	public static final int plugins_setting_installed_list = 0x7f08039e;
	public static final int plugins_setting_linear_layout = 0x7f08039b;
	public static final int plugins_setting_valid = 0x7f08039f;
	public static final int plugins_setting_valid_label = 0x7f0803a0;
	public static final int plugins_setting_valid_list = 0x7f0803a1;
	public static final int pop_layout = 0x7f08004d;
	public static final int popupwindow_listview = 0x7f080049;
	public static final int portrait = 0x7f0801b2;
	public static final int portrait_group = 0x7f0801a0;
	public static final int preview_send_video = 0x7f080272;
	public static final int processRelativeLayout = 0x7f0802c1;
	public static final int progressBar1 = 0x7f080324;
	public static final int progress_bar_down_load_media = 0x7f080313;
	public static final int progress_bar_layout = 0x7f080312;
	public static final int progressbar = 0x7f080043;
	public static final int ptt_layout = 0x7f08033a;
	public static final int ptt_tips = 0x7f080325;
	public static final int qosLayout = 0x7f0800a3;
	public static final int quick_action_call = 0x7f0801b4;
	public static final int quick_action_im = 0x7f0801b6;
	public static final int quick_action_video = 0x7f0801b5;
	public static final int quitGroupChat = 0x7f080265;
	public static final int rcs_ability = 0x7f0801b3;
	public static final int realtabcontent = 0x7f080239;
	public static final int receive_file_progress = 0x7f080310;
	public static final int receive_file_statu = 0x7f0802e6;
	public static final int receive_new_msg_notice_switch = 0x7f08038f;
	public static final int receiver_et = 0x7f08030c;
	public static final int receiver_flag = 0x7f080298;
	public static final int recent_selected = 0x7f080155;
	public static final int recerver_list = 0x7f080299;
	/**
	 * The four register_*_viewstub fields run consecutively by value: username 0x7f0803ed,
	 * password 0x3ee, identification_code 0x3ef and personal_info 0x3f0. This order differs from
	 * their alphabetical listing.
	 */
	public static final int register_Nickname = 0x7f0803fa;
	public static final int register_confirm_password = 0x7f0803fc;
	public static final int register_get_code_again = 0x7f0803f4;
	public static final int register_identification_code = 0x7f0803f3;
	public static final int register_identification_code_viewstub = 0x7f0803ef;
	public static final int register_next_step = 0x7f0803f2;
	public static final int register_password_viewstub = 0x7f0803ee;
	public static final int register_personal_info_viewstub = 0x7f0803f0;
	public static final int register_setting_password = 0x7f0803fb;
	public static final int register_tips = 0x7f0803f1;
	public static final int register_titlebar = 0x7f0803ec;
	public static final int register_user_portrait = 0x7f0803f9;
	public static final int register_username_viewstub = 0x7f0803ed;
	public static final int reject_file_button = 0x7f0802e8;
	/**
	 * request is blank here and set to 0x7f080027 in the static block. Since it is not a constant
	 * variable, an expression such as "id" + request is evaluated at run time rather than folded
	 * by javac.
	 */
	public static final int request;
	public static final int rightLayout = 0x7f080252;
	public static final int rightNum = 0x7f080159;
	public static final int right_layout = 0x7f080068;
	public static final int right_sign = 0x7f08019a;
	public static final int rlSendVideoContent = 0x7f0802bb;
	public static final int rlVideoTimer = 0x7f080278;
	public static final int rl_file = 0x7f0802ce;
	public static final int rl_image_title = 0x7f08026a;
	public static final int rl_send_video = 0x7f080271;
	public static final int rl_show_location_parent = 0x7f080402;
	public static final int rl_top = 0x7f080285;
	public static final int rl_videoCallView_bottomLocalContainer = 0x7f08013b;
	public static final int rl_videoCallView_bottomLocalContainerSub = 0x7f08013c;
	public static final int rl_videoCallView_localFrame = 0x7f080141;
	public static final int rl_videoCallView_remoteContainer = 0x7f08013e;
	/**
	 * rl_videoCallView_bottomLocalContainer is 0x7f08013b with its Sub at 0x13c.
	 * rl_videoCallView_topLocalContainer is 0x142 with its Sub at 0x143. The remote frame and
	 * container, the two shadow backgrounds and the local frame fill 0x13d to 0x141 between the
	 * two pairs.
	 */
	public static final int rl_videoCallView_remoteFrame = 0x7f08013d;
	public static final int rl_videoCallView_topLocalContainer = 0x7f080142;
	public static final int rl_videoCallView_topLocalContainerSub = 0x7f080143;
	public static final int rl_video_CallView_shadow_down_bg = 0x7f080140;
	public static final int rl_video_CallView_shadow_up_bg = 0x7f08013f;
	public static final int satellite = 0x7f080014;
	public static final int scroll_divide = 0x7f080191;
	public static final int scroll_recent_layout = 0x7f080176;
	public static final int search = 0x7f08000d;
	/**
	 * The four search_ fields declared without a value are blank finals assigned in the static
	 * block. search_hint, search_icon and search_no_result, by contrast, are inline constants. A
	 * switch over search_ ids can use only those three as case labels.
	 */
	public static final int search_bar;
	public static final int search_cancel;
	public static final int search_clear;
	public static final int search_edit;
	public static final int search_hint = 0x7f080162;
	public static final int search_icon = 0x7f0801c2;
	public static final int search_no_result = 0x7f08019d;
	public static final int sel_loc = 0x7f08001f;
	public static final int sel_loc_centergap_base = 0x7f080403;
	public static final int sel_loc_mapview = 0x7f0803fe;
	public static final int sel_loc_myloc_btn = 0x7f0803ff;
	public static final int sel_loc_zoomin_btn = 0x7f080401;
	public static final int sel_loc_zoomout_btn = 0x7f080400;
	public static final int select_dialog_title = 0x7f080038;
	public static final int select_image_view = 0x7f080266;
	public static final int select_last_divider_line = 0x7f0801bb;
	public static final int selected = 0x7f0801ca;
	public static final int sendPttMessage = 0x7f0802c4;
	public static final int send_normal_image_notify = 0x7f0803e2;
	public static final int send_original_down = 0x7f0803e5;
	public static final int send_original_up = 0x7f0803e4;
	public static final int setting_webview = 0x7f0803d7;
	public static final int settings = 0x7f08022c;
	public static final int show_message = 0x7f080409;
	public static final int show_my_call_setting_switch = 0x7f08038c;
	public static final int show_video_time = 0x7f08026f;
	public static final int showvideo_time_and_size = 0x7f080273;
	public static final int sliding_pane_layout = 0x7f08006f;
	public static final int street_address = 0x7f080405;
	public static final int stub_contact_list_layout = 0x7f080091;
	/**
	 * By value the four style fields run styleDefault 0x7f080000, styleSingle 0x1, styleMultiple
	 * 0x2, styleDelete 0x3. The listing order is Default, Delete, Multiple, Single. styleDefault's
	 * 0x7f080000 is the lowest number a literal with this 0x7f08 prefix can take; in decimal it is
	 * 2131230720.
	 */
	public static final int styleDefault = 0x7f080000;
	public static final int styleDelete = 0x7f080003;
	public static final int styleMultiple = 0x7f080002;
	public static final int styleSingle = 0x7f080001;
	public static final int submit_modify_passwd = 0x7f08036f;
	public static final int sure_exit = 0x7f0803ea;
	public static final int surfaceView = 0x7f08026e;
	public static final int svTakeVideo = 0x7f080275;
	/**
	 * tag_first (0x7f080010) and tag_second (0x11) continue the low run after both (0x0f) and come
	 * just before none (0x12). Whether they are adjacent depends only on these literals.
	 */
	public static final int tag_first = 0x7f080010;
	public static final int tag_second = 0x7f080011;
	public static final int take_video_preview_image = 0x7f080277;
	public static final int takevideo_time_and_size = 0x7f08027b;
	public static final int term_call_bg = 0x7f080092;
	public static final int terms = 0x7f0803f8;
	public static final int terms_of_service = 0x7f0803f6;
	public static final int terrain = 0x7f080015;
	public static final int text = 0x7f080061;
	public static final int textView = 0x7f08004e;
	public static final int textView1 = 0x7f080028;
	public static final int textView2 = 0x7f0801e6;
	public static final int text_address = 0x7f08017f;
	public static final int text_company = 0x7f080184;
	public static final int text_email = 0x7f08017a;
	public static final int text_job_title = 0x7f080189;
	public static final int text_note = 0x7f08018e;
	public static final int text_phone = 0x7f080192;
	public static final int thumbnail = 0x7f080311;
	public static final int time_flag = 0x7f080308;
	/**
	 * tip_point_0 to tip_point_3 run 0x7f0803bb to 0x3be, so tip_point_n equals 0x3bb + n.
	 * tips_layout_point_tab (0x3ba) sits one below the run. tips_layout_bottom_btns,
	 * tips_btn_login and tips_btn_register take 0x3bf to 0x3c1 above it.
	 */
	public static final int tip_point_0 = 0x7f0803bb;
	public static final int tip_point_1 = 0x7f0803bc;
	public static final int tip_point_2 = 0x7f0803bd;
	public static final int tip_point_3 = 0x7f0803be;
	public static final int tips_btn_login = 0x7f0803c0;
	public static final int tips_btn_register = 0x7f0803c1;
	public static final int tips_layout_bottom_btns = 0x7f0803bf;
	public static final int tips_layout_point_tab = 0x7f0803ba;
	public static final int tips_left_icon = 0x7f08005d;
	public static final int tips_left_section = 0x7f08005b;
	public static final int tips_message_detail = 0x7f08005f;
	public static final int tips_message_title = 0x7f08005e;
	public static final int tips_rcs_logo = 0x7f0803cb;
	public static final int tips_ring_loading = 0x7f08005c;
	public static final int titleBar = 0x7f080283;
	/**
	 * titleLayout is a blank final set to 0x7f080018 in the static block, while title_layout is
	 * inline at 0x7f0801b7. Similarly title_bar (0x242) and titleBar (0x283) differ. Names that
	 * differ only in case or an underscore hold unrelated values, and only the inline ones work as
	 * case labels.
	 */
	public static final int titleLayout;
	public static final int title_bar = 0x7f080242;
	public static final int title_layout = 0x7f0801b7;
	public static final int title_pop_layout = 0x7f080055;
	public static final int topStyle = 0x7f08000a;
	public static final int top_frame_view = 0x7f08008f;
	public static final int topic_content = 0x7f08015e;
	public static final int topic_content_clean = 0x7f08015f;
	public static final int topic_group = 0x7f0801a1;
	public static final int topic_linear = 0x7f08015d;
	public static final int topinc_description = 0x7f080160;
	public static final int transparent_cover = 0x7f08019c;
	public static final int tvContactName = 0x7f0802aa;
	public static final int tvDownloadFailed = 0x7f0802f6;
	public static final int tvFileSendProgressValue = 0x7f0802d5;
	public static final int tvIMItemDate = 0x7f0802f0;
	public static final int tvIMItemDateLayout = 0x7f0802ef;
	/**
	 * The popup fields interleave by value from llIMPopup (0x7f0801ce) to tvIMPopupReply (0x1da):
	 * ivIMPopupAvatar 0x1cf, tvIMPopupName 0x1d0, tvIMPopupNumber 0x1d1, ivIMPopupDismiss 0x1d2,
	 * tvIMPopupContent 0x1d3, and so on. The tv and iv groups are therefore not contiguous on
	 * their own.
	 */
	public static final int tvIMPopupContent = 0x7f0801d3;
	public static final int tvIMPopupCount = 0x7f0801d7;
	public static final int tvIMPopupName = 0x7f0801d0;
	public static final int tvIMPopupNumber = 0x7f0801d1;
	public static final int tvIMPopupRead = 0x7f0801d9;
	public static final int tvIMPopupReply = 0x7f0801da;
	public static final int tvIMPopupTime = 0x7f0801d6;
	/**
	 * tvImageSendProgressValue (0x7f0802ba) is one above pbImageSend (0x2b9).
	 * tvFileSendProgressValue (0x2d5) is one below pbFileSend (0x2d6). The text-to-bar offset is
	 * +1 in one case and -1 in the other, so neither field can be derived from its partner.
	 */
	public static final int tvImageSendProgressValue = 0x7f0802ba;
	public static final int tvInnerSize = 0x7f0802e2;
	public static final int tvInnerSizeSend = 0x7f0802bf;
	public static final int tvInnerTime = 0x7f0802e1;
	public static final int tvInnerTimeSend = 0x7f0802be;
	public static final int tvItemDetail = 0x7f08029b;
	public static final int tvMapDetailLocation = 0x7f0802d8;
	public static final int tvNoticeMessage = 0x7f0802f3;
	public static final int tvPTTDuration = 0x7f0802c6;
	public static final int tvReceiveMessage = 0x7f0802dc;
	public static final int tvSMSSendContent = 0x7f0802b7;
	public static final int tvTalkCancle = 0x7f08031b;
	public static final int tvTalkEndTime = 0x7f08031a;
	public static final int tvText = 0x7f080293;
	public static final int tvTime = 0x7f080291;
	public static final int tvTitle = 0x7f080292;
	public static final int tvVcardName = 0x7f0802cb;
	public static final int tvVcardPhone = 0x7f0802cc;
	public static final int tvVideoSendProgressValue = 0x7f0802c0;
	public static final int tvVideoTime = 0x7f08027a;
	public static final int tv_call_status = 0x7f0800a7;
	public static final int tv_call_time = 0x7f0800a8;
	public static final int tv_checked_map_detail = 0x7f08040c;
	public static final int tv_checked_map_street = 0x7f08040b;
	public static final int tv_contact_name = 0x7f0800a4;
	public static final int tv_des_cannot_edit = 0x7f080407;
	public static final int tv_expression = 0x7f08015a;
	public static final int tv_geo_description = 0x7f08040d;
	/**
	 * tv_left_button, tv_right_button and tv_title are blank finals that the static block sets to
	 * 0x7f08006d, 0x6e and 0x6c. Like the other blanks they read from the class at run time, and
	 * code in a switch must compare them with if tests instead of case labels.
	 */
	public static final int tv_left_button;
	public static final int tv_menu_name = 0x7f08033e;
	public static final int tv_msg = 0x7f08031d;
	public static final int tv_right_button;
	public static final int tv_selected_contacts_count = 0x7f0801c5;
	public static final int tv_tab_flag = 0x7f08023f;
	public static final int tv_tab_name = 0x7f08023e;
	public static final int tv_title;
	public static final int tv_title_online = 0x7f080247;
	public static final int tv_ua_rlv_msg = 0x7f080074;
	/**
	 * tvw_notice_title (0x7f080300) and tvw_notice_time (0x301) form one pair.
	 * tvw_notice_sub_title (0x287) and tvw_notice_desc (0x288) sit beside ivw_notice_head (0x286)
	 * much lower. The shared tvw_notice_ prefix spans two separate value runs.
	 */
	public static final int tvw_notice_desc = 0x7f080288;
	public static final int tvw_notice_sub_title = 0x7f080287;
	public static final int tvw_notice_time = 0x7f080301;
	public static final int tvw_notice_title = 0x7f080300;
	public static final int tvw_play_time = 0x7f080276;
	public static final int tvw_process_txt = 0x7f0802d2;
	public static final int tvw_process_value = 0x7f0802d1;
	public static final int tvw_result = 0x7f080305;
	public static final int tvw_verification = 0x7f08028b;
	public static final int txt1 = 0x7f080056;
	public static final int txt2 = 0x7f080057;
	public static final int txt3 = 0x7f080058;
	public static final int txt_content = 0x7f080064;
	public static final int txt_divider_letter = 0x7f0801ad;
	public static final int txt_info = 0x7f0800ec;
	public static final int txt_input_show = 0x7f08016b;
	public static final int txt_matched_name = 0x7f08016d;
	public static final int txt_message = 0x7f080044;
	public static final int txt_name = 0x7f080170;
	public static final int txt_note = 0x7f080066;
	public static final int txt_size_of_list = 0x7f080105;
	public static final int txt_verification = 0x7f08028a;
	/**
	 * typeUCContact (0x7f080004), typeNativeContact (0x5) and typeOther (0x6) follow styleDelete
	 * (0x3) directly. The listing puts them in the order Native, Other, UC, which differs from
	 * their order by value.
	 */
	public static final int typeNativeContact = 0x7f080005;
	public static final int typeOther = 0x7f080006;
	public static final int typeUCContact = 0x7f080004;
	public static final int uc_my_info = 0x7f080354;
	public static final int universal_limited_tips = 0x7f0801c0;
	public static final int universal_listview = 0x7f0801bf;
	public static final int universal_selected_button = 0x7f0801c1;
	public static final int universal_title_layout = 0x7f0801be;
	/**
	 * uprow is 0x7f08033f, followed by up_left_element 0x340, up_center_element1 0x341 and
	 * up_right_element 0x342. downrow (0x343) and the three down_ fields repeat that pattern, so
	 * each down_ field is its up_ counterpart + 4. Worked example: down_right_element is 0x342 + 4
	 * = 0x346, which matches.
	 */
	public static final int up_center_element1 = 0x7f080341;
	public static final int up_left_element = 0x7f080340;
	public static final int up_right_element = 0x7f080342;
	public static final int uprow = 0x7f08033f;
	public static final int use_otp_register = 0x7f0801f6;
	public static final int username = 0x7f0803f5;
	public static final int v_foot_dividing_line = 0x7f0801c4;
	public static final int v_header_dividing_line = 0x7f0801c3;
	/**
	 * vertical (0x7f080008) is one above horizontal (0x7), even though it is declared much later.
	 * Both sit in the low run that begins at styleDefault.
	 */
	public static final int vertical = 0x7f080008;
	public static final int videoShowBigImage = 0x7f080281;
	/**
	 * video_call_outgoing_menu_1 is 0x7f0800c9 and video_call_outgoing_menu_2 is 0xc6, so the _2
	 * field is the lower value. ibtn_loudspeaker_switch (0xc7) and ibtn_video_keyboard_switch
	 * (0xc8) lie between them.
	 */
	public static final int video_call_outgoing_menu_1 = 0x7f0800c9;
	public static final int video_call_outgoing_menu_2 = 0x7f0800c6;
	public static final int video_camera_switch = 0x7f080148;
	public static final int video_camera_switch_layout = 0x7f080147;
	public static final int video_loudspeaker_switch = 0x7f08038d;
	/**
	 * video_mute_local_big (0x7f080146) and video_mute_local_small (0x144) are split by
	 * local_viewframe_id (0x145). So big and small differ by 2, not 1.
	 */
	public static final int video_mute_local_big = 0x7f080146;
	public static final int video_mute_local_small = 0x7f080144;
	public static final int video_send_button = 0x7f08027e;
	public static final int videolayout = 0x7f080098;
	public static final int videoplay = 0x7f080270;
	public static final int viewPager_call_menu = 0x7f0800bf;
	public static final int viewPager_video_call_menu = 0x7f0800b6;
	public static final int view_pager = 0x7f0803b8;
	public static final int visible_scroll_item_part = 0x7f080173;
	public static final int voiceButton = 0x7f08033c;
	/**
	 * The nine welcome_screen_ fields run from 0x7f0803c2 to 0x3ca in groups of three per screen:
	 * image, then tips text 1, then tips text 2. So screen n's image is 0x3c2 + 3(n - 2). For n =
	 * 4 that gives 0x3c8, which matches welcome_screen_4_content_image.
	 */
	public static final int welcome_screen_2_content_image = 0x7f0803c2;
	public static final int welcome_screen_2_tips_content_txt_1 = 0x7f0803c3;
	public static final int welcome_screen_2_tips_content_txt_2 = 0x7f0803c4;
	public static final int welcome_screen_3_content_image = 0x7f0803c5;
	public static final int welcome_screen_3_tips_content_txt_1 = 0x7f0803c6;
	public static final int welcome_screen_3_tips_content_txt_2 = 0x7f0803c7;
	public static final int welcome_screen_4_content_image = 0x7f0803c8;
	public static final int welcome_screen_4_tips_content_txt_1 = 0x7f0803c9;
	public static final int welcome_screen_4_tips_content_txt_2 = 0x7f0803ca;
	public static final int where_location = 0x7f080023;
	public static final int whit_scrollbar = 0x7f080033;
	public static final int white_zone = 0x7f080156;
	/**
	 * xSPCallLogList1, at 0x7f080224, is the last inline constant. It sits between mutil_call_tips
	 * (0x223) and dialContactSearchListView1 (0x225). Its capital S keeps it after lowercase names
	 * such as base_xsp_view_006_*, in character-code order.
	 */
	public static final int xSPCallLogList1 = 0x7f080224;

	static {
		// The block runs once, when the JVM initializes the class, and gives each of the sixteen
		// blank finals its only value; the inline constants need no run-time step. A read from
		// another class waits for initialization to finish first. Only code running during
		// initialization itself could observe a blank final still at 0.
		bmapView = 0x7f080021;
		head_search = 0x7f080161;
		// Together with bmapView and request, the location assignments fill 0x7f080021 to
		// 0x7f080027, except 0x7f080023, which where_location holds as an inline constant. The
		// assignments appear in name order, not value order. Each one targets a different field,
		// so reordering the lines does not change any result.
		ll_show_location = 0x7f080024;
		location_detail = 0x7f080026;
		location_detail_marker = 0x7f0801dd;
		location_layout = 0x7f080022;
		location_progressBar = 0x7f080025;
		request = 0x7f080027;
		// search_bar gets 0x7f080020, between sel_loc (0x1f, inline) and bmapView (0x21). That
		// places it apart from the other three search_ blanks, which land at 0x89 to 0x8b.
		search_bar = 0x7f080020;
		// search_cancel is assigned first here yet gets the highest of its three values,
		// 0x7f08008b; search_clear and search_edit follow with 0x8a and 0x89. input_edittext
		// (0x87) and input_clear (0x88) are inline constants just below that run.
		search_cancel = 0x7f08008b;
		search_clear = 0x7f08008a;
		search_edit = 0x7f080089;
		// titleLayout's 0x7f080018 falls between pager (0x17) and ll_send (0x19), both inline. So
		// this blank final sits inside the low run of inline constants.
		titleLayout = 0x7f080018;
		// tv_left_button (0x6d) and tv_right_button (0x6e) come just after tv_title (0x6c), which
		// is assigned last. left_showimg (0x6b) and sliding_pane_layout (0x6f) are the inline
		// neighbours on either side.
		tv_left_button = 0x7f08006d;
		tv_right_button = 0x7f08006e;
		tv_title = 0x7f08006c;
	}
}
