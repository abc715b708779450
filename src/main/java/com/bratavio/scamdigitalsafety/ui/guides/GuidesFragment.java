/*
 * Guides screen: two buttons copy one of two fixed contact addresses to the clipboard and confirm
 * with a toast. A switch sets the app-wide night mode through AppCompatDelegate. The switch is
 * re-read from the delegate's default mode whenever the view is created, so after the recreation a
 * mode change causes it shows the mode now in force.
 */
package com.bratavio.scamdigitalsafety.ui.guides;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.bratavio.scamdigitalsafety.databinding.FragmentGuidesBinding;
import com.bratavio.scamdigitalsafety.ui.base.BaseFragment;

/**
 * Guides tab: safety advice, two contact addresses to copy, and the dark mode switch.
 */
public class GuidesFragment extends BaseFragment {

    /**
     * The toast shows exactly the string that is copied, so changing a constant changes both.
     */
    private static final String SUPPORT_EMAIL = "support@safety-service.example";
    private static final String REPORT_EMAIL = "report@safety-service.example";

    private FragmentGuidesBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGuidesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnCopyEmail1.setOnClickListener(v -> copyEmail(SUPPORT_EMAIL));
        binding.btnCopyEmail2.setOnClickListener(v -> copyEmail(REPORT_EMAIL));

        // Set before the listener, so showing the mode in force changes nothing.
        binding.switchDarkMode.setChecked(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        // setDefaultNightMode applies to every activity and recreates the started ones. Turning
        // the switch off picks MODE_NIGHT_NO, not following the system, and a follow-system
        // default shows as unchecked even when the system is dark.
        binding.switchDarkMode.setOnCheckedChangeListener((button, isChecked) -> AppCompatDelegate.setDefaultNightMode(
                isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO));
    }

    private void copyEmail(String email) {
        // requireContext throws IllegalStateException if the fragment is not attached; the click
        // listeners only fire while the view exists.
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // "email" is the clip's label; the address is the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText("email", email));
        Toast.makeText(getContext(), "Copied " + email, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not keep the destroyed views alive.
        binding = null;
    }
}
