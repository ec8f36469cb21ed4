/*
 * Scales ViewPager pages by their distance from the centre. The centred page is full size and
 * shrinks linearly to 0.8 at offset 0.2, then stays there: offset 0.1 gives 0.9, and 0.5 or beyond
 * ±1 gives 0.8.
 */
package com.quameza.houselease.ui.housingresources.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GalleryTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        } else {
            float mRatio = Math.max(MAX_SCALE, 1 - Math.abs(position));
            page.setScaleX(mRatio);
            page.setScaleY(mRatio);
        }

    }
}
