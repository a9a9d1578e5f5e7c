package com.business.sjds.uitl.video;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The player's callbacks with nothing done by default: override the ones needed.
 */
public class VideoListener implements VideoAllCallBack {
    /**
     * Each callback here does nothing. Subclasses override only those they need.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
