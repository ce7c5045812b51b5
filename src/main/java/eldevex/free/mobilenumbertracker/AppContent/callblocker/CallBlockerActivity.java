/*
 * Runs a call blacklist screen. It lists numbers from a local BlackList table, adds them by hand
 * or from contacts, removes them through a long-press selection mode, and turns blocking on or off
 * with a switch. The local table is mirrored into the platform's system blocked-numbers provider:
 * onCreate fills in rows the provider lacks, the enable task inserts every row, and the disable
 * task and the delete action remove rows through the Uri an insert returns. The on/off flag lives
 * in a private SharedPreferences file and is written only when a task's background work returns 1.
 * Static fields set in onCreate (appContext, prefs, progressSnackbar) are read by the static task
 * classes, so onCreate must have run before either task starts.
 */
package eldevex.free.mobilenumbertracker.AppContent.callblocker;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.text.method.LinkMovementMethod;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import eldevex.free.mobilenumbertracker.R;

import e7.BlacklistAdapter;
import e7.BlacklistStore;
import e7.CancelClickListener;
import e7.ContinueClickListener;
import e7.DelayedStartRunnable;
import e7.InterstitialAdListener2;
import ads.NativeBannerAdListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one cursor over the blacklist at a time; reloadList swaps it, and both the adapter and the
 * delete action read rows from it by list position.
 */
public class CallBlockerActivity extends AppCompatActivity {
    public BlacklistStore blacklistStore;
    public InterstitialAd interstitialFacebook;
    public com.google.android.gms.ads.InterstitialAd interstitialGoogle;
    public FloatingActionButton mainFab, secondaryFab, tertiaryFab;
    public boolean isFABOpen = false;
    public TextView emptyText;
    public ListView blacklistListView;
    public Cursor cursor;
    public BlacklistAdapter adapter;
    public LinearLayout fabLayout2, fabLayout3;
    public View fabBGLayout;
    public Context context;
    public SwitchCompat blacklistSwitch;
    /**
     * Static so the static EnableBlockingTask and DisableBlockingTask can reach a content resolver
     * and resources without holding the activity; the application context is stored, not the
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context
            appContext;
    /**
     * Scroll state captured just before a delete and restored when the selection mode ends, so the
     * list returns to where the user was after reloadList rebuilds it.
     */
    public static int savedScrollPosition;
    public static int savedScrollOffset;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callblock_activity_main);

        // The runnable is posted once, 1000 ms after creation, and onDestroy removes it so it
        // cannot fire after the activity is gone.
        handler = new Handler();
        delayedRunnable = new DelayedStartRunnable(this, this);
        handler.postDelayed(delayedRunnable, 1000);
        NativeBannerAd facebookNative;
         CardView  nativeAdSmall = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        // A one-slot array is passed to the ad listener together with the card and container views
        // the ad is shown in.
        LinearLayout[] adViews = new LinearLayout[1];

         facebookNative = new NativeBannerAd(CallBlockerActivity.this, getString(R.string.fb_banner_native));
        facebookNative.loadAd(
                facebookNative.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(new NativeBannerAdListener( CallBlockerActivity.this,      nativeAdSmall,
                        facebookNative,
                        CallBlockerActivity.this,
                        adViews,
                        nativeBannerAdContainer
                )).build());

        context = this;
        appContext = getApplicationContext();
        ImageView backbtn = findViewById(R.id.ic_back);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the static selection so stale positions do not carry into the next time
                // the screen is opened.
                selectedPositions.clear();
                onBackPressed();
            }
        });
        // Blacklist settings shared preferences
        prefs = getSharedPreferences("com.example.android.eb.BLACKLIST_SHARED_PREFERENCES", Context.MODE_PRIVATE);

        // Whether this app is the default dialer app
        boolean isDefaultDialerApp;
        // The default dialer check decides whether the explanatory dialog appears; the system
        // block list is only writable by that app.
        TelecomManager tm = ((TelecomManager) getSystemService(TELECOM_SERVICE));
        // getDefaultDialerPackage exists from API 23, so older releases are treated as if the app
        // were already the default and get no dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (tm != null) {
                isDefaultDialerApp = getPackageName().equals(tm.getDefaultDialerPackage());
            } else {
                isDefaultDialerApp = false;
            }
        } else {
            // Setting true below API 23 means the dialog branch is skipped; the check at the
            // dialog also tests the API level on its own.
            isDefaultDialerApp = true;
        }
        // If the app is not the default dialer app, show a dialog for the default dialer settings
        if (!isDefaultDialerApp && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Steps to make app default dialer app
            final TextView message = new TextView(this);
            message.setText(R.string.default_phone_app_msg);
            message.setTextSize(16);
            message.setTextColor(getColor(R.color.black));
            message.setLinkTextColor(getColor(R.color.colorPrimaryDark));
            message.setHighlightColor(getColor(R.color.round_2));
            // LinkMovementMethod makes any links in the message text tappable inside the dialog.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            // Padding converts dp to pixels: 25 dp on left, top and right and 12 dp at the bottom;
            // at density 2.0 that gives 50, 50, 50 and 24 pixels.
            message.setPadding(Math.round(25 * getApplicationContext().getResources().getDisplayMetrics().density),
                    Math.round(25 * getApplicationContext().getResources().getDisplayMetrics().density),
                    Math.round(25 * getApplicationContext().getResources().getDisplayMetrics().density),
                    Math.round(12 * getApplicationContext().getResources().getDisplayMetrics().density));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(message);
            builder.setPositiveButton(R.string.btn_continue, new ContinueClickListener(this));
            builder.setNegativeButton(R.string.cancel, new CancelClickListener(this));
            AlertDialog dialog;
            dialog = builder.create();
            dialog.show();
            // Dialog buttons only exist once show() has run, so they are fetched afterwards and
            // null-checked before recoloring.
            Button negButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button posButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

            if (negButton != null) {
                negButton.setTextColor(getColor(R.color.colorAccent));
            }
            if (posButton != null) {
                posButton.setTextColor(getColor(R.color.colorAccent));

            }
        }
        // Blacklist toggle
        blacklistSwitch = findViewById(R.id.switchBlacklist);
        // Every change of checked state starts a fresh background task, which shows the progress
        // snackbar and stores the new state only if it returns 1.
        blacklistSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    new EnableBlockingTask().execute(0);
                } else {
                    new DisableBlockingTask().execute(0);
                }
            }
        });
        // Progressbar for blocking work
        View parent = findViewById(android.R.id.content);
        String message = getResources().getString(R.string.please_wait);
        // Indefinite length keeps the "please wait" bar up until a task's onPostExecute dismisses
        // it; it is stored statically so the static tasks can show it.
        progressSnackbar = Snackbar.make(parent, message, Snackbar.LENGTH_INDEFINITE);
        TextView textView = progressSnackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        // The parent of the snackbar's text view is the row the text sits in; inserting the
        // spinner at index 0 places it before the message.
        ViewGroup contentLayout = (ViewGroup) progressSnackbar.getView().findViewById(R.id.snackbar_text).getParent();
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setPadding(Math.round(4 * context.getResources().getDisplayMetrics().density),
                Math.round(8 * context.getResources().getDisplayMetrics().density),
                Math.round(4 * context.getResources().getDisplayMetrics().density),
                Math.round(4 * context.getResources().getDisplayMetrics().density));
        contentLayout.addView(progressBar, 0);

        // Bottom/ Floating action button for adding numbers and contacts
        fabLayout2 = findViewById(R.id.fabLayout2);
        fabLayout3 = findViewById(R.id.fabLayout3);
        mainFab = findViewById(R.id.fab);
        secondaryFab = findViewById(R.id.fab2);
        tertiaryFab = findViewById(R.id.fab3);
        fabBGLayout = findViewById(R.id.fabBGLayout);
        // Fades the main button from fully transparent to opaque over 500 ms after a 500 ms delay;
        // fillAfter keeps the final opacity once the animation ends.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        animation.setStartOffset(500);
        animation.setFillAfter(true);
        mainFab.startAnimation(animation);
        mainFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main button toggles the menu; opening rotates it by 45 degrees and slides
                // the two sub-buttons up by different distances so they stack above it.
                if (isFABOpen) {
                    closeFabMenu();
                } else {
                    isFABOpen = true;
                    fabBGLayout.setVisibility(View.VISIBLE);
                    mainFab.animate().rotationBy(45);
                    // A negative translationY moves the layout upward by the dimension's pixel
                    // value.
                    fabLayout2.animate().translationY(-getResources().getDimension(R.dimen.standard_75));
                    fabLayout2.setVisibility(View.VISIBLE);
                    fabLayout3.animate().translationY(-getResources().getDimension(R.dimen.standard_150));
                    fabLayout3.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the dimmed background behind the open menu closes it.
        fabBGLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFabMenu();
            }
        });
        // Both the row layout and the small button inside it start the same action, so tapping the
        // label or the button behaves alike.
        fabLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addBlockedNumber();
            }
        });
        secondaryFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addBlockedNumber();
            }
        });
        fabLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickContact();
            }
        });
        tertiaryFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickContact();
            }
        });

        // Blacklist
        blacklistStore = new BlacklistStore(this);
        blacklistStore.open();
        blacklistListView = findViewById(R.id.blacklistListView);
        emptyText = findViewById(R.id.blacklistEmptyText);
        // In multiple-choice modal mode a long press starts the selection action mode, while a
        // plain tap only shows the hint toast.
        blacklistListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        blacklistListView.setMultiChoiceModeListener(this.selectionModeListener);
        blacklistListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Toast.makeText(context, R.string.to_unblock_press_long, Toast.LENGTH_LONG).show();
            }
        });
        // Scroll state is reset on each creation so an old static value is not restored into a new
        // list.
        savedScrollPosition = 0;
        savedScrollOffset = 0;
        // The flag defaults to true, so blocking is on until the user turns it off.
        if (prefs.getBoolean("com.example.android.eb.KEY_BLACKLIST_ONOFF", true)) { // If SharedPreference KEY is true enable the blacklist by default
            // The switch listener is already attached, so if this changes the checked state it
            // starts EnableBlockingTask as well.
            blacklistSwitch.setChecked(true);
            // Add blacklisted numbers that are missing from the system block list
            StringBuilder blockedNumbers = new StringBuilder();
            // Sync step: read every number in the system block list, then push into the provider
            // any BlackList row whose number is not among them.
            try {
                Cursor systemCursor = blacklistStore.context.getContentResolver().query(
                        BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                        new String[]{BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER}, null, null, null);
                if (systemCursor != null && systemCursor.getCount() > 0) {
                    // Builds a comma-separated list of quoted numbers for an SQL IN clause; three
                    // rows give 'a','b','c', with no comma after the last. A null number becomes
                    // the text null via String.valueOf.
                    for (int i = 0; i < systemCursor.getCount(); i++) {
                        systemCursor.moveToNext();
                        String number = systemCursor.getString(systemCursor.getColumnIndexOrThrow(
                                BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER));
                        // sqlEscapeString wraps each value in single quotes and doubles any quote
                        // inside it.
                        blockedNumbers.append(DatabaseUtils.sqlEscapeString(String.valueOf(number)));
                        if (i != systemCursor.getCount() - 1) {
                            blockedNumbers.append(",");
                        }
                    }
                }
                if (systemCursor != null)
                    systemCursor.close();
                // An empty builder means the system list had no numbers, which would leave an
                // empty IN clause, so blockAllNumbers is called instead.
                if (blockedNumbers.length() > 0) {
                    Cursor missingCursor = blacklistStore.database.query("BlackList", new String[]{"PhoneNumber"},
                            "PhoneNumber NOT IN (" + blockedNumbers + ")", null, null, null, null);
                    if (missingCursor != null && missingCursor.getCount() > 0) {
                        while (missingCursor.moveToNext()) {
                            ContentValues values = new ContentValues();
                            values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                                    missingCursor.getString(missingCursor.getColumnIndexOrThrow("PhoneNumber")));
                            blacklistStore.context.getContentResolver()
                                    .insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
                        }
                    }
                    if (missingCursor != null)
                        missingCursor.close();
                } else {
                    blacklistStore.blockAllNumbers();
                }
            } catch (Exception e) {
                // Sync failures are ignored
            }
            // refreshBlockList is called on both branches, after the sync attempt here and before
            // unchecking the switch on the other.
            blacklistStore.refreshBlockList();
        } else {
            blacklistStore.refreshBlockList();
            blacklistSwitch.setChecked(false);
        }
        // Populates the list and sets the cursor field that onDestroy and the delete action rely
        // on.
        reloadList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the list's cursor and the helper opened through blacklistStore.open() in onCreate.
        cursor.close();
        blacklistStore.dbHelper.close();
        // Removing the pending runnable stops it from running against a destroyed activity.
        handler.removeCallbacks(delayedRunnable);
        if (interstitialFacebook != null) {
            interstitialFacebook = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Load Google ad
        interstitialGoogle = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialGoogle.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialGoogle.loadAd(new AdRequest.Builder().build());
        interstitialGoogle.setAdListener(new InterstitialAdListener2(CallBlockerActivity.this));

    }

    /**
     * Selected list positions are kept as strings; a row's position toggles in or out each time
     * its checked state changes, so the list holds only positions currently checked.
     */
    public static List<String> selectedPositions = new ArrayList<>();
    public AbsListView.MultiChoiceModeListener selectionModeListener = new AbsListView.MultiChoiceModeListener() {
        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            // Toggles by membership rather than by the checked flag: checking row 3 adds "3",
            // unchecking it removes "3".
            if (selectedPositions.contains(String.valueOf(position))) {
                selectedPositions.remove(String.valueOf(position));
            } else {
                selectedPositions.add(String.valueOf(position));
            }
            // Asks the list to redraw its rows after the selection changes, and the title shows
            // the count, for example "2 selected".
            adapter.notifyDataSetChanged();
            int selected = selectedPositions.size();
            mode.setTitle(selected + " " + getString(R.string.selected));
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater mif = mode.getMenuInflater();
            // While selecting, the add button and the blocking switch are hidden;
            // onDestroyActionMode shows them again.
            mif.inflate(R.menu.action_mode_blacklist, menu);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                getWindow().setStatusBarColor(getColor(R.color.colorPrimaryDark));
            mainFab.hide();
            blacklistSwitch.setVisibility(View.GONE);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_mode_delete:
                    boolean removedSuccessfully = false;
                    // Saves the first visible position and its top offset inside the padding; a
                    // first child at top 40 with padding 16 gives an offset of 24.
                    savedScrollPosition = blacklistListView.getFirstVisiblePosition();
                    View v = blacklistListView.getChildAt(0);
                    savedScrollOffset = (v == null) ? 0 : (v.getTop() - blacklistListView.getPaddingTop());
                    Cursor cursor = CallBlockerActivity.this.cursor;
                    // Each selected position is looked up in the same cursor the adapter shows, so
                    // positions must match the current cursor order.
                    for (String selectedPosition : selectedPositions) {
                        cursor.moveToPosition(Integer.parseInt(selectedPosition));
                        // The row id is read as an int and widened to long for the delete clause
                        // below.
                        long id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        String number = cursor.getString(cursor.getColumnIndexOrThrow("PhoneNumber"));
                        // Remove the number from the system block list, then from the blacklist table
                        ContentValues values = new ContentValues();
                        values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
                        // Inserting the number yields a row Uri in the system list, which is then
                        // deleted. A null Uri, or a system list out of reach (not the default
                        // dialer), skips both deletes for that number.
                        Uri uri;
                        try {
                            uri = blacklistStore.context.getContentResolver()
                                    .insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
                        } catch (SecurityException e) {
                            uri = null;
                        }
                        if (uri == null) {
                            // A number that cannot be removed from the system list is left in the
                            // local table and marks the run as unsuccessful.
                            removedSuccessfully = false;
                            continue;
                        }
                        blacklistStore.context.getContentResolver().delete(uri, null, null);
                        // The local row is deleted by its _id; one or more deleted rows counts as
                        // success.
                        if (blacklistStore.database.delete("BlackList", "_id=" + id, null) > 0)
                            removedSuccessfully = true;
                        else
                            removedSuccessfully = false;
                    }
                    cursor.close();
                    // removedSuccessfully is overwritten for each number, so the toast reflects
                    // the last number processed.
                    if (removedSuccessfully)
                        Toast.makeText(context, getString(R.string.unblocked), Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    // Rebuilds the list from a new cursor after the deletes, then ends the mode,
                    // which restores the saved scroll position.
                    reloadList();
                    mode.finish();
                    return true;
            }
            return false;
        }

        public void onDestroyActionMode(ActionMode mode) {
            // Clearing here covers every way the mode ends, whether by delete or by the user
            // leaving it.
            selectedPositions.clear();
            blacklistListView.setSelectionFromTop(savedScrollPosition, savedScrollOffset);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                getWindow().setStatusBarColor(getColor(R.color.colorPrimaryDark));
            mainFab.show();
            blacklistSwitch.setVisibility(View.VISIBLE);
        }

    };

    public void pickContact() {
        // Without contacts permission this call only requests it with code 2 and does not open the
        // picker; a later call once permission is granted does.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED)
            CallBlockerActivity.this.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 2);
        else {
            // Picks from phone data rows, so the returned Uri points at a single number rather
            // than a whole contact.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, 3);
        }
        closeFabMenu();
    }

    public void addBlockedNumber() {
        Intent blacklistAdd = new Intent(CallBlockerActivity.this, BlacklistAdd.class);
        // Request code 2 makes a RESULT_OK return reload the list in onActivityResult.
        startActivityForResult(blacklistAdd, 2);
        closeFabMenu();
        // The interstitial is shown on top of the add screen just started, and only when it has
        // finished loading.
        if (interstitialGoogle != null && interstitialGoogle.isLoaded()) {
            interstitialGoogle.show();
        }
    }

    /**
     * When the cursor is empty, the list is hidden and the previous adapter stays attached. The
     * previous cursor is still closed and the field replaced.
     */
    public void reloadList() {
        if (cursor != null)
            cursor.close();
        // The old cursor is closed first so each reload leaves only one open cursor.
        cursor = blacklistStore.getCursor();
        if (cursor.getCount() > 0) {
            blacklistListView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            // A new adapter is built for each reload and bound to the new cursor.
            adapter = new BlacklistAdapter(context, cursor);
            blacklistListView.setAdapter(adapter);
        } else {
            blacklistListView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code reloads the list on RESULT_OK; code 3 first adds the picked contact to
        // the blacklist.
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    reloadList();
                }
                break;
            }
            case 2: { // Result of adding a new number to the block list
                if (resultCode == RESULT_OK) {
                    reloadList();
                }
                break;
            }
            case 3: { // Result of add contact from Contact list
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Cursor cursor = null;
                        try {
                            // The picked phone row's id is the Uri's last path segment, used to
                            // query that row's number and display name.
                            Uri contactUri = data.getData();
                            if (contactUri != null) {
                                ContentResolver cr = getContentResolver();
                                cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        ContactsContract.CommonDataKinds.Phone._ID + "=?",
                                        new String[]{contactUri.getLastPathSegment()},
                                        null);

                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        int phoneNumberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                        String phoneNumber = cursor.getString(phoneNumberIndex);
                                        int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                                        String name = cursor.getString(nameIndex);
                                        // A result above zero is treated as newly added; zero or
                                        // less is reported as already blocked. Number and name are
                                        // trimmed before storing.
                                        if (blacklistStore.addNumber(phoneNumber.trim(), name.trim()) > 0) {
                                            Toast.makeText(CallBlockerActivity.this, name.trim() + " " + getString(R.string.blocked), Toast.LENGTH_LONG).show();
                                            reloadList();
                                        } else {
                                            Toast.makeText(CallBlockerActivity.this, name.trim() + " " + getString(R.string.is_already_blocked), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    cursor.close();
                                }
                            }
                        } catch (Exception e) {
                            if (cursor != null)
                                cursor.close();
                            Toast.makeText(CallBlockerActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            }
            case 4: {
                if (resultCode == RESULT_OK) {
                    reloadList();
                }
                break;
            }
        }
    }

    public void closeFabMenu() {
        // The flag is cleared first so the end-of-animation check below knows the menu is meant to
        // be closed.
        isFABOpen = false;
        fabBGLayout.setVisibility(View.GONE);
        mainFab.animate().rotationBy(-45);
        fabLayout2.animate().translationY(0);
        // A listener set on a view's property animator stays attached for later animations,
        // including the opening one, so it hides the layouts only if the menu is still closed when
        // the animation ends; reopening mid-animation keeps them visible.
        fabLayout3.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!isFABOpen) {
                    fabLayout2.setVisibility(View.GONE);
                    fabLayout3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Static state shared with the task classes; prefs holds the on/off flag under the same key
     * onCreate reads.
     */
    public static Snackbar progressSnackbar = null;
    public static SharedPreferences prefs;
    public Runnable delayedRunnable;
    public Handler handler;
    public ProgressDialog progressDialog;

    /**
     * Raw AsyncTask: the background result is an Integer, 1 on success or -1 on any exception,
     * cast back to int in onPostExecute.
     */
    public static class EnableBlockingTask extends AsyncTask {
        @SuppressLint("InlinedApi")
        @Override
        public Object doInBackground(Object[] objects) {
            // Opens its own database helper instead of using the activity's store, so it only
            // needs the application context and closes the helper on both paths.
            SQLiteOpenHelper DBHelper = new BlacklistStore.BlacklistDatabaseHelper(appContext);
            Cursor c = null;
            try {
                SQLiteDatabase db = DBHelper.getWritableDatabase();
                // Every row is read, newest _id first, and its number inserted into the system
                // block list; the number is the only column used.
                c = db.query("BlackList",
                        new String[]{"_id",
                                "PhoneNumber",
                                "CallerName"},
                        null, null, null, null, "_id DESC");
                if (c != null) {
                    while (c.moveToNext()) {
                        ContentValues value = new ContentValues();
                        value.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                                c.getString(c.getColumnIndexOrThrow("PhoneNumber")));
                        appContext.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, value);
                    }
                    c.close();
                }
                // A run with no rows still returns 1 and so still stores the on state.
                DBHelper.close();
                return 1;
            } catch (Exception e) {
                if (c != null)
                    c.close();
                DBHelper.close();
                return -1;
            }
        }

        @Override
        public void onPreExecute() {
            // Shown on the main thread before the background work starts; it relies on onCreate
            // having built the snackbar.
            progressSnackbar.show();
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // Reached only if publishProgress is called, which doInBackground here never does.
            progressSnackbar.setText(appContext.getResources().getString(R.string.please_wait));
        }

        @Override
        public void onPostExecute(Object result) {
            // When doInBackground returned -1 the on state is not stored and the toast tells of the failure.
            super.onPostExecute((int) result);
            // Checks isShown so a bar that is already gone is not dismissed again.
            if (progressSnackbar != null && progressSnackbar.isShown())
                progressSnackbar.dismiss();
            if ((int) result == -1) {
                Toast.makeText(appContext, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                return;
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("com.example.android.eb.KEY_BLACKLIST_ONOFF", true);
            editor.apply();
            Toast.makeText(appContext, R.string.blocking_is_on, Toast.LENGTH_LONG).show();
        }
    }

    public static class DisableBlockingTask extends AsyncTask {
        @SuppressLint("InlinedApi")
        @Override
        public Object doInBackground(Object[] objects) {
            // Same setup as the enable task, with its own helper opened from the application
            // context and closed on both paths.
            SQLiteOpenHelper DBHelper = new BlacklistStore.BlacklistDatabaseHelper(appContext);
            Cursor c = null;
            try {
                SQLiteDatabase db = DBHelper.getWritableDatabase();
                c = db.query("BlackList",
                        new String[]{"_id",
                                "PhoneNumber",
                                "CallerName"},
                        null, null, null, null, "_id DESC");
                if (c != null) {
                    // Removes each blacklisted number from the system list with the same
                    // insert-then-delete-by-Uri approach as the delete action; a null Uri skips
                    // the delete for that number.
                    while (c.moveToNext()) {
                        ContentValues value = new ContentValues();
                        value.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                                c.getString(c.getColumnIndexOrThrow("PhoneNumber")));
                        Uri uri = appContext.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, value);
                        if (uri != null)
                            appContext.getContentResolver().delete(uri, null, null);
                    }
                    c.close();
                }
                // Local BlackList rows are kept; only the system list entries are removed, so
                // turning blocking back on can restore them.
                DBHelper.close();
                return 1;
            } catch (Exception e) {
                if (c != null)
                    c.close();
                DBHelper.close();
                return -1;
            }
        }

        @Override
        public void onPreExecute() {
            // Shows the shared snackbar before work begins; the same static instance is used by
            // both tasks.
            progressSnackbar.show();
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // Only runs if progress is published, which this task's background method does not do.
            progressSnackbar.setText(appContext.getResources().getString(R.string.please_wait));
        }

        @Override
        public void onPostExecute(Object result) {
            // When doInBackground returned -1 the off state is not stored and the toast tells of the failure.
            super.onPostExecute((int) result);
            // Dismisses the wait bar whatever the result, before deciding whether to store the off
            // state.
            if (progressSnackbar != null && progressSnackbar.isShown())
                progressSnackbar.dismiss();
            if ((int) result == -1) {
                Toast.makeText(appContext, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                return;
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("com.example.android.eb.KEY_BLACKLIST_ONOFF", false);
            editor.apply();
            Toast.makeText(appContext, R.string.blocking_is_off, Toast.LENGTH_LONG).show();
        }
    }

}
