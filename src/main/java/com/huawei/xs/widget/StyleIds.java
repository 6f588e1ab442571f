/*
 * Names style and theme entries as public static final int constants that other code reads
 * directly, with no methods or state. The 45 values cover 0x7f070000 through 0x7f07002c with no
 * gap or repeat. The whole range lies apart from the 0x7f0300 layout numbers, so no style value
 * equals a layout value.
 */
package com.huawei.xs.widget;

public final class StyleIds {

    public static final int AppBaseTheme = 0x7f070000;
    public static final int AppTheme = 0x7f070001;
    /**
     * Here the listing order differs from the numeric order. NoTittleFixed is 0x7f070004, while
     * Transparent and WelcomeTheme below take 0x7f070003 and 0x7f070002, so a field's position
     * gives no clue to its value.
     */
    public static final int NoTittleFixed = 0x7f070004;
    public static final int Transparent = 0x7f070003;
    public static final int WelcomeTheme = 0x7f070002;
    public static final int dialog = 0x7f070007;
    public static final int listview = 0x7f070006;
    public static final int dialog_theme = 0x7f070005;
    /**
     * AnimFade, at 0x7f07000c, sits above four lower values, 0x0b, 0x08, 0x09 and 0x0a. Unique
     * numbers, not sequence, are what keep these constants distinct.
     */
    public static final int AnimFade = 0x7f07000c;
    public static final int TextViewStyle1 = 0x7f07000b;
    public static final int contentTxtStyle = 0x7f070008;
    public static final int noteTxtStyle = 0x7f070009;
    public static final int leftSingleTxtStyle = 0x7f07000a;
    public static final int longClickPopupItem = 0x7f07000d;
    public static final int dialogTitleStyle = 0x7f07000e;
    public static final int searchBarStyle = 0x7f07000f;
    public static final int searchBarEditStyle = 0x7f070010;
    public static final int contentTxtStyleExt = 0x7f070011;
    public static final int noteTxtStyleExt = 0x7f070012;
    public static final int pluginslistview = 0x7f070013;
    public static final int rcsInputBox = 0x7f070014;
    public static final int rcsInputClear = 0x7f070015;
    public static final int ContactlistItem = 0x7f070016;
    public static final int im_menu_text = 0x7f070017;
    public static final int im_menu_item_ll = 0x7f070018;
    public static final int image_send_progress_bar = 0x7f070019;
    public static final int group_chat_peer_name = 0x7f07001a;
    public static final int person_chat_peer_name = 0x7f07001b;
    public static final int home_favorite_avatar = 0x7f07001c;
    public static final int home_delete_icon = 0x7f07001d;
    public static final int group_chat_avatar_name = 0x7f07001e;
    public static final int MyProgressBarStyleHorizontal = 0x7f07001f;
    public static final int facePageTip_theme = 0x7f070020;
    public static final int Widget_GifMoviewView = 0x7f070021;
    public static final int nav_bar_searchbar_style = 0x7f070022;
    public static final int nav_bar_style = 0x7f070023;
    public static final int nav_bar_goback_button = 0x7f070024;
    public static final int nav_bar_button = 0x7f070025;
    public static final int mycheckbox = 0x7f070026;
    public static final int commonlistview = 0x7f070027;
    public static final int ThemeActivity = 0x7f070028;
    public static final int AnimationActivity = 0x7f070029;
    /**
     * VideoCallTheme holds 0x7f07002b and the field below holds 0x7f07002a, so this pair is
     * swapped relative to listing order while staying distinct.
     */
    public static final int VideoCallTheme = 0x7f07002b;
    public static final int VideoCallAnim = 0x7f07002a;
    /**
     * Highest value, 0x7f07002c, offset 44, which makes it the forty-fifth distinct number.
     */
    public static final int VideoCallDialogTheme = 0x7f07002c;
}
