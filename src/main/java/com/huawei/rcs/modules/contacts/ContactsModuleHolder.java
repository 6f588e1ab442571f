/*
 * Holds the lazily created ContactsModule; the JVM creates it once, when this class is first used.
 */
package com.huawei.rcs.modules.contacts;

class ContactsModuleHolder {
	static final ContactsModule instance = new ContactsModule();
}
