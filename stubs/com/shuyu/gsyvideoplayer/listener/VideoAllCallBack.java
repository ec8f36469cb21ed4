// Stand-in for the video player's callback type (the app only clears it).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
