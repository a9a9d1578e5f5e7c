/*
 * Holds one Retrofit instance for the current base URL, with an OkHttp client that adds the stored
 * session token as a header on each request. getInstance rebuilds the instance when the configured
 * base URL differs from the one it was built with. Services created before that keep using the old
 * Retrofit.
 */
package com.galrirex.http;

import com.business.sjds.uitl.constant.ConstantUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API's Retrofit services against the base URL setting; each request carries the
 * session token.
 */
public class ServiceManager {

    private static ServiceManager instance;
    private final Retrofit retrofit;
    private final String baseUrl;

    private ServiceManager(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String token = SessionUtil.getInstance().getToken();
                    // The token is read on every request, so signing in or out applies to the next
                    // call; with no token the header is left out.
                    if (token != null) {
                        request.header(ConstantUtil.APIConfig.TOKEN_HEADER, token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * A changed base URL setting takes effect from the next call on.
     */
    public static synchronized ServiceManager getInstance() {
        String baseUrl = ConstantUtil.APIConfig.baseUrl();
        // Compares against the URL the instance was built with; switching the setting to another
        // server makes this call build a new client.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ServiceManager(baseUrl);
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
