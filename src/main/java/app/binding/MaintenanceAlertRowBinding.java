/*
 * Wraps an inflated maintenance_alert_row tree and keeps typed references to four required
 * children. Both inflate overloads end in bind, which looks up each id in order and either builds
 * the binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Binds maintenance_alert_row: the views its callers use. Every id must be present, or bind throws.
 */
public final class MaintenanceAlertRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView expiredIcon;

  @NonNull
  public final TextView statusText;

  private MaintenanceAlertRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rowContainer, @NonNull TextView valueText,
      @NonNull ImageView expiredIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
    this.valueText = valueText;
    this.expiredIcon = expiredIcon;
    this.statusText = statusText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceAlertRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceAlertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater size layout params for it, while false defers attaching so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.maintenance_alert_row, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceAlertRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the missing view; later ids go
    // unchecked.
    missingId: {
      id = R.id.row_container;
      RelativeLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.expired_icon;
      ImageView expiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiredIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a non-LinearLayout root throws
      // ClassCastException instead of the missing-view error.
      return new MaintenanceAlertRowBinding((LinearLayout) rootView, rowContainer, valueText,
          expiredIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
