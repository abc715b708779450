package com.bratavio.scamdigitalsafety.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class XposedClient {
    private static final String BASE_URL = "https://api.xposedornot.com/";
    private static Retrofit retrofit = null;

    /**
     * Kept separate from RetrofitClient because this service uses its own base URL; built once on
     * first use.
     */
    public static XposedApiService getApiService() {
        if (retrofit == null) {
            // The system property "xposed.api.base_url" points the client at another server; callbacks come on
            // the main thread, as the screens expect.
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("xposed.api.base_url", BASE_URL))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit.create(XposedApiService.class);
    }
}
