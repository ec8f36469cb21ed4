/*
 * Shows a centered popup built from the pop_work_order layout. Its sure button dismisses the
 * popup, opens DomesticServiceActivity with the int extra "type" set to 1, and then finishes the
 * current screen.
 */
package com.quameza.houselease.ui.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.DomesticServiceActivity;
import com.zhowin.baselibrary.base.BaseActivity;

import razerdp.basepopup.BasePopupWindow;

public class WorkOrderPop extends BasePopupWindow {

    private View mView;
    private TextView sure;

    public WorkOrderPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_work_order);

        sure = mView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A new bundle is built on each tap and carries the single int extra under the key
                // "type".
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ((BaseActivity) getContext()).startActivity(DomesticServiceActivity.class, bundle);
                // Finishing after startActivity takes the current screen off the back stack, so
                // going back skips it.
                getContext().finish();
            }
        });
        return mView;
    }
}
