package com.welrevel.mutevideo

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import com.welrevel.mutevideo.fragments.VideoSelectionFragmentDirections
import com.welrevel.mutevideo.utils.MuteVideoConversionUtils
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConvertCompleteTest {
    private val main = AppDriver.launch()
    /**
     * 100 bytes, 0 to 99, at the path a conversion writes, so that saves and shares can be
     * compared byte for byte.
     */
    private val muted = File(MuteVideoConversionUtils.getSaveFileName(main, false)).apply { writeBytes(ByteArray(100) { it.toByte() }) }
    private val screen = run {
        // Goes straight to the result screen with the file's path, without a conversion.
        AppDriver.navController(main).navigate(
            VideoSelectionFragmentDirections.actionVideoSelectionFragmentToConvertCompleteFragment(muted.path))
        AppDriver.idle()
        AppDriver.screen(main).requireView()
    }

    @Test
    fun eachSaveKeepsItsOwnCopyInMovies() {
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        val first = File(movies, "Muted Video 1.mp4")
        val second = File(movies, "Muted Video 2.mp4")
        screen.findViewById<View>(R.id.btn_download).performClick()
        // Also waits for the progress bar to go, so the second tap starts only after the first
        // save has finished.
        AppDriver.waitUntil { first.exists() && screen.findViewById<View>(R.id.progressbar).visibility == View.GONE }
        screen.findViewById<View>(R.id.btn_download).performClick()
        // Name 1 is taken by now, so the second save has to take number 2.
        AppDriver.waitUntil { second.exists() && screen.findViewById<View>(R.id.progressbar).visibility == View.GONE }

        assertArrayEquals(muted.readBytes(), first.readBytes())
        assertArrayEquals(muted.readBytes(), second.readBytes())
    }

    @Test
    fun shareOffersTheFileThroughAContentUri() {
        screen.findViewById<View>(R.id.btn_share).performClick()

        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/mp4", send.type)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // A content uri, not a file uri, so the receiving app needs no access to the app's files.
        assertEquals("content", stream.scheme)
        // Reading through the resolver shows that the provider serves the very same bytes.
        assertArrayEquals(muted.readBytes(), main.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
    }

    @Test
    fun playAttachesAPlayerWithTheFile() {
        screen.findViewById<View>(R.id.btn_play).performClick()

        val player = screen.findViewById<PlayerView>(R.id.video_player).player!!
        // The player is given the muted file's own uri.
        assertEquals(Uri.fromFile(muted), player.currentMediaItem!!.playbackProperties!!.uri)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn_play).visibility)
    }
}
