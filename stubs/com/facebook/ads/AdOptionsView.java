// Stand-in for the Facebook Audience Network SDK class of this name (the SDK is not available here).
// Only the members the app calls; no ad is ever filled.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    public enum Orientation { HORIZONTAL, VERTICAL }

    public AdOptionsView(Context context) {
        super(context);
    }

    public AdOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout, Orientation orientation, int iconSizeDp) {
        super(context);
        setOrientation(orientation == Orientation.VERTICAL ? VERTICAL : HORIZONTAL);
    }

    public void setIconColor(int color) {
    }
}
