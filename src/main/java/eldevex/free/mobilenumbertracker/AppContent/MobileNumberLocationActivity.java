/*
 * Looks up a ten-digit number by its leading digits, shows the operator and location text that the
 * lookup finds, and records each successful search. onCreate prefills the number field from the
 * launching intent, posts an interstitial ad loader and loads a native banner ad, and wires the
 * launch button and the contact icon. A press of the launch button waits two seconds on the shared
 * handler and reads two asset text files through readAssetFile. It then hands a slice of the
 * matching text to PhoneInfoParser. When both parsed parts are long enough, it saves the typed
 * number to the "SEARCH" preferences and fills the result panel. Picking a contact writes the
 * chosen phone number back into the same field through onActivityResult, ready for the next press.
 */
package eldevex.free.mobilenumbertracker.AppContent;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ads.NativeBannerAdListener;
import ads.InterstitialAdLoader2;
import ads.LabeledCoordinate;
import ads.PhoneInfoParser;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import bellerix.SearchHistoryStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;

public class MobileNumberLocationActivity extends AppCompatActivity {

    public RelativeLayout parentLayout;
    public TextView mobileNumberText;
    public TextView networkText;
    public TextView locationText;
    public Button launchButton;
    /**
     * Number from the launching intent, trimmed, with 13- and 11-character forms cut down to their
     * last 10 characters; it stays null when the intent has no "arraynumber" extra.
     */
    public String arrayNumber;
    public ProgressDialog progressDialog;
    /**
     * Bound to the same view as phoneInput (R.id.et_phone), so the number prefilled through this
     * field is the text the launch button reads.
     */
    public EditText numberInput;
    public EditText phoneInput;
    public ImageView backImage;
    public TelephonyManager telephonyManager;
    public int fiveCode = 5;
    public int oneCode = 1;
    public int sevenCode = 7;
    public int twoCode = 2;
    public int tenCode = 10;
    public int elevenCode = 11;
    public int threeCode = 3;
    public int sixCode = 6;
    public int eightCode = 8;
    public int nineCode = 9;
    public int fourCode = 4;

    public InterstitialAd interstitialAd;
    /**
     * Main-thread handler created in onCreate and used for both the delayed ad loader and the
     * delayed lookup; it must exist before the launch button can be pressed.
     */
    public Handler handler;
    public Runnable adRunnable;
    public LocationManager locationManager;
    public ImageView contactImage;
    /**
     * Replaced by a new dialog each time onActivityResult handles request code 1560.
     */
    public ProgressDialog gpsDialog;
    public boolean gpsEnabled;
    /**
     * Created in onCreate and read only after a lookup succeeds, to append the searched number.
     */
    public SearchHistoryStore historyStore;

    /**
     * Lets the activity finish as usual, then sets exit1/exit2 as the transition for leaving this
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @SuppressLint({"MissingPermission", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, because every view is looked up in
        // it.
        setContentView(R.layout.callerfragmentmap);

        //interstitial Ad
        handler = new Handler();
        // The loader receives this activity for both constructor arguments and runs 1000 ms later
        // rather than at once.
        adRunnable =  new InterstitialAdLoader2(this,this);
        handler.postDelayed(adRunnable, 1000);

      //Banner 1
        CardView adCard = findViewById(R.id.cv_native_ad);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        // The listener receives the ad card, the container and this one-slot array along with the
        // ad.
        LinearLayout[] adViews = new LinearLayout[1];
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        // The load asks the ad to cache all of its media (MediaCacheFlag.ALL).
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .withAdListener(new NativeBannerAdListener(this, adCard, nativeBannerAd, this, adViews,nativeAdLayout)).build());

        backImage = findViewById(R.id.img1);
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.historyStore = new SearchHistoryStore(this);


        final ArrayList<LabeledCoordinate> coordinateList = new ArrayList<>();
        coordinateList.add(new LabeledCoordinate("Andhra Pradesh", 16.544893, 81.52124));
        coordinateList.add(new LabeledCoordinate("Andaman and Nicobar", 12.0945048, 92.7454015));
        coordinateList.add(new LabeledCoordinate("Arunachal Pradesh ", 28.0480165, 94.4806805));
        coordinateList.add(new LabeledCoordinate("Assam", 26.0533574, 92.8493994));
        coordinateList.add(new LabeledCoordinate("Bihar", 25.903799, 85.803761));
        coordinateList.add(new LabeledCoordinate("Chhattisgarh", 20.9506201, 82.3214641));
        coordinateList.add(new LabeledCoordinate("Chandigarh union territory", 30.7350815, 76.7635289));
        coordinateList.add(new LabeledCoordinate("Daman and Diu ", 20.417308, 72.8638011));
        coordinateList.add(new LabeledCoordinate("Dadra and Nagar Haveli union territory", 20.2073949, 73.0737605));
        coordinateList.add(new LabeledCoordinate("Delhi", 28.52729, 77.2089851));
        coordinateList.add(new LabeledCoordinate("New Delhi", 28.52729, 77.2089851));
        coordinateList.add(new LabeledCoordinate("Goa", 15.3491144, 74.0149304));
        coordinateList.add(new LabeledCoordinate("Gujarat", 22.4168315, 71.334013));
        coordinateList.add(new LabeledCoordinate("Haryana", 29.282929, 76.026532));
        coordinateList.add(new LabeledCoordinate("Himachal Pradesh", 31.8202135, 77.2953899));
        coordinateList.add(new LabeledCoordinate("Bihar & Jharkhand", 24.808786, 84.380493));
        coordinateList.add(new LabeledCoordinate("Jammu & Kashmir", 33.8988484, 76.5281788));
        coordinateList.add(new LabeledCoordinate("Jharkhand ", 23.650877, 85.635578));
        coordinateList.add(new LabeledCoordinate("Karnataka", 15.0172605, 76.3394544));
        coordinateList.add(new LabeledCoordinate("Kerala", 10.5415986, 76.1302717));
        coordinateList.add(new LabeledCoordinate("Lakshadweep", 8.2954136, 73.0489823));
        coordinateList.add(new LabeledCoordinate("Madhya Pradesh", 23.9740114, 78.4229611));
        coordinateList.add(new LabeledCoordinate("Maharashtra", 18.8151606, 76.7751435));
        coordinateList.add(new LabeledCoordinate("Manipur ", 24.7639609, 93.857159));
        coordinateList.add(new LabeledCoordinate("Meghalaya ", 25.5768819, 91.30897));
        coordinateList.add(new LabeledCoordinate("Mizoram", 23.2320485, 92.84802));
        coordinateList.add(new LabeledCoordinate("Nagaland", 26.1170955, 94.2861465));
        coordinateList.add(new LabeledCoordinate("Odisha", 20.1915077, 84.435996));
        coordinateList.add(new LabeledCoordinate("Puducherry", 11.9143535, 79.7371936));
        coordinateList.add(new LabeledCoordinate("Punjab", 31.0182739, 75.4011691));
        coordinateList.add(new LabeledCoordinate("Rajasthan", 26.6282755, 73.873897));
        coordinateList.add(new LabeledCoordinate("Sikkim", 27.598493, 88.4663219));
        coordinateList.add(new LabeledCoordinate("Tamil Nadu", 10.7870368, 78.2885026));
        coordinateList.add(new LabeledCoordinate("Telangana", 17.8760325, 79.2727065));
        coordinateList.add(new LabeledCoordinate("Tripura", 23.7313935, 91.7434664));
        coordinateList.add(new LabeledCoordinate("Uttar Pradesh", 27.141237, 80.8819896));
        coordinateList.add(new LabeledCoordinate("Uttarakhand", 30.08237, 79.3116202));
        coordinateList.add(new LabeledCoordinate("West Bengal", 24.3837862, 87.8505134));
        coordinateList.add(new LabeledCoordinate("Mumbai", 24.3837862, 87.8505134));
        coordinateList.add(new LabeledCoordinate("Mumbai", 18.8151606, 76.7751435));
        coordinateList.add(new LabeledCoordinate("Uttar Pradesh(E)", 27.141237, 80.8819896));
        coordinateList.add(new LabeledCoordinate("Kolkata", 24.3837862, 87.8505134));
        coordinateList.add(new LabeledCoordinate("J & K", 33.8988484, 76.5281788));
        coordinateList.add(new LabeledCoordinate("Chennai", 10.7870368, 78.2885026));
        coordinateList.add(new LabeledCoordinate("Tamilnadu incl. Chennai", 10.7870368, 78.2885026));
        coordinateList.add(new LabeledCoordinate("North East India", 28.0480165, 94.4806805));
        coordinateList.add(new LabeledCoordinate("Uttar Pradesh(W)", 27.141237, 80.8819896));
        coordinateList.add(new LabeledCoordinate("Tamilnadu", 10.7870368, 78.2885026));
        coordinateList.add(new LabeledCoordinate("West Bengal & AN", 24.3837862, 87.8505134));
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String simOperatorName = telephonyManager.getSimOperatorName();
        String simOperatorName1 = simOperatorName == null ? "" : simOperatorName.toLowerCase();
        if (simOperatorName1.contains("airtel")) {
            simOperatorName1 = "airtel";
        } else if (simOperatorName1.contains("idea")) {
            simOperatorName1 = "idea";
        } else if (simOperatorName1.contains("relia")) {
            simOperatorName1 = "reliance";
        } else if (simOperatorName1.contains("vodaf")) {
            simOperatorName1 = "vodafone";
        } else if (simOperatorName1.contains("aircel")) {
            simOperatorName1 = "aircel";
        } else if (simOperatorName1.contains("tata")) {
            simOperatorName1 = "tata";
        } else if (simOperatorName1.contains("bsnl")) {
            simOperatorName1 = "bsnl";
        } else if (simOperatorName1.contains("telenor")) {
            simOperatorName1 = "telenor";
        } else if (simOperatorName1.contains("videocon")) {
            simOperatorName1 = "videocon";
        } else if (simOperatorName1.contains("mtnl")) {
            simOperatorName1 = "mtnl";
        } else if (simOperatorName1.contains("mts")) {
            simOperatorName1 = "mts";
        }

        launchButton = findViewById(R.id.btn_launch);
        phoneInput = findViewById(R.id.et_phone);
        mobileNumberText = findViewById(R.id.mobileNumber);
        networkText = findViewById(R.id.network);
        locationText = findViewById(R.id.location);
        parentLayout = findViewById(R.id.parent);
        contactImage = findViewById(R.id.imagecontact);
        Intent intent = getIntent();

        // Normalizes the passed number. For example, "+919876543210" (13 characters) drops 3 and
        // "09876543210" (11) drops 1, both giving "9876543210"; any other length is kept trimmed
        // but uncut.
        String stringExtra = intent.getStringExtra("arraynumber");
        if (stringExtra!=null) {
            if (stringExtra.trim().length() == 13) {
                String trim = stringExtra.trim();
                arrayNumber = trim.substring(3);
            } else if (stringExtra.trim().length() == 11) {
                String trim2 = stringExtra.trim();
                arrayNumber = trim2.substring(1);
            } else {
                arrayNumber = stringExtra.trim();
            }
        }
        String fullLocation = intent.getStringExtra("Location : location");
        String  fullNumber = intent.getStringExtra("Mobile Number : arraynumber");
        String  fullState = intent.getStringExtra("state : state");
        numberInput = findViewById(R.id.et_phone);
        // Prefills the shared field, so a number passed in can be looked up with one press.
        numberInput.setText(arrayNumber);
        // Read only in onActivityResult, for request code 1560.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        launchButton.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) MobileNumberLocationActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus can return null when no view has focus; the exception is
                // swallowed so the lookup still goes ahead.
                try {
                    inputMethodManager.hideSoftInputFromWindow(MobileNumberLocationActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                // Only exactly 10 characters start a lookup. Any other length, for example
                // "98765", marks the field with an error and focuses it instead.
                if (MobileNumberLocationActivity.this.phoneInput.getText().toString().length() == 10) {
                    final ProgressDialog progressDialog = new ProgressDialog(MobileNumberLocationActivity.this);
                    progressDialog.show();
                    progressDialog.setTitle("Please Wait...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Tracking Number...");
                    // Runs 2000 ms later on the shared handler, so onDestroy cancels a lookup that
                    // has not run yet. The text is read again inside, so an edit made during the
                    // wait is what gets looked up.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            String typed = phoneInput.getText().toString();

                            // strip a leading prefix down to the 10-digit number
                            String number;
                            // Lengths 11, 12 and 13 drop 1, 2 and 3 leading characters; for
                            // example, "919876543210" (12) becomes "9876543210". Any other length
                            // is used as typed.
                            if (typed.length() == 11) {
                                number = typed.substring(1, 11);
                            } else {
                                number = typed.length() == 12 ? typed.substring(2, 12) : typed;
                            }
                            if (typed.length() == 13) {
                                number = typed.substring(3, 13);
                            }
                            final PhoneInfoParser phoneInfoParser = new PhoneInfoParser();
                            // A number of five characters or fewer skips the lookup and falls
                            // through to the invalid-number toast at the end.
                            if (number != null && number.length() > 5) {
                                // For "9876543210" these are "98765" and "9876".
                                String prefix5 = number.substring(0, 5);
                                String prefix4 = number.substring(0, 4);
                                // Both asset files are read in full on every press, each as one
                                // string of lines joined with '\n'.
                                final String data5 = MobileNumberLocationActivity.this.readAssetFile(MobileNumberLocationActivity.this, "data5.txt");
                                String data4 = MobileNumberLocationActivity.this.readAssetFile(MobileNumberLocationActivity.this, "data4.txt");
                                // The lookup is by prefix. The first five digits are searched in
                                // data5.txt, and only when they are absent there are the first
                                // four digits searched in data4.txt. A prefix in neither file
                                // hides the panel and shows the invalid-number toast. The slice
                                // starts one character past the matched prefix (5+1=6, 4+1=5) and
                                // ends 100 characters after the match start, or at the end of the
                                // text. For example, "98765" found at index 40 gives
                                // substring(46, 140).
                                if (data5.indexOf(prefix5) == -1 && data4.indexOf(prefix4) == -1) {
                                    MobileNumberLocationActivity.this.parentLayout.setVisibility(View.GONE);
                                    Toast.makeText(MobileNumberLocationActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                String record = data5.indexOf(prefix5) == -1 ? data4.substring(data4.indexOf(prefix4) + 5, Math.min(data4.indexOf(prefix4) + 100, data4.length())) : data5.substring(data5.indexOf(prefix5) + 6, Math.min(data5.indexOf(prefix5) + 100, data5.length()));
                                phoneInfoParser.parse(record);
                                // parse is run again for each value read; the first part fills the
                                // network label and the second fills the location label.
                                String operator = phoneInfoParser.parse(record).firstPart;
                                String circle = phoneInfoParser.parse(record).secondPart;
                                // Both parts need at least 2 characters. Otherwise the panel is
                                // hidden and, since this branch does not return, the
                                // invalid-number toast below is shown.
                                if (operator.length() >= 2 && circle.length() >= 2) {
                                    // Appends the typed text, not the stripped number, and a
                                    // number already in the history is appended again.
                                    ArrayList<String> arrayList = historyStore.loadSearchHistory(MobileNumberLocationActivity.this);
                                    arrayList.add(phoneInput.getText().toString());
                                    // commit writes synchronously on the main thread, so the saved
                                    // history is on disk before the result labels are filled.
                                    SharedPreferences.Editor editor = getSharedPreferences("SEARCH", Context.MODE_PRIVATE).edit();
                                    Gson jsonConverter = new Gson();
                                    Class<?> aClass = arrayList.getClass();
                                    StringWriter stringWriter = new StringWriter();
                                    try {
                                        // Serializes the whole list as a JSON array using its
                                        // runtime class. For example, a list holding 9876543210
                                        // and 9123456789 is stored as ["9876543210","9123456789"]
                                        // under "SEARCH_KEY".
                                        jsonConverter.toJson(arrayList, aClass, jsonConverter.newJsonWriter(stringWriter));
                                        editor.putString("SEARCH_KEY", stringWriter.toString());
                                        editor.commit();
                                        Log.d("StaticFragment", "printing 2017 if_2");
                                        Log.d("StaticFragment", "cheack location " + phoneInfoParser.parse(record).secondPart);
                                        locationText.setText("\t:\t\t" + phoneInfoParser.parse(record).secondPart);
                                        // The result panel is made visible only on this path;
                                        // every failure path hides it.
                                        MobileNumberLocationActivity.this.parentLayout.setVisibility(View.VISIBLE);
                                        // Each label gets a tab, a colon and two tabs before its
                                        // value.
                                        MobileNumberLocationActivity.this.mobileNumberText.setText("\t:\t\t" + MobileNumberLocationActivity.this.phoneInput.getText().toString());
                                        locationText.setText("\t:\t\t" + phoneInfoParser.parse(record).secondPart);
                                        networkText.setText("\t:\t\t" + phoneInfoParser.parse(record).firstPart);
                                    } catch (IOException throwable) {
                                        // An IOException from the writer is rethrown as Gson's
                                        // unchecked JsonIOException, which the click handler does
                                        // not catch.
                                        throw new JsonIOException(throwable);
                                    }
                                    // Returning here skips the invalid-number toast that ends the
                                    // runnable.
                                    return;
                                } else {
                                    Log.d("StaticFragment", "printing 2017 if_1");
                                    // Hides a panel still showing an earlier result before the
                                    // toast below.
                                    MobileNumberLocationActivity.this.parentLayout.setVisibility(View.GONE);
                                }
                            }
                            Toast.makeText(MobileNumberLocationActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                        }
                    }, 2000);
                    return;
                }
                phoneInput.setError(getResources().getString(R.string.Toast_on_enter_MobileNumber));
                phoneInput.requestFocus();
            }
        });
        contactImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the phone-number picker with request code 1; onActivityResult does not
                // check that code before reading the picked contact.
                startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
            }
        });

    }

    /**
     * Reads a whole asset as text in the platform default charset. Lines are joined with '\n' and
     * no trailing newline is added, so "98765 X\n9876 Y\n" comes back as "98765 X\n9876 Y" and an
     * empty asset gives "". It returns null when the asset cannot be opened or read.
     */
    public final String readAssetFile(Context context, String fileName) {
        BufferedReader reader = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = context.getAssets().open(fileName);
            reader = new BufferedReader(new InputStreamReader(json));

            String str;
            // This flag is set only before the first line, so the separator goes between lines and
            // never before the first one.
            int readLine1 = 1;
            while ((str = reader.readLine()) != null) {
                if (readLine1 != 0) {
                    readLine1 = 0;
                } else {
                    buf.append('\n');
                }
                buf.append(str);
            }

            return buf.toString();
        } catch (IOException e) {

        } finally {
            // The reader is closed in finally, on success and on failure alike; an error while
            // closing is only logged.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.d("StaticFragment", "sub ex 2 " + e);
                }
            }
        }
        return null;
    }


    @SuppressLint({"WrongConstant"})
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // The last path segment of the picked URI is the row id used as the _id selection
            // argument.
            String lastPathSegment = intent.getData().getLastPathSegment();
            // Only the "data1" column of the matching phone row is fetched; it holds the number.
            Cursor query = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1"}, "_id=?", new String[]{lastPathSegment}, null);
            if (query != null) {
                if (query.getCount() > 0) {
                    query.moveToFirst();
                    String string = query.getString(query.getColumnIndex("data1"));
                    String str;
                    // Takes at most the first 3 characters, so a number shorter than 3 characters
                    // does not throw.
                    String substring = string.substring(0, Math.min(string.length(), 3));
                    Log.d("StaticFragment", "onActivityResult: firstCharacter "+substring);
                    if (substring.equals("+91")) {
                        // Keeps only digits, then drops the leading 91: "+91 98765-43210" gives
                        // "919876543210" and then "9876543210".
                        str = string.replaceAll("[\\D]", "").substring(2);
                        // This space-stripped copy is only logged; str is what reaches the field.
                        String str2 = str.replaceAll("(?<=\\d) +(?=\\d)", "");
                        Log.d("StaticFragment", "onActivityResult: " + str);
                        Log.d("StaticFragment", "onActivityResult:------->>> " + str2);
                    } else {
                        // Removes only runs of spaces between two digits, so "0 98765 43210"
                        // becomes "09876543210" while signs and dashes stay.
                        str = string.replaceAll("(?<=\\d) +(?=\\d)", "");
                    }
                    // The number is only placed in the field; the user still presses launch to
                    // look it up.
                    phoneInput.setText(str);
                }
                query.close();
                if (1560 == requestCode) {
                    gpsEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    Log.d("StaticFragment", "<<< gps on code" + requestCode);
                    if (gpsEnabled) {
                        Log.d("StaticFragment", "<<< gps on status in code lower  " + gpsEnabled);

                            gpsDialog = new ProgressDialog(MobileNumberLocationActivity.this);
                            gpsDialog.show();
                            gpsDialog.setTitle("Please Wait...");
                            gpsDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            gpsDialog.setMessage("Your GPS Is Turn Off");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    gpsDialog.dismiss();
                                }
                            }, 1000);
                        return;
                    }

                    Log.d("StaticFragment", "<<< when gps status true bghd " + gpsEnabled);
                    gpsDialog = new ProgressDialog(MobileNumberLocationActivity.this);
                    gpsDialog.show();
                    gpsDialog.setTitle("Please Wait...");
                    gpsDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    gpsDialog.setMessage("Fetching Location");
                }
            }
            Log.w("TestActivity", "WARNING: Corrupted request response");
            if (1560 == requestCode) {
                gpsEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                Log.d("StaticFragment", "<<< gps on code" + requestCode);
                if (gpsEnabled) {
                    Log.d("StaticFragment", "<<< gps on status in code lower  " + gpsEnabled);
                    gpsDialog = new ProgressDialog(MobileNumberLocationActivity.this);
                    gpsDialog.show();
                    gpsDialog.setTitle("Please Wait...");
                    gpsDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    gpsDialog.setMessage("Your GPS Is Turn Off");
                } else {
                    Log.d("StaticFragment", "<<< when gps status true bghd " + gpsEnabled);
                    gpsDialog = new ProgressDialog(MobileNumberLocationActivity.this);
                    gpsDialog.show();
                    gpsDialog.setTitle("Please Wait...");
                    gpsDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    gpsDialog.setMessage("Fetching Location");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the delayed interstitial loader and a pending number lookup if they have not
        // run yet.
        handler.removeCallbacksAndMessages(null);
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }
}
