package com.welrevel.mutevideo.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welrevel.mutevideo.R
import com.welrevel.mutevideo.billing.BillingClientHelper
import com.welrevel.mutevideo.listeners.OnFragActivityResultListener
import com.welrevel.mutevideo.utils.PermissionChecker

/**
 * Hosts the navigation between the app's screens and hands the picker's and the permission
 * request's results to the fragment on screen.
 */
class MainActivity : AppCompatActivity() {
    lateinit var billingClientHelper: BillingClientHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView, so fragments created by the layout find it ready through
        // getBillingHelper.
        billingClientHelper = BillingClientHelper(this)
        setContentView(R.layout.activity_main)
    }

    /**
     * The screen shown is the nav host's primary navigation fragment; null before the host or a
     * destination exists.
     */
    private fun currentFragment() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        ?.childFragmentManager?.primaryNavigationFragment

    /**
     * The picker is started from the activity, so its result arrives here; a screen that does not
     * listen drops it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (currentFragment() as? OnFragActivityResultListener)
            ?.onFragActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Same for permission answers: only a screen that is a PermissionsResultListener receives
        // them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (currentFragment() as? PermissionChecker.PermissionsResultListener)
            ?.onPermissionsResultReceived(requestCode, permissions, grantResults)
    }
}
