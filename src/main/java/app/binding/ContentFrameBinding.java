/*
 * Binds a RelativeLayout root that holds a content frame and an included toolbar. Both are checked
 * by id, the toolbar's own children are handed to ToolbarBinding.bind, and the nested binding is
 * exposed as toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class ContentFrameBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  private ContentFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ToolbarBinding toolbar) {
    this.toolbar = toolbar;
  }

  @NonNull
  public static ContentFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.tl;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after both lookups succeed; any exception from the nested bind propagates
      // unchanged rather than reaching the message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ContentFrameBinding((RelativeLayout) rootView, contentFrame, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
