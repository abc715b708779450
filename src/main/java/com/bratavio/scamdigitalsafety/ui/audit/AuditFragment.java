/*
 * Shows the installed-app permission audit in a RecyclerView. It wires the adapter and the
 * ViewModel's LiveData to the view, then shows an interstitial through AdManager and starts the
 * audit from its callback. Results and the loading flag flow from AuditViewModel to the adapter
 * and the progress bar.
 */
package com.bratavio.scamdigitalsafety.ui.audit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bratavio.scamdigitalsafety.databinding.FragmentAuditBinding;
import com.bratavio.scamdigitalsafety.ui.audit.adapter.AuditAdapter;
import com.bratavio.scamdigitalsafety.ui.base.BaseFragment;
import com.bratavio.scamdigitalsafety.utils.AdManager;

public class AuditFragment extends BaseFragment {

    private FragmentAuditBinding binding;
    private AuditViewModel viewModel;
    private AuditAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAuditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AuditAdapter();
        binding.rvAudit.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvAudit.setAdapter(adapter);

        // Scoped to this fragment, so the model and its last results outlive a configuration
        // change of the fragment.
        viewModel = new ViewModelProvider(this).get(AuditViewModel.class);
        // Observers are bound to the view lifecycle, so they stop before onDestroyView nulls the
        // binding.
        viewModel.getAuditedApps().observe(getViewLifecycleOwner(), apps -> {
            adapter.setApps(apps);
        });

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        });

        // Trigger Interstitial Ad and then run audit
        AdManager.getInstance().showInterstitial(requireActivity(), new AdManager.AdListener() {
            @Override
            public void onAdFinished() {
                viewModel.runAudit();
            }

            @Override
            public void onAdFailedOrDisabled() {
                viewModel.runAudit();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
