package com.welrevel.mutevideo.viewModel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the chosen video path; ViewModel keeps it across configuration changes.
 */
class VideoPathViewModel : ViewModel() {
    private val path = MutableLiveData<String>()
    private val pathUri = MutableLiveData<Uri>()
    fun getPath() = path
    fun getPathUri() = pathUri
}
