/*
 * Custom overlay view that rebuilds one two-shape path on each size change and fills it white on
 * each draw. The path depends only on the view's size, so onDraw allocates nothing.
 */
package com.welnotec.mirror.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The front-flash overlay: paints itself white except for a clear oval in the middle, so the white
 * border lights the face while the camera preview still shows through the centre.
 */
class ViewTransparentCenter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    // Even-odd filling leaves the oval, drawn inside the rectangle, unpainted.
    private val border = Path().apply { fillType = Path.FillType.EVEN_ODD }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The white border is a sixth of the width thick on every side.
        val inset = w / 6f
        // Clears the shapes from the previous size; without it, shapes from every resize would
        // pile up and the even-odd rule would flip regions.
        border.reset()
        border.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
        // For a 600 by 900 view the inset is 100, so the oval spans 100 to 500 across and 100 to
        // 800 down. The inset follows the width only.
        border.addOval(inset, inset, w - inset, h - inset, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(border, paint)
    }
}
