/*
 * Binds one reported-threat row. inflate reads R.layout.item_threat, optionally adds the root to
 * the given parent itself, and passes it to bind. bind finds txtDate, txtDescription, txtType and
 * txtValue in that order, then wraps them with the LinearLayout root. The first ID it cannot find
 * aborts binding with a NullPointerException that carries the resource name, so every one of the
 * four views must exist in the layout.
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
 * Binds R.layout.item_threat, one reported threat: a LinearLayout root with four required text views.
 */
public final class ItemThreatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtValue;

  private ItemThreatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDate,
      @NonNull TextView txtDescription,
      @NonNull TextView txtType,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtType = txtType;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted; the manual addView below keeps the
    // returned root the row itself, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_threat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the view that was not found. If
    // only txtDescription is missing, for example, binding stops after txtDate and the exception
    // names txtDescription.
    missingId: {
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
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

      // Only reached when all four lookups succeeded; the cast requires a LinearLayout root.
      return new ItemThreatBinding((LinearLayout) rootView, txtDate, txtDescription, txtType, txtValue);
    }
    // The message uses the resource's full name rather than the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
