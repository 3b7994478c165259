package com.welrevel.mutevideo.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.welrevel.mutevideo.R
import com.welrevel.mutevideo.databinding.ActivitySplashBinding
import com.welrevel.mutevideo.utils.DownloadFFmpegUtil
import com.welrevel.mutevideo.utils.DownloadListener
import com.welrevel.mutevideo.utils.PreferenceManager
import java.util.Timer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SplashActivity : AppCompatActivity(), CoroutineScope, DownloadListener {
    private lateinit var binding: ActivitySplashBinding
    private var timer = Timer()
    private var lastDownloadPercent = 0
    private var isDownloadCompleted = false
    private var isNetworkConnected = true
    private var networkCheckTimer = Timer()

    private val job: CompletableJob = Job()

    /**
     * Coroutines launched here run on the main thread and all end when job is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        startFFmpegDownload()
        // finish() inside startFFmpegDownload only schedules the close, so this line still runs
        // after MainActivity has been started.
        lastDownloadPercent = DownloadFFmpegUtil.downloadProgress
    }

    private fun startFFmpegDownload() {
        // No download is performed; hide the progress UI and go straight to the main screen
        binding.tvDownloadInstruction.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        startApplication()
    }
    
    private fun showZipExtractionFailedDialog() {
        try {
            binding.tvDownloadInstruction.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.zip_error_title))
            builder.setCancelable(false)
            
            builder.setPositiveButton(getString(R.string.retry)) { dialog, _ ->
                dialog.dismiss()
                startFFmpegDownload()
            }
            
            builder.setNegativeButton(getString(R.string.exit)) { dialog, _ ->
                dialog.dismiss()
                finish()
            }

            val dialog = builder.create()
            // With both cancel options off, the dialog closes only through Retry or Exit, not
            // through back or an outside touch.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startApplication() {
        // The flag is written as true on every launch, since this path is always taken.
        PreferenceManager.savePref("FFmpeg downloaded", true)
        // Cancelling the job stops every coroutine launched from this scope before the screen is
        // handed over, so none touch the finished activity's views.
        job.cancel()
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }

    /**
     * A cancelled Timer cannot be scheduled again, so new Timer instances are needed before either
     * timer can run more tasks.
     */
    override fun onDownloadError() {
        isDownloadCompleted = false
        timer.cancel()
        networkCheckTimer.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling an already-cancelled job has no effect, so calling cancel here as well as in
        // startApplication is harmless.
        job.cancel()
        timer.cancel()
        networkCheckTimer.cancel()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun showDownloadErrorDialog() {
        binding.tvDownloadInstruction.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.download_error_title))
        builder.setMessage(getString(R.string.download_error_message))
        builder.setCancelable(false)

        // Retry runs startFFmpegDownload again, which hides the progress UI and opens the main
        // screen directly.
        builder.setPositiveButton(getString(R.string.retry)) { dialog, _ ->
            dialog.dismiss()
            startFFmpegDownload() // Retry downloading
        }

        builder.setNegativeButton(getString(R.string.exit)) { dialog, _ ->
            dialog.dismiss()
            finish()
        }

        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
