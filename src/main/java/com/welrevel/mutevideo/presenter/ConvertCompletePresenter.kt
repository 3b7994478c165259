package com.welrevel.mutevideo.presenter

/**
 * Receives the actions offered after a video has been converted.
 */
interface ConvertCompletePresenter {

    /**
     * Called when the save button is clicked.
     * */
    fun onSaveClick()

    /**
     * Called when the play button is clicked.
     * */
    fun onPlayClick()

    /**
     * Called when the share button is clicked.
     * */
    fun onShareClick()
}
