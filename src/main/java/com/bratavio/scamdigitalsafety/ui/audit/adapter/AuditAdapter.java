/*
 * Shows audited apps as RecyclerView rows, one AppAuditModel each: icon, name, joined permissions,
 * risk level and a score out of 100. setApps swaps in a whole list and redraws all rows. Each bind
 * reads the item at its position, fills the views held by AuditViewHolder and colors the risk
 * level by its exact text.
 */
package com.bratavio.scamdigitalsafety.ui.audit.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.scamdigitalsafety.R;
import com.bratavio.scamdigitalsafety.databinding.ItemAuditAppBinding;
import com.bratavio.scamdigitalsafety.ui.audit.model.AppAuditModel;

import java.util.ArrayList;
import java.util.List;

public class AuditAdapter extends RecyclerView.Adapter<AuditAdapter.AuditViewHolder> {
    private List<AppAuditModel> apps = new ArrayList<>();

    public void setApps(List<AppAuditModel> apps) {
        // Keeps the caller's list itself, which must not be null because getItemCount calls size
        // on it.
        this.apps = apps;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AuditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemAuditAppBinding binding = ItemAuditAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AuditViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AuditViewHolder holder, int position) {
        AppAuditModel app = apps.get(position);
        holder.binding.imgAppIcon.setImageDrawable(app.icon);
        holder.binding.txtAppName.setText(app.appName);
        // ["CAMERA", "READ_SMS"] gives "Risks: CAMERA, READ_SMS"; an empty list gives "Risks: ".
        holder.binding.txtPermissions.setText("Risks: " + String.join(", ", app.dangerousPermissions));
        holder.binding.txtRiskLevel.setText(app.riskLevel);
        holder.binding.txtRiskScore.setText("Risk Score: " + app.riskScore + "/100");
        
        // Apply dynamic color based on risk level
        int color = ContextCompat.getColor(holder.itemView.getContext(), R.color.status_safe);
        // Case-sensitive match: only "High Risk" and "Moderate" change the color, so any other
        // level keeps status_safe; a null riskLevel throws here.
        if (app.riskLevel.equals("High Risk")) {
            color = ContextCompat.getColor(holder.itemView.getContext(), R.color.status_dangerous);
        } else if (app.riskLevel.equals("Moderate")) {
            color = ContextCompat.getColor(holder.itemView.getContext(), R.color.status_suspicious);
        }
        holder.binding.txtRiskLevel.setTextColor(color);

        // Fixed text colors for the remaining fields
        holder.binding.txtAppName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_primary));
        holder.binding.txtPermissions.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_secondary));
        holder.binding.txtRiskScore.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_hint));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class AuditViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the binding so each bind reaches the row's views directly.
         */
        final ItemAuditAppBinding binding;

        AuditViewHolder(ItemAuditAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
