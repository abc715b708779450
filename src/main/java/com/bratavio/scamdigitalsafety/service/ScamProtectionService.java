package com.bratavio.scamdigitalsafety.service;

import android.accessibilityservice.AccessibilityService;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import com.bratavio.scamdigitalsafety.engine.ScamAnalyzer;

/**
 * Real-time protection: runs the text of each accessibility event through ScamAnalyzer and warns
 * with a toast when the verdict is "Dangerous".
 */
public class ScamProtectionService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        String text = TextUtils.join(" ", event.getText()).trim();
        if (text.isEmpty()) return;

        // The same link test as the checker's.
        ScamAnalyzer.AnalysisResult result = text.startsWith("http://") || text.startsWith("https://") || text.contains(".")
                ? ScamAnalyzer.analyzeUrl(text)
                : ScamAnalyzer.analyzeText(text);
        if (result.riskLevel.equals("Dangerous")) {
            Toast.makeText(this, "⚠️ Scam alert: " + result.category + " (Risk " + result.riskScore + "/100)", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInterrupt() {
    }
}
