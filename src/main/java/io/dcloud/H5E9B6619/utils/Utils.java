package io.dcloud.H5E9B6619.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class Utils {

    /**
     * The HTTP client every Retrofit instance of ServerUrl.getApiInterface() uses.
     */
    public static OkHttpClient getoKhttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
