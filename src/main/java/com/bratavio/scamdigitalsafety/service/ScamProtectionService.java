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

        // A single word that looks like a link is judged as one; any other text as a message.
        boolean link = !text.matches(".*\\s.*") && (text.startsWith("http://") || text.startsWith("https://") || text.contains("."));
        ScamAnalyzer.AnalysisResult result = link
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
