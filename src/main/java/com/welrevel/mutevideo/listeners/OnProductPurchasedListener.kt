package com.welrevel.mutevideo.listeners

/**
 * A simple interface for informing that the user has purchased.
 * */
interface OnProductPurchasedListener {
    /**
     * Called once the user's purchase has gone through.
     */
    fun onProductPurchased()
}
