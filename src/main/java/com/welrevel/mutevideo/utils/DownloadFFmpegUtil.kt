package com.welrevel.mutevideo.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadFFmpegUtil {

    companion object {
        // 下载进度
        var downloadProgress = 0
        // 下载监听者
        var downloadListener: DownloadListener? = null

        /**
         * 设置下载监听
         * @param downloadListener 监听
         */
        fun setDownloadsListener(downloadListener: DownloadListener) {
            this.downloadListener = downloadListener
        }

        /**
         * 开始下载FFmpeg arch离线包
         * @param context 上下文
         * @param downloadUrl 下载地址
         */
        fun startDownload(context: Context, downloadUrl: String) {
            var output: FileOutputStream? = null
            var input: InputStream? = null
            var connection: HttpURLConnection? = null
            try {
                val url = URL(downloadUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.connect()

                // log when the server does not answer with HTTP 200 OK
                if (connection.responseCode != HttpURLConnection.HTTP_OK)
                    Log.e(
                        "Download Error","Server returned HTTP " + connection.responseCode
                                + " " + connection.responseMessage
                    )

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                val fileLength: Int = connection.contentLength

                // download the file
                input = connection.inputStream
                val fileName = "ffmpeg_arch.7z"
                val filePath = File(Common.getPrivateDownloadsDir(context), fileName)
                // An archive left by an earlier run is deleted before writing starts.
                if (filePath.exists()){
                    filePath.delete()
                }
                output = FileOutputStream(filePath)

                val data = ByteArray(4096)
                var total: Long = 0
                var count: Int
                // Only the count bytes actually read are written, since a read may fill less than
                // the 4096-byte buffer.
                while (input!!.read(data).also { count = it } != -1) {
                    total += count.toLong()
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        // Progress runs 0..80, not 0..100: 5,000,000 of 10,000,000 bytes gives
                        // 5000000 * 80 / 10000000 = 40. Multiplying in Long before dividing keeps
                        // the fraction from truncating to zero.
                        downloadProgress = (total * 80 / fileLength).toInt()
                    Log.d("Downloading", downloadProgress.toString())
                    output.write(data, 0, count)
                }
            } catch (e: Exception) {
                Log.e("downloading","error", e)
                // Any exception from opening the URL through writing ends the download and
                // notifies the listener, if one is set.
                downloadListener?.onDownloadError()
            } finally {
                // If closing output throws, input is not closed, but the connection is still
                // disconnected.
                try {
                    output?.close()
                    input?.close()
                } catch (e: Exception) {
                    Log.e("downloading","error", e)
                }
                connection?.disconnect()
            }
        }
    }
}
