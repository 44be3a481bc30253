/*
 * Hands out Retrofit service proxies that share one OkHttp client with 15-second connect, read and
 * write timeouts, RxJava2 call adapters and fastjson conversion. Each create call rereads
 * server_url from the kds_settings preferences. It rebuilds the Retrofit only when that URL
 * differs from the one cached in baseUrl, so a changed setting takes effect on the next create.
 */
package com.selvero.xyxpos.library.retrofit.http;

import android.content.Context;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.selvero.xyxpos.library.BaseApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds service interfaces against the server_url setting (must end with "/"). The Retrofit is
 * rebuilt when that setting changes.
 */
public class RetrofitFactory {
    private static final String DEFAULT_URL = "http://127.0.0.1:8848/";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized <T> T create(Class<T> service) {
        String url = BaseApplication.baseApplication.getSharedPreferences("kds_settings", Context.MODE_PRIVATE)
                .getString("server_url", DEFAULT_URL);
        // Proxies created earlier keep the old base URL; only later create calls see the new one.
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(CLIENT)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit.create(service);
    }
}
