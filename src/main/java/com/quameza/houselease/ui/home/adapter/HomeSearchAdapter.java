/*
 * Shows each saved SearchHistory entry as an item_home_search row.
 */
package com.quameza.houselease.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.db.SearchHistory;

import java.util.List;

//历史搜索记录适配器
public class HomeSearchAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    public HomeSearchAdapter(List<SearchHistory> data) {
        super(R.layout.item_home_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
         // Only getWords() is bound, into the name view; no other field of the entry is displayed.
         helper.setText(R.id.name, item.getWords());
    }
}
