/*
 * Lookup tables for view attributes, held as compile-time constants. Each int array names one
 * group, such as title or MapAttrs, and lists that group's entries in ascending order. Each
 * constant named Group_attr is the position of that attribute's entry in the array called Group.
 * Reading MapAttrs at index MapAttrs_cameraZoom, which is 5, gives 2130772044, the sixth entry.
 */
package com.huawei.rcs;

/**
 * Nothing here is computed, so reordering or adding entries in an array means renumbering that
 * group's index constants by hand; every index now shown is below its array's length.
 */
public final class ViewAttrIds {
    /**
     * AdsAttrs_adUnitId is 2, selecting 2130772038, the last of the three AdsAttrs entries.
     */
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int CustomTheme_gifMoviewViewStyle = 0;
    public static final int EntranceItem_leftSignIcon = 0;
    public static final int EntranceItem_nameText = 1;
    public static final int EntranceItem_rightSignIcon = 2;
    public static final int GifMoviewView_gif = 0;
    public static final int GifMoviewView_paused = 1;
    /**
     * Indices do not follow declaration order: columnWidth is 0 and columnGap 1 although they are
     * listed the other way, so read the value, not the position in this list; indexIcon, 5, is the
     * last of six IndexLetters entries.
     */
    public static final int IndexLetters_columnGap = 1;
    public static final int IndexLetters_columnLetterColor = 3;
    public static final int IndexLetters_columnLetterSize = 2;
    public static final int IndexLetters_columnWidth = 0;
    public static final int IndexLetters_indexIcon = 5;
    public static final int IndexLetters_showDefaultLetters = 4;
    public static final int InputBox_inputHint = 2;
    public static final int InputBox_leftMarkIcon = 0;
    public static final int InputBox_rightClearIcon = 1;
    /**
     * mapType takes index 0, the five camera values 1 to 5, the six ui flags 6 to 11, then
     * useViewLifecycle 12 and zOrderOnTop 13, so the group fills all fourteen MapAttrs entries
     * with no gap.
     */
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
    public static final int PluginInfoLayout_pluginDesc = 2;
    public static final int PluginInfoLayout_pluginEntryName = 3;
    public static final int PluginInfoLayout_pluginIcon = 1;
    public static final int PluginInfoLayout_pluginName = 0;
    public static final int RightSlideList_quickActionItem = 1;
    public static final int RightSlideList_scrollItem = 0;
    /**
     * orientation 0 through animateOnClick 6 cover the seven SlidingDrawer entries; bottomOffset,
     * 3, selects 2130771990.
     */
    public static final int SlidingDrawer_allowSingleTap = 5;
    public static final int SlidingDrawer_animateOnClick = 6;
    public static final int SlidingDrawer_bottomOffset = 3;
    public static final int SlidingDrawer_content = 2;
    public static final int SlidingDrawer_handle = 1;
    public static final int SlidingDrawer_orientation = 0;
    public static final int SlidingDrawer_topOffset = 4;
    /**
     * baiduMap_title, gallerty_title, map_title and title share one layout of six indices: left
     * label 0, left icon 1, title label 2, title icon 3, right label 4, right icon 5.
     */
    public static final int baiduMap_title_baiduMapLeftIcon = 1;
    public static final int baiduMap_title_baiduMapLeftLabel = 0;
    public static final int baiduMap_title_baiduMapRightIcon = 5;
    public static final int baiduMap_title_baiduMapRightLabel = 4;
    public static final int baiduMap_title_baiduMapTitleIcon = 3;
    public static final int baiduMap_title_baiduMapTitleLabel = 2;
    public static final int contactList_itemStyle = 0;
    public static final int contactList_itemType = 1;
    public static final int funcitem_it_image = 0;
    public static final int funcitem_it_text = 1;
    public static final int gallerty_title_gallertyLeftIcon = 1;
    public static final int gallerty_title_gallertyLeftLabel = 0;
    public static final int gallerty_title_gallertyRightIcon = 5;
    public static final int gallerty_title_gallertyRightLabel = 4;
    public static final int gallerty_title_gallertyTitleIcon = 3;
    public static final int gallerty_title_gallertyTitleLabel = 2;
    /**
     * infoItem uses indices 0 to 8 for nine entries; leftImg is 8 and so picks the last entry,
     * 2130771986, although it is listed mid-group.
     */
    public static final int infoItem_contentLabel = 0;
    public static final int infoItem_editMode = 4;
    public static final int infoItem_jumpMode = 5;
    public static final int infoItem_leftImg = 8;
    public static final int infoItem_leftSingleLable = 2;
    public static final int infoItem_noteLabel = 1;
    public static final int infoItem_rightImg = 3;
    public static final int infoItem_showSingleLeft = 6;
    public static final int infoItem_transverseDisplay = 7;
    public static final int map_title_mapLeftIcon = 1;
    public static final int map_title_mapLeftLabel = 0;
    public static final int map_title_mapRightIcon = 5;
    public static final int map_title_mapRightLabel = 4;
    public static final int map_title_mapTitleIcon = 3;
    public static final int map_title_mapTitleLabel = 2;
    public static final int page_hint = 1;
    public static final int page_layout = 0;
    public static final int setitem_posStyle = 1;
    public static final int setitem_text_value = 0;
    /**
     * setting_leftTag is 0 although it is listed after isShowMiddle, which is 3, the last of four
     * setting entries.
     */
    public static final int setting_isShowMiddle = 3;
    public static final int setting_leftTag = 0;
    public static final int setting_middleDrawable = 1;
    public static final int setting_rightDrawable = 2;
    /**
     * switchWindow runs switchstate 0, onDrawable 1, offDrawable 2, matching its three entries.
     */
    public static final int switchWindow_offDrawable = 2;
    public static final int switchWindow_onDrawable = 1;
    public static final int switchWindow_switchstate = 0;
    /**
     * tips_bar_show_progress is 0 and icon_left 1, so the listing order here does not give the
     * order of tips_bar entries.
     */
    public static final int tips_bar_icon_left = 1;
    public static final int tips_bar_show_progress = 0;
    public static final int tips_bar_text_message_detail = 3;
    public static final int tips_bar_text_message_title = 2;
    public static final int title_leftIcon = 1;
    public static final int title_leftLabel = 0;
    public static final int title_rightIcon = 5;
    public static final int title_rightLabel = 4;
    public static final int title_titleIcon = 3;
    public static final int title_titleLabel = 2;
    /**
     * Each array's length is one more than the largest index in its group, so an index constant
     * read against a different array can go out of range or pick an unrelated entry.
     */
    public static final int[] AdsAttrs = {2130772036, 2130772037, 2130772038};
    public static final int[] CustomTheme = {2130772029};
    public static final int[] EntranceItem = {2130772024, 2130772025, 2130772026};
    public static final int[] GifMoviewView = {2130772027, 2130772028};
    public static final int[] IndexLetters = {2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014};
    public static final int[] InputBox = {2130772019, 2130772020, 2130772021};
    /**
     * One array of fourteen entries split over two source lines.
     */
    public static final int[] MapAttrs = {2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044,
            2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052};
    public static final int[] PluginInfoLayout = {2130772015, 2130772016, 2130772017, 2130772018};
    public static final int[] RightSlideList = {2130772022, 2130772023};
    public static final int[] SlidingDrawer = {2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992,
            2130771993};
    public static final int[] baiduMap_title = {2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035};
    public static final int[] contactList = {2130771976, 2130771977};
    public static final int[] funcitem = {2130772001, 2130772002};
    public static final int[] gallerty_title = {2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064};
    /**
     * infoItem continues on the next line for nine entries in all.
     */
    public static final int[] infoItem = {2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983,
            2130771984, 2130771985, 2130771986};
    public static final int[] map_title = {2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058};
    /**
     * page holds two entries, read with page_layout 0 and page_hint 1.
     */
    public static final int[] page = {2130771968, 2130771969};
    public static final int[] setitem = {2130772003, 2130772004};
    public static final int[] setting = {2130771997, 2130771998, 2130771999, 2130772000};
    public static final int[] switchWindow = {2130771994, 2130771995, 2130771996};
    public static final int[] tips_bar = {2130772005, 2130772006, 2130772007, 2130772008};
    /**
     * title_titleLabel, 2, selects 2130771972 here, the third of six entries.
     */
    public static final int[] title = {2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975};
}
