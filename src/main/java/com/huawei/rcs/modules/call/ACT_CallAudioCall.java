/*
 * Runs the audio-call screen for one-to-one and multi-party calls. The base class calls initViews,
 * initCall and afterInitCall in that order: initViews binds the layout, and initCall checks the
 * session, seeds selectedNumbers from the session's participants and places the top, middle and
 * bottom fragments. The bottom menu depends on session state: the conference menu, the outgoing
 * menu or the incoming menu. Session callbacks then swap menus, feed participants into the list
 * adapter, and dim and close the screen after a delay once the call goes idle. Adding people opens
 * a contact picker with request code 101. Its result either turns a one-to-one call into a
 * conference or invites more numbers into an existing one.
 */
package com.huawei.rcs.modules.call;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.common.widget.XSPDiaLogWindow;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.adapter.ADA_MultiCallContact;
import com.huawei.rcs.modules.call.biz.CallFactory;
import com.huawei.rcs.modules.call.biz.ClearCallHideNotificationService;
import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.DensityUtil;
import com.huawei.xs.widget.base.analysis.NotificationUtil;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.call.service.XSDistanceSensor;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频通话界面
 */
public class ACT_CallAudioCall extends ACT_CallBase
{
	/**
	 * Parsed once, when the class is initialized. A missing or non-numeric property makes parseInt
	 * throw, and class initialization fails with it.
	 */
	private static final int animationDuration = Integer.parseInt(UiSettings.getProperty("animation_duration"));
	
	// Share the same top fragment for different types of call
	private FRA_CallTopInfo topInfoFragment;

	// Share the same middle fragment for different types of call
	private FRA_CallAudioMiddleInfo middleInfoFragment;
	
	/**
	 * The show*Menu methods assign these menu fields, and each nulls the other fields it replaces.
	 * hideMiddleInfo and showMiddleInfo test the outgoing menu first, then the multi-call menu.
	 */
	private FRA_CallIncomingAudioCallMenu incomingMenuFragment;

	private FRA_CallOutgoingCallMenu outgoingMenuFragment;

	private FRA_CallOutgoingMultiCallMenu multiCallMenuFragment;

	/**
	 * Bound in initViews. topFrame also anchors the CS dialog, and applyTransparency dims all
	 * three frames when the call goes idle.
	 */
	private FrameLayout topFrame;

	private FrameLayout contentFrame;

	private FrameLayout bottomFrame;

	/**
	 * Built by createSlideAnimations during initCall, and each one lasts animationDuration.
	 */
	private Animation slideInFromTop;

	private Animation slideOutToTop;

	private Animation slideInFromBottom;

	private Animation slideOutToBottom;

	/* 多方通话页面 begin */
	private ViewStub contactListStub;

	/**
	 * Stays null until inflateContactList inflates the stub. showContactList, showMainContent and
	 * updateMemberCount all depend on that having happened.
	 */
	private LinearLayout contactListLayout;

	/**
	 * Bound in initViews rather than from the stub, so it exists before the contact list is
	 * inflated.
	 */
	private RelativeLayout multiCallContentLayout;

	private ImageButton leftIconButton;

	private ImageButton rightIconButton;

	private ListView multiCallListView;

	private TextView memberCountText;

	/**
	 * Null until the first initMultiCallList. addConfParticipant and addParticipants skip their
	 * updates while it is null.
	 */
	private ADA_MultiCallContact multiCallAdapter;
	/* 多方通话页面 end */

	private List<String> selectedNumbers = new ArrayList<String>();

	/**
	 * Switched between the many-people background and the single-call background as the call moves
	 * into or out of a conference.
	 */
	private RelativeLayout backgroundLayout;

	/**
	 * Rebuilt on each showSwitchToCsDialog call, even when the stored preference skips showing it.
	 */
	XSPDiaLogWindow csDialog;

	/**
	 * Zero until showContactList first stores the screen width. showMainContent reuses that value.
	 */
	private int contactListWidth;

	/**
	 * Started in initCall and stopped in onDestroy. It stays null when initCall returns early for
	 * an invalid session.
	 */
	private XSDistanceSensor distanceSensor;

	/**
	 * Each listener is created once with this activity. Menu fragments rebuilt by the show*Menu
	 * methods therefore receive the same instances.
	 */
	private View.OnClickListener csSwitchClickListener = new AudioCallCsSwitchListener(this);

	private View.OnClickListener keyboardSwitchClickListener = new AudioCallKeyboardShowListener(this);

	private View.OnClickListener keyboardHiddenClickListener = new AudioCallKeyboardHideListener(this);

	private View.OnClickListener contactAddClickListener = new AudioCallAddParticipantsListener(this);

	private View.OnClickListener hiddenSwitchClickListener = new AudioCallHideListener(this);

	private View.OnClickListener dialogCancelClickListener = new AudioCallDismissDialogListener(this);

	private View.OnClickListener dialogBottomClickListener = new AudioCallSwitchToCsListener(this);

	private View.OnClickListener dialogContinueClickListener = new AudioCallSwitchToCsNoPrefListener(this);

	/**
	 * These two are attached to the stub's icon buttons inside inflateContactList.
	 */
	private View.OnClickListener leftIconClickListener = new CallAudioShowMainListener(this);

	private View.OnClickListener rightIconClickListener = new CallAudioSelectContactsListener(this);

	final void showSwitchToCsDialog()
	{
		// The arrays are parallel: index i gives button i its label, text color, background
		// selector and click listener.
		csDialog = new XSPDiaLogWindow(this.getApplicationContext(), R.string.str_call_regular_title_msg, new int[]{
			R.string.str_call_regular_continue, R.string.str_call_regular_bottom_msg, R.string.str_call_regular_cancel}, new int[]{
			R.color.rcs_dark_gray, R.color.rcs_dark_gray, R.color.rcs_white}, new int[]{
			R.drawable.common_button_white_selector, R.drawable.common_button_white_selector,
			R.drawable.common_button_gray_selector}, new View.OnClickListener[]{dialogContinueClickListener, dialogBottomClickListener,
			dialogCancelClickListener}, null);
		// The preference defaults to true, so the dialog shows until "is_cs_dialog_show" is stored
		// as false. After that, the click is reported and the CS call is dialed straight away.
		SharedPreferences preferences = this.getSharedPreferences("cs_dialog_about", Context.MODE_PRIVATE);
		boolean flag = preferences.getBoolean("is_cs_dialog_show", true);
		if (flag)
		{
			csDialog.showAtLocation(topFrame, Gravity.CENTER, 0, 0);
		}
		else
		{
			AnalysisEvents.reportClickCountOne(this, "Call_AudioCalling_Operation",
				"SwitchTo_CSCall");
			dialToCsCall();
		}
	}

	/**
	 * Shows the keypad in whichever menu is active and slides the contact icon away. It does
	 * nothing while the incoming menu is showing or before the middle fragment exists.
	 */
	final void hideMiddleInfo()
	{
		if (outgoingMenuFragment != null && middleInfoFragment != null)
		{
			outgoingMenuFragment.showKeyboardPanel(this.topInfoFragment.getContactNameView());
			middleInfoFragment.slideContactIcon(View.GONE);
		}
		else if (multiCallMenuFragment != null && middleInfoFragment != null)
		{
			multiCallMenuFragment.showKeyboardPanel(topInfoFragment.getContactNameView());
			middleInfoFragment.slideContactIcon(View.GONE);
		}
	}

	/**
	 * Reverses hideMiddleInfo. It restores the top name: the peer's display name for a one-to-one
	 * call, or the multi-call label for a conference.
	 */
	final void showMiddleInfo()
	{
		if (outgoingMenuFragment != null && this.middleInfoFragment != null)
		{
			outgoingMenuFragment.hideKeyboardPanel();
			middleInfoFragment.slideContactIcon(View.VISIBLE);
			topInfoFragment.setContactName(sessionManager.getDisplayName());
		}
		else if (multiCallMenuFragment != null && this.middleInfoFragment != null)
		{
			multiCallMenuFragment.hideKeyboardPanel();
			middleInfoFragment.slideContactIcon(View.VISIBLE);
			topInfoFragment.setContactName(this.getString(R.string.str_multi_call));
		}
	}

	final void addMoreParticipants()
	{
		// With no participants yet, the selection is reset to the peer number alone before the
		// picker opens. An existing conference instead goes through selectContacts.
		if (!sessionManager.hasParticipants())
		{
			selectedNumbers.clear();
			selectedNumbers.add(sessionManager.getPeerNumber());
			AnalysisEvents.startPageSwitchSecond("Enter_Select_MultiOnCalling");
			// Request code 101 is the one that onActivityResult routes to handleMultiCallIntent.
			ContactSelectLauncher.startSelectWithMembers(activity, 101,
				1, 11, 4,toPhoneNumbers(selectedNumbers));
			
		}
		else
		{
			selectContacts();
		}
	}

	private void showOutgoingMenu()
	{
		incomingMenuFragment = null;
		outgoingMenuFragment = new FRA_CallOutgoingCallMenu();
		// commitAllowingStateLoss lets the swap go through even after the activity has saved its
		// state, for example when a callback arrives while it is paused.
		getSupportFragmentManager().beginTransaction().replace(R.id.bottom_frame_view, outgoingMenuFragment, "FRA_OutgoingCallBottomFrame")
			.commitAllowingStateLoss();
		multiCallMenuFragment = null;

		// The listeners are set on the fragment object right after the commit is scheduled, so
		// they are held by the time its view is built.
		outgoingMenuFragment.setCsSwitchClickListener(csSwitchClickListener);
		outgoingMenuFragment.setKeyboardSwitchListener(keyboardSwitchClickListener);
		outgoingMenuFragment.setKeyboardHiddenListener(keyboardHiddenClickListener);
		outgoingMenuFragment.setContactAddListener(contactAddClickListener);
		outgoingMenuFragment.setHiddenSwitchListener(hiddenSwitchClickListener);
	}

	private void showMultiCallMenu()
	{
		incomingMenuFragment = null;
		multiCallMenuFragment = new FRA_CallOutgoingMultiCallMenu();
		getSupportFragmentManager().beginTransaction().replace(R.id.bottom_frame_view, multiCallMenuFragment, "FRA_OutgoingCallBottomFrame")
			.commitAllowingStateLoss();
		// The multi-call menu has no CS switch and a disabled hide button, so the CS-switch and
		// hidden-switch listeners are not set.
		multiCallMenuFragment.setKeyboardSwitchListener(keyboardSwitchClickListener);
		multiCallMenuFragment.setKeyboardHiddenListener(keyboardHiddenClickListener);
		multiCallMenuFragment.setContactAddListener(contactAddClickListener);
		// Nulled after the swap, so hideMiddleInfo and showMiddleInfo take their multi-call
		// branch.
		outgoingMenuFragment = null;
	}

	/**
	 * Sets no listeners. It nulls only the outgoing menu field and leaves multiCallMenuFragment
	 * unchanged.
	 */
	private void showIncomingMenu()
	{
		outgoingMenuFragment = null;
		incomingMenuFragment = new FRA_CallIncomingAudioCallMenu();
		getSupportFragmentManager().beginTransaction().replace(R.id.bottom_frame_view, incomingMenuFragment, "FRA_IncomingCallBottomFrame")
			.commitAllowingStateLoss();
	}

	private void showAppropriateMenu()
	{
		// A conference session gets the multi-call menu. Any other session gets the one-to-one
		// outgoing menu.
		if (sessionManager.getCallSession().isConf())
		{
			showMultiCallMenu();
		}
		else
		{
			showOutgoingMenu();
		}
	}

	private void createSlideAnimations()
	{
		// RELATIVE_TO_SELF values are fractions of the view's own size. slideInFromTop moves the
		// view from -1.0 (one full height above) to 0.0, its resting place.
		slideInFromTop = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
			TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
			-1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		slideInFromTop.setDuration(animationDuration);
		slideOutToTop = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
			TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
			0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
		slideOutToTop.setDuration(animationDuration);
		slideInFromBottom = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
			TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
			1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		slideInFromBottom.setDuration(animationDuration);
		slideOutToBottom = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
			TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
			0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
		slideOutToBottom.setDuration(animationDuration);
	}

	private void initCallState()
	{
		if (sessionManager.getCallSession().isConf())
		{
			backgroundLayout.setBackgroundResource(R.drawable.call_many_people_bg);
		}

		initTopInfoFragment();

		// The participant list is filled only for a connected call that already has participants.
		// Otherwise the stub stays uninflated.
		if (sessionManager.hasParticipants() && sessionManager.getCallSession().getStatus() == CallSession.STATUS_CONNECTED)
		{
			initMultiCallList();
		}

		// Draw the common middle fragment
		this.initMiddleInfoFragment();

		// Find out what kind of menu to load
		if (sessionManager.getCallSession().getStatus() == CallSession.STATUS_CONNECTED)
		{
			showAppropriateMenu();
		}
		else if (sessionManager.isOutgoing())
		{
			showAppropriateMenu();
		}
		else
		{
			showIncomingMenu();
		}
	}

	private void initTopInfoFragment()
	{
		// Draw the common top fragment
		this.topInfoFragment = new FRA_CallTopInfo();
		getSupportFragmentManager().beginTransaction().replace(R.id.top_frame_view, topInfoFragment, "FRA_CallTopFrame")
			.commitAllowingStateLoss();

		// The connected status text is set only when the session is already connected at setup.
		if (sessionManager.getCallSession().getStatus() == CallSession.STATUS_CONNECTED)
		{
			topInfoFragment.setCallStatus(getString(R.string.str_call_callinfo_status_004));
		}

		// The contact-list listener is attached each time the top fragment is rebuilt.
		topInfoFragment.setContactListListener(new AudioCallContactListListener(this));
	}

	private void initMiddleInfoFragment()
	{
		// Draw the common middle fragment
		this.middleInfoFragment = new FRA_CallAudioMiddleInfo();
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame_view, middleInfoFragment, "FRA_AudioCallContentFrame")
			.commitAllowingStateLoss();
	}

	final void dialToCsCall()
	{
		String phoneNumber = sessionManager.getCallSession().getPeer().getAddress();

		Uri number;

		if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber))
		{
			number = Uri.parse("tel://" + phoneNumber);
		}
		else
		{
			number = Uri.fromParts("tel", phoneNumber, "#");
		}

		if (number != null)
		{
			// The current session is terminated before the CS call starts. ACTION_CALL needs the
			// CALL_PHONE permission.
			sessionManager.getCallSession().terminate();
			Intent intent = new Intent(Intent.ACTION_CALL, number);
			this.startActivity(intent);
		}
		else
		{
			LogApi.e("ACT_CallNormal", "dial cs error");
		}
	}

	private void initMultiCallList()
	{
		// inflateContactList inflates the ViewStub, and a stub can inflate only once. The null
		// adapter check keeps later calls from repeating it.
		if (multiCallAdapter == null)
		{
			inflateContactList();
		}
		List<ConfParticipant> currentMemberList = new ArrayList<ConfParticipant>();
		List<ConfParticipant> memberListFromSession = sessionManager.getCallSession().getParticipantList();
		// updateParticipant is called for every participant in the session, so repeated status
		// callbacks refresh the list in place.
		for (ConfParticipant owner : memberListFromSession)
		{
			multiCallAdapter.updateParticipant(owner);
		}
	}

	private void inflateContactList()
	{
		contactListStub.inflate();
		contactListLayout = (LinearLayout) this.findViewById(R.id.layout_multi_call_contact_list);
		leftIconButton = (ImageButton) findViewById(R.id.imgbtn_left_icon);
		rightIconButton = (ImageButton) findViewById(R.id.imgbtn_right_icon);
		leftIconButton.setOnClickListener(leftIconClickListener);
		rightIconButton.setOnClickListener(rightIconClickListener);
		multiCallListView = (ListView) this.findViewById(R.id.listview_multi_call_contact);
		memberCountText = (TextView) this.findViewById(R.id.txt_size_of_list);
		// The adapter is seeded from selectedNumbers. If that list is empty, toConfParticipants
		// hands the adapter null.
		multiCallAdapter = new ADA_MultiCallContact(activity, this.toConfParticipants(selectedNumbers));
		// contactAdapterListener is assigned when the activity is constructed, so it already
		// exists by the time this runs.
		multiCallAdapter.setEventListener(contactAdapterListener);
		multiCallListView.setAdapter(multiCallAdapter);
	}

	/**
	 * Returns null, not an empty list, for null or empty input. Otherwise each number is replaced
	 * by the matching phone-book number when ContactApi finds one, keeping the order.
	 */
	private List<String> toPhoneNumbers(List<String> numbers)
	{
		List<String> phoneNumbers=null;
		if ((numbers != null) && (!numbers.isEmpty()))
		{
			phoneNumbers = new ArrayList<String>();
			for (String number : numbers)
			{
				Phone phone = ContactApi.getPhone(number);
				if (null != phone)
				{
					// 使用本地电话簿中对应的号码
					phoneNumbers.add(phone.getNumber());
				}
				else
				{
					phoneNumbers.add(number);
				}
			}
		}

		return phoneNumbers;
	}

	/**
	 * Returns null for null or empty input. Otherwise each number is wrapped with the same second
	 * argument, 2.
	 */
	private List<ConfParticipant> toConfParticipants(List<String> numbers)
	{
		List<ConfParticipant> parpants =null;
		if ((numbers != null) && (!numbers.isEmpty()))
		{
			parpants = new ArrayList<ConfParticipant>();
			for (String number : numbers)
			{
				parpants.add(new ConfParticipant(number, 2));
			}
		}

		return parpants;
	}

	final void selectContacts()
	{
		CallFactory.enabled = true;

		// The remaining count is 5 minus the selected count. With 3 numbers selected, 2 is passed.
		// With exactly 5, -1 is passed instead of 0.
		int selectCount = selectedNumbers.size();
		AnalysisEvents.startPageSwitchSecond("Enter_Select_MultiOnCalling");

		if (5 - selectCount == 0)
		{
			ContactSelectLauncher.startSelectWithMembers(activity, 101,
				1, 11, -1,toPhoneNumbers(selectedNumbers));
		}
		else
		{
			ContactSelectLauncher.startSelectWithMembers(activity, 101,
				1, 11,
				5 - selectCount,toPhoneNumbers(selectedNumbers));
		}
	}

	/**
	 * Fills the str_member_list format with the selection size, for example 3 for three numbers.
	 * memberCountText must already be inflated.
	 */
	final void updateMemberCount()
	{
		String sizeOfList = this.getString(R.string.str_member_list);
		
		if (selectedNumbers != null)
		{
			memberCountText.setText(String.format(sizeOfList, selectedNumbers.size()));		
		}
	}

	final void showContactList()
	{
		// The screen width is measured only once and then cached for both slide directions.
		if (contactListWidth <= 0)
		{
			contactListWidth = DensityUtil.getScreenWidth(activity);
		}

		// 动画隐藏主内容
		TranslateAnimation ta = new TranslateAnimation(0.0f, -contactListWidth, 0.0f, 0.0f);
		ta.setDuration(400);
		multiCallContentLayout.startAnimation(ta);
		multiCallContentLayout.setVisibility(View.GONE);

		// 动画显示右侧联系人列表
		TranslateAnimation talist = new TranslateAnimation(contactListWidth, 0.0f, 0.0f, 0.0f);
		talist.setDuration(400);
		contactListLayout.startAnimation(talist);
		contactListLayout.setVisibility(View.VISIBLE);
	}

	final void showMainContent()
	{
		// 动画显示主内容
		TranslateAnimation talist = new TranslateAnimation(-contactListWidth, 0.0f, 0.0f, 0.0f);
		talist.setDuration(400);
		multiCallContentLayout.startAnimation(talist);
		multiCallContentLayout.setVisibility(View.VISIBLE);

		// 动画隐藏右侧联系人列表
		TranslateAnimation ta = new TranslateAnimation(0.0f, contactListWidth, 0.0f, 0.0f);
		ta.setDuration(400);
		contactListLayout.startAnimation(ta);
		contactListLayout.setVisibility(View.GONE);
	}

	@Override
	protected void initViews()
	{
		// Only binds views, leaving the contact-list stub uninflated. The base onCreate runs this
		// before initCall so the frames exist.
		setContentView(R.layout.call_activity_001_main);
		backgroundLayout = (RelativeLayout) this.findViewById(R.id.layout_bg);
		multiCallContentLayout = (RelativeLayout) this.findViewById(R.id.layout_multi_call_content_main);
		topFrame = (FrameLayout) findViewById(R.id.top_frame_view);
		contentFrame = (FrameLayout) findViewById(R.id.content_frame_view);
		bottomFrame = (FrameLayout) findViewById(R.id.bottom_frame_view);
		contactListStub = (ViewStub) findViewById(R.id.stub_contact_list_layout);
	}

	/**
	 * The base onCreate calls this even when initCall returned early for an invalid session.
	 */
	@Override
	protected void afterInitCall()
	{
		// Clear the notification if showing
		startService(new Intent(this, ClearCallHideNotificationService.class));
	}

	final void showHideNotification()
	{
		// The notification reopens this activity. An empty display name selects the multi-call
		// text; any other name is inserted into the single-call text.
		Intent notificationIntent = new Intent(this, ACT_CallAudioCall.class);
		String message = "";
		if (TextUtils.isEmpty(sessionManager.getDisplayName()))
		{
			message = getString(R.string.str_calling_multi_hide_notification);
		}
		else
		{
			message = getString(R.string.str_calling_hide_notification, sessionManager.getDisplayName());
		}

		NotificationUtil.showNotification(this,
			notificationIntent, R.drawable.common_logo_notify, this
				.getString(R.string.str_app_name_001), message);
	}

	@Override
	protected void onConferenceStatusChanged(CallSession session, int status)
	{
		super.onConferenceStatusChanged(session, status);
		// The session is stored before the switch, so later checks read the updated session.
		sessionManager.updateSession(session);
		switch (status)
		{
			case 0:
				backgroundLayout.setBackgroundResource(R.drawable.call_many_people_bg);
				showMultiCallMenu();
				break;
			case 2:
				// A null session or one still marked as a conference leads to finishDelayed. Only
				// a session that has left conference mode returns to the outgoing view.
				if (sessionManager.getCallSession() != null && !sessionManager.getCallSession().isConf())
				{
					refreshOutgoingView();
				}
				else
				{
					finishDelayed();
				}
				break;
			case 1:
				initMultiCallList();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCallStatusChanged(CallSession session, int newStatus, int oldStatus)
	{
		super.onCallStatusChanged(session, newStatus, oldStatus);

		// Callbacks for any other session are ignored.
		if (sessionManager.getSessionId() != session.getSessionId())
		{
			LogApi.d("XSCallActivity", "onCallStatusChanged invalid call session");
			return;
		}

		// Answer statistics are reported only for outgoing calls.
		if (sessionManager.isOutgoing())
		{
			AnalysisEvents.reportCallAnswer(activity, session, newStatus, oldStatus);
		}

		switch (newStatus)
		{
			case CallSession.STATUS_CONNECTED:
				// An incoming call that connects swaps its incoming menu for the proper menu. An
				// outgoing call already shows one.
				if (!sessionManager.isOutgoing())
				{
					showAppropriateMenu();
				}
				break;
			case CallSession.STATUS_IDLE:
				// The frames are dimmed first, then the base class finishes the activity 500 ms
				// later.
				applyTransparency();
				finishDelayed();
				break;
			default:
				break;
		}
	}

	private void applyTransparency()
	{
		// View.setAlpha exists from API level 11. Older devices fall back to the background
		// drawable's 0–255 alpha instead.
		if (android.os.Build.VERSION.SDK_INT >= 11)
		{
			topFrame.setAlpha(0.4f);
			contentFrame.setAlpha(0.4f);
			bottomFrame.setAlpha(0.4f);
		}
		else
		{
			topFrame.getBackground().setAlpha(35);
			contentFrame.getBackground().setAlpha(35);
			topFrame.getBackground().setAlpha(35);
		}
	}

	private void refreshOutgoingView()
	{
		// The single-call background is restored only if the session still reports a conference.
		if (sessionManager.getCallSession().isConf())
		{
			backgroundLayout.setBackgroundResource(R.drawable.call_bg);
		}

		showOutgoingMenu();
	}

	@Override
	protected void onConferenceParticipantResult(ConfParticipant participant, int errorCode)
	{
		super.onConferenceParticipantResult(participant, errorCode);
		addConfParticipant(participant);
	}

	@Override
	protected void onConferenceParticipantsChanged(List result)
	{
		super.onConferenceParticipantsChanged(result);
		// The raw List is passed on unchecked. Each element must be a ConfParticipant, or the loop
		// in addParticipants throws ClassCastException.
		addParticipants(result);
	}

	private void addConfParticipant(ConfParticipant participant)
	{
		if (multiCallAdapter != null)
		{
			multiCallAdapter.updateParticipant(participant);
		}
	}

	private void addParticipants(List<ConfParticipant> result)
	{
		if (multiCallAdapter != null)
		{
			for (ConfParticipant owner : result)
			{
				multiCallAdapter.updateParticipant(owner);
			}
		}
	}

	private void handleMultiCallIntent(Intent data)
	{
		// Numbers picked in the contact selector. A missing session closes the screen before they
		// are used.
		ArrayList<String> numbers = data.getStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS");

		CallSession session = sessionManager.getCallSession();
		if (session == null)
		{
			finish();
			return;

		}

		if (!session.isConf())
		{
			// Switches the screen to the conference look before createConf runs. The new
			// conference then becomes the managed session.
			selectedNumbers.addAll(numbers);
			backgroundLayout.setBackgroundResource(R.drawable.call_many_people_bg);
			topInfoFragment.setContactName(this.getString(R.string.str_multi_call));
			middleInfoFragment.showRipple();
			middleInfoFragment.setContactHeaderImage(R.drawable.call_many_people_avatar);
			showMultiCallMenu();
			CallSession call = ConferenceApi.createConf(CallApi.getCallSessionList(), numbers, null);
			sessionManager.updateSession(call);
		}
		else
		{
			// For an existing conference, new numbers are invited only when the session already
			// has participants, which also means the adapter was inflated by then.
			if (sessionManager.hasParticipants())
			{
				selectedNumbers.addAll(numbers);
				sessionManager.getCallSession().inviteParticipant(null, numbers, null);
				multiCallAdapter.addParticipants(this.toConfParticipants(numbers));
				updateMemberCount();
				sessionManager.refreshParticipants();
			}
		}
	}

	@Override
	protected void onCallTypeInvitation(CallSession session, int newType, int oldType)
	{
		// Any call-type invitation opens the video screen with the upgrade flag and closes this
		// one. newType is not checked.
		super.onCallTypeInvitation(session, newType, oldType);
		Intent videoCallIntent = new Intent(activity, ACT_CallVideoCall.class);
		videoCallIntent.putExtra("com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", true);
		this.startActivity(videoCallIntent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results for request code 101 are handled.
		if (RESULT_OK == resultCode)
		{
			switch (requestCode)
			{
				case 101:
					this.handleMultiCallIntent(data);
					break;
			}
		}
	}

	@Override
	protected void initCall()
	{
		// checkSessionValid returns true when there is no usable session, and it has already
		// called finish.
		if (checkSessionValid())
		{
			return;
		}

		distanceSensor = new XSDistanceSensor(activity);
		distanceSensor.startSensing();
		// selectedNumbers is seeded before initCallState, so an adapter inflated during setup
		// starts with these numbers.
		selectedNumbers.addAll(sessionManager.getParticipants());
		this.createSlideAnimations();
		this.initCallState();

		// For a call that is already connected and shows the one-to-one menu, the session is
		// passed to that menu.
		if (CallSession.STATUS_CONNECTED == sessionManager.getCallSession().getStatus() && outgoingMenuFragment != null)
		{
			outgoingMenuFragment.rejectToIncoming(sessionManager.getCallSession());
		}
	}

	/**
	 * Assigned when the activity is constructed, before onCreate, so inflateContactList always
	 * finds it set.
	 */
	IntentListener contactAdapterListener = new AudioCallInviteListener(this);

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (distanceSensor != null)
		{
			// Null when initCall returned early for an invalid session, hence the check.
			distanceSensor.stopSensing();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The notification is posted only when the screen is being left while the call continues,
		// not when the activity is finishing.
		if (!isFinishing())
		{
			this.showHideNotification();
		}
	}
}
