// Stand-in for UpdateAppManager (not served by Maven Central): only what this app calls.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks for a new app version through the app's HttpManager and offers it in a dialog. Accepting
 * opens the APK's download address with the system (browser or download manager), which downloads
 * and installs it.
 */
public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.activity = builder.activity;
        this.httpManager = builder.httpManager;
        this.updateUrl = builder.updateUrl;
        this.post = builder.post;
    }

    /**
     * Asks updateUrl (GET, or POST after setPost(true)) and hands the answer to
     * callback.parseJson; then calls hasNewApp when the bean says there is an update, otherwise
     * noNewApp. A failed request goes to noNewApp with its error.
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        Map<String, String> params = new HashMap<>();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean;
                try {
                    bean = callback.parseJson(result);
                } catch (RuntimeException e) {
                    callback.noNewApp("cannot parse the update answer: " + e.getMessage());
                    return;
                }
                if (bean != null && bean.hasUpdate()) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("no new version");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, answer);
        } else {
            httpManager.asyncGet(updateUrl, params, answer);
        }
    }

    /**
     * Shows the found version and its log in a dialog. A forced update (setConstraint(true)) has
     * no "later" button and cannot be cancelled.
     */
    public void showDialogFragment() {
        final UpdateAppBean bean = updateApp;
        if (bean == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (bean.newVersion == null ? "" : bean.newVersion))
                .setMessage(bean.updateLog == null ? "" : bean.updateLog)
                .setCancelable(!bean.constraint)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        openDownload(bean.apkFileUrl);
                    }
                });
        if (!bean.constraint) {
            dialog.setNegativeButton("以后再说", null);
        }
        dialog.show();
    }

    /**
     * This stub never calls the app's HttpManager.download; the library's manager downloads the
     * APK itself through it and shows its own progress.
     */
    private void openDownload(String apkFileUrl) {
        if (TextUtils.isEmpty(apkFileUrl)) {
            Toast.makeText(activity, "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkFileUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "无法打开下载地址", Toast.LENGTH_SHORT).show();
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** true: the check is a POST; false (the default): a GET. */
        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        /** Needs an activity, an HttpManager and an update URL. */
        public UpdateAppManager build() {
            if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
                throw new IllegalStateException("UpdateAppManager needs an activity, an HttpManager and an update URL");
            }
            return new UpdateAppManager(this);
        }
    }
}
