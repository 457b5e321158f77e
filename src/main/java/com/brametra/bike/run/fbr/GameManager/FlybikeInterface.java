package com.brametra.bike.run.fbr.GameManager;

/**
 * Calls from the game into the platform side for ads, sharing, rating and the more-apps screen.
 */
public interface FlybikeInterface {

    void bannerAd();

    void hidebannerAd();

    void IntetalAd();

    void Appshare();

    void ratelink();

    void moreapps();

}
