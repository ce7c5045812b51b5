/*
 * The constructor takes an ad request and extras but keeps neither.
 */
package ads.mediation;

import android.os.Bundle;

public class MediationAdRequest {
    public MediationAdRequest(ads.AdRequestInfo adRequest, Bundle networkExtras) {}
}
