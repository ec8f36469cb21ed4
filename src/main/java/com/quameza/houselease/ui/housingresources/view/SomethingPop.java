/*
 * Centered confirmation popup built on BasePopupWindow. onCreateContentView inflates the layout
 * and keeps its image, two titles, hint and two buttons in fields. Callers then use one of the
 * configure methods: initViews only changes visibility and icon, so setTitles must follow to fill
 * the text and show the popup. initContract, initDeposit and initHouse each set the image,
 * visibility, button text and title, and then show the popup themselves. The confirm button
 * dismisses and then notifies the optional callback, while cancel only dismisses.
 */
package com.quameza.houselease.ui.housingresources.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameza.houselease.R;
import com.quameza.houselease.ui.housingresources.callback.OnSomethingPopCallback;

import razerdp.basepopup.BasePopupWindow;

public class SomethingPop extends BasePopupWindow {
    private View mView;
    private ImageView img;
    private TextView title;
    private TextView title2;
    private TextView hint;
    private TextView sure;
    private TextView cancel;
    /**
     * Null when built with the one-argument constructor, and then the confirm button only closes
     * the popup.
     */
    private OnSomethingPopCallback onSomethingPopCallback;

    public SomethingPop(Context context, OnSomethingPopCallback onSomethingPopCallback) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // Touches outside do not close the popup, so only the two buttons end it.
        setOutSideDismiss(false);
        this.onSomethingPopCallback = onSomethingPopCallback;
    }

    public SomethingPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
    }

    @Override
    public View onCreateContentView() {

        mView = createPopupById(R.layout.pop_something);
        img = mView.findViewById(R.id.img);
        title = mView.findViewById(R.id.title);
        title2 = mView.findViewById(R.id.title2);
        hint = mView.findViewById(R.id.hint);
        sure = mView.findViewById(R.id.sure);
        cancel = mView.findViewById(R.id.cancel);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback in every case, and the null check covers the
                // one-argument constructor.
                dismiss();
                if (onSomethingPopCallback != null)
                    onSomethingPopCallback.onSomethingRight();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return mView;
    }

    /**
     * Changes state only and does not show the popup, so callers follow it with setTitles. isimg
     * picks the success icon over the import icon, and the hint is always hidden here.
     */
    public void initViews(boolean isimg, boolean istitle, boolean istitle2, boolean iscancel) {

        img.setImageResource(isimg ? R.mipmap.icon_pop_success : R.mipmap.icon_pop_import);

        title.setVisibility(istitle ? View.VISIBLE : View.GONE);
        title2.setVisibility(istitle2 ? View.VISIBLE : View.GONE);

        cancel.setVisibility(iscancel ? View.VISIBLE : View.GONE);

        hint.setVisibility(View.GONE);
        sure.setText(getContext().getString(R.string.sure));

    }

    /**
     * Sets both title texts even when initViews hid one of them, then shows the popup.
     */
    public void setTitles(String titleText, String title2Text) {

        title.setText(titleText);
        title2.setText(title2Text);
        showPopupWindow();
    }

    public void initContract(int type) {

        img.setImageResource(R.mipmap.icon_pop_something_yes);

        title.setVisibility(View.VISIBLE);
        title2.setVisibility(View.GONE);

        cancel.setVisibility(View.GONE);

        // Contract popups are the only ones here that show the hint line.
        hint.setVisibility(View.VISIBLE);
        sure.setText(getContext().getString(R.string.sure));

        // Types 1 to 4 pick the title; any other value keeps whatever text the title had from an
        // earlier call.
        switch (type) {
            case 1:
                title.setText(getContext().getString(R.string.pop_something_huan));
                break;
            case 2:
                title.setText(getContext().getString(R.string.pop_something_xu));
                break;
            case 3:
                title.setText(getContext().getString(R.string.pop_something_tui));
                break;
            case 4:
                title.setText(getContext().getString(R.string.pop_tip_reser));
                break;
        }

        showPopupWindow();
    }

    public void initDeposit() {

        img.setImageResource(R.mipmap.icon_pop_something_yes);

        title.setVisibility(View.VISIBLE);
        title2.setVisibility(View.GONE);

        cancel.setVisibility(View.GONE);

        hint.setVisibility(View.GONE);
        sure.setText(getContext().getString(R.string.sure));

        title.setText(getContext().getString(R.string.pop_tip_deposit));

        showPopupWindow();
    }

    public void initHouse(int type) {

        img.setImageResource(R.mipmap.icon_pop_tip_login);

        title.setVisibility(View.VISIBLE);
        title2.setVisibility(View.GONE);

        cancel.setVisibility(View.GONE);

        hint.setVisibility(View.GONE);
        // The confirm button reads as a login prompt here, but what a tap does still depends on
        // the callback.
        sure.setText(getContext().getString(R.string.go_login));

        // Types 1 to 3 choose the title; other values keep the previous title text.
        switch (type) {
            case 1:
                title.setText(getContext().getString(R.string.pop_tip_look));
                break;
            case 2:
                title.setText(getContext().getString(R.string.pop_tip_talk));
                break;
            case 3:
                title.setText(getContext().getString(R.string.pop_tip_favori));
                break;
        }

        showPopupWindow();
    }
}
