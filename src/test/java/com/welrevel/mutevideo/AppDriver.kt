package com.welrevel.mutevideo

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welrevel.mutevideo.activities.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app in Robolectric the way a user and the system would.
 */
object AppDriver {
    fun launch(): MainActivity {
        // Registers the test gallery under the authority that pickVideo's uri names.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "gallery.test")
        // idle runs pending main-thread work, such as the first navigation.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun navController(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun screen(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper, without moving its clock, while background work finishes. */
    fun waitUntil(condition: () -> Boolean) {
        // Up to 1000 rounds of 10 ms, about ten seconds, before the test fails.
        repeat(1000) {
            idle()
            if (condition()) return
            // A real sleep lets IO-dispatcher threads run; the looper's clock does not move.
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** Answers the picker that the app started with the gallery entry of the file at path. */
    fun pickVideo(main: MainActivity, path: String) {
        GalleryProvider.path = path
        // The request the app last started for a result, consumed so that a later call sees the
        // next one.
        val request = shadowOf(main).nextStartedActivityForResult
        // The uri's authority must match gallery.test, registered in launch.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery.test/video/1")))
        idle()
    }

    /** The gallery's content provider: its one video has the DATA column that the test sets. */
    class GalleryProvider : ContentProvider() {
        companion object {
            /**
             * Shared by every instance; pickVideo sets it before the app queries.
             */
            var path = ""
        }

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Video.Media.DATA)).apply { addRow(arrayOf(path)) }

        override fun getType(uri: Uri) = "video/mp4"

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
