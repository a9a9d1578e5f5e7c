// Stand-in for SiliCompressor (not served by Maven Central): only what this app calls.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video "compression" without a transcoder: Android offers no video re-encoding that works off
 * the device, so compressVideo copies the source file unchanged into the destination folder and
 * returns the copy's path. The requested size and bitrate are not applied. Blocking: call it off
 * the main thread, as the app does.
 */
public class SiliCompressor {

    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /** Copies srcPath into destDir (created if missing) and returns the new file's path. */
    public String compressVideo(String srcPath, String destDir, int outWidth, int outHeight, int bitrate)
            throws IOException {
        File source = new File(srcPath);
        if (!source.isFile()) {
            throw new IOException("no video file at " + srcPath);
        }
        File dir = new File(destDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : ".mp4";
        File target = new File(dir, "VIDEO_" + System.currentTimeMillis() + extension);
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target.getAbsolutePath();
    }
}
