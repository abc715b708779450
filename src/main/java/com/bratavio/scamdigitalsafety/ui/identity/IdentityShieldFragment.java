/*
 * Checks whether an email address appears in known data breaches. A button click checks the typed
 * address, shows an interstitial ad through AdManager, then calls performBreachCheck whether the
 * ad finished or failed. performBreachCheck sends the address to the API and passes the answer to
 * showBreachesFound or showNoBreaches, which fill the result card and the BreachAdapter list.
 * onDestroyView nulls the binding, so the ad and network callbacks check it before touching views.
 */
package com.bratavio.scamdigitalsafety.ui.identity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bratavio.scamdigitalsafety.R;
import com.bratavio.scamdigitalsafety.api.RetrofitClient;
import com.bratavio.scamdigitalsafety.api.ScamApiService;
import com.bratavio.scamdigitalsafety.databinding.FragmentIdentityBinding;
import com.bratavio.scamdigitalsafety.ui.base.BaseFragment;
import com.bratavio.scamdigitalsafety.ui.identity.adapter.BreachAdapter;
import com.bratavio.scamdigitalsafety.utils.AdManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdentityShieldFragment extends BaseFragment {

    private FragmentIdentityBinding binding;
    private BreachAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIdentityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        adapter = new BreachAdapter();
        binding.rvBreaches.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvBreaches.setAdapter(adapter);

        binding.btnCheckBreach.setOnClickListener(v -> {
            // The address is trimmed first, so surrounding spaces neither fail the check nor reach
            // the server.
            String email = binding.editEmail.getText().toString().trim();
            // Empty and malformed addresses show an inline error and stop here, so no ad or
            // request follows.
            if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.emailInputLayout.setError("Enter a valid email address");
                return;
            }
            
            // Clears an error left by an earlier invalid attempt.
            binding.emailInputLayout.setError(null);
            AdManager.getInstance().showInterstitial(requireActivity(), new AdManager.AdListener() {
                // Both outcomes run the check, so a missing or failed ad never blocks it.
                @Override public void onAdFinished()       { performBreachCheck(email); }
                @Override public void onAdFailedOrDisabled(){ performBreachCheck(email); }
            });
        });
    }

    private void performBreachCheck(String email) {
        // The ad callback may come after the view is destroyed, so the check is dropped when the
        // binding is gone.
        if (binding == null) return;
        
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.resultCard.setVisibility(View.GONE);
        // The button stays disabled until a callback turns it back on, so a second request cannot
        // start while one is pending.
        binding.btnCheckBreach.setEnabled(false);

        RetrofitClient.getApiService().checkIdentity(email).enqueue(new Callback<ScamApiService.IdentityResult>() {
            @Override
            public void onResponse(Call<ScamApiService.IdentityResult> call, Response<ScamApiService.IdentityResult> response) {
                if (binding == null) return;
                
                binding.progressBar.setVisibility(View.GONE);
                binding.btnCheckBreach.setEnabled(true);
                binding.resultCard.setVisibility(View.VISIBLE);

                if (response.isSuccessful() && response.body() != null) {
                    ScamApiService.IdentityResult result = response.body();
                    // A null breach list and an empty one both count as no breaches found.
                    if (result.breaches != null && !result.breaches.isEmpty()) {
                        showBreachesFound(result.breaches);
                    } else {
                        showNoBreaches();
                    }
                } else {
                    Toast.makeText(getContext(), "Server error. Try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ScamApiService.IdentityResult> call, Throwable t) {
                if (binding == null) return;
                
                // On a network failure the result card stays hidden, since it was hidden when the
                // request started.
                binding.progressBar.setVisibility(View.GONE);
                binding.btnCheckBreach.setEnabled(true);
                Toast.makeText(getContext(), "Network error. Check your connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showBreachesFound(List<String> breaches) {
        binding.txtBreachStatus.setText("⚠️ Data Leaks Detected!");
        binding.txtBreachStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_dangerous));
        // The count comes from the list size, so three breach names give "found in 3 known
        // breaches".
        binding.txtBreachDetails.setText("Your data was found in " + breaches.size() + " known breaches. We recommend changing your passwords immediately.");
        adapter.setBreaches(breaches);
        binding.rvBreaches.setVisibility(View.VISIBLE);
    }

    private void showNoBreaches() {
        binding.txtBreachStatus.setText("✅ System Clean");
        binding.txtBreachStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_safe));
        binding.txtBreachDetails.setText("Great news! Your email was not found in any major public data breaches. Your identity is currently safe.");
        // Only hides the list and leaves the adapter's rows as they were.
        binding.rvBreaches.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
