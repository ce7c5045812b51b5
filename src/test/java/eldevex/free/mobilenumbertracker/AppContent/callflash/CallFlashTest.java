/*
 * Robolectric tests for call flashing. They cover the incoming-call screen's test button, the
 * phone-state receiver that blinks on ringing and stops on idle, the gates that block blinking,
 * and the cleanup done when the camera is busy. TorchShadow stands in for Camera and records every
 * flash mode that is set into a shared static list. setUp resets that list, the busy flag and
 * FlashHelper's cached prefs, then sets the battery to 80 %, so each test starts from the same
 * state. Tests that let blinking run on its own thread poll with TorchShadow.waitFor. The others
 * route AsyncTask work through Runnable::run, so the blinks are recorded before the triggering
 * call returns.
 */
package eldevex.free.mobilenumbertracker.AppContent.callflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.dialogs.FlashHelper;
import eldevex.free.mobilenumbertracker.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TorchShadow.class)
public class CallFlashTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The static FlashHelper singleton outlives each test's application, so its prefs are
        // cleared to stop an earlier test's instance from being reused.
        FlashHelper.instance.prefs = null;
        TorchShadow.modes.clear();
        TorchShadow.busy = false;
        // A level of 80 equals the 80 % threshold in closedGatesDoNotBlink, which blocks blinking,
        // and is above the 15 % threshold there, which allows it.
        battery(80);
    }

    void battery(int level) {
        // The broadcast is sticky, so anything that registers for ACTION_BATTERY_CHANGED later
        // still receives this level.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
    }

    /**
     * Calls onReceive directly rather than broadcasting, and returns the receiver so a test can
     * inspect its camera and timings.
     */
    CallReceiverBroadcast phone(String state) {
        CallReceiverBroadcast r = new CallReceiverBroadcast();
        r.onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        return r;
    }

    /** Sets 100 ms on and 50 ms off on the call screen, then closes it. */
    void setCallTimes() {
        ActivityController<Incoming_Call_Act> c = Robolectric.buildActivity(Incoming_Call_Act.class).setup();
        // Progress 1 maps to 100 ms on and progress 0 maps to 50 ms off; the label check below
        // confirms the off mapping.
        c.get().onTimeSeekBar.setProgress(1);
        c.get().offTimeSeekBar.setProgress(0);
        assertEquals("50 ms", c.get().offTimeText.getText().toString());
        // Closing the screen must leave both times stored, because later tests read 100 and 50
        // from a fresh screen or receiver.
        c.pause().stop().destroy();
    }

    @Test
    public void callScreenTestBlinksItsTimesUntilStopped() throws Exception {
        setCallTimes();
        Incoming_Call_Act a = Robolectric.buildActivity(Incoming_Call_Act.class).setup().get();
        assertEquals(1, a.onTimeSeekBar.getProgress());
        a.testButton.performClick();
        // The label is captured while blinking runs, before the second click changes it back.
        String running = a.testButton.getText().toString();
        // Blinking runs off the test thread, so the test waits for at least one torch/off pair
        // before stopping it.
        TorchShadow.waitFor(() -> TorchShadow.modes.size() >= 2);
        a.testButton.performClick();
        // A released camera marks the end of the stopped loop, so the mode list is final after
        // this wait.
        TorchShadow.waitFor(() -> a.camera != null && shadowOf(a.camera).isReleased());
        assertEquals("Stop Test", running);
        assertEquals("Start Test", a.testButton.getText().toString());
        assertEquals(100, a.onTimeMs);
        assertEquals(50, a.offTimeMs);
        List<String> modes = new ArrayList<>(TorchShadow.modes);
        // At 150 ms per cycle, fewer than 40 modes shows the second click stopped the loop rather
        // than letting it run on.
        assertTrue(modes.size() < 40);
        // The list must be strict torch/off pairs ending in off; an odd count fails the check,
        // because size/2 pairs cannot equal it.
        assertEquals(TorchShadow.blinks(modes.size() / 2), modes);
    }

    @Test
    public void ringingBlinksWithCallScreenTimesAndIdleStops() throws Exception {
        setCallTimes();
        CallReceiverBroadcast ringing = phone(TelephonyManager.EXTRA_STATE_RINGING);
        // call_active is read right after ringing starts; it must be true then and false after
        // idle.
        boolean active = prefs().getBoolean(app.getString(R.string.call_active), false);
        TorchShadow.waitFor(() -> TorchShadow.modes.size() >= 2);
        ActivityManager.RunningServiceInfo flashService = new ActivityManager.RunningServiceInfo();
        flashService.service = new ComponentName(app, CameraBlinkFlashServices.class);
        // The flash service is reported as running, so the idle handling finds it and stops it, as
        // the stopped-service check confirms.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(flashService));
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        TorchShadow.waitFor(() -> ringing.camera != null && shadowOf(ringing.camera).isReleased());
        assertEquals(flashService.service, shadowOf(app).getNextStoppedService().getComponent());
        assertTrue(active);
        assertEquals(100, ringing.onTime);
        assertEquals(50, ringing.offTime);
        assertTrue(TorchShadow.modes.size() < 40);
        // The torch must be left off once idle ends the blinking.
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, TorchShadow.modes.get(TorchShadow.modes.size() - 1));
        assertFalse(prefs().getBoolean(app.getString(R.string.call_active), true));

        // A small count, run in place: exactly that many on/off switches.
        TorchShadow.modes.clear();
        prefs().edit().putInt(app.getString(R.string.pref_flash_amount_key), 2).commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // With the inline executor, ringing returns only after exactly two on/off cycles.
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals(TorchShadow.blinks(2), TorchShadow.modes);
    }

    @Test
    public void closedGatesDoNotBlink() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs().edit().putInt(app.getString(R.string.pref_flash_amount_key), 1).commit();
        // Battery at 80 % with an 80 % threshold gives no blink, so the level must be above the
        // threshold.
        prefs().edit().putInt(app.getString(R.string.pref_battery_percent), 80).commit();
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(TorchShadow.modes.isEmpty());

        // A 15 % threshold alone is not enough; with call alerts off, nothing blinks and
        // call_active stays unset.
        prefs().edit().putInt(app.getString(R.string.pref_battery_percent), 15)
                .putBoolean(app.getString(R.string.pref_call_mode_key), false).commit();
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(TorchShadow.modes.isEmpty());
        assertFalse(prefs().getBoolean(app.getString(R.string.call_active), false));

        // Only with both gates open does a single stored flash give one cycle.
        prefs().edit().putBoolean(app.getString(R.string.pref_call_mode_key), true).commit();
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals(TorchShadow.blinks(1), TorchShadow.modes);
    }

    @Test
    public void busyCameraIsReleasedAndIdleServiceStops() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // startPreview now throws, so each caller below must still release the camera it opened.
        TorchShadow.busy = true;
        CallReceiverBroadcast ringing = phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(shadowOf(ringing.camera).isReleased());

        Incoming_Call_Act a = Robolectric.buildActivity(Incoming_Call_Act.class).setup().get();
        a.testButton.performClick();
        assertTrue(shadowOf(a.camera).isReleased());

        CameraBlinkFlashServices service = Robolectric.buildService(CameraBlinkFlashServices.class,
                new Intent().putExtra(app.getString(R.string.feature_type), "CALL")).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service.camera).isReleased());

        // A sticky restart brings no intent: nothing to blink, so the service stops itself.
        CameraBlinkFlashServices restarted = Robolectric.buildService(CameraBlinkFlashServices.class).create().get();
        restarted.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
        assertTrue(TorchShadow.modes.isEmpty());
    }
}
