/*
 * Binds each apartment entry of HomeBean to an item_home row: exactly three coloured feature tags
 * from the semicolon-separated apartment label, then the image, name, address and lowest price.
 * convert reads App.LANGUAGE on every bind. A value of 2 selects the non-En getters and Chinese
 * default tags; any other value selects the En getters and English defaults.
 */
package com.quameza.houselease.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.utils.GlideUtils;
import com.quameza.houselease.ui.home.model.HomeBean;
import com.zhowin.library.radius.RadiusTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

//公寓列表适配器
public class HomeAdapter extends BaseQuickAdapter<HomeBean.IndexAparmentBeansBean, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's data, and every row is inflated from item_home.
     */
    public HomeAdapter(List<HomeBean.IndexAparmentBeansBean> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.IndexAparmentBeansBean item) {

        // Every branch below adds exactly three entries, so getView only ever sees positions 0 to
        // 2.
        List<String> tags = new ArrayList<>();
        if(App.LANGUAGE == 2) {
            // A label made only of semicolons, such as ";;", splits into an empty array, so it
            // takes the default branch here; otherwise texts[0] below would throw
            // ArrayIndexOutOfBoundsException.
            if (TextUtils.isEmpty(item.getAparmentLable()) || item.getAparmentLable().matches(";+")) {
                tags.add("游泳池");
                tags.add("供暖");
                tags.add("临近地铁站");
            } else {
                // split drops trailing empty pieces but keeps leading ones: "Gym;;" gives one
                // piece and is padded with two defaults, while ";Gym" gives two pieces, the first
                // an empty tag.
                String[] texts = item.getAparmentLable().split(";");
                if (texts.length == 1) {
                    tags.add(texts[0]);
                    tags.add("供暖");
                    tags.add("临近地铁站");
                } else if (texts.length == 2) {
                    tags.add(texts[0]);
                    tags.add(texts[1]);
                    tags.add("临近地铁站");
                } else {
                    // With three or more pieces only the first three are kept, so "A;B;C;D" shows
                    // A, B, C.
                    tags.add(texts[0]);
                    tags.add(texts[1]);
                    tags.add(texts[2]);
                }
            }
        }else{
            // Same rules applied to the En label with English defaults; "Gym" alone becomes Gym,
            // Heating, Subway.
            if (TextUtils.isEmpty(item.getAparmentLableEn()) || item.getAparmentLableEn().matches(";+")) {
                tags.add("Swimming Pool");
                tags.add("Heating");
                tags.add("Subway");
            } else {
                String[] texts = item.getAparmentLableEn().split(";");
                if (texts.length == 1) {
                    tags.add(texts[0]);
                    tags.add("Heating");
                    tags.add("Subway");
                } else if (texts.length == 2) {
                    tags.add(texts[0]);
                    tags.add(texts[1]);
                    tags.add("Subway");
                } else {
                    tags.add(texts[0]);
                    tags.add(texts[1]);
                    tags.add(texts[2]);
                }
            }
        }
        // A new TagAdapter is built on each bind, so a recycled row shows this item's tags, not
        // the previous item's.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String mTitles) {
                RadiusTextView tv = (RadiusTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_tag,
                        parent, false);
                tv.setTextSize(12);
                tv.setText(mTitles);
                // Colour follows the slot, not the text: color_b7df4e first, color_fe9d7e second,
                // color_f5c86e third. The pressed colour is the same, so a touch leaves the chip
                // unchanged.
                if(position == 0){
                    tv.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_b7df4e));
                    tv.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_b7df4e));

                }else if(position == 1){
                    tv.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_fe9d7e));
                    tv.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_fe9d7e));
                }else {
                    tv.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.color_f5c86e));
                    tv.getDelegate().setBackgroundPressedColor(getContext().getResources().getColor(R.color.color_f5c86e));
                }
                return tv;
            }
        };
        TagFlowLayout flowLayout = helper.getView(R.id.flow);
        flowLayout.setClickabled(false);
        flowLayout.setCheckabled(false);

        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(null);

        // Name and address follow App.LANGUAGE like the tags, while the price comes from
        // getLowPrice in either language.
        GlideUtils.loadImage(getContext(),item.getAparmentImg(),(ImageView) helper.getView(R.id.img));
         helper.setText(R.id.name, App.LANGUAGE==2?item.getAparmentName():item.getAparmentNameEn())
                .setText(R.id.place, App.LANGUAGE==2?item.getAparmentAddress():item.getAparmentAddressEn())
                .setText(R.id.price, item.getLowPrice());
    }
}
