/*
 * Shows a red rounded badge with white centred text. While enable is true it consumes every touch
 * and hides itself when the finger lifts far enough from where it went down. Otherwise, touches go
 * to the normal TextView handling.
 */
package com.quameza.houselease.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.quameza.houselease.common.utils.MathUtil;

/**
 * An unread badge that shows a count; where it is enabled, dragging it far enough away clears it.
 */
public class QQBezierView extends AppCompatTextView {
    private boolean enable = true;
    private final PointF start = new PointF();

    public QQBezierView(Context context) {
        this(context, null);
    }

    public QQBezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.RED);
        // A 100 px radius rounds the ends fully on badges up to 200 px tall.
        red.setCornerRadius(100);
        setBackground(red);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Uses raw screen coordinates, so the drag is measured on the screen rather than
                // inside the view.
                start.set(event.getRawX(), event.getRawY());
                return true;
            case MotionEvent.ACTION_UP:
                // Example: a 40 px wide badge hides after a drag longer than 120 px, and a shorter
                // drag leaves it shown.
                if (MathUtil.getTwoPointDistance(start, new PointF(event.getRawX(), event.getRawY())) > getWidth() * 3) {
                    setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }
}
