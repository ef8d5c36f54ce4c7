// Stands in for TableView's TableView (com.evrencoskun.tableview), which no registry here serves.
// Only what inflating it from a layout needs; the members the app calls are to be added with the screens that call them.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TableView extends FrameLayout {
    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
