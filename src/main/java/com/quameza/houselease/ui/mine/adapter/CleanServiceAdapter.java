/*
 * Binds each cleaning order to an item_clean_service row by turning its status code into a badge
 * background, a status text and an action button label. Codes "1", "3" and "5" each get their own
 * badge and text. Any other code falls through to the done badge and text, and code "6" also hides
 * the action button.
 */
package com.quameza.houselease.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.model.DomesticBean;

import java.util.List;

public class CleanServiceAdapter extends BaseQuickAdapter<DomesticBean.CleanListBeanBean, BaseViewHolder> {

    public CleanServiceAdapter(List<DomesticBean.CleanListBeanBean> data) {
        super(R.layout.item_clean_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DomesticBean.CleanListBeanBean item) {

        // Every status check calls equals on getCleaningStatus(), so a null status throws here.
        // Example: status "5" gives the ping badge, the ping status text and the ping button
        // label; status "6" gives the done badge and text, and then the final setGone hides the
        // button. In the type line every semicolon becomes a comma, so "a;b" shows as "a,b".
        helper.setBackgroundResource(R.id.status, item.getCleaningStatus().equals("1")?
                R.mipmap.icon_domestic_not_bg : item.getCleaningStatus().equals("3")?R.mipmap.icon_domestic_send_bg
                : item.getCleaningStatus().equals("5")?
                R.mipmap.icon_domestic_ping_bg : R.mipmap.icon_domestic_done_bg)
                .setText(R.id.status, item.getCleaningStatus().equals("1")?getContext().getString(R.string.domestic_service_wait)
                        : item.getCleaningStatus().equals("3")?getContext().getString(R.string.domestic_service_send)
                        : item.getCleaningStatus().equals("5")?getContext().getString(R.string.domestic_service_ping)
                        :getContext().getString(R.string.domestic_service_done))
                .setText(R.id.button, item.getCleaningStatus().equals("5")?
                        getContext().getString(R.string.domestic_service_tx_ping) : getContext().getString(R.string.domestic_service_tx_cancel))
                .setText(R.id.type, String.format(getContext().getString(R.string.domestic_service_type),
                        item.getCleaningType().replaceAll(";", ",")))
                .setText(R.id.time, String.format(getContext().getString(R.string.domestic_service_time), item.getAppointmentTime()))
                .setText(R.id.tips, String.format(getContext().getString(R.string.domestic_service_tip), item.getOrderContent()))
                .setText(R.id.price, String.format(getContext().getString(R.string.domestic_service_price), item.getCleanPrice()))
                .setGone(R.id.button, item.getCleaningStatus().equals("6"));
    }
}
