/*
 * Builds an AdRequest naming one test device and starts loading it into the given banner or
 * interstitial ad; both helpers are static and keep no state.
 */
package com.mibevik.jdtfootballkickers;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class Ads {
	
	public static void loadAds(AdView ad) {
		//this is a test example
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice("DEVICE_ID");
		ad.loadAd(adRequest);
	}
	
	
	public static void loadInterstitialAd(InterstitialAd ad) {
		AdRequest adRequest = new AdRequest();
		//test code
		adRequest.addTestDevice("DEVICE_ID");
		ad.loadAd(adRequest);
	}
}
