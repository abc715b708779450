/*
 * Tests the identity shield screen against the test server: check types an address and taps the
 * breach button, and status reads the result title. One test covers the invalid-address error, a
 * listed address with three breaches, and then a clean address. Another stops the server and
 * expects a network toast with the button enabled again. The last calls the breach API client
 * directly.
 */
package com.bratavio.scamdigitalsafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.scamdigitalsafety.api.XposedClient;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class IdentityShieldTest extends AppTest {

    private void check(String email) {
        ((TextView) view(R.id.editEmail)).setText(email);
        click(R.id.btnCheckBreach);
    }

    private String status() {
        return ((TextView) view(R.id.txtBreachStatus)).getText().toString();
    }

    @Test
    public void showsTheBreachesOfAListedAddressAndCleanForAnother() {
        open(R.id.navigation_identity);
        check("not an address");
        // An invalid address is rejected on the field itself, and the result card stays hidden.
        assertEquals("Enter a valid email address", ((TextInputLayout) view(R.id.emailInputLayout)).getError().toString());
        assertEquals(View.GONE, view(R.id.resultCard).getVisibility());

        check("leaked.user@mail.example");
        waitUntil(() -> view(R.id.resultCard).getVisibility() == View.VISIBLE);
        assertEquals("⚠️ Data Leaks Detected!", status());
        assertTrue(((TextView) view(R.id.txtBreachDetails)).getText().toString().startsWith("Your data was found in 3 known breaches."));
        assertEquals(3, ((RecyclerView) view(R.id.rvBreaches)).getAdapter().getItemCount());
        // The progress bar must be hidden once the result shows.
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());

        check("someone@mail.example");
        waitUntil(() -> status().equals("✅ System Clean"));
        // A clean result must hide the breach list the previous check filled, so its rows do not
        // linger.
        assertEquals(View.GONE, view(R.id.rvBreaches).getVisibility());
    }

    @Test
    public void networkFailureShowsTheErrorAndFreesTheButton() {
        open(R.id.navigation_identity);
        server.stop();
        check("leaked.user@mail.example");
        // The button is enabled again once the failed request ends, which makes it the wait
        // condition.
        waitUntil(() -> view(R.id.btnCheckBreach).isEnabled());
        assertEquals("Network error. Check your connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.resultCard).getVisibility());
    }

    @Test
    public void breachApiReturnsTheBreachesOfAListedAddress() throws Exception {
        // execute() runs synchronously. The listed address returns its breaches in this order, and
        // an unlisted one returns an empty list, not null.
        List<String> breaches = XposedClient.getApiService().checkEmail("leaked.user@mail.example").execute().body().breaches;
        assertEquals(List.of("ShopRite 2021", "GameHub 2023", "PhotoShare 2019"), breaches);
        assertEquals(List.of(), XposedClient.getApiService().checkEmail("someone@mail.example").execute().body().breaches);
    }
}
