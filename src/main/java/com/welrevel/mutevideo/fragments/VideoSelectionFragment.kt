package com.welrevel.mutevideo.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welrevel.mutevideo.R
import com.welrevel.mutevideo.billing.BillingClientHelper
import com.welrevel.mutevideo.databinding.FragmentVideoSelectionBinding
import com.welrevel.mutevideo.presenter.VideoSelectionPresenter
import com.welrevel.mutevideo.utils.AudioExtractor
import com.welrevel.mutevideo.utils.ConvertCompleteListener
import com.welrevel.mutevideo.utils.Coroutines
import com.welrevel.mutevideo.utils.FileSelectionUtils
import com.welrevel.mutevideo.utils.MuteVideoConversionUtils
import com.welrevel.mutevideo.utils.PermissionChecker
import com.welrevel.mutevideo.utils.PreferenceManager
import com.welrevel.mutevideo.utils.ProgressDialog
import com.welrevel.mutevideo.viewModel.VideoPathViewModel
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener

class VideoSelectionFragment : BaseFragment(), VideoSelectionPresenter, ConvertCompleteListener {

    private var exoPlayer: ExoPlayer? = null
    private lateinit var pathViewModel: VideoPathViewModel
    private var progressDialog: ProgressDialog? = null
    private lateinit var binding: FragmentVideoSelectionBinding
    private var interstitialAd: StartAppAd? = null
    private var count = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoSelectionBinding.inflate(inflater, container, false)
        // The path observers are registered here, so a path kept by the ViewModel starts playback
        // once the view exists.
        getVideoPath(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The interstitial is created only for users without the remove-ads purchase; later code
        // reads it with ?. for that reason.
        if (!getBillingHelper().isPurchased(BillingClientHelper.removeAdsId)) {
            interstitialAd = StartAppAd(parentActivity)
        }
        initializePlayer()
    }

    private fun initializePlayer() {
        // exoPlayer stays null if the fragment has no context yet; every later use goes through ?.
        // for that reason.
        exoPlayer = context?.let { SimpleExoPlayer.Builder(it).build() }
        // This replays the path already bound to the layout, for example when the view is
        // recreated.
        onPlayClick()
    }

    private fun play(path: String) {
        val userAgent =
            Util.getUserAgent(parentContext, parentContext.getString(R.string.app_name))
        context?.let {
            val mediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(it, userAgent),
                DefaultExtractorsFactory()
            )
                .createMediaSource(MediaItem.fromUri(Uri.parse(path)))
            exoPlayer?.apply {
                setMediaSource(mediaSource)
                prepare()
            }
        }
        exoPlayer?.playWhenReady = true
        binding.videoPlayer.useController = true
        binding.videoPlayer.controllerAutoShow = true
        // A timeout of 0 together with controllerHideOnTouch = false keeps the controls visible
        // until they are hidden in code.
        binding.videoPlayer.controllerShowTimeoutMs = 0
        binding.videoPlayer.controllerHideOnTouch = false
        binding.videoPlayer.player = exoPlayer
        // This click makes the player view show its controller at once.
        binding.videoPlayer.performClick()
    }

    private fun getVideoPath(binding: FragmentVideoSelectionBinding) {
        pathViewModel = ViewModelProvider(this).get(VideoPathViewModel::class.java)
        pathViewModel.getPath().observe(viewLifecycleOwner) {
            binding.selectedFilePathString = it
            play(it)
        }
        pathViewModel.getPathUri().observe(viewLifecycleOwner) {
            binding.selectedFilePathUri = it
        }
    }

    override fun onResume() {
        super.onResume()
        binding.presenter = this
        // The saved count is read again on every resume, so onConversionComplete increments the
        // persisted value.
        count = PreferenceManager.getPref("Count", 0) as Int
        // This fragment registers itself as the listener on every resume.
        MuteVideoConversionUtils.setConvertCompleteListener(this)
        if (exoPlayer != null && exoPlayer?.playWhenReady == false) {
            exoPlayer?.playWhenReady = true
        }
    }

    override fun onConversionComplete() {
        progressDialog?.dismiss()
        count++
        PreferenceManager.savePref("Count", count)
        // The fifth completed conversion is handled on its own below; every other count takes this
        // branch.
        if (count != 5) {
            if (!getBillingHelper().isPurchased(BillingClientHelper.removeAdsId)) {

                // When count is 8, navigation happens at once with no ad, even for users without
                // the purchase.
                if (count == 8) {
                    sendToNextFragment()
                } else if (interstitialAd?.isNetworkAvailable!!) {
                    interstitialAd?.showAd(object : AdDisplayListener {
                        override fun adHidden(ad: Ad?) {
                            // Navigation is posted 100 ms later on the main looper rather than run
                            // inside the ad callback.
                            Handler(Looper.getMainLooper()).postDelayed({
                                sendToNextFragment()
                            }, 100)
                        }

                        override fun adDisplayed(ad: Ad?) {

                        }

                        override fun adClicked(ad: Ad?) {

                        }

                        // A failed ad still navigates, so the user is never left on this screen
                        // after a completed conversion.
                        override fun adNotDisplayed(ad: Ad?) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                sendToNextFragment()
                            }, 100)
                        }
                    })
                } else {
                    sendToNextFragment()
                }
            } else {
                sendToNextFragment()
            }
        } else if (count == 5) {
            // On the fifth conversion, a user without the "Has Rated" flag navigates at once with
            // no ad.
            if (!(PreferenceManager.getPref("Has Rated", false) as Boolean)) {
                sendToNextFragment()
            } else if (!getBillingHelper().isPurchased(BillingClientHelper.removeAdsId)) {
                if (interstitialAd?.isNetworkAvailable!!) {
                    // As in the other ad branch, a hidden or failed ad navigates to the next
                    // fragment.
                    interstitialAd?.showAd(object : AdDisplayListener {
                        override fun adHidden(ad: Ad?) {
                            Log.d("Ads", "adHidden: ")
                            Handler(Looper.getMainLooper()).postDelayed({
                                sendToNextFragment()
                            }, 100)
                        }

                        override fun adDisplayed(ad: Ad?) {
                            Log.d("Ads", "adDisplayed: ")
                        }

                        override fun adClicked(ad: Ad?) {
                            Log.d("Ads", "adClicked: ")
                        }

                        override fun adNotDisplayed(ad: Ad?) {
                            Log.d("Ads", "adNotDisplayed: ")
                            Handler(Looper.getMainLooper()).postDelayed({
                                sendToNextFragment()
                            }, 100)
                        }

                    })
                } else {
                    sendToNextFragment()
                }
            } else {
                sendToNextFragment()
            }
        } else {
            sendToNextFragment()
        }
    }

    override fun onConversionFail() {
        progressDialog?.dismiss()
        val alertDialog = MaterialAlertDialogBuilder(parentActivity).create()
        alertDialog.setMessage(activity?.getString(R.string.unable_to_convert))
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity?.getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
            // After a failure, playback of the selected file starts again because the player was
            // stopped before the conversion.
            play("${binding.selectedFilePathString}")
        }
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    override fun onPlayClick() {
        // Blank or whitespace-only paths are skipped, so play never gets an empty URI.
        if (!binding.selectedFilePathString?.trim().isNullOrEmpty())
            play(binding.selectedFilePathString!!)
        binding.btnPlay.visibility = View.GONE
    }

    override fun onSelectButtonClick() {
        // Both buttons stay disabled until the permission result or the picker result turns them
        // back on.
        setButtonClickableState(false)
        FileSelectionUtils.askForPermission(parentActivity)
    }

    override fun onConvertButtonClick() {
        setButtonClickableState(false)
        progressDialog = ProgressDialog.show(parentContext, "")
        try {
            // The preview is stopped before the file is read by the muxer.
            exoPlayer?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val filePath: String? = binding.selectedFilePathString
        // With no selected path, the buttons stay unclickable and the progress dialog stays open.
        if (filePath != null) {
            Coroutines.ioThenMain({
                context?.let {
                    AudioExtractor().genVideoUsingMuxer(
                        filePath,
                        MuteVideoConversionUtils.getSaveFileName(it, false),
                        -1,
                        -1,
                        deleteAudio = false,
                        muteVideo = true
                    )
                }
            }, { onConversionComplete() })
        }
    }

    private fun sendToNextFragment() {
        val action =
            VideoSelectionFragmentDirections.actionVideoSelectionFragmentToConvertCompleteFragment(
                MuteVideoConversionUtils.getSaveFileName(
                    parentContext,
                    false
                )
            )
        findNavController().navigate(action)
    }

    private fun setButtonClickableState(clickable: Boolean) {
        binding.btnConvert.isClickable = clickable
        binding.btnSelect.isClickable = clickable
    }

    override fun onPermissionsResultReceived(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onPermissionsResultReceived(requestCode, permissions, grantResults)
        if (PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            // The file picker opens only when the granted request included WRITE_EXTERNAL_STORAGE.
            if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                FileSelectionUtils.showFileSelectIntent(parentActivity)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When no rationale should be shown, the dialog offers a way to enable the
                // permission; 1332 is passed on as its request code.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    PermissionChecker.showPermissionDeniedDialog(parentActivity, getString(R.string.enable_storage), 1332)
                } else {
                    Toast.makeText(
                        parentContext,
                        R.string.permission_denied,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
            setButtonClickableState(true)
        }
    }

    override fun onFragActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onFragActivityResult(requestCode, resultCode, data)
        // The buttons are enabled again on any picker result, including a cancel.
        setButtonClickableState(true)
        if (resultCode == Activity.RESULT_OK && requestCode == FileSelectionUtils.PICK_VIDEO_REQUEST_CODE && data != null) {
            val filePath = FileSelectionUtils.getImagePathFromGallery(parentActivity, data)
            if (!filePath.isNullOrEmpty()) {
                binding.selectedFilePathUri = data.data
                binding.selectedFilePathString = filePath
                play(filePath)
                // The ViewModel is updated as well, so the selection outlives a recreated view.
                pathViewModel.getPath().value = filePath
                pathViewModel.getPathUri().value = data.data
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only playWhenReady is cleared, so onResume can continue from the same position.
        if (exoPlayer != null && exoPlayer?.playWhenReady == true) {
            exoPlayer?.playWhenReady = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated builds a new player for the next view.
        exoPlayer?.release()
        exoPlayer = null
    }

}
