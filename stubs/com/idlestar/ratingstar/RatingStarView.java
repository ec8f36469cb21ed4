// Stand-in for ratingstar's com.idlestar.ratingstar.RatingStarView: a row of five stars; a tap on a star sets the
// rating to that star's number and reports it.
package com.idlestar.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingStarView extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnStarNumCallback callback;

    public RatingStarView(Context context) {
        this(context, null);
    }

    /**
     * attrs goes to View but this stub reads none of it, so star settings in a layout have no
     * effect, while the library reads its attributes from it.
     */
    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStarNumListener(OnStarNumCallback callback) {
        this.callback = callback;
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int num = (int) (event.getX() * STARS / getWidth()) + 1;
            rating = Math.max(1, Math.min(STARS, num));
            invalidate();
            if (callback != null) {
                callback.onStarNum((int) rating);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        float r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STARS; i++) {
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float pr = p % 2 == 0 ? r : r * 0.4f;
                float x = cell * i + cell / 2 + (float) (pr * Math.cos(angle));
                float y = getHeight() / 2f + (float) (pr * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < rating ? Color.rgb(255, 183, 0) : Color.LTGRAY);
            canvas.drawPath(star, paint);
        }
    }
}
