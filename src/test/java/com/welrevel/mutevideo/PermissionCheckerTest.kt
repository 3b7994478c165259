package com.welrevel.mutevideo

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.appcompat.app.AlertDialog
import com.welrevel.mutevideo.utils.PermissionChecker
import com.welrevel.mutevideo.utils.Permissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionCheckerTest {
    private val main = AppDriver.launch()

    private fun rationaleFor(vararg descriptions: String): String {
        val permissions = descriptions.mapIndexed { i, description -> Permissions("android.permission.TEST_$i", description) }
        // Marking every permission as needing a rationale makes the dialog read below the
        // rationale one, so its message can be checked.
        permissions.forEach { shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(it.permission_name, true) }
        assertFalse(PermissionChecker.getPermissions(main, permissions))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun rationaleListsTheMissingPermissions() {
        assertEquals("You need to grant access to camera", rationaleFor("camera"))
        // One missing permission gives no trailing period. Several are joined with ", " and end in
        // ".", as in "camera, storage, contacts."
        assertEquals("You need to grant access to camera, storage, contacts.", rationaleFor("camera", "storage", "contacts"))
    }

    @Test
    fun requestResultIsTrueOnlyForItsOwnCodeWithEveryPermissionGranted() {
        val permissions = arrayOf("a", "b")
        // Only request code 123 counts: 1332 gives false even when all are granted, and one denial
        // among several also gives false.
        assertFalse(PermissionChecker.onRequestPermissionsResult(1332, permissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED)))
        assertFalse(PermissionChecker.onRequestPermissionsResult(123, permissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED)))
        assertTrue(PermissionChecker.onRequestPermissionsResult(123, permissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED)))
    }
}
