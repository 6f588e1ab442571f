/*
 * Maps each drawable name to a fixed int identifier, using a final class that holds 1044 public
 * static final int fields and nothing else: no methods, no mutable state and no call order to
 * respect. The values start at 2130837504 on the first field and rise by exactly one per field, in
 * the order listed, up to 2130838547 on the last, so every value is distinct. Each field is a
 * compile-time constant, so the Java compiler writes the number itself into every class that names
 * the field, and those classes never read this class at run time to get it.
 */
package com.google.android.gms;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would hold nothing, and every field is read through the class name. Because callers
 * embed the numbers when they are compiled, editing a value here affects only classes compiled
 * afterwards, while already-compiled callers keep the old number.
 */
public final class R$drawable 
{
    /**
     * The first field fixes the numbering: 2130837504 is 0x7F020000, and each later field holds
     * that base plus its position in the list, counting this field as 0. For example, call_dtmf_01
     * is 66 places down and holds 2130837504 + 66 = 2130837570. The last field, 1043 places down,
     * holds 2130838547, or 0x7F020413. Being compile-time constants, all of these may serve as
     * switch case labels or annotation values.
     */
    public static final int base_layerlist_001_face = 2130837504;
    /**
     * The _programmer and _seals variants come right after the plain face entry, at 2130837505 and
     * 2130837506, because the longer names sort after their shared stem. The same three-way split
     * recurs later for the unrelated expression_programmer_list and expression_seals_list, which
     * hold 2130837928 and 2130837929.
     */
    public static final int base_layerlist_001_face_programmer = 2130837505;
    public static final int base_layerlist_001_face_seals = 2130837506;
    /**
     * The three-digit counters in these names do not feed the values. base_png_001 holds
     * 2130837507, while base_layerlist_001_face holds 2130837504, and base_png_012 ends this run
     * of twelve at 2130837518. A value is set only by where the field sits in the list, so neither
     * the digits nor the number can be worked out from the other.
     */
    public static final int base_png_001_alert_dialog_down_normal = 2130837507;
    public static final int base_png_002_alert_dialog_down_press = 2130837508;
    public static final int base_png_003_alert_dialog_left_button_bg_normal = 2130837509;
    public static final int base_png_004_alert_dialog_left_button_bg_press = 2130837510;
    public static final int base_png_005_alert_dialog_right_button_bg_normal = 2130837511;
    public static final int base_png_006_alert_dialog_right_button_bg_press = 2130837512;
    public static final int base_png_007_alert_dialog_mid_normal = 2130837513;
    public static final int base_png_008_alert_dialog_mid_press = 2130837514;
    public static final int base_png_009_popup_dialog_button_press = 2130837515;
    public static final int base_png_010_popup_dialog_bg = 2130837516;
    public static final int base_png_011_popup_dialog_button_normal = 2130837517;
    public static final int base_png_012_alert_dialog_mid_info_bg = 2130837518;
    /**
     * Eleven selector fields run from 2130837519 to 2130837529. base_selector_007 to 010 share the
     * alert_dialog wording of the base_png fields above but carry their own values, so a selector
     * and a plain image with similar names are separate identifiers and never interchangeable.
     */
    public static final int base_selector_001_white_button = 2130837519;
    public static final int base_selector_002_search_bar_clear_button = 2130837520;
    public static final int base_selector_003_red_button = 2130837521;
    public static final int base_selector_004_green_button = 2130837522;
    public static final int base_selector_005_radio_button = 2130837523;
    public static final int base_selector_006_gray_green_button = 2130837524;
    public static final int base_selector_007_alert_dialog_down_selector = 2130837525;
    public static final int base_selector_008_alert_dialog_mid_selector = 2130837526;
    public static final int base_selector_009_alert_dialog_left_selector = 2130837527;
    public static final int base_selector_010_alert_dialog_right_selector = 2130837528;
    public static final int base_selector_011_text_color = 2130837529;
    /**
     * Four bg_ fields sit at 2130837530 to 2130837533. Here the _press field sits one above its
     * partner: bg_input_description is 2130837532 and bg_input_description_press is 2130837533.
     * That gap of one is a fact of this listing, not a rule the class holds for every pair.
     */
    public static final int bg_geo_location_can_edit = 2130837530;
    public static final int bg_geo_location_cannot_edit = 2130837531;
    public static final int bg_input_description = 2130837532;
    public static final int bg_input_description_press = 2130837533;
    /**
     * A lone button_ field sits between the bg_ and call_ groups at 2130837534, because numbering
     * follows name order straight across prefix boundaries rather than restarting for each prefix.
     */
    public static final int button_answer_normal = 2130837534;
    /**
     * The call_ prefix spans 70 fields, from 2130837535 to 2130837604. Values keep counting
     * through it, with no gap before or after the block.
     */
    public static final int call_action_bg = 2130837535;
    public static final int call_avatar_loading = 2130837536;
    public static final int call_bg = 2130837537;
    /**
     * These are eight fields in four pairs, each plain name followed by its _press form: blue at
     * 2130837538 and 2130837539, green at 2130837540 and 2130837541, hide at 2130837542 and
     * 2130837543, and red at 2130837544 and 2130837545.
     */
    public static final int call_button_blue = 2130837538;
    public static final int call_button_blue_press = 2130837539;
    public static final int call_button_green = 2130837540;
    public static final int call_button_green_press = 2130837541;
    public static final int call_button_hide = 2130837542;
    public static final int call_button_hide_press = 2130837543;
    public static final int call_button_red = 2130837544;
    public static final int call_button_red_press = 2130837545;
    /**
     * call_calling_1, _2 and _3 hold 2130837546, 2130837547 and 2130837548, so frame n of this
     * numbered run is 2130837545 + n. call_calling_failure and call_calling_icon follow at
     * 2130837549 and 2130837550 and fall outside that formula.
     */
    public static final int call_calling_1 = 2130837546;
    public static final int call_calling_2 = 2130837547;
    public static final int call_calling_3 = 2130837548;
    public static final int call_calling_failure = 2130837549;
    public static final int call_calling_icon = 2130837550;
    public static final int call_connecting_2x = 2130837551;
    /**
     * Eighteen call_contrl fields span 2130837552 to 2130837569. Suffixed names sort right after
     * their stem, so call_contrl_add (2130837552) is followed by _add_disable,
     * _add_disable_coming_soon and _add_disable_coming_soon_bg at 2130837553 to 2130837555, and
     * only then does call_contrl_broad appear at 2130837556.
     */
    public static final int call_contrl_add = 2130837552;
    public static final int call_contrl_add_disable = 2130837553;
    public static final int call_contrl_add_disable_coming_soon = 2130837554;
    public static final int call_contrl_add_disable_coming_soon_bg = 2130837555;
    public static final int call_contrl_broad = 2130837556;
    public static final int call_contrl_broad_disable = 2130837557;
    public static final int call_contrl_button_disable = 2130837558;
    public static final int call_contrl_button_normal = 2130837559;
    public static final int call_contrl_button_press = 2130837560;
    public static final int call_contrl_call = 2130837561;
    public static final int call_contrl_camera_switch = 2130837562;
    public static final int call_contrl_cs_call = 2130837563;
    public static final int call_contrl_hidden = 2130837564;
    public static final int call_contrl_hidden_disable_coming_soon = 2130837565;
    public static final int call_contrl_mute = 2130837566;
    public static final int call_contrl_speaker = 2130837567;
    public static final int call_contrl_video = 2130837568;
    public static final int call_contrl_video_disable = 2130837569;
    /**
     * Twelve call_dtmf fields take 2130837570 to 2130837581 without a break, so within this run
     * call_dtmf_k equals 2130837569 + k. For k = 12 that gives 2130837581, the end of the run, and
     * call_hang_up_2x follows at 2130837582.
     */
    public static final int call_dtmf_01 = 2130837570;
    public static final int call_dtmf_02 = 2130837571;
    public static final int call_dtmf_03 = 2130837572;
    public static final int call_dtmf_04 = 2130837573;
    public static final int call_dtmf_05 = 2130837574;
    public static final int call_dtmf_06 = 2130837575;
    public static final int call_dtmf_07 = 2130837576;
    public static final int call_dtmf_08 = 2130837577;
    public static final int call_dtmf_09 = 2130837578;
    public static final int call_dtmf_10 = 2130837579;
    public static final int call_dtmf_11 = 2130837580;
    public static final int call_dtmf_12 = 2130837581;
    public static final int call_hang_up_2x = 2130837582;
    public static final int call_many_people_avatar = 2130837583;
    public static final int call_many_people_bg = 2130837584;
    public static final int call_many_people_bg_up = 2130837585;
    public static final int call_many_people_chairman_2x = 2130837586;
    public static final int call_many_people_list_bg = 2130837587;
    /**
     * Twelve signal fields fall into three colour blocks of four, and within each colour the order
     * is plain, large, middle, small, by name rather than by size. Green holds 2130837588 to
     * 2130837591, red 2130837592 to 2130837595 and yellow 2130837596 to 2130837599. So green_small
     * is 2130837591, one above green_middle at 2130837590, and each colour block is four above the
     * one before.
     */
    public static final int call_signal_green = 2130837588;
    public static final int call_signal_green_large = 2130837589;
    public static final int call_signal_green_middle = 2130837590;
    public static final int call_signal_green_small = 2130837591;
    public static final int call_signal_red = 2130837592;
    public static final int call_signal_red_large = 2130837593;
    public static final int call_signal_red_middle = 2130837594;
    public static final int call_signal_red_small = 2130837595;
    public static final int call_signal_yellow = 2130837596;
    public static final int call_signal_yellow_large = 2130837597;
    public static final int call_signal_yellow_middle = 2130837598;
    public static final int call_signal_yellow_small = 2130837599;
    /**
     * call_tab_normal and call_tab_selected hold 2130837600 and 2130837601. The remaining call_
     * fields close the prefix with call_video_icon at 2130837604.
     */
    public static final int call_tab_normal = 2130837600;
    public static final int call_tab_selected = 2130837601;
    public static final int call_tips_bg = 2130837602;
    public static final int call_title_bar_add_btn_selector = 2130837603;
    public static final int call_video_icon = 2130837604;
    /**
     * Eight chat_list fields hold 2130837605 to 2130837612. chat_list_mute_icon at 2130837607 is a
     * different value from im_mute_icon at 2130838165 even though the wording matches, so the two
     * names never refer to the same entry.
     */
    public static final int chat_list_file_mark = 2130837605;
    public static final int chat_list_location_mark = 2130837606;
    public static final int chat_list_mute_icon = 2130837607;
    public static final int chat_list_picture_mark = 2130837608;
    public static final int chat_list_ptt_mark = 2130837609;
    public static final int chat_list_top_mark = 2130837610;
    public static final int chat_list_vcard_mark = 2130837611;
    public static final int chat_list_video_mark = 2130837612;
    /**
     * check_box_001_on and check_box_002_off hold 2130837613 and 2130837614, and
     * checkbox_selectors, written without the underscore, follows at 2130837615.
     * xsp_check_box_001_on and _002_off, at the end of the class, reuse the same suffixes under
     * their own values, 2130838546 and 2130838547.
     */
    public static final int check_box_001_on = 2130837613;
    public static final int check_box_002_off = 2130837614;
    public static final int checkbox_selectors = 2130837615;
    /**
     * The common_ prefix covers 173 fields, from 2130837616 to 2130837788. This is the largest
     * block before im_, and the values inside it continue the same single count.
     */
    public static final int common_alert_dialog_button_selector1 = 2130837616;
    public static final int common_alert_dialog_button_selector2 = 2130837617;
    public static final int common_alphabetical_index_favorites = 2130837618;
    public static final int common_alphabetical_index_search = 2130837619;
    public static final int common_arrow = 2130837620;
    public static final int common_blank_page_loading = 2130837621;
    public static final int common_blank_page_no_calllog = 2130837622;
    public static final int common_blank_page_no_message = 2130837623;
    public static final int common_blank_page_nothing_found = 2130837624;
    public static final int common_blue_btn_selector = 2130837625;
    /**
     * The button fields list their states by name, not by state. Blue normal is 2130837626 and
     * blue press 2130837627, then common_button_disable at 2130837628 and gray_selector at
     * 2130837629 fall between colours. Red runs disable, normal, press, selector at 2130837630 to
     * 2130837633, and white does the same at 2130837634 to 2130837637, so the normal state is
     * never first within a colour.
     */
    public static final int common_button_blue_normal = 2130837626;
    public static final int common_button_blue_press = 2130837627;
    public static final int common_button_disable = 2130837628;
    public static final int common_button_gray_selector = 2130837629;
    public static final int common_button_red_disable = 2130837630;
    public static final int common_button_red_normal = 2130837631;
    public static final int common_button_red_press = 2130837632;
    public static final int common_button_red_selector = 2130837633;
    public static final int common_button_white_disable = 2130837634;
    public static final int common_button_white_normal = 2130837635;
    public static final int common_button_white_press = 2130837636;
    public static final int common_button_white_selector = 2130837637;
    public static final int common_contact_selector = 2130837638;
    /**
     * Four default avatar fields hold 2130837639 to 2130837642, with letters a to d rising in step
     * with the values. So common_default_avatar_c is 2130837639 + 2 = 2130837641.
     */
    public static final int common_default_avatar_a = 2130837639;
    public static final int common_default_avatar_b = 2130837640;
    public static final int common_default_avatar_c = 2130837641;
    public static final int common_default_avatar_d = 2130837642;
    public static final int common_default_rcs = 2130837643;
    /**
     * common_delete_button (2130837644) and common_detele_button (2130837649) are separate fields,
     * each with a _press partner one above it. Names this close refer to different numbers, and
     * one cannot stand in for the other.
     */
    public static final int common_delete_button = 2130837644;
    public static final int common_delete_button_press = 2130837645;
    /**
     * common_delete_call_log_normal, _press and _selector take 2130837646 to 2130837648, putting
     * the selector after its two states. This matches the pattern of the red and white button
     * blocks above.
     */
    public static final int common_delete_call_log_normal = 2130837646;
    public static final int common_delete_call_log_press = 2130837647;
    public static final int common_delete_call_log_selector = 2130837648;
    public static final int common_detele_button = 2130837649;
    public static final int common_detele_button_press = 2130837650;
    public static final int common_floating_button_disable = 2130837651;
    public static final int common_floating_button_normal = 2130837652;
    public static final int common_floating_button_press = 2130837653;
    public static final int common_floating_down_bg = 2130837654;
    public static final int common_floating_middle_bg = 2130837655;
    public static final int common_group_message = 2130837656;
    public static final int common_head_area = 2130837657;
    public static final int common_head_bg = 2130837658;
    /**
     * The input delete triple holds 2130837659 to 2130837661 and the list background triple holds
     * 2130837663 to 2130837665, each in the same order: base, press, selector.
     * common_link_text_selector at 2130837662 sits between them by name.
     */
    public static final int common_input_delete_normal = 2130837659;
    public static final int common_input_delete_press = 2130837660;
    public static final int common_input_delete_selector = 2130837661;
    public static final int common_link_text_selector = 2130837662;
    public static final int common_list_bg = 2130837663;
    public static final int common_list_bg_press = 2130837664;
    public static final int common_list_bg_selector = 2130837665;
    public static final int common_list_country_bg_press = 2130837666;
    public static final int common_list_delete_bg = 2130837667;
    public static final int common_list_delete_icon = 2130837668;
    public static final int common_list_delete_icon_press = 2130837669;
    public static final int common_list_delete_selector = 2130837670;
    public static final int common_list_divide_line = 2130837671;
    public static final int common_listview_item_bg_selector = 2130837672;
    public static final int common_logo = 2130837673;
    public static final int common_logo_notify = 2130837674;
    public static final int common_notification = 2130837675;
    /**
     * These are two families with near-identical stems. Nine common_press_select_..._selector
     * fields hold 2130837676 to 2130837684, and eighteen common_pressselect_... image fields,
     * without the middle underscore, hold 2130837685 to 2130837702. The underscore sorts before
     * the letter s, so all the selectors form one run and the images follow as another.
     */
    public static final int common_press_select_left_selector = 2130837676;
    public static final int common_press_select_middle_selector = 2130837677;
    public static final int common_press_select_no_arrow_left_selector = 2130837678;
    public static final int common_press_select_no_arrow_middle_selector = 2130837679;
    public static final int common_press_select_no_arrow_right_selector = 2130837680;
    public static final int common_press_select_right_selector = 2130837681;
    public static final int common_press_select_single_left_selector = 2130837682;
    public static final int common_press_select_single_right_selector = 2130837683;
    public static final int common_press_select_single_selector = 2130837684;
    public static final int common_pressselect_left = 2130837685;
    public static final int common_pressselect_left_press = 2130837686;
    public static final int common_pressselect_middle = 2130837687;
    public static final int common_pressselect_middle_press = 2130837688;
    public static final int common_pressselect_no_arrow_left = 2130837689;
    public static final int common_pressselect_no_arrow_left_press = 2130837690;
    public static final int common_pressselect_no_arrow_middle = 2130837691;
    public static final int common_pressselect_no_arrow_middle_press = 2130837692;
    public static final int common_pressselect_no_arrow_right = 2130837693;
    public static final int common_pressselect_no_arrow_right_press = 2130837694;
    public static final int common_pressselect_right = 2130837695;
    public static final int common_pressselect_right_press = 2130837696;
    /**
     * common_pressselect_single (2130837697) is followed by _single_left and _single_left_press
     * before _single_press appears at 2130837700. So the plain single image and its press form are
     * three apart rather than adjacent.
     */
    public static final int common_pressselect_single = 2130837697;
    public static final int common_pressselect_single_left = 2130837698;
    public static final int common_pressselect_single_left_press = 2130837699;
    public static final int common_pressselect_single_press = 2130837700;
    public static final int common_pressselect_single_right = 2130837701;
    public static final int common_pressselect_single_right_press = 2130837702;
    public static final int common_rcs_ability = 2130837703;
    public static final int common_red_btn_selector = 2130837704;
    public static final int common_search = 2130837705;
    public static final int common_search_bg = 2130837706;
    public static final int common_search_delete_normal = 2130837707;
    public static final int common_search_delete_press = 2130837708;
    public static final int common_search_delete_selector = 2130837709;
    public static final int common_search_frame = 2130837710;
    public static final int common_section_head = 2130837711;
    public static final int common_selected = 2130837712;
    public static final int common_selected_non = 2130837713;
    /**
     * Twenty-four sign-in button fields hold 2130837714 to 2130837737: twelve with _icon_ and
     * twelve with _text_, each set covering dark, light, disabled, focus, normal and pressed names
     * in identical order. The sets line up one to one, so a text field is exactly 12 above its
     * icon counterpart; pressed_light, for example, is 2130837725 as an icon and 2130837737 as
     * text.
     */
    public static final int common_signin_btn_icon_dark = 2130837714;
    public static final int common_signin_btn_icon_disabled_dark = 2130837715;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837716;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837717;
    public static final int common_signin_btn_icon_disabled_light = 2130837718;
    public static final int common_signin_btn_icon_focus_dark = 2130837719;
    public static final int common_signin_btn_icon_focus_light = 2130837720;
    public static final int common_signin_btn_icon_light = 2130837721;
    public static final int common_signin_btn_icon_normal_dark = 2130837722;
    public static final int common_signin_btn_icon_normal_light = 2130837723;
    public static final int common_signin_btn_icon_pressed_dark = 2130837724;
    public static final int common_signin_btn_icon_pressed_light = 2130837725;
    public static final int common_signin_btn_text_dark = 2130837726;
    public static final int common_signin_btn_text_disabled_dark = 2130837727;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837728;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837729;
    public static final int common_signin_btn_text_disabled_light = 2130837730;
    public static final int common_signin_btn_text_focus_dark = 2130837731;
    public static final int common_signin_btn_text_focus_light = 2130837732;
    public static final int common_signin_btn_text_light = 2130837733;
    public static final int common_signin_btn_text_normal_dark = 2130837734;
    public static final int common_signin_btn_text_normal_light = 2130837735;
    public static final int common_signin_btn_text_pressed_dark = 2130837736;
    public static final int common_signin_btn_text_pressed_light = 2130837737;
    public static final int common_tab_bg = 2130837738;
    /**
     * The tab fields run from common_tab_bg at 2130837738 to common_tab_more_press at 2130837747.
     * The keypad tab has separate _down_press and _up_press forms, at 2130837744 and 2130837745,
     * instead of a single _press.
     */
    public static final int common_tab_chat = 2130837739;
    public static final int common_tab_chat_press = 2130837740;
    public static final int common_tab_contact = 2130837741;
    public static final int common_tab_contact_press = 2130837742;
    public static final int common_tab_keypad = 2130837743;
    public static final int common_tab_keypad_down_press = 2130837744;
    public static final int common_tab_keypad_up_press = 2130837745;
    public static final int common_tab_more = 2130837746;
    public static final int common_tab_more_press = 2130837747;
    public static final int common_tips_bg = 2130837748;
    public static final int common_tips_complete = 2130837749;
    public static final int common_tips_error_icon = 2130837750;
    public static final int common_tips_list_divide_line = 2130837751;
    public static final int common_tips_login_ongoing = 2130837752;
    public static final int common_tips_pull_down_bg = 2130837753;
    public static final int common_tips_ring_loading = 2130837754;
    /**
     * common_title_arrow_down_selector (2130837755) and common_tittle_arrow_down_normal
     * (2130837783) belong to differently spelled stems and sit 28 values apart, with the other
     * common_title_ fields between them.
     */
    public static final int common_title_arrow_down_selector = 2130837755;
    public static final int common_title_arrow_up_selector = 2130837756;
    /**
     * Most common_title_ entries come as base, _press and _selector triples; back, for example,
     * holds 2130837757 to 2130837759. common_title_done adds a _disable form that sorts between
     * base and _press: done is 2130837773, disable 2130837774, press 2130837775 and selector
     * 2130837776.
     */
    public static final int common_title_back = 2130837757;
    public static final int common_title_back_press = 2130837758;
    public static final int common_title_back_selector = 2130837759;
    public static final int common_title_bar_back_btn_bg_selector = 2130837760;
    public static final int common_title_bar_cancel_btn_selector = 2130837761;
    public static final int common_title_bar_create_btn_selector = 2130837762;
    public static final int common_title_bg = 2130837763;
    public static final int common_title_cancel = 2130837764;
    public static final int common_title_cancel_press = 2130837765;
    public static final int common_title_cancel_selector = 2130837766;
    public static final int common_title_choose_photo = 2130837767;
    public static final int common_title_choose_photo_press = 2130837768;
    public static final int common_title_choose_photo_selector = 2130837769;
    public static final int common_title_create = 2130837770;
    public static final int common_title_create_press = 2130837771;
    public static final int common_title_create_selector = 2130837772;
    public static final int common_title_done = 2130837773;
    public static final int common_title_done_disable = 2130837774;
    public static final int common_title_done_press = 2130837775;
    public static final int common_title_done_selector = 2130837776;
    public static final int common_title_more = 2130837777;
    public static final int common_title_more_press = 2130837778;
    public static final int common_title_more_selector = 2130837779;
    public static final int common_title_refresh = 2130837780;
    public static final int common_title_refresh_press = 2130837781;
    public static final int common_title_refresh_selector = 2130837782;
    public static final int common_tittle_arrow_down_normal = 2130837783;
    public static final int common_tittle_arrow_down_press = 2130837784;
    public static final int common_tittle_arrow_up_normal = 2130837785;
    public static final int common_tittle_arrow_up_press = 2130837786;
    public static final int common_unread = 2130837787;
    public static final int common_unselected = 2130837788;
    /**
     * The contact_ block covers 50 fields, from 2130837789 to 2130837838, and values keep counting
     * straight on from the last common_ field at 2130837788.
     */
    public static final int contact_001_search_edit_bg = 2130837789;
    public static final int contact_001_search_icon = 2130837790;
    public static final int contact_002_add_contact_button = 2130837791;
    public static final int contact_002_arrowhead_right = 2130837792;
    public static final int contact_002_bg = 2130837793;
    public static final int contact_002_search_result = 2130837794;
    public static final int contact_background1 = 2130837795;
    /**
     * contact_call_in, _in_missed, _normal, _out and _press take 2130837796 to 2130837800. The
     * matching contact_video_ names at the end of the block, 2130837834 to 2130837838, keep the
     * same order, so each video field is exactly 38 above its call counterpart.
     */
    public static final int contact_call_in = 2130837796;
    public static final int contact_call_in_missed = 2130837797;
    public static final int contact_call_normal = 2130837798;
    public static final int contact_call_out = 2130837799;
    public static final int contact_call_press = 2130837800;
    public static final int contact_column_favorites = 2130837801;
    public static final int contact_contact_choose = 2130837802;
    /**
     * The detail quick-action images differ in size of set. Call has three fields at 2130837803 to
     * 2130837805. Im has four at 2130837806 to 2130837809, because a _disable form sorts first.
     * Video has three at 2130837810 to 2130837812. The offset between equivalent states therefore
     * differs from pair to pair.
     */
    public static final int contact_detail_call_normal = 2130837803;
    public static final int contact_detail_call_press = 2130837804;
    public static final int contact_detail_call_selector = 2130837805;
    public static final int contact_detail_im_disable = 2130837806;
    public static final int contact_detail_im_normal = 2130837807;
    public static final int contact_detail_im_press = 2130837808;
    public static final int contact_detail_im_selector = 2130837809;
    public static final int contact_detail_video_normal = 2130837810;
    public static final int contact_detail_video_press = 2130837811;
    public static final int contact_detail_video_selector = 2130837812;
    public static final int contact_favorites_normal = 2130837813;
    public static final int contact_favorites_selected = 2130837814;
    public static final int contact_favorites_selector = 2130837815;
    public static final int contact_group_choose = 2130837816;
    public static final int contact_group_manual = 2130837817;
    public static final int contact_group_message = 2130837818;
    public static final int contact_head_area = 2130837819;
    public static final int contact_im_normal = 2130837820;
    public static final int contact_im_press = 2130837821;
    public static final int contact_info_normal = 2130837822;
    public static final int contact_info_selected = 2130837823;
    public static final int contact_info_selector = 2130837824;
    public static final int contact_ip_message = 2130837825;
    public static final int contact_quick_action_call_selector = 2130837826;
    public static final int contact_quick_action_im_selector = 2130837827;
    public static final int contact_quick_action_video_selector = 2130837828;
    public static final int contact_rcs_team_icon = 2130837829;
    public static final int contact_recent_normal = 2130837830;
    public static final int contact_recent_selected = 2130837831;
    public static final int contact_recent_selector = 2130837832;
    public static final int contact_selector_003_add_contact = 2130837833;
    public static final int contact_video_in = 2130837834;
    public static final int contact_video_in_missed = 2130837835;
    public static final int contact_video_normal = 2130837836;
    public static final int contact_video_out = 2130837837;
    public static final int contact_video_press = 2130837838;
    /**
     * Keypad selectors for digits 0 to 9 take 2130837839 to 2130837848 in digit order, so the
     * selector for digit n is 2130837839 + n; digit 7, for example, is 2130837846. The bg, star
     * and well selectors follow at 2130837849, 2130837850 and 2130837851, and bg sorts before
     * star, so star does not land at the next slot after 9.
     */
    public static final int dail_002_dail_number_0_selector = 2130837839;
    public static final int dail_002_dail_number_1_selector = 2130837840;
    public static final int dail_002_dail_number_2_selector = 2130837841;
    public static final int dail_002_dail_number_3_selector = 2130837842;
    public static final int dail_002_dail_number_4_selector = 2130837843;
    public static final int dail_002_dail_number_5_selector = 2130837844;
    public static final int dail_002_dail_number_6_selector = 2130837845;
    public static final int dail_002_dail_number_7_selector = 2130837846;
    public static final int dail_002_dail_number_8_selector = 2130837847;
    public static final int dail_002_dail_number_9_selector = 2130837848;
    public static final int dail_002_dail_number_bg_selector = 2130837849;
    public static final int dail_002_dail_number_star_selector = 2130837850;
    public static final int dail_002_dail_number_well_selector = 2130837851;
    /**
     * Five dail_audio_ selectors hold 2130837852 to 2130837856. Their 002 and 003 name tags sort
     * before each other by digit, which puts the number and text colour selectors ahead of the
     * contact, keyboard and video ones.
     */
    public static final int dail_audio_002_number_selector = 2130837852;
    public static final int dail_audio_002_text_color_selector = 2130837853;
    public static final int dail_audio_003_contact_selector = 2130837854;
    public static final int dail_audio_003_keyboard_selector = 2130837855;
    public static final int dail_audio_003_video_selector = 2130837856;
    /**
     * dail_call_button and its variants take 2130837857 to 2130837863. The plain button is
     * followed by its left pair, then its own _press at 2130837860, then its right pair, with
     * _selector last at 2130837863, so the plain and pressed forms are not adjacent.
     */
    public static final int dail_call_button = 2130837857;
    public static final int dail_call_button_left_normal = 2130837858;
    public static final int dail_call_button_left_press = 2130837859;
    public static final int dail_call_button_press = 2130837860;
    public static final int dail_call_button_right_normal = 2130837861;
    public static final int dail_call_button_right_press = 2130837862;
    public static final int dail_call_button_selector = 2130837863;
    public static final int dail_call_icon = 2130837864;
    public static final int dail_call_in = 2130837865;
    public static final int dail_call_in_missed = 2130837866;
    public static final int dail_call_out = 2130837867;
    public static final int dail_display_bg = 2130837868;
    public static final int dail_list_arrow = 2130837869;
    public static final int dail_list_arrow_press = 2130837870;
    /**
     * dail_number_01 to _12 take 2130837871 to 2130837882, and dail_number_press_01 to _12 take
     * 2130837885 to 2130837896. dail_number_button and dail_number_button_bg sort between the two
     * runs, at 2130837883 and 2130837884, so each press field is 14 above its plain partner;
     * press_05, for example, is 2130837889 against 2130837875.
     */
    public static final int dail_number_01 = 2130837871;
    public static final int dail_number_02 = 2130837872;
    public static final int dail_number_03 = 2130837873;
    public static final int dail_number_04 = 2130837874;
    public static final int dail_number_05 = 2130837875;
    public static final int dail_number_06 = 2130837876;
    public static final int dail_number_07 = 2130837877;
    public static final int dail_number_08 = 2130837878;
    public static final int dail_number_09 = 2130837879;
    public static final int dail_number_10 = 2130837880;
    public static final int dail_number_11 = 2130837881;
    public static final int dail_number_12 = 2130837882;
    public static final int dail_number_button = 2130837883;
    public static final int dail_number_button_bg = 2130837884;
    public static final int dail_number_press_01 = 2130837885;
    public static final int dail_number_press_02 = 2130837886;
    public static final int dail_number_press_03 = 2130837887;
    public static final int dail_number_press_04 = 2130837888;
    public static final int dail_number_press_05 = 2130837889;
    public static final int dail_number_press_06 = 2130837890;
    public static final int dail_number_press_07 = 2130837891;
    public static final int dail_number_press_08 = 2130837892;
    public static final int dail_number_press_09 = 2130837893;
    public static final int dail_number_press_10 = 2130837894;
    public static final int dail_number_press_11 = 2130837895;
    public static final int dail_number_press_12 = 2130837896;
    /**
     * Five dail_video_ fields hold 2130837897 to 2130837901. Within them, dail_video_in,
     * _in_missed and _out at 2130837899 to 2130837901 line up with dail_call_in, _in_missed and
     * _out at 2130837865 to 2130837867, exactly 34 lower.
     */
    public static final int dail_video_button_selector = 2130837897;
    public static final int dail_video_icon = 2130837898;
    public static final int dail_video_in = 2130837899;
    public static final int dail_video_in_missed = 2130837900;
    public static final int dail_video_out = 2130837901;
    /**
     * detail_head_bg sits at 2130837902, between the dail_ and dial_ blocks, because "det" sorts
     * after "dai" and before "dia". The two d-prefixed blocks are separate runs.
     */
    public static final int detail_head_bg = 2130837902;
    public static final int dial_001_title_bg = 2130837903;
    public static final int dial_002_call_log_press = 2130837904;
    public static final int dial_003_6_delete_selector = 2130837905;
    public static final int dial_audio_001_call_sign = 2130837906;
    /**
     * Six signal fields all end in _06 and differ in the middle token. The forms 01 to 05 hold
     * 2130837907 to 2130837911, and the _no_06 form holds 2130837912, last, because letters sort
     * after digits.
     */
    public static final int dial_audio_001_call_signal_01_06 = 2130837907;
    public static final int dial_audio_001_call_signal_02_06 = 2130837908;
    public static final int dial_audio_001_call_signal_03_06 = 2130837909;
    public static final int dial_audio_001_call_signal_04_06 = 2130837910;
    public static final int dial_audio_001_call_signal_05_06 = 2130837911;
    public static final int dial_audio_001_call_signal_no_06 = 2130837912;
    public static final int dial_audio_002_picture_frame = 2130837913;
    public static final int dial_call_add = 2130837914;
    public static final int dial_call_add_press = 2130837915;
    public static final int dial_call_add_selector = 2130837916;
    public static final int dial_cs_003_selector = 2130837917;
    public static final int dial_list_arrow_selector = 2130837918;
    /**
     * Nine dial_video_003 selectors hold 2130837919 to 2130837927. The bare
     * dial_video_003_selector at 2130837926 falls second to last because "selector" sorts after
     * "notkeep" and before "video".
     */
    public static final int dial_video_003_call_blue_selector = 2130837919;
    public static final int dial_video_003_call_green_selector = 2130837920;
    public static final int dial_video_003_call_hidden_selector = 2130837921;
    public static final int dial_video_003_call_red_selector = 2130837922;
    public static final int dial_video_003_camera_switch_selector = 2130837923;
    public static final int dial_video_003_hungup1_selector = 2130837924;
    public static final int dial_video_003_notkeep_status_selector = 2130837925;
    public static final int dial_video_003_selector = 2130837926;
    public static final int dial_video_003_video_answer_selector = 2130837927;
    public static final int expression_programmer_list = 2130837928;
    public static final int expression_seals_list = 2130837929;
    /**
     * Three face page selectors take 2130837930 to 2130837932, so page n is 2130837929 + n. This
     * holds only within the run; facebook follows at 2130837933.
     */
    public static final int face_ecpression_page1_selector = 2130837930;
    public static final int face_ecpression_page2_selector = 2130837931;
    public static final int face_ecpression_page3_selector = 2130837932;
    public static final int facebook = 2130837933;
    /**
     * Eight ic_ fields hold 2130837934 to 2130837941. The four ic_plusone sizes take 2130837937 to
     * 2130837940 in name order (medium, small, standard, tall), not in size order.
     */
    public static final int ic_action_search = 2130837934;
    public static final int ic_empty = 2130837935;
    public static final int ic_launcher = 2130837936;
    public static final int ic_plusone_medium_off_client = 2130837937;
    public static final int ic_plusone_small_off_client = 2130837938;
    public static final int ic_plusone_standard_off_client = 2130837939;
    public static final int ic_plusone_tall_off_client = 2130837940;
    public static final int ic_stub = 2130837941;
    /**
     * The im_ block is the largest prefix, 348 fields from 2130837942 to 2130838289, which is one
     * third of the class. It is numbered in the same single sequence as every other field.
     */
    public static final int im_001_picture_preview_title_bg = 2130837942;
    public static final int im_001_picture_preview_title_previous_normal = 2130837943;
    public static final int im_001_picture_preview_title_previous_press = 2130837944;
    public static final int im_001_title_chat_management_normal = 2130837945;
    public static final int im_001_title_chat_management_press = 2130837946;
    public static final int im_001_title_group_chat_management_normal = 2130837947;
    public static final int im_001_title_group_chat_management_press = 2130837948;
    public static final int im_002_add_contact_normal = 2130837949;
    public static final int im_002_add_contact_press = 2130837950;
    public static final int im_002_call_log_bg = 2130837951;
    public static final int im_002_file_normal = 2130837952;
    public static final int im_002_file_press = 2130837953;
    public static final int im_002_infrom_bg = 2130837954;
    public static final int im_002_picture_download_failed_big_icon = 2130837955;
    public static final int im_002_picture_download_failed_icon = 2130837956;
    public static final int im_002_receive_file_normal = 2130837957;
    public static final int im_002_receive_file_press = 2130837958;
    public static final int im_002_receive_im_normal = 2130837959;
    public static final int im_002_receive_im_pressed = 2130837960;
    public static final int im_002_send_bubble_unsuccessful_normal = 2130837961;
    public static final int im_002_send_bubble_unsuccessful_press = 2130837962;
    public static final int im_002_send_im_map = 2130837963;
    public static final int im_002_send_im_normal = 2130837964;
    public static final int im_002_send_im_pressed = 2130837965;
    /**
     * Fourteen loading frames, numbered 00 to 13, take 2130837966 to 2130837979. Because the count
     * starts at zero, frame n is 2130837966 + n with no adjustment; frame 13 gives 2130837979.
     */
    public static final int im_002_send_image_loading_00 = 2130837966;
    public static final int im_002_send_image_loading_01 = 2130837967;
    public static final int im_002_send_image_loading_02 = 2130837968;
    public static final int im_002_send_image_loading_03 = 2130837969;
    public static final int im_002_send_image_loading_04 = 2130837970;
    public static final int im_002_send_image_loading_05 = 2130837971;
    public static final int im_002_send_image_loading_06 = 2130837972;
    public static final int im_002_send_image_loading_07 = 2130837973;
    public static final int im_002_send_image_loading_08 = 2130837974;
    public static final int im_002_send_image_loading_09 = 2130837975;
    public static final int im_002_send_image_loading_10 = 2130837976;
    public static final int im_002_send_image_loading_11 = 2130837977;
    public static final int im_002_send_image_loading_12 = 2130837978;
    public static final int im_002_send_image_loading_13 = 2130837979;
    public static final int im_002_send_video_bubble_delete_normal = 2130837980;
    public static final int im_002_send_video_bubble_delete_press = 2130837981;
    public static final int im_002_talk_bg = 2130837982;
    public static final int im_002_time_bg = 2130837983;
    public static final int im_002_video_cannot_get_bitmap_icon = 2130837984;
    public static final int im_002_video_download_failed_icon = 2130837985;
    public static final int im_002_video_middle_bubble_receive = 2130837986;
    public static final int im_002_video_middle_bubble_send = 2130837987;
    public static final int im_002_video_time_running_icon = 2130837988;
    public static final int im_002_voice_cancel = 2130837989;
    public static final int im_002_voice_not_read = 2130837990;
    /**
     * Twelve voice power levels, 01 to 12, hold 2130837991 to 2130838002, so level n is 2130837990
     * + n. Level 10 is 2130838000 and level 12 is 2130838002, after which im_002_voice_short
     * follows at 2130838003.
     */
    public static final int im_002_voice_power_01 = 2130837991;
    public static final int im_002_voice_power_02 = 2130837992;
    public static final int im_002_voice_power_03 = 2130837993;
    public static final int im_002_voice_power_04 = 2130837994;
    public static final int im_002_voice_power_05 = 2130837995;
    public static final int im_002_voice_power_06 = 2130837996;
    public static final int im_002_voice_power_07 = 2130837997;
    public static final int im_002_voice_power_08 = 2130837998;
    public static final int im_002_voice_power_09 = 2130837999;
    public static final int im_002_voice_power_10 = 2130838000;
    public static final int im_002_voice_power_11 = 2130838001;
    public static final int im_002_voice_power_12 = 2130838002;
    public static final int im_002_voice_short = 2130838003;
    public static final int im_002_voice_stop = 2130838004;
    public static final int im_003_btn_send_normal = 2130838005;
    public static final int im_003_btn_send_pressed = 2130838006;
    public static final int im_003_image_send_bg = 2130838007;
    public static final int im_003_ptt_normal = 2130838008;
    public static final int im_003_ptt_pressed = 2130838009;
    public static final int im_003_shooting_video_broadcast = 2130838010;
    public static final int im_003_shooting_video_recording = 2130838011;
    public static final int im_003_shooting_video_stop = 2130838012;
    public static final int im_003_video_record_bg = 2130838013;
    public static final int im_004_input_box = 2130838014;
    /**
     * The eleven im_004_more_ fields take 2130838015 to 2130838025. The two initiate_ fields sort
     * ahead of the send_ ones, and the send background pair lands at 2130838017 and 2130838018,
     * between initiate_video and send_expression.
     */
    public static final int im_004_more_initiate_call = 2130838015;
    public static final int im_004_more_initiate_video = 2130838016;
    public static final int im_004_more_send_bg_normal = 2130838017;
    public static final int im_004_more_send_bg_pressed = 2130838018;
    public static final int im_004_more_send_expression = 2130838019;
    public static final int im_004_more_send_file = 2130838020;
    public static final int im_004_more_send_image = 2130838021;
    public static final int im_004_more_send_location = 2130838022;
    public static final int im_004_more_send_vcard = 2130838023;
    public static final int im_004_more_send_video = 2130838024;
    public static final int im_004_more_send_voice = 2130838025;
    public static final int im_btn_video_rerecord_selector = 2130838026;
    public static final int im_button_bg = 2130838027;
    public static final int im_button_divide_line = 2130838028;
    public static final int im_choose_mood_down_line_bg = 2130838029;
    public static final int im_choose_photo_down_bg = 2130838030;
    public static final int im_choose_photo_selected = 2130838031;
    public static final int im_expression_button_normal = 2130838032;
    public static final int im_expression_button_press = 2130838033;
    public static final int im_expression_button_selector = 2130838034;
    public static final int im_expression_divide_line = 2130838035;
    public static final int im_expression_selected = 2130838036;
    public static final int im_expression_unselected = 2130838037;
    /**
     * Fifty-six im_face_ fields span 2130838038 to 2130838093 in name order. im_face_delete, at
     * 2130838049, lies inside that span, so the range from the first to the last face value
     * includes it along with the 55 others.
     */
    public static final int im_face_applause = 2130838038;
    public static final int im_face_ax = 2130838039;
    public static final int im_face_beer = 2130838040;
    public static final int im_face_bhys = 2130838041;
    public static final int im_face_bighug = 2130838042;
    public static final int im_face_broken_heart = 2130838043;
    public static final int im_face_bs = 2130838044;
    public static final int im_face_bz = 2130838045;
    public static final int im_face_cake = 2130838046;
    public static final int im_face_clock = 2130838047;
    public static final int im_face_danxin = 2130838048;
    public static final int im_face_delete = 2130838049;
    public static final int im_face_dx = 2130838050;
    public static final int im_face_em = 2130838051;
    public static final int im_face_email = 2130838052;
    public static final int im_face_film = 2130838053;
    public static final int im_face_fn = 2130838054;
    public static final int im_face_gb = 2130838055;
    public static final int im_face_gift = 2130838056;
    public static final int im_face_id = 2130838057;
    public static final int im_face_jy = 2130838058;
    public static final int im_face_kf = 2130838059;
    public static final int im_face_kl = 2130838060;
    public static final int im_face_ku = 2130838061;
    public static final int im_face_kun = 2130838062;
    public static final int im_face_lzx = 2130838063;
    public static final int im_face_money = 2130838064;
    public static final int im_face_music = 2130838065;
    public static final int im_face_party = 2130838066;
    public static final int im_face_penguin = 2130838067;
    public static final int im_face_phone = 2130838068;
    public static final int im_face_pig = 2130838069;
    public static final int im_face_pirate = 2130838070;
    public static final int im_face_pizza = 2130838071;
    public static final int im_face_plane = 2130838072;
    public static final int im_face_qw = 2130838073;
    public static final int im_face_rain_cloud = 2130838074;
    public static final int im_face_rock = 2130838075;
    public static final int im_face_rose = 2130838076;
    public static final int im_face_sb = 2130838077;
    public static final int im_face_sdz = 2130838078;
    public static final int im_face_sheep = 2130838079;
    public static final int im_face_silly = 2130838080;
    public static final int im_face_sk = 2130838081;
    public static final int im_face_star = 2130838082;
    public static final int im_face_sun = 2130838083;
    public static final int im_face_sw = 2130838084;
    public static final int im_face_sx = 2130838085;
    public static final int im_face_ts = 2130838086;
    public static final int im_face_tst = 2130838087;
    public static final int im_face_umbrella = 2130838088;
    public static final int im_face_wave = 2130838089;
    public static final int im_face_wp = 2130838090;
    public static final int im_face_yh = 2130838091;
    public static final int im_face_yqmm = 2130838092;
    public static final int im_face_zy = 2130838093;
    public static final int im_file_icon = 2130838094;
    public static final int im_file_receive_button_normal = 2130838095;
    public static final int im_file_receive_button_press = 2130838096;
    public static final int im_file_receive_button_selector = 2130838097;
    public static final int im_group_message_video_button_normal = 2130838098;
    public static final int im_group_message_video_button_press = 2130838099;
    public static final int im_group_message_video_button_selector = 2130838100;
    public static final int im_group_message_video_time_bg = 2130838101;
    public static final int im_group_send_bg_normal = 2130838102;
    public static final int im_group_send_bg_press = 2130838103;
    public static final int im_group_send_down_bg = 2130838104;
    public static final int im_group_send_location_bg = 2130838105;
    public static final int im_group_send_up_bg = 2130838106;
    public static final int im_groupchat_send_location_bg = 2130838107;
    public static final int im_keyboar_button_normal = 2130838108;
    public static final int im_keyboar_button_press = 2130838109;
    /**
     * The group head fields run im_list_group_2_head at 2130838110, _4_head at 2130838111, the
     * plain _head at 2130838112 and _number_bg at 2130838113. The digit forms sort before the
     * plain name.
     */
    public static final int im_list_group_2_head = 2130838110;
    public static final int im_list_group_4_head = 2130838111;
    public static final int im_list_group_head = 2130838112;
    public static final int im_list_group_number_bg = 2130838113;
    public static final int im_map = 2130838114;
    public static final int im_map_bg = 2130838115;
    public static final int im_map_current_position = 2130838116;
    public static final int im_map_location_bg = 2130838117;
    public static final int im_map_location_button_normal = 2130838118;
    public static final int im_map_location_button_press = 2130838119;
    public static final int im_map_location_button_selector = 2130838120;
    public static final int im_map_pin = 2130838121;
    public static final int im_map_target_position = 2130838122;
    /**
     * The im_more_ fields number 42, from 2130838123 to 2130838164, mostly in base, _press and
     * _selector triples. File, ip, multiparty_call and vcard add a _coming_soon entry right after
     * the base name; for file the four values are base 2130838131, coming_soon 2130838132, press
     * 2130838133 and selector 2130838134.
     */
    public static final int im_more_button_normal = 2130838123;
    public static final int im_more_button_press = 2130838124;
    public static final int im_more_call = 2130838125;
    public static final int im_more_call_press = 2130838126;
    public static final int im_more_call_selector = 2130838127;
    public static final int im_more_camera = 2130838128;
    public static final int im_more_camera_press = 2130838129;
    public static final int im_more_camera_selector = 2130838130;
    public static final int im_more_file = 2130838131;
    public static final int im_more_file_coming_soon = 2130838132;
    public static final int im_more_file_press = 2130838133;
    public static final int im_more_file_selector = 2130838134;
    public static final int im_more_ip = 2130838135;
    public static final int im_more_ip_coming_soon = 2130838136;
    public static final int im_more_ip_press = 2130838137;
    public static final int im_more_ip_selector = 2130838138;
    public static final int im_more_map = 2130838139;
    public static final int im_more_map_press = 2130838140;
    public static final int im_more_map_selector = 2130838141;
    public static final int im_more_multiparty_call = 2130838142;
    public static final int im_more_multiparty_call_coming_soon = 2130838143;
    public static final int im_more_multiparty_call_press = 2130838144;
    public static final int im_more_multiparty_call_selector = 2130838145;
    public static final int im_more_photo = 2130838146;
    public static final int im_more_photo_press = 2130838147;
    public static final int im_more_photo_selector = 2130838148;
    public static final int im_more_record_video = 2130838149;
    public static final int im_more_record_video_press = 2130838150;
    public static final int im_more_record_video_selector = 2130838151;
    public static final int im_more_share_camera = 2130838152;
    public static final int im_more_share_camera_press = 2130838153;
    public static final int im_more_share_camera_selector = 2130838154;
    public static final int im_more_vcall = 2130838155;
    public static final int im_more_vcall_press = 2130838156;
    public static final int im_more_vcall_selector = 2130838157;
    public static final int im_more_vcard = 2130838158;
    public static final int im_more_vcard_coming_soon = 2130838159;
    public static final int im_more_vcard_press = 2130838160;
    public static final int im_more_vcard_selector = 2130838161;
    public static final int im_more_video = 2130838162;
    public static final int im_more_video_press = 2130838163;
    public static final int im_more_video_selector = 2130838164;
    public static final int im_mute_icon = 2130838165;
    public static final int im_original_select_bg = 2130838166;
    public static final int im_original_selected = 2130838167;
    public static final int im_photo_browse_disable = 2130838168;
    public static final int im_photo_browse_normal = 2130838169;
    public static final int im_photo_browse_press = 2130838170;
    public static final int im_photo_browse_selector = 2130838171;
    public static final int im_photo_failure_image = 2130838172;
    /**
     * In the programmer set, expression_1 to _8 hold 2130838173 to 2130838180, so expression n is
     * 2130838172 + n. _selected and _unselected follow at 2130838181 and 2130838182, then gif_1 to
     * _8 at 2130838183 to 2130838190, so gif n is 2130838182 + n, ten above expression n.
     */
    public static final int im_programmer_expression_1 = 2130838173;
    public static final int im_programmer_expression_2 = 2130838174;
    public static final int im_programmer_expression_3 = 2130838175;
    public static final int im_programmer_expression_4 = 2130838176;
    public static final int im_programmer_expression_5 = 2130838177;
    public static final int im_programmer_expression_6 = 2130838178;
    public static final int im_programmer_expression_7 = 2130838179;
    public static final int im_programmer_expression_8 = 2130838180;
    public static final int im_programmer_expression_selected = 2130838181;
    public static final int im_programmer_expression_unselected = 2130838182;
    public static final int im_programmer_gif_1 = 2130838183;
    public static final int im_programmer_gif_2 = 2130838184;
    public static final int im_programmer_gif_3 = 2130838185;
    public static final int im_programmer_gif_4 = 2130838186;
    public static final int im_programmer_gif_5 = 2130838187;
    public static final int im_programmer_gif_6 = 2130838188;
    public static final int im_programmer_gif_7 = 2130838189;
    public static final int im_programmer_gif_8 = 2130838190;
    public static final int im_progress_bar_bg = 2130838191;
    public static final int im_progress_delete_normal = 2130838192;
    public static final int im_progress_delete_press = 2130838193;
    public static final int im_progress_delete_selector = 2130838194;
    public static final int im_progress_down = 2130838195;
    public static final int im_progress_up = 2130838196;
    public static final int im_ptt_button = 2130838197;
    public static final int im_ptt_button_press = 2130838198;
    public static final int im_ptt_recording_schedule = 2130838199;
    public static final int im_ptt_recording_schedule_warning = 2130838200;
    public static final int im_readed = 2130838201;
    public static final int im_receive_action = 2130838202;
    public static final int im_receive_map_bubble_normal = 2130838203;
    public static final int im_receive_map_bubble_press = 2130838204;
    public static final int im_receive_photo_bubble_normal = 2130838205;
    public static final int im_receive_photo_bubble_press = 2130838206;
    public static final int im_receive_photo_bubble_up = 2130838207;
    public static final int im_receive_sound = 2130838208;
    /**
     * The three receive sound playing frames hold 2130838209 to 2130838211. Their send
     * counterparts hold 2130838256 to 2130838258, so each send frame is 47 above the receive frame
     * with the same number.
     */
    public static final int im_receive_sound_playing_01 = 2130838209;
    public static final int im_receive_sound_playing_02 = 2130838210;
    public static final int im_receive_sound_playing_03 = 2130838211;
    public static final int im_receive_txt_bubble_normal = 2130838212;
    public static final int im_receive_txt_bubble_press = 2130838213;
    public static final int im_receive_vcard_bubble_normal = 2130838214;
    public static final int im_receive_vcard_bubble_press = 2130838215;
    public static final int im_receive_voice_bubble_normal = 2130838216;
    public static final int im_receive_voice_bubble_press = 2130838217;
    /**
     * The seals set repeats the programmer layout exactly 45 higher. Expression n is 2130838217 +
     * n, _selected and _unselected are 2130838226 and 2130838227, and gif n is 2130838227 + n;
     * gif_8, for example, is 2130838235.
     */
    public static final int im_seals_expression_1 = 2130838218;
    public static final int im_seals_expression_2 = 2130838219;
    public static final int im_seals_expression_3 = 2130838220;
    public static final int im_seals_expression_4 = 2130838221;
    public static final int im_seals_expression_5 = 2130838222;
    public static final int im_seals_expression_6 = 2130838223;
    public static final int im_seals_expression_7 = 2130838224;
    public static final int im_seals_expression_8 = 2130838225;
    public static final int im_seals_expression_selected = 2130838226;
    public static final int im_seals_expression_unselected = 2130838227;
    public static final int im_seals_gif_1 = 2130838228;
    public static final int im_seals_gif_2 = 2130838229;
    public static final int im_seals_gif_3 = 2130838230;
    public static final int im_seals_gif_4 = 2130838231;
    public static final int im_seals_gif_5 = 2130838232;
    public static final int im_seals_gif_6 = 2130838233;
    public static final int im_seals_gif_7 = 2130838234;
    public static final int im_seals_gif_8 = 2130838235;
    public static final int im_send_button_disable = 2130838236;
    public static final int im_send_button_normal = 2130838237;
    public static final int im_send_button_press = 2130838238;
    public static final int im_send_button_selector = 2130838239;
    public static final int im_send_failed = 2130838240;
    public static final int im_send_failed_press = 2130838241;
    public static final int im_send_failed_selector = 2130838242;
    public static final int im_send_map_bubble_normal = 2130838243;
    public static final int im_send_map_bubble_press = 2130838244;
    /**
     * im_send_original_down, _down_2, _down_3 and _up take 2130838245 to 2130838248. The
     * unnumbered _down comes first, before _2, because the shorter name sorts ahead.
     */
    public static final int im_send_original_down = 2130838245;
    public static final int im_send_original_down_2 = 2130838246;
    public static final int im_send_original_down_3 = 2130838247;
    public static final int im_send_original_up = 2130838248;
    public static final int im_send_photo_bubble_normal = 2130838249;
    public static final int im_send_photo_bubble_press = 2130838250;
    public static final int im_send_photo_bubble_up = 2130838251;
    public static final int im_send_photo_current = 2130838252;
    public static final int im_send_photo_current_press = 2130838253;
    public static final int im_send_photo_current_selector = 2130838254;
    public static final int im_send_sound = 2130838255;
    public static final int im_send_sound_playing_01 = 2130838256;
    public static final int im_send_sound_playing_02 = 2130838257;
    public static final int im_send_sound_playing_03 = 2130838258;
    public static final int im_send_txt_bubble_normal = 2130838259;
    public static final int im_send_txt_bubble_press = 2130838260;
    public static final int im_send_vcard_bubble_normal = 2130838261;
    public static final int im_send_vcard_bubble_press = 2130838262;
    public static final int im_send_voice_bubble_normal = 2130838263;
    public static final int im_send_voice_bubble_press = 2130838264;
    public static final int im_sent_success = 2130838265;
    public static final int im_sound_button_normal = 2130838266;
    public static final int im_sound_button_press = 2130838267;
    public static final int im_tab_normal = 2130838268;
    public static final int im_tab_press = 2130838269;
    public static final int im_time_bg = 2130838270;
    public static final int im_unselected = 2130838271;
    public static final int im_vcard_head_bg = 2130838272;
    public static final int im_video_button = 2130838273;
    public static final int im_video_button_left = 2130838274;
    public static final int im_video_button_left_press = 2130838275;
    public static final int im_video_button_press = 2130838276;
    public static final int im_video_button_right = 2130838277;
    public static final int im_video_button_right_press = 2130838278;
    public static final int im_video_button_selector_left = 2130838279;
    public static final int im_video_button_selector_right = 2130838280;
    public static final int im_video_play_normal = 2130838281;
    public static final int im_video_play_press = 2130838282;
    public static final int im_video_play_selector = 2130838283;
    public static final int im_video_send_time_bg = 2130838284;
    public static final int im_video_send_time_left_bg = 2130838285;
    public static final int im_video_send_time_right_bg = 2130838286;
    public static final int im_video_time_bg = 2130838287;
    public static final int im_word_button_normal = 2130838288;
    public static final int im_word_button_press = 2130838289;
    /**
     * line is the only field with a one-word name and sits at 2130838290, between the last im_
     * value and the loc_ block, by plain name order.
     */
    public static final int line = 2130838290;
    public static final int loc_centericon = 2130838291;
    public static final int loc_popuo_default = 2130838292;
    public static final int loc_searchbox_search_button = 2130838293;
    public static final int loc_selectlocation_myloc_button = 2130838294;
    public static final int loc_selectlocation_zoomin_right = 2130838295;
    public static final int loc_selectlocation_zoomout_left = 2130838296;
    public static final int loc_view_flag = 2130838297;
    /**
     * Thirteen login_ fields hold 2130838298 to 2130838310. The numbered selectors (001 and 002)
     * sort ahead of the login_account_ and login_password_ image pairs.
     */
    public static final int login_001_tips_point_selector = 2130838298;
    public static final int login_002_account_selector = 2130838299;
    public static final int login_002_login_button_selector = 2130838300;
    public static final int login_002_password_selector = 2130838301;
    public static final int login_account_normal = 2130838302;
    public static final int login_account_selected = 2130838303;
    public static final int login_country_code_bg_selector = 2130838304;
    public static final int login_password_normal = 2130838305;
    public static final int login_password_selected = 2130838306;
    public static final int login_rcs_logo = 2130838307;
    public static final int login_tab_normal = 2130838308;
    public static final int login_tab_selected = 2130838309;
    public static final int login_tips_bg = 2130838310;
    /**
     * The main_ block covers 52 fields, from 2130838311 to 2130838362. The nine main_selector_
     * fields take 2130838351 to 2130838359, and their name digits do not equal their positions;
     * main_selector_007_back is the second of them, at 2130838352.
     */
    public static final int main_001_back_normal = 2130838311;
    public static final int main_001_back_press = 2130838312;
    public static final int main_001_delete_nomal = 2130838313;
    public static final int main_001_delete_press = 2130838314;
    public static final int main_001_drawer_shadow = 2130838315;
    public static final int main_001_left_menu_bottom_bg = 2130838316;
    public static final int main_001_more_normal = 2130838317;
    public static final int main_001_more_press = 2130838318;
    public static final int main_001_title_add_contact_normal = 2130838319;
    public static final int main_001_title_add_contact_press = 2130838320;
    public static final int main_002_alert_dialog_public_icon = 2130838321;
    public static final int main_002_arrowhead_right = 2130838322;
    public static final int main_002_audio = 2130838323;
    public static final int main_002_avatar_keepout = 2130838324;
    public static final int main_002_busy = 2130838325;
    public static final int main_002_detail_apeak_line = 2130838326;
    public static final int main_002_detail_plane_line = 2130838327;
    public static final int main_002_edit_text_bg = 2130838328;
    public static final int main_002_floating_window_line = 2130838329;
    public static final int main_002_message_notice_background = 2130838330;
    public static final int main_002_offline = 2130838331;
    public static final int main_002_online = 2130838332;
    public static final int main_002_public_divide_line_bg = 2130838333;
    public static final int main_002_uncall = 2130838334;
    public static final int main_002_unread_message = 2130838335;
    public static final int main_003_group = 2130838336;
    public static final int main_003_group_press = 2130838337;
    public static final int main_003_message = 2130838338;
    public static final int main_003_message_point = 2130838339;
    public static final int main_003_metting = 2130838340;
    public static final int main_003_metting_press = 2130838341;
    public static final int main_004_logout_normal = 2130838342;
    public static final int main_004_logout_press = 2130838343;
    public static final int main_004_setting_normal = 2130838344;
    public static final int main_004_setting_press = 2130838345;
    public static final int main_004_side_bar_blue_bg = 2130838346;
    public static final int main_004_side_bar_logout_normal_bg = 2130838347;
    public static final int main_004_side_bar_logout_press_bg = 2130838348;
    public static final int main_004_side_bar_normal_bg = 2130838349;
    public static final int main_004_side_bar_press_bg = 2130838350;
    public static final int main_selector_003_tab_groups = 2130838351;
    public static final int main_selector_007_back = 2130838352;
    public static final int main_selector_008_more = 2130838353;
    public static final int main_selector_010_title_right_button = 2130838354;
    public static final int main_selector_011_title_text = 2130838355;
    public static final int main_selector_012_logout = 2130838356;
    public static final int main_selector_013_logout_bg = 2130838357;
    public static final int main_selector_014_setting = 2130838358;
    public static final int main_selector_015_setting_bg = 2130838359;
    public static final int main_tab_chat_selector = 2130838360;
    public static final int main_tab_contact_selector = 2130838361;
    public static final int main_tab_more_selector = 2130838362;
    public static final int map_btn_now_01 = 2130838363;
    public static final int map_btn_now_02 = 2130838364;
    public static final int map_btn_zoom_left_01 = 2130838365;
    public static final int map_btn_zoom_left_02 = 2130838366;
    public static final int map_btn_zoom_left_03 = 2130838367;
    public static final int map_btn_zoom_right_01 = 2130838368;
    public static final int map_btn_zoom_right_02 = 2130838369;
    public static final int map_btn_zoom_right_03 = 2130838370;
    public static final int map_titlebar_text_selector = 2130838371;
    public static final int meet_002_addcontact_batton = 2130838372;
    public static final int meet_002_arrowhead_01 = 2130838373;
    public static final int meet_002_arrowhead_02 = 2130838374;
    public static final int meet_002_select_nomal = 2130838375;
    public static final int meet_002_select_press = 2130838376;
    /**
     * message_add_member_selector (2130838377) and the messaging_ block (2130838378 to 2130838418)
     * are separate runs. "message_" sorts before "messaging" because the underscore is below the
     * letter i.
     */
    public static final int message_add_member_selector = 2130838377;
    public static final int messaging_bg_001_show_time = 2130838378;
    public static final int messaging_icon_001_001_status_delivered = 2130838379;
    public static final int messaging_icon_001_002_status_has_been_read = 2130838380;
    public static final int messaging_icon_001_003_status_sent = 2130838381;
    public static final int messaging_icon_001_conversation_top = 2130838382;
    public static final int messaging_selector_001_image_preview_title_back = 2130838383;
    public static final int messaging_selector_002_single_chat = 2130838384;
    public static final int messaging_selector_003_group_chat = 2130838385;
    public static final int messaging_selector_005_face_input_page_indicator = 2130838386;
    public static final int messaging_selector_006_msg_state = 2130838387;
    public static final int messaging_selector_007_attach_page_indicator = 2130838388;
    public static final int messaging_selector_008_ptt_mic = 2130838389;
    /**
     * messaging_selector_009_2_keyboard (2130838390) comes before messaging_selector_009_keyboard
     * (2130838391), because the digit sorts before the letter. The two share a number tag yet hold
     * different values.
     */
    public static final int messaging_selector_009_2_keyboard = 2130838390;
    public static final int messaging_selector_009_keyboard = 2130838391;
    public static final int messaging_selector_010_failed_retry = 2130838392;
    public static final int messaging_selector_011_loading_progress = 2130838393;
    public static final int messaging_selector_012_voice_power = 2130838394;
    public static final int messaging_selector_013_take_video = 2130838395;
    public static final int messaging_selector_014_ptt_playing_left = 2130838396;
    public static final int messaging_selector_015_ptt_playing_right = 2130838397;
    public static final int messaging_selector_016_more_functions = 2130838398;
    public static final int messaging_selector_017_function_item = 2130838399;
    public static final int messaging_selector_018_send_button = 2130838400;
    public static final int messaging_selector_019_send_common_bubble = 2130838401;
    public static final int messaging_selector_020_send_file_bubble = 2130838402;
    public static final int messaging_selector_021_receive_common_bubble = 2130838403;
    public static final int messaging_selector_022_receive_file_bubble = 2130838404;
    public static final int messaging_selector_023_cancel_running = 2130838405;
    public static final int messaging_selector_024_left_button = 2130838406;
    public static final int messaging_selector_025_send_photo_bubble = 2130838407;
    public static final int messaging_selector_026_receive_photo_bubble = 2130838408;
    public static final int messaging_selector_027_face = 2130838409;
    public static final int messaging_selector_028_receive_ptt_bubble = 2130838410;
    public static final int messaging_selector_029_send_ptt_bubble = 2130838411;
    public static final int messaging_selector_030_send_map_bubble = 2130838412;
    public static final int messaging_selector_031_receive_map_bubble = 2130838413;
    public static final int messaging_selector_032_cancel_send_mass_message = 2130838414;
    public static final int messaging_selector_033_select_one_mass_log = 2130838415;
    public static final int messaging_selector_034_send_vcard_bubble = 2130838416;
    public static final int messaging_selector_035_recevie_vcard_bubble = 2130838417;
    public static final int messaging_shape_001_round_corner = 2130838418;
    /**
     * The three colours of six animation frames each give green frame n as 2130838418 + n, red
     * frame n as 2130838424 + n and yellow frame n as 2130838430 + n. The same frame number in
     * adjacent colours is therefore always six apart.
     */
    public static final int mobile_green_sigal_anim_1 = 2130838419;
    public static final int mobile_green_sigal_anim_2 = 2130838420;
    public static final int mobile_green_sigal_anim_3 = 2130838421;
    public static final int mobile_green_sigal_anim_4 = 2130838422;
    public static final int mobile_green_sigal_anim_5 = 2130838423;
    public static final int mobile_green_sigal_anim_6 = 2130838424;
    public static final int mobile_red_sigal_anim_1 = 2130838425;
    public static final int mobile_red_sigal_anim_2 = 2130838426;
    public static final int mobile_red_sigal_anim_3 = 2130838427;
    public static final int mobile_red_sigal_anim_4 = 2130838428;
    public static final int mobile_red_sigal_anim_5 = 2130838429;
    public static final int mobile_red_sigal_anim_6 = 2130838430;
    public static final int mobile_yellow_sigal_anim_1 = 2130838431;
    public static final int mobile_yellow_sigal_anim_2 = 2130838432;
    public static final int mobile_yellow_sigal_anim_3 = 2130838433;
    public static final int mobile_yellow_sigal_anim_4 = 2130838434;
    public static final int mobile_yellow_sigal_anim_5 = 2130838435;
    public static final int mobile_yellow_sigal_anim_6 = 2130838436;
    /**
     * The more_ block holds 52 fields, from 2130838437 to 2130838488. Pairs such as
     * more_add_button and more_add_button_press are adjacent here, at 2130838438 and 2130838439.
     */
    public static final int more_about_rcs_icon = 2130838437;
    public static final int more_add_button = 2130838438;
    public static final int more_add_button_press = 2130838439;
    public static final int more_coming_soon = 2130838440;
    public static final int more_detele_button = 2130838441;
    public static final int more_detele_button_press = 2130838442;
    public static final int more_detele_head = 2130838443;
    public static final int more_detele_head_press = 2130838444;
    public static final int more_divide_line_bg = 2130838445;
    public static final int more_empty_icon = 2130838446;
    public static final int more_favorites_icon = 2130838447;
    public static final int more_favorites_icon_press = 2130838448;
    public static final int more_head_bg = 2130838449;
    public static final int more_head_setting = 2130838450;
    public static final int more_head_setting_press = 2130838451;
    public static final int more_home_bg = 2130838452;
    public static final int more_mayknow_icon = 2130838453;
    public static final int more_mayknow_icon_press = 2130838454;
    public static final int more_mayknown_head_bg = 2130838455;
    public static final int more_mayknown_save_button = 2130838456;
    public static final int more_mayknown_save_button_press = 2130838457;
    /**
     * more_off, more_on and more_on_action hold 2130838458 to 2130838460. The off value sorts
     * first, and the longer on-name follows its stem.
     */
    public static final int more_off = 2130838458;
    public static final int more_on = 2130838459;
    public static final int more_on_action = 2130838460;
    public static final int more_profile_button_other = 2130838461;
    public static final int more_profile_button_other_press = 2130838462;
    public static final int more_profile_edit_expression = 2130838463;
    public static final int more_profile_edit_expression_press = 2130838464;
    public static final int more_profile_facebook = 2130838465;
    public static final int more_profile_facebook_press = 2130838466;
    public static final int more_selector_000_func_others = 2130838467;
    public static final int more_selector_001_func_mayknown = 2130838468;
    public static final int more_selector_002_func_secret = 2130838469;
    public static final int more_selector_003_func_settings = 2130838470;
    public static final int more_selector_004_func_favorites = 2130838471;
    public static final int more_selector_005_may_known = 2130838472;
    public static final int more_selector_006_edit_face = 2130838473;
    public static final int more_selector_007_upload_contact = 2130838474;
    public static final int more_selector_008_restore_contact = 2130838475;
    public static final int more_settings_aboutrcs_logo = 2130838476;
    public static final int more_settings_contactsmanagements_restore_icon = 2130838477;
    public static final int more_settings_contactsmanagements_restore_icon_press = 2130838478;
    public static final int more_settings_contactsmanagements_upload_icon = 2130838479;
    public static final int more_settings_contactsmanagements_upload_icon_press = 2130838480;
    public static final int more_settings_icon = 2130838481;
    public static final int more_settings_icon_press = 2130838482;
    public static final int more_settings_plugs_facebook_icon = 2130838483;
    public static final int more_settings_plugs_facebook_icon_press = 2130838484;
    public static final int more_switch_button = 2130838485;
    public static final int more_white_bg = 2130838486;
    public static final int more_whocanseeme_icon = 2130838487;
    public static final int more_whocanseeme_icon_press = 2130838488;
    public static final int multi_call_participant_call_animation = 2130838489;
    public static final int nav_bar_search = 2130838490;
    public static final int nav_bar_search_normal = 2130838491;
    public static final int nav_bar_search_pressed = 2130838492;
    public static final int pres_facebook = 2130838493;
    public static final int pres_sina = 2130838494;
    public static final int pres_twitter = 2130838495;
    /**
     * progressbar_1 and progressbar_2 hold 2130838496 and 2130838497, followed by the two ptt
     * schedule forms at 2130838498 and 2130838499. Only the first two continue the numbered
     * pattern.
     */
    public static final int progressbar_1 = 2130838496;
    public static final int progressbar_2 = 2130838497;
    public static final int progressbar_ptt_schedule = 2130838498;
    public static final int progressbar_ptt_schedule_warning = 2130838499;
    public static final int prompt_bg = 2130838500;
    /**
     * qos_info_down, _middle and _up take 2130838501 to 2130838503, ordered by name. Middle
     * falling between down and up is a result of sorting, not of any layout rule in this class.
     */
    public static final int qos_info_down = 2130838501;
    public static final int qos_info_middle = 2130838502;
    public static final int qos_info_up = 2130838503;
    public static final int radio_normal = 2130838504;
    public static final int radio_selected = 2130838505;
    public static final int search_bar_edit = 2130838506;
    public static final int search_search = 2130838507;
    public static final int search_search_on = 2130838508;
    public static final int settings_check_off = 2130838509;
    public static final int settings_check_on = 2130838510;
    /**
     * switch_button_001_on and switch_button_002_off hold 2130838511 and 2130838512, using the
     * same on/off suffix pattern as the check_box pairs but with their own values.
     */
    public static final int switch_button_001_on = 2130838511;
    public static final int switch_button_002_off = 2130838512;
    public static final int toast_send_failed = 2130838513;
    public static final int toast_send_success = 2130838514;
    public static final int ua_rlv_di_list_head = 2130838515;
    public static final int ua_rlv_list_head_bluearrow = 2130838516;
    /**
     * Eighteen video_ fields hold 2130838517 to 2130838534. The answer and end control groups keep
     * base-then-_press order, as in video_call_contrl_end_bg at 2130838526 and its _press form at
     * 2130838527.
     */
    public static final int video_animation_bg = 2130838517;
    public static final int video_animation_icon = 2130838518;
    public static final int video_button_red = 2130838519;
    public static final int video_button_red_press = 2130838520;
    public static final int video_call_contrl_answer_bg = 2130838521;
    public static final int video_call_contrl_answer_bg_press = 2130838522;
    public static final int video_call_contrl_answer_video = 2130838523;
    public static final int video_call_contrl_answer_voice = 2130838524;
    public static final int video_call_contrl_end = 2130838525;
    public static final int video_call_contrl_end_bg = 2130838526;
    public static final int video_call_contrl_end_bg_press = 2130838527;
    public static final int video_contrl_button_switch = 2130838528;
    public static final int video_contrl_button_switch_press = 2130838529;
    public static final int video_mute_big = 2130838530;
    public static final int video_mute_small = 2130838531;
    public static final int video_shadow_bg_down = 2130838532;
    public static final int video_shadow_bg_up = 2130838533;
    public static final int video_small_screen_frame_bg = 2130838534;
    /**
     * Eleven welcome_screen_ fields take 2130838535 to 2130838545. welcome_screen_3, _3_20 and
     * _3_logo take 2130838537 to 2130838539 before the button selector at 2130838540, and
     * content_2 to content_4 close the run at 2130838543 to 2130838545.
     */
    public static final int welcome_screen_1 = 2130838535;
    public static final int welcome_screen_2 = 2130838536;
    public static final int welcome_screen_3 = 2130838537;
    public static final int welcome_screen_3_20 = 2130838538;
    public static final int welcome_screen_3_logo = 2130838539;
    public static final int welcome_screen_button_bg_selector = 2130838540;
    public static final int welcome_screen_button_normal = 2130838541;
    public static final int welcome_screen_button_press = 2130838542;
    public static final int welcome_screen_content_2 = 2130838543;
    public static final int welcome_screen_content_3 = 2130838544;
    public static final int welcome_screen_content_4 = 2130838545;
    public static final int xsp_check_box_001_on = 2130838546;
    /**
     * The last value, 2130838547 (0x7F020413), is 16645100 below Integer.MAX_VALUE, so all values
     * are positive ints. A new field given a value already used here would make two names equal,
     * and Java would reject any switch that lists both as case labels, since duplicate case
     * constants do not compile.
     */
    public static final int xsp_check_box_002_off = 2130838547;
}
