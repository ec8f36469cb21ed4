/*
 * Binds VideoActivity's mPlay field to the StandardGSYVideoPlayer with id play, searched in the
 * decor view or in a given source view; a missing or mistyped view makes findRequiredViewAsType
 * throw. unbind clears the field and the target, and a second unbind throws IllegalStateException.
 */
package com.quameza.houselease.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.houselease.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoActivity_ViewBinding  implements Unbinder {
    private VideoActivity target;

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", StandardGSYVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlay = null;
    }
}
