/*
 * Turns a picked content URI into a local file and measures and converts file sizes. A file-scheme
 * URI maps straight to its path. Any other URI is copied through the activity's content resolver
 * into a new file in the cache directory.
 */
package com.galrirex.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadUtil {

    /**
     * A file for the picked content: the file itself for a file URI, else a copy in the cache.
     */
    public static File uri2File(Uri uri, Activity activity) {
        // A file URI already names a readable path, so no copy is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The millisecond stamp keeps successive copies apart, and the name always ends in .jpg
        // whatever the content is.
        File file = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // The loop stops when read returns 0 or -1, the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            // A failed open or copy is only logged. The file is still returned, and it may be
            // empty or partial.
            LogUtil.longlog("uri2File " + e);
        }
        return file;
    }

    public static long getFileSize(File file) {
        // A missing file counts as 0 bytes.
        return file.exists() ? file.length() : 0;
    }

    /**
     * The size in B (type 1), KB (2), MB (3) or GB (4).
     */
    public static double FormetFileSize(long size, int type) {
        // Type 4 and every unlisted type both divide by 1024³. For example, 1572864 bytes with
        // type 3 gives 1.5.
        switch (type) {
            case 1:
                return size;
            case 2:
                return size / 1024.0;
            case 3:
                return size / 1048576.0;
            default:
                return size / 1073741824.0;
        }
    }
}
