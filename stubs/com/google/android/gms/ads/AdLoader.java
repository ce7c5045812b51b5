// Stand-in for Google Mobile Ads (the SDK is not available here): the native-ad loader never loads.
// Never loads: posts onAdFailedToLoad(ERROR_CODE_NO_FILL) to the builder's AdListener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import v4.ek2;

public class AdLoader {

    private final ek2 builder;

    public AdLoader(Context context, ek2 builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.adListener != null) {
                    builder.adListener.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
