/*
 * Covers the saved-history screen, the repository's write order and the guides screen. analyze
 * types into the checker and taps Analyze; three checks are then expected in history, and the
 * database tab lists them newest first with colour-coded risk labels, drops one on a swipe and
 * empties on Clear All. The repository test alternates deleteAll and insert thirty times and waits
 * each round for the LiveData to hold only that round's row. The guides test covers clipboard
 * copies, the night-mode switch and the contrast of two text colours against theme colours under a
 * night configuration.
 */
package com.bratavio.scamdigitalsafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.scamdigitalsafety.db.ScamEntity;
import com.bratavio.scamdigitalsafety.repository.ScamRepository;
import com.google.android.material.materialswitch.MaterialSwitch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class HistoryAndGuidesTest extends AppTest {

    private void analyze(String input) throws InterruptedException {
        ((TextView) view(R.id.editInput)).setText(input);
        click(R.id.btnAnalyze);
        // A 5 ms pause keeps consecutive checks out of the same millisecond, which the
        // newest-first order below depends on.
        Thread.sleep(5);
    }

    private static TextView risk(RecyclerView list, int position) {
        return row(list, position, R.id.txtRisk);
    }

    @Test
    public void historyListsSavedChecksNewestFirstAndDeletes() throws Exception {
        open(R.id.navigation_checker);
        analyze("URGENT your account is suspended, send your password now");
        analyze("hi there, see you at dinner tonight");
        analyze("you won");
        history(3);

        open(R.id.navigation_database);
        RecyclerView list = view(R.id.recyclerView);
        // Also waits for more than one child, so rows 0 and 1 have laid-out view holders before
        // they are read.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        // Newest first: row 0 is "you won" (Suspicious), row 1 the dinner text (Safe), row 2 the
        // urgent password message (Dangerous); each label's text colour must match its level.
        assertEquals("Risk: Suspicious", risk(list, 0).getText().toString());
        assertEquals(activity.getColor(R.color.status_suspicious), risk(list, 0).getCurrentTextColor());
        assertEquals("Risk: Safe", risk(list, 1).getText().toString());
        assertEquals(activity.getColor(R.color.status_safe), risk(list, 1).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.status_dangerous), risk(list, 2).getCurrentTextColor());

        // The ItemTouchHelper is the list's first item decoration; its callback is read from
        // mCallback so a swipe can be fired without touch events.
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) field(list.getItemDecorationAt(0), "mCallback");
        // Removes the Safe row at position 1, so the Dangerous row moves up to position 1.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Risk: Dangerous", risk(list, 1).getText().toString());

        click(R.id.btnClearAll);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theRepositoryWritesInTheOrderTheyAreMade() {
        ScamRepository repository = new ScamRepository(RuntimeEnvironment.getApplication());
        LiveData<List<ScamEntity>> all = repository.getAllScams();
        // An active observer keeps the LiveData updating, so getValue reflects each write.
        all.observeForever(list -> { });
        for (int i = 0; i < 30; i++) {
            String value = "check " + i;
            // Cleared and then saved: only the new check is left.
            repository.deleteAll();
            repository.insert(new ScamEntity("Text Analysis", value, "Safe", "", i));
            // Each round must end with exactly its own row; a delete landing after its insert
            // would leave the list empty and the wait would never be met.
            waitUntil(() -> all.getValue() != null && all.getValue().size() == 1 && all.getValue().get(0).value.equals(value));
        }
    }

    @Test
    public void guidesCopyTheirAddressesAndSwitchNightMode() {
        open(R.id.navigation_guides);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        click(R.id.btnCopyEmail1);
        // The copied address must be the clip's first item, and a toast must name it.
        assertEquals("support@safety-service.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("support@safety-service.example"));
        click(R.id.btnCopyEmail2);
        assertEquals("report@safety-service.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        MaterialSwitch darkMode = view(R.id.switchDarkMode);
        // The default night mode is process-wide static state in AppCompatDelegate, which is why
        // the test switches it back off at the end.
        assertFalse(darkMode.isChecked());
        darkMode.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Under night mode (the configuration the switch makes the activity recreate with) the
        // advice text, which has no fixed colour, must stand out from the theme's background.
        Configuration night = new Configuration(activity.getResources().getConfiguration());
        // Sets the night bits of uiMode and keeps the other bits, such as the UI mode type.
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | (night.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        // Wrapping with the app theme makes theme attributes resolve against night resources.
        Context context = new ContextThemeWrapper(activity.createConfigurationContext(night), R.style.Theme_ScamDigitalSafety);
        ViewGroup guides = (ViewGroup) ((ViewGroup) LayoutInflater.from(context).inflate(R.layout.fragment_guides, null)).getChildAt(0);
        TypedValue background = new TypedValue();
        // With resolveRefs true, data holds the final colour value, not a reference.
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        int advice = ((TextView) guides.getChildAt(0)).getCurrentTextColor();
        // Color.luminance runs from 0 to 1, and the gap must exceed 0.5; white text (1.0) on a
        // black background (0.0) gives 1.0 and passes.
        assertTrue(Math.abs(Color.luminance(advice) - Color.luminance(background.data)) > 0.5);
        // A filled button's label must stand out from the theme's primary colour the button is filled with.
        TypedValue primary = new TypedValue();
        context.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true);
        View checker = LayoutInflater.from(context).inflate(R.layout.fragment_checker, null);
        int label = ((TextView) checker.findViewById(R.id.btnAnalyze)).getCurrentTextColor();
        assertTrue(Math.abs(Color.luminance(label) - Color.luminance(primary.data)) > 0.5);

        // A second click sets night mode off again, restoring the global default for later tests.
        darkMode.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
