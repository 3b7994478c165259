package com.welrevel.mutevideo.presenter

/**
 * Receives clicks from the in-app purchase dialog.
 */
interface InAppPurchaseDialogPresenter {

    /**
     * Called when the purchase button is clicked.
     * */
    fun onPurchaseClick()
}
