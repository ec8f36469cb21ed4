/*
 * Binds each room in the housing list to a row of the item_housing_resource layout through
 * BaseQuickAdapter. convert picks the non-En or En fields by App.LANGUAGE and loads the image. It
 * always builds three labels with the same padding rules as HousingMapAdapter and shows them as
 * colored tags that do not react to taps.
 */
package com.quameza.houselease.ui.housingresources.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.ui.housingresources.model.HousingBean;
import com.zhowin.library.radius.RadiusTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HousingResourceAdapter extends BaseQuickAdapter<HousingBean.AllInfoBeanBean, BaseViewHolder> {

    public HousingResourceAdapter(@Nullable List<HousingBean.AllInfoBeanBean> data) {
        super(R.layout.item_housing_resource, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingBean.AllInfoBeanBean item) {
        List<String> tags = new ArrayList<>();

        if (App.LANGUAGE == 2) {
            // A value of only semicolons would split into nothing, so it falls back to all three
            // defaults, just like an empty value.
            if (TextUtils.isEmpty(item.getRoomLable()) || item.getRoomLable().matches(";+")) {
                tags.add("游泳池");
                tags.add("供暖");
                tags.add("临近地铁站");
            } else {
                // Only the first three pieces are used and missing ones are filled from the
                // defaults: "Pool;Gym" gives Pool, Gym and the third default.
                String[] labels = item.getRoomLable().split(";");
                if (labels.length == 1) {
                    tags.add(labels[0]);
                    tags.add("供暖");
                    tags.add("临近地铁站");
                } else if (labels.length == 2) {
                    tags.add(labels[0]);
                    tags.add(labels[1]);
                    tags.add("临近地铁站");
                } else {
                    tags.add(labels[0]);
                    tags.add(labels[1]);
                    tags.add(labels[2]);
                }
            }
        } else {
            if (TextUtils.isEmpty(item.getRoomLableEn()) || item.getRoomLableEn().matches(";+")) {
                tags.add("Swimming Pool");
                tags.add("Heating");
                tags.add("Subway");
            } else {
                String[] labels = item.getRoomLableEn().split(";");
                if (labels.length == 1) {
                    tags.add(labels[0]);
                    tags.add("Heating");
                    tags.add("Subway");
                } else if (labels.length == 2) {
                    tags.add(labels[0]);
                    tags.add(labels[1]);
                    tags.add("Subway");
                } else {
                    tags.add(labels[0]);
                    tags.add(labels[1]);
                    tags.add(labels[2]);
                }
            }
        }

        // A new tag adapter is made on every bind, so a recycled row never keeps labels from its
        // previous item.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                RadiusTextView rt = (RadiusTextView) LayoutInflater.from(HousingResourceAdapter.this.getContext()).inflate(R.layout.item_home_tag, parent, false);
                rt.setText(s);
                // Tag color depends only on the slot: color_b7df4e for the first, color_fe9d7e for
                // the second, color_f5c86e for the rest. Each color is set for both the normal and
                // pressed states, so a press does not change how the tag looks.
                if (position == 0) {
                    rt.getDelegate().setBackgroundColor(HousingResourceAdapter.this.getContext().getResources().getColor(R.color.color_b7df4e));
                    rt.getDelegate().setBackgroundPressedColor(HousingResourceAdapter.this.getContext().getResources().getColor(R.color.color_b7df4e));
                } else if (position == 1) {
                    rt.getDelegate().setBackgroundColor(HousingResourceAdapter.this.getContext().getResources().getColor(R.color.color_fe9d7e));
                    rt.getDelegate().setBackgroundPressedColor(HousingResourceAdapter.this.getContext().getResources().getColor(R.color.color_fe9d7e));
                } else {
                    rt.getDelegate().setBackgroundColor(HousingResourceAdapter.this.getContext().getResources().getColor(R.color.color_f5c86e));
                    rt.getDelegate().setBackgroundPressedColor(HousingResourceAdapter.this.getContext().getResources().getColor(R.color.color_f5c86e));
                }
                return rt;
            }
        };

        TagFlowLayout flow = helper.getView(R.id.flow);
        // Clicking and checking are disabled, and the tag click listener is cleared below, so the
        // tags only display labels.
        flow.setClickabled(false);
        flow.setCheckabled(false);
        flow.setAdapter(tagAdapter);
        flow.setOnTagClickListener(null);

        GlideUtils.loadImage(this.getContext(), item.getRoomImg(), (ImageView) helper.getView(R.id.img));

        // The lease price is set as the raw string, while the map cards format it through
        // list_price.
        helper.setText(R.id.name, App.LANGUAGE == 2 ? item.getRoomName() : item.getRoomNameEn())
                .setText(R.id.area, item.getRoomArea())
                .setText(R.id.place, App.LANGUAGE == 2 ? item.getDescription() : item.getDescriptionEn())
                .setText(R.id.price, item.getLeasePrice());
    }

}
