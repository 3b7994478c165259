package com.welrevel.mutevideo.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import android.widget.Toast
import com.welrevel.mutevideo.ffmpeg.FFmpeg
import java.io.File

/**
 * Static holder for one shared listener and FFmpeg instance, so a later setter replaces the
 * earlier listener for every caller.
 */
class MuteVideoConversionUtils {
    companion object {
        const val TAG = "ffmpeg video"
        var conversionCompleteListener: ConvertCompleteListener? = null
        var ffmpeg: FFmpeg? = null

        fun setConvertCompleteListener(onConvertCompleteListener: ConvertCompleteListener) {
            conversionCompleteListener = onConvertCompleteListener
        }


        fun setupFFmpeg(context: Context) {
            ffmpeg = FFmpeg.getInstance(context)

        }

        /**
         * Creates the FFmpeg instance on demand if setupFFmpeg was not called; shows a toast
         * instead of converting when the device is unsupported.
         */
        fun startConversion(context: Context, selectedFilePath: String) {
            if (ffmpeg == null) {
                ffmpeg = FFmpeg.getInstance(context)
            }
            ffmpeg?.let {
                if (it.isSupported) {
                    // The output path is resolved with fromConversion true, so any earlier
                    // "Converted File.mp4" is deleted before the new run writes there.
                    ConvertAsync(selectedFilePath, getSaveFileName(context, true)).execute()
                } else {
                    Toast.makeText(context, "FFMpeg is not supported", Toast.LENGTH_LONG).show()
                }
            }
        }

        private fun getPrivateAlbumStorage(context: Context): String {
            val path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val myDir = File(path, "Converted MP4")
            // mkdirs returns false when the folder already exists, so this error is also logged on
            // every call after the first.
            if (!myDir.mkdirs())
                Log.e("Directory", "Root Directory not created")

            return myDir.absolutePath

        }

        /**
         * Every conversion targets one fixed file name; pass false to read the path without
         * deleting the existing file.
         */
        fun getSaveFileName(context: Context, fromConversion: Boolean): String {
            val albStorDir = getPrivateAlbumStorage(context)
            val file = File(albStorDir, "Converted File.mp4")
            if (file.exists() && fromConversion) {
                file.delete()
            }
            return file.absolutePath
        }
    }

}
