/*
 * Binds the guides layout to two LinearLayout children and a MaterialSwitch under a
 * NestedScrollView root. Both inflate overloads end in bind. bind looks up the three children in
 * order and builds the instance only if all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.bratavio.scamdigitalsafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratavio.scamdigitalsafety.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class FragmentGuidesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Held as a LinearLayout, not a Button, so only View and ViewGroup APIs apply to it. The same
   * holds for btnCopyEmail2.
   */
  @NonNull
  public final LinearLayout btnCopyEmail1;

  @NonNull
  public final LinearLayout btnCopyEmail2;

  @NonNull
  public final MaterialSwitch switchDarkMode;

  /**
   * The two LinearLayout parameters share a type, so exchanging them in bind's call would compile
   * yet swap the fields.
   */
  private FragmentGuidesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnCopyEmail1, @NonNull LinearLayout btnCopyEmail2,
      @NonNull MaterialSwitch switchDarkMode) {
    this.rootView = rootView;
    this.btnCopyEmail1 = btnCopyEmail1;
    this.btnCopyEmail2 = btnCopyEmail2;
    this.switchDarkMode = switchDarkMode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind expects.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidesBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this block to the throw, with id still set to the missing
    // view's resource.
    missingId: {
      id = R.id.btnCopyEmail1;
      LinearLayout btnCopyEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyEmail1 == null) {
        break missingId;
      }

      id = R.id.btnCopyEmail2;
      LinearLayout btnCopyEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyEmail2 == null) {
        break missingId;
      }

      id = R.id.switchDarkMode;
      MaterialSwitch switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentGuidesBinding((NestedScrollView) rootView, btnCopyEmail1, btnCopyEmail2,
          switchDarkMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
