/*
 * Feeds the accessibility service text-changed events and checks its toasts: harmless text shows
 * none, a lottery and OTP message warns with a text category, and a bare link warns with a URL
 * category.
 */
package com.bratavio.scamdigitalsafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityEvent;

import com.bratavio.scamdigitalsafety.service.ScamProtectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScamProtectionServiceTest {

    private static AccessibilityEvent event(String text) {
        // obtain takes an event from the platform pool; the text goes into its text list.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED);
        event.getText().add(text);
        return event;
    }

    @Test
    public void warnsOnScamTextAndStaysQuietOnHarmlessText() {
        ScamProtectionService service = Robolectric.setupService(ScamProtectionService.class);
        service.onAccessibilityEvent(event("Dinner is at eight. See you there."));
        // A toast count of zero shows no warning was raised.
        assertEquals(0, ShadowToast.shownToastCount());

        service.onAccessibilityEvent(event("Congratulations! You won the lottery. Send your bank OTP to claim the prize urgently"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Data Theft Attempt"));

        service.onAccessibilityEvent(event("http://secure-verify-login.tk"));
        // The warning names a URL category, so a bare link is judged as a URL.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Financial Phishing"));
    }
}
