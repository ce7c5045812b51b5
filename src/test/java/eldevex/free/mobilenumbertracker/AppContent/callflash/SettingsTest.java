/*
 * Robolectric tests for the Settings screen. They check the switch defaults, the confirmation
 * dialog shown before screen-off flashing is turned on, and the battery-threshold dialog, and they
 * check that all of these survive reopening the screen. The second test checks that the SMS switch
 * turns on only when the app has notification-listener or accessibility access. Each check reads
 * the same named preferences file the screen writes. FlashHelper's cached prefs are cleared before
 * each test so none carry over.
 */
package eldevex.free.mobilenumbertracker.AppContent.callflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.accessibility.AccessibilityManager;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.FlashHelper;
import eldevex.free.mobilenumbertracker.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefs() {
        FlashHelper.instance.prefs = null;
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
    }

    boolean pref(int key) {
        // The default is true, so an assertFalse proves false was stored; an assertTrue cannot
        // tell a stored true from a missing key.
        return prefs().getBoolean(app.getString(key), true);
    }

    @Test
    public void switchesAndBatteryThresholdPersist() {
        ActivityController<Settings> c = Robolectric.buildActivity(Settings.class).setup();
        Settings s = c.get();
        assertTrue(s.callAlertsSwitch.isChecked() && s.silentSwitch.isChecked() && s.smsSwitch.isChecked());
        assertFalse(s.screenOffSwitch.isChecked());
        assertEquals("15 %", s.batteryPercentText.getText().toString());

        s.callAlertsSwitch.performClick();
        s.vibrateSwitch.performClick();
        s.screenOffSwitch.performClick();
        // Turning screen-off on first opens a confirmation dialog; choosing yes closes it and
        // stores the flag.
        Dialog screenOff = ShadowDialog.getLatestDialog();
        screenOff.findViewById(R.id.yes).performClick();
        assertFalse(screenOff.isShowing());
        assertFalse(pref(R.string.pref_call_mode_key));
        assertFalse(pref(R.string.pref_vibrate_key));
        // With the default true, this only shows that normal mode was not stored as false.
        assertTrue(pref(R.string.pref_normal_mode_key));
        // Reading with the default false proves that a true value was actually stored.
        assertTrue(prefs().getBoolean(app.getString(R.string.SCREEN_OFF_ON), false));

        s.findViewById(R.id.battery_layout).performClick();
        Dialog battery = ShadowDialog.getLatestDialog();
        SeekBar bar = battery.findViewById(R.id.battery_threshdold_seekbar);
        assertEquals(15, bar.getProgress());
        // Progress 4 shows and stores 10 %, not 4 %, while 15 and 40 appear unchanged.
        bar.setProgress(4);
        assertEquals("10 %", ((TextView) battery.findViewById(R.id.battery_threshdold_txt)).getText().toString());
        // The threshold is stored on each progress change, before the save button is pressed.
        assertEquals(10, prefs().getInt(app.getString(R.string.pref_battery_percent), 0));
        bar.setProgress(40);
        battery.findViewById(R.id.save_battery_dialoug).performClick();
        assertFalse(battery.isShowing());
        c.pause().stop().destroy();

        // A new instance reads everything back from preferences, including the 40 % saved through
        // the dialog.
        Settings again = Robolectric.buildActivity(Settings.class).setup().get();
        assertFalse(again.callAlertsSwitch.isChecked());
        assertFalse(again.vibrateSwitch.isChecked());
        assertTrue(again.normalSwitch.isChecked() && again.silentSwitch.isChecked());
        assertTrue(again.screenOffSwitch.isChecked());
        assertEquals("40 %", again.batteryPercentText.getText().toString());
    }

    @Test
    public void smsSwitchNeedsNotificationOrAccessibilityAccess() {
        ActivityController<Settings> c = Robolectric.buildActivity(Settings.class).setup();
        Settings s = c.get();
        // SMS starts checked, so the first click turns it off without asking for access.
        s.smsSwitch.performClick();
        assertFalse(pref(R.string.pref_sms_key));

        // No access: the dialog opens the listener settings; back without access unchecks SMS.
        s.smsSwitch.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing() && s.pendingSmsPermission);
        // OK sends the user to the system's notification-listener settings page.
        ask.findViewById(R.id.ok_btn).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(s).getNextStartedActivity().getAction());
        // Pausing and resuming stands in for returning from the settings page; with no access
        // granted, the switch is unchecked again.
        c.pause().resume();
        assertFalse(s.smsSwitch.isChecked());
        assertFalse(pref(R.string.pref_sms_key));

        // Access granted while away: onResume checks the switch again.
        s.smsSwitch.performClick();
        // Access is granted by listing the app's NotificationService component in the secure
        // setting the system reads.
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
        c.pause().resume();
        assertTrue(s.smsSwitch.isChecked() && pref(R.string.pref_sms_key));
        assertFalse(s.pendingSmsPermission);

        // The app's own accessibility service is access too: no dialog.
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", null);
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.setComponentName(new ComponentName(app, MyAccessibilityService.class));
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
        // The latest dialog is kept so the test can show that turning SMS off and on again opens
        // no new one.
        Dialog last = ShadowDialog.getLatestDialog();
        s.smsSwitch.performClick();
        s.smsSwitch.performClick();
        assertTrue(s.smsSwitch.isChecked() && pref(R.string.pref_sms_key));
        assertFalse(s.pendingSmsPermission);
        assertTrue(last == ShadowDialog.getLatestDialog());
    }
}
