/*
 * Centered popup showing the agreement layout with one button that only dismisses. No callback
 * exists, so the caller is not told when the user taps it.
 */
package com.quameza.houselease.ui.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quameza.houselease.R;

import razerdp.basepopup.BasePopupWindow;

public class UserAgreementPop extends BasePopupWindow {
    private View mView;
    private TextView sure;

    public UserAgreementPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_user_agreement);
        sure = mView.findViewById(R.id.sure);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return mView;
    }


}
