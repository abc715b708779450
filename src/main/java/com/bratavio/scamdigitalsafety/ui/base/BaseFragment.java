package com.bratavio.scamdigitalsafety.ui.base;

import androidx.fragment.app.Fragment;

/**
 * BaseFragment - Common base class for the app's fragments.
 */
public abstract class BaseFragment extends Fragment {
}
