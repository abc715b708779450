/*
 * Holds typed references to the progress indicator and the RecyclerView of the fragment_audit
 * layout. inflate builds the layout and passes its root to bind, which returns a binding only when
 * both children are found and otherwise throws an exception naming the first one missing.
 */
package com.bratavio.scamdigitalsafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratavio.scamdigitalsafety.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentAuditBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearProgressIndicator progressBar;
    public final RecyclerView rvAudit;

    private FragmentAuditBinding(LinearLayout rootView, LinearProgressIndicator progressBar, RecyclerView rvAudit) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvAudit = rvAudit;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflating without a parent leaves the root's XML layout parameters with no container to
     * resolve against.
     */
    public static FragmentAuditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and added afterwards, so bind always gets the layout's own
     * root. Asking to attach with a null parent fails at addView.
     */
    public static FragmentAuditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_audit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * progressBar is looked up first, so if both views are missing the error names it. The root
     * must be a LinearLayout, or the cast fails.
     */
    public static FragmentAuditBinding bind(View rootView) {
        int id = R.id.progressBar;
        LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            int id2 = R.id.rvAudit;
            RecyclerView rvAudit = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
            if (rvAudit != null) {
                return new FragmentAuditBinding((LinearLayout) rootView, progressBar, rvAudit);
            }
            id = id2;
        }
        // A missing rvAudit gives a message ending in ":id/rvAudit", because getResourceName
        // returns the full "package:type/name" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
