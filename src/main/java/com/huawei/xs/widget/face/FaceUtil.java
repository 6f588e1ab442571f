/*
 * Loads the face images and their text keys once per process, then converts between the two. It
 * turns keys inside text into inline image spans, inserts the key for a picked face, and deletes a
 * whole key before the cursor in one step. init must load the drawables before the keys and the
 * pattern, because the key-to-index map uses getFaceCount, which reads the first size's layer
 * list. Faces are held at three pixel sizes, and the category maps hold separate layer lists and
 * GIF ids for the picker tabs.
 */
package com.huawei.xs.widget.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.DrawableIds;
import com.huawei.xs.widget.FaceLoginResIds;
import com.huawei.xs.widget.base.analysis.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceUtil
{
  /**
   * Singleton; the context passed on the first getInstance call is kept for every later caller.
   */
  private static FaceUtil instance = null;
  /**
   * Pixel edge of a face at size levels 0, 1 and 2; level 2 is also the delete icon's size and the
   * level that picker drawables come from.
   */
  private static final int[] faceSizes = new int[3];
  /**
   * Four blocks in load order: bracketed English keys, bracketed Chinese keys, GSMA keys padded
   * with a space on each side, then bare GSMA keys.
   */
  private final List faceKeys = new ArrayList();
  /**
   * After buildPattern this is the longest key length plus two; deleteFace looks back this many
   * characters.
   */
  private int maxKeyLength = 0;
  
  private Pattern facePattern;
  
  /**
   * Maps each key string to its layer index within a size's layer list.
   */
  private HashMap faceIndexMap;
  
  private Context context = null;
  
  private List layerDrawables = new ArrayList();
  private Drawable deleteDrawable;
  /**
   * 1 selects the English key block and 2 the Chinese one; updateLocale refreshes it before each
   * key lookup.
   */
  private int localeType = 1;
  
  private HashMap categoryDrawables = new HashMap();
  private HashMap categoryGifIds = new HashMap();

  private FaceUtil(Context context) {
    this.context = context;
    init();
  }
  
  public static FaceUtil getInstance(Context context) {
    if (instance == null) {
      instance = new FaceUtil(context);
    }

    return instance;
  }
  
  /**
   * Size levels outside 0..2 fall back to 1. Each regex match gets an ImageSpan over the matching
   * layer of that size's list, so all spans of one face at one size share one Drawable whose
   * bounds loadDrawables set. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
   */
  private CharSequence replaceWithImages(Spannable text, int sizeLevel) { if (text == null) {
      return "";
    }
    if ((sizeLevel < 0) || (sizeLevel >= faceSizes.length)) {
      sizeLevel = 1;
    }
    
    for (Matcher matcher = facePattern.matcher(text); matcher.find();) {
      String faceKey = matcher.group();
      LayerDrawable layers = layerDrawableAt(sizeLevel);
      Drawable d = layers
        .getDrawable(((Integer)faceIndexMap.get(faceKey)).intValue());
      d.setVisible(true, true);
      ImageSpan span = new ImageSpan(d);
      int start = matcher.start();
      int end = matcher.end();
      if ((start < 0) || (end > text.length())) {
        continue;
      }
      text.setSpan(span, start, end, 33);
    }
    
    return text;
  }
  
  /**
   * Returns the key that the current locale uses for a picked face, or null for an index outside
   * 0..getFaceCount()-1. With 30 faces and Chinese as the default language, index 4 is shifted to
   * 34, the fifth Chinese key; in any other language it stays 4, the fifth English key.
   */
  private String faceKeyAt(int faceIndex)
  {
    if ((faceIndex < 0) || (faceIndex >= getFaceCount())) {
      return null;
    }
    updateLocale();
    // Shift the index into the key block of the current locale
    switch (localeType) {
    case 0:
      faceIndex += getFaceCount() * 2;
      break;
    case 2:
      faceIndex += getFaceCount();
      break;
    case 1:
    }

    return (String)faceKeys.get(faceIndex);
  }
  
  private LayerDrawable layerDrawableAt(int sizeLevel) {
    return (LayerDrawable)layerDrawables.get(sizeLevel);
  }
  
  private LayerDrawable categoryLayer(String faceType) {
    return (LayerDrawable)categoryDrawables.get(faceType);
  }
  
  private void init() {
    loadDrawables();
    loadFaceKeys();
    buildPattern();
  }
  
  private void loadFaceKeys() {
    String[] faceKeysEn = context.getResources().getStringArray(
      FaceLoginResIds.face_key_en);
    for (String item : faceKeysEn) {
      faceKeys.add("[" + item.trim() + "]");
    }
    String[] faceKeysZh = context.getResources().getStringArray(
      FaceLoginResIds.face_key_zh);
    for (String item : faceKeysZh) {
      faceKeys.add("[" + item.trim() + "]");
    }
    String[] faceKeysGsma = context.getResources().getStringArray(
      FaceLoginResIds.face_key_gsma);
    for (String item : faceKeysGsma) {
      faceKeys.add(" " + item.trim() + " ");
    }
    for (String item : faceKeysGsma) {
      faceKeys.add(item.trim());
    }
    LogApi.d("FaceUtil", "mFaceKeyList=" + faceKeys);
  }
  
  private void buildPattern()
  {
    // Each key is quoted so brackets and other regex characters match literally, and all keys are
    // joined as one alternation; the trailing '|' is then replaced by ')'. Alternatives are tried
    // left to right, so a space-padded GSMA key wins over its bare form when the spaces are
    // present.
    faceIndexMap = new HashMap(faceKeys.size() * 2);
    StringBuilder patternString = new StringBuilder(faceKeys.size() * 6);
    patternString.append('(');
    for (int i = 0; i < faceKeys.size(); i++) {
      if (((String)faceKeys.get(i)).length() > maxKeyLength) {
        maxKeyLength = ((String)faceKeys.get(i)).length();
      }
      // i modulo the face count folds every block onto the same layers: with 30 faces, key 34
      // (fifth Chinese) and key 4 (fifth English) both map to layer 4, so each block must list its
      // keys in layer order.
      faceIndexMap.put(faceKeys.get(i), Integer
        .valueOf(i % getFaceCount()));
      patternString.append(Pattern.quote((String)faceKeys.get(i)));
      patternString.append('|');
    }
    patternString.replace(patternString.length() - 1, 
      patternString.length(), ")");
    facePattern = Pattern.compile(patternString.toString());
    LogApi.d("FaceUtil", "patternString=" + patternString);
    // Adds two to the longest key length; for example, a longest key of 7 characters gives 9.
    maxKeyLength = ("[".length() + maxKeyLength + "]".length());
  }
  
  private void updateLocale() {
    // Any default language other than Chinese uses the English keys.
    if ("zh".equals(Locale.getDefault().getLanguage())) {
      localeType = 2;
    } else {
      localeType = 1;
    }
  }
  
  private void loadDrawables() {
    String model = Build.MODEL;
    // Devices whose model name contains this string get smaller faces at levels 0 and 1; level 2
    // stays 40dp on all devices.
    if (model.toUpperCase().contains("HUAWEI P6")) {
      faceSizes[0] = DensityUtil.dipToPx(context, 16.0F);
      faceSizes[1] = DensityUtil.dipToPx(context, 18.0F);
      faceSizes[2] = DensityUtil.dipToPx(context, 40.0F);
    } else {
      faceSizes[0] = DensityUtil.dipToPx(context, 20.0F);
      faceSizes[1] = DensityUtil.dipToPx(context, 24.0F);
      faceSizes[2] = DensityUtil.dipToPx(context, 40.0F);
    }
    
    int size = faceSizes.length;
    // A separate layer list is fetched for each size level, so each one carries its own bounds on
    // every layer.
    for (int i = 0; i < size; i++) {
      LayerDrawable layers = (LayerDrawable)context.getResources()
        .getDrawable(DrawableIds.base_layerlist_001_face);
      for (int j = 0; j < layers.getNumberOfLayers(); j++) {
        Drawable d = layers.getDrawable(j);
        d.setBounds(0, 0, faceSizes[i], faceSizes[i]);
      }
      layerDrawables.add(layers);
    }

    LayerDrawable layers = (LayerDrawable)context.getResources()
      .getDrawable(DrawableIds.base_layerlist_001_face);
    LayerDrawable programmerLayers = (LayerDrawable)context.getResources()
      .getDrawable(DrawableIds.base_layerlist_001_face_programmer);
    LayerDrawable sealsLayers = (LayerDrawable)context.getResources()
      .getDrawable(DrawableIds.base_layerlist_001_face_seals);
    int[] programmerGifIds = 
      { 
      DrawableIds.im_programmer_gif_1, 
      DrawableIds.im_programmer_gif_2, 
      DrawableIds.im_programmer_gif_3, 
      DrawableIds.im_programmer_gif_4, 
      DrawableIds.im_programmer_gif_5,
      DrawableIds.im_programmer_gif_6, 
      DrawableIds.im_programmer_gif_7, 
      DrawableIds.im_programmer_gif_8 };
      
    int[] sealsGifIds = { 
    DrawableIds.im_seals_gif_1, 
    DrawableIds.im_seals_gif_2, 
    DrawableIds.im_seals_gif_3,
    DrawableIds.im_seals_gif_4, 
    DrawableIds.im_seals_gif_5, 
    DrawableIds.im_seals_gif_6, 
    DrawableIds.im_seals_gif_7, 
    DrawableIds.im_seals_gif_8 };
    
    // These category keys are the face type strings that XSPFaceInput uses; only the programmer
    // and seals categories get GIF id arrays, each with eight entries.
    categoryDrawables.put("expression_normal", layers);
    categoryDrawables.put("expression_programmer", programmerLayers);
    categoryDrawables.put("expression_seals", sealsLayers);
    categoryGifIds.put("expression_programmer", programmerGifIds);
    categoryGifIds.put("expression_seals", sealsGifIds);
    
    deleteDrawable = context.getResources().getDrawable(
      DrawableIds.im_face_delete);
    deleteDrawable.setBounds(0, 0, faceSizes[2], faceSizes[2]);
  }
  
  protected int getMaxKeyLength() {
    return maxKeyLength;
  }
  
  public CharSequence getFaceText(String text) {
    if (TextUtils.isEmpty(text)) {
      return "";
    }
    Spannable spannable = Spannable.Factory.getInstance().newSpannable(
      text);
    return replaceWithImages(spannable, 1);
  }
  
  public CharSequence getFaceText(String text, int sizeLevel) {
    if (TextUtils.isEmpty(text)) {
      return "";
    }
    Spannable spannable = Spannable.Factory.getInstance().newSpannable(
      text);
    return replaceWithImages(spannable, sizeLevel);
  }
  
  /**
   * Collects the drawables for layer indices start..end-1 of the level-2 list, cut off at the face
   * count and skipping null layers, to fill one picker page.
   */
  protected ArrayList getFaceDrawables(int start, int end) {
    ArrayList faceDrawables = new ArrayList();
    for (int i = start; (i < end) && (i < getFaceCount()); i++) {
      LayerDrawable layers = layerDrawableAt(2);
      Drawable d = layers.getDrawable(i);
      if (d != null) {
        faceDrawables.add(d);
      }
    }
    return faceDrawables;
  }
  
  /**
   * Same as above, but the drawables come from the given category's own layer list.
   */
  protected ArrayList getFaceDrawables(String faceType, int start, int end) {
    ArrayList faceDrawables = new ArrayList();
    for (int i = start; (i < end) && (i < getFaceCount()); i++) {
      LayerDrawable layers = categoryLayer(faceType);
      Drawable d = layers.getDrawable(i);
      if (d != null) {
        faceDrawables.add(d);
      }
    }
    return faceDrawables;
  }
  
  /**
   * Deletes one face key or, failing that, one character before position. It scans at most
   * maxKeyLength characters ending at position and keeps the last match. Example: for "hi[smile]"
   * with position 9 and maxKeyLength 9, the window is 0..9 and the last match is 2..9; its end
   * equals the cursor, so all seven characters go. If the last match ends before the cursor, or
   * nothing matches, only the character at position-1 is removed. A position of 0 or less does
   * nothing.
   */
  protected void deleteFace(Editable editable, int position) {
    LogApi.d("FaceUtil", "delete() editable=" + editable.toString() + ", position=" + position);
    if (position <= 0) {
      return;
    }
    int startIndex = 0;
    if (position > maxKeyLength) {
      startIndex = position - maxKeyLength;
    }
    CharSequence subString = editable.subSequence(startIndex, position);
    Matcher m = facePattern.matcher(subString);
    int start = 0;
    int end = 0;
    // The update clause runs after each body, so once find fails, start and end both belong to the
    // last match.
    for (; m.find(); end = m.end()) {
      start = m.start();
    }
    LogApi.d("FaceUtil", "delete() subString=" + subString + ", startIndex=" + startIndex + ", start=" + start + ", end=" + end);
    if (end > 0) {
      start += startIndex;
      end += startIndex;
      if (end == position) {
        editable.delete(start, end);
      }
      else {
        editable.delete(position - 1, position);
      }
    }
    else {
      editable.delete(position - 1, position);
    }
  }
  
  /**
   * Returns false and leaves the text unchanged when faceIndex has no key.
   */
  protected boolean addFace(Editable editable, int position, int faceIndex) {
    String faceKey = faceKeyAt(faceIndex);
    LogApi.d("FaceUtil", "addFace() faceKey=" + faceKey);
    if (faceKey != null) {
      editable.insert(position, faceKey);
      return true;
    }
    return false;
  }
  
  /**
   * GBK byte length of the longest face key, what one inserted face may add to a text.
   */
  protected int getFaceByteLength() throws java.io.UnsupportedEncodingException {
    int length = 0;
    for (int i = 0; i < faceKeys.size(); i++) {
      length = Math.max(length, ((String)faceKeys.get(i)).getBytes("GBK").length);
    }
    return length;
  }
  
  /**
   * The layer count of the level-0 list, which is the number of normal faces; every size list
   * comes from the same resource, so all share this count.
   */
  protected int getFaceCount() {
    LayerDrawable layers = (LayerDrawable)layerDrawables.get(0);
    return layers.getNumberOfLayers();
  }
  
  /**
   * An unknown faceType has no map entry and ends in a NullPointerException.
   */
  protected int getCategoryCount(String faceType) {
    LayerDrawable categoryLayers = (LayerDrawable)categoryDrawables
      .get(faceType);
    return categoryLayers.getNumberOfLayers();
  }
  
  /**
   * index must be within the category's eight GIF ids; the normal category has no array.
   */
  protected int getCategoryGifId(String faceType, int index) {
    int[] categorys = (int[])categoryGifIds.get(faceType);
    return categorys[index];
  }
  
  protected Drawable getDeleteDrawable() {
    return deleteDrawable;
  }
  
  protected int getDeleteSize() {
    return faceSizes[2];
  }
}
