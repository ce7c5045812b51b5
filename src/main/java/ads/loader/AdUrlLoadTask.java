/*
 * Builds an ad request string from an AdLoadState off the UI thread and loads it into the state's
 * WebView. doInBackground waits up to one second for the response future, builds a URI from query,
 * pubId and every extra, lets a present response rewrite it, and joins the signature to the
 * encoded query with '#'. onPostExecute then loads that string.
 */
package ads.loader;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import v4.e1_2;
import v4.uu1;
import v4.wt1;

public final class AdUrlLoadTask
  extends AsyncTask<Void, Void, String> {
  public final AdLoadState request;
  
  public AdUrlLoadTask(AdLoadState state, AdLoadCallback callback) {
    request = state;
  }

    @Override
    public final String doInBackground(Void... voids) {
    try {
      // On interruption, failure or a wait past 1000 ms, response is not assigned and the URI step
      // below is skipped if it is null.
      request.response = ((uu1)request.responseFuture.get(1000L, TimeUnit.MILLISECONDS));
    } catch (InterruptedException e) {
      k4.a.y2("", e);
    } catch (ExecutionException e) {
      k4.a.y2("", e);
    } catch (TimeoutException e) {
      k4.a.y2("", e);
    }
    AdLoadState state = request;
    Uri.Builder builder = new Uri.Builder();
    builder.scheme("https://").appendEncodedPath(e1_2.d.a());
    builder.appendQueryParameter("query", state.params.query);
    builder.appendQueryParameter("pubId", state.params.pubId);

    Map<String, String> extras = state.params.extras;
    // Extras are appended after query and pubId, in the map's own iteration order.
    for (String key : extras.keySet()) {
      builder.appendQueryParameter(key, extras.get(key));
    }
    Uri uri = builder.build();

    uu1 response = state.response;
    if (response != null) {
          try {
            Context context = state.context;
            uri = response.b(uri, response.b.c(context));
            }
            catch (wt1 e) {
              k4.a.y2("Unable to process ad data", e);
            }
        }

        String signature = state.buildSignature();
        String encodedQuery = uri.getEncodedQuery();

        // For example, signature "s" and encoded query "query=x&pubId=y" give "s#query=x&pubId=y".
        return signature + "#" + encodedQuery;
    }

    @Override
    public final void onPostExecute(String url)
    {
      WebView webView = request.webView;
      if ((webView != null) && (url != null))
      {
        webView.loadUrl(url);
        return;
      }
    }
}
