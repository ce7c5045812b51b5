/*
 * Builds a two-tab pager of device-info pages. onCreateView inflates the layout, fills a
 * TabPagerAdapter with DeviceInfoFirstPageFragment and DeviceInfoPageFragment and their titles,
 * sets it on the ViewPager and binds the TabLayout to it. TabPagerAdapter serves fragments and
 * titles from two index-aligned lists. onAttach makes the host activity implement
 * InteractionListener.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoPagerFragment extends Fragment {

    public InteractionListener listener;

    public DeviceInfoPagerFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.device_info_pager, container, false);

        // setting up the adapter

        ViewPager viewPager = rootView.findViewById(R.id.viewpager_device);
        if (viewPager != null) {
            // Set up the ViewPager with the sections adapter.
            TabPagerAdapter adapter = new TabPagerAdapter(getActivity().getSupportFragmentManager());
            DeviceInfoFirstPageFragment firstPage = new DeviceInfoFirstPageFragment();
            // Each page is added together with its title, keeping the lists index-aligned:
            // position 0 is the first-page fragment, position 1 DeviceInfoPageFragment.
            adapter.mFragmentList.add(firstPage);
            adapter.mFragmentTitleList.add("Device Info 1");
            DeviceInfoPageFragment secondPage = new DeviceInfoPageFragment();
            adapter.mFragmentList.add(secondPage);
            adapter.mFragmentTitleList.add("Device Info 2");
            viewPager.setAdapter(adapter);
        }

        TabLayout tabLayout = rootView.findViewById(R.id.tabs);
        // The tabs take their labels from getPageTitle, giving "Device Info 1" and "Device Info
        // 2".
        tabLayout.setupWithViewPager(viewPager);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the page fragment, this one requires the host to implement InteractionListener
        // and throws RuntimeException at attach time otherwise.
        if (context instanceof InteractionListener) {
            listener = (InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Holds two parallel lists. getCount() returns the fragment count, so every fragment needs a
     * title at the same index, or getPageTitle throws IndexOutOfBoundsException.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored in the list, so a position always yields the same
            // fragment object.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    public interface InteractionListener {
    }

}
