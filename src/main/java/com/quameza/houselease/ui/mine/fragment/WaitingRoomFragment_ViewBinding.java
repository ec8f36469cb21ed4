/*
 * Binds the fragment's refresh layout and list view from the inflated layout, then clears them
 * again. The constructor looks up each required id and casts it, failing when a view is missing or
 * of the wrong type. unbind nulls both fields and throws if called a second time.
 */
package com.quameza.houselease.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitingRoomFragment_ViewBinding implements Unbinder {
    private WaitingRoomFragment target;


    public WaitingRoomFragment_ViewBinding(WaitingRoomFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WaitingRoomFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRefresh = null;
        target.mRecycle = null;
    }
}
