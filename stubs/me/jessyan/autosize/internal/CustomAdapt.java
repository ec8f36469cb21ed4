// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CustomAdapt: the sizing settings an activity declares.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
