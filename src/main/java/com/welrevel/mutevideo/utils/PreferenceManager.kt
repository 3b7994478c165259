package com.welrevel.mutevideo.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's Int and Boolean settings, kept in its SharedPreferences.
 */
object PreferenceManager {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("mute_video_preferences", Context.MODE_PRIVATE)
    }

    fun savePref(key: String, value: Any) {
        val editor = preferences.edit()
        // Values of any other type are ignored, and the edit is applied with no change.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
        }
        // apply writes in the background, while reads see the new value at once.
        editor.apply()
    }

    /**
     * The stored value, else the default.
     */
    fun getPref(key: String, default: Any): Any = preferences.all[key] ?: default
}
