/*
 * Turns stored ScamEntity records into item_scam rows that show the type, the value and a risk
 * label coloured by risk level. setScams replaces the whole list and redraws it. getScamAt lets
 * callers map an adapter position back to its entity.
 */
package com.bratavio.scamdigitalsafety.ui.database.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.scamdigitalsafety.R;
import com.bratavio.scamdigitalsafety.databinding.ItemScamBinding;
import com.bratavio.scamdigitalsafety.db.ScamEntity;

import java.util.ArrayList;
import java.util.List;

public class ScamAdapter extends RecyclerView.Adapter<ScamAdapter.ScamViewHolder> {

    /**
     * Empty until setScams is first called, so the list shows no rows.
     */
    private List<ScamEntity> scams = new ArrayList<>();

    public void setScams(List<ScamEntity> scams) {
        this.scams = scams;
        notifyDataSetChanged();
    }

    /**
     * Reads straight from the list last passed to setScams, so the position must be between 0 and
     * getItemCount() - 1.
     */
    public ScamEntity getScamAt(int position) {
        return scams.get(position);
    }

    @Override
    public ScamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemScamBinding binding = ItemScamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ScamViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ScamViewHolder holder, int position) {
        ScamEntity scam = scams.get(position);
        holder.binding.txtType.setText(scam.type);
        holder.binding.txtValue.setText(scam.value);
        holder.binding.txtRisk.setText("Risk: " + scam.riskLevel);
        
        // Risk label colour follows the risk level; anything else counts as safe
        int riskColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.status_safe);
        // Matching is exact and case-sensitive: "Dangerous" gives red, "Suspicious" gives orange,
        // and a value such as "dangerous" falls through to the safe colour. riskLevel must be
        // non-null here.
        if (scam.riskLevel.equals("Dangerous")) {
            riskColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.status_dangerous);
        } else if (scam.riskLevel.equals("Suspicious")) {
            riskColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.status_suspicious);
        }
        holder.binding.txtRisk.setTextColor(riskColor);
        holder.binding.txtValue.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_primary));
    }

    @Override
    public int getItemCount() {
        return scams.size();
    }

    static class ScamViewHolder extends RecyclerView.ViewHolder {
        final ItemScamBinding binding;

        ScamViewHolder(ItemScamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
