/*
 * One Robolectric test from the operator list through the detail screen to the dialer. It checks
 * that each RecyclerView row shows the label of SimaActivity.items at the same index. Tapping the
 * second row opens DetailActivity with that operator's values, each titled by numberTitles at the
 * same index. The first row's call button then dials its value unchanged.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.mobilenumbertracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimaActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void secondOperatorOpensItsNumbersAndDialsOne() {
        SimaActivity sima = Robolectric.buildActivity(SimaActivity.class).setup().get();
        RecyclerView operators = sima.findViewById(R.id.rcOperatorList);
        // getChildCount counts only laid-out rows, so this equality holds only while every item
        // fits on the test screen.
        assertEquals(SimaActivity.items.size(), operators.getChildCount());
        for (int i = 0; i < SimaActivity.items.size(); i++) {
            assertEquals(SimaActivity.items.get(i).label, text(operators.getChildAt(i), R.id.txtName));
        }

        operators.getChildAt(1).findViewById(R.id.layoutMain).performClick();
        Intent detailIntent = shadowOf(sima).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, detailIntent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rcDetailList);
        // values and numberTitles are read with the same index, so numberTitles must be at least
        // as long as any operator's values.
        String[] numbers = SimaActivity.items.get(1).values;
        assertEquals(numbers.length, rows.getChildCount());
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(SimaActivity.numberTitles[i], text(rows.getChildAt(i), R.id.txtTitle));
            assertEquals(numbers[i], text(rows.getChildAt(i), R.id.txtdesc));
        }

        // The first number is a USSD code: its # must reach the dialer intact.
        rows.getChildAt(0).findViewById(R.id.callBtn).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // The scheme-specific part is the decoded form of the URI, so a # that was percent-encoded
        // still compares equal to the plain code.
        assertEquals(numbers[0], dial.getData().getSchemeSpecificPart());
    }
}
