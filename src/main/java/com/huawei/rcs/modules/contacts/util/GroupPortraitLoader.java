/*
 * Fills a group's composite portrait view with bitmaps of its members. bindGroupPortrait reads the
 * member count. loadGroupPortraits loads every member for groups of four or fewer and the first
 * three for larger groups, and loadPortrait turns each member number into a bitmap through the
 * contact lookup and the shared XSContactPortraitLoader.
 */
package com.huawei.rcs.modules.contacts.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.contacts.widget.XSWGroupContactPortraitImageView;
import com.huawei.xs.widget.base.analysis.PhoneUtil;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupPortraitLoader {
    private Context context;
    private XSContactPortraitLoader portraitLoader;

    public GroupPortraitLoader(Context context, XSContactPortraitLoader loader) {
        this.context = context;
        this.portraitLoader = loader;
    }

    private Bitmap loadPortrait(String number) {
        // Numbers that PhoneUtil reports as secretary numbers get the bundled default portrait.
        // Other numbers are looked up as contacts, and an unknown number gives null, which is
        // still added to the list.
        if (!TextUtils.isEmpty(number) && PhoneUtil.isSecretaryNumber(number)) {
            return BitmapFactory.decodeResource(this.context.getResources(), R.drawable.common_default_rcs);
        }
        Phone phone = ContactApi.getPhone(number);
        return phone == null ? null : this.portraitLoader.getPortrait(phone);
    }

    private ArrayList<Bitmap> loadGroupPortraits(GroupConversation conversation, int count) {
        List<String> members = conversation.getMembers();
        // Example: 6 members give three bitmaps while the view is told the count is 6, and 4
        // members give four bitmaps.
        return count <= 4 ? loadPortraitList(members) : loadFirstThreePortraits(members);
    }

    private ArrayList<Bitmap> loadPortraitList(List<String> members) {
        ArrayList<Bitmap> portraits = new ArrayList();
        for (String member : members) {
            portraits.add(loadPortrait(member));
        }
        return portraits;
    }

    private ArrayList<Bitmap> loadFirstThreePortraits(List<String> members) {
        ArrayList<Bitmap> portraits = new ArrayList();
        int loaded = 0;
        for (String member : members) {
            portraits.add(loadPortrait(member));
            loaded++;
            // Stops after the third member; a list with fewer members is loaded in full.
            if (loaded >= 3) {
                break;
            }
        }
        return portraits;
    }

    public void bindGroupPortrait(GroupConversation conversation, XSWGroupContactPortraitImageView view) {
        // A null conversation leaves the view showing whatever it had before.
        if (conversation != null) {
            int count = conversation.getMemberCount();
            view.setBitmapList(loadGroupPortraits(conversation, count), count);
        }
    }
}
