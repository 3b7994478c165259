// Stand-in for the StartApp ad SDK (com.startapp.sdk.adsbase), which no package registry serves.
// There is no ad network here: showAd shows nothing and reports adNotDisplayed.
package com.startapp.sdk.adsbase

import android.content.Context
import android.net.ConnectivityManager
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener

/**
 * Ad has no members in this stub, unlike the SDK's Ad, which loads and holds ad content.
 */
open class Ad

class StartAppAd(private val context: Context) : Ad() {

    /**
     * Whether the system reports a connected network.
     */
    @Suppress("DEPRECATION")
    val isNetworkAvailable: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }

    fun showAd(listener: AdDisplayListener) {
        listener.adNotDisplayed(this)
    }
}
