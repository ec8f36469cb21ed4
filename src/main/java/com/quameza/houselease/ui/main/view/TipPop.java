/*
 * Centered message dialog that outside taps don't close. onCreateContentView wires both buttons.
 * initTipPop then sets the text, shows or hides the cancel button with its divider, and shows the
 * popup, so it needs the content view to exist. Either button dismisses first and then calls the
 * callback if one was given. With the one-argument constructor there is no callback, so the
 * buttons only close the dialog.
 */
package com.quameza.houselease.ui.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quameza.houselease.R;
import com.quameza.houselease.ui.main.callback.OnTipPopClickCallback;

import razerdp.basepopup.BasePopupWindow;

public class TipPop extends BasePopupWindow {
    private View mView;
    private TextView content;
    private TextView cancel;
    private TextView sure;
    private View botton_line;

    private OnTipPopClickCallback onTipPopClickCallback;

    public TipPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
    }

    public TipPop(Context context, OnTipPopClickCallback onTipPopClickCallback) {
        super(context);
        this.onTipPopClickCallback = onTipPopClickCallback;
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
    }

    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_tip);
        content = mView.findViewById(R.id.content);
        cancel = mView.findViewById(R.id.cancel);
        sure = mView.findViewById(R.id.sure);
        botton_line = mView.findViewById(R.id.botton_line);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null callback is allowed; the tap then just closes the popup.
                if (onTipPopClickCallback != null) {
                    onTipPopClickCallback.onTipCancel();
                }
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onTipPopClickCallback != null) {
                    onTipPopClickCallback.onTipOk();
                }
            }
        });

        return mView;
    }

    public void initTipPop(String mcontent, boolean mIsshow) {
        // Passing false leaves a single confirm button, with the divider between the buttons
        // hidden too.
        cancel.setVisibility(mIsshow ? View.VISIBLE : View.GONE);
        botton_line.setVisibility(mIsshow ? View.VISIBLE : View.GONE);
        content.setText(mcontent);
        showPopupWindow();
    }
}
