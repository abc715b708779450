/*
 * Shows the home screen: a status card that reflects whether ScamProtectionService is enabled as
 * an accessibility service, and a pull-to-refresh list of the latest threat reports fetched from
 * the API into a ThreatAdapter. onViewCreated sets up the list, reads the service state and starts
 * the first fetch. onResume reads the state again, so the card and switch catch up after the user
 * returns from system settings. Every method shares the binding field, which onDestroyView nulls,
 * so the asynchronous network callbacks check it before touching views.
 */
package com.bratavio.scamdigitalsafety.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bratavio.scamdigitalsafety.R;
import com.bratavio.scamdigitalsafety.api.RetrofitClient;
import com.bratavio.scamdigitalsafety.api.ScamApiService;
import com.bratavio.scamdigitalsafety.databinding.FragmentDashboardBinding;
import com.bratavio.scamdigitalsafety.service.ScamProtectionService;
import com.bratavio.scamdigitalsafety.ui.base.BaseFragment;
import com.bratavio.scamdigitalsafety.ui.dashboard.adapter.ThreatAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends BaseFragment {

    private FragmentDashboardBinding binding;
    private ThreatAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        adapter = new ThreatAdapter();
        binding.rvThreats.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvThreats.setAdapter(adapter);

        updateSwitchStatus();
        fetchLatestThreats();

        binding.swipeRefresh.setOnRefreshListener(this::fetchLatestThreats);

        // Tapping the switch does not start or stop the service; it opens the system accessibility
        // screen. Whatever state the tap leaves on the switch is overwritten by updateSwitchStatus
        // in onResume when the user comes back.
        binding.switchProtection.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            startActivity(intent);
        });
        
        binding.cardAudit.setOnClickListener(v -> 
            androidx.navigation.Navigation.findNavController(v).navigate(R.id.navigation_audit));
        binding.cardIdentity.setOnClickListener(v ->
            androidx.navigation.Navigation.findNavController(v).navigate(R.id.navigation_identity));
    }

    private void fetchLatestThreats() {
        // Returns early if the view has already been destroyed.
        if (binding == null) return;
        
        binding.swipeRefresh.setRefreshing(true);
        RetrofitClient.getApiService().getLatestThreats().enqueue(new Callback<List<ScamApiService.ScamReport>>() {
            @Override
            public void onResponse(Call<List<ScamApiService.ScamReport>> call, Response<List<ScamApiService.ScamReport>> response) {
                // The callback can arrive after onDestroyView, so it stops if the binding is gone.
                // On an error code or an empty body the spinner stops but the list keeps its
                // previous rows.
                if (binding == null) return;
                binding.swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    adapter.setThreats(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ScamApiService.ScamReport>> call, Throwable t) {
                // A network failure only stops the spinner and leaves the current list as it was.
                if (binding == null) return;
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the service state again each time the fragment becomes visible, so enabling the
        // service in settings shows up on return.
        updateSwitchStatus();
    }

    private void updateSwitchStatus() {
        boolean isEnabled = isAccessibilityServiceEnabled(requireContext(), ScamProtectionService.class);
        binding.switchProtection.setChecked(isEnabled);
        updateProtectionStatusUI(isEnabled);
    }

    /**
     * Switches the card between a green active look and an orange at-risk look. Each branch sets
     * the same seven properties, so nothing from the previous mode is left behind.
     */
    private void updateProtectionStatusUI(boolean isActive) {
        if (isActive) {
            binding.cardProtectionStatus.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.card_green_bg));
            binding.txtStatusTitle.setText("Real-time Protection Active");
            binding.txtStatusTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_safe));
            binding.imgStatusIcon.setImageResource(R.drawable.ic_tick);
            binding.imgStatusIcon.setImageTintList(android.content.res.ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.status_safe)));
            binding.txtStatusSubtitle.setText("System is fully secure");
            binding.txtStatusSubtitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary));
        } else {
            binding.cardProtectionStatus.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.card_orange_bg));
            binding.txtStatusTitle.setText("System at Risk");
            binding.txtStatusTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_suspicious));
            binding.imgStatusIcon.setImageResource(android.R.drawable.ic_dialog_alert);
            binding.imgStatusIcon.setImageTintList(android.content.res.ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.status_dangerous)));
            binding.txtStatusSubtitle.setText("Enable Real-time Shield for safety");
            binding.txtStatusSubtitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary));
        }
    }

    /**
     * Decides from system settings rather than asking the service. The global accessibility flag
     * must be 1, and the colon-separated ENABLED_ACCESSIBILITY_SERVICES list must contain
     * packageName/fullyQualifiedClassName, compared ignoring case. For example, a setting of
     * "other/x.Y:<package>/<class>" fails on the first entry and matches on the second.
     */
    private boolean isAccessibilityServiceEnabled(final Context context, final Class<?> service) {
        String prefString = context.getPackageName() + "/" + service.getName();
        // Stays 0 when the setting is missing, so an absent flag reads as disabled.
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException ignored) {}

        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
                splitter.setString(settingValue);
                while (splitter.hasNext()) {
                    String componentName = splitter.next();
                    if (componentName.equalsIgnoreCase(prefString)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views so callbacks still in flight see null and skip their updates.
        binding = null;
    }
}
