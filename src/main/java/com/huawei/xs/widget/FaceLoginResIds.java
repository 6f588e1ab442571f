/*
 * Exposes array resource IDs from R.array as constants for face keys and login country codes.
 * Callers resolve them through a Resources array getter before use; the ints are not the arrays
 * themselves.
 */
package com.huawei.xs.widget;

import com.huawei.rcs.R;

/**
 * Array resource IDs used by the widget module.
 */
public final class FaceLoginResIds {

	public static final int face_key = R.array.face_key;
	public static final int face_key_gsma = R.array.face_key_gsma;

	public static final int face_key_zh = R.array.face_key_zh;

	public static final int face_key_en = R.array.face_key_en;

	public static final int login_country_code = R.array.login_country_code;

	public static final int login_country_code_sim = R.array.login_country_code_sim;

	public static final int login_country_add_countryAbbre = R.array.login_country_add_countryAbbre;
}
