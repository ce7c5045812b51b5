/*
 * Handles a tap on an operator row: it starts DetailActivity with the row's position and then
 * shows the SimaActivity's AdMob interstitial if it has loaded.
 */
package ads;

import android.content.Intent;
import android.view.View;

import eldevex.free.mobilenumbertracker.AppContent.DetailActivity;
import eldevex.free.mobilenumbertracker.AppContent.SimaActivity;

import com.google.android.gms.ads.InterstitialAd;

public class OperatorClickListener implements View.OnClickListener {

    public final OperatorAdapter adapter;
    public final int position;

    public OperatorClickListener(OperatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, DetailActivity.class);
        // DetailActivity receives the row's index as the int extra "position".
        intent.putExtra("position", position);
        adapter.activity.startActivity(intent);
        // The cast requires the adapter's activity to be a SimaActivity; any other activity throws
        // ClassCastException.
        InterstitialAd interstitialAd = ((SimaActivity) adapter.activity).adMobInterstitial;
        // The interstitial is shown only when present and loaded, after DetailActivity has been
        // started.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            ((SimaActivity) adapter.activity).adMobInterstitial.show();
        }

    }
}
