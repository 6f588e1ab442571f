/*
 * Maps each named color resource to an int identifier, from 2131296256 (rcs_light_gray) up to
 * 2131296382 (main_tab_name_seletcor). Most fields are compile-time constants that the compiler
 * inlines into the classes that read them. common_signin_btn_text_dark and
 * common_signin_btn_text_light are different: they are blank finals set in the static initializer
 * at the end, so their values are read at run time once this class has been initialized.
 */
package com.google.android.gms;

public final class R$color{
	
	public final static int black=2131296300;
	
	public final static int blue=2131296303;
	
	public final static int brown=2131296302;
	
	/**
	 * Each btn_* color sits directly below its _press variant: btn_green is 2131296312 and
	 * btn_green_press is 2131296313, followed by the red, blue, grey and gray pairs up to
	 * 2131296321.
	 */
	public final static int btn_blue=2131296316;
	
	public final static int btn_blue_press=2131296317;
	
	public final static int btn_gray=2131296320;
	
	public final static int btn_gray_press=2131296321;
	
	public final static int btn_green=2131296312;
	
	public final static int btn_green_press=2131296313;
	
	/**
	 * btn_grey and btn_gray are separate identifiers, 2131296318 and 2131296320. The same holds
	 * for grey and gray, lgrey and lgray, darkgrey and darkgray, and lightgrey and lightgray, so
	 * changing one spelling's entry leaves the other one as it was.
	 */
	public final static int btn_grey=2131296318;
	
	public final static int btn_grey_press=2131296319;
	
	public final static int btn_red=2131296314;
	
	public final static int btn_red_press=2131296315;
	
	public final static int c_green=2131296311;
	
	public final static int cobaltblue=2131296282;
	
	/**
	 * color_0 to color_3 take 2131296325 to 2131296329, with color_21 placed at 2131296328 between
	 * color_2 and color_3. The numeric suffix therefore does not give a field's position: color_20
	 * is 2131296346 and color_22 follows it at 2131296347.
	 */
	public final static int color_0=2131296325;
	
	public final static int color_1=2131296326;
	
	public final static int color_10=2131296336;
	
	public final static int color_11=2131296337;
	
	public final static int color_12=2131296338;
	
	public final static int color_13=2131296339;
	
	public final static int color_14=2131296340;
	
	public final static int color_15=2131296341;
	
	public final static int color_16=2131296342;
	
	public final static int color_17=2131296343;
	
	public final static int color_18=2131296344;
	
	public final static int color_19=2131296345;
	
	public final static int color_2=2131296327;
	
	public final static int color_20=2131296346;
	
	public final static int color_21=2131296328;
	
	public final static int color_22=2131296347;
	
	public final static int color_23=2131296348;
	
	public final static int color_24=2131296349;
	
	public final static int color_25=2131296350;
	
	public final static int color_26=2131296351;
	
	public final static int color_27=2131296352;
	
	public final static int color_28=2131296353;
	
	public final static int color_29=2131296354;
	
	public final static int color_3=2131296329;
	
	public final static int color_30=2131296355;
	
	public final static int color_31=2131296356;
	
	public final static int color_32=2131296357;
	
	public final static int color_33=2131296358;
	
	public final static int color_34=2131296359;
	
	public final static int color_35=2131296360;
	
	public final static int color_36=2131296361;
	
	public final static int color_37=2131296362;
	
	public final static int color_4=2131296330;
	
	public final static int color_5=2131296331;
	
	public final static int color_6=2131296332;
	
	public final static int color_7=2131296333;
	
	public final static int color_8=2131296334;
	
	public final static int color_9=2131296335;
	
	public final static int common_action_bar_splitter=2131296379;
	
	/**
	 * The dark text states take 2131296370 to 2131296373 in the order default, pressed, disabled,
	 * focused, and the light ones take 2131296374 to 2131296377 in the same order, so the
	 * alphabetical listing here differs from value order.
	 */
	public final static int common_signin_btn_dark_text_default=2131296370;
	
	public final static int common_signin_btn_dark_text_disabled=2131296372;
	
	public final static int common_signin_btn_dark_text_focused=2131296373;
	
	public final static int common_signin_btn_dark_text_pressed=2131296371;
	
	public final static int common_signin_btn_default_background=2131296378;
	
	public final static int common_signin_btn_light_text_default=2131296374;
	
	public final static int common_signin_btn_light_text_disabled=2131296376;
	
	public final static int common_signin_btn_light_text_focused=2131296377;
	
	public final static int common_signin_btn_light_text_pressed=2131296375;
	
	/**
	 * Blank final with no initializer, so it is not a constant variable. It cannot be used as a
	 * switch case label or as an annotation value, and it must be assigned exactly once in the
	 * static block below or the class will not compile.
	 */
	public final static int common_signin_btn_text_dark;
	
	public final static int common_signin_btn_text_light;
	
	public final static int darkblack=2131296281;
	
	public final static int darkbrown=2131296294;
	
	public final static int darkgray=2131296309;
	
	public final static int darkgrey=2131296292;
	
	public final static int dbrown=2131296293;
	
	public final static int deepskyblue=2131296304;
	
	public final static int dividing_line_default=2131296273;
	
	public final static int drab=2131296298;
	
	public final static int gainsboro=2131296306;
	
	public final static int gold=2131296369;
	
	public final static int grassgreen=2131296287;
	
	public final static int gray=2131296308;
	
	public final static int grey=2131296280;
	
	public final static int group_divide_line=2131296324;
	
	public final static int group_view_list_bg=2131296323;
	
	public final static int ivory=2131296301;
	
	public final static int lblue=2131296295;
	
	public final static int lgray=2131296289;
	
	public final static int lgrey=2131296290;
	
	public final static int lightblue=2131296286;
	
	public final static int lightgray=2131296284;
	
	public final static int lightgreen=2131296278;
	
	public final static int lightgrey=2131296288;
	
	public final static int lightseagreen=2131296305;
	
	public final static int main_tab_name_seletcor=2131296382;
	
	public final static int meeting_records_item_text_color_1=2131296277;
	
	public final static int orange=2131296285;
	
	public final static int pink=2131296291;
	
	public final static int pinkandwhite=2131296283;
	
	/**
	 * The rcs_* fields hold every value from 2131296256 to 2131296272, starting with
	 * rcs_light_gray, rcs_white and rcs_blue and ending with rcs_dark_green. The later
	 * rcs_title_bg_color to rcs_web_site_color take 2131296363 to 2131296367.
	 */
	public final static int rcs_black=2131296262;
	
	public final static int rcs_blue=2131296258;
	
	
	public final static int rcs_content_color=2131296365;
	
	
	public final static int rcs_dark_black=2131296270;
	
	public final static int rcs_dark_gray=2131296260;
	
	public final static int rcs_dark_green=2131296272;
	
	
	public final static int rcs_dark_white=2131296269;
	
	
	public final static int rcs_hight_light_blue=2131296266;
	
	public final static int rcs_light_blue=2131296268;
	
	public final static int rcs_light_gray=2131296256;
	
	public final static int rcs_mid_black=2131296259;
	
	public final static int rcs_mid_gray=2131296261;
	
	public final static int rcs_mid_green=2131296271;
	
	public final static int rcs_mid_white=2131296267;
	
	
	
	public final static int rcs_quick_action_bg_color=2131296364;
	
	
	public final static int rcs_red=2131296263;
	
	public final static int rcs_tab_text_selected_color=2131296366;
	
	
	public final static int rcs_title_bg_color=2131296363;
	
	
	public final static int rcs_unread_message_gray=2131296265;
	
	public final static int rcs_unread_message_red=2131296264;
	
	
	public final static int rcs_web_site_color=2131296367;
	
	public final static int rcs_white=2131296257;
	
	public final static int red=2131296296;
	
	public final static int redsoil=2131296279;
	
	public final static int rlv_cache_color_hint=2131296368;
	
	
	
	public final static int searchbar_text_color=2131296276;
	
	public final static int silverywhite=2131296297;
	
	public final static int title_bar_bg_color=2131296274;
	
	public final static int transparent1=2131296275;
	
	public final static int transparent_half_black=2131296322;
	
	
	public final static int turquoise=2131296310;
	
	public final static int white=2131296299;
	
	
	public final static int whitesmoke=2131296307;
	
	static {
		common_signin_btn_text_dark=2131296380;
		common_signin_btn_text_light=2131296381;
	}
	
	}
