// Stand-in for the AdMob SDK (an ad service, not rebuilt): an ad.
package com.google.ads;

/**
 * Empty in this stub, while the SDK's Ad declares loading and readiness methods.
 */
public interface Ad {
}
