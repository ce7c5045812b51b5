package bellerix;

import android.content.Context;
import android.content.SharedPreferences;

import h6.i_2;
import h6.o_2;
import h6.v_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;

public class SearchHistoryStore {

    public SharedPreferences prefs;

    public SearchHistoryStore(Context context) {
        prefs = context.getSharedPreferences("SEARCH", 0);
        prefs.edit();
    }
    public SearchHistoryStore() {

    }


    /**
     * Returns the saved history, or an empty list when no SEARCH_KEY entry exists.
     */
    public ArrayList<String> loadSearchHistory(Context context) {
        ArrayList<String> arrayList = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("SEARCH", 0);
        if (!sharedPreferences.contains("SEARCH_KEY")) {
            return arrayList;
        }

        // The history is stored as a JSON string array
        i_2 gson = new i_2();
        Object result = null;
        String json = sharedPreferences.getString("SEARCH_KEY", null);
        if (json != null) {
            StringReader stringReader = new StringReader(json);
            o6.a reader = new o6.a(stringReader);
            reader.c = false;
            // isEmpty turns false only after the first token is peeked. An EOF before that leaves
            // result null instead of throwing.
            boolean isEmpty = true;
            reader.c = true;
            try {
                reader.A();
                isEmpty = false;
                // Parses the stored value as a String array.
                result = gson.b(new n6.a<>(String[].class)).a(reader);
            } catch (EOFException e) {
                if (!isEmpty) {
                    throw new v_2(e);
                }
            } catch (IllegalStateException e) {
                throw new v_2(e);
            } catch (IOException e) {
                throw new v_2(e);
            } catch (AssertionError e) {
                // Rewrapped with its cause so the original stack trace is kept.
                AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                reader.c = false;
            }
            // Anything after the array fails the load rather than being ignored silently.
            if (result != null) {
                try {
                    if (reader.A() != o6.b_2.END_DOCUMENT) {
                        throw new o_2("JSON document was not fully consumed.");
                    }
                } catch (o6.d_2 e) {
                    throw new v_2(e);
                } catch (IOException e) {
                    throw new o_2(e);
                }
            }
        }

        return new ArrayList<>(Arrays.asList(String[].class.cast(result)));
    }
}
