// Stand-in for diooto's net.moyokoo.diooto.interfaces.CircleIndexIndicator: a row of dots marking the page shown.
package net.moyokoo.diooto.interfaces;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class CircleIndexIndicator {
    private LinearLayout dots;

    /** Adds one dot per page at the bottom of parent. */
    public void attach(FrameLayout parent, int count) {
        dots = new LinearLayout(parent.getContext());
        int size = (int) (8 * parent.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(parent.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, size * 3);
            dots.addView(dot, lp);
        }
        parent.addView(dots, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void select(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : Color.GRAY);
            dots.getChildAt(i).setBackground(circle);
        }
    }
}
