/*
 * Robolectric tests of the splash, menu, exit and thank-you chain, of the second splash's
 * permission request, and of the app-list grids. started takes the next started intent off the
 * activity's queue and asserts its target class. open builds that target. visible compares a
 * view's visibility with VISIBLE, and apps makes AppInfo items whose name is their package. The
 * tests drive the main looper's fake clock by hand. One test rewrites Build.VERSION.SDK_INT and
 * restores it in a finally block, because the field is static and shared with the other tests.
 */
package eldevex.free.mobilenumbertracker.splashexit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.mobilenumbertracker.AppContent.Select_Option_Activity1;
import eldevex.free.mobilenumbertracker.R;
import eldevex.free.mobilenumbertracker.splashexit.activity.ExitActivity;
import eldevex.free.mobilenumbertracker.splashexit.activity.FirstSplashActivity;
import eldevex.free.mobilenumbertracker.splashexit.activity.SecondSplashActivity;
import eldevex.free.mobilenumbertracker.splashexit.activity.ThankYouActivity;

import java.time.Duration;
import java.util.ArrayList;

import n7.AppRegistry;
import o7.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashChainTest {

    /**
     * getNextStartedActivity removes the intent from the queue, so each call sees a later start;
     * if nothing was started the intent is null and this throws.
     */
    private static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static ArrayList<AppInfo> apps(String... packages) {
        ArrayList<AppInfo> list = new ArrayList<>();
        for (String p : packages) {
            AppInfo app = new AppInfo();
            app.name = p;
            app.packageName = p;
            list.add(app);
        }
        return list;
    }

    @Test
    public void splashToMenuToExitToThankYou() throws InterruptedException {
        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // Creating the first splash stores "1" under the "gm" key.
        assertEquals("1", FirstSplashActivity.prefs.getString("gm", ""));
        // Idling 4900 ms and then 100 ms more shows that the next screen starts at 5000 ms and not
        // before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(first).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SecondSplashActivity second = open(SecondSplashActivity.class, started(first, SecondSplashActivity.class));
        assertTrue(first.isFinishing());
        // The second splash's first start is a runtime permission request, which Robolectric
        // records as this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(second).getNextStartedActivity().getAction());

        // A network change loads the lists; the hidden list address is not decoded, so the grid shows "no data".
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The lists load off the main thread, so this polls for at most 250 × 20 ms = 5 s, idling
        // the looper each pass so that posted results are run.
        for (int i = 0; i < 250 && !visible(second, R.id.nodata); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(visible(second, R.id.nodata));
        assertTrue(!visible(second, R.id.lll1));

        second.findViewById(R.id.iv_start).performClick();
        Select_Option_Activity1 menu = open(Select_Option_Activity1.class, started(second, Select_Option_Activity1.class));
        // The back button starts the exit screen; that intent is only checked, and the one from
        // onBackPressed is the one opened.
        menu.findViewById(R.id.backBtn).performClick();
        started(menu, ExitActivity.class);
        menu.onBackPressed();
        ExitActivity exit = open(ExitActivity.class, started(menu, ExitActivity.class));

        exit.onBackPressed();
        Intent thanks = started(exit, ThankYouActivity.class);
        // The flags must be exactly these two, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, thanks.getFlags());
        ThankYouActivity yes = open(ThankYouActivity.class, thanks);
        yes.findViewById(R.id.iv_yes).performClick();
        assertTrue(yes.isFinishing());
        // A second instance is built from the same intent because the first one has finished.
        ThankYouActivity no = open(ThankYouActivity.class, thanks);
        no.findViewById(R.id.iv_rate).performClick();
        assertEquals("market://details?id=eldevex.free.mobilenumbertracker",
                shadowOf(no).getNextStartedActivity().getDataString());
        no.findViewById(R.id.iv_no).performClick();
        started(no, Select_Option_Activity1.class);
        assertTrue(no.isFinishing());
    }

    @Test
    public void belowApi26AllGrantedAsksForNoPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH);
        int sdk = Build.VERSION.SDK_INT;
        // API 25 (N_MR1) is forced only around building the screen.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            // API 25 has no ANSWER_PHONE_CALLS to grant, so the nine granted ones are enough.
            SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
            // A null here means no permission request was started.
            assertNull(shadowOf(second).getNextStartedActivity());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void gridsShowTheListTheyAreGiven() {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        // false marks the second splash's full list, as against the exit popup list.
        second.onAppsLoaded(apps("com.example.a", "com.example.b"), false);
        // Showing the registry's list again must not empty the adapter's copy of it.
        second.updateAppList(AppRegistry.allApps);
        RecyclerView grid = second.findViewById(R.id.recycler_all_apps);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(visible(second, R.id.lll1) && !visible(second, R.id.nodata));
        // Drains the permission request started on create, so the next read gets the click's
        // intent.
        shadowOf(second).getNextStartedActivity();
        // Child 1 is the second laid-out item, com.example.b, whose click must open its store
        // page.
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.b", shadowOf(second).getNextStartedActivity().getDataString());

        // The exit screen judges the popup list it shows, whatever the full list holds.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // With the popup flag, a null list alone makes the exit screen show its no-data view.
        exit.onAppsLoaded(null, true);
        assertTrue(visible(exit, R.id.nodata) && !visible(exit, R.id.lll1));
        exit.onAppsLoaded(apps("com.example.c"), true);
        assertEquals(1, ((RecyclerView) exit.findViewById(R.id.rvAppList)).getAdapter().getItemCount());
    }
}
