/*
 * Shows a progress layout with a centered image whose drawable is a LoaderDrawable built from the
 * scaled app icon, and keeps it animating by redrawing it from a Timer. One constructor takes an
 * Activity, used by show(); the other takes a FragmentActivity plus its root view, used by
 * showInFragment(). Calling the method that does not match the constructor reads an unset lateinit
 * property and throws. Both show paths look up the same two view ids, size the view and icon
 * through BaseApplication, make the layout visible and start the timer, while hide() stops the
 * timer and sets the layout to GONE.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.hybrid.gps.R
import com.renlavel.gps.tracker.BaseApplication
import java.util.Timer
import java.util.TimerTask

class ProgressOverlay {
    lateinit var activity: Activity
    private lateinit var fragmentActivity: FragmentActivity
    private var progressIcon: ImageView? = null
    private var progressLayout: RelativeLayout? = null
    private var rootView: View? = null
    private var refreshTimer: Timer? = null
    private var displaySize = 0
    private var iconSize = 0
    var spinnerDrawable: Drawable? = null
        /**
         * The drawable the timer redraws; it is replaced on every show call and readable by
         * callers.
         */
        private set

    constructor(activity: Activity?) {
        // A null activity leaves the lateinit property unset, so a later show() throws.
        if (activity != null) this.activity = activity
    }

    constructor(fragmentActivity: FragmentActivity?, rootView: View?) {
        if (fragmentActivity != null) this.fragmentActivity = fragmentActivity
        // showInFragment() looks up its views here; this must be non-null there, since the cast to
        // ImageView fails on null.
        this.rootView = rootView
    }

    /** Loads the app icon and scales it to iconSize x iconSize */
    private fun loadScaledIcon(resources: Resources): Bitmap {
        val raw = BitmapFactory.decodeResource(resources, R.mipmap.appicon)
        // The last argument turns on filtering while scaling the decoded icon.
        return Bitmap.createScaledBitmap(raw, iconSize, iconSize, true)
    }

    fun hide() {
        // Cancelling stops future ticks, but a redraw already posted to the UI thread may still
        // run once.
        refreshTimer?.cancel()
        progressLayout?.visibility = View.GONE
    }
    fun show() {
        progressIcon = activity.findViewById(R.id.iv_progress_icon)
        progressLayout = activity.findViewById(R.id.rl_progress_layout)
        // A clickable layout consumes the taps that reach it, so views beneath it do not get them
        // while it is visible.
        progressLayout?.isClickable = true

        progressIcon = activity.findViewById<View>(R.id.iv_progress_icon) as ImageView
        progressLayout = activity.findViewById<View>(R.id.rl_progress_layout) as RelativeLayout
        progressLayout?.isClickable = true

        // displaySize sets the ImageView bounds and iconSize the bitmap, so the icon and the area
        // holding the dot orbit can differ in size.
        displaySize = BaseApplication.getLargeIconSize(activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        iconSize   = BaseApplication.getSmallIconSize(activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)

        val params = RelativeLayout.LayoutParams(displaySize, displaySize)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        progressIcon?.layoutParams = params

        val loaderDrawable = LoaderDrawable(activity.resources?.let { loadScaledIcon(it) }, activity)
        spinnerDrawable = loaderDrawable
        progressIcon?.setImageDrawable(loaderDrawable)

        progressLayout?.visibility = View.VISIBLE

        // Redraw the spinner every 80 ms on the UI thread
        refreshTimer = Timer()
        // The task starts with no delay and repeats every 80 ms; since each draw advances one dot,
        // a full cycle of eight dots takes about 640 ms.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    spinnerDrawable?.invalidateSelf()
                    progressIcon?.setImageDrawable(spinnerDrawable)
                }
            }
        }, 0, 80)
    }

    /**
     * Same steps as show(), but the views come from rootView, while the window service, resources
     * and UI thread come from fragmentActivity.
     */
    fun showInFragment() {
        progressLayout = rootView?.findViewById(R.id.rl_progress_layout)
        progressIcon = rootView?.findViewById<View>(R.id.iv_progress_icon) as ImageView
        progressLayout = rootView?.findViewById<View>(R.id.rl_progress_layout) as RelativeLayout
        progressLayout?.isClickable = true

        displaySize = BaseApplication.getLargeIconSize(fragmentActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        iconSize = BaseApplication.getSmallIconSize(fragmentActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)

        val params = RelativeLayout.LayoutParams(displaySize, displaySize)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        progressIcon?.layoutParams = params

        val loaderDrawable = LoaderDrawable(fragmentActivity.resources?.let { loadScaledIcon(it) }, fragmentActivity)
        spinnerDrawable = loaderDrawable
        progressIcon?.setImageDrawable(loaderDrawable)

        progressLayout?.visibility = View.VISIBLE

        // Redraw the spinner every 80 ms on the UI thread
        refreshTimer = Timer()
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                fragmentActivity.runOnUiThread {
                    spinnerDrawable?.invalidateSelf()
                    progressIcon?.setImageDrawable(spinnerDrawable)
                }
            }
        }, 0, 80)
    }

}
