/*
 * Binds one item layout, whose root is a MaterialCardView, to an ImageView and four TextViews.
 * inflate lets the root take layout params from a parent without adding it, unless attachToParent
 * is true. bind resolves the five children in order, builds the instance only when all exist, and
 * otherwise throws naming the first absent ID.
 */
package com.bratavio.scamdigitalsafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratavio.scamdigitalsafety.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAuditAppBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtPermissions;

  @NonNull
  public final TextView txtRiskLevel;

  @NonNull
  public final TextView txtRiskScore;

  /**
   * The four TextView parameters share a type, so the call in bind must pass them in this exact
   * order; a swap would compile but mislabel the fields.
   */
  private ItemAuditAppBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgAppIcon,
      @NonNull TextView txtAppName, @NonNull TextView txtPermissions, @NonNull TextView txtRiskLevel,
      @NonNull TextView txtRiskScore) {
    this.rootView = rootView;
    this.imgAppIcon = imgAppIcon;
    this.txtAppName = txtAppName;
    this.txtPermissions = txtPermissions;
    this.txtRiskLevel = txtRiskLevel;
    this.txtRiskScore = txtRiskScore;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the card is left
    // unattached for the caller to add. With true, addView attaches it, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_audit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditAppBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so the error path reports the view that broke out of the block.
    int id;
    missingId: {
      id = R.id.imgAppIcon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txtPermissions;
      TextView txtPermissions = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissions == null) {
        break missingId;
      }

      id = R.id.txtRiskLevel;
      TextView txtRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtRiskLevel == null) {
        break missingId;
      }

      id = R.id.txtRiskScore;
      TextView txtRiskScore = ViewBindings.findChildViewById(rootView, id);
      if (txtRiskScore == null) {
        break missingId;
      }

      // The cast requires the root of item_audit_app to be a MaterialCardView; any other root type
      // throws ClassCastException.
      return new ItemAuditAppBinding((MaterialCardView) rootView, imgAppIcon, txtAppName,
          txtPermissions, txtRiskLevel, txtRiskScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
