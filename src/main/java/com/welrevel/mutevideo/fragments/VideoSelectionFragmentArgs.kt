package com.welrevel.mutevideo.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoSelectionFragmentArgs(
    val selectedPath: String = "``"
) : NavArgs {
    /**
     * Uses the same key fromBundle reads, so a round trip keeps the path.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("selectedPath", this.selectedPath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoSelectionFragmentArgs {
            // Set the class loader before reading so the bundle resolves values with this app's
            // classes.
            bundle.setClassLoader(VideoSelectionFragmentArgs::class.java.classLoader)
            val __selectedPath : String?
            if (bundle.containsKey("selectedPath")) {
                __selectedPath = bundle.getString("selectedPath")
                // A present but null path throws; only a missing key falls back to the default.
                if (__selectedPath == null) {
                    throw IllegalArgumentException("Argument \"selectedPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                __selectedPath = "``"
            }
            return VideoSelectionFragmentArgs(__selectedPath)
        }
    }
}
