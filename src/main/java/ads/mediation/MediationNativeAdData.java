/*
 * A deprecated base class for the fields shared by the native ad detail and summary holders: video
 * and image flags, media content and an extras Bundle.
 */
package ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.MediaContent;

/**
     * Data shared by the native ad holders.
     */
    @Deprecated
    public class MediationNativeAdData {
        public boolean hasVideo;

        public boolean hasImage;

        public MediaContent mediaContent;

        public Bundle extras = new Bundle();

        /**
         * The body is empty, so calling this has no effect.
         */
        @Deprecated
        public void registerView(View view) {}
    }
