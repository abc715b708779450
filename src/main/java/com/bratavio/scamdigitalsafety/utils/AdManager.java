/*
 * Keeps the app's ad state in one shared instance and decides whether an interstitial or banner is
 * shown. init starts the ads SDK and requests an ads config from the app's API. Until that reply
 * arrives, or if it fails, ads stay off with empty ids. showInterstitial makes the caller's next
 * step depend on the network, then either calls the listener at once or shows an ad and reports
 * back when it closes or fails. loadBanner fills a container with a width-sized banner or hides
 * the container.
 */
package com.bratavio.scamdigitalsafety.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bratavio.scamdigitalsafety.api.RetrofitClient;
import com.bratavio.scamdigitalsafety.api.ScamApiService;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdManager instance;
    private InterstitialAd mInterstitialAd;
    /**
     * These four fields keep defaults that turn all ads off until a successful config response
     * overwrites them.
     */
    private boolean adsEnabled = false;
    private String interstitialId = "";
    private boolean bannerEnabled = false;
    private String bannerId = "";

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Context context) {
        MobileAds.initialize(context, initializationStatus -> {});
        fetchRemoteConfig(context);
    }

    private void fetchRemoteConfig(Context context) {
        RetrofitClient.getApiService().getAdsConfig().enqueue(new Callback<ScamApiService.AdsConfig>() {
            @Override
            public void onResponse(Call<ScamApiService.AdsConfig> call, Response<ScamApiService.AdsConfig> response) {
                if (response.isSuccessful() && response.body() != null) {
                    adsEnabled = response.body().ads_enabled;
                    interstitialId = response.body().interstitial_id;
                    bannerEnabled = response.body().banner_enabled;
                    bannerId = response.body().banner_id;
                }
            }
            @Override
            public void onFailure(Call<ScamApiService.AdsConfig> call, Throwable t) {}
        });
    }

    public void showInterstitial(Activity activity, AdListener listener) {
        // With no network the listener is never called, so the caller's follow-up, the scan in
        // ScannerFragment, does not run and only this toast appears.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "Internet connection required for analysis", Toast.LENGTH_LONG).show();
            return;
        }

        // When ads are disabled or the unit id is empty, the call goes straight to
        // onAdFailedOrDisabled and the caller proceeds without an ad.
        if (!adsEnabled || interstitialId.isEmpty()) {
            listener.onAdFailedOrDisabled();
            return;
        }

        loadAndShowAd(activity, listener);
    }

    private void loadAndShowAd(Activity activity, AdListener listener) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call loads a fresh ad and shows it as soon as it loads. onAdFinished runs after
        // dismissal, and onAdFailedOrDisabled runs if loading or showing fails.
        InterstitialAd.load(activity, interstitialId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                mInterstitialAd = ad;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The ad object is dropped after use, since an interstitial can be shown
                        // only once.
                        mInterstitialAd = null;
                        listener.onAdFinished();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        listener.onAdFailedOrDisabled();
                    }
                });
                mInterstitialAd.show(activity);
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
                listener.onAdFailedOrDisabled();
            }
        });
    }

    public void loadBanner(Activity activity, ViewGroup adContainer) {
        // When banners are off, have no id, or there is no network, the container is hidden but
        // not emptied.
        if (!bannerEnabled || bannerId.isEmpty() || !NetworkUtils.isNetworkAvailable(activity)) {
            adContainer.setVisibility(View.GONE);
            return;
        }

        AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerId);
        adView.setAdSize(getAdSize(activity));
        
        // Removes any earlier banner first, so repeated calls leave a single AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units and truncates it, so
        // 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public interface AdListener {
        void onAdFinished();
        void onAdFailedOrDisabled();
    }
}
