/*
 * Checks MainActivity's navigation: the app opens on the dashboard, each bottom-navigation tab
 * shows its fragment and becomes the selected item, and the dashboard's audit and identity cards
 * open their screens, with navigate-up returning from the audit screen.
 */
package com.bratavio.scamdigitalsafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.scamdigitalsafety.ui.audit.AuditFragment;
import com.bratavio.scamdigitalsafety.ui.checker.CheckerFragment;
import com.bratavio.scamdigitalsafety.ui.dashboard.DashboardFragment;
import com.bratavio.scamdigitalsafety.ui.database.DatabaseFragment;
import com.bratavio.scamdigitalsafety.ui.guides.GuidesFragment;
import com.bratavio.scamdigitalsafety.ui.identity.IdentityShieldFragment;
import com.bratavio.scamdigitalsafety.ui.scanner.ScannerFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnDashboardAndEachTabOpensItsScreen() {
        launch();
        assertTrue(currentFragment() instanceof DashboardFragment);
        assertEquals("Dashboard", activity.getSupportActionBar().getTitle());

        BottomNavigationView nav = view(R.id.nav_view);
        // The two arrays pair by index; the last tab leads back to the dashboard, so the loop also
        // covers returning to the start screen.
        int[] tabs = {R.id.navigation_checker, R.id.navigation_scanner, R.id.navigation_database, R.id.navigation_guides, R.id.navigation_dashboard};
        Class<?>[] screens = {CheckerFragment.class, ScannerFragment.class, DatabaseFragment.class, GuidesFragment.class, DashboardFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            nav.findViewById(tabs[i]).performClick();
            // Lets the navigation transaction finish before the current fragment is read.
            idle();
            assertEquals(screens[i], currentFragment().getClass());
            assertEquals(tabs[i], nav.getSelectedItemId());
        }
    }

    @Test
    public void dashboardCardsOpenAuditAndIdentityShield() {
        launch();
        // Each card's first child is its title text.
        assertEquals("App Audit", ((TextView) ((ViewGroup) view(R.id.cardAudit)).getChildAt(0)).getText().toString());
        assertEquals("Identity Shield", ((TextView) ((ViewGroup) view(R.id.cardIdentity)).getChildAt(0)).getText().toString());
        click(R.id.cardAudit);
        assertTrue(currentFragment() instanceof AuditFragment);
        assertEquals("App Audit", activity.getSupportActionBar().getTitle());

        // Going up returns to the dashboard, so the identity card is on screen to be clicked.
        activity.onSupportNavigateUp();
        idle();
        click(R.id.cardIdentity);
        assertTrue(currentFragment() instanceof IdentityShieldFragment);
    }
}
