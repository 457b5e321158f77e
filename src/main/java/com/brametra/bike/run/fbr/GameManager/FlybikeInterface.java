/*
 * Callbacks for ads, sharing, rating and listing other apps, which Gamemange forwards.
 */
package com.brametra.bike.run.fbr.GameManager;

public interface FlybikeInterface {

    void bannerAd();

    void hidebannerAd();

    void interstitialAd();

    void Appshare();

    void ratelink();

    void moreapps();

}
