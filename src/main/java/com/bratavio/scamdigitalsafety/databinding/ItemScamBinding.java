/*
 * Binds one history row. inflate reads R.layout.item_scam and hands the root to bind, which looks
 * up txtRisk, txtType and txtValue in that order and keeps them together with the root. The first
 * ID it cannot find ends the lookup with a NullPointerException that names that resource. A layout
 * edit that drops or renames one of these views therefore fails when the row is bound, not when a
 * field is first used.
 */
package com.bratavio.scamdigitalsafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratavio.scamdigitalsafety.R;

/**
 * Binds R.layout.item_scam, one saved check: a LinearLayout root with three required text views.
 */
public final class ItemScamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtRisk;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtValue;

  private ItemScamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtRisk,
      @NonNull TextView txtType,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtRisk = txtRisk;
    this.txtType = txtType;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the item itself is returned rather than
    // the parent; a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScamBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID. For
    // example, if txtType is absent, id is R.id.txtType and the message names it.
    missingId: {
      id = R.id.txtRisk;
      TextView txtRisk = ViewBindings.findChildViewById(rootView, id);
      if (txtRisk == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
      // declares.
      return new ItemScamBinding((LinearLayout) rootView, txtRisk, txtType, txtValue);
    }
    // getResourceName returns the full "package:type/entry" form, so the message shows the exact
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
