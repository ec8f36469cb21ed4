/*
 * Opens PictureSelector gallery and preview screens with fixed settings: a single square-cropped
 * avatar, up to three videos, mixed images and videos, up to nine images, and external preview of
 * images or a video. Each selector method builds a chain on PictureSelector.create(activity) and
 * ends with forResult(requestCode), so the chosen media come back to that activity's result
 * callback under the caller's code. The picker language is 0 when App.LANGUAGE is 2 and 2
 * otherwise, the same test Constans uses to choose "ch". Thumbnails load through GlideEngine.
 */
package com.quameza.houselease.common.utils;

import android.app.Activity;

import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorUtils {

    /**
     * 相册选择的参数配置示例
     *
     * @param activity
     */
    private void userExp(Activity activity) {
        //相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                /*图片加载引擎*/
                .loadImageEngine(GlideEngine.createGlideEngine())
                /*混合模式选择*/
                .isWithVideoImage(true)
                /*自定义相机按钮*/
                .isUseCustomCamera(false)
                /*AndroidQ专属*/
                .isAndroidQTransform(false)
                .isMultipleSkipCrop(false)
                .isMultipleRecyclerAnimation(false)
                .minVideoSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isNotPreviewDownload(true)
                /*筛选文件的最大值*/
                .queryMaxFileSize(10)
                /*筛选文件的格式*/
                .querySpecifiedFormatSuffix(PictureMimeType.ofPNG())
                .cameraFileName("test.png")
                .renameCompressFile("test.png")
                /*裁切图片地址*/
                .renameCropFileName("test.png")
                .isSingleDirectReturn(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                /*设置圆形裁剪边框*/
                .setCircleStrokeWidth(3)
                /*裁切品质*/
                .cropCompressQuality(90)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .isDragFrame(false)
                .forResult(188);
    }

    /**
     * 裁切圆形头像
     *
     * @param activity
     * @param requestCode
     */
    public static void selectPicturesRing(Activity activity, int requestCode) {
        // Picks exactly one still image (GIFs excluded) from the gallery or camera. Cropping is on
        // with a 1:1 ratio under a dimmed circular overlay, with the crop frame and grid hidden
        // and zoom allowed but rotation not. The cropped image is compressed (minimum compress
        // size 100, cut-out quality 90) before it is returned to requestCode.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                /*图片加载引擎*/
                .loadImageEngine(GlideEngine.createGlideEngine())
                /*混合模式选择*/
                .isWithVideoImage(false)
                /*自定义相机按钮*/
                .isUseCustomCamera(false)
                .setLanguage(App.LANGUAGE == 2 ? 0 : 2)
                /*数量上限*/
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isNotPreviewDownload(false)
                .isSingleDirectReturn(false)
                /*单选*/
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(true)  // 是否裁剪
                /*设置圆形裁剪边框*/
                .setCircleStrokeWidth(0)
                .compress(true)
                /*设置裁剪宽高比*/
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                /*设置圆形*/
                .circleDimmedLayer(true)
                .showCropFrame(false) //是否显示裁剪边框
                .showCropGrid(false)
                /*是否开启点击声音*/
                .openClickSound(false)
                /*常规预览*/
                .previewEggs(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(requestCode);

    }

    /**
     * 选择视频
     */
    public static void selectVideo(Activity activity, int requestCode) {
        // Opens a video-only gallery in multiple-selection mode allowing up to three videos, with
        // camera capture and video preview. isAndroidQTransform is set twice, and the later false
        // is the value that reaches the picker. videoQuality(1) sets the quality used for videos
        // recorded through the camera.
        PictureSelector
                .create(activity)
                /*选择指定的*/
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isAndroidQTransform(true)
                .isWithVideoImage(true)
                .isUseCustomCamera(false)
                /*AndroidQ专属*/
                .isAndroidQTransform(false)

                .setLanguage(App.LANGUAGE == 2 ? 0 : 2)

                /*最大请求*/
                .maxVideoSelectNum(3)
                /*行数*/
                .imageSpanCount(4)

                /*是否需要下载图片*/
                .isNotPreviewDownload(false)

                /*选择模式：多选*/
                .selectionMode(2)

                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)

                .synOrAsy(true)
                .videoQuality(1)
                .isDragFrame(false)
                .forResult(requestCode);
    }

    /**
     * 选择全部
     */
    public static void selectAll(Activity activity, int requestCode) {
        // Mixes images and videos in one multiple-selection gallery: up to nine items, of which at
        // most three may be videos. Cropping is off, but images are compressed with the same
        // quality 90 and minimum size 100 used elsewhere. Returning with nothing selected is not
        // allowed, and the original-image toggle is hidden.
        PictureSelector
                .create(activity)
                /*选择指定的*/
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())

                .isWithVideoImage(true)
                .isUseCustomCamera(false)

                /*原图点击*/
                .isOriginalImageControl(false)
                /*wechat*/
                .isWeChatStyle(false)
                /*语言*/
                .setLanguage(App.LANGUAGE == 2 ? 0 : 2)
                /*最大请求*/
                .maxSelectNum(9)
                .maxVideoSelectNum(3)

                /*行数*/
                .imageSpanCount(4)

                /*返回的时候不为空*/
                .isReturnEmpty(false)

                /*是否需要下载图片*/
                .isNotPreviewDownload(false)
                /*选择模式：多选*/
                .selectionMode(2)

                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)

                .enableCrop(false)
                .compress(true)
                /*是否开启点击声音*/
                .openClickSound(false)
                /*常规预览*/
                .previewEggs(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)

                .synOrAsy(true)
                .videoQuality(1)
                .forResult(requestCode);
    }

    /**
     * 多选图片
     */
    public static void selectImgMore(Activity activity, int requestCode) {
        // Selects up to nine still images (GIFs excluded) from the gallery or camera, with preview
        // enabled. There is no cropping, rotation or scaling; images are compressed before being
        // delivered to requestCode. The crop-related flags below are off because enableCrop(false)
        // already skips the crop screen.
        PictureSelector
                .create(activity)
                /*选择指定的*/
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())

                .isWithVideoImage(false)
                .isUseCustomCamera(false)
                /*语言*/
                .setLanguage(App.LANGUAGE == 2 ? 0 : 2)
                .maxSelectNum(9)
                /*行数*/
                .imageSpanCount(4)

                /*返回的时候不为空*/
                .isReturnEmpty(false)

                /*是否需要下载图片*/
                .isNotPreviewDownload(false)

                .isSingleDirectReturn(false)
                /*选择模式：多选*/
                .selectionMode(2)
                /*可以预览图片*/
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                /*是否需要剪切*/
                .enableCrop(false)
                /*是否需要压缩*/
                .compress(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                /*是否开启点击声音*/
                .openClickSound(false)
                /*常规预览*/
                .previewEggs(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)

                .synOrAsy(true)
                /*是否支持旋转、缩放*/
                .rotateEnabled(false)
                .scaleEnabled(false)
                .isDragFrame(false)
                .forResult(requestCode);
    }

    /**
     * 图片预览
     */

    public static void previewPic(Activity activity, List<LocalMedia> images, int index) {
        // Opens the library's full-screen preview over images, starting at position index in the
        // list, with the default picture style; isNotPreviewDownload(false) keeps the download
        // option available in the preview.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)

                .isNotPreviewDownload(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(index, images);
    }

    /**
     * 视频预览
     * @param activity
     * @param url 视频的地址
     */
    public static void previewVideo(Activity activity, String url){
        // Hands url to the library's external video player; no result is returned to the activity.
        PictureSelector.create(activity)
                .externalPictureVideo(url);
    }
}
