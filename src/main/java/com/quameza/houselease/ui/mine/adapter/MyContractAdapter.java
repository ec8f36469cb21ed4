/*
 * Binds each contract record to a row of the contract list, filling the amount, contract number,
 * room and dates into localized format strings. The type given at construction is the same for
 * every row and picks which status block shows. Each record's sign status picks the label of the
 * waiting block.
 */
package com.quameza.houselease.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.mine.model.MyContractBean;

import java.util.List;

//我的合同内容适配器
public class MyContractAdapter extends BaseQuickAdapter<MyContractBean.RetDataBean, BaseViewHolder> {

    /**
     * Status shared by the whole list: 1 shows the waiting block, 2 the in-progress block and 4
     * the finished label; any other value, such as 3, hides all three.
     */
    private int type;

    public MyContractAdapter(List<MyContractBean.RetDataBean> data, int type) {
        super(R.layout.item_my_contract, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContractBean.RetDataBean item) {
        // App.LANGUAGE 2 selects the non-English fields and any other value the English ones; the
        // sign status must not be null, and only "1" selects the signed label.
        helper.setGone(R.id.rl_wait, type != 1)
                .setGone(R.id.tx_finish, type != 4)
                .setGone(R.id.ll_ing, type != 2)
                .setText(R.id.price, String.format(getContext().getString(R.string.list_price_yue), item.getContractAmount()))
                .setText(R.id.number, String.format(getContext().getString(R.string.my_contract_number), item.getContractNo()))
                .setText(R.id.name, String.format(getContext().getString(R.string.my_contract_room), App.LANGUAGE == 2 ? item.getRoomName() : item.getRoomNameEn()))
                .setText(R.id.write_time, String.format(getContext().getString(R.string.my_contract_book_time), App.LANGUAGE == 2 ? item.getSignTime() : item.getSignTimeEn()))
                .setText(R.id.live_time, String.format(getContext().getString(R.string.my_contract_living_time), App.LANGUAGE == 2 ? item.getCheckInTime() : item.getCheckInTimeEn()))
                .setText(R.id.over_time, String.format(getContext().getString(R.string.my_contract_over_time), item.getEndTime()))
                .setText(R.id.tx_wait_write, item.getSignStatus().equals("1") ? getContext().getString(R.string.my_contract_writed) : getContext().getString(R.string.my_contract_write));
    }

}
