// Stand-in for the StartApp ad SDK's display listener, which no package registry serves.
package com.startapp.sdk.adsbase.adlisteners

import com.startapp.sdk.adsbase.Ad

interface AdDisplayListener {
    fun adHidden(ad: Ad?)

    fun adDisplayed(ad: Ad?)

    fun adClicked(ad: Ad?)

    fun adNotDisplayed(ad: Ad?)
}
