/*
 * Centered update prompt with three modes. initDatas shows the offer: force hides the hu button
 * and blocks outside and back dismissal, and an empty message hides the content text.
 * updataProgress switches to a progress bar that cannot be dismissed. zuixin shows a closable
 * up-to-date state. The sure button calls the callback without dismissing. hu saves the offered
 * code and the current time under "lastcode" and "lasttime", then closes.
 */
package com.quameza.houselease.ui.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quameza.houselease.R;
import com.quameza.houselease.common.utils.TimeDateUtils;
import com.quameza.houselease.ui.main.callback.OnUpPopCallback;
import com.zhowin.baselibrary.utils.SPUtils;

import razerdp.basepopup.BasePopupWindow;

public class UpVisionPop extends BasePopupWindow {
    private View mView;
    private TextView content;
    private TextView hu;
    private TextView sure;
    private ProgressBar progress;

    private OnUpPopCallback onUpPopCallback;

    public UpVisionPop(Context context, OnUpPopCallback onUpPopCallback) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // Outside touches don't pass through; whether outside taps close it is set per mode by
        // setOutSideDismiss.
        setOutSideTouchable(false);
        this.onUpPopCallback = onUpPopCallback;
    }

    public UpVisionPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
    }

    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_up_vision);
        content = mView.findViewById(R.id.content);
        hu = mView.findViewById(R.id.hu);
        sure = mView.findViewById(R.id.sure);
        progress = mView.findViewById(R.id.progress);


        return mView;
    }

    public void initDatas(boolean force, String mcontent, final String code) {
        sure.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);

        hu.setVisibility(force ? View.GONE : View.VISIBLE);
        // Forced updates can't be closed by outside taps or the back key; optional ones can.
        setOutSideDismiss(!force);
        setBackPressEnable(!force);
        content.setVisibility(TextUtils.isEmpty(mcontent) ? View.GONE : View.VISIBLE);
        content.setText(mcontent);
        // Each call replaces both listeners, so the latest code is the one saved by hu.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUpPopCallback != null) {
                    onUpPopCallback.onUpVisionNow();
                }
            }
        });

        hu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.set("lastcode", code);
                // The time is stored as text by appending an empty string to the long value.
                SPUtils.set("lasttime", TimeDateUtils.getCurTimeLong() + "");
                dismiss();
            }
        });

        showPopupWindow();
    }

    /**
     * Doesn't show the popup; it only updates one already open. The value goes straight to
     * ProgressBar, which clamps it to its 0..max range.
     */
    public void updataProgress(int val) {
        setOutSideDismiss(false);
        setBackPressEnable(false);

        hu.setVisibility(android.view.View.GONE);
        sure.setVisibility(android.view.View.GONE);
        progress.setVisibility(android.view.View.VISIBLE);

        progress.setProgress(val);
    }

    /**
     * Shows the popup closable, with the update button relabelled as up to date. The listener set
     * in initDatas stays attached.
     */
    public void zuixin() {

        hu.setVisibility(View.GONE);
        sure.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);

        setOutSideDismiss(true);
        setBackPressEnable(true);
        // The new label stays on the button, because initDatas changes visibility but not its
        // text.
        sure.setText(getContext().getString(R.string.pop_tip_upvision_zui));
        showPopupWindow();
    }

}
