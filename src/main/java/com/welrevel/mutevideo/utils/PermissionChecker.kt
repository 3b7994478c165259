package com.welrevel.mutevideo.utils

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welrevel.mutevideo.R

object PermissionChecker {
    // Request Code
    private const val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 123

    /**
     * Returns true only when every permission is already granted; otherwise it starts a request
     * (directly or after a dialog) and returns false, with the outcome arriving in
     * onRequestPermissionsResult.
     */
    fun getPermissions(activity: Activity, requiredPermissions: List<Permissions>): Boolean {
        val missingPermissionsDescription = ArrayList<String>()
        val permissionsList = ArrayList<String>()
        for (permissions in requiredPermissions) {
            if (!addPermission(
                    activity, permissionsList,
                    permissions.permission_name
                )
            ) {
                // Collects the description only for missing permissions whose rationale should be
                // shown; granted ones return true and are skipped.
                missingPermissionsDescription.add(permissions.permission_action)
            }
        }
        if (permissionsList.size > 0) {

            var message = ""

            // With any rationale pending, the system request is deferred until the user taps OK,
            // and the whole missing list is requested, not just the rationale ones.
            if (missingPermissionsDescription.size > 0) {
                message = activity.getString(R.string.you_need_to_grant_access)

                // Builds "prefix a, b, c." from the descriptions; with a single entry no comma or
                // trailing period is added.
                var i = 0
                message += " " + missingPermissionsDescription[i]
                if (++i < missingPermissionsDescription.size) {

                    while (true) {
                        message += ", " + missingPermissionsDescription[i]
                        if (i == missingPermissionsDescription.size - 1) {
                            message += "."
                        }
                        if (++i >= missingPermissionsDescription.size) {
                            break
                        }
                    }
                }

                showMessageOKCancel(activity,
                    message
                ) { _, _ ->// Need Rationale

                    ActivityCompat.requestPermissions(
                        activity, permissionsList.toTypedArray(),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS
                    )

                }
                return false

            }

            // No rationale needed, so all missing permissions are requested straight away.
            ActivityCompat.requestPermissions(
                activity, permissionsList.toTypedArray(),
                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS
            )

            return false

        }
        return true
    }

    private fun addPermission(
        activity: Activity,
        permissionsList: MutableList<String>,
        permission: String
    ): Boolean {
        // Adds the permission to the request list whenever it is not granted; the returned value
        // is false only when a rationale should be shown.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option

            return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

        }
        return true
    }

    private fun showMessageOKCancel(
        activity: Activity,
        message: String,
        okListener: DialogInterface.OnClickListener
    ) {
        val dialog = MaterialAlertDialogBuilder(activity).create()
        dialog.setMessage(message)
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.ok), okListener)
        // The dialog cannot be dismissed without OK, so the request is always issued once it is
        // shown.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

    }

    interface PermissionsResultListener {
        fun onPermissionsResultReceived(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        )
    }

    /**
     * Returns true only for this class's request code with every listed permission granted; an
     * empty permissions array also yields true.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            val perms = HashMap<String, Int>()
            // Map each requested permission to its grant result

            for (i in permissions.indices) {
                perms[permissions[i]] = grantResults[i]
            }

            for (perm in permissions) {
                // A missing or denied entry compares unequal to PERMISSION_GRANTED and fails the
                // whole result.
                if (perms[perm] != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }
        return false
    }

    fun showPermissionDeniedDialog(
        activity: Activity,
        message: String,
        requestCode: Int
    ) {

        val builder = android.app.AlertDialog.Builder(activity)
        builder.setMessage(message)
            .setPositiveButton(activity.getString(R.string.turn_on)) { di, _ ->
                di.dismiss()

                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Opens this app's details page in system settings so the user can grant
                // permissions denied there; the result returns to the activity under requestCode.
                intent.data = Uri.fromParts("package", activity.getPackageName(), null)
                activity.startActivityForResult(intent, requestCode)

            }
            .setNegativeButton(activity.getString(R.string.cancel)) { di, _ ->
                    di?.dismiss()
            }
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // Buttons exist only after show(), so the colours are set after it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(activity, R.color.colorBlack))
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(activity, R.color.colorRed))

    }
}
