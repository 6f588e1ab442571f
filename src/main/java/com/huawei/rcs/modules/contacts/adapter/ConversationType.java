/*
 * Row kinds for mixed lists; the recent-conversation adapter returns only GROUP or CONTACT.
 */
package com.huawei.rcs.modules.contacts.adapter;

enum ConversationType {GROUP, CONTACT, STRANGER, OTHER;}
