package com.galrirex.http;

/**
 * What APIManager tells about one request.
 */
public interface RequestListener<T> {

    void onStart();

    /**
     * Ends the request. onComplete does not follow an error.
     */
    void onError(Throwable e);

    void onSuccess(RequestResult<T> result);

    void onComplete();
}
