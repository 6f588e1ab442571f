/*
 * Holds the tables for reading custom XML attributes of the app's widgets. Each int[] lists R.attr
 * resource ids in a fixed order. Each int constant named group_attribute gives the position of
 * that attribute in its group's array. A view passes an array to Context.obtainStyledAttributes
 * and reads the returned TypedArray by the matching constant, so an array's order and its
 * constants must always be changed together.
 */
package com.huawei.rcs.widget;

import com.huawei.rcs.R;

/**
 * Holds only static constants and keeps no state of its own.
 */
public final class WidgetAttrIds {
    /**
     * A TypedArray built from AdsAttrs holds adUnitId in slot 2, so it is read with an index of
     * AdsAttrs_adUnitId, for example getString(AdsAttrs_adUnitId).
     */
    public static final int[] AdsAttrs = new int[]{R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    /**
     * A group with one attribute still needs an array, and its only index is 0.
     */
    public static final int[] CustomTheme = new int[]{R.attr.gifMoviewViewStyle};
    public static final int CustomTheme_gifMoviewViewStyle = 0;
    public static final int[] EntranceItem = new int[]{R.attr.leftSignIcon, R.attr.nameText, R.attr.rightSignIcon};
    public static final int EntranceItem_leftSignIcon = 0;
    public static final int EntranceItem_nameText = 1;
    public static final int EntranceItem_rightSignIcon = 2;
    /**
     * TypedArray getters return the caller's default when an attribute is not set in XML, so
     * reading paused at index 1 needs a fallback value, as in getBoolean(GifMoviewView_paused,
     * false).
     */
    public static final int[] GifMoviewView = new int[]{R.attr.gif, R.attr.paused};
    public static final int GifMoviewView_gif = 0;
    public static final int GifMoviewView_paused = 1;
    public static final int[] IndexLetters = new int[]{R.attr.columnWidth, R.attr.columnGap, R.attr.columnLetterSize, R.attr.columnLetterColor, R.attr.showDefaultLetters, R.attr.indexIcon};
    /**
     * The index constants are declared in name order, not array order, and only their values
     * count. columnGap is 1 because it is the second entry of IndexLetters, just after columnWidth
     * at 0.
     */
    public static final int IndexLetters_columnGap = 1;
    public static final int IndexLetters_columnLetterColor = 3;
    public static final int IndexLetters_columnLetterSize = 2;
    public static final int IndexLetters_columnWidth = 0;
    public static final int IndexLetters_indexIcon = 5;
    public static final int IndexLetters_showDefaultLetters = 4;
    /**
     * Adding an attribute in the middle of an array moves every later entry, so each later
     * constant has to go up by one. For example, a new id at position 1 of InputBox would make
     * rightClearIcon 2 and inputHint 3.
     */
    public static final int[] InputBox = new int[]{R.attr.leftMarkIcon, R.attr.rightClearIcon, R.attr.inputHint};
    public static final int InputBox_inputHint = 2;
    public static final int InputBox_leftMarkIcon = 0;
    public static final int InputBox_rightClearIcon = 1;
    /**
     * MapAttrs is the largest group, with 14 entries and indices 0 to 13. mapType comes first at 0
     * even though its constant is declared after the camera entries.
     */
    public static final int[] MapAttrs = new int[]{R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_cameraTargetLng = 3;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraZoom = 5;
    public static final int MapAttrs_mapType = 0;
    public static final int MapAttrs_uiCompass = 6;
    public static final int MapAttrs_uiRotateGestures = 7;
    public static final int MapAttrs_uiScrollGestures = 8;
    public static final int MapAttrs_uiTiltGestures = 9;
    public static final int MapAttrs_uiZoomControls = 10;
    public static final int MapAttrs_uiZoomGestures = 11;
    public static final int MapAttrs_useViewLifecycle = 12;
    public static final int MapAttrs_zOrderOnTop = 13;
    /**
     * pluginName is at 0 and pluginEntryName at 3, which matches the array order rather than the
     * order in which the constants are declared.
     */
    public static final int[] PluginInfoLayout = new int[]{R.attr.pluginName, R.attr.pluginIcon, R.attr.pluginDesc, R.attr.pluginEntryName};
    public static final int PluginInfoLayout_pluginDesc = 2;
    public static final int PluginInfoLayout_pluginEntryName = 3;
    public static final int PluginInfoLayout_pluginIcon = 1;
    public static final int PluginInfoLayout_pluginName = 0;
    public static final int[] RightSlideList = new int[]{R.attr.scrollItem, R.attr.quickActionItem};
    public static final int RightSlideList_quickActionItem = 1;
    public static final int RightSlideList_scrollItem = 0;
    /**
     * bottomOffset comes before topOffset in this array, so bottomOffset is 3 and topOffset is 4.
     */
    public static final int[] SlidingDrawer = new int[]{R.attr.orientation, R.attr.handle, R.attr.content, R.attr.bottomOffset, R.attr.topOffset, R.attr.allowSingleTap, R.attr.animateOnClick};
    public static final int SlidingDrawer_allowSingleTap = 5;
    public static final int SlidingDrawer_animateOnClick = 6;
    public static final int SlidingDrawer_bottomOffset = 3;
    public static final int SlidingDrawer_content = 2;
    public static final int SlidingDrawer_handle = 1;
    public static final int SlidingDrawer_orientation = 0;
    public static final int SlidingDrawer_topOffset = 4;
    /**
     * Four groups share the same six-slot layout: this one, gallerty_title, map_title and title.
     * Left label is 0, left icon 1, title label 2, title icon 3, right label 4 and right icon 5.
     * Each group still has its own constants because each array holds different attribute ids.
     */
    public static final int[] baiduMap_title = new int[]{R.attr.baiduMapLeftLabel, R.attr.baiduMapLeftIcon, R.attr.baiduMapTitleLabel, R.attr.baiduMapTitleIcon, R.attr.baiduMapRightLabel, R.attr.baiduMapRightIcon};
    public static final int baiduMap_title_baiduMapLeftIcon = 1;
    public static final int baiduMap_title_baiduMapLeftLabel = 0;
    public static final int baiduMap_title_baiduMapRightIcon = 5;
    public static final int baiduMap_title_baiduMapRightLabel = 4;
    public static final int baiduMap_title_baiduMapTitleIcon = 3;
    public static final int baiduMap_title_baiduMapTitleLabel = 2;
    /**
     * itemStyle is at 0 and itemType at 1, in array order.
     */
    public static final int[] contactList = new int[]{R.attr.itemStyle, R.attr.itemType};
    public static final int contactList_itemStyle = 0;
    public static final int contactList_itemType = 1;
    /**
     * it_image is at 0 and it_text at 1.
     */
    public static final int[] funcitem = new int[]{R.attr.it_image, R.attr.it_text};
    public static final int funcitem_it_image = 0;
    public static final int funcitem_it_text = 1;
    public static final int[] gallerty_title = new int[]{R.attr.gallertyLeftLabel, R.attr.gallertyLeftIcon, R.attr.gallertyTitleLabel, R.attr.gallertyTitleIcon, R.attr.gallertyRightLabel, R.attr.gallertyRightIcon};
    public static final int gallerty_title_gallertyLeftIcon = 1;
    public static final int gallerty_title_gallertyLeftLabel = 0;
    public static final int gallerty_title_gallertyRightIcon = 5;
    public static final int gallerty_title_gallertyRightLabel = 4;
    public static final int gallerty_title_gallertyTitleIcon = 3;
    public static final int gallerty_title_gallertyTitleLabel = 2;
    /**
     * infoItem has nine entries. leftImg is last, at 8, although its constant sits between
     * jumpMode and leftSingleLable in name order.
     */
    public static final int[] infoItem = new int[]{R.attr.contentLabel, R.attr.noteLabel, R.attr.leftSingleLable, R.attr.rightImg, R.attr.editMode, R.attr.jumpMode, R.attr.showSingleLeft, R.attr.transverseDisplay, R.attr.leftImg};
    public static final int infoItem_contentLabel = 0;
    public static final int infoItem_editMode = 4;
    public static final int infoItem_jumpMode = 5;
    public static final int infoItem_leftImg = 8;
    public static final int infoItem_leftSingleLable = 2;
    public static final int infoItem_noteLabel = 1;
    public static final int infoItem_rightImg = 3;
    public static final int infoItem_showSingleLeft = 6;
    public static final int infoItem_transverseDisplay = 7;
    public static final int[] map_title = new int[]{R.attr.mapLeftLabel, R.attr.mapLeftIcon, R.attr.mapTitleLabel, R.attr.mapTitleIcon, R.attr.mapRightLabel, R.attr.mapRightIcon};
    public static final int map_title_mapLeftIcon = 1;
    public static final int map_title_mapLeftLabel = 0;
    public static final int map_title_mapRightIcon = 5;
    public static final int map_title_mapRightLabel = 4;
    public static final int map_title_mapTitleIcon = 3;
    public static final int map_title_mapTitleLabel = 2;
    /**
     * layout is at 0 and hint at 1; the hint constant is declared first but sits in the second
     * slot.
     */
    public static final int[] page = new int[]{R.attr.layout, R.attr.hint};
    public static final int page_hint = 1;
    public static final int page_layout = 0;
    /**
     * text_value is at 0 and posStyle at 1, in array order.
     */
    public static final int[] setitem = new int[]{R.attr.text_value, R.attr.posStyle};
    public static final int setitem_posStyle = 1;
    public static final int setitem_text_value = 0;
    /**
     * isShowMiddle is the fourth entry, so a read with setting_isShowMiddle looks at index 3.
     */
    public static final int[] setting = new int[]{R.attr.leftTag, R.attr.middleDrawable, R.attr.rightDrawable, R.attr.isShowMiddle};
    public static final int setting_isShowMiddle = 3;
    public static final int setting_leftTag = 0;
    public static final int setting_middleDrawable = 1;
    public static final int setting_rightDrawable = 2;
    /**
     * switchstate is at 0, onDrawable at 1 and offDrawable at 2, so the two drawables follow the
     * state entry.
     */
    public static final int[] switchWindow = new int[]{R.attr.switchstate, R.attr.onDrawable, R.attr.offDrawable};
    public static final int switchWindow_offDrawable = 2;
    public static final int switchWindow_onDrawable = 1;
    public static final int switchWindow_switchstate = 0;
    /**
     * show_progress is at 0 and icon_left at 1. The two text entries follow, with the title at 2
     * before the detail at 3.
     */
    public static final int[] tips_bar = new int[]{R.attr.show_progress, R.attr.icon_left, R.attr.text_message_title, R.attr.text_message_detail};
    public static final int tips_bar_icon_left = 1;
    public static final int tips_bar_show_progress = 0;
    public static final int tips_bar_text_message_detail = 3;
    public static final int tips_bar_text_message_title = 2;
    /**
     * title uses the same six-slot layout as the other title groups, so title_rightIcon is 5, the
     * last index.
     */
    public static final int[] title = new int[]{R.attr.leftLabel, R.attr.leftIcon, R.attr.titleLabel, R.attr.titleIcon, R.attr.rightLabel, R.attr.rightIcon};
    public static final int title_leftIcon = 1;
    public static final int title_leftLabel = 0;
    public static final int title_rightIcon = 5;
    public static final int title_rightLabel = 4;
    public static final int title_titleIcon = 3;
    public static final int title_titleLabel = 2;
}
