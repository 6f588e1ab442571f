/*
 * Adapts the contact picker for mass messages. It takes the member limit from device-management
 * config when that is set, restores an earlier selection through onMembersChanged, and turns off
 * the selection-finished receiver. On finish, mode 10 returns the chosen contacts to the caller,
 * mode 9 opens the mass chat and announces it by local broadcast, and any other mode just closes.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.messaging.ACT_MassMessageChat;
import com.huawei.rcs.system.SysApi;

import java.util.ArrayList;

public class ACT_BroadcastMessageSelect extends ACT_ContactsSelect
{
  @Override
  protected void initData()
  {
    super.initData();
    int i = 0;
    // The select bundle extra must be present; without it the getSerializable call on the next
    // line fails with a null pointer.
    Bundle localBundle = getIntent().getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_CONTACTS_SELECT_BUNDLE");
    ArrayList localArrayList = (ArrayList)localBundle.getSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
    if (localArrayList != null) {
      i = localArrayList.size();
    }
    // When present, this setting overrides the limit set by super.initData(). A non-numeric value
    // makes parseInt throw NumberFormatException.
    String str = SysApi.getDMConfig("./IM/RCS/Ext/RCS/MassMsgMemberMaxSize");
    if (str != null) {
      this.limitedNum = Integer.parseInt(str);
    }
    refreshSelection(localArrayList, i);
  }
  
  @Override
  protected void onBackAction()
  {
    // Only mode 10 sets a result on back, with manager code 0 and no contacts attached; every
    // other mode closes without a result.
    if (10 == this.selectFrom)
    {
      Intent localIntent = new Intent();
      localIntent.putExtra("com.huawei.rcs.modules.contacts.CONTACTS_GROUPS_MANAGER", 0);
      setResult(RESULT_OK, localIntent);
    }
    finish();
  }
  
  @Override
  protected void refreshSelection(ArrayList<Phone> paramArrayList, int paramInt)
  {
    // Uses onMembersChanged rather than the base class's restoreSelection.
    this.contactsFragment.onMembersChanged(paramArrayList);
    updateCount(paramInt);
    this.contactsFragment.updateDividerLetter(paramInt);
    this.contactsFragment.setSingleChoice(checkLimit(paramInt));
  }
  
  /**
   * Left empty, so this screen never listens for BROADCAST_MESSAGE_START; the matching unregister
   * below is empty as well.
   */
  @Override
  protected void registerSelectFinishReceiver() {}
  
  @Override
  protected void setTitleByMode(int paramInt)
  {
    this.titleBar.setTitle(getResources().getString(R.string.str_messaging_mass_message_chat_title));
    this.titleBar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
    this.titleBar.setRightIcon(R.drawable.common_title_done_disable);
    this.titleBar.setRightEnable(false);
  }
  
  @Override
  protected void unregisterSelectFinishReceiver() {}
  
  @Override
  protected void finishSelection(int paramInt)
  {
    ArrayList localArrayList = this.contactsFragment.getSelectedContacts();
    Intent localIntent = new Intent();
    switch (paramInt)
    {
    // Modes other than 9 and 10 close without setting a result.
    default: 
      finish();
      return;
    case 10: 
      localIntent.putExtra("com.huawei.rcs.modules.contacts.CONTACTS_GROUPS_MANAGER", 1);
      localIntent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", localArrayList);
      setResult(RESULT_OK, localIntent);
      finish();
      return;
    case 9: 
      // Mode 9 opens the mass chat with the chosen Phone list. It then sends
      // BROADCAST_MESSAGE_START locally, the action the base picker's SelectFinishReceiver is
      // registered for, and closes this screen.
      localIntent.setClass(this, ACT_MassMessageChat.class);
      localIntent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", localArrayList);
      startActivity(localIntent);
      Intent localIntent1 = new Intent();
      localIntent1.setAction("com.huawei.rcs.modules.contacts.BROADCAST_MESSAGE_START");
      LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent1);
      finish();
      return;
    }
  }
}
