/*
 * Binds a table cell whose root is a LinearLayout, holding that root and its cell_data TextView,
 * and throws a NullPointerException naming cell_data when that child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class FuelReportTableViewCellBinding {
  @NonNull
  public final TextView cellData;

  @NonNull
  public final LinearLayout root;

  private FuelReportTableViewCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView cellData) {
    // root and the constructor's rootView are the same object, since bind passes the one cast view
    // for both.
    this.root = root;
    this.cellData = cellData;
  }

  @NonNull
  public static FuelReportTableViewCellBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails before a missing cell_data
    // is reported.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.cell_data;
      TextView cellData = (TextView) ViewBindings.findChildViewById(rootView, R.id.cell_data);
      if (cellData == null) {
        break missingId;
      }

      return new FuelReportTableViewCellBinding((LinearLayout) rootView, root, cellData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
