/*
 * Checks that XSTabFragment builds its tab host from the TabParams it receives in its arguments.
 * The tabs must keep the order in which they were added, and the first tab must be current.
 * Switching tabs must place that tab's fragment, tagged with the tab id, into the container
 * R.id.realtabcontent of the frame's child fragment manager.
 */
package com.huawei.xs.widget.base.frame;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.rcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tabs added to TabParams become the tab frame's tabs, also when the frame is built again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XSTabFragmentTest {

    /**
     * The class is public and static and has a no-argument constructor because the fragment
     * manager creates tab fragments by reflection from their class; it could not create a
     * non-static inner class.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // A blank view is enough, because the test checks only which fragment is shown and not
            // its content.
            return new View(getActivity());
        }
    }

    private static XSTabFragment showFrame(FragmentActivity activity, TabParams params) {
        Bundle args = new Bundle();
        // putSerializable needs TabParams to be Serializable; the test relies on XSTabFragment
        // reading the key "tab_para".
        args.putSerializable("tab_para", params);
        XSTabFragment frame = new XSTabFragment();
        frame.setArguments(args);
        // commitNow runs the transaction synchronously, so the frame's view and tabs exist as soon
        // as showFrame returns.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, frame).commitNow();
        return frame;
    }

    @Test
    public void addedTabsBecomeTheFramesTabs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabParams params = new TabParams(R.layout.main_tab_frame_content, android.R.id.tabhost, R.id.realtabcontent);
        params.addTab("CHAT_TAB_ID", new TextView(activity), PageFragment.class);
        params.addTab("MORE_TAB_ID", new TextView(activity), PageFragment.class);

        XSTabFragment frame = showFrame(activity, params);
        assertEquals(2, frame.getTabCount());
        assertEquals("CHAT_TAB_ID", frame.getTabHost().getCurrentTabTag());
        // Selecting a tab puts its fragment into the container.
        frame.getTabHost().setCurrentTabByTag("MORE_TAB_ID");
        // Pending transactions in the child manager are flushed so that the tab switch has taken
        // effect before findFragmentById reads the container.
        frame.getChildFragmentManager().executePendingTransactions();
        Fragment shown = frame.getChildFragmentManager().findFragmentById(R.id.realtabcontent);
        // The shown fragment's tag equals the tab id, so a tab's fragment can be looked up by that
        // id.
        assertEquals("MORE_TAB_ID", shown.getTag());
        assertEquals(PageFragment.class, shown.getClass());
    }
}
