// Stand-in for the AdMob SDK (an ad service, not rebuilt): what an ad tells of itself.
package com.google.ads;

/**
 * Unlike the SDK's AdListener, this one has no onFailedToReceiveAd or onLeaveApplication.
 */
public interface AdListener {
    void onReceiveAd(Ad ad);

    void onPresentScreen(Ad ad);

    void onDismissScreen(Ad ad);
}
