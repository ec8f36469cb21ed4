/*
 * Replaces the view's background with a state list of rounded shapes built from colours the
 * Delegate stores; each colour change rebuilds the whole list.
 */
package com.zhowin.library.radius;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView on a rounded background, whose colour and pressed colour are set through
 * getDelegate(); a plain colour background given in XML is drawn rounded too.
 */
public class RadiusTextView extends TextView {
    private final Delegate mDelegate;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDelegate = new Delegate();
        // Only a plain colour background is converted; a drawable, or no background, stays as it
        // is until the Delegate is used.
        if (getBackground() instanceof ColorDrawable) {
            mDelegate.setBackgroundColor(((ColorDrawable) getBackground()).getColor());
        }
    }

    public Delegate getDelegate() {
        return mDelegate;
    }

    public class Delegate {
        private int backgroundColor;
        /**
         * Null until a pressed colour is set, so no pressed state is added.
         */
        private Integer pressedColor;

        public void setBackgroundColor(int color) {
            backgroundColor = color;
            update();
        }

        public void setBackgroundPressedColor(int color) {
            pressedColor = color;
            update();
        }

        private void update() {
            StateListDrawable states = new StateListDrawable();
            if (pressedColor != null) {
                // The pressed state comes first: a state list takes the first match, and the empty
                // set added next matches every state.
                states.addState(new int[]{android.R.attr.state_pressed}, rounded(pressedColor));
            }
            // backgroundColor defaults to 0, fully transparent, if only a pressed colour was ever
            // set.
            states.addState(new int[]{}, rounded(backgroundColor));
            setBackground(states);
        }

        private GradientDrawable rounded(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            // A 4dp radius, for example 8 px at density 2.
            drawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            return drawable;
        }
    }
}
