/*
 * Inflates or wraps the dashboard layout and exposes its nine child views as final, typed fields,
 * with a NestedScrollView as the root. Both inflate overloads lead into bind. bind looks up each
 * child by resource ID in a fixed order and builds the instance only when every lookup succeeds.
 * If any lookup fails, it throws and names the first absent ID, so a caller gets either a fully
 * populated object or an exception.
 */
package com.bratavio.scamdigitalsafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratavio.scamdigitalsafety.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardAudit;

  @NonNull
  public final MaterialCardView cardIdentity;

  @NonNull
  public final MaterialCardView cardProtectionStatus;

  @NonNull
  public final ImageView imgStatusIcon;

  @NonNull
  public final RecyclerView rvThreats;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialSwitch switchProtection;

  @NonNull
  public final TextView txtStatusSubtitle;

  @NonNull
  public final TextView txtStatusTitle;

  /**
   * Private, so instances come only from bind after every view has been null-checked. The three
   * MaterialCardViews share a type, as do the two TextViews, so swapping them in the call would
   * still compile but would mis-assign the fields.
   */
  private FragmentDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardAudit, @NonNull MaterialCardView cardIdentity,
      @NonNull MaterialCardView cardProtectionStatus, @NonNull ImageView imgStatusIcon,
      @NonNull RecyclerView rvThreats, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialSwitch switchProtection, @NonNull TextView txtStatusSubtitle,
      @NonNull TextView txtStatusTitle) {
    this.rootView = rootView;
    this.cardAudit = cardAudit;
    this.cardIdentity = cardIdentity;
    this.cardProtectionStatus = cardProtectionStatus;
    this.imgStatusIcon = imgStatusIcon;
    this.rvThreats = rvThreats;
    this.swipeRefresh = swipeRefresh;
    this.switchProtection = switchProtection;
    this.txtStatusSubtitle = txtStatusSubtitle;
    this.txtStatusTitle = txtStatusTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root itself, which bind
    // needs. The parent, when given, still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // If attachToParent is true, parent must be non-null despite the annotation, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path. Reaching the return at
    // the end means all nine views were found.
    missingId: {
      id = R.id.cardAudit;
      MaterialCardView cardAudit = ViewBindings.findChildViewById(rootView, id);
      if (cardAudit == null) {
        break missingId;
      }

      id = R.id.cardIdentity;
      MaterialCardView cardIdentity = ViewBindings.findChildViewById(rootView, id);
      if (cardIdentity == null) {
        break missingId;
      }

      id = R.id.cardProtectionStatus;
      MaterialCardView cardProtectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardProtectionStatus == null) {
        break missingId;
      }

      id = R.id.imgStatusIcon;
      ImageView imgStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusIcon == null) {
        break missingId;
      }

      id = R.id.rvThreats;
      RecyclerView rvThreats = ViewBindings.findChildViewById(rootView, id);
      if (rvThreats == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.switchProtection;
      MaterialSwitch switchProtection = ViewBindings.findChildViewById(rootView, id);
      if (switchProtection == null) {
        break missingId;
      }

      id = R.id.txtStatusSubtitle;
      TextView txtStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.txtStatusTitle;
      TextView txtStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type raises
      // ClassCastException here.
      return new FragmentDashboardBinding((NestedScrollView) rootView, cardAudit, cardIdentity,
          cardProtectionStatus, imgStatusIcon, rvThreats, swipeRefresh, switchProtection,
          txtStatusSubtitle, txtStatusTitle);
    }
    // Example: if cardAudit and cardIdentity are found but cardProtectionStatus is not, id still
    // holds R.id.cardProtectionStatus. The message names that resource, and the later six views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
