/*
 * Lets the user type a country name, with autocomplete over the names from CountryLoader, and
 * shows that country's dial code when a search finds an exact, case-insensitive name match.
 * onCreate schedules a CountryInterstitialLoader one second out on a Handler, starts a native ad
 * load, fills the suggestion list, and attaches the back and search click handlers. The search
 * handler writes lastQuery and selectedCountry, and these then drive the two result text views and
 * the visibility of codesLayout. onDestroy removes the still-pending ad runnable from the same
 * Handler.
 */
package eldevex.free.mobilenumbertracker.AppContent.searchcountrybymap;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import countryads.CountryInterstitialLoader;
import ads.DetailNativeAdListener;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import loader.CountryLoader;

import model.Country;

import java.util.ArrayList;
import java.util.List;

public class DialcodeCountryActivity extends AppCompatActivity {
    /**
     * Filled once in onCreate; countryNames holds the same names in the same order and backs the
     * autocomplete adapter.
     */
    public List<Country> countries = new ArrayList<>();
    public List<String> countryNames = new ArrayList<>();
    /**
     * Holds the raw text of the latest non-empty search, with its original casing, and that text
     * is what the name view shows.
     */
    public String lastQuery = "";
    /**
     * Null until a search matches, and reset to null at the start of every non-empty search.
     */
    public Country selectedCountry;
    public TextView countryCodeView;
    public TextView countryNameView;
    public AutoCompleteTextView searchInput;
    public InterstitialAd interstitialAd;

    public LinearLayout codesLayout;

    public ImageView backButton;
    public Handler handler;

    public Runnable adRunnable;

    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the exit animation replaces the default transition
        // of the closing activity.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_country_isd);

        handler = new Handler();
        adRunnable = new CountryInterstitialLoader(this, this);
        // The ad loader runs one second after creation, and onDestroy cancels it if the activity
        // goes away first.
        handler.postDelayed(adRunnable, 1000);


        final NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        final NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        NativeAdListener nativeAdListener = new DetailNativeAdListener(this, nativeAd, this, nativeAdContainer);

        nativeAd.loadAd(
                nativeAd
                        .buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DialcodeCountryActivity.this.onBackPressed();
            }
        });
        searchInput = findViewById(R.id.search_isb);
        countryNameView = findViewById(R.id.tv_countryname);
        countryCodeView = findViewById(R.id.tv_country_code);
        final View vSearch = findViewById(R.id.btn_search);
        codesLayout = findViewById(R.id.ll_codes);

        // This copy feeds only the suggestions; the search handler loads its own list for
        // matching.
        countries.addAll(CountryLoader.loadCountries(this));
        ArrayList<String> names = new ArrayList<>();
        for (Country country : countries) {
            names.add(country.name);
        }
        countryNames.addAll(names);
        searchInput.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                countryNames));
        // Suggestions appear from the first typed character.
        searchInput.setThreshold(1);

        vSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no view holds focus, getCurrentFocus returns null and the resulting exception
                // is swallowed, so hiding the keyboard never stops the search from running.
                try {
                    ((InputMethodManager) DialcodeCountryActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            DialcodeCountryActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                } catch (Exception e) {

                }
                // An empty field only shows an inline error, and any earlier result stays on
                // screen.
                if (DialcodeCountryActivity.this.searchInput.getText().toString().length() == 0) {
                    DialcodeCountryActivity.this.searchInput.setError("Please Enter Country Name!");
                    DialcodeCountryActivity.this.searchInput.requestFocus();
                } else {

                    lastQuery = searchInput.getText().toString();

                    // cleared so a failed search does not keep the previous match
                    selectedCountry = null;
                    List<Country> countries = CountryLoader.loadCountries(DialcodeCountryActivity.this);
                    for (Country country : countries) {
                        // Both sides are lowercased and compared whole, and the first match wins:
                        // "india" selects a country named "India", while "Indi" or " India" with a
                        // leading space matches nothing.
                        if (country.name.toLowerCase().equals(lastQuery.toLowerCase())) {
                            selectedCountry = country;
                            break;
                        }
                    }
                    if (selectedCountry != null) {
                        countryCodeView.setText(selectedCountry.dialCode);
                        // The text shown is the query as typed, not country.name, so "india" is
                        // displayed in lower case.
                        countryNameView.setText(lastQuery);
                        codesLayout.setVisibility(View.VISIBLE);
                    } else {
                        // On a miss codesLayout is left as it was, so an earlier result stays
                        // visible behind the toast.
                        Toast.makeText(DialcodeCountryActivity.this, "Country code not found!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // handler is always set in onCreate, so removing the runnable here cancels the ad load if
        // its one-second delay has not yet passed.
        handler.removeCallbacks(adRunnable);
        if (interstitialAd != null) {
            interstitialAd
                    = null;
        }
    }

}
