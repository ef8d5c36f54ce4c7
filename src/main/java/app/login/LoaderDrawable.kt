/*
 * Draws a loading spinner: an optional bitmap at a fixed offset, surrounded by eight dots on a
 * circle, one painted white and the rest in the loader_dot color. All sizes are fixed once in the
 * constructor as fractions of the screen density. Every call to draw moves the white dot one step,
 * so the animation advances only as fast as the owner invalidates the drawable.
 */
package app.login

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.hybrid.gps.R
import com.renlavel.gps.tracker.BaseApplication
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

class LoaderDrawable(private var bitmap: Bitmap?, ctx: Context) : Drawable() {
    lateinit var mContext: Context
    private var currentFrame = 0
    private var orbitRadius = 0
    private var dotRadius = 0
    private var bitmapOffset = 0
    private var dotInset = 0

    init {
        mContext = ctx
        // Example with a density of 480: orbitRadius 80, dotRadius 10, bitmapOffset 25 and
        // dotInset 5, each product truncated by toInt.
        val density = BaseApplication.getDensityDpi(mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        orbitRadius  = (density * 0.167).toInt()
        dotRadius    = (density * 0.021).toInt()
        bitmapOffset = (density * 0.0525).toInt()
        dotInset     = (density * 0.0109).toInt()
    }

    override fun draw(canvas: Canvas) {
        val w = orbitRadius
        val h = dotRadius
        val paint = Paint()
        val d = min(w, w)
        val d2 = d * 4 / 5
        // With orbitRadius 80, the dots sit on a circle of radius d2 = 64 around (80, 80), and
        // each center is shifted by dotInset - d3 = 5 - 8, so dot 0 lands at (141, 77).
        val d3 = abs(d - d2) / 2
        // Advance the highlighted dot on each frame
        currentFrame = if (currentFrame >= 7) 0 else currentFrame + 1
        bitmap?.let { canvas.drawBitmap(it, bitmapOffset.toFloat(), bitmapOffset.toFloat(), paint) }
        // Eight dots on a circle around the icon
        for (i in 0 until 8) {
            paint.color = if (currentFrame == i) Color.parseColor("#ffffff") else ContextCompat.getColor(mContext, R.color.loader_dot)
            val rad = (2.0 * Math.PI * i) / 8.0
            val radius = d2.toDouble()
            val x = (w + cos(rad) * radius).roundToInt()
            val y = (w + radius * sin(rad)).roundToInt()
            canvas.drawCircle(
                (x - d3 + dotInset).toFloat(),
                (y - d3 + dotInset).toFloat(),
                h.toFloat(),
                paint
            )
        }
    }

    override fun setAlpha(i: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    /**
     * -3 is PixelFormat.TRANSLUCENT; alpha and color filter requests are ignored.
     */
    override fun getOpacity(): Int = -3
}
