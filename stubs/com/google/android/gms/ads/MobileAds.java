// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), an ad service that
// no registry here serves: it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Ignores both arguments; the real call starts the ads SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
