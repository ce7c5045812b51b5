// Stand-in for Google Mobile Ads internals (the SDK is not available here): the native-ad loader never loads.
// AdLoader; a = loadAd. Never loads: posts c(ERROR_CODE_NO_FILL) to the builder's AdListener on the main looper.
package x3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import v4.ek2;

public class d_2 {

    private final ek2 builder;

    public d_2(Context context, ek2 builder) {
        this.builder = builder;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.adListener != null) {
                    builder.adListener.listener.c(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
