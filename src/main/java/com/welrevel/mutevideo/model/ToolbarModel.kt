package com.welrevel.mutevideo.model

/**
 * The toolbar model holds the icons and the title of the toolbar.
 * */
class ToolbarModel(var back: Int, var settings: Int, var title: Int, var strTitle: String)
