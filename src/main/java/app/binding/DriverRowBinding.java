/*
 * Binds an already inflated driver row and exposes its call button, remove button and name text.
 * There is no inflate method or getRoot here, so the caller supplies the inflated row to bind and
 * keeps its own reference to it. bind checks four children in order and throws on the first one
 * that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class DriverRowBinding {
  @NonNull
  public final TextView btnCall;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final TextView driverName;

  private DriverRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCall,
      @NonNull ImageView btnRemove, @NonNull LinearLayout lnlForDriver,
      @NonNull TextView driverName) {
    this.btnCall = btnCall;
    this.btnRemove = btnRemove;
    this.driverName = driverName;
  }

  @NonNull
  public static DriverRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the view that was missing.
    // lnl_for_driver must also exist for bind to succeed, even though no field refers to it.
    missingId: {
      id = R.id.btn_call;
      // The generic lookup result is cast when assigned to TextView, so a view with this ID of
      // another class throws ClassCastException instead of taking the missing-ID path.
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.lnl_for_driver;
      LinearLayout lnlForDriver = ViewBindings.findChildViewById(rootView, id);
      if (lnlForDriver == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout.
      return new DriverRowBinding((RelativeLayout) rootView, btnCall, btnRemove, lnlForDriver,
          driverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
