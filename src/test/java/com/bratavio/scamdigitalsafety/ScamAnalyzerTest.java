/*
 * Pins the scores, risk levels, categories and badges that ScamAnalyzer gives URLs and text, as
 * plain JUnit tests with no Android runtime. The two helpers run the analyzer, assert score and
 * level (and category for text), and return the result for further checks. The expected numbers
 * record each rule's weight, the band limits and the cap at 100.
 */
package com.bratavio.scamdigitalsafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bratavio.scamdigitalsafety.engine.ScamAnalyzer;
import com.bratavio.scamdigitalsafety.engine.ScamAnalyzer.AnalysisResult;

import org.junit.Test;

public class ScamAnalyzerTest {

    /**
     * The input is the assertion message, so a failure names the URL that broke.
     */
    private static AnalysisResult assertUrl(String url, int score, String level) {
        AnalysisResult result = ScamAnalyzer.analyzeUrl(url);
        assertEquals(url, score, result.riskScore);
        assertEquals(url, level, result.riskLevel);
        return result;
    }

    private static AnalysisResult assertText(String text, int score, String level, String category) {
        AnalysisResult result = ScamAnalyzer.analyzeText(text);
        assertEquals(text, score, result.riskScore);
        assertEquals(text, level, result.riskLevel);
        assertEquals(text, category, result.category);
        return result;
    }

    @Test
    public void whitelistMatchesOnlyTheExactHost() {
        AnalysisResult result = assertUrl("https://www.paypal.com/signin", 0, "Safe");
        assertEquals("Verified Global Authority", result.badgeText);
        // Badge colour codes as asserted here: 2 for the whitelist, 3 Dangerous, 0 Suspicious, 1
        // Safe.
        assertEquals(2, result.badgeColor);
        // A subdomain is scored like any other host: "login" alone (15) is reset to 0 but keeps its reason.
        assertTrue(assertUrl("login.paypal.com", 0, "Safe").reason.contains("login"));
    }

    @Test
    public void eachHostRuleAddsItsWeight() {
        // A bare IPv4 host adds 45.
        assertEquals("Phishing Infrastructure", assertUrl("http://23.45.67.89/x", 45, "Suspicious").category);
        assertEquals("Deceptive Domain", assertUrl("g00gle.com", 25, "Suspicious").category);
        assertUrl("vvells.com", 25, "Suspicious");
        assertEquals("Financial Phishing", assertUrl("secure-login-bank.com", 45, "Suspicious").category);
        // Four dots in the host add 20; "a.b.c.com" with three adds nothing.
        assertUrl("a.b.c.d.com", 20, "Suspicious");
        assertUrl("a.b.c.com", 0, "Safe");
        // A .tk ending adds 30; .online adds nothing.
        assertUrl("prizes.tk", 30, "Suspicious");
        assertUrl("shop.online", 0, "Safe");
        // Three hyphens in the host add 20.
        assertUrl("a-b-c-d.com", 20, "Suspicious");
        // Keywords count in the host only.
        assertUrl("shop.com/login/verify", 0, "Safe");
    }

    @Test
    public void atSignCountsAnywhereAndTwiceInTheHost() {
        // An '@' anywhere adds 30, as the path case below shows; in the host a further 25 comes on
        // top, giving 55 and Dangerous.
        assertEquals("URL Masking", assertUrl("http://user@evil.com", 55, "Dangerous").category);
        assertUrl("evil.com/a@b", 30, "Suspicious");
    }

    @Test
    public void urlScoreBandsAndCap() {
        // With 25 and 45 Suspicious and 50 Dangerous, the Dangerous band starts above 45 and no
        // higher than 50.
        AnalysisResult dangerous = assertUrl("a0b1.com", 50, "Dangerous");
        assertEquals(3, dangerous.badgeColor);
        assertEquals(0, assertUrl("paypa1.com", 25, "Suspicious").badgeColor);
        assertEquals(1, assertUrl("example.com", 0, "Safe").badgeColor);
        // Several host rules sum past 100, and the score is capped at 100.
        assertUrl("secure-bank-login-verify.tk", 100, "Dangerous");
        assertEquals("No URL provided", ScamAnalyzer.analyzeUrl("").reason);
    }

    @Test
    public void textRulesBandsAndCap() {
        assertText("urgent", 20, "Suspicious", "Account Takeover Scam");
        // "urgent" gives 20, and "account suspended" adds 20 more; at 40, text is already
        // Dangerous, while a URL at 45 is still Suspicious.
        assertText("urgent: account suspended", 40, "Dangerous", "Account Takeover Scam");
        assertText("share your otp", 35, "Suspicious", "Data Theft Attempt");
        assertText("work from home", 25, "Suspicious", "Fake Job Offer");
        // Substrings count: "won" in "wonderful".
        assertText("what a wonderful day", 20, "Suspicious", "Lottery/Financial Scam");
        assertText("see you at dinner", 0, "Safe", "Unknown");
        // Matches from several rule groups cap at 100, and the category is Data Theft Attempt.
        assertText("URGENT: claim your lottery prize, send your password and card number", 100, "Dangerous", "Data Theft Attempt");
        assertEquals("No text provided", ScamAnalyzer.analyzeText("").reason);
    }
}
