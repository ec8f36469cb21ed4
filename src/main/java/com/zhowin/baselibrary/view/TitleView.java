/*
 * Builds the bar in code from three children: a back button on the start edge, a centred
 * single-line title and a right icon on the end edge. Attributes are looked up by name at runtime,
 * so the bar still works in an app that declares none of them. The back button walks the context
 * chain to the hosting activity and finishes it.
 */
package com.zhowin.baselibrary.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameza.houselease.common.utils.SizeUtils;

/**
 * The title bar: a back arrow that finishes its activity, a centred title and an optional right
 * icon (attributes title_text, right_image, show_back).
 */
public class TitleView extends RelativeLayout {
    private final ImageView mBack;
    private final TextView mTitle;
    private final ImageView mRightImage;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // The width given to both side buttons; their height fills the bar.
        int size = SizeUtils.dp2px(48);

        mBack = new ImageView(context);
        // A 2dp stroke for the drawn chevron; ScaleType CENTER keeps it at its intrinsic 12x20dp
        // size in the middle of the button.
        mBack.setImageDrawable(new BackArrow(SizeUtils.dp2px(2)));
        mBack.setScaleType(ImageView.ScaleType.CENTER);
        mBack.setOnClickListener(v -> {
            // getContext may be a wrapper around the activity, so it is unwrapped; with no
            // activity found the tap does nothing.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        LayoutParams backLp = new LayoutParams(size, LayoutParams.MATCH_PARENT);
        backLp.addRule(ALIGN_PARENT_START);
        addView(mBack, backLp);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setSingleLine(true);
        mTitle.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleLp);

        mRightImage = new ImageView(context);
        mRightImage.setScaleType(ImageView.ScaleType.CENTER);
        // Hidden until an image is supplied, so an empty button takes no space.
        mRightImage.setVisibility(GONE);
        LayoutParams rightLp = new LayoutParams(size, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_END);
        addView(mRightImage, rightLp);

        if (attrs != null) {
            // Each attribute is read separately, so one that is not declared does not stop the
            // others.
            TypedArray a = styled(context, attrs, "title_text");
            if (a != null) {
                // getText(0) is null when the layout omits title_text, which leaves the title
                // empty.
                mTitle.setText(a.getText(0));
                a.recycle();
            }
            a = styled(context, attrs, "right_image");
            if (a != null) {
                Drawable d = a.getDrawable(0);
                // Made visible only when a drawable was given; otherwise it stays GONE.
                if (d != null) {
                    mRightImage.setImageDrawable(d);
                    mRightImage.setVisibility(VISIBLE);
                }
                a.recycle();
            }
            a = styled(context, attrs, "show_back");
            if (a != null) {
                // Defaults to true, so the back arrow shows unless the layout sets show_back to
                // false.
                mBack.setVisibility(a.getBoolean(0, true) ? VISIBLE : GONE);
                a.recycle();
            }
        }
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /** The right icon, for an image set in code. */
    public ImageView getRightImageView() {
        // It starts GONE unless right_image gave a drawable, so code setting an image here also
        // has to make it visible.
        return mRightImage;
    }

    /** Sets the click of the right icon, whose image comes from the right_image attribute. */
    public void setRightImageViewClick(View.OnClickListener listener) {
        mRightImage.setOnClickListener(listener);
    }

    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        // getIdentifier returns 0 when the app declares no attr of that name; null then tells the
        // caller to skip it, and index 0 of the result is this one attribute.
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static Activity findActivity(Context context) {
        // Walks base contexts until an Activity appears; a context that is not a ContextWrapper
        // ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A left-pointing chevron, drawn so that the bar needs no image resource. */
    private class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BackArrow(int stroke) {
            paint.setColor(Color.parseColor("#333333"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            // The chevron's points scale with the bounds: at 36x60 px it runs from (25.2, 6) to
            // (10.8, 30) to (25.2, 54).
            float w = getBounds().width();
            float h = getBounds().height();
            Path path = new Path();
            path.moveTo(w * 0.7f, h * 0.1f);
            path.lineTo(w * 0.3f, h * 0.5f);
            path.lineTo(w * 0.7f, h * 0.9f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return SizeUtils.dp2px(12);
        }

        @Override
        public int getIntrinsicHeight() {
            return SizeUtils.dp2px(20);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the stroke is painted and the rest is see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
