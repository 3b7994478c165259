package com.welrevel.mutevideo.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Knows which in-app products the user owns, from Google Play's billing service: a product counts
 * as bought only once a purchase in state PURCHASED names it.
 */
class BillingClientHelper(context: Context) : PurchasesUpdatedListener {
    /**
     * Only grows: a product once seen in a PURCHASED purchase stays owned for the life of this
     * helper.
     */
    private val purchasedProducts = HashSet<String>()
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        // The connection is asynchronous, so isPurchased is false for every product until the
        // owned purchases have been queried.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
                        onPurchasesUpdated(result, purchases)
                    }
                }
            }

            // A lost connection leaves purchasedProducts as it is.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Pending purchases are skipped, and every product a purchase names counts as bought.
            purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                ?.forEach { purchasedProducts.addAll(it.skus) }
        }
    }

    fun isPurchased(productId: String) = productId in purchasedProducts

    companion object {
        const val removeAdsId = "remove_ads"
    }
}
