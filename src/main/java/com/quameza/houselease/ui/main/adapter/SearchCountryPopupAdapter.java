/*
 * Binds one search result row. It shows the Chinese name when App.LANGUAGE is 2 and the English
 * name otherwise, and hides the divider on the last row by comparing the layout position with the
 * data size.
 */
package com.quameza.houselease.ui.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.main.model.CountryBean;

import java.util.List;

public class SearchCountryPopupAdapter extends BaseQuickAdapter<CountryBean.ListBean, BaseViewHolder> {
    public SearchCountryPopupAdapter(List<CountryBean.ListBean> data) {
        super(R.layout.item_search_popup, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CountryBean.ListBean item) {
        helper.setText(R.id.name, App.LANGUAGE == 2 ? item.getZh() : item.getEn())
                .setGone(R.id.line, helper.getLayoutPosition() == getData().size() - 1);
    }
}
