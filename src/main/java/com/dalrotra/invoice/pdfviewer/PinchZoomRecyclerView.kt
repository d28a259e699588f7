/*
 * Zoom here is only a drawing transform: every touch event goes first to a ScaleGestureDetector,
 * whose callback updates the shared scale and focus fields and asks for a redraw, and dispatchDraw
 * applies them to the canvas around the children.
 */
package com.dalrotra.invoice.pdfviewer

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose content can be zoomed with two fingers, from 1x up to MAX_SCALE, around the
 * point between them.
 */
class PinchZoomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var scale = 1f
    private var focusX = 0f
    private var focusY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each gesture step multiplies the running scale; e.g. 2.5 with a factor of 1.5 gives
            // 3.75, held at 3.
            scale = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            focusX = detector.focusX
            focusY = detector.focusY
            invalidate()
            return true
        }
    })

    override fun onTouchEvent(e: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(e)
        // super still runs, so one-finger scrolling works during and after a zoom.
        return super.onTouchEvent(e)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.scale(scale, scale, focusX, focusY)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    companion object {
        private const val MAX_SCALE = 3f
    }
}
