/*
 * Wraps one url string; the no-argument constructor leaves it null.
 */
package com.business.sjds.http2.entity;

public class UploadResponse {
    public String url;

    public UploadResponse() {
    }

    public UploadResponse(String url) {
        this.url = url;
    }
}
