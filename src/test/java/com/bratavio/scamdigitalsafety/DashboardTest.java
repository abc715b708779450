/*
 * Drives the dashboard of MainActivity under Robolectric against the test server that AppTest
 * provides. The static report helper posts a URL scam report through the app's Retrofit client.
 * refresh fires the SwipeRefreshLayout listener directly and waits for the spinner to stop, so a
 * test can report, refresh and then read the threats list in that order. A second test writes
 * accessibility settings and cycles the activity through pause and resume, then checks that the
 * protection status title follows them.
 */
package com.bratavio.scamdigitalsafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratavio.scamdigitalsafety.api.RetrofitClient;
import com.bratavio.scamdigitalsafety.api.ScamApiService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DashboardTest extends AppTest {

    /**
     * Fails the calling test unless the server answers with status "success"; execute() runs the
     * call synchronously, so the report exists on the server before any later refresh.
     */
    static void report(String value, String riskLevel) throws Exception {
        ScamApiService.ScamReport report = new ScamApiService.ScamReport();
        report.type = "URL";
        report.value = value;
        report.risk_level = riskLevel;
        report.description = "Fake shop";
        assertEquals("success", RetrofitClient.getApiService().reportScam(report).execute().body().status);
    }

    private void refresh() throws Exception {
        SwipeRefreshLayout swipe = view(R.id.swipeRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) field(swipe, "mListener")).onRefresh();
        waitUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void refreshListsTheThreatsReportedSinceStart() throws Exception {
        launch();
        RecyclerView threats = view(R.id.rvThreats);
        // The first fetch starts with the activity; waiting for the spinner keeps the empty-list
        // check from racing it.
        waitUntil(() -> !((SwipeRefreshLayout) view(R.id.swipeRefresh)).isRefreshing());
        assertEquals(0, threats.getAdapter().getItemCount());

        report("http://evil-shop.example", "Dangerous");
        refresh();
        assertEquals(1, threats.getAdapter().getItemCount());
        assertEquals("http://evil-shop.example", row(threats, 0, R.id.txtValue).getText().toString());
        // The date column must start with a yyyy-MM-dd date followed by a space.
        assertTrue(row(threats, 0, R.id.txtDate).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));

        // Offline, a refresh only stops the spinner and keeps the list.
        server.stop();
        refresh();
        assertEquals(1, threats.getAdapter().getItemCount());
    }

    @Test
    public void protectionStatusFollowsTheAccessibilitySettings() {
        // Keeps the ActivityController so the same activity can later be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        assertEquals("System at Risk", ((TextView) view(R.id.txtStatusTitle)).getText().toString());

        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // The value is a colon-separated list with the app's service second, so the status check
        // must find it anywhere in the list, not only first.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other.app/other.Service:com.bratavio.scamdigitalsafety/com.bratavio.scamdigitalsafety.service.ScamProtectionService");
        // Pause and resume take the activity through onResume with the new settings in place, and
        // the title is expected to change there.
        controller.pause().resume();
        assertEquals("Real-time Protection Active", ((TextView) view(R.id.txtStatusTitle)).getText().toString());
    }
}
