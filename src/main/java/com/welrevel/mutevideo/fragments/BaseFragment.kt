package com.welrevel.mutevideo.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welrevel.mutevideo.activities.MainActivity
import com.welrevel.mutevideo.listeners.OnFragActivityResultListener
import com.welrevel.mutevideo.utils.PermissionChecker

/**
 * The base of the app's screens: the hosting activity and its context, set on attach, and the
 * results that MainActivity hands on.
 */
open class BaseFragment : Fragment(), OnFragActivityResultListener,
    PermissionChecker.PermissionsResultListener {
    lateinit var parentActivity: Activity
    lateinit var parentContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentContext = context
        // Both are set on attach, so reading them before onAttach throws.
        parentActivity = requireActivity()
    }

    /**
     * Throws ClassCastException unless the fragment is hosted by MainActivity.
     */
    fun getBillingHelper() = (parentActivity as MainActivity).billingClientHelper

    /**
     * Does nothing by default; a screen overrides only the results it expects.
     */
    override fun onFragActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onPermissionsResultReceived(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }
}
