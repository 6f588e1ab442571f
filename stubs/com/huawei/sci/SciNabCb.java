// Stands in for the native client library: address book sync (NAB/CAB) callbacks.
package com.huawei.sci;

public class SciNabCb {
    private static Callback mCallback = null;

    public static class CONTACT_DATA {
        public String pcLuId;
        public int iOperType;
    }

    public static void setCallback(Callback cb) {
        mCallback = cb;
    }

    public static int nabSyncProgress(int serviceType, int progress) {
        return (mCallback != null) ? mCallback.sciNabSyncProgress(serviceType, progress, 0, 0) : 1;
    }

    public static int nabSyncOk(int serviceType) {
        return (mCallback != null) ? mCallback.sciNabSyncOk(serviceType) : 1;
    }

    public static interface Callback {
        public int sciNabGetContactData(int serviceType, long id, CONTACT_DATA[] contactDataList);
        public long[] sciNabGetContactIdList(int serviceType);
        public int sciNabSyncFailed(int serviceType, int errCategory, int errCode);
        public int sciNabSyncOk(int serviceType);
        public int sciNabSyncProgress(int serviceType, int progress, int reserved1, int reserved2);
        public int sciNabSyncServiceChange(int serviceType, int serviceState);
        public int sciNabUpdateContactData(int serviceType, CONTACT_DATA contactData, String[] param);
    }
}
