/*
 * Bottom sheet popup listing items of type T in a vertical list that cannot scroll.
 * onCreateContentView builds the list and BottomPopAdapter around an internal list. setDatas
 * copies the caller's items into that list, refreshes the adapter, attaches the click listener and
 * shows the popup. A tap dismisses and passes the row index to the callback. It slides up over 500
 * ms and down over 200 ms.
 */
package com.quameza.houselease.ui.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.main.adapter.BottomPopAdapter;
import com.quameza.houselease.ui.main.callback.OnBottomPopClickCallback;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class BottomPop<T> extends BasePopupWindow {
    private View mView;
    private RecyclerView recycle;
    private BottomPopAdapter<T> bottomPopAdapter;
    private LinearLayoutManager linearLayoutManager;

    private OnBottomPopClickCallback onBottomPopClickCallback;
    /**
     * The adapter holds this same list object, so setDatas must change it in place rather than
     * replace it.
     */
    private List<T> list;

    public BottomPop(Context context, OnBottomPopClickCallback onBottomPopClickCallback) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        this.onBottomPopClickCallback = onBottomPopClickCallback;
    }

    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_bottom);
        recycle = mView.findViewById(R.id.recycle);

        list = new ArrayList<>();
        // Vertical scrolling is disabled, so the rows never scroll inside the popup.
        linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bottomPopAdapter = new BottomPopAdapter<>(list);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(bottomPopAdapter);

        return mView;
    }

    /**
     * Relies on list and adapter from onCreateContentView. A null mList throws, and duplicates are
     * kept as separate rows.
     */
    public void setDatas(List<T> mList) {
        list.clear();
        for (T t : mList) {
            list.add(t);
        }
        bottomPopAdapter.notifyDataSetChanged();
        // The listener is set again on each call and replaces the previous one.
        initListener();
        showPopupWindow();
    }

    public BottomPopAdapter<T> getAdapter() {
        return bottomPopAdapter;
    }

    private void initListener() {
        bottomPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismiss runs before the callback. The position is the index into the items last
                // passed to setDatas.
                dismiss();
                onBottomPopClickCallback.onBottomPopClick(position);
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Offsets are fractions of the popup's own height: from 1 (fully below) to 0 (in place).
        return getTranslateVerticalAnimation(1f, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1f, 200);
    }
}
