package com.galrirex.http;

/**
 * The envelope of every answer of the shop server: code 200 is success, message is shown to the
 * user, data is the payload.
 */
public class RequestResult<T> {
    /**
     * Any code but 200 is a failure, whatever data holds. 401 and 403 are listed in Key.
     */
    public int code;
    public String message;
    public T data;
}
