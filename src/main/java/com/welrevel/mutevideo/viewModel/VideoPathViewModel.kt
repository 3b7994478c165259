package com.welrevel.mutevideo.viewModel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the chosen video path; ViewModel keeps it across configuration changes.
 */
class VideoPathViewModel : ViewModel() {
    var path = MutableLiveData<String>()
    var pathUri = MutableLiveData<Uri>()
}
