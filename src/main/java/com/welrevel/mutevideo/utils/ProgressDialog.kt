package com.welrevel.mutevideo.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.welrevel.mutevideo.R

class ProgressDialog
/**
 * Constructor.
 * @param context
 * The context used to create the [Dialog].
 */
constructor(context: Context) : Dialog(context, R.style.ProgressDialog) {
    companion object {
        @JvmOverloads
        fun show(
            context: Context, title: CharSequence,
            cancelable: Boolean = false,
            cancelListener: DialogInterface.OnCancelListener? = null
        ): ProgressDialog {
            val dialog = ProgressDialog(context)
            dialog.setTitle(title)
            dialog.setCancelable(cancelable)
            dialog.setOnCancelListener(cancelListener)
            val progressBar = ProgressBar(context)
            // Multiplying by opaque white leaves the spinner drawable's colours unchanged.
            progressBar.indeterminateDrawable.setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.MULTIPLY
            )
            // The bar is fixed at 90 by 90 pixels, not density-scaled.
            dialog.addContentView(
                progressBar, RelativeLayout.LayoutParams(
                    90,
                    90
                )
            )
            dialog.show()
            return dialog
        }
    }
}
