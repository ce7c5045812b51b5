/*
 * Robolectric tests of the settings hub and its four tool screens: caller info, audio, system
 * usage and device info. Each test first primes a shadowed system service or broadcast, such as
 * telephony, audio volumes, the sticky battery intent, memory info, the build model or service
 * state. It then opens the screen through open, which runs setup and idles the main looper.
 * Expected core count, IPv4 address and Wi-Fi address are worked out in the test from the host's
 * /sys tree and network interfaces, not fixed.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import ads.CPUFilter;
import ads.DeviceInfoPageFragment;

import eldevex.free.mobilenumbertracker.R;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolsHubTest {

    /**
     * Holds the fake cpu directory entries for the CPUFilter check. JUnit deletes it after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends AppCompatActivity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void eachRowStartsItsScreenAndBackLeaves() {
        SettingsActivity settings = open(SettingsActivity.class);
        int[] rows = {R.id.callerInfo, R.id.audioManager, R.id.system_usage, R.id.deviceInfo};
        Class<?>[] screens = {Caller_info_activity.class, Audio_manager_activity.class, System_usage_activity.class,
                Device_info_activity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // Reading the intent right after each click keeps clicks and intents paired, since
            // getNextStartedActivity removes what it returns.
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        settings.findViewById(R.id.backBtn).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void callerInfoShowsTheLineAndNaUntilPhonePermissionIsGranted() {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // These values are set before the screen opens, while READ_PHONE_STATE is not yet granted.
        shadowOf(telephony).setLine1Number("+919812345678");
        shadowOf(telephony).setSimOperatorName("Airtel");
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        ActivityController<Caller_info_activity> controller = Robolectric.buildActivity(Caller_info_activity.class).setup();
        Caller_info_activity activity = controller.get();
        // The operator name shows without the permission, while the line number and call state
        // show N/A.
        assertEquals("Airtel", text(activity, R.id.sim_operator));
        assertEquals("N/A", text(activity, R.id.line_number));
        assertEquals("N/A", text(activity, R.id.call_state));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Pausing and resuming after the grant makes the screen read again, so both fields must be
        // refreshed on resume, not only on create.
        controller.pause().resume();
        assertEquals("+919812345678", text(activity, R.id.line_number));
        // CALL_STATE_RINGING is shown as "Ringing".
        assertEquals("Ringing", text(activity, R.id.call_state));

        // Recreating the screen (a rotation) keeps one caller-info fragment.
        controller.recreate();
        // After recreate the fragment manager holds exactly one fragment. A screen that added its
        // fragment on every create would hold two here.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void audioScreenShowsVolumesAndSetsRingerModeAndVolume() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The volume is set before the screen opens, so its first read shows 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        Audio_manager_activity activity = open(Audio_manager_activity.class);
        // The label reads "current / max", with max taken from the same AudioManager, for example
        // "5 / 15" if the media maximum is 15.
        assertEquals("5 / " + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), text(activity, R.id.volume_media_value));
        assertEquals(5, ((SeekBar) activity.findViewById(R.id.volume_media)).getProgress());

        activity.findViewById(R.id.ringer_vibrate).performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());

        SeekBar alarm = activity.findViewById(R.id.volume_alarm);
        // The listener is called directly with fromUser true, as a drag would. The screen then
        // writes the alarm volume and rewrites its label.
        shadowOf(alarm).getOnSeekBarChangeListener().onProgressChanged(alarm, 3, true);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals("3 / " + audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), text(activity, R.id.volume_alarm_value));
    }

    @Test
    public void systemUsageShowsStickyBatteryOnPageOneAndMemoryOnPageTwo() {
        // The broadcast is sticky, so registering a receiver for it returns this intent at once.
        // Level 45 on scale 50 gives 90 percent, shown as "90.0". Temperature 312 is in tenths of
        // a degree, shown as "31.2 *C".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB of total memory, and 3L << 29 is 1.5 GiB available.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);

        System_usage_activity activity = open(System_usage_activity.class);
        assertEquals("90.0", text(activity, R.id.batt_level_value));
        assertEquals("USB Charging", text(activity, R.id.batt_status_val));
        assertEquals("31.2 *C", text(activity, R.id.batt_temp_val));

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // The expected text uses Formatter.formatFileSize with the same context, so unit and
        // locale formatting match the screen's.
        assertEquals(Formatter.formatFileSize(activity, memory.totalMem), text(activity, R.id.total_ram));
        assertEquals(Formatter.formatFileSize(activity, memory.availMem), text(activity, R.id.available_ram));
    }

    @Test
    public void deviceInfoShowsModelCoresIpv4InOrderWifiAndServiceState() throws Exception {
        ShadowBuild.setModel("Pixel Test");
        ActivityController<Device_info_activity> controller = Robolectric.buildActivity(Device_info_activity.class).setup();
        Device_info_activity activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals("Pixel Test", text(activity, R.id.model));

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // Counts entries named cpu followed only by digits. If the directory cannot be listed, the
        // screen is expected to show 1; if it lists with no such entries, the expected count is 0.
        String[] cpuEntries = new File("/sys/devices/system/cpu/").list();
        int cores = 0;
        for (String name : cpuEntries == null ? new String[0] : cpuEntries) {
            cores += name.matches("cpu\\d+") ? 1 : 0;
        }
        assertEquals(String.valueOf(cpuEntries == null ? 1 : cores), text(activity, R.id.core));
        assertTrue(text(activity, R.id.max_frequency).endsWith(" kHz"));
        // The expected address is the first non-loopback IPv4 address in enumeration order. The
        // labelled break stops at the first match across all interfaces, and the value stays empty
        // when there is none.
        String ipv4 = "";
        search:
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    ipv4 = address.getHostAddress();
                    break search;
                }
            }
        }
        assertEquals(ipv4, text(activity, R.id.ip_add));
        // The Wi-Fi row shows wlan0's hardware address, and stays empty where there is no wlan0.
        NetworkInterface wlan = NetworkInterface.getByName("wlan0");
        byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
        // Three cases: no wlan0 expects empty text, a wlan0 without a hardware address expects "No
        // H/W", and otherwise the bytes are written as upper-case hex joined by colons. For
        // example, bytes 0x02, 0xAB give "02:AB".
        String wifi = wlan == null ? "" : mac == null ? "No H/W" : "";
        for (byte b : mac == null ? new byte[0] : mac) {
            wifi += (wifi.isEmpty() ? "" : ":") + String.format("%02X", b);
        }
        assertEquals(wifi, text(activity, R.id.wifi_add));

        ServiceState state = new ServiceState();
        state.setState(ServiceState.STATE_IN_SERVICE);
        // Setting a new service state through the shadow notifies registered listeners, and idling
        // delivers the change to the page.
        shadowOf(app.getSystemService(TelephonyManager.class)).setServiceState(state);
        ShadowLooper.idleMainLooper();
        assertEquals("STATE_IN_SERVICE", text(activity, R.id.service_state));
        // Once the screen is gone, its page no longer hears service-state changes.
        DeviceInfoPageFragment page = null;
        // Keeps the last DeviceInfoPageFragment in the list, or null if there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof DeviceInfoPageFragment ? (DeviceInfoPageFragment) fragment : page;
        }
        controller.pause().stop().destroy();
        state.setState(ServiceState.STATE_POWER_OFF);
        shadowOf(app.getSystemService(TelephonyManager.class)).setServiceState(state);
        ShadowLooper.idleMainLooper();
        // POWER_OFF arrives after destroy, yet the page still holds STATE_IN_SERVICE, so its
        // listener was removed when the screen went away.
        assertEquals("STATE_IN_SERVICE", page.serviceStateName);

        // Of these seven names, only cpu0, cpu1 and cpu12 are cpu followed by digits alone.
        // cpufreq, cpuidle and cpu1a have letters after cpu, and online lacks the prefix, which
        // yields the count of 3.
        for (String name : new String[] {"cpu0", "cpu1", "cpu12", "cpufreq", "cpuidle", "online", "cpu1a"}) {
            assertTrue(new File(folder.getRoot(), name).mkdir());
        }
        assertEquals(3, folder.getRoot().listFiles(new CPUFilter(null)).length);
    }
}
