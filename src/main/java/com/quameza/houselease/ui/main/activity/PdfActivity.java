/*
 * Shows a PDF fetched from a URL. initView reads the title and URL extras and fixes a per-instance
 * cache file path. initData asks for storage permissions, and once they are granted a background
 * thread downloads the URL into that path with FileDownloader. When the download completes,
 * displayFile loads the cached file into the PDF view; a download or render error shows a toast
 * with the exception message and finishes the screen. The loading dialog opened in initData stays
 * up until the PDF loads or something fails, and onDestroy pauses downloads and deletes the cache
 * file.
 */
package com.quameza.houselease.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.Constans;
import com.quameza.houselease.common.utils.TimeDateUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.view.TitleView;

import io.reactivex.functions.Consumer;

import java.io.File;

public class PdfActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleView mTitleBar;
    @BindView(R.id.pdf_view)
    PDFView mPdfView;
    /**
     * Intent extras read once in initView: the text for the title bar and the download source.
     */
    private String title;
    private String url;
    /**
     * Cache file that the download writes to and the viewer reads from; onDestroy deletes it, so
     * it must keep one value for the life of the activity.
     */
    private String filePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        mTitleBar.setTitle(title);
        // Joins the cache directory, user id, current time value and a fixed suffix with no
        // separators, e.g. user id 42 and time 1700 give FILE_CACHE_PATH + "421700temp.pdf"; the
        // time part keeps separate opens by the same user from sharing a file. A null user info
        // would throw here.
        filePath = Constans.FILE_CACHE_PATH + UserInfo.getUserInfos().getUserId() + TimeDateUtils.getCurTimeLong() + "temp.pdf";
    }

    @Override
    public void initData() {
        // Only these paths dismiss the dialog: the denial branch, a download error, a render error
        // or a finished load.
        showLoadDialog("");
        //动态权限申请
        RxPermissions rxPermission = new RxPermissions(this);
        // With several permissions, RxPermissions emits one Boolean that is true only if both
        // storage permissions are granted.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 已经获取权限
                            new Thread() {
                                @Override
                                public void run() {
                                    downloadFile();
                                }
                            }.start();
                        } else {
                            // 未获取权限
                            dismissLoadDialog();
                            ToastUtil.showToast(PdfActivity.this, "权限未开启");
                            // 引导用户手动开启权限
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 下载文件
     */
    private void downloadFile() {
        // 初始化：使用前需调用
        FileDownloader.setup(this);
        // FileDownloader writes url into filePath and reports through the listener; only completed
        // and error act, and the other callbacks are empty.
        FileDownloader.getImpl().create(url)
                .setPath(filePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Renders from the local file, which is complete only once this callback
                        // fires.
                        displayFile(filePath);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Dialog and toast work is posted to the main thread, then finishActivity
                        // closes the screen after the failed download.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadDialog();
                                ToastUtil.showToast(PdfActivity.this, e.getMessage());
                            }
                        });
                        finishActivity();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * 显示文件
     */
    private void displayFile(String path) {
        // Loads the downloaded file into the PDF view; onError follows the same dismiss, toast and
        // finish path as a download error, while onLoad, given the page count, only dismisses the
        // dialog.
        File file = new File(path);
        mPdfView.fromFile(file)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadDialog();
                                ToastUtil.showToast(PdfActivity.this, t.getMessage());
                            }
                        });
                        finishActivity();
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadDialog();
                            }
                        });
                    }
                })
                .load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses any running download first, then deletes the cache file; the boolean from delete
        // is ignored, so a file that was never written causes no error.
        FileDownloader.getImpl().pauseAll();
        new File(filePath).delete();
    }
}
