/*
 * Click handler that forwards a choose-country-code event through the widget, leaving country
 * selection to whoever receives it.
 */
package com.huawei.rcs.modules.login.widget;

import android.view.View;

class CountryClickListener implements View.OnClickListener {
    final XSPLogin login;

    CountryClickListener(XSPLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        login.broadcastEvent("com.huawei.xs.widget.login.XSPLogin.EVENT_CLICK_CHOOSE_COUNTRY_CODE");
    }
}
