/*
 * Click handler that toggles the detail screen's contact between favorite and not favorite in
 * ContactApi. It sets both star icons, one in the body and one in the header, to match the new
 * state.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class CallLogDetailFavoriteListener implements View.OnClickListener {

    final ACT_CallLogDetail detail;

    CallLogDetailFavoriteListener(ACT_CallLogDetail act) {
        this.detail = act;
    }

    @Override
    public void onClick(View v) {
        AnalysisEvents.reportClickCountTwo(detail.activity, "Contact_Detail_Operation", "FavoriteContact");
        // toggle the contact's favorite state
        if (ContactApi.isFavoriteContact(detail.contactId)) {
            // Removing the favorite switches both icons to the normal drawable so body and header
            // agree.
            ContactApi.deleteFavoriteContact(detail.contactId);
            detail.favoritesIcon.setImageResource(R.drawable.contact_favorites_normal);
            detail.favoritesIconHeader.setImageResource(R.drawable.contact_favorites_normal);
        } else {
            // Adding the favorite switches both icons to the selected drawable; the API result is
            // not checked before the icons change.
            ContactApi.addFavoriteContact(detail.contactId);
            detail.favoritesIcon.setImageResource(R.drawable.contact_favorites_selected);
            detail.favoritesIconHeader.setImageResource(R.drawable.contact_favorites_selected);
        }

    }


}
