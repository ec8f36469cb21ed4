/*
 * Shows a centered popup built from the pop_find_roommate layout. Its single sure button closes
 * the popup and then finishes the hosting screen, so the popup's context must be a BaseActivity
 * for the cast to work.
 */
package com.quameza.houselease.ui.home.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quameza.houselease.R;
import com.zhowin.baselibrary.base.BaseActivity;

import razerdp.basepopup.BasePopupWindow;

public class FindRoommatePop extends BasePopupWindow {

    private View mView;
    private TextView sure;

    public FindRoommatePop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_find_roommate);

        sure = mView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, then the host screen is ended as well.
                dismiss();
                ((BaseActivity)getContext()).finishActivity();
            }
        });
        return mView;
    }
}
