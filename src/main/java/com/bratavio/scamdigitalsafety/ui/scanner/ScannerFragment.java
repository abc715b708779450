/*
 * Lets the user pick an image, then checks it for scam content, shows the verdict and saves it. A
 * picked image enables the scan button, and pressing it goes through AdManager's interstitial
 * before startScanning runs. Scanning tries a QR read first and falls back to OCR when no barcode
 * is found or the read fails. Both paths feed ScamAnalyzer and end in showResult, or in
 * showNoScamFound when the OCR text is empty. The binding is cleared in onDestroyView, and the
 * handlers that touch the view check it first.
 */
package com.bratavio.scamdigitalsafety.ui.scanner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bratavio.scamdigitalsafety.R;
import com.bratavio.scamdigitalsafety.databinding.FragmentScannerBinding;
import com.bratavio.scamdigitalsafety.db.ScamEntity;
import com.bratavio.scamdigitalsafety.engine.OCRManager;
import com.bratavio.scamdigitalsafety.engine.QRScannerManager;
import com.bratavio.scamdigitalsafety.engine.ScamAnalyzer;
import com.bratavio.scamdigitalsafety.repository.ScamRepository;
import com.bratavio.scamdigitalsafety.ui.base.BaseFragment;
import com.bratavio.scamdigitalsafety.utils.AdManager;

import java.io.IOException;

public class ScannerFragment extends BaseFragment {

    private FragmentScannerBinding binding;
    private OCRManager ocrManager;
    private QRScannerManager qrManager;
    private ScamRepository repository;
    /**
     * Set only by the picker callback. startScanning does nothing while it is null.
     */
    private Uri selectedImageUri;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started. A cancelled pick returns a null uri and changes nothing.
     */
    private final ActivityResultLauncher<String> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            uri -> {
                if (uri != null) {
                    selectedImageUri = uri;
                    binding.imgPreview.setImageURI(uri);
                    // Removes the view's tint so the picked image is drawn in its own colours.
                    binding.imgPreview.setImageTintList(null); 
                    binding.btnScanNow.setEnabled(true);
                }
            });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScannerBinding.inflate(inflater, container, false);
        ocrManager = new OCRManager();
        qrManager = new QRScannerManager();
        // Built from the Application rather than the Activity. showResult later uses it to store
        // each verdict.
        repository = new ScamRepository(requireActivity().getApplication());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnPickImage.setOnClickListener(v -> imagePickerLauncher.launch("image/*"));

        binding.btnScanNow.setOnClickListener(v -> {
            // The scan starts whether the ad is dismissed, fails or is turned off. With no network
            // AdManager calls neither method, so no scan runs.
            AdManager.getInstance().showInterstitial(requireActivity(), new AdManager.AdListener() {
                @Override
                public void onAdFinished() {
                    startScanning();
                }

                @Override
                public void onAdFailedOrDisabled() {
                    startScanning();
                }
            });
        });
    }

    private void startScanning() {
        // Nothing to scan until the picker has returned an image, nor once the view is gone.
        if (selectedImageUri == null || binding == null) return;

        try {
            // Loads the full image through the content resolver. A read failure throws
            // IOException, which the catch below turns into a toast.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), selectedImageUri);
            qrManager.scanBitmap(bitmap, new QRScannerManager.QRCallback() {
                @Override
                public void onSuccess(String rawValue) {
                    // A QR payload is judged as a URL. The shown text is prefixed with QR
                    // Content:, and showResult uses that prefix to label the saved entry.
                    ScamAnalyzer.AnalysisResult result = ScamAnalyzer.analyzeUrl(rawValue);
                    showResult("QR Content: " + rawValue, result);
                }

                @Override
                public void onNoBarcode() {
                    runOCR(bitmap);
                }

                @Override
                public void onFailure(Exception e) {
                    // A QR decoding error is handled like a missing barcode, so the same bitmap
                    // still goes to OCR.
                    runOCR(bitmap);
                }
            });
        } catch (IOException e) {
            Toast.makeText(getContext(), "Error loading image", Toast.LENGTH_SHORT).show();
        }
    }

    private void runOCR(Bitmap bitmap) {
        ocrManager.processBitmap(bitmap, new OCRManager.OCRCallback() {
            @Override
            public void onSuccess(String text) {
                // Empty OCR text counts as nothing found: the safe card is shown and nothing is
                // saved to history.
                if (text.isEmpty()) {
                    showNoScamFound();
                } else {
                    ScamAnalyzer.AnalysisResult result = ScamAnalyzer.analyzeText(text);
                    showResult(text, result);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failure shows only a toast and leaves the result card unchanged.
                if (binding == null) return;
                Toast.makeText(getContext(), "Analysis failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showResult(String extractedText, ScamAnalyzer.AnalysisResult result) {
        // A result that arrives after onDestroyView is dropped.
        if (binding == null) return;
        binding.scanResultCard.setVisibility(View.VISIBLE);
        binding.txtExtractedText.setText(extractedText);
        binding.txtScanRisk.setText("Risk Level: " + result.riskLevel + " (" + result.riskScore + "/100)");
        binding.txtScanReason.setText(result.reason.isEmpty() ? "No specific threats identified." : result.reason);
        
        binding.txtScanBadge.setText(result.badgeText);
        
        // Both colours start as status_safe, and any badgeColor other than 0, 2 or 3 keeps them.
        int textColor = ContextCompat.getColor(requireContext(), R.color.status_safe);
        int badgeBg = ContextCompat.getColor(requireContext(), R.color.status_safe);
        
        switch (result.badgeColor) {
            case 0:
                textColor = ContextCompat.getColor(requireContext(), R.color.status_suspicious);
                badgeBg = ContextCompat.getColor(requireContext(), R.color.status_suspicious);
                break;
            case 2: // BLUE
                textColor = Color.parseColor("#2196F3");
                badgeBg = Color.parseColor("#2196F3");
                break;
            case 3:
                textColor = ContextCompat.getColor(requireContext(), R.color.status_dangerous); 
                badgeBg = ContextCompat.getColor(requireContext(), R.color.status_dangerous); 
                break;
        }
        
        binding.txtScanRisk.setTextColor(textColor);
        binding.txtScanBadge.setBackgroundColor(badgeBg); // Tint the pill background
        binding.txtScanBadge.setTextColor(Color.WHITE);     // Ensure text is readable
        
        // The reason line is hidden only when riskLevel equals Safe exactly, matched
        // case-sensitively.
        binding.txtScanReason.setVisibility(result.riskLevel.equals("Safe") ? View.GONE : View.VISIBLE);

        // Auto-save to history
        ScamEntity entity = new ScamEntity(
                extractedText.startsWith("QR") ? "QR Analysis" : "Screenshot Analysis",
                extractedText,
                result.riskLevel,
                result.reason,
                System.currentTimeMillis()
        );
        // Every shown result is stored, and the prefix picks the entity type: text starting with
        // QR is saved as QR Analysis, all other text as Screenshot Analysis.
        repository.insert(entity);
    }

    /**
     * Fills the card with fixed texts in place of a score, and does not call ScamAnalyzer or write
     * to history.
     */
    private void showNoScamFound() {
        if (binding == null) return;
        binding.scanResultCard.setVisibility(View.VISIBLE);
        binding.txtScanRisk.setText("Risk: Safe");
        binding.txtScanRisk.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_safe));
        binding.txtScanBadge.setText("Scan Verified");
        binding.txtScanBadge.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.status_safe));
        binding.txtScanReason.setVisibility(View.GONE);
        binding.txtExtractedText.setText("No text or threats detected in this image.");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding == null checks above rely on this to ignore callbacks that finish after the
        // view is gone.
        binding = null;
    }
}
