/*
 * Holds three consecutive int ids, 2131558400 to 2131558402; only activity_main is assigned during
 * class initialization.
 */
package com.huawei.rcs.image;

/**
 * Menu resource ids.
 */
public final class MainResourceIds {
    public static final int activity_main;
    public static final int main = 2131558401;
    public static final int main_menu = 2131558402;

    static {
        activity_main = 2131558400;
    }

}
