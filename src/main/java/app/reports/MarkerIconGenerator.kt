/*
 * Draws a marker layout into a transparent bitmap at the layout's own measured size. bindViews
 * must run first: it stores the container and finds its text and icon child views, which the
 * render methods later update. renderText and renderTextAndIcon change those views and then call
 * renderBitmap, which measures, lays out and draws the container offscreen.
 */
package app.reports

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hybrid.gps.R

class MarkerIconGenerator(mContext: Context){
    private var container: ViewGroup? = null
    private var textView: TextView? = null
    private var iconView: ImageView? = null

    private fun renderBitmap(): Bitmap {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        container?.measure(unspecified, unspecified)
        var measuredWidth = container?.getMeasuredWidth() ?: 0
        val measuredHeight = container?.getMeasuredHeight() ?: 0
        // With the label hidden, the width is forced to equal the height, so an icon-only marker
        // comes out square.
        if (textView != null && (textView?.getVisibility() == View.GONE)) measuredWidth = measuredHeight

        container?.layout(0, 0, measuredWidth, measuredHeight)
        // Bitmap.createBitmap rejects a zero width or height, so the bound container must measure
        // larger than zero.
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        container?.draw(canvas)
        return bitmap
    }

    fun renderText(text: CharSequence?): Bitmap {
        textView?.text = text
        return renderBitmap()
    }

    /**
     * A null text hides the label instead of clearing it. The icon rotation is in degrees and
     * turns only the icon view.
     */
    fun renderTextAndIcon(text: CharSequence?, drawable: Int, rotation: Int): Bitmap {
        if (textView != null && text != null) {
            textView?.text = text
            textView?.visibility = View.VISIBLE
        }
        else textView?.visibility = View.GONE

        iconView?.setImageResource(drawable)
        iconView?.rotation = rotation.toFloat()
        return renderBitmap()
    }

    fun bindViews(container: ViewGroup?) {
        this.container = container
        textView = container?.findViewById<View>(R.id.tv_number) as TextView
        // The container must hold views with ids tv_number and iv_marker of these types, or the
        // casts throw.
        iconView = container!!.findViewById<View>(R.id.iv_marker) as ImageView
    }
}
