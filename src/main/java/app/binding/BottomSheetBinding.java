/*
 * Wraps an already inflated bottom sheet view. bind looks up the image, text and frame children by
 * id and, when all three exist, returns an object holding them plus the root cast to LinearLayout.
 * A missing child ends in a NullPointerException naming its id. There is no inflate method, so
 * callers must inflate the layout themselves and pass its root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Holds the bottom sheet image, text and image container. The root itself is exposed as the public
 * field root.
 */
public final class BottomSheetBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout iconContainer;

  /**
   * bind passes the same cast layout for both root and rootView, so the root field ends up as the
   * view bind received.
   */
  private BottomSheetBinding(@NonNull LinearLayout root,
      @NonNull ImageView bottomsheetImageView, @NonNull TextView bottomsheetTextView,
      @NonNull LinearLayout rootView, @NonNull FrameLayout ivContainer) {
    this.icon = bottomsheetImageView;
    this.label = bottomsheetTextView;
    this.root = rootView;
    this.iconContainer = ivContainer;
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // first absent child for the message below.
    missingId: {
      id = R.id.bottomsheet_imageView;
      ImageView bottomsheetImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetImageView == null) {
        break missingId;
      }

      id = R.id.bottomsheet_textView;
      TextView bottomsheetTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetTextView == null) {
        break missingId;
      }

      // The root layout is also exposed as a field.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.iv_container;
      FrameLayout ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      return new BottomSheetBinding(layout, bottomsheetImageView, bottomsheetTextView, layout,
          ivContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
