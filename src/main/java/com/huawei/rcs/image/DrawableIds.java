/*
 * Provides a flat table of named int constants, one public static final int per entry, with no
 * methods, no instance data and nothing computed at run time. Callers read a field and pass the
 * number on, and nothing here checks or looks up a value. Each field is a compile-time constant,
 * so javac copies the literal into every class that reads it, and a changed number reaches those
 * classes only after they are recompiled. Numbers climb by one in declaration order from
 * 0x7f020000 to 0x7f020413, except for a few fields declared away from their numeric neighbours.
 */
package com.huawei.rcs.image;

/**
 * Final, so no subclass can add or shadow constants. The fields need no instance, and because they
 * are constant expressions they can also serve as case labels in a switch statement.
 */
public final class DrawableIds {
    /**
     * The lowest numbers in the class start here. The three layerlist fields take 0x7f020000,
     * 0x7f020001 and 0x7f020002 in declaration order, and the next group picks up at 0x7f020003
     * with no gap.
     */
    public static final int base_layerlist_001_face = 0x7f020000;
    public static final int base_layerlist_001_face_programmer = 0x7f020001;
    public static final int base_layerlist_001_face_seals = 0x7f020002;

    /**
     * The three-digit part of these names counts 001 to 012 in step with the values, so entry n is
     * 0x7f020002 + n. For 012 that gives 0x7f020002 + 12 = 0x7f02000e, the value on the last line
     * of the group.
     */
    public static final int base_png_001_alert_dialog_down_normal = 0x7f020003;
    public static final int base_png_002_alert_dialog_down_press = 0x7f020004;
    public static final int base_png_003_alert_dialog_left_button_bg_normal = 0x7f020005;
    public static final int base_png_004_alert_dialog_left_button_bg_press = 0x7f020006;
    public static final int base_png_005_alert_dialog_right_button_bg_normal = 0x7f020007;
    public static final int base_png_006_alert_dialog_right_button_bg_press = 0x7f020008;
    public static final int base_png_007_alert_dialog_mid_normal = 0x7f020009;
    public static final int base_png_008_alert_dialog_mid_press = 0x7f02000a;
    /**
     * The popup button press entry (0x7f02000b) and normal entry (0x7f02000d) are not adjacent.
     * The popup background takes 0x7f02000c between them, so the normal value is two above the
     * press value, not one.
     */
    public static final int base_png_009_popup_dialog_button_press = 0x7f02000b;
    public static final int base_png_010_popup_dialog_bg = 0x7f02000c;
    public static final int base_png_011_popup_dialog_button_normal = 0x7f02000d;
    public static final int base_png_012_alert_dialog_mid_info_bg = 0x7f02000e;

    /**
     * Selector numbers 001 to 011 map to 0x7f02000e + n, from 0x7f02000f to 0x7f020019. The blank
     * line before 003 does not skip a value: 002 is 0x7f020010 and 003 is 0x7f020011.
     */
    public static final int base_selector_001_white_button = 0x7f02000f;
    public static final int base_selector_002_search_bar_clear_button = 0x7f020010;

    public static final int base_selector_003_red_button = 0x7f020011;
    public static final int base_selector_004_green_button = 0x7f020012;
    public static final int base_selector_005_radio_button = 0x7f020013;
    public static final int base_selector_006_gray_green_button = 0x7f020014;
    public static final int base_selector_007_alert_dialog_down_selector = 0x7f020015;
    public static final int base_selector_008_alert_dialog_mid_selector = 0x7f020016;
    public static final int base_selector_009_alert_dialog_left_selector = 0x7f020017;
    public static final int base_selector_010_alert_dialog_right_selector = 0x7f020018;
    public static final int base_selector_011_text_color = 0x7f020019;

    /**
     * The two geo location backgrounds differ by one, can_edit at 0x7f02001a and cannot_edit at
     * 0x7f02001b. Numbering runs straight on from the base selectors, whose last value is
     * 0x7f020019.
     */
    public static final int bg_geo_location_can_edit = 0x7f02001a;
    public static final int bg_geo_location_cannot_edit = 0x7f02001b;

    /**
     * bg_input_description and its press entry sit at 0x7f02001c and 0x7f02001d. After
     * button_answer_normal at 0x7f02001e, the call_ fields run unbroken up to 0x7f020064.
     */
    public static final int bg_input_description = 0x7f02001c;
    public static final int bg_input_description_press = 0x7f02001d;
    public static final int button_answer_normal = 0x7f02001e;
    public static final int call_action_bg = 0x7f02001f;
    public static final int call_avatar_loading = 0x7f020020;
    public static final int call_bg = 0x7f020021;
    /**
     * Each button colour is a pair whose press entry is the plain entry plus one: blue
     * 0x7f020022/0x7f020023, green 0x7f020024/0x7f020025, hide 0x7f020026/0x7f020027, red
     * 0x7f020028/0x7f020029.
     */
    public static final int call_button_blue = 0x7f020022;
    public static final int call_button_blue_press = 0x7f020023;
    public static final int call_button_green = 0x7f020024;
    public static final int call_button_green_press = 0x7f020025;
    public static final int call_button_hide = 0x7f020026;
    public static final int call_button_hide_press = 0x7f020027;
    public static final int call_button_red = 0x7f020028;
    public static final int call_button_red_press = 0x7f020029;
    /**
     * The three calling frames are consecutive, 0x7f02002a to 0x7f02002c, so frame k is 0x7f020029
     * + k for k from 1 to 3. call_calling_failure follows at 0x7f02002d.
     */
    public static final int call_calling_1 = 0x7f02002a;
    public static final int call_calling_2 = 0x7f02002b;
    public static final int call_calling_3 = 0x7f02002c;
    public static final int call_calling_failure = 0x7f02002d;
    public static final int call_calling_icon = 0x7f02002e;
    public static final int call_connecting_2x = 0x7f02002f;
    /**
     * The call_contrl_ entries run from 0x7f020030 to 0x7f020041. Disabled and coming_soon
     * variants sit right after their base entry rather than in a block of their own; for example,
     * call_contrl_add at 0x7f020030 is followed by three add_disable forms up to 0x7f020033.
     */
    public static final int call_contrl_add = 0x7f020030;
    public static final int call_contrl_add_disable = 0x7f020031;
    public static final int call_contrl_add_disable_coming_soon = 0x7f020032;
    public static final int call_contrl_add_disable_coming_soon_bg = 0x7f020033;
    public static final int call_contrl_broad = 0x7f020034;
    public static final int call_contrl_broad_disable = 0x7f020035;
    /**
     * The generic control button has three states in a row: disable 0x7f020036, normal 0x7f020037,
     * press 0x7f020038. Because disable comes first, normal is not the lowest of the three.
     */
    public static final int call_contrl_button_disable = 0x7f020036;
    public static final int call_contrl_button_normal = 0x7f020037;
    public static final int call_contrl_button_press = 0x7f020038;
    public static final int call_contrl_call = 0x7f020039;
    public static final int call_contrl_camera_switch = 0x7f02003a;
    public static final int call_contrl_cs_call = 0x7f02003b;
    public static final int call_contrl_hidden = 0x7f02003c;
    public static final int call_contrl_hidden_disable_coming_soon = 0x7f02003d;
    public static final int call_contrl_mute = 0x7f02003e;
    public static final int call_contrl_speaker = 0x7f02003f;
    public static final int call_contrl_video = 0x7f020040;
    public static final int call_contrl_video_disable = 0x7f020041;
    /**
     * Twelve tone entries, 01 to 12, map to 0x7f020041 + n. Entry 01 is 0x7f020042 and entry 12 is
     * 0x7f020041 + 12 = 0x7f02004d; call_hang_up_2x follows at 0x7f02004e.
     */
    public static final int call_dtmf_01 = 0x7f020042;
    public static final int call_dtmf_02 = 0x7f020043;
    public static final int call_dtmf_03 = 0x7f020044;
    public static final int call_dtmf_04 = 0x7f020045;
    public static final int call_dtmf_05 = 0x7f020046;
    public static final int call_dtmf_06 = 0x7f020047;
    public static final int call_dtmf_07 = 0x7f020048;
    public static final int call_dtmf_08 = 0x7f020049;
    public static final int call_dtmf_09 = 0x7f02004a;
    public static final int call_dtmf_10 = 0x7f02004b;
    public static final int call_dtmf_11 = 0x7f02004c;
    public static final int call_dtmf_12 = 0x7f02004d;
    public static final int call_hang_up_2x = 0x7f02004e;
    /**
     * The call_many_people_ entries occupy 0x7f02004f to 0x7f020053. Within them, the bg and bg_up
     * entries are adjacent at 0x7f020050 and 0x7f020051.
     */
    public static final int call_many_people_avatar = 0x7f02004f;
    public static final int call_many_people_bg = 0x7f020050;
    public static final int call_many_people_bg_up = 0x7f020051;
    public static final int call_many_people_chairman_2x = 0x7f020052;
    public static final int call_many_people_list_bg = 0x7f020053;
    /**
     * Signal entries come in blocks of four per colour, ordered plain, large, middle, small. The
     * green, red and yellow blocks start at 0x7f020054, 0x7f020058 and 0x7f02005c. The same size
     * in the next colour is four higher, e.g. call_signal_green_small 0x7f020057 + 4 =
     * call_signal_red_small 0x7f02005b.
     */
    public static final int call_signal_green = 0x7f020054;
    public static final int call_signal_green_large = 0x7f020055;
    public static final int call_signal_green_middle = 0x7f020056;
    public static final int call_signal_green_small = 0x7f020057;
    public static final int call_signal_red = 0x7f020058;
    public static final int call_signal_red_large = 0x7f020059;
    public static final int call_signal_red_middle = 0x7f02005a;
    public static final int call_signal_red_small = 0x7f02005b;
    public static final int call_signal_yellow = 0x7f02005c;
    public static final int call_signal_yellow_large = 0x7f02005d;
    public static final int call_signal_yellow_middle = 0x7f02005e;
    public static final int call_signal_yellow_small = 0x7f02005f;
    /**
     * call_tab_normal and call_tab_selected are adjacent, at 0x7f020060 and 0x7f020061.
     */
    public static final int call_tab_normal = 0x7f020060;
    public static final int call_tab_selected = 0x7f020061;
    public static final int call_tips_bg = 0x7f020062;
    public static final int call_title_bar_add_btn_selector = 0x7f020063;
    public static final int call_video_icon = 0x7f020064;
    /**
     * Eight chat_list mark entries run from 0x7f020065 to 0x7f02006c; 0x7f02006c minus 0x7f020065
     * is 7, which with the first entry gives eight. Their order follows the names alphabetically:
     * file, location, mute_icon, picture, ptt, top, vcard, video.
     */
    public static final int chat_list_file_mark = 0x7f020065;
    public static final int chat_list_location_mark = 0x7f020066;
    public static final int chat_list_mute_icon = 0x7f020067;
    public static final int chat_list_picture_mark = 0x7f020068;
    public static final int chat_list_ptt_mark = 0x7f020069;
    public static final int chat_list_top_mark = 0x7f02006a;
    public static final int chat_list_vcard_mark = 0x7f02006b;
    public static final int chat_list_video_mark = 0x7f02006c;

    /**
     * check_box_001_on (0x7f02006d) and check_box_002_off (0x7f02006e) come before
     * checkbox_selectors (0x7f02006f). This matches name order, since the underscore after check
     * sorts ahead of the letter b.
     */
    public static final int check_box_001_on = 0x7f02006d;
    public static final int check_box_002_off = 0x7f02006e;
    public static final int checkbox_selectors = 0x7f02006f;
    /* common*/

    public static final int common_alert_dialog_button_selector1 = 0x7f020070;
    /**
     * common_alert_dialog_button_selector1 is 0x7f020070 and selector2 is 0x7f020071. The common_
     * prefix then runs to 0x7f02011c, though one of its fields, common_unselected, is declared far
     * from the rest of its numeric run.
     */
    public static final int common_alert_dialog_button_selector2 = 0x7f020071;
    public static final int common_alphabetical_index_favorites = 0x7f020072;
    public static final int common_alphabetical_index_search = 0x7f020073;
    public static final int common_arrow = 0x7f020074;
    /**
     * The four blank_page entries are consecutive, 0x7f020075 to 0x7f020078.
     */
    public static final int common_blank_page_loading = 0x7f020075;
    public static final int common_blank_page_no_calllog = 0x7f020076;
    public static final int common_blank_page_no_message = 0x7f020077;
    public static final int common_blank_page_nothing_found = 0x7f020078;
    public static final int common_blue_btn_selector = 0x7f020079;
    /**
     * For red and white the order is disable, normal, press, selector: red runs 0x7f02007e to
     * 0x7f020081 and white 0x7f020082 to 0x7f020085. Blue has only normal and press here, at
     * 0x7f02007a and 0x7f02007b, and common_blue_btn_selector sits before them at 0x7f020079.
     */
    public static final int common_button_blue_normal = 0x7f02007a;
    public static final int common_button_blue_press = 0x7f02007b;
    public static final int common_button_disable = 0x7f02007c;
    public static final int common_button_gray_selector = 0x7f02007d;
    public static final int common_button_red_disable = 0x7f02007e;
    public static final int common_button_red_normal = 0x7f02007f;
    public static final int common_button_red_press = 0x7f020080;
    public static final int common_button_red_selector = 0x7f020081;
    public static final int common_button_white_disable = 0x7f020082;
    public static final int common_button_white_normal = 0x7f020083;
    public static final int common_button_white_press = 0x7f020084;
    public static final int common_button_white_selector = 0x7f020085;
    public static final int common_contact_selector = 0x7f020086;
    /**
     * The four default avatars a to d are consecutive, 0x7f020087 to 0x7f02008a. Adding the
     * letter's position (a = 0) to 0x7f020087 gives its value; for d, 0x7f020087 + 3 = 0x7f02008a.
     */
    public static final int common_default_avatar_a = 0x7f020087;
    public static final int common_default_avatar_b = 0x7f020088;
    public static final int common_default_avatar_c = 0x7f020089;
    public static final int common_default_avatar_d = 0x7f02008a;
    public static final int common_default_rcs = 0x7f02008b;
    /**
     * common_delete_button (0x7f02008c) and common_detele_button (0x7f020091) are distinct
     * constants five apart, as are their press entries at 0x7f02008d and 0x7f020092. Referring to
     * one name instead of the other selects a different number.
     */
    public static final int common_delete_button = 0x7f02008c;
    public static final int common_delete_button_press = 0x7f02008d;
    /**
     * The delete_call_log set runs normal 0x7f02008e, press 0x7f02008f, selector 0x7f020090, so
     * its selector is two above normal.
     */
    public static final int common_delete_call_log_normal = 0x7f02008e;
    public static final int common_delete_call_log_press = 0x7f02008f;
    public static final int common_delete_call_log_selector = 0x7f020090;
    public static final int common_detele_button = 0x7f020091;
    public static final int common_detele_button_press = 0x7f020092;
    /**
     * The floating button disable, normal and press entries take 0x7f020093 to 0x7f020095. The
     * down and middle backgrounds follow at 0x7f020096 and 0x7f020097.
     */
    public static final int common_floating_button_disable = 0x7f020093;
    public static final int common_floating_button_normal = 0x7f020094;
    public static final int common_floating_button_press = 0x7f020095;
    public static final int common_floating_down_bg = 0x7f020096;
    public static final int common_floating_middle_bg = 0x7f020097;
    public static final int common_group_message = 0x7f020098;
    public static final int common_head_area = 0x7f020099;
    public static final int common_head_bg = 0x7f02009a;
    /**
     * common_input_delete normal, press and selector are 0x7f02009b, 0x7f02009c and 0x7f02009d.
     * The search delete set further down uses the same three-step layout at 0x7f0200cb to
     * 0x7f0200cd.
     */
    public static final int common_input_delete_normal = 0x7f02009b;
    public static final int common_input_delete_press = 0x7f02009c;
    public static final int common_input_delete_selector = 0x7f02009d;
    public static final int common_link_text_selector = 0x7f02009e;
    /**
     * The list background set has plain 0x7f02009f, press 0x7f0200a0 and selector 0x7f0200a1.
     * common_list_country_bg_press follows at 0x7f0200a2, with no plain country entry before it.
     */
    public static final int common_list_bg = 0x7f02009f;
    public static final int common_list_bg_press = 0x7f0200a0;
    public static final int common_list_bg_selector = 0x7f0200a1;
    public static final int common_list_country_bg_press = 0x7f0200a2;
    public static final int common_list_delete_bg = 0x7f0200a3;
    public static final int common_list_delete_icon = 0x7f0200a4;
    public static final int common_list_delete_icon_press = 0x7f0200a5;
    public static final int common_list_delete_selector = 0x7f0200a6;
    public static final int common_list_divide_line = 0x7f0200a7;
    public static final int common_listview_item_bg_selector = 0x7f0200a8;
    /**
     * common_logo (0x7f0200a9) and common_logo_notify (0x7f0200aa) are separate constants one
     * apart.
     */
    public static final int common_logo = 0x7f0200a9;
    public static final int common_logo_notify = 0x7f0200aa;
    public static final int common_notification = 0x7f0200ab;
    /**
     * Nine press_select selector entries take 0x7f0200ac to 0x7f0200b4, ahead of the eighteen
     * pressselect image entries at 0x7f0200b5 to 0x7f0200c6. This matches name order, since the
     * underscore in press_select sorts before the s in pressselect. The selector order is left,
     * middle, three no_arrow forms, right, single_left, single_right, single.
     */
    public static final int common_press_select_left_selector = 0x7f0200ac;
    public static final int common_press_select_middle_selector = 0x7f0200ad;
    public static final int common_press_select_no_arrow_left_selector = 0x7f0200ae;
    public static final int common_press_select_no_arrow_middle_selector = 0x7f0200af;
    public static final int common_press_select_no_arrow_right_selector = 0x7f0200b0;
    public static final int common_press_select_right_selector = 0x7f0200b1;
    public static final int common_press_select_single_left_selector = 0x7f0200b2;
    public static final int common_press_select_single_right_selector = 0x7f0200b3;
    public static final int common_press_select_single_selector = 0x7f0200b4;
    /**
     * Most pressselect images are a plain entry followed by its press entry at plus one, e.g.
     * common_pressselect_left 0x7f0200b5 and common_pressselect_left_press 0x7f0200b6.
     */
    public static final int common_pressselect_left = 0x7f0200b5;
    public static final int common_pressselect_left_press = 0x7f0200b6;
    public static final int common_pressselect_middle = 0x7f0200b7;
    public static final int common_pressselect_middle_press = 0x7f0200b8;
    public static final int common_pressselect_no_arrow_left = 0x7f0200b9;
    public static final int common_pressselect_no_arrow_left_press = 0x7f0200ba;
    public static final int common_pressselect_no_arrow_middle = 0x7f0200bb;
    public static final int common_pressselect_no_arrow_middle_press = 0x7f0200bc;
    public static final int common_pressselect_no_arrow_right = 0x7f0200bd;
    public static final int common_pressselect_no_arrow_right_press = 0x7f0200be;
    public static final int common_pressselect_right = 0x7f0200bf;
    public static final int common_pressselect_right_press = 0x7f0200c0;
    /**
     * The single group breaks the plus-one pairing. common_pressselect_single is 0x7f0200c1 but
     * common_pressselect_single_press is 0x7f0200c4, three higher, because single_left and
     * single_left_press take 0x7f0200c2 and 0x7f0200c3 between them.
     */
    public static final int common_pressselect_single = 0x7f0200c1;
    public static final int common_pressselect_single_left = 0x7f0200c2;
    public static final int common_pressselect_single_left_press = 0x7f0200c3;
    public static final int common_pressselect_single_press = 0x7f0200c4;
    public static final int common_pressselect_single_right = 0x7f0200c5;
    public static final int common_pressselect_single_right_press = 0x7f0200c6;
    public static final int common_rcs_ability = 0x7f0200c7;
    /**
     * common_red_btn_selector (0x7f0200c8) is a different constant from common_button_red_selector
     * (0x7f020081), just as common_blue_btn_selector (0x7f020079) is separate from the blue button
     * entries.
     */
    public static final int common_red_btn_selector = 0x7f0200c8;
    /**
     * The search entries run 0x7f0200c9 to 0x7f0200ce: plain, bg, the delete normal/press/selector
     * triple, then frame.
     */
    public static final int common_search = 0x7f0200c9;
    public static final int common_search_bg = 0x7f0200ca;
    public static final int common_search_delete_normal = 0x7f0200cb;
    public static final int common_search_delete_press = 0x7f0200cc;
    public static final int common_search_delete_selector = 0x7f0200cd;
    public static final int common_search_frame = 0x7f0200ce;
    public static final int common_section_head = 0x7f0200cf;
    /**
     * common_selected is 0x7f0200d0 and common_selected_non is 0x7f0200d1. common_unselected,
     * declared two lines down, does not continue this run.
     */
    public static final int common_selected = 0x7f0200d0;

    public static final int common_selected_non = 0x7f0200d1;
    /**
     * Declared here but numbered 0x7f02011c, out of sequence with its neighbours 0x7f0200d1 and
     * 0x7f0200d2. That value fills the slot between common_unread (0x7f02011b) and
     * contact_001_search_edit_bg (0x7f02011d). Moving this line does not change its number.
     */
    public static final int common_unselected = 0x7f02011c;
    /**
     * The signin button entries fill 0x7f0200d2 to 0x7f0200e9: twelve icon forms, then twelve text
     * forms in the same order. A text entry is therefore its icon twin plus 12; for example,
     * common_signin_btn_icon_focus_dark 0x7f0200d7 + 0x0c = 0x7f0200e3, the value of
     * common_signin_btn_text_focus_dark.
     */
    public static final int common_signin_btn_icon_dark = 0x7f0200d2;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f0200d3;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f0200d4;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f0200d5;
    public static final int common_signin_btn_icon_disabled_light = 0x7f0200d6;
    public static final int common_signin_btn_icon_focus_dark = 0x7f0200d7;
    public static final int common_signin_btn_icon_focus_light = 0x7f0200d8;
    public static final int common_signin_btn_icon_light = 0x7f0200d9;
    public static final int common_signin_btn_icon_normal_dark = 0x7f0200da;
    public static final int common_signin_btn_icon_normal_light = 0x7f0200db;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f0200dc;
    public static final int common_signin_btn_icon_pressed_light = 0x7f0200dd;
    public static final int common_signin_btn_text_dark = 0x7f0200de;
    public static final int common_signin_btn_text_disabled_dark = 0x7f0200df;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f0200e0;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f0200e1;
    public static final int common_signin_btn_text_disabled_light = 0x7f0200e2;
    public static final int common_signin_btn_text_focus_dark = 0x7f0200e3;
    public static final int common_signin_btn_text_focus_light = 0x7f0200e4;
    public static final int common_signin_btn_text_light = 0x7f0200e5;
    public static final int common_signin_btn_text_normal_dark = 0x7f0200e6;
    public static final int common_signin_btn_text_normal_light = 0x7f0200e7;
    public static final int common_signin_btn_text_pressed_dark = 0x7f0200e8;
    public static final int common_signin_btn_text_pressed_light = 0x7f0200e9;
    /**
     * The tab entries run from 0x7f0200ea to 0x7f0200f3. After the background come plain and press
     * pairs for chat, contact and more; keypad has two press entries, down and up, instead of one.
     */
    public static final int common_tab_bg = 0x7f0200ea;
    public static final int common_tab_chat = 0x7f0200eb;
    public static final int common_tab_chat_press = 0x7f0200ec;
    public static final int common_tab_contact = 0x7f0200ed;
    public static final int common_tab_contact_press = 0x7f0200ee;
    public static final int common_tab_keypad = 0x7f0200ef;
    public static final int common_tab_keypad_down_press = 0x7f0200f0;
    public static final int common_tab_keypad_up_press = 0x7f0200f1;
    public static final int common_tab_more = 0x7f0200f2;
    public static final int common_tab_more_press = 0x7f0200f3;
    /**
     * Seven tips entries take 0x7f0200f4 to 0x7f0200fa.
     */
    public static final int common_tips_bg = 0x7f0200f4;
    public static final int common_tips_complete = 0x7f0200f5;
    public static final int common_tips_error_icon = 0x7f0200f6;
    public static final int common_tips_list_divide_line = 0x7f0200f7;
    public static final int common_tips_login_ongoing = 0x7f0200f8;
    public static final int common_tips_pull_down_bg = 0x7f0200f9;
    public static final int common_tips_ring_loading = 0x7f0200fa;
    /**
     * The title arrow selectors (down 0x7f0200fb, up 0x7f0200fc) are separate from the four tittle
     * arrow images declared further down at 0x7f020117 to 0x7f02011a.
     */
    public static final int common_title_arrow_down_selector = 0x7f0200fb;
    public static final int common_title_arrow_up_selector = 0x7f0200fc;
    /**
     * Title entries mostly come in threes (plain, press, selector), e.g. back at 0x7f0200fd,
     * 0x7f0200fe and 0x7f0200ff. The run crosses from 0x7f0200ff to 0x7f020100 at the next line
     * without a gap.
     */
    public static final int common_title_back = 0x7f0200fd;
    public static final int common_title_back_press = 0x7f0200fe;
    public static final int common_title_back_selector = 0x7f0200ff;
    /**
     * The three title_bar selectors (back bg, cancel, create) take 0x7f020100 to 0x7f020102. They
     * sit between the back and bg entries because title_bar sorts after title_back and before
     * title_bg.
     */
    public static final int common_title_bar_back_btn_bg_selector = 0x7f020100;
    public static final int common_title_bar_cancel_btn_selector = 0x7f020101;
    public static final int common_title_bar_create_btn_selector = 0x7f020102;
    public static final int common_title_bg = 0x7f020103;
    public static final int common_title_cancel = 0x7f020104;
    public static final int common_title_cancel_press = 0x7f020105;
    public static final int common_title_cancel_selector = 0x7f020106;
    public static final int common_title_choose_photo = 0x7f020107;
    public static final int common_title_choose_photo_press = 0x7f020108;
    public static final int common_title_choose_photo_selector = 0x7f020109;
    public static final int common_title_create = 0x7f02010a;
    public static final int common_title_create_press = 0x7f02010b;
    public static final int common_title_create_selector = 0x7f02010c;
    /**
     * done has four entries instead of three. done_disable at 0x7f02010e sits between done
     * (0x7f02010d) and done_press (0x7f02010f), so done_selector is 0x7f020110, three above done.
     * For cancel, choose_photo, create, more and refresh the selector is only two above.
     */
    public static final int common_title_done = 0x7f02010d;
    public static final int common_title_done_disable = 0x7f02010e;
    public static final int common_title_done_press = 0x7f02010f;
    public static final int common_title_done_selector = 0x7f020110;
    public static final int common_title_more = 0x7f020111;
    public static final int common_title_more_press = 0x7f020112;
    public static final int common_title_more_selector = 0x7f020113;
    public static final int common_title_refresh = 0x7f020114;
    public static final int common_title_refresh_press = 0x7f020115;
    public static final int common_title_refresh_selector = 0x7f020116;
    /**
     * The four tittle arrow images take 0x7f020117 to 0x7f02011a: down normal and press first,
     * then up normal and press.
     */
    public static final int common_tittle_arrow_down_normal = 0x7f020117;
    public static final int common_tittle_arrow_down_press = 0x7f020118;
    public static final int common_tittle_arrow_up_normal = 0x7f020119;
    public static final int common_tittle_arrow_up_press = 0x7f02011a;
    /**
     * common_unread is 0x7f02011b. The next number, 0x7f02011c, belongs to common_unselected
     * declared above, and the contact_ entries resume at 0x7f02011d.
     */
    public static final int common_unread = 0x7f02011b;

    /**
     * The contact_ entries run from 0x7f02011d to 0x7f02014e. The three-digit part (001, 002)
     * groups names but does not count values: 001 covers two entries and 002 covers four.
     */
    public static final int contact_001_search_edit_bg = 0x7f02011d;
    public static final int contact_001_search_icon = 0x7f02011e;
    public static final int contact_002_add_contact_button = 0x7f02011f;
    public static final int contact_002_arrowhead_right = 0x7f020120;
    public static final int contact_002_bg = 0x7f020121;
    public static final int contact_002_search_result = 0x7f020122;
    public static final int contact_background1 = 0x7f020123;
    /**
     * The call log icons run in, in_missed, normal, out, press from 0x7f020124 to 0x7f020128. The
     * video set below keeps the same order 0x26 higher, e.g. contact_call_out 0x7f020127 + 0x26 =
     * 0x7f02014d, which is contact_video_out.
     */
    public static final int contact_call_in = 0x7f020124;
    public static final int contact_call_in_missed = 0x7f020125;
    public static final int contact_call_normal = 0x7f020126;
    public static final int contact_call_out = 0x7f020127;
    public static final int contact_call_press = 0x7f020128;
    public static final int contact_column_favorites = 0x7f020129;
    public static final int contact_contact_choose = 0x7f02012a;
    /**
     * The detail call and video sets are triples (normal, press, selector), but im has four
     * because of im_disable, spanning 0x7f02012e to 0x7f020131. Its selector is therefore three
     * above im_disable and two above im_normal.
     */
    public static final int contact_detail_call_normal = 0x7f02012b;
    public static final int contact_detail_call_press = 0x7f02012c;
    public static final int contact_detail_call_selector = 0x7f02012d;
    public static final int contact_detail_im_disable = 0x7f02012e;
    public static final int contact_detail_im_normal = 0x7f02012f;
    public static final int contact_detail_im_press = 0x7f020130;
    public static final int contact_detail_im_selector = 0x7f020131;
    public static final int contact_detail_video_normal = 0x7f020132;
    public static final int contact_detail_video_press = 0x7f020133;
    public static final int contact_detail_video_selector = 0x7f020134;
    /**
     * favorites, info and recent each follow a normal, selected, selector order: 0x7f020135 to
     * 0x7f020137, 0x7f02013e to 0x7f020140, and 0x7f020146 to 0x7f020148.
     */
    public static final int contact_favorites_normal = 0x7f020135;
    public static final int contact_favorites_selected = 0x7f020136;
    public static final int contact_favorites_selector = 0x7f020137;
    public static final int contact_group_choose = 0x7f020138;
    public static final int contact_group_manual = 0x7f020139;
    public static final int contact_group_message = 0x7f02013a;
    public static final int contact_head_area = 0x7f02013b;
    /**
     * contact_im_normal and contact_im_press (0x7f02013c and 0x7f02013d) are distinct from the
     * contact_detail_im entries at 0x7f02012e to 0x7f020131.
     */
    public static final int contact_im_normal = 0x7f02013c;
    public static final int contact_im_press = 0x7f02013d;
    public static final int contact_info_normal = 0x7f02013e;
    public static final int contact_info_selected = 0x7f02013f;
    public static final int contact_info_selector = 0x7f020140;
    public static final int contact_ip_message = 0x7f020141;
    /**
     * The three quick_action selectors are consecutive, 0x7f020142 to 0x7f020144, in call, im,
     * video order.
     */
    public static final int contact_quick_action_call_selector = 0x7f020142;
    public static final int contact_quick_action_im_selector = 0x7f020143;
    public static final int contact_quick_action_video_selector = 0x7f020144;
    public static final int contact_rcs_team_icon = 0x7f020145;
    public static final int contact_recent_normal = 0x7f020146;
    public static final int contact_recent_selected = 0x7f020147;
    public static final int contact_recent_selector = 0x7f020148;
    public static final int contact_selector_003_add_contact = 0x7f020149;
    /**
     * The video log icons mirror the contact_call set: in 0x7f02014a, in_missed 0x7f02014b, normal
     * 0x7f02014c, out 0x7f02014d, press 0x7f02014e. Each is 0x26 above its call twin.
     */
    public static final int contact_video_in = 0x7f02014a;
    public static final int contact_video_in_missed = 0x7f02014b;
    public static final int contact_video_normal = 0x7f02014c;
    public static final int contact_video_out = 0x7f02014d;
    public static final int contact_video_press = 0x7f02014e;

    /* dial */
    public static final int dail_002_dail_number_0_selector = 0x7f02014f;
    /**
     * The 0 digit selector just above is 0x7f02014f, and digit d maps to 0x7f02014f + d, up to 9
     * at 0x7f020158. Because bg_selector takes 0x7f020159, star (0x7f02015a) and well (0x7f02015b)
     * sit 11 and 12 above the 0 entry, not 10 and 11.
     */
    public static final int dail_002_dail_number_1_selector = 0x7f020150;
    public static final int dail_002_dail_number_2_selector = 0x7f020151;
    public static final int dail_002_dail_number_3_selector = 0x7f020152;
    public static final int dail_002_dail_number_4_selector = 0x7f020153;
    public static final int dail_002_dail_number_5_selector = 0x7f020154;
    public static final int dail_002_dail_number_6_selector = 0x7f020155;
    public static final int dail_002_dail_number_7_selector = 0x7f020156;
    public static final int dail_002_dail_number_8_selector = 0x7f020157;
    public static final int dail_002_dail_number_9_selector = 0x7f020158;
    public static final int dail_002_dail_number_bg_selector = 0x7f020159;
    public static final int dail_002_dail_number_star_selector = 0x7f02015a;
    public static final int dail_002_dail_number_well_selector = 0x7f02015b;
    /**
     * The dail_audio_ selectors are two 002 entries at 0x7f02015c and 0x7f02015d, then three 003
     * entries at 0x7f02015e to 0x7f020160.
     */
    public static final int dail_audio_002_number_selector = 0x7f02015c;
    public static final int dail_audio_002_text_color_selector = 0x7f02015d;
    public static final int dail_audio_003_contact_selector = 0x7f02015e;
    public static final int dail_audio_003_keyboard_selector = 0x7f02015f;
    public static final int dail_audio_003_video_selector = 0x7f020160;
    /**
     * The call button family spans 0x7f020161 to 0x7f020167: plain, left normal and press, press,
     * right normal and press, selector. Plain and its press entry are three apart because the left
     * pair sits between them.
     */
    public static final int dail_call_button = 0x7f020161;
    public static final int dail_call_button_left_normal = 0x7f020162;
    public static final int dail_call_button_left_press = 0x7f020163;
    public static final int dail_call_button_press = 0x7f020164;
    public static final int dail_call_button_right_normal = 0x7f020165;
    public static final int dail_call_button_right_press = 0x7f020166;
    public static final int dail_call_button_selector = 0x7f020167;
    public static final int dail_call_icon = 0x7f020168;
    /**
     * dail_call_in, in_missed and out take 0x7f020169 to 0x7f02016b. dail_video_in, in_missed and
     * out repeat that order 0x22 higher, e.g. 0x7f020169 + 0x22 = 0x7f02018b.
     */
    public static final int dail_call_in = 0x7f020169;
    public static final int dail_call_in_missed = 0x7f02016a;
    public static final int dail_call_out = 0x7f02016b;
    public static final int dail_display_bg = 0x7f02016c;

    /**
     * dail_list_arrow and its press entry are 0x7f02016d and 0x7f02016e. dial_list_arrow_selector
     * is a separate constant at 0x7f02019e.
     */
    public static final int dail_list_arrow = 0x7f02016d;
    public static final int dail_list_arrow_press = 0x7f02016e;
    /**
     * Plain number entries 01 to 12 map to 0x7f02016e + n, ending at 0x7f02017a, while the press
     * entries below use 0x7f02017c + n. A press entry is therefore its plain twin plus 14, not 12,
     * because dail_number_button and dail_number_button_bg take 0x7f02017b and 0x7f02017c in
     * between.
     */
    public static final int dail_number_01 = 0x7f02016f;
    public static final int dail_number_02 = 0x7f020170;
    public static final int dail_number_03 = 0x7f020171;
    public static final int dail_number_04 = 0x7f020172;
    public static final int dail_number_05 = 0x7f020173;
    public static final int dail_number_06 = 0x7f020174;
    public static final int dail_number_07 = 0x7f020175;
    public static final int dail_number_08 = 0x7f020176;
    public static final int dail_number_09 = 0x7f020177;
    public static final int dail_number_10 = 0x7f020178;
    public static final int dail_number_11 = 0x7f020179;
    public static final int dail_number_12 = 0x7f02017a;
    public static final int dail_number_button = 0x7f02017b;
    public static final int dail_number_button_bg = 0x7f02017c;
    public static final int dail_number_press_01 = 0x7f02017d;
    public static final int dail_number_press_02 = 0x7f02017e;
    public static final int dail_number_press_03 = 0x7f02017f;
    public static final int dail_number_press_04 = 0x7f020180;
    public static final int dail_number_press_05 = 0x7f020181;
    public static final int dail_number_press_06 = 0x7f020182;
    public static final int dail_number_press_07 = 0x7f020183;
    public static final int dail_number_press_08 = 0x7f020184;
    public static final int dail_number_press_09 = 0x7f020185;
    public static final int dail_number_press_10 = 0x7f020186;
    public static final int dail_number_press_11 = 0x7f020187;
    public static final int dail_number_press_12 = 0x7f020188;
    /**
     * dail_video_button_selector (0x7f020189) and dail_video_icon (0x7f02018a) come just before
     * the video log icons.
     */
    public static final int dail_video_button_selector = 0x7f020189;
    public static final int dail_video_icon = 0x7f02018a;
    public static final int dail_video_in = 0x7f02018b;
    public static final int dail_video_in_missed = 0x7f02018c;
    public static final int dail_video_out = 0x7f02018d;
    /**
     * detail_head_bg (0x7f02018e) sits between the dail_ and dial_ runs, matching the name order
     * dail, detail, dial.
     */
    public static final int detail_head_bg = 0x7f02018e;
    /**
     * The dial_ prefix starts at 0x7f02018f and is separate from dail_. For example,
     * dial_list_arrow_selector (0x7f02019e) and dail_list_arrow (0x7f02016d) are unrelated
     * numbers.
     */
    public static final int dial_001_title_bg = 0x7f02018f;
    public static final int dial_002_call_log_press = 0x7f020190;
    public static final int dial_003_6_delete_selector = 0x7f020191;
    /* call audio*/
    public static final int dial_audio_001_call_sign = 0x7f020192;
    /**
     * Signal steps 01_06 to 05_06 map to 0x7f020192 + n for n from 1 to 5, ending at 0x7f020197,
     * and no_06 follows at 0x7f020198. The base 0x7f020192 is itself dial_audio_001_call_sign, so
     * n = 0 would land on that entry.
     */
    public static final int dial_audio_001_call_signal_01_06 = 0x7f020193;
    public static final int dial_audio_001_call_signal_02_06 = 0x7f020194;
    public static final int dial_audio_001_call_signal_03_06 = 0x7f020195;
    public static final int dial_audio_001_call_signal_04_06 = 0x7f020196;
    public static final int dial_audio_001_call_signal_05_06 = 0x7f020197;
    public static final int dial_audio_001_call_signal_no_06 = 0x7f020198;
    public static final int dial_audio_002_picture_frame = 0x7f020199;
    /**
     * dial_call_add, its press entry and its selector are 0x7f02019a to 0x7f02019c.
     */
    public static final int dial_call_add = 0x7f02019a;
    public static final int dial_call_add_press = 0x7f02019b;
    public static final int dial_call_add_selector = 0x7f02019c;
    public static final int dial_cs_003_selector = 0x7f02019d;
    public static final int dial_list_arrow_selector = 0x7f02019e;
    /**
     * Nine dial_video_003 selectors take 0x7f02019f to 0x7f0201a7; 0x7f0201a7 minus 0x7f02019f is
     * 8, which with the first entry gives nine.
     */
    public static final int dial_video_003_call_blue_selector = 0x7f02019f;
    public static final int dial_video_003_call_green_selector = 0x7f0201a0;
    public static final int dial_video_003_call_hidden_selector = 0x7f0201a1;
    public static final int dial_video_003_call_red_selector = 0x7f0201a2;
    public static final int dial_video_003_camera_switch_selector = 0x7f0201a3;
    public static final int dial_video_003_hungup1_selector = 0x7f0201a4;
    public static final int dial_video_003_notkeep_status_selector = 0x7f0201a5;
    public static final int dial_video_003_selector = 0x7f0201a6;
    public static final int dial_video_003_video_answer_selector = 0x7f0201a7;
    /**
     * The two expression list entries (programmer 0x7f0201a8, seals 0x7f0201a9) precede the three
     * page selectors at 0x7f0201aa to 0x7f0201ac, where page p maps to 0x7f0201a9 + p.
     */
    public static final int expression_programmer_list = 0x7f0201a8;
    public static final int expression_seals_list = 0x7f0201a9;
    public static final int face_ecpression_page1_selector = 0x7f0201aa;
    public static final int face_ecpression_page2_selector = 0x7f0201ab;
    public static final int face_ecpression_page3_selector = 0x7f0201ac;
    public static final int facebook = 0x7f0201ad;

    /**
     * The ic_ entries take 0x7f0201ae to 0x7f0201b5.
     */
    public static final int ic_action_search = 0x7f0201ae;
    public static final int ic_empty = 0x7f0201af;
    public static final int ic_launcher = 0x7f0201b0;
    public static final int ic_plusone_medium_off_client = 0x7f0201b1;
    public static final int ic_plusone_small_off_client = 0x7f0201b2;
    public static final int ic_plusone_standard_off_client = 0x7f0201b3;
    public static final int ic_plusone_tall_off_client = 0x7f0201b4;
    public static final int ic_stub = 0x7f0201b5;

    /* IM*/
    public static final int im_001_picture_preview_title_bg = 0x7f0201b6;
    /**
     * The im_ prefix begins at 0x7f0201b6 on the line above and runs to 0x7f020311, with three
     * groups declared out of numeric order further down. The im_001 pairs that follow end at
     * 0x7f0201bc.
     */
    public static final int im_001_picture_preview_title_previous_normal = 0x7f0201b7;
    public static final int im_001_picture_preview_title_previous_press = 0x7f0201b8;
    public static final int im_001_title_chat_management_normal = 0x7f0201b9;
    public static final int im_001_title_chat_management_press = 0x7f0201ba;
    public static final int im_001_title_group_chat_management_normal = 0x7f0201bb;
    public static final int im_001_title_group_chat_management_press = 0x7f0201bc;
    /**
     * The im_002 entries run from 0x7f0201bd to 0x7f0201f4, most as normal/press pairs at plus
     * one.
     */
    public static final int im_002_add_contact_normal = 0x7f0201bd;
    public static final int im_002_add_contact_press = 0x7f0201be;
    public static final int im_002_call_log_bg = 0x7f0201bf;
    public static final int im_002_file_normal = 0x7f0201c0;
    public static final int im_002_file_press = 0x7f0201c1;
    public static final int im_002_infrom_bg = 0x7f0201c2;
    public static final int im_002_picture_download_failed_big_icon = 0x7f0201c3;
    public static final int im_002_picture_download_failed_icon = 0x7f0201c4;
    public static final int im_002_receive_file_normal = 0x7f0201c5;
    public static final int im_002_receive_file_press = 0x7f0201c6;
    public static final int im_002_receive_im_normal = 0x7f0201c7;
    public static final int im_002_receive_im_pressed = 0x7f0201c8;
    public static final int im_002_send_bubble_unsuccessful_normal = 0x7f0201c9;
    public static final int im_002_send_bubble_unsuccessful_press = 0x7f0201ca;
    public static final int im_002_send_im_map = 0x7f0201cb;
    public static final int im_002_send_im_normal = 0x7f0201cc;
    public static final int im_002_send_im_pressed = 0x7f0201cd;
    /**
     * Fourteen loading frames, 00 to 13, map to 0x7f0201ce + n. Frame 13 is 0x7f0201ce + 13 =
     * 0x7f0201db, and the next value belongs to im_002_send_video_bubble_delete_normal.
     */
    public static final int im_002_send_image_loading_00 = 0x7f0201ce;
    public static final int im_002_send_image_loading_01 = 0x7f0201cf;
    public static final int im_002_send_image_loading_02 = 0x7f0201d0;
    public static final int im_002_send_image_loading_03 = 0x7f0201d1;
    public static final int im_002_send_image_loading_04 = 0x7f0201d2;
    public static final int im_002_send_image_loading_05 = 0x7f0201d3;
    public static final int im_002_send_image_loading_06 = 0x7f0201d4;
    public static final int im_002_send_image_loading_07 = 0x7f0201d5;
    public static final int im_002_send_image_loading_08 = 0x7f0201d6;
    public static final int im_002_send_image_loading_09 = 0x7f0201d7;
    public static final int im_002_send_image_loading_10 = 0x7f0201d8;
    public static final int im_002_send_image_loading_11 = 0x7f0201d9;
    public static final int im_002_send_image_loading_12 = 0x7f0201da;
    public static final int im_002_send_image_loading_13 = 0x7f0201db;
    public static final int im_002_send_video_bubble_delete_normal = 0x7f0201dc;
    public static final int im_002_send_video_bubble_delete_press = 0x7f0201dd;
    public static final int im_002_talk_bg = 0x7f0201de;
    public static final int im_002_time_bg = 0x7f0201df;
    public static final int im_002_video_cannot_get_bitmap_icon = 0x7f0201e0;
    public static final int im_002_video_download_failed_icon = 0x7f0201e1;
    public static final int im_002_video_middle_bubble_receive = 0x7f0201e2;
    public static final int im_002_video_middle_bubble_send = 0x7f0201e3;
    public static final int im_002_video_time_running_icon = 0x7f0201e4;
    public static final int im_002_voice_cancel = 0x7f0201e5;
    public static final int im_002_voice_not_read = 0x7f0201e6;
    /**
     * Twelve power levels, 01 to 12, map to 0x7f0201e6 + n, ending at 0x7f0201f2. 0x7f0201e6
     * itself is im_002_voice_not_read, so an index of 0 would give that entry, not a power level.
     */
    public static final int im_002_voice_power_01 = 0x7f0201e7;
    public static final int im_002_voice_power_02 = 0x7f0201e8;
    public static final int im_002_voice_power_03 = 0x7f0201e9;
    public static final int im_002_voice_power_04 = 0x7f0201ea;
    public static final int im_002_voice_power_05 = 0x7f0201eb;
    public static final int im_002_voice_power_06 = 0x7f0201ec;
    public static final int im_002_voice_power_07 = 0x7f0201ed;
    public static final int im_002_voice_power_08 = 0x7f0201ee;
    public static final int im_002_voice_power_09 = 0x7f0201ef;
    public static final int im_002_voice_power_10 = 0x7f0201f0;
    public static final int im_002_voice_power_11 = 0x7f0201f1;
    public static final int im_002_voice_power_12 = 0x7f0201f2;
    public static final int im_002_voice_short = 0x7f0201f3;
    public static final int im_002_voice_stop = 0x7f0201f4;
    /**
     * The im_003 entries run 0x7f0201f5 to 0x7f0201fd: the send button pair, image background, ptt
     * pair, three shooting entries and the record background.
     */
    public static final int im_003_btn_send_normal = 0x7f0201f5;
    public static final int im_003_btn_send_pressed = 0x7f0201f6;
    public static final int im_003_image_send_bg = 0x7f0201f7;
    public static final int im_003_ptt_normal = 0x7f0201f8;
    public static final int im_003_ptt_pressed = 0x7f0201f9;
    public static final int im_003_shooting_video_broadcast = 0x7f0201fa;
    public static final int im_003_shooting_video_recording = 0x7f0201fb;
    public static final int im_003_shooting_video_stop = 0x7f0201fc;
    public static final int im_003_video_record_bg = 0x7f0201fd;
    /**
     * The im_004 entries span 0x7f0201fe to 0x7f020209, crossing from 0x7f0201ff to 0x7f020200
     * between initiate_call and initiate_video.
     */
    public static final int im_004_input_box = 0x7f0201fe;
    public static final int im_004_more_initiate_call = 0x7f0201ff;
    public static final int im_004_more_initiate_video = 0x7f020200;
    public static final int im_004_more_send_bg_normal = 0x7f020201;
    public static final int im_004_more_send_bg_pressed = 0x7f020202;
    public static final int im_004_more_send_expression = 0x7f020203;
    public static final int im_004_more_send_file = 0x7f020204;
    public static final int im_004_more_send_image = 0x7f020205;
    public static final int im_004_more_send_location = 0x7f020206;
    public static final int im_004_more_send_vcard = 0x7f020207;
    public static final int im_004_more_send_video = 0x7f020208;
    public static final int im_004_more_send_voice = 0x7f020209;
    /**
     * im_btn_video_rerecord_selector through im_choose_photo_selected take 0x7f02020a to
     * 0x7f02020f. The next value, 0x7f020210, is on the im_expression line after the seven
     * out-of-order fields below.
     */
    public static final int im_btn_video_rerecord_selector = 0x7f02020a;
    public static final int im_button_bg = 0x7f02020b;
    public static final int im_button_divide_line = 0x7f02020c;
    public static final int im_choose_mood_down_line_bg = 0x7f02020d;
    public static final int im_choose_photo_down_bg = 0x7f02020e;
    public static final int im_choose_photo_selected = 0x7f02020f;
    /**
     * These two are numbered 0x7f020296 and 0x7f020297. Numerically they sit between im_mute_icon
     * (0x7f020295) and im_photo_browse_disable (0x7f020298), not beside the choose_photo entries
     * declared above them.
     */
    public static final int im_original_select_bg = 0x7f020296;
    public static final int im_original_selected = 0x7f020297;
    /**
     * These four take 0x7f0202e5 to 0x7f0202e8, the slots between im_send_map_bubble_press
     * (0x7f0202e4) and im_send_photo_bubble_normal (0x7f0202e9). They keep the order down, down_2,
     * down_3, up.
     */
    public static final int im_send_original_down = 0x7f0202e5;
    public static final int im_send_original_down_2 = 0x7f0202e6;
    public static final int im_send_original_down_3 = 0x7f0202e7;
    public static final int im_send_original_up = 0x7f0202e8;
    /**
     * im_unselected is 0x7f0202ff, the slot between im_time_bg (0x7f0202fe) and im_vcard_head_bg
     * (0x7f020300).
     */
    public static final int im_unselected = 0x7f0202ff;

    /**
     * Numbering resumes here at 0x7f020210, one above im_choose_photo_selected. The expression
     * button set is normal, press, selector at 0x7f020210 to 0x7f020212, followed by divide_line,
     * selected and unselected.
     */
    public static final int im_expression_button_normal = 0x7f020210;
    public static final int im_expression_button_press = 0x7f020211;
    public static final int im_expression_button_selector = 0x7f020212;
    public static final int im_expression_divide_line = 0x7f020213;
    public static final int im_expression_selected = 0x7f020214;
    public static final int im_expression_unselected = 0x7f020215;
    /**
     * Fifty-six im_face_ entries run from 0x7f020216 to 0x7f02024d (0x37, or 55, apart, plus the
     * first) in name order. im_face_delete falls inside the run at 0x7f020221, between
     * im_face_danxin and im_face_dx.
     */
    public static final int im_face_applause = 0x7f020216;
    public static final int im_face_ax = 0x7f020217;
    public static final int im_face_beer = 0x7f020218;
    public static final int im_face_bhys = 0x7f020219;
    public static final int im_face_bighug = 0x7f02021a;
    public static final int im_face_broken_heart = 0x7f02021b;
    public static final int im_face_bs = 0x7f02021c;
    public static final int im_face_bz = 0x7f02021d;
    public static final int im_face_cake = 0x7f02021e;
    public static final int im_face_clock = 0x7f02021f;
    public static final int im_face_danxin = 0x7f020220;
    public static final int im_face_delete = 0x7f020221;
    public static final int im_face_dx = 0x7f020222;
    public static final int im_face_em = 0x7f020223;
    public static final int im_face_email = 0x7f020224;
    public static final int im_face_film = 0x7f020225;
    public static final int im_face_fn = 0x7f020226;
    public static final int im_face_gb = 0x7f020227;
    public static final int im_face_gift = 0x7f020228;
    public static final int im_face_id = 0x7f020229;
    public static final int im_face_jy = 0x7f02022a;
    public static final int im_face_kf = 0x7f02022b;
    public static final int im_face_kl = 0x7f02022c;
    public static final int im_face_ku = 0x7f02022d;
    public static final int im_face_kun = 0x7f02022e;
    public static final int im_face_lzx = 0x7f02022f;
    public static final int im_face_money = 0x7f020230;
    public static final int im_face_music = 0x7f020231;
    public static final int im_face_party = 0x7f020232;
    public static final int im_face_penguin = 0x7f020233;
    public static final int im_face_phone = 0x7f020234;
    public static final int im_face_pig = 0x7f020235;
    public static final int im_face_pirate = 0x7f020236;
    public static final int im_face_pizza = 0x7f020237;
    public static final int im_face_plane = 0x7f020238;
    public static final int im_face_qw = 0x7f020239;
    public static final int im_face_rain_cloud = 0x7f02023a;
    public static final int im_face_rock = 0x7f02023b;
    public static final int im_face_rose = 0x7f02023c;
    public static final int im_face_sb = 0x7f02023d;
    public static final int im_face_sdz = 0x7f02023e;
    public static final int im_face_sheep = 0x7f02023f;
    public static final int im_face_silly = 0x7f020240;
    public static final int im_face_sk = 0x7f020241;
    public static final int im_face_star = 0x7f020242;
    public static final int im_face_sun = 0x7f020243;
    public static final int im_face_sw = 0x7f020244;
    public static final int im_face_sx = 0x7f020245;
    public static final int im_face_ts = 0x7f020246;
    public static final int im_face_tst = 0x7f020247;
    public static final int im_face_umbrella = 0x7f020248;
    public static final int im_face_wave = 0x7f020249;
    public static final int im_face_wp = 0x7f02024a;
    public static final int im_face_yh = 0x7f02024b;
    public static final int im_face_yqmm = 0x7f02024c;
    public static final int im_face_zy = 0x7f02024d;
    /**
     * im_file_icon comes first, then the file receive button set (normal, press, selector) at
     * 0x7f02024f to 0x7f020251.
     */
    public static final int im_file_icon = 0x7f02024e;
    public static final int im_file_receive_button_normal = 0x7f02024f;
    public static final int im_file_receive_button_press = 0x7f020250;
    public static final int im_file_receive_button_selector = 0x7f020251;
    /**
     * The group message video button normal, press and selector are 0x7f020252 to 0x7f020254, and
     * the time background follows at 0x7f020255.
     */
    public static final int im_group_message_video_button_normal = 0x7f020252;
    public static final int im_group_message_video_button_press = 0x7f020253;
    public static final int im_group_message_video_button_selector = 0x7f020254;
    public static final int im_group_message_video_time_bg = 0x7f020255;
    /**
     * The group send backgrounds take 0x7f020256 to 0x7f02025a. im_groupchat_send_location_bg at
     * 0x7f02025b is a separate constant from im_group_send_location_bg at 0x7f020259.
     */
    public static final int im_group_send_bg_normal = 0x7f020256;
    public static final int im_group_send_bg_press = 0x7f020257;
    public static final int im_group_send_down_bg = 0x7f020258;
    public static final int im_group_send_location_bg = 0x7f020259;
    public static final int im_group_send_up_bg = 0x7f02025a;
    public static final int im_groupchat_send_location_bg = 0x7f02025b;
    public static final int im_keyboar_button_normal = 0x7f02025c;
    public static final int im_keyboar_button_press = 0x7f02025d;
    /**
     * The three list group head entries are ordered 2_head 0x7f02025e, 4_head 0x7f02025f, then
     * plain head 0x7f020260. Digits sort ahead of the letter h, so the plain head comes last.
     */
    public static final int im_list_group_2_head = 0x7f02025e;
    public static final int im_list_group_4_head = 0x7f02025f;
    public static final int im_list_group_head = 0x7f020260;
    public static final int im_list_group_number_bg = 0x7f020261;
    /**
     * The im_map entries span 0x7f020262 to 0x7f02026a, with the location button normal, press and
     * selector at 0x7f020266 to 0x7f020268.
     */
    public static final int im_map = 0x7f020262;
    public static final int im_map_bg = 0x7f020263;
    public static final int im_map_current_position = 0x7f020264;
    public static final int im_map_location_bg = 0x7f020265;
    public static final int im_map_location_button_normal = 0x7f020266;
    public static final int im_map_location_button_press = 0x7f020267;
    public static final int im_map_location_button_selector = 0x7f020268;
    public static final int im_map_pin = 0x7f020269;
    public static final int im_map_target_position = 0x7f02026a;
    /**
     * In the im_more_ run, three-entry sets (plain, press, selector) put the selector two above
     * plain, e.g. call at 0x7f02026d to 0x7f02026f. Sets with a coming_soon entry have four, so
     * their selector is three above plain: im_more_file 0x7f020273, coming_soon 0x7f020274, press
     * 0x7f020275, selector 0x7f020276. The four-entry sets are file, ip, multiparty_call and
     * vcard.
     */
    public static final int im_more_button_normal = 0x7f02026b;
    public static final int im_more_button_press = 0x7f02026c;
    public static final int im_more_call = 0x7f02026d;
    public static final int im_more_call_press = 0x7f02026e;
    public static final int im_more_call_selector = 0x7f02026f;
    public static final int im_more_camera = 0x7f020270;
    public static final int im_more_camera_press = 0x7f020271;
    public static final int im_more_camera_selector = 0x7f020272;
    public static final int im_more_file = 0x7f020273;
    public static final int im_more_file_coming_soon = 0x7f020274;
    public static final int im_more_file_press = 0x7f020275;
    public static final int im_more_file_selector = 0x7f020276;
    public static final int im_more_ip = 0x7f020277;
    public static final int im_more_ip_coming_soon = 0x7f020278;
    public static final int im_more_ip_press = 0x7f020279;
    public static final int im_more_ip_selector = 0x7f02027a;
    public static final int im_more_map = 0x7f02027b;
    public static final int im_more_map_press = 0x7f02027c;
    public static final int im_more_map_selector = 0x7f02027d;
    public static final int im_more_multiparty_call = 0x7f02027e;
    public static final int im_more_multiparty_call_coming_soon = 0x7f02027f;
    public static final int im_more_multiparty_call_press = 0x7f020280;
    public static final int im_more_multiparty_call_selector = 0x7f020281;
    public static final int im_more_photo = 0x7f020282;
    public static final int im_more_photo_press = 0x7f020283;
    public static final int im_more_photo_selector = 0x7f020284;
    public static final int im_more_record_video = 0x7f020285;
    public static final int im_more_record_video_press = 0x7f020286;
    public static final int im_more_record_video_selector = 0x7f020287;
    public static final int im_more_share_camera = 0x7f020288;
    public static final int im_more_share_camera_press = 0x7f020289;
    public static final int im_more_share_camera_selector = 0x7f02028a;
    public static final int im_more_vcall = 0x7f02028b;
    public static final int im_more_vcall_press = 0x7f02028c;
    public static final int im_more_vcall_selector = 0x7f02028d;
    public static final int im_more_vcard = 0x7f02028e;
    public static final int im_more_vcard_coming_soon = 0x7f02028f;
    public static final int im_more_vcard_press = 0x7f020290;
    public static final int im_more_vcard_selector = 0x7f020291;
    public static final int im_more_video = 0x7f020292;
    public static final int im_more_video_press = 0x7f020293;
    public static final int im_more_video_selector = 0x7f020294;
    /**
     * im_mute_icon is 0x7f020295. The next two numbers belong to im_original_select_bg and
     * im_original_selected, declared earlier, so im_photo_browse_disable resumes at 0x7f020298.
     */
    public static final int im_mute_icon = 0x7f020295;
    /**
     * The photo browse entries are disable, normal, press and selector at 0x7f020298 to
     * 0x7f02029b, and im_photo_failure_image follows at 0x7f02029c.
     */
    public static final int im_photo_browse_disable = 0x7f020298;
    public static final int im_photo_browse_normal = 0x7f020299;
    public static final int im_photo_browse_press = 0x7f02029a;
    public static final int im_photo_browse_selector = 0x7f02029b;
    public static final int im_photo_failure_image = 0x7f02029c;
    /**
     * Programmer expressions 1 to 8 map to 0x7f02029c + n (1 is 0x7f02029d, 8 is 0x7f0202a4). The
     * gif with the same number sits 10 higher because the selected and unselected entries take
     * 0x7f0202a5 and 0x7f0202a6; for example, 0x7f02029d + 10 = 0x7f0202a7 is im_programmer_gif_1.
     */
    public static final int im_programmer_expression_1 = 0x7f02029d;
    public static final int im_programmer_expression_2 = 0x7f02029e;
    public static final int im_programmer_expression_3 = 0x7f02029f;
    public static final int im_programmer_expression_4 = 0x7f0202a0;
    public static final int im_programmer_expression_5 = 0x7f0202a1;
    public static final int im_programmer_expression_6 = 0x7f0202a2;
    public static final int im_programmer_expression_7 = 0x7f0202a3;
    public static final int im_programmer_expression_8 = 0x7f0202a4;
    public static final int im_programmer_expression_selected = 0x7f0202a5;
    public static final int im_programmer_expression_unselected = 0x7f0202a6;
    public static final int im_programmer_gif_1 = 0x7f0202a7;
    public static final int im_programmer_gif_2 = 0x7f0202a8;
    public static final int im_programmer_gif_3 = 0x7f0202a9;
    public static final int im_programmer_gif_4 = 0x7f0202aa;
    public static final int im_programmer_gif_5 = 0x7f0202ab;
    public static final int im_programmer_gif_6 = 0x7f0202ac;
    public static final int im_programmer_gif_7 = 0x7f0202ad;
    public static final int im_programmer_gif_8 = 0x7f0202ae;
    /**
     * The progress entries take 0x7f0202af to 0x7f0202b4: bar background, delete normal, press and
     * selector, then down and up.
     */
    public static final int im_progress_bar_bg = 0x7f0202af;
    public static final int im_progress_delete_normal = 0x7f0202b0;
    public static final int im_progress_delete_press = 0x7f0202b1;
    public static final int im_progress_delete_selector = 0x7f0202b2;
    public static final int im_progress_down = 0x7f0202b3;
    public static final int im_progress_up = 0x7f0202b4;
    /**
     * im_ptt_button and its press entry are 0x7f0202b5 and 0x7f0202b6. The recording schedule pair
     * that follows is distinct from the progressbar_ptt_schedule pair at 0x7f0203e2 and
     * 0x7f0203e3.
     */
    public static final int im_ptt_button = 0x7f0202b5;
    public static final int im_ptt_button_press = 0x7f0202b6;
    public static final int im_ptt_recording_schedule = 0x7f0202b7;
    public static final int im_ptt_recording_schedule_warning = 0x7f0202b8;
    public static final int im_readed = 0x7f0202b9;
    public static final int im_receive_action = 0x7f0202ba;
    /**
     * The receive bubbles come as normal/press pairs: map at 0x7f0202bb, txt at 0x7f0202c4, vcard
     * at 0x7f0202c6 and voice at 0x7f0202c8. Photo adds an up entry after press, spanning
     * 0x7f0202bd to 0x7f0202bf.
     */
    public static final int im_receive_map_bubble_normal = 0x7f0202bb;
    public static final int im_receive_map_bubble_press = 0x7f0202bc;
    public static final int im_receive_photo_bubble_normal = 0x7f0202bd;
    public static final int im_receive_photo_bubble_press = 0x7f0202be;
    public static final int im_receive_photo_bubble_up = 0x7f0202bf;
    /**
     * im_receive_sound at 0x7f0202c0 is followed by three playing frames, 01 to 03, at 0x7f0202c0
     * + n. The send side repeats this pattern at 0x7f0202ef + n.
     */
    public static final int im_receive_sound = 0x7f0202c0;
    public static final int im_receive_sound_playing_01 = 0x7f0202c1;
    public static final int im_receive_sound_playing_02 = 0x7f0202c2;
    public static final int im_receive_sound_playing_03 = 0x7f0202c3;
    public static final int im_receive_txt_bubble_normal = 0x7f0202c4;
    public static final int im_receive_txt_bubble_press = 0x7f0202c5;
    public static final int im_receive_vcard_bubble_normal = 0x7f0202c6;
    public static final int im_receive_vcard_bubble_press = 0x7f0202c7;
    public static final int im_receive_voice_bubble_normal = 0x7f0202c8;
    public static final int im_receive_voice_bubble_press = 0x7f0202c9;
    /**
     * Seals expressions 1 to 8 map to 0x7f0202c9 + n, and each seals gif is 10 above its
     * expression, e.g. 0x7f0202ca + 10 = 0x7f0202d4. This is the same spacing as the programmer
     * set, which starts 0x2d lower (0x7f0202ca minus 0x7f02029d).
     */
    public static final int im_seals_expression_1 = 0x7f0202ca;
    public static final int im_seals_expression_2 = 0x7f0202cb;
    public static final int im_seals_expression_3 = 0x7f0202cc;
    public static final int im_seals_expression_4 = 0x7f0202cd;
    public static final int im_seals_expression_5 = 0x7f0202ce;
    public static final int im_seals_expression_6 = 0x7f0202cf;
    public static final int im_seals_expression_7 = 0x7f0202d0;
    public static final int im_seals_expression_8 = 0x7f0202d1;
    public static final int im_seals_expression_selected = 0x7f0202d2;
    public static final int im_seals_expression_unselected = 0x7f0202d3;
    public static final int im_seals_gif_1 = 0x7f0202d4;
    public static final int im_seals_gif_2 = 0x7f0202d5;
    public static final int im_seals_gif_3 = 0x7f0202d6;
    public static final int im_seals_gif_4 = 0x7f0202d7;
    public static final int im_seals_gif_5 = 0x7f0202d8;
    public static final int im_seals_gif_6 = 0x7f0202d9;
    public static final int im_seals_gif_7 = 0x7f0202da;
    public static final int im_seals_gif_8 = 0x7f0202db;
    /**
     * The send button set is disable, normal, press, selector at 0x7f0202dc to 0x7f0202df.
     */
    public static final int im_send_button_disable = 0x7f0202dc;
    public static final int im_send_button_normal = 0x7f0202dd;
    public static final int im_send_button_press = 0x7f0202de;
    public static final int im_send_button_selector = 0x7f0202df;
    /**
     * im_send_failed plain, press and selector take 0x7f0202e0 to 0x7f0202e2.
     */
    public static final int im_send_failed = 0x7f0202e0;
    public static final int im_send_failed_press = 0x7f0202e1;
    public static final int im_send_failed_selector = 0x7f0202e2;
    /**
     * The send map bubble pair ends at 0x7f0202e4. The next four numbers belong to the
     * im_send_original fields declared earlier, so the photo bubble entries below resume at
     * 0x7f0202e9.
     */
    public static final int im_send_map_bubble_normal = 0x7f0202e3;
    public static final int im_send_map_bubble_press = 0x7f0202e4;
    public static final int im_send_photo_bubble_normal = 0x7f0202e9;
    public static final int im_send_photo_bubble_press = 0x7f0202ea;
    public static final int im_send_photo_bubble_up = 0x7f0202eb;
    /**
     * im_send_photo_current plain, press and selector take 0x7f0202ec to 0x7f0202ee.
     */
    public static final int im_send_photo_current = 0x7f0202ec;
    public static final int im_send_photo_current_press = 0x7f0202ed;
    public static final int im_send_photo_current_selector = 0x7f0202ee;
    public static final int im_send_sound = 0x7f0202ef;
    public static final int im_send_sound_playing_01 = 0x7f0202f0;
    public static final int im_send_sound_playing_02 = 0x7f0202f1;
    public static final int im_send_sound_playing_03 = 0x7f0202f2;
    /**
     * The send bubbles for txt, vcard and voice are normal/press pairs at 0x7f0202f3, 0x7f0202f5
     * and 0x7f0202f7. For these three, each receive twin is 0x2f lower, e.g. 0x7f0202f3 - 0x2f =
     * 0x7f0202c4, which is im_receive_txt_bubble_normal.
     */
    public static final int im_send_txt_bubble_normal = 0x7f0202f3;
    public static final int im_send_txt_bubble_press = 0x7f0202f4;
    public static final int im_send_vcard_bubble_normal = 0x7f0202f5;
    public static final int im_send_vcard_bubble_press = 0x7f0202f6;
    public static final int im_send_voice_bubble_normal = 0x7f0202f7;
    public static final int im_send_voice_bubble_press = 0x7f0202f8;
    /**
     * im_sent_success is 0x7f0202f9, followed by the sound and tab pairs up to 0x7f0202fd and
     * im_time_bg at 0x7f0202fe.
     */
    public static final int im_sent_success = 0x7f0202f9;
    public static final int im_sound_button_normal = 0x7f0202fa;
    public static final int im_sound_button_press = 0x7f0202fb;
    public static final int im_tab_normal = 0x7f0202fc;
    public static final int im_tab_press = 0x7f0202fd;
    /**
     * im_time_bg is 0x7f0202fe. 0x7f0202ff is held by im_unselected, declared earlier, and
     * im_vcard_head_bg takes 0x7f020300.
     */
    public static final int im_time_bg = 0x7f0202fe;
    public static final int im_vcard_head_bg = 0x7f020300;
    /**
     * The video button images run plain, left, left_press, press, right, right_press from
     * 0x7f020301 to 0x7f020306, so plain and press are three apart. The left and right selectors
     * follow at 0x7f020307 and 0x7f020308.
     */
    public static final int im_video_button = 0x7f020301;
    public static final int im_video_button_left = 0x7f020302;
    public static final int im_video_button_left_press = 0x7f020303;
    public static final int im_video_button_press = 0x7f020304;
    public static final int im_video_button_right = 0x7f020305;
    public static final int im_video_button_right_press = 0x7f020306;
    public static final int im_video_button_selector_left = 0x7f020307;
    public static final int im_video_button_selector_right = 0x7f020308;
    /**
     * The play entries are normal, press and selector at 0x7f020309 to 0x7f02030b.
     */
    public static final int im_video_play_normal = 0x7f020309;
    public static final int im_video_play_press = 0x7f02030a;
    public static final int im_video_play_selector = 0x7f02030b;
    /**
     * Four time background entries take 0x7f02030c to 0x7f02030f.
     */
    public static final int im_video_send_time_bg = 0x7f02030c;
    public static final int im_video_send_time_left_bg = 0x7f02030d;
    public static final int im_video_send_time_right_bg = 0x7f02030e;
    public static final int im_video_time_bg = 0x7f02030f;
    /**
     * The im_word_button pair ends the im_ prefix at 0x7f020311, and the single-word field line
     * follows at 0x7f020312.
     */
    public static final int im_word_button_normal = 0x7f020310;
    public static final int im_word_button_press = 0x7f020311;
    public static final int line = 0x7f020312;
    /**
     * Seven loc_ entries take 0x7f020313 to 0x7f020319.
     */
    public static final int loc_centericon = 0x7f020313;
    public static final int loc_popuo_default = 0x7f020314;
    public static final int loc_searchbox_search_button = 0x7f020315;
    public static final int loc_selectlocation_myloc_button = 0x7f020316;
    public static final int loc_selectlocation_zoomin_right = 0x7f020317;
    public static final int loc_selectlocation_zoomout_left = 0x7f020318;
    public static final int loc_view_flag = 0x7f020319;
    /**
     * The login_ entries span 0x7f02031a to 0x7f020326. Account and password each have normal and
     * selected entries one apart, at 0x7f02031e/0x7f02031f and 0x7f020321/0x7f020322.
     */
    public static final int login_001_tips_point_selector = 0x7f02031a;
    public static final int login_002_account_selector = 0x7f02031b;
    public static final int login_002_login_button_selector = 0x7f02031c;
    public static final int login_002_password_selector = 0x7f02031d;
    public static final int login_account_normal = 0x7f02031e;
    public static final int login_account_selected = 0x7f02031f;
    public static final int login_country_code_bg_selector = 0x7f020320;
    public static final int login_password_normal = 0x7f020321;
    public static final int login_password_selected = 0x7f020322;
    public static final int login_rcs_logo = 0x7f020323;
    public static final int login_tab_normal = 0x7f020324;
    public static final int login_tab_selected = 0x7f020325;
    public static final int login_tips_bg = 0x7f020326;
    /**
     * The main_001 entries are mostly normal/press pairs from 0x7f020327 to 0x7f020330.
     * drawer_shadow and left_menu_bottom_bg are single entries at 0x7f02032b and 0x7f02032c.
     */
    public static final int main_001_back_normal = 0x7f020327;
    public static final int main_001_back_press = 0x7f020328;
    public static final int main_001_delete_nomal = 0x7f020329;
    public static final int main_001_delete_press = 0x7f02032a;
    public static final int main_001_drawer_shadow = 0x7f02032b;
    public static final int main_001_left_menu_bottom_bg = 0x7f02032c;
    public static final int main_001_more_normal = 0x7f02032d;
    public static final int main_001_more_press = 0x7f02032e;
    public static final int main_001_title_add_contact_normal = 0x7f02032f;
    public static final int main_001_title_add_contact_press = 0x7f020330;
    /**
     * Fifteen main_002 entries run from 0x7f020331 to 0x7f02033f.
     */
    public static final int main_002_alert_dialog_public_icon = 0x7f020331;
    public static final int main_002_arrowhead_right = 0x7f020332;
    public static final int main_002_audio = 0x7f020333;
    public static final int main_002_avatar_keepout = 0x7f020334;
    public static final int main_002_busy = 0x7f020335;
    public static final int main_002_detail_apeak_line = 0x7f020336;
    public static final int main_002_detail_plane_line = 0x7f020337;
    public static final int main_002_edit_text_bg = 0x7f020338;
    public static final int main_002_floating_window_line = 0x7f020339;
    public static final int main_002_message_notice_background = 0x7f02033a;
    public static final int main_002_offline = 0x7f02033b;
    public static final int main_002_online = 0x7f02033c;
    public static final int main_002_public_divide_line_bg = 0x7f02033d;
    public static final int main_002_uncall = 0x7f02033e;
    public static final int main_002_unread_message = 0x7f02033f;
    /**
     * The main_003 entries take 0x7f020340 to 0x7f020345: the group pair, message and
     * message_point, then the metting pair.
     */
    public static final int main_003_group = 0x7f020340;
    public static final int main_003_group_press = 0x7f020341;
    public static final int main_003_message = 0x7f020342;
    public static final int main_003_message_point = 0x7f020343;
    public static final int main_003_metting = 0x7f020344;
    public static final int main_003_metting_press = 0x7f020345;
    /**
     * The main_004 entries take 0x7f020346 to 0x7f02034e: the logout and setting pairs, then five
     * side bar backgrounds.
     */
    public static final int main_004_logout_normal = 0x7f020346;
    public static final int main_004_logout_press = 0x7f020347;
    public static final int main_004_setting_normal = 0x7f020348;
    public static final int main_004_setting_press = 0x7f020349;
    public static final int main_004_side_bar_blue_bg = 0x7f02034a;
    public static final int main_004_side_bar_logout_normal_bg = 0x7f02034b;
    public static final int main_004_side_bar_logout_press_bg = 0x7f02034c;
    public static final int main_004_side_bar_normal_bg = 0x7f02034d;
    public static final int main_004_side_bar_press_bg = 0x7f02034e;
    /**
     * The three-digit part of the main_selector names skips numbers (003, 007, 008, 010 to 015),
     * while the values run without gaps from 0x7f02034f to 0x7f020357. So 007 is 0x7f020350, only
     * one above 003, and no formula on the name number recovers the value.
     */
    public static final int main_selector_003_tab_groups = 0x7f02034f;
    public static final int main_selector_007_back = 0x7f020350;
    public static final int main_selector_008_more = 0x7f020351;
    public static final int main_selector_010_title_right_button = 0x7f020352;
    public static final int main_selector_011_title_text = 0x7f020353;
    public static final int main_selector_012_logout = 0x7f020354;
    public static final int main_selector_013_logout_bg = 0x7f020355;
    public static final int main_selector_014_setting = 0x7f020356;
    public static final int main_selector_015_setting_bg = 0x7f020357;
    /**
     * The three main tab selectors take 0x7f020358 to 0x7f02035a, in chat, contact, more order.
     */
    public static final int main_tab_chat_selector = 0x7f020358;
    public static final int main_tab_contact_selector = 0x7f020359;
    public static final int main_tab_more_selector = 0x7f02035a;
    /**
     * map_btn_now has two frames (0x7f02035b, 0x7f02035c). Zoom left and zoom right have three
     * each, left at 0x7f02035c + n and right at 0x7f02035f + n.
     */
    public static final int map_btn_now_01 = 0x7f02035b;
    public static final int map_btn_now_02 = 0x7f02035c;
    public static final int map_btn_zoom_left_01 = 0x7f02035d;
    public static final int map_btn_zoom_left_02 = 0x7f02035e;
    public static final int map_btn_zoom_left_03 = 0x7f02035f;
    public static final int map_btn_zoom_right_01 = 0x7f020360;
    public static final int map_btn_zoom_right_02 = 0x7f020361;
    public static final int map_btn_zoom_right_03 = 0x7f020362;
    public static final int map_titlebar_text_selector = 0x7f020363;

    /**
     * The meet_002 entries take 0x7f020364 to 0x7f020368, with arrowhead 01 and 02 adjacent and
     * the select pair last.
     */
    public static final int meet_002_addcontact_batton = 0x7f020364;
    public static final int meet_002_arrowhead_01 = 0x7f020365;
    public static final int meet_002_arrowhead_02 = 0x7f020366;
    public static final int meet_002_select_nomal = 0x7f020367;
    public static final int meet_002_select_press = 0x7f020368;
    /**
     * message_add_member_selector (0x7f020369) precedes the messaging_ run, since the underscore
     * in message_ sorts ahead of the i in messaging.
     */
    public static final int message_add_member_selector = 0x7f020369;

    /**
     * The messaging_ entries span 0x7f02036a to 0x7f020392. The three status icons are
     * consecutive, 0x7f02036b to 0x7f02036d, followed by the conversation_top icon.
     */
    public static final int messaging_bg_001_show_time = 0x7f02036a;
    public static final int messaging_icon_001_001_status_delivered = 0x7f02036b;
    public static final int messaging_icon_001_002_status_has_been_read = 0x7f02036c;
    public static final int messaging_icon_001_003_status_sent = 0x7f02036d;
    public static final int messaging_icon_001_conversation_top = 0x7f02036e;
    /**
     * Selector numbers and values drift apart. Entries 001 to 003 are 0x7f02036e + n; there is no
     * 004, so 005 to 008 are 0x7f02036d + n (005 is 0x7f020372). Number 009 has two entries,
     * 009_2_keyboard at 0x7f020376 and 009_keyboard at 0x7f020377, after which 010 to 035 are
     * again 0x7f02036e + n, ending with 0x7f02036e + 35 = 0x7f020391.
     */
    public static final int messaging_selector_001_image_preview_title_back = 0x7f02036f;
    public static final int messaging_selector_002_single_chat = 0x7f020370;
    public static final int messaging_selector_003_group_chat = 0x7f020371;
    public static final int messaging_selector_005_face_input_page_indicator = 0x7f020372;
    public static final int messaging_selector_006_msg_state = 0x7f020373;
    public static final int messaging_selector_007_attach_page_indicator = 0x7f020374;
    public static final int messaging_selector_008_ptt_mic = 0x7f020375;
    public static final int messaging_selector_009_2_keyboard = 0x7f020376;
    public static final int messaging_selector_009_keyboard = 0x7f020377;
    public static final int messaging_selector_010_failed_retry = 0x7f020378;
    public static final int messaging_selector_011_loading_progress = 0x7f020379;
    public static final int messaging_selector_012_voice_power = 0x7f02037a;
    public static final int messaging_selector_013_take_video = 0x7f02037b;
    public static final int messaging_selector_014_ptt_playing_left = 0x7f02037c;
    public static final int messaging_selector_015_ptt_playing_right = 0x7f02037d;
    public static final int messaging_selector_016_more_functions = 0x7f02037e;
    public static final int messaging_selector_017_function_item = 0x7f02037f;
    public static final int messaging_selector_018_send_button = 0x7f020380;
    public static final int messaging_selector_019_send_common_bubble = 0x7f020381;
    public static final int messaging_selector_020_send_file_bubble = 0x7f020382;
    public static final int messaging_selector_021_receive_common_bubble = 0x7f020383;
    public static final int messaging_selector_022_receive_file_bubble = 0x7f020384;
    public static final int messaging_selector_023_cancel_running = 0x7f020385;
    public static final int messaging_selector_024_left_button = 0x7f020386;
    public static final int messaging_selector_025_send_photo_bubble = 0x7f020387;
    public static final int messaging_selector_026_receive_photo_bubble = 0x7f020388;
    public static final int messaging_selector_027_face = 0x7f020389;
    public static final int messaging_selector_028_receive_ptt_bubble = 0x7f02038a;
    public static final int messaging_selector_029_send_ptt_bubble = 0x7f02038b;
    public static final int messaging_selector_030_send_map_bubble = 0x7f02038c;
    public static final int messaging_selector_031_receive_map_bubble = 0x7f02038d;
    public static final int messaging_selector_032_cancel_send_mass_message = 0x7f02038e;
    public static final int messaging_selector_033_select_one_mass_log = 0x7f02038f;
    public static final int messaging_selector_034_send_vcard_bubble = 0x7f020390;
    public static final int messaging_selector_035_recevie_vcard_bubble = 0x7f020391;
    /**
     * messaging_shape_001_round_corner closes the messaging_ run at 0x7f020392.
     */
    public static final int messaging_shape_001_round_corner = 0x7f020392;

    /**
     * The animation frames come in blocks of six per colour: green 1 to 6 at 0x7f020392 + n, red
     * at 0x7f020398 + n, yellow at 0x7f02039e + n. The same frame in the next colour is six
     * higher, e.g. mobile_green_sigal_anim_3 0x7f020395 + 6 = 0x7f02039b, which is
     * mobile_red_sigal_anim_3.
     */
    public static final int mobile_green_sigal_anim_1 = 0x7f020393;
    public static final int mobile_green_sigal_anim_2 = 0x7f020394;
    public static final int mobile_green_sigal_anim_3 = 0x7f020395;
    public static final int mobile_green_sigal_anim_4 = 0x7f020396;
    public static final int mobile_green_sigal_anim_5 = 0x7f020397;
    public static final int mobile_green_sigal_anim_6 = 0x7f020398;
    public static final int mobile_red_sigal_anim_1 = 0x7f020399;
    public static final int mobile_red_sigal_anim_2 = 0x7f02039a;
    public static final int mobile_red_sigal_anim_3 = 0x7f02039b;
    public static final int mobile_red_sigal_anim_4 = 0x7f02039c;
    public static final int mobile_red_sigal_anim_5 = 0x7f02039d;
    public static final int mobile_red_sigal_anim_6 = 0x7f02039e;
    public static final int mobile_yellow_sigal_anim_1 = 0x7f02039f;
    public static final int mobile_yellow_sigal_anim_2 = 0x7f0203a0;
    public static final int mobile_yellow_sigal_anim_3 = 0x7f0203a1;
    public static final int mobile_yellow_sigal_anim_4 = 0x7f0203a2;
    public static final int mobile_yellow_sigal_anim_5 = 0x7f0203a3;
    public static final int mobile_yellow_sigal_anim_6 = 0x7f0203a4;
    /**
     * The more_ entries run from 0x7f0203a5 to 0x7f0203d8.
     */
    public static final int more_about_rcs_icon = 0x7f0203a5;
    public static final int more_add_button = 0x7f0203a6;
    public static final int more_add_button_press = 0x7f0203a7;
    public static final int more_coming_soon = 0x7f0203a8;

    /**
     * The more_detele button and head entries each have a plain and a press entry one apart,
     * spanning 0x7f0203a9 to 0x7f0203ac.
     */
    public static final int more_detele_button = 0x7f0203a9;
    public static final int more_detele_button_press = 0x7f0203aa;
    public static final int more_detele_head = 0x7f0203ab;
    public static final int more_detele_head_press = 0x7f0203ac;
    public static final int more_divide_line_bg = 0x7f0203ad;
    public static final int more_empty_icon = 0x7f0203ae;
    /**
     * The favorites, head_setting and mayknow icons follow the plain-then-press pattern one apart,
     * e.g. more_favorites_icon 0x7f0203af and its press entry 0x7f0203b0.
     */
    public static final int more_favorites_icon = 0x7f0203af;
    public static final int more_favorites_icon_press = 0x7f0203b0;
    public static final int more_head_bg = 0x7f0203b1;
    public static final int more_head_setting = 0x7f0203b2;
    public static final int more_head_setting_press = 0x7f0203b3;
    public static final int more_home_bg = 0x7f0203b4;
    public static final int more_mayknow_icon = 0x7f0203b5;
    public static final int more_mayknow_icon_press = 0x7f0203b6;
    public static final int more_mayknown_head_bg = 0x7f0203b7;
    public static final int more_mayknown_save_button = 0x7f0203b8;
    public static final int more_mayknown_save_button_press = 0x7f0203b9;
    /**
     * more_off (0x7f0203ba), more_on (0x7f0203bb) and more_on_action (0x7f0203bc) are three
     * distinct constants.
     */
    public static final int more_off = 0x7f0203ba;
    public static final int more_on = 0x7f0203bb;
    public static final int more_on_action = 0x7f0203bc;
    /**
     * The profile button, edit expression and the pair after them are plain/press pairs at
     * 0x7f0203bd to 0x7f0203c2.
     */
    public static final int more_profile_button_other = 0x7f0203bd;
    public static final int more_profile_button_other_press = 0x7f0203be;
    public static final int more_profile_edit_expression = 0x7f0203bf;
    public static final int more_profile_edit_expression_press = 0x7f0203c0;
    public static final int more_profile_facebook = 0x7f0203c1;
    public static final int more_profile_facebook_press = 0x7f0203c2;
    /**
     * Nine more_selector entries, 000 to 008, map to 0x7f0203c3 + n; 008 is 0x7f0203c3 + 8 =
     * 0x7f0203cb.
     */
    public static final int more_selector_000_func_others = 0x7f0203c3;
    public static final int more_selector_001_func_mayknown = 0x7f0203c4;
    public static final int more_selector_002_func_secret = 0x7f0203c5;
    public static final int more_selector_003_func_settings = 0x7f0203c6;
    public static final int more_selector_004_func_favorites = 0x7f0203c7;
    public static final int more_selector_005_may_known = 0x7f0203c8;
    public static final int more_selector_006_edit_face = 0x7f0203c9;
    public static final int more_selector_007_upload_contact = 0x7f0203ca;
    public static final int more_selector_008_restore_contact = 0x7f0203cb;
    /**
     * The more_settings entries run 0x7f0203cc to 0x7f0203d4. After the first entry, each set is a
     * plain/press pair one apart.
     */
    public static final int more_settings_aboutrcs_logo = 0x7f0203cc;
    public static final int more_settings_contactsmanagements_restore_icon = 0x7f0203cd;
    public static final int more_settings_contactsmanagements_restore_icon_press = 0x7f0203ce;
    public static final int more_settings_contactsmanagements_upload_icon = 0x7f0203cf;
    public static final int more_settings_contactsmanagements_upload_icon_press = 0x7f0203d0;
    public static final int more_settings_icon = 0x7f0203d1;
    public static final int more_settings_icon_press = 0x7f0203d2;
    public static final int more_settings_plugs_facebook_icon = 0x7f0203d3;
    public static final int more_settings_plugs_facebook_icon_press = 0x7f0203d4;
    /**
     * more_switch_button, more_white_bg and the whocanseeme pair end the more_ run at 0x7f0203d8.
     */
    public static final int more_switch_button = 0x7f0203d5;
    public static final int more_white_bg = 0x7f0203d6;
    public static final int more_whocanseeme_icon = 0x7f0203d7;
    public static final int more_whocanseeme_icon_press = 0x7f0203d8;
    public static final int multi_call_participant_call_animation = 0x7f0203d9;
    /**
     * The nav_bar search set runs plain, normal, pressed at 0x7f0203da to 0x7f0203dc, so the plain
     * name comes before its normal and pressed variants.
     */
    public static final int nav_bar_search = 0x7f0203da;
    public static final int nav_bar_search_normal = 0x7f0203db;
    public static final int nav_bar_search_pressed = 0x7f0203dc;

    public static final int pres_facebook = 0x7f0203dd;
    public static final int pres_sina = 0x7f0203de;
    public static final int pres_twitter = 0x7f0203df;
    /* progress bar*/
    public static final int progressbar_1 = 0x7f0203e0;
    /**
     * The two progressbar entries take 0x7f0203e0 and 0x7f0203e1, and the ptt schedule pair takes
     * 0x7f0203e2 and 0x7f0203e3. These are separate from im_ptt_recording_schedule (0x7f0202b7)
     * and its warning entry (0x7f0202b8).
     */
    public static final int progressbar_2 = 0x7f0203e1;
    public static final int progressbar_ptt_schedule = 0x7f0203e2;
    public static final int progressbar_ptt_schedule_warning = 0x7f0203e3;
    /**
     * prompt_bg (0x7f0203e4) sits between the progressbar and qos entries.
     */
    public static final int prompt_bg = 0x7f0203e4;
    /* QOS INFO*/
    public static final int qos_info_down = 0x7f0203e5;
    /**
     * The qos entries are ordered down 0x7f0203e5, middle 0x7f0203e6, up 0x7f0203e7, so middle
     * holds the centre value and up the highest.
     */
    public static final int qos_info_middle = 0x7f0203e6;
    public static final int qos_info_up = 0x7f0203e7;
    /**
     * radio_normal and radio_selected are 0x7f0203e8 and 0x7f0203e9, separate from
     * base_selector_005_radio_button at 0x7f020013.
     */
    public static final int radio_normal = 0x7f0203e8;
    public static final int radio_selected = 0x7f0203e9;
    /**
     * search_bar_edit is 0x7f0203ea, followed by search_search and search_search_on at 0x7f0203eb
     * and 0x7f0203ec.
     */
    public static final int search_bar_edit = 0x7f0203ea;
    public static final int search_search = 0x7f0203eb;
    public static final int search_search_on = 0x7f0203ec;
    /**
     * settings_check_off (0x7f0203ed) comes before settings_check_on (0x7f0203ee). The
     * switch_button pair that follows puts on first: 001_on 0x7f0203ef, 002_off 0x7f0203f0.
     */
    public static final int settings_check_off = 0x7f0203ed;
    public static final int settings_check_on = 0x7f0203ee;
    public static final int switch_button_001_on = 0x7f0203ef;
    public static final int switch_button_002_off = 0x7f0203f0;

    /**
     * toast_send_failed (0x7f0203f1) and toast_send_success (0x7f0203f2) are distinct from the
     * im_send_failed and im_sent_success entries.
     */
    public static final int toast_send_failed = 0x7f0203f1;
    public static final int toast_send_success = 0x7f0203f2;
    /**
     * The two ua_rlv entries take 0x7f0203f3 and 0x7f0203f4.
     */
    public static final int ua_rlv_di_list_head = 0x7f0203f3;
    public static final int ua_rlv_list_head_bluearrow = 0x7f0203f4;
    /**
     * The video_ entries run 0x7f0203f5 to 0x7f020406: the animation pair, the red button pair at
     * 0x7f0203f7 and 0x7f0203f8, then the call control answer group.
     */
    public static final int video_animation_bg = 0x7f0203f5;
    public static final int video_animation_icon = 0x7f0203f6;
    public static final int video_button_red = 0x7f0203f7;
    public static final int video_button_red_press = 0x7f0203f8;
    /**
     * The answer backgrounds are plain 0x7f0203f9 and press 0x7f0203fa, and the video and voice
     * answer entries follow at 0x7f0203fb and 0x7f0203fc.
     */
    public static final int video_call_contrl_answer_bg = 0x7f0203f9;
    public static final int video_call_contrl_answer_bg_press = 0x7f0203fa;
    public static final int video_call_contrl_answer_video = 0x7f0203fb;
    public static final int video_call_contrl_answer_voice = 0x7f0203fc;

    /**
     * video_call_contrl_end is 0x7f0203fd, followed by its background pair at 0x7f0203fe and
     * 0x7f0203ff.
     */
    public static final int video_call_contrl_end = 0x7f0203fd;
    public static final int video_call_contrl_end_bg = 0x7f0203fe;
    public static final int video_call_contrl_end_bg_press = 0x7f0203ff;
    /**
     * The switch button pair, 0x7f020400 and 0x7f020401, continues from 0x7f0203ff without a gap.
     */
    public static final int video_contrl_button_switch = 0x7f020400;
    public static final int video_contrl_button_switch_press = 0x7f020401;
    /**
     * Mute big and small take 0x7f020402 and 0x7f020403. The shadow down and up entries and the
     * small screen frame follow, up to 0x7f020406.
     */
    public static final int video_mute_big = 0x7f020402;
    public static final int video_mute_small = 0x7f020403;
    public static final int video_shadow_bg_down = 0x7f020404;
    public static final int video_shadow_bg_up = 0x7f020405;
    public static final int video_small_screen_frame_bg = 0x7f020406;
    /**
     * Welcome screens 1 to 3 map to 0x7f020406 + n. 3_20 and 3_logo follow at 0x7f02040a and
     * 0x7f02040b, so no screen_4 entry continues the numbered run.
     */
    public static final int welcome_screen_1 = 0x7f020407;
    public static final int welcome_screen_2 = 0x7f020408;
    public static final int welcome_screen_3 = 0x7f020409;
    public static final int welcome_screen_3_20 = 0x7f02040a;
    public static final int welcome_screen_3_logo = 0x7f02040b;
    /**
     * The button background selector (0x7f02040c) precedes its normal and press images at
     * 0x7f02040d and 0x7f02040e.
     */
    public static final int welcome_screen_button_bg_selector = 0x7f02040c;
    public static final int welcome_screen_button_normal = 0x7f02040d;
    public static final int welcome_screen_button_press = 0x7f02040e;
    /**
     * The content entries start at 2, not 1: content_2 to content_4 map to 0x7f02040d + n, so 4
     * gives 0x7f020411.
     */
    public static final int welcome_screen_content_2 = 0x7f02040f;
    public static final int welcome_screen_content_3 = 0x7f020410;
    public static final int welcome_screen_content_4 = 0x7f020411;
    /**
     * These are the two highest values in the class, 0x7f020412 and 0x7f020413. They are separate
     * constants from check_box_001_on and check_box_002_off at 0x7f02006d and 0x7f02006e, and in
     * each pair the on entry is the lower number.
     */
    public static final int xsp_check_box_001_on = 0x7f020412;
    public static final int xsp_check_box_002_off = 0x7f020413;
}
