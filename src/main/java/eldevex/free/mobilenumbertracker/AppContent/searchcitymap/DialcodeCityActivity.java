/*
 * Looks up a city's dial code within a chosen country. The country spinner names an asset file,
 * "India" gives "india.json", which loadCities parses into CityInfo entries and into the name list
 * behind the autocomplete box. The search button matches the typed name against those entries,
 * ignoring case, and shows the code of the first match. Changing the country reloads both lists.
 * An interstitial loader is posted one second after creation and removed in onDestroy, and a
 * native ad loads into its container.
 */
package eldevex.free.mobilenumbertracker.AppContent.searchcitymap;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import eldevex.free.mobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import citycode.CityInfo;
import citycode.CityInterstitialLoader;
import ads.DetailNativeAdListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialcodeCityActivity extends AppCompatActivity {

    public Handler handler;
    public Runnable runnable;

    public LinearLayout codesLayout;
    public TextView cityNameText, cityCodeText;
    public AppCompatSpinner countrySpinner;
    public AutoCompleteTextView cityInput;
    public ImageView backButton;

    /**
     * Both lists are filled only by loadCities and stay in the same order; cityNames backs the
     * autocomplete suggestions.
     */
    public List<CityInfo> cities = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    /**
     * Holds the last search result, or null when the last search found nothing.
     */
    public CityInfo selectedCity;
    /**
     * Each entry must have a matching lowercase asset file, e.g. "pakistan.json".
     */
    public String[] countryNames = {"India", "Pakistan"};
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;


    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_country_std);
        handler = new Handler();
        runnable = new CityInterstitialLoader(this, this);
        handler.postDelayed(runnable, 1000);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new DetailNativeAdListener(this, nativeAd, this, nativeAdLayout))
                        .build());

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        cityNameText = findViewById(R.id.tv_cityname);
        cityCodeText = findViewById(R.id.tv_city_code);
        codesLayout = findViewById(R.id.ll_codes);
        countrySpinner = findViewById(R.id.sp_country);
        cityInput = findViewById(R.id.actext_namaprov);

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Hiding the keyboard is best-effort: any failure, such as having no focused
                    // view, is caught and the search goes on.
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }


                CityInfo selectedCity;
                // An empty box shows an inline error and ends the search before any lookup.
                if (cityInput.getText().toString().length() == 0) {
                    cityInput.setError("Please Enter City Name!");
                    cityInput.requestFocus();
                    return;
                }
                String cityName = cityInput.getText().toString();
                String country = countrySpinner.getSelectedItem().toString();
                selectedCity = null;
                // Linear scan in file order; the first city whose name equals the input, ignoring
                // case, wins, so "LAHORE" matches "Lahore".
                for (CityInfo city : cities) {
                    if (city.cityName.toLowerCase().equals(cityName.toLowerCase())) {
                        selectedCity = city;
                        break;
                    }
                }
                // Stored even when null, so a failed search clears the earlier result.
                DialcodeCityActivity.this.selectedCity = selectedCity;
                if (selectedCity != null) {
                    cityCodeText.setText(selectedCity.code);
                    cityNameText.setText(selectedCity.cityName);
                    // The code row stays hidden until the first search that finds a city.
                    codesLayout.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(DialcodeCityActivity.this, "City not Found!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countryNames);
        countrySpinner.setAdapter(adapter);
        // loadCities reads the spinner's selected item, so it has to run after the adapter is set
        // and a selection made.
        countrySpinner.setSelection(0);
        loadCities();

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // loadCities clears both lists before filling them, so this call, on top of the
                // one in onCreate, replaces the lists rather than appending.
                loadCities();
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @SuppressLint("ResourceType")
    public void loadCities() {
        // The same list objects are cleared and refilled, never replaced.
        cityNames.clear();
        cities.clear();
        String country = countrySpinner.getSelectedItem().toString();

        // Expects an asset shaped like {"citylist":[{"cityName":"...","code":"..."}]}.
        String filePath = country.toLowerCase() + ".json";
        List<CityInfo> cityList = new ArrayList<>();

        try {
            String jsonString = null;
            try {
                InputStream inputStream = getAssets().open(filePath.toLowerCase());
                // The whole asset is read into a buffer sized by available() and decoded as UTF-8.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                jsonString = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("citylist");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cityObject = jsonArray.getJSONObject(i);
                String cityName = cityObject.getString("cityName");
                String code = cityObject.getString("code");
                CityInfo cityInfo = new CityInfo(cityName, code);
                cityList.add(cityInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cities.addAll(cityList);

        List<String> cityNames = new ArrayList<>();
        for (CityInfo city : cities) {
            cityNames.add(city.cityName);
        }
        this.cityNames.addAll(cityNames);
        // A new adapter is built over the refreshed names; with a threshold of 1, suggestions
        // appear after one typed character.
        cityInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.cityNames));
        cityInput.setThreshold(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the ad-loader runnable if it has not yet run, so it cannot fire after
        // destruction.
        handler.removeCallbacks(runnable);
        if (interstitialAd != null) {
            interstitialAd = null;
        }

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
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1,R.anim.exit2);

    }
}
