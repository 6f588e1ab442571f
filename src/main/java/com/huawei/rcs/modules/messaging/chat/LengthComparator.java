/*
 * Orders strings by ascending length; the raw Comparator casts each argument to String.
 */
package com.huawei.rcs.modules.messaging.chat;

import java.util.Comparator;

final class LengthComparator
  implements Comparator
{

  public int compareLength(String paramString1, String paramString2)
  {
    // For "ab" and "abcd" this gives 2 - 4 = -2.
    return paramString1.length() - paramString2.length();
  }

  @Override
  public int compare(Object obj1, Object obj2){
    String str1 = (String) obj1;
    String str2 = (String) obj2;
    return compareLength(str1, str2);
  }
}
