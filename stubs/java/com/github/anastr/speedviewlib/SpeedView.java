// Stands in for SpeedView's SpeedView gauge (com.github.anastr.speedviewlib), which no registry here serves.
// Only what inflating it from a layout needs; the members the app calls are to be added with the screens that call them.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {
    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
