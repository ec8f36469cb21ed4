/*
 * Builds a bottom tab bar under a fragment area. The setters only store settings, and build()
 * turns them into one equal-width tab per title, each with an icon, a label and a hidden red count
 * badge. build() also adds every fragment, hidden, to the area and selects tab 0. selectTab then
 * hides the old tab's fragment, shows the new one and recolors every label and icon. Tabs,
 * fragments and icon arrays are matched by index, and a setter changes nothing already built until
 * build() runs again.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quameza.houselease.common.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: a tab a fragment, each with its text, its normal and selected icon and an
 * unread count; the fragments are all added at once and the selected tab's shows above the bar,
 * one at a time.
 */
public class EasyNavigationBar extends LinearLayout {
    /**
     * The tab count comes from this array; a shorter fragment list or icon array leaves the extra
     * tabs without a fragment or icon.
     */
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Without one, build() and selectTab make no fragment transactions and only the tab row works.
     */
    private FragmentManager fragmentManager;
    private boolean hasPadding = true;
    private float tabTextSize = 12;
    private int tabTextTop = 2;
    private int normalTextColor = Color.GRAY;
    private int selectTextColor = Color.BLACK;
    private final FrameLayout container;
    private final LinearLayout tabLayout;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private final List<TextView> points = new ArrayList<>();
    /**
     * Index of the shown tab, -1 before any selection; selectTab ignores a repeat of it.
     */
    private int selected = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        // Fragment transactions place fragments by container id, so the frame needs one.
        container.setId(View.generateViewId());
        // Height 0 with weight 1 gives the fragments all the height the tab row does not take.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabLayout = new LinearLayout(context);
        tabLayout.setBackgroundColor(Color.WHITE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar hasPadding(boolean hasPadding) {
        this.hasPadding = hasPadding;
        return this;
    }

    /**
     * Tabs switch at once: there is no pager to scroll between them.
     */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar tabTextSize(int sp) {
        this.tabTextSize = sp;
        return this;
    }

    public EasyNavigationBar tabTextTop(int dp) {
        this.tabTextTop = dp;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    /**
     * Lays out the tabs and shows the first one.
     */
    public EasyNavigationBar build() {
        // Clearing the row and the lists lets build() run again without doubling the tab views.
        tabLayout.removeAllViews();
        icons.clear();
        texts.clear();
        points.clear();
        // Top and bottom padding of each tab: 6dp, or 2dp when padding is off.
        int padding = hasPadding ? SizeUtils.dp2px(6) : SizeUtils.dp2px(2);
        for (int i = 0; i < titleItems.length; i++) {
            // Copied to a final local so each click listener keeps its own tab index.
            final int index = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(getContext());
            item.addView(icon, new LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24)));
            TextView text = new TextView(getContext());
            text.setText(titleItems[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = SizeUtils.dp2px(tabTextTop);
            item.addView(text, textParams);
            tab.addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            TextView point = new TextView(getContext());
            point.setTextColor(Color.WHITE);
            point.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            point.setGravity(Gravity.CENTER);
            GradientDrawable red = new GradientDrawable();
            red.setColor(Color.RED);
            red.setCornerRadius(SizeUtils.dp2px(8));
            point.setBackground(red);
            point.setVisibility(GONE);
            // The 16dp badge sits at the top, centred and then pushed 18dp right, beside the 24dp
            // icon.
            FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(16), SizeUtils.dp2px(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            pointParams.leftMargin = SizeUtils.dp2px(18);
            tab.addView(point, pointParams);
            tab.setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 shares the row evenly: four tabs each take a quarter.
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            icons.add(icon);
            texts.add(text);
            points.add(point);
        }
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentList) {
                transaction.add(container.getId(), fragment).hide(fragment);
            }
            // Committed now so the fragments are added before selectTab(0) shows the first one.
            transaction.commitNowAllowingStateLoss();
        }
        // Reset so a rebuild still selects tab 0 even if it was already selected; with no titles
        // selectTab returns at once.
        selected = -1;
        selectTab(0);
        return this;
    }

    /**
     * Shows the fragment of the tab at index and marks the tab selected.
     */
    public void selectTab(int index) {
        // Out-of-range indices and the current tab do nothing, so clicking the shown tab has no
        // effect.
        if (index == selected || index < 0 || index >= texts.size()) {
            return;
        }
        if (fragmentManager != null && index < fragmentList.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // -1 on the first selection means there is nothing to hide.
            if (selected >= 0 && selected < fragmentList.size()) {
                transaction.hide(fragmentList.get(selected));
            }
            transaction.show(fragmentList.get(index));
            transaction.commitAllowingStateLoss();
        }
        selected = index;
        for (int i = 0; i < texts.size(); i++) {
            boolean on = i == index;
            texts.get(i).setTextColor(on ? selectTextColor : normalTextColor);
            // The selected tab gets its selected icon and the rest their normal ones; an index
            // past the array leaves that image as it was.
            int[] iconItems = on ? selectIconItems : normalIconItems;
            if (i < iconItems.length) {
                icons.get(i).setImageResource(iconItems[i]);
            }
        }
    }

    /**
     * Shows count on the tab at index; 0 or less hides it.
     */
    public void setMsgPointCount(int index, int count) {
        if (index < 0 || index >= points.size()) {
            return;
        }
        TextView point = points.get(index);
        // Example: 5 shows "5", 150 shows "99+", and 0 or -3 hide the badge.
        point.setText(count > 99 ? "99+" : String.valueOf(count));
        point.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
