/*
 * Declares the Retrofit endpoints of the scam-check server and the plain classes Gson fills from
 * their JSON replies. RetrofitClient builds the implementation against its base URL, and each
 * method returns a Call that sends nothing until it is executed or enqueued. Gson maps JSON keys
 * to the public fields by exact name, so a key the server leaves out keeps its default of null,
 * false or 0.
 */
package com.bratavio.scamdigitalsafety.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ScamApiService {
    /**
     * The paths are relative, so they resolve under the base URL's "api/" segment, and the email
     * is sent as a URL-encoded query parameter.
     */
    @GET("check_identity.php")
    Call<IdentityResult> checkIdentity(@Query("email") String email);

    @GET("check_url.php")
    Call<CheckResult> checkUrl(@Query("url") String url);

    @GET("get_ads_config.php")
    Call<AdsConfig> getAdsConfig();

    @GET("get_domain_info.php")
    Call<DomainInfo> getDomainInfo(@Query("url") String url);

    @GET("latest_threats.php")
    Call<List<ScamReport>> getLatestThreats();

    /**
     * The ScamReport class that latest_threats.php returns is also sent here as the JSON body. The
     * default Gson from RetrofitClient leaves null fields out of that body.
     */
    @POST("report_scam.php")
    Call<StatusResponse> reportScam(@Body ScamReport scamReport);

    public static class CheckResult {
        public String description;
        public boolean is_safe;
        public String risk_level;
    }

    public static class AdsConfig {
        public boolean ads_enabled;
        public boolean banner_enabled;
        public String banner_id;
        public String interstitial_id;
    }

    public static class ScamReport {
        public String created_at;
        public String description;
        public String risk_level;
        public String type;
        public String updated_at;
        public String value;
    }

    public static class StatusResponse {
        public String message;
        public String status;
    }

    public static class IdentityResult {
        public List<String> breaches;
        public String safety_tip;
        public String status;
        public int total_found;
    }

    public static class DomainInfo {
        public String domain;
        public String exp_date;
        public String ip_address;
        public boolean is_active;
        public String location;
        public String reg_date;
        public String registrar;
        public String server_info;
        public String trust_note;
    }
}
