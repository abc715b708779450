/*
 * Holds typed references to the twelve child views of fragment_checker under a NestedScrollView
 * root. These are the input field and its layout, the analyze, report and safe-preview buttons,
 * the result card with its risk bar, and the badge, domain, reason, risk-level and score texts.
 * inflate builds the layout and passes it to bind. bind looks up every child and returns a binding
 * only when all twelve are present; otherwise it throws an exception naming the first one missing.
 */
package com.bratavio.scamdigitalsafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratavio.scamdigitalsafety.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is final and is set once by the private constructor. Because bind only calls
 * that constructor after every lookup succeeds, no field of a binding is ever null.
 */
public final class FragmentCheckerBinding implements ViewBinding {
    public final MaterialButton btnAnalyze;
    public final MaterialButton btnReport;
    public final MaterialButton btnSafePreview;
    public final TextInputEditText editInput;
    public final MaterialCardView resultCard;
    public final LinearProgressIndicator riskProgressBar;
    private final NestedScrollView rootView;
    public final TextInputLayout textInputLayout;
    public final TextView txtBadge;
    public final TextView txtDomainInfo;
    public final TextView txtReason;
    public final TextView txtRiskLevel;
    public final TextView txtScore;

    /**
     * Being private, this is reached only through bind. The arguments after rootView follow the
     * field names in alphabetical order. Several share a type (three MaterialButtons, five
     * TextViews), so swapping two would still compile but would wire the wrong view to a field.
     */
    private FragmentCheckerBinding(NestedScrollView rootView, MaterialButton btnAnalyze, MaterialButton btnReport, MaterialButton btnSafePreview, TextInputEditText editInput, MaterialCardView resultCard, LinearProgressIndicator riskProgressBar, TextInputLayout textInputLayout, TextView txtBadge, TextView txtDomainInfo, TextView txtReason, TextView txtRiskLevel, TextView txtScore) {
        this.rootView = rootView;
        this.btnAnalyze = btnAnalyze;
        this.btnReport = btnReport;
        this.btnSafePreview = btnSafePreview;
        this.editInput = editInput;
        this.resultCard = resultCard;
        this.riskProgressBar = riskProgressBar;
        this.textInputLayout = textInputLayout;
        this.txtBadge = txtBadge;
        this.txtDomainInfo = txtDomainInfo;
        this.txtReason = txtReason;
        this.txtRiskLevel = txtRiskLevel;
        this.txtScore = txtScore;
    }

    /**
     * Returns the NestedScrollView that bind cast from the inflated root: the single view to place
     * on screen, which contains all the others.
     */
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflating without a parent leaves the root's XML layout parameters with no container to
     * resolve against.
     */
    public static FragmentCheckerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and added afterwards, so bind always receives the layout's own
     * root rather than the parent. attachToParent true with a null parent fails at addView.
     */
    public static FragmentCheckerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_checker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only inside the success branch of the one before it, so checking stops at
     * the first missing view, in alphabetical order of the field names. Each failing branch leaves
     * id holding the id it tried. For example, if the three buttons exist but editInput does not,
     * id ends as R.id.editInput and only that view is reported.
     */
    public static FragmentCheckerBinding bind(View rootView) {
        int id = R.id.btnAnalyze;
        MaterialButton btnAnalyze = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnAnalyze != null) {
            int id2 = R.id.btnReport;
            MaterialButton btnReport = (MaterialButton) ViewBindings.findChildViewById(rootView, id2);
            if (btnReport != null) {
                int id3 = R.id.btnSafePreview;
                MaterialButton btnSafePreview = (MaterialButton) ViewBindings.findChildViewById(rootView, id3);
                if (btnSafePreview != null) {
                    int id4 = R.id.editInput;
                    // The cast assumes the view with id editInput is a TextInputEditText; a plain
                    // EditText there would fail with a ClassCastException rather than the
                    // missing-view exception.
                    TextInputEditText editInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id4);
                    if (editInput != null) {
                        int id5 = R.id.resultCard;
                        MaterialCardView resultCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id5);
                        if (resultCard != null) {
                            int id6 = R.id.riskProgressBar;
                            LinearProgressIndicator riskProgressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id6);
                            if (riskProgressBar != null) {
                                int id7 = R.id.textInputLayout;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id7);
                                if (textInputLayout != null) {
                                    int id8 = R.id.txtBadge;
                                    TextView txtBadge = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (txtBadge != null) {
                                        int id9 = R.id.txtDomainInfo;
                                        TextView txtDomainInfo = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (txtDomainInfo != null) {
                                            int id10 = R.id.txtReason;
                                            TextView txtReason = (TextView) ViewBindings.findChildViewById(rootView, id10);
                                            if (txtReason != null) {
                                                int id11 = R.id.txtRiskLevel;
                                                TextView txtRiskLevel = (TextView) ViewBindings.findChildViewById(rootView, id11);
                                                if (txtRiskLevel != null) {
                                                    int id12 = R.id.txtScore;
                                                    TextView txtScore = (TextView) ViewBindings.findChildViewById(rootView, id12);
                                                    if (txtScore != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null. The root must be a NestedScrollView, or
                                                        // this cast fails.
                                                        return new FragmentCheckerBinding((NestedScrollView) rootView, btnAnalyze, btnReport, btnSafePreview, editInput, resultCard, riskProgressBar, textInputLayout, txtBadge, txtDomainInfo, txtReason, txtRiskLevel, txtScore);
                                                    }
                                                    // Only txtScore failed here, so every earlier view
                                                    // was found and the report names txtScore.
                                                    id = id12;
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                // The else branches unwind the nesting from the inside out. Each
                                // one records the id of the lookup that failed at its own depth,
                                // so exactly one id survives to the throw below.
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName gives the "package:type/name" form. A missing txtScore, for example,
        // yields "Missing required view with ID: com.bratavio.scamdigitalsafety:id/txtScore".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
