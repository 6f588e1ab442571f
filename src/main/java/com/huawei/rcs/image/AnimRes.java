/*
 * Constant table of animation resource ids that other classes pass wherever Android expects an
 * animation resource. For example, shake goes to AnimationUtils.loadAnimation, and slide_in_down
 * with base_anim_set_002_fade_out goes to overridePendingTransition. The class holds no state and
 * no logic. Its values only work while they equal the ids the resource build gave the matching
 * animation files, so they need updating whenever those resources change.
 */
package com.huawei.rcs.image;

/**
 * Every field is a compile-time constant, so javac inlines the values into callers, and callers
 * must be recompiled if any value here changes.
 */
public final class AnimRes {
	public static final int base_anim_popwindow_hide = 2130968576;
	public static final int base_anim_popwindow_show = 2130968577;
	public static final int base_anim_set_001_fade_in = 2130968578;
	public static final int base_anim_set_002_fade_out = 2130968579;
	public static final int base_anim_set_003_push_bottom_in = 2130968580;
	public static final int base_anim_set_004_push_bottom_out = 2130968581;
	public static final int base_anim_set_005_scale_point_magnify = 2130968582;
	public static final int base_anim_set_006_scale_point_minify = 2130968583;
	public static final int base_anim_set_007_scale_point_null = 2130968584;
	public static final int call_alpha_scale = 2130968585;
	public static final int call_video_button_rotate_landscape = 2130968586;
	public static final int call_video_button_rotate_portrait = 2130968587;
	public static final int contact_anim_selected_button_down = 2130968588;
	public static final int contact_anim_selected_button_up = 2130968589;
	public static final int main_begin_logo_rise_up = 2130968590;
	public static final int messaging_anim_001_loading_progress = 2130968591;
	public static final int multi_call_alpha_scale = 2130968592;
	public static final int push_left_in = 2130968593;
	public static final int push_left_out = 2130968594;
	public static final int push_right_in = 2130968595;
	public static final int push_right_out = 2130968596;
	public static final int shake = 2130968597;
	public static final int slide_in_bottom = 2130968598;
	public static final int slide_in_down = 2130968599;
	public static final int slide_in_right = 2130968600;
	public static final int slide_no_translate = 2130968601;
	public static final int slide_out_bottom = 2130968602;
	public static final int slide_out_down = 2130968603;
	public static final int slide_out_right = 2130968604;
	public static final int slide_out_top = 2130968605;
	public static final int tips_bar_slide_in = 2130968606;
	public static final int tips_bar_slide_in_ex = 2130968607;
	public static final int tips_bar_slide_out_ex = 2130968608;
	public static final int video_call_activity_slide_from_left_in = 2130968609;

	/**
	 * Instances carry nothing, since every member is static.
	 */
	public AnimRes() {
	}
}
