/*
 * Retrofit declarations that upload one image or one video as a single multipart part, POSTed to
 * the relative paths upload and upload-video; each call returns an RxJava Observable of
 * RequestResult wrapping UploadResponse.
 */
package com.business.sjds.api;

import com.business.sjds.http2.entity.UploadResponse;
import com.galrirex.http.RequestResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiUploadService extends ApiBaseServer{

    /**
     * 上传图片
     */
    @Multipart
    @POST("upload")
    Observable<RequestResult<UploadResponse>> uploadImage(@Part MultipartBody.Part file);

    /**
     * 上传视频
     */
    @Multipart
    @POST("upload-video")
    Observable<RequestResult<UploadResponse>> uploadVideo(@Part MultipartBody.Part file);

}
