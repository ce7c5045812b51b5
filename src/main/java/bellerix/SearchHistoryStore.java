/*
 * Reads the saved search history, a JSON array of strings under SEARCH_KEY in the private SEARCH
 * preferences, and returns it as a modifiable list. Parsing goes through Gson's String[] adapter
 * on a lenient JsonReader, with read errors rethrown as Gson exceptions and a final check that
 * nothing follows the array.
 */
package bellerix;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;

public class SearchHistoryStore {

    public SharedPreferences prefs;

    public SearchHistoryStore(Context context) {
        // The prefs field is not read by loadSearchHistory, which fetches the same preferences
        // file from its own context argument.
        prefs = context.getSharedPreferences("SEARCH", Context.MODE_PRIVATE);
        prefs.edit();
    }
    public SearchHistoryStore() {

    }


    public ArrayList<String> loadSearchHistory(Context context) {
        ArrayList<String> arrayList = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("SEARCH", Context.MODE_PRIVATE);
        // A missing key yields an empty list without any parsing.
        if (!sharedPreferences.contains("SEARCH_KEY")) {
            return arrayList;
        }

        // The history is stored as a JSON string array
        Gson gson = new Gson();
        Object result = null;
        String json = sharedPreferences.getString("SEARCH_KEY", null);
        if (json != null) {
            StringReader stringReader = new StringReader(json);
            JsonReader reader = new JsonReader(stringReader);
            reader.setLenient(false);
            boolean isEmpty = true;
            reader.setLenient(true);
            try {
                // peek separates empty input: an EOFException here, before isEmpty is cleared, is
                // swallowed and leaves result null, while an EOF in the middle of the array
                // becomes JsonSyntaxException.
                reader.peek();
                isEmpty = false;
                result = gson.getAdapter(TypeToken.get(String[].class)).read(reader);
            } catch (EOFException e) {
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                // Restores strict mode whether or not parsing succeeded.
                reader.setLenient(false);
            }
            if (result != null) {
                try {
                    // Rejects trailing content: ["1234"]["5678"] throws JsonIOException after the
                    // first array is read.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }

        return new ArrayList<>(Arrays.asList(String[].class.cast(result)));
    }
}
