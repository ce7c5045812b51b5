package ads;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eldevex.free.mobilenumbertracker.R;

/**
 * First device-info page: the device's identity from Build and the screen's size and density.
 * These do not change while the app runs, so the rows are filled once in onCreateView.
 */
public class DeviceInfoFirstPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_device_info_page1, container, false);
        ((TextView) rootView.findViewById(R.id.manufacturer)).setText(Build.MANUFACTURER);
        ((TextView) rootView.findViewById(R.id.model)).setText(Build.MODEL);
        ((TextView) rootView.findViewById(R.id.brand)).setText(Build.BRAND);
        ((TextView) rootView.findViewById(R.id.board)).setText(Build.BOARD);
        ((TextView) rootView.findViewById(R.id.hardware)).setText(Build.HARDWARE);
        ((TextView) rootView.findViewById(R.id.android_version)).setText(Build.VERSION.RELEASE);
        ((TextView) rootView.findViewById(R.id.sdk_level)).setText(String.valueOf(Build.VERSION.SDK_INT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ((TextView) rootView.findViewById(R.id.screen_size)).setText(metrics.widthPixels + " x " + metrics.heightPixels + " px");
        ((TextView) rootView.findViewById(R.id.screen_density)).setText(metrics.densityDpi + " dpi");
        return rootView;
    }

    /**
     * Has no methods. Device_info_activity implements it.
     */
    public interface DeviceInfoListener {
    }
}
