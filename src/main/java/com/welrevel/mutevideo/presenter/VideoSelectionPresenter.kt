package com.welrevel.mutevideo.presenter

/**
 * Receives the actions on the video selection screen: choosing, playing and converting.
 */
interface VideoSelectionPresenter {

    /**
     * Called when the button for selecting a video is clicked.
     * */
    fun onSelectButtonClick()

    /**
     * Called to play the selected video.
     * */
    fun onPlayClick()

    /**
     * Called when the button for converting a video is clicked.
     * */
    fun onConvertButtonClick()
}
