/*
 * One static method parses a JSON asset into Country objects, kept in array order.
 */
package loader;

import android.content.Context;

import model.Country;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the country list asset isdcodes.json.json, [{"name":"...","dialCode":"..."}].
 */
public class CountryLoader {

    public static List<Country> loadCountries(Context context) {
        List<Country> countries = new ArrayList<>();
        // A missing or invalid asset gives the countries read so far, as loadCities does.
        try {
            InputStream inputStream = context.getAssets().open("isdcodes.json.json");
            // The buffer is sized by available() and filled with a single read, then decoded as
            // UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            JSONArray jsonArray = new JSONArray(new String(buffer, "UTF-8"));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject countryObject = jsonArray.getJSONObject(i);
                // getString throws if name or dialCode is missing, which ends the loop. For
                // example, a bad third object leaves the first two countries in the list.
                countries.add(new Country(countryObject.getString("name"), countryObject.getString("dialCode")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countries;
    }
}
