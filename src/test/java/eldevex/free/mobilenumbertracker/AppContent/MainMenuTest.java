/*
 * One Robolectric test that taps each icon on Select_Option_Activity1's menu in turn and checks
 * which screen it starts. icons and screens are parallel arrays: icons[i] must start screens[i]. A
 * new menu entry therefore goes into both arrays at the same position, or every later pair is
 * checked against the wrong screen.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import eldevex.free.mobilenumbertracker.AppContent.callblocker.CallBlockerActivity;
import eldevex.free.mobilenumbertracker.AppContent.callflash.Settings;
import eldevex.free.mobilenumbertracker.AppContent.searchcitymap.DialcodeCityActivity;
import eldevex.free.mobilenumbertracker.AppContent.searchcountrybymap.DialcodeCountryActivity;
import eldevex.free.mobilenumbertracker.AppContent.searchhistory.HistoryActivity;
import eldevex.free.mobilenumbertracker.AppContent.ussdcode.UssdcodeActivity;
import eldevex.free.mobilenumbertracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void eachIconStartsItsScreen() {
        Select_Option_Activity1 menu = Robolectric.buildActivity(Select_Option_Activity1.class).setup().get();
        int[] icons = {R.id.numberLocation, R.id.ussdCode, R.id.simcardInfo, R.id.locationInfo, R.id.setting,
                R.id.bank, R.id.callblocker, R.id.flasher, R.id.history, R.id.citydialcode, R.id.countrydialcode};
        // This Settings is the callflash screen imported above, not android.provider.Settings.
        Class<?>[] screens = {MobileNumberLocationActivity.class, UssdcodeActivity.class, SimaActivity.class,
                CurrentAddressActivity.class, SettingsActivity.class, BankActivity.class, CallBlockerActivity.class,
                Settings.class, HistoryActivity.class, DialcodeCityActivity.class, DialcodeCountryActivity.class};
        for (int i = 0; i < icons.length; i++) {
            menu.findViewById(icons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent started by that pass's click.
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
