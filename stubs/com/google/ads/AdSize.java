// Stand-in for the AdMob SDK (an ad service, not rebuilt): a banner's size.
package com.google.ads;

public class AdSize {
    /**
     * Carries no width or height here; the SDK's BANNER is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
