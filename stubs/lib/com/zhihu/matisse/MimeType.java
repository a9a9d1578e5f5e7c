// Stand-in for Matisse (not served by Maven Central): only what this app calls.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** The kinds of files the picker offers. */
public enum MimeType {
    /**
     * Matisse lists each image format as its own constant. In this stub one wildcard type stands
     * for all of them.
     */
    IMAGE("image/*");

    final String type;

    MimeType(String type) {
        this.type = type;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }
}
