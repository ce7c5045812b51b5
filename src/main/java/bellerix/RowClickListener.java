/*
 * Handles a tap anywhere on a history row, doing the same as the arrow tap: normalize the number,
 * open TrackerHistoryDetails, then show adMobInterstitial if it is non-null and loaded.
 */
package bellerix;

import android.content.Intent;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.searchhistory.HistoryActivity;
import eldevex.free.mobilenumbertracker.AppContent.searchhistory.TrackerHistoryDetails;

public class RowClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final int position;

    public RowClickListener(HistoryAdapter historyAdapter, int position) {
        adapter = historyAdapter;
        this.position = position;


    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TrackerHistoryDetails.class);
        // Example: "12 34" strips to "1234" and is sent as is; a 10-character number keeps its
        // first 4; other lengths are ignored.
        String replace = this.adapter.numbers.get(this.position).replace(" ", "");
        if (replace.length() == 4 || replace.length() == 10) {
            if (replace.length() == 10) {
                replace = replace.substring(0, 4);
            }
            intent.putExtra("number", replace);
            intent.putExtra("original", this.adapter.numbers.get(this.position));
            this.adapter.context.startActivity(intent);
            // The cast holds because HistoryAdapter's constructor takes a HistoryActivity.
            HistoryActivity historyActivity = (HistoryActivity) this.adapter.context;
            if (historyActivity.adMobInterstitial != null && historyActivity.adMobInterstitial.isLoaded()) {
                historyActivity.adMobInterstitial.show();
            }
        }
    }
}
