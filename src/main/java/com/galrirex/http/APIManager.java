package com.galrirex.http;

import com.google.gson.Gson;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Runs the API's requests off the main thread and hands their results to a RequestListener on the
 * main thread.
 */
public class APIManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Starts the request without telling the listener's onStart, so no loading view shows.
     */
    public static <T> void startRequest(Observable<RequestResult<T>> observable, RequestListener<T> listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, listener::onError, listener::onComplete);
    }

    /**
     * Same as startRequest.
     */
    public static <T> void setStartRequest(Observable<RequestResult<T>> observable, RequestListener<T> listener) {
        startRequest(observable, listener);
    }

    /**
     * Tells the listener's onStart first (a BaseRequestListener shows its loading view there), then
     * starts the request.
     */
    public static <T> void startRequestOrLoading(Observable<RequestResult<T>> observable, RequestListener<T> listener) {
        // Runs on the caller's thread, before the subscription.
        listener.onStart();
        startRequest(observable, listener);
    }

    public static RequestBody buildJsonBody(Map<?, ?> map) {
        // A JSON body in UTF-8, as the media type above declares.
        return RequestBody.create(JSON, new Gson().toJson(map));
    }
}
