package com.welrevel.mutevideo.presenter

/**
 * Receives settings clicks, told apart by item text.
 */
interface SettingsPresenter {

    /**
     * Called when a settings menu item is clicked,
     * with the text of that item.
     * */
    fun onItemClicked(itemText: String)
}
