/*
 * Finds HomeFragment's four bound views in the layout and points the location and search views at
 * HomeFragment.onClicked through debouncing click listeners. The constructor does all lookups;
 * unbind clears those fields and detaches the two listeners, and works only once.
 */
package com.quameza.houselease.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0701f5;
    private View view7f070156;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing, so a layout
        // without these views stops binding at once.
        view = Utils.findRequiredView(source, R.id.location, "field 'mLocation' and method 'onClicked'");
        target.mLocation = Utils.castView(view, R.id.location, "field 'mLocation'", TextView.class);
        view7f0701f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_search, "field 'mGoSearch' and method 'onClicked'");
        target.mGoSearch = Utils.castView(view, R.id.go_search, "field 'mGoSearch'", TextView.class);
        view7f070156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // target is nulled below, so a second unbind call always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocation = null;
        target.mGoSearch = null;
        target.mRefresh = null;
        target.mRecycle = null;

        // Detaching the listeners drops their references to target after the fields are cleared.
        view7f0701f5.setOnClickListener(null);
        view7f0701f5 = null;
        view7f070156.setOnClickListener(null);
        view7f070156 = null;
    }
}
