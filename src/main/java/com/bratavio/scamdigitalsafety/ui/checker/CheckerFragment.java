/*
 * Checks a typed URL or text for scam risk: ScamAnalyzer scores it locally and the result card
 * shows the verdict. For URL-like input, a domain lookup and a global blacklist check then run
 * over Retrofit and may change the card. Analysis starts only once an interstitial ad finishes or
 * fails. lastInput and lastResult hold the latest analysis for the report and preview buttons, and
 * each network callback checks binding, which onDestroyView nulls, before touching views. History
 * is written through ScamRepository, at once for text and after the global reply for URLs.
 */
package com.bratavio.scamdigitalsafety.ui.checker;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bratavio.scamdigitalsafety.R;
import com.bratavio.scamdigitalsafety.api.RetrofitClient;
import com.bratavio.scamdigitalsafety.api.ScamApiService;
import com.bratavio.scamdigitalsafety.databinding.FragmentCheckerBinding;
import com.bratavio.scamdigitalsafety.db.ScamEntity;
import com.bratavio.scamdigitalsafety.engine.ScamAnalyzer;
import com.bratavio.scamdigitalsafety.repository.ScamRepository;
import com.bratavio.scamdigitalsafety.ui.base.BaseFragment;
import com.bratavio.scamdigitalsafety.ui.browser.SafePreviewActivity;
import com.bratavio.scamdigitalsafety.utils.AdManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckerFragment extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; displayResult assumes it is set, so
     * its callers check first.
     */
    private FragmentCheckerBinding binding;
    private ScamRepository repository;
    /**
     * Holds the local verdict only; a global upgrade is displayed and saved but not stored here,
     * so a report sends the local risk level and reason.
     */
    private ScamAnalyzer.AnalysisResult lastResult;
    private String lastInput;
    /**
     * Reset to true by each analysis and set false by a domain reply marking the site inactive;
     * displayResult reads it to decide whether the preview button shows.
     */
    private boolean isSiteActive = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCheckerBinding.inflate(inflater, container, false);
        // A new repository is made with each view, built on the application rather than the
        // activity.
        repository = new ScamRepository(requireActivity().getApplication());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnAnalyze.setOnClickListener(v -> {
            // Trimmed, so whitespace-only input counts as empty and gets the error instead of an
            // ad.
            String input = binding.editInput.getText().toString().trim();
            if (input.isEmpty()) {
                binding.textInputLayout.setError("Please enter something to analyze");
            } else {
                binding.textInputLayout.setError(null);
                // Both callbacks run the analysis, so a missing or failed ad never blocks it; the
                // input string is captured before the ad shows.
                AdManager.getInstance().showInterstitial(requireActivity(), new AdManager.AdListener() {
                    @Override public void onAdFinished() {
                        performAnalysis(input);
                    }
                    @Override public void onAdFailedOrDisabled() {
                        performAnalysis(input);
                    }
                });
            }
        });

        binding.btnReport.setOnClickListener(v -> {
            // Does nothing before the first analysis, as both fields stay null until then.
            if (lastResult != null && lastInput != null) {
                // A score of exactly 0 asks for confirmation first; any other score reports at
                // once.
                if (lastResult.riskScore == 0) {
                    new AlertDialog.Builder(getContext())
                        .setTitle("Verify Report")
                        .setMessage("Our security engine detects this site as Safe. Are you sure you want to report it as a scam? False reports can hurt legitimate businesses.")
                        .setPositiveButton("Yes, Report", (dialog, which) -> reportToCommunity(lastInput, lastResult))
                        .setNegativeButton("Cancel", null)
                        .show();
                } else {
                    reportToCommunity(lastInput, lastResult);
                }
            }
        });

        binding.btnSafePreview.setOnClickListener(v -> {
            if (lastInput != null) {
                // Open the input in the safe preview screen
                Intent intent = new Intent(getContext(), SafePreviewActivity.class);
                // The raw input goes under the "url" extra, so "example.com" is passed without a
                // scheme.
                intent.putExtra("url", lastInput);
                startActivity(intent);
            }
        });
    }

    private void reportToCommunity(String input, ScamAnalyzer.AnalysisResult result) {
        ScamApiService.ScamReport report = new ScamApiService.ScamReport();
        // The type depends only on a dot, so "Call me at 5.30" is sent as "URL".
        report.type = input.contains(".") ? "URL" : "Text";
        report.value = input;
        report.risk_level = result.riskLevel;
        report.description = result.reason;

        RetrofitClient.getApiService().reportScam(report).enqueue(new Callback<ScamApiService.StatusResponse>() {
            @Override
            public void onResponse(Call<ScamApiService.StatusResponse> call, Response<ScamApiService.StatusResponse> response) {
                if (binding == null) return;
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), "Reported! Thank you for protecting the community.", Toast.LENGTH_SHORT).show();
                    // Disables the button so the same result is not reported twice; displayResult
                    // enables it again for the next result that is not "Safe".
                    binding.btnReport.setEnabled(false);
                } else {
                    Toast.makeText(getContext(), "Report failed. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ScamApiService.StatusResponse> call, Throwable t) {
                if (binding == null) return;
                Toast.makeText(getContext(), "Report failed. Check connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void performAnalysis(String input) {
        // An ad can finish after onDestroyView has nulled the binding; nothing is analysed then.
        if (binding == null) return;
        // Set before displayResult and the network calls, because displayResult reads it for the
        // preview button and the callbacks compare their URL against it.
        lastInput = input;
        // Clears any inactive flag left by the previous URL so the preview can show again.
        isSiteActive = true;
        ScamAnalyzer.AnalysisResult result;
        
        // This uses a wider URL test than reportToCommunity and saveToDb, which look only for a
        // dot. The local verdict is shown at once. Domain info and the global check then update
        // the same card in whichever order their replies arrive, unless a newer input has been
        // analysed since.
        if (input.startsWith("http://") || input.startsWith("https://") || input.contains(".")) {
            result = ScamAnalyzer.analyzeUrl(input);
            displayResult(result); // Show local intelligence first
            fetchDomainInfo(input);
            checkGlobalDatabase(input, result);
        } else {
            result = ScamAnalyzer.analyzeText(input);
            // Hides domain details left on the card by an earlier URL analysis.
            binding.txtDomainInfo.setVisibility(View.GONE);
            displayResult(result);
            saveToDb(input, result);
        }
        lastResult = result;
    }

    private void checkGlobalDatabase(String url, ScamAnalyzer.AnalysisResult localResult) {
        RetrofitClient.getApiService().checkUrl(url).enqueue(new Callback<ScamApiService.CheckResult>() {
            @Override
            public void onResponse(Call<ScamApiService.CheckResult> call, Response<ScamApiService.CheckResult> response) {
                // Every outcome (unsafe, safe, error reply or network failure) saves exactly one
                // history record for this URL, also when the view is gone or a newer input is shown.
                if (response.isSuccessful() && response.body() != null) {
                    ScamApiService.CheckResult global = response.body();
                    // With a local score of 20, the card here gets score 100, and both the card
                    // and the saved record get the reply's risk level and its prefixed
                    // description.
                    if (!global.is_safe) {
                        // GLOBAL THREAT DETECTED - Override local safety
                        ScamAnalyzer.AnalysisResult upgradedResult = new ScamAnalyzer.AnalysisResult(
                            100, // Max risk score
                            global.risk_level,
                            "Verified Global Threat: " + global.description,
                            "Community Flagged",
                            3, // Dangerous badge color
                            "Global Blacklist"
                        );
                        // If the domain reply already set the inactive look, this redraw replaces
                        // the badge and risk-level text with the threat, while the preview stays
                        // hidden because isSiteActive is still false.
                        if (binding != null && url.equals(lastInput)) displayResult(upgradedResult);
                        saveToDb(url, upgradedResult);
                    } else {
                        // Globally safe: save the local result
                        saveToDb(url, localResult);
                    }
                } else {
                    // If global check fails, fallback to local result
                    saveToDb(url, localResult);
                }
            }

            @Override
            public void onFailure(Call<ScamApiService.CheckResult> call, Throwable t) {
                // Offline or error - save local result
                saveToDb(url, localResult);
            }
        });
    }

    /**
     * Requires a live binding; reads lastInput and isSiteActive, so both must already match the
     * result being drawn.
     */
    private void displayResult(ScamAnalyzer.AnalysisResult result) {
        binding.resultCard.setVisibility(View.VISIBLE);
        binding.txtBadge.setText(result.category + ": " + result.badgeText);
        
        // Show Safe Preview only for active sites given as URLs
        if (isSiteActive && lastInput != null && (lastInput.startsWith("http") || lastInput.contains("."))) {
            binding.btnSafePreview.setVisibility(View.VISIBLE);
        } else {
            binding.btnSafePreview.setVisibility(View.GONE);
        }
        
        // Hide score, progress bar, and report button for safe results
        if (result.riskLevel.equals("Safe")) {
            binding.btnReport.setVisibility(View.GONE);
            binding.txtScore.setVisibility(View.GONE);
            binding.riskProgressBar.setVisibility(View.GONE);
        } else {
            binding.btnReport.setVisibility(View.VISIBLE);
            binding.btnReport.setEnabled(true);
            binding.txtScore.setVisibility(View.VISIBLE);
            binding.riskProgressBar.setVisibility(View.VISIBLE);
            binding.txtScore.setText("Risk Score: " + result.riskScore + "/100");
        }

        binding.txtRiskLevel.setText("Risk Level: " + result.riskLevel);
        // An empty reason shows a placeholder; reason must not be null.
        binding.txtReason.setText(result.reason.isEmpty() ? "No specific threats found." : result.reason);
        binding.riskProgressBar.setProgress(result.riskScore);
        
        // Any badgeColor not in the switch, such as 1, keeps status_safe for the bar, the level
        // text and the badge, with white badge text.
        int color = ContextCompat.getColor(requireContext(), R.color.status_safe);
        int containerColor = ContextCompat.getColor(requireContext(), R.color.status_safe);
        int contentColor = Color.WHITE;

        switch (result.badgeColor) {
            case 0: // Suspicious
                color = ContextCompat.getColor(requireContext(), R.color.status_suspicious);
                containerColor = ContextCompat.getColor(requireContext(), R.color.status_suspicious);
                contentColor = Color.WHITE;
                break;
            case 2: // Blue
                color = Color.parseColor("#2196F3");
                containerColor = Color.parseColor("#2196F3");
                contentColor = Color.WHITE;
                break;
            case 3: // Dangerous
                color = ContextCompat.getColor(requireContext(), R.color.status_dangerous);
                containerColor = ContextCompat.getColor(requireContext(), R.color.status_dangerous);
                contentColor = Color.WHITE;
                break;
        }

        binding.riskProgressBar.setIndicatorColor(color);
        binding.txtRiskLevel.setTextColor(color);
        binding.txtBadge.setBackgroundColor(containerColor);
        binding.txtBadge.setTextColor(contentColor);
    }

    /**
     * The record's type uses only the dot test and its time is taken at save, so a URL's record
     * carries the time its global reply arrived.
     */
    private void saveToDb(String input, ScamAnalyzer.AnalysisResult result) {
        repository.insert(new ScamEntity(
            input.contains(".") ? "URL Analysis" : "Text Analysis",
            input,
            result.riskLevel,
            result.reason,
            System.currentTimeMillis()
        ));
    }

    private void fetchDomainInfo(String url) {
        if (binding == null) return;
        
        // Make the box visible
        binding.txtDomainInfo.setVisibility(View.VISIBLE);
        // Set a temporary "loading" message already here
        binding.txtDomainInfo.setText("Fetching detailed server info...");
        
        // The loading text stays if the reply is unsuccessful or has no body, since only a body or
        // a failure replaces it.
        RetrofitClient.getApiService().getDomainInfo(url).enqueue(new Callback<ScamApiService.DomainInfo>() {
            @Override
            public void onResponse(Call<ScamApiService.DomainInfo> call, Response<ScamApiService.DomainInfo> response) {
                // Replies for an older input are dropped, so a slow lookup cannot overwrite the
                // card of a newer one.
                if (binding == null || !url.equals(lastInput)) return;
                
                if (response.isSuccessful() && response.body() != null) {
                    ScamApiService.DomainInfo info = response.body();
                    
                    // Logic to set Inactive status
                    if (!info.is_active) {
                        // Stays false until the next analysis, hiding the preview for any later
                        // redraw of this card.
                        isSiteActive = false;
                        binding.txtBadge.setText("Inactive / Unverified");
                        binding.txtBadge.setBackgroundColor(Color.parseColor("#9E9E9E")); // Grey
                        binding.txtRiskLevel.setText("Risk Level: Inactive");
                        binding.txtRiskLevel.setTextColor(Color.parseColor("#9E9E9E"));
                        binding.btnSafePreview.setVisibility(View.GONE);
                    }

                    // String concatenation turns any null field into the text "null".
                    String details = "🌐 Domain: " + info.domain + "\n" +
                                   "📍 Location: " + info.location + "\n" +
                                   "🏢 Registrar: " + info.registrar + "\n" +
                                   "📅 Registered: " + info.reg_date + "\n" +
                                   "⌛ Expires: " + info.exp_date + "\n" +
                                   "🛡️ Server IP: " + info.ip_address + "\n\n" +
                                   "📝 Safety Status: " + info.server_info;
                    binding.txtDomainInfo.setText(details);
                }
            }

            @Override
            public void onFailure(Call<ScamApiService.DomainInfo> call, Throwable t) {
                if (binding == null || !url.equals(lastInput)) return;
                binding.txtDomainInfo.setText("Could not verify server status.");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive after this see null and skip all view updates; saves in
        // checkGlobalDatabase still run.
        binding = null;
    }
}
