/*
 * Shows call quality as six animated signal bars and, on demand, a popup with delay, jitter,
 * packet loss and bitrates, plus frame rates and image size for video. Construction inflates the
 * bars, builds the popup content with its text views held in qosViews, sets the bars to level 1
 * (yellow) and takes the primary call session id. It also wires a long-click listener on this
 * layout and a click listener on the popup content. showQosInfo fills the popup from a CallSession
 * and shows it, and setCallQOS recolours the bars. A local-broadcast receiver for the QoS report
 * action is registered while the view is attached.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.AudioQosInfo;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.VideoQosInfo;
import com.huawei.rcs.call._CallApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.call.state.CallStateHelper;

public class XSPCallQosLayout extends LinearLayout {
	private final String logTag = "V2OIP XSPCallQosLayout";
	private ImageView signal1, signal2, signal3, signal4, signal5, signal6;
	private AnimationDrawable signalAnim1, signalAnim2, signalAnim3,
			signalAnim4, signalAnim5, signalAnim6;
	/**
	 * Created once in createQosPopup and reused for every showing.
	 */
	PopupWindow qosPopup;
	private View qosInfoView;
	private LinearLayout videoQosLayout;
	/** vertical offset of the QoS popup */
	private int yOffset = -150; 
	/**
	 * Holder for the popup's text views; its fields are null until createQosPopup fills them.
	 */
	private QosViews qosViews = new QosViews(this);
	private Context context;

	/**
	 * Stays 0 when initCallQos finds no primary call session.
	 */
	long sessionId = 0;

	private BroadcastReceiver qosReceiver = new QosReportReceiver(this);

	private OnClickListener clickListener = new QosDismissListener(this);
	private OnLongClickListener longClickListener = new QosLongClickListener(this);
	
	public XSPCallQosLayout(Context context) {
		this(context, null);
	}

	public XSPCallQosLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initQosLayout();
	}

	/**
	 * Order matters. bindSignalViews must run before initCallQos, whose setCallQOS sets images on
	 * the bars, and createQosPopup must run before bindClickListeners, which attaches a listener
	 * to qosInfoView.
	 */
	private void initQosLayout()
	{
		View mainView = LayoutInflater.from(context).inflate(R.layout.call_xsw_qos_layout, this, true);
		bindSignalViews(mainView);
		createQosPopup();
		initCallQos();
		
		bindClickListeners();
	}

	private void bindSignalViews(View view)
	{
		signal1 = (ImageView) view.findViewById(R.id.iv_mobile_signal1);
		signal2 = (ImageView) view.findViewById(R.id.iv_mobile_signal2);
		signal3 = (ImageView) view.findViewById(R.id.iv_mobile_signal3);
		signal4 = (ImageView) view.findViewById(R.id.iv_mobile_signal4);
		signal5 = (ImageView) view.findViewById(R.id.iv_mobile_signal5);
		signal6 = (ImageView) view.findViewById(R.id.iv_mobile_signal6);
	}

	/**
	 * Audio and video sessions fill the popup and show it horizontally centred on the root view;
	 * any other session type shows nothing. Only the video branch changes videoQosLayout's
	 * visibility.
	 */
	void showQosInfo(CallSession session)
	{
		switch (session.getType()) {
		case CallSession.TYPE_AUDIO: {
			showAudioQosInfo(session);
			qosPopup.showAtLocation(this.getRootView(), Gravity.CENTER_HORIZONTAL, 0, yOffset);
			return;
		}
		case CallSession.TYPE_VIDEO: {
			// Made visible before filling, so the extra video rows appear in this popup.
			videoQosLayout.setVisibility(View.VISIBLE);

			showVideoQosInfo(session);
			qosPopup.showAtLocation(this.getRootView(), Gravity.CENTER_HORIZONTAL, 0, yOffset / 3);
			return;
		}
		default:
		}
	}

	private void createQosPopup()
	{
		// Inflated with no parent because it becomes the popup's content rather than part of this
		// layout.
		qosInfoView = LayoutInflater.from(context).inflate(R.layout.call_qos_info, null);

		videoQosLayout = (LinearLayout) qosInfoView.findViewById(R.id.call_qos_video_extend);

		qosViews.titleText = (TextView) qosInfoView.findViewById(R.id.call_qos_title);
		qosViews.delayText = (TextView) qosInfoView.findViewById(R.id.call_qos_delay);
		qosViews.jitterText = (TextView) qosInfoView.findViewById(R.id.call_qos_jitter);
		qosViews.lostText = (TextView) qosInfoView.findViewById(R.id.call_qos_lost);
		qosViews.sendBitrateText = (TextView) qosInfoView.findViewById(R.id.call_qos_sendbitrate);
		qosViews.recvBitrateText = (TextView) qosInfoView.findViewById(R.id.call_qos_recvbitrate);
		qosViews.lostDetailText = (TextView) qosInfoView.findViewById(R.id.call_qos_lostdetail);
		qosViews.sendFrameRateText = (TextView) qosInfoView.findViewById(R.id.call_qos_sendframerate);
		qosViews.recvFrameRateText = (TextView) qosInfoView.findViewById(R.id.call_qos_recvframerate);
		qosViews.imageSizeText = (TextView) qosInfoView.findViewById(R.id.call_qos_imagesize);

		// The final false makes the popup not focusable; it is sized to wrap its content.
		qosPopup = new PopupWindow(qosInfoView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
	}

	/**
	 * Reads eight integers for the session into extendPara, then formats the video QoS. Index 0
	 * picks the title, indices 1 to 5 form the loss detail, and indices 6 and 7 are added onto the
	 * send and receive bitrates. Nothing is updated when getVideoQos returns null, which leaves
	 * the previous text in place.
	 */
	private void showVideoQosInfo(CallSession session)
	{
		final int EXTEND_PARAM_NUM = 8;
		final int DOUBLE_UNIT_CHANGE_FACTOR = 1024;
		final int MAX_LOST_RATIO = 10000;
		final int LOST_RATIO_CHANGE_FACTOR = 100;
		
		int[] extendPara = new int[EXTEND_PARAM_NUM];
		_CallApi.getExtendPara(session.getSessionId(), 1, extendPara);

		VideoQosInfo qosInfo = session.getVideoQos();
		if (qosInfo != null) {
			// A zero delay, and below it a zero jitter, is shown as --- rather than 0ms.
			if (0 == qosInfo.getDelay()) {
				qosViews.delayText.setText("---");
				LogApi.d(logTag, "showVideoQosInfoData 0 == qosInfo.getDelay()");
			} else {
				qosViews.delayText.setText(new StringBuffer("").append(qosInfo.getDelay()).append("ms"));
			}

			if (0 == qosInfo.getJitter()) {
				qosViews.jitterText.setText("---");
				LogApi.d(logTag, "showVideoQosInfoData 0 == qosInfo.getJitter()");
			} else {
				qosViews.jitterText.setText(new StringBuffer("").append(qosInfo.getJitter()).append("ms"));
			}

			// The raw ratio is divided by 100 and printed with two decimals, so 1234 shows as
			// 12.34%.
			double lostRatio = qosInfo.getLostRatio() / (double) LOST_RATIO_CHANGE_FACTOR;
			qosViews.lostText.setText(String.format("%.2f", lostRatio) + "%");
			qosViews.imageSizeText.setText(new StringBuffer("").append(session.getCallvideoInfo(26)).append(" x ")
					.append(session.getCallvideoInfo(27)));
			qosViews.sendFrameRateText.setText(new StringBuffer("").append(qosInfo.getSendFramRate()).append("fps"));
			qosViews.recvFrameRateText.setText(new StringBuffer("").append(qosInfo.getRecvFramRate()).append("fps"));

			// Bitrates are divided by 1024 and shown as main+extra. For example, a send rate of
			// 262144 with extendPara[6] of 2048 prints 256.00+2.00kbps.
			double doubleValue = qosInfo.getSendBitRate() / (double) DOUBLE_UNIT_CHANGE_FACTOR;
			StringBuffer sendBuffer = new StringBuffer(String.format("%.2f", doubleValue));
			doubleValue = extendPara[6] / (double) DOUBLE_UNIT_CHANGE_FACTOR;
			sendBuffer.append("+").append(String.format("%.2f", doubleValue)).append("kbps");
			qosViews.sendBitrateText.setText(sendBuffer);

			doubleValue = qosInfo.getRecvBitRate() / (double) DOUBLE_UNIT_CHANGE_FACTOR;
			StringBuffer recvBuffer = new StringBuffer(String.format("%.2f", doubleValue));
			doubleValue = extendPara[7] / (double) DOUBLE_UNIT_CHANGE_FACTOR;
			recvBuffer.append("+").append(String.format("%.2f", doubleValue)).append("kbps");
			qosViews.recvBitrateText.setText(recvBuffer);

			// Below 10000, which prints as 100.00%, the detail shows extendPara[1], then indices 2
			// to 4 in parentheses, then - and index 5, for example 7 (1 2 3) - 9. Otherwise it
			// shows ---.
			if (qosInfo.getLostRatio() < MAX_LOST_RATIO) {
				StringBuffer sb = new StringBuffer("").append(extendPara[1]).append(" (").append(extendPara[2])
						.append(" ").append(extendPara[3]).append(" ").append(extendPara[4]).append(") - ")
						.append(extendPara[5]);
				qosViews.lostDetailText.setText(sb);
			} else
				qosViews.lostDetailText.setText("---");

			setVoiceQosTitle(extendPara[0]);
		}
	}

	private void bindClickListeners()
	{
		qosInfoView.setOnClickListener(clickListener);

		this.setOnLongClickListener(longClickListener);
	}

	/**
	 * Same steps as the video method, but without frame rates, image size or the extendPara
	 * additions to the bitrates, so a rate of 2048 prints as 2.00kbps.
	 */
	private void showAudioQosInfo(CallSession session)
	{
		final int EXTEND_PARAM_NUM = 8;
		final int DOUBLE_UNIT_CHANGE_FACTOR = 1024;
		final int MAX_LOST_RATIO = 10000;
		final int LOST_RATIO_CHANGE_FACTOR = 100;
		
		int[] extendPara = new int[EXTEND_PARAM_NUM];// index 0 is the path type (p2p/p2n/n2n)
		_CallApi.getExtendPara(session.getSessionId(), 1, extendPara);

		AudioQosInfo qosInfo = session.getAudioQos();
		// When getAudioQos returns null, showQosInfo still opens the popup with whatever values
		// were there before.
		if (qosInfo != null) {
			if (0 == qosInfo.getDelay()) {
				qosViews.delayText.setText("---");
			} else {
				qosViews.delayText.setText(new StringBuffer("").append(qosInfo.getDelay()).append("ms"));
			}

			if (0 == qosInfo.getJitter()) {
				qosViews.jitterText.setText("---");
			} else {
				qosViews.jitterText.setText(new StringBuffer("").append(qosInfo.getJitter()).append("ms"));
			}

			double lostRatio = qosInfo.getLostRatio() / (double) LOST_RATIO_CHANGE_FACTOR;
			qosViews.lostText.setText(String.format("%.2f", lostRatio) + "%");

			double doubleValue = qosInfo.getSendBitRate() / (double) DOUBLE_UNIT_CHANGE_FACTOR;
			qosViews.sendBitrateText.setText(String.format("%.2f", doubleValue) + "kbps");

			doubleValue = qosInfo.getRecvBitRate() / (double) DOUBLE_UNIT_CHANGE_FACTOR;
			qosViews.recvBitrateText.setText(String.format("%.2f", doubleValue) + "kbps");

			if (qosInfo.getLostRatio() < MAX_LOST_RATIO) {
				StringBuffer sb = new StringBuffer("").append(extendPara[1]).append(" (").append(extendPara[2])
						.append(" ").append(extendPara[3]).append(" ").append(extendPara[4]).append(") - ")
						.append(extendPara[5]);
				qosViews.lostDetailText.setText(sb);
			} else
				qosViews.lostDetailText.setText("---");

			setVoiceQosTitle(extendPara[0]);
		}
	}

	private void registerQosReceiver()
	{
		// Registered on attach and removed on detach. LocalBroadcastManager.getInstance resolves
		// to the application-wide instance, so the different contexts used here and in
		// unregisterQosReceiver reach the same manager.
		LocalBroadcastManager.getInstance(context).registerReceiver(qosReceiver,
				new IntentFilter("com.huawei.rcs.call.QOS_REPORT"));
	}

	private void unregisterQosReceiver()
	{
		LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(qosReceiver);
	}

	private void initCallQos()
	{
		// Level 1 gives yellow bars until setCallQOS is called again.
		setCallQOS(1);
		CallSession session = CallStateHelper.getPrimaryCallSession();
		if (session != null) {
			sessionId = session.getSessionId();
		}
	}

	/**
	 * Each set*Signal method swaps all six images and starts their animations. The casts require
	 * the drawables to be AnimationDrawables; otherwise the cast throws ClassCastException.
	 */
	private void setGreenSignal()
	{
		signal1.setImageResource(R.drawable.mobile_green_sigal_anim_1);
		signalAnim1 = (AnimationDrawable) signal1.getDrawable();
		signalAnim1.start();

		signal2.setImageResource(R.drawable.mobile_green_sigal_anim_2);
		signalAnim2 = (AnimationDrawable) signal2.getDrawable();
		signalAnim2.start();

		signal3.setImageResource(R.drawable.mobile_green_sigal_anim_3);
		signalAnim3 = (AnimationDrawable) signal3.getDrawable();
		signalAnim3.start();

		signal4.setImageResource(R.drawable.mobile_green_sigal_anim_4);
		signalAnim4 = (AnimationDrawable) signal4.getDrawable();
		signalAnim4.start();

		signal5.setImageResource(R.drawable.mobile_green_sigal_anim_5);
		signalAnim5 = (AnimationDrawable) signal5.getDrawable();
		signalAnim5.start();

		signal6.setImageResource(R.drawable.mobile_green_sigal_anim_6);
		signalAnim6 = (AnimationDrawable) signal6.getDrawable();
		signalAnim6.start();
	}

	private void setYellowSignal()
	{
		signal1.setImageResource(R.drawable.mobile_yellow_sigal_anim_1);
		signalAnim1 = (AnimationDrawable) signal1.getDrawable();
		signalAnim1.start();

		signal2.setImageResource(R.drawable.mobile_yellow_sigal_anim_2);
		signalAnim2 = (AnimationDrawable) signal2.getDrawable();
		signalAnim2.start();

		signal3.setImageResource(R.drawable.mobile_yellow_sigal_anim_3);
		signalAnim3 = (AnimationDrawable) signal3.getDrawable();
		signalAnim3.start();

		signal4.setImageResource(R.drawable.mobile_yellow_sigal_anim_4);
		signalAnim4 = (AnimationDrawable) signal4.getDrawable();
		signalAnim4.start();

		signal5.setImageResource(R.drawable.mobile_yellow_sigal_anim_5);
		signalAnim5 = (AnimationDrawable) signal5.getDrawable();
		signalAnim5.start();

		signal6.setImageResource(R.drawable.mobile_yellow_sigal_anim_6);
		signalAnim6 = (AnimationDrawable) signal6.getDrawable();
		signalAnim6.start();
	}

	private void setRedSignal()
	{
		signal1.setImageResource(R.drawable.mobile_red_sigal_anim_1);
		signalAnim1 = (AnimationDrawable) signal1.getDrawable();
		signalAnim1.start();

		signal2.setImageResource(R.drawable.mobile_red_sigal_anim_2);
		signalAnim2 = (AnimationDrawable) signal2.getDrawable();
		signalAnim2.start();

		signal3.setImageResource(R.drawable.mobile_red_sigal_anim_3);
		signalAnim3 = (AnimationDrawable) signal3.getDrawable();
		signalAnim3.start();

		signal4.setImageResource(R.drawable.mobile_red_sigal_anim_4);
		signalAnim4 = (AnimationDrawable) signal4.getDrawable();
		signalAnim4.start();

		signal5.setImageResource(R.drawable.mobile_red_sigal_anim_5);
		signalAnim5 = (AnimationDrawable) signal5.getDrawable();
		signalAnim5.start();

		signal6.setImageResource(R.drawable.mobile_red_sigal_anim_6);
		signalAnim6 = (AnimationDrawable) signal6.getDrawable();
		signalAnim6.start();
	}

	/**
	 * Values 0, 1 and 2 select green, yellow and red bars; any other value leaves the bars and
	 * their running animations as they are.
	 */
	final void setCallQOS(int qos)
	{
		switch (qos) {
		case 0:
			setGreenSignal();
			break;
		case 1:
			setYellowSignal();
			break;
		case 2:
			setRedSignal();
			break;
		default:
		}
	}

	/**
	 * Values 1, 2 and 3 select the p2p, p2n and n2n titles; any other path type, including 0,
	 * shows the generic QoS title.
	 */
	private void setVoiceQosTitle(int voiceType)
	{
		switch (voiceType) {
		case 1:
			qosViews.titleText.setText(R.string.str_call_talk_qos_p2p);
			break;
		case 2:
			qosViews.titleText.setText(R.string.str_call_talk_qos_p2n);
			break;
		case 3:
			qosViews.titleText.setText(R.string.str_call_talk_qos_n2n);
			break;
		default:
			qosViews.titleText.setText(R.string.str_call_talk_qos);
			break;
		}
	}

	/**
	 * Paired with onDetachedFromWindow, so the receiver only gets QoS reports while this view is
	 * attached.
	 */
	@Override
	protected void onAttachedToWindow()
	{
		registerQosReceiver();
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		unregisterQosReceiver();
		super.onDetachedFromWindow();
	}
	
}
