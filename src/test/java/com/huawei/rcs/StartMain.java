/*
 * A test used as a runnable program. open resolves and builds each activity from its Intent, the
 * loop in start chains the screens, and print and the bitmap drawing report the final screen.
 */
package com.huawei.rcs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start program: builds APP_RCS from the manifest, opens the launcher activity, follows the
 * screens it hands over to while it closes itself, prints the visible views of the screen that
 * stays (id and text) and saves a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

    @Test
    public void start() throws Exception {
        // The host has no device address book or call log: their stand-ins (stubs/) take their place.
        Robolectric.setupContentProvider(com.huawei.rcs.contact.addressbook.AddressBookProvider.class,
                android.provider.ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(com.huawei.rcs.call.syscalllog.SysCallLogProvider.class,
                android.provider.CallLog.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Built from the launcher entry in the manifest. It is null if there is none, which would
        // throw in open.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(intent);
        Intent next;
        // Stops at the first screen that is not finishing, that started nothing, or whose next
        // Intent no activity can take. getNextStartedActivity also removes that Intent from the
        // shadow's queue.
        while (screen.isFinishing() && null != (next = shadowOf(screen).getNextStartedActivity())
                && null != app.getPackageManager().resolveActivity(next, 0)) {
            screen = open(next);
        }
        System.out.println("screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        print(root, "  ");
        // There is no real display here, so the tree is measured and laid out by hand at exactly
        // 480 by 800 before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist. The stream is closed even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // resolveActivity is assumed to find an activity; a null result throws here.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        System.out.println("open: " + name + (null == intent.getAction() ? "" : " (" + intent.getAction() + ")"));
        // setup runs create, start, resume and makes the activity visible, so the screen has its
        // views when it is returned.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                // An id with no resource entry, such as one set in code, throws a RuntimeException
                // and is printed in hex instead.
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                line += " #" + Integer.toHexString(view.getId());
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text prints as "", followed by the hint when there is one.
            line += " \"" + (text.getText().length() > 0 ? text.getText() : "") + "\"";
            if (text.getText().length() == 0 && null != text.getHint()) {
                line += " hint \"" + text.getHint() + "\"";
            }
        }
        System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level indents two more spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
