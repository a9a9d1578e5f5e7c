// Stand-in for GSYVideoPlayer (not served here): only what this app calls; plays nothing.
package com.shuyu.gsyvideoplayer;

/** The shared player manager. Nothing plays here, so pausing has nothing to stop. */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Pauses the current video; there is none here. */
    public static void onPause() {
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
