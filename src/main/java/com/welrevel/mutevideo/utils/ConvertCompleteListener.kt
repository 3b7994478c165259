package com.welrevel.mutevideo.utils

/**
 * Told when the muted copy of a video has been written, or could not be.
 */
interface ConvertCompleteListener {
    fun onConversionComplete()

    /**
     * Called when ffmpeg is missing, exits with an error or throws.
     */
    fun onConversionFail()
}
