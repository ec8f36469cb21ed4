// Stand-in for diooto's net.moyokoo.diooto.Diooto: shows the images full screen in a Dialog, starting at the tapped
// one, with the others a swipe away (a ViewPager of ImageViews loaded by Glide); a tap on an image closes it.
package net.moyokoo.diooto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import net.moyokoo.diooto.interfaces.CircleIndexIndicator;

public class Diooto {
    private final Context context;
    private String[] urls;
    private int position;
    private boolean immersive;
    private CircleIndexIndicator indicator;

    public Diooto(Context context) {
        this.context = context;
    }

    public Diooto urls(String[] urls) {
        this.urls = urls;
        return this;
    }

    /** Only photos are shown. */
    public Diooto type(int type) {
        return this;
    }

    public Diooto position(int position) {
        this.position = position;
        return this;
    }

    /** The thumbnails the images open from; no opening animation here. */
    public Diooto views(View[] views) {
        return this;
    }

    public Diooto setIndicator(CircleIndexIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public Diooto immersive(boolean immersive) {
        this.immersive = immersive;
        return this;
    }

    public void start() {
        if (urls == null || urls.length == 0) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Glide.with(context).load(urls[index]).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager);
        int start = Math.max(0, Math.min(position, urls.length - 1));
        pager.setCurrentItem(start, false);
        if (indicator != null && urls.length > 1) {
            indicator.attach(root, urls.length);
            indicator.select(start);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int index) {
                    indicator.select(index);
                }
            });
        }
        dialog.setContentView(root);
        if (immersive && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
    }
}
