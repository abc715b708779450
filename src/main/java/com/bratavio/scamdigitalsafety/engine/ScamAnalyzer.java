/*
 * Scores a URL or a message text for scam risk with fixed keyword and pattern rules and returns
 * one AnalysisResult holding score, level, reason text, badge and category. Both analyzers add
 * points per matched rule, append a reason sentence for each hit, map the total to a level and cap
 * the score at 100. They keep no state between calls, so either static method can be called from
 * any thread in any order.
 */
package com.bratavio.scamdigitalsafety.engine;

import java.util.regex.Pattern;

public class ScamAnalyzer {

    /**
     * Matched by exact equality against the stripped host, so "mail.google.com" or
     * "google.com:443" is not whitelisted and goes through the scoring rules.
     */
    private static final String[] GLOBAL_AUTHORITIES = {
            "google.com", "facebook.com", "apple.com", "microsoft.com", "amazon.com",
            "netflix.com", "twitter.com", "linkedin.com", "youtube.com", "instagram.com",
            "paypal.com", "bankofamerica.com", "chase.com", "wellsfargo.com", "hsbc.com",
            "appmaker.example"
    };

    /**
     * Immutable result shared by both analyzers; riskLevel is "Safe", "Suspicious" or "Dangerous",
     * and badgeColor is an integer code from 0 to 3 picked by the analyzer alongside badgeText.
     */
    public static class AnalysisResult {
        public final int riskScore;
        public final String riskLevel;
        public final String reason;
        public final String badgeText;
        public final int badgeColor;
        public final String category;

        public AnalysisResult(int riskScore, String riskLevel, String reason, String badgeText, int badgeColor, String category) {
            this.riskScore = riskScore;
            this.riskLevel = riskLevel;
            this.reason = reason;
            this.badgeText = badgeText;
            this.badgeColor = badgeColor;
            this.category = category;
        }
    }

    public static AnalysisResult analyzeUrl(String url) {
        if (url == null || url.isEmpty()) return new AnalysisResult(0, "Safe", "No URL provided", "Unknown", 0, "General");

        int score = 0;
        StringBuilder reasons = new StringBuilder();
        String category = "General Web";

        String domainOnly = url.toLowerCase()
                .replace("https://", "").replace("http://", "").replace("www.", "").split("/")[0];

        // Whitelist check
        for (String global : GLOBAL_AUTHORITIES) {
            if (domainOnly.equals(global)) {
                return new AnalysisResult(0, "Safe", "This is an official global domain with a long-standing reputation.", "Verified Global Authority", 2, "Authentic Site");
            }
        }

        // 1. IP Address detection
        if (Pattern.compile("^\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}").matcher(domainOnly).find()) {
            score += 45;
            reasons.append("Uses suspicious IP address instead of a domain name. ");
            category = "Phishing Infrastructure";
        }

        // 2. Look-alike characters (Homograph)
        String[] lookAlikes = {"0", "1", "@", "$", "vv"};
        for (String s : lookAlikes) {
            if (domainOnly.contains(s)) {
                score += 25;
                reasons.append("Detected look-alike character substitution (Homograph attack). ");
                // Categories are overwritten by each later rule that fires, so the last matching
                // rule names the result; in the IP example above this is "Deceptive Domain".
                category = "Deceptive Domain";
            }
        }

        // 3. Financial Impersonation
        String[] bankKeywords = {"bank", "secure", "signin", "login", "verify", "billing", "confirm", "account", "update"};
        // Keywords stack: "secure-login-update.xyz" gets 45 here plus 30 for ".xyz", so 75; its
        // two dashes stay below the dash rule.
        for (String keyword : bankKeywords) {
            if (domainOnly.contains(keyword)) {
                score += 15;
                reasons.append("Contains suspicious keyword: ").append(keyword).append(". ");
                category = "Financial Phishing";
            }
        }

        // 4. Domain Complexity
        if (domainOnly.chars().filter(ch -> ch == '.').count() > 3) {
            score += 20;
            reasons.append("High number of subdomains. ");
        }

        // 5. Unusual TLDs
        String[] unusualTLDs = {".xyz", ".top", ".buzz", ".gq", ".tk", ".ml", ".ga", ".cf"};
        // Tested with endsWith on the host, so a host carrying a port such as "x.xyz:8080" does
        // not match.
        for (String tld : unusualTLDs) {
            if (domainOnly.endsWith(tld)) {
                score += 30;
                reasons.append("Uses unusual top-level domain: ").append(tld).append(". ");
            }
        }

        // 5.1 Suspicious Generic TLDs
        String[] suspiciousTLDs = {".online", ".site", ".link", ".click"};
        for (String tld : suspiciousTLDs) {
            if (domainOnly.endsWith(tld)) {
                score += 10;
                reasons.append("Uses generic TLD: ").append(tld).append(". ");
            }
        }

        // 6. '@' used to mask the real domain
        if (url.contains("@")) {
            score += 30;
            reasons.append("URL contains '@' symbol (often used to hide real domain). ");
            category = "URL Masking";
        }

        // 7. Repeated dash rule
        if (domainOnly.chars().filter(ch -> ch == '-').count() > 2) {
            score += 20;
            reasons.append("Excessive use of dashes in domain name. ");
        }

        // RESULT SCALING
        String level = "Safe";
        String badgeText = "Secure Connection";
        int badgeColor = 1;

        // A score under 20 is reset to 0 and labelled Safe, yet the reasons and category of any
        // rule that fired are kept; e.g. a lone "bank" host gives 15, returned as 0 with its
        // keyword reason.
        if (score >= 50) {
            level = "Dangerous";
            badgeText = "High Risk Detected";
            badgeColor = 3;
        } else if (score >= 20) {
            level = "Suspicious";
            badgeText = "Potential Risk";
            badgeColor = 0;
        } else {
            score = 0;
        }

        return new AnalysisResult(Math.min(score, 100), level,
                reasons.toString().trim(), badgeText, badgeColor, category);
    }

    /**
     * Every matching pattern adds its group's points and appends the same group reason again, so
     * the reason text can repeat; the category comes from the last group with a hit, in the order
     * urgency, prize, sensitive data, job.
     */
    public static AnalysisResult analyzeText(String text) {
        if (text == null || text.isEmpty()) return new AnalysisResult(0, "Safe", "No text provided", "Neutral", 0, "None");

        int score = 0;
        StringBuilder reasons = new StringBuilder();
        String category = "Unknown";

        // 1. Urgency & Pressure
        String[] urgencyPatterns = {"immediate action", "urgent", "suspended",
                "blocked", "closed", "security alert", "unauthorized"};
        for (String p : urgencyPatterns) {
            // The text is lowercased for each test, so matching ignores case and finds patterns as
            // plain substrings anywhere.
            if (text.toLowerCase().contains(p)) {
                score += 20;
                reasons.append("Creates false sense of urgency. ");
                category = "Account Takeover Scam";
            }
        }

        // 2. Financial & Lottery Scams
        String[] prizePatterns = {"won", "prize", "cash", "lottery",
                "claim", "reward", "bitcoin", "refund", "dollar", "crypto"};
        for (String p : prizePatterns) {
            if (text.toLowerCase().contains(p)) {
                score += 20;
                reasons.append("Promises financial gain or prizes. ");
                category = "Lottery/Financial Scam";
            }
        }

        // 3. Credentials & Info Requests
        String[] sensitivePatterns = {"password", "otp", "verification code",
                "card number", "pin", "cvv", "social security"};
        for (String p : sensitivePatterns) {
            if (text.toLowerCase().contains(p)) {
                score += 35;
                reasons.append("Requests highly sensitive information. ");
                category = "Data Theft Attempt";
            }
        }

        // 4. Employment Scams
        String[] jobPatterns = {"work from home", "part time", "daily salary",
                "recruitment", "whatsapp for job", "easy money"};
        for (String p : jobPatterns) {
            if (text.toLowerCase().contains(p)) {
                score += 25;
                reasons.append("Matches fraudulent job offer patterns. ");
                category = "Fake Job Offer";
            }
        }

        String level = "Safe";
        String badgeText = "Content Analysis Passed";
        int badgeColor = 1;

        // Unlike analyzeUrl, any positive score counts as Suspicious; one urgency hit gives 20
        // (Suspicious), while urgency plus "password" gives 55 (Dangerous).
        if (score >= 40) {
            level = "Dangerous";
            badgeText = "Scam Content Detected";
            badgeColor = 3;
        } else if (score > 0) {
            level = "Suspicious";
            badgeText = "Unverified Content";
            badgeColor = 0;
        }

        return new AnalysisResult(Math.min(score, 100), level,
                reasons.toString().trim(), badgeText, badgeColor, category);
    }
}
