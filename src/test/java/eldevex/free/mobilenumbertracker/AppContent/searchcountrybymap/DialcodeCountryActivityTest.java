/*
 * Robolectric test for looking up country calling codes. The search field's autocomplete adapter
 * must list the country names. Typing a name in any case and pressing search shows its code and
 * the name as it was typed. An unknown name shows the toast "Country code not found!" and keeps
 * the previous result.
 */
package eldevex.free.mobilenumbertracker.AppContent.searchcountrybymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialcodeCountryActivityTest {

    private DialcodeCountryActivity activity;

    private String search(String country) {
        ShadowToast.reset();
        ((TextView) activity.findViewById(R.id.search_isb)).setText(country);
        activity.findViewById(R.id.btn_search).performClick();
        // Returns the code text so each search can be checked in one line.
        return ((TextView) activity.findViewById(R.id.tv_country_code)).getText().toString();
    }

    @Test
    public void typedCountriesGiveTheirIsdCodes() {
        activity = Robolectric.buildActivity(DialcodeCountryActivity.class).setup().get();
        ListAdapter suggestions = ((AutoCompleteTextView) activity.findViewById(R.id.search_isb)).getAdapter();
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < suggestions.getCount(); i++) {
            names.add(suggestions.getItem(i));
        }
        // The suggestions come from the same names the search understands.
        assertTrue(names.contains("India") && names.contains("United Kingdom"));

        assertEquals("+91", search("India"));
        assertEquals("+44", search("united kingdom"));
        // Unlike the city screen, the name is echoed exactly as typed, in lowercase.
        assertEquals("united kingdom", ((TextView) activity.findViewById(R.id.tv_countryname)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_codes).getVisibility());

        // An unknown name toasts and leaves the last result on screen.
        assertEquals("+44", search("Atlantis"));
        assertEquals("Country code not found!", ShadowToast.getTextOfLatestToast());
    }
}
