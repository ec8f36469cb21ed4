/*
 * Binds CountrySelActivity's recycler and index bar from its layout, routes clicks on the search
 * row to onViewClicked, and undoes all of this in unbind.
 */
package com.quameza.houselease.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.quameza.houselease.common.view.IndexBar;

public class CountrySelActivity_ViewBinding implements Unbinder {
    private CountrySelActivity target;

    private View rlSearchView;

    public CountrySelActivity_ViewBinding(CountrySelActivity target) {
        // Uses the window's decor view as the root for the lookups, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CountrySelActivity_ViewBinding(final CountrySelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field in the message.
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycle'", RecyclerView.class);
        target.mIndex = Utils.findRequiredViewAsType(source, R.id.index, "field 'mIndex'", IndexBar.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        rlSearchView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CountrySelActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycle = null;
        target.mIndex = null;

        // The listener and the view reference are dropped so the binding no longer keeps the
        // activity's views reachable.
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
    }
}
