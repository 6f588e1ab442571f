/*
 * Holds the int identifiers of the app's animation resources as public static final fields, with
 * no methods and no state beyond these values. Each field is set from a constant, so the Java
 * compiler copies the number into every class that reads it, and those classes see a changed value
 * only after they are recompiled as well. The 34 values run without a gap from 2130968576 to
 * 2130968609 and rise by one with each field in file order, which is alphabetical by name.
 */
package com.google.android.gms;

public final class R$anim{
	
	public final static int base_anim_popwindow_hide=2130968576;
	
	public final static int base_anim_popwindow_show=2130968577;
	
	public final static int base_anim_set_001_fade_in=2130968578;
	
	public final static int base_anim_set_002_fade_out=2130968579;
	
	public final static int base_anim_set_003_push_bottom_in=2130968580;
	
	public final static int base_anim_set_004_push_bottom_out=2130968581;
	
	public final static int base_anim_set_005_scale_point_magnify=2130968582;
	
	public final static int base_anim_set_006_scale_point_minify=2130968583;
	
	public final static int base_anim_set_007_scale_point_null=2130968584;
	
	public final static int call_alpha_scale=2130968585;
	
	public final static int call_video_button_rotate_landscape=2130968586;
	
	public final static int call_video_button_rotate_portrait=2130968587;
	
	public final static int contact_anim_selected_button_down=2130968588;
	
	public final static int contact_anim_selected_button_up=2130968589;
	
	public final static int main_begin_logo_rise_up=2130968590;
	
	public final static int messaging_anim_001_loading_progress=2130968591;
	
	public final static int multi_call_alpha_scale=2130968592;
	
	public final static int push_left_in=2130968593;
	
	public final static int push_left_out=2130968594;
	
	public final static int push_right_in=2130968595;
	
	public final static int push_right_out=2130968596;
	
	public final static int shake=2130968597;
	
	public final static int slide_in_bottom=2130968598;
	
	public final static int slide_in_down=2130968599;
	
	public final static int slide_in_right=2130968600;
	
	public final static int slide_no_translate=2130968601;
	
	public final static int slide_out_bottom=2130968602;
	
	public final static int slide_out_down=2130968603;
	
	public final static int slide_out_right=2130968604;
	
	public final static int slide_out_top=2130968605;
	
	public final static int tips_bar_slide_in=2130968606;
	
	public final static int tips_bar_slide_in_ex=2130968607;
	
	public final static int tips_bar_slide_out_ex=2130968608;
	
	/**
	 * Last and highest value, 2130968609, which is 33 above base_anim_popwindow_hide at
	 * 2130968576; a new field needs a number that no other field here uses.
	 */
	public final static int video_call_activity_slide_from_left_in=2130968609;
	
	}
