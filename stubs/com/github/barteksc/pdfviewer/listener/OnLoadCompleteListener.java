// Stand-in for android-pdf-viewer's OnLoadCompleteListener (its native pdfium part can't load on the JVM).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
