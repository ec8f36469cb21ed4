/*
 * Keeps one plain View per banner page and restyles all of them each time the page changes.
 */
package com.quameza.houselease.ui.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.quameza.houselease.common.utils.SizeUtils;

/**
 * The dots under a banner: one a page, the current one longer and coloured.
 */
public class BannerIndicator extends LinearLayout {
    private int count;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setUpWidthViewPager(ViewPager viewPager, int count) {
        // count is the number of real pages, and positions passed in later are reduced modulo it.
        this.count = count;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            addView(new View(getContext()));
        }
        // The pager's item can run past count when the banner loops, hence the modulo; with no
        // pages, nothing is highlighted.
        changeSize(count == 0 ? 0 : viewPager.getCurrentItem() % count);
    }

    public void changeSize(int position) {
        if (count == 0) {
            return;
        }
        // Example: with 4 pages, position 9 highlights dot 1.
        int current = position % count;
        // Dots are 6 dp tall, 18 dp wide for the current one, with a 3 dp margin on each side; a
        // corner radius of the full height rounds the ends.
        int size = SizeUtils.dp2px(6);
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean on = i == current;
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(on ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            shape.setCornerRadius(size);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(on ? size * 3 : size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
        }
    }
}
