package com.welrevel.mutevideo.utils

/**
 * Copies the video at src to dst without its audio with FFmpeg, off the main thread, then tells
 * MuteVideoConversionUtils' listener on the main thread.
 */
class ConvertAsync(private val src: String, private val dst: String) {
    fun execute() = Coroutines.ioThenMain({
        runCatching {
            // -y overwrites dst, -c copy keeps streams unencoded, -an drops audio; a missing
            // ffmpeg counts as failure.
            MuteVideoConversionUtils.ffmpeg?.execute("-y", "-i", src, "-c", "copy", "-an", dst) == true
        }.getOrDefault(false)
    }) { converted ->
        val listener = MuteVideoConversionUtils.conversionCompleteListener
        if (converted) listener?.onConversionComplete() else listener?.onConversionFail()
    }
}
