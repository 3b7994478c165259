package com.welrevel.mutevideo.utils

import android.content.Context
import android.os.Environment
import java.io.File

object Common {
    /**
     * The app's private downloads folder, created if missing.
     */
    fun getPrivateDownloadsDir(context: Context): File =
        File(context.filesDir, Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
}
