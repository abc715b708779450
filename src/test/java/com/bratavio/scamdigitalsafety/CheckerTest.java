/*
 * End-to-end tests of the checker screen. Each test types into editInput, presses btnAnalyze, and
 * waits for the local verdict, the server's replies and the Room history to settle. Results are
 * read from views, toasts and dialogs, and from the test server through RetrofitClient. Some tests
 * first seed the server through DashboardTest.report, cut connectivity, turn ads on, or stop the
 * server to cover the failure paths.
 */
package com.bratavio.scamdigitalsafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.bratavio.scamdigitalsafety.api.RetrofitClient;
import com.bratavio.scamdigitalsafety.api.ScamApiService;
import com.bratavio.scamdigitalsafety.db.ScamEntity;
import com.bratavio.scamdigitalsafety.ui.browser.SafePreviewActivity;
import com.bratavio.scamdigitalsafety.ui.checker.CheckerFragment;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class CheckerTest extends AppTest {

    /**
     * Navigates only when the checker is not showing, so repeated calls in one test reuse the same
     * fragment and result card instead of pushing another checker destination.
     */
    private void analyze(String input) {
        if (activity == null || !(currentFragment() instanceof CheckerFragment)) open(R.id.navigation_checker);
        ((TextView) view(R.id.editInput)).setText(input);
        // click idles the looper for one short step; that is enough for the local verdict, while
        // server replies need waitUntil.
        click(R.id.btnAnalyze);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Asks the server directly and synchronously, bypassing the UI; body() is null on an error
     * reply.
     */
    private List<ScamApiService.ScamReport> latestThreats() throws Exception {
        return RetrofitClient.getApiService().getLatestThreats().execute().body();
    }

    @Test
    public void reportedUrlShowsTheCommunityVerdictAndDomainInfoAndIsSavedUpgraded() throws Exception {
        // Seeds a Dangerous community report for this domain, so the global lookup returns it.
        DashboardTest.report("free-prize-claim.example", "Dangerous");
        analyze("https://free-prize-claim.example");
        // The badge and the domain details come from separate replies, so both are waited for.
        waitUntil(() -> text(R.id.txtBadge).equals("Global Blacklist: Community Flagged") && text(R.id.txtDomainInfo).contains("CheapNames"));
        assertEquals("Risk Level: Dangerous", text(R.id.txtRiskLevel));
        assertEquals("Verified Global Threat: Fake shop", text(R.id.txtReason));
        assertEquals("Risk Score: 100/100", text(R.id.txtScore));
        assertTrue(text(R.id.txtDomainInfo).contains("198.51.100.23"));
        // The single history row holds the upgraded Dangerous verdict, not the local one.
        ScamEntity saved = history(1).get(0);
        assertEquals("URL Analysis", saved.type);
        assertEquals("Dangerous", saved.riskLevel);

        // The local verdict was safe (score 0), so reporting asks first.
        click(R.id.btnReport);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Verify Report", shadowOf(dialog).getTitle().toString());
        // Confirming sends the report; the button is then disabled once the server has accepted
        // it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !view(R.id.btnReport).isEnabled());
        // Two threats: the seeded report and the one just sent.
        assertEquals(2, latestThreats().size());
    }

    @Test
    public void suspiciousResultIsReportedAtOnce() throws Exception {
        analyze("secure-login.example");
        waitUntil(() -> text(R.id.txtDomainInfo).contains("QuickDomains"));
        assertEquals("Risk Level: Suspicious", text(R.id.txtRiskLevel));
        click(R.id.btnReport);
        // A Suspicious verdict skips the confirmation dialog and reports at once.
        assertNull(ShadowAlertDialog.getLatestDialog());
        waitUntil(() -> !view(R.id.btnReport).isEnabled());
        assertEquals("Reported! Thank you for protecting the community.", ShadowToast.getTextOfLatestToast());
        ScamApiService.ScamReport report = latestThreats().get(0);
        assertEquals("secure-login.example", report.value);
        assertEquals("Suspicious", report.risk_level);
        // Equal timestamps show a newly created report rather than an update of an earlier one.
        assertEquals(report.created_at, report.updated_at);
    }

    @Test
    public void aLateGlobalVerdictIsSavedWithItsOwnInputAndLeavesTheNewerCardAlone() throws Exception {
        DashboardTest.report("free-prize-claim.example", "Dangerous");
        open(R.id.navigation_checker);
        // The second analysis runs before the first one's replies arrive.
        ((TextView) view(R.id.editInput)).setText("https://free-prize-claim.example");
        // performClick without idling, so the first analysis's replies are still pending when the
        // second starts.
        view(R.id.btnAnalyze).performClick();
        ((TextView) view(R.id.editInput)).setText("hi there, see you at dinner tonight");
        view(R.id.btnAnalyze).performClick();
        // Compared as a set because the save order of the two results is not fixed. The URL row
        // must carry its own input with the global verdict even though the card has moved on.
        assertEquals(Set.of("https://free-prize-claim.example Dangerous", "hi there, see you at dinner tonight Safe"),
                history(2).stream().map(e -> e.value + " " + e.riskLevel).collect(Collectors.toSet()));
        // The card keeps the newer, Safe result.
        assertEquals("Risk Level: Safe", text(R.id.txtRiskLevel));

        // A reply that arrives after the screen is left is still saved.
        ((TextView) view(R.id.editInput)).setText("secure-login.example");
        view(R.id.btnAnalyze).performClick();
        // The screen is left before the third analysis's replies are processed.
        open(R.id.navigation_guides);
        // get(0) is the newest row by timestamp.
        assertEquals("secure-login.example", history(3).get(0).value);
    }

    @Test
    public void messagesAreAnalysedAsTextAndEmptyInputIsRefused() {
        // Empty input only sets the field error and leaves the card hidden.
        analyze("");
        assertEquals("Please enter something to analyze", ((TextInputLayout) view(R.id.textInputLayout)).getError().toString());
        assertEquals(View.GONE, view(R.id.resultCard).getVisibility());

        analyze("URGENT your account is suspended, send your password now");
        assertEquals(View.VISIBLE, view(R.id.resultCard).getVisibility());
        // A valid analysis clears the earlier error.
        assertNull(((TextInputLayout) view(R.id.textInputLayout)).getError());
        assertEquals("Risk Level: Dangerous", text(R.id.txtRiskLevel));
        assertEquals("Risk Score: 75/100", text(R.id.txtScore));
        assertEquals("Data Theft Attempt: Scam Content Detected", text(R.id.txtBadge));
        assertEquals(activity.getColor(R.color.status_dangerous), ((TextView) view(R.id.txtRiskLevel)).getCurrentTextColor());
        // Domain info is hidden for text analysis.
        assertEquals(View.GONE, view(R.id.txtDomainInfo).getVisibility());

        analyze("hi there, see you at dinner tonight");
        assertEquals("Risk Level: Safe", text(R.id.txtRiskLevel));
        // A Safe verdict hides both the score and the report button.
        assertEquals(View.GONE, view(R.id.txtScore).getVisibility());
        assertEquals(View.GONE, view(R.id.btnReport).getVisibility());
        // Two rows: the empty input was never saved.
        List<ScamEntity> saved = history(2);
        assertEquals("Text Analysis", saved.get(0).type);
    }

    @Test
    public void analysisRunsThroughTheInterstitialWhenAdsAreOn() throws Exception {
        // Turned on before launch, so AdManager's config request sees ads enabled.
        server.setAdsEnabled(true);
        launch();
        // Polls AdManager's private adsEnabled field through reflection until the config reply has
        // arrived.
        waitUntil(() -> {
            try {
                return (boolean) field(com.bratavio.scamdigitalsafety.utils.AdManager.getInstance(), "adsEnabled");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        analyze("claim your lottery prize");
        // With ads on, the verdict still shows right after the click.
        assertEquals("Risk Level: Dangerous", text(R.id.txtRiskLevel));
        history(1);

        // Once the config has arrived, a new MainActivity shows the banner.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.widget.FrameLayout banner = next.findViewById(R.id.adViewContainer);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void offlineTheAnalysisStopsAtTheToast() {
        open(R.id.navigation_checker);
        // With ads off, the banner container stays hidden.
        assertEquals(View.GONE, view(R.id.adViewContainer).getVisibility());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkUtils.isNetworkAvailable return false.
        shadowOf(cm).setActiveNetworkInfo(null);
        analyze("URGENT your account is suspended");
        assertEquals("Internet connection required for analysis", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.resultCard).getVisibility());
        // An empty history confirms that nothing was saved offline.
        history(0);
    }

    @Test
    public void serverDownKeepsTheLocalVerdictAndTheReportFails() {
        // The server is stopped before analysing, so every request fails.
        server.stop();
        analyze("secure-login.example");
        waitUntil(() -> text(R.id.txtDomainInfo).equals("Could not verify server status."));
        // The local Suspicious verdict is still saved.
        assertEquals("Suspicious", history(1).get(0).riskLevel);
        click(R.id.btnReport);
        waitUntil(() -> "Report failed. Check connection.".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed report the button stays enabled, so it can be tried again.
        assertTrue(view(R.id.btnReport).isEnabled());
    }

    @Test
    public void safePreviewOpensTheCheckedAddressWithoutScripts() {
        // The input has no scheme.
        analyze("safety-service.example");
        waitUntil(() -> text(R.id.txtDomainInfo).contains("Example Registrar"));
        click(R.id.btnSafePreview);
        // Robolectric records the intent instead of starting the activity, so the preview is built
        // from it by hand below.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SafePreviewActivity.class.getName(), intent.getComponent().getClassName());

        SafePreviewActivity preview = Robolectric.buildActivity(SafePreviewActivity.class, intent).setup().get();
        android.webkit.WebView webView = preview.findViewById(R.id.webView);
        // https was added because the input had no scheme.
        assertEquals("https://safety-service.example", shadowOf(webView).getLastLoadedUrl());
        assertFalse(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://safety-service.example", preview.getSupportActionBar().getTitle());
        // Going up finishes the preview instead of navigating within it.
        preview.onSupportNavigateUp();
        assertTrue(preview.isFinishing());
    }
}
