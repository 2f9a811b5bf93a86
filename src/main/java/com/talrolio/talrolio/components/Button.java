/*
 * A TextView used as a tappable button, with helpers for text style, a pressed-state background,
 * size and padding, and a one-method click listener.
 */
package com.talrolio.talrolio.components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrolio.talrolio.R;

/**
 * A text button that its page adds to a layout.
 */
public class Button extends TextView {
    public interface onClickListener {
        void onClick();
    }

    public Button(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
    }

    /**
     * The listener is called without a null check, so it must not be null.
     */
    public void setListener(final onClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    /**
     * sizePx is in pixels, not sp, and colorResId is a colour resource id.
     */
    public void setButtonTextStyle(int sizePx, int colorResId) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        setTextColor(getResources().getColor(colorResId));
    }

    // 1: the main colour, rounded, darker while pressed
    public void setButtonBackground(int style) {
        // Any style other than 1 leaves the background as it is.
        if (style == 1) {
            StateListDrawable background = new StateListDrawable();
            // The pressed state is added first because a StateListDrawable uses the first state
            // that matches, and the empty state set matches always.
            background.addState(new int[]{android.R.attr.state_pressed}, rounded(R.color.colorMainPressed));
            background.addState(new int[]{}, rounded(R.color.colorMain));
            setBackground(background);
        }
    }

    /**
     * getLayoutParams is null until the view has a parent or params of its own, so call this only
     * after the button is added.
     */
    public void setButtonSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    public void setButtonPaddingAll(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    GradientDrawable rounded(int colorResId) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(getResources().getColor(colorResId));
        // 8 density-independent pixels converted to pixels; at density 2.0 the radius is 16.
        shape.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        return shape;
    }
}
