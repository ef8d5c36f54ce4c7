/*
 * Inflates R.layout.vehicle_list_activity and binds it. inflate creates the view tree and calls
 * bind, which requires both R.id.my_toolbar and R.id.vehicle_content_frame before it creates the
 * binding. The toolbar is stored as a public field, and getRoot returns the root as a
 * RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class VehicleListActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.my_toolbar, so the field name and the id differ.
   */
  @NonNull
  public final Toolbar toolbar;

  private VehicleListActivityBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout vehicleContentFrame) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root instead of parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vehicle_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListActivityBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.my_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicle_content_frame;
      // If the content frame is absent, bind throws even though the toolbar was found.
      FrameLayout vehicleContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (vehicleContentFrame == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new VehicleListActivityBinding((RelativeLayout) rootView, toolbar,
          vehicleContentFrame);
    }
    // id is R.id.my_toolbar or R.id.vehicle_content_frame, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
