/*
 * Binds the identity layout to eight typed views under a NestedScrollView root, among them a text
 * input with its TextInputLayout, a progress indicator, a result card and a RecyclerView. Both
 * inflate overloads pass through bind. bind resolves the children in declaration order and
 * constructs the binding only after every one is found. The first missing view ends the search
 * with a NullPointerException that names its resource.
 */
package com.bratavio.scamdigitalsafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratavio.scamdigitalsafety.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentIdentityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCheckBreach;

  @NonNull
  public final TextInputEditText editEmail;

  /**
   * Bound separately from editEmail. This field has the TextInputLayout type, with its hint and
   * error APIs, while editEmail holds the entered text.
   */
  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final RecyclerView rvBreaches;

  @NonNull
  public final TextView txtBreachDetails;

  @NonNull
  public final TextView txtBreachStatus;

  /**
   * txtBreachDetails and txtBreachStatus are both TextViews, so swapping them in the call at the
   * end of bind would compile but bind each field to the other view.
   */
  private FragmentIdentityBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCheckBreach, @NonNull TextInputEditText editEmail,
      @NonNull TextInputLayout emailInputLayout, @NonNull LinearProgressIndicator progressBar,
      @NonNull MaterialCardView resultCard, @NonNull RecyclerView rvBreaches,
      @NonNull TextView txtBreachDetails, @NonNull TextView txtBreachStatus) {
    this.rootView = rootView;
    this.btnCheckBreach = btnCheckBreach;
    this.editEmail = editEmail;
    this.emailInputLayout = emailInputLayout;
    this.progressBar = progressBar;
    this.resultCard = resultCard;
    this.rvBreaches = rvBreaches;
    this.txtBreachDetails = txtBreachDetails;
    this.txtBreachStatus = txtBreachStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so bind receives the layout root rather than the
    // parent. Attaching, if requested, is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the message after a break names the view that was absent.
    int id;
    missingId: {
      id = R.id.btnCheckBreach;
      MaterialButton btnCheckBreach = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckBreach == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resultCard;
      MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.rvBreaches;
      RecyclerView rvBreaches = ViewBindings.findChildViewById(rootView, id);
      if (rvBreaches == null) {
        break missingId;
      }

      id = R.id.txtBreachDetails;
      TextView txtBreachDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtBreachDetails == null) {
        break missingId;
      }

      id = R.id.txtBreachStatus;
      TextView txtBreachStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtBreachStatus == null) {
        break missingId;
      }

      // The cast requires the root of the identity layout to be a NestedScrollView.
      return new FragmentIdentityBinding((NestedScrollView) rootView, btnCheckBreach, editEmail,
          emailInputLayout, progressBar, resultCard, rvBreaches, txtBreachDetails, txtBreachStatus);
    }
    // Example: if progressBar is absent, the first three lookups succeed and id becomes
    // R.id.progressBar. The message names that resource, and the remaining four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
