/*
 * Robolectric tests for SMS flashing. They set the SMS screen's timings and flash count and check
 * that these survive reopening. They then send notifications from the default SMS app through both
 * MyAccessibilityService and NotificationService and check the blinks that result. setUp clears
 * the recorded modes and busy flag, sets the battery to 80 %, makes SMS_APP the default SMS
 * package, and runs AsyncTask work inline so blinks are recorded synchronously. The busy-camera
 * test checks that a failed preview still releases the camera.
 */
package eldevex.free.mobilenumbertracker.AppContent.callflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.view.accessibility.AccessibilityEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTelephony;

import app.dialogs.FlashHelper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TorchShadow.class)
public class SmsFlashTest {
    /**
     * Used both as the default SMS package and as the package that posts the notifications.
     */
    static final String SMS_APP = "com.example.sms";
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FlashHelper.instance.prefs = null;
        TorchShadow.modes.clear();
        TorchShadow.busy = false;
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** On the SMS screen: 100 ms on, 50 ms off, 2 flashes. */
    ActivityController<Incomming_Sms> smsScreen() {
        ActivityController<Incomming_Sms> c = Robolectric.buildActivity(Incomming_Sms.class).setup();
        c.get().onTimeSeekBar.setProgress(1);
        c.get().smsOffTimeSeekBar.setProgress(0);
        // Progress 1 on the count bar means 2 flashes, shown as "2 Time(s)".
        c.get().flashTimesSeekBar.setProgress(1);
        return c;
    }

    @Test
    public void smsScreenTestBlinksSmsTimesAndCountSurvivesReopen() {
        ActivityController<Incomming_Sms> c = smsScreen();
        Incomming_Sms a = c.get();
        // Because the executor is inline, the click returns only after both cycles are recorded.
        a.testButton.performClick();
        assertEquals(100, a.smsOnTimeMs);
        assertEquals(50, a.smsOffTimeMs);
        assertEquals(TorchShadow.blinks(2), TorchShadow.modes);
        c.pause().stop().destroy();

        Incomming_Sms again = Robolectric.buildActivity(Incomming_Sms.class).setup().get();
        assertEquals(1, again.flashTimesSeekBar.getProgress());
        assertEquals("2 Time(s)", again.flashTimesText.getText().toString());
        assertEquals("100 ms", again.smsOnTimeText.getText().toString());
    }

    @Test
    public void defaultSmsAppNotificationBlinksStoredCountWithSmsTimes() {
        // Setting the values and closing the screen stores them for the services to read.
        smsScreen().pause().stop().destroy();
        // Silent mode flashes unless switched off in Settings, where it shows as on.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);

        MyAccessibilityService access = Robolectric.buildService(MyAccessibilityService.class).create().get();
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setPackageName(SMS_APP);
        // The event carries a Notification from the default SMS app, which is what triggers the
        // flash.
        event.setParcelableData(new Notification());
        access.onAccessibilityEvent(event);
        // The service uses the times and count stored by the SMS screen: 100 ms, 50 ms and 2
        // cycles.
        assertEquals(100, access.smsOnTime);
        assertEquals(50, access.smsOffTime);
        assertEquals(TorchShadow.blinks(2), TorchShadow.modes);

        TorchShadow.modes.clear();
        NotificationService listener = Robolectric.buildService(NotificationService.class).create().get();
        Notification n = new Notification();
        n.when = System.currentTimeMillis();
        // The post time equals n.when, the current time, so this counts as a new SMS notification.
        listener.onNotificationPosted(new StatusBarNotification(SMS_APP, SMS_APP, 1, null, 0, 0, n,
                UserHandle.getUserHandleForUid(0), null, n.when));
        assertEquals(100, listener.smsOnTime);
        assertEquals(50, listener.smsOffTime);
        assertEquals(TorchShadow.blinks(2), TorchShadow.modes);

        // The same notification posted again later does not flash again.
        TorchShadow.modes.clear();
        // The same Notification object is reposted with its time moved 5000 ms earlier, and the
        // listener records no modes for it.
        n.when -= 5000;
        listener.onNotificationPosted(new StatusBarNotification(SMS_APP, SMS_APP, 1, null, 0, 0, n,
                UserHandle.getUserHandleForUid(0), null, n.when));
        assertTrue(TorchShadow.modes.isEmpty());
    }

    @Test
    public void busyCameraIsReleasedWithoutCrashing() {
        TorchShadow.busy = true;
        MyAccessibilityService access = Robolectric.buildService(MyAccessibilityService.class).create().get();
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setPackageName(SMS_APP);
        event.setParcelableData(new Notification());
        access.onAccessibilityEvent(event);
        // startPreview failed, yet the service's camera must still be released.
        assertTrue(shadowOf(access.camera).isReleased());

        Incomming_Sms a = Robolectric.buildActivity(Incomming_Sms.class).setup().get();
        a.testButton.performClick();
        assertTrue(shadowOf(a.camera).isReleased());
    }
}
