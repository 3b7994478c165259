package com.welrevel.mutevideo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.welrevel.mutevideo.activities.MainActivity
import com.welrevel.mutevideo.activities.SplashActivity
import com.welrevel.mutevideo.utils.PreferenceManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a launcher does and leaves a picture of the selection screen in
 * target/screenshots/selection.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun splashOpensTheSelectionScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash has to mark ffmpeg as downloaded before it finishes.
        assertTrue(PreferenceManager.getPref("FFmpeg downloaded", false) as Boolean)
        assertTrue(splash.isFinishing)
        // Starts MainActivity with the intent the splash sent, as the system would.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        // Lets the nav host reach its start destination.
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.videoSelectionFragment, navHost.navController.currentDestination?.id)

        // The picture covers the whole window, at the decor view's laid-out size.
        val screen = main.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val picture = File("target/screenshots/selection.png")
        picture.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
