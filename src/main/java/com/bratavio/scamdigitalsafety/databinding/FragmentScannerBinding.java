/*
 * Binds the scanner layout to nine typed views under a NestedScrollView root: three buttons, an
 * image preview, a result card and four text fields. Both inflate overloads delegate to bind. bind
 * looks up each child in a fixed order and returns an instance only when all are present. A
 * missing child stops the search and raises a NullPointerException naming that child's resource
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratavio.scamdigitalsafety.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCapture;

  @NonNull
  public final MaterialButton btnPickImage;

  @NonNull
  public final MaterialButton btnScanNow;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final MaterialCardView scanResultCard;

  @NonNull
  public final TextView txtExtractedText;

  @NonNull
  public final TextView txtScanBadge;

  @NonNull
  public final TextView txtScanReason;

  @NonNull
  public final TextView txtScanRisk;

  /**
   * The three MaterialButtons share a type, as do the four TextViews, so an argument order that
   * differs from the parameter order would compile but bind fields to the wrong views.
   */
  private FragmentScannerBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCapture, @NonNull MaterialButton btnPickImage,
      @NonNull MaterialButton btnScanNow, @NonNull ImageView imgPreview,
      @NonNull MaterialCardView scanResultCard, @NonNull TextView txtExtractedText,
      @NonNull TextView txtScanBadge, @NonNull TextView txtScanReason,
      @NonNull TextView txtScanRisk) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnPickImage = btnPickImage;
    this.btnScanNow = btnScanNow;
    this.imgPreview = imgPreview;
    this.scanResultCard = scanResultCard;
    this.txtExtractedText = txtExtractedText;
    this.txtScanBadge = txtScanBadge;
    this.txtScanReason = txtScanReason;
    this.txtScanRisk = txtScanRisk;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root for bind. The parent
    // only supplies layout params unless attachToParent asks for addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a lookup fails it still identifies the view that
    // could not be found.
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to building the
    // error message.
    missingId: {
      id = R.id.btnCapture;
      MaterialButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnPickImage;
      MaterialButton btnPickImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickImage == null) {
        break missingId;
      }

      id = R.id.btnScanNow;
      MaterialButton btnScanNow = ViewBindings.findChildViewById(rootView, id);
      if (btnScanNow == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.scanResultCard;
      MaterialCardView scanResultCard = ViewBindings.findChildViewById(rootView, id);
      if (scanResultCard == null) {
        break missingId;
      }

      id = R.id.txtExtractedText;
      TextView txtExtractedText = ViewBindings.findChildViewById(rootView, id);
      if (txtExtractedText == null) {
        break missingId;
      }

      id = R.id.txtScanBadge;
      TextView txtScanBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtScanBadge == null) {
        break missingId;
      }

      id = R.id.txtScanReason;
      TextView txtScanReason = ViewBindings.findChildViewById(rootView, id);
      if (txtScanReason == null) {
        break missingId;
      }

      id = R.id.txtScanRisk;
      TextView txtScanRisk = ViewBindings.findChildViewById(rootView, id);
      if (txtScanRisk == null) {
        break missingId;
      }

      // The root of the scanner layout must be a NestedScrollView; otherwise this cast throws
      // ClassCastException.
      return new FragmentScannerBinding((NestedScrollView) rootView, btnCapture, btnPickImage,
          btnScanNow, imgPreview, scanResultCard, txtExtractedText, txtScanBadge, txtScanReason,
          txtScanRisk);
    }
    // Example: if btnCapture, btnPickImage and btnScanNow are found but imgPreview is not, id
    // equals R.id.imgPreview. The exception names that resource, and the five later views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
