/*
 * Turns a list of ScamReport objects into item_threat rows for the dashboard's threat list.
 * setThreats swaps in a new list and redraws every row. onBindViewHolder fills each row from the
 * report at that position, and ThreatViewHolder keeps the row's binding so the views are found
 * only once per row.
 */
package com.bratavio.scamdigitalsafety.ui.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.scamdigitalsafety.R;
import com.bratavio.scamdigitalsafety.api.ScamApiService;
import com.bratavio.scamdigitalsafety.databinding.ItemThreatBinding;

import java.util.ArrayList;
import java.util.List;

public class ThreatAdapter extends RecyclerView.Adapter<ThreatAdapter.ThreatViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setThreats call.
     */
    private List<ScamApiService.ScamReport> threats = new ArrayList<>();

    public void setThreats(List<ScamApiService.ScamReport> threats) {
        // Keeps a reference to the caller's list and refreshes all rows, since no per-item
        // difference is worked out.
        this.threats = threats;
        notifyDataSetChanged();
    }

    @Override
    public ThreatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemThreatBinding binding = ItemThreatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThreatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ThreatViewHolder holder, int position) {
        ScamApiService.ScamReport threat = threats.get(position);
        holder.binding.txtType.setText(threat.type);
        holder.binding.txtValue.setText(threat.value);
        holder.binding.txtDescription.setText(threat.description);
        // Shows the update time when there is one, else the creation time, else the text "Just
        // now". For example, a null updated_at with created_at set shows created_at.
        String time = threat.updated_at != null ? threat.updated_at : threat.created_at;
        holder.binding.txtDate.setText(time != null ? time : "Just now");
        
        holder.binding.txtValue.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_dangerous));
        holder.binding.txtDescription.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_secondary));
        holder.binding.txtDate.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_hint));
    }

    @Override
    public int getItemCount() {
        return threats.size();
    }

    static class ThreatViewHolder extends RecyclerView.ViewHolder {
        final ItemThreatBinding binding;

        ThreatViewHolder(ItemThreatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
