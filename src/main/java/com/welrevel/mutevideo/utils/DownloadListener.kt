package com.welrevel.mutevideo.utils

/**
 * This is the only callback, so a finished download calls nothing here.
 */
interface DownloadListener {
    /**
     * 下载错误时
     */
    fun onDownloadError()
}
