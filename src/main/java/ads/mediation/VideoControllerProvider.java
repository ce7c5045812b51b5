package ads.mediation;

import v4.AdVideoController;

/**
 * Provides video controller instance.
 */
public interface VideoControllerProvider {

    /**
     * Provides video controller for video content management.
     * @return {@link AdVideoController}
     */
    AdVideoController getVideoController();
}
