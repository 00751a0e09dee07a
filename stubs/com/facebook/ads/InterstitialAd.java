// Stand-in for the ad network's interstitial (not rebuilt here): no ad server answers, so no ad is
// ever loaded and show() has nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
