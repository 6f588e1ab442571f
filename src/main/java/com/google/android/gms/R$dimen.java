/*
 * Gives each dimension resource an int identifier, with values from 2131361792
 * (height_chat_list_item) to 2131361947 (normal_image_notify). All fields are compile-time
 * constants, so classes that read them hold copies of the numbers and must be recompiled when a
 * value here changes. Fields are listed by name, while the values follow other groupings, as the
 * separate ranges of the font_size families show.
 */
package com.google.android.gms;

public final class R$dimen{
	
	public final static int activity_horizontal_margin=2131361837;
	
	public final static int activity_vertical_margin=2131361838;
	
	/**
	 * The avatar_item_* fields take 2131361940 to 2131361944 in the order width, height,
	 * padding_txt, txt_front, padding_botton, just after the nav_bar_im_* fields at 2131361937 to
	 * 2131361939.
	 */
	public final static int avatar_item_height=2131361941;
	
	public final static int avatar_item_padding_botton=2131361944;
	
	public final static int avatar_item_padding_txt=2131361942;
	
	public final static int avatar_item_txt_front=2131361943;
	
	public final static int avatar_item_width=2131361940;
	
	/**
	 * avatar_size_* values run call_login 2131361824, contact_detail, settings, chat_manage,
	 * main_list, message, vcard_message 2131361830, which differs from the alphabetical order in
	 * the file.
	 */
	public final static int avatar_size_call_login=2131361824;
	
	public final static int avatar_size_chat_manage=2131361827;
	
	public final static int avatar_size_contact_detail=2131361825;
	
	public final static int avatar_size_main_list=2131361828;
	
	public final static int avatar_size_message=2131361829;
	
	public final static int avatar_size_settings=2131361826;
	
	public final static int avatar_size_vcard_message=2131361830;
	
	public final static int column_gap=2131361819;
	
	public final static int column_min_width=2131361820;
	
	public final static int common_listview_header_image_item_margin_right=2131361870;
	
	public final static int common_listview_header_image_item_padding_bottom=2131361877;
	
	public final static int common_listview_header_image_item_padding_top=2131361876;
	
	/**
	 * Margins are numbered top, bottom, left, right: margin_other_item_top is 2131361866 and
	 * margin_other_item_right is 2131361869. The same order holds for margin_parent_* at
	 * 2131361862 to 2131361865 and for padding_* at 2131361872 to 2131361875.
	 */
	public final static int common_listview_item_margin_other_item_bottom=2131361867;
	
	public final static int common_listview_item_margin_other_item_left=2131361868;
	
	public final static int common_listview_item_margin_other_item_right=2131361869;
	
	public final static int common_listview_item_margin_other_item_top=2131361866;
	
	public final static int common_listview_item_margin_parent_bottom=2131361863;
	
	public final static int common_listview_item_margin_parent_left=2131361864;
	
	public final static int common_listview_item_margin_parent_right=2131361865;
	
	public final static int common_listview_item_margin_parent_top=2131361862;
	
	public final static int common_listview_item_min_height=2131361861;
	
	public final static int common_listview_item_padding=2131361871;
	
	public final static int common_listview_item_padding_bottom=2131361873;
	
	public final static int common_listview_item_padding_left=2131361874;
	
	public final static int common_listview_item_padding_right=2131361875;
	
	public final static int common_listview_item_padding_top=2131361872;
	
	public final static int divide_line_margin_left=2131361878;
	
	public final static int font_dial_keyboard_default=2131361850;
	
	public final static int font_dial_keyboard_small=2131361851;
	
	public final static int font_dial_keyboard_smaller=2131361852;
	
	/**
	 * font_size1 to font_size11 take 2131361839 to 2131361849 in suffix order, while font_size12
	 * to font_size18 continue much later, at 2131361892 to 2131361896.
	 */
	public final static int font_size1=2131361839;
	
	public final static int font_size10=2131361848;
	
	public final static int font_size11=2131361849;
	
	public final static int font_size12=2131361892;
	
	public final static int font_size14=2131361893;
	
	public final static int font_size15=2131361894;
	
	public final static int font_size16=2131361895;
	
	public final static int font_size18=2131361896;
	
	public final static int font_size2=2131361840;
	
	public final static int font_size3=2131361841;
	
	public final static int font_size4=2131361842;
	
	public final static int font_size5=2131361843;
	
	public final static int font_size6=2131361844;
	
	public final static int font_size7=2131361845;
	
	public final static int font_size8=2131361846;
	
	public final static int font_size9=2131361847;
	
	/**
	 * font_size_0 to font_size_6 take 2131361811 to 2131361817. font_size_1 (2131361812) is a
	 * different identifier from font_size1 (2131361839), and font_size_dp_12 (2131361898) is a
	 * different identifier from font_size12 (2131361892).
	 */
	public final static int font_size_0=2131361811;
	
	public final static int font_size_1=2131361812;
	
	public final static int font_size_2=2131361813;
	
	public final static int font_size_3=2131361814;
	
	public final static int font_size_4=2131361815;
	
	public final static int font_size_5=2131361816;
	
	public final static int font_size_6=2131361817;
	
	public final static int font_size_dp_12=2131361898;
	
	public final static int font_size_dp_14=2131361899;
	
	public final static int font_size_dp_16=2131361900;
	
	public final static int font_size_dp_18=2131361901;
	
	/**
	 * Nine height_* fields fill 2131361792 to 2131361800, from height_chat_list_item up to
	 * height_title_bar, while height_settings_press_button stands apart at 2131361881.
	 */
	public final static int height_calllog_list_item=2131361795;
	
	public final static int height_chat_list_item=2131361792;
	
	public final static int height_contat_list_item=2131361794;
	
	public final static int height_login_edits=2131361797;
	
	public final static int height_login_edits_single=2131361796;
	
	public final static int height_settings_list_item=2131361799;
	
	public final static int height_settings_press_button=2131361881;
	
	public final static int height_tabs=2131361798;
	
	public final static int height_tips=2131361793;
	
	public final static int height_title_bar=2131361800;
	
	public final static int icon_size_0=2131361831;
	
	public final static int icon_size_1=2131361832;
	
	public final static int icon_size_2=2131361833;
	
	public final static int icon_size_3=2131361834;
	
	public final static int icon_size_4=2131361835;
	
	public final static int icon_size_5=2131361836;
	
	public final static int im_gv_face=2131361945;
	
	
	/**
	 * The date spacing values run paddingTop 2131361915, then paddingBottom, paddingLeft and
	 * paddingRight, then marginTop and marginBottom up to 2131361920.
	 */
	public final static int im_item_date_marginBottom=2131361920;
	
	public final static int im_item_date_marginTop=2131361919;
	
	public final static int im_item_date_paddingBottom=2131361916;
	
	public final static int im_item_date_paddingLeft=2131361917;
	
	public final static int im_item_date_paddingRight=2131361918;
	
	public final static int im_item_date_paddingTop=2131361915;
	
	
	public final static int im_item_geo_height=2131361906;
	
	public final static int im_item_geo_image_marginTop=2131361907;
	
	public final static int im_item_geo_width=2131361905;
	
	public final static int im_item_im_maxWidth=2131361904;
	
	public final static int im_item_ptt_heigth=2131361922;;
	
	public final static int im_item_ptt_not_read_marginLeft=2131361935;;
	
	public final static int im_item_ptt_textview_marginLeft_imageview=2131361923;
	
	public final static int im_item_ptt_width=2131361921;
	
	
	public final static int im_item_receive_im_marginRight=2131361936;
	
	public final static int im_item_receive_pictrue_marginLeft=2131361932;
	
	public final static int im_item_receive_pictrue_marginRight=2131361933;
	
	public final static int im_item_receive_pictrue_width=2131361931;
	
	public final static int im_item_send_im_marginLeft=2131361930;
	
	public final static int im_item_send_im_width=2131361902;
	
	public final static int im_item_send_marginRight=2131361924;;
	
	public final static int im_item_send_status_image_width=2131361928;
	
	public final static int im_item_send_status_margin=2131361926;
	
	public final static int im_item_send_status_marginRight=2131361925;
	
	public final static int im_item_send_status_progressBar_width=2131361927;
	
	public final static int im_item_sms_maxWidth=2131361903;
	
	
	public final static int im_item_vcard_heigth=2131361909;
	
	public final static int im_item_vcard_image_width=2131361910;
	
	public final static int im_item_vcard_name_margin_image=2131361911;
	
	public final static int im_item_vcard_name_maxWidth=2131361912;
	
	public final static int im_item_vcard_number_marginTop=2131361913;
	
	public final static int im_item_vcard_number_textSize=2131361914;
	
	public final static int im_item_vcard_receive_image_marginLeft=2131361934;
	
	public final static int im_item_vcard_send_image_marginLeft=2131361929;
	
	public final static int im_item_vcard_width=2131361908;
	
	public final static int im_talk_timer_height=2131361888;
	
	
	public final static int image_compress=2131361946;
	
	
	/**
	 * Values here also go top, bottom, left, right: the margins take 2131361853 to 2131361856 and
	 * the paddings take 2131361857 to 2131361860.
	 */
	public final static int info_item_view_bottom_margin=2131361854;
	
	public final static int info_item_view_bottom_padding=2131361858;
	
	public final static int info_item_view_left_margin=2131361855;
	
	public final static int info_item_view_left_padding=2131361859;
	
	public final static int info_item_view_right_margin=2131361856;
	
	public final static int info_item_view_right_padding=2131361860;
	
	public final static int info_item_view_top_margin=2131361853;
	
	public final static int info_item_view_top_padding=2131361857;
	
	public final static int letter_size=2131361818;
	
	public final static int margin_frame_vatar_padding=2131361808;
	
	public final static int margin_page_frame_blue_btn=2131361801;
	
	public final static int margin_page_frame_details_content=2131361806;
	
	public final static int margin_page_frame_list_content=2131361804;
	
	public final static int margin_page_frame_portrait_in_list=2131361803;
	
	public final static int margin_page_frame_red_btn=2131361802;
	
	public final static int margin_page_frame_title_bar_icon=2131361805;
	
	public final static int margin_setting_list_spacing=2131361809;
	
	public final static int message_unread_size=2131361810;
	
	
	public final static int nav_bar_im_height=2131361938;
	
	public final static int nav_bar_im_height_last=2131361939;
	
	public final static int nav_bar_im_minWidth=2131361937;
	
	
	/**
	 * Highest value in the class, 2131361947, with im_gv_face at 2131361945 and image_compress at
	 * 2131361946 just below it.
	 */
	public final static int normal_image_notify=2131361947;
	
	
	public final static int normal_reading_text_size=2131361880;
	
	/**
	 * padding_small, padding_medium and padding_large are consecutive, 2131361889 to 2131361891,
	 * rising with the size in the name.
	 */
	public final static int padding_large=2131361891;
	
	public final static int padding_medium=2131361890;
	
	public final static int padding_small=2131361889;
	
	public final static int portrait_marginleft=2131361822;
	
	public final static int portrait_margintop=2131361823;
	
	public final static int portrait_size=2131361821;
	
	public final static int pre_compress_font_size=2131361897;
	
	public final static int regular_text_size=2131361879;
	
	/**
	 * video_call_local_width is 2131361882 and video_call_local_height is 2131361883, and the
	 * margins follow in the order Right, Bottom, Left, Top up to 2131361887.
	 */
	public final static int video_call_local_height=2131361883;
	
	public final static int video_call_local_marginBottom=2131361885;
	
	public final static int video_call_local_marginLeft=2131361886;
	
	public final static int video_call_local_marginRight=2131361884;
	
	public final static int video_call_local_marginTop=2131361887;
	
	public final static int video_call_local_width=2131361882;
	
	/**
	 * Its value, 2131361807, falls between the margin_page_frame_* fields at 2131361801 to
	 * 2131361806 and margin_frame_vatar_padding at 2131361808.
	 */
	public final static int xspinfoitenview_left_padding=2131361807;
	
	}
