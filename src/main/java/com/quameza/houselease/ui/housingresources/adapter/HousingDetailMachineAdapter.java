/*
 * Shows each facility as a name and an icon. The name follows App.LANGUAGE, while the icon is
 * chosen by comparing the Chinese name with a fixed list of twelve facility names.
 */
package com.quameza.houselease.ui.housingresources.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.housingresources.model.HousingDetailMachineBean;

import java.util.List;

/**
 * 房源详情设施
 */
public class HousingDetailMachineAdapter extends BaseQuickAdapter<HousingDetailMachineBean, BaseViewHolder> {

    public HousingDetailMachineAdapter(List<HousingDetailMachineBean> data) {
        super(R.layout.item_housing_detail_machine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingDetailMachineBean item) {
        helper.setText(R.id.name, App.LANGUAGE == 2 ? item.getCh() : item.getEn());
        // The shower icon is the default, so any name not in the list gets it, as does 卫浴 itself.
        int pic = R.mipmap.icon_housing_detail_shower;
        // Matching always uses getCh(), even when the English name is shown, so a new facility
        // needs its exact Chinese name added here. The comparison is exact and case-sensitive;
        // "WiFi" would not match "wifi".
        if (item.getCh().equals("卫浴")) {
            pic = R.mipmap.icon_housing_detail_shower;
        } else if (item.getCh().equals("洗衣机")) {
            pic = R.mipmap.icon_housing_detail_machine;
        } else if (item.getCh().equals("独卫")) {
            pic = R.mipmap.icon_housing_detail_bathroom;
        } else if (item.getCh().equals("阳台")) {
            pic = R.mipmap.icon_housing_detail_balcony;
        } else if (item.getCh().equals("家具")) {
            pic = R.mipmap.icon_housing_detail_room;
        } else if (item.getCh().equals("冰箱")) {
            pic = R.mipmap.icon_housing_detail_ice;
        } else if (item.getCh().equals("空调")) {
            pic = R.mipmap.icon_housing_detail_air;
        } else if (item.getCh().equals("电磁炉")) {
            pic = R.mipmap.icon_housing_detail_dian;
        } else if (item.getCh().equals("wifi")) {
            pic = R.mipmap.icon_housing_detail_wifi;
        } else if (item.getCh().equals("烤箱")) {
            pic = R.mipmap.icon_housing_detail_kao;
        } else if (item.getCh().equals("电视")) {
            pic = R.mipmap.icon_housing_detail_tv;
        } else if (item.getCh().equals("厨房")) {
            pic = R.mipmap.icon_housing_detail_cook;
        }
        // The icon is set on every bind, so a recycled row never keeps the icon of its previous
        // item.
        helper.setImageResource(R.id.img, pic);
    }
}
