/*
 * Checks the app-audit screen against packages installed into Robolectric's package manager. The
 * test installs four apps with chosen flags and requested permissions, opens the audit card from a
 * launched activity, and waits until the list is filled and the progress bar is gone. It then
 * reads the rows by binding them through the list's own adapter.
 */
package com.bratavio.scamdigitalsafety;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AuditTest extends AppTest {

    /**
     * flags go on applicationInfo, so passing FLAG_SYSTEM marks the package as a system app;
     * permissions are full manifest names.
     */
    private static void install(String packageName, int flags, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.requestedPermissions = permissions;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void listsTheRiskyAppsHighestScoreFirst() {
        install("com.example.flashlight", 0, "android.permission.CAMERA");
        install("com.example.spy", 0, "android.permission.READ_SMS", "android.permission.RECORD_AUDIO",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.INTERNET");
        install("com.example.notes", 0, "android.permission.INTERNET");
        // A system app that requests risky permissions is expected not to appear in the list.
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM, "android.permission.READ_SMS", "android.permission.CAMERA");

        launch();
        click(R.id.cardAudit);
        RecyclerView list = view(R.id.rvAudit);
        // Waits for two rows and the hidden progress bar together, so the assertions run after
        // loading ends. Of the four installs, the system app and the INTERNET-only notes app are
        // expected to be absent.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && view(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("High Risk", row(list, 0, R.id.txtRiskLevel).getText().toString());
        // Permission names appear without their prefix, in the order they were requested, and
        // INTERNET is left out.
        assertEquals("Risks: READ_SMS, RECORD_AUDIO, ACCESS_FINE_LOCATION", row(list, 0, R.id.txtPermissions).getText().toString());
        assertEquals("Risk Score: 45/100", row(list, 0, R.id.txtRiskScore).getText().toString());
        // The second row is the camera-only package, below the spy package because its score is
        // lower (15 against 45).
        assertEquals("Moderate", row(list, 1, R.id.txtRiskLevel).getText().toString());
        assertEquals("Risk Score: 15/100", row(list, 1, R.id.txtRiskScore).getText().toString());
    }
}
