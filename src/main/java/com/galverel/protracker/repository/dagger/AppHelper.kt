package com.galverel.protracker.repository.dagger

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import com.galverel.protracker.R
import com.google.android.material.snackbar.Snackbar

/**
 * Screen helpers shared by every activity: coloured snackbars and the modal progress dialog.
 */
class AppHelper {

    private var progressDialog: Dialog? = null

    /**
     * Shows msg in a long snackbar on view (the screen's alert view) with background bgColor.
     */
    fun showSnackBarCustom(msg: String?, view: View, bgColor: Int) {
        makeSnackBar(msg, view, bgColor, null, Snackbar.LENGTH_LONG).show()
    }

    /**
     * As showSnackBarCustom, with the text in textColor. duration takes the Snackbar constants
     * (0 is Snackbar.LENGTH_LONG).
     */
    fun showSnackBarCustomWithTextColor(
        context: Context,
        msg: String?,
        view: View,
        bgColor: Int,
        textColor: Int,
        duration: Int = Snackbar.LENGTH_LONG
    ) {
        makeSnackBar(msg, view, bgColor, textColor, duration).show()
    }

    fun showSnackBarCustomWithBlackText(context: Context, msg: String?, view: View, bgColor: Int) {
        makeSnackBar(msg, view, bgColor, Color.BLACK, Snackbar.LENGTH_LONG).show()
    }

    private fun makeSnackBar(
        msg: String?,
        view: View,
        bgColor: Int,
        textColor: Int?,
        duration: Int
    ): Snackbar {
        val snackBar = Snackbar.make(view, msg ?: "", duration)
        snackBar.view.setBackgroundColor(bgColor)
        val textView =
            snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView?.maxLines = 5
        if (textColor != null) {
            textView?.setTextColor(textColor)
        }
        return snackBar
    }

    /**
     * Shows the non-cancelable loader (layout dialog_progress) over context, unless one is already
     * showing.
     */
    fun showProgressDialog(context: Context) {
        if (progressDialog?.isShowing == true) return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_progress)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
        progressDialog = dialog
    }

    fun hideProgressDialog() {
        val dialog = progressDialog ?: return
        progressDialog = null
        try {
            if (dialog.isShowing) dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            // Its window has already gone with the activity that showed it.
        }
    }
}
