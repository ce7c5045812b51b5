/*
 * Robolectric tests of the bank screen. The grid is expected to list ten banks alphabetically, and
 * the search box narrows that list by a case-insensitive substring. Tapping a bank starts
 * CheckBankBalance, whose two buttons each start a dial intent for one of that bank's numbers.
 * Each test builds its own activity through open and reads the grid back through shownNames.
 */
package bank.checker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import eldevex.free.mobilenumbertracker.AppContent.BankActivity;
import eldevex.free.mobilenumbertracker.AppContent.bankingservice.CheckBankBalance;
import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BankCheckerTest {

    /**
     * setup runs create, start and resume. Idling the main looper afterwards lets any work the
     * screen posted during setup run before the grid is read.
     */
    private BankActivity open() {
        BankActivity activity = Robolectric.buildActivity(BankActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Each row is inflated fresh from the adapter, so the names follow the adapter's current
     * filtered count, not which rows the GridView happens to have laid out.
     */
    private static List<String> shownNames(BankActivity activity) {
        GridView grid = activity.findViewById(R.id.gridView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.textView1);
            names.add(title.getText().toString());
        }
        return names;
    }

    @Test
    public void listShowsShippedBanksAndSearchNarrowsCaseInsensitively() {
        BankActivity activity = open();
        assertEquals(Arrays.asList("Axis Bank", "Bank of Baroda", "Canara Bank", "Federal Bank", "HDFC Bank",
                "Kotak Mahindra Bank", "Punjab National Bank", "State Bank of India", "Union Bank of India",
                "Yes Bank"), shownNames(activity));

        EditText search = activity.findViewById(R.id.editSearches);
        // The capitalised "BANK OF" still matches "Bank of Baroda" and the two names with "Bank
        // of" in the middle. The match ignores case and is not tied to the start of the name.
        search.setText("BANK OF");
        assertEquals(Arrays.asList("Bank of Baroda", "State Bank of India", "Union Bank of India"), shownNames(activity));
        search.setText("no such bank");
        assertEquals(0, shownNames(activity).size());
        // Clearing the search brings back all ten entries, so filtering only hides items and never
        // drops them from the underlying list.
        search.setText("");
        assertEquals(10, shownNames(activity).size());
    }

    @Test
    public void tapOnSearchedBankOpensItsNumbersAndBothButtonsDial() {
        BankActivity activity = open();
        ((EditText) activity.findViewById(R.id.editSearches)).setText("state");
        GridView grid = activity.findViewById(R.id.gridView);
        // After filtering by "state", position 0 is State Bank of India. The click goes to the
        // row's llmain view.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.llmain).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckBankBalance.class.getName(), started.getComponent().getClassName());
        CheckBankBalance bank = Robolectric.buildActivity(CheckBankBalance.class, started).setup().get();
        assertEquals("State Bank of India", ((TextView) bank.findViewById(R.id.txtBankName)).getText().toString());

        bank.findViewById(R.id.btnEnquiry).performClick();
        Intent enquiry = shadowOf(bank).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so
        // the test needs no call permission to check either button.
        assertEquals(Intent.ACTION_DIAL, enquiry.getAction());
        assertEquals("tel:09223766666", enquiry.getDataString());
        bank.findViewById(R.id.btnCustomer).performClick();
        assertEquals("tel:18001234", shadowOf(bank).getNextStartedActivity().getDataString());
    }
}
