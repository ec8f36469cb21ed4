/*
 * Shows one item_housing_detail_community row per String. convert reads nothing from the item, so
 * only the size of the list decides what appears, with each row left as inflated.
 */
package com.quameza.houselease.ui.housingresources.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;

import java.util.List;

/**
 * 房源详情社区
 */
public class HousingDetailCommunityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HousingDetailCommunityAdapter(List<String> data) {
        super(R.layout.item_housing_detail_community, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
