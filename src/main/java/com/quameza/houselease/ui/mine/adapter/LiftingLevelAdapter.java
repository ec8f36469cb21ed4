/*
 * Shows a name and a count in an item_lifting_level row for furniture items of either of two bean
 * types. The item's runtime type picks the getters, and an item of any other type gets an empty
 * name and number.
 */
package com.quameza.houselease.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.model.BookFormBean;

import java.util.List;

public class LiftingLevelAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public LiftingLevelAdapter(List<T> data) {
        super(R.layout.item_lifting_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Only ListFurnitureBean hides the other view; ListFurnitureNewBean and items of any other
        // type keep it shown.
        boolean isListFurniture = item instanceof BookFormBean.BookingDetailsBeanBean.ListFurnitureBean;
        final String name;
        final String number;

        if (isListFurniture) {
            name = ((BookFormBean.BookingDetailsBeanBean.ListFurnitureBean) item).getFurnitureName();
            // Prefixing "" turns the furniture number into a String before it reaches setText.
            number = "" + ((BookFormBean.BookingDetailsBeanBean.ListFurnitureBean) item).getFurnitureNumber();
        } else if (item instanceof BookFormBean.BookingDetailsBeanBean.ListFurnitureNewBean) {
            name = ((BookFormBean.BookingDetailsBeanBean.ListFurnitureNewBean) item).getFurnitureName();
            number = "" + ((BookFormBean.BookingDetailsBeanBean.ListFurnitureNewBean) item).getFurnitureNumber();
        } else {
            name = "";
            number = "";
        }

        helper.setText(R.id.name, name)
                .setText(R.id.number, number)
                .setGone(R.id.other, isListFurniture);
    }
}
