/*
 * Holds typed references to the views of the activity_main layout. inflate builds the layout and
 * passes it to bind. bind looks up each required child by id and either returns a binding holding
 * all of them or throws an exception naming the first one it could not find. getRoot gives the top
 * view to show on screen.
 */
package com.bratavio.scamdigitalsafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratavio.scamdigitalsafety.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * main and rootView hold the same object, the layout's root ConstraintLayout, so changing one
 * changes the other.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout adViewContainer;
    public final ConstraintLayout main;
    public final FragmentContainerView navHostFragmentActivityMain;
    public final BottomNavigationView navView;
    private final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;

    private ActivityMainBinding(ConstraintLayout rootView, FrameLayout adViewContainer, ConstraintLayout main, FragmentContainerView navHostFragmentActivityMain, BottomNavigationView navView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.main = main;
        this.navHostFragmentActivityMain = navHostFragmentActivityMain;
        this.navView = navView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, layout parameters set on the root in XML have no container to resolve
     * against.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so bind always gets the layout's own
        // root rather than the parent. Passing attachToParent as true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The children are checked in a fixed order: adViewContainer, the nav host, nav_view, then
     * toolbar. Each failed lookup leaves id set to the view it tried, so the exception names the
     * first missing one. A root that is not a ConstraintLayout fails at the cast with a
     * ClassCastException.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.adViewContainer;
        FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adViewContainer != null) {
            ConstraintLayout main = (ConstraintLayout) rootView;
            int id2 = R.id.nav_host_fragment_activity_main;
            FragmentContainerView navHostFragmentActivityMain = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id2);
            if (navHostFragmentActivityMain != null) {
                int id3 = R.id.nav_view;
                BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id3);
                if (navView != null) {
                    int id4 = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id4);
                    if (toolbar != null) {
                        return new ActivityMainBinding((ConstraintLayout) rootView, adViewContainer, main, navHostFragmentActivityMain, navView, toolbar);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName turns the id into "package:type/name". For example, a missing nav_view
        // gives "Missing required view with ID: com.bratavio.scamdigitalsafety:id/nav_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
