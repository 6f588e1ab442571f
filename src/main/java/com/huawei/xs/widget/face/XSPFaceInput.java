/*
 * A LinearLayout that builds the face picker: it inflates its layout into itself, fills pages of
 * GridViews that a ViewPager pages through, and shows page indicators. Three tabs switch the
 * category through setFaceView, which hides every indicator and rebuilds the pages; normal pages
 * keep their last cell for a delete icon. Faces and counts come from the shared FaceUtil. Fields
 * are package-visible so that listener classes in this package, such as the tab click listeners,
 * can read and update the tabs. setInputEditText attaches the text field, with a limit of -1
 * unless one is given.
 */
package com.huawei.xs.widget.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.xs.widget.Id;
import com.huawei.xs.widget.LayoutIds;

import java.util.ArrayList;

public class XSPFaceInput
  extends LinearLayout
{
  /**
   * Grid shape of one page; setFaceView uses 3x6 for the normal category and 2x4 for the others.
   */
  int rowCount = 3;
  
  int columnCount = 6;
  
  int inputLimit = -1;
  
  ImageView[] pageIndicators;
  
  Context context;
  
  EditText inputEditText;
  
  FaceUtil faceUtil;
  
  ImageView normalTab;
  
  ImageView programmerTab;
  
  ImageView sealsTab;
  
  /**
   * One grid per page, rebuilt on every category switch.
   */
  GridView[] pageGrids = null;
  
  OnFaceSelectedListener faceClickListener;
  
  /**
   * Category key, matching the keys in FaceUtil's category maps.
   */
  String faceType = "expression_normal";
  
  private TextWatcher textWatcher = new FaceInputTextWatcher(this);
  
  private RelativeLayout expressionSelectLayout;
  
  private LinearLayout pageNumLayout;
  
  Handler handler = new RepeatDeleteHandler(this);
  
  public XSPFaceInput(Context context) {
    this(context, null);
  }
  
  public XSPFaceInput(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initViews();
  }
  
  private void initViews() {
    // initAllFaces must run before the findViewById calls below, because it inflates the layout
    // that holds the tabs.
    this.faceUtil = FaceUtil.getInstance(this.context);
    initAllFaces();
    this.normalTab = ((ImageView)findViewById(Id.face_page_1));
    this.normalTab.setSelected(true);
    this.programmerTab = ((ImageView)findViewById(Id.face_page_2));
    this.sealsTab = ((ImageView)findViewById(Id.face_page_3));
    initTabListeners();
  }
  
  private void initPager(View view) {
    ViewPager faceViewPager = (ViewPager)view.findViewById(Id.addFaceView);
    FacePagerAdapter faceViewPagerAdapter = new FacePagerAdapter(this);
    faceViewPager.setAdapter(faceViewPagerAdapter);
    faceViewPager.setCurrentItem(0);
    // Level 2 is set on the first indicator's drawable because page 0 is shown first.
    this.pageIndicators[0].getDrawable().setLevel(2);
    faceViewPager.setOnPageChangeListener(new FacePageChangeListener(
      this));
  }
  
  private void initFacePages(String type) {
    LayoutInflater inflater = LayoutInflater.from(this.context);
    // The layout is inflated only when it is not already present; inflating with attachToRoot true
    // returns this, so view is this either way.
    View view = (findViewById(Id.addFaceView) != null) ? this : inflater.inflate(LayoutIds.messaging_xsp_002_face_input, 
      this, true);
    // Pages come from ceiling division: with 2x4 grids, 8 faces make 1 page and 9 make 2; the
    // normal category fits 17 per page because of the delete cell.
    int faceCount = this.faceUtil.getCategoryCount(type);
    int column = this.rowCount * this.columnCount;
    // The normal page keeps its last cell for the delete button
    if ("expression_normal".equals(type)) {
      column--;
    }
    int pageCount = faceCount / column;
    if (faceCount % column > 0) {
      pageCount++;
    }
    this.pageGrids = new GridView[pageCount];
    this.pageIndicators = new ImageView[pageCount];
    Drawable deleteFace = this.faceUtil.getDeleteDrawable();
    this.pageNumLayout = ((LinearLayout)view.findViewById(Id.face_page_num_layout));
    int indicatorCount = this.pageNumLayout.getChildCount();
    // Pages beyond the number of indicator views in the layout are not built.
    for (int i = 0; (i < pageCount) && (i < indicatorCount); i++) {
      this.pageGrids[i] = ((GridView)inflater.inflate(
        LayoutIds.messaging_xsp_002_face_gridview, null));
      this.pageGrids[i].setNumColumns(this.columnCount);
      int start = i * column;
      int end = start + column;
      ArrayList pageFaces = this.faceUtil.getFaceDrawables(type, start, end);
      int pageFaceCount = pageFaces.size();
      // Null padding fills the page so that, on normal pages, the delete icon lands in the last
      // cell.
      while (pageFaceCount < column) {
        pageFaces.add(null);
        pageFaceCount++;
      }
      if ("expression_normal".equals(this.faceType)) {
        pageFaces.add(deleteFace);
      }
      FaceGridAdapter faceGridAdapter = new FaceGridAdapter(this, 
        this.context, pageFaces);
      this.pageGrids[i].setAdapter(faceGridAdapter);
      this.pageGrids[i].setOnItemClickListener(new FaceItemClickListener(
        this, i));
      this.pageIndicators[i] = ((ImageView)this.pageNumLayout.getChildAt(i));
      // Category indicators stay invisible but still take space.
      this.pageIndicators[i].setVisibility(View.INVISIBLE);
    }
    initPager(view);
  }
  
  private void initAllFaces() {
    LayoutInflater inflater = LayoutInflater.from(this.context);
    View view = (findViewById(Id.addFaceView) != null) ? this : inflater.inflate(LayoutIds.messaging_xsp_002_face_input, 
      this, true);
    this.expressionSelectLayout = 
      ((RelativeLayout)view.findViewById(Id.face_select_layout));
    int faceCount = this.faceUtil.getFaceCount();
    // Normal faces fit 3*6-1 = 17 per page; for example, 40 faces give 2 full pages plus 6 faces,
    // so 3 pages.
    int pageCount = faceCount / (this.rowCount * this.columnCount - 1);
    if (faceCount % (this.rowCount * this.columnCount - 1) > 0) {
      pageCount++;
    }
    this.pageGrids = new GridView[pageCount];
    this.pageIndicators = new ImageView[pageCount];
    Drawable deleteFace = this.faceUtil.getDeleteDrawable();
    this.pageNumLayout = ((LinearLayout)view.findViewById(Id.face_page_num_layout));
    int indicatorCount = this.pageNumLayout.getChildCount();
    for (int i = 0; (i < pageCount) && (i < indicatorCount); i++) {
      this.pageGrids[i] = ((GridView)inflater.inflate(
        LayoutIds.messaging_xsp_002_face_gridview, null));
      this.pageGrids[i].setNumColumns(this.columnCount);
      int start = i * (this.rowCount * this.columnCount - 1);
      int end = start + (this.rowCount * this.columnCount - 1);
      ArrayList pageFaces = this.faceUtil.getFaceDrawables(start, end);
      int pageFaceCount = pageFaces.size();
      while (pageFaceCount < this.rowCount * this.columnCount - 1) {
        pageFaces.add(null);
        pageFaceCount++;
      }
      // The delete drawable is always at cell 18 (index 17), after any null padding.
      pageFaces.add(deleteFace);
      FaceGridAdapter faceGridAdapter = new FaceGridAdapter(this, 
        this.context, pageFaces);
      this.pageGrids[i].setAdapter(faceGridAdapter);
      this.pageGrids[i].setOnItemClickListener(new FaceItemClickListener(
        this, i));
      this.pageIndicators[i] = ((ImageView)this.pageNumLayout.getChildAt(i));
      this.pageIndicators[i].setVisibility(View.VISIBLE);
    }
    initPager(view);
  }
  
  private void initTabListeners()
  {
    this.normalTab.setOnClickListener(new ExpressionNormalClickListener(this));
    
    this.programmerTab.setOnClickListener(new ExpressionProgrammerClickListener(this));
    
    this.sealsTab.setOnClickListener(new ExpressionSealsClickListener(this));
  }
  
  /**
   * Called by the tab click listeners.
   */
  final void setFaceView(String type) {
    this.faceType = type;
    if ("expression_normal".equals(type)) {
      this.rowCount = 3;
      this.columnCount = 6;
    } else {
      this.rowCount = 2;
      this.columnCount = 4;
    }

    // Every indicator is hidden first; initAllFaces shows the ones it uses, and initFacePages
    // leaves its own invisible.
    for (int i = 0; i < this.pageNumLayout.getChildCount(); i++) {
      this.pageNumLayout.getChildAt(i).setVisibility(View.GONE);
    }
    if ("expression_normal".equals(this.faceType))
      initAllFaces();
    else
      initFacePages(type);
  }
  
  public void setExpressionTypeSelectSectionVisibility(int visibility)
  {
    this.expressionSelectLayout.setVisibility(visibility);
  }
  
  public void setInputEditText(EditText editText) {
    setInputEditText(editText, -1);
  }
  
  /**
   * The one-argument overload passes -1 as the limit.
   */
  public void setInputEditText(EditText editText, int limit) {
    this.inputEditText = editText;
    this.inputEditText.addTextChangedListener(this.textWatcher);
    this.inputLimit = limit;
  }
  
  public void setOnFaceExpressionClickListner(OnFaceSelectedListener listener) {
    this.faceClickListener = listener;
  }
}
