package com.huawei.rcs.contact;

/**
 * Contact Provider const.
 *
 */
public class ContactConsts
{
	/**
	 * Not final: ContactProvider.setAuthority overwrites it, and every CONTENT_URI in the nested
	 * const classes is built from it.
	 */
	static String authority = "org.gsma.joyn.contact";
}
