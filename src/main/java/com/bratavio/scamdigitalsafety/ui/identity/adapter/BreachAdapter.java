/*
 * Shows a list of breach name strings in a RecyclerView, one inflated ItemBreachBinding row per
 * string. setBreaches replaces the whole list and redraws every row, and getItemCount and
 * onBindViewHolder then read that same list by position.
 */
package com.bratavio.scamdigitalsafety.ui.identity.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.scamdigitalsafety.databinding.ItemBreachBinding;

import java.util.ArrayList;
import java.util.List;

public class BreachAdapter extends RecyclerView.Adapter<BreachAdapter.BreachViewHolder> {

    /**
     * Starts empty, so no rows show before setBreaches is first called.
     */
    private List<String> breaches = new ArrayList<>();

    /**
     * Stores the given list as is and does not copy it. A null list would make getItemCount throw.
     */
    public void setBreaches(List<String> breaches) {
        this.breaches = breaches;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BreachViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBreachBinding binding = ItemBreachBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BreachViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BreachViewHolder holder, int position) {
        holder.binding.txtBreachName.setText(breaches.get(position));
    }

    @Override
    public int getItemCount() {
        return breaches.size();
    }

    static class BreachViewHolder extends RecyclerView.ViewHolder {
        final ItemBreachBinding binding;

        BreachViewHolder(ItemBreachBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
