/*
 * Binds a header view whose root is a FrameLayout, finding its column_header_textView child and
 * keeping it as a field, or throwing a NullPointerException that names that ID when the child is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class ColumnHeaderBinding {
  @NonNull
  public final TextView columnHeaderTextView;

  private ColumnHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame_header,
      @NonNull TextView columnHeaderTextView) {
    this.columnHeaderTextView = columnHeaderTextView;
  }

  @NonNull
  public static ColumnHeaderBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before a missing child can be reported.
    FrameLayout frame_header = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.column_header_textView;
      TextView columnHeaderTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.column_header_textView);
      if (columnHeaderTextView == null) {
        break missingId;
      }

      return new ColumnHeaderBinding((FrameLayout) rootView, frame_header, columnHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
