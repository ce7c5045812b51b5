/*
 * A generic loader interface whose one member is a deprecated failure callback.
 */
package ads.mediation;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {
    @Deprecated
    void onFailure(String message);
}
