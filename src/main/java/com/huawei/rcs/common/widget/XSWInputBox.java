package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.huawei.rcs.R;
import com.huawei.xs.widget.WidgetAttrs;

/**
 * Compound view made of an EditText and a clear button. Hint, left icon and right (clear) icon are
 * read from XML attributes.
 */
public class XSWInputBox extends RelativeLayout {

	EditText editText;

	ImageButton clearButton;

	private String hint;

	private Drawable leftIcon;

	private Drawable rightIcon;

	private InputMethodManager inputMethodManager;

	OnInputChangeListener contentChangeListener;

	/**
	 * All field initializers run before the constructor body, including the listeners declared
	 * further down. So every listener exists before onFinishInflate attaches it.
	 */
	private TextWatcher textWatcher = new InputBoxTextWatcher(this);

	public XSWInputBox(Context context) {
		this(context, null);
	}

	public XSWInputBox(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XSWInputBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The TypedArray must be recycled. The finally block releases it even if reading an
		// attribute throws.
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, WidgetAttrs.InputBox, 0, 0);
		try {
			// attribute indexes within WidgetAttrs.InputBox
			this.hint = typedArray.getString(2);
			this.leftIcon = typedArray.getDrawable(0);
			this.rightIcon = typedArray.getDrawable(1);
		} finally {
			typedArray.recycle();
		}

		// onFinishInflate runs only when this view is itself inflated from XML, so the children
		// are also bound here for views created in code.
		LayoutInflater.from(context).inflate(R.layout.base_xsw_input_box, this, true);
		onFinishInflate();
		this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * 
	 * clearText clear inputbox's text makes the current inputbox empty.
	 */
	public void clearText() {
		// Does nothing until the EditText has been bound in onFinishInflate.
		if (editText != null) {
			editText.setText(null);
		}
	}

	/**
	 * 
	 * This method brings the inputbox into focus and shows the software
	 * keyboard.
	 */
	public void focusAndShowKeyboard() {
		if (editText != null) {
			editText.requestFocus();
			if (inputMethodManager != null) {
				inputMethodManager.showSoftInput(editText, 0);
			}
		}
	}

	/**
	 * 
	 * @return <font color="black">current text in the EditText content</font>
	 */
	public String getInputContent() {
		if (editText != null) {
			return editText.getText().toString();
		}
		// Returns null, not an empty string, when the EditText is not bound.
		return null;
	}

	private OnClickListener clearClickListener = new InputBoxClearListener(this);

	private OnTouchListener touchListener = new InputBoxTouchListener(this);

	private OnFocusChangeListener focusListener = new InputBoxFocusListener(this);

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (this.editText != null) {
			return;
		}
		this.editText = (EditText) findViewById(R.id.input_edittext);
		this.editText.setOnFocusChangeListener(focusListener);
		editText.setOnTouchListener(touchListener);
		this.editText.addTextChangedListener(textWatcher);
		// Hint and icons read in the constructor are applied here, because the EditText exists
		// only after inflation.
		this.editText.setHint(hint);
		if (this.leftIcon != null) {
			this.editText.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
		}
		this.clearButton = (ImageButton) findViewById(R.id.input_clear);
		this.clearButton.setOnClickListener(clearClickListener);
		// Without a right icon the clear button keeps the image from the layout.
		if (rightIcon != null) {
			// set up the display of the clear button pictures.
			this.clearButton.setImageDrawable(rightIcon);
		}
	}

	/**
	 * 
	 * @param resId
	 * setBoxBackground set InputBox background.
	 */
	public void setBoxBackground(int resId) {
		setBackgroundResource(resId);
	}

	/**
	 * 
	 * setContent set the EditText content and move the cursor to its end. If
	 * the string is empty, there is no impact.
	 * 
	 * @param string
	 * @see {@link XSWInputBox#setContent(String)}
	 */
	public void setContent(String string) {
		// Null or empty input leaves the current text unchanged; use clearText to empty the box.
		if (this.editText != null && !TextUtils.isEmpty(string)) {
			this.editText.setText(string);
			// Puts the cursor after the last character, so "abc" gives position 3.
			editText.setSelection(string.length());
		}
	}

	public void setInputHint(String hint) {
		if (this.editText != null) {
			this.editText.setHint(hint);
		}
	}

	public void setInputType(int type) {
		if (this.editText != null) {
			this.editText.setInputType(type);
		}
	}

	/**
	 * 
	 * setLeftMarkIcon Set the left icon of the InputBox internal EditText
	 * 
	 * @param resId
	 * @see {@link XSWInputBox#setLeftMarkIcon(int)}
	 * @see{@link XSWInputBox#setLeftMarkIcon}
	 */
	public void setLeftMarkIcon(int resId) {
		if (this.editText != null) {
			// Zero for the other sides removes any top, right or bottom drawable. This also
			// replaces a left icon set from XML.
			this.editText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		}
	}

	/**
	 * 
	 * setLeftMarkIcon<font color="black"> Set the left icon of the InputBox
	 * internal EditText</font>
	 * 
	 * @param drawable
	 * @see {@link XSWInputBox#setLeftMarkIcon(int)}
	 */
	public void setLeftMarkIcon(Drawable drawable) {
		if (this.editText != null) {
			this.editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		}

	}

	/**
	 * 
	 * setMaxLength the content of an EditText maxlength limits
	 * 
	 * @param length
	 */
	public void setMaxLength(int length) {
		if (this.editText != null) {
			// Replaces every existing input filter, including any set in the layout.
			InputFilter[] filters = { new InputFilter.LengthFilter(length) };
			editText.setFilters(filters);
		}
	}

	/**
	 * 
	 * setOnInputContentChangeListener listening inputbox change content event
	 * <font color="black">listeners when a change is detected after content
	 * inputbox, this method will be called.</font>
	 * 
	 * @param listener
	 * @see {@link OnInputChangeListener}
	 */
	public void setOnInputContentChangeListener(OnInputChangeListener listener) {
		// Only one listener is kept; a later call replaces the earlier one.
		this.contentChangeListener = listener;
	}

	/**
	 * 
	 * setRightClearIcon set the image of the InputBox clear button
	 * 
	 * @param resId
	 * @see {@link XSWInputBox#setLeftMarkIcon(int)}
	 */
	public void setRightClearIcon(int resId) {
		if (this.clearButton != null) {
			this.clearButton.setImageResource(resId);
		}
	}

	/**
	 * 
	 * setRightClearIcon set the image of the InputBox clear button
	 * 
	 * @param drawable
	 * @see {@link XSWInputBox#setLeftMarkIcon(int)}
	 */
	public void setRightClearIcon(Drawable drawable) {
		if (this.clearButton != null) {
			this.clearButton.setImageDrawable(drawable);
		}
	}

}
