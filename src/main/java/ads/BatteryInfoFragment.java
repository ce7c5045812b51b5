/*
 * Shows the battery state and the time since boot in a table of text views and a progress bar.
 * onCreateView reads the last sticky ACTION_BATTERY_CHANGED broadcast, binds the views into fields
 * and fills them through updateBatteryInfo, which onResume calls again. The battery intent is
 * fetched only in onCreateView, so a resume redraws the same battery values but recomputes the
 * uptime from the clock. Each section of the update is skipped when its view field is null.
 */
package ads;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eldevex.free.mobilenumbertracker.R;

public class BatteryInfoFragment extends Fragment {


    public Intent batteryIntent;

    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view fields are already bound by onCreateView, so only the uptime can differ from
        // the first fill.
        updateBatteryInfo();
    }

    public TextView levelText;
    public TextView pluggedText;
    public TextView technologyText;
    public TextView  voltageText;
    public TextView temperatureText;
    public TextView  healthText;
   public ProgressBar levelBar;
    public TextView uptimeText;


    /**
     * Every battery section reads batteryIntent directly, so onCreateView must set it before the
     * first call.
     */
    public void updateBatteryInfo() {
        if (levelText != null) {
            // LEVEL
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // The text shows 50.0 when the level or scale extra is missing. Otherwise, level 45
            // with scale 100 gives 45 / 100f * 100 = 45.0. The progress bar receives the raw
            // level, not the percentage.
            float batteryPct = 50;
            if (level != -1 && scale != -1) {
                levelBar.setProgress(level);
                batteryPct = level / (float) scale * 100;
            }
            levelText.setText(String.valueOf(batteryPct));
        }
        // PLUG
        if (pluggedText != null) {
            int plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            String plugStatus;
            // The default branch is written first but runs only when no case matches. That covers
            // the -1 fallback and 0, which means the device is on battery.
            switch (plugged) {
                default:
                    plugStatus = "NOT Charging";
                    break;

                case BatteryManager.BATTERY_PLUGGED_AC:
                    plugStatus = "AC Charging";
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    plugStatus = "USB Charging";
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    plugStatus = "WIRELESS Charging";
                    break;
            }
            pluggedText.setText(plugStatus);
        }


        // TECHNOLOGY
        if (technologyText != null) {
            // The technology string is taken from the intent's extras bundle.
            technologyText.setText(batteryIntent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY));
        }
        // VOLTAGE
        if (voltageText != null) {
            // The raw voltage integer from the broadcast, or -1 when the extra is missing.
            voltageText.setText(String.valueOf(batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)));
        }
        // TEMPERATURE
        if (this.temperatureText != null) {
            int temp = this.batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            // The extra is in tenths of a degree Celsius: 312 shows as 31.2 *C, and a missing
            // extra shows -0.1 *C.
            this.temperatureText.setText(String.valueOf((float) temp / 10.0f) + " *C");
        }
        // HEALTH
        if (this.healthText != null) {
            // The default 1 matches none of the five compared constants. A missing extra therefore
            // shows Unknown, like any other unlisted health code.
            int health = this.batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, 1);
            String healthString =
                    health == BatteryManager.BATTERY_HEALTH_GOOD
                            ? "Good"
                            : health == BatteryManager.BATTERY_HEALTH_OVERHEAT
                            ? "Over Heat"
                            : health == BatteryManager.BATTERY_HEALTH_DEAD
                            ? "Dead"
                            :
                            health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE
                                    ? "Over Voltage"
                                    : health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE
                                    ? "Unspecified Failure"
                                    : "Unknown";
            this.healthText.setText(healthString);
        }
        // SYSTEM UPTIME
        if (uptimeText != null) {

            // Milliseconds since boot are split into days, hours, minutes and seconds. For
            // 90,061,500 ms: one day leaves 3,661,500, one hour leaves 61,500, one minute leaves
            // 1,500, then one second, giving "1 days 1 hours 1 min. 1 sec.". Each test is strict,
            // so exactly 3,600,000 ms skips hours and shows 60 min., and a value under one second
            // leaves the text empty.
            long d = SystemClock.elapsedRealtime();
            StringBuffer sb = new StringBuffer("");
            if (d > 24 * 60 * 60 * 1000) {
                sb.append((int) (d / (24 * 60 * 60 * 1000)));
                sb.append(" days ");
                d = d % (24 * 60 * 60 * 1000);
            }
            if (d > 60 * 60 * 1000) {
                sb.append((int) (d / (60 * 60 * 1000)));
                sb.append(" hours ");
                d = d % (60 * 60 * 1000);
            }
            if (d > 60 * 1000) {
                sb.append((int) (d / (60 * 1000)));
                sb.append(" min. ");
                d = d % (60 * 1000);
            }
            if (d > 1000) {
                sb.append((int) (d / 1000));
                sb.append(" sec.");
                d = d % (1000);
            }
            uptimeText.setText(sb.toString());

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_system_info_page1, container, false);

        // Registering a null receiver registers nothing and returns the current sticky battery
        // intent.
        batteryIntent = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        //table
        levelText= rootView.findViewById(R.id.batt_level_value);
        pluggedText=rootView.findViewById(R.id.batt_status_val);
       technologyText= rootView.findViewById(R.id.batt_tech_val);
        voltageText= rootView.findViewById(R.id.batt_voltage_val);
        temperatureText= rootView.findViewById(R.id.batt_temp_val);
        healthText=rootView.findViewById(R.id.batt_health_val);

        levelBar= rootView.findViewById(R.id.progressBar);
        uptimeText=rootView.findViewById(R.id.system_up_time);

        updateBatteryInfo();

        return rootView;
    }
}
