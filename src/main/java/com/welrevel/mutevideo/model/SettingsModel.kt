package com.welrevel.mutevideo.model

/**
 * One settings row: its label text and the icon resource id.
 */
class SettingsModel(var itemName: String, var itemIcon: Int)
