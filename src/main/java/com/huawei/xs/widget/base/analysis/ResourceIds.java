/*
 * Looks up resource ids by name at runtime in the calling app's package, one method per type:
 * layout, string, drawable, id and color. Each returns 0 when no resource of that name and type
 * exists, and 0 is never a valid id.
 */
package com.huawei.xs.widget.base.analysis;

import android.content.Context;

public class ResourceIds {
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getColorId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }
}
