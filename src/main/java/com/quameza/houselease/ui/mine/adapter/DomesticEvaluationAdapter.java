/*
 * Binds picture and video entries into an evaluation grid whose final position keeps the add icon
 * and has no delete view. Videos show the play marker and load a thumbnail path made by replacing
 * ".mp4" with ".png", so "a/b.mp4" loads "a/b.png".
 */
package com.quameza.houselease.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.ImgAndVideoBean;
import com.quameza.houselease.common.utils.GlideUtils;

import java.util.List;

public class DomesticEvaluationAdapter extends BaseQuickAdapter<ImgAndVideoBean, BaseViewHolder> {

    public DomesticEvaluationAdapter(List<ImgAndVideoBean> data) {
        super(R.layout.item_domestic_evaluation_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgAndVideoBean item) {
        helper.setGone(R.id.del, helper.getLayoutPosition() == getData().size() - 1)
                .setGone(R.id.play, !item.isVideo())
                .setImageResource(R.id.img, R.mipmap.icon_domestic_evaluation_add);

        // Only positions before the last load their path, so the last item's own path is never
        // shown.
        if (helper.getLayoutPosition() != getData().size() - 1) {
            if (item.isVideo()) {
                GlideUtils.loadImage(getContext(), item.getPath().replace(".mp4",".png"), helper.getView(R.id.img));
            }else {
                GlideUtils.loadImage(getContext(), item.getPath(), helper.getView(R.id.img));
            }

        }
    }
}
