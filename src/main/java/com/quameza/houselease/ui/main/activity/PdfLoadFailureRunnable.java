/*
 * Closes the given activity's loading dialog and shows a fixed file-fetch failure toast when run.
 */
package com.quameza.houselease.ui.main.activity;

import com.quameza.houselease.common.utils.ToastUtil;

class PdfLoadFailureRunnable implements Runnable {

    final PdfActivity activity;

    PdfLoadFailureRunnable(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoadDialog();
        ToastUtil.showToast(activity, "文件获取失败");
    }
}
