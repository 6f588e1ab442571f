/*
 * Orders RecommendInfo objects by ascending getDetail().getTime(); both arguments must be
 * RecommendInfo instances with non-null details.
 */
package com.huawei.rcs.contact;

import java.io.Serializable;
import java.util.Comparator;

final class TimeComparator implements Serializable, Comparator {

    @Override
    public final int compare(Object first, Object second) {
        RecommendInfo recommendInfo = (RecommendInfo) first;
        RecommendInfo recommendInfo2 = (RecommendInfo) second;
        long time = recommendInfo.getDetail().getTime();
        long time2 = recommendInfo2.getDetail().getTime();
        if (time > time2) {
            return 1;
        }
        // Comparing rather than subtracting keeps the sign correct for any two long values.
        return time >= time2 ? 0 : -1;
    }
}
