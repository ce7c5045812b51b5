// Stand-in for Google Mobile Ads / Play services internals (the SDK is not available here); only what the
// SDK-internal files that came with the app name.
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class BaseMediationConfiguration {

    public BaseMediationConfiguration(Context context, String bidResponse, Bundle configuration, Bundle mediationExtras,
            boolean taggedForChildDirectedTreatment, Location location, int networkTypes, int gdpr,
            String threeDSecureString, String taggedForUnderAgeOfConsent) {
    }
}
