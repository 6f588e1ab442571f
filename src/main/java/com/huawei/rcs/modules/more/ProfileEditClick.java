/*
 * Click listener that packs the fragment's nickname, signature and portrait into a bundle and
 * opens the my-info screen with it.
 */
package com.huawei.rcs.modules.more;

import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.modules.more.util.ImageUtils;
import com.huawei.rcs.modules.more.util.MyInfoNavigator;

class ProfileEditClick implements View.OnClickListener {

    final FRA_MoreMain fragment;

    ProfileEditClick(FRA_MoreMain fra) {
        fragment = fra;
    }

    @Override
    public void onClick(View view) {
        Bundle myinfo = new Bundle();
        myinfo.putString("com.huawei.rcs.modules.more.USERS_NICK_NAME", fragment.nickName);
        myinfo.putString("com.huawei.rcs.modules.more.USERS_SIGNATURE", fragment.signature);
        // The portrait goes through ImageUtils.encodeBitmap and is stored as a Serializable, not
        // as the bitmap itself.
        myinfo.putSerializable("com.huawei.rcs.modules.more.USERS_PHOTO", ImageUtils.encodeBitmap(fragment.portrait));
        // Started on this fragment with request code 1, so its onActivityResult gets the result.
        MyInfoNavigator.startMyInfo(fragment, myinfo, 1);
    }
}
