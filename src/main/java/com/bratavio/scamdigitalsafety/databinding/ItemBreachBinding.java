/*
 * Binds a single-row layout with a LinearLayout root to its one TextView. With only one child to
 * find, bind does not use a labeled block; it throws a NullPointerException naming the ID if that
 * view is missing.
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

public final class ItemBreachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBreachName;

  private ItemBreachBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBreachName) {
    this.rootView = rootView;
    this.txtBreachName = txtBreachName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the LinearLayout root. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_breach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreachBinding bind(@NonNull View rootView) {
    int id = R.id.txtBreachName;
    TextView txtBreachName = ViewBindings.findChildViewById(rootView, id);
    if (txtBreachName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root of item_breach to be a LinearLayout, or it throws
    // ClassCastException.
    return new ItemBreachBinding((LinearLayout) rootView, txtBreachName);
  }
}
