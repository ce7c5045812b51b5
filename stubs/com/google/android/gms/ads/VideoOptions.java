// Stand-in for Google Mobile Ads (the SDK is not available here): the native-ad loader never loads.
package com.google.android.gms.ads;

public final class VideoOptions {

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }

    private VideoOptions() {
    }
}
