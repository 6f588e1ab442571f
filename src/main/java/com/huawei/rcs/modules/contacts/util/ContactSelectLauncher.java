/*
 * Starts contact selection screens. Each starter packs its options into a Bundle under string
 * keys, then either passes it to the launcher of the same simple name in the parent contacts
 * package or starts an activity directly. Most starters run the requested data type through
 * resolveDataType, so a device configuration value can override it; startGroupSelect and
 * startSelectActivity set no data type. When a result is requested it returns to the calling
 * activity with the given requestCode, and startBroadcastSelectWithoutResult asks for none.
 */
package com.huawei.rcs.modules.contacts.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.contacts.ACT_BroadcastMessageSelect;
import com.huawei.rcs.modules.contacts.ACT_SelectedContactsAndGroupsManager;
import com.huawei.rcs.system.SysApi;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectLauncher {
    // Data type 1 is forced when the IM capability for non-RCS users is enabled in the DM config
    public static int resolveDataType(int defaultType) {
        // Example: when the setting is "1", a requested type of 3 becomes 1; for any other value,
        // or none, 3 is kept.
        if ("1".equals(SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS"))) {
            return 1;
        }
        return defaultType;
    }

    public static void startSingleSelect(Activity activity, int requestCode) {
        Bundle optionBundle = new Bundle();
        // The default here is already 1, so resolveDataType can only return 1.
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(1));
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 14);
        // Written fully qualified because the parent package's launcher has the same simple name
        // as this class.
        com.huawei.rcs.modules.contacts.ContactSelectLauncher.startIpSmsContactSelect(activity, optionBundle, requestCode);
    }

    public static void startGroupSelect(Activity activity, int requestCode, int limited, Conversation conversation) {
        Bundle optionBundle = new Bundle();
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 12);
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", limited);
        optionBundle.putSerializable("com.huawei.rcs.modules.contacts.GROUP_CONVERSATION", conversation);
        com.huawei.rcs.modules.contacts.ContactSelectLauncher.startContactsSelect(activity, optionBundle, requestCode);
    }

    public static void startSelectActivity(Activity activity, Bundle params, int requestCode) {
        Intent selectIntent = new Intent();
        selectIntent.setClass(activity, ACT_SelectedContactsAndGroupsManager.class);
        // The caller's bundle is nested as one extra and passed on unchanged, with no data-type
        // resolution.
        selectIntent.putExtra("com.huawei.rcs.modules.contacts.SELECTED_GROUPS_AND_CONTACTS", params);
        activity.startActivityForResult(selectIntent, requestCode);
    }

    public static void startSelectWithType(Activity activity, int requestCode, int dataType, int selectWhere) {
        Bundle optionBundle = new Bundle();
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(dataType));
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", selectWhere);
        com.huawei.rcs.modules.contacts.ContactSelectLauncher.startContactsSelect(activity, optionBundle, requestCode);
    }

    public static void startBroadcastSelect(Activity activity, List phones, int requestCode) {
        Bundle optionBundle = new Bundle();
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(1));
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 10);
        // phones must be an ArrayList or null; any other List type fails the cast with
        // ClassCastException.
        optionBundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", (ArrayList) phones);
        Intent selectIntent = new Intent();
        selectIntent.setClass(activity, ACT_BroadcastMessageSelect.class);
        selectIntent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_CONTACTS_SELECT_BUNDLE", optionBundle);
        activity.startActivityForResult(selectIntent, requestCode);
    }

    /**
     * Started with startActivity, so no result comes back to the caller.
     */
    public static void startBroadcastSelectWithoutResult(Activity activity, int dataType) {
        Bundle optionBundle = new Bundle();
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(dataType));
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 9);
        Intent selectIntent = new Intent();
        selectIntent.setClass(activity, ACT_BroadcastMessageSelect.class);
        selectIntent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_CONTACTS_SELECT_BUNDLE", optionBundle);
        activity.startActivity(selectIntent);
    }

    public static void startSelectWithMembers(Activity activity, int requestCode, int dataType, int selectWhere, int limited, List members) {
        Bundle optionBundle = new Bundle();
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(dataType));
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", selectWhere);
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", limited);
        // members must be an ArrayList or null, and it is stored as a string list, so its elements
        // are read back as Strings.
        optionBundle.putStringArrayList("com.huawei.rcs.modules.contacts.ORIGINAL_MEMBERS", (ArrayList) members);
        com.huawei.rcs.modules.contacts.ContactSelectLauncher.startContactsSelect(activity, optionBundle, requestCode);
    }

    public static void startLimitedSelect(Activity activity, int requestCode, int dataType, int limited) {
        Bundle optionBundle = new Bundle();
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(dataType));
        // Goes to the recent-conversation selector rather than to the contacts selector.
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 13);
        optionBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", limited);
        com.huawei.rcs.modules.contacts.ContactSelectLauncher.startRecentConversationSelect(activity, optionBundle, requestCode);
    }
}
