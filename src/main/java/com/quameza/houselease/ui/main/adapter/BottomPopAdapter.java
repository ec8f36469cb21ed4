package com.quameza.houselease.ui.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.mine.model.ComplaintTypeBean;

import java.util.List;

/**
 * Rows are Strings or complaint types. Any other item type shows an empty label.
 */
public class BottomPopAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public BottomPopAdapter(List<T> data) {
        super(R.layout.item_bottom_pop, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        // The divider is hidden on the last row. For complaint types, LANGUAGE 2 picks the type
        // name and any other value picks the English name.
        helper.setGone(R.id.line, helper.getLayoutPosition() == getData().size() - 1)
                .setText(R.id.text, item instanceof String ? (String) item :
                        item instanceof ComplaintTypeBean.SystemTypeBeansBean ? App.LANGUAGE == 2 ? ((ComplaintTypeBean.SystemTypeBeansBean) item).getTypeName() : ((ComplaintTypeBean.SystemTypeBeansBean) item).getTypeNameEn() : "");

    }

    /**
     * position is the row's index. The row's item becomes the name, so the row keeps it when it is
     * bound again, on screen or not.
     */
    @SuppressWarnings("unchecked")
    public void setName(int position, String name) {
        setData(position, (T) name);
    }
}
