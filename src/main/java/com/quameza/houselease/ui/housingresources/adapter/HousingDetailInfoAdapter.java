/*
 * Shows each String as a label/value pair, split at '-' into the before and after views.
 */
package com.quameza.houselease.ui.housingresources.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;

import java.util.List;

/**
 * 房源详情房源信息
 */
public class HousingDetailInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HousingDetailInfoAdapter(List<String> data) {
        super(R.layout.item_housing_detail_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Example: "Floor-3" shows Floor and 3; "A-B-C" shows A and B; "Floor" shows Floor and an
        // empty value. Null or empty items leave the row's views untouched.
        if (!TextUtils.isEmpty(item)) {
            String[] split = item.split("-");
            helper.setText(R.id.before, split[0]).setText(R.id.after, split.length > 1 ? split[1] : "");
        }
    }
}
