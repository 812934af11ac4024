// Stand-in for the AdMob SDK (an ad service, not rebuilt): an empty banner view that has its ad at
// once, with no network.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    /**
     * The size and ad unit id are ignored in this stub; the SDK's view uses them to request and
     * lay out its ad.
     */
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest request) {
        // The listener hears of an ad at once, on the calling thread, and never of a failure. The
        // SDK reports later, after a network request that can fail.
        if (listener != null) {
            listener.onReceiveAd(this);
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
