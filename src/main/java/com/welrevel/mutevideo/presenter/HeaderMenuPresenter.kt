package com.welrevel.mutevideo.presenter

/**
 * The header menu presenter takes a call from toolbar
 * when the settings menu icon is clicked.
 * */
interface HeaderMenuPresenter {

    /**
     * Called whenever the menu icon is clicked.
     * */
    fun onMenuClick()
}
