package com.bratavio.scamdigitalsafety.api;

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
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit.create(XposedApiService.class);
    }
}
