/*
 * Hosts two swipeable tabs in a ViewPager wired to a TabLayout: a BatteryInfoFragment page and a
 * SystemInfoPage2Fragment page. onCreateView fills the pager adapter's parallel page and title
 * lists, then attaches the adapter. onAttach throws unless the host context implements
 * OnFragmentInteractionListener.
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

public class SystemUsageFragment extends Fragment {

    public OnFragmentInteractionListener listener;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.system_usage, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewpager_system);
        if (viewPager != null) {
            // The adapter uses the activity's fragment manager, not this fragment's child manager.
            SystemPagerAdapter adapter = new SystemPagerAdapter(getActivity().getSupportFragmentManager());



            BatteryInfoFragment firstPage = new BatteryInfoFragment();
            // Pages and titles are appended in matching order, so index i of each list describes
            // tab i.
            adapter.fragments.add(firstPage);
            adapter.titles.add("System Info 1");

            SystemInfoPage2Fragment secondPage = new SystemInfoPage2Fragment();
            adapter.fragments.add(secondPage);
            adapter.titles.add("System Info 2");



            viewPager.setAdapter(adapter);
        }

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Creates one tab per adapter page, labelled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host as listener; a host without the interface makes attaching fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Serves pages and titles from two public lists that callers fill before setAdapter. getCount
     * follows fragments, so titles needs at least as many entries.
     */
    public static class SystemPagerAdapter extends FragmentPagerAdapter {

        public final List<String> titles = new ArrayList<>();
        public final List<Fragment> fragments = new ArrayList<>();

        public SystemPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount
                () {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Declares no methods; onAttach only checks that the host implements it.
     */
    public interface OnFragmentInteractionListener {

    }
}
