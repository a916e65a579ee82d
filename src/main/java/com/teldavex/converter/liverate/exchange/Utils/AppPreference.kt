/*
 * Stores app settings, cached rates, widget selections, subscription state and the last ad time in
 * the app's private SharedPreferences file. Getters read the preferences directly. Every setter
 * puts its value through one shared editor and commits synchronously, so the value is saved when
 * the setter returns. Lists and billing objects are saved as Gson JSON strings and parsed again on
 * each read.
 */
package com.teldavex.converter.liverate.exchange.Utils

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model.CryptoItems
import com.teldavex.converter.liverate.exchange.WidgetUtils.CurrencyWidget.CurrencyWidgetModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppPreference(context: Context) {
    /**
     * The preferences file is named after the package and opened in private mode.
     */
    private val appSharedPrefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    /**
     * Every setter reuses this one editor and commits right after its own put, so no write waits
     * for another setter's commit.
     */
    private val editor: SharedPreferences.Editor = appSharedPrefs.edit()

    /**
     * Reads return "" until a value is set, so callers must treat "" as unset.
     */
    var baseCurrencyObject: String?
        get() = appSharedPrefs.getString("setBaseCurrencyObject", "")
        set(data) {
            editor.putString("setBaseCurrencyObject", data)
            editor.commit()
        }

    /**
     * Until a selection is saved, the getter returns a fixed comma-separated default, so a fresh
     * install already has crypto ids to show.
     */
    var savedCryptoCurrencyIds: String?
        get() = appSharedPrefs.getString("savedCryptoCurrencyIds", "BTC,ETH,bitcoin,ethereum,xrp")
        set(data) {
            editor.putString("savedCryptoCurrencyIds", data)
            editor.commit()
        }

    var baseCurrencyInDollar: String?
        get() = appSharedPrefs.getString("baseCurrencyInDollar", "")
        set(data) {
            editor.putString("baseCurrencyInDollar", data)
            editor.commit()
        }

    /**
     * CommonFunctions.getCryptoList writes the bitcoin item's priceUsd here and keeps the old
     * value when that item is missing.
     */
    var bitcoinRate: String?
        get() = appSharedPrefs.getString("bitcoinRate", "")
        set(data) {
            editor.putString("bitcoinRate", data)
            editor.commit()
        }

/**
 * Widget
**/

    /**
     * An empty list until a list is saved.
     */
    var widgetCurrencyList: ArrayList<CurrencyWidgetModel>
        get() = Gson().fromJson<ArrayList<CurrencyWidgetModel>>(appSharedPrefs.getString("CURRENCY", "[]"), object : TypeToken<ArrayList<CurrencyWidgetModel>>() {}.type)
        set(list) {
            // Each write replaces the whole JSON array. A read builds a new list, so changes to
            // that list are not stored until it is assigned back.
            editor.putString("CURRENCY", Gson().toJson(list))
            editor.commit()
        }

    /**
     * An empty list until a list is saved.
     */
    var widgetCryptoList: ArrayList<CryptoItems>
        get() = Gson().fromJson<ArrayList<CryptoItems>>(appSharedPrefs.getString("CRYPTO", "[]"), object : TypeToken<ArrayList<CryptoItems>>() {}.type)
        set(list) {
            editor.putString("CRYPTO", Gson().toJson(list))
            editor.commit()
        }


/**
 * Subscription
**/

    fun setIsSubscribed(isSubscribed: Boolean){
        editor.putBoolean("isSubscribed",isSubscribed)
        editor.commit()
    }

    /**
     * Returns false until setIsSubscribed has run.
     */
    fun isSubscribed():Boolean { return appSharedPrefs.getBoolean("isSubscribed",false) }

    fun setSubscriptionObject(billingResult: BillingResult){
        editor.putString("SubscriptionObject",Gson().toJson(billingResult))
        editor.commit()
    }

    /**
     * Writes the same key as the BillingResult overload, so whichever ran last is what is stored.
     */
    fun setSubscriptionObject(purchase: Purchase){
        editor.putString("SubscriptionObject",Gson().toJson(purchase))
        editor.commit()
    }

    fun getSubscriptionObject():BillingResult? {
        // The key holds "" until either overload has stored something, and that case returns null.
        // Otherwise the stored JSON is parsed as a BillingResult.
        val subscriptionObject = appSharedPrefs.getString("SubscriptionObject","")
        return if (!subscriptionObject.equals("")){
            Gson().fromJson(subscriptionObject,object : TypeToken<BillingResult>(){}.type)
        }else null
    }


/**
 * Advertisement
**/


    var lastAddShownTime: String?
        get() = appSharedPrefs.getString("LastAddShownTime", "")
        set(lastAddShownTime) {
            // The time is stored as a string, and the getter returns "" before the first write.
            editor.putString("LastAddShownTime", lastAddShownTime)
            editor.commit()
        }



}
