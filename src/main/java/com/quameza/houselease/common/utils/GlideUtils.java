/*
 * Wraps Glide loads into ImageViews for avatars, ordinary images, drawable resources, looping
 * GIFs, center-cropped images, video frames, and URLs with a caller-chosen error image. Most
 * methods reuse the view's current drawable as placeholder, so the old image stays visible until
 * the new one arrives. Most also cache only the decoded, transformed resource on disk.
 * Glide.with(context) ties each request to that context's lifecycle.
 */
package com.quameza.houselease.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quameza.houselease.R;

public class GlideUtils {
    /**
     * 加载头像
     *
     * @param context          上下文
     * @param path             地址
     * @param load_imageView   目标view
     **/
    public static void loadHeadImage(Context context, String path, ImageView load_imageView) {
        // The view's current drawable is the placeholder, so an avatar already shown stays until
        // the replacement is ready; a failed load shows the default user photo.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(load_imageView.getDrawable())
                .error(R.mipmap.icon_mine_user_photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // thumbnail(0.1f) loads a tenth-size version in parallel and shows it first if it finishes
        // before the full image.
        Glide.with(context).load(path).thumbnail(0.1f).apply(requestOptions).into(load_imageView);

    }

    /**
     * 加载普通图片
     *
     * @param context          上下文
     * @param path             地址
     * @param load_imageView   目标view
     **/
    public static void loadImage(Context context, String path, ImageView load_imageView) {
        // The same banner image serves as both placeholder and error image, so a pending load and
        // a failed load look the same.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.exp_housing_detail_banner)
                .error(R.mipmap.exp_housing_detail_banner)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(path).apply(requestOptions).into(load_imageView);
    }

    /**
     * 加载图片资源
     *
     * @param context        上下文
     * @param filePath       资源id
     * @param load_imageView 目标view
     **/
    public static void loadBitmap(Context context, int filePath, ImageView load_imageView) {
        // filePath is passed to load as an int, so Glide treats it as a resource id; no error
        // image is set.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(load_imageView.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context)
                .load(filePath)
                .thumbnail(0.1f)
                .apply(requestOptions)
                .into(load_imageView);

    }

    public static void loadGifDrawable(Context context, int filePath, ImageView load_imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(load_imageView.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // asGif() makes the request decode a GifDrawable, which is why the listener below is typed
        // to GifDrawable.
        Glide.with(context)
                .asGif()
                .load(filePath)
                .apply(requestOptions)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's normal path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A loop count of -1 repeats the GIF forever; returning false afterwards
                        // still lets Glide set the drawable into the view.
                        resource.setLoopCount(-1);
                        resource.start();
                        return false;
                    }
                })
                .into(load_imageView);
    }

    /**
     * 加载图片（居中裁剪）
     */
    public static void loadCircleImage(Context context, String path, ImageView load_imageView){
        // The only transformation is centerCrop, which scales the image to fill the view and trims
        // the overflow.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(load_imageView.getDrawable())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context).load(path).thumbnail(0.1f).apply(requestOptions).into(load_imageView);

    }

    /**
     * No placeholder or disk-cache strategy is set here, so Glide's defaults apply.
     */
    public static void loadVideoImage(Context context, String path, ImageView load_imageView) {
        // frame() takes microseconds, so 1000000 grabs the frame at 1 second. The options apply to
        // this load only, not to the request manager's defaults for this context.
        Glide.with(context)
                .load(path)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop())
                .into(load_imageView);
    }

    /**
     * Behaves like loadHeadImage, but the image shown on failure is the caller's drawableId.
     */
    public static void loadUrlWithDefault(Context mContext, String url, int drawableId, ImageView mImageView) {
        RequestOptions requestOptions = new RequestOptions()
                .error(drawableId)
                .placeholder(mImageView.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).thumbnail(0.1f).apply(requestOptions).into(mImageView);

    }


}
