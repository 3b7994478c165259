package com.welrevel.mutevideo.listeners

import android.content.Intent

/**
 * Lets a fragment receive activity results passed on by its host; data may be null.
 */
interface OnFragActivityResultListener {
    fun onFragActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
