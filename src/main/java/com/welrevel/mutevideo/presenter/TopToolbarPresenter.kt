package com.welrevel.mutevideo.presenter

/**
 * The toolbar presenter is used to take calls from
 * clicking the back icon on the top toolbar
 * */
interface TopToolbarPresenter {

    /**
     * Called when the back icon is clicked from toolbar.
     * */
    fun onBackClick()
}
