/*
 * Base fragment for each input step, sharing one layout with a title bar, a tip bar and a next
 * button. initView first lets the subclass insert its own content, then looks up the shared views.
 * A step reports completion through notifyNextStep, which sends the fragment's own tag to the host
 * callback set by setCallback. The tip bar has three modes: an error tip that hides itself after
 * two seconds, a submitting tip that slides in from above, and hideTip, which slides it out and
 * then removes it from layout.
 */
package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.XSFragment;

/**
 * 输入页面的基类Fragment
 */
public abstract class FRA_RegisterBase extends XSFragment {

    /**
     * 与主Activity通信的接口
     */
    protected RegisterCallback callback;

    /**
     * 状态栏
     */
    private XSWTipsBarView tipsBar;

    /**
     * 下一步按钮
     */
    protected Button nextButton;

    /**
     * 显示的Activity
     */
    protected Activity activity;

    /**
     * 标题栏
     */
    protected XSPTitlebarView titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.register_fragment;
    }

    @Override
    protected void initView(View layoutView, Bundle savedInstanceState) {
        // 各界面布局的插入动作
        setupContentView(layoutView);
        // The lookups run after setupContentView, so the subclass content is already in place.
        titleBar = (XSPTitlebarView) layoutView.findViewById(R.id.register_titlebar);
        tipsBar = (XSWTipsBarView) layoutView.findViewById(R.id.register_tips);
        nextButton = (Button) layoutView.findViewById(R.id.register_next_step);
    }

    /**
     * 设置与主Activity通信的接口
     *
     * @param callback 回调
     */
    public void setCallback(RegisterCallback callback) {
        this.callback = callback;
    }

    /**
     * 插入各页面自己的内容布局
     *
     * @param parent 插入的父布局
     */
    protected abstract void setupContentView(View parent);

    @Override
    protected void initData() {
        // do nothing
    }

    /**
     * 针对用户的输入进行合理性判断
     *
     * @return 针对输入和业务条件进行判断后的错误信息，null表示正确
     */
    protected abstract String getErrorMessage();

    /**
     * 各个界面需要实现的真正业务
     */
    protected void notifyNextStep() {
        // 通知上级有下一步操作
        if (null != callback) {
            // The tag is the one the host gave when adding the fragment, such as "612" for the
            // password page. The host parses it as an integer.
            callback.showInfo(getTag());
        }
    }

    @Override
    protected void setupListeners() {
        // Both listeners receive this fragment, so subclass overrides of notifyNextStep apply when
        // the next button is pressed.
        titleBar.setOnTitleBarClickEvent(new RegisterTitleBarClickListener(this));
        nextButton.setOnClickListener(new NextButtonClickListener(this));
    }

    /**
     * 显示提示
     *
     * @param tip 提示内容
     */
    protected void showTip(String tip) {
        tipsBar.setLeftIconResource(R.drawable.common_tips_error_icon);
        // Red text with an error icon. The empty string and 0 are passed for the remaining message
        // parameters.
        tipsBar.setMessage(tip, R.color.rcs_red, "", 0);
        tipsBar.show();
        // Hides the bar again 2000 ms after it is shown.
        tipsBar.hideDelayed(2000);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for subclasses, which use it for system services such as the network check and the
        // local broadcast manager.
        this.activity = activity;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Adds nothing to the default animation.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * 显示正在提交的提示
     */
    protected void showSubmittingTip() {
        // 提示信息
        tipsBar.setMessage(R.string.register_submitting, 0, 0, 0);

        // 显示提示栏
        tipsBar.show();

        // Slides down from one bar-height above to its resting place over 500 ms, and fillAfter
        // keeps it there. If the bar has not been laid out yet, its height is 0 and it does not
        // move.
        TranslateAnimation ta = new TranslateAnimation(0, 0, -tipsBar.getHeight(), 0);
        ta.setDuration(500);
        ta.setFillAfter(true);
        tipsBar.startAnimation(ta);
    }

    /**
     * 隐藏提示面板
     */
    protected void hideTip() {
        // Does nothing when the bar is already hidden or gone.
        if (tipsBar.getVisibility() == View.VISIBLE) {
            TranslateAnimation ta = new TranslateAnimation(0, 0, 0, -tipsBar.getHeight());
            ta.setDuration(500);
            ta.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // do nothing
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Set to GONE only after the slide-up finishes, so the bar stops taking space
                    // without cutting the animation short.
                    tipsBar.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // do nothing
                }
            });
            tipsBar.startAnimation(ta);
        }
    }
}
