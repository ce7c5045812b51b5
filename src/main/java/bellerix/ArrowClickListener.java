/*
 * Handles a tap on a history row's arrow: it normalizes the stored number at the captured
 * position, opens TrackerHistoryDetails with it, and then shows the activity's adMobInterstitial
 * if that is non-null and loaded.
 */
package bellerix;

import android.content.Intent;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.searchhistory.HistoryActivity;
import eldevex.free.mobilenumbertracker.AppContent.searchhistory.TrackerHistoryDetails;

public class ArrowClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;


    public ArrowClickListener(HistoryAdapter historyAdapter, int position) {
        adapter= historyAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TrackerHistoryDetails.class);
        // Spaces are stripped before the length test, so "123 456 7890" becomes "1234567890"
        // (length 10) and is cut to "1234"; any other length, e.g. 7, does nothing at all.
        String replace = this.adapter.numbers.get(this.position).replace(" ", "");
        if (replace.length() == 4 || replace.length() == 10) {
            if (replace.length() == 10) {
                replace = replace.substring(0, 4);
            }
            intent.putExtra("number", replace);
            intent.putExtra("original", this.adapter.numbers.get(this.position));
            this.adapter.context.startActivity(intent);
            HistoryActivity historyActivity = (HistoryActivity) this.adapter.context;
            if (historyActivity.adMobInterstitial != null && historyActivity.adMobInterstitial.isLoaded()) {
                historyActivity.adMobInterstitial.show();
            }
        }
    }
}
