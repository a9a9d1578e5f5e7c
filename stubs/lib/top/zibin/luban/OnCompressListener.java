// Stand-in for Luban (not served by Maven Central): only what this app calls.
package top.zibin.luban;

import java.io.File;

/** Told, on the main thread, when compression starts, succeeds or fails. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
