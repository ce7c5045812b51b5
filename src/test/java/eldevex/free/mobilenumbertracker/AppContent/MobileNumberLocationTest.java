/*
 * Robolectric tests of the number lookup. A number is typed and the launch button pressed. A known
 * prefix shows the operator and telecom region and saves the number to search history. A
 * nine-digit number or an unknown prefix shows an error and saves nothing. Each test gets a fresh
 * activity from start.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bellerix.SearchHistoryStore;

import eldevex.free.mobilenumbertracker.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileNumberLocationTest {

    private MobileNumberLocationActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MobileNumberLocationActivity.class).setup().get();
    }

    /**
     * The 2000 ms idle lets any delayed work the launch button posts finish before the result
     * fields are read.
     */
    private void track(String number) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(number);
        activity.findViewById(R.id.btn_launch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveAndFourDigitPrefixesShowOperatorAndCircleAndAreSaved() {
        track("7011012345");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent).getVisibility());
        // Each result field holds a tab, a colon and two tabs before the value, so the expected
        // strings carry that prefix.
        assertEquals("\t:\t\tJio", text(R.id.network));
        assertEquals("\t:\t\tDelhi Telecom Region", text(R.id.location));
        track("9815012345");
        assertEquals("\t:\t\t9815012345", text(R.id.mobileNumber));
        assertEquals("\t:\t\tAirtel", text(R.id.network));
        assertEquals("\t:\t\tPunjab Telecom Region", text(R.id.location));
        // History keeps both searched numbers, oldest first.
        assertEquals(Arrays.asList("7011012345", "9815012345"), new SearchHistoryStore().loadSearchHistory(activity));
    }

    @Test
    public void nineDigitsFlagTheField() {
        // A nine-digit number fails the length check, and the error is set on the input field
        // itself.
        track("981501234");
        assertEquals(activity.getString(R.string.Toast_on_enter_MobileNumber), ((EditText) activity.findViewById(R.id.et_phone)).getError().toString());
    }

    @Test
    public void unknownPrefixToastsAndSavesNothing() {
        track("1234567890");
        assertEquals("Please Enter Valid Number", ShadowToast.getTextOfLatestToast());
        // The result panel stays GONE for an unknown prefix, and history stays empty.
        assertEquals(View.GONE, activity.findViewById(R.id.parent).getVisibility());
        assertEquals(0, new SearchHistoryStore().loadSearchHistory(activity).size());
    }
}
