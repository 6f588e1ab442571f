/*
 * Builds a dial pad on top of XSWDynamicAddLayout. The caller supplies a display TextView, a
 * backspace button and twelve key buttons, either by view id or by tag. Each key listener calls
 * sendDigit, which sends DTMF to the current foreground call (if there is one) and appends the
 * dialable characters to inputBuffer. updateDisplay then pushes the buffer to the display and to
 * the input listener. Backspace deletes one character per click; long-press and touch behaviour
 * run through postRepeat, which schedules the delete or clear runnables on the shared handler.
 */
package com.huawei.xs.widget.call;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.XSWDynamicAddLayout;
import com.huawei.xs.widget.base.analysis.DtmfToneUtil;
import com.huawei.xs.widget.base.analysis.PhoneUtil;

public class XSWDialKeyboard extends XSWDynamicAddLayout {
	
	private final String logTag = "XSPDialKeyboard";

	/* 拨号盘展示输入号码View */
	private TextView displayTextView;

	/* 删除键 */
	private ImageButton backspaceButton;

	/* 数字 */
	private ImageButton key1Button;
	/**
	 * Array index n in setKeyIds or setKeyTags fills key(n+1)Button; key1Button gets
	 * DialDigit0Listener plus the long-click listener, key2 to key10 get DialDigit1 to DialDigit9,
	 * key11 the star listener and key12 the hash listener.
	 */
	private ImageButton key2Button;
	private ImageButton key3Button;
	private ImageButton key4Button;
	private ImageButton key5Button;
	private ImageButton key6Button;
	private ImageButton key7Button;
	private ImageButton key8Button;
	private ImageButton key9Button;
	private ImageButton key10Button;
	/* * */
	private ImageButton key11Button;
	/* # */
	private ImageButton key12Button;
	
	/* 缓存输入 */
	StringBuffer inputBuffer;

	/**
	 * Looked up again on each digit, so the tones follow the current foreground call.
	 */
	private CallSession callSession;
	/**
	 * Created when the view is constructed, so the repeat runnables posted here run on that
	 * thread's looper.
	 */
	final Handler handler = new Handler();

	/* 键盘输入监听器 */
	private OnInputTextChangedListener inputListener;

	public XSWDialKeyboard(Context context) {
		super(context);
		// Tones are set up before any key listener can play one.
		DtmfToneUtil.initTone(context);
	}

	public XSWDialKeyboard(Context context, int layoutId, ViewGroup container) {
		super(context, layoutId, container);
		DtmfToneUtil.initTone(context);
	}

	/**
	 * 发送DTMF，并展示缓存输入号码
	 */
	void sendDigit(String sequence) {
		// Looked up on every key press; with no foreground call, no DTMF is sent, but the digit is
		// still shown and added to the buffer.
		callSession = CallApi.getForegroudCallSession();
		if (callSession != null) {
			callSession.sendDtmf(sequence);
		}
		setKeyboardInputText(sequence);
	}


	/* 绑定删除键 */
	private View.OnClickListener backspaceClickListener = new BackspaceClickListener(
			this);
	/* 绑定删除键，长按处理 */
	private View.OnLongClickListener backspaceLongClickListener = new DialBackspaceLongClickListener(
			this);

	/* 绑定拨号盘各个按钮动作 */
	private View.OnClickListener key1ClickListener = new DialDigit0Listener(this);
	/**
	 * key1Button is the only key with a long-click listener.
	 */
	private View.OnLongClickListener key1LongClickListener = new DialPlusLongClickListener(this);
	private View.OnClickListener key2ClickListener = new DialDigit1Listener(this);
	private View.OnClickListener key3ClickListener = new DialDigit2Listener(this);
	private View.OnClickListener key4ClickListener = new DialDigit3Listener(this);
	private View.OnClickListener key5ClickListener = new DialDigit4Listener(this);
	private View.OnClickListener key6ClickListener = new DialDigit5Listener(
			this);
	private View.OnClickListener key7ClickListener = new DialDigit6Listener(this);
	private View.OnClickListener key8ClickListener = new DialDigit7Listener(this);
	private View.OnClickListener key9ClickListener = new DialDigit8Listener(this);
	private View.OnClickListener key10ClickListener = new DialDigit9Listener(this);
	/* * */
	private View.OnClickListener key11ClickListener = new DialStarKeyListener(
			this);
	/* # */
	private View.OnClickListener key12ClickListener = new DialHashKeyListener(
			this);

	/**
	 * Assumes the array has exactly twelve entries (setKeyIds checks this) and searches only
	 * inside contentView, so the layout must already be inflated.
	 */
	private void bindKeyIds(int[] keyIds) {
		View parent = contentView;
		this.key1Button = (ImageButton) parent.findViewById(keyIds[0]);
		this.key2Button = (ImageButton) parent.findViewById(keyIds[1]);
		this.key3Button = (ImageButton) parent.findViewById(keyIds[2]);
		this.key4Button = (ImageButton) parent.findViewById(keyIds[3]);

		this.key5Button = (ImageButton) parent.findViewById(keyIds[4]);
		this.key6Button = (ImageButton) parent.findViewById(keyIds[5]);
		this.key7Button = (ImageButton) parent.findViewById(keyIds[6]);
		this.key8Button = (ImageButton) parent.findViewById(keyIds[7]);

		this.key9Button = (ImageButton) parent.findViewById(keyIds[8]);
		this.key10Button = (ImageButton) parent.findViewById(keyIds[9]);
		this.key11Button = (ImageButton) parent.findViewById(keyIds[10]);
		this.key12Button = (ImageButton) parent.findViewById(keyIds[11]);
	}

	/**
	 * Same slot order as bindKeyIds, but each button is matched by its view tag instead of its id.
	 */
	private void bindKeyTags(Object[] keyTags) {
		View parent = contentView;
		this.key1Button = (ImageButton) parent.findViewWithTag(keyTags[0]);
		this.key2Button = (ImageButton) parent.findViewWithTag(keyTags[1]);
		this.key3Button = (ImageButton) parent.findViewWithTag(keyTags[2]);
		this.key4Button = (ImageButton) parent.findViewWithTag(keyTags[3]);

		this.key5Button = (ImageButton) parent.findViewWithTag(keyTags[4]);
		this.key6Button = (ImageButton) parent.findViewWithTag(keyTags[5]);
		this.key7Button = (ImageButton) parent.findViewWithTag(keyTags[6]);
		this.key8Button = (ImageButton) parent.findViewWithTag(keyTags[7]);

		this.key9Button = (ImageButton) parent.findViewWithTag(keyTags[8]);
		this.key10Button = (ImageButton) parent.findViewWithTag(keyTags[9]);
		this.key11Button = (ImageButton) parent.findViewWithTag(keyTags[10]);
		this.key12Button = (ImageButton) parent.findViewWithTag(keyTags[11]);
	}

	/**
	 * With no display view set, nothing happens, not even the listener callback, although the
	 * buffer has still changed.
	 */
	private void updateDisplay() {
		if (displayTextView != null) {
			displayTextView.setText(inputBuffer);

			if (this.inputListener != null) {
				inputListener.onInputTextChanged(inputBuffer.toString());
			}
		}
	}

	/**
	 * Posted by postRepeat only for a period of 150.
	 */
	Runnable slowRepeatRunnable = new DialClearInputRunnable(this);

	/**
	 * Only 50, 100 and 150 schedule anything: 50 and 100 post fastRepeatRunnable with that delay,
	 * 150 posts slowRepeatRunnable; any other value, for example 120, posts nothing.
	 */
	final void postRepeat(int period) {
		switch (period) {

		case 50:
			handler.postDelayed(fastRepeatRunnable, 50);
			break;

		case 100:
			handler.postDelayed(fastRepeatRunnable, 100);
			break;

		case 150:
			handler.postDelayed(slowRepeatRunnable, 150);
			break;

		}
	}

	Runnable fastRepeatRunnable = new DialDeleteDigitRunnable(this);

	/**
	 * Every one of the twelve buttons must have been found; a lookup that returned null fails here
	 * on the first setOnClickListener call.
	 */
	private void bindKeyListeners() {

		this.key1Button.setOnClickListener(key1ClickListener);
		this.key1Button.setOnLongClickListener(key1LongClickListener);

		this.key2Button.setOnClickListener(key2ClickListener);
		this.key3Button.setOnClickListener(key3ClickListener);
		this.key4Button.setOnClickListener(key4ClickListener);

		this.key5Button.setOnClickListener(key5ClickListener);
		this.key6Button.setOnClickListener(key6ClickListener);
		this.key7Button.setOnClickListener(key7ClickListener);
		this.key8Button.setOnClickListener(key8ClickListener);

		this.key9Button.setOnClickListener(key9ClickListener);
		this.key10Button.setOnClickListener(key10ClickListener);
		this.key11Button.setOnClickListener(key11ClickListener);
		this.key12Button.setOnClickListener(key12ClickListener);
	}

	/**
	 * Null-guarded, so a backspace tag that matches no view simply leaves nothing bound.
	 */
	private void bindBackspaceListeners() {
		if (backspaceButton != null) {
			backspaceButton.setOnClickListener(backspaceClickListener);
			backspaceButton.setOnLongClickListener(backspaceLongClickListener);
		}
	}

	/**
	 * Not null-guarded like bindBackspaceListeners: a backspace button must be set or found before
	 * this is called.
	 */
	final void bindBackspaceTouch() {
		backspaceButton.setOnTouchListener(new DialKeyTouchListener(this));
	}
	
	/**
	 * TextUtils.isEmpty also covers a buffer that has not been created yet; for example "123"
	 * becomes "12", while an empty buffer causes no display update.
	 */
	final void deleteLastDigit() {
		if (!TextUtils.isEmpty(inputBuffer)) {
			int nLen = inputBuffer.length();
			inputBuffer.delete(nLen - 1, nLen);
			updateDisplay();
		}
	}

	/**
	 * Discards any pending input before switching display views, but does not call updateDisplay,
	 * so the listener is not told the text is now empty.
	 */
	public View findDisplayTextView(int resId) {

		if (!TextUtils.isEmpty(inputBuffer)) {
			inputBuffer.delete(0, inputBuffer.length());
		}

		this.displayTextView = (TextView) contentView.findViewById(resId);
		return this.displayTextView;
	}

	public ImageButton findBackspaceButton(Object tag) {

		// Unlike setBackspaceImageButton, this also binds the click and long-click listeners; the
		// touch listener still needs bindBackspaceTouch.
		this.backspaceButton = (ImageButton) contentView.findViewWithTag(tag);
		bindBackspaceListeners();

		return this.backspaceButton;
	}

	public void clearInput() {
		// inputBuffer must already exist, which happens only after the first setKeyboardInputText
		// call; delete returns the same buffer, so the assignment keeps the same object.
		inputBuffer = inputBuffer.delete(0, inputBuffer.length());
		updateDisplay();
	}

	public void setBackspaceImageButton(ImageButton imageButton) {
		// Only stores the button; no listeners are attached until bindBackspaceTouch or
		// findBackspaceButton.
		this.backspaceButton = imageButton;
	}

	public void setDisplayKeyboardInputTextView(TextView textView) {
		// Like findDisplayTextView, this clears the buffer without refreshing the display or
		// notifying the listener.
		if (!TextUtils.isEmpty(inputBuffer)) {
			inputBuffer.delete(0, inputBuffer.length());
		}

		this.displayTextView = textView;
	}

	public void setKeyIds(int[] keyIds) {
		// Anything other than exactly twelve ids is logged and ignored, leaving the earlier
		// bindings in place; setKeyTags below follows the same rule.
		if (keyIds == null || keyIds.length != 12) {
			LogApi.d(logTag, "setKeyIds invalid keyIds");
			return;
		}

		bindKeyIds(keyIds);
		bindKeyListeners();

	}

	public void setKeyTags(Object[] keyTags) {
		if (keyTags == null || keyTags.length != 12) {
			LogApi.d(logTag, "setKeyTags invalid keyTags");
			return;
		}
		
		bindKeyTags(keyTags);
		bindKeyListeners();
	}

	/**
	 * Appends rather than replaces: a buffer holding "12" plus the text "3" gives "123", if
	 * filterDialableChars keeps "3".
	 */
	public void setKeyboardInputText(CharSequence text) {

		CharSequence filterText = PhoneUtil.filterDialableChars(text);

		if (inputBuffer == null) {
			// The first call creates the buffer, which clearInput and deleteLastDigit then work
			// on.
			inputBuffer = new StringBuffer(filterText);
		} else {
			inputBuffer.append(filterText);
		}

		updateDisplay();
	}

	/**
	 * The listener only hears about changes while a display view is set, because updateDisplay
	 * checks the view first.
	 */
	public void setOnInputTextChangedListener(OnInputTextChangedListener listener) {
		this.inputListener = listener;
	}
}
