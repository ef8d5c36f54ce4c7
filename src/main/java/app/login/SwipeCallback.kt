package app.login

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a row to the left uncovers a remove button behind it; tapping the button reports the
 * row's position to the listener. drawOver paints the button over the list.
 */
class SwipeCallback(private val listener: SwipeListener) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var buttonRect: RectF? = null
    private var buttonPosition = RecyclerView.NO_POSITION

    interface SwipeListener {
        fun onUserClick(position: Int)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The row is kept; it slides back and the button stays until it is tapped or another row
        // is swiped.
        buttonPosition = viewHolder.adapterPosition
        val item = viewHolder.itemView
        buttonRect = RectF(item.right - item.height * 2f, item.top.toFloat(), item.right.toFloat(), item.bottom.toFloat())
        (item.parent as? RecyclerView)?.adapter?.notifyItemChanged(buttonPosition)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        recyclerView.setOnTouchListener { _, event ->
            val rect = buttonRect
            if (event.action == MotionEvent.ACTION_UP && rect != null && rect.contains(event.x, event.y)) {
                val position = buttonPosition
                buttonRect = null
                buttonPosition = RecyclerView.NO_POSITION
                listener.onUserClick(position)
                true
            } else false
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    fun drawOver(c: Canvas) {
        val rect = buttonRect ?: return
        paint.color = Color.parseColor("#C62828")
        c.drawRect(rect, paint)
        paint.color = Color.WHITE
        paint.textSize = rect.height() / 3
        paint.textAlign = Paint.Align.CENTER
        c.drawText("Remove", rect.centerX(), rect.centerY() + paint.textSize / 3, paint)
    }
}
