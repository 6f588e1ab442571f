/*
 * Runs a contact-picking screen around FRA_ContactsSelect. The start bundle fixes the mode
 * (selectFrom) and the limit. The fragment reports taps and count changes back through the
 * callback, while selectedCount, selectedGroups and nonRcsContacts carry the selection from call
 * to call. Tabs open a group picker (121), a full picker (122), manual number input (124) or a
 * single-contact picker (125), and onActivityResult merges each result back into the fragment and
 * count. finishSelection then decides by mode whether to return Phones, numbers, a clicked contact
 * or its id, or to open a new picker. initData and initListener use the views and fragment that
 * initView looks up, so they rely on it having run first.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.ButtonDialog;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.call.biz.CallFactory;
import com.huawei.rcs.modules.contacts.util.ContactHelper;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ActivityRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class ACT_ContactsSelect extends ACT_Base
  implements ContactsSelectCallback
{
  /**
   * Static, so one dialog reference is shared by every instance of this screen; each show method
   * replaces it with a new dialog.
   */
  static ButtonDialog dialog = null;
  /**
   * Groups returned by the group or full picker; they are passed unchanged into later bundles and
   * results.
   */
  private ArrayList<GroupConversation> selectedGroups;
  /**
   * Mode code read from the start bundle. It picks the title, tab behaviour, back behaviour and
   * how finishSelection ends the screen.
   */
  protected int selectFrom;
  /**
   * Last count given to updateCount. addManualContact adds one to it, and openManualInput compares
   * it with limitedNum.
   */
  private int selectedCount;
  /**
   * Contacts from an incoming selection whose id is negative or that are not RCS users;
   * mergeContacts appends them to lists sent to other pickers or returned to the caller.
   */
  private ArrayList<Phone> nonRcsContacts;
  protected XSPTitlebarView titleBar;
  protected XSWTipsBarView tipsBar;
  protected FRA_ContactsSelect contactsFragment;
  /**
   * 40 applies only until initData reads the bundle. A missing key there yields 0, which puts
   * every count at or over the limit.
   */
  protected int limitedNum = 40;
  Animation slideOutAnim;
  private Animation slideInAnim;
  XSWTipsBarView multiChooseTips;
  private Handler handler;
  private BroadcastReceiver receiver;
  /**
   * Member numbers copied from the start bundle; openManualInput appends them to the numbers it
   * hands to the manual input screen.
   */
  private ArrayList<String> originalMembers;
  /**
   * The two connection dialogs differ only in their first button: continueListener here,
   * confirmListener on the next line.
   */
  private View.OnClickListener continueListener = new ContactSelectContinueListener(this);
  private View.OnClickListener confirmListener = new ContactSelectDoneListener(this);
  private DialogInterface.OnKeyListener keyListener = new DialogBackKeyListener(this);
  private View.OnClickListener cancelListener = new DialogDismissListener(this);
  private Runnable hideTipsTask = new HideAnimationRunnable(this);
  
  /**
   * Handles results from the group picker (121). Code 0 reloads the selection, code 1 reloads it
   * and finishes, and code 2 opens the returned group chat. A missing code (-1) or any other value
   * is ignored.
   */
  private void handleGroupResult(Intent paramIntent)
  {
    switch (paramIntent.getIntExtra("com.huawei.rcs.modules.contacts.GROUP_SELECTED_RESULT", -1))
    {
    default: 
      return;
    case 0: 
      readSelectionResult(paramIntent);
      return;
    case 1: 
      handleGroupsResult(paramIntent);
      return;
    case 2: 
      openGroupChat(paramIntent);
      return;
    }
  }
  
  /**
   * Used in modes 4 and 13 to reload groups, contacts and count from the start bundle. The count
   * comes from the bundle, not from the list size, and defaults to 0.
   */
  private void restoreState(Bundle paramBundle)
  {
    this.selectedGroups = ((ArrayList)paramBundle.getSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS"));
    ArrayList localArrayList = (ArrayList)paramBundle.getSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
    // Rebuilds nonRcsContacts from the incoming list so that mergeContacts can add those entries
    // back when the selection is passed on.
    filterContacts(localArrayList);
    this.contactsFragment.restoreSelection(localArrayList);
    int i = paramBundle.getInt("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT", 0);
    updateCount(i);
    this.contactsFragment.updateDividerLetter(i);
    this.contactsFragment.setSingleChoice(checkLimit(i));
  }
  
  /**
   * Asks whether to send the named contact's vCard; both the Yes and the Cancel listener are given
   * the dialog instance.
   */
  private void showSendVcardConfirm(String paramString)
  {
    XSPAlertDialog localAlertDialog = new XSPAlertDialog(this.activity);
    ConfirmDialogOkListener localConfirmDialogOkListener = new ConfirmDialogOkListener(this, localAlertDialog);
    ConfirmDialogCancelListener localConfirmDialogCancelListener = new ConfirmDialogCancelListener(this, localAlertDialog);
    Resources localResources = this.activity.getResources();
    localAlertDialog.showConfirmDialog(localResources.getString(R.string.str_contact_confirm_send_vcard, new Object[] { paramString }), localResources.getString(R.string.str_contact_selected_confirm_cancel), localConfirmDialogCancelListener, localResources.getString(R.string.str_contact_selected_confirm_yes), localConfirmDialogOkListener, true);
  }
  
  // keeps the contacts that are not saved RCS users
  private void filterContacts(ArrayList<Phone> paramArrayList)
  {
    // A null or empty list leaves nonRcsContacts as it was instead of clearing it, so entries from
    // an earlier restore survive.
    if ((paramArrayList == null) || (paramArrayList.size() <= 0)) {
      return;
    }
    if (this.nonRcsContacts == null) {
      this.nonRcsContacts = new ArrayList();
    } else {
      this.nonRcsContacts.clear();
    }
    Iterator localIterator = paramArrayList.iterator();
    while (localIterator.hasNext())
    {
      Phone localPhone = (Phone)localIterator.next();
      // Either test is enough. For example, a contact with id -1 is kept even if isRcsUser is
      // true, and a saved contact with id 5 is kept when isRcsUser is false.
      if ((localPhone.getContactId() < 0L) || (!localPhone.isRcsUser())) {
        this.nonRcsContacts.add(localPhone);
      }
    }
  }
  
  /**
   * Mode 11 version of refreshSelection that also restores the stranger numbers in the fragment.
   */
  private void refreshSelectionWithStrangers(ArrayList<Phone> paramArrayList1, ArrayList<String> paramArrayList2, int paramInt)
  {
    this.contactsFragment.onSelectionRestored(paramArrayList1, paramArrayList2);
    updateCount(paramInt);
    this.contactsFragment.updateDividerLetter(paramInt);
    this.contactsFragment.setSingleChoice(checkLimit(paramInt));
  }
  
  /**
   * Handles results from the full picker (122). Code 0 reloads the selection, and code 1 reloads
   * it and then finishes; -1 and any other value are ignored.
   */
  private void handleGroupsManagerResult(Intent paramIntent)
  {
    switch (paramIntent.getIntExtra("com.huawei.rcs.modules.contacts.CONTACTS_GROUPS_MANAGER", -1))
    {
    default: 
      return;
    case 0: 
      readSelectionResult(paramIntent);
      return;
    case 1: 
      handleGroupsResult(paramIntent);
      return;
    }
  }
  
  /**
   * Opens another instance of this activity through ActivityRouter, passing the given contacts and
   * the current mode as plain intent extras.
   */
  private void startSelectActivity(ArrayList<Phone> paramArrayList)
  {
    Intent localIntent = new Intent();
    ActivityRouter localActivityRouter = ActivityRouter.getInstance();
    localIntent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", paramArrayList);
    localIntent.putExtra("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", this.selectFrom);
    localActivityRouter.route(ACT_ContactsSelect.class, this, localIntent);
  }
  
  /**
   * Returns the merged contacts, groups, mode and selectedCount with the given manager code, then
   * closes. finishSelection passes 1 and the back action passes 0.
   */
  private void finishWithSelection(ArrayList<Phone> paramArrayList, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("com.huawei.rcs.modules.contacts.CONTACTS_GROUPS_MANAGER", paramInt);
    localIntent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", mergeContacts(paramArrayList));
    localIntent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS", this.selectedGroups);
    localIntent.putExtra("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", this.selectFrom);
    localIntent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT", this.selectedCount);
    setResult(RESULT_OK, localIntent);
    finish();
  }
  
  /**
   * Adds nonRcsContacts to the given list in place and returns that same list. For a null or empty
   * list it returns nonRcsContacts itself, which may be null. Example: [A] with non-RCS [B] gives
   * [A, B].
   */
  private ArrayList<Phone> mergeContacts(ArrayList<Phone> paramArrayList)
  {
    if ((paramArrayList == null) || (paramArrayList.size() <= 0))
    {
      paramArrayList = this.nonRcsContacts;
      return paramArrayList;
    }
    if ((this.nonRcsContacts != null) && (this.nonRcsContacts.size() > 0)) {
      paramArrayList.addAll(this.nonRcsContacts);
    }
    return paramArrayList;
  }
  
  /**
   * Loads the returned selection first, so finishSelection acts on the updated fragment state and
   * selectedCount.
   */
  private void handleGroupsResult(Intent paramIntent)
  {
    readSelectionResult(paramIntent);
    finishSelection(this.selectFrom);
  }
  
  /**
   * Only mode 0 acts on code 2; in every other mode the returned group is ignored.
   */
  private void openGroupChat(Intent paramIntent)
  {
    if (this.selectFrom == 0)
    {
      ACT_MessagingGroupChat.start(this, (GroupConversation)paramIntent.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_GROUP"));
      finish();
    }
  }
  
  /**
   * Replaces selectedGroups and reloads the contacts and count from a picker result; the count
   * defaults to 0 when absent. Mode 11 also restores the stranger numbers.
   */
  private void readSelectionResult(Intent paramIntent)
  {
    this.selectedGroups = ((ArrayList)paramIntent.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS"));
    ArrayList localArrayList = (ArrayList)paramIntent.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
    int i = paramIntent.getIntExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT", 0);
    if (11 == this.selectFrom)
    {
      refreshSelectionWithStrangers(localArrayList, paramIntent.getStringArrayListExtra("com.huawei.rcs.modules.contacts.STRANGER_NUMBER"), i);
      return;
    }
    refreshSelection(localArrayList, i);
  }
  
  /**
   * Adds the typed number as one member and builds the new count from selectedCount. For example,
   * with 3 selected the count becomes 4, and the limit is checked against 4.
   */
  private void addManualContact(Intent paramIntent)
  {
    Serializable localSerializable = paramIntent.getSerializableExtra("com.huawei.rcs.modules.contacts.MANUAL_INPUT_CONTACT");
    this.contactsFragment.addMember(localSerializable);
    int i = 1 + this.selectedCount;
    updateCount(i);
    this.contactsFragment.updateDividerLetter(i);
    this.contactsFragment.setSingleChoice(checkLimit(i));
  }
  
  /**
   * The chosen contact is not added here. Instead a new picker opens, pre-filled with that one
   * contact, or with an empty list when the extra is missing.
   */
  private void addSingleContact(Intent paramIntent)
  {
    Phone localPhone = (Phone)paramIntent.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT");
    ArrayList localArrayList = new ArrayList();
    if (localPhone != null) {
      localArrayList.add(localPhone);
    }
    startSelectActivity(localArrayList);
  }
  
  /**
   * Shown in mode 11 when IMS is connected, the network type is not 1 and CallFactory.enabled is
   * false. Its Continue button uses confirmListener.
   */
  private void showContinueConnDialog()
  {
    dialog = new ButtonDialog(this, R.string.str_call_conn_exception_008_003, new int[] { R.string.str_base_action_continue, R.string.str_base_action_cancel }, new int[] { R.color.rcs_dark_gray, R.color.rcs_white }, new int[] { R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector }, new View.OnClickListener[] { this.confirmListener, this.cancelListener }, this.keyListener);
    dialog.show();
  }
  
  /**
   * Same dialog as showContinueConnDialog, but Continue is wired to continueListener; it is used
   * for mode 12.
   */
  private void showCancelConnDialog()
  {
    dialog = new ButtonDialog(this, R.string.str_call_conn_exception_008_003, new int[] { R.string.str_base_action_continue, R.string.str_base_action_cancel }, new int[] { R.color.rcs_dark_gray, R.color.rcs_white }, new int[] { R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector }, new View.OnClickListener[] { this.continueListener, this.cancelListener }, this.keyListener);
    dialog.show();
  }
  
  /**
   * Returns numbers only, taken from the Phone list that getSelectedContacts returns.
   */
  final void finishWithNumbers()
  {
    Intent localIntent = new Intent();
    ArrayList localArrayList1 = this.contactsFragment.getSelectedContacts();
    ArrayList localArrayList2 = new ArrayList();
    Iterator localIterator = localArrayList1.iterator();
    while (localIterator.hasNext()) {
      // Keeps the order of getSelectedContacts, and duplicate numbers are kept as they are.
      localArrayList2.add(((Phone)localIterator.next()).getNumber());
    }
    localIntent.putExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS", localArrayList2);
    setResult(RESULT_OK, localIntent);
    finish();
  }
  
  /**
   * Unlike finishWithNumbers, this takes the number list straight from collectSelectedNumbers
   * instead of mapping Phone objects.
   */
  final void finishWithCallNumbers()
  {
    Intent localIntent = new Intent();
    ArrayList localArrayList = this.contactsFragment.collectSelectedNumbers();
    localIntent.putExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS", localArrayList);
    setResult(RESULT_OK, localIntent);
    finish();
  }
  
  /**
   * Falls back to 4 when no network is available. finishSelection only compares the result with 1,
   * so being offline counts as a type other than 1.
   */
  private int getNetworkTypeOrDefault()
  {
    if (SysApi.NetUtils.isNetworkAvailable(this)) {
      return SysApi.NetUtils.getNetworkType(this);
    }
    return 4;
  }
  
  private void showNoNetworkTips()
  {
    this.multiChooseTips.setLeftIconResource(R.drawable.common_tips_error_icon);
    this.multiChooseTips.setMessage(getString(R.string.login_no_network), R.color.rcs_red, "", R.color.rcs_dark_gray);
    this.multiChooseTips.setVisibility(View.VISIBLE);
    this.multiChooseTips.startAnimation(this.slideInAnim);
    // handler is created in initData, so initData must have run before this tip is shown. The tip
    // is hidden one second later.
    this.handler.postDelayed(this.hideTipsTask, 1000L);
  }
  
  /**
   * Mode 0 opens the group picker with only the mode. Modes 4 and 13 pass the mode, groups and
   * merged contacts in a bundle. Other modes do nothing.
   */
  private void startSelectionFlow()
  {
    switch (this.selectFrom)
    {
    default: 
      return;
    case 0: 
      ContactSelectLauncher.startSelectGroupForResult(this, 121, this.selectFrom);
      return;
    case 4: 
    case 13: 
    {
      ArrayList localArrayList = this.contactsFragment.getSelectedContacts();
      Bundle localBundle = new Bundle();
      localBundle.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", this.selectFrom);
      localBundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS", this.selectedGroups);
      localBundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", mergeContacts(localArrayList));
      ContactSelectLauncher.startSelectGroupWithBundle(this, 121, localBundle);
      return;
    }
    }
  }
  
  private void openManualInput()
  {
    // Proceeds while under the limit. At or over it, count+1 always exceeds limitedNum, so
    // checkLimit shows the tip and the screen is not opened. Example with limit 40: at 39 selected
    // the screen opens; at 40, checkLimit(41) shows the tip and blocks.
    if ((this.selectedCount < this.limitedNum) || (!checkLimit(1 + this.selectedCount)))
    {
      // Works on a copy, so appending originalMembers leaves the fragment's own list unchanged.
      ArrayList localArrayList1 = (ArrayList)this.contactsFragment.collectSelectedNumbers().clone();
      if ((localArrayList1 == null) && (this.originalMembers != null)) {
        localArrayList1 = new ArrayList();
      }
      if (this.originalMembers != null) {
        localArrayList1.addAll(this.originalMembers);
      }
      Intent localIntent = new Intent();
      localIntent.setClass(this, ACT_ManulInputNum.class);
      localIntent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", localArrayList1);
      startActivityForResult(localIntent, 124);
    }
  }
  
  /**
   * Opens the full picker (122) with groups and merged contacts, and in mode 11 also with the
   * stranger numbers.
   */
  private void openContactsPicker()
  {
    ArrayList localArrayList2 = this.contactsFragment.getSelectedContacts();
    Bundle localBundle = new Bundle();
    localBundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS", this.selectedGroups);
    localBundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", mergeContacts(localArrayList2));
    if (11 == this.selectFrom) {
      localBundle.putStringArrayList("com.huawei.rcs.modules.contacts.STRANGER_NUMBER", this.contactsFragment.getSelectedStrings());
    }
    com.huawei.rcs.modules.contacts.util.ContactSelectLauncher.startSelectActivity(this, localBundle, 122);
  }
  
  /**
   * Modes 1 and 7 set only the title and the left icon, leaving the right icon and its enabled
   * state untouched. Modes without a case get the generic select-contacts title with a disabled
   * done button.
   */
  protected void setTitleByMode(int paramInt)
  {
    switch (paramInt)
    {
    default: 
      this.titleBar.setTitle(getResources().getString(R.string.str_contact_page_title_select_contacts));
      this.titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
      this.titleBar.setRightIcon(R.drawable.common_title_done_disable);
      this.titleBar.setRightEnable(false);
      return;
    case 0: 
      this.titleBar.setTitle(getResources().getString(R.string.str_contact_page_title_select_start_conversation));
      this.titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
      this.titleBar.setRightIcon(R.drawable.common_title_done_disable);
      this.titleBar.setRightEnable(false);
      return;
    case 1: 
    case 7: 
      this.titleBar.setTitle(getResources().getString(R.string.str_contact_page_title_select_contacts));
      this.titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
      return;
    case 4: 
      this.titleBar.setTitle(getResources().getString(R.string.str_contact_page_title_transmit_to));
      this.titleBar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
      this.titleBar.setRightIcon(R.drawable.common_title_done_disable);
      this.titleBar.setRightEnable(false);
      return;
    }
  }
  
  @Override
  public void onPhoneSelected(Phone paramPhone)
  {
    // Tapping a single contact only opens the vCard confirmation; the dialog listeners decide what
    // happens next.
    showSendVcardConfirm(paramPhone.getDisplayname());
  }
  
  /**
   * Subclasses override this. The base restores the list in the fragment, then updates the count,
   * the divider letters and single-choice mode from the given count.
   */
  protected void refreshSelection(ArrayList<Phone> paramArrayList, int paramInt)
  {
    this.contactsFragment.restoreSelection(paramArrayList);
    updateCount(paramInt);
    this.contactsFragment.updateDividerLetter(paramInt);
    this.contactsFragment.setSingleChoice(checkLimit(paramInt));
  }
  
  @Override
  protected void initView()
  {
    setContentView(R.layout.contact_select_activity);
    this.titleBar = ((XSPTitlebarView)findViewById(R.id.title_layout));
    this.tipsBar = ((XSWTipsBarView)findViewById(R.id.contact_limited_tips));
    this.contactsFragment = ((FRA_ContactsSelect)getSupportFragmentManager().findFragmentById(R.id.fragment_contact_select));
  }
  
  /**
   * Ends the screen by mode. Modes 0, 5 and 6 open a new picker with the selection; 1 and 8 return
   * the clicked Phone; 4 and 13 return the merged selection with code 1; 7 returns the clicked
   * contact's id; 11 and 12 return call numbers after connection checks; other modes do nothing.
   */
  protected void finishSelection(int paramInt)
  {
    Intent localIntent = new Intent();
    // Evaluated for every mode, though only modes 11 and 12 read it.
    int i = getNetworkTypeOrDefault();
    switch (paramInt)
    {
    case 0: 
    case 5: 
    case 6: 
      startSelectActivity(this.contactsFragment.getSelectedContacts());
      return;
    case 1: 
    case 8: 
      localIntent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT", this.contactsFragment.getClickedPhone());
      setResult(RESULT_OK, localIntent);
      finish();
      return;
    case 4: 
    case 13: 
      finishWithSelection(this.contactsFragment.getSelectedContacts(), 1);
      return;
    case 7: 
      // getClickedPhone must not be null in mode 7, since its contact id is read directly.
      localIntent.putExtra("contactId", this.contactsFragment.getClickedPhone().getContactId());
      setResult(RESULT_OK, localIntent);
      finish();
      return;
    case 11: 
      // this block returns, so the multi-call handling below does not run
      if (LoginApi.isImsConnected())
      {
        // A network type other than 1 finishes at once only when CallFactory is enabled, and
        // otherwise asks through the continue dialog. Type 1 finishes at once whether CallFactory
        // is on or off.
        if (i != 1)
        {
          if (CallFactory.enabled)
          {
            finishWithCallNumbers();
            return;
          }
          showContinueConnDialog();
          return;
        }
        if (i == 1)
        {
          finishWithCallNumbers();
          return;
        }
        showContinueConnDialog();
        return;
      }
      // Without an IMS connection, an error tip slides in and the screen stays open.
      showNoNetworkTips();
      return;
    case 12: 
      break;
    default: 
      return;
    }
    // Only mode 12 reaches this point; mode 11 returns from its branch above.
    if (CallFactory.enabled) {
      finishWithNumbers();
    } else if ((i != 1) && (LoginApi.isImsConnected())) {
      // With CallFactory off, the dialog appears only on a network type other than 1 with IMS
      // connected; otherwise mode 12 does nothing and the screen stays open.
      showCancelConnDialog();
    }
  }
  
  @Override
  protected void initData()
  {
    // The select bundle extra is required; if it is missing, every read below fails with a null
    // pointer.
    Bundle localBundle = getIntent().getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_CONTACTS_SELECT_BUNDLE");
    this.selectFrom = localBundle.getInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE");
    this.limitedNum = localBundle.getInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM");
    this.multiChooseTips = ((XSWTipsBarView)findViewById(R.id.mutil_choose_tips));
    this.slideInAnim = AnimationUtils.loadAnimation(this.activity, R.anim.tips_bar_slide_in_ex);
    this.slideOutAnim = AnimationUtils.loadAnimation(this.activity, R.anim.tips_bar_slide_out_ex);
    this.handler = new Handler();
    ArrayList localArrayList = localBundle.getStringArrayList("com.huawei.rcs.modules.contacts.ORIGINAL_MEMBERS");
    if (localArrayList != null) {
      // Copied, so later changes to the bundle's list do not reach originalMembers.
      this.originalMembers = ((ArrayList)localArrayList.clone());
    }
    setTitleByMode(this.selectFrom);
    // Only modes 4 and 13 restore an earlier selection and count from the start bundle.
    if ((4 == this.selectFrom) || (13 == this.selectFrom)) {
      restoreState(localBundle);
    }
  }
  
  @Override
  public void onTabSelected(int paramInt)
  {
    // Tab 0 starts the group flow. Tab 1 opens manual input in mode 11, or otherwise the
    // mass-message picker without waiting for a result. Tab 2 picks a single contact (125), and
    // tab 3 opens the full picker (122).
    switch (paramInt)
    {
    default: 
      return;
    case 0: 
      startSelectionFlow();
      return;
    case 1: 
      if (11 == this.selectFrom)
      {
        openManualInput();
        return;
      }
      AnalysisEvents.startPageSwitchSecond("Enter_Select_MassText");
      com.huawei.rcs.modules.contacts.util.ContactSelectLauncher.startBroadcastSelectWithoutResult(this, 1);
      return;
    case 2: 
      com.huawei.rcs.modules.contacts.util.ContactSelectLauncher.startSingleSelect(this, 125);
      return;
    case 3: 
      openContactsPicker();
      return;
    }
  }
  
  @Override
  protected void initListener()
  {
    this.titleBar.setOnTitleBarClickEvent(new SelectActionListener(this));
    this.contactsFragment.setCallback(this);
    // Registers for BROADCAST_MESSAGE_START, and onDestroy unregisters it. Subclasses can turn
    // both off by overriding the two methods.
    registerSelectFinishReceiver();
  }
  
  @Override
  public void onCountChanged(int paramInt)
  {
    // Checks the limit before storing the count, so the fragment switches to single choice once
    // the count reaches limitedNum.
    this.contactsFragment.setSingleChoice(checkLimit(paramInt));
    updateCount(paramInt);
  }
  
  protected void registerSelectFinishReceiver()
  {
    this.receiver = new SelectFinishReceiver(this);
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("com.huawei.rcs.modules.contacts.BROADCAST_MESSAGE_START");
    LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, localIntentFilter);
  }
  
  /**
   * Stores the count and enables the done button only for a positive count; zero or a negative
   * count disables it.
   */
  protected void updateCount(int paramInt)
  {
    this.selectedCount = paramInt;
    if (paramInt <= 0)
    {
      this.titleBar.setRightEnable(false);
      this.titleBar.setRightIcon(R.drawable.common_title_done_disable);
      return;
    }
    this.titleBar.setRightEnable(true);
    this.titleBar.setRightIcon(R.drawable.common_title_done_selector);
  }
  
  protected void unregisterSelectFinishReceiver()
  {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
  }
  
  /**
   * Returns true once paramInt reaches limitedNum, but the tip appears only when it goes past.
   * With limit 40: 39 gives false, 40 gives true without a tip, and 41 gives true and shows the
   * tip.
   */
  protected boolean checkLimit(int paramInt)
  {
    if (paramInt >= this.limitedNum)
    {
      if (paramInt > this.limitedNum) {
        ContactHelper.showLimitTip(this, this.tipsBar, this.limitedNum);
      }
      return true;
    }
    return false;
  }
  
  protected void onBackAction()
  {
    // Modes 4 and 13 return the current selection with code 0 even on back; other modes close
    // without a result.
    if ((4 == this.selectFrom) || (13 == this.selectFrom))
    {
      finishWithSelection(this.contactsFragment.getSelectedContacts(), 0);
      return;
    }
    finish();
  }
  
  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Cancelled or failed results are ignored, and paramIntent is read only for RESULT_OK.
    if (RESULT_OK == paramInt2) {
      switch (paramInt1)
      {
      default: 
        return;
      case 121: 
        handleGroupResult(paramIntent);
        return;
      case 122: 
        handleGroupsManagerResult(paramIntent);
        return;
      case 124: 
        addManualContact(paramIntent);
        return;
      case 125: 
        addSingleContact(paramIntent);
        return;
      }
    }
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Unregisters after super.onDestroy. In subclasses that skip registration, this calls their
    // empty override.
    unregisterSelectFinishReceiver();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    AnalysisEvents.reportPageSwitchTime(this);
  }
}
