/*
 * Draws an animated wifi-style icon made of four nested quarter arcs, more of which appear as the
 * animated value changes. onAnimationUpdate stores that value in progress and invalidates. onDraw
 * then turns the fractional part of arcCount × progress into how many arcs to draw, starting from
 * the innermost. onMeasure keeps size as the smaller side so the arcs fit a square.
 */
package com.renlavel.gps.tracker.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import app.reports.AnimatedView

class LVWifi @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AnimatedView(context, attrs, defStyleAttr) {
    private val arcCount = 4

    private var progress = 0.9F
    private lateinit var paint : Paint
    private var size: Float = 0.0F

    init {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
    }

    override fun setup() {

    }

    override fun onAnimatorStart() {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationUpdate(animator: ValueAnimator?) {
        // The cast assumes the animator produces Float values.
        progress = animator?.animatedValue as Float
        invalidate()
    }

    /**
     * -1 is the value of ValueAnimator.INFINITE.
     */
    override fun getRepeatCount() = -1

    override fun getRepeatMode() = android.animation.ValueAnimator.RESTART

    /**
     * Besides returning 1, this resets progress to 0.90 and posts a redraw, so the view shows the
     * three-arc frame.
     */
    override fun getRepeatLimit(): Int {
        progress = 0.90f
        postInvalidate()
        return 1
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(0F, size / arcCount)
        // Works out to size / 32; for example, a 64 px view gets a 2 px stroke.
        paint.strokeWidth = (size / arcCount / 2) / 2 / 2

        // number of arcs shown for the current progress
        val iterations = (arcCount * progress - (arcCount * progress).toInt()) * arcCount
        val delay = iterations.toInt() + 1
        val arcMargin = size / 2 / arcCount

        for (i in 0 until arcCount) {
            if (i >= arcCount - delay) {
                val shift = i * arcMargin
                val rectF = RectF(shift, shift, size - shift, size - shift)
                // This is false only for the innermost arc (i = 3), which is drawn as a filled
                // wedge through the centre; the outer arcs are stroked.
                val isLast = i < arcCount - 1
                if (!isLast) {
                    paint.style = Paint.Style.FILL
                } else {
                    paint.style = Paint.Style.STROKE
                }
                canvas.drawArc(rectF, -135f, 90f, !isLast, paint)
            }
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        size = if (measuredWidth > measuredHeight) measuredHeight.toFloat() else measuredWidth.toFloat()
        dpToPx(1f)
    }

    fun setViewColor(color:Int){
        paint.color = color
        postInvalidate()
    }
}
