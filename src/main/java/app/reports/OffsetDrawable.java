/*
 * Drawable wrapper that draws another drawable shifted vertically and reports that drawable's
 * intrinsic width and height as its own. draw computes the shift from its bounds height and the
 * wrapped drawable's height. Alpha and colour filter calls have no effect.
 */
package app.reports;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetDrawable extends Drawable  {

    private final Drawable wrapped;

    public OffsetDrawable(Drawable mDrawable) {
        super();
        Intrinsics.checkNotNullParameter(mDrawable, "mDrawable");
        this.wrapped = mDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Example: a bounds height of 100 and an intrinsic height of 40 give 20 - 50 + 10 = -20,
        // so the drawable is drawn 20 px higher.
        int vTop = this.getBounds().height() / 2;
        int dHeight = this.wrapped.getIntrinsicHeight() / 2;
        // Shift the wrapped drawable vertically relative to the centre of the bounds.
        int offset = dHeight - vTop + 10;
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(0.0F, (float) offset);
        this.wrapped.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        // 0 is the value of PixelFormat.UNKNOWN.
        return  0;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }
}
