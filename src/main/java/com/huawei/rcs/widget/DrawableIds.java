/*
 * Exposes the drawable resource ids from the generated R class under a class in the widget
 * package. Each one is copied into a public static final int field with the same name, so widget
 * code can refer to DrawableIds instead of R. The class has no methods and no state beyond these
 * constants. Each value is read from R.drawable when the class initializes, or is folded in at
 * compile time where that R field is itself a constant. The ids are plain ints that callers pass
 * to Android resource APIs such as Resources.getDrawable or ImageView.setImageResource; nothing
 * here loads or checks a drawable.
 */
package com.huawei.rcs.widget;

import com.huawei.rcs.R;

/**
 * Drawable resource ids used by the widget library.
 */
public final class DrawableIds {
    /**
     * First of three base_layerlist ids. Like every field below, its value is the int that
     * R.drawable assigns to the resource of the same name. If that resource is renamed or removed,
     * this line stops compiling, so the break shows up before runtime.
     */
    public static final int base_layerlist_001_face = R.drawable.base_layerlist_001_face;

    /**
     * Shares the base_layerlist_001_face prefix but is a separate R entry with its own id;
     * changing or deleting one of these three resources affects only its own field.
     */
    public static final int base_layerlist_001_face_programmer = R.drawable.base_layerlist_001_face_programmer;

    public static final int base_layerlist_001_face_seals = R.drawable.base_layerlist_001_face_seals;

    /**
     * Start of twelve base_png ids numbered 001 to 012 with no gap. The numbers are only part of
     * the resource names and mean nothing to the code here, so indexing by them works only because
     * this particular run is complete.
     */
    public static final int base_png_001_alert_dialog_down_normal = R.drawable.base_png_001_alert_dialog_down_normal;

    /**
     * Differs from the field above only in its number and the normal/press word. The two are
     * separate resources, and whatever chooses between them by touch state does so outside this
     * class.
     */
    public static final int base_png_002_alert_dialog_down_press = R.drawable.base_png_002_alert_dialog_down_press;

    /**
     * The left and right button pairs (003/004 and 005/006) follow the same normal-then-press
     * numbering as 001/002. Across 001 to 008, the odd number carries the normal name and the even
     * number the press name.
     */
    public static final int base_png_003_alert_dialog_left_button_bg_normal = R.drawable.base_png_003_alert_dialog_left_button_bg_normal;

    public static final int base_png_004_alert_dialog_left_button_bg_press = R.drawable.base_png_004_alert_dialog_left_button_bg_press;

    /**
     * Because every field is final, a caller cannot switch a button's look by reassigning a field
     * here; it has to pick a different constant instead.
     */
    public static final int base_png_005_alert_dialog_right_button_bg_normal = R.drawable.base_png_005_alert_dialog_right_button_bg_normal;

    public static final int base_png_006_alert_dialog_right_button_bg_press = R.drawable.base_png_006_alert_dialog_right_button_bg_press;

    /**
     * The 007/008 mid pair repeats the normal-then-press order. It is a separate pair of ids from
     * the down pair at 001/002 and from the mid selector further down.
     */
    public static final int base_png_007_alert_dialog_mid_normal = R.drawable.base_png_007_alert_dialog_mid_normal;

    public static final int base_png_008_alert_dialog_mid_press = R.drawable.base_png_008_alert_dialog_mid_press;

    /**
     * From 009 on the normal-then-press order breaks: 009 is a press name and its normal partner
     * is 011. No code should derive one id from another by adding one to the number.
     */
    public static final int base_png_009_popup_dialog_button_press = R.drawable.base_png_009_popup_dialog_button_press;

    public static final int base_png_010_popup_dialog_bg = R.drawable.base_png_010_popup_dialog_bg;

    /**
     * Being an int, this value can be stored in a view tag or a bundle and compared with ==
     * against other fields here, since distinct resources in a generated R class get distinct ids.
     */
    public static final int base_png_011_popup_dialog_button_normal = R.drawable.base_png_011_popup_dialog_button_normal;

    /**
     * Last of the base_png run; 012 has no normal or press partner among these fields.
     */
    public static final int base_png_012_alert_dialog_mid_info_bg = R.drawable.base_png_012_alert_dialog_mid_info_bg;

    /**
     * Eleven base_selector ids follow, numbered 001 to 011 without a gap. Whether each resource is
     * a state list is decided by its resource file, not by anything in this class.
     */
    public static final int base_selector_001_white_button = R.drawable.base_selector_001_white_button;

    public static final int base_selector_002_search_bar_clear_button = R.drawable.base_selector_002_search_bar_clear_button;

    public static final int base_selector_003_red_button = R.drawable.base_selector_003_red_button;

    public static final int base_selector_004_green_button = R.drawable.base_selector_004_green_button;

    public static final int base_selector_005_radio_button = R.drawable.base_selector_005_radio_button;

    public static final int base_selector_006_gray_green_button = R.drawable.base_selector_006_gray_green_button;

    /**
     * Selectors 007 to 010 use the down, mid, left and right words of the base_png dialog images
     * above, in that order. Each is still its own resource id, and nothing in this class links a
     * selector to an image.
     */
    public static final int base_selector_007_alert_dialog_down_selector = R.drawable.base_selector_007_alert_dialog_down_selector;

    public static final int base_selector_008_alert_dialog_mid_selector = R.drawable.base_selector_008_alert_dialog_mid_selector;

    public static final int base_selector_009_alert_dialog_left_selector = R.drawable.base_selector_009_alert_dialog_left_selector;

    public static final int base_selector_010_alert_dialog_right_selector = R.drawable.base_selector_010_alert_dialog_right_selector;

    /**
     * Although the name ends in text_color, the field is tied to R.drawable. Moving the resource
     * to another resource type would require changing this line as well.
     */
    public static final int base_selector_011_text_color = R.drawable.base_selector_011_text_color;

    /**
     * bg_geo_location_can_edit and the next field differ only by can/cannot. Both ids exist
     * independently, so a caller switching between them picks one of two separate resources.
     */
    public static final int bg_geo_location_can_edit = R.drawable.bg_geo_location_can_edit;

    public static final int bg_geo_location_cannot_edit = R.drawable.bg_geo_location_cannot_edit;

    /**
     * The description background comes as a plain name and a _press variant. The plain name has no
     * _normal suffix, unlike many pairs in this class.
     */
    public static final int bg_input_description = R.drawable.bg_input_description;

    public static final int bg_input_description_press = R.drawable.bg_input_description_press;

    /**
     * Only field with the button_ prefix. Like every entry, the int is just a reference; the
     * Android resource system turns it into an image at the call site.
     */
    public static final int button_answer_normal = R.drawable.button_answer_normal;

    /**
     * The call_ block runs from here through call_video_icon. Fields are kept in name order
     * throughout the class, so a new id belongs at its sorted position.
     */
    public static final int call_action_bg = R.drawable.call_action_bg;

    /**
     * This is a resource id, not a loaded image; calling Resources.getDrawable or setImageResource
     * with it is what does the loading.
     */
    public static final int call_avatar_loading = R.drawable.call_avatar_loading;

    /**
     * call_bg, call_action_bg and call_tips_bg are three separate backgrounds within the call_
     * block.
     */
    public static final int call_bg = R.drawable.call_bg;

    /**
     * Call buttons come in blue, green, hide and red, each with a plain name and a _press name,
     * giving eight fields from here to call_button_red_press.
     */
    public static final int call_button_blue = R.drawable.call_button_blue;

    public static final int call_button_blue_press = R.drawable.call_button_blue_press;

    public static final int call_button_green = R.drawable.call_button_green;

    public static final int call_button_green_press = R.drawable.call_button_green_press;

    public static final int call_button_hide = R.drawable.call_button_hide;

    public static final int call_button_hide_press = R.drawable.call_button_hide_press;

    public static final int call_button_red = R.drawable.call_button_red;

    public static final int call_button_red_press = R.drawable.call_button_red_press;

    /**
     * call_calling_1 to call_calling_3 form a three-step numbered set starting at 1. This differs
     * from the two-digit 01 style of call_dtmf, so code that builds names from a counter must
     * match each family's format.
     */
    public static final int call_calling_1 = R.drawable.call_calling_1;

    public static final int call_calling_2 = R.drawable.call_calling_2;

    public static final int call_calling_3 = R.drawable.call_calling_3;

    /**
     * Neither call_calling_failure nor call_calling_icon belongs to the numbered 1 to 3 set, even
     * though both share its prefix.
     */
    public static final int call_calling_failure = R.drawable.call_calling_failure;

    public static final int call_calling_icon = R.drawable.call_calling_icon;

    /**
     * The _2x suffix is part of the resource name. Android picks density variants by resource
     * folder qualifier, not by name, so this id resolves like any other.
     */
    public static final int call_connecting_2x = R.drawable.call_connecting_2x;

    /**
     * In the call_contrl_ block, add has four forms: add, add_disable, add_disable_coming_soon and
     * that name's _bg. Each is a distinct id.
     */
    public static final int call_contrl_add = R.drawable.call_contrl_add;

    public static final int call_contrl_add_disable = R.drawable.call_contrl_add_disable;

    public static final int call_contrl_add_disable_coming_soon = R.drawable.call_contrl_add_disable_coming_soon;

    public static final int call_contrl_add_disable_coming_soon_bg = R.drawable.call_contrl_add_disable_coming_soon_bg;

    /**
     * broad comes as a plain and a _disable pair; a caller showing the enabled or disabled look
     * has to swap between these two ids itself.
     */
    public static final int call_contrl_broad = R.drawable.call_contrl_broad;

    public static final int call_contrl_broad_disable = R.drawable.call_contrl_broad_disable;

    /**
     * The control button background has disable, normal and press forms. These are the three
     * states a caller can choose from in this class for that background.
     */
    public static final int call_contrl_button_disable = R.drawable.call_contrl_button_disable;

    public static final int call_contrl_button_normal = R.drawable.call_contrl_button_normal;

    public static final int call_contrl_button_press = R.drawable.call_contrl_button_press;

    /**
     * call, camera_switch, cs_call, hidden, mute, speaker and video are plain names in the
     * call_contrl_ set. Of these, only hidden and video have extra variants.
     */
    public static final int call_contrl_call = R.drawable.call_contrl_call;

    public static final int call_contrl_camera_switch = R.drawable.call_contrl_camera_switch;

    public static final int call_contrl_cs_call = R.drawable.call_contrl_cs_call;

    /**
     * hidden pairs with hidden_disable_coming_soon, the same suffix used by
     * add_disable_coming_soon above.
     */
    public static final int call_contrl_hidden = R.drawable.call_contrl_hidden;

    public static final int call_contrl_hidden_disable_coming_soon = R.drawable.call_contrl_hidden_disable_coming_soon;

    public static final int call_contrl_mute = R.drawable.call_contrl_mute;

    public static final int call_contrl_speaker = R.drawable.call_contrl_speaker;

    public static final int call_contrl_video = R.drawable.call_contrl_video;

    public static final int call_contrl_video_disable = R.drawable.call_contrl_video_disable;

    /**
     * Twelve call_dtmf ids run from 01 to 12 with two-digit numbers and no gap. If they are
     * gathered into an array, index i maps to the name numbered i + 1, so call_dtmf_12 sits at
     * index 11.
     */
    public static final int call_dtmf_01 = R.drawable.call_dtmf_01;

    public static final int call_dtmf_02 = R.drawable.call_dtmf_02;

    public static final int call_dtmf_03 = R.drawable.call_dtmf_03;

    public static final int call_dtmf_04 = R.drawable.call_dtmf_04;

    public static final int call_dtmf_05 = R.drawable.call_dtmf_05;

    public static final int call_dtmf_06 = R.drawable.call_dtmf_06;

    public static final int call_dtmf_07 = R.drawable.call_dtmf_07;

    public static final int call_dtmf_08 = R.drawable.call_dtmf_08;

    public static final int call_dtmf_09 = R.drawable.call_dtmf_09;

    public static final int call_dtmf_10 = R.drawable.call_dtmf_10;

    public static final int call_dtmf_11 = R.drawable.call_dtmf_11;

    /**
     * call_dtmf_12 ends the set. The dail_number_01 to dail_number_12 run further down uses the
     * same twelve-number scheme but is a separate set of resources.
     */
    public static final int call_dtmf_12 = R.drawable.call_dtmf_12;

    /**
     * Another _2x name; the suffix is just part of the name, and density selection is still done
     * by resource folders.
     */
    public static final int call_hang_up_2x = R.drawable.call_hang_up_2x;

    /**
     * The call_many_people_ fields are an avatar, two backgrounds (bg and bg_up), a chairman image
     * and a list background. Each is an independent id.
     */
    public static final int call_many_people_avatar = R.drawable.call_many_people_avatar;

    public static final int call_many_people_bg = R.drawable.call_many_people_bg;

    public static final int call_many_people_bg_up = R.drawable.call_many_people_bg_up;

    /**
     * The chairman image carries the same _2x suffix as call_connecting_2x and call_hang_up_2x.
     */
    public static final int call_many_people_chairman_2x = R.drawable.call_many_people_chairman_2x;

    public static final int call_many_people_list_bg = R.drawable.call_many_people_list_bg;

    /**
     * Signal images come in green, red and yellow, each as a plain name plus large, middle and
     * small. That makes twelve fields, ending at call_signal_yellow_small.
     */
    public static final int call_signal_green = R.drawable.call_signal_green;

    public static final int call_signal_green_large = R.drawable.call_signal_green_large;

    public static final int call_signal_green_middle = R.drawable.call_signal_green_middle;

    public static final int call_signal_green_small = R.drawable.call_signal_green_small;

    /**
     * Red repeats the plain/large/middle/small layout of green. Size and colour can be chosen
     * independently only as long as all three colours keep all four names.
     */
    public static final int call_signal_red = R.drawable.call_signal_red;

    public static final int call_signal_red_large = R.drawable.call_signal_red_large;

    public static final int call_signal_red_middle = R.drawable.call_signal_red_middle;

    public static final int call_signal_red_small = R.drawable.call_signal_red_small;

    public static final int call_signal_yellow = R.drawable.call_signal_yellow;

    public static final int call_signal_yellow_large = R.drawable.call_signal_yellow_large;

    public static final int call_signal_yellow_middle = R.drawable.call_signal_yellow_middle;

    public static final int call_signal_yellow_small = R.drawable.call_signal_yellow_small;

    /**
     * Tab images here come as normal and selected, not the normal and press pairing used by most
     * other pairs.
     */
    public static final int call_tab_normal = R.drawable.call_tab_normal;

    public static final int call_tab_selected = R.drawable.call_tab_selected;

    /**
     * call_tips_bg and common_tips_bg further down are distinct resources with distinct ids.
     */
    public static final int call_tips_bg = R.drawable.call_tips_bg;

    /**
     * The name ends in _selector even though it sits in the call_ block; which states it reacts to
     * is defined in its resource file, not here.
     */
    public static final int call_title_bar_add_btn_selector = R.drawable.call_title_bar_add_btn_selector;

    /**
     * Last of the call_ block. call_video_icon is separate from dail_video_icon and im_more_video,
     * which are other resources.
     */
    public static final int call_video_icon = R.drawable.call_video_icon;

    /**
     * Eight chat_list_ fields follow in name order: marks for file, location, picture, ptt, top,
     * vcard and video, plus a mute icon.
     */
    public static final int chat_list_file_mark = R.drawable.chat_list_file_mark;

    public static final int chat_list_location_mark = R.drawable.chat_list_location_mark;

    /**
     * This mute icon is distinct from im_mute_icon further down; the two names point to different
     * R entries.
     */
    public static final int chat_list_mute_icon = R.drawable.chat_list_mute_icon;

    public static final int chat_list_picture_mark = R.drawable.chat_list_picture_mark;

    public static final int chat_list_ptt_mark = R.drawable.chat_list_ptt_mark;

    public static final int chat_list_top_mark = R.drawable.chat_list_top_mark;

    public static final int chat_list_vcard_mark = R.drawable.chat_list_vcard_mark;

    public static final int chat_list_video_mark = R.drawable.chat_list_video_mark;

    /**
     * check_box_001_on and check_box_002_off have exact twins prefixed xsp_ at the end of the
     * class. Each of the four is its own resource id.
     */
    public static final int check_box_001_on = R.drawable.check_box_001_on;

    public static final int check_box_002_off = R.drawable.check_box_002_off;

    /**
     * checkbox_selectors has no underscore, unlike check_box_. Java treats the names as unrelated,
     * so a search for one misses the other.
     */
    public static final int checkbox_selectors = R.drawable.checkbox_selectors;

    /**
     * The two common_alert_dialog_button_selector ids differ only by their trailing 1 or 2.
     */
    public static final int common_alert_dialog_button_selector1 = R.drawable.common_alert_dialog_button_selector1;

    public static final int common_alert_dialog_button_selector2 = R.drawable.common_alert_dialog_button_selector2;

    /**
     * common_alphabetical_index_ has only favorites and search forms.
     */
    public static final int common_alphabetical_index_favorites = R.drawable.common_alphabetical_index_favorites;

    public static final int common_alphabetical_index_search = R.drawable.common_alphabetical_index_search;

    public static final int common_arrow = R.drawable.common_arrow;

    /**
     * Four blank-page ids follow: loading, no_calllog, no_message and nothing_found.
     */
    public static final int common_blank_page_loading = R.drawable.common_blank_page_loading;

    public static final int common_blank_page_no_calllog = R.drawable.common_blank_page_no_calllog;

    public static final int common_blank_page_no_message = R.drawable.common_blank_page_no_message;

    public static final int common_blank_page_nothing_found = R.drawable.common_blank_page_nothing_found;

    /**
     * common_blue_btn_selector uses btn while the fields after it use button. Both spellings
     * appear across the class, so names must be written exactly as declared.
     */
    public static final int common_blue_btn_selector = R.drawable.common_blue_btn_selector;

    /**
     * Button images come in blue, red and white. Each has normal and press forms, and red and
     * white also have disable forms. The run also has a generic common_button_disable and gray,
     * red and white selectors.
     */
    public static final int common_button_blue_normal = R.drawable.common_button_blue_normal;

    public static final int common_button_blue_press = R.drawable.common_button_blue_press;

    /**
     * common_button_disable has no colour in its name, unlike common_button_red_disable and
     * common_button_white_disable.
     */
    public static final int common_button_disable = R.drawable.common_button_disable;

    public static final int common_button_gray_selector = R.drawable.common_button_gray_selector;

    public static final int common_button_red_disable = R.drawable.common_button_red_disable;

    public static final int common_button_red_normal = R.drawable.common_button_red_normal;

    public static final int common_button_red_press = R.drawable.common_button_red_press;

    /**
     * common_button_red_selector and common_red_btn_selector further down are two different fields
     * pointing at two different resources.
     */
    public static final int common_button_red_selector = R.drawable.common_button_red_selector;

    public static final int common_button_white_disable = R.drawable.common_button_white_disable;

    public static final int common_button_white_normal = R.drawable.common_button_white_normal;

    public static final int common_button_white_press = R.drawable.common_button_white_press;

    public static final int common_button_white_selector = R.drawable.common_button_white_selector;

    public static final int common_contact_selector = R.drawable.common_contact_selector;

    /**
     * Four default avatars named a to d. A caller spreading contacts over them could use an index
     * from 0 to 3; for example, index 2 would select common_default_avatar_c.
     */
    public static final int common_default_avatar_a = R.drawable.common_default_avatar_a;

    public static final int common_default_avatar_b = R.drawable.common_default_avatar_b;

    public static final int common_default_avatar_c = R.drawable.common_default_avatar_c;

    public static final int common_default_avatar_d = R.drawable.common_default_avatar_d;

    public static final int common_default_rcs = R.drawable.common_default_rcs;

    /**
     * common_delete_button and common_detele_button, two fields later, are distinct names with
     * distinct ids. Each has its own _press partner, so the spelling must match the resource the
     * caller means.
     */
    public static final int common_delete_button = R.drawable.common_delete_button;

    public static final int common_delete_button_press = R.drawable.common_delete_button_press;

    /**
     * The call-log delete image has normal, press and selector forms, the usual triple in this
     * class.
     */
    public static final int common_delete_call_log_normal = R.drawable.common_delete_call_log_normal;

    public static final int common_delete_call_log_press = R.drawable.common_delete_call_log_press;

    public static final int common_delete_call_log_selector = R.drawable.common_delete_call_log_selector;

    public static final int common_detele_button = R.drawable.common_detele_button;

    public static final int common_detele_button_press = R.drawable.common_detele_button_press;

    /**
     * The floating button has disable, normal and press forms. common_floating_down_bg and
     * common_floating_middle_bg are single background ids.
     */
    public static final int common_floating_button_disable = R.drawable.common_floating_button_disable;

    public static final int common_floating_button_normal = R.drawable.common_floating_button_normal;

    public static final int common_floating_button_press = R.drawable.common_floating_button_press;

    public static final int common_floating_down_bg = R.drawable.common_floating_down_bg;

    public static final int common_floating_middle_bg = R.drawable.common_floating_middle_bg;

    /**
     * common_group_message and contact_group_message further down are separate fields pointing at
     * separate resources.
     */
    public static final int common_group_message = R.drawable.common_group_message;

    /**
     * common_head_area and common_head_bg are distinct from contact_head_area and detail_head_bg
     * further down; these are four different ids.
     */
    public static final int common_head_area = R.drawable.common_head_area;

    public static final int common_head_bg = R.drawable.common_head_bg;

    /**
     * The input-delete image has normal, press and selector forms. The search-delete image further
     * down has the same triple under common_search_delete_.
     */
    public static final int common_input_delete_normal = R.drawable.common_input_delete_normal;

    public static final int common_input_delete_press = R.drawable.common_input_delete_press;

    public static final int common_input_delete_selector = R.drawable.common_input_delete_selector;

    /**
     * Although named for link text, this id lives in R.drawable like the rest of the fields.
     */
    public static final int common_link_text_selector = R.drawable.common_link_text_selector;

    /**
     * List backgrounds come as plain, press and selector. They are followed by a country press
     * image that has no plain partner under the same name.
     */
    public static final int common_list_bg = R.drawable.common_list_bg;

    public static final int common_list_bg_press = R.drawable.common_list_bg_press;

    public static final int common_list_bg_selector = R.drawable.common_list_bg_selector;

    public static final int common_list_country_bg_press = R.drawable.common_list_country_bg_press;

    /**
     * The list-delete resources are a background, an icon with a press form, and a selector: four
     * fields in all.
     */
    public static final int common_list_delete_bg = R.drawable.common_list_delete_bg;

    public static final int common_list_delete_icon = R.drawable.common_list_delete_icon;

    public static final int common_list_delete_icon_press = R.drawable.common_list_delete_icon_press;

    public static final int common_list_delete_selector = R.drawable.common_list_delete_selector;

    public static final int common_list_divide_line = R.drawable.common_list_divide_line;

    /**
     * common_listview_item_bg_selector is separate from common_list_bg_selector; the two names
     * differ by listview_item.
     */
    public static final int common_listview_item_bg_selector = R.drawable.common_listview_item_bg_selector;

    /**
     * common_logo and common_logo_notify are two resources, so updating one image does not update
     * the other.
     */
    public static final int common_logo = R.drawable.common_logo;

    public static final int common_logo_notify = R.drawable.common_logo_notify;

    public static final int common_notification = R.drawable.common_notification;

    /**
     * Nine common_press_select_*_selector ids follow. They are left, middle and right; no_arrow
     * left, middle and right; and single, single_left and single_right.
     */
    public static final int common_press_select_left_selector = R.drawable.common_press_select_left_selector;

    public static final int common_press_select_middle_selector = R.drawable.common_press_select_middle_selector;

    public static final int common_press_select_no_arrow_left_selector = R.drawable.common_press_select_no_arrow_left_selector;

    public static final int common_press_select_no_arrow_middle_selector = R.drawable.common_press_select_no_arrow_middle_selector;

    public static final int common_press_select_no_arrow_right_selector = R.drawable.common_press_select_no_arrow_right_selector;

    public static final int common_press_select_right_selector = R.drawable.common_press_select_right_selector;

    public static final int common_press_select_single_left_selector = R.drawable.common_press_select_single_left_selector;

    public static final int common_press_select_single_right_selector = R.drawable.common_press_select_single_right_selector;

    public static final int common_press_select_single_selector = R.drawable.common_press_select_single_selector;

    /**
     * The common_pressselect_ images have no underscore between press and select. There are nine
     * plain names, each with a _press partner, so eighteen fields in all. These names are separate
     * from the common_press_select_ selectors above.
     */
    public static final int common_pressselect_left = R.drawable.common_pressselect_left;

    public static final int common_pressselect_left_press = R.drawable.common_pressselect_left_press;

    public static final int common_pressselect_middle = R.drawable.common_pressselect_middle;

    public static final int common_pressselect_middle_press = R.drawable.common_pressselect_middle_press;

    public static final int common_pressselect_no_arrow_left = R.drawable.common_pressselect_no_arrow_left;

    public static final int common_pressselect_no_arrow_left_press = R.drawable.common_pressselect_no_arrow_left_press;

    public static final int common_pressselect_no_arrow_middle = R.drawable.common_pressselect_no_arrow_middle;

    public static final int common_pressselect_no_arrow_middle_press = R.drawable.common_pressselect_no_arrow_middle_press;

    public static final int common_pressselect_no_arrow_right = R.drawable.common_pressselect_no_arrow_right;

    public static final int common_pressselect_no_arrow_right_press = R.drawable.common_pressselect_no_arrow_right_press;

    public static final int common_pressselect_right = R.drawable.common_pressselect_right;

    public static final int common_pressselect_right_press = R.drawable.common_pressselect_right_press;

    /**
     * Name order puts single, single_left, single_left_press and single_press in that sequence, so
     * a plain name and its press partner are not always adjacent.
     */
    public static final int common_pressselect_single = R.drawable.common_pressselect_single;

    public static final int common_pressselect_single_left = R.drawable.common_pressselect_single_left;

    public static final int common_pressselect_single_left_press = R.drawable.common_pressselect_single_left_press;

    public static final int common_pressselect_single_press = R.drawable.common_pressselect_single_press;

    public static final int common_pressselect_single_right = R.drawable.common_pressselect_single_right;

    public static final int common_pressselect_single_right_press = R.drawable.common_pressselect_single_right_press;

    public static final int common_rcs_ability = R.drawable.common_rcs_ability;

    /**
     * The name uses red_btn, not button_red; it is a different field from
     * common_button_red_selector.
     */
    public static final int common_red_btn_selector = R.drawable.common_red_btn_selector;

    /**
     * The search ids are common_search, its background, a delete triple (normal, press, selector)
     * and a frame.
     */
    public static final int common_search = R.drawable.common_search;

    public static final int common_search_bg = R.drawable.common_search_bg;

    public static final int common_search_delete_normal = R.drawable.common_search_delete_normal;

    public static final int common_search_delete_press = R.drawable.common_search_delete_press;

    public static final int common_search_delete_selector = R.drawable.common_search_delete_selector;

    public static final int common_search_frame = R.drawable.common_search_frame;

    public static final int common_section_head = R.drawable.common_section_head;

    /**
     * common_selected and common_selected_non form one pair. common_unselected further down is a
     * third, separate id.
     */
    public static final int common_selected = R.drawable.common_selected;

    public static final int common_selected_non = R.drawable.common_selected_non;

    /**
     * Twenty-four sign-in button ids follow, twelve with icon in the name and twelve with text.
     * Each set has dark and light forms of disabled, disabled_focus, focus, normal and pressed,
     * plus a plain dark and a plain light.
     */
    public static final int common_signin_btn_icon_dark = R.drawable.common_signin_btn_icon_dark;

    public static final int common_signin_btn_icon_disabled_dark = R.drawable.common_signin_btn_icon_disabled_dark;

    public static final int common_signin_btn_icon_disabled_focus_dark = R.drawable.common_signin_btn_icon_disabled_focus_dark;

    public static final int common_signin_btn_icon_disabled_focus_light = R.drawable.common_signin_btn_icon_disabled_focus_light;

    public static final int common_signin_btn_icon_disabled_light = R.drawable.common_signin_btn_icon_disabled_light;

    public static final int common_signin_btn_icon_focus_dark = R.drawable.common_signin_btn_icon_focus_dark;

    public static final int common_signin_btn_icon_focus_light = R.drawable.common_signin_btn_icon_focus_light;

    /**
     * This is the plain light name of the icon set. Because of name order it sits after the focus
     * names, away from the plain dark name.
     */
    public static final int common_signin_btn_icon_light = R.drawable.common_signin_btn_icon_light;

    public static final int common_signin_btn_icon_normal_dark = R.drawable.common_signin_btn_icon_normal_dark;

    public static final int common_signin_btn_icon_normal_light = R.drawable.common_signin_btn_icon_normal_light;

    public static final int common_signin_btn_icon_pressed_dark = R.drawable.common_signin_btn_icon_pressed_dark;

    public static final int common_signin_btn_icon_pressed_light = R.drawable.common_signin_btn_icon_pressed_light;

    /**
     * The text set mirrors the icon set name for name: replacing icon with text in any of the
     * twelve names gives a field that exists.
     */
    public static final int common_signin_btn_text_dark = R.drawable.common_signin_btn_text_dark;

    public static final int common_signin_btn_text_disabled_dark = R.drawable.common_signin_btn_text_disabled_dark;

    public static final int common_signin_btn_text_disabled_focus_dark = R.drawable.common_signin_btn_text_disabled_focus_dark;

    public static final int common_signin_btn_text_disabled_focus_light = R.drawable.common_signin_btn_text_disabled_focus_light;

    public static final int common_signin_btn_text_disabled_light = R.drawable.common_signin_btn_text_disabled_light;

    public static final int common_signin_btn_text_focus_dark = R.drawable.common_signin_btn_text_focus_dark;

    public static final int common_signin_btn_text_focus_light = R.drawable.common_signin_btn_text_focus_light;

    public static final int common_signin_btn_text_light = R.drawable.common_signin_btn_text_light;

    public static final int common_signin_btn_text_normal_dark = R.drawable.common_signin_btn_text_normal_dark;

    public static final int common_signin_btn_text_normal_light = R.drawable.common_signin_btn_text_normal_light;

    public static final int common_signin_btn_text_pressed_dark = R.drawable.common_signin_btn_text_pressed_dark;

    public static final int common_signin_btn_text_pressed_light = R.drawable.common_signin_btn_text_pressed_light;

    /**
     * In the tab images, chat, contact and more each have a plain and a _press form. keypad has a
     * plain form plus separate down and up press forms.
     */
    public static final int common_tab_bg = R.drawable.common_tab_bg;

    public static final int common_tab_chat = R.drawable.common_tab_chat;

    public static final int common_tab_chat_press = R.drawable.common_tab_chat_press;

    public static final int common_tab_contact = R.drawable.common_tab_contact;

    public static final int common_tab_contact_press = R.drawable.common_tab_contact_press;

    public static final int common_tab_keypad = R.drawable.common_tab_keypad;

    public static final int common_tab_keypad_down_press = R.drawable.common_tab_keypad_down_press;

    public static final int common_tab_keypad_up_press = R.drawable.common_tab_keypad_up_press;

    public static final int common_tab_more = R.drawable.common_tab_more;

    public static final int common_tab_more_press = R.drawable.common_tab_more_press;

    /**
     * Seven common_tips_ ids follow: a background, complete, error icon, list divide line,
     * login_ongoing, pull-down background and ring_loading.
     */
    public static final int common_tips_bg = R.drawable.common_tips_bg;

    public static final int common_tips_complete = R.drawable.common_tips_complete;

    public static final int common_tips_error_icon = R.drawable.common_tips_error_icon;

    public static final int common_tips_list_divide_line = R.drawable.common_tips_list_divide_line;

    public static final int common_tips_login_ongoing = R.drawable.common_tips_login_ongoing;

    public static final int common_tips_pull_down_bg = R.drawable.common_tips_pull_down_bg;

    public static final int common_tips_ring_loading = R.drawable.common_tips_ring_loading;

    /**
     * The arrow selectors are named common_title_arrow_, while the arrow images further down are
     * named common_tittle_arrow_. Each field must keep the exact spelling of its resource.
     */
    public static final int common_title_arrow_down_selector = R.drawable.common_title_arrow_down_selector;

    public static final int common_title_arrow_up_selector = R.drawable.common_title_arrow_up_selector;

    /**
     * Most title-bar images come as plain, _press and _selector triples: back, cancel,
     * choose_photo, create, more and refresh.
     */
    public static final int common_title_back = R.drawable.common_title_back;

    public static final int common_title_back_press = R.drawable.common_title_back_press;

    public static final int common_title_back_selector = R.drawable.common_title_back_selector;

    /**
     * The three common_title_bar_*_selector ids sort between back and bg, so they interrupt the
     * triples. They are separate from common_title_back_selector and its neighbours.
     */
    public static final int common_title_bar_back_btn_bg_selector = R.drawable.common_title_bar_back_btn_bg_selector;

    public static final int common_title_bar_cancel_btn_selector = R.drawable.common_title_bar_cancel_btn_selector;

    public static final int common_title_bar_create_btn_selector = R.drawable.common_title_bar_create_btn_selector;

    public static final int common_title_bg = R.drawable.common_title_bg;

    public static final int common_title_cancel = R.drawable.common_title_cancel;

    public static final int common_title_cancel_press = R.drawable.common_title_cancel_press;

    public static final int common_title_cancel_selector = R.drawable.common_title_cancel_selector;

    public static final int common_title_choose_photo = R.drawable.common_title_choose_photo;

    public static final int common_title_choose_photo_press = R.drawable.common_title_choose_photo_press;

    public static final int common_title_choose_photo_selector = R.drawable.common_title_choose_photo_selector;

    public static final int common_title_create = R.drawable.common_title_create;

    public static final int common_title_create_press = R.drawable.common_title_create_press;

    public static final int common_title_create_selector = R.drawable.common_title_create_selector;

    /**
     * done is the only title image with four forms: plain, _disable, _press and _selector.
     */
    public static final int common_title_done = R.drawable.common_title_done;

    public static final int common_title_done_disable = R.drawable.common_title_done_disable;

    public static final int common_title_done_press = R.drawable.common_title_done_press;

    public static final int common_title_done_selector = R.drawable.common_title_done_selector;

    public static final int common_title_more = R.drawable.common_title_more;

    public static final int common_title_more_press = R.drawable.common_title_more_press;

    public static final int common_title_more_selector = R.drawable.common_title_more_selector;

    public static final int common_title_refresh = R.drawable.common_title_refresh;

    public static final int common_title_refresh_press = R.drawable.common_title_refresh_press;

    public static final int common_title_refresh_selector = R.drawable.common_title_refresh_selector;

    /**
     * There are four common_tittle_arrow_ images: down and up, each in normal and press forms.
     */
    public static final int common_tittle_arrow_down_normal = R.drawable.common_tittle_arrow_down_normal;

    public static final int common_tittle_arrow_down_press = R.drawable.common_tittle_arrow_down_press;

    public static final int common_tittle_arrow_up_normal = R.drawable.common_tittle_arrow_up_normal;

    public static final int common_tittle_arrow_up_press = R.drawable.common_tittle_arrow_up_press;

    /**
     * common_unread and common_unselected close the common_ block, which runs from
     * common_alert_dialog_button_selector1 to here.
     */
    public static final int common_unread = R.drawable.common_unread;

    public static final int common_unselected = R.drawable.common_unselected;

    /**
     * The contact_001 and contact_002 prefixes group search and list images. The numbers are part
     * of the names and are not used as values.
     */
    public static final int contact_001_search_edit_bg = R.drawable.contact_001_search_edit_bg;

    public static final int contact_001_search_icon = R.drawable.contact_001_search_icon;

    public static final int contact_002_add_contact_button = R.drawable.contact_002_add_contact_button;

    public static final int contact_002_arrowhead_right = R.drawable.contact_002_arrowhead_right;

    public static final int contact_002_bg = R.drawable.contact_002_bg;

    public static final int contact_002_search_result = R.drawable.contact_002_search_result;

    public static final int contact_background1 = R.drawable.contact_background1;

    /**
     * The call history icons here are in, in_missed and out, alongside a call normal/press pair.
     * The contact_video_ set further down repeats in, in_missed and out with its own normal/press
     * pair.
     */
    public static final int contact_call_in = R.drawable.contact_call_in;

    public static final int contact_call_in_missed = R.drawable.contact_call_in_missed;

    public static final int contact_call_normal = R.drawable.contact_call_normal;

    public static final int contact_call_out = R.drawable.contact_call_out;

    public static final int contact_call_press = R.drawable.contact_call_press;

    public static final int contact_column_favorites = R.drawable.contact_column_favorites;

    public static final int contact_contact_choose = R.drawable.contact_contact_choose;

    /**
     * The contact detail actions call, im and video each have normal, press and selector forms;
     * only im adds a _disable form.
     */
    public static final int contact_detail_call_normal = R.drawable.contact_detail_call_normal;

    public static final int contact_detail_call_press = R.drawable.contact_detail_call_press;

    public static final int contact_detail_call_selector = R.drawable.contact_detail_call_selector;

    public static final int contact_detail_im_disable = R.drawable.contact_detail_im_disable;

    public static final int contact_detail_im_normal = R.drawable.contact_detail_im_normal;

    public static final int contact_detail_im_press = R.drawable.contact_detail_im_press;

    public static final int contact_detail_im_selector = R.drawable.contact_detail_im_selector;

    public static final int contact_detail_video_normal = R.drawable.contact_detail_video_normal;

    public static final int contact_detail_video_press = R.drawable.contact_detail_video_press;

    public static final int contact_detail_video_selector = R.drawable.contact_detail_video_selector;

    /**
     * The favorites, info and recent tabs each use normal, selected and selector, rather than
     * normal and press.
     */
    public static final int contact_favorites_normal = R.drawable.contact_favorites_normal;

    public static final int contact_favorites_selected = R.drawable.contact_favorites_selected;

    public static final int contact_favorites_selector = R.drawable.contact_favorites_selector;

    /**
     * contact_group_ has choose, manual and message forms; contact_group_message is distinct from
     * common_group_message above.
     */
    public static final int contact_group_choose = R.drawable.contact_group_choose;

    public static final int contact_group_manual = R.drawable.contact_group_manual;

    public static final int contact_group_message = R.drawable.contact_group_message;

    public static final int contact_head_area = R.drawable.contact_head_area;

    /**
     * contact_im_normal and contact_im_press are separate from the contact_detail_im_ ids above;
     * changing one set leaves the other unchanged.
     */
    public static final int contact_im_normal = R.drawable.contact_im_normal;

    public static final int contact_im_press = R.drawable.contact_im_press;

    public static final int contact_info_normal = R.drawable.contact_info_normal;

    public static final int contact_info_selected = R.drawable.contact_info_selected;

    public static final int contact_info_selector = R.drawable.contact_info_selector;

    public static final int contact_ip_message = R.drawable.contact_ip_message;

    /**
     * Three quick-action selectors for call, im and video; their states come from their resource
     * files, not from code here.
     */
    public static final int contact_quick_action_call_selector = R.drawable.contact_quick_action_call_selector;

    public static final int contact_quick_action_im_selector = R.drawable.contact_quick_action_im_selector;

    public static final int contact_quick_action_video_selector = R.drawable.contact_quick_action_video_selector;

    public static final int contact_rcs_team_icon = R.drawable.contact_rcs_team_icon;

    public static final int contact_recent_normal = R.drawable.contact_recent_normal;

    public static final int contact_recent_selected = R.drawable.contact_recent_selected;

    public static final int contact_recent_selector = R.drawable.contact_recent_selector;

    /**
     * contact_selector_003_add_contact and contact_002_add_contact_button are two different
     * resources, despite sharing the add_contact words.
     */
    public static final int contact_selector_003_add_contact = R.drawable.contact_selector_003_add_contact;

    public static final int contact_video_in = R.drawable.contact_video_in;

    public static final int contact_video_in_missed = R.drawable.contact_video_in_missed;

    public static final int contact_video_normal = R.drawable.contact_video_normal;

    public static final int contact_video_out = R.drawable.contact_video_out;

    public static final int contact_video_press = R.drawable.contact_video_press;

    /**
     * Ten digit selectors 0 to 9 use single-digit names, followed by bg, star and well in name
     * order. Field names cannot be built at runtime without reflection, so a caller mapping a
     * digit to its id has to list the fields explicitly.
     */
    public static final int dail_002_dail_number_0_selector = R.drawable.dail_002_dail_number_0_selector;

    public static final int dail_002_dail_number_1_selector = R.drawable.dail_002_dail_number_1_selector;

    public static final int dail_002_dail_number_2_selector = R.drawable.dail_002_dail_number_2_selector;

    public static final int dail_002_dail_number_3_selector = R.drawable.dail_002_dail_number_3_selector;

    public static final int dail_002_dail_number_4_selector = R.drawable.dail_002_dail_number_4_selector;

    public static final int dail_002_dail_number_5_selector = R.drawable.dail_002_dail_number_5_selector;

    public static final int dail_002_dail_number_6_selector = R.drawable.dail_002_dail_number_6_selector;

    public static final int dail_002_dail_number_7_selector = R.drawable.dail_002_dail_number_7_selector;

    public static final int dail_002_dail_number_8_selector = R.drawable.dail_002_dail_number_8_selector;

    public static final int dail_002_dail_number_9_selector = R.drawable.dail_002_dail_number_9_selector;

    public static final int dail_002_dail_number_bg_selector = R.drawable.dail_002_dail_number_bg_selector;

    public static final int dail_002_dail_number_star_selector = R.drawable.dail_002_dail_number_star_selector;

    public static final int dail_002_dail_number_well_selector = R.drawable.dail_002_dail_number_well_selector;

    /**
     * The dail_audio_002 and dail_audio_003 selectors are separate from the dial_audio_ images
     * further down. dail and dial are different prefixes here and must be typed as declared.
     */
    public static final int dail_audio_002_number_selector = R.drawable.dail_audio_002_number_selector;

    public static final int dail_audio_002_text_color_selector = R.drawable.dail_audio_002_text_color_selector;

    public static final int dail_audio_003_contact_selector = R.drawable.dail_audio_003_contact_selector;

    public static final int dail_audio_003_keyboard_selector = R.drawable.dail_audio_003_keyboard_selector;

    public static final int dail_audio_003_video_selector = R.drawable.dail_audio_003_video_selector;

    /**
     * The call button images are a plain and press pair, left and right normal/press pairs, and a
     * selector: seven fields in all.
     */
    public static final int dail_call_button = R.drawable.dail_call_button;

    public static final int dail_call_button_left_normal = R.drawable.dail_call_button_left_normal;

    public static final int dail_call_button_left_press = R.drawable.dail_call_button_left_press;

    public static final int dail_call_button_press = R.drawable.dail_call_button_press;

    public static final int dail_call_button_right_normal = R.drawable.dail_call_button_right_normal;

    public static final int dail_call_button_right_press = R.drawable.dail_call_button_right_press;

    public static final int dail_call_button_selector = R.drawable.dail_call_button_selector;

    public static final int dail_call_icon = R.drawable.dail_call_icon;

    /**
     * dail_call_in, in_missed and out mirror the contact_call_ history names. The dail_video_ ids
     * further down do the same for video.
     */
    public static final int dail_call_in = R.drawable.dail_call_in;

    public static final int dail_call_in_missed = R.drawable.dail_call_in_missed;

    public static final int dail_call_out = R.drawable.dail_call_out;

    /**
     * dail_display_bg is separate from the dial_001_title_bg and dial_audio_002_picture_frame
     * backgrounds.
     */
    public static final int dail_display_bg = R.drawable.dail_display_bg;

    /**
     * dail_list_arrow pairs with dail_list_arrow_press, while dial_list_arrow_selector further
     * down uses the dial spelling.
     */
    public static final int dail_list_arrow = R.drawable.dail_list_arrow;

    public static final int dail_list_arrow_press = R.drawable.dail_list_arrow_press;

    /**
     * Twelve dail_number images run from 01 to 12, and twelve dail_number_press images further
     * down use the same numbers. The press id for a number keeps the same two digits, so 07 pairs
     * with press_07.
     */
    public static final int dail_number_01 = R.drawable.dail_number_01;

    public static final int dail_number_02 = R.drawable.dail_number_02;

    public static final int dail_number_03 = R.drawable.dail_number_03;

    public static final int dail_number_04 = R.drawable.dail_number_04;

    public static final int dail_number_05 = R.drawable.dail_number_05;

    public static final int dail_number_06 = R.drawable.dail_number_06;

    public static final int dail_number_07 = R.drawable.dail_number_07;

    public static final int dail_number_08 = R.drawable.dail_number_08;

    public static final int dail_number_09 = R.drawable.dail_number_09;

    public static final int dail_number_10 = R.drawable.dail_number_10;

    public static final int dail_number_11 = R.drawable.dail_number_11;

    public static final int dail_number_12 = R.drawable.dail_number_12;

    /**
     * dail_number_button and dail_number_button_bg sort between the numbered images and their
     * press forms, so the two twelve-image runs are not adjacent.
     */
    public static final int dail_number_button = R.drawable.dail_number_button;

    public static final int dail_number_button_bg = R.drawable.dail_number_button_bg;

    public static final int dail_number_press_01 = R.drawable.dail_number_press_01;

    public static final int dail_number_press_02 = R.drawable.dail_number_press_02;

    public static final int dail_number_press_03 = R.drawable.dail_number_press_03;

    public static final int dail_number_press_04 = R.drawable.dail_number_press_04;

    public static final int dail_number_press_05 = R.drawable.dail_number_press_05;

    public static final int dail_number_press_06 = R.drawable.dail_number_press_06;

    public static final int dail_number_press_07 = R.drawable.dail_number_press_07;

    public static final int dail_number_press_08 = R.drawable.dail_number_press_08;

    public static final int dail_number_press_09 = R.drawable.dail_number_press_09;

    public static final int dail_number_press_10 = R.drawable.dail_number_press_10;

    public static final int dail_number_press_11 = R.drawable.dail_number_press_11;

    public static final int dail_number_press_12 = R.drawable.dail_number_press_12;

    /**
     * The dail_video_ ids are a button selector, an icon, and the in, in_missed and out history
     * images.
     */
    public static final int dail_video_button_selector = R.drawable.dail_video_button_selector;

    public static final int dail_video_icon = R.drawable.dail_video_icon;

    public static final int dail_video_in = R.drawable.dail_video_in;

    public static final int dail_video_in_missed = R.drawable.dail_video_in_missed;

    public static final int dail_video_out = R.drawable.dail_video_out;

    public static final int detail_head_bg = R.drawable.detail_head_bg;

    /**
     * The dial_001, dial_002 and dial_003 prefixes each hold one field here; as elsewhere in the
     * class, the numbers are parts of the names.
     */
    public static final int dial_001_title_bg = R.drawable.dial_001_title_bg;

    public static final int dial_002_call_log_press = R.drawable.dial_002_call_log_press;

    public static final int dial_003_6_delete_selector = R.drawable.dial_003_6_delete_selector;

    /**
     * dial_audio_001_call_sign is a single field, separate from the six call_signal images that
     * follow.
     */
    public static final int dial_audio_001_call_sign = R.drawable.dial_audio_001_call_sign;

    /**
     * Six call_signal ids end in _06: 01 to 05, then no. In name order, no_06 comes last, after
     * 05_06.
     */
    public static final int dial_audio_001_call_signal_01_06 = R.drawable.dial_audio_001_call_signal_01_06;

    public static final int dial_audio_001_call_signal_02_06 = R.drawable.dial_audio_001_call_signal_02_06;

    public static final int dial_audio_001_call_signal_03_06 = R.drawable.dial_audio_001_call_signal_03_06;

    public static final int dial_audio_001_call_signal_04_06 = R.drawable.dial_audio_001_call_signal_04_06;

    public static final int dial_audio_001_call_signal_05_06 = R.drawable.dial_audio_001_call_signal_05_06;

    public static final int dial_audio_001_call_signal_no_06 = R.drawable.dial_audio_001_call_signal_no_06;

    public static final int dial_audio_002_picture_frame = R.drawable.dial_audio_002_picture_frame;

    /**
     * dial_call_add has plain, press and selector forms.
     */
    public static final int dial_call_add = R.drawable.dial_call_add;

    public static final int dial_call_add_press = R.drawable.dial_call_add_press;

    public static final int dial_call_add_selector = R.drawable.dial_call_add_selector;

    public static final int dial_cs_003_selector = R.drawable.dial_cs_003_selector;

    public static final int dial_list_arrow_selector = R.drawable.dial_list_arrow_selector;

    /**
     * Nine dial_video_003 selectors follow, from call_blue to video_answer; the shared 003 is part
     * of each name.
     */
    public static final int dial_video_003_call_blue_selector = R.drawable.dial_video_003_call_blue_selector;

    public static final int dial_video_003_call_green_selector = R.drawable.dial_video_003_call_green_selector;

    public static final int dial_video_003_call_hidden_selector = R.drawable.dial_video_003_call_hidden_selector;

    public static final int dial_video_003_call_red_selector = R.drawable.dial_video_003_call_red_selector;

    public static final int dial_video_003_camera_switch_selector = R.drawable.dial_video_003_camera_switch_selector;

    /**
     * The name ends in hungup1; the trailing 1 is part of the resource name and must be kept.
     */
    public static final int dial_video_003_hungup1_selector = R.drawable.dial_video_003_hungup1_selector;

    public static final int dial_video_003_notkeep_status_selector = R.drawable.dial_video_003_notkeep_status_selector;

    /**
     * dial_video_003_selector is the plain name of the set, but it sorts after
     * notkeep_status_selector rather than first.
     */
    public static final int dial_video_003_selector = R.drawable.dial_video_003_selector;

    public static final int dial_video_003_video_answer_selector = R.drawable.dial_video_003_video_answer_selector;

    /**
     * expression_programmer_list and expression_seals_list are separate from the
     * base_layerlist_001_face_programmer and _seals ids at the top.
     */
    public static final int expression_programmer_list = R.drawable.expression_programmer_list;

    public static final int expression_seals_list = R.drawable.expression_seals_list;

    /**
     * Three face page selectors are numbered 1 to 3; the prefix is spelled face_ecpression and
     * must be used exactly.
     */
    public static final int face_ecpression_page1_selector = R.drawable.face_ecpression_page1_selector;

    public static final int face_ecpression_page2_selector = R.drawable.face_ecpression_page2_selector;

    public static final int face_ecpression_page3_selector = R.drawable.face_ecpression_page3_selector;

    public static final int facebook = R.drawable.facebook;

    /**
     * The ic_ ids are action_search, empty, launcher, four plusone sizes and stub.
     */
    public static final int ic_action_search = R.drawable.ic_action_search;

    public static final int ic_empty = R.drawable.ic_empty;

    public static final int ic_launcher = R.drawable.ic_launcher;

    /**
     * The four plusone ids cover medium, small, standard and tall, sorted by name rather than by
     * size.
     */
    public static final int ic_plusone_medium_off_client = R.drawable.ic_plusone_medium_off_client;

    public static final int ic_plusone_small_off_client = R.drawable.ic_plusone_small_off_client;

    public static final int ic_plusone_standard_off_client = R.drawable.ic_plusone_standard_off_client;

    public static final int ic_plusone_tall_off_client = R.drawable.ic_plusone_tall_off_client;

    public static final int ic_stub = R.drawable.ic_stub;

    /**
     * The im_001 ids cover the picture preview title and the title management buttons; each button
     * comes as a normal and press pair.
     */
    public static final int im_001_picture_preview_title_bg = R.drawable.im_001_picture_preview_title_bg;

    public static final int im_001_picture_preview_title_previous_normal = R.drawable.im_001_picture_preview_title_previous_normal;

    public static final int im_001_picture_preview_title_previous_press = R.drawable.im_001_picture_preview_title_previous_press;

    public static final int im_001_title_chat_management_normal = R.drawable.im_001_title_chat_management_normal;

    public static final int im_001_title_chat_management_press = R.drawable.im_001_title_chat_management_press;

    public static final int im_001_title_group_chat_management_normal = R.drawable.im_001_title_group_chat_management_normal;

    public static final int im_001_title_group_chat_management_press = R.drawable.im_001_title_group_chat_management_press;

    /**
     * im_002 is the largest numbered im_ prefix, running from add_contact to voice_stop. It mixes
     * pairs, single images and numbered frame runs.
     */
    public static final int im_002_add_contact_normal = R.drawable.im_002_add_contact_normal;

    public static final int im_002_add_contact_press = R.drawable.im_002_add_contact_press;

    public static final int im_002_call_log_bg = R.drawable.im_002_call_log_bg;

    public static final int im_002_file_normal = R.drawable.im_002_file_normal;

    public static final int im_002_file_press = R.drawable.im_002_file_press;

    public static final int im_002_infrom_bg = R.drawable.im_002_infrom_bg;

    /**
     * The download-failed picture icon comes in big and plain sizes; the video download-failed
     * icon further down is a separate id.
     */
    public static final int im_002_picture_download_failed_big_icon = R.drawable.im_002_picture_download_failed_big_icon;

    public static final int im_002_picture_download_failed_icon = R.drawable.im_002_picture_download_failed_icon;

    public static final int im_002_receive_file_normal = R.drawable.im_002_receive_file_normal;

    public static final int im_002_receive_file_press = R.drawable.im_002_receive_file_press;

    /**
     * The receive_im and send_im images use normal and pressed, while the receive_file and
     * unsuccessful-bubble pairs use normal and press.
     */
    public static final int im_002_receive_im_normal = R.drawable.im_002_receive_im_normal;

    public static final int im_002_receive_im_pressed = R.drawable.im_002_receive_im_pressed;

    public static final int im_002_send_bubble_unsuccessful_normal = R.drawable.im_002_send_bubble_unsuccessful_normal;

    public static final int im_002_send_bubble_unsuccessful_press = R.drawable.im_002_send_bubble_unsuccessful_press;

    public static final int im_002_send_im_map = R.drawable.im_002_send_im_map;

    public static final int im_002_send_im_normal = R.drawable.im_002_send_im_normal;

    public static final int im_002_send_im_pressed = R.drawable.im_002_send_im_pressed;

    /**
     * Fourteen image-loading frames run from 00 to 13. Unlike most numbered sets here they start
     * at 00, so frame k maps to the name ending in the same two digits, for k from 0 to 13.
     */
    public static final int im_002_send_image_loading_00 = R.drawable.im_002_send_image_loading_00;

    public static final int im_002_send_image_loading_01 = R.drawable.im_002_send_image_loading_01;

    public static final int im_002_send_image_loading_02 = R.drawable.im_002_send_image_loading_02;

    public static final int im_002_send_image_loading_03 = R.drawable.im_002_send_image_loading_03;

    public static final int im_002_send_image_loading_04 = R.drawable.im_002_send_image_loading_04;

    public static final int im_002_send_image_loading_05 = R.drawable.im_002_send_image_loading_05;

    public static final int im_002_send_image_loading_06 = R.drawable.im_002_send_image_loading_06;

    public static final int im_002_send_image_loading_07 = R.drawable.im_002_send_image_loading_07;

    public static final int im_002_send_image_loading_08 = R.drawable.im_002_send_image_loading_08;

    public static final int im_002_send_image_loading_09 = R.drawable.im_002_send_image_loading_09;

    public static final int im_002_send_image_loading_10 = R.drawable.im_002_send_image_loading_10;

    public static final int im_002_send_image_loading_11 = R.drawable.im_002_send_image_loading_11;

    public static final int im_002_send_image_loading_12 = R.drawable.im_002_send_image_loading_12;

    public static final int im_002_send_image_loading_13 = R.drawable.im_002_send_image_loading_13;

    public static final int im_002_send_video_bubble_delete_normal = R.drawable.im_002_send_video_bubble_delete_normal;

    public static final int im_002_send_video_bubble_delete_press = R.drawable.im_002_send_video_bubble_delete_press;

    /**
     * im_002_talk_bg and im_002_time_bg are single images without press forms.
     */
    public static final int im_002_talk_bg = R.drawable.im_002_talk_bg;

    public static final int im_002_time_bg = R.drawable.im_002_time_bg;

    public static final int im_002_video_cannot_get_bitmap_icon = R.drawable.im_002_video_cannot_get_bitmap_icon;

    public static final int im_002_video_download_failed_icon = R.drawable.im_002_video_download_failed_icon;

    /**
     * The middle video bubbles come in receive and send forms.
     */
    public static final int im_002_video_middle_bubble_receive = R.drawable.im_002_video_middle_bubble_receive;

    public static final int im_002_video_middle_bubble_send = R.drawable.im_002_video_middle_bubble_send;

    public static final int im_002_video_time_running_icon = R.drawable.im_002_video_time_running_icon;

    /**
     * voice_cancel and voice_not_read sort before the power frames and are not part of that run.
     */
    public static final int im_002_voice_cancel = R.drawable.im_002_voice_cancel;

    public static final int im_002_voice_not_read = R.drawable.im_002_voice_not_read;

    /**
     * Twelve voice_power images run from 01 to 12. A level scaled to the range 1 to 12 maps
     * straight to the name with that number; for example, level 5 maps to im_002_voice_power_05.
     */
    public static final int im_002_voice_power_01 = R.drawable.im_002_voice_power_01;

    public static final int im_002_voice_power_02 = R.drawable.im_002_voice_power_02;

    public static final int im_002_voice_power_03 = R.drawable.im_002_voice_power_03;

    public static final int im_002_voice_power_04 = R.drawable.im_002_voice_power_04;

    public static final int im_002_voice_power_05 = R.drawable.im_002_voice_power_05;

    public static final int im_002_voice_power_06 = R.drawable.im_002_voice_power_06;

    public static final int im_002_voice_power_07 = R.drawable.im_002_voice_power_07;

    public static final int im_002_voice_power_08 = R.drawable.im_002_voice_power_08;

    public static final int im_002_voice_power_09 = R.drawable.im_002_voice_power_09;

    public static final int im_002_voice_power_10 = R.drawable.im_002_voice_power_10;

    public static final int im_002_voice_power_11 = R.drawable.im_002_voice_power_11;

    public static final int im_002_voice_power_12 = R.drawable.im_002_voice_power_12;

    /**
     * voice_short and voice_stop sort after the power images but are not part of the numbered run.
     */
    public static final int im_002_voice_short = R.drawable.im_002_voice_short;

    public static final int im_002_voice_stop = R.drawable.im_002_voice_stop;

    /**
     * im_003 holds the send button, an image background, ptt pairs, three shooting_video images
     * and a record background.
     */
    public static final int im_003_btn_send_normal = R.drawable.im_003_btn_send_normal;

    public static final int im_003_btn_send_pressed = R.drawable.im_003_btn_send_pressed;

    public static final int im_003_image_send_bg = R.drawable.im_003_image_send_bg;

    public static final int im_003_ptt_normal = R.drawable.im_003_ptt_normal;

    public static final int im_003_ptt_pressed = R.drawable.im_003_ptt_pressed;

    /**
     * The three shooting_video ids are broadcast, recording and stop.
     */
    public static final int im_003_shooting_video_broadcast = R.drawable.im_003_shooting_video_broadcast;

    public static final int im_003_shooting_video_recording = R.drawable.im_003_shooting_video_recording;

    public static final int im_003_shooting_video_stop = R.drawable.im_003_shooting_video_stop;

    public static final int im_003_video_record_bg = R.drawable.im_003_video_record_bg;

    /**
     * The im_004 ids are the input box and the more_ panel images. These are initiate call and
     * video, a send background in normal and pressed forms, and send expression, file, image,
     * location, vcard, video and voice.
     */
    public static final int im_004_input_box = R.drawable.im_004_input_box;

    public static final int im_004_more_initiate_call = R.drawable.im_004_more_initiate_call;

    public static final int im_004_more_initiate_video = R.drawable.im_004_more_initiate_video;

    /**
     * This pair uses pressed, not press. Both spellings occur in the class, and each name must
     * match its resource.
     */
    public static final int im_004_more_send_bg_normal = R.drawable.im_004_more_send_bg_normal;

    public static final int im_004_more_send_bg_pressed = R.drawable.im_004_more_send_bg_pressed;

    public static final int im_004_more_send_expression = R.drawable.im_004_more_send_expression;

    public static final int im_004_more_send_file = R.drawable.im_004_more_send_file;

    public static final int im_004_more_send_image = R.drawable.im_004_more_send_image;

    public static final int im_004_more_send_location = R.drawable.im_004_more_send_location;

    public static final int im_004_more_send_vcard = R.drawable.im_004_more_send_vcard;

    public static final int im_004_more_send_video = R.drawable.im_004_more_send_video;

    public static final int im_004_more_send_voice = R.drawable.im_004_more_send_voice;

    public static final int im_btn_video_rerecord_selector = R.drawable.im_btn_video_rerecord_selector;

    public static final int im_button_bg = R.drawable.im_button_bg;

    public static final int im_button_divide_line = R.drawable.im_button_divide_line;

    public static final int im_choose_mood_down_line_bg = R.drawable.im_choose_mood_down_line_bg;

    public static final int im_choose_photo_down_bg = R.drawable.im_choose_photo_down_bg;

    public static final int im_choose_photo_selected = R.drawable.im_choose_photo_selected;

    /**
     * The expression button has normal, press and selector forms; expression_selected and
     * expression_unselected further down are a separate pair.
     */
    public static final int im_expression_button_normal = R.drawable.im_expression_button_normal;

    public static final int im_expression_button_press = R.drawable.im_expression_button_press;

    public static final int im_expression_button_selector = R.drawable.im_expression_button_selector;

    public static final int im_expression_divide_line = R.drawable.im_expression_divide_line;

    public static final int im_expression_selected = R.drawable.im_expression_selected;

    public static final int im_expression_unselected = R.drawable.im_expression_unselected;

    /**
     * Fifty-six im_face_ ids run from applause to zy, including im_face_delete. They are kept in
     * alphabetical order like the rest, so their order in this file carries no other meaning.
     */
    public static final int im_face_applause = R.drawable.im_face_applause;

    public static final int im_face_ax = R.drawable.im_face_ax;

    public static final int im_face_beer = R.drawable.im_face_beer;

    public static final int im_face_bhys = R.drawable.im_face_bhys;

    public static final int im_face_bighug = R.drawable.im_face_bighug;

    public static final int im_face_broken_heart = R.drawable.im_face_broken_heart;

    public static final int im_face_bs = R.drawable.im_face_bs;

    public static final int im_face_bz = R.drawable.im_face_bz;

    public static final int im_face_cake = R.drawable.im_face_cake;

    public static final int im_face_clock = R.drawable.im_face_clock;

    public static final int im_face_danxin = R.drawable.im_face_danxin;

    /**
     * im_face_delete sorts among the faces by name, so code that collects face ids from this run
     * must decide whether to include it.
     */
    public static final int im_face_delete = R.drawable.im_face_delete;

    public static final int im_face_dx = R.drawable.im_face_dx;

    public static final int im_face_em = R.drawable.im_face_em;

    public static final int im_face_email = R.drawable.im_face_email;

    public static final int im_face_film = R.drawable.im_face_film;

    public static final int im_face_fn = R.drawable.im_face_fn;

    public static final int im_face_gb = R.drawable.im_face_gb;

    public static final int im_face_gift = R.drawable.im_face_gift;

    public static final int im_face_id = R.drawable.im_face_id;

    public static final int im_face_jy = R.drawable.im_face_jy;

    public static final int im_face_kf = R.drawable.im_face_kf;

    public static final int im_face_kl = R.drawable.im_face_kl;

    public static final int im_face_ku = R.drawable.im_face_ku;

    public static final int im_face_kun = R.drawable.im_face_kun;

    public static final int im_face_lzx = R.drawable.im_face_lzx;

    public static final int im_face_money = R.drawable.im_face_money;

    public static final int im_face_music = R.drawable.im_face_music;

    public static final int im_face_party = R.drawable.im_face_party;

    public static final int im_face_penguin = R.drawable.im_face_penguin;

    public static final int im_face_phone = R.drawable.im_face_phone;

    public static final int im_face_pig = R.drawable.im_face_pig;

    public static final int im_face_pirate = R.drawable.im_face_pirate;

    public static final int im_face_pizza = R.drawable.im_face_pizza;

    public static final int im_face_plane = R.drawable.im_face_plane;

    public static final int im_face_qw = R.drawable.im_face_qw;

    public static final int im_face_rain_cloud = R.drawable.im_face_rain_cloud;

    public static final int im_face_rock = R.drawable.im_face_rock;

    public static final int im_face_rose = R.drawable.im_face_rose;

    public static final int im_face_sb = R.drawable.im_face_sb;

    public static final int im_face_sdz = R.drawable.im_face_sdz;

    public static final int im_face_sheep = R.drawable.im_face_sheep;

    public static final int im_face_silly = R.drawable.im_face_silly;

    public static final int im_face_sk = R.drawable.im_face_sk;

    public static final int im_face_star = R.drawable.im_face_star;

    public static final int im_face_sun = R.drawable.im_face_sun;

    public static final int im_face_sw = R.drawable.im_face_sw;

    public static final int im_face_sx = R.drawable.im_face_sx;

    public static final int im_face_ts = R.drawable.im_face_ts;

    public static final int im_face_tst = R.drawable.im_face_tst;

    public static final int im_face_umbrella = R.drawable.im_face_umbrella;

    public static final int im_face_wave = R.drawable.im_face_wave;

    public static final int im_face_wp = R.drawable.im_face_wp;

    public static final int im_face_yh = R.drawable.im_face_yh;

    public static final int im_face_yqmm = R.drawable.im_face_yqmm;

    /**
     * im_face_zy is the last face id; the next field, im_file_icon, starts a different set.
     */
    public static final int im_face_zy = R.drawable.im_face_zy;

    public static final int im_file_icon = R.drawable.im_file_icon;

    /**
     * The file receive button has normal, press and selector forms.
     */
    public static final int im_file_receive_button_normal = R.drawable.im_file_receive_button_normal;

    public static final int im_file_receive_button_press = R.drawable.im_file_receive_button_press;

    public static final int im_file_receive_button_selector = R.drawable.im_file_receive_button_selector;

    /**
     * The group message video button has normal, press and selector forms, followed by a time
     * background.
     */
    public static final int im_group_message_video_button_normal = R.drawable.im_group_message_video_button_normal;

    public static final int im_group_message_video_button_press = R.drawable.im_group_message_video_button_press;

    public static final int im_group_message_video_button_selector = R.drawable.im_group_message_video_button_selector;

    public static final int im_group_message_video_time_bg = R.drawable.im_group_message_video_time_bg;

    /**
     * The group send backgrounds are a normal/press pair, down, location and up.
     * im_groupchat_send_location_bg, further on, is a different name from
     * im_group_send_location_bg.
     */
    public static final int im_group_send_bg_normal = R.drawable.im_group_send_bg_normal;

    public static final int im_group_send_bg_press = R.drawable.im_group_send_bg_press;

    public static final int im_group_send_down_bg = R.drawable.im_group_send_down_bg;

    public static final int im_group_send_location_bg = R.drawable.im_group_send_location_bg;

    public static final int im_group_send_up_bg = R.drawable.im_group_send_up_bg;

    public static final int im_groupchat_send_location_bg = R.drawable.im_groupchat_send_location_bg;

    /**
     * The im_keyboar_ pair has normal and press forms; the spelling is the resource name and must
     * be kept.
     */
    public static final int im_keyboar_button_normal = R.drawable.im_keyboar_button_normal;

    public static final int im_keyboar_button_press = R.drawable.im_keyboar_button_press;

    /**
     * im_list_group_2_head, _4_head and _head are three separate ids; the numbers are only parts
     * of the names.
     */
    public static final int im_list_group_2_head = R.drawable.im_list_group_2_head;

    public static final int im_list_group_4_head = R.drawable.im_list_group_4_head;

    public static final int im_list_group_head = R.drawable.im_list_group_head;

    public static final int im_list_group_number_bg = R.drawable.im_list_group_number_bg;

    /**
     * The map ids are im_map, a background, current and target position images, a location
     * background, a location button triple and a pin.
     */
    public static final int im_map = R.drawable.im_map;

    public static final int im_map_bg = R.drawable.im_map_bg;

    public static final int im_map_current_position = R.drawable.im_map_current_position;

    public static final int im_map_location_bg = R.drawable.im_map_location_bg;

    public static final int im_map_location_button_normal = R.drawable.im_map_location_button_normal;

    public static final int im_map_location_button_press = R.drawable.im_map_location_button_press;

    public static final int im_map_location_button_selector = R.drawable.im_map_location_button_selector;

    public static final int im_map_pin = R.drawable.im_map_pin;

    public static final int im_map_target_position = R.drawable.im_map_target_position;

    /**
     * The im_more_button normal and press pair is separate from the im_more_ function images that
     * follow.
     */
    public static final int im_more_button_normal = R.drawable.im_more_button_normal;

    public static final int im_more_button_press = R.drawable.im_more_button_press;

    /**
     * Most im_more_ functions come as plain, _press and _selector. file, ip, multiparty_call and
     * vcard also add a _coming_soon form, giving four ids each.
     */
    public static final int im_more_call = R.drawable.im_more_call;

    public static final int im_more_call_press = R.drawable.im_more_call_press;

    public static final int im_more_call_selector = R.drawable.im_more_call_selector;

    public static final int im_more_camera = R.drawable.im_more_camera;

    public static final int im_more_camera_press = R.drawable.im_more_camera_press;

    public static final int im_more_camera_selector = R.drawable.im_more_camera_selector;

    public static final int im_more_file = R.drawable.im_more_file;

    /**
     * Because of name order, the _coming_soon form sits between the plain and _press forms.
     */
    public static final int im_more_file_coming_soon = R.drawable.im_more_file_coming_soon;

    public static final int im_more_file_press = R.drawable.im_more_file_press;

    public static final int im_more_file_selector = R.drawable.im_more_file_selector;

    public static final int im_more_ip = R.drawable.im_more_ip;

    public static final int im_more_ip_coming_soon = R.drawable.im_more_ip_coming_soon;

    public static final int im_more_ip_press = R.drawable.im_more_ip_press;

    public static final int im_more_ip_selector = R.drawable.im_more_ip_selector;

    public static final int im_more_map = R.drawable.im_more_map;

    public static final int im_more_map_press = R.drawable.im_more_map_press;

    public static final int im_more_map_selector = R.drawable.im_more_map_selector;

    public static final int im_more_multiparty_call = R.drawable.im_more_multiparty_call;

    public static final int im_more_multiparty_call_coming_soon = R.drawable.im_more_multiparty_call_coming_soon;

    public static final int im_more_multiparty_call_press = R.drawable.im_more_multiparty_call_press;

    public static final int im_more_multiparty_call_selector = R.drawable.im_more_multiparty_call_selector;

    public static final int im_more_photo = R.drawable.im_more_photo;

    public static final int im_more_photo_press = R.drawable.im_more_photo_press;

    public static final int im_more_photo_selector = R.drawable.im_more_photo_selector;

    public static final int im_more_record_video = R.drawable.im_more_record_video;

    public static final int im_more_record_video_press = R.drawable.im_more_record_video_press;

    public static final int im_more_record_video_selector = R.drawable.im_more_record_video_selector;

    public static final int im_more_share_camera = R.drawable.im_more_share_camera;

    public static final int im_more_share_camera_press = R.drawable.im_more_share_camera_press;

    public static final int im_more_share_camera_selector = R.drawable.im_more_share_camera_selector;

    /**
     * vcall and vcard differ by one letter and each has its own set. A one-letter slip still
     * compiles but refers to the other resource.
     */
    public static final int im_more_vcall = R.drawable.im_more_vcall;

    public static final int im_more_vcall_press = R.drawable.im_more_vcall_press;

    public static final int im_more_vcall_selector = R.drawable.im_more_vcall_selector;

    public static final int im_more_vcard = R.drawable.im_more_vcard;

    public static final int im_more_vcard_coming_soon = R.drawable.im_more_vcard_coming_soon;

    public static final int im_more_vcard_press = R.drawable.im_more_vcard_press;

    public static final int im_more_vcard_selector = R.drawable.im_more_vcard_selector;

    public static final int im_more_video = R.drawable.im_more_video;

    public static final int im_more_video_press = R.drawable.im_more_video_press;

    public static final int im_more_video_selector = R.drawable.im_more_video_selector;

    public static final int im_mute_icon = R.drawable.im_mute_icon;

    /**
     * im_original_select_bg and im_original_selected differ by two letters and are separate ids;
     * the im_send_original_ images further on are another set.
     */
    public static final int im_original_select_bg = R.drawable.im_original_select_bg;

    public static final int im_original_selected = R.drawable.im_original_selected;

    /**
     * Photo browse has disable, normal, press and selector forms.
     */
    public static final int im_photo_browse_disable = R.drawable.im_photo_browse_disable;

    public static final int im_photo_browse_normal = R.drawable.im_photo_browse_normal;

    public static final int im_photo_browse_press = R.drawable.im_photo_browse_press;

    public static final int im_photo_browse_selector = R.drawable.im_photo_browse_selector;

    public static final int im_photo_failure_image = R.drawable.im_photo_failure_image;

    /**
     * Eight programmer expression images are numbered 1 to 8 with single digits, followed by a
     * selected/unselected pair and eight gifs. The seals set further down has the same layout.
     */
    public static final int im_programmer_expression_1 = R.drawable.im_programmer_expression_1;

    public static final int im_programmer_expression_2 = R.drawable.im_programmer_expression_2;

    public static final int im_programmer_expression_3 = R.drawable.im_programmer_expression_3;

    public static final int im_programmer_expression_4 = R.drawable.im_programmer_expression_4;

    public static final int im_programmer_expression_5 = R.drawable.im_programmer_expression_5;

    public static final int im_programmer_expression_6 = R.drawable.im_programmer_expression_6;

    public static final int im_programmer_expression_7 = R.drawable.im_programmer_expression_7;

    public static final int im_programmer_expression_8 = R.drawable.im_programmer_expression_8;

    /**
     * The selected/unselected pair sorts between expression_8 and gif_1, so expression n and gif n
     * sit ten fields apart.
     */
    public static final int im_programmer_expression_selected = R.drawable.im_programmer_expression_selected;

    public static final int im_programmer_expression_unselected = R.drawable.im_programmer_expression_unselected;

    /**
     * Gif numbering matches expression numbering one to one, so im_programmer_gif_3 pairs by name
     * with im_programmer_expression_3.
     */
    public static final int im_programmer_gif_1 = R.drawable.im_programmer_gif_1;

    public static final int im_programmer_gif_2 = R.drawable.im_programmer_gif_2;

    public static final int im_programmer_gif_3 = R.drawable.im_programmer_gif_3;

    public static final int im_programmer_gif_4 = R.drawable.im_programmer_gif_4;

    public static final int im_programmer_gif_5 = R.drawable.im_programmer_gif_5;

    public static final int im_programmer_gif_6 = R.drawable.im_programmer_gif_6;

    public static final int im_programmer_gif_7 = R.drawable.im_programmer_gif_7;

    public static final int im_programmer_gif_8 = R.drawable.im_programmer_gif_8;

    /**
     * The progress ids are a bar background, a delete triple, and down and up images.
     */
    public static final int im_progress_bar_bg = R.drawable.im_progress_bar_bg;

    public static final int im_progress_delete_normal = R.drawable.im_progress_delete_normal;

    public static final int im_progress_delete_press = R.drawable.im_progress_delete_press;

    public static final int im_progress_delete_selector = R.drawable.im_progress_delete_selector;

    public static final int im_progress_down = R.drawable.im_progress_down;

    public static final int im_progress_up = R.drawable.im_progress_up;

    /**
     * The ptt button is a plain and _press pair. The recording schedule images come as plain and
     * _warning, the same pairing as progressbar_ptt_schedule near the end.
     */
    public static final int im_ptt_button = R.drawable.im_ptt_button;

    public static final int im_ptt_button_press = R.drawable.im_ptt_button_press;

    public static final int im_ptt_recording_schedule = R.drawable.im_ptt_recording_schedule;

    public static final int im_ptt_recording_schedule_warning = R.drawable.im_ptt_recording_schedule_warning;

    public static final int im_readed = R.drawable.im_readed;

    public static final int im_receive_action = R.drawable.im_receive_action;

    /**
     * Receive bubbles for map, photo, txt, vcard and voice each have normal and press forms, and
     * photo adds an _up form. The send bubbles further down follow the same scheme.
     */
    public static final int im_receive_map_bubble_normal = R.drawable.im_receive_map_bubble_normal;

    public static final int im_receive_map_bubble_press = R.drawable.im_receive_map_bubble_press;

    public static final int im_receive_photo_bubble_normal = R.drawable.im_receive_photo_bubble_normal;

    public static final int im_receive_photo_bubble_press = R.drawable.im_receive_photo_bubble_press;

    public static final int im_receive_photo_bubble_up = R.drawable.im_receive_photo_bubble_up;

    /**
     * im_receive_sound comes with three playing frames, 01 to 03; im_send_sound has the same
     * four-name layout.
     */
    public static final int im_receive_sound = R.drawable.im_receive_sound;

    public static final int im_receive_sound_playing_01 = R.drawable.im_receive_sound_playing_01;

    public static final int im_receive_sound_playing_02 = R.drawable.im_receive_sound_playing_02;

    public static final int im_receive_sound_playing_03 = R.drawable.im_receive_sound_playing_03;

    public static final int im_receive_txt_bubble_normal = R.drawable.im_receive_txt_bubble_normal;

    public static final int im_receive_txt_bubble_press = R.drawable.im_receive_txt_bubble_press;

    public static final int im_receive_vcard_bubble_normal = R.drawable.im_receive_vcard_bubble_normal;

    public static final int im_receive_vcard_bubble_press = R.drawable.im_receive_vcard_bubble_press;

    public static final int im_receive_voice_bubble_normal = R.drawable.im_receive_voice_bubble_normal;

    public static final int im_receive_voice_bubble_press = R.drawable.im_receive_voice_bubble_press;

    /**
     * The seals set mirrors the programmer set: eight expressions, a selected/unselected pair and
     * eight gifs, all numbered 1 to 8.
     */
    public static final int im_seals_expression_1 = R.drawable.im_seals_expression_1;

    public static final int im_seals_expression_2 = R.drawable.im_seals_expression_2;

    public static final int im_seals_expression_3 = R.drawable.im_seals_expression_3;

    public static final int im_seals_expression_4 = R.drawable.im_seals_expression_4;

    public static final int im_seals_expression_5 = R.drawable.im_seals_expression_5;

    public static final int im_seals_expression_6 = R.drawable.im_seals_expression_6;

    public static final int im_seals_expression_7 = R.drawable.im_seals_expression_7;

    public static final int im_seals_expression_8 = R.drawable.im_seals_expression_8;

    public static final int im_seals_expression_selected = R.drawable.im_seals_expression_selected;

    public static final int im_seals_expression_unselected = R.drawable.im_seals_expression_unselected;

    /**
     * Seal gif n pairs by name with im_seals_expression_n, for numbers 1 to 8.
     */
    public static final int im_seals_gif_1 = R.drawable.im_seals_gif_1;

    public static final int im_seals_gif_2 = R.drawable.im_seals_gif_2;

    public static final int im_seals_gif_3 = R.drawable.im_seals_gif_3;

    public static final int im_seals_gif_4 = R.drawable.im_seals_gif_4;

    public static final int im_seals_gif_5 = R.drawable.im_seals_gif_5;

    public static final int im_seals_gif_6 = R.drawable.im_seals_gif_6;

    public static final int im_seals_gif_7 = R.drawable.im_seals_gif_7;

    public static final int im_seals_gif_8 = R.drawable.im_seals_gif_8;

    /**
     * The send button has disable, normal, press and selector forms.
     */
    public static final int im_send_button_disable = R.drawable.im_send_button_disable;

    public static final int im_send_button_normal = R.drawable.im_send_button_normal;

    public static final int im_send_button_press = R.drawable.im_send_button_press;

    public static final int im_send_button_selector = R.drawable.im_send_button_selector;

    /**
     * Send failed has plain, _press and _selector forms.
     */
    public static final int im_send_failed = R.drawable.im_send_failed;

    public static final int im_send_failed_press = R.drawable.im_send_failed_press;

    public static final int im_send_failed_selector = R.drawable.im_send_failed_selector;

    public static final int im_send_map_bubble_normal = R.drawable.im_send_map_bubble_normal;

    public static final int im_send_map_bubble_press = R.drawable.im_send_map_bubble_press;

    /**
     * The original send images are down, down_2, down_3 and up. down has no _1 suffix, so the
     * first of the three is the bare name.
     */
    public static final int im_send_original_down = R.drawable.im_send_original_down;

    public static final int im_send_original_down_2 = R.drawable.im_send_original_down_2;

    public static final int im_send_original_down_3 = R.drawable.im_send_original_down_3;

    public static final int im_send_original_up = R.drawable.im_send_original_up;

    public static final int im_send_photo_bubble_normal = R.drawable.im_send_photo_bubble_normal;

    public static final int im_send_photo_bubble_press = R.drawable.im_send_photo_bubble_press;

    public static final int im_send_photo_bubble_up = R.drawable.im_send_photo_bubble_up;

    /**
     * The current-photo send image has plain, press and selector forms.
     */
    public static final int im_send_photo_current = R.drawable.im_send_photo_current;

    public static final int im_send_photo_current_press = R.drawable.im_send_photo_current_press;

    public static final int im_send_photo_current_selector = R.drawable.im_send_photo_current_selector;

    public static final int im_send_sound = R.drawable.im_send_sound;

    public static final int im_send_sound_playing_01 = R.drawable.im_send_sound_playing_01;

    public static final int im_send_sound_playing_02 = R.drawable.im_send_sound_playing_02;

    public static final int im_send_sound_playing_03 = R.drawable.im_send_sound_playing_03;

    public static final int im_send_txt_bubble_normal = R.drawable.im_send_txt_bubble_normal;

    public static final int im_send_txt_bubble_press = R.drawable.im_send_txt_bubble_press;

    public static final int im_send_vcard_bubble_normal = R.drawable.im_send_vcard_bubble_normal;

    public static final int im_send_vcard_bubble_press = R.drawable.im_send_vcard_bubble_press;

    public static final int im_send_voice_bubble_normal = R.drawable.im_send_voice_bubble_normal;

    public static final int im_send_voice_bubble_press = R.drawable.im_send_voice_bubble_press;

    public static final int im_sent_success = R.drawable.im_sent_success;

    /**
     * im_sound_button and im_word_button further on each have normal and press forms.
     */
    public static final int im_sound_button_normal = R.drawable.im_sound_button_normal;

    public static final int im_sound_button_press = R.drawable.im_sound_button_press;

    /**
     * im_tab uses normal and press, unlike call_tab and login_tab, which use normal and selected.
     */
    public static final int im_tab_normal = R.drawable.im_tab_normal;

    public static final int im_tab_press = R.drawable.im_tab_press;

    /**
     * im_time_bg is separate from im_002_time_bg, im_video_time_bg and the video send time
     * backgrounds.
     */
    public static final int im_time_bg = R.drawable.im_time_bg;

    /**
     * im_unselected is a third unselected id, alongside common_unselected and the expression
     * unselected images.
     */
    public static final int im_unselected = R.drawable.im_unselected;

    public static final int im_vcard_head_bg = R.drawable.im_vcard_head_bg;

    /**
     * The video button has eight fields: plain and press, left and right each with a press form,
     * and left and right selectors.
     */
    public static final int im_video_button = R.drawable.im_video_button;

    public static final int im_video_button_left = R.drawable.im_video_button_left;

    public static final int im_video_button_left_press = R.drawable.im_video_button_left_press;

    public static final int im_video_button_press = R.drawable.im_video_button_press;

    public static final int im_video_button_right = R.drawable.im_video_button_right;

    public static final int im_video_button_right_press = R.drawable.im_video_button_right_press;

    /**
     * Here the side word comes after selector (selector_left), while the images put it before
     * press (left_press).
     */
    public static final int im_video_button_selector_left = R.drawable.im_video_button_selector_left;

    public static final int im_video_button_selector_right = R.drawable.im_video_button_selector_right;

    /**
     * Video play has normal, press and selector forms.
     */
    public static final int im_video_play_normal = R.drawable.im_video_play_normal;

    public static final int im_video_play_press = R.drawable.im_video_play_press;

    public static final int im_video_play_selector = R.drawable.im_video_play_selector;

    /**
     * The video send time backgrounds come as plain, left and right; im_video_time_bg is a
     * separate id.
     */
    public static final int im_video_send_time_bg = R.drawable.im_video_send_time_bg;

    public static final int im_video_send_time_left_bg = R.drawable.im_video_send_time_left_bg;

    public static final int im_video_send_time_right_bg = R.drawable.im_video_send_time_right_bg;

    public static final int im_video_time_bg = R.drawable.im_video_time_bg;

    public static final int im_word_button_normal = R.drawable.im_word_button_normal;

    public static final int im_word_button_press = R.drawable.im_word_button_press;

    /**
     * line is the shortest name in the class, but it is a full R.drawable id like the rest.
     */
    public static final int line = R.drawable.line;

    /**
     * Seven loc_ ids follow, from loc_centericon to loc_view_flag.
     */
    public static final int loc_centericon = R.drawable.loc_centericon;

    public static final int loc_popuo_default = R.drawable.loc_popuo_default;

    public static final int loc_searchbox_search_button = R.drawable.loc_searchbox_search_button;

    public static final int loc_selectlocation_myloc_button = R.drawable.loc_selectlocation_myloc_button;

    /**
     * zoomin carries right and zoomout carries left in their names; the map_btn_zoom_ images near
     * the end are a separate set.
     */
    public static final int loc_selectlocation_zoomin_right = R.drawable.loc_selectlocation_zoomin_right;

    public static final int loc_selectlocation_zoomout_left = R.drawable.loc_selectlocation_zoomout_left;

    public static final int loc_view_flag = R.drawable.loc_view_flag;

    /**
     * The login_001 and login_002 selectors cover a tips point, account, login button and
     * password.
     */
    public static final int login_001_tips_point_selector = R.drawable.login_001_tips_point_selector;

    public static final int login_002_account_selector = R.drawable.login_002_account_selector;

    public static final int login_002_login_button_selector = R.drawable.login_002_login_button_selector;

    public static final int login_002_password_selector = R.drawable.login_002_password_selector;

    /**
     * Account and password each come as normal and selected, separate from the login_002 account
     * and password selectors.
     */
    public static final int login_account_normal = R.drawable.login_account_normal;

    public static final int login_account_selected = R.drawable.login_account_selected;

    public static final int login_country_code_bg_selector = R.drawable.login_country_code_bg_selector;

    public static final int login_password_normal = R.drawable.login_password_normal;

    public static final int login_password_selected = R.drawable.login_password_selected;

    /**
     * login_rcs_logo, common_logo and more_settings_aboutrcs_logo are three different ids.
     */
    public static final int login_rcs_logo = R.drawable.login_rcs_logo;

    public static final int login_tab_normal = R.drawable.login_tab_normal;

    public static final int login_tab_selected = R.drawable.login_tab_selected;

    public static final int login_tips_bg = R.drawable.login_tips_bg;

    /**
     * The main_001 pairs are back, delete, more and title add-contact, each in normal and press
     * forms, plus a drawer shadow and a left-menu bottom background.
     */
    public static final int main_001_back_normal = R.drawable.main_001_back_normal;

    public static final int main_001_back_press = R.drawable.main_001_back_press;

    /**
     * This delete pair is spelled nomal and press. Typing main_001_delete_normal gives a compile
     * error, since only the nomal form is declared.
     */
    public static final int main_001_delete_nomal = R.drawable.main_001_delete_nomal;

    public static final int main_001_delete_press = R.drawable.main_001_delete_press;

    public static final int main_001_drawer_shadow = R.drawable.main_001_drawer_shadow;

    public static final int main_001_left_menu_bottom_bg = R.drawable.main_001_left_menu_bottom_bg;

    public static final int main_001_more_normal = R.drawable.main_001_more_normal;

    public static final int main_001_more_press = R.drawable.main_001_more_press;

    public static final int main_001_title_add_contact_normal = R.drawable.main_001_title_add_contact_normal;

    public static final int main_001_title_add_contact_press = R.drawable.main_001_title_add_contact_press;

    /**
     * main_002 holds fifteen single images, from alert_dialog_public_icon to unread_message, none
     * with a press form.
     */
    public static final int main_002_alert_dialog_public_icon = R.drawable.main_002_alert_dialog_public_icon;

    /**
     * main_002_arrowhead_right and contact_002_arrowhead_right differ only in prefix and are
     * separate resources.
     */
    public static final int main_002_arrowhead_right = R.drawable.main_002_arrowhead_right;

    public static final int main_002_audio = R.drawable.main_002_audio;

    public static final int main_002_avatar_keepout = R.drawable.main_002_avatar_keepout;

    public static final int main_002_busy = R.drawable.main_002_busy;

    public static final int main_002_detail_apeak_line = R.drawable.main_002_detail_apeak_line;

    public static final int main_002_detail_plane_line = R.drawable.main_002_detail_plane_line;

    public static final int main_002_edit_text_bg = R.drawable.main_002_edit_text_bg;

    public static final int main_002_floating_window_line = R.drawable.main_002_floating_window_line;

    public static final int main_002_message_notice_background = R.drawable.main_002_message_notice_background;

    public static final int main_002_offline = R.drawable.main_002_offline;

    public static final int main_002_online = R.drawable.main_002_online;

    public static final int main_002_public_divide_line_bg = R.drawable.main_002_public_divide_line_bg;

    public static final int main_002_uncall = R.drawable.main_002_uncall;

    public static final int main_002_unread_message = R.drawable.main_002_unread_message;

    /**
     * main_003 has group and metting, each with a press form, and message with a point image.
     */
    public static final int main_003_group = R.drawable.main_003_group;

    public static final int main_003_group_press = R.drawable.main_003_group_press;

    public static final int main_003_message = R.drawable.main_003_message;

    public static final int main_003_message_point = R.drawable.main_003_message_point;

    public static final int main_003_metting = R.drawable.main_003_metting;

    public static final int main_003_metting_press = R.drawable.main_003_metting_press;

    /**
     * main_004 covers logout and setting images, each in normal and press forms, and five side-bar
     * backgrounds.
     */
    public static final int main_004_logout_normal = R.drawable.main_004_logout_normal;

    public static final int main_004_logout_press = R.drawable.main_004_logout_press;

    public static final int main_004_setting_normal = R.drawable.main_004_setting_normal;

    public static final int main_004_setting_press = R.drawable.main_004_setting_press;

    public static final int main_004_side_bar_blue_bg = R.drawable.main_004_side_bar_blue_bg;

    public static final int main_004_side_bar_logout_normal_bg = R.drawable.main_004_side_bar_logout_normal_bg;

    public static final int main_004_side_bar_logout_press_bg = R.drawable.main_004_side_bar_logout_press_bg;

    public static final int main_004_side_bar_normal_bg = R.drawable.main_004_side_bar_normal_bg;

    public static final int main_004_side_bar_press_bg = R.drawable.main_004_side_bar_press_bg;

    /**
     * The main_selector numbers run 003, 007, 008 and 010 to 015. Because of the gaps, the numbers
     * cannot be used to compute a field.
     */
    public static final int main_selector_003_tab_groups = R.drawable.main_selector_003_tab_groups;

    public static final int main_selector_007_back = R.drawable.main_selector_007_back;

    public static final int main_selector_008_more = R.drawable.main_selector_008_more;

    public static final int main_selector_010_title_right_button = R.drawable.main_selector_010_title_right_button;

    public static final int main_selector_011_title_text = R.drawable.main_selector_011_title_text;

    public static final int main_selector_012_logout = R.drawable.main_selector_012_logout;

    public static final int main_selector_013_logout_bg = R.drawable.main_selector_013_logout_bg;

    public static final int main_selector_014_setting = R.drawable.main_selector_014_setting;

    public static final int main_selector_015_setting_bg = R.drawable.main_selector_015_setting_bg;

    /**
     * The main tab selectors share the chat, contact and more words with the common_tab_ images,
     * but the selectors and images are still distinct ids.
     */
    public static final int main_tab_chat_selector = R.drawable.main_tab_chat_selector;

    public static final int main_tab_contact_selector = R.drawable.main_tab_contact_selector;

    public static final int main_tab_more_selector = R.drawable.main_tab_more_selector;

    /**
     * The map buttons are now as 01 and 02, and zoom left and right each as 01 to 03.
     */
    public static final int map_btn_now_01 = R.drawable.map_btn_now_01;

    public static final int map_btn_now_02 = R.drawable.map_btn_now_02;

    public static final int map_btn_zoom_left_01 = R.drawable.map_btn_zoom_left_01;

    public static final int map_btn_zoom_left_02 = R.drawable.map_btn_zoom_left_02;

    public static final int map_btn_zoom_left_03 = R.drawable.map_btn_zoom_left_03;

    public static final int map_btn_zoom_right_01 = R.drawable.map_btn_zoom_right_01;

    public static final int map_btn_zoom_right_02 = R.drawable.map_btn_zoom_right_02;

    public static final int map_btn_zoom_right_03 = R.drawable.map_btn_zoom_right_03;

    public static final int map_titlebar_text_selector = R.drawable.map_titlebar_text_selector;

    /**
     * meet_002 holds an addcontact_batton image, two arrowheads numbered 01 and 02, and a select
     * pair spelled nomal and press.
     */
    public static final int meet_002_addcontact_batton = R.drawable.meet_002_addcontact_batton;

    public static final int meet_002_arrowhead_01 = R.drawable.meet_002_arrowhead_01;

    public static final int meet_002_arrowhead_02 = R.drawable.meet_002_arrowhead_02;

    public static final int meet_002_select_nomal = R.drawable.meet_002_select_nomal;

    public static final int meet_002_select_press = R.drawable.meet_002_select_press;

    public static final int message_add_member_selector = R.drawable.message_add_member_selector;

    /**
     * The messaging_bg_001 and messaging_icon_001 ids are a show_time background, three status
     * icons and a conversation_top icon.
     */
    public static final int messaging_bg_001_show_time = R.drawable.messaging_bg_001_show_time;

    /**
     * The status icons delivered, has_been_read and sent carry their own 001 to 003 after the
     * shared 001, a two-level numbering that exists only in the names.
     */
    public static final int messaging_icon_001_001_status_delivered = R.drawable.messaging_icon_001_001_status_delivered;

    public static final int messaging_icon_001_002_status_has_been_read = R.drawable.messaging_icon_001_002_status_has_been_read;

    public static final int messaging_icon_001_003_status_sent = R.drawable.messaging_icon_001_003_status_sent;

    public static final int messaging_icon_001_conversation_top = R.drawable.messaging_icon_001_conversation_top;

    /**
     * The messaging_selector_ ids use numbers 001 to 035 but skip 004, and 009 has two entries.
     * That gives thirty-five fields over thirty-four numbers, so the number is a label, not an
     * index.
     */
    public static final int messaging_selector_001_image_preview_title_back = R.drawable.messaging_selector_001_image_preview_title_back;

    public static final int messaging_selector_002_single_chat = R.drawable.messaging_selector_002_single_chat;

    public static final int messaging_selector_003_group_chat = R.drawable.messaging_selector_003_group_chat;

    public static final int messaging_selector_005_face_input_page_indicator = R.drawable.messaging_selector_005_face_input_page_indicator;

    public static final int messaging_selector_006_msg_state = R.drawable.messaging_selector_006_msg_state;

    public static final int messaging_selector_007_attach_page_indicator = R.drawable.messaging_selector_007_attach_page_indicator;

    public static final int messaging_selector_008_ptt_mic = R.drawable.messaging_selector_008_ptt_mic;

    /**
     * Both keyboard selectors carry 009; the _2 variant sorts first because the digit 2 comes
     * before the letter k.
     */
    public static final int messaging_selector_009_2_keyboard = R.drawable.messaging_selector_009_2_keyboard;

    public static final int messaging_selector_009_keyboard = R.drawable.messaging_selector_009_keyboard;

    public static final int messaging_selector_010_failed_retry = R.drawable.messaging_selector_010_failed_retry;

    public static final int messaging_selector_011_loading_progress = R.drawable.messaging_selector_011_loading_progress;

    public static final int messaging_selector_012_voice_power = R.drawable.messaging_selector_012_voice_power;

    public static final int messaging_selector_013_take_video = R.drawable.messaging_selector_013_take_video;

    /**
     * ptt_playing_left and ptt_playing_right are numbered 014 and 015 and are separate resources.
     */
    public static final int messaging_selector_014_ptt_playing_left = R.drawable.messaging_selector_014_ptt_playing_left;

    public static final int messaging_selector_015_ptt_playing_right = R.drawable.messaging_selector_015_ptt_playing_right;

    public static final int messaging_selector_016_more_functions = R.drawable.messaging_selector_016_more_functions;

    public static final int messaging_selector_017_function_item = R.drawable.messaging_selector_017_function_item;

    public static final int messaging_selector_018_send_button = R.drawable.messaging_selector_018_send_button;

    /**
     * The send and receive bubble selectors come in common, file, photo, ptt, map and vcard
     * flavours, each with its own number.
     */
    public static final int messaging_selector_019_send_common_bubble = R.drawable.messaging_selector_019_send_common_bubble;

    public static final int messaging_selector_020_send_file_bubble = R.drawable.messaging_selector_020_send_file_bubble;

    public static final int messaging_selector_021_receive_common_bubble = R.drawable.messaging_selector_021_receive_common_bubble;

    public static final int messaging_selector_022_receive_file_bubble = R.drawable.messaging_selector_022_receive_file_bubble;

    public static final int messaging_selector_023_cancel_running = R.drawable.messaging_selector_023_cancel_running;

    public static final int messaging_selector_024_left_button = R.drawable.messaging_selector_024_left_button;

    public static final int messaging_selector_025_send_photo_bubble = R.drawable.messaging_selector_025_send_photo_bubble;

    public static final int messaging_selector_026_receive_photo_bubble = R.drawable.messaging_selector_026_receive_photo_bubble;

    public static final int messaging_selector_027_face = R.drawable.messaging_selector_027_face;

    public static final int messaging_selector_028_receive_ptt_bubble = R.drawable.messaging_selector_028_receive_ptt_bubble;

    public static final int messaging_selector_029_send_ptt_bubble = R.drawable.messaging_selector_029_send_ptt_bubble;

    public static final int messaging_selector_030_send_map_bubble = R.drawable.messaging_selector_030_send_map_bubble;

    public static final int messaging_selector_031_receive_map_bubble = R.drawable.messaging_selector_031_receive_map_bubble;

    public static final int messaging_selector_032_cancel_send_mass_message = R.drawable.messaging_selector_032_cancel_send_mass_message;

    public static final int messaging_selector_033_select_one_mass_log = R.drawable.messaging_selector_033_select_one_mass_log;

    public static final int messaging_selector_034_send_vcard_bubble = R.drawable.messaging_selector_034_send_vcard_bubble;

    /**
     * The 035 name is spelled recevie, unlike the receive used by 021, 022, 026, 028 and 031, so
     * callers must use it exactly.
     */
    public static final int messaging_selector_035_recevie_vcard_bubble = R.drawable.messaging_selector_035_recevie_vcard_bubble;

    /**
     * messaging_shape_001_round_corner is the only messaging_shape_ id.
     */
    public static final int messaging_shape_001_round_corner = R.drawable.messaging_shape_001_round_corner;

    /**
     * Signal animation frames come in green, red and yellow, six each numbered 1 to 6, eighteen in
     * all. Frame n of a colour is mobile_<colour>_sigal_anim_n; for example, red frame 4 is
     * mobile_red_sigal_anim_4.
     */
    public static final int mobile_green_sigal_anim_1 = R.drawable.mobile_green_sigal_anim_1;

    public static final int mobile_green_sigal_anim_2 = R.drawable.mobile_green_sigal_anim_2;

    public static final int mobile_green_sigal_anim_3 = R.drawable.mobile_green_sigal_anim_3;

    public static final int mobile_green_sigal_anim_4 = R.drawable.mobile_green_sigal_anim_4;

    public static final int mobile_green_sigal_anim_5 = R.drawable.mobile_green_sigal_anim_5;

    public static final int mobile_green_sigal_anim_6 = R.drawable.mobile_green_sigal_anim_6;

    /**
     * The red frames follow the same 1 to 6 numbering as green.
     */
    public static final int mobile_red_sigal_anim_1 = R.drawable.mobile_red_sigal_anim_1;

    public static final int mobile_red_sigal_anim_2 = R.drawable.mobile_red_sigal_anim_2;

    public static final int mobile_red_sigal_anim_3 = R.drawable.mobile_red_sigal_anim_3;

    public static final int mobile_red_sigal_anim_4 = R.drawable.mobile_red_sigal_anim_4;

    public static final int mobile_red_sigal_anim_5 = R.drawable.mobile_red_sigal_anim_5;

    public static final int mobile_red_sigal_anim_6 = R.drawable.mobile_red_sigal_anim_6;

    /**
     * Yellow completes the three colours, again with frames 1 to 6.
     */
    public static final int mobile_yellow_sigal_anim_1 = R.drawable.mobile_yellow_sigal_anim_1;

    public static final int mobile_yellow_sigal_anim_2 = R.drawable.mobile_yellow_sigal_anim_2;

    public static final int mobile_yellow_sigal_anim_3 = R.drawable.mobile_yellow_sigal_anim_3;

    public static final int mobile_yellow_sigal_anim_4 = R.drawable.mobile_yellow_sigal_anim_4;

    public static final int mobile_yellow_sigal_anim_5 = R.drawable.mobile_yellow_sigal_anim_5;

    public static final int mobile_yellow_sigal_anim_6 = R.drawable.mobile_yellow_sigal_anim_6;

    /**
     * The more_ ids run from more_about_rcs_icon to more_whocanseeme_icon_press and mix single
     * images with _press partners.
     */
    public static final int more_about_rcs_icon = R.drawable.more_about_rcs_icon;

    /**
     * The add button and two more_detele_ items (button and head) each have a press form;
     * more_detele_ is a different name from common_delete_button.
     */
    public static final int more_add_button = R.drawable.more_add_button;

    public static final int more_add_button_press = R.drawable.more_add_button_press;

    public static final int more_coming_soon = R.drawable.more_coming_soon;

    public static final int more_detele_button = R.drawable.more_detele_button;

    public static final int more_detele_button_press = R.drawable.more_detele_button_press;

    public static final int more_detele_head = R.drawable.more_detele_head;

    public static final int more_detele_head_press = R.drawable.more_detele_head_press;

    public static final int more_divide_line_bg = R.drawable.more_divide_line_bg;

    public static final int more_empty_icon = R.drawable.more_empty_icon;

    /**
     * The favorites, mayknow, settings and whocanseeme icons each come as plain and _press.
     */
    public static final int more_favorites_icon = R.drawable.more_favorites_icon;

    public static final int more_favorites_icon_press = R.drawable.more_favorites_icon_press;

    public static final int more_head_bg = R.drawable.more_head_bg;

    public static final int more_head_setting = R.drawable.more_head_setting;

    public static final int more_head_setting_press = R.drawable.more_head_setting_press;

    public static final int more_home_bg = R.drawable.more_home_bg;

    public static final int more_mayknow_icon = R.drawable.more_mayknow_icon;

    public static final int more_mayknow_icon_press = R.drawable.more_mayknow_icon_press;

    /**
     * more_mayknown_ holds a head background and a save button pair; it is a different prefix from
     * more_mayknow_icon.
     */
    public static final int more_mayknown_head_bg = R.drawable.more_mayknown_head_bg;

    public static final int more_mayknown_save_button = R.drawable.more_mayknown_save_button;

    public static final int more_mayknown_save_button_press = R.drawable.more_mayknown_save_button_press;

    /**
     * more_off, more_on and more_on_action are three separate ids; switch_button_001_on and
     * switch_button_002_off near the end are another pair.
     */
    public static final int more_off = R.drawable.more_off;

    public static final int more_on = R.drawable.more_on;

    public static final int more_on_action = R.drawable.more_on_action;

    /**
     * The profile buttons are three plain names, each with a _press form.
     */
    public static final int more_profile_button_other = R.drawable.more_profile_button_other;

    public static final int more_profile_button_other_press = R.drawable.more_profile_button_other_press;

    public static final int more_profile_edit_expression = R.drawable.more_profile_edit_expression;

    public static final int more_profile_edit_expression_press = R.drawable.more_profile_edit_expression_press;

    public static final int more_profile_facebook = R.drawable.more_profile_facebook;

    public static final int more_profile_facebook_press = R.drawable.more_profile_facebook_press;

    /**
     * Nine more_selector ids are numbered 000 to 008 with no gap; numbering here starts at 000,
     * not 001.
     */
    public static final int more_selector_000_func_others = R.drawable.more_selector_000_func_others;

    public static final int more_selector_001_func_mayknown = R.drawable.more_selector_001_func_mayknown;

    public static final int more_selector_002_func_secret = R.drawable.more_selector_002_func_secret;

    public static final int more_selector_003_func_settings = R.drawable.more_selector_003_func_settings;

    public static final int more_selector_004_func_favorites = R.drawable.more_selector_004_func_favorites;

    public static final int more_selector_005_may_known = R.drawable.more_selector_005_may_known;

    public static final int more_selector_006_edit_face = R.drawable.more_selector_006_edit_face;

    public static final int more_selector_007_upload_contact = R.drawable.more_selector_007_upload_contact;

    public static final int more_selector_008_restore_contact = R.drawable.more_selector_008_restore_contact;

    public static final int more_settings_aboutrcs_logo = R.drawable.more_settings_aboutrcs_logo;

    /**
     * The contacts-management restore and upload icons each have a plain and a _press form.
     */
    public static final int more_settings_contactsmanagements_restore_icon = R.drawable.more_settings_contactsmanagements_restore_icon;

    public static final int more_settings_contactsmanagements_restore_icon_press = R.drawable.more_settings_contactsmanagements_restore_icon_press;

    public static final int more_settings_contactsmanagements_upload_icon = R.drawable.more_settings_contactsmanagements_upload_icon;

    public static final int more_settings_contactsmanagements_upload_icon_press = R.drawable.more_settings_contactsmanagements_upload_icon_press;

    public static final int more_settings_icon = R.drawable.more_settings_icon;

    public static final int more_settings_icon_press = R.drawable.more_settings_icon_press;

    public static final int more_settings_plugs_facebook_icon = R.drawable.more_settings_plugs_facebook_icon;

    public static final int more_settings_plugs_facebook_icon_press = R.drawable.more_settings_plugs_facebook_icon_press;

    public static final int more_switch_button = R.drawable.more_switch_button;

    public static final int more_white_bg = R.drawable.more_white_bg;

    public static final int more_whocanseeme_icon = R.drawable.more_whocanseeme_icon;

    public static final int more_whocanseeme_icon_press = R.drawable.more_whocanseeme_icon_press;

    public static final int multi_call_participant_call_animation = R.drawable.multi_call_participant_call_animation;

    /**
     * nav_bar_search comes with normal and pressed forms, using pressed rather than press, as in
     * the im_004 send background pair.
     */
    public static final int nav_bar_search = R.drawable.nav_bar_search;

    public static final int nav_bar_search_normal = R.drawable.nav_bar_search_normal;

    public static final int nav_bar_search_pressed = R.drawable.nav_bar_search_pressed;

    public static final int pres_facebook = R.drawable.pres_facebook;

    public static final int pres_sina = R.drawable.pres_sina;

    public static final int pres_twitter = R.drawable.pres_twitter;

    /**
     * progressbar_1 and progressbar_2 are numbered, while the ptt schedule pair that follows is
     * named plain and _warning.
     */
    public static final int progressbar_1 = R.drawable.progressbar_1;

    public static final int progressbar_2 = R.drawable.progressbar_2;

    public static final int progressbar_ptt_schedule = R.drawable.progressbar_ptt_schedule;

    public static final int progressbar_ptt_schedule_warning = R.drawable.progressbar_ptt_schedule_warning;

    public static final int prompt_bg = R.drawable.prompt_bg;

    /**
     * qos_info_ has down, middle and up images.
     */
    public static final int qos_info_down = R.drawable.qos_info_down;

    public static final int qos_info_middle = R.drawable.qos_info_middle;

    public static final int qos_info_up = R.drawable.qos_info_up;

    /**
     * The radio images come as normal and selected; base_selector_005_radio_button near the top is
     * a separate id.
     */
    public static final int radio_normal = R.drawable.radio_normal;

    public static final int radio_selected = R.drawable.radio_selected;

    /**
     * search_bar_edit, search_search and search_search_on are separate from the common_search_
     * ids.
     */
    public static final int search_bar_edit = R.drawable.search_bar_edit;

    public static final int search_search = R.drawable.search_search;

    public static final int search_search_on = R.drawable.search_search_on;

    /**
     * settings_check_off and settings_check_on form one pair; check_box_ and xsp_check_box_ are
     * two more on/off pairs elsewhere.
     */
    public static final int settings_check_off = R.drawable.settings_check_off;

    public static final int settings_check_on = R.drawable.settings_check_on;

    /**
     * switch_button_ numbers 001 as on and 002 as off, the same scheme as check_box_001_on and
     * check_box_002_off.
     */
    public static final int switch_button_001_on = R.drawable.switch_button_001_on;

    public static final int switch_button_002_off = R.drawable.switch_button_002_off;

    /**
     * There are two toast images: send_failed and send_success.
     */
    public static final int toast_send_failed = R.drawable.toast_send_failed;

    public static final int toast_send_success = R.drawable.toast_send_success;

    /**
     * The ua_rlv_ ids are a list head and a list head blue arrow.
     */
    public static final int ua_rlv_di_list_head = R.drawable.ua_rlv_di_list_head;

    public static final int ua_rlv_list_head_bluearrow = R.drawable.ua_rlv_list_head_bluearrow;

    /**
     * video_animation_ has a background and an icon.
     */
    public static final int video_animation_bg = R.drawable.video_animation_bg;

    public static final int video_animation_icon = R.drawable.video_animation_icon;

    /**
     * video_button_red and its press form are separate from call_button_red and its press form.
     */
    public static final int video_button_red = R.drawable.video_button_red;

    public static final int video_button_red_press = R.drawable.video_button_red_press;

    /**
     * The video call controls are an answer background in normal and press forms, answer video,
     * answer voice, end, and an end background in normal and press forms. These seven ids are
     * separate from the call_contrl_ set above.
     */
    public static final int video_call_contrl_answer_bg = R.drawable.video_call_contrl_answer_bg;

    public static final int video_call_contrl_answer_bg_press = R.drawable.video_call_contrl_answer_bg_press;

    public static final int video_call_contrl_answer_video = R.drawable.video_call_contrl_answer_video;

    public static final int video_call_contrl_answer_voice = R.drawable.video_call_contrl_answer_voice;

    public static final int video_call_contrl_end = R.drawable.video_call_contrl_end;

    public static final int video_call_contrl_end_bg = R.drawable.video_call_contrl_end_bg;

    public static final int video_call_contrl_end_bg_press = R.drawable.video_call_contrl_end_bg_press;

    /**
     * video_contrl_button_switch has plain and _press forms; call_contrl_camera_switch is a
     * different id.
     */
    public static final int video_contrl_button_switch = R.drawable.video_contrl_button_switch;

    public static final int video_contrl_button_switch_press = R.drawable.video_contrl_button_switch_press;

    /**
     * The mute images come in big and small.
     */
    public static final int video_mute_big = R.drawable.video_mute_big;

    public static final int video_mute_small = R.drawable.video_mute_small;

    /**
     * The shadow backgrounds are down and up, followed by the small-screen frame background.
     */
    public static final int video_shadow_bg_down = R.drawable.video_shadow_bg_down;

    public static final int video_shadow_bg_up = R.drawable.video_shadow_bg_up;

    public static final int video_small_screen_frame_bg = R.drawable.video_small_screen_frame_bg;

    /**
     * The welcome_screen_ images are 1, 2 and 3, then 3_20 and 3_logo; both extras sort after 3 by
     * name.
     */
    public static final int welcome_screen_1 = R.drawable.welcome_screen_1;

    public static final int welcome_screen_2 = R.drawable.welcome_screen_2;

    public static final int welcome_screen_3 = R.drawable.welcome_screen_3;

    public static final int welcome_screen_3_20 = R.drawable.welcome_screen_3_20;

    public static final int welcome_screen_3_logo = R.drawable.welcome_screen_3_logo;

    /**
     * The welcome button has selector, normal and press forms; the selector sorts first because bg
     * comes before normal.
     */
    public static final int welcome_screen_button_bg_selector = R.drawable.welcome_screen_button_bg_selector;

    public static final int welcome_screen_button_normal = R.drawable.welcome_screen_button_normal;

    public static final int welcome_screen_button_press = R.drawable.welcome_screen_button_press;

    /**
     * The content image numbers run from 2 to 4, three fields in all.
     */
    public static final int welcome_screen_content_2 = R.drawable.welcome_screen_content_2;

    public static final int welcome_screen_content_3 = R.drawable.welcome_screen_content_3;

    public static final int welcome_screen_content_4 = R.drawable.welcome_screen_content_4;

    /**
     * The last two fields repeat check_box_001_on and check_box_002_off with an xsp_ prefix; they
     * are separate resources with their own ids.
     */
    public static final int xsp_check_box_001_on = R.drawable.xsp_check_box_001_on;

    /**
     * Last field. Adding a drawable id means adding a resource and a line like these at its sorted
     * position; the new line compiles only once the matching R.drawable entry exists.
     */
    public static final int xsp_check_box_002_off = R.drawable.xsp_check_box_002_off;
}
