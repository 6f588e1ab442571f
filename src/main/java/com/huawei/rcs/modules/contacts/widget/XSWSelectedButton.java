/*
 * Floating button that shows a selected-item count, sliding in when the count becomes nonzero and
 * sliding out at zero. It starts GONE, and a nonzero setCount makes it visible and plays the show
 * animation. A zero count plays the hide animation, whose end listener sets the view GONE. Touches
 * on the container are consumed, and clicks on the inner button go to the listener set by
 * setOnClickButtonListener.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.huawei.rcs.R;

public class XSWSelectedButton extends LinearLayout {

    private Context context;

    private Button selectedButton;

    private Animation showAnimation;

    private Animation hideAnimation;

    /**
     * Package-private so SelectedButtonClickListener can read it; null until a listener is set.
     */
    SelectedButtonListener clickListener;

    public XSWSelectedButton(Context context) {
        this(context, null);
    }

    public XSWSelectedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        // Must follow initViews, since these listeners attach to the button and hide animation
        // created there.
        initListeners();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.contact_widget_selected_button, this);
        selectedButton = (Button) findViewById(R.id.selected);
        setVisibility(View.GONE);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.contact_anim_selected_button_up);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.contact_anim_selected_button_down);
    }

    private void initListeners() {
        setOnTouchListener(new ConsumeTouchListener(this));
        selectedButton.setOnClickListener(new SelectedButtonClickListener(this));
        hideAnimation.setAnimationListener(new SelectedAnimationListener(this));
    }

    public void setCount(int count) {
        int visibility = getVisibility();
        // Zero only starts the hide; the label keeps its old text and the view turns GONE later,
        // when the animation ends.
        if (0 == count) {
            if (View.VISIBLE == visibility) {
                startAnimation(hideAnimation);
            }
            return;
        }
        // A hide still playing is replaced by the show, so its end does not set the view GONE.
        if ((View.GONE == visibility) || (hideAnimation == getAnimation())) {
            setVisibility(View.VISIBLE);
            startAnimation(showAnimation);
        }
        // For count 3 the label becomes the selected string followed by "(3)".
        String countText = "(" + count + ")";
        selectedButton.setText(context.getResources().getString(R.string.str_contact_fragment_selected) + countText);
    }

    public void setOnClickButtonListener(SelectedButtonListener buttonClickListener) {
        clickListener = buttonClickListener;
    }

    public void setSelectedButtonEnabled(boolean enabled) {
        if (selectedButton != null) {
            selectedButton.setEnabled(enabled);
        }
    }
}
