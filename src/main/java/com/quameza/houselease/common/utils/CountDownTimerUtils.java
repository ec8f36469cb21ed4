/*
 * Drives a resend-code countdown on a TextView. While ticking, the view is unclickable and shows
 * the remaining whole seconds; on finish it shows the original prompt and becomes clickable again.
 * The timer is started through CountDownTimer's start().
 */
package com.quameza.houselease.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.quameza.houselease.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView mTextView) {
        super(millisInFuture, countDownInterval);
        this.mTextView = mTextView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击

        // Integer division truncates, so 59,999 ms remaining shows as 59.
        mTextView.setText(String.format(mTextView.getContext().getString(R.string.register_get_code_agin),(int) (millisUntilFinished/1000)));  //设置倒计时时间
    }

    @Override
    public void onFinish() {
        // Restores the prompt text before re-enabling clicks, so the view is never clickable while
        // still showing a countdown.
        mTextView.setText(mTextView.getContext().getString(R.string.register_get_code));
        mTextView.setClickable(true);
    }
}
