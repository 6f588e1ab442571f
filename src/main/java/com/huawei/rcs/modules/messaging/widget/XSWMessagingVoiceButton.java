/*
 * Implements a push-to-talk button that records a voice clip while held and sends it through the
 * HearModeCallback on release. The timer popup views are built in the constructor, but bind must
 * run before any touch, since it supplies the conversation, sender, anchor and progress bar and
 * creates the tips popup. A press flows through VoiceButtonTouchListener to onPttPressed and
 * startRecording, which posts ShowTipsTask, RecordTimerTask and the volume refresh on
 * messageHandler. VoiceButtonHandler then applies UI changes by message code. Release or the
 * 600-tick limit ends in finishRecording, which discards or sends the clip depending on pttCancel,
 * elapsed ticks and the start flags.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.chat.HearModeCallback;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

public class XSWMessagingVoiceButton extends Button {
	/**
	 * Set only by a successful startRecording and cleared at the start of finishRecording; the
	 * touch-up and timer paths check it before finishing.
	 */
	public boolean recording;

	private boolean pttCancel;
	private long recordStartMillis;
	/**
	 * Set at each press before startRecording and cleared only when a start succeeds, so
	 * finishRecording neither cancels nor sends when nothing was started.
	 */
	private boolean notRecording;

	PopupWindow tipsPopup;
	private View tipsView;
	TextView tipsText;
	Conversation conversation;
	public String recordPath;
	View anchorView;
	HearModeCallback messageSender;
	ProgressBar progressBar;

	private Context context;

	/**
	 * Counts 50 ms timer ticks, 20 per second, so 600 is 30 seconds.
	 */
	public int recordProgress;

	private PopupWindow timerPopup;
	private TextView endTimeText;
	TextView cancelText;
	ImageView cancelImage;
	ImageView changeImage;
	/**
	 * Screen rectangle of the recording tag, cached on the first move where its on-screen location
	 * is nonzero.
	 */
	private Rect tagRect;

	public XSWMessagingVoiceButton(Context context) {
		this(context, null);
	}

	public XSWMessagingVoiceButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initialize();
	}

	private void initialize() {
		initTimerPopup();
		initTouchListener();
	}

	/**
	 * Maximum length in ticks: 600 ticks of 50 ms, or 30 seconds.
	 */
	private final short MAX_RECORD_LENGTH = 600;
	/**
	 * Field initializers run after the Button super constructor and before initialize, so the
	 * handler and tasks exist once construction finishes.
	 */
	Handler messageHandler = new VoiceButtonHandler(XSWMessagingVoiceButton.this);
	private Runnable showTipsTask = new ShowTipsTask(XSWMessagingVoiceButton.this);
	Runnable timerTask = new RecordTimerTask(XSWMessagingVoiceButton.this);

	/**
	 * Stops the timer and tip tasks, then discards the clip when cancel is set, when the press is
	 * too short or when the hint is in cancel mode; otherwise it stops the recorder and sends the
	 * clip with its length in seconds.
	 */
	public void finishRecording(boolean cancel) {
		recording = false;
		// When routing is allowed, only the recording flag is cleared; popups, posted tasks and
		// the recorder are left as they are.
		if (messageSender.isRoutingAllowed()) {
			return;
		}

		if (tipsPopup.isShowing()) {
			tipsPopup.dismiss();
		}

		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.INVISIBLE);
		}
		// Removing both tasks freezes recordProgress at its last tick before the checks below read
		// it.
		messageHandler.removeCallbacks(showTipsTask);
		messageHandler.removeCallbacks(timerTask);

		if (notRecording) {
			return;
		}

		if (cancel) {
			conversation.cancelRecordVoice(recordPath);
			recordPath = null;
			recordProgress = 0;
			return;
		}
		if (!cancel && recordStartMillis < MIN_PRESS_TIME) {
			if (!tipsPopup.isShowing()) {
				tipsPopup.showAsDropDown(anchorView, 0, 0); // 需要按住页面铵钮,TIPS框显示1秒后隐藏
			}
			tipsText.setTextColor(getResources().getColor(R.color.rcs_red));
			tipsText.setText(getResources().getString(R.string.str_messaging_ptt_show_keep_pressed_state_011_001));
			messageHandler.sendEmptyMessageDelayed(MESSAGE_HIDE_TIPS, 1000);
			conversation.cancelRecordVoice(recordPath);
			recordPath = null;
			recordProgress = 0;
			return;
		}

		// A discarded short clip shows the red keep-pressed hint, and MESSAGE_HIDE_TIPS dismisses
		// the popup 1000 ms later.
		if (recordProgress < 10) {
			// 如果录音小于0.5秒，则取消发送。10个timer = 0.5s
			if (!tipsPopup.isShowing()) {
				tipsPopup.showAsDropDown(anchorView, 0, 0);
			}
			tipsText.setTextColor(getResources().getColor(R.color.rcs_red));
			tipsText.setText(getResources().getString(R.string.str_messaging_ptt_show_keep_pressed_state_011_001));
			messageHandler.sendEmptyMessageDelayed(MESSAGE_HIDE_TIPS, 1000);
			conversation.cancelRecordVoice(recordPath);
			recordPath = null;
			recordProgress = 0;
			return;
		}
		// pttCancel is set through messages 2 and 3 when the finger slides off or back onto the
		// button.
		if (pttCancel) {
			conversation.cancelRecordVoice(recordPath);
			recordPath = null;
			recordProgress = 0;
		} else {
			if (recordProgress >= MAX_RECORD_LENGTH) {
				recordProgress = MAX_RECORD_LENGTH;
			}
			conversation.stopRecordVoice();

			// Sends the length in whole seconds, so 130 ticks give 6 and the clamped 600 gives 30.
			if (null != recordPath && recordPath.length() > 0 && recordProgress > 0) {
				AnalysisEvents.reportClickCountOne(context, "IM_SendAttachment", "PTT");
				// 录音时长
				messageSender.sendTextCommand(6, recordPath, recordProgress / 20);
			}
		}
		// Reached only on the slide-cancel and send paths; the earlier returns leave endTimeText
		// unchanged.
		endTimeText.setText(CONTENT_TIPS);
	}

	public void setConversation(Conversation conversation) {
		this.conversation = conversation;
	}

	public void setmActChat(HearModeCallback messageSender) {
		this.messageSender = messageSender;
	}

	public void setmImPttProgress(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public void setmRootView(View anchorView) {
		this.anchorView = anchorView;
	}

	/**
	 * Ticks 1 to 599 move the bar, and above 500 the warning drawable is swapped in on each tick;
	 * exactly 600 hides the bar and tips; any other value hides them only when routing is not
	 * allowed.
	 */
	void updateRecordProgress(int progress) {
		if (progress > 0 && progress < MAX_RECORD_LENGTH) {
			progressBar.setProgress(progress);
			if (progress > 500) {
				Drawable drawable = getResources().getDrawable(R.drawable.progressbar_ptt_schedule_warning);
				drawable.setBounds(progressBar.getProgressDrawable().getBounds());
				progressBar.setProgressDrawable(drawable);
			}
			return;
		} else if (progress == MAX_RECORD_LENGTH) {
			progressBar.setProgress(MAX_RECORD_LENGTH);
			if (progressBar.getVisibility() == View.VISIBLE) {
				progressBar.setVisibility(View.INVISIBLE);
			}
			if (tipsPopup.isShowing()) {
				tipsPopup.dismiss();
			}
		} else {
			if (!messageSender.isRoutingAllowed()) {
				if (progressBar.getVisibility() == View.VISIBLE) {
					progressBar.setVisibility(View.INVISIBLE);
				}
				if (tipsPopup.isShowing()) {
					tipsPopup.dismiss();
				}
			}
		}
	}

	/**
	 * Maps the recorder volume to a drawable level from 0 to 6: 16384 over 32768 gives 7 × 0.5 =
	 * 3.5, truncated to 3; results of 6 or more stay at 6. A zero reading leaves the level
	 * unchanged, and a negative one ends the 100 ms refresh loop.
	 */
	final void updateVolumeIndicator() {
		int level = 6;
		int volumeLevel = conversation.getVoiceRecordVolume();
		int volume = (int) (VOLUME_NUMBER * ((double) volumeLevel / (Build.MODEL.contains("htc")
				|| Build.MODEL.contains("HTC") ? 6000 : 32768)));

		if (volume < 6) {
			level = volume;
		}
		if (0 != volumeLevel) {
			changeImage.getDrawable().setLevel(level);
		}
		if (0 <= volumeLevel) {
			messageHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_VOLUME, 100);
		}
	}

	/**
	 * Shows a long toast with a custom layout carrying the given message and image.
	 */
	private static void showTip(Context context, int resId, int imageResId) {
		View layout = LayoutInflater.from(context).inflate(R.layout.messaging_view_004_ptt_tip, null);
		TextView title = (TextView) layout.findViewById(R.id.tv_msg);
		title.setText(resId);
		ImageView image = (ImageView) layout.findViewById(R.id.iv_image);
		image.setImageResource(imageResId);
		Toast toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.setGravity(255, 0, 0);
		toast.show();
	}

	/**
	 * Returns 0 on success, 1 without an SD card, 2 below the free-space minimum and 3 when the
	 * recorder gives no path. Only on success does it schedule the tips at 300 ms, the timer at
	 * 350 ms and the volume refresh at 100 ms, and reset progress.
	 */
	private int startRecording() {
		if (showTipsTask != null) {
			// 先去掉任务队列里面的task,避免正在准备录音又要录音
			messageHandler.removeCallbacks(showTipsTask);
		}
		if (!SysApi.FileUtils.isExistSDCard()) {
			return 1;
		}

		long space = SysApi.FileUtils.getAvailableSizeOfSDCard();
		if (space < MIN_SPACE_ALLOW_RECORD) {
			return 2;
		}

		recordPath = conversation.startRecordVoice();
		if (recordPath == null) {
			return 3;
		}

		recording = true;
		messageHandler.postDelayed(showTipsTask, MIN_PRESS_TIME);
		messageHandler.postDelayed(timerTask, MIN_PRESS_TIME + 50);
		changeImage.setVisibility(View.VISIBLE);
		cancelImage.setVisibility(View.GONE);
		messageHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_VOLUME, 100);
		this.setBackgroundResource(R.drawable.im_ptt_button_press);
		recordProgress = 0;
		recordStartMillis = System.currentTimeMillis();
		notRecording = false;
		cancelText.setText(R.string.str_messaging_action_ptt_up_cancle_006_020);
		return 0;
	}

	/**
	 * At the maximum length the UI is left alone, so the stop icon from message 4 is not replaced.
	 */
	final void setPttCancel(boolean pttCancel) {
		this.pttCancel = pttCancel;
		if (MAX_RECORD_LENGTH != recordProgress) {
			if (pttCancel) {
				changeImage.setVisibility(View.GONE);
				cancelImage.setImageResource(R.drawable.im_002_voice_cancel);
				cancelImage.setVisibility(View.VISIBLE);
				cancelText.setText(R.string.str_base_action_cancel);
			} else {
				changeImage.setVisibility(View.VISIBLE);
				cancelImage.setVisibility(View.GONE);
				cancelText.setText(R.string.str_messaging_action_ptt_up_cancle_006_020);
			}
		}
	}

	/**
	 * 1 × 1024 × 1024 = 1,048,576, compared with the value from getAvailableSizeOfSDCard.
	 */
	private final long MIN_SPACE_ALLOW_RECORD = 1 * 1024 * 1024;
	public boolean pendingStart = false;
	/**
	 * Scale factor for updateVolumeIndicator, so a full-scale reading gives 7 before capping at 6.
	 */
	private final int VOLUME_NUMBER = 7;

	/**
	 * Must run before the first touch, because finishRecording, ShowTipsTask and updateCancelHint
	 * dereference the tips popup created here; calling it again replaces that popup.
	 */
	public void bind(Conversation conversation, HearModeCallback messageSender, View anchorView, ProgressBar progressBar) {
		setConversation(conversation);
		setmRootView(anchorView);
		setmActChat(messageSender);
		setmImPttProgress(progressBar);
		tipsView = LayoutInflater.from(context).inflate(R.layout.messaging_view_ptt_tips, null);
		tipsText = (TextView) tipsView.findViewById(R.id.ptt_tips);
		tipsPopup = new PopupWindow(tipsView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Sends a hint message only on a change: moving inside the button while in cancel mode sends
	 * MESSAGE_PRESSING_VOLUME, and moving outside while not in cancel mode sends
	 * MESSAGE_PRESSING_CANCEL. Repeated moves in the same zone send nothing.
	 */
	void updateCancelHint(MotionEvent event) {
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();

		// 计算录音框的位置
		if (tagRect == null) {
			// If the location reads zero, tagRect stays null and the lookup repeats on the next
			// move.
			int[] loc = new int[2];
			View flTalkRecordingTag = timerPopup.getContentView().findViewById(R.id.flTalkRecordingTag);
			flTalkRecordingTag.getLocationOnScreen(loc);
			if (loc[0] != 0 && loc[1] != 0) {
				tagRect = new Rect(loc[0], loc[1], loc[0] + flTalkRecordingTag.getWidth(),
						loc[1] + flTalkRecordingTag.getHeight());
			}
		}

		// 计算音量按钮的位置
		int[] location = new int[2];
		this.getLocationOnScreen(location);
		if (x <= getRight() && x >= getLeft() && y <= location[1] + getMeasuredHeight() && y >= location[1]) {
			// 点击在音量按钮内
			if (pttCancel) {
				tipsText.setTextColor(getResources().getColor(R.color.rcs_dark_gray));
				tipsText.setText(getResources().getString(R.string.str_messaging_ptt_show_tips));
				messageHandler.sendEmptyMessage(MESSAGE_PRESSING_VOLUME);
				return;
			}
		} else {
			if (!pttCancel) {
				tipsText.setTextColor(getResources().getColor(R.color.rcs_red));
				tipsText.setText(getResources().getString(R.string.str_messaging_ptt_cancel));
				messageHandler.sendEmptyMessage(MESSAGE_PRESSING_CANCEL);
				return;
			}
		}
	}

	/**
	 * Message codes matched by the cases in VoiceButtonHandler.
	 */
	private final int MESSAGE_SHOW_VOLUME = 1;
	private final int MESSAGE_PRESSING_CANCEL = 2;
	private final int MESSAGE_PRESSING_VOLUME = 3;
	private final int MESSAGE_HIDE_TIPS = 5;
	private final int MESSAGE_SHOW_MAXTIME = 4;

	/**
	 * Return codes of startRecording, mapped to user messages in onPttPressed.
	 */
	private final int TOAST_NOTIFY_NO_SDCARD = 1;
	private final int TOAST_NOTIFY_SDCARD_NOSPACE = 2;
	private final int START_RECORD_FAILED = 3;
	/**
	 * Text written to endTimeText when a recording ends on the slide-cancel or send path.
	 */
	private final String CONTENT_TIPS = "1";

	/**
	 * Runs from the constructor, so the cancel, change and end-time views exist before any handler
	 * message touches them.
	 */
	private void initTimerPopup() {
		View mView = LayoutInflater.from(context).inflate(R.layout.messaging_view_003_ptt_timer, null);
		cancelText = (TextView) mView.findViewById(R.id.tvTalkCancle);
		cancelImage = (ImageView) mView.findViewById(R.id.ivTalkTimerCancel);
		changeImage = (ImageView) mView.findViewById(R.id.ivTalkChange);
		endTimeText = (TextView) mView.findViewById(R.id.tvTalkEndTime);

		timerPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void initTouchListener() {
		this.setOnTouchListener(new VoiceButtonTouchListener(this));
	}

	/**
	 * Delay in milliseconds before the tips popup appears, and the base delay for the first timer
	 * tick.
	 */
	private final long MIN_PRESS_TIME = 300;

	/**
	 * Sends command 2 first, resets the cancel and not-recording flags and stops any playing voice
	 * message before starting. A failed start is reported through the sender or a toast, and
	 * success shows nothing more here.
	 */
	final void onPttPressed() {
		messageSender.sendCommand(2, 0, 0, null);

		pttCancel = false;
		notRecording = true; // 作默认值真，表示未录音
		VoiceMessage.stopCurrentVoice();
		int startRecordResult = startRecording();
		switch (startRecordResult) {
		case TOAST_NOTIFY_NO_SDCARD:
			messageSender.sendCommand(1, R.string.str_base_show_please_insert_sd_card, 0,
					null);
			break;
		case TOAST_NOTIFY_SDCARD_NOSPACE:
			messageSender.sendCommand(1, R.string.str_base_show_sd_card_space_not_enough, 0,
					null);
			break;
		case START_RECORD_FAILED:
			showTip(context, R.string.str_messaging_ptt_show_keep_pressed_state_011_001,
					R.drawable.im_002_voice_short);
			break;
		default:
			break;
		}
	}

}
