package com.welrevel.mutevideo.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welrevel.mutevideo.R

class VideoSelectionFragmentDirections private constructor() {
    private data class ActionVideoSelectionFragmentToConvertCompleteFragment(
        val selectedPath: String = "``"
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_videoSelectionFragment_to_convertCompleteFragment

        /**
         * A new Bundle is built on each read, under the key ConvertCompleteFragmentArgs.fromBundle
         * looks up.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("selectedPath", this.selectedPath)
                return result
            }
    }

    companion object {
        /**
         * Omitting the path sends the same default that the receiving args use when the key is
         * absent.
         */
        fun actionVideoSelectionFragmentToConvertCompleteFragment(selectedPath: String =
                "``"): NavDirections = ActionVideoSelectionFragmentToConvertCompleteFragment(
                selectedPath)
    }
}
