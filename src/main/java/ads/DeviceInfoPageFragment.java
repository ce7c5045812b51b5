/*
 * Shows device and network details on one page: CPU core count, instruction sets, cpu0's maximum
 * frequency, operator, network country, phone type, roaming, the first non-loopback IPv4 address,
 * the wlan0 hardware address and the cellular service state. onCreateView inflates the layout,
 * finds the TextViews, gets the TelephonyManager and registers a ServiceStateListener. onResume
 * refills every other view each time the fragment resumes, and onDestroyView unregisters the
 * listener. The inner listener writes into the fragment's own fields and is the only code that
 * sets the service-state text. Failures while reading files or network interfaces are caught and
 * leave a fallback value.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eldevex.free.mobilenumbertracker.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

public class DeviceInfoPageFragment extends Fragment {

    public InteractionListener listener;
    /**
     * Each view is found by id in onCreateView and is null when the layout lacks that id; onResume
     * and the listener test each one, so a missing id only leaves that item out.
     */
    public TextView coreCountView, maxFrequencyView, operatorView, countryView, serviceStateView, instructionSetView, networkTypeView, ipAddressView, wifiAddressView, roamingView;
    public View rootView;
    /**
     * Set in onCreateView; onResume and onDestroyView call it with no null check, so both depend
     * on onCreateView having run for the current view.
     */
    public TelephonyManager telephonyManager;
    /**
     * Holds the constant name last written by ServiceStateListener; the listener sets it even when
     * serviceStateView is null.
     */
    public String serviceStateName;
    public ServiceStateListener serviceStateListener;

    public DeviceInfoPageFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing the same listener instance with LISTEN_NONE ends its callbacks, so it stops
        // writing into views of a destroyed layout; the next onCreateView registers a new one.
        telephonyManager.listen(serviceStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs on every resume, so roaming, the IP address, the operator and the rest are read fresh
     * each time the page returns to view; the service state is not set here.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("Add", "Add id coming 11");
        int numCores;
        if (coreCountView != null) {
            // 1 is the fallback: listFiles returns null when the directory can't be read, and the
            // NullPointerException from .length is caught, leaving this value.
            numCores = 1;
            try {
                File cpuInfoDir = new File("/sys/devices/system/cpu/");
                // The count is the number of entries under the cpu directory that CPUFilter
                // accepts.
                File[] files = cpuInfoDir.listFiles(new CPUFilter(this));
                numCores = files.length;
            } catch (Exception ignored) {
            }
            coreCountView.setText(String.valueOf(numCores));
        }

        // instruction set
        if (instructionSetView != null) {
            String abi = Build.CPU_ABI;
            String abi2 = Build.CPU_ABI2;
            // The second ABI is appended only when set and not Build.UNKNOWN, giving text such as
            // "armeabi-v7a, armeabi"; otherwise only the first is shown.
            if (abi2 != null && !abi2.equals(Build.UNKNOWN)) {
                abi = abi + ", " + abi2;
            }
            instructionSetView.setText(abi);
        }
        // CPU Freq
        // getting information on cpu-frequency
        String cpuFrequencyInfo = "";
        // Only cpu0's maximum is read; the kernel gives it in kHz. If the file can't be opened, the
        // string stays empty and the view shows only the " kHz" suffix.
        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
            cpuFrequencyInfo = reader.readLine();
            reader.close();
        } catch (Exception ignored) {
        }
        // put all info into a  TextView
        if (operatorView != null) {
            // Operator name and country ISO come straight from TelephonyManager and can be empty
            // when the device isn't registered on a network.
            operatorView.setText(telephonyManager.getNetworkOperatorName());
        }
        if (countryView != null) {
            countryView.setText(telephonyManager.getNetworkCountryIso());
        }
        if (maxFrequencyView != null) {
            maxFrequencyView.setText(cpuFrequencyInfo + " kHz");
        }
        // network type (GSM, CDMA, ...)
        if (networkTypeView != null) {
            String networkType = "";
            // Only GSM, CDMA and NONE are named; any other phone type, such as PHONE_TYPE_SIP,
            // leaves the text empty.
            switch (telephonyManager.getPhoneType()) {
                case TelephonyManager.PHONE_TYPE_GSM:
                    networkType = "GSM";
                    break;
                case TelephonyManager.PHONE_TYPE_CDMA:
                    networkType = "CDMA";
                    break;
                case TelephonyManager.PHONE_TYPE_NONE:
                    networkType = "NONE";
                    break;
            }
            networkTypeView.setText(networkType);
        }
        // roaming
        if (roamingView != null) {
            roamingView.setText(telephonyManager.isNetworkRoaming() ? "In Roaming" : "Not Roaming");
        }
        // ip address
        if (ipAddressView != null) {
            String ip = "";
            try {
                // Collections.list copies the enumeration into a list; any failure while
                // enumerating falls to the catch and leaves the text empty.
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                // The label lets the first non-loopback IPv4 address end both loops, so later
                // interfaces are never examined.
                loop:
                for (NetworkInterface intf : interfaces) {
                    List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                    for (InetAddress addr : addrs) {
                        // getHostAddress keeps the octets in order (192.168.1.5); IPv6 addresses
                        // are passed over.
                        if (!addr.isLoopbackAddress() && InetAddressUtils.isIPv4Address(addr.getHostAddress())) {
                            ip = addr.getHostAddress();
                            break loop;
                        }
                    }
                }
            } catch (Exception ex) {
                ip = "";
            }
            ipAddressView.setText(ip);
        }
        // hardware address of the wlan0 interface
        if (wifiAddressView != null) {
            String macAddress = "";
            try {
                // Only the interface named wlan0 is read. If there is none, the text stays empty.
                Iterator<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

                // The loop does not stop at a match, so if more than one interface name equals
                // wlan0 ignoring case, the last one decides the text.
                while (interfaces.hasNext()) {
                    NetworkInterface networkInterface = interfaces.next();
                    if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;
                    byte[] byteMac = networkInterface.getHardwareAddress();
                    if (byteMac == null) {
                        // A wlan0 with no hardware address shows "No H/W".
                        macAddress = "No H/W";
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (byte aByteMac : byteMac) {
                            // %02X prints each byte as two upper-case hex digits, a negative byte
                            // as its unsigned value, so {0x02, 0x1A, (byte) 0xFF} becomes
                            // "02:1A:FF:" before the trailing colon is cut.
                            builder.append(String.format("%02X:", aByteMac));
                        }

                        // Guards a zero-length address: the builder would be empty and
                        // deleteCharAt(-1) would throw.
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        macAddress = builder.toString();
                    }
                }
            } catch (Exception ex) {
                macAddress = "";
            }
            wifiAddressView.setText(macAddress);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is optional here; if it does not implement InteractionListener, listener stays
        // null and nothing else changes.
        if (context instanceof InteractionListener) {
            listener = (InteractionListener) context;
        }
    }


    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_device_info_page2, container, false);
        coreCountView = rootView.findViewById(R.id.core);
        maxFrequencyView = rootView.findViewById(R.id.max_frequency);
        instructionSetView = rootView.findViewById(R.id.instruction_set);
        networkTypeView = rootView.findViewById(R.id.network_type);
        ipAddressView = rootView.findViewById(R.id.ip_add);
        wifiAddressView = rootView.findViewById(R.id.wifi_add);
        operatorView = rootView.findViewById(R.id.operator);
        countryView = rootView.findViewById(R.id.country);
        roamingView = rootView.findViewById(R.id.roaming);
        serviceStateView = rootView.findViewById(R.id.service_state);
        // getActivity() is non-null during onCreateView, since the fragment is attached by then.
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Only service-state changes are subscribed, so ServiceStateListener receives nothing
        // else. A new listener is registered each time the view is created, and removed when it
        // is destroyed.
        serviceStateListener = new ServiceStateListener();
        telephonyManager.listen(serviceStateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
        return rootView;
}

/**
 * Inner, non-static class, so it writes straight into the enclosing fragment's serviceStateName
 * and serviceStateView.
 */
public class ServiceStateListener extends PhoneStateListener {
    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
        boolean isRoaming = serviceState.getRoaming();
        // Each of the four known states is shown by its constant name; any other state value falls
        // to default and shows "Unknown".
        switch (serviceState.getState()) {
            case ServiceState.STATE_EMERGENCY_ONLY:
                serviceStateName = "STATE_EMERGENCY_ONLY";
                if (serviceStateView != null) {
                    serviceStateView.setText(serviceStateName);
                }
                break;
            case ServiceState.STATE_IN_SERVICE:
                serviceStateName = "STATE_IN_SERVICE";
                if (serviceStateView != null) {
                    serviceStateView.setText(serviceStateName);
                }
                break;
            case ServiceState.STATE_OUT_OF_SERVICE:
                serviceStateName = "STATE_OUT_OF_SERVICE";
                if (serviceStateView != null) {
                    serviceStateView.setText(serviceStateName);
                }
                break;
            case ServiceState.STATE_POWER_OFF:
                serviceStateName = "STATE_POWER_OFF";
                if (serviceStateView != null) {
                    serviceStateView.setText(serviceStateName);
                }
                break;
            default:
                serviceStateName = "Unknown";
                if (serviceStateView != null) {
                    serviceStateView.setText(serviceStateName);
                }
                break;
        }

    }

}



    /**
     * Declares no methods; onAttach stores the host as this type only when it implements it.
     */
    public interface InteractionListener {
    }

}
