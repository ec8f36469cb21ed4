/*
 * Fills the item_housing_resource rows for the related rooms listed on a house detail. Each row
 * gets an image, name, area, description, price and three tags. Tags are taken from the room's
 * semicolon-separated labels, and defaults pad the list up to three. Labels after the third are
 * ignored. App.LANGUAGE, read on each bind, picks the Chinese or English label, name and
 * description fields together with matching defaults. The tag strip is rebuilt on each bind as a
 * display-only TagFlowLayout coloured by position.
 */
package com.quameza.houselease.ui.housingresources.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.ui.housingresources.model.HouseDetailBean;
import com.zhowin.library.radius.RadiusTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情推荐
 */
public class HousingDetailAdapter extends BaseQuickAdapter<HouseDetailBean.RelationRoomBean, BaseViewHolder> {

    /**
     * The rows share item_housing_resource with the community adapters, so all three bind the same
     * view ids.
     */
    public HousingDetailAdapter(List<HouseDetailBean.RelationRoomBean> data) {
        super(R.layout.item_housing_resource, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseDetailBean.RelationRoomBean item) {
        // The tag list always holds three entries once the branches below finish.
        List<String> strings = new ArrayList<>();
        if (App.LANGUAGE == 2) {
            // isEmpty covers both null and "". The ";+" match covers values such as ";;", which
            // split into an empty array because trailing empty pieces are removed; indexing that
            // array would throw.
            if (TextUtils.isEmpty(item.getRoomLable()) || item.getRoomLable().matches(";+")) {
                strings.add("游泳池");
                strings.add("供暖");
                strings.add("临近地铁站");
            } else {
                // Example: "Metro;Garden" gives two pieces, Metro and Garden, and the Chinese
                // default for the third slot is appended.
                String[] split = item.getRoomLable().split(";");
                if (split.length == 1) {
                    strings.add(split[0]);
                    strings.add("供暖");
                    strings.add("临近地铁站");
                } else if (split.length == 2) {
                    strings.add(split[0]);
                    strings.add(split[1]);
                    strings.add("临近地铁站");
                } else {
                    strings.add(split[0]);
                    strings.add(split[1]);
                    strings.add(split[2]);
                }
            }
        } else {
            // The English branch follows the same rules but uses the ...En label field and English
            // defaults.
            if (TextUtils.isEmpty(item.getRoomLableEn()) || item.getRoomLableEn().matches(";+")) {
                strings.add("Swimming Pool");
                strings.add("Heating");
                strings.add("Subway");
            } else {
                // A value with a leading empty piece still counts: "A;;B" splits into A, an empty
                // string and B, and all three become tags.
                String[] split = item.getRoomLableEn().split(";");
                if (split.length == 1) {
                    strings.add(split[0]);
                    strings.add("Heating");
                    strings.add("Subway");
                } else if (split.length == 2) {
                    strings.add(split[0]);
                    strings.add(split[1]);
                    strings.add("Subway");
                } else {
                    strings.add(split[0]);
                    strings.add(split[1]);
                    strings.add(split[2]);
                }
            }
        }
        // The colour of each tag is fixed by its index: 0 uses color_b7df4e, 1 uses color_fe9d7e,
        // and any other index uses color_f5c86e.
        TagAdapter<String> adapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                RadiusTextView tv = (RadiusTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_tag, parent, false);
                tv.setText(tag);
                if (position == 0) {
                    // Normal and pressed backgrounds share one colour, so the tag shows no press
                    // feedback.
                    tv.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_b7df4e));
                    tv.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_b7df4e));
                } else if (position == 1) {
                    tv.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_fe9d7e));
                    tv.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_fe9d7e));
                } else {
                    tv.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_f5c86e));
                    tv.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_f5c86e));
                }
                return tv;
            }
        };
        TagFlowLayout flow = helper.getView(R.id.flow);
        // Click, check and listener are all turned off, which leaves the tags as plain labels.
        flow.setClickabled(false);
        flow.setCheckabled(false);
        // Replacing the adapter on every bind keeps a recycled row from showing tags left from a
        // previous room.
        flow.setAdapter(adapter);
        flow.setOnTagClickListener(null);
        GlideUtils.loadImage(getContext(), item.getRoomImg(), (ImageView) helper.getView(R.id.img));
        // Name and description switch with App.LANGUAGE; area and price come straight from the
        // room entry.
        helper.setText(R.id.name, App.LANGUAGE == 2 ? item.getRoomName() : item.getRoomNameEn())
                .setText(R.id.area, item.getRoomArea())
                .setText(R.id.place, App.LANGUAGE == 2 ? item.getDescription() : item.getDescriptionEn())
                .setText(R.id.price, item.getLeasePrice());
    }
}
