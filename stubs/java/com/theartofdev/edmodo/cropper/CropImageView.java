// Stands in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper), which no registry here serves.
// Only what inflating it from a layout needs; the members the app calls are to be added with the screens that call them.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
