/*
 * Looks up H5Activity's title bar and web view from its layout and clears both fields again in
 * unbind; no click handlers are attached.
 */
package com.quameza.houselease.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.tencent.smtt.sdk.WebView;
import com.zhowin.baselibrary.view.TitleView;

public class H5Activity_ViewBinding implements Unbinder {
    private H5Activity target;

    public H5Activity_ViewBinding(H5Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public H5Activity_ViewBinding(H5Activity target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has the wrong type. The web view
        // type is com.tencent.smtt.sdk.WebView as imported, not android.webkit.WebView.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        H5Activity target = this.target;
        // Throws if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mWebView = null;
    }
}
