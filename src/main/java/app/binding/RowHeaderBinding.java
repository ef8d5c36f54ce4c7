/*
 * Binds a table row-header cell whose RelativeLayout root wraps a LinearLayout container and a
 * header TextView. bind checks the container first and the text second, throws naming the first id
 * it misses, and the result exposes only headerText.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class RowHeaderBinding {
  public final TextView headerText;

  private RowHeaderBinding(RelativeLayout rootView, LinearLayout container, TextView headerText,
      RelativeLayout rowHeaderRoot) {
    this.headerText = headerText;
  }

  public static RowHeaderBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.row_header_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.row_header_textView;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, once as the root and once as the row-header
      // root, so a root of any other type fails with ClassCastException.
      return new RowHeaderBinding((RelativeLayout) rootView, container, headerText,
          (RelativeLayout) rootView);
    }
    // With the container present but row_header_textView missing, id is still
    // R.id.row_header_textView here and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
