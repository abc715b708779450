package com.bratavio.scamdigitalsafety;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.scamdigitalsafety.db.ScamDatabase;
import com.bratavio.scamdigitalsafety.db.ScamEntity;
import com.bratavio.scamdigitalsafety.utils.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiStandIn;

/**
 * Runs the app under Robolectric against the API stand-in (stubs/server), which it starts once
 * on a free loopback port and points both API clients at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static int port;
    protected static ApiStandIn server;
    protected MainActivity activity;

    static {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("scam.api.base_url", "http://127.0.0.1:" + port + "/api/");
        System.setProperty("xposed.api.base_url", "http://127.0.0.1:" + port + "/");
        startServer(false);
    }

    protected static void startServer(boolean adsEnabled) {
        try {
            server = new ApiStandIn(port, adsEnabled);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each test gets a fresh AdManager, database and stand-in. */
    @Before
    public void resetApp() throws Exception {
        setStatic(AdManager.class, "instance", null);
        setStatic(ScamDatabase.class, "INSTANCE", null);
        server.stop();
        startServer(false);
    }

    @After
    public void closeDatabase() throws Exception {
        Field field = ScamDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        ScamDatabase db = (ScamDatabase) field.get(null);
        if (db != null) db.close();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    protected MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /** Opens a destination the way the app does, through the NavHostFragment's controller. */
    protected Fragment open(int destinationId) {
        if (activity == null) launch();
        navHost().getNavController().navigate(destinationId);
        idle();
        return currentFragment();
    }

    protected NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }

    protected Fragment currentFragment() {
        return navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** The text view viewId of the list's row at position, bound by the list's own adapter. */
    protected static TextView row(RecyclerView list, int position, int viewId) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView.findViewById(viewId);
    }

    /** Runs what is due on the main looper, one frame included, so views are laid out. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("Timed out waiting");
    }

    /** The saved checks, newest first, once the repository's writes have landed. */
    protected List<ScamEntity> history(int expectedSize) {
        LiveData<List<ScamEntity>> all = ScamDatabase.getDatabase(RuntimeEnvironment.getApplication()).scamDao().getAllScams();
        all.observeForever(list -> { });
        waitUntil(() -> all.getValue() != null && all.getValue().size() == expectedSize);
        return all.getValue();
    }
}
