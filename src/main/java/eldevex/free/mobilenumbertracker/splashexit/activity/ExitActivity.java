/*
 * Exit screen that shows a three-column grid of apps received through AppLoader.AppLoadListener,
 * and on back opens ThankYouActivity in a fresh task. A NetworkChangeReceiver listens for
 * connectivity changes while the screen is resumed and is unregistered on pause. onAppsLoaded acts
 * only on pop-up lists: it stores them in AppRegistry.popupApps and redraws the grid through
 * updateAppList.
 */
package eldevex.free.mobilenumbertracker.splashexit.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import m7.AppListAdapter;
import n7.AppRegistry;
import o7.AppInfo;
import p7.AppLoader;
import q7.NetworkChangeReceiver;

public class ExitActivity extends AppCompatActivity implements AppLoader.AppLoadListener {

    public AppListAdapter appAdapter;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public NetworkChangeReceiver networkReceiver;
    public AppLoader appLoader;
    /**
     * listLayout holds the grid and noDataLayout the empty message. updateAppList shows one of
     * them and hides the other.
     */
    public LinearLayout listLayout, noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_exit);


        appLoader = new AppLoader();
        recyclerView = findViewById(R.id.rvAppList);
        recyclerView.setFocusable(false);
        listLayout = findViewById(R.id.lll1);
        noDataLayout = findViewById(R.id.nodata);
        // Three columns, scrolling vertically. It is attached to the RecyclerView only when the
        // first adapter is created.
        gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);

    }

    /**
     * The first successful call builds the adapter. If appList is empty, the no-data layout is
     * shown and the adapter stays null, so the next call tries again. Later calls refill the
     * existing adapter in place.
     */
    public final void updateAppList(ArrayList<AppInfo> appList) {
        if (appAdapter == null) {
            if (appList.size() <= 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                return;
            }
            noDataLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
            appAdapter = new AppListAdapter(ExitActivity.this, appList);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(appAdapter);
        } else {
            // Refills the adapter's own list. An empty appList at this point clears the grid but
            // does not switch to the no-data layout.
            appAdapter.apps.clear();
            appAdapter.apps.addAll(appList);
            appAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> appList, boolean isPopUpAppType) {
        // Lists that are not of the pop-up type are ignored.
        if (isPopUpAppType) {
            // A null list becomes an empty one, so updateAppList can call size() on it.
            AppRegistry.popupApps = appList != null ? appList : new ArrayList<AppInfo>();
            this.updateAppList(AppRegistry.popupApps);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1001 returning OK ends this screen with RESULT_OK too.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // NEW_TASK together with CLEAR_TASK removes every activity of the task. The thank-you
        // screen becomes the only one, and back cannot return here.
        Intent intent = new Intent(ExitActivity.this, ThankYouActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each resume registers a new receiver instance.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is given this activity.
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
    }

}
