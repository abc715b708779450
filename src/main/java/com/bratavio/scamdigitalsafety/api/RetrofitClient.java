package com.bratavio.scamdigitalsafety.api;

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
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit.create(ScamApiService.class);
    }
}
