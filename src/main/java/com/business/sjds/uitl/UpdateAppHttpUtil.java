/*
 * Implements the update library's HttpManager, but ignores the passed url and params. Each call
 * asks the app's own version-update API, sending the installed version name and two fixed type
 * codes. The result reaches the library's Callback as Gson JSON text, or as an error string from
 * either failure path. asyncPost behaves exactly like asyncGet, and download reports an error at
 * once.
 */
package com.business.sjds.uitl;

import androidx.annotation.NonNull;

import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.AppUpdates;
import com.business.sjds.http2.BaseRequestListener;
import com.galrirex.http.APIManager;
import com.galrirex.http.RequestResult;
import com.galrirex.util.Utils;
import com.google.gson.Gson;
import com.vector.update_app.HttpManager;

import java.util.Map;

/**
 * The update check's HTTP: asks the shop's app-version/update for this version and answers with
 * the AppUpdates JSON that MainActivity's UpdateCallback parses. Downloads are not made here.
 */
public class UpdateAppHttpUtil implements HttpManager {

    /**
     * Sent as the platform and device type arguments of the update request.
     */
    private static final int PLATFORM_TYPE = 4;
    private static final int DEVICE_TYPE = 1;

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        APIManager.startRequest(ApiPublicServer.newInstance().getAppVersionUpdate(Utils.getVersionName(), PLATFORM_TYPE, DEVICE_TYPE), new BaseRequestListener<AppUpdates>() {
            @Override
            protected void onS(AppUpdates appUpdates) {
                callBack.onResponse(new Gson().toJson(appUpdates));
            }

            @Override
            protected void onSE(RequestResult<AppUpdates> result) {
                callBack.onError(result.message);
            }

            @Override
            protected void onE(Throwable e) {
                // String.valueOf turns a null exception message into the text "null", so onError
                // is never handed null here.
                callBack.onError(String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        asyncGet(url, params, callBack);
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback) {
        // Fails at once through the callback, so no file is ever written.
        callback.onError("download is not supported");
    }
}
