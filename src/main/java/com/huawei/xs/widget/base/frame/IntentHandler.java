/*
 * Callback that ActivityRouter looks up by class name and passes an activity and intent to.
 */
package com.huawei.xs.widget.base.frame;

import android.app.Activity;
import android.content.Intent;

public interface IntentHandler
{
	public void handle(Activity activity, Intent intent);
}
