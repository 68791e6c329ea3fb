/*
 * Clips the image's drawing to a circle centred in the padded content area, with a diameter equal
 * to that area's shorter side. The background is drawn before onDraw and stays unclipped.
 */
package com.galverel.protracker.utils.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView drawn inside the largest circle that fits its padded bounds.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    override fun onDraw(canvas: Canvas) {
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        // With no content area there is no circle to clip to, so the image is drawn as usual.
        if (contentWidth <= 0 || contentHeight <= 0) {
            super.onDraw(canvas)
            return
        }
        // Example: a 200x120 content area gives radius 60, centred at paddingLeft + 100 and
        // paddingTop + 60.
        val radius = minOf(contentWidth, contentHeight) / 2f
        clipPath.reset()
        clipPath.addCircle(
            paddingLeft + contentWidth / 2f,
            paddingTop + contentHeight / 2f,
            radius,
            Path.Direction.CW
        )
        // Restoring to the saved count keeps the circular clip from affecting anything drawn after
        // onDraw.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
