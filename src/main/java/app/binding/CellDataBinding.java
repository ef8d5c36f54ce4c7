/*
 * Wraps an already-inflated LinearLayout so callers reach its cell_data TextView through a field;
 * bind is the only way to get an instance, because the constructor is private.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class CellDataBinding {
  @NonNull
  public final TextView cellData;

  private CellDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView cellData) {
    this.cellData = cellData;
  }

  @NonNull
  public static CellDataBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given root is not a LinearLayout, and it runs
    // before the child lookup.
    LinearLayout rootLayout = (LinearLayout) rootView;
    TextView cellData = ViewBindings.findChildViewById(rootView, R.id.cell_data);
    if (cellData == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cell_data);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CellDataBinding(rootLayout, rootLayout, cellData);
  }
}
