/*
 * Binds each maintenance work order to a row that follows the same status badge, text and button
 * rules as the cleaning list, plus a nested five-column grid of its videos and photos. Both media
 * strings are split on semicolons, with videos placed first and photos after, and the combined
 * list feeds a MaintainServiceImgAdapter. Tapping a video opens VideoActivity with its path.
 * Tapping a photo opens the Diooto viewer on the photo paths alone, so the grid position is
 * shifted back by the video count.
 */
package com.quameza.houselease.ui.mine.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.ImgAndVideoBean;
import com.quameza.houselease.ui.main.activity.VideoActivity;
import com.quameza.houselease.ui.mine.model.DomesticBean;
import com.zhowin.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.interfaces.CircleIndexIndicator;

public class MaintainServiceAdapter extends BaseQuickAdapter<DomesticBean.WorkListBeanBean, BaseViewHolder> {

    public MaintainServiceAdapter(List<DomesticBean.WorkListBeanBean> data) {
        super(R.layout.item_maintain_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DomesticBean.WorkListBeanBean item) {

        // Statuses "1", "3" and "5" each pick their own badge and text, and any other status picks
        // the done ones. Only "5" gets the ping button label, and "6" hides the button. equals is
        // called on getWorkStatus(), so a null status throws.
        helper.setBackgroundResource(R.id.status, item.getWorkStatus().equals("1")?
                R.mipmap.icon_domestic_not_bg : item.getWorkStatus().equals("3")?R.mipmap.icon_domestic_send_bg
                : item.getWorkStatus().equals("5")?
                R.mipmap.icon_domestic_ping_bg : R.mipmap.icon_domestic_done_bg)
                .setText(R.id.status, item.getWorkStatus().equals("1")?getContext().getString(R.string.domestic_service_wait)
                        : item.getWorkStatus().equals("3")?getContext().getString(R.string.domestic_service_send)
                        : item.getWorkStatus().equals("5")?getContext().getString(R.string.domestic_service_ping)
                        :getContext().getString(R.string.domestic_service_done))
                .setText(R.id.button, item.getWorkStatus().equals("5")?
                        getContext().getString(R.string.domestic_service_tx_ping) : getContext().getString(R.string.domestic_service_tx_cancel))
                .setText(R.id.type, String.format(getContext().getString(R.string.domestic_service_type),
                        item.getWorkType()))
                .setText(R.id.time, String.format(getContext().getString(R.string.domestic_service_time), item.getAppointmentTime()))
                .setText(R.id.tips, String.format(getContext().getString(R.string.domestic_service_tip_maintain), item.getWorkContent()))
                .setText(R.id.price, String.format(getContext().getString(R.string.domestic_service_price), item.getWorkPrice()))
                .setGone(R.id.button, item.getWorkStatus().equals("6"));

        RecyclerView recyclerView = helper.getView(R.id.recycle);
        final List<ImgAndVideoBean> imgAndVideoBeanList = new ArrayList<>();

        // The video count is the offset between a grid position and the matching index in the
        // photo arrays.
        int videoNumber = 0;

        // A null or empty video string adds nothing; "a.mp4;b.mp4" adds two video entries.
        if (!TextUtils.isEmpty(item.getVideo_url())) {
            String[] videoPaths = item.getVideo_url().split(";");
            for (String s : videoPaths) {
                imgAndVideoBeanList.add(new ImgAndVideoBean(s, true));
                videoNumber++;
            }
        }

        String[] imgPath = null;
        View[] imgViews = null;
        if (!TextUtils.isEmpty(item.getPhotoImg_url())) {
            imgPath = item.getPhotoImg_url().split(";");
            for (String s : imgPath) {
                imgAndVideoBeanList.add(new ImgAndVideoBean(s, false));
            }
            // Sized to the photo count alone; for example, two videos plus three photos give five
            // entries and an array of three. The array stays null when there are no photos, and
            // the filling loop then runs zero times.
            imgViews = new View[imgAndVideoBeanList.size() - videoNumber];
        }

        // Both scroll directions are refused, so the nested grid does not scroll on its own inside
        // the outer row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        MaintainServiceImgAdapter adapter = new MaintainServiceImgAdapter(imgAndVideoBeanList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // image views are indexed from the first image, after the videos
        for (int i = videoNumber; i < imgAndVideoBeanList.size(); i++) {
            // Example: with two videos, grid position 3 fills imgViews[1].
            imgViews[i - videoNumber] = adapter.getViewByPosition(i, R.id.img);
        }


        // Copies the locals into effectively final variables, because the anonymous listener can
        // only capture effectively final locals.
        String[] finalImgPath = imgPath;
        int finalVideoNumber = videoNumber;
        View[] finalImgViews = imgViews;
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes imgAndVideoBeanList, where the videos come first.
                if (imgAndVideoBeanList.get(position).isVideo()) {
                    // The video path travels under the "url" key, and getContext() must be a
                    // BaseActivity for the cast that starts VideoActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", imgAndVideoBeanList.get(position).getPath());
                    ((BaseActivity) getContext()).startActivity(VideoActivity.class, bundle);
                } else {
                    // The viewer index is the position minus the video count; with two videos,
                    // tapping grid position 2 opens the first photo.
                    new Diooto(getContext())
                            .urls(finalImgPath)
                            .type(DiootoConfig.PHOTO)
                            .position(position - finalVideoNumber)
                            .views(finalImgViews)
                            .setIndicator(new CircleIndexIndicator())
                            .immersive(true)
                            .start();
                }
            }
        });
    }
}
