/*
 * Binds each bill to a row of the bill list. Depending on the bill type, the row shows either a
 * single water line or the house cost breakdown. The entry status picks the status labels and the
 * action label. Amounts go through localized format strings, and the title and audit time switch
 * between non-English and English fields on App.LANGUAGE.
 */
package com.quameza.houselease.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.mine.model.MyOrderBean;

import java.util.List;

//我的账单适配器
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.UserBillBeansBean, BaseViewHolder> {

    public MyOrderAdapter(List<MyOrderBean.UserBillBeansBean> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.UserBillBeansBean item) {
        // Entry status "0" shows the finished label, and "2" shows the tx_not label with the
        // return reason; other statuses show neither. A bill type ending in "水电" shows only the
        // tx_water line and hides the house block, otherwise the reverse.
        helper.setGone(R.id.tx_finish, !item.getEntryStaus().equals("0"))
                .setGone(R.id.tx_not, !item.getEntryStaus().equals("2"))
                .setGone(R.id.tx_not_reson, !item.getEntryStaus().equals("2"))
                .setGone(R.id.tx_water, !item.getBillType().endsWith("水电"))
                .setGone(R.id.ll_house, item.getBillType().endsWith("水电"))
                .setText(R.id.tx_house_price, String.format(getContext().getString(R.string.my_order_fang), item.getBillAccount()))
                .setText(R.id.tx_air_price, String.format(getContext().getString(R.string.my_order_air), item.getAirCleanAccount()))
                .setText(R.id.tx_maintain, String.format(getContext().getString(R.string.my_order_maintain), item.getWorkAccount()))
                .setText(R.id.tx_clean_price, String.format(getContext().getString(R.string.my_order_clean), item.getCleaningAccount()))
                .setText(R.id.tx_other_price, String.format(getContext().getString(R.string.my_order_other), item.getOtherAccount()))
                .setText(R.id.tx_last_price, String.format(getContext().getString(R.string.my_order_last), item.getLast_pay()))
                .setText(R.id.tx_water, String.format(getContext().getString(R.string.my_order_water), item.getBillAccount()))
                .setText(R.id.time, String.format(getContext().getString(R.string.my_order_time), App.LANGUAGE == 2 ? item.getAuditTime() : item.getAuditTimeEn()))
                .setText(R.id.tx_not_reson, item.getReturnReason())
                .setText(R.id.look, item.getEntryStaus().equals("-1") ? getContext().getString(R.string.my_order_pay) : (item.getEntryStaus().equals("0") || item.getEntryStaus().equals("1") ? getContext().getString(R.string.my_order_look) : getContext().getString(R.string.my_order_upload)))
                .setText(R.id.price, String.format(getContext().getString(R.string.my_order_price), item.getTotalAccount()))
                .setText(R.id.name, App.LANGUAGE == 2 ? item.getBillTitle() : item.getBillTitleEn());
    }

}
