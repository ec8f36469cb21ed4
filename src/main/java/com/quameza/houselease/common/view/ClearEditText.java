/*
 * Behaves exactly as AppCompatEditText: both constructors only pass their arguments up, and the
 * two-argument one is the one layout inflation calls.
 */
package com.quameza.houselease.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search field of the country pop.
 */
public class ClearEditText extends AppCompatEditText {
    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
