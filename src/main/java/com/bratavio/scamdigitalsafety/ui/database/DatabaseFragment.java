/*
 * History screen: a RecyclerView is fed by ScamViewModel's LiveData of all saved checks. Swipes
 * and the Clear All button call the view model to delete and never edit the adapter directly, so a
 * row disappears only when the table change comes back through the observer. The binding is valid
 * only from onCreateView until onDestroyView.
 */
package com.bratavio.scamdigitalsafety.ui.database;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.scamdigitalsafety.databinding.FragmentDatabaseBinding;
import com.bratavio.scamdigitalsafety.ui.base.BaseFragment;
import com.bratavio.scamdigitalsafety.ui.database.adapter.ScamAdapter;
import com.bratavio.scamdigitalsafety.ui.database.viewmodel.ScamViewModel;

/**
 * History tab: the saved checks, newest first. A swipe deletes one, Clear All deletes them all.
 */
public class DatabaseFragment extends BaseFragment {

    /**
     * Null outside the view's lifetime; only use it between onCreateView and onDestroyView.
     */
    private FragmentDatabaseBinding binding;
    private ScamViewModel viewModel;
    private ScamAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDatabaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ScamAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // Scoped to this fragment, so the same view model and its LiveData are reused when the
        // view is recreated.
        viewModel = new ViewModelProvider(this).get(ScamViewModel.class);
        // The list follows the table, so deletions show once the database has changed.
        viewModel.getAllScams().observe(getViewLifecycleOwner(), adapter::setScams);

        // Drag flags are 0 and swipes go both ways, so rows can be swiped out but not reordered.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Returning false refuses every move; reordering is never applied.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The swiped position is mapped to its entity through the adapter's current list.
                // The adapter is not told to remove the row; the observer refreshes the list once
                // the delete has reached the table.
                viewModel.delete(adapter.getScamAt(viewHolder.getAdapterPosition()));
            }
        }).attachToRecyclerView(binding.recyclerView);

        // Empties the whole table; the observer then delivers an empty list.
        binding.btnClearAll.setOnClickListener(v -> viewModel.deleteAll());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
        // it sits on the back stack.
        binding = null;
    }
}
