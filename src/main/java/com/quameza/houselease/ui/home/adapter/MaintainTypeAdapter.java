/*
 * Binds each question of MaintainTypeBean to an item_maintain_type row with an HTML-rendered title
 * and content, picking the non-En texts when App.LANGUAGE is 2 and the En texts otherwise. The
 * content view and the arrow icon both follow the item's isShow flag.
 */
package com.quameza.houselease.ui.home.adapter;

import android.os.Build;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.home.model.MaintainTypeBean;

import java.util.List;

/**
 * Holds no expand state of its own; each bind reads the flag on the item.
 */
public class MaintainTypeAdapter extends BaseQuickAdapter<MaintainTypeBean.QuestionBeansBean, BaseViewHolder> {

    public MaintainTypeAdapter(List<MaintainTypeBean.QuestionBeansBean> data) {
        super(R.layout.item_maintain_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintainTypeBean.QuestionBeansBean item) {
        // On API 24 and above fromHtml takes FROM_HTML_MODE_COMPACT; older devices only have the
        // single-argument form. The content is hidden when isShow is false and the icon switches
        // between icon_next_down and icon_housing_detail_next, so a changed flag appears once the
        // row is bound again.
        helper.setText(R.id.title, App.LANGUAGE==2? Build.VERSION.SDK_INT >= Build.VERSION_CODES.N? Html.fromHtml(item.getQuestionTitle(),  Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(item.getQuestionTitle()): Build.VERSION.SDK_INT >= Build.VERSION_CODES.N? Html.fromHtml(item.getQuestionTitleEn(),  Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(item.getQuestionTitleEn()))
                .setText(R.id.content, App.LANGUAGE==2? Build.VERSION.SDK_INT >= Build.VERSION_CODES.N? Html.fromHtml(item.getQuestionContent(),  Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(item.getQuestionContent()): Build.VERSION.SDK_INT >= Build.VERSION_CODES.N? Html.fromHtml(item.getQuestionContentEn(),  Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(item.getQuestionContentEn()))
                .setGone(R.id.content, !item.isShow())
                .setImageResource(R.id.img, item.isShow()?R.mipmap.icon_next_down:R.mipmap.icon_housing_detail_next);
    }
}
