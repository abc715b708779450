/*
 * Holds typed references to the toolbar and WebView of the activity_safe_preview layout. inflate
 * builds the layout and hands it to bind, which returns a binding only when both children are
 * found and otherwise throws an exception naming the missing one.
 */
package com.bratavio.scamdigitalsafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratavio.scamdigitalsafety.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySafePreviewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    private ActivitySafePreviewBinding(LinearLayout rootView, MaterialToolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySafePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added to the parent afterwards, so bind sees the layout's
     * own root. attachToParent true needs a non-null parent.
     */
    public static ActivitySafePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_safe_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * toolbar is checked before webView, so if both are missing the error names toolbar. The root
     * must be a LinearLayout, or the cast fails.
     */
    public static ActivitySafePreviewBinding bind(View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            int id2 = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id2);
            if (webView != null) {
                return new ActivitySafePreviewBinding((LinearLayout) rootView, toolbar, webView);
            }
            id = id2;
        }
        // If only the WebView is missing, id holds R.id.webView and the message ends in
        // ":id/webView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
