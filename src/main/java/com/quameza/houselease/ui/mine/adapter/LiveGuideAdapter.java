/*
 * Renders each room guide entry as an HTML-formatted title and body, with the body hidden unless
 * the entry's isShow flag is set and with links in the body made tappable.
 */
package com.quameza.houselease.ui.mine.adapter;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.mine.model.LiveGuideBean;

import java.util.List;

public class LiveGuideAdapter extends BaseQuickAdapter<LiveGuideBean.RoomGuideBeansBean, BaseViewHolder> {

    public LiveGuideAdapter(List<LiveGuideBean.RoomGuideBeansBean> data) {
        super(R.layout.item_live_guide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGuideBean.RoomGuideBeansBean item) {
        // When App.LANGUAGE is 2, getGuideName and getGuideContent are read, and any other value
        // reads the En variants. On API level N and above, Html.fromHtml is given
        // FROM_HTML_MODE_COMPACT; older releases lack that overload, so the single-argument form
        // is used there.
        helper.setGone(R.id.content, !item.isShow())
                .setText(R.id.name, App.LANGUAGE == 2 ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                                Html.fromHtml(item.getGuideName(), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(item.getGuideName()) :
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                                Html.fromHtml(item.getGuideNameEn(), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(item.getGuideNameEn()))
                .setText(R.id.content, App.LANGUAGE == 2 ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(item.getGuideContent(), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(item.getGuideContent()) :
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                                Html.fromHtml(item.getGuideContentEn(), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(item.getGuideContentEn()));
        TextView contentView = helper.getView(R.id.content);
        // LinkMovementMethod makes the link spans from the parsed HTML respond to taps; without it
        // they display but do nothing when tapped.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
