/*
 * Robolectric tests of the carrier grid screen and the code list screen it opens. tapCarrier
 * clicks a grid cell's card, checks that the intent it started names UssdInformation, and builds
 * that screen from the same intent. codes reads the code field of every item in the list's
 * adapter. The list screen also reads the static UssdcodeActivity.selectedCarrier, which outlives
 * a single test, so tests that set it directly must put it back.
 */
package eldevex.free.mobilenumbertracker.AppContent.ussdcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import eldevex.free.mobilenumbertracker.R;

import j7.UssdEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UssdCodesTest {

    /**
     * The cell is built by the adapter with no recycled view and is never attached to the grid, so
     * this checks the click listener bound in getView and not the grid's own item click.
     */
    private static UssdInformation tapCarrier(UssdcodeActivity grid, int position) {
        GridView view = grid.findViewById(R.id.myGrid);
        view.getAdapter().getView(position, null, view).findViewById(R.id.card_view1).performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(UssdInformation.class.getName(), started.getComponent().getClassName());
        // Building from the captured intent hands the new screen any extras the click put there,
        // as the real start would.
        return Robolectric.buildActivity(UssdInformation.class, started).setup().get();
    }

    private static List<String> codes(UssdInformation info) {
        ListAdapter adapter = ((ListView) info.findViewById(R.id.ll_view)).getAdapter();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            codes.add(((UssdEntry) adapter.getItem(i)).code);
        }
        return codes;
    }

    @Test
    public void gridShowsEightCarriersAndEachTapListsThatCarriersCodes() {
        UssdcodeActivity grid = Robolectric.buildActivity(UssdcodeActivity.class).setup().get();
        // Runs queued main-thread work before the grid's cells are read.
        ShadowLooper.idleMainLooper();
        GridView view = grid.findViewById(R.id.myGrid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            names.add(((TextView) view.getAdapter().getView(i, null, view).findViewById(R.id.txtName)).getText().toString());
        }
        assertEquals(Arrays.asList("Airtel", "Aircel", "Idea", "Vodafone", "Telenor", "Tata Docomo", "Bsnl", "Reliance"), names);

        // Positions 0 (Airtel) and 6 (Bsnl) in the name list above must each give exactly these
        // codes, in this order.
        assertEquals(Arrays.asList("*123#", "*282#", "*121#"), codes(tapCarrier(grid, 0)));
        assertEquals(Arrays.asList("*123#", "*222#", "*124#"), codes(tapCarrier(grid, 6)));
    }

    @Test
    public void reusedGridCellShowsItsNewCarriersCard() {
        UssdcodeActivity grid = Robolectric.buildActivity(UssdcodeActivity.class).setup().get();
        GridView view = grid.findViewById(R.id.myGrid);
        // Cell 1 is built fresh and then passed back as the recycled view for position 6, so the
        // adapter must rebind the image to Bsnl's card rather than keep the Aircel one.
        android.view.View cell = view.getAdapter().getView(1, null, view);
        ImageView card = view.getAdapter().getView(6, cell, view).findViewById(R.id.iv_img);
        assertEquals(R.drawable.card_bsnl, shadowOf(card.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rowTapDialsItsCodeWithHashEncoded() {
        // No intent is passed below, so the list comes only from this static field.
        UssdcodeActivity.selectedCarrier = "3";
        UssdInformation info = Robolectric.buildActivity(UssdInformation.class).setup().get();
        ListView list = info.findViewById(R.id.ll_view);
        TextView row = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txtUssdName);
        assertEquals("My number", row.getText().toString());
        ((android.view.View) row.getParent()).performClick();

        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled code ends in '#', which must appear as %23 in the tel: URI.
        assertEquals("tel:*111*2%23", dial.getDataString());
    }

    @Test
    public void carrierWithoutKeyLeavesListEmptyWithoutCrash() {
        // "8" lies past the eight grid positions 0 to 7, and null means no carrier at all; both
        // must give an empty list and leave the screen open.
        for (String carrier : new String[] {"8", null}) {
            UssdcodeActivity.selectedCarrier = carrier;
            UssdInformation info = Robolectric.buildActivity(UssdInformation.class).setup().get();
            assertEquals(0, ((ListView) info.findViewById(R.id.ll_view)).getAdapter().getCount());
            assertFalse(info.isFinishing());
        }
        // Puts the shared static back to "0" so later tests in the same run do not see null.
        UssdcodeActivity.selectedCarrier = "0";
    }
}
