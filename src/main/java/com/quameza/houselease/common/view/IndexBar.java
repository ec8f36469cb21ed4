/*
 * Draws the navigator strings in equal rows down the view and turns touches into the row under the
 * finger. onDraw and onTouchEvent split the height the same way, so a touch matches the drawn
 * entry. Per gesture the listener gets start and the first entry on down, each new entry on move,
 * and end on up or cancel.
 */
package com.quameza.houselease.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter bar beside a list: touching a letter tells the listener which one.
 */
public class IndexBar extends View {
    private List<String> navigators = new ArrayList<>();
    private OnTouchingLetterChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String current;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setNavigators(List<String> navigators) {
        this.navigators = navigators;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (navigators.isEmpty()) {
            return;
        }
        // Example: a 260 px bar with 26 entries has 10 px rows, and entry 0's baseline sits at 5
        // px plus half the text size.
        float cell = (float) getHeight() / navigators.size();
        for (int i = 0; i < navigators.size(); i++) {
            canvas.drawText(navigators.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even here so that the rest of the gesture still arrives.
        if (navigators.isEmpty() || listener == null) {
            return true;
        }
        // A y of 130 on a 520 px bar with 26 entries gives 6.5, truncated to 6. Drags past either
        // end are clamped to the first or last entry.
        int index = (int) (event.getY() / getHeight() * navigators.size());
        String letter = navigators.get(Math.max(0, Math.min(navigators.size() - 1, index)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onTouchingStart(letter);
                current = letter;
                listener.onTouchingLetterChanged(letter);
                break;
            case MotionEvent.ACTION_MOVE:
                // current suppresses repeats while the finger stays within one row.
                if (!letter.equals(current)) {
                    current = letter;
                    listener.onTouchingLetterChanged(letter);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that the next gesture starts fresh.
                current = null;
                listener.onTouchingEnd(letter);
                break;
        }
        return true;
    }

    public interface OnTouchingLetterChangeListener {
        void onTouchingStart(String s);

        void onTouchingLetterChanged(String s);

        void onTouchingEnd(String s);
    }
}
