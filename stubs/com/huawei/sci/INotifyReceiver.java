// Stands in for the native client library: a receiver of notifies (CsfNty), given an SciXBuffer id.
package com.huawei.sci;

public interface INotifyReceiver {
    public void onReceive(int buffer);
}
