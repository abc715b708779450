package com.bratavio.scamdigitalsafety.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static final String BASE_URL = "https://www.safety-service.example/api/";
    private static Retrofit retrofit = null;

    /**
     * Builds the shared Retrofit instance on the first call and reuses it; each call still creates
     * a new service proxy.
     */
    public static ScamApiService getApiService() {
        if (retrofit == null) {
            // The system property "scam.api.base_url" points the client at another server; callbacks come on
            // the main thread, as the screens expect.
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("scam.api.base_url", BASE_URL))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit.create(ScamApiService.class);
    }
}
