// Stand-in for the AdMob SDK (an ad service, not rebuilt): a full-screen ad that is ready as soon
// as it is loaded and, when shown, is closed at once; no network.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    private AdListener listener;
    private boolean ready;

    /**
     * The activity and ad unit id are ignored here.
     */
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Ready at once, with no request; in the SDK, isReady stays false until an ad has arrived
        // over the network.
        ready = true;
        if (listener != null) {
            listener.onReceiveAd(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Present and dismiss are called back to back on the caller's thread. The SDK opens a
     * full-screen ad and reports the dismissal only when the user closes it.
     */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onPresentScreen(this);
            listener.onDismissScreen(this);
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
