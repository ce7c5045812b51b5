/*
 * Holds the settings for one mediated ad request. Its constructor hands the context, bid response,
 * bundles, child-directed flag, location, network types, consent values and secure string to
 * BaseMediationConfiguration unchanged. It adds no state of its own.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdFormat;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class MediationAdConfiguration extends BaseMediationConfiguration {
    // The ad format is accepted but not passed on to the base configuration.
    public MediationAdConfiguration(Context context, String bidResponse, Bundle configuration,
            Bundle mediationExtras, boolean taggedForChildDirectedTreatment, Location location,
            int networkTypes, int gdpr, String threeDSecureString, AdFormat adFormat,
            String taggedForUnderAgeOfConsent) {
        // The arguments are passed in the same order the base constructor declares them.
        super(context, bidResponse, configuration, mediationExtras,
                taggedForChildDirectedTreatment, location, networkTypes, gdpr, threeDSecureString,
                taggedForUnderAgeOfConsent);
    }
}
