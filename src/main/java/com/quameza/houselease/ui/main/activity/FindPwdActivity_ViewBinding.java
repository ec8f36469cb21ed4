/*
 * Connects FindPwdActivity's get-code text, four input fields and confirm button to its layout.
 * Clicks on both buttons go to the single onClicked method, which tells them apart by view id.
 * unbind clears the fields and removes both listeners.
 */
package com.quameza.houselease.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
    private FindPwdActivity target;

    private View txGetCodeView;
    private View sureView;

    public FindPwdActivity_ViewBinding(FindPwdActivity target) {
        // Searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once so the same reference serves both the mTxGetCode field and
        // its click listener; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tx_get_code, "field 'mTxGetCode' and method 'onClicked'");
        target.mTxGetCode = Utils.castView(view, R.id.tx_get_code, "field 'mTxGetCode'", TextView.class);
        txGetCodeView = view;
        // Debounced, so a click that comes before the previous one has been handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", AppCompatEditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", AppCompatEditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", AppCompatEditText.class);
        target.mEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'mEtPwdAgain'", AppCompatEditText.class);
        // The confirm button only needs a click listener, so no field is assigned for it.
        view = Utils.findRequiredView(source, R.id.sure, "method 'onClicked'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindPwdActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxGetCode = null;
        target.mEtUser = null;
        target.mEtCode = null;
        target.mEtPwd = null;
        target.mEtPwdAgain = null;

        // Both listeners are removed and both references dropped so the views stop holding the
        // activity.
        txGetCodeView.setOnClickListener(null);
        txGetCodeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
