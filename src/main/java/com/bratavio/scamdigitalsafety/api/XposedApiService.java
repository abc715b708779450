/*
 * Declares the one breach-lookup endpoint that XposedClient builds, and the class Gson fills with
 * the returned breach names.
 */
package com.bratavio.scamdigitalsafety.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface XposedApiService {
    @GET("v1/check_email")
    Call<XposedResponse> checkEmail(@Query("email") String email);

    public static class XposedResponse {
        public List<String> breaches;
    }
}
