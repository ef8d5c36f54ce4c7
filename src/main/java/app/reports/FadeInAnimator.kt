/*
 * Supplies an AnimatingAdapter wrapped around the given adapter with one animation per view: an
 * ObjectAnimator that fades its alpha from startAlpha up to 1, fully opaque.
 */
package app.reports

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.gps.tracker.view.AnimatingAdapter

/**
 * @param startAlpha The starting alpha value of the animation.
 */
class FadeInAnimator(adapter: RecyclerView.Adapter<*>?, private val startAlpha: Float = DEFAULT_START_ALPHA) : AnimatingAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder?>) {
    override fun getAnimators(view: View?): Array<Animator> = arrayOf(ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f))
    companion object Factory {
        // Zero means the view starts fully transparent.
        const val DEFAULT_START_ALPHA = 0f
    }
}
