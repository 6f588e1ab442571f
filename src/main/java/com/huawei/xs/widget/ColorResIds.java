/*
 * Republishes color resource IDs from the app's generated R class as public static final int
 * fields, so widget code can refer to colors through one class. Each field copies one R.color
 * identifier; the class has no methods and no mutable state. The values are resource IDs, not ARGB
 * colors, so callers must resolve them through Resources or a Context before drawing with them.
 * The colors themselves live in the resource XML, so changing a color means editing that resource,
 * not this file.
 */
package com.huawei.xs.widget;

import com.huawei.rcs.R;

/**
 * Color resource IDs used by the widget module.
 */
public final class ColorResIds {
    
    /**
     * This is an ID, not a color: passing it straight to a setter that expects a color value, such
     * as setTextColor, would paint with the ID's bits. Resolve it first, for example with
     * getColor.
     */
    public static final int white = R.color.white;
    
    /** Avatar colors */
    public static final int color_0 = R.color.color_0;
    /**
     * color_0 to color_37 form a run of 38 numbered entries with none skipped. Each must exist as
     * a color resource with exactly that name, or the R reference fails to compile, so adding
     * color_38 needs both the resource and a field here.
     */
    public static final int color_1 = R.color.color_1;
    public static final int color_2 = R.color.color_2;
    public static final int color_3 = R.color.color_3;
    public static final int color_4 = R.color.color_4;
    public static final int color_5 = R.color.color_5;
    public static final int color_6 = R.color.color_6;
    public static final int color_7 = R.color.color_7;
    public static final int color_8 = R.color.color_8;
    public static final int color_9 = R.color.color_9;
    public static final int color_10 = R.color.color_10;
    public static final int color_11 = R.color.color_11;
    public static final int color_12 = R.color.color_12;
    public static final int color_13 = R.color.color_13;
    public static final int color_14 = R.color.color_14;
    public static final int color_15 = R.color.color_15;
    public static final int color_16 = R.color.color_16;
    public static final int color_17 = R.color.color_17;
    public static final int color_18 = R.color.color_18;
    public static final int color_19 = R.color.color_19;
    public static final int color_20 = R.color.color_20;
    public static final int color_21 = R.color.color_21;
    public static final int color_22 = R.color.color_22;
    public static final int color_23 = R.color.color_23;
    public static final int color_24 = R.color.color_24;
    public static final int color_25 = R.color.color_25;
    public static final int color_26 = R.color.color_26;
    public static final int color_27 = R.color.color_27;
    public static final int color_28 = R.color.color_28;
    public static final int color_29 = R.color.color_29;
    public static final int color_30 = R.color.color_30;
    public static final int color_31 = R.color.color_31;
    public static final int color_32 = R.color.color_32;
    public static final int color_33 = R.color.color_33;
    public static final int color_34 = R.color.color_34;
    public static final int color_35 = R.color.color_35;
    public static final int color_36 = R.color.color_36;
    public static final int color_37 = R.color.color_37;

    /**
     * The named colors from here on are sorted alphabetically by field name, which makes a
     * duplicate or a missing entry easy to spot when adding one.
     */
    public static final int black = R.color.black;
    public static final int blue = R.color.blue;
    public static final int brown = R.color.brown;
    /**
     * Each button color is followed by a matching entry with the _press suffix: btn_blue,
     * btn_gray, btn_green, btn_grey and btn_red. A new button color should keep that pairing so
     * both entries stay in step.
     */
    public static final int btn_blue = R.color.btn_blue;
    public static final int btn_blue_press = R.color.btn_blue_press;
    public static final int btn_gray = R.color.btn_gray;
    public static final int btn_gray_press = R.color.btn_gray_press;
    public static final int btn_green = R.color.btn_green;
    public static final int btn_green_press = R.color.btn_green_press;
    public static final int btn_grey = R.color.btn_grey;
    public static final int btn_grey_press = R.color.btn_grey_press;
    public static final int btn_red = R.color.btn_red;
    public static final int btn_red_press = R.color.btn_red_press;
    public static final int c_green = R.color.c_green;
    public static final int cobaltblue = R.color.cobaltblue;
    public static final int common_action_bar_splitter = R.color.common_action_bar_splitter;
    /**
     * The eleven common_signin_btn entries split into a dark_text set and a light_text set, each
     * with default, disabled, focused and pressed. Alongside these are default_background,
     * text_dark and text_light.
     */
    public static final int common_signin_btn_dark_text_default = R.color.common_signin_btn_dark_text_default;
    public static final int common_signin_btn_dark_text_disabled = R.color.common_signin_btn_dark_text_disabled;
    public static final int common_signin_btn_dark_text_focused = R.color.common_signin_btn_dark_text_focused;
    public static final int common_signin_btn_dark_text_pressed = R.color.common_signin_btn_dark_text_pressed;
    public static final int common_signin_btn_default_background = R.color.common_signin_btn_default_background;
    public static final int common_signin_btn_light_text_default = R.color.common_signin_btn_light_text_default;
    public static final int common_signin_btn_light_text_disabled = R.color.common_signin_btn_light_text_disabled;
    public static final int common_signin_btn_light_text_focused = R.color.common_signin_btn_light_text_focused;
    public static final int common_signin_btn_light_text_pressed = R.color.common_signin_btn_light_text_pressed;
    public static final int common_signin_btn_text_dark = R.color.common_signin_btn_text_dark;
    public static final int common_signin_btn_text_light = R.color.common_signin_btn_text_light;
    public static final int darkblack = R.color.darkblack;
    public static final int darkbrown = R.color.darkbrown;
    public static final int darkgray = R.color.darkgray;
    /**
     * gray and grey spellings (darkgray/darkgrey, gray/grey, lgray/lgrey, lightgray/lightgrey) are
     * separate resources with distinct IDs. Their values can differ, so one cannot be swapped for
     * the other without checking both.
     */
    public static final int darkgrey = R.color.darkgrey;
    public static final int dbrown = R.color.dbrown;
    public static final int deepskyblue = R.color.deepskyblue;
    public static final int dividing_line_default = R.color.dividing_line_default;
    public static final int drab = R.color.drab;
    public static final int gainsboro = R.color.gainsboro;
    public static final int gold = R.color.gold;
    public static final int grassgreen = R.color.grassgreen;
    public static final int gray = R.color.gray;
    public static final int grey = R.color.grey;
    public static final int group_divide_line = R.color.group_divide_line;
    public static final int group_view_list_bg = R.color.group_view_list_bg;
    public static final int ivory = R.color.ivory;
    public static final int lblue = R.color.lblue;
    public static final int lgray = R.color.lgray;
    public static final int lgrey = R.color.lgrey;
    public static final int lightblue = R.color.lightblue;
    public static final int lightgray = R.color.lightgray;
    public static final int lightgreen = R.color.lightgreen;
    public static final int lightgrey = R.color.lightgrey;
    public static final int lightseagreen = R.color.lightseagreen;
    /**
     * The field and the resource share this spelling. Renaming the field alone compiles, but
     * renaming the resource breaks this line until the field is updated too.
     */
    public static final int main_tab_name_seletcor = R.color.main_tab_name_seletcor;
    public static final int meeting_records_item_text_color_1 = R.color.meeting_records_item_text_color_1;
    public static final int orange = R.color.orange;
    public static final int pink = R.color.pink;
    public static final int pinkandwhite = R.color.pinkandwhite;
    /**
     * The 22 rcs_ entries are separate resources from the plain ones: rcs_black and black, rcs_red
     * and red, rcs_white and white each resolve independently. Switching between them can change
     * the rendered color.
     */
    public static final int rcs_black = R.color.rcs_black;
    public static final int rcs_blue = R.color.rcs_blue;
    public static final int rcs_content_color = R.color.rcs_content_color;
    public static final int rcs_dark_black = R.color.rcs_dark_black;
    public static final int rcs_dark_gray = R.color.rcs_dark_gray;
    public static final int rcs_dark_green = R.color.rcs_dark_green;
    public static final int rcs_dark_white = R.color.rcs_dark_white;
    public static final int rcs_hight_light_blue = R.color.rcs_hight_light_blue;
    public static final int rcs_light_blue = R.color.rcs_light_blue;
    public static final int rcs_light_gray = R.color.rcs_light_gray;
    public static final int rcs_mid_black = R.color.rcs_mid_black;
    public static final int rcs_mid_gray = R.color.rcs_mid_gray;
    public static final int rcs_mid_green = R.color.rcs_mid_green;
    public static final int rcs_mid_white = R.color.rcs_mid_white;
    public static final int rcs_quick_action_bg_color = R.color.rcs_quick_action_bg_color;
    public static final int rcs_red = R.color.rcs_red;
    public static final int rcs_tab_text_selected_color = R.color.rcs_tab_text_selected_color;
    public static final int rcs_title_bg_color = R.color.rcs_title_bg_color;
    public static final int rcs_unread_message_gray = R.color.rcs_unread_message_gray;
    public static final int rcs_unread_message_red = R.color.rcs_unread_message_red;
    public static final int rcs_web_site_color = R.color.rcs_web_site_color;
    public static final int rcs_white = R.color.rcs_white;
    public static final int red = R.color.red;
    public static final int redsoil = R.color.redsoil;
    public static final int rlv_cache_color_hint = R.color.rlv_cache_color_hint;
    public static final int searchbar_text_color = R.color.searchbar_text_color;
    public static final int silverywhite = R.color.silverywhite;
    public static final int title_bar_bg_color = R.color.title_bar_bg_color;
    public static final int transparent1 = R.color.transparent1;
    public static final int transparent_half_black = R.color.transparent_half_black;
    public static final int turquoise = R.color.turquoise;
    /**
     * Because every field is static final and read from R, none of these IDs can be changed at run
     * time. Any configuration-specific color is chosen by the resource system when the ID is
     * resolved, not here.
     */
    public static final int whitesmoke = R.color.whitesmoke;
}
