/*
 * Helpers that convert bitmaps to and from Base64 text, and that measure and trim text by its
 * GB2312 byte length.
 */
package com.huawei.rcs.modules.more.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class ImageUtils {
  static public Bitmap decodeBitmap(String source) {
    Bitmap bitmap = null;
    try {
      // Bad Base64 throws and is caught below, and non-image bytes make decodeByteArray return
      // null; in both cases the method returns null.
      byte[] buffer = Base64.decode(source, Base64.DEFAULT);
      bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }
  
  static public String encodeBitmap(Bitmap bitmap) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value of 100 has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
    
    byte[] buffer = baos.toByteArray();
    
    return Base64.encodeToString(buffer, Base64.DEFAULT);
  }
  
  /**
   * Returns 0 for a null or empty text (no signature set yet), or if the GB2312 charset is
   * unavailable.
   */
  static public int getGb2312Length(String source) {
  	int count = 0;
  	if (TextUtils.isEmpty(source)) {
  		return count;
  	}
  	try {
  		count = source.getBytes("GB2312").length;
  	} catch (UnsupportedEncodingException e) {
  		e.printStackTrace();
  	}

  	return count;
  }
  
  static public String truncateToGb2312Limit(String source) {
    if (TextUtils.isEmpty(source)) {
      return "";
    }
    
    String result = source;
    int bytes = getGb2312Length(source);
    // Drops one char at a time until the text fits in 60 GB2312 bytes; for example, 31 Chinese
    // chars take 62 bytes, and one removal leaves 60. If the charset is missing, the length is 0
    // and nothing is cut.
    while (bytes > 60) {
      result = result.substring(0, result.length() - 1);
      bytes = getGb2312Length(result);
    }
    return result;
  }
}
