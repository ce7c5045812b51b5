/*
 * Robolectric test for looking up city dial codes. The test types a city into the search field and
 * presses search, then checks the name and code shown. A city missing from the selected country
 * shows the toast "City not Found!" and leaves the last found code on screen. Changing the country
 * spinner swaps which country's city list is searched.
 */
package eldevex.free.mobilenumbertracker.AppContent.searchcitymap;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import eldevex.free.mobilenumbertracker.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialcodeCityActivityTest {

    private DialcodeCityActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void search(String city) {
        // The toast record is cleared, so the latest toast can only come from this search.
        ShadowToast.reset();
        ((TextView) activity.findViewById(R.id.actext_namaprov)).setText(city);
        activity.findViewById(R.id.btn_search).performClick();
    }

    private void assertFound(String typed, String name, String code) {
        search(typed);
        assertEquals(name, text(R.id.tv_cityname));
        assertEquals(code, text(R.id.tv_city_code));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_codes).getVisibility());
    }

    private void assertNotFound(String typed, String shownCode) {
        search(typed);
        assertEquals("City not Found!", ShadowToast.getTextOfLatestToast());
        // The shown code must still be the previous match, proving a failed search does not clear
        // it.
        assertEquals(shownCode, text(R.id.tv_city_code));
    }

    @Test
    public void citiesOfTheSelectedCountryGiveTheirCodes() {
        activity = Robolectric.buildActivity(DialcodeCityActivity.class).setup().get();
        // The code area stays hidden until a search succeeds.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_codes).getVisibility());

        // Lowercase "mumbai" matches, and the stored spelling "Mumbai" is displayed.
        assertFound("mumbai", "Mumbai", "022");
        assertFound("Delhi", "Delhi", "011");
        assertNotFound("Lahore", "011");

        // Switching the spinner replaces India's cities with Pakistan's.
        ((Spinner) activity.findViewById(R.id.sp_country)).setSelection(1);
        // Idling the main looper lets the posted spinner-selection callback run, loading
        // Pakistan's cities before the next search.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFound("LAHORE", "Lahore", "042");
        assertFound("Karachi", "Karachi", "021");
        assertNotFound("Mumbai", "021");
    }
}
