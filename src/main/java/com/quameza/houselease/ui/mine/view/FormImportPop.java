/*
 * Centered popup with a close icon that shows HTML-formatted text passed to setDatas, then opens
 * itself.
 */
package com.quameza.houselease.ui.mine.view;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameza.houselease.R;

import razerdp.basepopup.BasePopupWindow;

public class FormImportPop extends BasePopupWindow {
    private View mView;
    private ImageView cancel;
    private TextView content;

    public FormImportPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_form_import);
        cancel = mView.findViewById(R.id.cancel);
        content = mView.findViewById(R.id.content);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return mView;
    }

    public void setDatas(String data) {
        // Null or empty text leaves the earlier content in place, but the popup is still shown.
        if (!TextUtils.isEmpty(data)) {
            // On API 24 and up, the flag-taking fromHtml is used in compact mode, which separates
            // block elements with single line breaks. Older versions use the one-argument form.
            content.setText(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N ? Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(data));
        }
        showPopupWindow();
    }
}
