/*
 * Robolectric tests for search history and number details. History is seeded as a JSON array
 * string under SEARCH_KEY in the SEARCH preferences and shown in a list. Tapping a row opens
 * TrackerHistoryDetails with that number, and the details screen shows the operator and circle for
 * the number's prefix. An unmatched prefix shows the toast "Unknown Location" and an empty
 * provider. Tapping the circle opens MapActivity, which launches a geo view intent and finishes.
 */
package eldevex.free.mobilenumbertracker.AppContent.searchhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import eldevex.free.mobilenumbertracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private Intent detailIntentFromHistory() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SEARCH", Context.MODE_PRIVATE).edit()
                .putString("SEARCH_KEY", "[\"7011012345\",\"9815012345\"]").commit();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Running the main looper lays out the list rows, which getChildAt needs before it returns
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = history.findViewById(R.id.rvHistory);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("7011012345", ((TextView) list.getChildAt(0).findViewById(R.id.txtNumber)).getText().toString());
        // Tapping the second row should carry 9815012345 into the details intent.
        list.getChildAt(1).findViewById(R.id.llMain).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(TrackerHistoryDetails.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void rowOpensDetailWithOperatorAndCircle() {
        TrackerHistoryDetails detail = Robolectric.buildActivity(TrackerHistoryDetails.class, detailIntentFromHistory()).setup().get();
        assertEquals("9815012345", ((TextView) detail.findViewById(R.id.txtNumber)).getText().toString());
        // The operator and circle come from the prefix of 9815012345.
        assertEquals("Airtel", ((TextView) detail.findViewById(R.id.txtProvider)).getText().toString());
        assertEquals("Punjab Telecom Region", ((TextView) detail.findViewById(R.id.txtState)).getText().toString());
        detail.findViewById(R.id.ivBack).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void prefixInNeitherFileSaysUnknownLocation() {
        // The number is passed in the "original" extra, and its prefix matches neither operator
        // nor circle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackerHistoryDetails.class).putExtra("original", "1234567890");
        TrackerHistoryDetails detail = Robolectric.buildActivity(TrackerHistoryDetails.class, intent).setup().get();
        assertEquals("Unknown Location", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) detail.findViewById(R.id.txtProvider)).getText().toString());
    }

    @Test
    public void circleTapShowsThatCircleOnTheMap() {
        TrackerHistoryDetails detail = Robolectric.buildActivity(TrackerHistoryDetails.class, detailIntentFromHistory()).setup().get();
        detail.findViewById(R.id.txtState).performClick();
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), mapIntent.getComponent().getClassName());
        // Only create is run, because MapActivity starts the geo intent and finishes inside
        // onCreate.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, mapIntent).create().get();
        Intent geo = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // The circle's coordinates are 30.79,76.78; the data string is the failure message.
        assertTrue(geo.getDataString(), geo.getDataString().startsWith("geo:30.79,76.78?q="));
        assertTrue(map.isFinishing());
    }
}
