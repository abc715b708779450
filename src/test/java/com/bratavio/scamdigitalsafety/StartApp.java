/*
 * Launches MainActivity, polls the main looper until the dashboard stops refreshing or the round
 * limit is reached, lays the window out at a fixed size and prints the title, the visible texts of
 * the navigation host and the tab titles to standard output. print walks the view tree depth
 * first.
 */
package com.bratavio.scamdigitalsafety;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this machine (README): launches MainActivity under Robolectric, waits for
 * the dashboard's first fetch and prints what the first screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefresh);
        // At most 500 rounds of 20 ms, about 10 seconds plus idle time; after that it prints
        // whatever is shown.
        for (int i = 0; i < 500 && refresh.isRefreshing(); i++) {
            // Delivers anything posted to the main thread, such as the fetch result.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Lays the screen out once more, so the list shows the rows the fetch brought.
        View root = activity.getWindow().getDecorView();
        // Measures at exactly 1080 by 2400 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        System.out.println("== " + activity.getSupportActionBar().getTitle() + " ==");
        print(activity.findViewById(R.id.nav_host_fragment_activity_main));
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        StringBuilder tabs = new StringBuilder("Tabs:");
        for (int i = 0; i < nav.getMenu().size(); i++) tabs.append(" [").append(nav.getMenu().getItem(i).getTitle()).append(']');
        System.out.println(tabs);
    }

    private static void print(View view) {
        // A view that is not visible skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A TextView with empty text falls through to its content description, printed in
        // brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            // Children in index order, so output follows the view tree top to bottom.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
