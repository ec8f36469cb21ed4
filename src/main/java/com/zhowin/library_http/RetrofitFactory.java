package com.zhowin.library_http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the app's server. Its address is one setting, the system
 * property "houselease.server" (the stand-in server sets it when it starts).
 */
public class RetrofitFactory {
    private static RetrofitFactory instance;
    public final String BASE_SIGNSERVER_URL;

    private RetrofitFactory() {
        BASE_SIGNSERVER_URL = System.getProperty("houselease.server", "http://localhost:8080/");
    }

    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public Retrofit initRetrofit() {
        return build(15);
    }

    /**
     * The client of the uploads, with longer time-outs.
     */
    public Retrofit initFileRetrofit() {
        return build(60);
    }

    private Retrofit build(int seconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_SIGNSERVER_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
