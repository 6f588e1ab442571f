/*
 * Runs a four-page swipeable welcome tour with a row of page dots and, on the last page, login and
 * register buttons. initView inflates the pages and finds the pager, dot row and button bar;
 * initData collects the pages into the list the adapter serves, attaches the adapter and maps each
 * dot child to an ImageView; initListener wires page changes and both buttons. The page listener
 * keeps the selected dot and currentPage in step with the pager. When the screen is opened from
 * settings, which an intent extra flags, the button bar stays hidden on every page.
 */
package com.huawei.rcs.modules.more;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.login.ACT_LoginNetworkSetting;

import java.util.ArrayList;
import java.util.List;

public class ACT_MoreWelcomePages extends ACT_Base {

    /**
     * Index of the page last reported by onPageSelected; it starts at 0, the page shown first.
     */
    int currentPage = 0;

    private View firstPage = null;
    private View secondPage = null;
    private View thirdPage = null;
    private View fourthPage = null;

    private Button loginButton = null;
    private Button registerButton = null;

    /**
     * Counts the dots in the dot row, not the pages; onPageSelected indexes pointViews by page, so
     * the row needs at least as many dots as there are pages.
     */
    private int pageCount = 0;
    ImageView[] pointViews = null;

    private ViewPager viewPager = null;
    private PagerTitleStrip titleStrip = null;
    List<View> pages;
    private LinearLayout pointLayout = null;
    private LinearLayout bottomLayout = null;

    boolean isFromSettings = false;
    boolean isLoginPending = false;

    /**
     * Read from the PARAM_IS_LAUNCH_MAIN_FOR_SHARE extra in initData, and false when that extra is
     * absent.
     */
    boolean launchMainForShare = false;


    private View.OnClickListener loginClickListener = new WelcomeLoginClick(this);

    private View.OnClickListener registerClickListener = new WelcomeRegisterClick(this);

    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            // pages is created in initData before the adapter is attached, so it is set by the
            // time the pager asks for the count.
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View page, Object pagerObject) {
            return page == pagerObject;
        }

        // Hands out the same view that was inflated once in initPages; destroyItem detaches it
        // again so it can be re-added when the user swipes back.
        @Override
        public Object instantiateItem(View pager, int curPage) {
            ((ViewPager) pager).addView(pages.get(curPage));
            return pages.get(curPage);
        }

        @Override
        public void destroyItem(View pager, int postion, Object view) {
            ((ViewPager) pager).removeView((View) view);
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int argv0, float argv1, int argv2) {
        }

        @Override
        public void onPageScrollStateChanged(int argv0) {
        }

        @Override
        public void onPageSelected(int page) {

            // Selects the dot for the page and clears the rest; with four dots and page 2, dot 2
            // ends up selected and dots 0, 1 and 3 are cleared.
            for (int i = 0; i < pageCount; i++) {
                pointViews[page].setSelected(true);
                if (page != i)
                    pointViews[i].setSelected(false);
            }

            currentPage = page;

            // The button bar shows only on the last page, and never when the screen was opened
            // from settings.
            if (currentPage == (pageCount - 1)) {

                if (isFromSettings == false) {
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        }
    };

    private void initPages() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        titleStrip = (PagerTitleStrip) findViewById(R.id.pagertitle);

        LayoutInflater inflater = getLayoutInflater();
        firstPage = inflater.inflate(
                R.layout.more_activity_005_base_003_aboutrcs_001_welcome_pages_001, null);
        secondPage = inflater.inflate(
                R.layout.more_activity_005_base_003_aboutrcs_001_welcome_pages_002, null);
        thirdPage = inflater.inflate(
                R.layout.more_activity_005_base_003_aboutrcs_001_welcome_pages_003, null);
        fourthPage = inflater.inflate(
                R.layout.more_activity_005_base_003_aboutrcs_001_welcome_pages_004, null);
    }

    private void initPointTab() {
        pointLayout = (LinearLayout) findViewById(R.id.tips_layout_point_tab);
    }

    private void initBottomButtons() {
        bottomLayout = (LinearLayout) findViewById(R.id.tips_layout_bottom_btns);
        loginButton = (Button) findViewById(R.id.tips_btn_login);
        registerButton = (Button) findViewById(R.id.tips_btn_register);
        // The register button is hidden only when show_self_register is exactly 0, ignoring case;
        // any other value, including a missing one, keeps it visible.
        if ("0".equalsIgnoreCase(UiSettings.getProperty("show_self_register"))) {
            registerButton.setVisibility(View.GONE);
        }
        isFromSettings = getIntent().getBooleanExtra(
                "com.huawei.rcs.modules.more.EXTRA_IS_FROM_SETTINGS",
                false);

        if (isFromSettings == true) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // Pages and views must exist before initData builds the page list and reads pointLayout.
        setContentView(R.layout.more_activity_005_base_003_aboutrcs_001_welcome_pages_000);
        initPages();
        initPointTab();
        initBottomButtons();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK, finishes and returns true to consume the key; other keys fall
        // through to the default handling.
        boolean retValue = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// back
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                retValue = super.onKeyDown(keyCode, event);
                break;
        }
        return retValue;
    }

    @Override
    protected void initData() {

        launchMainForShare = getIntent().getBooleanExtra("PARAM_IS_LAUNCH_MAIN_FOR_SHARE", false);

        titleStrip.setContentDescription("welcome use RCS");
        pages = new ArrayList();
        pages.add(firstPage);
        pages.add(secondPage);
        pages.add(thirdPage);
        pages.add(fourthPage);
        viewPager.setAdapter(pagerAdapter);

        pageCount = pointLayout.getChildCount();
        pointViews = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pointViews[i] = (ImageView) (pointLayout.getChildAt(i));
        }
        // Marks the first dot to match the pager's starting page, which needs at least one dot in
        // the layout.
        pointViews[0].setSelected(true);
    }

    @Override
    protected void initListener() {
        viewPager.setOnPageChangeListener(pageChangeListener);
        loginButton.setOnClickListener(loginClickListener);
        registerButton.setOnClickListener(registerClickListener);
    }

    /**
     * Has the signature Android requires for a layout android:onClick handler, and opens network
     * settings only when is_commercial_version is 0.
     */
    public void onClick_rcsLogo(View view) {
        LogApi.d("ACT_MoreWelcomePages", "onClick_rcsLogo.......");
        if ("0".equals(UiSettings.getProperty("is_commercial_version"))) {
            Intent intent = new Intent(this, ACT_LoginNetworkSetting.class);
            startActivity(intent);
        }
    }
}
