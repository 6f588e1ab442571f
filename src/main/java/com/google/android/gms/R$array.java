/*
 * Holds seven int identifiers for array resources, numbered 2131427328 through 2131427334; the
 * file lists them by name, not by value, so face_key_en (2131427333) comes before face_key_gsma
 * (2131427329).
 */
package com.google.android.gms;

public final class R$array{
	
	public final static int face_key=2131427328;
	
	public final static int face_key_en=2131427333;
	
	public final static int face_key_gsma=2131427329;
	
	public final static int face_key_zh=2131427334;
	
	public final static int login_country_add_countryAbbre=2131427331;
	
	public final static int login_country_code=2131427330;
	
	public final static int login_country_code_sim=2131427332;
	
	}
