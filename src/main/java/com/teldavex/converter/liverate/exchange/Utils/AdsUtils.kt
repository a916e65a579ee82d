package com.teldavex.converter.liverate.exchange.Utils

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * Stand-in for the ad network, which is not rebuilt here: it makes no request and shows no ad, so
 * the banner container stays empty and no interstitial appears.
 */
class AdsUtils {

    fun loadBannerAds(activity: Activity, container: ViewGroup) {}

    fun loadInterstitialAd(context: Context) {}

    fun destroyBannerAd() {}
}
