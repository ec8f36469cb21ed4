/*
 * Binds each booking to a row with the room picture, order number, booking and check-in times,
 * price, an upload-or-view label and a signing label with a coloured background. When App.LANGUAGE
 * is 2, the unsuffixed name and time fields are used, and any other value uses the En ones.
 */
package com.quameza.houselease.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.ui.mine.model.MyBookBean;
import com.zhowin.library.radius.RadiusTextView;

import java.util.List;

public class MyBookAdapter extends BaseQuickAdapter<MyBookBean.BookingBeansBean, BaseViewHolder> {

    public MyBookAdapter(List<MyBookBean.BookingBeansBean> data) {
        super(R.layout.item_my_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBookBean.BookingBeansBean item) {

        GlideUtils.loadImage(getContext(), item.getRoomImg(), helper.getView(R.id.img));
        // The upload label shows the update text while getBillImg() is null or empty, and the look
        // text once it holds a value. The signing label tests how getIsSign() ends: ending in "0"
        // gives the no-sign text, ending in "1" gives the signed text, and anything else gives the
        // write text.
        helper.setText(R.id.name, App.LANGUAGE == 2 ? item.getRoomName() : item.getRoomNameEn())
                .setText(R.id.number, String.format(getContext().getString(R.string.my_book_num), item.getOrderNum()))
                .setText(R.id.book_time, String.format(getContext().getString(R.string.my_book_book_time),
                        App.LANGUAGE == 2 ? item.getBookingTime() : item.getBookingTimeEn()))
                .setText(R.id.live_time, String.format(getContext().getString(R.string.my_book_living_time),
                        App.LANGUAGE == 2 ? item.getCheckInTime() : item.getCheckInTimeEn()))
                .setText(R.id.price, String.format(getContext().getString(R.string.my_book_price), item.getBookPrice()))
                .setText(R.id.upload, TextUtils.isEmpty(item.getBillImg()) ?
                        getContext().getString(R.string.my_book_update) : getContext().getString(R.string.my_order_look))
                .setText(R.id.write, item.getIsSign().endsWith("0") ? getContext().getString(R.string.hint_no_sign)
                        : item.getIsSign().endsWith("1") ? getContext().getString(R.string.my_contract_writed)
                        : getContext().getString(R.string.my_book_write));

        RadiusTextView radiusTextView = helper.getView(R.id.write);
        // The colour test uses equals, while the label above uses endsWith. Only exactly "0" gets
        // the color_f52c41 background, and every other value, including "10", gets the fixed hex
        // colour.
        if (item.getIsSign().equals("0")) {
            radiusTextView.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_f52c41));
        } else {
            radiusTextView.getDelegate().setBackgroundColor(Color.parseColor("#ff9999"));
        }
    }
}
