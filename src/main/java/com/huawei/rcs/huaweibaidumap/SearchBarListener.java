/*
 * Callbacks for submitted search text, for dismissal and for cancellation.
 */
package com.huawei.rcs.huaweibaidumap;

public interface SearchBarListener {
    
    public abstract void onSubmit(final String text);
    
    public abstract void onDismiss();

    public abstract void onCancel();
}
