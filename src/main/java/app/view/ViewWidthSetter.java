/*
 * Sets a view's layout width to a fixed pixel value and remeasures the view at that width while
 * keeping its last measured height.
 */
package app.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a view a fixed width and measures it again.
 */
public class ViewWidthSetter {

    public static void setViewWidth(View view, int width) {
        // The cast assumes the view sits in a RecyclerView. Any other layout params type throws
        // ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;

        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // Reuses the height from the previous measure pass, so only the width changes.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY);

        view.measure(widthSpec, heightSpec);
        view.requestLayout();
    }
}
