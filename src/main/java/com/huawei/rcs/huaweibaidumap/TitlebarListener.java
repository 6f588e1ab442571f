/*
 * Callbacks a title bar uses to report clicks, split by target.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;

public interface TitlebarListener {
    void onLeftButtonClick(View view);

    void onTitleClick(View view);

    void onOtherClick(View view);
}
