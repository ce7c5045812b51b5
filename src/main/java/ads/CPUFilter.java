package ads;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries of /sys/devices/system/cpu: "cpu" followed by digits only (cpu0,
 * cpu12), not cpufreq, cpuidle or online. The fragment argument is not kept.
 */
public class CPUFilter implements FileFilter {

    public CPUFilter(DeviceInfoPageFragment fragment) {
    }

    @Override
    public boolean accept(File file) {
        return Pattern.matches("cpu[0-9]+", file.getName());
    }
}
