/*
 * Fills four TextViews with memory and storage figures each time the fragment resumes.
 * onCreateView only binds the views. onResume queries ActivityManager and StatFs afresh and
 * formats every byte count with Formatter.formatFileSize, so units follow the context's locale.
 */
package ads;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eldevex.free.mobilenumbertracker.R;

/**
 * Second system-info page: total and available RAM from ActivityManager.MemoryInfo, and the total
 * and free space of internal storage (the data partition) from StatFs. Refreshed on every resume.
 */
public class SystemInfoPage2Fragment extends Fragment {

    /**
     * Bound in onCreateView and written in onResume, which relies on onCreateView having run
     * first.
     */
    public TextView totalRamView, availableRamView, internalTotalView, internalFreeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_system_info_page2, container, false);
        totalRamView = rootView.findViewById(R.id.total_ram);
        availableRamView = rootView.findViewById(R.id.available_ram);
        internalTotalView = rootView.findViewById(R.id.internal_total);
        internalFreeView = rootView.findViewById(R.id.internal_free);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getActivity();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryInfo fills the object it is given rather than returning one, so the object is
        // created empty first.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        totalRamView.setText(Formatter.formatFileSize(context, memoryInfo.totalMem));
        availableRamView.setText(Formatter.formatFileSize(context, memoryInfo.availMem));

        // Each size is a block count times the block size in long arithmetic. For example,
        // 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes, which would overflow an int.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        internalTotalView.setText(Formatter.formatFileSize(context, statFs.getBlockCountLong() * statFs.getBlockSizeLong()));
        // Uses the blocks available to the app, which can be fewer than the free blocks StatFs
        // also reports.
        internalFreeView.setText(Formatter.formatFileSize(context, statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong()));
    }

    /**
     * Has no methods. System_usage_activity implements it, as the device-info host does for its
     * pages' listeners.
     */
    public interface Listener {
    }
}
