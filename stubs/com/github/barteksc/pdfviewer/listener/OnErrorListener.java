// Stand-in for android-pdf-viewer's OnErrorListener (its native pdfium part can't load on the JVM).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
