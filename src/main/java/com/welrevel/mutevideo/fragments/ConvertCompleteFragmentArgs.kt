package com.welrevel.mutevideo.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConvertCompleteFragmentArgs(
    val selectedPath: String = "``"
) : NavArgs {
    /**
     * The key must match the one fromBundle reads, or the path is lost and the default used.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("selectedPath", this.selectedPath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConvertCompleteFragmentArgs {
            // Set the class loader before any read, so a bundle that was unparcelled elsewhere
            // resolves its values with this app's classes.
            bundle.setClassLoader(ConvertCompleteFragmentArgs::class.java.classLoader)
            val __selectedPath : String?
            if (bundle.containsKey("selectedPath")) {
                __selectedPath = bundle.getString("selectedPath")
                // A key present with a null value is rejected, unlike an absent key, which falls
                // back to the default path.
                if (__selectedPath == null) {
                    throw IllegalArgumentException("Argument \"selectedPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                __selectedPath = "``"
            }
            return ConvertCompleteFragmentArgs(__selectedPath)
        }
    }
}
