package com.welrevel.mutevideo

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.welrevel.mutevideo.activities.MainActivity
import com.welrevel.mutevideo.databinding.FragmentVideoSelectionBinding
import com.welrevel.mutevideo.fragments.VideoSelectionFragmentDirections
import com.welrevel.mutevideo.viewModel.VideoPathViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

private const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

@RunWith(RobolectricTestRunner::class)
class VideoSelectionTest {
    private val main = AppDriver.launch()
    private val fragment = AppDriver.screen(main)
    private val binding = DataBindingUtil.getBinding<FragmentVideoSelectionBinding>(fragment.requireView())!!

    /** Select video, then the system's answer to the permission request. */
    private fun answerPermissionRequest(result: Int): Array<String> {
        binding.btnSelect.performClick()
        AppDriver.idle()
        val request = shadowOf(main).lastRequestedPermission
        // The permission request goes out as a started activity with this action. Reading it here
        // also takes it off the queue, so later checks of nextStartedActivityForResult see only
        // what came after the request.
        assertEquals(REQUEST_PERMISSIONS, shadowOf(main).nextStartedActivityForResult.intent.action)
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow application before the callback lets later permission checks
            // agree with the result. On denial nothing is granted.
            shadowOf(main.application).grantPermissions(*request.requestedPermissions)
        }
        // Every requested permission gets the same answer, so a mixed grant is never tested here.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        AppDriver.idle()
        return request.requestedPermissions
    }

    @Test
    fun grantedPickedVideoIsBoundKeptAndPlayed() {
        val permissions = answerPermissionRequest(PackageManager.PERMISSION_GRANTED)
        assertTrue(permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        val video = File(main.cacheDir, "holiday.mp4").apply { writeBytes(ByteArray(64)) }
        AppDriver.pickVideo(main, video.path)

        assertEquals(video.path, binding.selectedFilePathString)
        assertEquals(View.GONE, binding.ivPlaceholder.visibility)
        assertEquals(View.VISIBLE, binding.btnConvert.visibility)
        assertTrue(binding.btnSelect.isClickable && binding.btnConvert.isClickable)
        val viewModel = ViewModelProvider(fragment).get(VideoPathViewModel::class.java)
        assertEquals(video.path, viewModel.getPath().value)
        assertEquals(Uri.parse(video.path), binding.videoPlayer.player!!.currentMediaItem!!.playbackProperties!!.uri)
    }

    @Test
    fun leavingTheScreenAndComingBackKeepsOnePlayer() {
        // Each live ExoPlayer owns one thread with this name. An unchanged count after leaving and
        // returning means the old player was released, not left running beside the new one.
        val playbackThreads = { Thread.getAllStackTraces().keys.count { it.name == "ExoPlayer:Playback" } }
        val before = playbackThreads()
        val navController = AppDriver.navController(main)
        navController.navigate(VideoSelectionFragmentDirections.actionVideoSelectionFragmentToConvertCompleteFragment("muted.mp4"))
        AppDriver.idle()
        navController.popBackStack()
        AppDriver.idle()

        // The playback thread can end after release returns, so this polls rather than asserting
        // once.
        AppDriver.waitUntil { playbackThreads() == before }
    }

    @Test
    fun deniedPermissionOpensNoPickerAndLeavesButtonsWorking() {
        answerPermissionRequest(PackageManager.PERMISSION_DENIED)

        // Null here means no picker was started after the permission request was consumed.
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertTrue(binding.btnSelect.isClickable && binding.btnConvert.isClickable)
        // The denial message uses the platform AlertDialog, not the androidx one from the
        // rationale path.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.enable_storage), shadowOf(dialog).message)
    }
}
