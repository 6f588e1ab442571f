/*
 * Republishes dimension resource IDs from the generated R class as public static final int fields,
 * grouped into page margins, font sizes, avatar and icon sizes, heights, im_item entries, the
 * video_call_local view and common_listview spacing. Each field copies one R.dimen identifier and
 * holds no size itself. Callers resolve it with Resources.getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset, which convert the stored unit to pixels for the current display. Sizes
 * are changed in the resource files, and every field name here must match an existing resource or
 * the class will not compile.
 */
package com.huawei.xs.widget;

import com.huawei.rcs.R;

/**
 * Dimension resource IDs used by the widget module.
 */
public final class DimenResIds {
    
    /**
     * Standard margin for the page edges
     */
    public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;

    /**
     * This pairs with activity_horizontal_margin. Both are IDs, so adding or comparing the raw
     * ints gives meaningless numbers; resolve each to pixels first.
     */
    public static final int activity_vertical_margin = R.dimen.activity_vertical_margin;
    
    /**
     * Standard font sizes
     */
    public static final int font_size1 = R.dimen.font_size1;
    
    /**
     * font_size1 to font_size12 are consecutive. The number is only part of the resource name: the
     * actual size is whatever the dimen resource defines, and it need not grow with the suffix.
     */
    public static final int font_size2 = R.dimen.font_size2;
    
    public static final int font_size3 = R.dimen.font_size3;

    public static final int font_size4 = R.dimen.font_size4;
    
    public static final int font_size5 = R.dimen.font_size5;
    
    public static final int font_size6 = R.dimen.font_size6;
    
    public static final int font_size7 = R.dimen.font_size7;
    
    public static final int font_size8 = R.dimen.font_size8;
    
    public static final int font_size9 = R.dimen.font_size9;
    
    public static final int font_size10 = R.dimen.font_size10;
    
    public static final int font_size11 = R.dimen.font_size11;
    
    public static final int font_size12 = R.dimen.font_size12;
    
    /**
     * The numbered series skips 13 and 17, so after font_size12 the next entries are font_size14,
     * 15, 16 and 18. A lookup by constructed name for the missing numbers finds nothing.
     */
    public static final int font_size14 = R.dimen.font_size14;
    
    public static final int font_size15 = R.dimen.font_size15;
    
    public static final int font_size16 = R.dimen.font_size16;
    
    public static final int font_size18 = R.dimen.font_size18;
    
    /**
     * font_size_0 to font_size_6 form a separate series from font_size1 to font_size18.
     * font_size_1 and font_size1 are distinct resources and may hold different values.
     */
    public static final int font_size_0 = R.dimen.font_size_0;
    
    public static final int font_size_1 = R.dimen.font_size_1;
    
    public static final int font_size_2 = R.dimen.font_size_2;
    
    public static final int font_size_3 = R.dimen.font_size_3;

    public static final int font_size_4 = R.dimen.font_size_4;
    
    public static final int font_size_5 = R.dimen.font_size_5;
    
    public static final int font_size_6 = R.dimen.font_size_6;


    public static final int letter_size = R.dimen.letter_size;

    public static final int column_gap = R.dimen.column_gap;

    public static final int column_min_width = R.dimen.column_min_width;

    public static final int portrait_size = R.dimen.portrait_size;

    public static final int portrait_marginleft = R.dimen.portrait_marginleft;

    public static final int portrait_margintop = R.dimen.portrait_margintop;
    
    /**
     * The seven avatar_size_ IDs are separate resources. Resizing the one for a given suffix
     * leaves all the others unchanged.
     */
    public static final int avatar_size_call_login = R.dimen.avatar_size_call_login;

    public static final int avatar_size_contact_detail = R.dimen.avatar_size_contact_detail;

    public static final int avatar_size_settings = R.dimen.avatar_size_settings;

    public static final int avatar_size_chat_manage = R.dimen.avatar_size_chat_manage;

    public static final int avatar_size_main_list = R.dimen.avatar_size_main_list;
    
    public static final int avatar_size_message = R.dimen.avatar_size_message;
    
    public static final int avatar_size_vcard_message = R.dimen.avatar_size_vcard_message;
    

    /**
     * Icon sizes
     */
    public static final int icon_size_0 = R.dimen.icon_size_0;

    /**
     * icon_size_0 to icon_size_5 are six consecutive entries with no gap.
     */
    public static final int icon_size_1 = R.dimen.icon_size_1;

    public static final int icon_size_2 = R.dimen.icon_size_2;
    
    public static final int icon_size_3 = R.dimen.icon_size_3;
    
    public static final int icon_size_4 = R.dimen.icon_size_4;
    
    public static final int icon_size_5 = R.dimen.icon_size_5;

    /**
     * Heights of list items and bars
     */
    public static final int height_chat_list_item = R.dimen.height_chat_list_item;

    public static final int height_tips = R.dimen.height_tips;

    /**
     * height_contat_list_item keeps this spelling because it must match the resource name exactly.
     * The same holds for the other unusual spellings in this class.
     */
    public static final int height_contat_list_item = R.dimen.height_contat_list_item;

    public static final int height_login_edits_single = R.dimen.height_login_edits_single;

    public static final int height_login_edits = R.dimen.height_login_edits;

    public static final int height_tabs = R.dimen.height_tabs;

    public static final int height_settings_list_item = R.dimen.height_settings_list_item;

    public static final int height_title_bar = R.dimen.height_title_bar;

    public static final int margin_page_frame_blue_btn = R.dimen.margin_page_frame_blue_btn;

    public static final int margin_page_frame_red_btn = R.dimen.margin_page_frame_red_btn;

    /**
     * Spacing of the portrait in list
     */
    public static final int margin_page_frame_portrait_in_list = R.dimen.margin_page_frame_portrait_in_list;

    /**
     * Spacing on left/right for list items
     */
    public static final int margin_page_frame_list_content = R.dimen.margin_page_frame_list_content;

    /**
     * Left/right spacing for button contents on the title bar
     */
    public static final int margin_page_frame_title_bar_icon = R.dimen.margin_page_frame_title_bar_icon;

    /**
     * Padding of the detail page content
     */
    public static final int margin_page_frame_details_content = R.dimen.margin_page_frame_details_content;

    /**
     * xspinfoitenview_left_padding is a separate resource from info_item_view_left_padding further
     * down. Editing one does not affect the other.
     */
    public static final int xspinfoitenview_left_padding = R.dimen.xspinfoitenview_left_padding;

    /**
     * Padding between avatar and border
     */
    public static final int margin_frame_vatar_padding = R.dimen.margin_frame_vatar_padding;

    /**
     * Spacing between Settings items
     */
    public static final int margin_setting_list_spacing = R.dimen.margin_setting_list_spacing;
    
    /**
     * Unread message text size
     */
    public static final int message_unread_size = R.dimen.message_unread_size;
    
    /**
     * Dialer keyboard font sizes
     */
    public static final int font_dial_keyboard_default = R.dimen.font_dial_keyboard_default;
    
    /**
     * The dial keyboard sizes come as three separate resources: default, small and smaller. Each
     * is resolved on its own, and nothing here keeps them in order.
     */
    public static final int font_dial_keyboard_small = R.dimen.font_dial_keyboard_small;

    public static final int font_dial_keyboard_smaller = R.dimen.font_dial_keyboard_smaller;

    /** Information item view */

    public static final int info_item_view_top_margin = R.dimen.info_item_view_top_margin;

    /**
     * The eight info_item_view entries give a margin and a padding for each of the four sides.
     * Android layouts apply margins outside a view's bounds and padding inside them, so the two
     * sets add up rather than replace each other.
     */
    public static final int info_item_view_bottom_margin = R.dimen.info_item_view_bottom_margin;

    public static final int info_item_view_left_margin = R.dimen.info_item_view_left_margin;

    public static final int info_item_view_right_margin = R.dimen.info_item_view_right_margin;

    public static final int info_item_view_top_padding = R.dimen.info_item_view_top_padding;

    public static final int info_item_view_bottom_padding = R.dimen.info_item_view_bottom_padding;

    public static final int info_item_view_left_padding = R.dimen.info_item_view_left_padding;

    public static final int info_item_view_right_padding = R.dimen.info_item_view_right_padding;

    /**
     * Height of call log list items
     */
    public static final int height_calllog_list_item = R.dimen.height_calllog_list_item;

    /**
     * im_talk_timer_height and the three padding_ entries are standalone IDs. They are unrelated
     * to the padding values of the info_item_view and common_listview groups.
     */
    public static final int im_talk_timer_height = R.dimen.im_talk_timer_height;

    public static final int padding_medium = R.dimen.padding_medium;

    public static final int padding_small = R.dimen.padding_small;

    public static final int padding_large = R.dimen.padding_large;

    public static final int pre_compress_font_size = R.dimen.pre_compress_font_size;

    /**
     * Resolving these gives pixels, while TextView.setTextSize(float) assumes sp. A resolved value
     * therefore needs setTextSize with TypedValue.COMPLEX_UNIT_PX, or the text is scaled twice.
     */
    public static final int font_size_dp_12 = R.dimen.font_size_dp_12;

    public static final int font_size_dp_14 = R.dimen.font_size_dp_14;

    public static final int font_size_dp_16 = R.dimen.font_size_dp_16;

    public static final int font_size_dp_18 = R.dimen.font_size_dp_18;

    // IM
    public static final int im_item_send_im_width = R.dimen.im_item_send_im_width;
    /**
     * im_item_im_maxWidth and im_item_sms_maxWidth are distinct resources, so the two widths can
     * be tuned independently.
     */
    public static final int im_item_im_maxWidth = R.dimen.im_item_im_maxWidth;
    public static final int im_item_sms_maxWidth = R.dimen.im_item_sms_maxWidth;
    public static final int im_item_geo_width = R.dimen.im_item_geo_width;
    public static final int im_item_geo_height = R.dimen.im_item_geo_height;
    public static final int im_item_geo_image_marginTop = R.dimen.im_item_geo_image_marginTop;

    public static final int im_item_vcard_width = R.dimen.im_item_vcard_width;
    /**
     * The heigth spelling here, like pictrue and heigth further down, must stay as written to
     * match the resource names.
     */
    public static final int im_item_vcard_heigth = R.dimen.im_item_vcard_heigth;
    public static final int im_item_vcard_image_width = R.dimen.im_item_vcard_image_width;
    public static final int im_item_vcard_name_margin_image = R.dimen.im_item_vcard_name_margin_image;
    public static final int im_item_vcard_name_maxWidth = R.dimen.im_item_vcard_name_maxWidth;
    public static final int im_item_vcard_number_marginTop = R.dimen.im_item_vcard_number_marginTop;
    public static final int im_item_vcard_number_textSize = R.dimen.im_item_vcard_number_textSize;

    /**
     * The date entries give padding on all four sides plus separate top and bottom margins. A
     * date's vertical footprint is its text height plus both paddings plus both margins.
     */
    public static final int im_item_date_paddingBottom = R.dimen.im_item_date_paddingBottom;
    public static final int im_item_date_paddingLeft = R.dimen.im_item_date_paddingLeft;
    public static final int im_item_date_paddingRight = R.dimen.im_item_date_paddingRight;
    public static final int im_item_date_paddingTop = R.dimen.im_item_date_paddingTop;
    public static final int im_item_date_marginTop = R.dimen.im_item_date_marginTop;
    public static final int im_item_date_marginBottom = R.dimen.im_item_date_marginBottom;

    public static final int im_item_vcard_send_image_marginLeft = R.dimen.im_item_vcard_send_image_marginLeft;
    public static final int im_item_send_im_marginLeft = R.dimen.im_item_send_im_marginLeft;
    public static final int im_item_receive_pictrue_width = R.dimen.im_item_receive_pictrue_width;
    public static final int im_item_receive_pictrue_marginLeft = R.dimen.im_item_receive_pictrue_marginLeft;
    public static final int im_item_receive_pictrue_marginRight = R.dimen.im_item_receive_pictrue_marginRight;
    public static final int im_item_vcard_receive_image_marginLeft = R.dimen.im_item_vcard_receive_image_marginLeft;
    public static final int im_item_receive_im_marginRight = R.dimen.im_item_receive_im_marginRight;

    public static final int im_item_ptt_heigth = R.dimen.im_item_ptt_heigth;
    public static final int im_item_ptt_width = R.dimen.im_item_ptt_width;

    /**
     * The send status entries include separate widths for its progress bar and its image. If the
     * two should line up, both resources need updating together.
     */
    public static final int im_item_send_marginRight = R.dimen.im_item_send_marginRight;
    public static final int im_item_send_status_marginRight = R.dimen.im_item_send_status_marginRight;
    public static final int im_item_send_status_margin = R.dimen.im_item_send_status_margin;
    public static final int im_item_send_status_progressBar_width = R.dimen.im_item_send_status_progressBar_width;
    public static final int im_item_send_status_image_width = R.dimen.im_item_send_status_image_width;
    public static final int im_item_ptt_textview_marginLeft_imageview = R.dimen.im_item_ptt_textview_marginLeft_imageview;
    public static final int im_item_ptt_not_read_marginLeft = R.dimen.im_item_ptt_not_read_marginLeft;

    /**
     * nav_bar_im_height and nav_bar_im_height_last are separate resources, so the last item's
     * height can differ from the rest.
     */
    public static final int nav_bar_im_minWidth = R.dimen.nav_bar_im_minWidth;
    public static final int nav_bar_im_height = R.dimen.nav_bar_im_height;
    public static final int nav_bar_im_height_last = R.dimen.nav_bar_im_height_last;

    /**
     * avatar_item_padding_botton keeps its spelling to match the resource.
     */
    public static final int avatar_item_width = R.dimen.avatar_item_width;
    public static final int avatar_item_height = R.dimen.avatar_item_height;
    public static final int avatar_item_padding_txt = R.dimen.avatar_item_padding_txt;
    public static final int avatar_item_txt_front = R.dimen.avatar_item_txt_front;
    public static final int avatar_item_padding_botton = R.dimen.avatar_item_padding_botton;

    public static final int im_gv_face = R.dimen.im_gv_face;
    public static final int image_compress = R.dimen.image_compress;

    public static final int normal_image_notify = R.dimen.normal_image_notify;

    // video call local view
    public static final int video_call_local_height = R.dimen.video_call_local_height;
    /**
     * The local video view takes a width and height plus a margin on each of the four sides. All
     * six resolve independently.
     */
    public static final int video_call_local_width = R.dimen.video_call_local_width;
    public static final int video_call_local_marginRight = R.dimen.video_call_local_marginRight;
    public static final int video_call_local_marginBottom = R.dimen.video_call_local_marginBottom;
    public static final int video_call_local_marginLeft = R.dimen.video_call_local_marginLeft;
    public static final int video_call_local_marginTop = R.dimen.video_call_local_marginTop;

    public static final int normal_reading_text_size = R.dimen.normal_reading_text_size;
    public static final int regular_text_size = R.dimen.regular_text_size;
    public static final int divide_line_margin_left = R.dimen.divide_line_margin_left;

    public static final int height_settings_press_button = R.dimen.height_settings_press_button;

    // common list view items
    public static final int common_listview_header_image_item_padding_top= R.dimen.common_listview_header_image_item_padding_top;
    /**
     * These seventeen common_listview_ entries include common_listview_item_padding and four
     * per-side padding IDs as separate resources. Editing the per-side values leaves
     * common_listview_item_padding unchanged, and the reverse is also true.
     */
    public static final int common_listview_header_image_item_padding_bottom= R.dimen.common_listview_header_image_item_padding_bottom;
    public static final int common_listview_item_margin_other_item_top= R.dimen.common_listview_item_margin_other_item_top;
    public static final int common_listview_header_image_item_margin_right= R.dimen.common_listview_header_image_item_margin_right;
    public static final int common_listview_item_margin_other_item_right= R.dimen.common_listview_item_margin_other_item_right;
    public static final int common_listview_item_margin_parent_right= R.dimen.common_listview_item_margin_parent_right;
    public static final int common_listview_item_margin_other_item_left= R.dimen.common_listview_item_margin_other_item_left;
    public static final int common_listview_item_margin_parent_left= R.dimen.common_listview_item_margin_parent_left;
    public static final int common_listview_item_margin_other_item_bottom= R.dimen.common_listview_item_margin_other_item_bottom;
    public static final int common_listview_item_margin_parent_bottom= R.dimen.common_listview_item_margin_parent_bottom;
    public static final int common_listview_item_margin_parent_top= R.dimen.common_listview_item_margin_parent_top;
    public static final int common_listview_item_min_height= R.dimen.common_listview_item_min_height;
    public static final int common_listview_item_padding= R.dimen.common_listview_item_padding;
    public static final int common_listview_item_padding_top= R.dimen.common_listview_item_padding_top;
    public static final int common_listview_item_padding_bottom= R.dimen.common_listview_item_padding_bottom;
    public static final int common_listview_item_padding_left= R.dimen.common_listview_item_padding_left;
    /**
     * The last entry of the class. New dimensions can be added anywhere, as long as a dimen
     * resource of the same name exists.
     */
    public static final int common_listview_item_padding_right= R.dimen.common_listview_item_padding_right;
}
