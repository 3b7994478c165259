package com.welrevel.mutevideo.ffmpeg

import android.content.Context
import com.welrevel.mutevideo.utils.Common
import java.io.File

/**
 * Runs the ffmpeg executable that DownloadFFmpegUtil's archive provides, from the app's private
 * downloads folder.
 */
class FFmpeg private constructor(private val executable: File) {

    /**
     * True only when the executable is present and may be run.
     */
    val isSupported: Boolean
        get() = executable.isFile && executable.canExecute()

    /**
     * Runs ffmpeg with the given arguments; true when it exits with success.
     */
    fun execute(vararg arguments: String): Boolean {
        // Error output is merged into standard output, so one stream drains both.
        val process = ProcessBuilder(listOf(executable.absolutePath) + arguments)
            .redirectErrorStream(true)
            .start()
        // Read to the end before waitFor; a pipe left unread can fill and keep ffmpeg from
        // exiting.
        process.inputStream.use { it.readBytes() }
        return process.waitFor() == 0
    }

    companion object {
        /**
         * A new instance on each call; whether it can run depends on the file at that moment.
         */
        fun getInstance(context: Context) = FFmpeg(File(Common.getPrivateDownloadsDir(context), "ffmpeg"))
    }
}
