// Stand-in for Google Mobile Ads / Play services internals (the SDK is not available here); only what the
// SDK-internal files that came with the app name.
package ads.loader;

import android.content.Context;
import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.Future;

import v4.sj;
import v4.uu1;

public class AdLoadState {

    public static class Config {
        public sj settings;
    }

    public static class Params {
        public String query;
        public String pubId;
        public Map<String, String> extras;
    }

    public Config config;
    public Context context;
    public Params params;
    public Future<?> responseFuture;
    public uu1 response;
    public WebView webView;

    public String buildSignature() {
        return "";
    }
}
