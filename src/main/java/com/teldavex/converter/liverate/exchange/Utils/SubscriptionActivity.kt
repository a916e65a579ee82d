/*
 * Sells one in-app product through Google Play Billing and records in AppPreference whether the
 * user owns it. initConnection builds a client with this object as the purchase listener,
 * connects, and then initiatePurchase looks up the product and opens the Play purchase screen.
 * Play reports the outcome to onPurchasesUpdated, which hands it to handlePurchase; there,
 * unacknowledged purchases are acknowledged and the owned flag is set. restorePurchase works on
 * its own with a second client: it reads purchase history and current purchases and rewrites the
 * flag. appPreference must be assigned by initiatePurchase or restorePurchase before any purchase
 * callback writes to it.
 */
package com.teldavex.converter.liverate.exchange.Utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

class SubscriptionActivity(context: Context): PurchasesUpdatedListener {

    /**
     * Built anew on every initConnection call; restorePurchase does not use it and creates its own
     * client instead.
     */
    private lateinit var billingClient: BillingClient
    /**
     * The single product id this class queries, filters for and restores; it is requested as an
     * INAPP (one-time) product.
     */
    private val productIDKey = "com.teldavex.converter.liverate.exchange.lifetime"

    /**
     * Reassigned from the given context in initiatePurchase and restorePurchase, and must be set
     * before handlePurchase's acknowledgement callback runs.
     */
    lateinit var appPreference: AppPreference


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

        Log.e("CURRENCY_APPLICATION--> SubscriptionActivity--> ","onPurchasesUpdated")

        // Only a successful update that carries a list reaches handlePurchase; cancellations and
        // errors leave the stored flag as it was.
        if (billingResult.responseCode==BillingClient.BillingResponseCode.OK && purchases!=null){
            handlePurchase(purchases)
        }
    }

    /* Establishing a connection with play store for subscription start */

    fun initConnection(context: Context) {

        Log.e("CURRENCY_APPLICATION--> SubscriptionActivity--> ","initConnection")

        //Building Subscription Object
        billingClient =
            BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

        // The purchase starts only once the client is ready; otherwise it waits for setup, and a
        // setup result other than OK ends the flow with no message.
        if (billingClient.isReady) {
            initiatePurchase(context)
        }
        else {

            billingClient.startConnection(object : BillingClientStateListener {

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.e("CURRENCY_APPLICATION--> SubscriptionActivity--> ","onBillingSetupFinished")
                        initiatePurchase(context)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.e("CURRENCY_APPLICATION--> SubscriptionActivity--> ","onBillingServiceDisconnected")
                    // No reconnect is attempted here; the user has to start the flow again.
                    Toast.makeText(context, "Service Disconnected", Toast.LENGTH_SHORT).show()

                }
            })
        }
    }
    /* Establishing a connection with play store for subscription end */


    private fun initiatePurchase(context: Context) {

        Log.e("CURRENCY_APPLICATION--> SubscriptionActivity--> ","initiatePurchase")

        appPreference= AppPreference(context)
        // The query asks for exactly one id, so at most one details entry is expected back.
        val skuList = ArrayList<String>()
        skuList.add(productIDKey)

        val query=SkuDetailsParams.newBuilder()
        query.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient.querySkuDetailsAsync(query.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode==BillingClient.BillingResponseCode.OK) {
                // An OK result with no details means Play does not know this id for the app.
                if (skuDetailsList==null || skuDetailsList.size==0) {
                    Toast.makeText(context, "Item not Found", Toast.LENGTH_SHORT).show()
                } else {
                    val flowParams =
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList[0]).build()
                    // launchBillingFlow needs an Activity, so initConnection must be given one or
                    // this cast throws ClassCastException; the result comes back later through
                    // onPurchasesUpdated.
                    billingClient.launchBillingFlow(context as Activity, flowParams)

                }
            }
            else{
                Toast.makeText(context,"Error ${billingResult.debugMessage}",Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handlePurchase(purchases: MutableList<Purchase>) {

        Log.e("CURRENCY_APPLICATION--> SubscriptionActivity--> ","handlePurchase")

        for (purchase in purchases) {
            // Purchases in any other state, such as PENDING, are skipped here and are only handled
            // if a later update reports them as PURCHASED.
            if (purchase.skus.contains(productIDKey)  && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                    // Already acknowledged purchases are passed over, so this path does not set
                    // the flag for them; restorePurchase is what picks those up.
                    if (!purchase.isAcknowledged) {

                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                                .build()

                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) {

                            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                                // The flag is set only after Play confirms the acknowledgement;
                                // the object stored is the acknowledgement's BillingResult, not
                                // the Purchase.
                                appPreference.setIsSubscribed(true)
                                appPreference.setSubscriptionObject(it)
                            }
                        }
                    }
            }
        }
    }


    /* Restoring Previous Purchases*/
    fun restorePurchase(context: Context) {

        appPreference=AppPreference(context)
        Log.e("CURRENCY_APPLICATION--> SubscriptionActivity--> ","restorePurchase")

            try {
                // A separate client whose update listener ignores everything; it is used only for
                // the two queries below.
                val builder=BillingClient.newBuilder(context).setListener { _, _ ->

                }.enablePendingPurchases().build()

                builder.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP){historyResult, historyRecords ->

                    if (historyResult.responseCode==BillingClient.BillingResponseCode.OK && historyRecords!=null) {

                        for (purchaseHistoryRecord: PurchaseHistoryRecord in historyRecords) {

                            val skuList=purchaseHistoryRecord.skus
                            if (skuList.isNotEmpty()){
                                // One purchases query is sent for each history record that lists
                                // products, so three records give three identical queries; each
                                // callback may rewrite the flag, and whichever finishes last
                                // decides it.
                                builder.queryPurchasesAsync(BillingClient.SkuType.INAPP){purchasesResult, purchasesList ->

                                    if (purchasesResult.responseCode==BillingClient.BillingResponseCode.OK){
                                        for (purchase: Purchase in purchasesList) {
                                            // If the product is missing from the list, the flag
                                            // stays unchanged; if it is present and PURCHASED, the
                                            // flag becomes true, and in any other state it becomes
                                            // false.
                                            if (purchase.skus.contains(productIDKey)) {
                                                if (purchase.purchaseState==Purchase.PurchaseState.PURCHASED){
                                                    appPreference.setIsSubscribed(true)
                                                    appPreference.setSubscriptionObject(purchasesResult)
                                                }
                                                else{
                                                    appPreference.setIsSubscribed(false)
                                                }
                                            }
                                        }
                                    }
                                    else{
                                        appPreference.setIsSubscribed(false)
                                    }

                                }
                            }
                        }
                    }
                    else{
                        // A failed history query, or one with no records list, clears the flag; an
                        // OK result with an empty list leaves it untouched.
                        appPreference.setIsSubscribed(false)
                    }
                }

            } catch (e: Exception) {
                // Only exceptions thrown while building the client or starting the query end up
                // here; exceptions inside the callbacks happen later, outside this try.
                e.printStackTrace()

            }

    }

}
