/*
 * Builds the swipeable pages of room cards shown over the housing map and runs the card-to-popup
 * transition. instantiateItem fills each card from the room list, choosing the non-En or En fields
 * by App.LANGUAGE and padding the card's label row to exactly three entries. Tapping a card
 * creates a HousingMapPop, slides the card up, then shows the popup and hides the card when the
 * slide ends. The popup reports back through OnHousingMapPopCallback: close() undoes the slide,
 * and a favorite toggle is written into the shared list.
 */
package com.quameza.houselease.ui.housingresources.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.common.utils.SizeUtils;
import com.quameza.houselease.ui.housingresources.callback.OnHousingMapPopCallback;
import com.quameza.houselease.ui.housingresources.model.HousingMapBean;
import com.quameza.houselease.ui.housingresources.view.HousingMapPop;
import com.zhowin.library.radius.RadiusTextView;

import java.util.ArrayList;
import java.util.List;

public class HousingMapAdapter extends PagerAdapter {

    private Context mContext;

    /**
     * Held by reference rather than copied, so getCount and every page read the caller's list, and
     * favorite changes from the popup are written straight into its items.
     */
    private List<HousingMapBean.AparmentMapBeansBean.MapRommBeanListBean> list;

    /**
     * Only the most recent card's slide animation is kept here, so a later tap on another card
     * replaces it; close() reverses whatever this points to.
     */
    private ObjectAnimator frontAnimator;

    public HousingMapAdapter(Context context, List<HousingMapBean.AparmentMapBeansBean.MapRommBeanListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; the view is attached to the container further down and that
        // same view is returned as the page key.
        View view = View.inflate(mContext, R.layout.item_housing_map, null);

        ImageView img = view.findViewById(R.id.img);
        TextView name = view.findViewById(R.id.name);
        TextView area = view.findViewById(R.id.area);
        TextView place = view.findViewById(R.id.place);
        TextView price = view.findViewById(R.id.price);
        RadiusTextView rt1 = view.findViewById(R.id.rt1);
        RadiusTextView rt2 = view.findViewById(R.id.rt2);
        RadiusTextView rt3 = view.findViewById(R.id.rt3);

        GlideUtils.loadImage(view.getContext(), list.get(position).getRoomImg(), img);
        // App.LANGUAGE equal to 2 selects the getters without the En suffix; any other value
        // selects the En getters.
        name.setText(App.LANGUAGE == 2 ? list.get(position).getRoomName() : list.get(position).getRoomNameEn());
        area.setText(list.get(position).getRoomArea());
        place.setText(App.LANGUAGE == 2 ? list.get(position).getDescription() : list.get(position).getDescriptionEn());
        // The raw lease price is substituted into the list_price format string, whereas
        // HousingResourceAdapter shows the price unformatted.
        price.setText(String.format(mContext.getString(R.string.list_price), list.get(position).getLeasePrice()));

        // Always holds exactly three labels, so tags.get(0..2) below cannot go out of range. Missing
        // labels are filled from the fixed defaults, and labels past the third are dropped.
        List<String> tags = new ArrayList<>();

        if (App.LANGUAGE == 2) {
            // A value made only of semicolons, such as ";;", would split into an empty array, so
            // it is sent to the defaults branch instead.
            if (TextUtils.isEmpty(list.get(position).getRoomLable()) || list.get(position).getRoomLable().matches(";+")) {
                tags.add("游泳池");
                tags.add("供暖");
                tags.add("临近地铁站");
            } else {
                // Trailing empty pieces are dropped by split, so "Pool;Gym;" gives two labels plus
                // the third default, while "A;;B" keeps an empty middle label.
                String[] labels = list.get(position).getRoomLable().split(";");
                if (labels.length == 1) {
                    tags.add(labels[0]);
                    tags.add("供暖");
                    tags.add("临近地铁站");
                } else if (labels.length == 2) {
                    tags.add(labels[0]);
                    tags.add(labels[1]);
                    tags.add("临近地铁站");
                } else {
                    tags.add(labels[0]);
                    tags.add(labels[1]);
                    tags.add(labels[2]);
                }
            }
        } else {
            if (TextUtils.isEmpty(list.get(position).getRoomLableEn()) || list.get(position).getRoomLableEn().matches(";+")) {
                tags.add("Swimming Pool");
                tags.add("Heating");
                tags.add("Subway");
            } else {
                String[] labels = list.get(position).getRoomLableEn().split(";");
                if (labels.length == 1) {
                    tags.add(labels[0]);
                    tags.add("Heating");
                    tags.add("Subway");
                } else if (labels.length == 2) {
                    tags.add(labels[0]);
                    tags.add(labels[1]);
                    tags.add("Subway");
                } else {
                    tags.add(labels[0]);
                    tags.add(labels[1]);
                    tags.add(labels[2]);
                }
            }
        }

        rt1.setText(tags.get(0));
        rt2.setText(tags.get(1));
        rt3.setText(tags.get(2));

        // Each card gets its own listener, which captures this page's position and the container.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HousingMapPop housingMapPop = new HousingMapPop(container.getContext(), v, position, new OnHousingMapPopCallback() {
                    @Override
                    public void onHousingMapPopClose(View view) {
                        close(view);
                    }

                    @Override
                    public void onHousingMapPopFavorite(int position, boolean favorite) {
                        // The popup's position argument is used to index the list, and the item's
                        // collection flag is stored as the string "1" or "0".
                        list.get(position).setIsCollection(favorite ? "1" : "0");
                    }
                });
                housingMapPop.initData(list.get(position));

                // The card rises by a quarter of its height, computed with integer division: a
                // height of 402 gives -100.
                PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -v.getHeight() / 4);
                // Scale X runs from 1.0 to 1.0, so only the vertical move shows.
                PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.0f);

                frontAnimator = ObjectAnimator.ofPropertyValuesHolder(v, holder1, holder2);
                frontAnimator.start();

                frontAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Once the card has finished rising, the popup is placed 72.5dp in from
                        // the left, with its top 470dp above the bottom of the screen.
                        housingMapPop.showPopupWindow(SizeUtils.dp2px(72.5f), mContext.getResources().getDisplayMetrics().heightPixels - SizeUtils.dp2px(470f));
                        // The card is hidden while the popup covers it; close() makes it visible
                        // again.
                        v.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        });

        container.addView(view);
        return view;
    }

    public void close(View view) {
        // The card is made visible before the reverse starts, so it can be seen sliding back down.
        view.setVisibility(View.VISIBLE);
        if (frontAnimator != null) {
            frontAnimator.reverse();
            // Listeners are removed right after reverse() starts, so when the reversed run ends it
            // does not show the popup and hide the card a second time.
            frontAnimator.removeAllListeners();
            // Cleared so a repeated close only restores visibility and does nothing else.
            frontAnimator = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's key is the view that instantiateItem returned, so a plain identity check
        // matches them.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added, using it as the page key.
        container.removeView((View) object);
    }

}
