/*
 * Plays one video whose address comes from the launching intent's "url" extra, in the standard GSY
 * player bound to the play view. initView prepares the player: thumbnail, orientation helper, and
 * the fullscreen and back buttons. initData then loads and starts the source, and it reads the url
 * that initView stored, so it needs initView to have run first. The pause, resume and destroy
 * callbacks are forwarded to the player. Back press first leaves landscape fullscreen and only
 * closes the screen from portrait.
 */
package com.quameza.houselease.ui.main.activity;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.quameza.houselease.R;
import com.quameza.houselease.common.utils.GlideUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhowin.baselibrary.base.BaseActivity;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.play)
    StandardGSYVideoPlayer mPlay;

    /**
     * Shared by the fullscreen button, back handling and onDestroy, so all three see the same
     * rotation state.
     */
    private OrientationUtils orientationUtils;

    private String thumbUrl;
    private String url;

    @Override
    public void initView() {
        // url may be absent; then thumbUrl stays null and only the thumbnail load gets null.
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // The thumbnail address swaps ".mp4" for ".png", e.g. "v/a.mp4" becomes "v/a.png".
            // Every occurrence is replaced, and a url without ".mp4" leaves thumbUrl equal to url.
            thumbUrl = url.replace(".mp4", ".png");
        }

        mPlay.getTitleTextView().setVisibility(View.GONE);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(this, thumbUrl, imageView);
        mPlay.setThumbImageView(imageView);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mPlay);

        mPlay.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        // Turns off the player's touch-gesture controls while it is not fullscreen.
        mPlay.setIsTouchWiget(false);
        mPlay.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    @Override
    public void initData() {
        // The second argument asks the player to cache the stream while it plays; a null url
        // reaches setUp unchanged.
        mPlay.setUp(url, true, getString(R.string.video_title));
        mPlay.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlay.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPlay.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // Guards the case where onDestroy runs without initView having created the helper.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // In landscape, the fullscreen button's handler calls resolveByClick, which rotates back,
        // and returning keeps the activity open.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mPlay.getFullscreenButton().performClick();
            return;
        } else {
            // Drops any callback on the player before the activity closes, so later player events
            // reach no listener.
            mPlay.setVideoAllCallBack(null);
        }
        super.onBackPressedSupport();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }
}
