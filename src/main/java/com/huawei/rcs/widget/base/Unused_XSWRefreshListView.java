/*
 * The header is measured once and hidden by a negative top padding equal to its height. As the
 * finger drags down, that padding shrinks by a third of the drag distance. onTouchEvent moves the
 * header through DONE, PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING, and updateHeader turns
 * each state into arrow animation, tip text, progress bar and padding. The footer has only DONE
 * and LOADING, and a load starts either when scrolling stops with the last row visible or on an
 * upward drag at the last row. Header gestures run only while the footer is DONE and footer
 * gestures only while the header is DONE. The list listens to its own scrolling and forwards each
 * event to the caller's listener.
 */
package com.huawei.rcs.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.rcs.widget.ResourceIds;

import java.util.Date;

/**
 * ListView with a pull-to-refresh header and a load-more footer. Each stays disabled until its
 * listener is set. The owner ends a refresh with onRefreshComplete and a load with
 * onLoadMoreComplete.
 */
public class Unused_XSWRefreshListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Header states use the first four values; the footer uses DONE and LOADING.
     */
    private final static int RELEASE_To_REFRESH = 0;
    private final static int PULL_To_REFRESH = 1;
    private final static int REFRESHING = 2;
    private final static int DONE = 3;
    private final static int LOADING = 4;
    private Context context;

    // 实际的padding的距离与界面上偏移距离的比例
    private final static int RATIO = 3;
    private LayoutInflater inflater;
    private LinearLayout headerView;
    private TextView lastUpdatedTextView;
    private TextView tipsTextView;
    private ImageView arrowImageView;
    private ProgressBar progressBar;
    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;
    /**
     * Measured natural height of the header; its negation is the top padding that hides it.
     */
    private int headerHeight;
    private int headerWidth;
    private int headerState;// 当前拉
    /**
     * Set on entering RELEASE_To_REFRESH so that a later return to PULL_To_REFRESH plays the
     * flip-down animation once; entering PULL_To_REFRESH from DONE shows the arrow without
     * animating.
     */
    private boolean flipPending = false;
    /**
     * True once startY holds the drag origin for the current gesture; cleared on ACTION_UP.
     */
    private boolean headerTouched = false;
    private boolean footerTouched = false;
    private int startY;
    private int footerStartY;//底部
    /**
     * Caller's listener, which receives every scroll event forwarded from this list.
     */
    private OnScrollListener scrollListener;
    private RefreshCallback refreshListener;
    private LinearLayout footerView;
    private ActionCallback loadMoreListener;
    private int footerState;
    private LinearLayout footerContent;
    /**
     * Both features stay off until their listeners are set.
     */
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;

    public Unused_XSWRefreshListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public Unused_XSWRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Colour, layout, view and string ids are looked up by name through ResourceIds at
        // runtime.
        setCacheColorHint(context.getResources().getColor(com.huawei.xs.widget.base.analysis.ResourceIds.getColorId(context,"rlv_cache_color_hint")));
        inflater = LayoutInflater.from(context);

        // Inflated with no parent, so it has no layout params yet and measureView supplies
        // defaults.
        headerView = (LinearLayout) inflater.inflate(com.huawei.xs.widget.base.analysis.ResourceIds.getLayoutId(context,"base_xsp_view_006_refresh_list_header"), null);

        arrowImageView = (ImageView) headerView.findViewById(com.huawei.xs.widget.base.analysis.ResourceIds.getViewId(context,"base_xsp_view_006_refresh_list_header_arrowImageView"));
        arrowImageView.setMinimumWidth(60);
        arrowImageView.setMinimumHeight(40);

        progressBar = (ProgressBar) headerView.findViewById(com.huawei.xs.widget.base.analysis.ResourceIds.getViewId(context,"base_xsp_view_006_refresh_list_header_progressBar"));

        tipsTextView = (TextView) headerView.findViewById(com.huawei.xs.widget.base.analysis.ResourceIds.getViewId(context,"base_xsp_view_006_refresh_list_header_tipsTextView"));

        lastUpdatedTextView = (TextView) headerView.findViewById(com.huawei.xs.widget.base.analysis.ResourceIds.getViewId(context,"base_xsp_view_006_refresh_list_header_lastUpdatedTextView"));
        // The header is measured before layout so its height is known for the hiding padding.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        headerWidth = headerView.getMeasuredWidth();

        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        headerView.invalidate();

        Log.v("size", "width:" + headerWidth + " height:" + headerHeight);

        // Added as a non-selectable header with no data object.
        addHeaderView(headerView, null, false);

        // Rotates the arrow 180 degrees about its centre; fillAfter keeps the final angle, so
        // flipDownAnimation from −180 back to 0 starts where the arrow rests.
        flipUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(250);
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(200);
        flipDownAnimation.setFillAfter(true);
        headerState = DONE;
        refreshEnabled = false;
        // Uses the superclass setter because this class's setOnScrollListener only stores the
        // caller's listener; the list itself stays the registered listener.
        super.setOnScrollListener(this);
        // The footer is inflated here but joins the list only in setOnLoadMoreListener.
        footerView = (LinearLayout) inflater.inflate(com.huawei.xs.widget.base.analysis.ResourceIds.getLayoutId(context,"base_xsp_view_005_refresh_list_footer"), null);
        footerContent = (LinearLayout) footerView.findViewById(ResourceIds.ll_ua_rlv_footer);

        footerState = DONE;
        loadMoreEnabled = false;
    }

    /**
     * Measures a view that has no parent yet: a positive fixed height is measured exactly,
     * otherwise height is unconstrained so the view reports its natural content height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec = 0;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Maps headerState to the header's look; REFRESHING and DONE also set the padding, while the
     * drag states leave padding to onTouchEvent.
     */
    private void updateHeader() {
        switch (headerState) {
            case RELEASE_To_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(flipUpAnimation);
                tipsTextView.setText(getResources()
                        .getString(com.huawei.xs.widget.base.analysis.ResourceIds.getStringId(context,"ua_rlv_list_head_up_update_str")));
                break;
            case PULL_To_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);
                if (flipPending) {
                    flipPending = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(flipDownAnimation);
                }
                tipsTextView.setText(getResources()
                        .getString(com.huawei.xs.widget.base.analysis.ResourceIds.getStringId(context,"ua_rlv_list_head_down_update_str")));
                break;
            case REFRESHING:
                // Zero padding shows the whole header while the refresh runs.
                headerView.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);
                tipsTextView.setText(getResources()
                        .getString(com.huawei.xs.widget.base.analysis.ResourceIds.getStringId(context,"ua_rlv_list_head_waitting_update_str")));
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
            case DONE:
                // Hides the header again and resets the arrow image.
                headerView.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(com.huawei.xs.widget.base.analysis.ResourceIds.getDrawableId(context,"ua_rlv_list_head_bluearrow"));
                tipsTextView.setText(getResources()
                        .getString(com.huawei.xs.widget.base.analysis.ResourceIds.getStringId(context,"ua_rlv_list_head_down_update_str")));
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Refresh calls onAction and load-more calls onConfirm; with no listener nothing happens.
     */
    private void notifyRefresh() {
        if(refreshListener != null) {
            refreshListener.onAction();
        }
    }

    private void notifyLoadMore() {
        if(loadMoreListener != null) {
            loadMoreListener.onConfirm();
        }
    }

    /**
     * Does nothing until load-more is enabled, so calls before setOnLoadMoreListener leave the
     * footer untouched.
     */
    private void updateFooter() {
        if (loadMoreEnabled) {
            switch (footerState) {
                case DONE:
                    footerContent.setVisibility(View.GONE);
                    break;
                case LOADING:
                    footerContent.setVisibility(View.VISIBLE);
                    // Scrolls to the last position so the footer's progress content comes into
                    // view.
                    setSelection(getCount() - 1);
                    break;
            }
        }

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if(scrollListener != null) {
            scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Auto-load: when scrolling stops with the last position visible and no load is running, a
        // load starts. getCount includes the footer view. The DONE check keeps repeated idle
        // events from starting a second load.
        if(scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            if (loadMoreEnabled) {
                if (!refreshEnabled || (refreshEnabled && headerState == DONE)) {
                    if (footerState == DONE
                            && getLastVisiblePosition() == getCount() - 1) {
                        footerState = LOADING;
                        notifyLoadMore();
                        updateFooter();
                    }
                }
            }
        }

        // Forwarded after the load check, in every state.
        if(scrollListener!= null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Header handling is skipped while a load runs. Header states persist across events, so a
        // refresh left in REFRESHING blocks further pulls until onRefreshComplete.
        if (refreshEnabled) {
            if (!loadMoreEnabled || (loadMoreEnabled && footerState == DONE)) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The drag origin counts only if the list is already at its top when the
                        // finger goes down.
                        if (getFirstVisiblePosition() == 0 && !headerTouched) {
                            headerTouched = true;
                            startY = (int) ev.getY();
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // Release decides the outcome: a short pull snaps the header hidden, and a
                        // full pull starts the refresh and notifies the listener.
                        if (headerState != REFRESHING && headerState != LOADING) {
                            if (headerState == DONE) {

                            }
                            if (headerState == PULL_To_REFRESH) {
                                headerState = DONE;
                                updateHeader();

                            }
                            if (headerState == RELEASE_To_REFRESH) {
                                headerState = REFRESHING;
                                updateHeader();
                                notifyRefresh();
                            }
                        }
                        headerTouched = false;
                        flipPending = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int tempY = (int) ev.getY();
                        // A gesture that began lower in the list gets its origin when the top
                        // first becomes visible during the move.
                        if (!headerTouched && getFirstVisiblePosition() == 0) {
                            headerTouched = true;
                            startY = tempY;
                        }
                        // The state checks below run in sequence within one event, so a change
                        // made by one block is seen by the next. For example, DONE turning into
                        // PULL_To_REFRESH gets its padding in the same move.
                        if (headerState != REFRESHING && headerTouched && headerState != LOADING) {
                            if (headerState == RELEASE_To_REFRESH) {
                                // Keeps the list pinned at the top while the header is being
                                // dragged.
                                setSelection(0);
                                // 往上推了，推到了屏幕足够掩盖head的程度，但是还没有推到全部掩盖的地步
                                if (((tempY - startY) / RATIO < headerHeight)
                                        && (tempY - startY) > 0) {
                                    headerState = PULL_To_REFRESH;
                                    updateHeader();
                                }
                                // 一下子推到顶了
                                else if (tempY - startY <= 0) {
                                    headerState = DONE;
                                    updateHeader();
                                }
                            }
                            if (headerState == PULL_To_REFRESH) {
                                setSelection(0);
                                // 往下拉了，下拉到可以释放的时候了
                                if ((tempY - startY) / RATIO >= headerHeight) {
                                    headerState = RELEASE_To_REFRESH;
                                    flipPending = true;
                                    updateHeader();
                                    // 上推到顶了
                                } else if (tempY - startY <= 0) {
                                    headerState = DONE;
                                    updateHeader();
                                }
                            }
                            if (headerState == DONE) {

                                if (tempY - startY > 0) {
                                    headerState = PULL_To_REFRESH;
                                    updateHeader();
                                }
                            }
                            // Padding follows a third of the drag: a 90 px drag with a 60 px
                            // header gives −60 + 30 = −30, showing half the header.
                            if (headerState == PULL_To_REFRESH) {
                                headerView
                                        .setPadding(
                                                0,
                                                -1
                                                        * headerHeight
                                                        + ((tempY - startY) / RATIO),
                                                0, 0);

                            }
                            // Past the threshold the padding goes positive: a 240 px drag gives 80
                            // − 60 = 20 px of space above the header.
                            if (headerState == RELEASE_To_REFRESH) {
                                headerView.setPadding(0,
                                        ((tempY - startY) / RATIO) - headerHeight
                                        , 0, 0);
                            }
                        }
                        break;
                }
            }
        }

        // Footer handling runs only while the header is DONE, with no pull or refresh in progress.
        if(loadMoreEnabled) {
            if (!refreshEnabled || (refreshEnabled && headerState == DONE)) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //down 时获取listview的位置
                        if (getFirstVisiblePosition() == 0 && !headerTouched) {
                            footerTouched = true;
                            footerStartY = (int) ev.getY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        footerTouched = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //move 时获取listview的位置
                        int tempY = (int) ev.getY();
                        // If ACTION_DOWN did not record an origin, the first move does.
                        if (!footerTouched) {
                            footerTouched = true;
                            footerStartY = tempY;
                        }
                        if (footerState == DONE && getLastVisiblePosition() == getCount() - 1) {
                            // A finger moving up (origin below the current point) while the last
                            // position shows and no load runs starts a load.
                            if(footerStartY - tempY > 0) {
                                footerState = LOADING;
                                notifyLoadMore();
                                updateFooter();
                            }
                        }
                        break;
                }
            }
        }

        // The event always reaches ListView too, so normal scrolling continues during pulls.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Default label: the last-updated string resource followed by the current time in locale
        // format.
        setAdapter(adapter,
                getResources().getString(com.huawei.xs.widget.base.analysis.ResourceIds.getStringId(context,"ua_rlv_list_head_least_update_str"))
                        + new Date().toLocaleString());
    }

    public void setAdapter(ListAdapter adapter, String text) {
        // A null text keeps the label as it was.
        if (text != null) {
            lastUpdatedTextView.setText(text);
        }
        super.setAdapter(adapter);
    }

    /**
     * The footer joins the list here, with its content hidden until a load starts.
     */
    public void setOnLoadMoreListener(ActionCallback listener) {
        addFooterView(footerView, null, false);
        loadMoreListener = listener;
        footerContent.setVisibility(View.GONE);
        loadMoreEnabled = true;
    }

    public void setOnRefreshListener(RefreshCallback listener) {
        refreshListener = listener;
        refreshEnabled = true;
    }

    /**
     * Must be called after each refresh: REFRESHING blocks further pulls and also keeps footer
     * loading off, since that requires the header to be DONE.
     */
    public void onRefreshComplete() {
        headerState = DONE;
        updateHeader();
    }

    /**
     * Must be called after each load: LOADING blocks new loads and all header gestures.
     */
    public void onLoadMoreComplete() {
        footerState = DONE;
        updateFooter();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }
}
