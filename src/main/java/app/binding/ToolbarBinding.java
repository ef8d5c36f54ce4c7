/*
 * Binds an included toolbar layout. bind finds the my_toolbar child under the given root and
 * throws a NullPointerException naming that id if it is absent. Otherwise it requires the root to
 * be a RelativeLayout, which it does not keep.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class ToolbarBinding {
  @NonNull
  public final Toolbar myToolbar;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar myToolbar) {
    this.myToolbar = myToolbar;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id = R.id.my_toolbar;
    Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
    if (myToolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarBinding((RelativeLayout) rootView, myToolbar);
  }
}
