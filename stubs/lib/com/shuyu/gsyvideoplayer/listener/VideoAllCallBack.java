// Stand-in for GSYVideoPlayer (not served here): only what this app calls; plays nothing.
package com.shuyu.gsyvideoplayer.listener;

/** The player's callbacks, given the video's url. */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
