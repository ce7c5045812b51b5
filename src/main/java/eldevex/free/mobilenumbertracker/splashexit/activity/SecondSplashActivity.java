/*
 * Second splash screen, shown full screen. It loads a native banner ad, runs a shimmer animation,
 * and fills a three-column grid with apps from AppLoader. loadAds asks AppLoader for either the
 * pop-up list or the full list. onAppsLoaded stores the result in AppRegistry.popupApps or
 * AppRegistry.allApps, and only the full list redraws the grid. onCreate also requests the runtime
 * permissions if any is missing, creates two folders on external storage when all are granted, and
 * from API 23 opens the write-settings screen if the app may not change system settings. A
 * NetworkChangeReceiver is registered while the screen is resumed.
 */
package eldevex.free.mobilenumbertracker.splashexit.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeBannerAdListener;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;
import eldevex.free.mobilenumbertracker.splashexit.view.ShimmerLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import l7.SecondSplashStartListener;
import m7.AppGridAdapter;
import n7.AppRegistry;
import n7.StringDecoder;
import o7.AppInfo;
import p7.AppLoader;
import q7.NetworkChangeReceiver;
import s7.StoragePaths;

public class SecondSplashActivity extends AppCompatActivity implements AppLoader.AppLoadListener {

    public AppLoader appLoader;
    public RecyclerView recyclerView;
    public ImageView start;
    public AppGridAdapter appAdapter;
    public NetworkChangeReceiver networkReceiver;
    public GridLayoutManager gridLayoutManager;
    /**
     * Request code passed to requestPermissions.
     */
    private static final int MY_PERMISSIONS_REQUEST = 1;
    public LinearLayout listLayout, noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_second_splash);

        CardView nativeAdContainer = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        LinearLayout adContainers[] = new LinearLayout[1];

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        NativeAdListener nativeAdListener = new NativeBannerAdListener(this, nativeAdContainer, nativeBannerAd, this, adContainers, nativeBannerAdContainer);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());

        ShimmerLayout shimmerLayout = findViewById(R.id.shimmer_layout);
        shimmerLayout.startShimmerAnimation();

        appLoader = new AppLoader();
        recyclerView = findViewById(R.id.recycler_all_apps);
        recyclerView.setFocusable(false);
        listLayout = findViewById(R.id.lll1);
        noDataLayout = findViewById(R.id.nodata);
        start = findViewById(R.id.iv_start);
        // The start button is handled by SecondSplashStartListener, which receives this activity.
        start.setOnClickListener(new SecondSplashStartListener(this));
        // Three columns, scrolling vertically. It is attached only when the first adapter is
        // created.
        gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);

        // hasPermission stays true only if every one of the ten permissions is granted (nine below
        // API 26, which has no ANSWER_PHONE_CALLS). A single missing one re-requests all of them.
        boolean hasPermission = (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        hasPermission &= (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        hasPermission &= ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        hasPermission &= ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        hasPermission &= ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        hasPermission &= ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        hasPermission &= ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        hasPermission &= ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        hasPermission &= ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
        hasPermission &= Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED;

        if (!hasPermission) {
            // The request always includes ANSWER_PHONE_CALLS, even below API 26 where the check
            // above skipped it.
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.BLUETOOTH, Manifest.permission.ANSWER_PHONE_CALLS},
                    MY_PERMISSIONS_REQUEST);
        } else {
            // The folders are made only when every permission was already granted at this launch.
            // When the request is shown instead, folder creation waits for a later launch.
            String state = Environment.getExternalStorageState();

            // MEDIA_MOUNTED means external storage can be read and written.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File mainDir = new File(StoragePaths.mainFolder);
                if (!mainDir.exists()) {
                    // mkdir creates only the last path element, so the parent of each path must
                    // already exist.
                    mainDir.mkdir();
                }

                File secondaryDir = new File(StoragePaths.secondaryFolder);
                if (!secondaryDir.exists()) {
                    secondaryDir.mkdir();
                }
            } else {
                // Shown when external storage is not mounted.
                Toast.makeText(SecondSplashActivity.this, "ad_no SD Card", Toast.LENGTH_LONG).show();
            }

        }

        // This check runs on every launch from API 23, whatever the permission outcome above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWriteSettings = Settings.System.canWrite(this);

            if (!canWriteSettings) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // Uses request code 1. onActivityResult below only calls super, so the result
                // changes nothing in this class.
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Shows the recycler, then builds the adapter on the first call with data and refills it in
     * place on later calls. The empty check reads AppRegistry.allApps, not appList; onAppsLoaded
     * passes that same list, so the two agree on that path.
     */
    public final void updateAppList(ArrayList<AppInfo> appList) {
        // Making the app list visible
        recyclerView.setVisibility(View.VISIBLE);

        if (appAdapter == null) {

            if (AppRegistry.allApps.size() <= 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                return;
            }
            noDataLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
            appAdapter = new AppGridAdapter(SecondSplashActivity.this, appList);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(appAdapter);
        } else {
            // Replaces the adapter's contents and redraws. The no-data layout is not touched on
            // this path.
            appAdapter.apps.clear();
            appAdapter.apps.addAll(appList);
            appAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The back key is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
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
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> appList, boolean isPopUpAppType) {
        if (isPopUpAppType) {
            // Pop-up lists are only stored; the grid is left as it is.
            AppRegistry.popupApps = appList != null ? appList : new ArrayList<AppInfo>();
        } else {
            // A null list becomes an empty one, so a first call to updateAppList then shows the
            // no-data layout.
            AppRegistry.allApps = appList != null ? appList : new ArrayList<AppInfo>();
            this.updateAppList(AppRegistry.allApps);
        }
    }

    /**
     * isPopAd chooses which of two encoded strings StringDecoder turns into the argument for
     * AppLoader, and the flag itself is also passed on. The non-pop-up string is the same one
     * FirstSplashActivity uses.
     */
    public final void loadAds(boolean isPopAd) {
        appLoader.loadApps(this, StringDecoder.decode(isPopAd
                ? "3EA09A3D1080E306E1DAC68DF6D61C6A29B5B6985C26726FC9661125BA0D4A550CC8EE72A457C3AAA35F79627FD13728"
                : "3EA09A3D1080E306E1DAC68DF6D61C6A1B295147D8589DDE1997DB8C2E821E2A35E6A245537D5FDE321FF3E00E8AA27E"),
                isPopAd);
    }

}
