package com.welrevel.mutevideo

import android.media.MediaFormat
import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.welrevel.mutevideo.billing.BillingClientHelper
import com.welrevel.mutevideo.databinding.FragmentVideoSelectionBinding
import com.welrevel.mutevideo.utils.MuteVideoConversionUtils
import com.welrevel.mutevideo.utils.PreferenceManager
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MuteVideoTest {
    /**
     * Lazy, so the app launches on first use within each test.
     */
    private val main by lazy { AppDriver.launch() }
    private val navController by lazy { AppDriver.navController(main) }
    private val videoSamples = ByteArray(300) { it.toByte() }

    /** Selects a source with one video and one audio track, taps "Mute video" and waits for the work. */
    private fun muteSelectedVideo(count: Int = 1) {
        // 64 bytes so the file exists; the tracks the extractor sees come from
        // ShadowMediaExtractor.
        val source = File(main.cacheDir, "holiday.mp4").apply { writeBytes(ByteArray(64)) }
        // Registered under the source's path: one AVC video track of 300 bytes and one AAC audio
        // track of 200.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.path),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240), videoSamples)
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.path),
            MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), ByteArray(200) { 7 })
        // Granted beforehand, so the picker opens without a permission request.
        shadowOf(main.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val binding = DataBindingUtil.getBinding<FragmentVideoSelectionBinding>(AppDriver.screen(main).requireView())!!
        binding.btnSelect.performClick()
        AppDriver.pickVideo(main, source.path)

        binding.btnConvert.performClick()
        // Both buttons stay disabled while the conversion runs.
        assertFalse(binding.btnSelect.isClickable || binding.btnConvert.isClickable)
        // The stored mute count shows that the work is done; count is its value after this mute.
        AppDriver.waitUntil { PreferenceManager.getPref("Count", 0) == count }
    }

    @Test
    fun mutedCopyIsWrittenCountedAndShownOnTheResultScreen() {
        muteSelectedVideo()
        // Without the purchase the move waits for the interstitial's report.
        assertEquals(R.id.videoSelectionFragment, navController.currentDestination?.id)
        // 100 ms of looper time lets delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val output = MuteVideoConversionUtils.getSaveFileName(main, false)
        // The output holds exactly the video track's 300 bytes; the audio's 200 bytes were
        // dropped.
        assertArrayEquals(videoSamples, File(output).readBytes())
        assertEquals(R.id.convertCompleteFragment, navController.currentDestination?.id)
        assertEquals(output, AppDriver.screen(main).requireArguments().getString("selectedPath"))
    }

    @Test
    fun fifthMuteByARaterGoesToTheResultOnceTheInterstitialIsDone() {
        // With Count at 4, this mute is the fifth, and the user is marked as having rated.
        PreferenceManager.savePref("Count", 4)
        PreferenceManager.savePref("Has Rated", true)
        muteSelectedVideo(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(R.id.convertCompleteFragment, navController.currentDestination?.id)
    }

    @Test
    fun removeAdsBuyerGoesToTheResultAtOnce() {
        // A purchase of removeAdsId, handed straight to the helper without going through Play.
        val purchase = Purchase("""{"productId":"${BillingClientHelper.removeAdsId}","purchaseState":0}""", "")
        main.billingClientHelper.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(purchase))
        muteSelectedVideo()

        // No idleFor here: the move to the result screen happens without waiting for delayed work.
        assertEquals(R.id.convertCompleteFragment, navController.currentDestination?.id)
    }
}
