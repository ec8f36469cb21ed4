/*
 * Centered popup built from the pop_go_login layout with a single sure button. Tapping it first
 * dismisses the popup and then calls onGoLogin on the callback passed to the constructor, so that
 * callback must be non-null by the time of the click.
 */
package com.quameza.houselease.ui.housingresources.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quameza.houselease.R;
import com.quameza.houselease.ui.housingresources.callback.OnGoLoginCallback;

import razerdp.basepopup.BasePopupWindow;

public class GoLoginPop extends BasePopupWindow {

    private TextView sure;

    private View mView;

    private OnGoLoginCallback onGoLoginCallback;

    public GoLoginPop(Context context,OnGoLoginCallback onGoLoginCallback) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        this.onGoLoginCallback = onGoLoginCallback;
    }

    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_go_login);
        sure = mView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling back, so whatever the callback opens is not covered by
                // this popup.
                dismiss();
                onGoLoginCallback.onGoLogin();
            }
        });
        return mView;
    }
}
