package com.welrevel.mutevideo.fragments

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.welrevel.mutevideo.R
import com.welrevel.mutevideo.databinding.FragmentConvertCompleteBinding
import com.welrevel.mutevideo.presenter.ConvertCompletePresenter
import com.welrevel.mutevideo.utils.Coroutines
import java.io.File

/**
 * The result screen: plays, saves or shares the muted copy of the video.
 */
class ConvertCompleteFragment : BaseFragment(), ConvertCompletePresenter {

    private lateinit var binding: FragmentConvertCompleteBinding
    private lateinit var mutedFile: File
    private var exoPlayer: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConvertCompleteBinding.inflate(inflater, container, false)
        binding.presenter = this
        // selectedPath names the muted file and is read again from the navigation arguments on
        // each view creation.
        mutedFile = File(ConvertCompleteFragmentArgs.fromBundle(requireArguments()).selectedPath)
        return binding.root
    }

    override fun onPlayClick() {
        // One player per view: created on the first tap and reused on later taps.
        val player = exoPlayer ?: SimpleExoPlayer.Builder(parentContext).build().also { exoPlayer = it }
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(mutedFile)))
        player.prepare()
        player.playWhenReady = true
        binding.videoPlayer.useController = true
        // A timeout of 0 and no hiding on touch keep the controller on screen for as long as it
        // plays.
        binding.videoPlayer.controllerShowTimeoutMs = 0
        binding.videoPlayer.controllerHideOnTouch = false
        binding.videoPlayer.player = player
        binding.videoPlayer.showController()
        // The controller takes over, so the play button is hidden.
        binding.btnPlay.visibility = View.GONE
    }

    override fun onSaveClick() {
        binding.progressbar.visibility = View.VISIBLE
        // Any failure in the copy becomes null, so the failure toast shows instead of a crash.
        Coroutines.ioThenMain({ runCatching { copyToMovies() }.getOrNull() }) { saved ->
            binding.progressbar.visibility = View.GONE
            if (saved != null) {
                // Registers the new file so that gallery apps list it.
                MediaScannerConnection.scanFile(parentContext, arrayOf(saved.absolutePath), arrayOf("video/mp4"), null)
                Toast.makeText(parentContext, getString(R.string.saved_to, saved.absolutePath), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(parentContext, R.string.unable_to_save, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Each save gets a new name, since the app's own file is overwritten by the next conversion.
     */
    private fun copyToMovies(): File {
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        movies.mkdirs()
        // The first free name counting up from 1: with Muted Video 1 and 2 present, the copy
        // becomes Muted Video 3.mp4.
        val target = generateSequence(1) { it + 1 }
            .map { File(movies, "Muted Video $it.mp4") }
            .first { !it.exists() }
        // copyTo does not overwrite; if the name is taken meanwhile it throws, and the save
        // reports failure.
        return mutedFile.copyTo(target)
    }

    override fun onShareClick() {
        // The authority must match the FileProvider declared as packageName.provider; the read
        // grant lets the chosen app open the uri.
        val uri = FileProvider.getUriForFile(parentContext, "${parentContext.packageName}.provider", mutedFile)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("video/mp4")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    override fun onPause() {
        super.onPause()
        // Pauses without releasing, so a return to the screen keeps the player and its position.
        exoPlayer?.playWhenReady = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer?.release()
        // Cleared so that a new view creates a fresh player.
        exoPlayer = null
    }
}
