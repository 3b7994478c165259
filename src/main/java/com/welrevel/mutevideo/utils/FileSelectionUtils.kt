package com.welrevel.mutevideo.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import com.welrevel.mutevideo.R

object FileSelectionUtils {
    /**
     * Lets onFragActivityResult tell the picker's result apart from others.
     */
    const val PICK_VIDEO_REQUEST_CODE = 1000

    /**
     * Opens the picker when storage access is granted; otherwise PermissionChecker asks for it and
     * the result reaches the fragment on screen through MainActivity.
     */
    fun askForPermission(activity: Activity) {
        val permissions = listOf(
            Permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.write_storage)),
            Permissions(Manifest.permission.READ_EXTERNAL_STORAGE, activity.getString(R.string.read_storage))
        )
        if (PermissionChecker.getPermissions(activity, permissions)) {
            showFileSelectIntent(activity)
        }
    }

    fun showFileSelectIntent(activity: Activity) {
        // Lists videos from the shared gallery; the type narrows the choice to video.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        // Started from the activity, so MainActivity.onActivityResult receives the result and
        // passes it to the screen.
        activity.startActivityForResult(intent, PICK_VIDEO_REQUEST_CODE)
    }

    /**
     * The file path of the picked video from the gallery's DATA column; null when not found.
     */
    fun getImagePathFromGallery(activity: Activity, data: Intent): String? {
        // A result without a uri means nothing was picked.
        val uri = data.data ?: return null
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        activity.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Only the first row is read; a provider without the DATA column makes this throw.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
            }
        }
        return null
    }
}
