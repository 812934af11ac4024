// Stand-in for the AdMob SDK (an ad service, not rebuilt): an ad request; nothing is fetched.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    /**
     * No constants here; the SDK's ErrorCode names failures such as NO_FILL and NETWORK_ERROR.
     */
    public enum ErrorCode {}

    private final Set<String> testDevices = new HashSet<String>();

    public AdRequest addTestDevice(String device) {
        testDevices.add(device);
        return this;
    }
}
