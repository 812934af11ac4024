package com.mibevik.jdtfootballkickers.scenes;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

/**
 * Static helpers that build an ad request and start loading it into the given banner or
 * interstitial view.
 */
public class Ads 
{
	public static void loadAds(final AdView ads) 
	{
	    AdRequest adRequest = new AdRequest();
        // replace this with your real device IDs for testing real ads on their devices
        adRequest.addTestDevice("DEVICE_ID");
        ads.loadAd(adRequest);
	}
    
    /**
     * Starts loading the interstitial, which is shown later by the activity.
     */
    public static void loadInterstitialAd(final InterstitialAd interstitial) 
    {
        AdRequest adRequest = new AdRequest();
        // replace this with your real device IDs for testing real ads on their devices
        adRequest.addTestDevice("DEVICE_ID");
        
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
    }
}
