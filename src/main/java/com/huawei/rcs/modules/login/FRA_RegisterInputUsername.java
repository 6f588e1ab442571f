/*
 * Runs the first registration step, where the user picks a country, types a numeric username and
 * accepts the terms. The country, username and checkbox listeners each call updateNextButton,
 * which enables Next only when all three inputs are present. The picked country comes back through
 * onActivityResult, which stores and displays it, and getErrorMessage checks the username's length
 * and form when Next is tapped.
 */
package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.xs.widget.countrycode.CountryCodeItem;

public class FRA_RegisterInputUsername extends FRA_RegisterBase {
    protected TextView countryCodeView;
    protected XSWInputBox usernameInput;
    private CheckBox acceptTermsBox;
    private TextView termsView;
    /**
     * Set only from a picker result and null until then, so the getters fall back to empty
     * strings.
     */
    protected com.huawei.xs.widget.countrycode.CountryCodeItem country;

    /**
     * Request code shared by the picker launch and the result check; both must see the same value.
     */
    static int countryRequestCode = 1;

    private RelativeLayout countryCodeLayout;

    /**
     * Joins the two strings and spans only the second part as a link: if the first has 10
     * characters and the whole has 18, the clickable range is 10 to 18. The movement method is
     * what lets taps reach the span.
     */
    private void setupTermsLink() {
        String linkText1 = getString(R.string.str_more_base_settings_003_about_002_feedback_002_register_service);
        String linkText2 = getString(R.string.str_more_base_settings_002_contact_005_service);
        String text = linkText1 + linkText2;
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new TermsServiceClickableSpan(this), linkText1.length(),
                text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsView.setText(spannableString);
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds "(code)name", so code +44 and name UK give "(+44)UK". It returns null when the item
     * or either part is empty, which leaves the view blank and keeps Next disabled.
     */
    protected String formatCountryCode(com.huawei.xs.widget.countrycode.CountryCodeItem country) {
        String countryName = null;
        if (country != null) {
            String name = country.getName();
            String code = country.getCode();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
                StringBuffer buffer = new StringBuffer();
                buffer.append("(").append(code).append(")").append(name);
                countryName = buffer.toString();
            }
        }
        return countryName;
    }

    protected void bindAcceptTermsListener() {
        acceptTermsBox.setOnCheckedChangeListener(new AcceptTermsCheckListener(this));
    }

    protected void initViews(View view) {
        titleBar.setTitle(getString(R.string.login_register));

        // Makes the terms row visible; its checkbox and text are then looked up in the same view.
        RelativeLayout termsLayout = (RelativeLayout) view.findViewById(R.id.terms_of_service);
        termsLayout.setVisibility(View.VISIBLE);
        acceptTermsBox = (CheckBox) view.findViewById(R.id.accept_terms);
        termsView = (TextView) view.findViewById(R.id.terms);
        setupTermsLink();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
        nextButton.setText(getString(R.string.str_base_action_next));

        usernameInput = (XSWInputBox) view.findViewById(R.id.username);
        usernameInput.setBoxBackground(R.drawable.common_list_bg_selector);

        countryCodeLayout = (RelativeLayout) view.findViewById(R.id.login_layout_country_code);
        countryCodeView = (TextView) view.findViewById(R.id.login_txt_country_code);

        initViews(view);
    }

    @Override
    protected void setupContentView(View view) {
        // Inflates this step's layout into its stub so the username, country and terms views
        // exist.
        ViewStub contentViewStub = (ViewStub) view.findViewById(R.id.register_username_viewstub);
        contentViewStub.inflate();
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();

        countryCodeLayout.setOnClickListener(new CountryPickerClickListener(this));
        usernameInput.setOnInputContentChangeListener(new UsernameChangeListener(this));
        bindAcceptTermsListener();
    }

    @Override
    protected void initData() {
        super.initData();
        usernameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        usernameInput.focusAndShowKeyboard();
    }

    /**
     * All three must hold: country text shown, username non-empty and terms box checked. Any one
     * missing disables Next.
     */
    protected boolean isInputValid() {
        return !TextUtils.isEmpty(countryCodeView.getText())
                && !TextUtils.isEmpty(usernameInput.getInputContent())
                && acceptTermsBox.isChecked();
    }

    @Override
    protected String getErrorMessage() {
        String username = getUsername();
        String errMsg = null;
        if (username.length() > 20) {
            errMsg = getString(R.string.register_username_length_limit);
        } else if (!username.matches("^\\+?\\d+")) {
            errMsg = getString(R.string.register_invalid_username);
        }
        return errMsg;
    }

    public String getCountryCode() {
        return (country != null)? country.getCode() : "";
    }

    public String getCountryName() {
        return (country != null)? country.getName() : "";
    }

    public String getUsername() {
        return (usernameInput != null)? usernameInput.getInputContent() : "";
    }

    protected void updateNextButton() {
        nextButton.setEnabled(isInputValid());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is handled. A missing country extra keeps the previous
        // selection, but the button is still rechecked.
        if (Activity.RESULT_OK == resultCode && countryRequestCode == requestCode) {
            CountryCodeItem country = (CountryCodeItem) data
                    .getSerializableExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY");
            if (null != country) {
                countryCodeView.setText(formatCountryCode(country));
                this.country = country;
            }
            updateNextButton();
        }
    }

}
