/*
 * Shows the detail screen for one call-log peer: a header with photo, name and note, one row per
 * phone number, the saved contact's email, address, company, job title and note rows, and a list
 * whose header views repeat the header and tab bar. The peer arrives in the launching intent
 * either as a number or as a contact id, and loadContact resolves it to a Contact and then drives
 * fillHeader, fillPhoneList and, for a saved contact (id above zero), fillContactDetails. initView
 * must run before initData and initListener, since both use views it binds. Taps are handed to
 * helper listener objects built with this activity, which work on its package-visible fields.
 * Results of screens started from here are handled in onActivityResult, which finishes and reopens
 * the screen for the resulting contact id.
 */
package com.huawei.rcs.modules.call;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.AppBase;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.contact.Contact;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.adapter.XSPDetailCallLogListAdapter;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;
import com.huawei.xs.widget.face.FaceUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ACT_CallLogDetail extends ACT_Base {
	
	/**
	 * Set only when a peer number is given; true when that number's Phone reports an RCS user, and
	 * then the unsaved-number row shows an online status and enables the IM button.
	 */
	private boolean hasRcsUser;
	
	//Header
	ImageView headerImage;
	/**
	 * Views named ...Top, plus recentSelectedIcon and favoritesIconHeader, come from the activity
	 * layout via bindHeaderViews, while the others come from the inflated list headers; both
	 * copies are updated together so they show the same state.
	 */
	ImageView recentSelectedIcon,favoritesIcon,favoritesIconHeader;
	ImageView infoIcon,recentIcon,infoSelected,recentIconTop,infoIconTop,infoSelectedTop,recentSelectedTop;
	TextView contactNameView;
	private TextView contactModeView;
	private RelativeLayout personLayoutBase, personLayoutHeader;
	private ImageView headerImageTop;
	private TextView contactNameTop, contactModeTop;
	/**
	 * Name passed in by the launching intent; when non-empty it replaces the contact's display
	 * name in both headers.
	 */
	private String vcardName;
	ImageView headRecentSelected, headInfoSelected, headContactInfo, headContactRecent;
	
	XSPTitlebarView titleBar;
	/**
	 * Built lazily on first use and then reused, so its button set is fixed by the contact state
	 * at that first show.
	 */
	protected XSPDownUpPopupWindow actionPopup;
	private XSPDownUpPopupWindow clearCallLogPopup;
	
	protected RelativeLayout callLogBar;
	
	Contact contact;
	private LinearLayout phoneLayout;
	//Email
	private ImageView emailLongDivider,emailShortDivider;
	private ImageView addressLongDivider,addressShortDivider;
	private ImageView companyLongDivider,companyShortDivider;
	private ImageView jobTitleLongDivider,jobTitleShortDivider;
	private ImageView noteLongDivider;
	private TextView emailText,companyText,jobTitleText,noteText,addressText;
	private ImageView callButton,videoButton,imButton;
	String imEnterSingleChat;
	/**
	 * Drawable last passed to setRightIconRes: a 'more' icon for a saved contact and a 'create'
	 * icon otherwise.
	 */
	int rightIconRes;
	
	ListView callLogListView;
	private View contactHeaderView, contactInfoHeaderView, contactFooterView;
	
	private boolean hasRcsPhone = false;
	/**
	 * Numbers that count for IM: every RCS phone, and non-RCS phones too when the non-RCS IM
	 * config flag is on; copyRcsNumbers turns it into rcsPhoneNumbers.
	 */
	private List rcsNumberList = new ArrayList();

	String[] phoneNumbers;
	String[] rcsPhoneNumbers;
	/**
	 * A non-empty peerNumber takes precedence over contactId; contactId stays -1 when no contact
	 * is known, and any value of zero or below is treated as an unsaved number.
	 */
	String peerNumber = null;
	long contactId = -1L;
	long lastContactId = -1L;
	boolean hasRcsContact;
	
	int[] listLocation = new int[2];
	int[] scrollLocation = new int[2];
	long callLogId = -1L;
	
	XSPDetailCallLogListAdapter detailAdapter;

	@Override
	protected void initView() {
		this.setContentView(R.layout.call_activity_002_calllog_detail);
		phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
		
		titleBar = (XSPTitlebarView) findViewById(R.id.titleLayout);
		
		callLogBar = (RelativeLayout) findViewById(R.id.calllogbar);
		contactHeaderView = LayoutInflater.from(ACT_CallLogDetail.this).inflate(R.layout.calllog_detail_imghead, null);
		headerImage = (ImageView) contactHeaderView.findViewById(R.id.dial_contact_header);
		
		personLayoutBase = (RelativeLayout) findViewById(R.id.personLayout);
		personLayoutHeader = (RelativeLayout) contactHeaderView.findViewById(R.id.personLayout);
		
		contactNameView = (TextView) contactHeaderView.findViewById(R.id.contact_name);
		contactModeView = (TextView) contactHeaderView.findViewById(R.id.contact_mode);
		
		favoritesIcon = (ImageView)  contactHeaderView.findViewById(R.id.contact_favorites);
		
		contactInfoHeaderView = LayoutInflater.from(ACT_CallLogDetail.this).inflate(R.layout.calllog_detail_infohead, null);
		infoIcon = (ImageView) contactInfoHeaderView.findViewById(R.id.contact_info);
		recentIcon = (ImageView) contactInfoHeaderView.findViewById(R.id.contact_recent);
		infoSelected = (ImageView) contactInfoHeaderView.findViewById(R.id.info_selected);
		recentSelectedTop = (ImageView) contactInfoHeaderView.findViewById(R.id.recent_selected);
		
		contactFooterView = LayoutInflater.from(ACT_CallLogDetail.this).inflate(R.layout.calllog_detail_imgfoot, null);
		detailScroll = (ScrollView)findViewById(R.id.contact_detail);
		
		emailText = (TextView)findViewById(R.id.contact_email);	
		companyText = (TextView)findViewById(R.id.contact_company);
		jobTitleText = (TextView)findViewById(R.id.contact_job_title);
		noteText = (TextView)findViewById(R.id.contact_note);
		addressText = (TextView)findViewById(R.id.contact_address);
		emailLongDivider = (ImageView)findViewById(R.id.email_long_divide);
		emailShortDivider = (ImageView)findViewById(R.id.email_short_divide);
		addressLongDivider = (ImageView)findViewById(R.id.address_long_divide);
		addressShortDivider = (ImageView)findViewById(R.id.address_short_divide);
		companyLongDivider = (ImageView)findViewById(R.id.company_long_divide);
		companyShortDivider = (ImageView)findViewById(R.id.company_short_divide);
		jobTitleLongDivider = (ImageView)findViewById(R.id.job_title_long_divide);
		jobTitleShortDivider = (ImageView)findViewById(R.id.job_title_short_divide);
		noteLongDivider = (ImageView)findViewById(R.id.note_long_divide);
		
		callButton = (ImageView)findViewById(R.id.contact_detail_call);
		videoButton = (ImageView)findViewById(R.id.contact_detail_video);
		imButton = (ImageView)findViewById(R.id.contact_detail_im);
		
		callLogListView = (ListView)findViewById(R.id.listView1);
		infoRecentLayout = (LinearLayout) findViewById(R.id.info_recent_layout);
		scrollRecentLayout = (LinearLayout) findViewById(R.id.scroll_recent_layout);
		headRecentSelected = (ImageView) findViewById(R.id.head_recent_selected);
		headInfoSelected = (ImageView) findViewById(R.id.head_info_selected);
		headContactInfo = (ImageView) findViewById(R.id.head_contact_info);
		headContactRecent = (ImageView) findViewById(R.id.head_contact_recent);
		
		// bindHeaderViews looks up the same ids on the activity, so it resolves them in the
		// activity layout; the inflated header copies are not part of that hierarchy yet and are
		// only added to the list below.
		bindHeaderViews();
		
		callLogListView.addHeaderView(contactHeaderView);
		callLogListView.addHeaderView(contactInfoHeaderView);
		callLogListView.addFooterView(contactFooterView);
	}

	@Override
	protected void initData() {
		// Intent extras: a peer number string, an optional vCard name, a contact id defaulting to
		// -1, and an IM entry flag string.
		Intent intent = getIntent();
		peerNumber = intent.getStringExtra("peer_num_string");
		vcardName = intent.getStringExtra("intent_vcard_name");
		contactId = intent.getLongExtra("peer_num_long", -1L);
		imEnterSingleChat = intent.getStringExtra("IM_Enter_SingleChat");
		// Must be read before loadContact, because setOnlineStatus, reached through fillPhoneList,
		// compares it with "0".
		activeStatusSupport = SysApi.getDMConfig("./HuaweiExt/BuddyManagement/SuptActiveStatus");
		loadContact();
	}

	@Override
	protected void initListener() {
		// The info tab starts selected in both the top bar and the head tab bar; the same info,
		// recent and favorite listeners are shared by the list-header and top copies.
		infoIconTop.setSelected(true);
		headContactInfo.setSelected(true);
		headInfoSelected.setVisibility(View.VISIBLE);
		titleBar.setOnTitleBarClickEvent(new CallLogDetailBarListener(ACT_CallLogDetail.this));
		detailScroll.setOnTouchListener(new CallLogDetailTouchListener(ACT_CallLogDetail.this));
		headerImage.setOnClickListener(new OnceOperationClickListener(ACT_CallLogDetail.this, "Head_Image"));
		headerImageTop.setOnClickListener(new OnceOperationClickListener(this, "Head_Image"));
		personLayoutBase.setOnClickListener(new OnceOperationClickListener(this, "BackgroundImage"));
		personLayoutHeader.setOnClickListener(new OnceOperationClickListener(this, "BackgroundImage"));
		infoIcon.setOnClickListener(infoTabListener);
		recentIcon.setOnClickListener(recentTabListener);
		favoritesIcon.setOnClickListener(favoritesClickListener);
		callButton.setOnClickListener(callClickListener);
		videoButton.setOnClickListener(videoClickListener);
		imButton.setOnClickListener(imClickListener);
		infoIconTop.setOnClickListener(infoTabListener);
		recentIconTop.setOnClickListener(recentTabListener);
		favoritesIconHeader.setOnClickListener(favoritesClickListener);
		headContactInfo.setOnClickListener(infoTabListener);
		headContactRecent.setOnClickListener(recentTabListener);
		callLogListView.setOnScrollListener(scrollListener);
		// Watches all contacts, descendant URIs included, so edits made elsewhere reach
		// contactObserver; onDestroy unregisters it.
		activity.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver);
	}


	/**
	 * These listener objects are created when the activity object is constructed, before any view
	 * exists, and each keeps a reference to this activity.
	 */
	private AbsListView.OnScrollListener scrollListener = new CallLogScrollListener(ACT_CallLogDetail.this);
	private View.OnClickListener callClickListener = new AudioCallNumberChooser(ACT_CallLogDetail.this);
	private View.OnClickListener videoClickListener = new VideoCallNumberChooser(ACT_CallLogDetail.this);
	private View.OnClickListener imClickListener = new ImChatClickListener(ACT_CallLogDetail.this);

	private View.OnClickListener editClickListener = new EditContactClickListener(ACT_CallLogDetail.this);

	private View.OnClickListener deleteClickListener = new DeleteContactClickListener(ACT_CallLogDetail.this);

	protected View.OnClickListener createClickListener = new SaveContactNameClickListener(ACT_CallLogDetail.this);
	
	private ContentObserver contactObserver = new CallLogDetailContentObserver(ACT_CallLogDetail.this, new Handler());
	protected View.OnClickListener addClickListener = new CallLogDetailContactClickListener(ACT_CallLogDetail.this);
	private View.OnClickListener inviteClickListener = new CallLogDetailSmsListener(ACT_CallLogDetail.this);
	protected View.OnClickListener clearClickListener = new CallLogDetailDeleteListener(ACT_CallLogDetail.this);
	private View.OnClickListener cancelClickListener = new CallLogDetailResetListener(ACT_CallLogDetail.this);
	protected View.OnClickListener popupCancelListener = new CallLogDetailCancelListener(ACT_CallLogDetail.this);
	
	/**
	 * recentList and recentDataList are emptied together by clearRecentLists.
	 */
	List recentList = new ArrayList();
	List recentDataList = new ArrayList();
	
	/**
	 * Sizes the array to the list, so for a contact with three phones of which one counts for IM,
	 * the three-slot array from fillPhoneList becomes a single slot.
	 */
	final void copyRcsNumbers(){
		rcsPhoneNumbers = new String[rcsNumberList.size()];
		for(int i = 0; i < rcsNumberList.size(); i++){
			rcsPhoneNumbers[i] = (String) rcsNumberList.get(i);
		}
	}
	
    final void loadContact(){
    	// The number branch replaces contactId with the id of the contact matched to that number;
    	// every later check on details, favorites, the title icon and the phone list keys off that
    	// value being above zero.
    	if(peerNumber != null && peerNumber.length() > 0){
			contact = ContactApi.getContact(peerNumber);
			contactId = contact.getId();
			Phone phone = ContactApi.getPhone(peerNumber);
			hasRcsUser = phone.isRcsUser();
		}else{
			contact = ContactApi.getContact(contactId);
		}
    	
    	fillHeader();
    	fillPhoneList();
        if(contactId > 0){
        	fillContactDetails();
        	setRightIconRes(R.drawable.common_title_more_selector);
        	// A saved contact gets the detail rows, the 'more' title icon and a star in both
        	// headers that reflects ContactApi's favorite flag.
        	if(ContactApi.isFavoriteContact(contactId)){
        		favoritesIcon.setImageResource(R.drawable.contact_favorites_selected);
        		favoritesIconHeader.setImageResource(R.drawable.contact_favorites_selected);
        	} else {
        		favoritesIcon.setImageResource(R.drawable.contact_favorites_normal);
        		favoritesIconHeader.setImageResource(R.drawable.contact_favorites_normal);
        	}
        } else {
        	// No saved contact: the title offers creation instead, and both favorite stars are
        	// removed from layout.
        	setRightIconRes(R.drawable.common_title_create_selector);
        	favoritesIcon.setVisibility(View.GONE);
        	favoritesIconHeader.setVisibility(View.GONE);
        }
    }
	
	/**
	 * Each detail row is shown only when its value has content, and the divider pass at the end
	 * depends on which rows stayed visible.
	 */
	private void fillContactDetails(){
    	RelativeLayout emailLayout = (RelativeLayout)findViewById(R.id.email_layout);
    	// firstValue takes the first value in HashMap iteration order, which is unspecified, so
    	// with several emails any one of them may be shown; an absent or empty map gives "" and
    	// hides the row.
    	emailLayout.setVisibility("".equals(firstValue(contact.getEmails())) ? View.GONE : View.VISIBLE);
    	emailText.setText(firstValue(contact.getEmails()));
    	emailLayout.setOnClickListener(new EmailClickListener(ACT_CallLogDetail.this));
		
    	
    	RelativeLayout addressLayout = (RelativeLayout)findViewById(R.id.address_layout);
    	String country = contact.getCountry();
    	String state = contact.getState();
    	String city = contact.getCity();
    	String street = contact.getStreet();
    	boolean addressVisible = true;
    	// The address row hides only when all four parts are null or blank.
    	if(  (country == null || "".equals(country.trim()) ) 
    			&& (state == null || "".equals(state.trim()) )
    			&& (city == null || "".equals(city.trim()) )
    			&& (street == null || "".equals(street.trim()) )   	)
    		addressVisible = false;
    	addressLayout.setVisibility(addressVisible ? View.VISIBLE : View.GONE);
    	// Each present part except the street gets a trailing space: country "A", state null, city
    	// "B", street "C" join to "A B C"; a blank but non-null part still adds its text and a
    	// space.
    	country = (country == null ? "" : country+" ");
    	state = (state == null ? "" : state+" ");
    	city = (city == null ? "" : city+" ");
    	street = (street == null ? "" : street);
    	
    	String addr = country+state+city+street;
    	addressText.setText(addr);
    	
    	RelativeLayout companyLayout = (RelativeLayout)findViewById(R.id.company_layout);
    	
    	boolean companyVisible = true;
    	// Company and job title rows hide on null or whitespace-only values; their text is set
    	// either way.
    	if( contact.getOrganise() == null || "".equals(contact.getOrganise().trim())   )
    		companyVisible = false;
    	companyLayout.setVisibility(companyVisible ? View.VISIBLE : View.GONE);
    	companyText.setText(contact.getOrganise());
    	RelativeLayout jobTitleLayout = (RelativeLayout)findViewById(R.id.job_title_layout);
    	
    	boolean jobTitleVisible = true;
    	if( contact.getOrganise_title() == null || "".equals(contact.getOrganise_title().trim())   )
    		jobTitleVisible = false;
    	jobTitleLayout.setVisibility(jobTitleVisible ? View.VISIBLE : View.GONE);
    	jobTitleText.setText(contact.getOrganise_title());

    	RelativeLayout noteLayout = (RelativeLayout)findViewById(R.id.note_layout);
		String note = contact.getNote();
		CharSequence noteFace = FaceUtil.getInstance(this).getFaceText(note);
		// Unlike the other rows, the note hides only when null or zero-length, so a note of spaces
		// keeps its row visible.
		boolean noteIsEmpty = TextUtils.isEmpty(note) ;
		
    	noteLayout.setVisibility(noteIsEmpty ? View.GONE : View.VISIBLE);
    	noteText.setText(noteFace);
		
		
    	// divider lines between the detail rows
    	setDividerVisibility(addressVisible, companyVisible, jobTitleVisible, noteIsEmpty);
    	// The note's long divider is shown in every case, even when the note row itself is hidden.
    	noteLongDivider.setVisibility(View.VISIBLE);
	}

	/**
	 * Only ever sets dividers visible, never hides them, so dividers not reached keep the layout's
	 * visibility. With a note, every row above it gets a short divider; without one, the lowest
	 * visible of job title, company and address gets the long divider and the rows above it short
	 * ones, falling back to email's long divider. E.g. no note, job title hidden, company shown:
	 * company long, email and address short.
	 */
	private void setDividerVisibility(boolean addressVisible, boolean companyVisible, boolean jobTitleVisible, boolean noteIsEmpty) {
		if (noteIsEmpty){
			if (jobTitleVisible){
				jobTitleLongDivider.setVisibility(View.VISIBLE);
				emailShortDivider.setVisibility(View.VISIBLE);
				addressShortDivider.setVisibility(View.VISIBLE);
				companyShortDivider.setVisibility(View.VISIBLE);
			} else {
				if (companyVisible){
					companyLongDivider.setVisibility(View.VISIBLE);
					emailShortDivider.setVisibility(View.VISIBLE);
					addressShortDivider.setVisibility(View.VISIBLE);
				} else {
					if (addressVisible){	
						addressLongDivider.setVisibility(View.VISIBLE);
						emailShortDivider.setVisibility(View.VISIBLE);
					} else {
						emailLongDivider.setVisibility(View.VISIBLE);
					}
				}
			}
		} else {
			emailShortDivider.setVisibility(View.VISIBLE);
			addressShortDivider.setVisibility(View.VISIBLE);
			companyShortDivider.setVisibility(View.VISIBLE);
			jobTitleShortDivider.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Lookups go through the activity, so they find the views in the activity layout, not in the
	 * inflated list headers.
	 */
	private void bindHeaderViews(){
		headerImageTop = (ImageView) findViewById(R.id.dial_contact_header);
		contactNameTop = (TextView) findViewById(R.id.contact_name);
		contactModeTop = (TextView) findViewById(R.id.contact_mode);
		infoIconTop = (ImageView) findViewById(R.id.contact_info);
		recentIconTop = (ImageView) findViewById(R.id.contact_recent);
		infoSelectedTop = (ImageView) findViewById(R.id.info_selected);
		recentSelectedIcon = (ImageView) findViewById(R.id.recent_selected);
		favoritesIconHeader = (ImageView) findViewById(R.id.contact_favorites);
	}
	
	private void fillHeader() {
		// The frame resource for this contactId is the fallback image when there is no contact or
		// no photo.
		int frameResId = FrameBitmaps.getFrameResId(contactId);
		if(contact == null){
			contactNameView.setText(R.string.str_contact_type_unknown_name_002_001);
			contactNameTop.setText(R.string.str_contact_type_unknown_name_002_001);
			contactModeView.setText("");
			contactModeTop.setText("");
			headerImage.setImageResource(frameResId);
			headerImageTop.setImageResource(frameResId);
		} else {
			String displayName = contact.getDisplayName();
			if(TextUtils.isEmpty(displayName)){
				contactNameView.setText(R.string.str_contact_type_unknown_name_002_001);
				contactNameTop.setText(R.string.str_contact_type_unknown_name_002_001);
			} else {
				contactNameView.setText(displayName);
				contactNameTop.setText(displayName);
			}
			String note = contact.getNote();
			CharSequence noteFace = FaceUtil.getInstance(this).getFaceText(note);
			contactModeView.setText(noteFace);
			contactModeTop.setText(noteFace);
			
			// The circular crop is what gets displayed; the raw bitmap only decides between it and
			// the frame image.
			Bitmap bitmap = contact.getPhoto(activity);
			Bitmap bitmapNew = BitmapUtil.cropCircleBitmap(bitmap);
			//get custom photo from contact.
			if(bitmap != null){
				headerImage.setImageBitmap(bitmapNew);
				headerImageTop.setImageBitmap(bitmapNew);
			} else {
				headerImage.setImageResource(frameResId);
				headerImageTop.setImageResource(frameResId);
			}
		}
		
		// Applied after both branches, so a non-empty vCard name wins over the display name and
		// over the unknown-name text.
		if ( !TextUtils.isEmpty(vcardName) ){
			contactNameView.setText(vcardName);
			contactNameTop.setText(vcardName);
		}
	}
	
	/**
	 * Defaults to "1" and is replaced from device-management config in initData; only the value
	 * "0" changes what setOnlineStatus shows.
	 */
	private String activeStatusSupport = "1";
	/**
	 * Any type other than the four handled leaves the label text as the inflated layout sets it.
	 */
	private void setPhoneTypeLabel(TextView phoneText, int type) {
		switch (type) {
		case 1:
			phoneText.setText(getString(R.string.home));
			break;
		case 2:
			phoneText.setText(getString(R.string.mobile));
			break;
		case 3:
			phoneText.setText(getString(R.string.work));
			break;
		case 7:
			phoneText.setText(getString(R.string.other));
			break;
		}
	}

	/**
	 * When active status is unsupported, the online or offline text is overwritten with the app
	 * name string, so this check has to come last.
	 */
	private void setOnlineStatus(TextView status, boolean online) {
		if (online) {
			status.setText(getString(R.string.common_user_online));
		} else {
			status.setText(getString(R.string.common_user_offline));
		}
		
		if(activeStatusSupport.equals("0"))
		{
			status.setText(getString(R.string.str_app_name_001));
		}
	}

	private void setImButtonEnabled(boolean imEnabled) {
		if (imEnabled) {
			imButton.setEnabled(true);
			imButton.setImageResource(R.drawable.contact_detail_im_selector);
		} else {
			imButton.setEnabled(false);
			imButton.setImageResource(R.drawable.contact_detail_im_disable);
		}
	}
	
	/**
	 * Adds one phone row unless phoneNumber is empty, and on the way accumulates rcsNumberList and
	 * hasRcsPhone and re-evaluates the IM button for each row.
	 */
	private void addPhoneRow(boolean imEnabled, List phones, int pos, String phoneNumber) {
		if (!TextUtils.isEmpty(phoneNumber)) {
			View v = LayoutInflater.from(this).inflate(R.layout.contact_detail_phone_layout, null);
			TextView number = (TextView )v.findViewById(R.id.phone_number);
			TextView phoneText = (TextView )v.findViewById(R.id.text_phone);
			TextView status = (TextView) v.findViewById(R.id.phone_status);
			ImageView shortDivider = (ImageView)v.findViewById(R.id.phone_short_divide);
			ImageView longDivider = (ImageView)v.findViewById(R.id.phone_long_divide);
			
			number.setText(((Phone)phones.get(pos)).getNumber());
			setPhoneTypeLabel(phoneText, ((Phone)phones.get(pos)).getType());
			// Only the row at the list's last position gets the long divider; every other row gets
			// the short one.
			if(pos == phones.size()-1){
				longDivider.setVisibility(View.VISIBLE);
				shortDivider.setVisibility(View.GONE);
			}else {
				longDivider.setVisibility(View.GONE);
				shortDivider.setVisibility(View.VISIBLE);
			}

			//cap for imcall sms im
			if (((Phone)phones.get(pos)).isRcsUser()) {
				rcsNumberList.add(phoneNumber);
				hasRcsPhone = true;
				// A Phone status of 0 is shown as online; any other value as offline.
				setOnlineStatus(status, ((Phone)phones.get(pos)).getStatus() == 0);
			} else {
				if(imEnabled){
					rcsNumberList.add(phoneNumber);
				}
				status.setVisibility(View.GONE);
			}
			
			// hasRcsPhone is never cleared in the row loop, so once one RCS phone is seen the IM
			// button stays enabled for the remaining rows; with no RCS phone it follows imEnabled.
			if(!hasRcsPhone){
				setImButtonEnabled(imEnabled);
			} else {
				setImButtonEnabled(true);
			}
			
			bindPhoneAction(v, number);
			phoneLayout.addView(v);
		}
	}
	
	/**
	 * Tapping anywhere on the row starts an audio call through a listener built with that row's
	 * number view.
	 */
	private void bindPhoneAction(View v, TextView number) {
		v.setOnClickListener(new DetailAudioCallListener(ACT_CallLogDetail.this, number));
	}

	private void fillPhoneList() {
		// Clearing first keeps a reload from stacking new rows on top of the previous ones.
		phoneLayout.removeAllViews();
		// imEnabled is true only when the config value is exactly "1"; a missing value counts as
		// false.
		boolean imEnabled = "1".equals(SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS"));
		if(contactId > 0){
			List phones = contact.getPhones();
			if (phones != null) {
				phoneNumbers = new String[phones.size()];
				// rcsPhoneNumbers gets one slot per phone here; copyRcsNumbers later resizes it to
				// rcsNumberList.
				rcsPhoneNumbers = new String[phones.size()];
				int position = 0;
				// Capability is queried for each phone before its number and RCS flag are read.
				while (position < phones.size()) {
					((Phone)phones.get(position)).queryCapability(activity);
					
					String phoneNumber = ((Phone)phones.get(position)).getNumber();
					phoneNumbers[position] = phoneNumber;
					addPhoneRow(imEnabled, phones, position, phoneNumber);
					position += 1;
				}
			}
		}else{
			// Unsaved number: one row with the generic phone label and the peer number; the online
			// status shows only when hasRcsUser, which loadContact sets in its number branch.
			View v = LayoutInflater.from(this).inflate(R.layout.contact_detail_phone_layout, null);
			TextView number = (TextView )v.findViewById(R.id.phone_number);
			TextView phoneText = (TextView )v.findViewById(R.id.text_phone);
			TextView status = (TextView) v.findViewById(R.id.phone_status);
			
			ImageView longDivider = (ImageView)v.findViewById(R.id.phone_long_divide);
			
			phoneText.setText(getString(R.string.phone));

			number.setText(peerNumber);
			Phone phone = ContactApi.getPhone(peerNumber);
			
			if (phone != null) {
				phone.queryCapability(activity);
			}
			longDivider.setVisibility(View.VISIBLE);
			
			if(hasRcsUser){
				setOnlineStatus(status, (ContactApi.getPhone(peerNumber)).getStatus() == 0);
				setImButtonEnabled(true);
			} else {
				setImButtonEnabled(imEnabled);
			}
			bindPhoneAction(v, number);
			phoneLayout.addView(v);
			
			// In this branch phoneNumbers holds exactly the peer number.
			phoneNumbers = new String[1];
			phoneNumbers[0] = peerNumber;
		}
	}
	
	/**
	 * Empties both recent lists and disables the title bar's right button, whether or not the
	 * lists held anything.
	 */
	final void clearRecentLists() {
		if(recentList != null){
			recentList.clear();
			recentDataList.clear();
		}
		
		titleBar.setRightEnable(false);
	}
	
	final void showCallLogList(){
		callLogListView.setVisibility(View.VISIBLE);		
	}
	
	private View.OnClickListener infoTabListener = new CallLogDetailAllTabListener(ACT_CallLogDetail.this);
	private View.OnClickListener recentTabListener = new CallLogDetailRecentTabListener(ACT_CallLogDetail.this);
	
	private View.OnClickListener favoritesClickListener = new CallLogDetailFavoriteListener(ACT_CallLogDetail.this);

	ScrollView detailScroll;
	LinearLayout infoRecentLayout, scrollRecentLayout;
	
	/**
	 * Also resets the title text each time, so the title and the right icon are always set
	 * together.
	 */
	protected void setRightIconRes(int iconRes) {
		rightIconRes = iconRes;
		titleBar.setTitle(getResources().getString(R.string.str_base_title_details));
		titleBar.setRightIcon(rightIconRes);
	}
	
	/**
	 * clearMode picks the clear-call-log sheet; otherwise one of three action sheets. In each
	 * sheet the label, background, text-colour and listener arrays are kept the same length, one
	 * entry per button in order.
	 */
	protected void showActionPopup() {
		if (clearMode){
			if(clearCallLogPopup == null)
				clearCallLogPopup = new XSPDownUpPopupWindow(activity, 0, new int[]{R.string.str_clear_contact_calllog, R.string.str_cancel},
						new int[]{R.drawable.common_button_red_selector, R.drawable.common_button_gray_selector},new int[]{R.color.rcs_white,R.color.rcs_white},
						new View.OnClickListener[]{clearClickListener, popupCancelListener},null);
			clearCallLogPopup.showAtLocation(callLogBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			// Built once: hasRcsPhone and contactId are read only at the first show, so later
			// changes to them do not alter the buttons while this activity lives.
			if(actionPopup == null){
				if (hasRcsPhone){//imcontact
					actionPopup = new XSPDownUpPopupWindow(activity, 0, 
							               new int[]{R.string.str_edit_contact, R.string.str_delete_contact, R.string.str_cancel}, 
							               new int[]{R.drawable.common_button_white_selector, R.drawable.common_button_red_selector, R.drawable.common_button_gray_selector},
							               new int[]{R.color.rcs_dark_gray, R.color.rcs_white, R.color.rcs_white}, 
							               new View.OnClickListener[]{editClickListener, deleteClickListener, popupCancelListener},
							               null);
				}else{
					// No saved contact: offer create or add-to-existing; a saved contact without
					// an RCS phone also gets an invite entry between edit and delete.
					if(contactId <= 0l){
						actionPopup = new XSPDownUpPopupWindow(activity, 0, 
											   new int[]{R.string.str_messaging_action_create_contact, R.string.str_messaging_action_add_contact, R.string.str_cancel}, 
								               new int[]{R.drawable.common_button_white_selector,R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector},
								               new int[]{R.color.rcs_dark_gray, R.color.rcs_dark_gray, R.color.rcs_white}, 
								               new View.OnClickListener[]{createClickListener, addClickListener, popupCancelListener},
								               null);
					}else{
						actionPopup = new XSPDownUpPopupWindow(activity, 0, 
								               new int[]{R.string.str_edit_contact, R.string.str_invate_to_rcs, R.string.str_delete_contact, R.string.str_cancel}, 
								               new int[]{R.drawable.common_button_white_selector,R.drawable.common_button_white_selector, R.drawable.common_button_red_selector, R.drawable.common_button_gray_selector},
								               new int[]{R.color.rcs_dark_gray, R.color.rcs_dark_gray,R.color.rcs_white, R.color.rcs_white}, 
								               new View.OnClickListener[]{editClickListener, inviteClickListener, deleteClickListener, popupCancelListener},
								               null);
					}
				}
			}
			actionPopup.showAtLocation(callLogBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}
	
	
	/**
	 * Posted rather than run inline, so the call-log load runs after the current UI work; onResume
	 * calls it on every return to the screen.
	 */
	protected void postRefresh() {
	    AppBase.uiHandler.post(new CallLogLoader(this));
	}
	
	
	/**
	 * Either popup may never have been built, hence the null checks.
	 */
	protected void dismissPopups() {
		if (actionPopup != null){
			actionPopup.dismiss();
		}
		if (clearCallLogPopup != null){
			clearCallLogPopup.dismiss();
		}
	}
	
	/**
	 * Read by showActionPopup to choose the clear-call-log sheet over the action sheet.
	 */
	protected boolean clearMode;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Acts only on RESULT_OK. Request 5 shows a toast, 4 finishes, 3 refreshes the contact
		// photo, and 1 or 2 read a contact id from the returned data; each path except the
		// null-data return ends by finishing and reopening the detail screen for this.contactId.
		if (Activity.RESULT_OK == resultCode) {
			if (5 == requestCode){
				Toast.makeText(ACT_CallLogDetail.this, getResources().getString(R.string.visit_without_binging_social), Toast.LENGTH_SHORT).show();
			}
			
			if(4 == requestCode){
				finish();
			}
			
			{
				if (3 == requestCode){
					// Asks ContactApi to refresh the photo for the current contactId before the
					// reopen at the end.
					ContactApi.refreshContactPhoto(contactId);
				}else 
				if (1 == requestCode || 2 == requestCode) {
					// Without data there is no id to read, so it logs and returns before the
					// reopen at the end.
					if (null == data) {
						LogApi.e("HRCS", "ACT_ContactDetail onActivityResult data is null, request code: 1 mContactID: " + contactId);
						return;
					}

					String str = data.getDataString();
					// The new contact's id is the last path segment of the returned data URI, so a
					// URI ending in "/contacts/42" gives 42. A tail that is not a number makes
					// Long.parseLong throw NumberFormatException. This local shadows the field, and
					// the field is then set to it so the reopen at the end shows the new contact.
					long contactId = Long.parseLong(str.substring(str.lastIndexOf("/") + 1, str.length()));
					this.contactId = contactId;

					// Request 1 also copies the header picture to the new contact, but only when
					// the first phone row of that contact has no photo (PHOTO_ID of zero or
					// below), so an existing photo is not replaced.
					if (1 == requestCode) {
						// Takes the picture currently shown in the list header, as fillHeader set
						// it.
						Drawable drawable = this.headerImage.getDrawable();
						Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
						if ((bitmap != null) && (contactId > 0)) {

							Cursor cursor = null;
							try {

								cursor = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] { Data.RAW_CONTACT_ID, Data.PHOTO_ID }, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
								if ((cursor!=null )&&( cursor.moveToFirst()) && (cursor.getLong(cursor.getColumnIndex(Data.PHOTO_ID)) <= 0)) {

									long rawContactId = cursor.getLong(cursor.getColumnIndex(Data.RAW_CONTACT_ID));
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									// The bitmap is stored as PNG bytes in a new photo data row
									// tied to the raw contact of that phone row.
									bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
									byte[] bytes = baos.toByteArray();

									ContentValues values = new ContentValues();
									values.put(Photo.PHOTO, bytes);
									values.put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
									values.put(Photo.RAW_CONTACT_ID, rawContactId);

									this.getContentResolver().insert(Data.CONTENT_URI, values);
								}

							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								if (cursor != null) {
									cursor.close();
								}
							}

						}
					}

				}

			}
			// Finishing and reopening reloads everything from scratch for the possibly new
			// contactId.
			finish();
			CallNavigator.openCallLogDetail(ACT_CallLogDetail.this, this.contactId);
		} 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(contactObserver != null)
			activity.getContentResolver().unregisterContentObserver(contactObserver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the page switch and then queues a call-log reload, so returning from another
		// screen refreshes the list.
		AnalysisEvents.reportPageSwitchTime(this);
		postRefresh();
	}
	
	/**
	 * Returns the first value in the map's iteration order, cast to String, or "" for a null or
	 * empty map.
	 */
	private String firstValue(HashMap map){
		if (map != null && map.size() != 0){
			Collection value = map.values();
			return (String)value.iterator().next();
		}
		
		return "";
	}
	
}
