/*
 * Wraps the native conference calls of SciCall and SciMedia and keeps one conference's state in
 * static fields. createConf starts an outgoing conference: initiateConference takes the keyguard,
 * wake and Wi-Fi locks, and every invited number is marked as calling in a local participant list.
 * The SciConfCb callback, registered by init or initiateApi, handles native events. It records the
 * session id and the established flag, plays a short tone when a conference fails, releases the
 * locks, and sends participant changes out as local broadcasts and listener calls. The local list
 * decides whether a participant's new state is reported as an invite or kick result.
 */
package com.huawei.rcs.call;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciCall;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciConfCb;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciMedia;
import com.huawei.sci.SciSys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so all callers share one conference state; init or initiateApi must run
 * first, because every broadcast and tone uses context.
 */
public class ConferenceApi {
    /**
     * Participants this side invited, is kicking or has seen connect; entries are matched by
     * SciCfg.compareUri on the address, and addParticipant removes a match before adding, so
     * adding an address replaces its earlier entry.
     */
    private static List participants = new ArrayList();
    /**
     * Set by sciConfCbTalking and cleared by sciConfCbTermed; while it is true createConf returns
     * null rather than starting a second conference.
     */
    static boolean established = false;
    /**
     * Last id passed to sciConfCbTalking or sciConfCbIncoming; muteConference and unMuteConference
     * act on it, and it stays 0 until one of them runs.
     */
    static long conferenceSessionId;
    static Context context;
    /**
     * The three lock fields are set in initiateConference and held until releaseConfLocks runs,
     * either when initiation fails or in sciConfCbTermed.
     */
    static PowerManager.WakeLock wakeLock;
    static WifiManager.WifiLock wifiLock;
    static KeyguardManager.KeyguardLock keyguardLock;
    static ConferenceSessionListener sessionListener;
    /**
     * Tone played when a conference ends with a failure or busy reason; stopPlayer releases it and
     * sets it back to null.
     */
    static MediaPlayer player = null;

    public final static String EVENT_CALL_CONF_STATUS_CHANGED="com.huawei.rcs.call.CONF_STATUS_CHANGED";
    public final static String PARAM_CONF_STATUS = "conference_status";
    public final static String PARAM_CONF_ERROR_CODE = "conference_error_code";
    public final static int CALL_CONF_STATUS_ENTERED = 0;
    public final static int CALL_CONF_STATUS_CONNECTED = 1;
    public final static int CALL_CONF_STATUS_TERMED = 2;

    public final static int CALL_CONF_ERROR_CODE_OK = 0;
    public final static int CALL_CONF_ERROR_CODE_CREATE_FAILED = 1;

    public final static String EVENT_CALL_CONF_PTPT_LIST_CHANGED = "com.huawei.rcs.call.CONF_PTPT_LIST_CHANGED";
    public static final int PARTICIPANT_STATE_IDLE = 0;
    public static final int PARTICIPANT_STATE_BOOKED = 1;
    public static final int PARTICIPANT_STATE_CALLING = 2;
    public static final int PARTICIPANT_STATE_ALERTING = 3;
    public static final int PARTICIPANT_STATE_CONNECTED = 4;
    public static final int PARTICIPANT_STATE_DISCONNECTED = 5;
	

    public final static int CALL_CONF_PTPT_ERROR_CODE_OK = 0;
    public final static int CALL_CONF_PTPT_ERROR_CODE_INVITE_FAILED = 1;
    public final static int CALL_CONF_PTPT_ERROR_CODE_KICK_FAILED = 2;
    public final static String EVENT_CALL_CONF_PTPT_OPERATE_RESULT = "com.huawei.rcs.call.CONF_PTPT_OPERATTE_RESULLT";

    public final static String EVENT_CONFERENCE_CALL_INCOMING = "com.huawei.rcs.call.CONF_INCOMING";
    public final static String PARAM_CONFERENCE_SESSION_ID = "conference_session_id";

    public final static String PARAM_PARTICIPANT_ERR_CODE="conference_participant_error_code";

    public final static String PARAM_CONF_PARTICIPANT_LIST = "conference_participant_list";
    public final static String PARAM_CONF_PARTICIPANT = "conference_participant";

	public final static int SESSION_TERMINATED_NORMAL = 0;
	public final static int SESSION_TERMINATED_NOT_AVAILABLE = 1;
	public final static int SESSION_TERMINATED_BUSY = 2;


	private static CallSession createSession(int result, int conferenceStatus,
			long sessionId, int status, boolean unread) {
		// Every conference session gets an empty peer, because the participants are tracked in the
		// participant list and not on the session.
		CallSession session = new CallSession(0, 0, conferenceStatus,
				new PeerInfo(""), sessionId, status, unread, true);
		return session;
	}

    /**
     * A null number is ignored; otherwise a matching entry is removed and a new one appended, so
     * two calls for one number keep only the latest state.
     */
    private static void addParticipant(String participantNumber, int participantState){
	if(participantNumber != null){
	    removePartpInList(participantNumber);
	    ConfParticipant newParticipant = new ConfParticipant(participantNumber, participantState);
	    participants.add(newParticipant);
	}
    }

	/**
	 * Can run any number of times, since after the first call player is null; the delayed task,
	 * the termination callback and terminateSession all call it.
	 */
	static void stopPlayer(){
		if(player != null){
			player.stop();
			player.release();
			player = null;
		}
	}
    /**
     * Receives every native conference event once registered by init or initiateApi; each handler
     * returns 0.
     */
    private static SciConfCb.Callback  callback = new SciConfCb.Callback() {

	@Override
	public int sciConfCbTalking(long sessionId, long confType) {
	    SciLog.logNty("ConferenceApi", "receiveConferenceEstablished, sessionId: " + sessionId);
	    // The native session becomes the current conference, and established stops createConf
	    // until the termination callback clears it.
	    conferenceSessionId = sessionId;
	    established = true;
	    if(null != sessionListener){
		sessionListener.onConferenceEstablished(conferenceSessionId);
	    }
	    // Only sent if the session was recorded earlier, for example by createConf; otherwise the
	    // connected broadcast logs an error and sends nothing.
	    sendConferenceConnectedBroadcast(conferenceSessionId);
	    return 0;
	}

	@Override
	public int sciConfCbIncoming(long sessionId, long confType) {
	    SciLog.logNty("ConferenceApi", "receiveConferenceIncoming, sessionId: " + sessionId);
	    // An incoming conference updates the current id but leaves established false; receivers
	    // get only the session id.
	    conferenceSessionId = sessionId;

	    Intent i = new Intent(EVENT_CONFERENCE_CALL_INCOMING);
	    i.putExtra(PARAM_CONFERENCE_SESSION_ID, conferenceSessionId);
	    boolean boolSendBd = LocalBroadcastManager.getInstance(context).sendBroadcast(i);
	    SciLog.logNty("ConferenceApi", "ConferenceApi sent receiveConferenceIncoming session id: " + sessionId + " sendBroadcast:" + boolSendBd);
	    return 0;
	}

	@Override
	public int sciConfCbTermed(long sessionId, long confType, long termReason) {
	    // Unknown codes keep this default, so a termReason of 7 logs an error and is treated as
	    // SESSION_TERMINATED_NOT_AVAILABLE.
	    long saReason = SESSION_TERMINATED_NOT_AVAILABLE;
	    switch ((int) termReason) {
	    case 0:
	        saReason = SESSION_TERMINATED_NORMAL;
		break;
	    case 1:
	        saReason = SESSION_TERMINATED_NOT_AVAILABLE;
		break;
	    case 2:
	        saReason = SESSION_TERMINATED_BUSY;
		break;
	    default:
	        LogApi.e("ConferenceApi", "mapScTerminatedCodeToSa, Unknown code from SC");
		break;
	    }
	    SciLog.logNty("ConferenceApi", "receiveConferenceTerminated, sessionId: " + sessionId + "reason: " + saReason);
	    // Stops any tone still playing, so a new one cannot overlap it.
	    stopPlayer();
	    String localPackageName = context.getPackageName();
	    int duration = 2500;
	    int id = 0;
	    // A normal end leaves id at 0, and getIdentifier also returns 0 when no raw resource has
	    // that name, so no tone plays in either case.
	    switch ((int) saReason) {
	    case SESSION_TERMINATED_NOT_AVAILABLE:
		id = context.getResources().getIdentifier("call_failed", "raw", localPackageName);
		break;
	    case SESSION_TERMINATED_BUSY:
		id = context.getResources().getIdentifier("busy", "raw", localPackageName);
		break;
	    case SESSION_TERMINATED_NORMAL:
		break;
	    }
	    if(id != 0){
		// MediaPlayer.create returns null when it cannot prepare the resource, hence the check
		// before starting.
		player = MediaPlayer.create(context, id);
		if(player != null){
		    // The tone loops until the delayed task stops it after duration, 2500 ms; the Handler
		    // posts to the looper of the thread running this callback.
		    player.setLooping(true);
		    player.start();
		    /* Wait a few seconds, then stop the player */
		    new Handler().postDelayed(new Runnable() {
			public void run(){
			    stopPlayer();
			}
		    }, duration);
		}
	    }
	    // Locks and the established flag are reset before the listener and broadcast run, so a
	    // receiver can call createConf at once.
	    releaseConfLocks();
	    established = false;
	    if(null != sessionListener){
		sessionListener.onConferenceTerminated(sessionId, saReason);
	    }
	    // The broadcast also removes the CallSession and empties the participant list.
	    sendConferenceTerminatedBroadcast(sessionId, saReason);
	    return 0;
	}

	@Override
	public int sciConfCbPtptUpdt(long sessionId, long confType, String ptptNmb, long status) {
	    String participantNumber = null;
	    // Turns the native participant identifier into a number; the listener gets the raw status,
	    // while the broadcast method acts only on idle, disconnected and connected states.
	    participantNumber = SciCall.getConfPtptNum(sessionId, ptptNmb);
	    SciLog.logNty("ConferenceApi", "receiveParticipantUpdate, sessionId: " + sessionId + " participant:" + participantNumber + " state: " + status);
	    if(null != sessionListener){
		sessionListener.onParticipantUpdate(sessionId, participantNumber, status);
	    }
	    sendParticipantOperateResultBroadcast(sessionId, participantNumber, status);

	    return 0;
	}

	@Override
	public int sciConfCbConfUpdt(long sessionId, long confType, long ptptLstId) {
	    // Updates for a session that was never recorded are ignored.
	    CallSession session = _CallApi.getCallSessionById(sessionId);
	    if(null == session){
		LogApi.e("ConferenceApi", "sendConferenceUpdateBroadcast sessionId: " + sessionId + " is unexpected");
		return 0;
	    }

	    // A size of zero or less ends the handler here.
	    long ptptSzie = SciCall.confPtptLstGetSize(ptptLstId);
	    if(0 >= ptptSzie){
		LogApi.e("ConferenceApi", "sendConferenceUpdateBroadcast No partp for conferece sessionId: " + sessionId);
		return 0;
	    }

	    String participantUri = null;
	    ConfParticipant participant;
	    List tmpParticipants = new ArrayList();
	    // One-element arrays are output slots that confPtptLstGetPtpt fills for each index.
	    String uri[] = new String[1];
	    long status[] = new long[1];
	    for(int i=0; i < ptptSzie; i++){

		SciCall.confPtptLstGetPtpt(ptptLstId, i, null, uri, status, null, null);
		// Only participants already in the local list are kept, reported under the stored address;
		// a URI that compareUri matches to a stored number is sent as that stored number.
		participantUri = getPartpOriginalUri(uri[0]);
		if(null != participantUri){
		    // The native status is used directly as the participant state.
		    participant = new ConfParticipant(participantUri, (int)status[0]);
		    // Only a participant reported disconnected while still marked calling is skipped;
		    // every other known participant goes through the operate-result logic, which may
		    // change the local list.
		    if(PARTICIPANT_STATE_DISCONNECTED != participant.getStatus() 
			|| !isPartpOnInviting(participantUri)){
			sendParticipantOperateResultBroadcast(sessionId, participant.getPeerInfo().getAddress(), participant.getStatus());
		    }
		    tmpParticipants.add(participant);
		}

	    }

	    // Frees the native list once every entry has been copied.
	    SciCall.confPtptLstDelete(ptptLstId);
	    if(0 == tmpParticipants.size()){
		LogApi.e("ConferenceApi", "sendConferenceUpdateBroadcast No partp in existed participant list");
		return 0;
	    }

	    Intent i = new Intent(EVENT_CALL_CONF_PTPT_LIST_CHANGED);
	    // The broadcast carries a new list holding only the known participants, as a Serializable
	    // extra.
	    i.putExtra(PARAM_CONF_PARTICIPANT_LIST, (Serializable)tmpParticipants);
	    boolean boolSendBd = LocalBroadcastManager.getInstance(context).sendBroadcast(i);
	    SciLog.logNty("ConferenceApi", "ConferenceApi sendConferenceUpdateBroadcast partpListId: " + ptptLstId + ", result: " + boolSendBd);
	    
	    return 0;
	}

    };

    /**
     * Empties the local list; createConf and the termination broadcast call it so old entries
     * cannot affect later results.
     */
    protected static void clearPartpsList(){
	if(0 < participants.size()){
	    participants.clear();
	}
    }

    /**
     * Leaves the local list unchanged; sendParticipantOperateResultBroadcast drops updates for
     * numbers not in that list, so a caller who wants results reported marks them with
     * setPartpStatusInviting.
     */
    public static void conferenceInvite(long sessionId, long[] participantSessionIds,	    String[] participantUris) {
	SciCall.confInvite(sessionId, participantSessionIds, participantUris);
    }

    /**
     * sessions holds CallSession objects to merge and numbers holds String numbers to dial; either
     * may be null or empty and is then passed on as a null array.
     */
    public static CallSession createConf(List sessions, List numbers, Intent call) {
	if (established) {
	    return null;
	}
	clearPartpsList();
	long[] ids = null;
	String[] nums = null;
	List<String> partpNumbers = new ArrayList<String>();
	String peerNumber;

	if (sessions != null && sessions.size() > 0) {
	    ids = new long[sessions.size()];
	    for (int i = 0; i < ids.length; i++) {
	        ids[i] = ((CallSession) sessions.get(i)).getSessionId();
		peerNumber = ((CallSession)sessions.get(i)).getPeer().getAddress();
		SciLog.logApi("ConferenceApi", "createConf peerNum in call : " + peerNumber);
		partpNumbers.add(peerNumber);
	    }
	}
	
	if (numbers != null && numbers.size() > 0) {
	    nums = new String[numbers.size()];
	    for (int i = 0; i < nums.length; i++) {
	        nums[i] = (String) numbers.get(i);
		partpNumbers.add(nums[i]);
	    }
	}
	
	long cfSessionId = initiateConference(ids, nums);
	SciLog.logApi("ConferenceApi", "createConf sessionId: " + cfSessionId);
	CallSession session = null;
	// INVALID_ID from a failed SciCall.conf and -1 from a missing login both return null, before
	// any participant is marked.
	if(CallSession.INVALID_ID == cfSessionId || -1 == cfSessionId){
	    return session;
	}

	// Every number, from merged calls and dialed ones alike, is marked as calling, so later
	// connect or disconnect updates are reported as invite results.
	for(int i = 0; i < partpNumbers.size(); i ++){
	    setPartpStatusInviting(partpNumbers.get(i));
	}
	session = createSession(CALL_CONF_ERROR_CODE_OK, 2, cfSessionId, 1, false);
	// Recording the session lets the callbacks find it by id; without it the connected and
	// terminated broadcasts are dropped.
	_CallApi.recordCallSession(session);

	return session;
    }

    /**
     * Synchronized on the class, like the entered and connected broadcasts. Only
     * SESSION_TERMINATED_NORMAL gives CALL_CONF_ERROR_CODE_OK; for example a busy end gives
     * CALL_CONF_ERROR_CODE_CREATE_FAILED.
     */
    static synchronized void sendConferenceTerminatedBroadcast(long sessionId, long saReason) {
	CallSession session = _CallApi.getCallSessionById(sessionId);

	if(null == session){
	    LogApi.e("ConferenceApi", "sendConferenceTerminatedBroadcast sessionId: " + sessionId + " is unexpected");
	    return;
	}

	session.setStatus(CallSession.STATUS_IDLE);
	int errorCode = SESSION_TERMINATED_NORMAL == saReason ? CALL_CONF_ERROR_CODE_OK : CALL_CONF_ERROR_CODE_CREATE_FAILED;
	Intent i = new Intent(EVENT_CALL_CONF_STATUS_CHANGED);
	i.putExtra(PARAM_CONF_STATUS, CALL_CONF_STATUS_TERMED);
	i.putExtra(PARAM_CONF_ERROR_CODE, errorCode);
	i.putExtra("call_session", session);
	boolean boolSendBd = LocalBroadcastManager.getInstance(context).sendBroadcast(i);
	SciLog.logNty("ConferenceApi", "ConferenceApi sent conferenceTerminated session id: " + sessionId + " errorCode: " + errorCode + " sendBroadcast:" + boolSendBd);
	// The session is put into the intent before it is removed; after this the id is unknown to the
	// other broadcast methods.
	_CallApi.removeCallSession(sessionId);
	clearPartpsList();
    }

	/**
	 * Returns false for null. The loop stops at the first entry whose address matches, whatever
	 * its state, so only that entry's state decides the result.
	 */
	private static boolean hasParticipantInState(String participant, int state) {
		boolean result = false;
		int i = 0;
		if (participant != null) {
			for (i = 0; i < participants.size(); ++i) {

	    		if(SciCfg.compareUri(participant, ((ConfParticipant)participants.get(i)).getPeerInfo().getAddress())){
	    			if (((ConfParticipant)participants.get(i)).getStatus() == state)
	    				result = true;
					break;
	    		}
			}
		}
		return result;
	}

    /**
     * Returns the first entry whose address matches under compareUri, or null when none matches or
     * the argument is null.
     */
    protected static ConfParticipant getConfParticipant(String participant){
	if(null == participant){
	    return null;
	}

	for(int i = 0; i < participants.size(); i ++){
	    ConfParticipant tmPtpt = (ConfParticipant)participants.get(i);
	    if(SciCfg.compareUri(participant, tmPtpt.getPeerInfo().getAddress())){
		return tmPtpt;
	    }
	}

	return null;
    }

    /**
     * A new list, so callers can change its membership without touching participants; the
     * ConfParticipant objects themselves are shared.
     */
    protected static List getConfParticipantList(){
	List partpList = new ArrayList();
	partpList.addAll(participants);
	return partpList;
    }

    /**
     * Walks every native call by index and counts those whose type code from SciCall.getCallType
     * is 3.
     */
    public static long getConferenceAmount() {
	    long callTotal = SciCall.getCallCount();
	    long confAmount = 0;
	    for (long i = 0; i < callTotal; i++) {
	    	long callId = SciCall.getCallId(i);
	    	if(3 == SciCall.getCallType(callId))
		{
		    confAmount++;
		}
	    }
	    return confAmount;
	}

    public static long getConferenceId() {
	return conferenceSessionId;
    }

    public static long getForegroundConference() {
	return SciCall.getFgConf();
    }

    public static long getParticipantAmount(long sessionId) {
	return SciCall.getConfPtptCount(sessionId);
    }

    public static String getParticipantByIndex(long sessionId, long index) {
	// Reads the participant URI at the index, then converts it to a number with the same call used
	// by the participant update callback.
	String participantUri = SciCall.getConfPtptUri(sessionId, index);
	return SciCall.getConfPtptNum(sessionId, participantUri);
    }

    public static long getParticipantLeftAmount(long sessionId) {
	return SciCall.getConfLeftCount(sessionId);
    }

    public static long getParticipantState(long sessionId, String participant) {
	long participantStatus = SciCall.getConfPtptStatus(sessionId, participant);
	// The native state is translated by mapScParticipantStateCodeToSa, so unknown codes come back
	// as PARTICIPANT_STATE_IDLE.
	return mapScParticipantStateCodeToSa(participantStatus);
    }

    /*Get participant original number from the participant list*/
    protected static String getPartpOriginalUri(String participant){
	// Returns the stored address rather than the argument, so lookups and broadcasts use one
	// stored form; null when the argument is null or nothing matches.
	if(null != participant){
	    for (int i = 0; i < participants.size(); ++i) {
	        String tmpPtpt = ((ConfParticipant) participants.get(i)).getPeerInfo().getAddress();
		if(SciCfg.compareUri(participant, tmpPtpt)){
		    return tmpPtpt;
		}
	    }
	}
	return null;
    }

    public static int getSpeaker() {
	return SciMedia.getSpkPos();
    }

    public static void holdAudio(long sessionId) {
	SciCall.audioHold(sessionId);
    }

    /**
     * Same matching as getPartpOriginalUri; false for null.
     */
    protected static boolean inPartpsList(String participantNumber){
	if(null != participantNumber){
	    for(int i = 0; i < participants.size(); i ++){
		if(SciCfg.compareUri(participantNumber, ((ConfParticipant)participants.get(i)).getPeerInfo().getAddress())){
		    return true;
		}
	    }
	}

	return false;
    }

    /**
     * init and initiateApi do the same thing: store the context used for broadcasts and resources
     * and register the callback.
     */
    protected static void init(Context context) {
	ConferenceApi.context = context;
	SciConfCb.setCallback(callback);
	SciLog.logApi("ConferenceApi", "Conference API is init");
    }

    public static void initiateApi(Context ccContext){
	ConferenceApi.context = ccContext;
	SciConfCb.setCallback(callback);
	SciLog.logApi("ConferenceApi", "Conference API is loaded");
    }

    /**
     * Takes the keyguard, wake and wifi locks before the login check; sciConfCbTermed releases
     * them, or they are released here when initiation fails. Returns -1 when not logged in, 255
     * when SciCall.conf returns non-zero, and otherwise
     * the new conference id.
     */
    public static long initiateConference(long[] sessions, String[] participants) {
	SciLog.logApi("ConferenceApi", "Initiate an conference");
	LogApi.d("ConferenceApi", "makeSureScreenIsOn is called");
	// "keyguard" and "power" are the values of Context.KEYGUARD_SERVICE and Context.POWER_SERVICE.
	keyguardLock = ((KeyguardManager) context.getSystemService("keyguard")).newKeyguardLock("ConferenceApi");
	keyguardLock.disableKeyguard();
	// ACQUIRE_CAUSES_WAKEUP makes acquiring the full wake lock turn the screen on.
	wakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(PowerManager.FULL_WAKE_LOCK|
		PowerManager.ACQUIRE_CAUSES_WAKEUP,
		"ConferenceApi");
	wakeLock.acquire();
	wifiLock = ((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).createWifiLock(
		WifiManager.WIFI_MODE_FULL,
		"ConferenceApi");
	wifiLock.acquire();
	// Any login status other than 1 ends here, after the locks have been released again.
	if (1 != SciSys.getServerLoginStatus()) {
	    LogApi.e("ConferenceApi", "Service is not connected to IMS");
	    releaseConfLocks();
	    return -1;
	}
	// SciCall.conf writes the new id into confID; on a non-zero return the value is replaced by
	// CallSession.INVALID_ID.
	long confID[] = {0};
	long retCode = SciCall.conf(0, confID, sessions, participants);
	if(0 != retCode){
	    confID[0] = CallSession.INVALID_ID;
	    releaseConfLocks();
	}
	return confID[0];
    }

    /**
     * The keyguard is always re-enabled and cleared. The wake and Wi-Fi references are cleared
     * only when they are released, so a lock that is no longer held keeps its reference until
     * initiateConference replaces it.
     */
    private static void releaseConfLocks(){
	if(null != keyguardLock){
	    keyguardLock.reenableKeyguard();
	    keyguardLock = null;
	}
	if(null != wakeLock){
	    if(wakeLock.isHeld()){
		wakeLock.release();
		wakeLock = null;
	    }
	}
	if(null != wifiLock){
	    if(wifiLock.isHeld()){
		wifiLock.release();
		wifiLock = null;
	    }
	}
    }

    /**
     * True only when SciCall.getConfLeftCount reports at least one free place.
     */
    public static boolean isAbleToConferenceInvite(long sessionId) {
	    if (0 < SciCall.getConfLeftCount(sessionId)) {
	    	return true;
	    }
	    else {
	    	return false;
	    }
    }
    public static boolean isAbleToHold(long sessionId) {
	    return SciCall.canHold(sessionId);
	}

    public static boolean isAbleToInitConference() {
	return SciCall.canConf();
	}

    public static boolean isAbleToUnhold(long sessionId) {
	return SciCall.canUnHold(sessionId);
    }

    public static boolean isAudioStop(long sessionId) {
	return SciCall.isStopAudio(sessionId);
    }

    public static boolean isConferenceEstablished() {
    return established;}

    /**
     * "Invited" means the stored state is PARTICIPANT_STATE_CONNECTED, and "inviting" below means
     * PARTICIPANT_STATE_CALLING.
     */
    protected static boolean isPartpOnInvited(String partpNumber){
		return hasParticipantInState(partpNumber, PARTICIPANT_STATE_CONNECTED);
	}

    protected static boolean isPartpOnInviting(String partpNumber){
    	return hasParticipantInState(partpNumber, PARTICIPANT_STATE_CALLING);
	}

    // 6 marks a participant being kicked; it is only used in the local participant list
    protected static boolean isPartpOnKicking(String partpNumber){
		return hasParticipantInState(partpNumber, 6);
	}

	/**
	 * Codes 0 to 5 map to the constants of the same value; any other code logs an error and gives
	 * PARTICIPANT_STATE_IDLE, for example 9 becomes 0.
	 */
	public static long mapScParticipantStateCodeToSa(long scStateCode) {
		long saStateCode = PARTICIPANT_STATE_IDLE;
		switch ((int)scStateCode) {
		case 0:
			saStateCode = PARTICIPANT_STATE_IDLE;
			break;
		case 1:
			saStateCode = PARTICIPANT_STATE_BOOKED;
			break;
		case 2:
			saStateCode = PARTICIPANT_STATE_CALLING;
			break;
		case 3:
			saStateCode = PARTICIPANT_STATE_ALERTING;
			break;
		case 4:
			saStateCode = PARTICIPANT_STATE_CONNECTED;
			break;
		case 5:
			saStateCode = PARTICIPANT_STATE_DISCONNECTED;
			break;
		default:
			LogApi.e("ConferenceApi", "mapScParticipantStateCodeToSa, Unknown code from SC");
			break;
		}
		return saStateCode;
	}

    public static void muteConference() {
	// Acts on conferenceSessionId and not on a passed id, so it applies to the last conference
	// seen by the callbacks.
	SciCall.audioStop(conferenceSessionId);
	}

    /**
     * Removes only the first matching entry; a null number or no match leaves the list unchanged.
     */
    protected static void removePartpInList(String participantNumber){
	int index = -1;
	if(null != participantNumber){
	    for(int i = 0; i < participants.size(); i ++){
		if(SciCfg.compareUri(participantNumber, ((ConfParticipant)participants.get(i)).getPeerInfo().getAddress())){
		    index = i;
		    break;
		}
	    }
	    
	    if(0 > index){
		return;
	    }
	    participants.remove(index);
	}
    }

    /**
     * Unlike the connected and terminated broadcasts, this one never drops the event: an unknown
     * id gets a new unread session, and a known one is marked connected and flagged as a
     * conference.
     */
    protected static synchronized void sendConferenceEnteredBroadcast(long sessionId) {
	CallSession session = _CallApi.getCallSessionById(sessionId);
	if(null == session){
		session = createSession(CALL_CONF_ERROR_CODE_OK,
			1, sessionId, 4, true);
		_CallApi.recordCallSession(session);
	}
	else{
	    session.setStatus(CallSession.STATUS_CONNECTED);
	    session.setIsConf(true);
	}
	 
	Intent i = new Intent(EVENT_CALL_CONF_STATUS_CHANGED);
	i.putExtra(PARAM_CONF_STATUS, CALL_CONF_STATUS_ENTERED);
	i.putExtra(PARAM_CONF_ERROR_CODE, CALL_CONF_ERROR_CODE_OK);
	i.putExtra("call_session", session);
	boolean boolSendBd = LocalBroadcastManager.getInstance(context).sendBroadcast(i);
	SciLog.logNty("ConferenceApi", "ConferenceApi sent conferenceEntered session id: " + sessionId + " sendBroadcast:" + boolSendBd);
    }

    /**
     * An unknown id is logged and dropped without a broadcast.
     */
    static synchronized void sendConferenceConnectedBroadcast(long sessionId) {
	CallSession session = _CallApi.getCallSessionById(sessionId); 
	if(null == session){
	    LogApi.e("ConferenceApi", "sendConferenceConnectedBroadcast sessionId: " + sessionId + " is unexpected");
	    return;
	}
	    
	session.setStatus(CallSession.STATUS_CONNECTED);
	Intent i = new Intent(EVENT_CALL_CONF_STATUS_CHANGED);
	i.putExtra(PARAM_CONF_STATUS, CALL_CONF_STATUS_CONNECTED);
	i.putExtra(PARAM_CONF_ERROR_CODE, CALL_CONF_ERROR_CODE_OK);
	i.putExtra("call_session", session);
	boolean boolSendBd = LocalBroadcastManager.getInstance(context).sendBroadcast(i);
	SciLog.logNty("ConferenceApi", "ConferenceApi sent conferenceConnected session id: " + sessionId + " sendBroadcast:" + boolSendBd);
    }

	/**
	 * Sends only for a recorded session and a number in the local list, then updates that list.
	 * Idle or disconnected: calling gives INVITE_FAILED, kicking gives OK, and any other entry is
	 * removed silently. Connected: kicking gives KICK_FAILED, calling gives OK, and any other
	 * entry is marked connected silently. For example, a number marked by setPartpStatusKicking
	 * and then reported as 5 is removed and sent with CALL_CONF_PTPT_ERROR_CODE_OK.
	 */
	static void sendParticipantOperateResultBroadcast(long cfSessionId, String participantNumber, long ptptStatus){
	int errorCode = CALL_CONF_PTPT_ERROR_CODE_OK;
	if(null == _CallApi.getCallSessionById(cfSessionId)){
	    LogApi.e("ConferenceApi", "sendParticipantOperateResultBroadcast sessionId: " + cfSessionId + " is unexpected");
	    return;
	}
	if(!inPartpsList(participantNumber)){
	    LogApi.e("ConferenceApi", "ConferenceApi sent participantOperateResult unknown participant: " + participantNumber);
	    return;
	}
	String participantUri = getPartpOriginalUri(participantNumber);
	if(null == participantUri){
	    LogApi.e("ConferenceApi", "ConferenceApi sent receiveParticipantUpdate get uri failed");
	    return;
	}
	switch ((int) ptptStatus) {
	case PARTICIPANT_STATE_IDLE:
	case PARTICIPANT_STATE_DISCONNECTED:
	    if(isPartpOnInviting(participantUri)){
		errorCode = CALL_CONF_PTPT_ERROR_CODE_INVITE_FAILED;
	    } else if(!isPartpOnKicking(participantUri)){
		LogApi.d("ConferenceApi", "ConferenceApi sent receiveParticipantUpdate already out conf ");
		// Removed so a later re-invite starts from no entry at all.
		removePartpInList(participantUri);
		return;
	    }
	    removePartpInList(participantUri);
	    break;
	case PARTICIPANT_STATE_CONNECTED:
	    if(isPartpOnKicking(participantUri)){
		errorCode = CALL_CONF_PTPT_ERROR_CODE_KICK_FAILED;
	    } else if(!isPartpOnInviting(participantUri)){
		LogApi.d("ConferenceApi", "ConferenceApi sent receiveParticipantUpdate already in conf ");
		// Kept as connected so later updates find it as invited.
		setPartpStatusInvited(participantUri);
		return;
	    }
	    setPartpStatusInvited(participantUri);
	    break;
	default:
	    LogApi.d("ConferenceApi", "ConferenceApi receive unsupported ParticipantUpdate state: " + ptptStatus);
	    return;
	}
	// The broadcast carries the reported state, not the state now stored in the list.
	ConfParticipant participant = new ConfParticipant(participantUri, (int) ptptStatus);
	Intent i = new Intent(EVENT_CALL_CONF_PTPT_OPERATE_RESULT);
	i.putExtra(PARAM_CONF_PARTICIPANT, participant);
	i.putExtra(PARAM_PARTICIPANT_ERR_CODE, errorCode);
	boolean boolSendBd = LocalBroadcastManager.getInstance(context).sendBroadcast(i);
	SciLog.logNty("ConferenceApi", "ConferenceApi sent receiveParticipantUpdate participant: " + participantUri + ", state: " + ptptStatus + ", errorCode: " + errorCode + ", result: " + boolSendBd);
	}

    /**
     * Digits map to their value, "*" to 10 and "#" to 11, and the value is passed as the char with
     * that code, so "5" becomes (char) 5, not '5'. Any other string, such as "12", is logged and
     * dropped, and a null dtmf throws NullPointerException at equals.
     */
    public static void sendDtmf(long sessionId, String dtmf) {
       	int code;
	if (dtmf.equals("0")) {
	    code = 0;
	} else if (dtmf.equals("1")) {
	    code = 1;
	} else if (dtmf.equals("2")) {
	    code = 2;
	} else if (dtmf.equals("3")) {
	    code = 3;
	} else if (dtmf.equals("4")) {
	    code = 4;
	} else if (dtmf.equals("5")) {
	    code = 5;
	} else if (dtmf.equals("6")) {
	    code = 6;
	} else if (dtmf.equals("7")) {
	    code = 7;
	} else if (dtmf.equals("8")) {
	    code = 8;
	} else if (dtmf.equals("9")) {
	    code = 9;
	} else if (dtmf.equals("*")) {
	    code = 10;
	} else if (dtmf.equals("#")) {
	    code = 11;
	} else {
	    LogApi.e("ConferenceApi", "Unknown dtmf");
	    return;
	}
	SciCall.dtmf(sessionId, (char) code);
	}	
 
    public static void setConferenceSessionListener(ConferenceSessionListener listener) {
       // Only one listener is kept, and setting one replaces the last; with null, the callbacks
       // skip the listener calls and only broadcast.
       sessionListener = listener;
    }

    protected static void setPartpStatusInvited(String partpNumber){
		addParticipant(partpNumber, PARTICIPANT_STATE_CONNECTED);
	}

    protected static void setPartpStatusInviting(String partpNumber){
		addParticipant(partpNumber, PARTICIPANT_STATE_CALLING);
	}

    protected static void setPartpStatusKicking(String partpNumber){
		// Stored so a later disconnected update is reported as a successful kick and a connected
		// update as a failed one.
		addParticipant(partpNumber, 6);
	}

    public static void startAudio(long sessionId) {
	SciCall.audioStart(sessionId);
	}

    public static void stopAudio(long sessionId) {
	SciCall.audioStop(sessionId);
	}

    public static void switchSpeaker(){
	SciMedia.switchSpk();
    }

    public static void switchSpeakerTo(int position){
	SciMedia.switchSpkTo(position);
    }

    public static void terminateSession(long sessionId) {
		// Stops any failure tone before asking the native side to end the session with reason 0.
		stopPlayer();
		SciCall.term(sessionId, 0);
	}

    public static void unMuteConference(){
	SciCall.audioStart(conferenceSessionId);
    }

    public static void unholdAudio(long sessionId) {
	SciCall.audioUnHold(sessionId);
    }

   /**
    * Called from the SciConfCb handlers before the matching broadcast; reasonCode is the mapped
    * SESSION_TERMINATED value, while regCode is the raw native participant state.
    */
   public static abstract interface ConferenceSessionListener {

	// conference session was started
	public abstract void onConferenceEstablished(long sessionId);
	// conference has been terminated
	public abstract void onConferenceTerminated(long sessionId, long reasonCode);
	// participant updated
	public abstract void onParticipantUpdate(long sessionId, String partpNmber, long regCode);
	
   };
}
