package ads.mediation;

import com.google.android.gms.ads.VideoController;

/**
 * Provides video controller instance.
 */
public interface VideoControllerProvider {

    /**
     * Provides video controller for video content management.
     * @return {@link VideoController}
     */
    VideoController getVideoController();
}
