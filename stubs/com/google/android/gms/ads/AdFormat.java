// Stand-in for Google Mobile Ads (the SDK is not available here); only what the
// SDK-internal files that came with the app name.
package com.google.android.gms.ads;

public enum AdFormat {
}
