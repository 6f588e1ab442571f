/*
 * Declares int identifiers for attribute resources as compile-time constants, which the compiler
 * inlines into any class that reads them. The 97 fields fill every value from 2130771968 (layout)
 * to 2130772064 (gallertyRightIcon) exactly once. They are listed by name, so lines next to each
 * other rarely hold numbers next to each other.
 */
package com.google.android.gms;

public final class R$attr{
	
	/**
	 * adSize, adSizes and adUnitId take 2130772036 to 2130772038. The values continue through
	 * mapType, the camera* and ui* fields, useViewLifecycle and zOrderOnTop up to 2130772052, so
	 * these 17 fields form one unbroken block even though the file scatters them.
	 */
	public final static int adSize=2130772036;
	
	public final static int adSizes=2130772037;
	
	public final static int adUnitId=2130772038;
	
	public final static int allowSingleTap=2130771992;
	
	public final static int animateOnClick=2130771993;
	
	public final static int baiduMapLeftIcon=2130772031;
	
	public final static int baiduMapLeftLabel=2130772030;
	
	public final static int baiduMapRightIcon=2130772035;
	
	public final static int baiduMapRightLabel=2130772034;
	
	public final static int baiduMapTitleIcon=2130772033;
	
	public final static int baiduMapTitleLabel=2130772032;
	
	public final static int bottomOffset=2130771990;
	
	public final static int cameraBearing=2130772040;
	
	public final static int cameraTargetLat=2130772041;
	
	public final static int cameraTargetLng=2130772042;
	
	public final static int cameraTilt=2130772043;
	
	public final static int cameraZoom=2130772044;
	
	/**
	 * The column* fields take 2130772009 to 2130772012 in the order Width, Gap, LetterSize,
	 * LetterColor, and showDefaultLetters and indexIcon follow at 2130772013 and 2130772014.
	 */
	public final static int columnGap=2130772010;
	
	public final static int columnLetterColor=2130772012;
	
	public final static int columnLetterSize=2130772011;
	
	public final static int columnWidth=2130772009;
	
	public final static int content=2130771989;
	
	public final static int contentLabel=2130771978;
	
	public final static int editMode=2130771982;
	
	/**
	 * The gallerty* fields hold the top six values, 2130772059 to 2130772064, in the same
	 * Label-then-Icon order as map*, so gallertyRightIcon is the largest number in this class.
	 */
	public final static int gallertyLeftIcon=2130772060;
	
	public final static int gallertyLeftLabel=2130772059;
	
	public final static int gallertyRightIcon=2130772064;
	
	public final static int gallertyRightLabel=2130772063;
	
	public final static int gallertyTitleIcon=2130772062;
	
	public final static int gallertyTitleLabel=2130772061;
	
	public final static int gif=2130772027;
	
	public final static int gifMoviewViewStyle=2130772029;
	
	public final static int handle=2130771988;
	
	public final static int hint=2130771969;
	
	public final static int icon_left=2130772006;
	
	public final static int indexIcon=2130772014;
	
	public final static int inputHint=2130772021;
	
	public final static int isShowMiddle=2130772000;
	
	public final static int it_image=2130772001;
	
	public final static int it_text=2130772002;
	
	public final static int itemStyle=2130771976;
	
	public final static int itemType=2130771977;
	
	public final static int jumpMode=2130771983;
	
	/**
	 * layout, at 2130771968, is the smallest value here, and hint follows it at 2130771969.
	 */
	public final static int layout=2130771968;
	
	public final static int leftIcon=2130771971;
	
	public final static int leftImg=2130771986;
	
	public final static int leftLabel=2130771970;
	
	public final static int leftMarkIcon=2130772019;
	
	public final static int leftSignIcon=2130772024;
	
	public final static int leftSingleLable=2130771980;
	
	public final static int leftTag=2130771997;
	
	/**
	 * mapLeftLabel is 2130772053 and mapLeftIcon is 2130772054, and the block continues with Title
	 * and then Right up to 2130772058, each Label one below its Icon. leftLabel, leftIcon,
	 * titleLabel, titleIcon, rightLabel and rightIcon follow the same pattern at 2130771970 to
	 * 2130771975.
	 */
	public final static int mapLeftIcon=2130772054;
	
	public final static int mapLeftLabel=2130772053;
	
	public final static int mapRightIcon=2130772058;
	
	public final static int mapRightLabel=2130772057;
	
	public final static int mapTitleIcon=2130772056;
	
	public final static int mapTitleLabel=2130772055;
	
	public final static int mapType=2130772039;
	
	public final static int middleDrawable=2130771998;
	
	public final static int nameText=2130772025;
	
	public final static int noteLabel=2130771979;
	
	/**
	 * onDrawable (2130771995) is one below offDrawable (2130771996), and switchstate takes
	 * 2130771994 just before both of them.
	 */
	public final static int offDrawable=2130771996;
	
	public final static int onDrawable=2130771995;
	
	public final static int orientation=2130771987;
	
	public final static int paused=2130772028;
	
	/**
	 * The plugin* values run Name 2130772015, Icon 2130772016, Desc 2130772017, EntryName
	 * 2130772018, so the file order Desc, EntryName, Icon, Name is not their value order.
	 */
	public final static int pluginDesc=2130772017;
	
	public final static int pluginEntryName=2130772018;
	
	public final static int pluginIcon=2130772016;
	
	public final static int pluginName=2130772015;
	
	public final static int posStyle=2130772004;
	
	public final static int quickActionItem=2130772023;
	
	public final static int rightClearIcon=2130772020;
	
	public final static int rightDrawable=2130771999;
	
	public final static int rightIcon=2130771975;
	
	public final static int rightImg=2130771981;
	
	public final static int rightLabel=2130771974;
	
	/**
	 * rightSignIcon is 2130772026, two above leftSignIcon at 2130772024, with nameText at
	 * 2130772025 between them.
	 */
	public final static int rightSignIcon=2130772026; 
	
	public final static int scrollItem=2130772022;
	
	public final static int showDefaultLetters=2130772013;
	
	public final static int showSingleLeft=2130771984;
	
	public final static int show_progress=2130772005;
	
	public final static int switchstate=2130771994;
	
	public final static int text_message_detail=2130772008;
	
	public final static int text_message_title=2130772007;
	
	public final static int text_value=2130772003;
	
	public final static int titleIcon=2130771973;
	
	public final static int titleLabel=2130771972;
	
	public final static int topOffset=2130771991;
	
	public final static int transverseDisplay=2130771985;
	
	public final static int uiCompass=2130772045;
	
	public final static int uiRotateGestures=2130772046;
	
	public final static int uiScrollGestures=2130772047;
	
	public final static int uiTiltGestures=2130772048;
	
	public final static int uiZoomControls=2130772049;
	
	public final static int uiZoomGestures=2130772050;
	
	public final static int useViewLifecycle=2130772051;
	
	public final static int zOrderOnTop=2130772052;
	
	}
