/*
 * Robolectric tests of CurrentAddressActivity, run with a fixed geocoder and a shadow
 * LocationManager whose last network fix sits on the coordinates that geocoder answers. The tests
 * check five behaviours: a known fix fills the latitude and address fields; GPS being off leads
 * through a dialog to location settings; the first delivered fix unregisters the update listener;
 * retries stop once the screen is destroyed; and a denied permission is asked again only from
 * refresh. grantAndFix runs before each test, so every test starts with permissions granted, both
 * providers enabled and the fix known.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import eldevex.free.mobilenumbertracker.R;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CurrentAddressTest.FixedGeocoder.class)
public class CurrentAddressTest {

    /** The geocoder answers one address for Connaught Place's coordinates. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // Exact double comparison works because these are the same literals set on the fix in
            // grantAndFix. A point as close as 28.6316, 77.2168 already gets an empty list.
            if (lat != 28.6315 || lon != 77.2167) return Collections.emptyList();
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Connaught Place, New Delhi 110001");
            address.setLocality("New Delhi");
            address.setAdminArea("Delhi");
            address.setCountryName("India");
            return Collections.singletonList(address);
        }
    }

    /**
     * Kept so that a test can switch providers off, clear the last fix or push new locations after
     * the shared setup has run.
     */
    private ShadowLocationManager locations;

    @Before
    public void grantAndFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted up front.
        // deniedPermissionIsAskedAgainOnlyFromRefresh revokes them for its own run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(28.6315);
        fix.setLongitude(77.2167);
        // Only the network provider has a last known fix. GPS is enabled but has none.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    private String text(CurrentAddressActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fillsAddressFromLocationAndGeocoder() {
        CurrentAddressActivity activity = Robolectric.buildActivity(CurrentAddressActivity.class).setup().get();
        // The latitude field shows the double as decimal text, so 28.6315 reads back unchanged.
        assertEquals("28.6315", text(activity, R.id.latitude));
        assertEquals("Connaught Place, New Delhi 110001", text(activity, R.id.fieldAddressLine));
        assertEquals("New Delhi", text(activity, R.id.fieldCity));
        assertEquals("Delhi", text(activity, R.id.fieldState));
        assertEquals("India", text(activity, R.id.fieldCountry));
    }

    @Test
    public void gpsOffSendsUserToLocationSettings() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        CurrentAddressActivity activity = Robolectric.buildActivity(CurrentAddressActivity.class).setup().get();
        // With GPS off the city stays empty, even though a network fix is known.
        assertEquals("", text(activity, R.id.fieldCity));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handler run so the settings intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void firstDeliveredFixRemovesLocationUpdates() {
        Robolectric.buildActivity(CurrentAddressActivity.class).setup();
        // setup alone registers at least one update listener, and simulateLocation below delivers
        // to it.
        assertFalse(locations.getLocationUpdateListeners().isEmpty());
        Location next = new Location(LocationManager.NETWORK_PROVIDER);
        next.setLatitude(28.6316);
        next.setLongitude(77.2168);
        // The point only has to arrive at the listener. It does not match the geocoder's
        // coordinates.
        locations.simulateLocation(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void noFixRetriesStopWhenScreenIsDestroyed() {
        // Clearing the last fix leaves the screen with nothing to show, the case in which it keeps
        // retrying.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        ActivityController<CurrentAddressActivity> controller = Robolectric.buildActivity(CurrentAddressActivity.class).setup();
        // The extra pause and resume run the resume path a second time before the screen is torn
        // down.
        controller.pause().resume().pause().stop().destroy();
        // Rerunning the setup restores the fix, so a retry still scheduled after destroy would
        // find it and fill the latitude. The 1400 ms idle gives any such retry time to fire.
        grantAndFix(); // a fix is known from now on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        // The latitude is still empty, so no retry ran after destroy.
        assertEquals("", text(controller.get(), R.id.latitude));
    }

    @Test
    public void deniedPermissionIsAskedAgainOnlyFromRefresh() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<CurrentAddressActivity> controller = Robolectric.buildActivity(CurrentAddressActivity.class).setup();
        // The request made during setup is kept so later checks can compare by identity.
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertNotNull(asked);
        controller.pause().resume();
        // assertSame shows that a pause and resume made no new request, since any new request
        // replaces the last-requested object.
        assertSame(asked, shadowOf(controller.get()).getLastRequestedPermission());
        controller.get().findViewById(R.id.iv_refresh).performClick();
        // A tap on iv_refresh does produce a new request object.
        assertNotSame(asked, shadowOf(controller.get()).getLastRequestedPermission());
    }
}
