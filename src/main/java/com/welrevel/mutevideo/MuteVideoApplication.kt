package com.welrevel.mutevideo

import android.app.Application
import com.welrevel.mutevideo.utils.PreferenceManager

/**
 * Gives PreferenceManager the app's context before any screen reads a preference.
 */
class MuteVideoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Runs before any activity starts, so getPref and savePref find their preferences set.
        PreferenceManager.init(this)
    }
}
