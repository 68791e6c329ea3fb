// Stand-in for the imagestackviewer library (com.labters.imagestackviewer), because that library is not served here.
package com.labters.imagestackviewer.presentation

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.labters.imagestackviewer.data.ImageData
import com.labters.imagestackviewer.data.ResourceType

/**
 * Shows images full screen in a dialog, one at a time: a tap on the image moves to the next one
 * (after the last it starts again at the first), "✕" or Back closes it.
 */
object StackImageViewer {

    /** Opens the viewer on [images] at [startIndex] (clamped); does nothing for an empty list. */
    fun openStackViewer(activity: Activity, images: MutableList<ImageData>, startIndex: Int) {
        if (images.isEmpty() || activity.isFinishing) return
        val list = images.toList()
        var index = startIndex.coerceIn(0, list.size - 1)

        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(activity).apply { setBackgroundColor(Color.BLACK) }
        val imageView = ImageView(activity).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            contentDescription = "image"
        }
        val counter = TextView(activity).apply {
            setTextColor(Color.WHITE)
            setPadding(24, 24, 24, 48)
        }
        val close = TextView(activity).apply {
            text = "✕"
            textSize = 22f
            setTextColor(Color.WHITE)
            setPadding(36, 36, 36, 36)
            setOnClickListener { dialog.dismiss() }
        }
        root.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(counter, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))

        fun show() {
            when (val resource = list[index].resource) {
                is ResourceType.UrlResource -> Glide.with(imageView).load(resource.url).into(imageView)
            }
            counter.text = "${index + 1} / ${list.size}"
        }
        imageView.setOnClickListener {
            index = (index + 1) % list.size
            show()
        }
        dialog.setContentView(root)
        dialog.setCancelable(true)
        show()
        dialog.show()
    }
}
