/*
 * Binds each room of the roommate list, showing its localized name, an occupancy text built from
 * the person count, and one colored gender label. The label comes from the first entry of the
 * genders string. Rows with a count of 0 hide the complaint action and the gender block.
 */
package com.quameza.houselease.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.mine.model.MyRoommateBean;
import com.zhowin.library.radius.RadiusTextView;

import java.util.ArrayList;
import java.util.List;

//我的室友适配器
public class MyRoommateAdapter extends BaseQuickAdapter<MyRoommateBean.RoomMateBeanBean.RoomInfoBeansBean, BaseViewHolder> {

    public MyRoommateAdapter(List<MyRoommateBean.RoomMateBeanBean.RoomInfoBeansBean> data) {
        super(R.layout.item_my_roommate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRoommateBean.RoomMateBeanBean.RoomInfoBeansBean item) {
        List<String> stringList = new ArrayList<>();
        String arr[] = null;
        // Only the first ";"-separated code is used: "1" maps to the man string, "2" to the woman
        // string and anything else to the srcret string, so "2;1" shows only the woman label.
        if (item.getPerson_count() > 0 && !TextUtils.isEmpty(item.getGenders())) {
            arr = item.getGenders().split(";");
            if (arr.length > 0) {
                if (arr[0].equals("1")) {
                    arr[0] = getContext().getString(R.string.man);
                } else if (arr[0].equals("2")) {
                    arr[0] = getContext().getString(R.string.woman);
                } else {
                    arr[0] = getContext().getString(R.string.srcret);
                }
                stringList.add(arr[0]);
            }
        }
        helper.setText(R.id.name, App.LANGUAGE == 2 ? item.getRoom_name() : item.getRoom_name_en())
                .setText(R.id.status, item.getPerson_count() < 1 ? getContext().getString(R.string.my_roommate_empty) : String.format(getContext().getString(R.string.my_roommate_live), item.getPerson_count()))
                .setText(R.id.sex1, stringList.size() > 0 ? stringList.get(0) : "")
                .setGone(R.id.complaint, item.getPerson_count() == 0)
                .setGone(R.id.ll_sex, item.getPerson_count() == 0);
        RadiusTextView sex1 = helper.getView(R.id.sex1);
        // The color is picked by comparing the label back to the localized man and woman strings,
        // so the srcret label gets the third color. When there are no genders, the background is
        // left unchanged.
        if (arr != null && arr.length > 0) {
            sex1.getDelegate().setBackgroundColor(stringList.get(0).equals(getContext().getString(R.string.man)) ? Color.parseColor("#57b894") : Color.parseColor(stringList.get(0).equals(getContext().getString(R.string.woman)) ? "#f1686e" : "#f8c154"));
        }
    }

}
