/*
 * Shows a grid of upload thumbnails from a list of image paths. The last position keeps the upload
 * icon and has no delete view, while every earlier position shows a delete view and loads its
 * path.
 */
package com.quameza.houselease.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.utils.GlideUtils;

import java.util.List;

public class DepositAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DepositAdapter(List<String> data) {
        super(R.layout.item_upload_document, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every row first gets the placeholder icon, so a recycled view never keeps an earlier
        // picture in the last slot; the last item's own path is never loaded.
        helper.setGone(R.id.del, helper.getLayoutPosition() == getData().size() - 1)
                .setImageResource(R.id.img, R.mipmap.icon_upload_img);

        if (helper.getLayoutPosition() != getData().size() - 1) {
            GlideUtils.loadImage(getContext(), item, helper.getView(R.id.img));
        }
    }
}
