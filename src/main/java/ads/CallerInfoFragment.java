/*
 * Reads the device's own telephony details through TelephonyManager and writes them into six
 * TextViews. onCreateView binds the views and fetches the manager, and onResume then queries each
 * value, so onCreateView must have run first. Strings pass through orNotAvailable, and the
 * phone-type and call-state constants are mapped to fixed labels. The granted helper decides which
 * permission-guarded queries run at all.
 */
package ads;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import eldevex.free.mobilenumbertracker.R;

/**
 * Shows the phone's own line as TelephonyManager gives it. The line number and the call state
 * need a phone permission; without it, or when the value is empty, a row shows "N/A". The rows
 * are filled on every resume, so a permission granted meanwhile shows at once.
 */
public class CallerInfoFragment extends Fragment {

    /**
     * Bound in onCreateView from the inflated layout and written again on each onResume.
     */
    public TextView lineNumberView, simOperatorView, simCountryView, networkOperatorView, phoneTypeView, callStateView;
    public TelephonyManager telephonyManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_caller_info, container, false);
        lineNumberView = rootView.findViewById(R.id.line_number);
        simOperatorView = rootView.findViewById(R.id.sim_operator);
        simCountryView = rootView.findViewById(R.id.sim_country);
        networkOperatorView = rootView.findViewById(R.id.network_operator);
        phoneTypeView = rootView.findViewById(R.id.phone_type);
        callStateView = rootView.findViewById(R.id.call_state);
        // Taken from the hosting activity, so the fragment must be attached here, which holds
        // during onCreateView.
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        return rootView;
    }

    /**
     * MissingPermission is suppressed for the calls that the granted checks guard, and HardwareIds
     * for reading the line number.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    public void onResume() {
        super.onResume();
        // Checked once and used twice: it opens the line-number query, with READ_PHONE_NUMBERS as
        // an alternative, and it alone gates the call-state query below.
        boolean phoneState = granted(Manifest.permission.READ_PHONE_STATE);
        // Stays null when neither permission is held or the call throws, and orNotAvailable then
        // turns it into N/A.
        String lineNumber = null;
        // From Android 11 the number needs READ_PHONE_NUMBERS; a refusal throws SecurityException.
        if (phoneState || granted(Manifest.permission.READ_PHONE_NUMBERS)) {
            try {
                lineNumber = telephonyManager.getLine1Number();
            } catch (SecurityException ignored) {
            }
        }
        lineNumberView.setText(orNotAvailable(lineNumber));
        // These three values get no permission check here; a null or empty result shows N/A.
        simOperatorView.setText(orNotAvailable(telephonyManager.getSimOperatorName()));
        simCountryView.setText(orNotAvailable(telephonyManager.getSimCountryIso()));
        networkOperatorView.setText(orNotAvailable(telephonyManager.getNetworkOperatorName()));
        // Any type outside the three cases, such as PHONE_TYPE_NONE, falls to N/A.
        switch (telephonyManager.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM:
                phoneTypeView.setText("GSM");
                break;
            case TelephonyManager.PHONE_TYPE_CDMA:
                phoneTypeView.setText("CDMA");
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                phoneTypeView.setText("SIP");
                break;
            default:
                phoneTypeView.setText("N/A");
                break;
        }
        // Stays N/A without READ_PHONE_STATE, and also for any state outside the three cases,
        // since the switch has no default.
        String callState = "N/A";
        if (phoneState) {
            switch (telephonyManager.getCallState()) {
                case TelephonyManager.CALL_STATE_IDLE:
                    callState = "Idle";
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    callState = "Ringing";
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    callState = "Off hook";
                    break;
            }
        }
        callStateView.setText(callState);
    }

    /**
     * Uses the hosting activity as context, so it may only run while the fragment is attached.
     */
    public boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Example: null and "" both give "N/A", but " " is not empty and is shown as it is.
     */
    public static String orNotAvailable(String value) {
        return value == null || value.isEmpty() ? "N/A" : value;
    }

    /**
     * Has no methods. The hosting activity implements it.
     */
    public interface InteractionListener {
    }
}
