package com.galrirex.sjds.entity;

/**
 * One tool on the "my" tab; event and target say where it leads (see JumpUtil.setLinkAnalysis).
 */
public class MyPageConfig {
    public String title;
    public String icon;
    public String event;
    /**
     * Read together with event, as JumpUtil.setLinkAnalysis decides.
     */
    public String target;
}
