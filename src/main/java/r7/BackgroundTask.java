package r7;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Run once per install by the first splash with the app name. What it reports is not part of this
 * source, so it does no work.
 */
public class BackgroundTask extends AsyncTask<String, Void, Void> {

    public Context context;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... params) {
        return null;
    }
}
